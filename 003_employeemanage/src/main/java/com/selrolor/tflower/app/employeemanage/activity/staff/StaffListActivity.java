/*
 * Shows a searchable, pageable list of staff and opens a staff member's detail screen on tap or
 * the add-staff screen from the add button. initData sets the title and fetches the first page;
 * search, pull-to-refresh, new intents and the adapter's load-more request all call getStaffList
 * with the user id, cursor, filter and an empty fourth argument. Results return through
 * showStaffList, which replaces or appends rows and advances the pageMaxId cursor, while
 * showProgress and hiddenProgress toggle the refresh spinner.
 */
package com.selrolor.tflower.app.employeemanage.activity.staff;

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
import com.selrolor.tflower.app.employeemanage.adapter.EmployeeListAdapter;
import com.selrolor.tflower.app.employeemanage.bean.StaffListBean;
import com.selrolor.tflower.app.employeemanage.presenter.IStaffListPresenter;
import com.selrolor.tflower.app.employeemanage.presenter.StaffListPresenterImpl;
import com.selrolor.tflower.app.employeemanage.utils.ActivityUtils;
import com.selrolor.tflower.app.employeemanage.view.StaffListView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.SharedPreferenceUtil;
import com.selrolor.tflower.lib.base.widget.ClearEditText;

import java.util.List;

public class StaffListActivity extends BaseActivity<IStaffListPresenter> implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, StaffListView {

    private SwipeRefreshLayout srl_refresh;

    private RecyclerView rv_staff;

    private ClearEditText et_staffSearch;

    private TextView tv_search;
    private ImageView iv_add_staff;
    private EmployeeListAdapter mAdapter;
    /**
     * Filter sent with every request; only the search button changes it, so refresh and load-more
     * reuse the last searched text rather than what is now typed in the box.
     */
    private String searchStr = "";
    /**
     * Paging cursor holding the id of the last staff row shown as a string; "0" means the next
     * response is a first page and must replace the list.
     */
    private String pageMaxId = "0";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_staff_list;
    }

    @Override
    protected void initView() {
        srl_refresh = (SwipeRefreshLayout) getView(R.id.srl_refresh);
        rv_staff = (RecyclerView) getView(R.id.rv_staff);
        et_staffSearch = (ClearEditText) getView(R.id.et_staffSearch);
        tv_search = (TextView) getView(R.id.tv_search);
        iv_add_staff = (ImageView) getView(R.id.iv_add_staff);
        // Starts empty; showStaffList supplies all rows.
        mAdapter = new EmployeeListAdapter(null, currActivity);
    }

    @Override
    protected void addListener() {
        tv_search.setOnClickListener(this);
        iv_add_staff.setOnClickListener(this);
        srl_refresh.setOnRefreshListener(this);
        mAdapter.setOnLoadMoreListener(this);
        rv_staff.setLayoutManager(new LinearLayoutManager(currActivity, LinearLayoutManager.VERTICAL, false));
        rv_staff.setAdapter(mAdapter);
        // A tap reads the StaffListBean at that position and passes only its id, converted to a
        // string, to the detail screen.
        rv_staff.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                StaffListBean staffBean = (StaffListBean) baseQuickAdapter.getItem(i);
                ActivityUtils.toStaffInfo(currActivity, String.valueOf(staffBean.getId()));
            }
        });
    }

    @Override
    protected IStaffListPresenter onCreatePresenter() {
        return new StaffListPresenterImpl(this);
    }

    @Override
    protected void initData() {
        tv_title.setText(R.string.text_em_manage);
        // The add button is visible only when the stored int for this key equals 1; the default 0
        // hides it.
        int b30011 = (int) SharedPreferenceUtil.get(currActivity, "share_key_b30011", 0);
        iv_add_staff.setVisibility(b30011 == 1 ? View.VISIBLE : View.GONE);
        // Every getStaffList call in this class passes an empty string as the last argument.
        basePresenter.getStaffList(Constant.userId, pageMaxId, searchStr, "");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                searchStr = et_staffSearch.getText().toString();
                // Resetting the cursor makes the response replace the current rows with the
                // filtered list.
                pageMaxId = "0";
                basePresenter.getStaffList(Constant.userId, pageMaxId, searchStr, "");
                break;
            case R.id.iv_add_staff:
                ActivityUtils.toAddStaff(currActivity);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this activity reloads from the first page with the last
        // searched filter.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageMaxId = "0";
        basePresenter.getStaffList(Constant.userId, pageMaxId, searchStr, "");
    }

    @Override
    public void onLoadMoreRequested() {
        basePresenter.getStaffList(Constant.userId, pageMaxId, searchStr, "");
    }

    @Override
    public void showStaffList(List<StaffListBean> list) {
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
