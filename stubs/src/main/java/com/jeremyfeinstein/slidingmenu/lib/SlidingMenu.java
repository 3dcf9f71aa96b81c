/*
 * Stand-in for the SlidingMenu library's SlidingMenu (com.jeremyfeinstein.slidingmenu.lib),
 * written from the app's callers: holds the menu view that lies behind an activity's content.
 * The touch mode says whether a swipe from the left edge may drag it open (MARGIN) or not (NONE);
 * the app never turns the swipe on, so the mode is not kept and the menu is never shown. The
 * content view is left as it is.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_NONE = 2;

    private View mMenu;

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setTouchModeAbove(int touchMode) {
    }

    public void setMenu(View menu) {
        if (mMenu != null) {
            removeView(mMenu);
        }
        mMenu = menu;
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        addView(menu, new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
    }
}
