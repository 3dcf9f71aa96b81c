/*
 * Edits one role's sales commission settings. initBefore takes the RoleBean from the launching
 * intent, and initData fills the on/off switch, the commission-method selector and the percentage
 * field from it. Each listener writes the user's change straight back into that same roleBean.
 * Commission-method options are fetched by a second presenter and handed to the popup window,
 * whose pick updates the selector and the role's method id. Every change reruns modifyTitleOpe to
 * flag the screen as modified, and tapping tv_ope sends the edited roleBean to the role presenter,
 * whose success callback closes the screen.
 */
package com.selrolor.tflower.app.employeemanage.activity.commission;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrolor.tflower.app.employeemanage.R;
import com.selrolor.tflower.app.employeemanage.bean.CommissionSelectBean;
import com.selrolor.tflower.app.employeemanage.bean.RoleBean;
import com.selrolor.tflower.app.employeemanage.presenter.CommissionSelectPresenterImpl;
import com.selrolor.tflower.app.employeemanage.presenter.ICommissionSelectPresenter;
import com.selrolor.tflower.app.employeemanage.presenter.IRoleInfoPresenter;
import com.selrolor.tflower.app.employeemanage.presenter.RoleInfoPresenterImpl;
import com.selrolor.tflower.app.employeemanage.view.CommissionSelectView;
import com.selrolor.tflower.app.employeemanage.view.RoleInfoView;
import com.selrolor.tflower.app.employeemanage.widget.CommissionSelectPopWindow;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.widget.statechangeview.CheckStateView;
import com.selrolor.tflower.lib.base.widget.statechangeview.EditTextStateView;
import com.selrolor.tflower.lib.base.widget.statechangeview.TextStateView;
import com.selrolor.tflower.lib.widget.FitTextView;

import java.util.List;

/**
 * 角色提成设置
 */
public class CommissionInfoActivity extends BaseActivity<IRoleInfoPresenter> implements CheckStateView.OnStateChangeListener, TextStateView.OnConetentChangeListener, EditTextStateView.OnConetentChangeListener, CommissionSelectView, CommissionSelectPopWindow.OnRoleResultListener, RoleInfoView, View.OnClickListener {

    private FitTextView tv_rolename;
    private CheckStateView item_check;
    private TextStateView tv_select_commission;
    private EditTextStateView et_point;

    private ICommissionSelectPresenter commissionSelectPresenter;
    private CommissionSelectPopWindow commissionSelectPopWindow;
    LinearLayout lay_down;

    private RoleBean roleBean;
    /**
     * Copied from the role once in initBefore and read only by initData to set the starting switch
     * state; later toggles are written to roleBean instead.
     */
    private String IsProportion;//是否提成 1：提成 0：不提成
    private String Proportion;//提成点
    private String RoyaltyRateName;//提成方式

