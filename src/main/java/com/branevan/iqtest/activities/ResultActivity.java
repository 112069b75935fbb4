/*
 * Shows the outcome of a finished quiz from shared state in Common: elapsed time, counts of total,
 * right, wrong and unanswered questions, an IQ score and label looked up from the right-answer
 * count, and a five-column grid of answer cells that the four count buttons filter. onCreate
 * computes everything once, and the button and menu handlers then only swap adapters or leave the
 * screen. Saving a certificate takes two steps: OnSave checks a name, stores a user row and
 * reveals the certificate card, and only after that can btnHomeClick render the card to a JPEG and
 * offer it for sharing. Ads start in onResume and stop in onPause.
 */
package com.branevan.iqtest.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branevan.iqtest.R;
import com.branevan.iqtest.adapters.ResutGridAdapter;
import com.branevan.iqtest.adds.AnalyticSingaltonClass;
import com.branevan.iqtest.adds.GoogleAds;
import com.branevan.iqtest.database.userDAO;
import com.branevan.iqtest.models.user;
import com.branevan.iqtest.utils.Common;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ResultActivity extends AppCompatActivity {
    private TextView tx_result,tx_totaltime,txt_rightt,txt_rightt1;
    /**
     * Stays 0 unless one of the score branches in onCreate matches; OnSave stores this value with
     * the user row.
     */
    private int iqScore = 0;
    /**
     * save_btn and download_btn are looked up only in OnSave, so btnHomeClick depends on OnSave
     * having run first.
     */
    private Button btn_total,btn_right,btn_wrong,btn_empty,save_btn,download_btn;
    private RecyclerView rv_result;
    /**
     * gridAdapter always shows the full answer sheet; filterAdapter is rebuilt on every filter
     * click over the shared filtered list.
     */
    private ResutGridAdapter gridAdapter,filterAdapter;
    /**
     * Elapsed quiz time as "mm:ss", set in onCreate and saved with the user row.
     */
    private String total_time;
    private Toolbar toolbar;
    //UserDataBase
    private userDAO userdao;
    private user tempUser;
    /**
     * The certificate card: OnSave makes it visible, and btnHomeClick renders it to an image and
     * hides it again.
     */
    private CardView cardView;
    private String name;
    private EditText editText;
    private TextView cr_name,cr_score,cr_date;
    private ConstraintLayout constraintLayout;
    /**
     * The answer sheet area, hidden by OnSave to make room for the certificate and shown again by
     * btnHomeClick.
     */
    private LinearLayout linearLayout;
    private AdView adView;
    private GoogleAds googleAds;

    /**
     * Listens on the local broadcast action registered in onCreate. When a question cell asks to
     * go back, it returns that question's index to the calling activity and puts the matching
     * question fragment into a read-only state that shows its correct answer.
     */
    BroadcastReceiver  backToQuestion = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Common.KET_BACK_FROM_RESULT)){
                int questionIndex = intent.getIntExtra(Common.KET_BACK_FROM_RESULT,-1);
                goBackActivtyWithQuestion(questionIndex);
                // finish() only schedules the close, so these fragment calls still run; the index
                // must be a valid position in Common.fragmentList.
                Common.fragmentList.get(questionIndex).disableAnswer();
                Common.fragmentList.get(questionIndex).showCorrectedAnswer();
            }
        }
    };

    /**
     * Passes the index back under the same "BACK_FROM_RESULT" key, so the activity that started
     * this screen for a result can reopen that question.
     */
    private void goBackActivtyWithQuestion(int questionIndex) {
        Intent data = new Intent();
        data.putExtra(Common.KET_BACK_FROM_RESULT,questionIndex);
        setResult(RESULT_OK,data);
        finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);

        // Analytics and the ad view are set up first; googleAds must exist before onResume calls
        // startAdsCall.
        initializeAnalytics();

        initAd();

        cardView=findViewById(R.id.cardview_cr);
        constraintLayout=findViewById(R.id.con_layout);
        linearLayout=findViewById(R.id.answer_sheet_layout);

        // initialize db
        userdao=new userDAO(this);

        //Register your broadcast
        LocalBroadcastManager.getInstance(this).registerReceiver(backToQuestion,new IntentFilter(Common.KET_BACK_FROM_RESULT));

        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitle("Result");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        cr_date=findViewById(R.id.cr_date);
        cr_name=findViewById(R.id.cr_name);
        cr_score=findViewById(R.id.cr_score);
        tx_totaltime=findViewById(R.id.txt_time);
        tx_result=findViewById(R.id.txt_result);
        txt_rightt=findViewById(R.id.txt_rightt);
        txt_rightt1=findViewById(R.id.txt_rightt1);
        // The "more practice" hint starts hidden, and only the branches for 6 or fewer right
        // answers make it visible.
        txt_rightt.setVisibility(View.GONE);
        btn_empty=findViewById(R.id.btn_empty);
        btn_right=findViewById(R.id.btn_right);
        btn_total=findViewById(R.id.btn_total);
        btn_wrong=findViewById(R.id.btn_wrong);
        rv_result=findViewById(R.id.rv_result);
        rv_result.setHasFixedSize(true);
        // Five answer cells per row.
        rv_result.setLayoutManager(new GridLayoutManager(this,5));
        // Built once here and kept, so the Total button can put the full list back without
        // rebuilding it.
        gridAdapter=new ResutGridAdapter(this, Common.answerSheetList);

        // Splits Common.timer milliseconds into whole minutes and leftover seconds. For 125000 ms,
        // minutes is 2 and seconds is 125 - 120 = 5, giving "02:05". Minutes do not wrap at 60, so
        // 3900000 ms shows as "65:00".
        total_time= String.format("%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(Common.timer),
                TimeUnit.MILLISECONDS.toSeconds(Common.timer)-
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(Common.timer)));
        rv_result.setAdapter(gridAdapter);
        tx_totaltime.setText(new StringBuilder("Time Elapsed: ").append(total_time));
        // Total is the size of the question list; the other three counts come from counters kept
        // in Common.
        btn_total.setText(new StringBuilder("").append(Common.questionList.size()));
        btn_right.setText(new StringBuilder("").append(Common.Right_question));
        btn_wrong.setText(new StringBuilder("").append(Common.Wrong_question));
        btn_empty.setText(new StringBuilder("").append(Common.no_answer_count));


        // Maps the right-answer count to a fixed IQ score and label: 18 right gives 119 "Above
        // Average" and 25 gives 175. Any count of 2 or less, negatives included, takes this first
        // branch. A count above 25 matches nothing, so iqScore stays 0 and the result and label
        // text keep what the layout sets.
        if ( Common.Right_question<=2){
            iqScore=20;
            txt_rightt.setVisibility(View.VISIBLE);
            txt_rightt1.setText("Severely challenged");
            txt_rightt.setText(" You need to more practice!");
            tx_result.setText("IQ Level "+iqScore);
        }
        else if ( Common.Right_question==3||Common.Right_question==4){
            iqScore=40;
            txt_rightt1.setText("Severely challenged");
            txt_rightt.setVisibility(View.VISIBLE);
            txt_rightt.setText(" You need to more practice!");
            tx_result.setText("IQ Level "+iqScore);
        }
        else if ( Common.Right_question==5){

            iqScore=73;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt.setVisibility(View.VISIBLE);
            txt_rightt1.setText("Challenged");
            txt_rightt.setText(" You need to more practice!");
        }
        else if ( Common.Right_question==6){

            iqScore=76;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt.setVisibility(View.VISIBLE);
            txt_rightt1.setText("Challenged");
            txt_rightt.setText(" You need to more practice!");
        }
        else if ( Common.Right_question==7){

            iqScore=79;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText(" Below average ");
        }
        else if ( Common.Right_question==8){

            iqScore=84;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText(" Below average ");
        }
        else if ( Common.Right_question==9){

            iqScore=88;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText(" Average");
        }
        else if ( Common.Right_question==10){

            iqScore=92;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText(" Average");
        }
        else if ( Common.Right_question==11){

            iqScore=94;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText(" Average");
        }
        else if ( Common.Right_question==12){

            iqScore=98;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText(" Average");
        }
        else if ( Common.Right_question==13){

            iqScore=101;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText(" Average");
        }
        else if ( Common.Right_question==14){

            iqScore=104;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText(" Average");
        }
        else if ( Common.Right_question==15){

            iqScore=108;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText(" Average");
        }
        else if ( Common.Right_question==16){

            iqScore=111;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText(" Average");
        }
        else if ( Common.Right_question==17){

            iqScore=114;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText("Above Average");
        }
        else if ( Common.Right_question==18){

            iqScore=119;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText(" Above Average");
        }
        else if ( Common.Right_question==19){

            iqScore=123;
            tx_result.setText("IQ Level "+iqScore);
            txt_rightt1.setText(" Above Average");
        }
        else if ( Common.Right_question==20){

            iqScore=125;
            txt_rightt1.setText(" Above Average");
            tx_result.setText("IQ Level "+iqScore);
        }
        else if ( Common.Right_question==21){

            iqScore=132;
            txt_rightt1.setText(" Gifted ");
            tx_result.setText("IQ Level "+iqScore);
        }
        else if ( Common.Right_question==22){

            iqScore=139;
            txt_rightt1.setText(" Gifted ");
            tx_result.setText("IQ Level "+iqScore);
        }
        else if ( Common.Right_question==23){

            iqScore=144;
            txt_rightt1.setText(" Genius ");
            tx_result.setText("IQ Level "+iqScore);
        }
        else if ( Common.Right_question==24){

            iqScore=159;
            txt_rightt1.setText(" Genius ");
            tx_result.setText("IQ Level "+iqScore);
        }
        else if ( Common.Right_question==25){

            iqScore=175;
            txt_rightt1.setText(" Extraordinary genius ");
            tx_result.setText("IQ Level "+iqScore);
        }
        // Restores the unfiltered grid; the null branch rebuilds the adapter if gridAdapter has
        // been cleared.
        btn_total.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (gridAdapter==null){
                    gridAdapter=new ResutGridAdapter(ResultActivity.this,Common.answerSheetList);
                    rv_result.setAdapter(gridAdapter);
                }else{
                    rv_result.setAdapter(gridAdapter);
                }
                Common.mControllerADD();
            }
        });
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The filtered list lives in Common and is shared, so it is emptied before each
                // rebuild; otherwise cells from an earlier filter would remain. The loop keeps
                // RIGHT_ANSWER cells in their original order.
                Common.answerSheetListFiltered.clear();
                for (int i=0;i<Common.answerSheetList.size();i++){
                    if(Common.answerSheetList.get(i).getType()== Common.ANSWER_TYPE.RIGHT_ANSWER){
                        Common.answerSheetListFiltered.add(Common.answerSheetList.get(i));

                    }
                }
                // A new adapter over the shared list, so the grid shows only the cells just
                // collected.
                filterAdapter=new ResutGridAdapter(ResultActivity.this,
                        Common.answerSheetListFiltered);
                rv_result.setAdapter(filterAdapter);
                Common.mControllerADD();
            }
        });
        btn_wrong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pass as the Right filter, keeping only WRONG_ANSWER cells.
                Common.answerSheetListFiltered.clear();
                for (int i=0;i<Common.answerSheetList.size();i++){
                    if(Common.answerSheetList.get(i).getType()== Common.ANSWER_TYPE.WRONG_ANSWER){
                        Common.answerSheetListFiltered.add(Common.answerSheetList.get(i));

                    }
                }
                filterAdapter=new ResutGridAdapter(ResultActivity.this,
                        Common.answerSheetListFiltered);
                rv_result.setAdapter(filterAdapter);
                Common.mControllerADD();
            }
        });
        btn_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pass again, keeping NO_ANSWER cells; the count on this button comes from
                // Common.no_answer_count, not from this list.
                Common.answerSheetListFiltered.clear();
                for (int i=0;i<Common.answerSheetList.size();i++){
                    if(Common.answerSheetList.get(i).getType()==Common.ANSWER_TYPE.NO_ANSWER){
                        Common.answerSheetListFiltered.add(Common.answerSheetList.get(i));

                    }
                }
                filterAdapter=new ResutGridAdapter(ResultActivity.this,
                        Common.answerSheetListFiltered);
                rv_result.setAdapter(filterAdapter);
                Common.mControllerADD();
            }
        });

    }

    // Options menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds menu entries for retaking the quiz, the score guide and viewing answers, all
        // handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.result_menu,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch consumes the event by returning true, including items that match no case.
        switch (item.getItemId()){
            case R.id.menu_do_quiz_again:
                doQuizAgain();
                Common.mControllerADD();
                break;
            case R.id.menu_IQ:
                // The score guide is a fixed layout shown in a non-cancelable dialog that only its
                // "Got it" button closes.
                View myView= LayoutInflater.from(this).inflate(R.layout.iqtestscoredetail,null
                );

                new MaterialStyledDialog.Builder(this)
                        .setTitle("Score Guide")
                        .setCustomView(myView)
                        .setStyle(Style.HEADER_WITH_TITLE)
                        .setCancelable(false)
                        .setScrollable(true)
                        .withDialogAnimation(true)
                        .setNegativeText("Got it")
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        }).show();
                Common.mControllerADD();
                break;
            case R.id.view_answer:
                viewAnswer();
                Common.mControllerADD();
                break;
            // The toolbar Up arrow. With FLAG_ACTIVITY_CLEAR_TOP, an existing MainActivity in the
            // task is brought forward and the activities above it, this one included, are closed.
            case android.R.id.home:
                Intent intent=new Intent(getApplicationContext(),MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                break;
        }
        return true;

    }

    /**
     * Ends this screen with an "action" extra of "viewanswer" instead of a question index, so the
     * caller can tell this result apart from the BACK_FROM_RESULT one.
     */
    private void viewAnswer() {
        Intent intent=new Intent();
        intent.putExtra("action","viewanswer");
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Starts a new QuestionActivity on top of this screen without finishing it.
     */
    private void doQuizAgain() {
        startActivity(new Intent(ResultActivity.this,QuestionActivity.class));

    }

    /**
     * Click handler bound from the layout. It looks up the save and download buttons, then asks
     * for a name in a dialog. On confirmation the name must be non-empty, pass
     * Common.validateLetters and be longer than 4 characters, so "Alice" passes and "Anna" gets
     * the length message. Each failure shows its own toast and leaves the screen unchanged.
     */
    public void OnSave(View view) {
        save_btn=findViewById(R.id.saveBtn);
        download_btn=findViewById(R.id.homeBtn);
        View myView= LayoutInflater.from(this).inflate(R.layout.cutom_dialog,null);
        new MaterialStyledDialog.Builder(this)
                        .setTitle("Create Certificate")
                        .setIcon(R.drawable.ic_sentiment_dissatisfied_black_24dp)
                        .setStyle(Style.HEADER_WITH_TITLE)
                        .withDialogAnimation(true)
                        .setCustomView(myView)
                        .setPositiveText("Ok")
                        .setNegativeText("Cancel")
                        .setCancelable(false)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        // The name field belongs to the inflated dialog view, so
                                        // it is read from myView rather than from the activity.
                                        editText=myView.findViewById(R.id.nameEdit);
                                        name=editText.getText().toString();
                                if (!name.isEmpty()) {
                                    if (Common.validateLetters(name)) {
                                        if (name.length() > 4) {
                                            // Hides the save button and the answer sheet so the
                                            // certificate card takes their place.
                                            save_btn.setClickable(false);
                                            save_btn.setVisibility(View.GONE);
                                            linearLayout.setVisibility(View.GONE);
                                            //create and store data
                                            tempUser = new user(1,name, iqScore, total_time);
                                            userdao.addUser(tempUser);
                                            // display details
                                            cr_name.setText(name);
                                            // The certificate shows the raw count, such as "18/25"
                                            // for 18 right out of 25 questions, not the IQ score.
                                            cr_score.setText(new StringBuilder("").append(Common.Right_question).append("/").append( Common.questionList.size()));
                                            Date currentTime = Calendar.getInstance().getTime();
                                            System.out.println("Current time => " + currentTime);
                                            // Day, short month name and four-digit year, in the
                                            // device's default locale.
                                            SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy");
                                            String formattedDate = df.format(currentTime);
                                            cr_date.setText(formattedDate);
                                            cardView.setVisibility(View.VISIBLE);
                                            // The download button appears only once a certificate
                                            // exists, and that is what lets btnHomeClick use the
                                            // card and the buttons set up here.
                                            download_btn.setVisibility(View.VISIBLE);
                                            Toast.makeText(ResultActivity.this,"Your Certificate successfully created", Toast.LENGTH_SHORT).show();
                                        }else{
                                            Toast.makeText(ResultActivity.this,"length should be greater than 4",Toast.LENGTH_SHORT).show();

                                        }

                                    }else
                                    {
                                        Toast.makeText(ResultActivity.this,"Please Enter only Letter",Toast.LENGTH_SHORT).show();

                                    }
                                }else{
                                    Toast.makeText(ResultActivity.this,"please Enter the name",Toast.LENGTH_SHORT).show();

                                }
                            }
                        }).show();
    }

    /**
     * If Common.checkPermissionFromDevice allows it, renders the certificate card to a JPEG in the
     * folder from getsaveDirectory and opens a share chooser for it. Relies on OnSave having
     * assigned save_btn and download_btn.
     */
    public void btnHomeClick(View view) {
            if(Common.checkPermissionFromDevice()) {
                //create file name with time
                Date now = new Date();
                CharSequence fileName = DateFormat.format("yyyy-MM-dd_hh-mm-ss", now);

                try {

                    // The drawing cache is enabled only long enough to copy it; createBitmap makes
                    // a separate bitmap so the image survives the cache being turned off.
                    cardView.setDrawingCacheEnabled(true);
                    Bitmap bitmap = Bitmap.createBitmap(cardView.getDrawingCache());
                    cardView.setDrawingCacheEnabled(false);

                    // The file name is the formatted time plus ".jpg".
                    String path = getsaveDirectory() + "/" + fileName + ".jpg";
                    File imageFile = new File(path);
                    FileOutputStream outputStream = new FileOutputStream(imageFile);
                    int quality = 100;
                    // Quality 100 is the top of the JPEG compression scale, which runs from 0 to
                    // 100.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    Toast.makeText(ResultActivity.this, "Downloading....(" + path + ")", Toast.LENGTH_LONG).show();
                    //Share
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    // The share intent points at the saved file through a file URI passed as
                    // EXTRA_STREAM.
                    Uri uri = Uri.fromFile(imageFile);
                    intent.setType("image/jpg");
                    intent.setDataAndType(uri, "image/*");
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    startActivity(Intent.createChooser(intent, "choose one"));


                } catch (Throwable e) {
                    // on an error while saving or sharing the card and its button stay for a retry
                    e.printStackTrace();
                    Toast.makeText(ResultActivity.this, "Download failed", Toast.LENGTH_LONG).show();
                    return;
                }
                // Once saving worked: the card and both buttons are hidden and the answer sheet
                // comes back.
                download_btn.setClickable(false);
                download_btn.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
                cardView.setVisibility(View.GONE);
                save_btn.setVisibility(View.GONE);
            }else{
                Toast.makeText(ResultActivity.this, "Permission Denied", Toast.LENGTH_LONG).show();
            }
    }

    /**
     * Back always opens a fresh MainActivity and closes this screen instead of returning a result
     * to the caller.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(ResultActivity.this,MainActivity.class));
        finish();
    }

    /**
     * Opens the scoreboard that lists stored user rows.
     */
    public void btnStatClick(View view) {
        startActivity(new Intent(ResultActivity.this,StatActivity.class));
    }
    /**
     * Returns the external storage root plus "/IQ Test/", creating the folder on first use.
     * Returns null when external storage is not mounted or the folder cannot be created.
     */
    public String getsaveDirectory()
    {
        String root=null;
        // Check Sd card is present or not
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            root= Environment.getExternalStorageDirectory().getAbsolutePath()+"/"+Common.dirName+"/";
            // create the directory if it doesn't exist yet
            File myFile=new File(root);
            if (!myFile.exists()){
                if(!myFile.mkdirs()){
                    return null;
                }
            }
        }
        return root;
    }



    /**
     * Clears the shared Common.selectedv collection when this screen goes away, stops listening for
     * BACK_FROM_RESULT and releases the ad view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Common.selectedv.clear();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(backToQuestion);
        googleAds.destroyAds();
    }

    private void initAd() {
        adView=findViewById(R.id.adView);
        googleAds=new GoogleAds(this,adView);
    }
    /**
     * Ad requests run only while this screen is in the foreground; onPause stops them.
     */
    @Override
    protected void onResume() {
        super.onResume();
        googleAds.startAdsCall();
    }
    @Override
    protected void onPause() {
        super.onPause();
        googleAds.stopAdsCall();
    }

    /**
     * Reports this screen to analytics under the name "ResultActivity".
     */
    private void initializeAnalytics() {
        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("ResultActivity");

    }
}
