/*
 * Paints one grid cell per question on an answer sheet. Each cell's background drawable is chosen
 * from the CurrentQuestion's answer type: right, wrong, or any other type.
 */
package com.branevan.iqtest.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branevan.iqtest.R;
import com.branevan.iqtest.models.CurrentQuestion;
import com.branevan.iqtest.utils.Common;

import java.util.List;

public class AnswerSheetAdapter extends RecyclerView.Adapter<AnswerSheetAdapter.MyViewHolder> {
    private Context context;

    private List<CurrentQuestion> rows;

    public AnswerSheetAdapter(Context context, List<CurrentQuestion> rows) {
        this.context = context;
        this.rows = rows;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView creates a
        // separate holder for each position instead of reusing one holder across rows.
        return position;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView=  LayoutInflater.from(context).inflate(R.layout.layout_anwersheet_item,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Only RIGHT_ANSWER and WRONG_ANSWER get their own drawables; every other type falls
        // through to the grid_total_question background.
        if(rows.get(position).getType()== Common.ANSWER_TYPE.RIGHT_ANSWER)
        {
            holder.grid_view.setBackgroundResource(R.drawable.grid_right_question);
        }
        else if (rows.get(position).getType()== Common.ANSWER_TYPE.WRONG_ANSWER)
        {
            holder.grid_view.setBackgroundResource(R.drawable.grid_wrong_question);
        }
        else
        {
            holder.grid_view.setBackgroundResource(R.drawable.grid_total_question);
        }

    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class MyViewHolder extends  RecyclerView.ViewHolder{
        TextView grid_view;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder only looks up the cell view; the background is set again on every bind.
            grid_view =itemView.findViewById(R.id.v_question_item);
        }
    }


}
