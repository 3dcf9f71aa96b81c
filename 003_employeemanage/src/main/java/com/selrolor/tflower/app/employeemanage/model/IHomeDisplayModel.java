/*
 * Contract for reading and saving a user's home display settings, both answered through the one
 * listener type nested in HomeDisplayModelImpl.
 */
package com.selrolor.tflower.app.employeemanage.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface IHomeDisplayModel extends IBaseModel {

    void getHomeDisplyList(String userId, HomeDisplayModelImpl.OnHomeDisplayListListener onHomeDisplayListListener);

    void getHomeDisplySave(String userId,String functionId, HomeDisplayModelImpl.OnHomeDisplayListListener onHomeDisplayListListener);

}
