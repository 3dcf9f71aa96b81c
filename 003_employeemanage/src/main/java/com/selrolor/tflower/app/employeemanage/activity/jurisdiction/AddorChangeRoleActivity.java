/*
 * Lets a user create a new role, or view and edit an existing one: its name, parent role, the
 * cities or stores it belongs to, and the permission modules listed in a RecyclerView. Whether a
 * RoleBean arrives in the intent picks add or edit mode in initBefore, and that mode guards most
 * later branches. Six presenters load and save data and answer through this class's view
 * callbacks, so saving is a chain: adding posts the role, then its cities and permissions under
 * the returned id, while editing posts the role and then its permissions. A shared isModify flag,
 * recomputed on every field or permission change, decides whether leaving asks for confirmation.
 */
package com.selrolor.tflower.app.employeemanage.activity.jurisdiction;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.selrolor.dialogtool.DialogTool;
import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.adapter.AddRoleJuriAdapter;
import com.selrolor.tflower.app.employeemanage.bean.CityOrStoreBean;
import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.app.employeemanage.bean.RoleJuriBean;
import com.selrolor.tflower.app.employeemanage.bean.RoleMultBean;
import com.selrolor.tflower.app.employeemanage.presenter.CityOrStoreListPresenterImpl;
import com.selrolor.tflower.app.employeemanage.presenter.ICityOrStoreListPresenter;
import com.selrolor.tflower.app.employeemanage.presenter.IModularForOrgPresenter;
import com.selrolor.tflower.app.employeemanage.presenter.IOrgJuriAddOrUpdatePresenter;
import com.selrolor.tflower.app.employeemanage.presenter.IRoleInfoPresenter;
import com.selrolor.tflower.app.employeemanage.presenter.IRoleMultListPresenter;
import com.selrolor.tflower.app.employeemanage.presenter.IRoleUpdateOrgPreasenter;
import com.selrolor.tflower.app.employeemanage.presenter.ModularForOrgPresenterImpl;
import com.selrolor.tflower.app.employeemanage.presenter.OrgJuriAddOrUpdatePresenterImpl;
import com.selrolor.tflower.app.employeemanage.presenter.RoleInfoPresenterImpl;
import com.selrolor.tflower.app.employeemanage.presenter.RoleMultListPresenterImpl;
import com.selrolor.tflower.app.employeemanage.presenter.RoleUpdateOrgPreasenterImpl;
import com.selrolor.tflower.app.employeemanage.utils.ActivityUtils;
import com.selrolor.tflower.app.employeemanage.view.CityOrStoreListView;
import com.selrolor.tflower.app.employeemanage.view.ModularForOrgView;
import com.selrolor.tflower.app.employeemanage.view.OrgJuriAddOrUpdateView;
import com.selrolor.tflower.app.employeemanage.view.RoleInfoView;
import com.selrolor.tflower.app.employeemanage.view.RoleMultListView;
import com.selrolor.tflower.app.employeemanage.view.RoleUpdateOrgView;
import com.selrolor.tflower.app.employeemanage.widget.RoleCityOrStorePopWindow;
import com.selrolor.tflower.app.employeemanage.widget.RoleMultPopWindow;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.SharedPreferenceUtil;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.base.widget.statechangeview.EditTextStateView;
import com.selrolor.tflower.lib.base.widget.statechangeview.TextStateView;
import com.selrolor.tflower.lib.util.KeyBoardUtils;
import com.selrolor.tflower.lib.util.StringUtil;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.ArrayList;
import java.util.List;

