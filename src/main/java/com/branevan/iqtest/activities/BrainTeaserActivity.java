/*
 * Shows brain-teaser categories as a vertical list: on creation it logs the screen to analytics,
 * attaches the ad view, loads the categories from the database helper and hands them to a
 * CategoryAdapter on the RecyclerView. The ad helper is then started, stopped and destroyed in
 * step with resume, pause and destroy.
 */
package com.branevan.iqtest.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.branevan.iqtest.R;
import com.branevan.iqtest.adapters.CategoryAdapter;
import com.branevan.iqtest.adds.AnalyticSingaltonClass;
import com.branevan.iqtest.adds.GoogleAds;
import com.branevan.iqtest.database.DbHelper;
import com.branevan.iqtest.models.Category;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class BrainTeaserActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private CategoryAdapter brainAdapter;
    private List<Category> brainQ;
    private LinearLayoutManager layoutManager;
    private DbHelper databaseAccess;
    private GoogleAds googleAds;
    private AdView adView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brain_teaser);
        initializeAnalytics();
        initAd();
        databaseAccess = DbHelper.getInstance(this);
        // The list is read once, synchronously inside onCreate, and is not reloaded on resume, so
        // data changes appear only after the screen is recreated.
        brainQ = databaseAccess.getBrainQuestion();
        recyclerView = findViewById(R.id.rv_brain);
        // Fixed size tells RecyclerView that item changes never alter its own dimensions, so it
        // can skip a full relayout.
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        brainAdapter = new CategoryAdapter(this, brainQ);
        recyclerView.setAdapter(brainAdapter);
    }

    //Initializing google ads
    private void initAd() {
        adView = findViewById(R.id.adView);
        googleAds = new GoogleAds(this, adView);
    }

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        googleAds.destroyAds();
    }

    private void initializeAnalytics() {
        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("BrainTeaserActivity");
    }
}
