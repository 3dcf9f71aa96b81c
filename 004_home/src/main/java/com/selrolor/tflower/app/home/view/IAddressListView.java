/*
 * Callbacks an address list screen implements to show addresses, handle an int-typed back step,
 * and report deletion with a string.
 */
package com.selrolor.tflower.app.home.view;

import com.selrolor.tflower.app.home.bean.AddressBean;

import java.util.List;

public interface IAddressListView {
    void showDataList(List<AddressBean> addressList);

    void backOrderResure(int type);

    void delAddressSuccess(String str);
}
