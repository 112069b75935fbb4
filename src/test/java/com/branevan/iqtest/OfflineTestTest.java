/*
 * Plays the offline quiz opened from the home screen's cv_ofline card: answering and its counter,
 * the answer types kept in Common.answerSheetList, the countdown to Time's Up, the result counts,
 * and a question bank with no rows. Each test starts with Host.newProcess() and reads quiz state
 * through Common's static lists.
 */
package com.branevan.iqtest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.branevan.iqtest.activities.MainActivity;
import com.branevan.iqtest.activities.QuestionActivity;
import com.branevan.iqtest.activities.ResultActivity;
import com.branevan.iqtest.database.DbHelper;
import com.branevan.iqtest.utils.Common;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OfflineTestTest {

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
    }

    @Test
    public void offlineQuizFromHomeToResult() {
        QuestionActivity quiz = Host.openQuiz(R.id.cv_ofline);
        Host.answer(quiz, R.id.re_b);
        Host.answer(quiz, R.id.re_a);

        // re_b answered question 1 correctly and re_a answered question 2 wrongly; the counter
        // counts answered questions, 2 of 25.
        assertEquals("2/25", Host.text(quiz, R.id.tx_n_question));
        assertEquals(Common.ANSWER_TYPE.RIGHT_ANSWER, Common.answerSheetList.get(0).getType());
        assertEquals(Common.ANSWER_TYPE.WRONG_ANSWER, Common.answerSheetList.get(1).getType());

        ResultActivity result = Robolectric.buildActivity(ResultActivity.class, Host.finish(quiz)).setup().get();
        // Of 25 questions, 1 right and 1 wrong leave 23 empty.
        assertEquals("1", Host.text(result, R.id.btn_right));
        assertEquals("1", Host.text(result, R.id.btn_wrong));
        assertEquals("23", Host.text(result, R.id.btn_empty));
    }

    @Test
    public void answerCheckGivesRightWrongOrNoAnswer() {
        Host.openQuiz(R.id.cv_ofline);
        View question = Common.fragmentList.get(0).getView();

        // A question starts as NO_ANSWER; choosing b makes it right and then d makes it wrong, so
        // the type follows the latest choice.
        assertEquals(Common.ANSWER_TYPE.NO_ANSWER, Common.fragmentList.get(0).getSelectedQuestion().getType());
        question.findViewById(R.id.re_b).performClick();
        assertEquals(Common.ANSWER_TYPE.RIGHT_ANSWER, Common.fragmentList.get(0).getSelectedQuestion().getType());
        question.findViewById(R.id.re_d).performClick();
        assertEquals(Common.ANSWER_TYPE.WRONG_ANSWER, Common.fragmentList.get(0).getSelectedQuestion().getType());
    }

    @Test
    public void countdownRunningOutLeadsThroughTimesUpToResult() {
        QuestionActivity quiz = Host.openQuiz(R.id.cv_ofline);
        TextView timer = quiz.findViewById(R.id.tx_timer1);

        // After 24 min 40 s of main-looper time the timer text must be red; one more minute, 25
        // min 40 s in all, runs out the countdown and raises Time's Up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(24).plusSeconds(40));
        assertEquals(Color.RED, timer.getCurrentTextColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals("Time's Up!", Host.dialog().getTitleView().getText().toString());
        Host.press(DialogAction.POSITIVE);

        Intent started = shadowOf(quiz).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void emptyQuestionBankShowsOopsAndBackLeadsHome() {
        // Deleting every row before the activity is built leaves the quiz nothing to load.
        DbHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase().execSQL("DELETE FROM questions");
        QuestionActivity quiz = Robolectric.buildActivity(QuestionActivity.class).setup().get();

        assertEquals("Oops!", Host.dialog().getTitleView().getText().toString());
        assertTrue(Common.fragmentList.isEmpty());
        // The answered counter is hidden when there are no questions.
        assertEquals(View.GONE, quiz.findViewById(R.id.tx_n_question).getVisibility());

        // The Oops dialog is cancelled first; after the back press, the positive choice on the
        // next dialog must start MainActivity.
        Host.dialog().cancel();
        quiz.onBackPressed();
        Host.press(DialogAction.POSITIVE);
        assertEquals(MainActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
    }
}
