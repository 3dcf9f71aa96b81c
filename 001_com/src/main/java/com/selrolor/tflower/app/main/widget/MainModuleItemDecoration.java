/*
 * Spaces a grid. Items whose position is a multiple of colSpan get a left gap, and items past the
 * first colSpan positions get a top gap, both mSpace pixels wide.
 */
package com.selrolor.tflower.app.main.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MainModuleItemDecoration extends RecyclerView.ItemDecoration {

   int mSpace;
    int colSpan = 4;
    public MainModuleItemDecoration(int space) {
        this.mSpace = space;
    }
    public MainModuleItemDecoration(int space, int colSpan){
        this.mSpace = space;
        this.colSpan = colSpan;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        int pos = parent.getChildAdapterPosition(view);
        outRect.bottom = 0;
        // With colSpan 4, positions 0, 4 and 8 start rows and get the left gap.
        if(pos % colSpan == 0){
            outRect.left = mSpace;
        }else{
            outRect.left = 0;
        }
        // Positions 0 to 3 form the first row, so they get no top gap.
        if (pos < colSpan) {
            outRect.top = 0;
        } else {
            outRect.top = mSpace;
        }
    }
}
