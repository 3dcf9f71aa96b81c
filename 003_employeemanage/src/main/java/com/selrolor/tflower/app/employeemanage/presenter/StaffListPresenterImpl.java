/*
 * Pages the staff list for a user, filtered by name or number and by role, and acts as its own
 * model listener so each page arrives in showStaffList(). cancle() forwards to the model.
 */
package com.selrolor.tflower.app.employeemanage.presenter;

import com.selrolor.tflower.app.employeemanage.bean.StaffListBean;
import com.selrolor.tflower.app.employeemanage.model.IStaffModel;
import com.selrolor.tflower.app.employeemanage.model.StaffModelImpl;
import com.selrolor.tflower.app.employeemanage.view.StaffListView;

import java.util.List;

/**
 * Description : For Presenter--> 员工列表
 */
public class StaffListPresenterImpl implements IStaffListPresenter , StaffModelImpl.OnGetStaffListListener{

    private StaffListView staffListView;
    private IStaffModel staffModel;

    public StaffListPresenterImpl(StaffListView staffListView) {
        this.staffListView = staffListView;
        staffModel = new StaffModelImpl();
    }

    @Override
    public void getStaffList(String userId, String pageMaxId, String staffNameorNum, String role) {
        // A pageMaxId of "0" marks the first page, so only that load shows the progress indicator;
        // later pages load without it.
        if ("0".equals(pageMaxId)){
            staffListView.showProgress();
        }
        staffModel.getStaffList(userId, pageMaxId, staffNameorNum, role, this);
    }

    @Override
    public void showStaffList(List<StaffListBean> staffListBeanList) {
        // Progress is hidden for every page, including later ones that never showed it, and the
        // list is passed on without a null check.
        staffListView.hiddenProgress();
        staffListView.showStaffList(staffListBeanList);
    }

    public void cancle() {
        staffModel.cancle();
    }
}
