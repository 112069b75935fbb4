/*
 * Checks ResultActivity after a quiz: its counts and IQ label, the grid filtered to right answers,
 * the review dialog for one question, the view-answer menu that hands control back to the quiz in
 * review mode, the release of its broadcast receiver on destroy, and the IQ label and hint for
 * several right-answer counts.
 */
package com.branevan.iqtest;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.branevan.iqtest.activities.QuestionActivity;
import com.branevan.iqtest.activities.ResultActivity;
import com.branevan.iqtest.utils.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    @Test
    public void resultScoresFiltersReviewsAndViewsAnswers() {
        QuestionActivity quiz = Host.openQuiz(R.id.cv_ofline);
        Host.answer(quiz, R.id.re_b);
        Host.answer(quiz, R.id.re_a);
        Intent toResult = Host.finish(quiz);
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, toResult).setup().get();

        assertEquals("25", Host.text(result, R.id.btn_total));
        // One right answer gives IQ Level 20, the same label the table below gives for two.
        assertEquals("IQ Level 20", Host.text(result, R.id.txt_result));
        assertEquals("Severely challenged", Host.text(result, R.id.txt_rightt1));

        // The right-answers button narrows the grid to the one right question, shown as cell 1.
        result.findViewById(R.id.btn_right).performClick();
        RecyclerView grid = result.findViewById(R.id.rv_result);
        // Host.layout runs before findViewHolderForAdapterPosition, which returns null for a
        // position that has not been laid out.
        Host.layout(grid);
        assertEquals(1, grid.getAdapter().getItemCount());
        TextView cell = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_question);
        assertEquals("1", cell.getText().toString());
        cell.performClick();
        MaterialDialog review = Host.dialog();
        assertEquals("Right", review.getTitleView().getText().toString());
        assertTrue(Host.shows(review.getCustomView(), "The Correct Answer Was B"));
        assertTrue(((RadioButton) review.getCustomView().findViewById(R.id.radio_b)).isChecked());
        // The ok button reveals the explanation inside the same review dialog.
        review.getCustomView().findViewById(R.id.ok_btn).performClick();
        assertEquals(View.VISIBLE, review.getCustomView().findViewById(R.id.tx_explain).getVisibility());

        shadowOf(result).clickMenuItem(R.id.view_answer);
        assertTrue(result.isFinishing());
        // The result Intent returned through the view_answer menu is fed back to the quiz, which
        // must then mark question 3's correct option a bold and disabled and hide the timer.
        shadowOf(quiz).receiveResult(toResult, Activity.RESULT_OK, shadowOf(result).getResultIntent());
        RadioButton correctOfThird = Common.fragmentList.get(2).getView().findViewById(R.id.radio_a);
        assertEquals(Typeface.BOLD, correctOfThird.getTypeface().getStyle());
        assertFalse(correctOfThird.isEnabled());
        assertEquals(View.GONE, quiz.findViewById(R.id.tx_timer1).getVisibility());
    }

    @Test
    public void onlineReviewOfThePictureQuestionShowsThePicture() throws Exception {
        // The online quiz goes to results with no answers; position 1 in the grid is the picture
        // question.
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, Host.finish(Host.openQuiz(R.id.online_mode))).setup().get();
        RecyclerView grid = result.findViewById(R.id.rv_result);
        Host.layout(grid);
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_question).performClick();

        View review = Host.dialog().getCustomView();
        Host.waitForPicture(review);
        assertNotNull(((ImageView) review.findViewById(R.id.q_img)).getDrawable());
        assertEquals(View.GONE, review.findViewById(R.id.progress_circular).getVisibility());
    }

    @Test
    public void aClosedResultScreenNoLongerListensForQuestions() {
        Robolectric.buildActivity(ResultActivity.class).setup().pause().stop().destroy();

        // LocalBroadcastManager.sendBroadcast returns false when no receiver matches, so the
        // destroyed screen must have unregistered.
        assertFalse(LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent("BACK_FROM_RESULT")));
    }

    @Test
    public void iqLevelLabelAndHintFollowTheRightAnswers() {
        // Each row is right answers, IQ label, level text and hint visibility; the leading and
        // trailing spaces in the texts must match exactly.
        Object[][] cases = {
                {2, "IQ Level 20", "Severely challenged", View.VISIBLE},
                {5, "IQ Level 73", "Challenged", View.VISIBLE},
                {6, "IQ Level 76", "Challenged", View.VISIBLE},
                {18, "IQ Level 119", " Above Average", View.GONE},
                {25, "IQ Level 175", " Extraordinary genius ", View.GONE},
        };
        for (Object[] c : cases) {
            // Setting the count in Common and building the activity without an Intent makes the
            // screen score from that count alone.
            Common.Right_question = (Integer) c[0];
            ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
            assertEquals(c[1], Host.text(result, R.id.txt_result));
            assertEquals(c[2], Host.text(result, R.id.txt_rightt1));
            // The message names the count, so a failing row is easy to find.
            assertEquals("hint for " + c[0], c[3], result.findViewById(R.id.txt_rightt).getVisibility());
        }
    }
}
