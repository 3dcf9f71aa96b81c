/*
 * Bottom-anchored popup with a scrolling wheel; the user picks one CommissionSelectBean and
 * confirms it to a listener. The constructor inflates the layout, and the first show() inflates it
 * again before creating the PopupWindow. The wheel's adapter reads names from the stored list, and
 * the confirm button indexes that same list with the wheel position, so display and result come
 * from one source. After the first call, show() toggles between showing and dismissing.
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
import com.selrolor.tflower.app.employeemanage.bean.CommissionSelectBean;
import com.selrolor.tflower.lib.base.util.DensityUtil;
import com.selrolor.wheelview.WheelView;
import com.selrolor.wheelview.adapters.AbstractWheelTextAdapter;

import java.util.List;

public class CommissionSelectPopWindow {

    private int mStartY;
    private int mScreenHeight;
    private PopupWindow mPopupWindow;
    private View mPopupWindowView;
    private Context mCtx;
    /**
     * Filled by getLocationOnScreen: index 0 is the anchor's x and index 1 its y on screen.
     */
    private int[] mLocation = new int[2];
    private View mRootView;
    private TextView tv_cancle;
    private TextView tv_resure;
    private TextView tv_select_tip;
    private WheelView wv_role;
    private List<CommissionSelectBean> roleBeanList;

    public CommissionSelectPopWindow(Context context, View rootView) {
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
        // Read before inflation replaces tv_select_tip. On the constructor's pass the field is
        // still null, so no title is carried over.
        CharSequence title = tv_select_tip != null ? tv_select_tip.getText() : null;
        mPopupWindowView = View.inflate(mCtx, R.layout.layout_pop_select_role, null);
        tv_cancle = (TextView) mPopupWindowView.findViewById(R.id.tv_cancle);
        tv_resure = (TextView) mPopupWindowView.findViewById(R.id.tv_resure);
        tv_select_tip = (TextView) mPopupWindowView.findViewById(R.id.tv_select_tip);

        wv_role = (WheelView) mPopupWindowView.findViewById(R.id.wv_role);
        // Five rows are visible and the wheel starts on index 0, so a rebuild resets the selection
        // to the first item.
        wv_role.setVisibleItems(5);
        wv_role.setCurrentItem(0);

        addListener();
        // show() can run initView again and inflate fresh widgets. This re-binds any list given
        // earlier to the new wheel, and any title set earlier to the new label.
        if (roleBeanList != null) {
            setData(roleBeanList);
        }
        if (title != null) {
            tv_select_tip.setText(title);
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
            // Runs before the PopupWindow exists, so the window wraps the freshly inflated view
            // rather than the one from the constructor.
            initPopWindow();
            mPopupWindow = new PopupWindow(mPopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            // 0x22 is the alpha byte over black, giving a faint backdrop. A background drawable is
            // what lets outside touches dismiss a PopupWindow on older platform versions.
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x22000000));
            mPopupWindow.setAnimationStyle(com.selrolor.tflower.lib.base.R.style.PopupWindowAnimation);
            mPopupWindow.setFocusable(true);
            mPopupWindow.setOutsideTouchable(true);
        }
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        } else {
            // Gravity.BOTTOM with zero offsets places the popup at the bottom of the window that
            // holds mRootView, not just below the anchor.
            mPopupWindow.showAtLocation(mRootView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * The list is stored even when null, so a later rebuild sees the same value. A null list
     * leaves the current wheel adapter in place.
     */
    public void setData(List<CommissionSelectBean> roleBeanList) {
        this.roleBeanList = roleBeanList;
        if (roleBeanList != null) {
            wv_role.setViewAdapter(new WheelAdapter<CommissionSelectBean>(mCtx, roleBeanList));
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
                // Example: with three items and the wheel on index 2, 3 > 2, so item 2 goes to the
                // listener and the popup closes. A position at or past the size does nothing, and
                // the popup stays open.
                int rolePos = wv_role.getCurrentItem();
                if (roleBeanList.size() > rolePos) {
                    CommissionSelectBean roleBean = roleBeanList.get(rolePos);
                    onRoleResultListener.onRoleResult(roleBean);
                    if (mPopupWindow != null) {
                        mPopupWindow.dismiss();
                    }
                }
            }
        });
    }

    OnRoleResultListener onRoleResultListener;

    public void setOnRoleResultListener(OnRoleResultListener onRoleResultListener) {
        this.onRoleResultListener = onRoleResultListener;
    }

    public interface OnRoleResultListener {
        void onRoleResult(CommissionSelectBean roleBean);
    }

    /**
     * Supplies each item's name as wheel text. An index outside 0..size-1, or an item that is not
     * a CommissionSelectBean, yields null text.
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
                if (item instanceof CommissionSelectBean) {
                    return ((CommissionSelectBean) item).getName();
                }
            }
            return null;
        }

        @Override
        public int getItemsCount() {
            return items == null ? 0 : items.size();
        }
    }
}
