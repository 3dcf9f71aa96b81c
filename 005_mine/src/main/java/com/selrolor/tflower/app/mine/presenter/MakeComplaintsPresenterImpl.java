/*
 * Sends a complaint value from the view through a MakeComplaintsModelImpl created in the
 * constructor. It tells the view once the model reports success. cancle forwards to the model.
 */
package com.selrolor.tflower.app.mine.presenter;

import com.selrolor.tflower.app.mine.model.MakeComplaintsModel;
import com.selrolor.tflower.app.mine.model.MakeComplaintsModelImpl;
import com.selrolor.tflower.app.mine.view.MakeComplaintsView;

/**
 * 投诉Presenter
 */
public class MakeComplaintsPresenterImpl implements MakeComplaintsPresenter {

    private MakeComplaintsView makeComplaintsView;
    private MakeComplaintsModel makeComplaintsModel;

    public MakeComplaintsPresenterImpl(MakeComplaintsView makeComplaintsView) {
        this.makeComplaintsView = makeComplaintsView;
        makeComplaintsModel = new MakeComplaintsModelImpl();

    }

    @Override
    public void MakeComplaints(String upvalue) {
        // Only the single string is sent here; no user id is passed.
        makeComplaintsModel.MakeComplaints(upvalue, new MakeComplaintsModelImpl.OnMakeComplaintsListener() {

            @Override
            public void OnSuccess() {
                // The success callback carries no data, so the view only learns that the complaint
                // went through.
                makeComplaintsView.MakeComplaintsSuccess();
            }

            @Override
            public void OnFailure(String msg, Exception e) {

            }
        });
    }

    /**
     * 取消网络加载
     */
    public void cancle() {

        makeComplaintsModel.cancle();
    }
}
