/*
 * Acts as the home screen: four cards lead to statistics, brain teasers, an offline quiz and an
 * online quiz, and each tap also calls Common.mControllerADD. Both quiz cards show an instructions
 * dialog whose Continue button opens QuestionActivity and finishes this screen. The online card
 * first needs a network connection, then sets Common.is_mode_online and a stored Paper flag. On
 * creation the activity also asks for storage permission, subscribes to Firebase messaging, may
 * open a link carried by the launching intent, records the screen for analytics and ties the ad
 * helper to its lifecycle.
 */
package com.branevan.iqtest.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branevan.iqtest.R;
import com.branevan.iqtest.adds.AnalyticSingaltonClass;
import com.branevan.iqtest.adds.GoogleAds;
import com.branevan.iqtest.utils.Common;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.gms.ads.AdView;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import dmax.dialog.SpotsDialog;

import io.paperdb.Paper;

public class MainActivity extends AppCompatActivity {
    private CardView brain_cardview, cv_ofline, online_mode, cv_stat;
    private RelativeLayout relative_lay;
    private GoogleAds googleAds;
    private AdView adView;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult;
     * any other code is ignored there.
     */
    private static final int REQUEST_PERMISSION_CODE = 1001;
    private Button st_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        brain_cardview = findViewById(R.id.brain_cardview);
        cv_ofline = findViewById(R.id.cv_ofline);
        online_mode = findViewById(R.id.online_mode);
        cv_stat = findViewById(R.id.cv_stat);
        relative_lay = findViewById(R.id.relative_lay);
        // The permission request runs on every creation, whatever was answered before; the result
        // arrives later in onRequestPermissionsResult.
        requestPermissions();
        setUpFireBase();
        initializeAnalytics();
        initAd();
        // Paper must be initialised before the read on the next line and before the online dialog
        // writes to it; moving this call lower would break both.
        Paper.init(this);
        // Restores the last saved online-mode choice into the shared Common flag, defaulting to
        // false when nothing has been stored yet.
        Common.is_mode_online = Paper.book().read(Common.KRY_SAVE_ONLINE_MODE, false);
        cv_stat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, StatActivity.class);
                startActivity(intent);
                Common.mControllerADD();
            }
        });

        brain_cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(MainActivity.this, BrainTeaserActivity.class);
                startActivity(intent);
                Common.mControllerADD();
            }
        });
        cv_ofline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.mControllerADD();
                // Passing null as parent means the layout's root parameters are ignored; the view
                // becomes the dialog's custom content.
                final View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.instruction_lay, null);
                new MaterialStyledDialog.Builder(MainActivity.this)
                        .setTitle("Instructions")
                        .setCustomView(view)
                        .setStyle(Style.HEADER_WITH_TITLE)
                        .setCancelable(false)
                        .setScrollable(true)
                        .withDialogAnimation(true)
                        .setNegativeText("Cancel")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveText("Continue")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();

                                // The spinner is shown only while this activity is not finishing,
                                // since showing a dialog on a finishing activity can fail with a
                                // bad window token.
                                AlertDialog loadingDialog = new SpotsDialog.Builder().setContext(MainActivity.this).setCancelable(false).build();
                                if (!MainActivity.this.isFinishing()) {
                                    loadingDialog.show();
                                }


                                // Unlike onlinefunction, this path leaves Common.is_mode_online at
                                // whatever value was restored in onCreate and writes nothing to
                                // Paper.
                                Intent intent = new Intent(MainActivity.this, QuestionActivity.class);
                                startActivity(intent);
                                // Finishing removes this instance from the back stack, so going
                                // back from the quiz does not return to it.
                                finish();
                                // Dismissed before this callback returns because the activity is
                                // finishing; a dialog still attached to a destroyed activity leaks
                                // its window.
                                if (loadingDialog.isShowing()) {
                                    loadingDialog.dismiss();
                                }

                            }
                        })
                        .show();
            }
        });
        online_mode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.mControllerADD();
                // Connectivity is checked at tap time; when offline, a long Snackbar offers Retry
                // instead of opening the dialog.
                if (Common.isNetworkConnected()) {
                    onlinefunction();
                } else {
                    Snackbar.make(relative_lay, "Looks like you're offline!", Snackbar.LENGTH_LONG).
                            setActionTextColor(Color.RED).setAction("Retry", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Retry checks the network again; success opens the same dialog,
                            // failure shows a shorter Snackbar without an action.
                            if (Common.isNetworkConnected()) {
                                onlinefunction();
                            } else {
                                Snackbar sn = Snackbar.make(relative_lay, "Looks like you're offline!", Snackbar.LENGTH_SHORT);
                                View sbView = sn.getView();
                                // The text view is found inside the Snackbar's own view by the
                                // design library's snackbar_text id, so its colour can be set to
                                // red.
                                TextView textView = sbView.findViewById(R.id.snackbar_text);
                                textView.setTextColor(Color.RED);
                                sn.show();
                            }
                        }
                    }).show();

                }

            }
        });

    }

    /**
     * Online counterpart of the offline dialog: same instructions view and buttons, but Continue
     * first switches the shared mode to online and stores true under KET_BACK_FROM_RESULT before
     * launching QuestionActivity.
     */
    private void onlinefunction() {

        final View view = LayoutInflater.from(MainActivity.this).inflate(R.layout.instruction_lay, null);
        new MaterialStyledDialog.Builder(MainActivity.this)
                .setTitle("Instructions")
                .setStyle(Style.HEADER_WITH_TITLE)
                .setCustomView(view)
                .withDialogAnimation(true)
                .setCancelable(false)
                .setNegativeText("Cancel")
                .setScrollable(true)

                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveText("Continue")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // Set in memory only; the KRY_SAVE_ONLINE_MODE value read in onCreate is
                        // not updated here, so a later launch restores the stored value.
                        Common.is_mode_online = true;
                        Paper.book().write(Common.KET_BACK_FROM_RESULT, true);


                        AlertDialog loadingDialog = new SpotsDialog.Builder().setContext(MainActivity.this).setCancelable(false).build();
                        if (!MainActivity.this.isFinishing()) {
                            loadingDialog.show();
                        }


                        Intent intent = new Intent(MainActivity.this, QuestionActivity.class);
                        startActivity(intent);
                        finish();
                        if (loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }

                    }
                })
                .show();
    }


    //Initializing google ads
    private void initAd() {
        adView = findViewById(R.id.adView);
        googleAds = new GoogleAds(this, adView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ad calls follow the activity lifecycle: started on resume, stopped on pause, released on
        // destroy.
        googleAds.startAdsCall();
    }

    @Override
    protected void onPause() {
        super.onPause();
        googleAds.stopAdsCall();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        googleAds.destroyAds();
    }

    private void initializeAnalytics() {
        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("MainActivity");
    }

    @Override
    public void onBackPressed() {
        // Back goes to the launcher instead of finishing; with no super call this activity is not
        // finished and stays in the back stack.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.addCategory(Intent.CATEGORY_HOME);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(home);
    }

    //Firebase
    private void setUpFireBase() {
        String token = FirebaseInstanceId.getInstance().getToken();
        Log.d("Firebase", "token " + (token != null ? "available" : "unavailable"));
        // Subscribes on every creation to the topic all, so messages sent to that topic reach this
        // install.
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        // Only intents carrying SERVER_NOTIFICATION set to true trigger the link; a normal launch
        // has no such extra and skips this block.
        boolean fromServer = getIntent().getBooleanExtra("SERVER_NOTIFICATION", false);
        if (fromServer) {
            try {
                // The packagename extra is parsed as a URI and offered to activities that accept
                // browsable links; if none matches directly, the catch retries the same intent
                // through a system chooser.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("packagename")));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getIntent().getStringExtra("packagename")));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                startActivity(Intent.createChooser(intent, null));
            }
        }
    }

    //Permissions
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSION_CODE:
                // An empty result array means the request was interrupted and is treated as a
                // denial; either outcome is only logged, so nothing here depends on the grant.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.d("Permission ", "Permission Granted!!");
                } else {
                    Log.d("Permission ", "Permission Deny!!");
                }
                break;
        }
    }

    private void requestPermissions() {
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                REQUEST_PERMISSION_CODE);
    }


}
