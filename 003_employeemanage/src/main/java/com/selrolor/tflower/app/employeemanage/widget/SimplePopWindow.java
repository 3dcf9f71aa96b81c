/*
 * Shows a bottom-anchored popup with a wheel over a string array and reports the chosen string to
 * a listener. Construction inflates the role-selection layout and wires the cancel and confirm
 * buttons. setData installs an ArrayWheelAdapter, and show builds the PopupWindow once and then
 * toggles it. The confirm handler reads simpleString and onSimpleResultListener, so setData and
 * setOnRoleResultListener are expected before the user confirms.
 */
package com.selrolor.tflower.app.employeemanage.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.lib.base.util.DensityUtil;
import com.selrolor.wheelview.WheelView;
import com.selrolor.wheelview.adapters.ArrayWheelAdapter;

public class SimplePopWindow {

    private Context mCtx;
    private View mRootView;
    private View mPopupWindowView;
    private PopupWindow mPopupWindow;
    private int mStartY, mScreenHeight;
    private TextView tv_cancle;
    private TextView tv_resure;
    private TextView tv_select_tip;
    private WheelView wv_role;
    OnSimpleResultListener onSimpleResultListener;

    /**
     * Registers the listener that the confirm button calls with the selected string.
     */
    public void setOnRoleResultListener(OnSimpleResultListener onSimpleResultListener) {
        this.onSimpleResultListener = onSimpleResultListener;
    }

    public interface OnSimpleResultListener {
        void onSimpleResult(String strType);
    }

    /**
     * Items shown on the wheel; confirm indexes this array with the wheel position.
     */
    private String[] simpleString;

    private int[] mLocation = new int[2];

    /**
     * context must be an Activity because initPopWindow casts it for DensityUtil.
     */
    public SimplePopWindow(Context context, View view) {
        this.mCtx = context;
        this.mRootView = view;

        initPopWindow();
    }


    private void initPopWindow() {
        initView();
        // The anchor's bottom edge is y plus height, read once at construction; for example, y 300
        // and height 40 give 340.
        mRootView.getLocationOnScreen(mLocation);
        mStartY = mLocation[1] + mRootView.getHeight();
        mScreenHeight = DensityUtil.getScreenHeight((Activity) mCtx);
    }

    private void initView() {
        // Reuses the role layout, so the wv_role wheel hosts the string items.
        mPopupWindowView = View.inflate(mCtx, R.layout.layout_pop_select_role, null);
        tv_cancle = (TextView) mPopupWindowView.findViewById(R.id.tv_cancle);
        tv_resure = (TextView) mPopupWindowView.findViewById(R.id.tv_resure);
        tv_select_tip = (TextView) mPopupWindowView.findViewById(R.id.tv_select_tip);
        wv_role = (WheelView) mPopupWindowView.findViewById(R.id.wv_role);
        wv_role.setVisibleItems(5);
        wv_role.setCurrentItem(0);
        addListener();

        if(simpleString != null) {
            setData(simpleString);
        }
    }

    public void setTitle(String title) {
        tv_select_tip.setText(title);
    }

    public void setTitle(int resId) {
        tv_select_tip.setText(resId);
    }

    public void show() {
        // Built on the first call only; later calls reuse the same window and its settings.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(mPopupWindowView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x22000000));
            mPopupWindow.setAnimationStyle(com.selrolor.tflower.lib.base.R.style.PopupWindowAnimation);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }

        // A call while the popup is visible dismisses it instead of showing it again.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setData(String[] strings) {
        this.simpleString = strings;
        // A null array is stored, but the wheel keeps whatever adapter it already had.
        if (strings != null) {
            ArrayWheelAdapter wa = new ArrayWheelAdapter(mCtx, strings);
            wv_role.setViewAdapter(wa);
        }
    }

    private void addListener() {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mPopupWindow stays null until show() runs, hence the check.
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        tv_resure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int rolePos = wv_role.getCurrentItem();
                // With {"A","B"} and the wheel at 1, "B" goes to the listener and the popup
                // closes; an index of 2 or more does nothing.
                if (simpleString.length > rolePos) {
                    String strType = simpleString[rolePos];
                    onSimpleResultListener.onSimpleResult(strType);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        });
    }
}
