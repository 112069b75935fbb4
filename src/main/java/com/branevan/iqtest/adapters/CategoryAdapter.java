/*
 * Lists question rows, each showing its text and a "Question. <id>" label, with a button that
 * opens a dialog revealing that row's answer. setfilter swaps in a new row list and asks for a
 * full rebind, and onBindViewHolder and the click handler both read whichever list is current.
 * Each position has its own view type, so a holder stays tied to one position.
 */
package com.branevan.iqtest.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branevan.iqtest.R;
import com.branevan.iqtest.models.Category;
import com.branevan.iqtest.utils.Common;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {
        private Context context;
        private List<Category> rows;

        public CategoryAdapter(Context context, List<Category> category) {
            this.context = context;
            this.rows = category;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            // Using the position as the view type keeps holders from being reused between
            // positions, so the position captured by the click listener stays tied to that
            // holder's row until it is rebound.
            return position;
        }

        @NonNull
        @Override
        public CategoryAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.custom_category, parent, false);
            return new CategoryAdapter.MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull final CategoryAdapter.MyViewHolder holder, final int position) {

            String question= rows.get(position).getQuestion();
            // The label uses the category's id, not its list position; for example, id 7 at
            // position 0 shows "Question. 7".
            int Q_no= rows.get(position).getId();

            holder.name.setText(question);
            holder.q_no.setText("Question. "+Q_no);
            holder.answer_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs on every answer tap, before the dialog is built.
                    Common.mControllerADD();
                    // rows is read when the button is tapped, not at bind time, so after setfilter
                    // the dialog shows the answer at that position in the current list. Because
                    // setCancelable(false) is set, the only way to close the dialog is the "Got
                    // It" button, whose callback dismisses it.
                    new MaterialStyledDialog.Builder(context)
                            .setTitle("Answer. "+ rows.get(position).getId() )
                            .setDescription(rows.get(position).getAnswer())
                            .setStyle(Style.HEADER_WITH_TITLE)
                            .setCancelable(false)
                            .setHeaderColor(R.color.green)
                            .setScrollable(true)
                            .withDialogAnimation(true)
                            .setNegativeText("Got It")
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        public void setfilter(List<Category> filter_rows)
        {
            // A new list is built from filter_rows, so later changes to the caller's list do not
            // reach the adapter; an empty filter leaves zero rows and an empty view.
            rows = new ArrayList<>();
            rows.addAll(filter_rows);
            notifyDataSetChanged();
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {

            TextView name;
            TextView q_no;
            ImageView lv_img;
            ImageView imageView;
            Button answer_btn;

            public MyViewHolder(@NonNull View itemView) {
                super(itemView);
                q_no= itemView.findViewById(R.id.q_no);
                answer_btn= itemView.findViewById(R.id.answer_btn);
                // The question text is shown in the row_id view, held as name.
                name = itemView.findViewById(R.id.row_id);
            }
        }

}
