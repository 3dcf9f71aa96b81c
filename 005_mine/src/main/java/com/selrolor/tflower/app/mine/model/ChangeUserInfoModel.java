/*
 * Contract for sending one user field update, with the success or failure result delivered to the
 * given listener.
 */
package com.selrolor.tflower.app.mine.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface ChangeUserInfoModel extends IBaseModel {
    void loadChangeUser(String userId, String updateType, String updateValue, ChangeUserInfoModelImpl.OnLoadChangeUserListener onLoadChangeUserListener);
}
