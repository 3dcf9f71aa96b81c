/*
 * Binds each StaffManageBean to a staff-manager list row, setting a bold title from its modular
 * name, a content text from its modular total and a circular icon loaded from its image URL.
 */
package com.selrolor.tflower.app.employeemanage.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.bean.StaffManageBean;
import com.selrolor.tflower.lib.widget.CircularImage;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.List;

public class StaffManagerAdapter extends BaseQuickAdapter<StaffManageBean, BaseViewHolder> {

    private Context mContext;

    public StaffManagerAdapter(List<StaffManageBean> data, Context context) {
        super(R.layout.item_staff_manager_list, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final StaffManageBean staffManagerBean) {

        FitTextView tv_stafftitle = baseViewHolder.getView(R.id.tv_stafftitle);
        tv_stafftitle.setText(staffManagerBean.getModularName());
        // Bold is drawn through the text paint rather than a bold typeface.
        tv_stafftitle.getPaint().setFakeBoldText(true);
        FitTextView tv_staffcontent = baseViewHolder.getView(R.id.tv_staffmContent);
        tv_staffcontent.setText(staffManagerBean.getModularTotal());
        CircularImage iv_staff = baseViewHolder.getView(R.id.iv_staffmImg);
        // Glide shows the default list image while loading and when the load fails, then fades the
        // result into the circular image.
        Glide.with(mContext).load(staffManagerBean.getIconImgUrl()).placeholder(R.mipmap.iv_list_default).error(R.mipmap.iv_list_default).crossFade().into(iv_staff);

    }
}
