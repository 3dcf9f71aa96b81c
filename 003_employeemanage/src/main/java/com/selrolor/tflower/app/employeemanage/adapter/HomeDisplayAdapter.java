/*
 * Lists the items that can appear on the home page, each with a switch. For each bean it tracks
 * both the current choice (changeState) and whether the user toggled it (changed). convert sets
 * the switch's initial state from isChecked and its shown state from changeState. onStateChange
 * writes the toggle back and notifies OnChangeStateListener. isModify, getCheckedStr and
 * getCheckedNumStr then read those flags from the data to decide whether to save, which ids to
 * send and what count to show.
 */
package com.selrolor.tflower.app.employeemanage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.bean.HomeDisplayListBean;
import com.selrolor.tflower.lib.base.widget.statechangeview.CheckStateView;

import java.util.List;

public class HomeDisplayAdapter extends BaseQuickAdapter<HomeDisplayListBean, BaseViewHolder> implements CheckStateView.OnStateChangeListener {

    public HomeDisplayAdapter(List<HomeDisplayListBean> data) {
        super(R.layout.item_home_display, data);
    }

    public interface OnChangeStateListener {
        void onCheckChange(CheckStateView checkStateView, boolean isClickAll);
    }

    private OnChangeStateListener onChangeStateListener;

    public void setOnChangeStateListener(OnChangeStateListener onChangeStateListener) {
        this.onChangeStateListener = onChangeStateListener;
    }

    /**
     * Returns true if any bean reports isChanged, stopping at the first one found. An empty list
     * gives false.
     */
    public boolean isModify() {
        boolean isChange = false;
        List<HomeDisplayListBean> homeDisplayListBeanList = getData();
        for (HomeDisplayListBean homeDisplayListBean : homeDisplayListBeanList) {
            if (homeDisplayListBean.isChanged()) {
                isChange = true;
                break;
            }
        }
        return isChange;
    }

    /**
     * 功能描述:拿到选中的固定选项
     */
    public String getCheckedStr() {
        // Ids come out in list order, joined by commas. For example, choosing items 3 and 7 gives
        // "3,7", and choosing none gives an empty string.
        StringBuilder sbuild = new StringBuilder("");
        List<HomeDisplayListBean> homeDisplayListBeanList = getData();
        for (int i = 0; i < homeDisplayListBeanList.size(); i++) {
            HomeDisplayListBean homeDisplayListBean = homeDisplayListBeanList.get(i);
            if (homeDisplayListBean.isChangeState()) {
                sbuild.append(homeDisplayListBean.getId() + ",");
            }
        }
        if (sbuild.length() > 0) {
            sbuild.deleteCharAt(sbuild.length() - 1);
        }
        return sbuild.toString();
    }

    /**
     * Counts the same changeState flags as getCheckedStr and appends the count to the label text.
     * Two chosen items give the label followed by 2.
     */
    public String getCheckedNumStr() {
        int num = 0;
        List<HomeDisplayListBean> homeDisplayListBeanList = getData();
        for (HomeDisplayListBean homeDisplayListBean : homeDisplayListBeanList) {
            if (homeDisplayListBean.isChangeState()) {
                num++;
            }
        }
        return "主页显示数量:" + num;
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeDisplayListBean homeDisplayListBean) {
        CheckStateView checkStateView = baseViewHolder.getView(R.id.ctv);
        // The holder's position at bind time becomes the tag, and onStateChange uses it directly
        // as the data index.
        checkStateView.setTag(baseViewHolder.getPosition());
        checkStateView.setOnStateChangeListener(this);
        checkStateView.getTv_title().getPaint().setFakeBoldText(true);
        if (homeDisplayListBean != null) {
            // setInitState takes the server value (isChecked == 1). setCheck then applies
            // changeState, which may have been toggled, so a rebind keeps the user's choice.
            checkStateView.setInitState(homeDisplayListBean.getIsChecked() == 1);
            checkStateView.setCheck(homeDisplayListBean.isChangeState());
            checkStateView.getTv_title().setText(String.valueOf(homeDisplayListBean.getName()));
        }
    }

    @Override
    public void onStateChange(CheckStateView checkStateView, boolean isClickAll) {
        if (checkStateView.getTag() != null && checkStateView.getTag() instanceof Integer) {
            int position = (int) checkStateView.getTag();
            // Skips a stale position that lies beyond the data.
            if (getData().size() > position) {
                HomeDisplayListBean homeDisplayListBean = getData().get(position);
                homeDisplayListBean.setChangeState(checkStateView.isCheck());
                // changed takes the switch's isClickAll flag, and isModify reads it later.
                homeDisplayListBean.setChanged(isClickAll);
                if (onChangeStateListener != null) {
                    onChangeStateListener.onCheckChange(checkStateView, isClickAll);
                }
            }
        }
    }
}
