/*
 * ListView adapter showing the contact person, full address and phone of each OrderBean. setData
 * replaces the list, addData appends to it and remove deletes one entry by position; each
 * refreshes the list after changing it.
 */
package com.selrolor.tflower.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.OrderBean;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Title:OrderPayAddressAdapter
 * @Package com.selrolor.tflower.app.home.adapter
 */
public class OrderPayAddressAdapter extends BaseAdapter {

    private List<OrderBean> addressList;
    private Context context;

    public OrderPayAddressAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null argument empties the list instead of being ignored.
     */
    public void setData(List<OrderBean> addressList) {
        if (this.addressList == null) {
            this.addressList = new ArrayList<>();
        }
        if (addressList != null) {
            this.addressList.clear();
            this.addressList.addAll(addressList);
            notifyDataSetChanged();
        } else {
            this.addressList.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * A null argument changes nothing and sends no refresh.
     */
    public void addData(List<OrderBean> addressList) {
        if (this.addressList == null) {
            this.addressList = new ArrayList<>();
        }
        if (addressList != null) {
            this.addressList.addAll(addressList);
            notifyDataSetChanged();
        }
    }

    public void remove(int position) {
        // Positions at or past the end are ignored, with no refresh.
        if (addressList != null && addressList.size() > position) {
            addressList.remove(position);
            notifyDataSetChanged();
        }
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled view is expected to carry the ViewHolder tag set when it was first inflated
        // here.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_order_pay_address, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // For an out-of-range position, or a null entry, the view is returned with whatever text
        // it already held.
        if(addressList.size() > position){
            OrderBean orderBean = addressList.get(position);
            if(orderBean != null){
                holder.tv_contact.setText(orderBean.getPerson() );
                holder.tv_address.setText(orderBean.getAddressComplete());
                holder.tv_mobile_num.setText(orderBean.getPhone());
            }
        }

        return convertView;
    }

    class ViewHolder {

        FitTextView tv_contact;
        FitTextView tv_mobile_num;
        FitTextView tv_address;

        public ViewHolder(View convertView) {
            tv_contact = (FitTextView) convertView.findViewById(R.id.tv_contact);
            tv_mobile_num = (FitTextView) convertView.findViewById(R.id.tv_mobile_num);
            tv_address = (FitTextView) convertView.findViewById(R.id.tv_address);
        }
    }


}
