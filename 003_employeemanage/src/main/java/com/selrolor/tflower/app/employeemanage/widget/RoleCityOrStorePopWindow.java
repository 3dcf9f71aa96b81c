/*
 * Bottom-anchored popup with a ListView of city or store entries; confirming passes a list from
 * the adapter back to a listener. The constructor inflates the layout once and records the
 * anchor's screen position. setData builds a CityOrStoreMultAdapter over the given list, and the
 * confirm button asks that adapter for the list to deliver. show() reuses the view inflated by the
 * constructor, so data and titles set beforehand stay on the widgets that are shown.
 */
package com.selrolor.tflower.app.employeemanage.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.adapter.CityOrStoreMultAdapter;
import com.selrolor.tflower.app.employeemanage.bean.CityOrStoreBean;
import com.selrolor.tflower.lib.base.util.DensityUtil;

import java.util.List;

public class RoleCityOrStorePopWindow {

    private int mStartY;
    private int mScreenHeight;
    private PopupWindow mPopupWindow;
    private View mPopupWindowView;
    private Context mCtx;
    private int[] mLocation = new int[2];
    private View mRootView;
    private TextView tv_cancle;
    private TextView tv_resure;
    private TextView tv_select_tip;
    private ListView lv_mult_role;
    private List<CityOrStoreBean> cityOrStoreBeanList;
    CityOrStoreMultAdapter mAdapter;

    public RoleCityOrStorePopWindow(Context context, View rootView) {
        this.mCtx = context;
        this.mRootView = rootView;
        initPopWindow();
    }

    private void initPopWindow() {
        initView();
        mRootView.getLocationOnScreen(mLocation);
        mStartY = mLocation[1] + mRootView.getHeight();
        mScreenHeight = DensityUtil.getScreenHeight((Activity) mCtx);
    }

    private void initView() {
        mPopupWindowView = View.inflate(mCtx, R.layout.layout_pop_role_mult, null);
        // This layout uses the ids tv_cancel and tv_sure, while the fields keep the names used in
        // the wheel popups.
        tv_cancle = (TextView) mPopupWindowView.findViewById(R.id.tv_cancel);
        tv_resure = (TextView) mPopupWindowView.findViewById(R.id.tv_sure);
        tv_select_tip = (TextView) mPopupWindowView.findViewById(R.id.tv_select_tip);
        lv_mult_role = (ListView) mPopupWindowView.findViewById(R.id.lv_mult_role);
        addListener();
        // True only if setData ran before this inflation. On the constructor's pass the list is
        // still null.
        if (cityOrStoreBeanList != null) {
            setData(cityOrStoreBeanList);
        }
    }

    public void setTitle(String title) {
        tv_select_tip.setText(title);
    }

    public void setTitle(int titleId) {
        tv_select_tip.setText(titleId);
    }

    public void show() {
        if (mPopupWindow == null) {
            // Built once around the constructor's view, full width and as tall as its content.
            // Later calls only toggle visibility.
            mPopupWindow = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // 0x22 is the alpha over black for a faint backdrop. A background is what lets outside
            // touches dismiss a PopupWindow on older platform versions.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x22000000));
            mPopupWindow.setAnimationStyle(com.selrolor.tflower.lib.base.R.style.PopupWindowAnimation);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Unlike the wheel popups, a null list is still handed to a new adapter. Each call replaces
     * the adapter, so state kept in the previous one is not carried over.
     */
    public void setData(List<CityOrStoreBean> cityOrStoreBeanList) {
        this.cityOrStoreBeanList = cityOrStoreBeanList;
        mAdapter = new CityOrStoreMultAdapter(mCtx, cityOrStoreBeanList);
        lv_mult_role.setAdapter(mAdapter);
    }

    private void addListener() {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        tv_resure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes null to the adapter and forwards the list it returns unchanged, then
                // dismisses the popup.
                List<CityOrStoreBean> cityOrStoreBeanList = mAdapter.getCityOrStoreBeanList(null);
                onCityOrStoreResultListener.onRoleCorSResult(cityOrStoreBeanList);
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    OnCityOrStoreResultListener onCityOrStoreResultListener;

    public void setOnCityOrStoreResultListener(OnCityOrStoreResultListener onCityOrStoreResultListener) {
        this.onCityOrStoreResultListener = onCityOrStoreResultListener;
    }

    public interface OnCityOrStoreResultListener {
        void onRoleCorSResult(List<CityOrStoreBean> cityOrStoreBeanList);
    }
}
