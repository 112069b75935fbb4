/*
 * Builds MainActivity under Robolectric through its whole start-up, then walks the window's view
 * tree depth first and prints the text of each visible, non-empty TextView in tree order. A hidden
 * view ends the walk for itself and everything under it.
 */
package com.branevan.iqtest;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branevan.iqtest.activities.MainActivity;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a device would (Robolectric is the host) and prints the home screen's texts. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() {
        // Picasso takes its context from this provider, so the provider is set up before the
        // activity is built.
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Home screen of " + home.getTitle() + ":");
        print(home.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A view that is INVISIBLE or GONE returns before its children are visited, so text inside
        // a hidden container is never printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // Children are visited in index order and recursively, so text prints in the order the
        // layout declares it.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
