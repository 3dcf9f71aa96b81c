/*
 * Loads a user's order counts through a MyNumberModelImpl created in the constructor and passes
 * the parsed MyNumberBean to the view's showNumber. No progress indicator is shown for this load.
 * cancle forwards to the model, which cancels its tagged request.
 */
package com.selrolor.tflower.app.mine.presenter;

import com.selrolor.tflower.app.mine.bean.MyNumberBean;
import com.selrolor.tflower.app.mine.model.IMyNumberModel;
import com.selrolor.tflower.app.mine.model.MyNumberModelImpl;
import com.selrolor.tflower.app.mine.view.INumberView;

/**
 * 订单数量Presenter
 */
public class MyNumberPresenterImpl implements IMyNumberPresenter {

    private INumberView myNumberView;
    private IMyNumberModel myNumberModel;

    public MyNumberPresenterImpl(INumberView myNumberView) {
        this.myNumberView = myNumberView;
        myNumberModel = new MyNumberModelImpl();
    }

    @Override
    public void loadMyNumber(String UserId) {
        myNumberModel.loadMyNumber(UserId, new MyNumberModelImpl.OnLoadMyNumberListener() {
            @Override
            public void OnSuccess(MyNumberBean myNumberBean) {
                // A null bean is skipped, so the view keeps whatever numbers it showed before.
                if (myNumberBean!=null){
                    myNumberView.showNumber(myNumberBean);
                }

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
        myNumberModel.cancle();
    }

}
