/*
 * Shows the user's orders as a paged list with pull-to-refresh and scroll-to-bottom loading,
 * optionally filtered by a state code. The filter arrives as an intent extra or as the
 * "OrderState" query parameter of the launch URI, and changeOrderState turns it into OrderState
 * and the title. onRefresh and the scroll listener ask the presenter for a page, passing OrderId
 * as a cursor. The presenter answers through showData, which replaces or appends rows and moves
 * the cursor to the last order's id. Row buttons and item clicks come back through the adapter
 * callbacks and lead to payment, confirmation dialogs, product detail, tracking or order detail.
 */
package com.selrolor.tflower.app.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolor.dialogtool.DialogTool;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.adapter.OrderCategoryAdapter;
import com.selrolor.tflower.app.home.bean.OrderTypeBean;
import com.selrolor.tflower.app.home.presenter.IOrderListPresenter;
import com.selrolor.tflower.app.home.presenter.OrderListPresenterImpl;
import com.selrolor.tflower.app.home.util.ActivityUtil;
import com.selrolor.tflower.app.home.view.IOrderListView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.UIUtils;

import java.util.List;

import net.wequick.small.Small;

import org.greenrobot.eventbus.EventBus;

public class MineOrderActivtiy extends BaseActivity<IOrderListPresenter> implements IOrderListView,
        SwipeRefreshLayout.OnRefreshListener, OrderCategoryAdapter.OnOrderOpeClickListener,
        OrderCategoryAdapter.OnItemClickListener, View.OnClickListener {

    private RecyclerView lv_order;
    private SwipeRefreshLayout mSwipeRefreshWidget;
    private List<OrderTypeBean> orderList;
    private OrderCategoryAdapter orderAdapter;
    /**
     * Paging cursor: when empty, the next request fetches the first page; after each non-empty
     * page it holds the id of that page's last order.
     */
    private String OrderId = "";// 最后的订单列表id

    private LinearLayoutManager linearLayoutManager;
    private ImageView iv_top;// 回到顶部
    private LinearLayout ll_empty_order;
    private TextView tv_empty_ope;
    private TextView tv_empty_tip;
    private TextView tv_ope_tip;
    /**
     * Null means no filter, because code "0" maps to null; otherwise it holds the raw code passed
     * to the presenter.
     */
    private String OrderState;// 查看哪一种类型的订单
    /**
     * Starts as the generic order title and is replaced by changeOrderState for codes "0" to "4".
     */
    private String orderListTip = UIUtils.getString(R.string.order);

    @Override
    protected IOrderListPresenter onCreatePresenter() {
        return new OrderListPresenterImpl(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initBefore() {
        // The URI's query parameter is copied into the intent extra so both launch paths go
        // through changeOrderState the same way; with no URI the existing extra is used as it is.
        Intent intent = getIntent();
        Uri uri = Small.getUri(this);
        if (uri != null) {
            OrderState = uri.getQueryParameter("OrderState");
            intent.putExtra("OrderState", OrderState);
        }
        changeOrderState(intent);
    }

    @Override
    public void initView() {
        lv_order = (RecyclerView) getView(R.id.lv_order);
        ll_empty_order = (LinearLayout) getView(R.id.ll_empty_order);
        tv_empty_ope = (TextView) getView(R.id.tv_empty_ope);
        tv_empty_tip = (TextView) getView(R.id.tv_empty_tip);
        tv_ope_tip = (TextView) getView(R.id.tv_ope_tip);

        lv_order.setHasFixedSize(true);
        linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        lv_order.setLayoutManager(linearLayoutManager);
        lv_order.setItemAnimator(new DefaultItemAnimator());

        orderAdapter = new OrderCategoryAdapter(this);
        lv_order.setAdapter(orderAdapter);

        mSwipeRefreshWidget = (SwipeRefreshLayout) getView(R.id.swipe_refresh_widget);
        mSwipeRefreshWidget.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimaryDark,
                R.color.colorPrimary, R.color.colorAccent);
        iv_top = (ImageView) getView(R.id.iv_top);
    }

    @Override
    public void addListener() {
        mSwipeRefreshWidget.setOnRefreshListener(this);
        orderAdapter.setOnItemClickListener(this);
        orderAdapter.setOnOrderOpeClickListener(this);
        lv_order.addOnScrollListener(mOnScrollListener);
        iv_top.setOnClickListener(this);
        tv_empty_ope.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tv_title.setText(orderListTip);
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // Clearing the cursor before loading makes showData treat the response as page one and
        // replace the list instead of appending.
        OrderId = "";
        basePresenter.loadOrderList(Constant.userId, OrderId, OrderState);
    }

    @Override
    public void showData(List<OrderTypeBean> orderList) {
        // The footer starts visible and is turned off below whenever no further page should be
        // requested; the scroll listener loads more only while it is on.
        orderAdapter.isShowFooter(true);
        // An empty cursor marks the response to a refresh. Example: a first page of 2 orders hides
        // the footer (2 < 3), hides the empty layout and replaces the adapter data.
        if (TextUtils.isEmpty(OrderId)) {
            if (orderList != null && orderList.size() < 3)// 避免数据过少，造成上下拉刷新，底部显示
                orderAdapter.isShowFooter(false);
            //有数据，才把空布局隐藏
            ll_empty_order.setVisibility(orderList != null && orderList.size() != 0 ? View
                    .GONE : View.VISIBLE);

            orderAdapter.setData(orderList);
        } else {
            // For a later page, an empty or null result ends paging by hiding the footer.
            if (orderList != null && orderList.size() > 0)
                orderAdapter.addData(orderList);
            else
                orderAdapter.isShowFooter(false);
        }

        // This must run after the branch above, because that branch uses the empty cursor to
        // detect page one; moving the cursor first would make every response look like a later
        // page.
        if (orderList != null && orderList.size() > 0)
            OrderId = orderList.get(orderList.size() - 1).getOrderId();// 最后的数据PositionID
        else
            orderAdapter.isShowFooter(false);
    }

    /**
     * 刷新订单列表
     */
    @Override
    public void refresh() {
        onRefresh();
    }

    /**
     * Tracks the last visible position while scrolling and acts only once scrolling settles, so
     * each settle starts at most one load request.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        // Starts at 0 and is updated only by onScrolled.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // 滑动暂停时，改变回到顶部显示
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The back-to-top button appears only past position 10, and only after at least
                // one non-empty page has set the cursor.
                if (lastVisibleItem > 10 && !TextUtils.isEmpty(OrderId))
                    iv_top.setVisibility(View.VISIBLE);
                else
                    iv_top.setVisibility(View.GONE);
            }
            // Loads the next page when the last adapter position is visible and the footer is on;
            // for example, with getItemCount() of 21, lastVisibleItem must be 20.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == orderAdapter
                    .getItemCount() && orderAdapter.isShowFooter()) {
                basePresenter.loadOrderList(Constant.userId, OrderId, OrderState);
            }

        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity receives the new filter here; it is applied first, and then onRefresh
        // restarts paging from page one under that filter.
        changeOrderState(intent);
        onRefresh();
    }

    private void changeOrderState(Intent intent) {
        // An empty or missing code leaves both OrderState and the title as they were. A code other
        // than "0" to "4" sets OrderState but keeps the previous title, and the title view is
        // refreshed either way.
        if (intent != null) {
            String stateCode = intent.getStringExtra("OrderState");
            if (!TextUtils.isEmpty(stateCode)) {
                if ("0".equals(stateCode)) {
                    OrderState = null;
                    orderListTip = getString(R.string.order);
                } else {
                    OrderState = stateCode;
                    if ("1".equals(stateCode)) {
                        orderListTip = getString(R.string.No_payment);
                    } else if ("2".equals(stateCode)) {
                        orderListTip = getString(R.string.Receipt_of_goods);
                    } else if ("3".equals(stateCode)) {
                        orderListTip = getString(R.string.text_already_complete);
                    } else if ("4".equals(stateCode)) {
                        orderListTip = getString(R.string.text_return);
                    }
                }

            }
            tv_title.setText(orderListTip);
        }
    }

    @Override
    public void showProgress() {
        mSwipeRefreshWidget.setRefreshing(true);
    }

    @Override
    public void hideProgress() {
        mSwipeRefreshWidget.setRefreshing(false);
    }

    /**
     * 订单操作，如付款，查看物流等
     */
    @Override
    public void onOpeClick(View view, int position, int opeType, final String orderId, final
    OrderTypeBean order) {
        // opeType values come from the adapter. Cases 2, 4 and 6 wait for dialog confirmation
        // before calling the presenter, using the orderId captured as final for the listener.
        switch (opeType) {
            case 1:
                if (order != null)
                    ActivityUtil.toOrderPay(currActivity, order);
                break;
            case 2:
                DialogTool.showNormalDialog(currActivity, getString(R.string
                        .text_resure_cancel_order), new DialogTool.OnBtnClickLister() {
                    @Override
                    public void onBtnClick(View v) {
                        basePresenter.opeOrder(orderId, "7");
                    }
                });

                break;
            case 4:
                DialogTool.showNormalDialog(currActivity, getString(R.string
                        .text_resure_apply_refund), new DialogTool.OnBtnClickLister() {
                    @Override
                    public void onBtnClick(View v) {
                        basePresenter.opeOrder(orderId, "7");
                    }
                });

                break;
            case 5:
                // Opens product detail for the first goods item only; an order with no goods does
                // nothing.
                if (order != null && order.getOrderGoodsList() != null && order.getOrderGoodsList()
                        .size() > 0)
                    Small.openUri("home/productDetail?goodId=" + order
                            .getOrderGoodsList().get(0).getId(), currActivity);

                break;
            case 6:
                DialogTool.showNormalDialog(currActivity, getString(R.string
                        .text_resure_del_order), new DialogTool.OnBtnClickLister() {
                    @Override
                    public void onBtnClick(View v) {
                        basePresenter.opeOrder(orderId, "9");
                    }
                });

                break;
            case 7:
                if (order != null) {
                    // The tracking page address is a fixed prefix plus the order id, shown in the
                    // in-app web view.
                    String url = "http://wx.shop.example/Express/Index/" + order.getOrderId
                            ();// 订单物流追踪url
                    ActivityUtil.toWebView(currActivity, url);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(View view, int position, OrderTypeBean orderBean) {
        if(orderBean != null)
            ActivityUtil.toOrderDetail(currActivity,orderBean);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top:
                // Jumps to the top without animation and hides the button until a later settle
                // past position 10 shows it again.
                lv_order.scrollToPosition(0);
                iv_top.setVisibility(View.GONE);
                break;
            // Posts the string event on the default EventBus for any subscriber that handles it,
            // then closes this screen.
            case R.id.tv_empty_ope:
                EventBus.getDefault().post("event_change_to_app_main");
                finish();
                break;
        }
    }


}
