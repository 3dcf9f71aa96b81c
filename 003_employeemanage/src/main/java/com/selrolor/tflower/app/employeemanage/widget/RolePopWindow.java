/*
 * Shows a bottom-anchored popup with a wheel of role names and reports the chosen RoleBean to a
 * listener. The constructor inflates the layout, wires the cancel and confirm buttons and reads
 * the anchor view's screen position. setData then installs a WheelAdapter over the list, and show
 * builds the PopupWindow on first use and toggles it after that. The confirm handler reads both
 * roleBeanList and onRoleResultListener, so setData and setOnRoleResultListener are expected
 * before the user confirms.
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
import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.lib.base.util.DensityUtil;
import com.selrolor.wheelview.WheelView;
import com.selrolor.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class RolePopWindow {

    private Context mCtx;
    private View mRootView;
    private View mPopupWindowView;
    private PopupWindow mPopupWindow;
    private int mStartY, mScreenHeight;
    private TextView tv_cancle;
    private TextView tv_resure;
    private TextView tv_select_tip;
    private WheelView wv_role;
    /**
     * Called by the confirm button with the RoleBean under the wheel.
     */
    OnRoleResultListener onRoleResultListener;

    public void setOnRoleResultListener(OnRoleResultListener onRoleResultListener) {
        this.onRoleResultListener = onRoleResultListener;
    }

    public interface OnRoleResultListener {
        void onRoleResult(RoleBean roleBean);
    }
    /**
     * Backs both the adapter and the confirm lookup; the wheel index is used directly as an index
     * into it.
     */
    private List<RoleBean> roleBeanList;
    /**
     * Reused buffer for getLocationOnScreen: index 0 receives x and index 1 receives y of the
     * anchor view.
     */
    private int[] mLocation = new int[2];

    /**
     * context must be an Activity because initPopWindow casts it; view is the anchor passed to
     * showAtLocation.
     */
    public RolePopWindow(Context context, View view) {
        this.mCtx = context;
        this.mRootView = view;

        initPopWindow();
    }

    /**
     * Text adapter that shows getName() of each RoleBean; items of any other type render as null
     * text.
     */
    class WheelAdapter<T> extends AbstractWheelTextAdapter {
        private List<T> items;

        public WheelAdapter(Context context, List<T> items) {
            super(context);

            this.items = items;
        }

        @Override
        public CharSequence getItemText(int index) {
            // An index outside the list yields null rather than an exception; for example, with 3
            // roles, index 3 returns null.
            if (index >= 0 && index < items.size()) {
                T item = items.get(index);
                if(item instanceof RoleBean) {
                    return ((RoleBean)item).getName();
                }
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return items==null?0:items.size();
        }
    }

    private void initPopWindow() {
        initView();
        // mStartY is the anchor's bottom edge at construction time; for example, y 200 and height
        // 48 give 248.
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
        wv_role.setVisibleItems(5);
        wv_role.setCurrentItem(0);
        addListener();

        if(roleBeanList != null) {
            setData(roleBeanList);
        }
    }

    /**
     * Both setTitle overloads write the same tip label and work right after construction, because
     * the view is inflated there.
     */
    public void setTitle(String title) {
        tv_select_tip.setText(title);
    }

    public void setTitle(int resId) {
        tv_select_tip.setText(resId);
    }

    public void show() {
        // The PopupWindow is created once and reused, so these settings are applied only on the
        // first call.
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

    /**
     * A null list clears the stored list but leaves the previous adapter on the wheel.
     */
    public void setData(List<RoleBean> roleBeanList) {
        this.roleBeanList = roleBeanList;
        if(roleBeanList != null) {
            WheelAdapter wa = new WheelAdapter(mCtx,roleBeanList);
            wv_role.setViewAdapter(wa);
        }
    }

    private void addListener() {
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
            }
        });

        tv_resure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int rolePos = wv_role.getCurrentItem();
                // Only an index inside the list fires the callback; with 3 roles and index 2, the
                // third role is reported and the popup closes, otherwise the popup stays open.
                if(roleBeanList.size()>rolePos) {
                    RoleBean roleBean = roleBeanList.get(rolePos);
                    onRoleResultListener.onRoleResult(roleBean);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        });
    }
}
