/*
 * Binds one row per RoleBean, showing the role name in bold, and uses CustomLoadMoreView as the
 * paging footer.
 */
package com.selrolor.tflower.app.employeemanage.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.lib.base.widget.CustomLoadMoreView;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.List;

public class RoleListAdapter extends BaseQuickAdapter<RoleBean, BaseViewHolder> {

    public RoleListAdapter(List<RoleBean> data) {
        super(R.layout.item_role_list, data);
        // The footer is set once in the constructor, so every list using this adapter shows the
        // same load-more view.
        setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RoleBean roleBean) {
        FitTextView tv_rolename = baseViewHolder.getView(R.id.tv_rolename);
        tv_rolename.setText(roleBean.getName());
        // Bold is set again on every bind because rows are recycled.
        tv_rolename.getPaint().setFakeBoldText(true);
    }
}
