package com.branevan.iqtest;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branevan.iqtest.activities.AppController;
import com.branevan.iqtest.activities.MainActivity;
import com.branevan.iqtest.activities.QuestionActivity;
import com.branevan.iqtest.activities.ResultActivity;
import com.branevan.iqtest.adds.AnalyticSingaltonClass;
import com.branevan.iqtest.adds.InterstitialAdSingleton;
import com.branevan.iqtest.database.DbHelper;
import com.branevan.iqtest.database.OnlineDbHelper;
import com.branevan.iqtest.utils.Common;
import com.facebook.FacebookSdk;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a device gives a freshly started app, and the user's steps that several tests share. */
final class Host {
    private Host() {
    }

    /** A new process: Robolectric keeps static state between tests, a device does not. */
    static void newProcess() throws Exception {
        setStatic(FacebookSdk.class, "applicationContext", RuntimeEnvironment.getApplication());
        setStatic(LocalBroadcastManager.class, "mInstance", null);
        for (Class<?> singleton : new Class<?>[]{DbHelper.class, OnlineDbHelper.class, InterstitialAdSingleton.class, AnalyticSingaltonClass.class}) {
            setStatic(singleton, "instance", null);
        }
        AppController.adPos = 0;
        Common.countDownTimer = null;
        Common.is_mode_online = false;
        Common.questionList = new ArrayList<>();
        Common.answerSheetList.clear();
        Common.fragmentList.clear();
        Common.selectedValue.clear();
        Common.selectedv.clear();
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    static MaterialDialog dialog() {
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }

    static void press(DialogAction button) {
        dialog().getActionButton(button).performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a view out as a frame of the screen would. */
    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    /** Waits until Picasso has brought the picture of a question view in, or given up. */
    static void waitForPicture(View question) throws InterruptedException {
        for (int wait = 0; wait < 100 && question.findViewById(R.id.progress_circular).getVisibility() == View.VISIBLE; wait++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Whether a view, or one inside it, shows this text. */
    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Home, a test card, then Continue in the instructions: the quiz that the app opens. */
    static QuestionActivity openQuiz(int card) {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.findViewById(card).performClick();
        press(DialogAction.POSITIVE);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), started.getComponent().getClassName());
        QuestionActivity quiz = Robolectric.buildActivity(QuestionActivity.class, started).setup().get();
        idle();
        return quiz;
    }

    /** Chooses an option of the current question, then swipes on to the next one. */
    static void answer(QuestionActivity quiz, int option) {
        ViewPager pager = quiz.findViewById(R.id.viewpager);
        Common.fragmentList.get(pager.getCurrentItem()).getView().findViewById(option).performClick();
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() / 2f);
        pager.endFakeDrag();
        idle();
    }

    /** A quiz with its first question answered right and its second wrong, finished: its result screen. */
    static ResultActivity resultOfAQuiz() {
        QuestionActivity quiz = openQuiz(R.id.cv_ofline);
        answer(quiz, R.id.re_b);
        answer(quiz, R.id.re_a);
        return Robolectric.buildActivity(ResultActivity.class, finish(quiz)).setup().get();
    }

    /** Finish, confirmed: the result screen that the quiz opens. */
    static Intent finish(QuestionActivity quiz) {
        quiz.findViewById(R.id.menu_finish_q).performClick();
        press(DialogAction.POSITIVE);
        return shadowOf(quiz).getNextStartedActivity();
    }
}
