/*
 * Feeds coupon records to an AdapterView. setData copies the given list into the adapter's own
 * list and calls notifyDataSetChanged, after which the view asks getCount for the row count and
 * then getView for each visible position. getView inflates item_cunpon_mine only when no row is
 * being recycled, keeps its text views in a ViewHolder stored as the row's tag, and fills title,
 * description, term and number from the bean at that position. setCunponList instead stores the
 * caller's list directly and does not notify the view.
 */
package com.selrolor.tflower.app.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.bean.CunponBean;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：我的优惠券列表的适配器
 */
public class CunponAdapter extends BaseAdapter {

    /**
     * Null until setData or setCunponList runs; getCount reports zero rows while it is null.
     */
    private List<CunponBean> cunponList;
    private Context context;

    public CunponAdapter(Context context) {
        this.context = context;
    }

    /**
     * Sets data.
     *
     * @param data the data
     */
    public void setData(List<CunponBean> data) {
        if (cunponList == null)
            cunponList = new ArrayList<>();
        // Clearing before adding means each call replaces the rows rather than appending to them;
        // a null argument leaves the list empty.
        cunponList.clear();
        if (data !=null){
            cunponList.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Gets cunponList      列表数据
     *
     * @return the cunponList       列表数据
     */
    public List<CunponBean> getCunponList() {
        return cunponList;
    }

    /**
     * Sets cunponList       列表数据
     *
     * @param cunponList the cunponList       列表数据
     */
    public void setCunponList(List<CunponBean> cunponList) {
        // Unlike setData, this keeps the caller's own list and does not call notifyDataSetChanged,
        // so the view refreshes only when the caller triggers it.
        this.cunponList = cunponList;
    }

    @Override
    public int getCount() {
        // Returns 0 for a null or empty list and the size otherwise; three coupons give 3 rows.
        return cunponList != null && cunponList.size() != 0 ? cunponList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return cunponList.get(i);
    }

    @Override
    public long getItemId(int i) {
            // The position also serves as the row id.
            return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its holder
        // is saved as the tag for later reuse.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_cunpon_mine, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CunponBean cunponBean = cunponList.get(position);
        // A null entry leaves a recycled row showing the text it held before.
        if (cunponBean!=null){
            holder.tv_cunpon_category.setText(cunponBean.getTitile());
            holder.tv_cunpon_descrip.setText(cunponBean.getDescribe());
            holder.tv_validaty.setText(cunponBean.getTerm());
            holder.tv_num.setText(cunponBean.getNumber());
        }
        return convertView;
    }

    /**
     * Caches the row's child views, looked up once per inflated row, so recycled rows skip
     * findViewById.
     */
    class ViewHolder{
        private RelativeLayout rl_background;
        public FitTextView tv_cunpon_category,tv_use_regular,tv_cunpon_descrip,tv_validaty,tv_num;

        public ViewHolder(View v) {
            rl_background =(RelativeLayout)v.findViewById(R.id.rl_background);
            tv_cunpon_category =(FitTextView)v.findViewById(R.id.tv_cunpon_category);
            tv_use_regular =(FitTextView)v.findViewById(R.id.tv_use_regular);
            tv_cunpon_descrip =(FitTextView)v.findViewById(R.id.tv_cunpon_descrip);
            tv_validaty =(FitTextView)v.findViewById(R.id.tv_validaty);
            tv_num =(FitTextView)v.findViewById(R.id.tv_num);

        }
    }
}
