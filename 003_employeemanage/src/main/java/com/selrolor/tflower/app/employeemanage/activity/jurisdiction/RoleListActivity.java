/*
 * Shows a searchable, pageable list of roles and opens a role's detail screen on tap or an empty
 * role screen from the add button. initData fetches the first page through the presenter, and
 * search, pull-to-refresh, new intents and the adapter's load-more request all call getRoleList
 * with the same user id, cursor and filter. Results come back through showRoleData, which replaces
 * or appends rows and moves the pageMaxId cursor. showProgress and hiddenProgress drive the
 * swipe-refresh spinner.
 */
package com.selrolor.tflower.app.employeemanage.activity.jurisdiction;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.selrolor.tflower.lib.base.util.SharedPreferenceUtil;
import com.selrolor.tflower.lib.base.widget.ClearEditText;

import java.util.List;

public class RoleListActivity extends BaseActivity<IAllRoleListPresenter> implements RoleListView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    private SwipeRefreshLayout srl_refresh;

    private RecyclerView rv_role;

    private ClearEditText et_roleSearch;

    private TextView tv_search;
    private ImageView iv_add_role;
    private RoleListAdapter mAdapter;
    /**
     * Filter text sent with every list request; only the search button updates it, so refresh and
     * load-more reuse the last searched term, not unsent edits in the box.
     */
    private String searchStr = "";
    /**
     * Paging cursor: the id of the last role shown, kept as a string and sent so the next request
     * continues after it; "0" marks a first-page load, and showRoleData reads it to choose between
     * replacing and appending.
     */
    private String pageMaxId = "0";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_role_list;
    }

    @Override
    protected void initView() {
        srl_refresh = (SwipeRefreshLayout) getView(R.id.srl_refresh);
        rv_role = (RecyclerView) getView(R.id.rv_role);
        et_roleSearch = (ClearEditText) getView(R.id.et_staffSearch);
        tv_search = (TextView) getView(R.id.tv_search);
        iv_add_role = (ImageView) getView(R.id.iv_add_role);
        tv_title.setText("角色管理");
        tv_ope.setVisibility(View.GONE);
        // Created with no data; rows arrive only through showRoleData.
        mAdapter = new RoleListAdapter(null);
    }

    @Override
    protected void addListener() {
        tv_search.setOnClickListener(this);
        iv_add_role.setOnClickListener(this);
        srl_refresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        rv_role.setLayoutManager(new LinearLayoutManager(currActivity, LinearLayoutManager.VERTICAL, false));
        rv_role.setAdapter(mAdapter);
        // Item taps read the RoleBean at the tapped position from the adapter and pass the whole
        // bean to the role detail screen.
        rv_role.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                RoleBean roleBean = (RoleBean) baseQuickAdapter.getItem(i);
                ActivityUtils.toRoleInfo(currActivity,roleBean);
            }
        });
    }

    @Override
    protected IAllRoleListPresenter onCreatePresenter() {
        return new AllRoleListPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // The add button is shown only when the stored int for this key is 1; a missing value
        // defaults to 0 and hides it.
        int c30021 = (int) SharedPreferenceUtil.get(currActivity, "share_key_c30021", 0);
        iv_add_role.setVisibility(c30021 == 1 ? View.VISIBLE : View.GONE);
        et_roleSearch.setHint("角色名");
        basePresenter.getRoleList(Constant.userId, pageMaxId, searchStr);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                searchStr = et_roleSearch.getText().toString();
                // Resetting the cursor makes showRoleData replace the list with the filtered
                // results instead of appending them.
                pageMaxId = "0";
                basePresenter.getRoleList(Constant.userId, pageMaxId, searchStr);
                break;
            case R.id.iv_add_role:
                ActivityUtils.toRoleInfo(currActivity);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this activity reloads the first page, keeping the last
        // searched filter.
        onRefresh();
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

    @Override
    public void showRoleData(List<RoleBean> list) {
        if ("0".equals(pageMaxId)) {
            if (list != null) {
                pageMaxId = list.size() > 0 ? String.valueOf(list.get(list.size() - 1).getId()) : "0";
                mAdapter.setNewData(list);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreFail();
            }
        } else {
            if (list != null && list.size() > 0) {
                pageMaxId = String.valueOf(list.get(list.size() - 1).getId());
                mAdapter.addData(list);
                mAdapter.loadMoreComplete();
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showProgress() {
        srl_refresh.setRefreshing(true);
    }

    @Override
    public void hiddenProgress() {
        srl_refresh.setRefreshing(false);
    }
}
