/*
 * Contract for submitting the current user's feedback text, answered through
 * MakeComplaintsModelImpl's listener.
 */
package com.selrolor.tflower.app.mine.model;

import com.selrolor.tflower.lib.base.model.IBaseModel;

public interface MakeComplaintsModel extends IBaseModel {
    void MakeComplaints(String upvalue, MakeComplaintsModelImpl.OnMakeComplaintsListener onMakeComplaintsListener);
}
