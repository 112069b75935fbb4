/*
 * Shows one quiz question from the shared Common.questionList, chosen by the "indexID" argument,
 * as four radio options with an optional image. In offline mode the image comes from app assets,
 * and in online mode Picasso loads it. Check listeners write each choice into the static
 * Common.selectedValue, selectedv and isEnabled. getSelectedQuestion later reads selectedValue,
 * grades it and clears it. The host drives the rest through Interface_Question:
 * showCorrectedAnswer records the correct letter that disableAnswer reads, and resetQuestion
 * returns the options to their enabled, unchecked, plain state.
 */
package com.branevan.iqtest;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatRadioButton;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.branevan.iqtest.interfaces.Interface_Question;
import com.branevan.iqtest.models.CurrentQuestion;
import com.branevan.iqtest.models.Question;
import com.branevan.iqtest.utils.Common;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

/**
 * The interface methods use the radio fields, which onCreateView assigns only when the question at
 * questionIndex is non-null, so they need onCreateView to have run with such a question.
 */
public class QuestionFragment extends Fragment implements Interface_Question {





    /**
     * The option buttons. The text of a checked button is what gets stored in Common, and grading
     * uses only its first character.
     */
    private AppCompatRadioButton radioA,radioB,radioC,radioD;

    private ProgressBar progressBar;

    private ImageView q_img;

    private TextView question_tx;
   private RadioGroup radioGroup;

  /**
   * Read from the "indexID" argument; used both as the position in Common.questionList and as the
   * index reported in CurrentQuestion.
   */
  private  int questionIndex =-1;
  private Question question;


  private ImageView image_chkA ,image_chkB,image_chkC,image_chkD;

    /**
     * plainBackground styles unchecked options, checkedBackground the checked one,
     * correctBackground options named in the correct answer, and blur unchecked options once
     * answers are disabled.
     */
    private Drawable plainBackground,checkedBackground,correctBackground,blur;

    /**
     * Button tint applied to an option when it becomes checked; built in onCreateView.
     */
    private ColorStateList colorStateList;

     /**
      * Taken from colorPrimary; used as the highlight for a tapped row and as the text colour of
      * an unchecked option.
      */
     private int blue;
   private int TRANSPARENT;
    private TextView tx_no_question,q_number;

    private RelativeLayout re_a;
    private RelativeLayout re_b;

    private RelativeLayout re_c;

    private RelativeLayout re_d;
    /**
     * Letter of the last correct option matched in showCorrectedAnswer, and null before it runs.
     * For a correct answer "A,C" it ends as "C", and disableAnswer reads it.
     */
    private String correct_answer;
    private FrameLayout layout_image;

	private int white;


    public QuestionFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

         // attachToRoot is false because the fragment framework adds the returned view to the
         // container itself.
         View view= inflater.inflate(R.layout.fragment_question, container,false);

           // Arguments must be set before this runs; a missing key gives -1, which is not a valid
           // position in the question list.
           questionIndex = getArguments().getInt("indexID", -1);
            blue = ContextCompat.getColor(getContext(),R.color.colorPrimary);
            TRANSPARENT=Color.TRANSPARENT;
            white = Color.WHITE;

        plainBackground=ContextCompat.getDrawable(getContext(),R.drawable.edt_bacground);
       checkedBackground=ContextCompat.getDrawable(getContext(),R.drawable.edt_bacground1);
       correctBackground=ContextCompat.getDrawable(getContext(),R.drawable.edt_bacgroundgreen);

       blur=ContextCompat.getDrawable(getContext(),R.drawable.edit_blur_bak);

       // Looked up in the host activity's layout, not in this fragment's view.
       tx_no_question= getActivity().findViewById(R.id.tx_n_question);



           // A null entry skips the whole view setup below, leaving only the rows and styling
           // resources assigned.
           question = Common.questionList.get(questionIndex);

           re_a=view.findViewById(R.id.re_a);
            re_b=view.findViewById(R.id.re_b);
            re_c=view.findViewById(R.id.re_c);
            re_d=view.findViewById(R.id.re_d);


