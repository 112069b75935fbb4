/*
 * Shows a results grid of numbered question buttons, colored by whether each answer was right or
 * wrong, and opens a review dialog when a button is tapped. Binding stores a status string on the
 * holder, and the click handler reads that string to pick the dialog's title and header color. The
 * dialog looks up the full Question in Common.questionList by the row's question index and checks
 * the user's choice from Common.selectedv. It loads the question image from assets when offline,
 * or through Picasso when online.
 */
package com.branevan.iqtest.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branevan.iqtest.R;
import com.branevan.iqtest.models.CurrentQuestion;
import com.branevan.iqtest.models.Question;
import com.branevan.iqtest.utils.Common;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ResutGridAdapter extends RecyclerView.Adapter<ResutGridAdapter.MyViewHolder>{

    private Context context;
    private List<CurrentQuestion> currentQuestions;


    public ResutGridAdapter(Context context, List<CurrentQuestion> currentQuestions) {
        this.context = context;
        this.currentQuestions = currentQuestions;

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView= LayoutInflater.from(context).inflate(R.layout.lay,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Buttons are labeled 1-based from the question index: index 0 shows "1" and index 9 shows
        // "10".
        holder.btn_question.setText(new StringBuilder("")
        .append(currentQuestions.get(position).getQuestionIndex()+1));

        // status must be set to one of these exact strings, because setAnswer matches them to
        // choose the dialog. Any type other than right or wrong counts as "Not Attempted", and
        // that branch sets no background color.
        if(currentQuestions.get(position).getType() == Common.ANSWER_TYPE.RIGHT_ANSWER) {
            holder.btn_question.setBackgroundColor(Color.parseColor("#8BC34A"));
            holder.status= "Right";
        }
        else if (currentQuestions.get(position).getType() == Common.ANSWER_TYPE.WRONG_ANSWER) {
            holder.btn_question.setBackgroundColor(Color.parseColor("#EE1E0B"));
            holder.status= "Wrong";
        }
        else {
            holder.status= "Not Attempted";
        }
    }

    @Override
    public int getItemCount() {
        return currentQuestions.size();
    }


    public class MyViewHolder extends  RecyclerView.ViewHolder {
        private Button btn_question;
        private String status;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_question =itemView.findViewById(R.id.btn_question);

            // The listener is attached once per holder and calls getAdapterPosition() only when
            // tapped, so it follows whichever row the holder is bound to at that moment.
            btn_question.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   setAnswer();
                   // setAnswer builds and shows the dialog before Common.mControllerADD() runs.
                   Common.mControllerADD();
                }
            });
        }

        private void setAnswer() {

            // Inflated with a null parent because the view becomes the dialog's custom view, not
            // part of the grid.
            View layout_answer = LayoutInflater.from(context).inflate(R.layout.answerdialog,null);
            MaterialStyledDialog.Builder builder = new MaterialStyledDialog.Builder(context);

            TextView tx_question_text = layout_answer.findViewById(R.id.tx_Question);
            TextView tx_explain =layout_answer.findViewById(R.id.tx_explain);
            ImageView Q_image= layout_answer.findViewById(R.id.q_img);
            final ProgressBar pro_bar= layout_answer.findViewById(R.id.progress_circular);
            Button explain_btn = layout_answer.findViewById(R.id.ok_btn);
            final FrameLayout frame= layout_answer.findViewById(R.id.layout_image);
            RadioButton radio_a , radio_b , radio_c , radio_d ;

            radio_a =layout_answer.findViewById(R.id.radio_a );
            radio_b =layout_answer.findViewById(R.id.radio_b );
            radio_c =layout_answer.findViewById(R.id.radio_c );
            radio_d =layout_answer.findViewById(R.id.radio_d );


            // The radios are disabled so the review cannot be changed; setChecked below can still
            // mark the user's choice.
            radio_a.setEnabled(false);
            radio_b.setEnabled(false);
            radio_c.setEnabled(false);
            radio_d.setEnabled(false);


            // getAdapterPosition() maps the tapped holder to its CurrentQuestion, and that
            // object's question index selects the Question in Common.questionList.
            final Question question = Common.questionList.
                    get(currentQuestions.get(getAdapterPosition()).getQuestionIndex());



            final String explain = question.getAnswer();
            final String txquestion = question.getQuestionText();

            final String correct = question.getCorrectAnswer();

            final String A_ans = question.getAnswerA();
            final String B_ans = question.getAnswerB();
            final String C_ans = question.getAnswerC();
            final String D_ans = question.getAnswerD();


            // With no explanation text the button is hidden; otherwise tapping it reveals
            // tx_explain filled with the answer text.
            if(explain== null)
                explain_btn.setVisibility(View.GONE);
            else {
                explain_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tx_explain.setVisibility(View.VISIBLE);
                        tx_explain.setText(explain);
                    }
                });
            }

            //Check User Selected Answer

            if(Common.selectedv.size() > 0){
                // Only the entry whose key equals the question's id is used. Its stored string is
                // compared with the option texts in the order A, B, C, D. If two options have the
                // same text, the earlier one is checked. A string that matches no option leaves
                // every radio unchecked.
                for (Integer key : Common.selectedv.keySet())
                {
                    int keyValue = key;
                    System.out.println(keyValue);
                    if(keyValue != question.getId())
                        continue;
                    else
                    {
                        if(Common.selectedv.get(keyValue).equals(A_ans))
                            radio_a.setChecked(true);
                        else if(Common.selectedv.get(keyValue).equals(B_ans))
                            radio_b.setChecked(true);
                        else if(Common.selectedv.get(keyValue).equals(C_ans))
                            radio_c.setChecked(true);
                        else if(Common.selectedv.get(keyValue).equals(D_ans))
                            radio_d.setChecked(true);
                    }


                }

            }
            tx_question_text.setText(txquestion);

            radio_a.setText(A_ans);
            radio_b.setText(B_ans);
            radio_c.setText(C_ans);
            radio_d.setText(D_ans);


            // The three branches differ mainly in header color (green, red, blue) and title. A
            // status other than these three shows no dialog. Each dialog is non-cancelable and
            // closes only through its "Back" button.
            if (status .equals("Right") )
            {
                builder.setTitle(status)
                        .withDialogAnimation(true)
                        .setStyle(Style.HEADER_WITH_TITLE)
                        .setCustomView(layout_answer)
                        .setDescription("The Correct Answer Was "+ correct)
                        .setCancelable(false)
                        .setNegativeText("Back")
                        .setHeaderColor(R.color.green)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });

                builder.show();
            }
            else if (status.equals("Wrong"))
            {
                builder.setTitle(status)
                        .withDialogAnimation(true)
                        .setStyle(Style.HEADER_WITH_TITLE)
                        .setCustomView(layout_answer)
                        .setDescription("The Correct Answer Was  "+ correct)
                        .setCancelable(false)
                        .setNegativeText("Back")
                        .setHeaderColor(R.color.red)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });


                builder.show();
            }
            else if (status.equals("Not Attempted"))
            {
                builder.setTitle(status)
                        .setStyle(Style.HEADER_WITH_TITLE)
                        .withDialogAnimation(true)
                        .setCustomView(layout_answer)
                        .setDescription("The Correct Answer Was  "+ correct)
                        .setCancelable(false)
                        .setNegativeText("Back")
                        .setHeaderColor(R.color.blue)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        });


                builder.show();
            }

            // The image is loaded after show(); the custom view is already inside the dialog, so
            // setting the image updates the visible dialog.
            if(!(Common.is_mode_online))
            {
                // Offline, the image is read synchronously from assets, so the spinner is hidden
                // right away. A question without an image hides the whole image frame.
                if(question.isImageQuestion())
                {
                    String image = question.getQuestionImage();
                    getImagefromAsssset(image,Q_image);
                    pro_bar.setVisibility(View.GONE);
                }
                else
                    frame.setVisibility(View.GONE);
            }
            else
            {
                if(question.isImageQuestion())
                {
                    if(question.getQuestionImage() != null)
                    {
                        // Online, Picasso loads the image asynchronously. The spinner is hidden on
                        // both success and error, and on error a toast shows the exception
                        // message. A null image path, or a question without an image, hides the
                        // frame instead.
                        Picasso.get()
                                .load(question.getQuestionImage())
                                .into(Q_image, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                        pro_bar.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                        pro_bar.setVisibility(View.GONE);
                                        Toast.makeText(context, ""+e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });

                    }
                    else
                        frame.setVisibility(View.GONE);
                }
                else
                    frame.setVisibility(View.GONE);
            }
        }

        private void getImagefromAsssset(String imagePath, ImageView q_image) {
            // A null path leaves the ImageView unchanged.
            if (imagePath != null)
            {
                try {
                    // The second piece of a split on "//" is used as the asset path. For example,
                    // "x//pics/q1.png" splits into ["x", "pics/q1.png"] and opens "pics/q1.png",
                    // while "a//b//c" opens only "b".
                    String[] str1 = imagePath.split("//");
                    InputStream inputStream = context.getAssets().open(str1[1]);
                    Drawable drawable= Drawable.createFromStream(inputStream,null);
                    q_image.setImageDrawable(drawable);
                    // The stream is closed only after the drawable has been decoded from it.
                    inputStream.close();

                } catch (IOException e) {

                }

            }
        }
    }
}
