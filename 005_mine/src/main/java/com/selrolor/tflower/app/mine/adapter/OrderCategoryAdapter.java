/*
 * Feeds the order-category grid with one cell per OrderCategoryBean, showing its icon and name and
 * a count badge. Each inflated cell keeps its looked-up child views in a ViewHolder tag, so
 * recycled cells skip inflation and lookups.
 */
package com.selrolor.tflower.app.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.bean.OrderCategoryBean;

import java.util.List;

/**
 * 文件描述：我的页面订单分类的适配器
 */
public class OrderCategoryAdapter extends BaseAdapter {

    private List<OrderCategoryBean> items;
    private Context context;

    public OrderCategoryAdapter(Context context, List<OrderCategoryBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the grid shows no cells instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a fresh cell is inflated and tagged; a recycled convertView already carries its
        // holder.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_category, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        OrderCategoryBean orderCategoryBean = items.get(position);
        holder.iv_item.setImageResource(orderCategoryBean.getImgId());
        holder.tv_item.setText(orderCategoryBean.getCategoryName());
        // 数量为空时不显示角标
        holder.tv_num.setText(orderCategoryBean.getOrderNum());
        // INVISIBLE rather than GONE keeps the badge's space, so cells with and without a count
        // lay out alike.
        holder.tv_num.setVisibility(TextUtils.isEmpty(orderCategoryBean.getOrderNum()) ? View.INVISIBLE : View.VISIBLE);
        return convertView;
    }

    class ViewHolder {
        private ImageView iv_item;
        private TextView tv_item, tv_num;

        public ViewHolder(View v) {
            iv_item = (ImageView) v.findViewById(R.id.iv_item);
            tv_item = (TextView) v.findViewById(R.id.tv_item);
            tv_num = (TextView) v.findViewById(R.id.tv_num);
        }
    }
}