           // Android picks the first state set that matches, so disabled buttons are tinted blue
           // and enabled ones white.
           colorStateList = new ColorStateList(
                        new int[][]{

                                new int[]{-android.R.attr.state_enabled}, //disabled
                                new int[]{android.R.attr.state_enabled} //enabled
                        },
                        new int[] {

                                        Color.BLUE //disabled
                                , Color.WHITE //enabled


                        }
                );

         if(question!=null){

             progressBar=view.findViewById(R.id.progress_circular);
             layout_image=view.findViewById(R.id.layout_image);
             radioGroup=view.findViewById(R.id.radio_group);
               question_tx=view.findViewById(R.id.tx_Question);


             // A question without text hides the text view, so image-only questions show just the
             // image and options.
             if (question.getQuestionText() !=null){
                 question_tx.setBackgroundColor(Color.WHITE);
                 question_tx.setText(question.getQuestionText());

             }else{
                 question_tx.setVisibility(View.GONE);
             }

             radioA=view.findViewById(R.id.radio_a);
             radioB=view.findViewById(R.id.radio_b);
             radioC=view.findViewById(R.id.radio_c);
             radioD=view.findViewById(R.id.radio_d);

             q_img=view.findViewById(R.id.q_img);


             // Offline, images are read synchronously from assets; online, Picasso loads them
             // asynchronously, and the options are set up without waiting for the image.
             if(!Common.is_mode_online){
                 if(question.isImageQuestion()){

                    // An image question with a null image keeps the image container and its
                    // progress bar visible, because only getImagefromAsssset and the Picasso
                    // callbacks hide the bar.
                    if(question.getQuestionImage()!=null){
                          getImagefromAsssset(question.getQuestionImage(),q_img);

                    }

                        setUpAnswers();

                 }
                 else{

                     layout_image.setVisibility(View.GONE);
                    setUpAnswers();
                 }


             }else{

                     if(question.isImageQuestion() && question.getQuestionImage()!=null){

                         // Both callbacks hide the spinner; on failure the exception message is
                         // shown in a toast, and the "" prefix turns a null message into the text
                         // "null".
                         Picasso.get().load(question.getQuestionImage()).into(q_img, new Callback() {
                             @Override
                             public void onSuccess() {

                                 progressBar.setVisibility(View.GONE);

                             }

                             @Override
                             public void onError(Exception e) {

                                 progressBar.setVisibility(View.GONE);
                                 Toast.makeText(getContext(),""+e.getMessage(),Toast.LENGTH_SHORT).show();
                             }
                         });

                         setUpAnswers();

                     }
                     else {

                         // Questions without an image drop the image container so the options move
                         // up.
                         layout_image.setVisibility(View.GONE);

                          setUpAnswers();

                     }



             }

         }


