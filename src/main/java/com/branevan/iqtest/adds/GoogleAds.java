/*
 * Wraps one banner AdView, so that a screen can load, pause and destroy it from its own lifecycle
 * callbacks.
 */
package com.branevan.iqtest.adds;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GoogleAds {
    private AdView adView;

    public GoogleAds(Context context, AdView adView) {
        this.adView = adView;
    }

    /**
     * Each call builds a new request, so calling it again reloads the banner.
     */
    public void startAdsCall() {
        adView.loadAd(new AdRequest.Builder().build());
        adView.resume();
    }

    public void stopAdsCall() {
        adView.pause();
    }

    public void destroyAds() {
        adView.destroy();
    }
}
