/*
 * Holds one Google Analytics tracker for the whole app and reports screen views through it.
 */
package com.branevan.iqtest.adds;

import android.content.Context;

import com.branevan.iqtest.R;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticSingaltonClass {
    private static AnalyticSingaltonClass instance;
    private Tracker tracker;

    private AnalyticSingaltonClass(Context context) {
        tracker = GoogleAnalytics.getInstance(context).newTracker(context.getString(R.string.analytics_tracking_id));
    }

    public static synchronized AnalyticSingaltonClass getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so a passed activity is not held for the life
            // of the process.
            instance = new AnalyticSingaltonClass(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The name stays set on the tracker after the hit is sent, until the next call replaces it.
     */
    public void sendScreenAnalytics(String screen) {
        tracker.setScreenName(screen);
        tracker.send(new HitBuilders.ScreenViewBuilder().build());
    }
}
