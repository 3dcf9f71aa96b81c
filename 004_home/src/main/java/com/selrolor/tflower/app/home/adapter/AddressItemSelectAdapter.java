/*
 * Backs a ListView of saved delivery addresses. Each row shows the contact, phone and full
 * address, and tapping the row's status icon marks that row as checked and reports its position to
 * an OnItemOpeListener. setData inserts a null entry before the first address whose state is 0.
 * getItemViewType turns that null into a separate tip row, and getViewTypeCount reports two types
 * only while such an entry exists. Addresses with state 1 and state 0 are drawn in different text
 * colours. addData appends entries as they are, with no tip entry.
 */
package com.selrolor.tflower.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.AddressBean;
import com.selrolor.tflower.lib.base.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title:AddressItemSelectAdapter
 * @Package com.selrolor.tflower.app.home.adapter
 */
public class AddressItemSelectAdapter extends BaseAdapter implements View.OnClickListener {

    private List<AddressBean> addressList;
    private Context context;
    /**
     * Adapter position last passed to setChecked, which can include the tip row's offset;
     * getCheckId hides it as -1 while the list is empty.
     */
    private int checkId;
    private OnItemOpeListener itemOpeListener;
    /**
     * Either 1 or 2; addBeyondAddressTipItem sets it to 2 only after inserting the tip entry.
     */
    private int typeCount = 1;
    public static final int ITEM_TYPE_ITEM = 0;
    public static final int ITEM_TYPE_BEYOND_ADDREESS_TIP = 1;

    public AddressItemSelectAdapter(Context context) {
        this.context = context;
    }

