/*
 * Builds a bottom popup with year, month and day wheels for picking a birthday, and reports the
 * choice to a listener. Two toggles share state with the wheels. isLunar swaps the month and day
 * labels to lunar names, and isIgnoreYear hides the year wheel. On confirm, getTime turns the
 * three wheel positions into text, and the listener also receives "yin" or "yang" for the calendar
 * type. The constructor inflates and wires everything, while show() creates the PopupWindow on
 * first use.
 */
package com.selrolor.tflower.app.mine.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.selrolor.tflower.app.mine.R;
import com.selrolor.wheelview.WheelView;
import com.selrolor.wheelview.adapters.ArrayWheelAdapter;

import java.util.Calendar;

/**
 * 选择生日弹窗：年、月、日三个滚轮，可切换阴历（农历月日）和忽略年份。
 * 确定后以 "yang"（阳历）或 "yin"（阴历）回调所选日期。
 */
public class ReplaceBirthdayPopWindow {

    private static final int START_YEAR = 1900;
    /**
     * These are indexed directly by the month wheel position, 0 to 11.
     */
    private static final String[] LUNAR_MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    /**
     * There are 30 entries, so in lunar mode getTime reads LUNAR_DAYS[day - 1] with day from 1 to
     * 30.
     */
    private static final String[] LUNAR_DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};

    private Activity mCtx;
    private View mRootView;
    private View mPopupWindowView;
    private PopupWindow mPopupWindow;
    private WheelView wv_year, wv_month, wv_day;
    private ImageView iv_Lunar_calendar, iv_Ignore_year;
    private String[] years, solarMonths, solarDays;
    private boolean isLunar;
    private boolean isIgnoreYear;
    private OnTimeResultListener onTimeResultListener;

    public interface OnTimeResultListener {
        void onTimeResult(String time, String timeType);
    }

    public void setOnTimeResultListener(OnTimeResultListener onTimeResultListener) {
        this.onTimeResultListener = onTimeResultListener;
    }

    public ReplaceBirthdayPopWindow(Activity context, View view) {
        this.mCtx = context;
        this.mRootView = view;
        initView();
    }

    private void initView() {
        mPopupWindowView = View.inflate(mCtx, R.layout.layout_pop_replace_birthday, null);
        wv_year = (WheelView) mPopupWindowView.findViewById(R.id.wv_year);
        wv_month = (WheelView) mPopupWindowView.findViewById(R.id.wv_month);
        wv_day = (WheelView) mPopupWindowView.findViewById(R.id.wv_day);
        iv_Lunar_calendar = (ImageView) mPopupWindowView.findViewById(R.id.iv_Lunar_calendar);
        iv_Ignore_year = (ImageView) mPopupWindowView.findViewById(R.id.iv_Ignore_year);

        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        // The year list runs from START_YEAR through the current year inclusive, so it holds
        // currentYear - 1899 entries.
        years = new String[thisYear - START_YEAR + 1];
        for (int i = 0; i < years.length; i++) {
            years[i] = (START_YEAR + i) + "年";
        }
        solarMonths = new String[12];
        for (int i = 0; i < 12; i++) {
            solarMonths[i] = (i + 1) + "月";
        }
        solarDays = new String[31];
        for (int i = 0; i < 31; i++) {
            solarDays[i] = (i + 1) + "日";
        }
        wv_year.setVisibleItems(5);
        wv_month.setVisibleItems(5);
        wv_day.setVisibleItems(5);
        wv_year.setViewAdapter(new ArrayWheelAdapter<String>(mCtx, years));
        // Index 90 is "1990年", the initial selection.
        wv_year.setCurrentItem(1990 - START_YEAR);
        setMonthDayAdapter();
        addListener();
    }

    /**
     * 按阳历/阴历设置月、日滚轮（滚轮保留已选位置）
     */
    private void setMonthDayAdapter() {
        // Only the adapters are replaced, so each wheel keeps its index. For example, month index
        // 4 reads 5月 in solar and 五月 in lunar.
        wv_month.setViewAdapter(new ArrayWheelAdapter<String>(mCtx, isLunar ? LUNAR_MONTHS : solarMonths));
        wv_day.setViewAdapter(new ArrayWheelAdapter<String>(mCtx, isLunar ? LUNAR_DAYS : solarDays));
    }

    private void addListener() {
        mPopupWindowView.findViewById(R.id.lay_Lunar_calendar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLunar = !isLunar;
                iv_Lunar_calendar.setSelected(isLunar);
                setMonthDayAdapter();
            }
        });
        mPopupWindowView.findViewById(R.id.lay_Ignore_year).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isIgnoreYear = !isIgnoreYear;
                iv_Ignore_year.setSelected(isIgnoreYear);
                // Hiding the year wheel keeps its position, and getTime simply leaves the year out
                // while isIgnoreYear is set.
                wv_year.setVisibility(isIgnoreYear ? View.GONE : View.VISIBLE);
            }
        });
        mPopupWindowView.findViewById(com.selrolor.tflower.lib.base.R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindowView.findViewById(com.selrolor.tflower.lib.base.R.id.tv_resure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTimeResultListener != null) {
                    onTimeResultListener.onTimeResult(getTime(), isLunar ? "yin" : "yang");
                }
                // The listener runs before the window closes, so it sees the wheels as confirmed.
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * 阳历如 1990-05-12（忽略年份为 05-12），阴历如 1990年正月初一（忽略年份为 正月初一）
     */
    private String getTime() {
        int year = START_YEAR + wv_year.getCurrentItem();
        // The month stays 0-based here, which matches the 0-based month Calendar.set expects
        // below.
        int month = wv_month.getCurrentItem();
        int day = wv_day.getCurrentItem() + 1;
        if (isLunar) {
            return (isIgnoreYear ? "" : year + "年") + LUNAR_MONTHS[month] + LUNAR_DAYS[day - 1];
        }
        // 日期超出当月天数时取当月最后一天（忽略年份时按闰年算）
        Calendar calendar = Calendar.getInstance();
        // Clearing resets every field, so getActualMaximum depends only on the year and month set
        // next.
        calendar.clear();
        // Day 1 is valid in every month, so setting it cannot roll the date into the next month
        // before the maximum is read.
        calendar.set(isIgnoreYear ? 2000 : year, month, 1);
        // For example, 1990, 2月, 31日 gives month 1 and day 31, and February 1990 has 28 days, so
        // the result is "1990-02-28". With the year ignored, 2000 allows 29, giving "02-29".
        day = Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        // Zero-padding makes month 3, day 7 read "03-07".
        String monthDay = String.format("%02d-%02d", month + 1, day);
        return isIgnoreYear ? monthDay : year + "-" + monthDay;
    }

    public void show() {
        // The window is built once and reused, so its settings apply on every later show.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mPopupWindowView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // A non-null background is what lets outside touches dismiss the window.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x22000000));
            mPopupWindow.setAnimationStyle(com.selrolor.tflower.lib.base.R.style.PopupWindowAnimation);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }
        // show() toggles: calling it while the popup is showing closes it instead.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }
}
