/*
 * Shows a newly created order for payment, runs a per-second payment countdown and hands the
 * payment to the presenter. initData reads the FlowerOrderAddBean extra and fills the address list
 * and the gift-card count. It starts the countdown only while the first order is in state "1" with
 * time left; otherwise it opens the order list and closes. The Handler then ticks once a second
 * until time runs out. Paying disables the pay button until balancePaySuccess or balancePayFailure
 * re-enables it, and both back paths ask for confirmation before leaving for the order list.
 */
package com.selrolor.tflower.app.home.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selrolor.dialogtool.DialogTool;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.adapter.OrderPayAddressAdapter;
import com.selrolor.tflower.app.home.bean.FlowerOrderAddBean;
import com.selrolor.tflower.app.home.bean.OrderBean;
import com.selrolor.tflower.app.home.presenter.IOrderPayPresenter;
import com.selrolor.tflower.app.home.presenter.OrderPayPresenterImpl;
import com.selrolor.tflower.app.home.util.ActivityUtil;
import com.selrolor.tflower.app.home.view.IOrderPayView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.util.StringUtil;

/**
 * 立即支付（结算页面）
 */
public class OrderPayActivity extends BaseActivity<IOrderPayPresenter> implements View.OnClickListener, IOrderPayView {
    private TextView tv_time_tip;//倒计时
    private TextView tv_remain_card_num;
    private ListView lv_address_list;
    private LinearLayout ll_pay_card;
    private TextView tv_pay;//下单
    private FlowerOrderAddBean flowerOrder;
    /**
     * Seconds left to pay. initData sets it from StringUtil.getRemainTime, each Handler tick
     * decrements it, and only the countdown reads it.
     */
    private long remainTimeSeconds;
    private OrderPayAddressAdapter orderPayAddressAdapter;
    /**
     * Message code for the countdown tick. initData, the Handler and onDestroy all use this same
     * value, so removeMessages cancels the pending tick.
     */
    private int MSG_EMPTY_WHAT=1;
    /**
     * Main-thread countdown loop: each tick shows the remaining time, decrements it and reposts
     * itself one second later, so one tick is pending at a time. Example: with 3 seconds left, the
     * ticks show 3, 2 and 1, and the fourth tick finds 0 and leaves for the order list.
     */
    private Handler mHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            int what=msg.what;
            if (what==MSG_EMPTY_WHAT){
                //单笔订单
                if (flowerOrder!=null&&flowerOrder.getListOrder()!=null&&flowerOrder.getListOrder().size()>0){
                    //订单仍为待支付且倒计时未结束则继续倒计时，否则跳转到订单列表
                    if ("1".equals(flowerOrder.getListOrder().get(0).getOrderState())&&remainTimeSeconds>0){
                        tv_time_tip.setText("" + StringUtil.secondToMinuteDateStr(remainTimeSeconds));
                        remainTimeSeconds--;
                        //倒计时如果没有结束，则继续倒计时
                        mHandler.sendEmptyMessageDelayed(MSG_EMPTY_WHAT,1000);
                    }else {
                        tv_time_tip.setText("");
                        // Expiry or a state other than "1" ends the screen: the order list opens
                        // and this activity finishes without posting another tick.
                        ActivityUtil.toOrderList(currActivity,null);
                        finish();
                    }

                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initView() {
        tv_time_tip=getView(R.id.tv_time_tip);
        tv_remain_card_num=getView(R.id.tv_remain_card_num);
        lv_address_list=getView(R.id.lv_address_list);
        ll_pay_card=getView(R.id.ll_pay_card);
        tv_pay=getView(R.id.tv_pay);
    }

    @Override
    protected void addListener() {
        tv_pay.setOnClickListener(this);
        ll_pay_card.setOnClickListener(this);
        iv_back.setOnClickListener(this);
    }

    @Override
    protected IOrderPayPresenter onCreatePresenter() {
        return new OrderPayPresenterImpl(this);
    }

    @Override
    protected void initData() {
        tv_title.setText(R.string.text_order_is_build);
        // The order comes from the "flowerOrder" Serializable extra. Without it, or with an empty
        // order list, nothing below runs and no countdown starts.
        flowerOrder= (FlowerOrderAddBean) getIntent().getSerializableExtra("flowerOrder");
        if (flowerOrder!=null&&flowerOrder.getListOrder()!=null&&flowerOrder.getListOrder().size()>0){
            orderPayAddressAdapter=new OrderPayAddressAdapter(currActivity);
            lv_address_list.setAdapter(orderPayAddressAdapter);
            orderPayAddressAdapter.setData(flowerOrder.getListOrder());
            tv_remain_card_num.setText("剩余"+flowerOrder.getFlowerGiftCardCount()+"张鲜花礼品券");

            //判断倒计时，并设置倒计时
            //只处理单笔订单，订单状态为待支付，且没有倒计时结束，才需要进入
            OrderBean orderBean=flowerOrder.getListOrder().get(0);
            // Only the first order of the list decides whether the countdown runs, and its add
            // time is the base for the remaining seconds.
            remainTimeSeconds = StringUtil.getRemainTime(String.valueOf(orderBean.getOrderAddTime()),30);
            if ("1".equals(orderBean.getOrderState())&&remainTimeSeconds>0){
                // Cancel any tick already queued before posting a new one. Otherwise a second
                // initData call from onNewIntent would run two loops and count down twice per
                // second.
                mHandler.removeMessages(MSG_EMPTY_WHAT);
                // The first tick is sent at once, so the time appears immediately instead of after
                // one second.
                mHandler.sendEmptyMessage(MSG_EMPTY_WHAT);
            }else {
                //都不是，则表示已经倒计时结束，需要跳转到订单列表
                ActivityUtil.toOrderList(currActivity,null);
                finish();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent!=null){
            if(intent.getSerializableExtra("flowerOrder")!=null){
                //initData从getIntent()读取订单
                setIntent(intent);
                flowerOrder= (FlowerOrderAddBean) intent.getSerializableExtra("flowerOrder");
                // Reruns the whole setup for the new order, including a fresh adapter and a
                // restarted countdown.
                initData();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back arrow opens a confirmation dialog instead of leaving directly. The
                // listener passed to the dialog finishes this screen and opens the order list.
                DialogTool.showNormalDialog(currActivity, getString(R.string.text_cancle_pay_tip), "", getString(R.string.text_think_again), getString(R.string.text_go_to_italy), new DialogTool.OnBtnClickLister() {
                    @Override
                    public void onBtnClick(View view) {
                        finish();
                        //跳转到：我的订单
                        ActivityUtil.toOrderList(OrderPayActivity.this,null);
                    }
                });
                break;
            case R.id.tv_pay:
                payOrder();
                break;
        }
    }

    /**
     * 进行支付
     */
    private void payOrder() {
        // Payment is sent for the ids returned by parseIdsList. With no order or a null list the
        // click does nothing and the button stays enabled.
        if (flowerOrder!=null&&flowerOrder.getListOrder()!=null){
            //避免重复点击
            tv_pay.setEnabled(false);
            basePresenter.uploadPayType(flowerOrder.parseIdsList());
        }
    }

    @Override
    public void balancePaySuccess() {
        tv_pay.setEnabled(true);
        // Success uses the one-argument toOrderList overload, while the cancel paths pass null as
        // a second argument.
        ActivityUtil.toOrderList(currActivity);
        finish();
    }

    @Override
    public void balancePayFailure() {
        // Failure only re-enables the pay button so the user can retry, and the countdown keeps
        // running.
        tv_pay.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        // Dropping the queued tick stops the Handler from touching views or opening the order list
        // after the activity is gone.
        mHandler.removeMessages(MSG_EMPTY_WHAT);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The hardware back key goes through the same confirmation as the back arrow and does not
        // call super, so pressing back alone never closes this screen.
        DialogTool.showNormalDialog(currActivity, getString(R.string.text_cancle_pay_tip), "", getString(R.string.text_think_again), getString(R.string.text_go_to_italy), new DialogTool.OnBtnClickLister() {
            @Override
            public void onBtnClick(View view) {
                finish();
                //跳转到：我的订单
                ActivityUtil.toOrderList(currActivity,null);
            }
        });
    }
}
