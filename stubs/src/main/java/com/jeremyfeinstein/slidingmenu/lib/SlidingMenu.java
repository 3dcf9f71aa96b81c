/*
 * Stand-in for the SlidingMenu library's SlidingMenu (com.jeremyfeinstein.slidingmenu.lib),
 * written from the app's callers: holds the menu view that lies behind an activity's content and
 * the touch mode that says where a swipe from the left may drag it open (MARGIN: from the left
 * edge, FULLSCREEN: anywhere, NONE: never). When open, the menu is laid over the content from the
 * left; a tap outside it or the back key closes it. The content view itself is left as it is.
 */
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {

    public static final int TOUCHMODE_MARGIN = 0;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int TOUCHMODE_NONE = 2;

    private int mTouchModeAbove = TOUCHMODE_MARGIN;
    private View mMenu;
    private float mDownX = -1;

    public SlidingMenu(Context context) {
        super(context);
        // dimmed backdrop over the content while the menu is open; a tap on it closes the menu
        setBackgroundColor(0x66000000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showContent();
            }
        });
    }

    public void setTouchModeAbove(int touchMode) {
        this.mTouchModeAbove = touchMode;
    }

    public void setMenu(View menu) {
        if (mMenu != null) {
            removeView(mMenu);
        }
        mMenu = menu;
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);
        addView(menu, new LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT));
        menu.setClickable(true);
    }

    public boolean isMenuShowing() {
        return getParent() != null;
    }

    public void showMenu() {
        if (mMenu != null && !isMenuShowing()) {
            ((Activity) getContext()).addContentView(this, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void showContent() {
        if (isMenuShowing()) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }

    /**
     * Watches a touch on the content: a swipe to the right that starts where the touch mode
     * allows opens the menu. Returns true when the touch opened it.
     */
    public boolean onContentTouch(MotionEvent ev) {
        if (mTouchModeAbove == TOUCHMODE_NONE || mMenu == null || isMenuShowing()) {
            return false;
        }
        float slop = 48 * getResources().getDisplayMetrics().density;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mTouchModeAbove == TOUCHMODE_FULLSCREEN || ev.getX() < slop ? ev.getX() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownX >= 0 && ev.getX() - mDownX > slop) {
                    mDownX = -1;
                    showMenu();
                    return true;
                }
                break;
            default:
                mDownX = -1;
                break;
        }
        return false;
    }
}
