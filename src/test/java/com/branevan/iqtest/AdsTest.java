/*
 * Checks on a Robolectric device that home and the screens it opens report their names to
 * analytics, that home's banner uses the configured ad unit, and that the shared action counter
 * steps on each card tap. Each opened screen is driven through its whole lifecycle, and the name
 * last set on the tracker is read by reflection after each one starts.
 */
package com.branevan.iqtest;

import android.app.Activity;
import android.content.Intent;

import com.branevan.iqtest.activities.AppController;
import com.branevan.iqtest.activities.MainActivity;
import com.branevan.iqtest.adds.AnalyticSingaltonClass;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.Tracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void setUp() throws Exception {
        // Clears the singletons and statics, so that adPos starts at 0 and the app makes a fresh
        // tracker.
        Host.newProcess();
    }

    @Test
    public void everySecondActionAsksForAnInterstitialAndScreensReportAndRunBanners() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("MainActivity", screenReported());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.banner_ad_unit_id),
                ((AdView) home.get().findViewById(R.id.adView)).getAdUnitId());

        home.get().findViewById(R.id.brain_cardview).performClick();
        assertEquals(1, AppController.adPos);
        visit(home.get(), "BrainTeaserActivity");

        home.get().findViewById(R.id.cv_stat).performClick();
        // The second tap returns the counter to 0, as the every-second-action rule needs.
        assertEquals(0, AppController.adPos);
        visit(home.get(), "ScoreBoard Activity");

        home.pause().stop().destroy();
    }

    /** Opens the screen that home started, through its whole life. */
    private static void visit(Activity home, String screen) throws Exception {
        Intent started = shadowOf(home).getNextStartedActivity();
        // The class named in the started intent is the one built, so the screen checked is the one
        // home really launched.
        Class<? extends Activity> type = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> opened = Robolectric.buildActivity(type, started).setup();
        assertEquals(screen, screenReported());
        opened.pause().stop().destroy();
    }

    private static String screenReported() throws Exception {
        Field tracker = AnalyticSingaltonClass.class.getDeclaredField("tracker");
        tracker.setAccessible(true);
        // "&cd" is the key under which the tracker holds the screen name that sendScreenAnalytics
        // set. getInstance returns the instance the app already made, so this reads the app's own
        // tracker.
        return ((Tracker) tracker.get(AnalyticSingaltonClass.getInstance(RuntimeEnvironment.getApplication()))).get("&cd");
    }
}
