/*
 * Loads the staff-management entries for a user and module id, showing the view's progress
 * indicator while the request runs. The model answers through a listener that closes the progress
 * on every callback and passes only a non-null list to the view. cancle() forwards to the model to
 * stop the request.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.bean.StaffManageBean;
import com.selrolor.tflower.app.employeemanage.model.IStaffManageModel;
import com.selrolor.tflower.app.employeemanage.model.StaffManageModelImpl;
import com.selrolor.tflower.app.employeemanage.view.StaffManageListView;

import java.util.List;

/**
 * 类描述：员工管理 presenter
 */

public class StaffManageListPresenterImpl implements IStaffManageListPresenter {

    private StaffManageListView staffManageListView;
    private IStaffManageModel staffManageModel;

    public StaffManageListPresenterImpl(StaffManageListView staffManageListView) {
        this.staffManageListView = staffManageListView;
        staffManageModel = new StaffManageModelImpl();
    }

    @Override
    public void getStaffManageList(String userId, String modularId) {
        staffManageListView.showProgress();
        staffManageModel.getStaffManageList(userId, modularId, new StaffManageModelImpl.OnGetStaffManageListListener() {
            @Override
            public void showStaffManageList(List<StaffManageBean> staffManageBeanList) {
                // Closed before the null check so that a null result still ends the loading state.
                staffManageListView.hiddenProgress();
                if (null != staffManageBeanList) {
                    staffManageListView.showStaffListData(staffManageBeanList);
                }
            }
        });
    }

    public void cancle() {
        staffManageModel.cancle();
    }
}
