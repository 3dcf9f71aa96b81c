/*
 * Image view the user can drag around the screen, with a short press reported as a click. Each
 * ACTION_MOVE shifts the view by the raw finger movement since the last event. The shift is
 * clamped so the view's edges stay within screenWidth and screenHeight, which stay 0 until set.
 * ACTION_DOWN stores the press time, and ACTION_UP treats a press shorter than MAX_ON_CLICK_TIME
 * milliseconds as a click.
 */
package com.selrolor.tflower.app.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class MoveImageView extends ImageView{
    private int screenWidth;
    private int screenHeight;
    private OnClickListener onClickListener;
    private long lastTimes;
    private static final int MAX_ON_CLICK_TIME = 200;

    public MoveImageView(Context context) {
        super(context);
    }
    public MoveImageView(Context context, AttributeSet attrs){
        super(context, attrs);
    }
    public MoveImageView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }
    /**
     * Overloads View's setOnClickListener with this class's own listener type. This listener is
     * called from onTouchEvent on a short press.
     */
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }
    public void setScreenWidth(int screenWidth) {
        this.screenWidth = screenWidth;
    }

    public void setScreenHeight(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * Raw coordinates of the previous event, used to turn each move into a relative offset.
     */
    float lastX, lastY;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getRawX();
        int y = (int) event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                lastTimes = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                int offsetX = (int) (x - lastX);
                int offsetY = (int) (y - lastY);
                // Example: with the right edge at 1000, screenWidth 1080 and offsetX 120, the view
                // would pass the edge, so offsetX becomes 80.
                if(offsetX > 0 && getRight() + offsetX > screenWidth){
                    offsetX = screenWidth - getRight();
                }else if(offsetX < 0 && getLeft() + offsetX < 0){
                    offsetX = -getLeft();
                }
                if(offsetY > 0 && getBottom() + offsetY > screenHeight){
                    offsetY = screenHeight - getBottom();
                }else if(offsetY < 0 && getTop() + offsetY < 0){
                    offsetY = -getTop();
                }
                this.offsetLeftAndRight(offsetX);
                this.offsetTopAndBottom(offsetY);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // a short press counts as a click
                lastTimes = System.currentTimeMillis() - lastTimes;
                if(lastTimes < MAX_ON_CLICK_TIME){
                    if(onClickListener != null){
                        onClickListener.onClick(this);
                    }
                }
                return super.onTouchEvent(event);
            default:
                break;
        }



        // Returning true for down and move events keeps the rest of the gesture coming to this
        // view.
        return true;
    }

    public interface OnClickListener{
        void onClick(View view);
    }
}
