/*
 * Opens the brain teaser screen from home's card, as the app does. It checks that the list holds
 * ten teasers, that the second row shows its number and question, and that its answer button opens
 * a dialog with that teaser's answer.
 */
package com.branevan.iqtest;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branevan.iqtest.activities.BrainTeaserActivity;
import com.branevan.iqtest.activities.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BrainTeaserTest {

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    @Test
    public void teasersListedAndARowShowsItsAnswer() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(R.id.brain_cardview).performClick();
        // The intent that home started is reused, so the screen gets whatever extras home passed.
        Intent started = shadowOf(home).getNextStartedActivity();
        BrainTeaserActivity teasers = Robolectric.buildActivity(BrainTeaserActivity.class, started).setup().get();
        RecyclerView list = teasers.findViewById(R.id.rv_brain);
        assertEquals(10, list.getAdapter().getItemCount());

        // Position 1 is the second teaser in id order; rows are numbered from 1, hence "Question.
        // 2".
        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("Question. 2", ((TextView) second.itemView.findViewById(R.id.q_no)).getText().toString());
        assertEquals("What gets wetter the more it dries?", ((TextView) second.itemView.findViewById(R.id.row_id)).getText().toString());
        second.itemView.findViewById(R.id.answer_btn).performClick();

        // Host.dialog gives the most recently shown dialog, which here is the one the answer
        // button opened.
        MaterialDialog dialog = Host.dialog();
        assertEquals("Answer. 2", dialog.getTitleView().getText().toString());
        assertEquals("A towel.", dialog.getContentView().getText().toString());
        assertEquals("Got It", dialog.getActionButton(DialogAction.NEGATIVE).getText().toString());
    }
}