        return view;
    }




    /**
     * Tapping a row checks its radio button, which fires that button's listener from setUpAnswers.
     * It also paints only that row blue and the other three transparent.
     */
    private void reClickListner(){

        re_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             radioA.setChecked(true);
             re_a.setBackgroundColor(blue);
             re_b.setBackgroundColor(TRANSPARENT);
                re_c.setBackgroundColor(TRANSPARENT);
             re_d.setBackgroundColor(TRANSPARENT);

            }
        });

        re_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              radioB.setChecked(true);
              re_b.setBackgroundColor(blue);
              re_a.setBackgroundColor(TRANSPARENT);
              re_c.setBackgroundColor(TRANSPARENT);
              re_d.setBackgroundColor(TRANSPARENT);
            }
        });
        re_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             radioC.setChecked(true);
             re_c.setBackgroundColor(blue);
             re_a.setBackgroundColor(TRANSPARENT);
             re_b.setBackgroundColor(TRANSPARENT);
             re_d.setBackgroundColor(TRANSPARENT);
            }
        });
        re_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              radioD.setChecked(true);
              re_d.setBackgroundColor(blue);
              re_a.setBackgroundColor(TRANSPARENT);
              re_b.setBackgroundColor(TRANSPARENT);
              re_c.setBackgroundColor(TRANSPARENT);
            }
        });



    }
    /**
     * Sets each option's text and its check listener, and calls reClickListner first so row taps
     * work too. Each listener reads the button text when the event fires, so the text set here is
     * what gets recorded.
     */
    public void setUpAnswers(){

          reClickListner();

        radioA.setText(question.getAnswerA());

         radioA.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                 // On check the text is added to selectedValue, mapped to the question id in
                 // selectedv, isEnabled is set true, and the option is restyled as checked.
                 if(isChecked){

                     Common.selectedValue.add(radioA.getText().toString());
                     Common.selectedv.put(question.getId(),radioA.getText().toString());
                     Common.isEnabled =isChecked;
                     radioA.setBackground(checkedBackground);
                     radioA.setTextColor(white);

                     // setButtonTintList exists only from API 21, so older devices keep their
                     // default tint.
                     if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                         radioA.setButtonTintList(colorStateList);

                     }

                 }
                 else
                     {
                     // Unchecking removes the text added on check, clears isEnabled and restores
                     // the unchecked look.
                     Common.selectedValue.remove(radioA.getText().toString());
                     Common.selectedv.remove(Common.selectedv.containsKey(question.getId()));
                     Common.isEnabled = false;
                         radioA.setBackground(plainBackground);
                         radioA.setTextColor(blue);
                 }
             }
         });
        radioB.setText(question.getAnswerB());
        radioB.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    Common.selectedValue.add(radioB.getText().toString());
                    Common.selectedv.put(question.getId(),radioB.getText().toString() );
                    Common.isEnabled =isChecked;
                    radioB.setBackground(checkedBackground);
                    radioB.setTextColor(white);

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        radioB.setButtonTintList(colorStateList);

                    }

                }
                else
                    {

                    // As in the other listeners, unchecking takes this option's text out of
                    // selectedValue and restores the plain style.
                    Common.selectedValue.remove(radioB.getText().toString());
                    Common.selectedv.remove(radioB.getText().toString());
                    Common.isEnabled =false;
                    radioB.setBackground(plainBackground);
                    radioB.setTextColor(blue);
                }
            }
        });
        radioC.setText(question.getAnswerC());
        radioC.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    Common.selectedValue.add(radioC.getText().toString());
                    Common.selectedv.put(question.getId(),radioC.getText().toString() );
                    Common.isEnabled =isChecked;
                    radioC.setBackground(checkedBackground);
                    radioC.setTextColor(white);

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        radioC.setButtonTintList(colorStateList);

                    }


                }
                else{
                    Common.selectedValue.remove(radioC.getText().toString());
                    Common.selectedv.remove(radioC.getText().toString());
                    Common.isEnabled =false;
                    radioC.setBackground(plainBackground);
                    radioC.setTextColor(blue);
                }
            }
        });
        radioD.setText(question.getAnswerD());
        radioD.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    Common.selectedValue.add(radioD.getText().toString());
                    Common.selectedv.put(question.getId(),radioD.getText().toString() );
                    Common.isEnabled =isChecked;

                    radioD.setBackground(checkedBackground);
                    radioD.setTextColor(white);

                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        radioD.setButtonTintList(colorStateList);

                    }


                }
                else{
                    Common.selectedValue.remove(radioD.getText().toString());
                    Common.selectedv.remove(radioD.getText().toString());
                    Common.isEnabled =false;
                    radioD.setBackground(plainBackground);
                    radioD.setTextColor(blue);
                }
            }
        });

    }
/**
 * Switches the group to a horizontal row. The four options share one LayoutParams with weight 1.0,
 * so spare width is split equally between them.
 */
private void setUpAnswersInRow(){




    reClickListner();
    radioGroup.setOrientation(RadioGroup.HORIZONTAL);
    RadioGroup.LayoutParams layoutParams=new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,1.0f);

