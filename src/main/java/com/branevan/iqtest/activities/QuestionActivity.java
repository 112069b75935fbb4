/*
 * Runs one timed test session: it loads the question list from the local database or from
 * Firebase, builds one QuestionFragment per question inside a swipe-locked ViewPager, and tracks
 * answers in two answer-sheet grids plus an "answered/total" counter. The session state lives in
 * static fields of Common (questionList, answerSheetList, fragmentList, the right/wrong counts and
 * countDownTimer), which this activity, the fragments and the adapters all share. Each time a
 * page's fragment reports a right or wrong answer, the result is copied into answerSheetList, the
 * tallies are recounted and the pager moves to the next question. Finishing, by button, by timeout
 * or by confirming the dialog, serialises the sheet with Gson and opens ResultActivity for a
 * result. That result then switches the screen into review mode or restarts the test.
 */
package com.branevan.iqtest.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branevan.iqtest.QuestionFragment;
import com.branevan.iqtest.R;
import com.branevan.iqtest.adapters.AnswerSheetAdapter;
import com.branevan.iqtest.adapters.QuestionPagerAdapter;
import com.branevan.iqtest.adds.AnalyticSingaltonClass;
import com.branevan.iqtest.adds.GoogleAds;
import com.branevan.iqtest.database.DbHelper;
import com.branevan.iqtest.database.OnlineDbHelper;
import com.branevan.iqtest.interfaces.MyCallBack;
import com.branevan.iqtest.models.CurrentQuestion;
import com.branevan.iqtest.models.Question;
import com.branevan.iqtest.utils.Common;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.android.gms.ads.AdView;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuestionActivity extends AppCompatActivity {
    /**
     * Request code passed to startActivityForResult in finishGame and matched in onActivityResult,
     * so only ResultActivity's reply is handled there.
     */
    private static final int CODE_GET_RESULT = 9999 ;
    private RecyclerView recyclerView,recyclerView2;
    private DbHelper databaseAccess;
    private MediaPlayer mp;
    private GridLayoutManager layoutManager;
    /**
     * Both adapters wrap the same Common.answerSheetList, so every change to that list must be
     * followed by notifyDataSetChanged on both.
     */
    private AnswerSheetAdapter answerSheetAdapter,answerSheetAdapter1;
    /**
     * Set from ResultActivity's reply; onPageSelected reads it to retitle the screen as "Answers"
     * while reviewing.
     */
    private String action;
    private ImageView back_btn;
    private TextView tx_no_question;
    /**
     * Remaining time in milliseconds, counted down by 1000 on each timer tick independently of
     * millisUntilFinished; it must be reset to TOTAL_TIME before a restart, and finishGame uses it
     * to derive the elapsed time.
     */
    private int time_delay = Common.TOTAL_TIME;
    private int media_current_volume;
    private TextView finished_q,tx_title;
    private AudioManager mAudioManager;
    private AdView adView;
    private GoogleAds googleAds;
    /**
     * True once the test has been submitted and results are being reviewed; in that state the
     * finish button skips the unanswered-questions prompt.
     */
    private boolean isModeView =false;
    private CustomViewPager viewPager;
    private TextView tx_timer1;
    private QuestionPagerAdapter questionPagerAdapter;
    private SmartTabLayout tabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // Analytics and the ad view are set up before the toolbar and the question views, and
        // onResume depends on googleAds already existing.
        initializeAnalytics();
        initAd();
        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("Question");
        setSupportActionBar(mToolbar);

        tx_title = findViewById(R.id.tx_title);
        back_btn = findViewById(R.id.back_btn);
        finished_q = findViewById(R.id.menu_finish_q);

        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        finished_q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unanswered count is the total minus the answers tallied so far; for example, 10
                // questions with 4 right and 3 wrong leave 3 unanswered.
                Common.no_answer_count = Common.questionList.size() - (Common.Wrong_question+Common.Right_question);
                // Only a live test that still has unanswered questions asks for confirmation; in
                // every other case the game finishes at once.
                if(isModeView == false) {
                    if (Common.no_answer_count > 0) {
                        new MaterialStyledDialog.Builder(QuestionActivity.this)
                                .setTitle("Finish?")
                                .setStyle(Style.HEADER_WITH_TITLE)
                                .withDialogAnimation(true)
                                .setDescription("Are you sure you want to submit your answer and finish this test?  \n\n You still have " + Common.no_answer_count + " unanswered questions.")
                                .setNegativeText("NO")
                                .setCancelable(false)
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                    }


                                }).setPositiveText("Yes")
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                        dialog.dismiss();
                                        finishGame();
                                        Common.mControllerADD();

                                    }
                                }).show();

                    } else {
                        finishGame();
                        Common.mControllerADD();
                    }
                } else {
                    finishGame();
                    Common.mControllerADD();
                }

            }
        });
        viewPager = findViewById(R.id.viewpager) ;
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The database helper and the audio manager are assigned before takeQuestion, because
        // loading reads the database and the timer started by setUpQuestion uses the audio
        // manager.
        databaseAccess = DbHelper.getInstance(this);
        takeQuestion();

    }

    /**
     * Recomputes both tallies from scratch on each call, so repeat calls never double-count;
     * NO_ANSWER entries are counted in neither. For a sheet of RIGHT, WRONG, NO_ANSWER, RIGHT this
     * gives Right_question 2 and Wrong_question 1.
     */
    private void countCorrectAns() {
        Common.Wrong_question = Common.Right_question = 0;
        for (CurrentQuestion item : Common.answerSheetList)
            if (item.getType() == Common.ANSWER_TYPE.RIGHT_ANSWER)
                Common.Right_question++;
            else  if(item.getType() ==Common.ANSWER_TYPE.WRONG_ANSWER)
                Common.Wrong_question++;

    }


    /**
     * Appends one fragment per question, each given its list position as "indexID", so fragment i
     * corresponds to questionList entry i and answerSheetList entry i; the caller must clear
     * fragmentList first or the fragments would accumulate.
     */
    private void getFragmentAll(){
        for(int i=0;i<Common.questionList.size();i++)
        {
            Bundle bundle = new Bundle();
            bundle.putInt("indexID",i);
            QuestionFragment fragment= new QuestionFragment();
            fragment.setArguments(bundle);
            Common.fragmentList.add(fragment);
        }

    }


    /**
     * Fills Common.questionList either synchronously from the local database or asynchronously
     * through the Firebase callback, and in both cases resets answerSheetList to one NO_ANSWER
     * entry per question before the UI is built.
     */
    private void takeQuestion(){
        if(!Common.is_mode_online){
            Log.e("firebase", "offline Part");
            Common.questionList = databaseAccess.getQuestionById();
            // An empty question list shows a dialog whose only button closes this activity.
            if(Common.questionList.size() ==0 ){
                new MaterialStyledDialog.Builder(QuestionActivity.this)
                        .setTitle("Oops!")
                        .setIcon(R.drawable.ic_sentiment_dissatisfied_black_24dp)
                        .setDescription("Comming Soon...")
                        .setPositiveText("Ok")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .show();
            }else {
                // Clearing first keeps the answer sheet the same length as the new question list
                // when a previous session left entries behind.
                if(Common.answerSheetList.size()>0){
                    Common.answerSheetList.clear();}
                for(int i=0 ;i<Common.questionList.size();i++){
                    Common.answerSheetList.add(new CurrentQuestion(i, Common.ANSWER_TYPE.NO_ANSWER));
                }}

                // Runs even when the list is empty; setUpQuestion does nothing in that case
                // because of its own size check.
                setUpQuestion();


        }else {
            Log.e("firebase", "Online Part");
            // The callback fires later, so everything that needs the questions, including
            // setUpQuestion, is started from inside it.
            OnlineDbHelper.getIntance(this, FirebaseDatabase.getInstance()).readData(new MyCallBack() {
                @Override
                public void setQuestionList(List<Question> _list) {
                    // The old list is emptied before the reference is replaced with the list
                    // delivered by the callback.
                    Common.questionList.clear();
                    Common.questionList = _list;
                        if (_list.size() == 0) {
                            new MaterialStyledDialog.Builder(QuestionActivity.this)
                                    .setTitle("Oops!")
                                    .setIcon(R.drawable.ic_sentiment_dissatisfied_black_24dp)
                                    .setDescription("Comming Soon   q...")
                                    .setPositiveText("Ok")
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            dialog.dismiss();
                                            finish();
                                        }
                                    })
                                    .show();
                        } else {
                     // Same reset as the offline path, giving one NO_ANSWER entry per loaded
                     // question.
                     if(Common.answerSheetList.size()>0){
                         Common.answerSheetList.clear();}
                        for (int i = 0; i < Common.questionList.size(); i++) {
                            Common.answerSheetList.add(new CurrentQuestion(i, Common.ANSWER_TYPE.NO_ANSWER));
                        }
                         setUpQuestion();

                    }

                }
            });


        }
    }


    /**
     * Builds the whole test UI once questions exist: zeroes the tallies, starts the countdown,
     * binds both answer grids and the pager, and installs the listener that records answers and
     * advances pages.
     */
    private void setUpQuestion(){
        if ((Common.questionList.size() > 0)) {
            tx_timer1 =findViewById(R.id.tx_timer1);
            tx_no_question =findViewById(R.id.tx_n_question);
            tx_no_question.setVisibility(View.VISIBLE);
            tx_timer1.setVisibility(View.VISIBLE);
            // Tallies start at zero so the counter below reads "0/N", for example "0/10" for ten
            // questions.
            Common.Right_question=0;
            Common.Wrong_question=0;
            tx_no_question.setText(String.format("%d/%d",Common.Right_question+Common.Wrong_question,Common.questionList.size()));
            // Starts or restarts the shared countdown; tx_timer1 must already be found here
            // because every tick writes to it.
            coutTimer();

            recyclerView2 =findViewById(R.id.grid_answer_right1);
            recyclerView2.setHasFixedSize(true);
            // Span count equals the question count, so every answer cell is placed in a single
            // row.
            layoutManager = new GridLayoutManager(this,Common.questionList.size());

            recyclerView2.setLayoutManager(layoutManager);
            answerSheetAdapter1 = new AnswerSheetAdapter(this,Common.answerSheetList);
            recyclerView2.setAdapter(answerSheetAdapter1);

            recyclerView =findViewById(R.id.grid_answer_right);
            recyclerView.setHasFixedSize(true);
            layoutManager = new GridLayoutManager(this,Common.questionList.size());

            recyclerView.setLayoutManager(layoutManager);
            answerSheetAdapter = new AnswerSheetAdapter(this,Common.answerSheetList);
            recyclerView.setAdapter(answerSheetAdapter);



            viewPager=findViewById(R.id.viewpager);
            // Keeps every question page retained instead of destroying off-screen ones, so the
            // fragments referenced from Common.fragmentList stay attached for the loops that call
            // their methods later.
            viewPager.setOffscreenPageLimit(Common.questionList.size());
            tabLayout = findViewById(R.id.sliding_tab);
            // Clears fragments left by an earlier session before getFragmentAll rebuilds the list.
            Common.fragmentList.clear();
            getFragmentAll();
            questionPagerAdapter = new QuestionPagerAdapter(getSupportFragmentManager(),this, Common.fragmentList);

            viewPager.setAdapter(questionPagerAdapter);
            tabLayout.setViewPager(viewPager);


            // SmartTabLayout's first child is the strip that holds one view per tab; the loop
            // below walks its children.
            LinearLayout tabStrip = ((LinearLayout)tabLayout.getChildAt(0));

            // Tabs swallow touches so questions can't be picked from the tab strip
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setOnTouchListener(new View.OnTouchListener() {

                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });}


            // Swiping is driven by code: answers are detected while a page is shown, and the
            // listener itself moves the pager forward.
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Reads the state of the page currently shown rather than the position
                    // argument, so the answer is recorded against the visible question.
                    int coutBeforeAnswer = viewPager.getCurrentItem();

                    QuestionFragment questionFragment = Common.fragmentList.get(coutBeforeAnswer);
                    CurrentQuestion question_state = questionFragment.getSelectedQuestion();
                    // A right or wrong answer is stored in the sheet at the page's index, both
                    // grids refresh, the tallies are recounted, the fragment is locked and the
                    // pager slides to the next page.
                    if (question_state.getType() == Common.ANSWER_TYPE.WRONG_ANSWER) {
                        Common.answerSheetList.set(coutBeforeAnswer, question_state);
                        answerSheetAdapter.notifyDataSetChanged();
                        answerSheetAdapter1.notifyDataSetChanged();
                        countCorrectAns();
                        questionFragment.disableAnswer();
                        // At the last page the next index would be past the end; ViewPager keeps
                        // the index within its page range.
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                        tx_no_question.setText(new StringBuilder(String.format("%d", Common.Right_question + Common.Wrong_question))
                                .append("/").append(String.format("%d", Common.questionList.size())).toString());
                    } else if (question_state.getType() == Common.ANSWER_TYPE.NO_ANSWER) {
                        // A page with no answer only sets the default tab text colour; nothing is
                        // recorded.
                        tabLayout.setDefaultTabTextColor(Color.BLUE);
                    } else if (question_state.getType() == Common.ANSWER_TYPE.RIGHT_ANSWER) {
                        Common.answerSheetList.set(coutBeforeAnswer, question_state);
                        answerSheetAdapter.notifyDataSetChanged();
                        answerSheetAdapter1.notifyDataSetChanged();
                        countCorrectAns();
                        questionFragment.disableAnswer();
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                        tx_no_question.setText(new StringBuilder(String.format("%d", Common.Right_question + Common.Wrong_question))
                                .append("/").append(String.format("%d", Common.questionList.size())).toString());
                    }
                }

                @Override
                public void onPageSelected(int position) {
                    // action is null until ResultActivity has replied, so outside review mode this
                    // only logs.
                    if (action!= null) {
                        Log.e("viewAnswer","action");
                        if (action.equals("viewanswer")) {
                            tx_title.setText("Answers");
                        }
                    } else {
                        Log.e("viewAnswer","else part of action");

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Tilts each page around its vertical axis in proportion to its offset: at position 1,
            // one page to the right, it is turned -30 degrees, and at -1 it is turned 30 degrees.
            viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                public void transformPage(View page, float position) {
                    page.setRotationY(-30f * position);
                 }
            });

        }
    }

    /**
     * Leaving requires confirmation; on "Yes" the shared timer is cancelled and any alert sound
     * released before returning to MainActivity, so no tick or dialog fires after this activity is
     * gone.
     */
    @Override
    public void onBackPressed() {
       new MaterialStyledDialog.Builder(QuestionActivity.this)
               .setTitle("Finish??")
                .setIcon(R.drawable.ic_sentiment_dissatisfied_black_24dp)
                .setDescription("Do you really want to go Back??")
                .setNegativeText("NO").setCancelable(false)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }


                }).setPositiveText("Yes").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                dialog.dismiss();
                if (Common.countDownTimer != null)
                    Common.countDownTimer.cancel();
               stopPlaying();
                Intent intent=new Intent(QuestionActivity.this,MainActivity.class);
                startActivity(intent);
                finish();
            }
        }).show();
    }

    /**
     * Captures the answer on the visible page if one was picked but not yet recorded by the page
     * listener, computes the elapsed time and unanswered count, serialises the answer sheet and
     * opens ResultActivity.
     */
    private void finishGame() {
        stopPlaying();
        // Only the current page is checked here; earlier pages were already recorded by the page
        // listener as the pager advanced.
        int coutBeforeAnswer = viewPager.getCurrentItem();
        QuestionFragment questionFragment = Common.fragmentList.get(coutBeforeAnswer);
        CurrentQuestion question_state = questionFragment.getSelectedQuestion();

        // A NO_ANSWER page is left as it is, so it is counted as unanswered below.
        if (question_state.getType() == Common.ANSWER_TYPE.WRONG_ANSWER || question_state.getType() == Common.ANSWER_TYPE.RIGHT_ANSWER) {

            Common.answerSheetList.set(coutBeforeAnswer, question_state);


            answerSheetAdapter.notifyDataSetChanged();
            answerSheetAdapter1.notifyDataSetChanged();
            countCorrectAns();
            tx_no_question.setText(new StringBuilder(String.format("%d", Common.Right_question + Common.Wrong_question))
                    .append("/").append(String.format("%d", Common.questionList.size())).toString());
            questionFragment.disableAnswer();
        }

        Intent intent=new Intent(QuestionActivity.this, ResultActivity.class);
        // Elapsed time equals total time minus remaining time; for example, after 45 ticks
        // time_delay is TOTAL_TIME minus 45000, so Common.timer becomes 45000.
        Common.timer = Common.TOTAL_TIME - time_delay;

        // Stops the countdown so onFinish cannot raise a second "Time's Up" dialog while results
        // are shown.
        Common.countDownTimer.cancel();
        Common.no_answer_count = Common.questionList.size() - (Common.Wrong_question+Common.Right_question);
        Gson gson=new Gson();
        // The whole answer sheet, with each entry's index and type, is passed to the results
        // screen as a JSON string through a shared static field rather than through the intent.
        Common.data_question = new StringBuilder(gson.toJson(Common.answerSheetList));
        // The reply is handled in onActivityResult under CODE_GET_RESULT.
        startActivityForResult(intent,CODE_GET_RESULT);

    }
    /**
     * Interprets ResultActivity's reply: no action jumps to a single chosen question in locked
     * review, "viewanswer" opens a free review of all corrected answers, and "doagin" resets the
     * answer sheet and fragments and restarts the timer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a cancelled result leaves the screen unchanged.
        if (requestCode == CODE_GET_RESULT && resultCode==RESULT_OK) {
            action = data.getStringExtra("action");
            // An empty action means the user picked one question from the results, whose index
            // arrives under Common.KET_BACK_FROM_RESULT.
            if (action == null || TextUtils.isEmpty(action)) {


                // -1 is the default when the extra is absent.
                int questionNUM = data.getIntExtra(Common.KET_BACK_FROM_RESULT, -1);
                viewPager.setCurrentItem(questionNUM);
                // Swiping is locked here, so only the chosen question can be viewed; the timer,
                // counter and finish button are hidden.
                viewPager.setAllowedSwipeDirection(Common.SwipeDirection.none);
                isModeView = true;
                Common.countDownTimer.cancel();
                finished_q.setVisibility(View.GONE);
                tx_no_question.setVisibility(View.GONE);
                tx_timer1.setVisibility(View.GONE);
            } else {
                // Review of all answers: swiping is unlocked, the finish button stays visible, and
                // every fragment shows its correct answer and is disabled so answers cannot be
                // changed.
                if (action.equals("viewanswer")) {
                    viewPager.setAllowedSwipeDirection(Common.SwipeDirection.all);
                    finished_q.setVisibility(View.VISIBLE);

                    viewPager.setCurrentItem(0);
                    isModeView = true;
                    Common.countDownTimer.cancel();
                    tx_no_question.setVisibility(View.GONE);
                    tx_timer1.setVisibility(View.GONE);
                    for (int i = 0; i < Common.fragmentList.size(); i++) {
                         Common.fragmentList.get(i).showCorrectedAnswer();
                         Common.fragmentList.get(i).disableAnswer();
                    }
                }
                else if (action.equals("doagin")) {
                    // Restart: every sheet entry goes back to NO_ANSWER, the tallies are recounted
                    // to zero, the remaining time is reset before coutTimer so the alerts fire at
                    // the right moments again, and each fragment clears its selection.
                    viewPager.setCurrentItem(0);
                    isModeView = false;
                    finished_q.setVisibility(View.VISIBLE);
                    tx_no_question.setVisibility(View.VISIBLE);
                    // Types are changed on the existing entries instead of rebuilding the list, so
                    // both adapters keep the same list instance.
                    for (CurrentQuestion item : Common.answerSheetList) {
                        item.setType(Common.ANSWER_TYPE.NO_ANSWER);
                    }
                    countCorrectAns();
                    time_delay = Common.TOTAL_TIME;
                    tx_timer1.setVisibility(View.VISIBLE);
                    coutTimer();
                    answerSheetAdapter.notifyDataSetChanged();
                    answerSheetAdapter1.notifyDataSetChanged();

                    for (int i = 0; i < Common.fragmentList.size(); i++) {
                        Common.fragmentList.get(i).resetQuestion();
                    }
                }
            }
        }
    }

    /**
     * Plays a one-shot sound from a raw resource; the final volume set is 1.0 on both channels.
     */
    public void playAlertSound(int sound) {
        mp = MediaPlayer.create(getBaseContext(), sound);


        mp.start();
        mp.setVolume(3.0f, 3.0f);

        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // The completion callback releases the player that finished, but clears the field
                // only if it still holds that same player, so a newer player started later is not
                // lost.
                if (QuestionActivity.this.mp == mp) {
                    QuestionActivity.this.mp = null;
                }
            }
        });
        mp.setLooping(false);
        mp.setVolume(1.0f, 1.0f);
    }
    /**
     * Stops and releases the current player and clears the field, so repeat calls, including those
     * from onBackPressed and onDestroy, do nothing once it is gone.
     */
    private void stopPlaying() {
        if(mp != null) {
            mp.stop();
            mp.release();
        mp = null;
        }
    }

    /**
     * Ensures exactly one CountDownTimer in Common.countDownTimer: the first call creates and
     * starts one, and later calls cancel the old one before starting a fresh one. Both branches
     * tick every 1000 ms for TOTAL_TIME milliseconds and end in the same "Time's Up" dialog.
     */
    private void coutTimer() {
        // Null means no timer has been created yet in this process, since the timer lives in a
        // static field.
        if(Common.countDownTimer==null)
            Common.countDownTimer = new CountDownTimer(Common.TOTAL_TIME, 1000) {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.M)
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as minutes and leftover seconds; for example, 95000
                // ms gives 1 minute and 95 - 60 = 35 seconds, shown as "01:35".
                tx_timer1.setText(String.format("%02d:%02d",
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                 // time_delay drops by exactly 1000 per tick, so the equality checks below fire
                 // only when it lands on those exact values.
                 time_delay = time_delay - 1000;
                // With 30 seconds left, the alert plays and the timer text turns red.
                if (time_delay == 30000) {
                    media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    Log.d("view",""+media_current_volume);
                    // If the music stream is muted it is raised to its maximum with no flags, so
                    // no volume UI is shown, which lets the alert be heard.
                    if (media_current_volume == 0) {
                        mAudioManager.setStreamVolume(
                                AudioManager.STREAM_MUSIC,
                                mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                                0
                        );
                    }
                    playAlertSound(R.raw.tock);
                    tx_timer1.setTextColor(Color.RED);
                }
                // With 2 seconds left, any alert sound still playing is stopped before time runs
                // out.
                if (time_delay == 2000) {

                    stopPlaying();
                    Log.d("view ", "hiifdfkl");
                }
            }

            @Override
            public void onFinish() {
                // The dialog cannot be dismissed by tapping outside it; its only button submits
                // the test through finishGame.
                new MaterialStyledDialog.Builder(QuestionActivity.this)
                        .setTitle("Time's Up!")
                        .setIcon(R.drawable.ic_access_time_black_24dp)
                        .setCancelable(false)
                        .withDialogAnimation(true)
                        .setDescription("Look's like you ran out of time! See how you perform on the test!")
                        .setPositiveText("View Test Results")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                                finishGame();
                            }
                        })
                        .show();
            }
        }.start();
        else
        {
            // The previous timer is cancelled first, so two timers never tick at the same time and
            // decrement time_delay twice per second.
            Common.countDownTimer.cancel();
            Common.countDownTimer = new CountDownTimer(Common.TOTAL_TIME, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    tx_timer1.setText(String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                            TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                      time_delay = time_delay - 1000;

                    if (time_delay == 30000) {
                        media_current_volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        Log.d("view",""+media_current_volume);
                        if (media_current_volume == 0) {
                            mAudioManager.setStreamVolume(
                                    AudioManager.STREAM_MUSIC,
                                    mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                                    0
                            );
                        }
                        playAlertSound(R.raw.tock);
                        tx_timer1.setTextColor(Color.RED);
                    }
                    if (time_delay == 2000) {

                        stopPlaying();
                        Log.d("view ", "hiifdfkl");
                    }
                }

                @Override
                public void onFinish() {
                    new MaterialStyledDialog.Builder(QuestionActivity.this)
                            .setTitle("Time's Up!")
                            .setIcon(R.drawable.ic_access_time_black_24dp)
                            .setCancelable(false)
                            .withDialogAnimation(true)
                            .setDescription("Look's like you ran out of time! See how you perform on the test!")
                            .setPositiveText("View Test Results")
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                    finishGame();
                                }
                            })
                            .show();
                }
            }.start();

        }}








    /**
     * The ad view must be found after setContentView, and googleAds must exist before onResume,
     * onPause and onDestroy use it.
     */
    private  void  initAd(){

        adView = findViewById(R.id.adView);
        googleAds = new GoogleAds(this, adView) ;
    }


    /**
     * Ad loading is started each time the screen comes to the foreground and stopped in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        googleAds.startAdsCall();

    }

    @Override
    protected void onPause() {
        super.onPause();
        googleAds.stopAdsCall();
    }

    private void initializeAnalytics() {
        AnalyticSingaltonClass.getInstance(this).sendScreenAnalytics("QuestionFragment Activity");
    }
    /**
     * Cancels the shared static timer and releases the sound player before teardown, so no tick
     * writes to this activity's views after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (Common.countDownTimer != null) {
            Common.countDownTimer.cancel();
        }
        stopPlaying();
        super.onDestroy();
        googleAds.destroyAds();

    }
}
