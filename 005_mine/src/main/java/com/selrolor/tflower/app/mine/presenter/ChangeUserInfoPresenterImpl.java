/*
 * Connects a profile-update screen to its model. loadChangeUser forwards the user id, update type
 * and value to a ChangeUserInfoModelImpl created in the constructor. When the model returns a
 * non-null UserBean, the presenter pushes it to the view and then calls jump. cancle forwards to
 * the model so in-flight requests stop.
 */
package com.selrolor.tflower.app.mine.presenter;

import com.selrolor.tflower.app.mine.bean.UserBean;
import com.selrolor.tflower.app.mine.model.ChangeUserInfoModel;
import com.selrolor.tflower.app.mine.model.ChangeUserInfoModelImpl;
import com.selrolor.tflower.app.mine.view.ChangeUserInfoView;

/**
 * 修改个人信息Presenter
 */
public class ChangeUserInfoPresenterImpl implements ChangeUserInfoPresenter {

    private ChangeUserInfoView changeuserInfoView;
    private ChangeUserInfoModel changeUserInfoMode;

    public ChangeUserInfoPresenterImpl(ChangeUserInfoView changeuserInfoView) {
        this.changeuserInfoView = changeuserInfoView;
        changeUserInfoMode = new ChangeUserInfoModelImpl();
    }

    @Override
    public void loadChangeUser(String UserId, String UpdateType, String UpdateValue) {
        changeUserInfoMode.loadChangeUser(UserId, UpdateType, UpdateValue, new ChangeUserInfoModelImpl.OnLoadChangeUserListener() {
            @Override
            public void OnSuccess(UserBean userBean) {
                // A null bean leaves the view untouched, so showChangeData and jump only ever run
                // together.
                if (userBean != null) {
                    changeuserInfoView.showChangeData(userBean);
                    changeuserInfoView.jump();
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
        changeUserInfoMode.cancle();
    }

}
