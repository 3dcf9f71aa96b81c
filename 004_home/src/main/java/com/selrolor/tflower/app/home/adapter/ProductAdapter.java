/*
 * Shows product cards in a RecyclerView through BaseQuickAdapter, with a custom load-more footer.
 * onCreateViewHolder makes each product image a square as wide as the parent. convert then loads
 * the image with Glide and sets the title, subtitle and price texts. The divider lines above and
 * below a card are hidden at the first and last positions.
 */
package com.selrolor.tflower.app.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.ProductBean;
import com.selrolor.tflower.lib.base.widget.CustomLoadMoreView;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    public ProductAdapter(int layoutResId, List<ProductBean> data) {
        super(layoutResId, data);
        // Set in the constructor, so every instance gets the custom footer.
        setLoadMoreView(new CustomLoadMoreView());
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ProductBean productBean) {
        // Placeholder and error use the same default drawable, so a slow load and a failed load
        // look alike.
        Glide.with(baseViewHolder.getConvertView()
                .getContext())
                .load(productBean.getGoodsImageUrl())
                .placeholder(R.drawable.bg_product_default)
                .error(R.drawable.bg_product_default)
                .crossFade()
                .into((ImageView) baseViewHolder.getView(R.id.iv_product));

        // With 5 items, position 0 hides its top line and position 4 hides its bottom line. A
        // single item hides both lines.
        int position = baseViewHolder.getPosition();
        int itemCount = getItemCount();
        baseViewHolder.getView(R.id.line_top).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        baseViewHolder.getView(R.id.line_bottom).setVisibility(position == itemCount - 1 ? View.GONE : View.VISIBLE);

        ((FitTextView)baseViewHolder.getView(R.id.tv_product_name)).setText(productBean.getGoodsTitle());
        ((FitTextView)baseViewHolder.getView(R.id.tv_product_attribute)).setText(productBean.getGoodsTitleSub());
        ((FitTextView)baseViewHolder.getView(R.id.tv_product_price)).setText(productBean.getGoodsPrice());
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);

        // square product image as wide as the parent
        int width = parent.getMeasuredWidth();
        // The resize is skipped when the inflated layout has no such view.
        ImageView iv_product = baseViewHolder.getView(R.id.iv_product);
        if (iv_product != null)
            iv_product.setLayoutParams(new LinearLayout.LayoutParams(width, width));

        return baseViewHolder;
    }
}
