/*
 * Holds public static quiz state that any class can read or change without locking: the question
 * list, answer sheets, right, wrong and no-answer counters, the countdown timer and the
 * online-mode flag. It also provides stateless helpers for a storage-permission check, a
 * two-button dialog, name validation, interstitial ad pacing and a network check. The permission,
 * ad and network helpers take no Context. They get the application context from FacebookSdk, so
 * that SDK must be initialized before they are called.
 */
package com.branevan.iqtest.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branevan.iqtest.QuestionFragment;
import com.branevan.iqtest.activities.AppController;
import com.branevan.iqtest.adds.InterstitialAdSingleton;
import com.branevan.iqtest.interfaces.Simpledialoginterface;
import com.branevan.iqtest.models.CurrentQuestion;
import com.branevan.iqtest.models.Question;
import com.facebook.FacebookSdk;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Pattern;

public class Common {
    public static final int TOTAL_TIME = 1500000;

    public static final String KEY_GO_TO_QUESTION = "123";
    public static final String dirName = "IQ Test";
    public static HashMap<Integer, String> selectedv = new HashMap<Integer, String>();
    public static int ToTAL_NUMBER_OF_QUESTIONS = 25;
    public static int Right_question = 0;
    public static List<Question> questionList = new ArrayList<Question>();
    public static List<CurrentQuestion> answerSheetList = new ArrayList<>();
    public static List<CurrentQuestion> answerSheetListFiltered = new ArrayList<>();
    public static int Wrong_question = 0;
    public static final String KET_BACK_FROM_RESULT = "BACK_FROM_RESULT";
    public static List<QuestionFragment> fragmentList = new ArrayList<>();
    public static CountDownTimer countDownTimer;
    public static TreeSet<String> selectedValue = new TreeSet<>();
    public static final String KRY_SAVE_ONLINE_MODE = "ONLINE_MODE";
    public static boolean is_mode_online = false;
    /**
     * Mutable quiz values shared across screens; the code here never resets them.
     */
    public static int timer = 0;
    public static int no_answer_count = 0;
    public static StringBuilder data_question = new StringBuilder();
    public static boolean isEnabled;


    public enum SwipeDirection {
        all,
        left,
        right,
        none;
    }

    public enum ANSWER_TYPE {
        NO_ANSWER,
        RIGHT_ANSWER,
        WRONG_ANSWER
    }

    /**
     * Returns true only when WRITE_EXTERNAL_STORAGE is already granted. It never requests the
     * permission.
     */
    public static boolean checkPermissionFromDevice() {

        int write_external_storage_result = ContextCompat.checkSelfPermission(FacebookSdk.getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        return
                write_external_storage_result == PackageManager.PERMISSION_GRANTED;


    }


    /**
     * Builds and shows the dialog at once. Each button first dismisses the dialog, then calls the
     * listener, so listner must be non-null whenever a button can be pressed.
     */
    public static void dialogFunction(Context context, String title, int icon, String description, String negativeButton, String positiveButton, boolean cancelable, final Simpledialoginterface listner) {

        new MaterialStyledDialog.Builder(context)
                .setTitle(title)
                .setIcon(icon)
                .setDescription(description)

                .setNegativeText(negativeButton)
                .setCancelable(cancelable)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        dialog.dismiss();
                        listner.cancel_button();


                    }
                })
                .setPositiveText(positiveButton)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        dialog.dismiss();
                        listner.ok_button();


                    }
                })
                .show();
    }

    /**
     * The anchored pattern requires the whole string to be one or more letters in any script,
     * spaces, dots, apostrophes or hyphens. For example "O'Neil-Smith" gives true, while "Ann2"
     * and "" give false.
     */
    public static boolean validateLetters(String src) {

        return Pattern.compile("^[\\p{L} .'-]+$", Pattern.CASE_INSENSITIVE).matcher(src).find();
    }

    /**
     * Shows an interstitial on every second call. Starting from adPos 0, the first call only moves
     * it to 1, and the second call reaches 2, resets it to 0 and shows the ad. The >= check also
     * recovers if adPos is already past 2.
     */
    public static void mControllerADD() {
        AppController.adPos++;
        if (AppController.adPos >= 2) {
            AppController.adPos = 0;

            InterstitialAdSingleton.getInstance(FacebookSdk.getApplicationContext()).showInterstitial();

        }
    }

    public static boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) FacebookSdk.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so this check has to come
        // before the state checks.
        if (ni == null) {
            // There are no active networks.
            return false;
        } else if (ni.isConnected() && ni.isAvailable()) {
            return true;
        }

        return false;
    }

}
