package com.selrolor.tflower.app.home.presenter;

import com.selrolor.tflower.app.home.bean.AddressBean;
import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 获取地址列表，设为默认地址、删除地址和修改地址的控制层
 */

public interface IAddressListPresenter extends IBasePresenter {

    //获取地址列表
    void loadAddressList(String userid, String Type);

    //修改地址
    void modifyAddress(AddressBean addressBean, String Type);

    //删除地址
    void delAddress(String AddressId, String Type);

    //修改默认地址
    void setDefaultAddress(String AddressId, String UserId, String Type, boolean isSelectAddress);

}
