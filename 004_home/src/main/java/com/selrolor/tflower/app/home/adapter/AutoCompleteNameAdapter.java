/*
 * Shows address-search suggestions from the Baidu map SDK in a ListView, one row per
 * SuggestionInfo. Each row puts the city and district on one line and the suggestion key on the
 * other. Row views are reused through a ViewHolder kept in the view's tag.
 */
package com.selrolor.tflower.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址搜索联想结果列表适配器
 */
public class AutoCompleteNameAdapter extends BaseAdapter {

    private List<SuggestionResult.SuggestionInfo> suggestionInfoList = new ArrayList<>();

    private Context context;

    public AutoCompleteNameAdapter(Context context) {
        this.context = context;
    }

    /**
     * The given list is kept by reference, so later setData calls clear and refill that same list.
     */
    public AutoCompleteNameAdapter(Context context, List<SuggestionResult.SuggestionInfo> suggestionInfoList) {
        this.context = context;
        this.suggestionInfoList = suggestionInfoList;
    }


    /**
     * Replaces the contents in place, so the argument must be non-null for addAll to succeed.
     */
    public void setData(List<SuggestionResult.SuggestionInfo> SuggestionInfoList) {
        this.suggestionInfoList.clear();
        this.suggestionInfoList.addAll(SuggestionInfoList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return suggestionInfoList == null ? 0 : suggestionInfoList.size();
    }

    @Override
    public Object getItem(int position) {
        return suggestionInfoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_village_name, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        SuggestionResult.SuggestionInfo suggestionInfo = suggestionInfoList.get(position);
        // A null entry leaves the row showing whatever the recycled view held before.
        if (suggestionInfo != null) {
              // The two values are joined with no separator: city "A" and district "B" show as
              // "AB".
              viewHolder.tv_city_village.setText(suggestionInfo.city.concat(suggestionInfo.district));
              viewHolder.tv_address_detail.setText(suggestionInfo.key);
        }


        return convertView;
    }

    class ViewHolder {
        FitTextView tv_address_detail;
        FitTextView tv_city_village;

        public ViewHolder(View v) {
            this.tv_address_detail = (FitTextView) v.findViewById(R.id.tv_address_detail);
            this.tv_city_village = (FitTextView) v.findViewById(R.id.tv_city_village);
        }
    }


}
