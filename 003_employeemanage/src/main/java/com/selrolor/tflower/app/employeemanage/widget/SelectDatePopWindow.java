/*
 * The constructor builds the picker view once: it fills three wheels with zero-padded string
 * arrays, points them at today and wires both buttons. The PopupWindow is created lazily on the
 * first show() and reused on later calls. Confirm reads the three wheel positions and clamps the
 * day to the chosen month's length. It then joins the matching array strings and passes them to
 * the listener before dismissing. Cancel only dismisses.
 */
package com.selrolor.tflower.app.employeemanage.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.wheelview.WheelView;
import com.selrolor.wheelview.adapters.ArrayWheelAdapter;

import java.util.Calendar;

/**
 * Bottom-anchored picker with year, month and day wheels. The chosen date goes to
 * OnTimeResultListener as "yyyy-MM-dd". Built like RolePopWindow; show() toggles.
 */
public class SelectDatePopWindow {

    /**
     * Year wheel position p stands for year START_YEAR + p, so position 0 is START_YEAR itself.
     */
    private static final int START_YEAR = 1950;

    private Context mCtx;
    private View mRootView;
    private View mPopupWindowView;
    private PopupWindow mPopupWindow;
    private TextView tv_cancle;
    private TextView tv_resure;
    private TextView tv_select_tip;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    /**
     * These strings are both what the wheels show and what confirm reads back by wheel index, so
     * the arrays must match the adapters.
     */
    private String[] years;
    private String[] months;
    private String[] days;
    /**
     * This listener may stay null; confirm then just closes the popup.
     */
    OnTimeResultListener onTimeResultListener;

    public void setOnTimeResultListener(OnTimeResultListener onTimeResultListener) {
        this.onTimeResultListener = onTimeResultListener;
    }

    public interface OnTimeResultListener {
        void onTimeResult(String timeStr);
    }

    /**
     * The view is only the anchor for showAtLocation. Every wheel and click handler is ready when
     * the constructor returns, so setTitle works before any show().
     */
    public SelectDatePopWindow(Context context, View view) {
        this.mCtx = context;
        this.mRootView = view;

        initView();
    }

    private void initView() {
        mPopupWindowView = View.inflate(mCtx, R.layout.layout_pop_select_date, null);
        tv_cancle = (TextView) mPopupWindowView.findViewById(R.id.tv_cancle);
        tv_resure = (TextView) mPopupWindowView.findViewById(R.id.tv_resure);
        tv_select_tip = (TextView) mPopupWindowView.findViewById(R.id.tv_select_tip);
        wv_year = (WheelView) mPopupWindowView.findViewById(R.id.wv_year);
        wv_month = (WheelView) mPopupWindowView.findViewById(R.id.wv_month);
        wv_day = (WheelView) mPopupWindowView.findViewById(R.id.wv_day);

        // Years from START_YEAR to this year, months 1-12, days 1-31; the wheels start on today.
        Calendar calendar = Calendar.getInstance();
        int thisYear = calendar.get(Calendar.YEAR);
        // The array length counts both ends of the range. For example, a current year of
        // START_YEAR + 67 gives 68 entries.
        years = new String[thisYear - START_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = String.valueOf(START_YEAR + i);
        }
        months = new String[12];
        for (int i = 0; i < months.length; i++) {
            // Indexes 0 to 8 get a leading zero, so index 2 reads "03" and index 9 reads "10". The
            // same padding then appears in the result string.
            months[i] = (i < 9 ? "0" : "") + (i + 1);
        }
        days = new String[31];
        for (int i = 0; i < days.length; i++) {
            days[i] = (i < 9 ? "0" : "") + (i + 1);
        }
        wv_year.setViewAdapter(new ArrayWheelAdapter<String>(mCtx, years));
        wv_month.setViewAdapter(new ArrayWheelAdapter<String>(mCtx, months));
        wv_day.setViewAdapter(new ArrayWheelAdapter<String>(mCtx, days));
        wv_year.setVisibleItems(5);
        wv_month.setVisibleItems(5);
        wv_day.setVisibleItems(5);
        // This is the last year index, which is the current year.
        wv_year.setCurrentItem(thisYear - START_YEAR);
        // Calendar.MONTH is already 0-based, so it equals the month wheel index directly.
        wv_month.setCurrentItem(calendar.get(Calendar.MONTH));
        // DAY_OF_MONTH is 1-based, hence the minus one to get a wheel index.
        wv_day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        // The handlers are wired only after the wheels and arrays exist, because confirm reads
        // both.
        addListener();
    }

    /**
     * Takes a string resource id for the heading above the wheels.
     */
    public void setTitle(int resId) {
        tv_select_tip.setText(resId);
    }

    public void show() {
        // The window is built on the first call only, so these settings apply once.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mPopupWindowView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x22000000));
            mPopupWindow.setAnimationStyle(com.selrolor.tflower.lib.base.R.style.PopupWindowAnimation);
            mPopupWindow.setFocusable(true);
            // With focus and outside touches enabled, a tap outside or the back key closes the
            // window without calling the listener.
            mPopupWindow.setOutsideTouchable(true);
        }

        // A second show() while the popup is visible dismisses it.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            // The popup sits full width at the bottom of the window that holds mRootView, with no
            // offset.
            mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    private void addListener() {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPopupWindow is null until the first show(), hence the check.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        tv_resure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A day past the end of the chosen month is moved back to its last day, e.g.
                // 2017-02-31 gives 2017-02-28.
                Calendar calendar = Calendar.getInstance();
                calendar.clear();
                // The 0-based month index goes straight into Calendar. Day 1 is chosen so that
                // getActualMaximum reports that month's length in that year, for example 29 for
                // February in a leap year.
                calendar.set(START_YEAR + wv_year.getCurrentItem(), wv_month.getCurrentItem(), 1);
                // For example, day index 30 (day 31) in a 30-day month gives min(31, 30) = 30.
                int day = Math.min(wv_day.getCurrentItem() + 1, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
                // Year and month come from their arrays by wheel index, and the day from the
                // clamped number minus one, so every part keeps its zero padding.
                String timeStr = years[wv_year.getCurrentItem()] + "-" + months[wv_month.getCurrentItem()] + "-"
                        + days[day - 1];
                if (onTimeResultListener != null) {
                    onTimeResultListener.onTimeResult(timeStr);
                }
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }
}
