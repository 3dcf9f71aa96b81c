/*
 * Edits the user's nickname. initData pre-fills the field from UserShareUtils, and confirm sends
 * the non-empty text to ChangeUserInfoPresenter with type "1". The view callbacks then store the
 * nickname returned by the server (showChangeData) and show a toast and close (jump).
 */
package com.selrolor.tflower.app.mine.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.bean.UserBean;
import com.selrolor.tflower.app.mine.presenter.ChangeUserInfoPresenter;
import com.selrolor.tflower.app.mine.presenter.ChangeUserInfoPresenterImpl;
import com.selrolor.tflower.app.mine.util.UserShareUtils;
import com.selrolor.tflower.app.mine.view.ChangeUserInfoView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.util.LogUtil;
import com.selrolor.tflower.lib.base.util.UIUtils;

/**
 * @Description: 更改昵称界面
 */

public class ChangeNickNameActivity extends BaseActivity<ChangeUserInfoPresenter> implements View.OnClickListener, ChangeUserInfoView {
    private UserShareUtils userShareUtils;

    private EditText et_change_nickname;
    private TextView btn_makesure_change;
    private TextView tv_limit_tip;

    @Override
    protected int getLayoutId() {
        return R.layout.change_nick_name_activity;
    }

    @Override
    protected void initView() {

        et_change_nickname = (EditText) getView(R.id.et_change_nickname);
        btn_makesure_change = (TextView) getView(R.id.btn_makesure_change);
        tv_limit_tip = (TextView) getView(R.id.tv_limit_tip);
        userShareUtils = new UserShareUtils(this);
    }

    @Override
    protected void addListener() {
        btn_makesure_change.setOnClickListener(this);
    }

    @Override
    protected ChangeUserInfoPresenter onCreatePresenter() {
        return new ChangeUserInfoPresenterImpl(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("修改昵称");
        //如果昵称为空，则不执行里面的语句
        if (!TextUtils.isEmpty(userShareUtils.getUserNickName())) {
            et_change_nickname.setText(userShareUtils.getUserNickName());
        }
    }

    /**
     * Holds the text from the last confirm click.
     */
    private String nikename;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_makesure_change:
                nikename = et_change_nickname.getText().toString();
                // Only emptiness is checked, so whitespace-only text such as "  " is still sent.
                if (!TextUtils.isEmpty(nikename)) {
                    LogUtil.e("user", nikename);
                    basePresenter.loadChangeUser(userShareUtils.getUserId(), "1", nikename);
                } else {
                    UIUtils.showToastShort(getString(R.string.text_input_nick_name));
                }
                break;
        }
    }

    @Override
    public void showChangeData(UserBean userBean) {
        if (userBean != null) {
            // The stored nickname comes from the server's response, not from the typed text, and a
            // null bean leaves it unchanged.
            userShareUtils.setUserNickName(userBean.getUserNickName());
        }
    }

    /**
     * 修改成功后提示并关闭当前界面
     */
    @Override
    public void jump() {
        UIUtils.showToastShort(getString(R.string.text_set_nick_name_success));
        // Closing here ends the screen without a result for the caller.
        finish();
    }
}
