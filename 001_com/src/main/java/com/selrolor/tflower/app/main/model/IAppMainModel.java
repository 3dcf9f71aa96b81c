/*
 * Model contract for fetching app start-up info, with the result reported through a listener
 * callback.
 */
package com.selrolor.tflower.app.main.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface IAppMainModel extends IBaseModel {
    void getAppInit(MainModelImpl.OnGetInitInfoListener onGetInitInfoListener);
}
