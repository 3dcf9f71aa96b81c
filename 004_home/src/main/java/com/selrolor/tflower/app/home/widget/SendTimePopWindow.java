/*
 * Bottom popup that lets the user pick a send time from a wheel of SendTimeBean entries and hands
 * the chosen send and callback times to a listener. The constructor inflates the layout and wires
 * both buttons. setSendTimeList then installs the wheel adapter, and the confirm handler reads the
 * same list again by wheel position. show() builds the PopupWindow lazily and toggles it on each
 * call. Cancel only dismisses; confirm reports the selected item, then dismisses.
 */
package com.selrolor.tflower.app.home.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.SendTimeBean;
import com.selrolor.wheelview.WheelView;
import com.selrolor.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class SendTimePopWindow implements View.OnClickListener {

    /**
     * Filled by getLocationOnScreen with the parent's screen x and y; only the y value is used.
     */
    private int[] mLocation = new int[2];
    /**
     * Screen y just below the parent view: a parent whose top is at y=300 and whose height is 100
     * gives 400.
     */
    private int mStartY;
    private int mScreenHeight;
    private View mRootView;
    private Context mCtx;
    private View mPopupWindowView;
    private PopupWindow mPopupWindow;
    private OnSelectResultListener onSelectResultListener;
    private TextView tv_cancle;
    private TextView tv_resure;
    private WheelView wv_date;
    /**
     * The same list reference the wheel adapter reads; confirm indexes it by the wheel's current
     * item.
     */
    private List<SendTimeBean> sendTimeList;

    /**
     * 设置选择结果
     */
    public interface OnSelectResultListener {
        /**
         * Receives the chosen bean's send time and callback time, in that order.
         */
        void onSelectResult(String sendFlowerTime, String callbackTime);
    }

    public void setOnSelectResultListener(OnSelectResultListener onSelectResultListener) {
        this.onSelectResultListener = onSelectResultListener;
    }

    /**
     * 设置数据
     *
     * @param sendTimeList
     */
    public void setSendTimeList(List<SendTimeBean> sendTimeList) {
        this.sendTimeList = sendTimeList;
        // A new adapter is built on each call, over the same list reference kept in sendTimeList.
        wv_date.setViewAdapter(new WheelAdapter<>(mCtx, sendTimeList));
    }

    public SendTimePopWindow(Context ctx, View parent) {
        mCtx = ctx;
        mRootView = parent;
        // ctx must be an Activity, because initPopWindow casts it to read the screen height.
        initPopWindow();
    }

    // 初始化数据和view
    private void initPopWindow() {
        initView();
        // Measured once at construction; if the parent has not been laid out yet, its height reads
        // 0.
        mRootView.getLocationOnScreen(mLocation);
        mStartY = mLocation[1] + mRootView.getHeight();
        mScreenHeight = getScreenHeight((Activity) mCtx);
    }

    // 自定义popupwindow的view及事件
    private void initView() {
        mPopupWindowView = View.inflate(mCtx, R.layout.layout_pop_send_time, null);


        tv_cancle = (TextView) mPopupWindowView.findViewById(R.id.tv_cancle);
        tv_resure = (TextView) mPopupWindowView.findViewById(R.id.tv_resure);
        wv_date = (WheelView) mPopupWindowView.findViewById(R.id.wv_date);
        // Five rows are visible, and the wheel starts at index 0 before any data is set.
        wv_date.setVisibleItems(5);
        wv_date.setCurrentItem(0);

        addListener();
    }

    private void addListener() {
        tv_cancle.setOnClickListener(this);
        tv_resure.setOnClickListener(this);
    }


    // 显示自定义的popupwindow
    public void show() {
        if (mPopupWindow == null) {
            // Created on the first show only; later calls reuse this instance.
            mPopupWindow = new PopupWindow(mPopupWindowView,
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

            // The background drawable together with the focusable and outside-touchable settings
            // lets outside touches close the popup; the 0x22 alpha gives a faint black tint.
            ColorDrawable dw = new ColorDrawable(0x22000000);
            mPopupWindow.setBackgroundDrawable(dw);
            mPopupWindow.setAnimationStyle(com.selrolor.tflower.lib.base.R.style.PopupWindowAnimation);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }
        // Acts as a toggle: calling show() while the popup is visible hides it.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            // Anchored to the bottom of the parent's window at full width.
            mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancle:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                break;
            case R.id.tv_resure:
                // With no listener set, confirm neither reports a result nor dismisses the popup.
                if (onSelectResultListener != null) {
                    int position = wv_date.getCurrentItem();

                    // Guards against null data and an index past the list end; in those cases the
                    // popup still closes without reporting.
                    if (sendTimeList != null && sendTimeList.size() > position) {
                        SendTimeBean sendTimeBean = sendTimeList.get(position);
                        String sendFlowerTime = sendTimeBean.getSendFlowerTime();
                        String callbackTime = sendTimeBean.getCallbackTime();
                        onSelectResultListener.onSelectResult(sendFlowerTime, callbackTime);
                    }

                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
                break;
        }
    }

    class WheelAdapter<T> extends AbstractWheelTextAdapter {

        private List<T> items;

        public WheelAdapter(Context context, List<T> items) {
            super(context);
            this.items = items;
        }

        @Override
        public CharSequence getItemText(int index) {
            // Returns null for out-of-range indexes and for items that are not SendTimeBean; only
            // the send time is shown on the wheel.
            CharSequence str = null;
            if (index >= 0 && index < items.size()) {
                T item = items.get(index);
                if (item instanceof SendTimeBean) {
                    str = ((SendTimeBean) item).getSendFlowerTime();
                }
            }
            return str;
        }

        @Override
        public int getItemsCount() {
            // A null list counts as zero items.
            return items == null ? 0 : items.size();
        }
    }

    // dp转px
    private int dip2px(Context context, float dpValue) {
        // For example, 10dp at density 2.0 gives 20px; the cast truncates rather than rounds.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale);
    }

    // 获取屏幕高度
    public int getScreenHeight(Activity ctx) {
        // The full display height in pixels, as reported by the Activity's default display.
        return ctx.getWindowManager().getDefaultDisplay().getHeight();
    }
}
