/*
 * Displays a refreshable vertical list of staff-management modules and opens the matching screen
 * when one is tapped. The Small plugin URI can supply a modularId query parameter, which is kept
 * in a field and sent with Constant.userId to the presenter on every refresh. The presenter
 * answers through showStaffListData, which loads the list into the adapter, and through
 * hiddenProgress, which stops the pull-to-refresh spinner.
 */
package com.selrolor.tflower.app.employeemanage;

import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrolor.tflower.app.employeemanage.adapter.StaffManagerAdapter;
import com.selrolor.tflower.app.employeemanage.bean.StaffManageBean;
import com.selrolor.tflower.app.employeemanage.presenter.IStaffManageListPresenter;
import com.selrolor.tflower.app.employeemanage.presenter.StaffManageListPresenterImpl;
import com.selrolor.tflower.app.employeemanage.utils.ActivityUtils;
import com.selrolor.tflower.app.employeemanage.view.StaffManageListView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;

import java.util.List;

import net.wequick.small.Small;

public class MainActivity extends BaseActivity<IStaffManageListPresenter> implements
        StaffManageListView, SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rv_staff;
    private StaffManagerAdapter mAdapter;

    /**
     * Stays empty when the activity is opened without a URI; Uri.getQueryParameter returns null
     * when the URI lacks the modularId parameter, so it can also become null.
     */
    private String modularId = "";
    @Override
    public void initBefore() {
        super.initBefore();
        Uri uri = Small.getUri(this);
        if (uri != null) {
            modularId = uri.getQueryParameter("modularId");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        srl_refresh = getView(R.id.srl_refresh);
        rv_staff = getView(R.id.rv_staff);
        // The adapter starts with no data; rows arrive only later through setNewData in
        // showStaffListData.
        mAdapter = new StaffManagerAdapter(null, currActivity);
    }

    @Override
    protected void addListener() {
        srl_refresh.setOnRefreshListener(this);

        rv_staff.setLayoutManager(new LinearLayoutManager(currActivity, LinearLayoutManager.VERTICAL,false));
        rv_staff.setAdapter(mAdapter);
        // Taps are handled by a touch listener on the RecyclerView, which passes the adapter and
        // position to onSimpleItemClick.
        rv_staff.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Guards against a position beyond the current data, for example a tap arriving
                // after the list was replaced by a shorter one.
                if(baseQuickAdapter.getData().size() > i){
                    StaffManageBean dataBean = (StaffManageBean) baseQuickAdapter.getData().get(i);
                    if(dataBean != null){
                        // Only codes 20001 (roles), 20002 (staff) and 20003 (commission) navigate;
                        // any other code is ignored.
                        switch (dataBean.getModularCode()){
                            case "20001": // 角色管理
                                ActivityUtils.toRoleList(currActivity);
                                break;
                            case "20002":// 员工管理
                                ActivityUtils.toStaffList(currActivity);
                                break;
                            case "20003":// 员工佣金
                                ActivityUtils.toCommissionList(currActivity);
                                break;
                        }
                    }
                }
            }
        });
    }

    @Override
    protected IStaffManageListPresenter onCreatePresenter() {
        return new StaffManageListPresenterImpl(this);
    }

    @Override
    protected void initData() {
        tv_title.setText(R.string.text_em_manage);
        tv_ope.setVisibility(View.GONE);

        // The first load goes through the same path as a swipe refresh.
        onRefresh();
    }

    /**
     * 获取到列表
     * @param list
     */
    @Override
    public void showStaffListData(List<StaffManageBean> list) {
        // A null result keeps the rows already shown instead of clearing them.
        if(list != null) {
            mAdapter.setNewData(list);
            rv_staff.setAdapter(mAdapter);
        }
    }

    @Override
    public void onRefresh() {
        basePresenter.getStaffManageList(Constant.userId,modularId);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {
        // Ends the spinner that the swipe gesture started, whether or not data arrived.
        srl_refresh.setRefreshing(false);
    }
}
