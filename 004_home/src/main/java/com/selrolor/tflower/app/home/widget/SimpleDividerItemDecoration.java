/*
 * Reserves 1 px below every row and fills it with the home_spit_line colour, which the constructor
 * reads once. onDraw walks only the currently attached children and skips the last one. So the
 * final visible row has no line, although its space is still reserved.
 */
package com.selrolor.tflower.app.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selrolor.tflower.app.home.R;

/**
 * 商品列表分割线：每两行之间画一条 1px 的横线
 */
public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    /**
     * The same value sizes both the reserved space and the drawn rect, so changing it keeps the
     * two aligned.
     */
    private int mDividerHeight = 1;

    public SimpleDividerItemDecoration(Context context) {
        mPaint = new Paint();
        mPaint.setColor(context.getResources().getColor(R.color.home_spit_line));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // Stopping at childCount - 1 skips the last attached child; with 5 visible rows, 4 lines
        // are drawn.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            int top = child.getBottom();
            c.drawRect(left, top, right, top + mDividerHeight, mPaint);
        }
    }
}
