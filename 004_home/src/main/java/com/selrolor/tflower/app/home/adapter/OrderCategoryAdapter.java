/*
 * RecyclerView adapter for an order list. Each OrderTypeBean becomes one row showing the first
 * goods item's image, title and subtitle, the order state text, and one button per OrderOpeBean.
 * While mShowFooter is true, getItemCount adds one footer after the data and getItemViewType marks
 * that last position as the footer, so data positions map directly onto mData indexes. Taps on a
 * row go to OnItemClickListener through the ViewHolder. Taps on a button go to the adapter's own
 * onClick, which reads the position and operation from view tags and forwards them to
 * OnOrderOpeClickListener.
 */
package com.selrolor.tflower.app.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.FlowerOrderGoodBean;
import com.selrolor.tflower.app.home.bean.OrderOpeBean;
import com.selrolor.tflower.app.home.bean.OrderTypeBean;
import com.selrolor.tflower.lib.base.util.DensityUtil;
import com.selrolor.tflower.lib.util.StringUtil;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.ArrayList;
import java.util.List;

public class OrderCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private static final int TYPE_FOOTER = 1;  //说明是带有Footer的
    private static final int TYPE_ITEM_SINGLE_FLOWER = 3;  //说明是不带有header和footer的
    private List<OrderTypeBean> mData;
    private OnItemClickListener mOnItemClickListener;
    private OnOrderOpeClickListener onOrderOpeClickListener;

    /**
     * The footer is shown until isShowFooter(false) is called.
     */
    private boolean mShowFooter = true;
    private Context context;
    /**
     * Button spacing in pixels, set only when the context is an Activity; otherwise it stays 0 and
     * the buttons get no gap.
     */
    private int marginLeft;
    private int productPicSize;

    /**
     * Converts 5dp and 90dp to pixels using the Activity's window manager.
     */
    public OrderCategoryAdapter(Context context) {
        this.context = context;
        if (context instanceof Activity) {
            marginLeft = DensityUtil.dip2px(((Activity) context).getWindowManager(), 5);
            productPicSize = DensityUtil.dip2px(((Activity) context).getWindowManager(), 90);
        }
    }

    /**
     * Notifies even when datas is null, leaving an empty list plus the footer if it is shown.
     */
    public void setData(List<OrderTypeBean> datas) {
        if (mData == null) {
            this.mData = new ArrayList<>();
        }
        this.mData.clear();
        if (datas != null) {
            this.mData.addAll(datas);
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument changes nothing and sends no refresh.
     */
    public void addData(List<OrderTypeBean> datas) {
        if (mData == null) {
            this.mData = new ArrayList<>();
        }
        if (datas != null) {
            this.mData.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        if (mData == null) {
            this.mData = new ArrayList<>();
        }
        this.mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 orders and the footer shown, getItemCount is 4 and position 3 is the
        // footer.
        if (mShowFooter && position + 1 == getItemCount()) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM_SINGLE_FLOWER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM_SINGLE_FLOWER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_category_list, parent, false);
            holder = new ItemSingleFlowerViewHolder(v);

        } else {
            // Inflated with no parent, so width MATCH_PARENT and height WRAP_CONTENT are set
            // explicitly.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.footer, null);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView more_data_msg = (TextView) view.findViewById(R.id.more_data_msg);

            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders have nothing to bind.
        if (holder instanceof ItemSingleFlowerViewHolder) {
            setSingleItemData((ItemSingleFlowerViewHolder) holder, position);
        }
    }

    private void setSingleItemData(ItemSingleFlowerViewHolder holder, int position) {
        // The position is used directly as the mData index, because any footer comes after the
        // data.
        OrderTypeBean orderBean = mData.get(position);
        if (orderBean != null) {
            ItemSingleFlowerViewHolder itemViewHolder = holder;
            if (itemViewHolder != null) {
                // Only the first goods entry is shown.
                if (orderBean.getOrderGoodsList() != null && orderBean.getOrderGoodsList().size() > 0) {
                    FlowerOrderGoodBean orderGoodsBean = orderBean.getOrderGoodsList().get(0);
                    if (orderGoodsBean != null) {
                        Glide.with(context).load(orderGoodsBean.getOrderGoodsImageUrl())
                                .placeholder(R.drawable.bg_product_default)
                                .error(R.drawable.bg_product_default)
                                .crossFade().into(itemViewHolder.iv_product);
                        itemViewHolder.tv_product_name.setText(String.valueOf(orderGoodsBean.getGoodsTitle()));
                        itemViewHolder.tv_product_attribute.setText(String.valueOf(orderGoodsBean.getGoodsTitleSub()));
                    }
                }
                itemViewHolder.tv_order_status.setText(String.valueOf(orderBean.getOrderStateText()));
                // Clears buttons left over from the order a recycled holder showed before.
                itemViewHolder.ll_order_btn.removeAllViews();
                if (orderBean.getOrderOperationList() != null) {
                    for (OrderOpeBean orderOpe : orderBean.getOrderOperationList()
                            ) {
                        TextView btnView;
                        // 订单跟踪与订单操作按钮样式不一样
                        if ("5".equals(orderOpe.getOperationTarget()) || "1".equals(orderOpe.getOperationTarget())) {
                            // Operation targets "5" and "1" use the red button layout; all others
                            // use the plain one.
                            btnView = (TextView) View.inflate(context, R.layout.layout_btn_red_order, null);
                        } else {
                            btnView = (TextView) View.inflate(context, R.layout.layout_btn_order, null);
                        }
                        btnView.setText(orderOpe.getOperationText());
                        itemViewHolder.ll_order_btn.addView(btnView);
                        // Both tags are read back by onClick, which ignores views that lack either
                        // one.
                        btnView.setTag(R.id.tag_order_pos, position);
                        btnView.setTag(R.id.tag_list_order_ope, orderOpe);
                        btnView.setOnClickListener(this);
                        // 设置按钮之间的左边距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) btnView.getLayoutParams();
                        // The cast depends on addView having run first: the button was inflated
                        // without a parent, and addView gives it the LinearLayout's default
                        // params.
                        params.setMargins(marginLeft, 0, 0, 0);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // The footer is counted even when mData is empty or null, so an empty list still has one
        // item.
        int begin = mShowFooter ? 1 : 0;
        if (mData != null) {
            begin += mData.size();

        }
        return begin;
    }

    public OrderTypeBean getItem(int position) {
        // Returns null only when mData is null; for the footer position, get throws because that
        // index is past the data.
        return mData == null ? null : mData.get(position);
    }

    public class ItemSingleFlowerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView iv_shop_pic;
        public FitTextView tv_brand_name;
        public FitTextView tv_order_status;
        public LinearLayout ll_order_btn;
        public LinearLayout ll_to_shop;
        public ImageView iv_product;
        public FitTextView tv_product_name;
        public FitTextView tv_product_attribute;
        public FitTextView tv_product_price;

        public ItemSingleFlowerViewHolder(View view) {
            super(view);
            this.iv_shop_pic = (ImageView) view.findViewById(R.id.iv_shop_pic);
            this.tv_brand_name = (FitTextView) view.findViewById(R.id.tv_brand_name);
            this.tv_order_status = (FitTextView) view.findViewById(R.id.tv_order_status);
            this.ll_order_btn = (LinearLayout) view.findViewById(R.id.ll_order_btn);
            this.ll_to_shop = (LinearLayout) view.findViewById(R.id.ll_to_shop);
            this.iv_product = (ImageView) view.findViewById(R.id.iv_product);
            this.tv_product_name = (FitTextView) view.findViewById(R.id.tv_product_name);
            this.tv_product_attribute = (FitTextView) view.findViewById(R.id.tv_product_attribute);
            this.tv_product_price = (FitTextView) view.findViewById(R.id.tv_product_price);
            // Footer holders set no click listener, so only data rows reach onItemClick.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getPosition(), getItem(getPosition()));
            }
        }
    }


    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Showing or hiding the footer changes the item count, so the whole list is refreshed.
     */
    public void isShowFooter(boolean showFooter) {
        this.mShowFooter = showFooter;
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return this.mShowFooter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnOrderOpeClickListener(OnOrderOpeClickListener onOrderOpeClickListener) {
        this.onOrderOpeClickListener = onOrderOpeClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, OrderTypeBean messageBean);
    }

    public interface OnOrderOpeClickListener {
        /**
         * opeType is the operation target string converted by StringUtil.toInt.
         */
        void onOpeClick(View view, int position, int opeType, String orderId, OrderTypeBean orderBean);
    }

    @Override
    public void onClick(View view) {
        if (mData == null) {
            return;
        }
        if (view.getTag(R.id.tag_order_pos) == null || view.getTag(R.id.tag_list_order_ope) == null) {
            return;
        }
        // The position is the one tagged at bind time and indexes mData directly.
        int position = (int) view.getTag(R.id.tag_order_pos);
        OrderOpeBean orderOperateBean = (OrderOpeBean) view.getTag(R.id.tag_list_order_ope);
        int opeType = StringUtil.toInt(orderOperateBean.getOperationTarget());
        String orderId = mData.get(position).getOrderId();
        if (onOrderOpeClickListener != null) {
            onOrderOpeClickListener.onOpeClick(view, position, opeType, orderId, mData.get(position));
        }
    }

}