    /**
     * The tip entry is inserted into the caller's own list before it is copied, so that list grows
     * by one whenever it holds a state-0 address.
     */
    public void setData(List<AddressBean> addressList) {
        if (this.addressList == null) {
            this.addressList = new ArrayList<>();
        }
        if (addressList != null) {
            // Example: states [1, 1, 0, 0] become [1, 1, null, 0, 0], with typeCount 2.
            addBeyondAddressTipItem(addressList);
            this.addressList.clear();
            this.addressList.addAll(addressList);
            notifyDataSetChanged();
        } else {
            this.addressList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Null tip entries are skipped, so only a real address with state 1 makes this true; getView
     * uses it to choose the tip row's padding.
     */
    public boolean isHaveDistributionAddress() {
        if (addressList != null) {
            for (AddressBean addressBean : addressList
                    ) {
                if (addressBean != null && addressBean.getState().intValue() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    // Inserts a null placeholder before the first out-of-range address to show the tip row
    private void addBeyondAddressTipItem(List<AddressBean> addressList) {
        int insertIndex = -1;
        // Reset first, so a new list without any state-0 address reports one view type even if the
        // previous list had a tip.
        typeCount = 1;
        if (addressList != null && addressList.size() > 0) {
            for (int i = 0; i < addressList.size(); i++) {
                AddressBean addressBean = addressList.get(i);
                if (addressBean != null && addressBean.getState().intValue() == 0) {
                    insertIndex = i;
                    break;
                }
            }
            // Only the first state-0 address gets a tip in front of it; later state-0 addresses
            // follow with no second tip.
            if (insertIndex >= 0) {
                addressList.add(insertIndex, null);
                typeCount++;
            }
        }

    }

    public void addData(List<AddressBean> addressList) {
        if (this.addressList == null) {
            this.addressList = new ArrayList<>();
        }
        if (addressList != null) {
            this.addressList.addAll(addressList);
            notifyDataSetChanged();
        }
    }

    public void setItemOpeListener(OnItemOpeListener itemOpeListener) {
        this.itemOpeListener = itemOpeListener;
    }

    /**
     * Row drawing reads isDefault rather than checkId, so this refresh does not by itself change
     * which icon appears checked.
     */
    public void setChecked(int checkId) {
        this.checkId = checkId;
        notifyDataSetChanged();
    }

    public int getCheckId() {
        return (this.addressList != null && this.addressList.size() != 0) ? checkId : -1;
    }

    @Override
    public int getCount() {
        return addressList == null ? 0 : addressList.size();
    }

    @Override
    public Object getItem(int position) {
        return addressList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return typeCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The bounds check lets an out-of-range position fall through to ITEM_TYPE_ITEM instead of
        // throwing.
        if (this.addressList != null && this.addressList.size() > position && this.addressList.get(position) == null) {
            return ITEM_TYPE_BEYOND_ADDREESS_TIP;
        } else {
            return ITEM_TYPE_ITEM;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        int type = getItemViewType(position);
        switch (type) {
            case ITEM_TYPE_ITEM:
                // A recycled view with no ViewHolder tag is inflated again rather than reused.
                if (convertView != null) {
                    holder = (ViewHolder) convertView.getTag();
                    if (holder == null) {
                        convertView = View.inflate(context, R.layout.item_usual_address, null);
                        holder = new ViewHolder(convertView);
                        convertView.setTag(holder);
                    }
                } else {
                    convertView = View.inflate(context, R.layout.item_usual_address, null);
                    holder = new ViewHolder(convertView);
                    convertView.setTag(holder);
                }

                AddressBean address = addressList.get(position);
                holder.tv_contact.setText(String.valueOf(address.getPersion()));
                holder.tv_address.setText(String.valueOf(address.getAddressComplete()));
                holder.tv_mobile_num.setText(String.valueOf(address.getPhone()));
                // A single listener (this adapter) serves every row, so the position is stored on
                // the icon for onClick to read back.
                holder.iv_address_select_status.setTag(position);
                holder.iv_address_select_status.setOnClickListener(this);
                // A state other than 0 or 1 sets no colour, so a recycled view keeps the colours
                // it last had.
                if (1 == address.getState().intValue()) {
                    holder.tv_contact.setTextColor(UIUtils.getColor(2030239745));
                    holder.tv_mobile_num.setTextColor(UIUtils.getColor(2030239745));
                    holder.tv_address.setTextColor(UIUtils.getColor(2030239745));
                } else if (address.getState().intValue() == 0) {
                    holder.tv_contact.setTextColor(UIUtils.getColor(com.selrolor.tflower.lib.base.R.color.gray));
                    holder.tv_mobile_num.setTextColor(UIUtils.getColor(com.selrolor.tflower.lib.base.R.color.gray));
                    holder.tv_address.setTextColor(UIUtils.getColor(com.selrolor.tflower.lib.base.R.color.gray));
                }

                // The icon follows isDefault, where "1" means checked.
                if ("1".equals(address.getIsDefault())) {
                    holder.iv_address_select_status.setImageResource(R.drawable.iv_pay_type_check);
                } else {
                    holder.iv_address_select_status.setImageResource(R.drawable.iv_pay_type_uncheck);
                }
                break;
            case ITEM_TYPE_BEYOND_ADDREESS_TIP:
                // The tip row is inflated fresh on each call and is never reused.
                convertView = View.inflate(context, R.layout.item_address_beyond_address, null);
                if (!isHaveDistributionAddress()) {

                    // Padding of 20dp left, 15dp top and 5dp bottom, each converted to pixels by
                    // dip2px.
                    convertView.findViewById(R.id.tv_beyond_area_tip).setPadding(UIUtils.dip2px(20), UIUtils.dip2px(15), 0, UIUtils.dip2px(5));
                }
                break;
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_address_select_status:
                // The instanceof check skips icons whose tag was not set by getView; setChecked
                // runs before the listener is told.
                if (v.getTag() != null && v.getTag() instanceof Integer) {
                    int pos = (int) v.getTag();
                    setChecked(pos);
                    if (itemOpeListener != null) {
                        itemOpeListener.onSettingDefault(v, pos);
                    }
                }
                break;
        }
    }

    /**
     * Of these callbacks, this adapter itself calls only onSettingDefault.
     */
    public interface OnItemOpeListener {
        // 删除
        void onDelAddress(View view, int position);

        // 编辑
        void onEditAddress(View view, int position);

        // 默认
        void onSettingDefault(View view, int position);
    }

    class ViewHolder {

        TextView tv_contact;
        TextView tv_mobile_num;
        TextView tv_address;
        ImageView iv_address_select_status;

        public ViewHolder(View convertView) {
            tv_contact = (TextView) convertView.findViewById(R.id.tv_contact);
            tv_mobile_num = (TextView) convertView.findViewById(R.id.tv_mobile_num);
            tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            iv_address_select_status = (ImageView) convertView.findViewById(R.id.iv_address_select_status);
        }
    }


}
