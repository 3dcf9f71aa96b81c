/*
 * Callbacks an address add-or-edit screen implements: toggle progress, jump to the list with a
 * string, or receive an edited address.
 */
package com.selrolor.tflower.app.home.view;

import com.selrolor.tflower.app.home.bean.AddressBean;

public interface IAddressAddOrEditView {
    void showProgress();

    void hiddenProgress();

    /**
     * 跳转列表界面
     *
     * @param s
     */
    void jumpToAddressList(String s);

    /**
     * 修改地址信息
     *
     * @param addressBean
     */
    void modifyAddressSuccess(AddressBean addressBean);
}
