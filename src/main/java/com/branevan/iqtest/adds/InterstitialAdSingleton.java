/*
 * Keeps one interstitial ad for the whole app. It starts loading as soon as the instance is
 * created, and the next ad is loaded right after each one is shown.
 */
package com.branevan.iqtest.adds;

import android.content.Context;

import com.branevan.iqtest.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdSingleton {
    private static InterstitialAdSingleton instance;
    private InterstitialAd interstitialAd;

    private InterstitialAdSingleton(Context context) {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static synchronized InterstitialAdSingleton getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the caller's activity is not held.
            instance = new InterstitialAdSingleton(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * If no ad has finished loading, the call does nothing: the request is dropped, not queued.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
