/*
 * A ViewPager that can be limited to swiping one way, or not at all. Each touch event is checked
 * by isSwipeAllowed before the normal paging code sees it, and setAllowedSwipeDirection may change
 * the rule at any time. The X of the last press is kept between calls so that a later move can be
 * judged by the sign of its offset.
 */
package com.branevan.iqtest.activities;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.branevan.iqtest.utils.Common;

public class CustomViewPager extends ViewPager {
    /**
     * X of the last ACTION_DOWN, recorded only in the left and right modes; it means nothing until
     * a gesture has begun.
     */
    private float initialXValue;
    private Common.SwipeDirection direction = Common.SwipeDirection.all;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Short-circuit: when the swipe is refused the paging code never sees the event, so the
        // page does not move.
        return isSwipeAllowed(event) && super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return isSwipeAllowed(event) && super.onInterceptTouchEvent(event);
    }

    private boolean isSwipeAllowed(MotionEvent event) {
        if (direction == Common.SwipeDirection.all) return true;
        if (direction == Common.SwipeDirection.none) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            initialXValue = event.getX();
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Example: a press at x=200 then a move to x=260 gives diffX=60, a move to the right,
            // which a left-only pager refuses.
            float diffX = event.getX() - initialXValue;
            // a swipe left moves the finger to the left, a swipe right to the right
            if (diffX > 0 && direction == Common.SwipeDirection.left) return false;
            if (diffX < 0 && direction == Common.SwipeDirection.right) return false;
        }
        return true;
    }

    public void setAllowedSwipeDirection(Common.SwipeDirection direction) {
        this.direction = direction;
    }
}
