/*
 * Reserves dividerHeight px below every row through getItemOffsets, then fills exactly that band
 * in onDraw for each attached child. The paint is an anti-aliased fill in the given colour, set up
 * once in the constructor. Each band spans the list's width inside its left and right padding.
 */
package com.selrolor.tflower.app.employeemanage.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a line of dividerHeight px in dividerColor below each row of a vertical RecyclerView and
 * reserves that space. The one caller passes LinearLayoutManager.VERTICAL as the orientation.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    private int mDividerHeight;

    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // The last row gets the bottom space too, so the list ends with one divider-high band.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The reserved band starts after the child's bottom margin. For example, a child
            // ending at 200 with margin 4 and a height of 2 gets a rect from 204 to 206.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                    top + mDividerHeight, mPaint);
        }
    }
}
