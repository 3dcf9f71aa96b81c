/*
 * Shows the user's saved addresses in a swipe list, loading them through the presenter on every
 * onResume and whenever an AddressBean arrives on EventBus. Rows can be edited or deleted through
 * swipe items or adapter callbacks; deletion asks for confirmation, and success reloads the list.
 * When opened for order address selection, tapping a row returns that address as the result unless
 * its state is 0, which shows a not-supported dialog. Leaving with no usable address posts
 * "event_clear_address". The Type extra is forwarded to every presenter call.
 */
package com.selrolor.tflower.app.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.selrolor.dialogtool.DialogTool;
import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.adapter.AddressItemSelectAdapter;
import com.selrolor.tflower.app.home.bean.AddressBean;
import com.selrolor.tflower.app.home.bean.EventDelAddressBean;
import com.selrolor.tflower.app.home.presenter.AddressListPresenterImpl;
import com.selrolor.tflower.app.home.presenter.IAddressListPresenter;
import com.selrolor.tflower.app.home.util.ActivityUtil;
import com.selrolor.tflower.app.home.view.IAddressListView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * desc:常用地址列表
 */
public class AddressListActivity extends BaseActivity<IAddressListPresenter> implements IAddressListView,
        AddressItemSelectAdapter.OnItemOpeListener,View.OnClickListener,AdapterView.OnItemClickListener {
    private SwipeMenuListView lv_usual_address;
    private LinearLayout ll_add_address;
    private AddressItemSelectAdapter addressItemSelectAdapter;
    /**
     * Holds the latest list from showDataList; positions from the swipe menu, row taps and adapter
     * callbacks all index into it.
     */
    private List<AddressBean> addressList;
    private SwipeMenuCreator creator;
    private boolean isSelectAddress;// 是否来自提交订单的选择地址
    private List<String> addressIdList;// 地址ID列表
    private TextView tv_add_address;
    private TextView tv_empty_tip;
    /**
     * Passed through unchanged into the selection result intent.
     */
    private String editAddressId;
    /**
     * Stays -1 until onSettingDefault records a row; backOrderResure falls back to it for negative
     * positions.
     */
    private int setDefaultPosition  = -1;// 设置默认位置
    /**
     * Read from the intent and forwarded to every load, delete and set-default call.
     */
    private String Type;// 获取区分 地址类型
    private LinearLayout ll_empty;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addess_manager;
    }

    @Override
    public void initView() {
        ll_empty = (LinearLayout) getView(R.id.ll_empty);
        lv_usual_address = (SwipeMenuListView) getView(R.id.lv_usual_address);
        ll_add_address = (LinearLayout) getView(R.id.ll_add_address);

        tv_add_address = (TextView) getView(R.id.tv_add_address);
        tv_empty_tip = (TextView) getView(R.id.tv_empty_tip);
        addressItemSelectAdapter = new AddressItemSelectAdapter(this);
        lv_usual_address.setAdapter(addressItemSelectAdapter);
    }

    @Override
    public void addListener() {
        iv_back.setOnClickListener(this);
        tv_ope.setOnClickListener(this);
        ll_add_address.setOnClickListener(this);
        addressItemSelectAdapter.setItemOpeListener(this);
        lv_usual_address.setOnItemClickListener(this);
        lv_usual_address.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // index is the swipe item's order in the menu: 0 is edit and 1 is delete, matching
                // the order the creator adds them.
                switch (index) {
                    case 0:// 编辑
                        if (addressList != null && addressList.size() > position) {
                            AddressBean address = addressList.get(position);
                            if (address != null) {
                                ActivityUtil.toAddOrModifyAddress(AddressListActivity.this,
                                        address,getIntent().getBooleanExtra("isOnlyLocal",false));
                            }
                        }
                        break;
                    case 1:// 删除
                        // Deletion waits for the confirm button. The position is re-checked inside
                        // the callback because showDataList may replace the list before the tap.
                        DialogTool.showNormalDialog(currActivity, getString(R.string.text_resure_del_address), new DialogTool.OnBtnClickLister() {
                            @Override
                            public void onBtnClick(View v) {
                                if (addressList != null && addressList.size() > position) {
                                    AddressBean address = addressList.get(position);
                                    if (address != null) {
                                        basePresenter.delAddress(address.getAddressId(), Type);
                                    }
                                }
                            }
                        });
                        break;
                }
                return false;
            }
        });
    }

    @Override
    protected IAddressListPresenter onCreatePresenter() {
        return new AddressListPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so AddressBean posts reach
        // onEventMainThread while the activity exists.
        EventBus.getDefault().register(this);
        tv_title.setText(R.string.text_mine_receiver_address);
        tv_ope.setText(R.string.text_add_address);
        tv_ope.setVisibility(View.VISIBLE);
        isSelectAddress = getIntent().getBooleanExtra("isSelectAddress", false);
        Type = getIntent().getStringExtra("Type");
        addressIdList = (ArrayList<String>) getIntent().getSerializableExtra("addressIdList");
        editAddressId = getIntent().getStringExtra("editAddressId");

        // Both swipe items are white and 90dp wide and are added edit first, then delete, which
        // the index switch in the menu click handler relies on.
        creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {

                // Only rows whose adapter view type is ITEM_TYPE_ITEM get edit and delete swipe
                // items; other rows have no swipe menu.
                switch (menu.getViewType()) {
                    case AddressItemSelectAdapter.ITEM_TYPE_ITEM:
                        // create "open" item
                        SwipeMenuItem openItem = new SwipeMenuItem(
                                getApplicationContext());
                        // set item background
                        openItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0xFF,
                                0xFF)));
                        // set item width
                        openItem.setWidth(UIUtils.dip2px(90));
                        // set a icon
                        openItem.setIcon(R.drawable.iv_address_edit);
                        // add to menu
                        menu.addMenuItem(openItem);

                        // create "delete" item
                        SwipeMenuItem deleteItem = new SwipeMenuItem(
                                getApplicationContext());
                        // set item background
                        deleteItem.setBackground(new ColorDrawable(Color.rgb(0xFF, 0xFF,
                                0xFF)));
                        // set item width
                        deleteItem.setWidth(UIUtils.dip2px(90));
                        // set a icon
                        deleteItem.setIcon(R.drawable.iv_address_del);
                        // add to menu
                        menu.addMenuItem(deleteItem);
                        break;
                }
            }
        };
        lv_usual_address.setMenuCreator(creator);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity comes to the front, so changes made on the edit screen
        // appear. showDataList hides the dialog again.
        showProgressDialog();
        basePresenter.loadAddressList(Constant.userId, Type);
    }

    @Override
    public void showDataList(List<AddressBean> addressList) {
        hiddenProgressDialog();
        if (null != addressItemSelectAdapter) {
            // A new adapter is built on every load and the item listener is re-attached to it,
            // since the listener set in addListener belongs to the old adapter.
            addressItemSelectAdapter = new AddressItemSelectAdapter(currActivity);
            addressItemSelectAdapter.setItemOpeListener(this);
            lv_usual_address.setAdapter(addressItemSelectAdapter);
            this.addressList = addressList;
            addressItemSelectAdapter.setData(addressList);
            // The list height is set explicitly to UIUtils.getListViewHeight plus 10dp per gap
            // between rows. With 3 rows, 2 gaps add 20dp; an empty list gives a factor of -1.
            int height = UIUtils.getListViewHeight(lv_usual_address) + UIUtils.dip2px(10) * (lv_usual_address.getCount() - 1);
            lv_usual_address.getLayoutParams().height = height;
        }
        // Uses the parameter, so a null or empty result shows the empty view.
        ll_empty.setVisibility(addressList == null || addressList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void
    backOrderResure(int position) {
        // a negative position falls back to the last item set as default
        int selectPos = position < 0 ? setDefaultPosition : position;
        // Acts only in select mode. A row with non-zero state is returned with editAddressId and
        // the activity finishes. A state-0 row opened by a real tap shows the not-supported
        // dialog, while a negative-position call does nothing for it.
        if (addressList != null && addressList.size() > selectPos) {
            if (isSelectAddress) {
                AddressBean address = addressList.get(selectPos);
                if (address != null && address.getState() != 0) {
                    Intent intent = getIntent();
                    intent.putExtra("address", address);
                    intent.putExtra("editAddressId",editAddressId);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (address != null && position > -1) {
                    if (address.getState() == 0) {
                        DialogTool.showResureDialog(currActivity, getString(R.string.text_addres_no_support));
                    }
                }
            }
        }
    }

    @Override
    public void delAddressSuccess(String AddressId) {
        // In select mode the deleted id is posted as an EventDelAddressBean so subscribers can
        // drop it, and the list is then reloaded either way.
        if (isSelectAddress) {
            EventBus.getDefault().post(new EventDelAddressBean(AddressId));
        }
        basePresenter.loadAddressList(Constant.userId,Type);
    }
    @Override
    public void onSettingDefault(View view, int position) {
        // The position is recorded before the request so backOrderResure can use it later. The
        // last argument is true only in select mode for an address whose state is 1.
        if (addressList != null && addressList.size() > position) {
            setDefaultPosition = position;
            AddressBean address = addressList.get(position);
            if (address != null) {
                basePresenter.setDefaultAddress(address.getAddressId(), address.getUserId(),
                        Type,isSelectAddress && address.getState() == 1);
            }
        }
    }

    @Override
    public void onEditAddress(View view, int position) {
        // Opens the edit screen with the isOnlyLocal extra forwarded; the change returns through
        // the AddressBean event and onResume.
        if (addressList != null) {
            AddressBean address = addressList.get(position);
            if (address != null) {
                ActivityUtil.toAddOrModifyAddress(this, address, getIntent().getBooleanExtra("isOnlyLocal", false));
            }
        }

    }
    @Override
    public void onDelAddress(View view, int position) {
        if (addressList != null) {
            // Confirmation first, and the size check runs inside the callback since the list can
            // be replaced while the dialog is open.
            DialogTool.showNormalDialog(currActivity, getResources().getString(R.string.text_resure_del_address), new DialogTool.OnBtnClickLister() {
                @Override
                public void onBtnClick(View v) {
                    if (addressList.size() > position) {
                        AddressBean address = addressList.get(position);
                        if (address != null) {
                            basePresenter.delAddress(address.getAddressId(), Type);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // In select mode "event_clear_address" is posted when the list is null or empty or
                // the adapter reports no distribution address, the same rule onBackPressed uses.
                if (isSelectAddress && (addressList == null || addressList.size() == 0 || !addressItemSelectAdapter.isHaveDistributionAddress())) {
                    EventBus.getDefault().post("event_clear_address");
                }
                finish();
                break;
            case R.id.tv_ope:
            case R.id.ll_add_address:
                // Both the title action and the add row open the add screen, passing isOnlyLocal
                // and isSelectAddress.
                ActivityUtil.toAddOrModifyAddress(this,getIntent().getBooleanExtra("isOnlyLocal",false),isSelectAddress);
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(AddressBean addressBean) {
        // Any non-null AddressBean, such as those posted by the edit screen after saving, triggers
        // a reload with the same user and Type.
        if (addressBean != null) {// 添加，修改地址成功刷新通知
            if (isSelectAddress) {
                basePresenter.loadAddressList(Constant.userId, Type);
            } else {
                basePresenter.loadAddressList(Constant.userId, Type);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Row taps pass non-negative positions, so the setDefaultPosition fallback is never used
        // from here.
        backOrderResure(position);
    }

    @Override
    public void onBackPressed() {
        // The hardware back path applies the same clear-address rule as the back icon before the
        // default handling.
        if (isSelectAddress && (addressList == null || addressList.size() == 0 || !addressItemSelectAdapter.isHaveDistributionAddress())) {
            EventBus.getDefault().post("event_clear_address");
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
