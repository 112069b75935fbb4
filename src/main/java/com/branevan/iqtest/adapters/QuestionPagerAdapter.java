/*
 * Feeds a pager with prebuilt QuestionFragment instances from the given list: one page per entry,
 * in list order.
 */
package com.branevan.iqtest.adapters;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.branevan.iqtest.QuestionFragment;

import java.util.List;

public class QuestionPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    private List<QuestionFragment> rows;
    public QuestionPagerAdapter(FragmentManager fm, Context context, List<QuestionFragment> rows) {
        super(fm);
        this.context = context;
        this.rows = rows;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored fragment rather than creating one, so each page is the same instance
        // the caller put in the list.
        return rows.get(position);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are 1-based: position 0 is titled "1" and position 4 is titled "5".
        return new StringBuilder("").append(position+1).toString();
    }
}
