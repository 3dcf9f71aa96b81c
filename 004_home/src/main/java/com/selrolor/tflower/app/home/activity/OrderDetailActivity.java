/*
 * Shows one order, passed in as a serialized OrderTypeBean under the "orderDetail" extra, filling
 * text fields, the first product's image and a row of operation buttons built from the order's
 * operation list. Each button carries its OrderOpeBean as a view tag, and onClick reads that tag
 * back to choose payment, a confirmed presenter call, product detail or tracking. For orders in
 * state "1" with time remaining, a Handler counts down once per second in tv_time_tip and opens
 * the order list when time runs out. The presenter-facing showData(OrderTypeBean), showProgress
 * and hiddenProgress are empty, so the display comes only from the intent data.
 */
package com.selrolor.tflower.app.home.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.selrolor.dialogtool.DialogTool;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.FlowerOrderGoodBean;
import com.selrolor.tflower.app.home.bean.OrderOpeBean;
import com.selrolor.tflower.app.home.bean.OrderTypeBean;
import com.selrolor.tflower.app.home.presenter.IOrderDetailPresenter;
import com.selrolor.tflower.app.home.presenter.OrderDetailPresenterImpl;
import com.selrolor.tflower.app.home.util.ActivityUtil;
import com.selrolor.tflower.app.home.view.IOrderDetailView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.util.DensityUtil;
import com.selrolor.tflower.lib.util.StringUtil;
import com.selrolor.tflower.lib.widget.FitTextView;

import net.wequick.small.Small;

