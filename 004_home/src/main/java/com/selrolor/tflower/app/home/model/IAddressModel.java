/*
 * Declares the address data operations: listing by user and type, adding, modifying, setting a
 * default and deleting. Each takes a callback type nested in AddressModelImpl and returns void, so
 * results arrive through that listener. Add and modify take the same address fields, except that
 * add carries the user id and modify the address id.
 */
package com.selrolor.tflower.app.home.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface IAddressModel extends IBaseModel {
    void loadAddresList(String userId, String type, AddressModelImpl.OnLoadAddresListListener addressListListener);
    void modifyAddress(String addressId, String persion, String phone, String province, String city, String area,
                       String addressLonglat, String address, String lng, String lat, String isDefault,
                       AddressModelImpl.OnModifyAddresListener modifyAddresListener);
    void addAddress(String userId, String persion, String phone, String province, String city, String area,
                    String addressLonglat, String address, String lng, String lat, String isDefault,
                    AddressModelImpl.OnAddAddresListener addAddresListener);
    void defaultAddress(String userId, String addressid, AddressModelImpl.OnDefaultAddresListener defaultAddresListener);
    void delAddress(String addressid, AddressModelImpl.OnDelAddressListener delAddressListener);
}
