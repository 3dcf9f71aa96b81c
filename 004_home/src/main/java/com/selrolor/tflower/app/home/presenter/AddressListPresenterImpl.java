/*
 * Loads, edits, deletes and sets the default for the user's delivery addresses through
 * AddressModelImpl, and pushes results or follow-up navigation to the address list view. The
 * presenter is also the model's list listener, so every list load, including the reloads after an
 * edit or a default change, ends in onSuccess and showDataList. A reply code of "1" is the only
 * case that triggers a toast and a follow-up; other codes do nothing here.
 */
package com.selrolor.tflower.app.home.presenter;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.AddressBean;
import com.selrolor.tflower.app.home.model.AddressModelImpl;
import com.selrolor.tflower.app.home.model.IAddressModel;
import com.selrolor.tflower.app.home.view.IAddressListView;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.UIUtils;

import java.util.List;

/**
 * 地址管理中，地址列表数据逻辑的presenter层
 */
public class AddressListPresenterImpl implements IAddressListPresenter, AddressModelImpl.OnLoadAddresListListener {

    private IAddressListView addressView;
    private IAddressModel addressModel;

    public AddressListPresenterImpl(IAddressListView addressView) {
        this.addressView = addressView;

        addressModel = new AddressModelImpl();
    }

    @Override
    public void loadAddressList(String userId, String Type) {

        // A null Type becomes an empty string before it reaches the model.
        if (Type == null) Type = "";

        // Passing this means the loaded list arrives in onSuccess at the bottom of this class.
        addressModel.loadAddresList(userId, Type, this);
    }

    @Override
    public void modifyAddress(final AddressBean address, final String Type) {

        if (address == null) return;

        // Unlike the add/edit presenter, this path sends the address without field validation and
        // without a progress indicator.
        addressModel.modifyAddress(address.getAddressId(), address.getPersion(),
                address.getPhone(), address.getProvince(), address.getCity(), address.getArea(),
                address.getAddressLongLat(), address.getAddressNumber(), address.getLong(), address.getLat()
                , address.getIsDefault(), new AddressModelImpl.OnModifyAddresListener() {
                    @Override
                    public void onSuccess(String code, Response response) {

                        if ("1".equals(code)) {//修改地址成功

                            UIUtils.showToastShort(UIUtils.getString(R.string.text_addres_modify_success));
                            // Reloads using the global Constant.userId, not a user id passed in,
                            // and keeps the same Type filter.
                            loadAddressList(Constant.userId, Type);
                        }
                    }
                });
    }

    @Override
    public void delAddress(final String AddressId, final String Type) {

        addressModel.delAddress(AddressId, new AddressModelImpl.OnDelAddressListener() {

            @Override
            public void onSuccess(String code, Response response) {

                if ("1".equals(code)) {//删除地址成功

                    UIUtils.showToastShort(UIUtils.getString(R.string.text_address_del_success));

                    // The view is told which id was removed instead of the list being fetched
                    // again.
                    addressView.delAddressSuccess(AddressId);
                }
            }

        });
    }

    @Override
    public void setDefaultAddress(String AddressId, String UserId, final String Type, final boolean isSelectAddress) {

        // The model takes the user id first and the address id second, the reverse of this
        // method's own parameter order.
        addressModel.defaultAddress(UserId, AddressId, new AddressModelImpl.OnDefaultAddresListener() {

            @Override
            public void onSuccess(String code, Response response) {

                if ("1".equals(code)) {

                    UIUtils.showToastShortCenter(UIUtils.getString(R.string.text_set_default_address_success));

                    // For example, with isSelectAddress true the view gets backOrderResure(-1) and
                    // no reload happens; with false the list is reloaded in place.
                    if (isSelectAddress) {//如果是选择地址进来的，返回确认订单页
                        addressView.backOrderResure(-1);
                    } else {
                        loadAddressList(Constant.userId, Type);
                    }
                }
            }
        });
    }

    /**
     * 获取地址列表成功
     *
     * @param addressList
     */
    @Override
    public void onSuccess(List<AddressBean> addressList) {

        // The list is passed to the view as received, with no null or empty handling here.
        addressView.showDataList(addressList);
    }

    public void cancle() {

        addressModel.cancle();
    }
}
