/*
 * A GridView that filters touches so that a release only reaches the grid when it lands on the
 * same item where the finger went down. dispatchTouchEvent records the item position on
 * ACTION_DOWN in mPosition and checks it again on release.
 */
package com.selrolor.selectimage.libray.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

public class OVGridView extends GridView {
    /**
     * Item position under the last ACTION_DOWN; pointToPosition gives -1 when that touch hit no
     * item.
     */
    private int mPosition;

    public OVGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OVGridView(Context context) {
        super(context);
    }

    public OVGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean dispatch=true;
        int actionPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
        switch (ev.getActionMasked() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                mPosition = actionPosition;
                dispatch=super.dispatchTouchEvent(ev);
                break;
            case MotionEvent.ACTION_MOVE: {
                // moves are swallowed and never reach the grid
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // a release over a different item than the one pressed is dropped
                if (actionPosition != mPosition) {
                    // Clears the press highlight and redraws the view. dispatch is still true
                    // here, so the event counts as consumed but the grid never sees it. For
                    // example, pressing item 2 and releasing on item 5 gives no click.
                    setPressed(false);
                    invalidate();
                    return dispatch;
                }
                dispatch=super.dispatchTouchEvent(ev);
                break;
            }
            default:
                dispatch=super.dispatchTouchEvent(ev);
                break;
        }
        return dispatch;
    }
}
