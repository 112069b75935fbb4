/*
 * Shows a list of user rows in a RecyclerView. Each holder inflates one user_row and looks up its
 * three text views once, in its constructor; onBindViewHolder then fills them from the list entry
 * at that position.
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
import com.branevan.iqtest.models.user;

import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.MyViewHolder> {
    private Context context;
    /**
     * The caller's list is held by reference, so changes to it show only after the adapter is
     * notified.
     */
    private List<user> rows;

    public UserAdapter(Context context, List<user> rows) {
        this.context = context;
        this.rows = rows;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row's layout params apply.
        View itemView = LayoutInflater.from(context).inflate(R.layout.user_row, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        user row = rows.get(position);
        holder.name.setText(row.getName());
        // For example, a score of 120 is shown as "IQ 120".
        holder.score.setText("IQ " + row.getScore());
        holder.time.setText(row.getTime());
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, score, time;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.user_name);
            score = itemView.findViewById(R.id.user_score);
            time = itemView.findViewById(R.id.user_time);
        }
    }
}
