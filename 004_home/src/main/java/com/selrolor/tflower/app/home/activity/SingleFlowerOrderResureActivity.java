/*
 * Confirms an order for one product: it shows the product passed in by the previous screen, loads
 * the order's addresses and delivery-time options through a presenter, and lets the user pick a
 * time and manage receiving addresses before submitting. initView builds the views and the time
 * popup, addListener wires listeners, the adapter and EventBus, and initData shows the product and
 * starts the load, which comes back in showData. The orderResure field holds the shared state: its
 * address list is changed by address-screen results, EventBus messages and adapter callbacks, and
 * the adapter and count label are kept in step with it. Submitting needs a chosen time and at
 * least one address; on success it opens payment and closes.
 */
package com.selrolor.tflower.app.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.selrolor.dialogtool.DialogTool;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.adapter.OrderReceiveAddressAdapter;
import com.selrolor.tflower.app.home.bean.AddressBean;
import com.selrolor.tflower.app.home.bean.EventDelAddressBean;
import com.selrolor.tflower.app.home.bean.FlowerOrderAddBean;
import com.selrolor.tflower.app.home.bean.ProductDetailBean;
import com.selrolor.tflower.app.home.bean.SingleFlowerOrderResureBean;
import com.selrolor.tflower.app.home.presenter.ISingleFlowerOrderResurePresenter;
import com.selrolor.tflower.app.home.presenter.SingleFlowerOrderResurePresenterImpl;
import com.selrolor.tflower.app.home.util.ActivityUtil;
import com.selrolor.tflower.app.home.view.ISingleFlowerOrderResureView;
import com.selrolor.tflower.app.home.widget.SendTimePopWindow;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.util.StringUtil;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 单花确认下单页面
 */
public class SingleFlowerOrderResureActivity extends BaseActivity<IBasePresenter> implements View.OnClickListener, ISingleFlowerOrderResureView, AdapterView.OnItemClickListener, SendTimePopWindow.OnSelectResultListener, OrderReceiveAddressAdapter.OnItemOpeListener {
    private ImageView iv_product;//商品图片
    private FitTextView tv_product_name;//商品名称
    private FitTextView tv_attribute;// 商品属性
    private FitTextView tv_num;//地址数量
    private View view_line;//地址列表分割线
    private LinearLayout ll_select_time;
    private FitTextView tv_select_time_tip;
    private ListView lv_address_list;
    private FitTextView tv_address_ope; //地址列表操作内容
    private TextView tv_resure;//确认按钮