public class AddorChangeRoleActivity extends BaseActivity<IRoleInfoPresenter> implements TextStateView.OnConetentChangeListener, RoleMultListView, CityOrStoreListView, RoleMultPopWindow.OnRoleMultResultListener, RoleInfoView, RoleCityOrStorePopWindow.OnCityOrStoreResultListener, View.OnClickListener, EditTextStateView.OnConetentChangeListener, RoleUpdateOrgView, ModularForOrgView, OrgJuriAddOrUpdateView {
    /**
     * 角色名称
     */
    private EditTextStateView et_rolename;
    /**
     * 角色分类
     */
    private TextStateView tv_roleType;
    /**
     * 选择城市
     */
    private TextStateView tv_select_city;
    private RoleMultPopWindow roleMultPopWindow;
    private SwipeRefreshLayout srl_refresh;
    private RecyclerView rv_Add_Role;
    private FitTextView tv_delete;
    private View viewHeader;
    /**
     * Names of the cities or stores loaded for an existing role, joined into one label; it is
     * appended to and never cleared.
     */
    List<String> showCity = new ArrayList<>();
    /**
     * Ids of the selected cities or stores, filled only after a new role is created so they can be
     * posted under the new role id.
     */
    List<String> addCityOrStoreBeanList = new ArrayList<>();
    /**
     * Cities or stores picked in the pop window in add mode; the add button refuses to save while
     * it is empty.
     */
    List<CityOrStoreBean> cityOrStoreBeenList = new ArrayList<>();
    private boolean isAddRole;
    private RoleBean roleBean;
    private String isDelect;
    RoleCityOrStorePopWindow roleCityOrStorePopWindow;
    /**
     * Stays empty in add mode, so the list requests in initData run without a role id until a role
     * exists.
     */
    private String roleID = "";
    private AddRoleJuriAdapter mAdapter;
    private boolean isHaveModifyPermission;
    private String roleName;
    /**
     * Parent role id of an existing role, used once to load the parent's name and id into the role
     * type field.
     */
    private String ParentID = "";
    private IModularForOrgPresenter modularForOrgPresenter;
    private IRoleMultListPresenter roleMultListPresenter;
    private ICityOrStoreListPresenter cityOrStoreListPresenter;
    private IRoleUpdateOrgPreasenter roleUpdateOrgPreasenter;
    private IOrgJuriAddOrUpdatePresenter orgJuriAddOrUpdatePresenter;
    /**
     * Id of the parent role; set by the pop window in add mode or by showUpdateOrgData in edit
     * mode, and required before cities can be chosen or a role added.
     */
    private String ascripRoleID;
    /**
     * True when the permission adapter reports unsaved permission changes; it feeds into isModify.
     */
    private boolean ischange;
    /**
     * True when any header field or the permission list differs from its starting state.
     */
    boolean isModify;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_or_change_role;
    }

    @Override
    public void initBefore() {
        //30023 修改角色权限 1有 0无
        isHaveModifyPermission = 1 == (int) SharedPreferenceUtil.get(currActivity, "share_key_c30023", 0);
        if (getIntent().getSerializableExtra("roleBean") != null) {
            roleBean = (RoleBean) getIntent().getSerializableExtra("roleBean");
            roleID = roleBean.getId();
            isDelect = roleBean.getIsDelete();
            roleName = roleBean.getName();
            isAddRole = false;
            ParentID = roleBean.getParentID();
        } else {
            isAddRole = true;
        }
    }

    @Override
    protected void initView() {

        // The header is inflated without a parent because the adapter, not the layout, places it
        // above the permission rows.
        viewHeader = LayoutInflater.from(currActivity).inflate(R.layout.add_role_header, null);
        srl_refresh = getView(R.id.srl_refresh);
        rv_Add_Role = getView(R.id.rv_Add_Role);
        et_rolename = viewHeader.findViewById(R.id.et_rolename);
        tv_roleType = viewHeader.findViewById(R.id.tv_roleType);
        tv_select_city = viewHeader.findViewById(R.id.tv_select_city);
        tv_delete = getView(R.id.tv_delete);
        // Both pop windows are anchored to the header fields they fill in.
        roleMultPopWindow = new RoleMultPopWindow(currActivity, tv_roleType);
        roleCityOrStorePopWindow = new RoleCityOrStorePopWindow(currActivity, tv_select_city);
        // Starts with no rows; showModularForOrgListData supplies them once the module request
        // returns.
        mAdapter = new AddRoleJuriAdapter(null, currActivity);
        mAdapter.addHeaderView(viewHeader);
    }

    @Override
    protected void addListener() {
        ll_back.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        tv_ope.setOnClickListener(this);
        et_rolename.setConetentChangeListener(this);
        roleMultPopWindow.setOnRoleMultResultListener(this);
        roleCityOrStorePopWindow.setOnCityOrStoreResultListener(this);
        tv_roleType.setConetentChangeListener(this);
        tv_select_city.setConetentChangeListener(this);

        rv_Add_Role.setLayoutManager(new LinearLayoutManager(currActivity, LinearLayoutManager.VERTICAL, false));
        rv_Add_Role.setAdapter(mAdapter);
        // Permission toggles go through the same modifyTitleOpe path as the text fields, so a
        // permission change alone also counts as a modification.
        mAdapter.setOnJuriChangeListener(new AddRoleJuriAdapter.OnJuriChangeListener() {
            @Override
            public void onRoleCorSResult(boolean isCurrChange, boolean isNeedSave) {
                ischange = isNeedSave;
                modifyTitleOpe();
            }
        });

    }

    @Override
    protected IRoleInfoPresenter onCreatePresenter() {
        return new RoleInfoPresenterImpl(this);
    }

    @Override
    protected void initData() {

        tv_title.setText(isAddRole ? "添加角色" : "角色详情");

        roleMultListPresenter = new RoleMultListPresenterImpl(this);
        cityOrStoreListPresenter = new CityOrStoreListPresenterImpl(this);
        roleUpdateOrgPreasenter = new RoleUpdateOrgPreasenterImpl(this);
        modularForOrgPresenter = new ModularForOrgPresenterImpl(this);
        orgJuriAddOrUpdatePresenter = new OrgJuriAddOrUpdatePresenterImpl(this);
        et_rolename.getTv_title().setText("角色");
        et_rolename.setHint("必填");
        tv_roleType.getTv_title().setText("角色分类 *");

        tv_roleType.setInitContent("请选择角色分类");
        tv_roleType.setChangeResultContent("请选择角色分类");

        tv_select_city.getTv_title().setText("归属城市(门店) *");
        tv_select_city.setInitContent("请选择城市");
        tv_select_city.setChangeResultContent("请选择城市");

        if (isAddRole) {
            tv_delete.setVisibility(View.GONE);
        } else {
            //删除角色权限 30022，isDelete 0未删除 1已删除
            if ("0".equals(isDelect) && 1 == (int) SharedPreferenceUtil.get(currActivity, "share_key_c30022", 0)) {
                tv_delete.setVisibility(View.VISIBLE);
            } else if ("1".equals(isDelect)) {
                tv_delete.setVisibility(View.GONE);
            }
            // Without the modify permission every header field and the permission list become read
            // only.
            if (!isHaveModifyPermission) {
                et_rolename.setEditable(isHaveModifyPermission);
                tv_roleType.setEditable(isHaveModifyPermission);
                tv_select_city.setEditable(isHaveModifyPermission);
                mAdapter.setHaveModifyPermission(isHaveModifyPermission);
            }
            // The role type of an existing role is shown but never reselected, since onClickSelect
            // opens the pop window only in add mode.
            tv_roleType.getIv_arrow().setVisibility(View.GONE);
            et_rolename.setInitContent(String.valueOf(roleName));
            roleUpdateOrgPreasenter.getUpdateOrg(ParentID);
        }
        roleMultListPresenter.getRoleList(Constant.userId, roleID);
        modularForOrgPresenter.getModularForOrg(Constant.orgId, roleID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                // Confirmation is asked only when something changed and the user could edit; a
                // read-only screen always closes at once.
                if (isModify && (isAddRole || isHaveModifyPermission)) {
                    isback();
                } else {
                    finish();
                }
                break;
            case R.id.tv_delete:
                DialogTool.showNormalDialog(currActivity, "确定删除当前角色?", new DialogTool.OnBtnClickLister() {
                    @Override
                    public void onBtnClick(View v) {
                        // Only the id is sent; on success deleteRoleSuccess returns to the role
                        // list.
                        basePresenter.delectRole(new RoleBean(roleID));
                    }
                });
                break;
            case R.id.tv_ope:
                if (isAddRole) {
                    // The name is checked before the role type and the cities, so only the first
                    // missing item is reported.
                    String roleNmae = et_rolename.getEdit_input().getText().toString();
                    if (TextUtils.isEmpty(roleNmae)) {
                        UIUtils.showToastShort("请填写角色名称");
                        break;
                    } else if (TextUtils.isEmpty(ascripRoleID)) {
                        UIUtils.showToastShort("请先选择归属角色");
                        break;
                    } else if (cityOrStoreBeenList.isEmpty()) {
                        UIUtils.showToastShort("请先选择归属城市");
                        break;
                    }
                    // Success arrives in showAddRoleData with the new role, which then posts the
                    // cities and permissions.
                    basePresenter.postAddRole(roleNmae, ascripRoleID);
                } else {
                    // roleBean already holds the edited name, copied in by onContentChange;
                    // success continues in updateRoleSuccess.
                    basePresenter.updataRole(roleBean);
                }
                break;
        }
    }

    private void isback() {
        DialogTool.showNormalDialog(currActivity, getString(R.string.text_change_tip), new DialogTool.OnBtnClickLister() {
            @Override
            public void onBtnClick(View v) {
                finish();
            }
        });
    }

    private void showCityDialog() {

    }

    @Override
    public void onClickSelect(TextStateView textStateView) {
        KeyBoardUtils.closeKeybord(et_rolename.getEdit_input(), currActivity);
        switch (textStateView.getId()) {
            case R.id.tv_roleType:
                if (isAddRole) {
                    roleMultPopWindow.setTitle("选择角色");
                    roleMultPopWindow.show();
                }
                break;
            case R.id.tv_select_city:
                if (isAddRole) {
                    // Cities depend on the chosen parent role, because onRoleMultResult loads the
                    // city list by that id.
                    if (TextUtils.isEmpty(ascripRoleID)) {
                        UIUtils.showToastShort("请先选择归属角色");
                        break;
                    }
                    roleCityOrStorePopWindow.setTitle("选择城市门店");
                    roleCityOrStorePopWindow.show();
                }
                break;
        }
    }

    @Override
    public void onContentChange(TextStateView textStateView, boolean isSelectText, String result, TextView tv_content) {
        modifyTitleOpe();
    }

    @Override
    public void onContentChange(EditTextStateView et_states, boolean isContentNotNull, String register) {
        modifyTitleOpe();
        if (isAddRole) {
            return;
        }
        switch (et_states.getId()) {
            case R.id.et_rolename:
                roleBean.setName(et_rolename.getEdit_input().getText().toString());
                break;
        }
    }

    /**
     * Recomputes isModify from the three header fields and the permission flag, then passes it to
     * setModify only when the screen may be edited.
     */
    private void modifyTitleOpe() {
        isModify = et_rolename.isChangeState() || tv_roleType.isChangeState() || tv_select_city.isChangeState() || ischange;
        setModify(isModify && (isAddRole || isHaveModifyPermission));
    }

    @Override
    public void showRoleMultData(List<RoleMultBean> roleMultBeanList) {
        if (roleMultBeanList != null) {
            roleMultPopWindow.setData(roleMultBeanList);
        }
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hiddenProgress() {
        hiddenProgressDialog();
    }

    @Override
    public void showCityOrStoreListData(List<CityOrStoreBean> cityOrStoreBeanList) {
        tv_select_city.setInitContent("请选择城市");
        tv_select_city.setChangeResultContent("请选择城市");
        cityOrStoreBeenList.clear();
        if (cityOrStoreBeanList != null) {
            if (isAddRole) {
                roleCityOrStorePopWindow.setData(cityOrStoreBeanList);
            } else {
                for (int i = 0; i < cityOrStoreBeanList.size(); i++) {
                    showCity.add(cityOrStoreBeanList.get(i).getName());
                }
                tv_select_city.setInitContent(StringUtil.getStringL(showCity));
                tv_select_city.setChangeResultContent(StringUtil.getStringL(showCity));
                showCityDialog();
            }
        } else {
            // A null list is still handed to the pop window.
            roleCityOrStorePopWindow.setData(cityOrStoreBeanList);
        }
    }

    @Override
    public void showAddRoleData(RoleBean roleBean) {
        if (roleBean != null) {

            if (cityOrStoreBeenList != null) {
                for (int i = 0; i < cityOrStoreBeenList.size(); i++) {
                    CityOrStoreBean cityOrStoreBean = cityOrStoreBeenList.get(i);
                    addCityOrStoreBeanList.add(cityOrStoreBean.getId());
                }
                basePresenter.addCityOrStore(StringUtil.getStringL(addCityOrStoreBeanList), roleBean.getId());
            } else {
                UIUtils.showToastShort("请先选择归属城市");
            }
            orgJuriAddOrUpdatePresenter.PostOrgJurisdictionAddOrUpdate(mAdapter.getJuriAddorUpdatePermissionIds(), roleBean.getId());
        }
    }

    @Override
    public void showModularForOrgListData(List<RoleJuriBean> roleJuriBeanList) {
        if (roleJuriBeanList != null) {
            mAdapter.setNewData(roleJuriBeanList);
        }
    }

    @Override
    public void updateRoleSuccess() {
        // Permissions are posted only after the role update succeeds, using the existing role id.
        orgJuriAddOrUpdatePresenter.PostOrgJurisdictionAddOrUpdate(mAdapter.getJuriAddorUpdatePermissionIds(), roleID);
    }

    @Override
    public void deleteRoleSuccess() {
        ActivityUtils.toRoleList(currActivity);
        finish();
    }

    @Override
    public void addCityOrStoreSuccecc() {
        UIUtils.showToastShort("添加角色成功");
        ActivityUtils.toRoleList(currActivity);
        finish();
    }

    @Override
    public void showOrgJuriAddOrUpdate() {
        roleMultListPresenter.getRoleList(Constant.userId, roleID);
        modularForOrgPresenter.getModularForOrg(Constant.orgId, roleID);
        UIUtils.showToastShort((isAddRole ? "角色添加" : "角色修改") + "成功");
        String name = et_rolename.getEdit_input().getText().toString();
        if (!name.equals(roleName)) {
            et_rolename.setInitContent(name);
            et_rolename.getEdit_input().setText(name);
        }
    }

    @Override
    public void onRoleMultResult(RoleMultBean roleMultBean) {
        //tv_roleType
        if (roleMultBean != null && isAddRole) {
            ascripRoleID = roleMultBean.getId();
            tv_roleType.setChangeResultContent(roleMultBean.getName());
            cityOrStoreListPresenter.getCityOrStoreList(ascripRoleID, roleID);
        }
    }


    @Override
    public void onRoleCorSResult(List<CityOrStoreBean> cityOrStoreBeen) {
        // An empty result only resets the label; the stored selection is left as it was.
        if (cityOrStoreBeen == null || cityOrStoreBeen.size() <= 0) {
            tv_select_city.setInitContent("请选择城市");
            tv_select_city.setChangeResultContent("请选择城市");
        } else {
            if (isAddRole)
                cityOrStoreBeenList = cityOrStoreBeen;
            // Only the first name is shown, always followed by an ellipsis: picking stores named A
            // and B shows "A...", and picking A alone also shows "A...".
            tv_select_city.setChangeResultContent(cityOrStoreBeen.get(0).getName()+"...");
        }

    }

    @Override
    public void showUpdateOrgData(RoleBean roleBean) {
        if (roleBean != null) {
            ascripRoleID = roleBean.getId();
            tv_roleType.setInitContent(roleBean.getName());
            tv_roleType.setChangeResultContent(roleBean.getName());
            cityOrStoreListPresenter.getCityOrStoreList(roleID, "");
        }
    }
}
