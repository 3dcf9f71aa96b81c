/*
 * Contract for loading one user's order counts, answered through MyNumberModelImpl's listener.
 */
package com.selrolor.tflower.app.mine.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface IMyNumberModel extends IBaseModel{
    void loadMyNumber(String userId, MyNumberModelImpl.OnLoadMyNumberListener onLoadMyNumberListener);
}