public class OrderDetailActivity extends BaseActivity<IOrderDetailPresenter> implements View
        .OnClickListener, IOrderDetailView {

    private FitTextView tv_order_cycle;//订单周期
    private ImageView iv_product;
    private FitTextView tv_product_name;
    private FitTextView tv_attribute;//规格
    private FitTextView tv_order_id;//订单编号
    private FitTextView tv_contact;//联系人
    private FitTextView tv_mobile_num;//联系人电话
    private FitTextView tv_address_detail;//详细地址
    private FitTextView tv_time_tip;//提示支付的时间
    private LinearLayout ll_order_btn;//订单按钮
    private FitTextView tv_order_time;//下单时间
    private FitTextView tv_remark;//备注
    private FitTextView tv_pay_type;//付款方式
    /**
     * Message code for the per-second countdown tick; pending ticks are removed in onDestroy.
     */
    private int MSG_EMPTY_WHAT = 1;//付款时间
    private OrderTypeBean orderDetail;
    private ImageView iv_shop_pic;
    /**
     * 5 dp in pixels, used by showData as each operation button's left margin.
     */
    private int marginLeft;
    /**
     * Seconds left to pay; each countdown tick decrements it by one.
     */
    private long remainTimeSeconds;

    @Override
    protected IOrderDetailPresenter onCreatePresenter() {
        return new OrderDetailPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initView() {
        tv_order_cycle = getView(R.id.tv_order_cycle);
        iv_product = getView(R.id.iv_product);
        tv_product_name = getView(R.id.tv_product_name);
        tv_attribute = getView(R.id.tv_attribute);
        tv_order_id = getView(R.id.tv_order_id);
        tv_contact = getView(R.id.tv_contact);
        tv_mobile_num = getView(R.id.tv_mobile_num);
        tv_address_detail = getView(R.id.tv_address_detail);
        tv_time_tip = getView(R.id.tv_time_tip);
        ll_order_btn = getView(R.id.ll_order_btn);
        tv_order_time = getView(R.id.tv_order_time);
        iv_shop_pic = getView(R.id.iv_shop_pic);
        tv_remark = getView(R.id.tv_remark);
        tv_pay_type = getView(R.id.tv_pay_type);
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void initData() {
        tv_title.setText(getString(R.string.text_order_detail));
        // Must be computed before showData runs, because showData reads it for every button.
        marginLeft = DensityUtil.dip2px(currActivity.getWindowManager(), 5);
        // Null when the extra is absent; showData then leaves every view unchanged.
        orderDetail = (OrderTypeBean) getIntent().getSerializableExtra("orderDetail");
        showData();
    }

    public void showData() {
        if (orderDetail != null) {
            // Only the first goods item is shown; Glide shows the default product drawable while
            // loading and on failure.
            if (orderDetail.getOrderGoodsList() != null && orderDetail.getOrderGoodsList().size() > 0) {
                FlowerOrderGoodBean flowerOrderGoodBean = orderDetail.getOrderGoodsList().get(0);
                Glide.with(currActivity).load(flowerOrderGoodBean.getOrderGoodsImageUrl())
                        .placeholder(R.drawable.bg_product_default).error(R.drawable.bg_product_default)
                        .crossFade().into(iv_product);
                tv_product_name.setText(flowerOrderGoodBean.getGoodsTitle());
                tv_attribute.setText(flowerOrderGoodBean.getGoodsTitleSub());
            }
            tv_order_cycle.setText(orderDetail.getReciveTimes());
            tv_order_id.setText(orderDetail.getOrderSerialNumber());
            tv_contact.setText(orderDetail.getPerson());
            tv_mobile_num.setText(orderDetail.getPhone());
            tv_address_detail.setText(orderDetail.getAddressComplete());
            // A null or empty value is shown as blank text.
            tv_pay_type.setText(TextUtils.isEmpty(orderDetail.getPayMent()) ? "" : orderDetail.getPayMent());
            tv_remark.setText(TextUtils.isEmpty(orderDetail.getRemark()) ? "" : orderDetail.getRemark());
            tv_order_time.setText(String.valueOf(orderDetail.getOrderAddTime()));
            // StringUtil.getRemainTime receives the order add time and 30; a result of zero or
            // less means no countdown starts.
            remainTimeSeconds = StringUtil.getRemainTime(orderDetail.getOrderAddTime(), 30);
            if ("1".equals(orderDetail.getOrderState()) && remainTimeSeconds > 0) {
                // Removing any queued tick first means a second call of showData cannot start a
                // second chain that would count down twice per second.
                mHandler.removeMessages(MSG_EMPTY_WHAT);
                mHandler.sendEmptyMessage(MSG_EMPTY_WHAT);
            }
            // Clearing first lets showData run again without duplicating buttons.
            ll_order_btn.removeAllViews();

            if (orderDetail.getOrderOperationList() != null) {
                for (OrderOpeBean orderOpe : orderDetail.getOrderOperationList()) {
                    FitTextView btnView;
                    if ("5".equals(orderOpe.getOperationTarget()) || "1".equals
                            (orderOpe.getOperationTarget())) //前往选购/前往支付按钮，颜色需要用红色
                        btnView = (FitTextView) View.inflate(currActivity, R.layout
                                .layout_btn_red_order, null);
                    else
                        btnView = (FitTextView) View.inflate(currActivity, R.layout
                                .layout_btn_order, null);

                    btnView.setText(orderOpe.getOperationText());
                    ll_order_btn.addView(btnView);
                    // onClick reads this tag back and ignores views without it, so buttons must be
                    // tagged under this same key.
                    btnView.setTag(R.id.rl_more_order, orderOpe);
                    btnView.setOnClickListener(this);
                    // Layout params exist only after addView: inflating with a null parent leaves
                    // them unset, and LinearLayout fills in a default LinearLayout.LayoutParams
                    // when adding the view. Moving this above addView would give null.
                    LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams)
                            btnView.getLayoutParams());
                    params.setMargins(marginLeft, 0, 0, 0);
                }
            }


        }
    }

    @Override
    public void showData(OrderTypeBean orderDetail) {

    }

    @Override
    public void jumpToOrderList() {
        ActivityUtil.toOrderList(currActivity, null);
    }

    @Override
    public void onClick(View view) {
        if (view.getTag(R.id.rl_more_order) != null) {
            OrderOpeBean orderOperateBean = (OrderOpeBean) view.getTag(R.id.rl_more_order);
            // The target string is turned into an int with StringUtil.toInt and matched against
            // the same codes the list screen uses; unmatched values fall to default and do
            // nothing.
            int opeType = StringUtil.toInt(orderOperateBean.getOperationTarget());
            switch (opeType) {
                case 1: //前往支付
                    if (orderDetail != null)
                        ActivityUtil.toOrderPay(currActivity, orderDetail);
                    break;
                case 2://取消订单
                    // The presenter is called only after confirmation, and orderDetail is checked
                    // for null again because the button click runs later.
                    DialogTool.showNormalDialog(currActivity, getString(R.string
                            .text_resure_cancel_order), new DialogTool.OnBtnClickLister() {
                        @Override
                        public void onBtnClick(View v) {
                            if (orderDetail != null)
                                basePresenter.orderOpe(orderDetail.getOrderId(), "7");
                        }
                    });

                    break;
                case 4://申请退款
                    DialogTool.showNormalDialog(currActivity, getString(R.string
                            .text_resure_apply_refund), new DialogTool.OnBtnClickLister() {
                        @Override
                        public void onBtnClick(View v) {
                            if (orderDetail != null)
                                basePresenter.orderOpe(orderDetail.getOrderId(), "7");
                        }
                    });

                    break;
                case 5://前往选购
                    if (orderDetail != null && orderDetail.getOrderGoodsList() != null &&
                            orderDetail.getOrderGoodsList().size() > 0)
                        Small.openUri("home/productDetail?goodId=" + orderDetail.getOrderGoodsList()
                                .get(0).getId(), currActivity);

                    break;
                case 6://删除订单
                    DialogTool.showNormalDialog(currActivity, getString(R.string
                            .text_resure_del_order), new DialogTool.OnBtnClickLister() {
                        @Override
                        public void onBtnClick(View v) {
                            if (orderDetail != null)
                                basePresenter.orderOpe(orderDetail.getOrderId(), "9");
                        }
                    });

                    break;
                case 7://查看物流
                    if (orderDetail != null) {
                        String url = "http://wx.shop.example/Express/Index/" +
                                orderDetail.getOrderId();// 订单物流追踪url
                        ActivityUtil.toWebView(currActivity, url);
                    }

                    break;
                case 8:
                    if (orderDetail != null) {
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Created on the thread that constructs the activity, so ticks run on the UI thread and may
     * touch views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == MSG_EMPTY_WHAT) {
                // State and time are rechecked on every tick. Example: starting at 3 seconds,
                // ticks show 3, 2 and 1 about a second apart, and the fourth tick sees 0, clears
                // the tip and opens the order list.
                if (orderDetail != null && "1".equals(orderDetail.getOrderState()) &&
                        remainTimeSeconds > 0)
                { //刷新view
                    tv_time_tip.setText("" + StringUtil.secondToMinuteDateStr(remainTimeSeconds));
                    remainTimeSeconds--;
                    // Each tick schedules the next, forming a one-second chain that stops only
                    // through the else branch or onDestroy.
                    mHandler.sendEmptyMessageDelayed(MSG_EMPTY_WHAT, 1000);//递归
                } else {
                    tv_time_tip.setText("");
                    ActivityUtil.toOrderList(currActivity, null);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the pending tick so the chain cannot update views or open the order list after
        // this screen is gone.
        mHandler.removeMessages(MSG_EMPTY_WHAT);
        super.onDestroy();
    }
}
