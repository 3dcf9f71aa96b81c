/*
 * Lists cities or stores, each with a tickable image, and keeps two records of the choice. The
 * first is a position-keyed state map that decides the tick drawn in getView. The second is
 * listAll, a running list of beans ticked since this adapter was created. A tap flips the image,
 * writes "1" or "0" into the bean's isSelected, updates the map and passes the bean to
 * getCityOrStoreBeanList, which adds or removes it. Calling that method with null just returns the
 * current list.
 */
package com.selrolor.tflower.app.employeemanage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.bean.CityOrStoreBean;
import com.selrolor.tflower.lib.base.util.LogUtil;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityOrStoreMultAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<CityOrStoreBean> cityOrStoreBeanList;
    /**
     * Only the presence of a key matters. getView draws any entry as ticked, even one holding
     * false, and onClick removes the key to untick.
     */
    public HashMap<Integer, Boolean> state = new HashMap<>();
    /**
     * Kept in the order beans were ticked. Removal goes through the bean's equals.
     */
    List<CityOrStoreBean> listAll = new ArrayList<>();

    /**
     * With no list, getCount is zero and no rows are shown.
     */
    public CityOrStoreMultAdapter(Context context) {
        this.context = context;
    }

    public CityOrStoreMultAdapter(Context context, List<CityOrStoreBean> cityOrStoreBeanList) {
        this.context = context;
        this.cityOrStoreBeanList = cityOrStoreBeanList;
    }

    @Override
    public int getCount() {
        return cityOrStoreBeanList == null ? 0 : cityOrStoreBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return cityOrStoreBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_pop_role_mult, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CityOrStoreBean cityOrStoreBean = cityOrStoreBeanList.get(position);
        if (null != cityOrStoreBean) {
            holder.tv_name.setText(cityOrStoreBean.getName());
        }
        holder.iv_role_mult.setTag(R.id.iv_collect, holder.iv_role_mult);
        holder.iv_role_mult.setTag(R.id.position, position);
        holder.iv_role_mult.setOnClickListener(this);
        // The bean's isSelected, including the literal string "null", sets a first tick state. The
        // state-map result below always replaces it, so the map alone decides what is drawn.
        if ("null".equals(cityOrStoreBean.getIsSelected())) {
            holder.iv_role_mult.setSelected(false);
        } else if ("0".equals(cityOrStoreBean.getIsSelected())) {
            holder.iv_role_mult.setSelected(false);
        } else if ("1".equals(cityOrStoreBean.getIsSelected())) {
            holder.iv_role_mult.setSelected(true);
        }
        boolean res = false;
        if (state.get(position) == null) {   // if no state exists then initially it is false
            res = false;

        } else {     // return state
            res = true;
        }
        holder.iv_role_mult.setSelected(res);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        // The position comes from the tag set in getView. The size check skips taps on rows whose
        // data has since shrunk.
        if (v.getTag(R.id.position) != null) {
            int position = (int) v.getTag(R.id.position);
            if (cityOrStoreBeanList != null && cityOrStoreBeanList.size() > position) {
                CityOrStoreBean cityOrStoreBean = cityOrStoreBeanList.get(position);
                int id = v.getId();
                switch (id) {
                    case R.id.iv_role_mult:
                        ImageView iv_role = (ImageView) v.getTag(R.id.iv_collect);
                        // The image's current selected flag, not the bean, decides which way the
                        // tap goes.
                        if (iv_role.isSelected()) {
                            state.remove(position);
                            cityOrStoreBean.setIsSelected("0");
                            iv_role.setSelected(false);
                            getCityOrStoreBeanList(cityOrStoreBean);
                        } else {
                            // The value stored is the pre-tap false; what marks the row as ticked
                            // is the key being present.
                            state.put(position, iv_role.isSelected());
                            cityOrStoreBean.setIsSelected("1");
                            iv_role.setSelected(true);
                            getCityOrStoreBeanList(cityOrStoreBean);
                        }
                        break;
                }
            }
        }
    }

    /**
     * Example: ticking A, then B, then unticking A leaves [B]. A bean whose isSelected is neither
     * "0" nor "1" leaves the list unchanged. The list returned is the live field, so callers also
     * see later taps.
     */
    public List<CityOrStoreBean> getCityOrStoreBeanList(CityOrStoreBean cityOrStoreBean) {
        if (listAll != null) {
            if (cityOrStoreBean != null) {
                if ("0".equals(cityOrStoreBean.getIsSelected())) {
                    listAll.remove(cityOrStoreBean);
                } else if ("1".equals(cityOrStoreBean.getIsSelected())) {
                    listAll.add(cityOrStoreBean);
                }
            }
            LogUtil.e("listAll" + listAll);
        }
        return listAll;
    }

    class ViewHolder {
        FitTextView tv_name;
        ImageView iv_role_mult;

        public ViewHolder(View convertView) {
            tv_name = (FitTextView) convertView.findViewById(R.id.tv_name);
            iv_role_mult = (ImageView) convertView.findViewById(R.id.iv_role_mult);
        }
    }
}
