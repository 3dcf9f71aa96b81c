/*
 * Swipe-to-refresh layout that stops taking over a gesture for refresh once the finger moves
 * sideways past the touch slop, or past a set raw screen Y. It records the raw down point on
 * ACTION_DOWN and checks each ACTION_MOVE against it. This lets horizontal scrollers inside it
 * keep their drags.
 */
package com.selrolor.tflower.app.main.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class FixHorizontalSwipeRefreshLayout extends SwipeRefreshLayout {
    private int mTouchSlop;//最小有效滚动距离
    private int downX;//用户按下时的x坐标
    private int downY;//用户按下时的y坐标
    /**
     * Raw screen Y limit; a value of 0 or less turns this check off.
     */
    private int maxYDistance;

    public FixHorizontalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public FixHorizontalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMaxYDistance(int maxYDistance) {
        this.maxYDistance = maxYDistance;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        int action = e.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.downX = (int) e.getRawX();
                this.downY = (int) e.getRawY();
                break;

            case MotionEvent.ACTION_MOVE: {
                int moveX = (int) e.getRawX();
                int moveY = (int) e.getRawY();
                // Example: with a slop of 16, a move from x 100 to x 120 is 20 past the down
                // point. The layout then declines interception whatever the vertical movement.
                if(Math.abs(moveX - downX) > mTouchSlop || (maxYDistance > 0 && moveY > maxYDistance)){
                    return false;
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
