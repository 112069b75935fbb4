/*
 * Starts the home screen in a fresh Robolectric process. It checks that the app runs under
 * AppController, that all four entry cards are shown, and that home's last permission request asks
 * only to write external storage.
 */
package com.branevan.iqtest;

import android.Manifest;
import android.view.View;

import com.branevan.iqtest.activities.AppController;
import com.branevan.iqtest.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    @Test
    public void homeScreenOpensWithItsFourCards() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        // The manifest must name AppController as the application, otherwise its onCreate setup
        // would not run.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppController);
        for (int card : new int[]{R.id.brain_cardview, R.id.cv_ofline, R.id.online_mode, R.id.cv_stat}) {
            assertEquals(View.VISIBLE, home.findViewById(card).getVisibility());
        }
        // Only the last permission request is checked, and it must hold exactly this one
        // permission.
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(home).getLastRequestedPermission().requestedPermissions);
    }
}
