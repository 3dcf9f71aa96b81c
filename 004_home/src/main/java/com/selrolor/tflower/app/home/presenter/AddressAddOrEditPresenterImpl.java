/*
 * Validates the fields of a new or edited delivery address, sends it through AddressModelImpl, and
 * drives the view's progress indicator, toasts and navigation from the reply. Both public actions
 * run validateStr first. On the first failing field it shows one toast and stops, before any
 * progress is shown or any request is made. In each callback the progress is hidden before
 * anything else, and only a reply code of "1" counts as success.
 */
package com.selrolor.tflower.app.home.presenter;

import android.text.TextUtils;

import com.selrolor.tflower.app.home.R;
import com.selrolor.tflower.app.home.bean.AddressBean;
import com.selrolor.tflower.app.home.model.AddressModelImpl;
import com.selrolor.tflower.app.home.model.IAddressModel;
import com.selrolor.tflower.app.home.view.IAddressAddOrEditView;
import com.selrolor.tflower.lib.base.bean.Response;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.util.StringUtil;

/**
 * 新增地址、编辑地址；数据逻辑的presenter层
 */
public class AddressAddOrEditPresenterImpl implements IAddressAddOrEditPresenter {

    private IAddressAddOrEditView addressView;
    private IAddressModel addressModel;

    public AddressAddOrEditPresenterImpl(IAddressAddOrEditView addressView) {
        this.addressView = addressView;

        // The model is created here and owned by this presenter, so cancle() below reaches exactly
        // the requests this presenter started.
        addressModel = new AddressModelImpl();
    }

    @Override
    public void addAddress(String UserId, String Persion, String Phone, String Province, String City, String Area, String AddressLonglat, String AddressNumber, String Long, String Lat, String IsDefault) {

        // validateStr takes its strings by position: phone, latitude, longitude, door number,
        // contact, province, city, area, detail address. All are String, so a reordered call still
        // compiles but checks the wrong fields.
        if (!validateStr(Phone, Lat, Long, AddressNumber, Persion, Province, City, Area, AddressLonglat)) return;

        // Progress is shown only after validation passes, so a rejected form never leaves a
        // spinner on screen.
        addressView.showProgress();

        addressModel.addAddress(UserId, Persion, Phone, Province, City, Area, AddressLonglat, AddressNumber, Long, Lat, IsDefault, new AddressModelImpl.OnAddAddresListener() {

            @Override
            public void onSuccess(String code, Response response) {

                // Hidden before the code check so the indicator also goes away when the code is
                // not "1".
                addressView.hiddenProgress();

                if ("1".equals(code)) {//添加地址成功

                    UIUtils.showToastShort(UIUtils.getString(R.string.text_address_add_success));

                    // TextUtils.isEmpty treats null and "" alike, so the view receives either the
                    // server result or an empty string, never null.
                    if (!TextUtils.isEmpty(response.getResult())) {

                        addressView.jumpToAddressList(response.getResult());
                    } else {
                        addressView.jumpToAddressList("");
                    }
                }
            }
        });
    }

    @Override
    public void modifyAddress(final AddressBean address) {

        if (address == null) return;

        // The getters are mapped one for one onto validateStr's parameters, in the same positional
        // order as in addAddress.
        if (!validateStr(address.getPhone(), address.getLat(), address.getLong(), address.getAddressNumber(), address.getPersion(), address.getProvince(), address.getCity(), address.getArea(), address.getAddressLongLat()))
            return;

        addressView.showProgress();

        addressModel.modifyAddress(address.getAddressId(), address.getPersion(),
                address.getPhone(), address.getProvince(), address.getCity(), address.getArea(),
                address.getAddressLongLat(), address.getAddressNumber(), address.getLong(), address.getLat()
                , address.getIsDefault(), new AddressModelImpl.OnModifyAddresListener() {
                    @Override
                    public void onSuccess(String code, Response response) {

                        addressView.hiddenProgress();

                        if ("1".equals(code)) {//修改地址成功

                            UIUtils.showToastShort(UIUtils.getString(R.string.text_addres_modify_success));
                            // The same AddressBean that was passed in is handed back on success,
                            // which is why the parameter is final for the anonymous callback.
                            addressView.modifyAddressSuccess(address);
                        }
                    }
                });
    }

    /**
     * Checks run in a fixed order, and only the first problem is reported. For example, a filled
     * contact with an empty phone shows the mobile-empty toast and returns false without looking
     * at province or detail address. The method returns true only when no branch fired.
     */
    private boolean validateStr(String phoneNum, String addressLatitude, String addressLongitude, String doorPlate, String contact, String province, String city, String area, String addressLatlng) {

        boolean isValidate = false;

        if (TextUtils.isEmpty(contact)) {
            UIUtils.showToastShort(UIUtils.getString(R.string.text_receiver_name_is_not_empty));

        } else if (TextUtils.isEmpty(phoneNum)) {
            UIUtils.showToastShort(UIUtils.getString(R.string.text_receiver_mobile_not_empty));

        } else if (!StringUtil.isValidePhone(phoneNum)) {

            // Format is checked only after emptiness, so an empty number gets the more specific
            // empty-number message.
            UIUtils.showToastShort(UIUtils.getString(R.string.text_input_right_mobile));

        } else if (TextUtils.isEmpty(province) || TextUtils.isEmpty(city) || TextUtils.isEmpty(area)) {
            // Province, city and area share a single message; if any one of them is empty,
            // validation fails.
            UIUtils.showToastShort(UIUtils.getString(R.string.text_select_province_city_area));

        } else if (TextUtils.isEmpty(addressLatlng)) {
            UIUtils.showToastShort(UIUtils.getString(R.string.text_address_detail_not_empty));

        } else {
            isValidate = true;
        }

        return isValidate;
    }

    /**
     * Forwards to the model, which drops the requests it has pending.
     */
    public void cancle() {

        addressModel.cancle();
    }
}
