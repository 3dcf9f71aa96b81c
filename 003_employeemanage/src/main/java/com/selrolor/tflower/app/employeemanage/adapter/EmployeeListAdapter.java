/*
 * Binds one employee row per StaffListBean, showing the store name, the staff name in bold, the
 * role name and a round head image loaded with Glide. CustomLoadMoreView serves as the paging
 * footer.
 */
package com.selrolor.tflower.app.employeemanage.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.bean.StaffListBean;
import com.selrolor.tflower.lib.base.widget.CustomLoadMoreView;
import com.selrolor.tflower.lib.widget.CircularImage;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.List;

public class EmployeeListAdapter extends BaseQuickAdapter<StaffListBean, BaseViewHolder> {
    private Context mContext;

    public EmployeeListAdapter(List<StaffListBean> data, Context context) {
        super(R.layout.item_employee_list, data);
        this.mContext = context;
        setLoadMoreView(new CustomLoadMoreView());
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, StaffListBean employeeListBean) {
        FitTextView tv_shopAddress = baseViewHolder.getView(R.id.tv_shopAddress);
        // String.valueOf turns a null field into the text "null" instead of throwing. The same
        // applies to the two text fields below.
        tv_shopAddress.setText(String.valueOf(employeeListBean.getStoreName()));
        FitTextView tv_staffname = baseViewHolder.getView(R.id.tv_staffname);
        tv_staffname.setText(String.valueOf(employeeListBean.getUserName()));
        // Bold is set on every bind because rows are recycled.
        tv_staffname.getPaint().setFakeBoldText(true);
        FitTextView tv_staffrole = baseViewHolder.getView(R.id.tv_staffrole);
        tv_staffrole.setText(String.valueOf(employeeListBean.getName()));
        CircularImage iv_staffheader = baseViewHolder.getView(R.id.iv_staffheader);
        // Glide ties the request to mContext's lifecycle. Because this image view is recycled, a
        // new load replaces any earlier load into it.
        Glide.with(mContext)
                .load(employeeListBean.getHeadImgUrl())
                .placeholder(R.mipmap.ic_head_image_default)// 加载时的占位图
                .error(R.mipmap.ic_head_image_default)// 加载失败的占位图
                .centerCrop().crossFade()
                .into(iv_staffheader);
    }


}
