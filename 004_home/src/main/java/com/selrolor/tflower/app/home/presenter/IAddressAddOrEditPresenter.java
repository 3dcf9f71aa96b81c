package com.selrolor.tflower.app.home.presenter;

import com.selrolor.tflower.app.home.bean.AddressBean;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 新增地址、编辑地址的控制层
 */

public interface IAddressAddOrEditPresenter extends IBasePresenter {

    //新增地址
    void addAddress(String UserId, String Persion, String Phone, String Province, String City, String Area, String AddressLonglat, String AddressNumber, String Long, String Lat, String IsDefault);

    //修改地址
    void modifyAddress(AddressBean address);
}
