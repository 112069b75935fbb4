/*
 * Shows every stored user row from userDAO as a vertical list and lets the user delete them all.
 * onCreate loads the rows once into UserList and binds them through UserAdapter. The floating
 * button asks for confirmation through Common.dialogFunction, and its confirm callback swaps in an
 * adapter over an empty list, deletes all rows and hides the button. Ads run between onResume and
 * onPause, and back returns to MainActivity.
 */
package com.branevan.iqtest.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.branevan.iqtest.R;
import com.branevan.iqtest.adapters.UserAdapter;
import com.branevan.iqtest.adds.AnalyticSingaltonClass;
import com.branevan.iqtest.adds.GoogleAds;
import com.branevan.iqtest.database.userDAO;
import com.branevan.iqtest.interfaces.Simpledialoginterface;
import com.branevan.iqtest.models.user;
import com.branevan.iqtest.utils.Common;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class StatActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private AdView adView;
    private GoogleAds googleAds;

    // create recycler view object
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager ;
    // create adapter for recycler view
    private UserAdapter userAdapter;

    // data base object
    private userDAO userdao;

    // list of users
    private List<user> users;
    /**
     * Rows read once in onCreate; they are not reloaded after a delete, and users holds the empty
     * list shown instead.
     */
    private List<user> UserList;


    private FloatingActionButton fab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stat);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("ScoreBoard");
        setSupportActionBar(toolbar);

        initializeAnalytics();

        initAd();

        // Action
        userdao = new userDAO(this);
        // Read once here; the list is not refreshed while the screen stays open.
        UserList = userdao.getAllusers();
        recyclerView = findViewById(R.id.tv_user);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);


        userAdapter = new UserAdapter(this, UserList);
        recyclerView.setAdapter(userAdapter);


        fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The confirm callback replaces the adapter before deleting, so the list shows
                // empty right away. It then removes every row through the DAO and hides the
                // button, since nothing is left to delete; cancel_button does nothing.
                Simpledialoginterface simpledialoginterface=new Simpledialoginterface() {
                    @Override
                    public void ok_button() {
                        users = new ArrayList<>();
                        userAdapter = new UserAdapter(StatActivity.this, users);
                        recyclerView.setAdapter(userAdapter);

                        userAdapter.notifyDataSetChanged();
                        userdao.deleteAll();
                        fab.hide();
                    }

                    @Override
                    public void cancel_button() {

                    }
                };
                Common.dialogFunction(
                        StatActivity.this,"Finish",R.drawable.ic_access_time_black_24dp,
                        "Do you Really want to delete all records ?",
                        "NO","Yes",false,simpledialoginterface);
                Common.mControllerADD();

            }
        });
        // With no stored rows, the delete button is hidden from the start.
        if ( UserList.size()<=0){
            fab.hide();
        }

    }

    @Override
    public void onBackPressed() {
        // Back always opens MainActivity and closes this screen.
        startActivity(new Intent(StatActivity.this,MainActivity.class));
        finish();
        Common.mControllerADD();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        googleAds.destroyAds();
    }

    private void initAd() {
        adView=findViewById(R.id.adView);
        googleAds=new GoogleAds(this,adView);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Ad requests run only while the scoreboard is in the foreground; onPause stops them and
        // onDestroy releases the ad view.
        googleAds.startAdsCall();
    }
    @Override
    protected void onPause() {
        super.onPause();
        googleAds.stopAdsCall();
    }

    private void initializeAnalytics() {
        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("ScoreBoard Activity");
    }
}
