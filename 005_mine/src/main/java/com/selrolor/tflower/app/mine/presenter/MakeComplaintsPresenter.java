package com.selrolor.tflower.app.mine.presenter;

import com.selrolor.tflower.lib.base.presenter.IBasePresenter;

/**
 * 投诉Presenter接口
 */

public interface MakeComplaintsPresenter extends IBasePresenter {
    //投诉网络请求
    void MakeComplaints(String upvalue);
}
