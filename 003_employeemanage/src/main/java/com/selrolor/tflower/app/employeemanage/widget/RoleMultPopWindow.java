/*
 * Bottom-anchored wheel popup; the user picks one RoleMultBean and confirms it to a listener. The
 * constructor inflates the layout once. show() wraps that same view in a PopupWindow on first use
 * and toggles it on later calls. setData stores the list and installs a wheel adapter over it. The
 * confirm button reads the wheel position and indexes that stored list, so the shown text and the
 * delivered bean come from one source.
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
import com.selrolor.tflower.app.employeemanage.bean.RoleMultBean;
import com.selrolor.tflower.lib.base.util.DensityUtil;
import com.selrolor.wheelview.WheelView;
import com.selrolor.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class RoleMultPopWindow {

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
    private WheelView wv_role;
    /**
     * Shared by the wheel adapter, which displays it, and by the confirm handler, which looks
     * entries up in it.
     */
    private List<RoleMultBean> roleMultBeanList;

    public RoleMultPopWindow(Context context, View rootView) {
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
        mPopupWindowView = View.inflate(mCtx, R.layout.layout_pop_select_role, null);
        tv_cancle = (TextView) mPopupWindowView.findViewById(R.id.tv_cancle);
        tv_resure = (TextView) mPopupWindowView.findViewById(R.id.tv_resure);
        tv_select_tip = (TextView) mPopupWindowView.findViewById(R.id.tv_select_tip);

        wv_role = (WheelView) mPopupWindowView.findViewById(R.id.wv_role);
        // Five rows are visible at once, and the selection starts on the first entry, index 0.
        wv_role.setVisibleItems(5);
        wv_role.setCurrentItem(0);

        addListener();
        if (roleMultBeanList != null) {
            setData(roleMultBeanList);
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
            // Built once around the view inflated in the constructor, full width and as tall as
            // its content. It is created non-focusable and made focusable just below.
            mPopupWindow = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // Alpha 0x22 over black gives a faint backdrop. A background drawable is what lets
            // outside touches dismiss the popup on older platform versions.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x22000000));
            mPopupWindow.setAnimationStyle(com.selrolor.tflower.lib.base.R.style.PopupWindowAnimation);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }
        // Works as a toggle: calling while the popup is visible dismisses it instead of showing it
        // again.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            // Placed at the bottom of the window that holds mRootView, wherever the anchor itself
            // sits.
            mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * A null list is remembered but leaves any existing adapter on the wheel, so the wheel keeps
     * showing the earlier names.
     */
    public void setData(List<RoleMultBean> roleMultBeanList) {
        this.roleMultBeanList = roleMultBeanList;
        if (roleMultBeanList != null) {
            wv_role.setViewAdapter(new WheelAdapter<RoleMultBean>(mCtx, roleMultBeanList));
        }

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
                // Example: with four roles and the wheel on index 1, 4 > 1, so the second role
                // goes to the listener and the popup closes. A position at or past the size does
                // nothing, and the popup stays open.
                int rolePos = wv_role.getCurrentItem();
                if (roleMultBeanList.size() > rolePos) {
                    RoleMultBean roleBean = roleMultBeanList.get(rolePos);
                    onRoleMultResultListener.onRoleMultResult(roleBean);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        });
    }

    OnRoleMultResultListener onRoleMultResultListener;

    public void setOnRoleMultResultListener(OnRoleMultResultListener onRoleMultResultListener) {
        this.onRoleMultResultListener = onRoleMultResultListener;
    }

    public interface OnRoleMultResultListener {
        void onRoleMultResult(RoleMultBean roleBean);
    }

    /**
     * Text adapter for the wheel that shows getName() of each RoleMultBean. An index outside
     * 0..size-1, or any other item type, gives null text.
     */
    class WheelAdapter<T> extends AbstractWheelTextAdapter {
        private List<T> items;

        public WheelAdapter(Context context, List<T> items) {
            super(context);
            this.items = items;
        }

        @Override
        public CharSequence getItemText(int index) {
            if (index >= 0 && index < items.size()) {
                T item = items.get(index);
                if (item instanceof RoleMultBean) {
                    return ((RoleMultBean) item).getName();
                }
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }
    }
}
