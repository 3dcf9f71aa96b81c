/*
 * Shows a paged, pull-to-refresh list of roles and opens the commission settings of a tapped role.
 * Paging works by cursor: pageMaxId holds the id of the last role received, and "0" asks for the
 * first page. Refresh resets the cursor, load-more reuses it, and showRoleData decides from the
 * cursor whether a response replaces the list or extends it.
 */
package com.selrolor.tflower.app.employeemanage.activity.commission;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.adapter.RoleListAdapter;
import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.app.employeemanage.presenter.AllRoleListPresenterImpl;
import com.selrolor.tflower.app.employeemanage.presenter.IAllRoleListPresenter;
import com.selrolor.tflower.app.employeemanage.utils.ActivityUtils;
import com.selrolor.tflower.app.employeemanage.view.RoleListView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;

import java.util.List;

/**
 * 所有角色列表
 */
public class RoleCommissionListActivity extends BaseActivity<IAllRoleListPresenter> implements RoleListView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rv_role;


    private RoleListAdapter mAdapter;

    //分页参数
    private String searchStr = "";//搜索关键字
    /**
     * Sent as the cursor with every request; onRefresh and showRoleData are the only places that
     * change it.
     */
    private String pageMaxId = "0";//页最大 ID

    @Override
    protected int getLayoutId() {
        return R.layout.activity_role_commission_list;
    }

    @Override
    protected void initView() {
        srl_refresh = getView(R.id.srl_refresh);
        rv_role = getView(R.id.rv_role);

        tv_title.setText("角色管理");
        tv_ope.setVisibility(View.GONE);

        // Starts with no rows; data arrives through showRoleData.
        mAdapter = new RoleListAdapter(null);
    }

    @Override
    protected void addListener() {
        srl_refresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);//上拉加载更多监听

        rv_role.setLayoutManager(new LinearLayoutManager(currActivity, LinearLayoutManager.VERTICAL, false));
        rv_role.setAdapter(mAdapter);
        rv_role.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's RoleBean is passed on as the role to edit.
                RoleBean roleBean = (RoleBean) adapter.getItem(position);
                ActivityUtils.toCommissionInfo(currActivity, roleBean);
            }
        });

    }

    @Override
    protected IAllRoleListPresenter onCreatePresenter() {
        return new AllRoleListPresenterImpl(this);
    }

    @Override
    protected void initData() {
        basePresenter.getRoleList(Constant.userId, pageMaxId, searchStr);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    public void onRefresh() {
        pageMaxId = "0";
        basePresenter.getRoleList(Constant.userId, pageMaxId, searchStr);
    }

    @Override
    public void onLoadMoreRequested() {
        basePresenter.getRoleList(Constant.userId, pageMaxId, searchStr);
    }

    //获取角色列表返回结果
    @Override
    public void showRoleData(List<RoleBean> roleBeanList) {
        // A cursor of "0" means this response is a first page. For example, ids 5, 8, 12 replace
        // the list and set the cursor to "12"; a following page of 15, 20 is appended and moves it
        // to "20"; an empty later page ends loading more.
        if ("0".equals(pageMaxId)) {
            if (roleBeanList != null) {
                // An empty first page leaves the cursor at "0", so the next load-more again counts
                // as a first page and replaces the list.
                pageMaxId = roleBeanList.size() > 0 ? String.valueOf(roleBeanList.get(roleBeanList.size() - 1).getId()) : "0";
                mAdapter.setNewData(roleBeanList);
                mAdapter.loadMoreComplete();
            } else {
                // A null first page marks the load as failed and keeps the rows already shown.
                mAdapter.loadMoreFail();
            }
        } else {
            if (roleBeanList != null && roleBeanList.size() > 0) {
                pageMaxId = String.valueOf(roleBeanList.get(roleBeanList.size() - 1).getId());
                mAdapter.addData(roleBeanList);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showProgress() {
        // The refresh spinner serves as the progress indicator for every page request, load-more
        // included.
        srl_refresh.setRefreshing(true);
    }

    @Override
    public void hiddenProgress() {
        srl_refresh.setRefreshing(false);
    }
}