radioA.setLayoutParams(layoutParams);
radioB.setLayoutParams(layoutParams);
radioC.setLayoutParams(layoutParams);
radioD.setLayoutParams(layoutParams);


    }

    /**
     * Starts as NO_ANSWER for this index, joins the texts in selectedValue in its iteration order,
     * and then keeps only the first character. With one selection "B) 12" the graded string is
     * "B". With two selections, the first character of the first text is kept. That string is
     * compared with getCorrectAnswer using equals.
     */
    @Override
    public CurrentQuestion getSelectedQuestion() {

        CurrentQuestion currentQuestion=new CurrentQuestion(questionIndex, Common.ANSWER_TYPE.NO_ANSWER);
        StringBuilder anstrStringBuilder=new StringBuilder();
        StringBuilder multiOptions=new StringBuilder();

//for multi options

      if(Common.selectedValue.size()>1){


             Object[] selected = Common.selectedValue.toArray();
             for (int i = 0; i < selected.length; i++) {

                 if(i<selected.length-1) {
                     anstrStringBuilder.append(selected[i]);
                     // multiOptions collects a letter plus comma for each element except the last,
                     // always taking the joined text's first character; the grading below does not
                     // read it.
                     multiOptions.append(anstrStringBuilder.toString().charAt(0)+",");
                 }
                 else{
                     anstrStringBuilder.append(selected[i]);

                 }


             }


             anstrStringBuilder=new StringBuilder(anstrStringBuilder.toString().charAt(0)+"");
         }
          else if(Common.selectedValue.size()==1) //if one option
             {
             Object[] selected = Common.selectedValue.toArray();
             for (int i = 0; i < selected.length; i++) {

                     anstrStringBuilder.append(selected[i]);


             }

             anstrStringBuilder=new StringBuilder(anstrStringBuilder.toString().charAt(0)+"");

      }
      else //NO ANSWER
        {
          // A null builder counts as empty for TextUtils.isEmpty, so no selection ends as
          // NO_ANSWER.
          anstrStringBuilder=null;
      }

                if(question!=null) {

                    if (!TextUtils.isEmpty(anstrStringBuilder)) {

                        String str, strq;

                        str=anstrStringBuilder.toString();

                        strq=question.getCorrectAnswer();

                        Log.d("Q",str);

                        if (str.equals(strq)) {
                            currentQuestion.setType(Common.ANSWER_TYPE.RIGHT_ANSWER);

                        } else
                        {
                            currentQuestion.setType(Common.ANSWER_TYPE.WRONG_ANSWER);

                        }
                    } else {
                        currentQuestion.setType(Common.ANSWER_TYPE.NO_ANSWER);

                    }
                }

     else {
                    // Without a question the result stays NO_ANSWER and the user is asked to
                    // retry.
                    Toast.makeText(getActivity(), "Try Again", Toast.LENGTH_LONG).show();
                    currentQuestion.setType(Common.ANSWER_TYPE.NO_ANSWER);
                }


        // Clearing here means the next question's grading starts from an empty selection;
        // selectedv is not cleared.
        Common.selectedValue.clear();
         return currentQuestion;
    }

    /**
     * Splits the correct answer on commas, so "A,C" marks both A and C in bold white text on
     * correctBackground with a green row. Parts are not trimmed, so " C" or any letter other than
     * A to D matches nothing. correct_answer keeps the last letter matched.
     */
    @Override
    public void showCorrectedAnswer() {

        //for multi options
        String[] correctAnswer = question.getCorrectAnswer().split(",");
        for (String c : correctAnswer) {

            //multi options answer

              if(c.equals("A")){
                  radioA.setTypeface(null, Typeface.BOLD);
                  radioA.setTextColor(white);
                radioA.setBackground(correctBackground);
                  radioA.setTextColor(white);
                correct_answer="A";
                re_a.setBackgroundColor(Color.GREEN);


            }
            else if (c.equals("B")) {
                radioB.setTypeface(null, Typeface.BOLD);
                  radioB.setBackground(correctBackground);
                correct_answer="B";
                  radioB.setTextColor(white);
                re_b.setBackgroundColor(Color.GREEN);

            }
            else if (c.equals("C")) {
                radioC.setTypeface(null, Typeface.BOLD);
                  radioC.setBackground(correctBackground);
                correct_answer="C";
                  radioC.setTextColor(white);
                  re_c.setBackgroundColor(Color.GREEN);

            }
            else if (c.equals("D")) {
                radioD.setTypeface(null, Typeface.BOLD);
                  radioD.setBackground(correctBackground);
                correct_answer="D";
                  re_d.setBackgroundColor(Color.GREEN);
                radioD.setTextColor(white);

            }

    }


    }

    /**
     * Disables the option buttons. A checked option keeps its checked style. An unchecked one gets
     * blur unless it matches correct_answer, in which case it gets correctBackground. With "A,C"
     * only C can be restored this way, so an unchecked A is blurred.
     */
    @Override
    public void disableAnswer() {

        radioA.setEnabled(false);
        radioB.setEnabled(false);
        radioC.setEnabled(false);
        radioD.setEnabled(false);

        if(!radioA.isChecked()){
            radioA.setBackground(blur);
            // The == check matches because correct_answer is only ever assigned these same string
            // literals, which Java interns.
            if(correct_answer=="A")
            {
                radioA.setBackground(correctBackground);

            }
        }
        if(!radioB.isChecked()){
            radioB.setBackground(blur);
            if(correct_answer=="B")
            {
                radioB.setBackground(correctBackground);

            }
        }

        if(!radioC.isChecked()){
            radioC.setBackground(blur);
            if(correct_answer=="C")
            {
                radioC.setBackground(correctBackground);

            }
        }
        if(!radioD.isChecked()){
            radioD.setBackground(blur);
            if (correct_answer=="D")
            {
                radioD.setBackground(correctBackground);

            }
        }



         // Disabled rows do not fire their click listeners, so tapping a row cannot check an
         // option after answers are disabled.
         re_a.setEnabled(false);
         re_b.setEnabled(false);
         re_c.setEnabled(false);
         re_d.setEnabled(false);

    }

    /**
     * Unchecking runs before the colour reset. Each checked button's listener then removes its
     * text from selectedValue and sets blue text, which the black colour below overrides. Row
     * background colours and correct_answer are left as they are.
     */
    @Override
    public void resetQuestion() {
        radioA.setEnabled(true);
        radioB.setEnabled(true);
        radioC.setEnabled(true);
        radioD.setEnabled(true);

        //reset all viwe
        radioA.setChecked(false);
        radioB.setChecked(false);
        radioC.setChecked(false);
        radioD.setChecked(false);


        radioA.setTypeface(null, Typeface.NORMAL);
        radioA.setTextColor(Color.BLACK);

        radioB.setTypeface(null, Typeface.NORMAL);
        radioB.setTextColor(Color.BLACK);

        radioC.setTypeface(null, Typeface.NORMAL);
        radioC.setTextColor(Color.BLACK);

        radioD.setTypeface(null, Typeface.NORMAL);
        radioD.setTextColor(Color.BLACK);

        radioA.setBackground(plainBackground);
        radioB.setBackground(plainBackground);
        radioC.setBackground(plainBackground);
        radioD.setBackground(plainBackground);

        re_a.setEnabled(true);
        re_b.setEnabled(true);
        re_c.setEnabled(true);
        re_d.setEnabled(true);
    }

    private void getImagefromAsssset(String filename, ImageView imageView) {
        if (filename != null) {
            try {

                // The asset path is the text after the first "//", for example "assets//q1.png"
                // gives "q1.png". A name without "//" has no second element, so res[1] throws
                // ArrayIndexOutOfBoundsException, which the IOException handler does not catch.
                String[] res = filename.split("//");
                String result = res[1];


                InputStream inputStream = getActivity().getAssets().open(result);

                // createFromStream decodes the stream into a drawable. An IOException skips the
                // rest, leaving the image empty and the progress bar shown.
                Drawable drawable = Drawable.createFromStream(inputStream, null);

                imageView.setImageDrawable(drawable);
                inputStream.close();
                progressBar.setVisibility(View.GONE);


            } catch (IOException E) {


            }
        }
    }


}
