/*
 * Looks up the header and content by id after inflation, and on each layout records the header's
 * natural height while it is not stretched. Touch handling at scroll top stretches the header by
 * half the finger travel and snaps it back on release. Scroll changes drive a half-speed parallax
 * on the header and an alpha callback. The touch and layout paths share mOriginalHeaderHeight,
 * mHeaderHeight and mLastY. Stretching stays off until a layout has measured the header.
 */
package com.selrolor.tflower.app.home.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.selrolor.tflower.app.home.R;

/**
 * 商品详情的滚动布局：头部(rl_top)在顶部下拉时被拉伸，上滑时被内容(ll_content)盖住；
 * 滚动时按滚动距离与头部高度的比例回调 0-255 的透明度。
 */
public class PullPushLayout extends ScrollView {

    /**
     * Both views are null when the layout lacks their ids. A missing header turns off stretching
     * and parallax, and a missing content view turns off the alpha callback.
     */
    private View mHeader;
    private View mContent;
    /**
     * The header's natural height stays 0 until onLayout sees the header unstretched, and
     * onTouchEvent does no stretching while it is 0.
     */
    private int mOriginalHeaderHeight;
    /**
     * Equals the natural height except while a pull has stretched the header.
     */
    private int mHeaderHeight;
    /**
     * -1 means no previous touch position. It is set on DOWN and cleared on UP or CANCEL.
     */
    private float mLastY = -1;
    private OnTouchEventMoveListenre onTouchEventMoveListenre;

    public PullPushLayout(Context context) {
        super(context);
    }

    public PullPushLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullPushLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTouchEventMoveListenre(OnTouchEventMoveListenre onTouchEventMoveListenre) {
        this.onTouchEventMoveListenre = onTouchEventMoveListenre;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mHeader = findViewById(R.id.rl_top);
        mContent = findViewById(R.id.ll_content);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // the header's own height, taken while it is not stretched
        if (mHeader != null && mHeader.getLayoutParams().height < 0) {
            // A negative params height means WRAP_CONTENT or MATCH_PARENT. setHeaderHeight sets a
            // fixed pixel height while stretched, so the natural height is re-read only once the
            // header is back at its own size.
            mOriginalHeaderHeight = mHeader.getHeight();
            mHeaderHeight = mOriginalHeaderHeight;
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mHeader != null) {
            // the header moves at half speed, so the content slides over it
            mHeader.setTranslationY(Math.max(0, t) / 2);
        }
        // 0 at the top, 255 once the content's top edge reaches the top of the screen
        if (onTouchEventMoveListenre != null && mContent != null && mContent.getTop() > 0) {
            // t is clamped at 0, divided by the content's top and capped at 1. For example, t =
            // 150 with the content top at 300 gives 0.5 * 255 = 127.
            int alpha = (int) (Math.min(1f, Math.max(0, t) / (float) mContent.getTop()) * 255);
            onTouchEventMoveListenre.onSlide(alpha);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Until the header is found and measured, the view behaves as a plain ScrollView.
        if (mHeader == null || mOriginalHeaderHeight <= 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE that arrives with no recorded DOWN starts tracking here, which gives dy =
                // 0 for this event.
                if (mLastY < 0) {
                    mLastY = ev.getY();
                }
                float dy = ev.getY() - mLastY;
                mLastY = ev.getY();
                // at the top, pulling down (or pushing a stretched header back) changes the header
                if (getScrollY() == 0 && (dy > 0 || mHeaderHeight > mOriginalHeaderHeight)) {
                    // Half of the finger travel is added, never dropping below the natural height.
                    // For example, starting from 400 px a 60 px pull gives 430, and a later 100 px
                    // push gives max(400, 380) = 400.
                    setHeaderHeight(Math.max(mOriginalHeaderHeight, (int) (mHeaderHeight + dy / 2)));
                    if (onTouchEventMoveListenre != null) {
                        // The direction is reported by the sign of dy, and the heights passed are
                        // those after the change.
                        if (dy > 0) {
                            onTouchEventMoveListenre.onSlideDwon(mOriginalHeaderHeight, mHeaderHeight);
                        } else {
                            onTouchEventMoveListenre.onSlideUp(mOriginalHeaderHeight, mHeaderHeight);
                        }
                    }
                    // Consuming the event keeps ScrollView from scrolling while the header is
                    // being resized.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mLastY = -1;
                // A stretched header snaps back to its natural height at once, with no animation,
                // and the listener hears this as an upward slide.
                if (mHeaderHeight > mOriginalHeaderHeight) {
                    setHeaderHeight(mOriginalHeaderHeight);
                    if (onTouchEventMoveListenre != null) {
                        onTouchEventMoveListenre.onSlideUp(mOriginalHeaderHeight, mHeaderHeight);
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 改变头部高度，头部的第一个子view(图片)随之放大
     */
    private void setHeaderHeight(int height) {
        mHeaderHeight = height;
        ViewGroup.LayoutParams params = mHeader.getLayoutParams();
        // At the natural height the params go back to WRAP_CONTENT, which lets onLayout measure
        // the header again.
        params.height = height == mOriginalHeaderHeight ? ViewGroup.LayoutParams.WRAP_CONTENT : height;
        mHeader.setLayoutParams(params);
        if (mHeader instanceof ViewGroup && ((ViewGroup) mHeader).getChildCount() > 0) {
            View image = ((ViewGroup) mHeader).getChildAt(0);
            // The scale is the ratio of new to natural height, for example 480 / 400 = 1.2. Pivot
            // Y 0 keeps the image's top edge fixed, so the image grows downward.
            float scale = (float) height / mOriginalHeaderHeight;
            image.setPivotY(0);
            image.setScaleX(scale);
            image.setScaleY(scale);
        }
    }

    /**
     * onSlideUp and onSlideDwon receive the natural and current header heights after a
     * touch-driven change. onSlide receives the 0-255 alpha from scrolling.
     */
    public interface OnTouchEventMoveListenre {
        void onSlideUp(int mOriginalHeaderHeight, int mHeaderHeight);

        void onSlideDwon(int mOriginalHeaderHeight, int mHeaderHeight);

        void onSlide(int alpha);
    }
}
