/*
 * Connects the main view to the model. loadAppInit asks the model for start-up info, and the model
 * calls back loadInitInfoSuccess. On code "1", the IsShowUpdate value from the JSON result is
 * passed to the view.
 */
package com.selrolor.tflower.app.main.presenter;

import com.selrolor.tflower.app.main.model.IAppMainModel;
import com.selrolor.tflower.app.main.model.MainModelImpl;
import com.selrolor.tflower.app.main.view.IMainView;
import com.selrolor.tflower.lib.base.bean.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class MainInfoPresenterImpl implements IMainInfoPresenter, MainModelImpl.OnGetInitInfoListener {
    private IMainView mainView;
    private IAppMainModel mainModel;

    public MainInfoPresenterImpl(IMainView mainView) {
        this.mainView = mainView;
        mainModel = new MainModelImpl();
    }

    @Override
    public void loadAppInit() {
        mainModel.getAppInit(this);

    }

    @Override
    public void loadInitInfoSuccess(String code, Response response) {
        // Any other code is ignored, so the view gets no call.
        if("1".equals(code)){

            try {
                JSONObject jsonObject = new JSONObject(response.getResult());

                if(jsonObject != null){

                    // optString gives an empty string when the key is missing, so the view still
                    // receives a non-null value.
                    String isShowUpdate = jsonObject.optString("IsShowUpdate");
                    mainView.showUpdateCode(isShowUpdate);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


        }

    }
@Override
    public void cancle() {
        // Cancelling goes through the model, which cancels the requests it tagged.
        mainModel.cancle();
    }
}