    @Override
    public void initBefore() {
        // initData and every listener dereference roleBean, so the intent must carry a
        // serializable RoleBean under the key roleBean.
        if (getIntent().getSerializableExtra("roleBean") != null) {
            roleBean = (RoleBean) getIntent().getSerializableExtra("roleBean");
            IsProportion = roleBean.getIsProportion();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commission_info;

    }

    @Override
    protected void initView() {


        tv_rolename = getView(R.id.tv_rolename);
        item_check = getView(R.id.item_check);
        tv_select_commission = getView(R.id.tv_select_commission);
        et_point = getView(R.id.et_point);
        lay_down = getView(R.id.lay_down);


        // The options request goes out during view setup, and setData is only called from
        // showCommissionSelectData, so the popup has no options until that callback runs.
        commissionSelectPresenter = new CommissionSelectPresenterImpl(this);
        commissionSelectPopWindow = new CommissionSelectPopWindow(currActivity, tv_select_commission);
        commissionSelectPresenter.CommissionSelect();

    }

    @Override
    protected void addListener() {
        tv_ope.setOnClickListener(this);
        item_check.setOnStateChangeListener(this);
        tv_select_commission.setConetentChangeListener(this);
        et_point.setConetentChangeListener(this);
        commissionSelectPopWindow.setOnRoleResultListener(this);
    }

    @Override
    protected IRoleInfoPresenter onCreatePresenter() {
        return new RoleInfoPresenterImpl(this);
    }

    @Override
    protected void initData() {

        tv_title.setText("提成设置");

        tv_rolename.setText(roleBean.getName());

        item_check.getTv_title().setText("销售提成");
        // Only "1" and "0" are handled; any other value, null included, leaves the switch and
        // lay_down as the layout defines them.
        if ("1".equals(IsProportion)) {
            item_check.setInitState(true);
            lay_down.setVisibility(View.VISIBLE);
        } else if ("0".equals(IsProportion)) {
            item_check.setInitState(false);
            lay_down.setVisibility(View.GONE);
        }

        tv_select_commission.getTv_title().setText("提成方式");
        // The role's current method name is given as both the initial and the current content of
        // the selector.
        tv_select_commission.setInitContent(roleBean.getRoyaltyRateName());
        tv_select_commission.setChangeResultContent(roleBean.getRoyaltyRateName());


        et_point.getTv_title().setText("提成比例%");
        et_point.setHint("请输入提成点");
        et_point.setInitContent(roleBean.getProportion());
    }

    @Override
    public void onStateChange(CheckStateView checkStateView, boolean isChecked) {
        switch (checkStateView.getId()) {
            case R.id.item_check:
                // Stores the flag as the text "1" or "0", the same encoding initData reads.
                roleBean.setIsProportion(item_check.isCheck() ? "1" : "0");
                modifyTitleOpe();
                //显示下面的内容
                if (item_check.isCheck()) {
                    lay_down.setVisibility(View.VISIBLE);
                } else {
                    lay_down.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onClickSelect(TextStateView textStateView) {
        switch (textStateView.getId()) {
            case R.id.tv_select_commission://提成方式

                commissionSelectPopWindow.setTitle("选择提成方式");
                commissionSelectPopWindow.show();
                break;
        }
    }

    @Override
    public void onContentChange(TextStateView textStateView, boolean isChange, String content, TextView tv_state) {
        modifyTitleOpe();
    }

    @Override
    public void onContentChange(EditTextStateView editTextStateView, boolean isChange, String content) {
        modifyTitleOpe();
        // The percentage is stored as raw text, with no range or number check here, so an empty
        // field stores an empty string.
        switch (editTextStateView.getId()) {
            case R.id.et_point://提成比例
                roleBean.setProportion(et_point.getEdit_input().getText().toString());
                break;
        }
    }

    private void modifyTitleOpe() {
        // The screen counts as modified as soon as any one of the three views reports a change,
        // and all three must be unchanged to clear the flag.
        setModify(et_point.isChangeState() || tv_select_commission.isChangeState() || item_check.isChangeState());
    }

    //请求提成方式数据
    @Override
    public void showCommissionSelectData(List<CommissionSelectBean> commissionSelectBeanList) {
        // A null list is ignored, leaving the popup with whatever data it already had.
        if (commissionSelectBeanList != null) {
            commissionSelectPopWindow.setData(commissionSelectBeanList);
        }
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hiddenProgress() {
    }

    @Override
    public void showAddRoleData(RoleBean roleBean) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_ope:
                // Sends the whole roleBean with every edit already applied; no field is sent on
                // its own.
                basePresenter.updataRole(roleBean);
                break;
        }
    }

    @Override
    public void onRoleResult(CommissionSelectBean commissionSelectBean) {
        if (commissionSelectBean != null) {
            // Only the id is stored on roleBean; the selected name is used for display only.
            tv_select_commission.setChangeResultContent(commissionSelectBean.getName());
            roleBean.setRoyaltyRateId(commissionSelectBean.getId());//提成方式 id
        }
    }

    //修改角色返回结果
    @Override
    public void updateRoleSuccess() {
        // Closing on success returns to the screen that started this one.
        finish();
    }

    @Override
    public void addCityOrStoreSuccecc() {

    }

    @Override
    public void deleteRoleSuccess() {

    }
}