    //商品详情
    private ProductDetailBean productDetailBean;
    //地址列表适配器
    private OrderReceiveAddressAdapter orderReceiveAddressAdapter;
    //订单确认数据
    private SingleFlowerOrderResureBean orderResure;
    //送达时间
    private String sendTime;
    //送达时间弹窗
    private SendTimePopWindow sendPopWindow;
    //订单确认presenter
    private ISingleFlowerOrderResurePresenter orderResurePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_flower_order_resure;
    }

    @Override
    public void initBefore() {

    }

    @Override
    protected void initView() {
        iv_product = getView(R.id.iv_product);
        tv_product_name = getView(R.id.tv_product_name);
        tv_attribute = getView(R.id.tv_attribute);
        tv_num = getView(R.id.tv_num);
        view_line = getView(R.id.view_line);
        ll_select_time = getView(R.id.ll_select_time);
        tv_select_time_tip = getView(R.id.tv_select_time_tip);
        lv_address_list = getView(R.id.lv_address_list);
        tv_address_ope = getView(R.id.tv_address_ope);
        tv_resure = getView(R.id.tv_resure);
        // The popup is anchored to the time row and is used without null checks in addListener and
        // showData, so it must be built before those run.
        sendPopWindow = new SendTimePopWindow(currActivity, ll_select_time);
    }

    @Override
    protected void addListener() {
        // Registered here and unregistered in onDestroy; the three @Subscribe handlers below
        // receive the clear, edit and delete address messages.
        EventBus.getDefault().register(this);
        tv_resure.setOnClickListener(this);
        ll_select_time.setOnClickListener(this);
        tv_address_ope.setOnClickListener(this);
        lv_address_list.setOnItemClickListener(this);
        iv_back.setOnClickListener(this);
        // 设置空布局
        lv_address_list.setEmptyView(getView(R.id.ll_empty));
        orderReceiveAddressAdapter = new OrderReceiveAddressAdapter(currActivity);
        lv_address_list.setAdapter(orderReceiveAddressAdapter);
        // The adapter reports per-row edit, delete and add taps back through onEditAddress,
        // onDelAddress and onAddAddress.
        orderReceiveAddressAdapter.setItemOpeListener(this);
        sendPopWindow.setOnSelectResultListener(this);
    }

    @Override
    protected IBasePresenter onCreatePresenter() {
        // No base presenter is used; the order presenter is built in initData and kept in its own
        // field.
        return null;
    }

    @Override
    protected void initData() {
        tv_title.setText(R.string.text_resure_order);
        // When the "productDetailBean" extra is absent the product area keeps its layout defaults,
        // and pressing confirm later only shows the failure toast.
        productDetailBean = (ProductDetailBean) getIntent().getSerializableExtra("productDetailBean");
        if (productDetailBean != null) {
            // Only the first product image is loaded; the default drawable is shown both while
            // loading and on error.
            Glide.with(currActivity).load(productDetailBean.getGoodsImage().get(0).getGoodsImageUrl()).placeholder(R.drawable.bg_product_default).error(R.drawable.bg_product_default).crossFade().into(iv_product);
            tv_product_name.setText(productDetailBean.getGoodsTitle());
            tv_attribute.setText(productDetailBean.getGoodsTitleSub());
            // The count starts at 0 and is replaced once showData or an address result supplies a
            // list.
            tv_num.setText(String.valueOf(0));
        }
        orderResurePresenter = new SingleFlowerOrderResurePresenterImpl(this);
        // The result arrives in showData, with showProgress and hiddenProgress called around the
        // request.
        orderResurePresenter.loadOrderResure(Constant.userId);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // The back arrow shows the same leave-confirmation dialog as the back key; calling
                // super.onBackPressed skips this class's override so the dialog is not shown a
                // second time.
                DialogTool.showNormalDialog(currActivity, getString(R.string.text_thinking_tip), "", getString(R.string.text_think_again), getString(R.string.text_go_to_italy), new DialogTool.OnBtnClickLister() {
                    @Override
                    public void onBtnClick(View v) {
                        SingleFlowerOrderResureActivity.super.onBackPressed();
                    }
                });
                break;
            case R.id.tv_resure:
                // The first attribute's id is sent with the order, so at least one attribute must
                // exist along with the loaded order data and product.
                if (orderResure != null && productDetailBean != null && productDetailBean.getGoodsAttribute() != null && productDetailBean.getGoodsAttribute().size() > 0) {
                    // sendTime is only set by onSelectResult, so the user must have picked a time
                    // from the popup first.
                    if (TextUtils.isEmpty(sendTime)) {
                        UIUtils.showToastShortCenter(getString(R.string.text_select_arrival_time));
                        return;
                    }
                    // With no address the order is not sent; instead a dialog offers to open the
                    // address list.
                    if (orderResure.getUserAddress() == null || orderResure.getUserAddress().size() == 0) {
                        DialogTool.showNormalDialog(currActivity, getString(R.string.text_input_receiver_info), "", getString(R.string.text_think_again), getString(R.string.text_set_receiver), new DialogTool.OnBtnClickLister() {
                            @Override
                            public void onBtnClick(View v) {
                                if(orderResure!=null) {
                                    ActivityUtil.toAddressList(currActivity, orderResure.parseAddressIdList());
                                }
                            }
                        });
                    } else {
                        // Builds the request from the chosen time, the goods id and the first
                        // attribute's id; the outcome arrives in addOrderSuccess, and
                        // btnCannotPress and btnCanPress toggle this button.
                        orderResurePresenter.addOrder(orderResure.parseOrderAddParams(sendTime, productDetailBean.getGoodsId(), productDetailBean.getGoodsAttribute().get(0).getId()));
                    }
                } else {
                    UIUtils.showToastShort(getString(R.string.text_order_info_get_failure));
                }
                break;
            case R.id.ll_select_time:
                if (sendPopWindow != null) {
                    sendPopWindow.show();
                }
                break;
            case R.id.tv_address_ope:
                if(orderResure!=null) {
                    // Passes the ids of the addresses already on the order.
                    ActivityUtil.toAddressList(currActivity, orderResure.parseAddressIdList());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result carrying an "address" extra changes the list; any other result is
        // ignored.
        if (resultCode == Activity.RESULT_OK && data != null && data.getSerializableExtra("address") != null) {
            AddressBean addressBean = (AddressBean) data.getSerializableExtra("address");
            // An address can come back before the load finishes, so an empty bean is created to
            // hold it.
            if (orderResure == null) {
                orderResure = new SingleFlowerOrderResureBean();
            }
            if (orderResure.getUserAddress() == null) {
                List<AddressBean> userAddressList = new ArrayList<>();
                userAddressList.add(addressBean);
                orderResure.setUserAddress(userAddressList);
            } else {
                // An empty editAddressId means a new address and it is appended; otherwise the
                // entry equal to a bean built from that id is replaced, and the result is dropped
                // if none matches.
                String editAddressId = data.getStringExtra("editAddressId");
                if(TextUtils.isEmpty(editAddressId)){
                    orderResure.getUserAddress().add(addressBean);
                }else{
                    int index = orderResure.getUserAddress().indexOf(new AddressBean(editAddressId));
                    if(index > -1){
                        orderResure.getUserAddress().set(index,addressBean);
                    }
                }
            }
            orderResure.setUserAddressJump("0");
            // Count and adapter are refreshed from the same list so they always agree after an add
            // or replace.
            tv_num.setText(String.valueOf(orderResure.getUserAddress().size()));
            orderReceiveAddressAdapter.setData(orderResure.getUserAddress());
        }
    }

    /**
     * 清空地址消息
     */
    @Subscribe
    public void onEventMainThread(String str) {
        // Only the "event_clear_address" string is handled; any other string message is ignored.
        if ("event_clear_address".equals(str)) {
            if (orderResure != null) {
                orderResure.setUserAddress(null);
                orderReceiveAddressAdapter.setData(null);
                tv_num.setText(String.valueOf(0));
            }
        }
    }

    /**
     * 地址修改消息
     */
    @Subscribe
    public void onEventMainThread(AddressBean addressBean) {
        // An edited address updates only the person and phone of the matching entry in place,
        // keeping its other fields, and then the list is redrawn.
        if (addressBean != null && orderResure != null && orderResure.getUserAddress() != null && orderResure.getUserAddress().size() > 0) {
            List<String> addressIdList = orderResure.parseAddressIdList();
            if (addressIdList != null && addressIdList.contains(addressBean.getAddressId())) {
                int index = orderResure.getUserAddress().indexOf(new AddressBean(addressBean.getAddressId()));
                if (index > -1) {
                    AddressBean currAddres = orderResure.getUserAddress().get(index);
                    currAddres.setPersion(addressBean.getPersion());
                    currAddres.setPhone(addressBean.getPhone());
                    orderReceiveAddressAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * 地址删除消息
     */
    @Subscribe
    public void onEventMainThread(EventDelAddressBean eventDelAddressBean) {
        if (eventDelAddressBean != null && orderResure != null && orderResure.getUserAddress() != null && orderResure.getUserAddress().size() > 0) {
            List<String> addressIdList = orderResure.parseAddressIdList();
            if (addressIdList != null && addressIdList.contains(eventDelAddressBean.getAddressId())) {
                int index = orderResure.getUserAddress().indexOf(new AddressBean(eventDelAddressBean.getAddressId()));
                // Removes at the same index from the order list and the adapter to keep them
                // aligned; e.g. with ids [a, b, c], deleting b removes index 1, the count shows 2
                // and the divider stays visible.
                if (index > -1 && orderResure.getUserAddress().size() > index) {
                    orderResure.getUserAddress().remove(index);
                    orderReceiveAddressAdapter.remove(index);
                    int size = orderResure.getUserAddress().size();
                    view_line.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
                    tv_num.setText(String.valueOf(size));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onBackPressed() {
        // Leaving goes only through the dialog's listener, which calls the superclass back
        // handling directly.
        DialogTool.showNormalDialog(currActivity, getString(R.string.text_thinking_tip), "", getString(R.string.text_think_again), getString(R.string.text_go_to_italy), new DialogTool.OnBtnClickLister() {
            @Override
            public void onBtnClick(View v) {
                SingleFlowerOrderResureActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void showProgress() {
        this.showProgressDialog();
    }

    @Override
    public void hiddenProgress() {
        this.hiddenProgressDialog();
    }

    @Override
    public void showData(SingleFlowerOrderResureBean singleFlowerOrderResureBean) {
        // Applies a result only when none is held yet, or when the new one is null: a second
        // non-null result is ignored, while a null result clears the held data and takes the
        // failure branch, which closes the page.
        if(orderResure==null||singleFlowerOrderResureBean==null) {
            this.orderResure = singleFlowerOrderResureBean;
            if (orderResure != null) {
                if (orderResure.getUserAddress() != null && orderResure.getUserAddress().size() > 0) {
                    AddressBean addressBean = orderResure.getUserAddress().get(0);
                    tv_num.setText(String.valueOf(orderResure.getUserAddress().size()));
                    view_line.setVisibility(View.VISIBLE);
                }
                orderReceiveAddressAdapter.setData(singleFlowerOrderResureBean.getUserAddress());
                // The delivery-time options from the response fill the popup that the time row
                // opens.
                sendPopWindow.setSendTimeList(orderResure.getSendTime());
            } else {
                // 获取数据为空，提示
                DialogTool.showResureDialog(currActivity, getString(R.string.text_order_info_failure), new DialogTool.OnBtnClickLister() {
                    @Override
                    public void onBtnClick(View v) {
                        // The failure dialog's button closes the page, as it cannot work without
                        // order data.
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void addOrderSuccess(FlowerOrderAddBean flowerOrder) {
        if(flowerOrder!=null) {
            if(flowerOrder.getListOrder()!=null&&flowerOrder.getListOrder().size()>0){
                // The first order is stamped with the current time formatted by
                // StringUtil.dateToStrLong before it is handed to the payment screen.
                flowerOrder.getListOrder().get(0).setOrderAddTime(StringUtil.dateToStrLong(new Date()));
            }
            ActivityUtil.toOrderPay(currActivity, flowerOrder);
            // Finishing here means backing out of payment does not return to this confirmation
            // page.
            finish();
        }
    }

    @Override
    public void btnCannotPress() {
        // Disables submit while the presenter says a request may not be made; btnCanPress
        // re-enables it.
        tv_resure.setEnabled(false);
    }

    @Override
    public void btnCanPress() {
        tv_resure.setEnabled(true);
    }

    @Override
    public void onSelectResult(String dateStr, String sendTime) {
        // Both strings must be non-empty: dateStr is only displayed, while sendTime is kept and
        // sent with the order.
        if (!TextUtils.isEmpty(dateStr) && !TextUtils.isEmpty(sendTime)) {
            tv_select_time_tip.setText(dateStr);
            this.sendTime = sendTime;
        }
    }

    @Override
    public void onEditAddress(View view, int position) {
        // Checks the position is in range, then opens the address list with all ids plus the
        // tapped address's id so that one is edited.
        if(orderResure!=null&&orderResure.getUserAddress()!=null&&orderResure.getUserAddress().size()>position) {
            ActivityUtil.toAddressList(currActivity, orderResure.parseAddressIdList(),orderResure.getUserAddress().get(position).getAddressId());
        }
    }

    @Override
    public void onDelAddress(View view, int position) {
        // The order list is shortened only when the position is in range, but the adapter row is
        // always removed; the divider and count then follow the list size, e.g. 1 left shows "1"
        // with the divider, 0 hides it.
        if(orderResure.getUserAddress().size()>position) {
            orderResure.getUserAddress().remove(position);
        }
        orderReceiveAddressAdapter.remove(position);
        int size = orderResure.getUserAddress().size();
        view_line.setVisibility(size > 0 ? View.VISIBLE : View.GONE);
        tv_num.setText(String.valueOf(size));
    }

    @Override
    public void onAddAddress(View view, int position) {
        // Adding opens the same address list with the current ids; the chosen address comes back
        // through onActivityResult.
        if(orderResure!=null) {
            ActivityUtil.toAddressList(currActivity, orderResure.parseAddressIdList());
        }
    }
}
