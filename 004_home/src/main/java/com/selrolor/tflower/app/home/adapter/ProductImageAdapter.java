/*
 * Supplies one image row per GoodsImageBean to a list view. getCount treats a null list as empty.
 * getView either reuses a recycled row and the ViewHolder kept in its tag, or inflates a new row
 * and attaches a new holder. Glide then loads the bean's URL into the holder's ImageView, showing
 * iv_list_default while loading and on error.
 */
package com.selrolor.tflower.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.GoodsImageBean;

import java.util.List;

/**
 * 商品说明图片列表适配器，每行一张图片
 */
public class ProductImageAdapter extends BaseAdapter {

    private List<GoodsImageBean> imageList;
    private Context context;

    public ProductImageAdapter(Context context, List<GoodsImageBean> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        return imageList == null ? 0 : imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row always carries the ViewHolder set in the else branch, because rows are
        // created only there.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.item_product_image, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        GoodsImageBean image = imageList.get(position);
        if (image != null) {
            // The placeholder and the error image are the same default picture, and the load
            // cross-fades in when done.
            Glide.with(context).load(image.getGoodsImageUrl()).placeholder(R.mipmap.iv_list_default).error(R.mipmap.iv_list_default).crossFade().into(holder.iv);
        }
        return convertView;
    }

    class ViewHolder {
        ImageView iv;

        public ViewHolder(View convertView) {
            iv = (ImageView) convertView.findViewById(R.id.iv);
        }
    }
}
