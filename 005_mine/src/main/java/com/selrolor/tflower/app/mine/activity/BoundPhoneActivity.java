/*
 * Binds a phone number to the account, or changes it, after checking an SMS or voice verification
 * code. A send button makes a code, and a worker thread saves the phone and code in shared
 * preferences and calls the REST SDK. The result is posted to mHandler, which shows a toast on the
 * main thread. A 60-second TimeCount locks the SMS button and reveals the voice option. On
 * confirm, checkBoundData compares the input with the stored values and calls
 * LoginBoundPhonePresenter when isLogin is set, otherwise the base ChangeUserInfoPresenter.
 * backToList returns a flag to the caller and finishes.
 */
package com.selrolor.tflower.app.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cloopen.rest.sdk.CCPRestSDK;
import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.bean.UserBean;
import com.selrolor.tflower.app.mine.presenter.ChangeUserInfoPresenter;
import com.selrolor.tflower.app.mine.presenter.ChangeUserInfoPresenterImpl;
import com.selrolor.tflower.app.mine.presenter.LoginBoundPhonePresenter;
import com.selrolor.tflower.app.mine.presenter.LoginBoundPhonePresenterImpl;
import com.selrolor.tflower.app.mine.util.UserShareUtils;
import com.selrolor.tflower.app.mine.view.ChangeUserInfoView;
import com.selrolor.tflower.app.mine.view.LoginBoundPhoneView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.LogUtil;
import com.selrolor.tflower.lib.base.util.SharedPreferenceUtil;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Set;

/**
 * @Description: 绑定手机页面
 */

public class BoundPhoneActivity extends BaseActivity<ChangeUserInfoPresenter> implements View.OnClickListener, ChangeUserInfoView, TextWatcher, LoginBoundPhoneView {

    private EditText et_bound_phone;
    private EditText et_bound_code;
    private TextView bt_send_code;
    private TextView bt_makesure;
    private String phone;
    private String phone_code;
    /**
     * Code made for the latest send request, copied into final locals before a worker thread reads
     * it.
     */
    private String sendCode;
    private Intent intent;
    /**
     * Only decides which title initBefore shows.
     */
    private boolean isBindPhone;
    private String AccessToken;
    private String userSex;
    private String UserHeadImageUrl;
    private String UserNickName;
    private String OuterAccount;
    /**
     * Picks the login-and-bind request over the change-phone request and decides which result code
     * and extra backToList returns.
     */
    private boolean isLogin;
    private LoginBoundPhonePresenter loginBoundPhonePresenter;
    private ImageView iv_back_mine;
    UserShareUtils userShareUtils;

    //语音验证码按钮
    private TextView send_yuyin_code;
    //发送语音布局
    private RelativeLayout send_yuyin_layout;
    /**
     * Created in initData, started by an SMS send and cancelled in onDestroy.
     */
    TimeCount time;
    /**
     * Milliseconds left at the last countdown tick.
     */
    public long time_last;
    private TextView send_yuyin_tip;

    /**
     * Built on the main thread with the activity, so handleMessage runs there and can show toasts
     * for results posted from the worker threads. what 1 means the request was accepted and what 2
     * means it failed, with statusMsg in the bundle.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    UIUtils.showToastShort(getString(R.string.text_check_code_send_success));
                    break;
                case 2:
                    String statusMsg = msg.getData().getString("statusMsg");
                    UIUtils.showToastShort(statusMsg);
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.bound_phone_activity;
    }

    @Override
    protected void initView() {
        loginBoundPhonePresenter = new LoginBoundPhonePresenterImpl(this);
        et_bound_phone = (EditText) findViewById(R.id.et_bound_phone);
        et_bound_code = (EditText) findViewById(R.id.et_bound_code);
        bt_send_code = (TextView) findViewById(R.id.btn_send_code);
        bt_makesure = (TextView) findViewById(R.id.bt_makesure);
        send_yuyin_code = (TextView) getView(R.id.send_yuyin_code);
        send_yuyin_layout = (RelativeLayout) getView(R.id.send_voice_layout);
        iv_back_mine = (ImageView) getView(R.id.tv_backIcon);
        userShareUtils=new UserShareUtils(this);
        send_yuyin_tip= (TextView) getView(R.id.send_yuyin_tip);
    }

    @Override
    protected void addListener() {
        bt_send_code.setOnClickListener(this);
        bt_makesure.setOnClickListener(this);
        send_yuyin_code.setOnClickListener(this);
        et_bound_phone.addTextChangedListener(this);
        et_bound_code.addTextChangedListener(this);
        iv_back_mine.setOnClickListener(this);
    }

    @Override
    protected ChangeUserInfoPresenter onCreatePresenter() {
        return new ChangeUserInfoPresenterImpl(this);
    }

    @Override
    public void initBefore() {
        // AccessToken, OuterAccount, nickname, avatar URL and sex are only used on the isLogin
        // path, where they go unchanged to loadLoginBound.
        isBindPhone = getIntent().getBooleanExtra("isBindPhone", false);
        isLogin = getIntent().getBooleanExtra("isLogin", false);
        if (isBindPhone) {
            tv_title.setText(R.string.text_change_bind_phone);
        } else {
            tv_title.setText(R.string.text_bind_phone);
        }
        AccessToken = getIntent().getStringExtra("AccessToken");
        userSex = getIntent().getStringExtra("userSex");
        UserHeadImageUrl = getIntent().getStringExtra("UserHeadImageUrl");
        UserNickName = getIntent().getStringExtra("UserNickName");
        OuterAccount = getIntent().getStringExtra("OuterAccount");
    }

    @Override
    protected void initData() {
        // 60000 ms with 1000 ms ticks gives about one label update per second, counting down from
        // roughly 60s.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send_code:
                phone = et_bound_phone.getText().toString();
                sendCode = StringUtil.getMessageCode();
                // Checks run in order: not empty, matches the phone regex, and differs from the
                // phone already stored for the user. Re-entering the current number is rejected
                // with a toast.
                if (!TextUtils.isEmpty(phone)) {//手机号是否为空
                    if (StringUtil.isValidePhone(phone)) {//手机号正则
                        if (!phone.equals(userShareUtils.getPhone())){
                            // The timer starts before the request thread, so the button is locked
                            // even if the send later fails.
                            time.start();//开始计时
                            // Final copies shadow the fields so the thread uses the values from
                            // this click, even if a later click or edit overwrites the fields.
                            final String phone = this.phone, sendCode = this.sendCode;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // checkBoundData later compares against these saved values, and
                                // each new SMS request replaces both.
                                SharedPreferenceUtil.save(currActivity, Constant.LOGIN_PHONE, phone);//保存发送验证码的手机号码
                                SharedPreferenceUtil.save(currActivity, Constant.LOGIN_CODE, sendCode);//保存发送的验证码
                                sendMessage(phone, sendCode);//调用接口发送验证码
                            }
                        }).start();}
                        else {
                            UIUtils.showToastShort(getString(R.string.text_phone_not_change));
                            LogUtil.e("手机号码未改变");
                        }
                    } else {
                        UIUtils.showToastShort(getString(R.string.text_input_right_phone));
                        LogUtil.e("请输入正确的手机号");
                    }
                } else {
                    UIUtils.showToastShort(getString(R.string.text_receiver_mobile_not_empty));
                    LogUtil.e("手机号不能为空");
                }

                break;

            case R.id.send_yuyin_code: {
                phone = et_bound_phone.getText().toString();
                sendCode = StringUtil.getMessageCode();//生成验证码
                if (!TextUtils.isEmpty(phone)) {//手机号是否为空
                    if (StringUtil.isValidePhone(phone)) {//手机号正则
                        final String phone = this.phone, sendCode = this.sendCode;
                        // If this phone got the previous code, the voice call repeats the stored
                        // code so the SMS and voice codes match. Otherwise a new code is stored
                        // and spoken. The default "1" is used when nothing is stored. This path
                        // neither starts the timer nor checks against the user's current phone.
                        if (phone.equals(SharedPreferenceUtil.get(currActivity, Constant.LOGIN_PHONE, "1"))) {//判断电话号码和保存在本地的号码是否一致
                            new Thread(new Runnable() {
                                @Override
                                public void run() {

                                    // Concatenation makes a String from whatever the preference
                                    // lookup returns.
                                    sendVoiceCode(phone, SharedPreferenceUtil.get(currActivity, Constant.LOGIN_CODE, "1") + "");
                                }
                            }).start();
                        } else {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    SharedPreferenceUtil.save(currActivity, Constant.LOGIN_PHONE, phone);//保存发送验证码的手机号码
                                    SharedPreferenceUtil.save(currActivity, Constant.LOGIN_CODE, sendCode);//保存发送的验证码
                                    sendVoiceCode(phone, sendCode);
                                }
                            }).start();
                        }
                    } else {
                        UIUtils.showToastShort(getString(R.string.text_input_right_phone));
                    }
                } else {
                    UIUtils.showToastShort(getString(R.string.text_phone_not_empty));
                }
            }

            break;

            case R.id.bt_makesure:
                /**
                 * 绑定手机号点击事件
                 *  判断是否登录
                 *      是：进行登录及绑定请求
                 *      否：修改绑定手机号
                 */
                hideInputMethod();

                phone = et_bound_phone.getText().toString();
                phone_code = et_bound_code.getText().toString();
                checkBoundData(phone, phone_code);
                break;

            case R.id.tv_backIcon:
                // Leaving by the back icon reports failure to the caller.
                backToList(false);
                break;

        }
    }

    @Override
    public void showChangeData(UserBean userBean) {
        if (userBean != null) {
            userShareUtils.setUserPhone(userBean.getUserPhone());
            UIUtils.showToastShort(getString(R.string.text_modify_phone_success));
        }
    }

    /**
     * 退出登录逻辑
     *
     * @param isAds
     */
    private void LoginOut(boolean isAds) {
        // Clears the stored user and the global userId, finishes, and opens LoginActivity carrying
        // isAds.
        userShareUtils.LoginOut();
        Constant.userId = "";//退出登录后userid置为空
        finish();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("isAds", isAds);
        startActivity(intent);
    }

    @Override
    public void jump() {

        // Removing the saved phone and code stops a used code from passing checkBoundData again.
        SharedPreferenceUtil.remove(currActivity, Constant.LOGIN_PHONE);//删除保存的手机号
        SharedPreferenceUtil.remove(currActivity, Constant.LOGIN_CODE);//删除保存的验证码
        backToList(true);
    }

    /**
     * 根据传入状态修改绑定请求或登录请求
     *
     * @param phone
     * @param phone_code
     */
    public void checkBoundData(String phone, String phone_code) {
        // The typed phone must equal the phone the code was sent to. For example, if a code goes
        // to number A and the field is then edited to B, the phone comparison fails and the
        // code-not-right toast appears, the same one shown for a wrong code. After that the code
        // must be non-empty and equal to the stored code.
        if (StringUtil.isValidePhone(phone)) {//手机号码正则
            if (phone.equals(SharedPreferenceUtil.get(currActivity, Constant.LOGIN_PHONE, "1"))) {
                if (!TextUtils.isEmpty(phone_code)) {//判断验证码是否为空
                    if (phone_code.equals(SharedPreferenceUtil.get(currActivity, Constant.LOGIN_CODE, "1"))) {//发送验证码与编辑框内容是否相等
                        if (isLogin) {//是否为登录状态，true为登录
                            LogUtil.e("loginBoundPhonePresenter", phone + "=" + UserNickName + "=" + UserHeadImageUrl + "=" + userSex);
                            loginBoundPhonePresenter.loadLoginBound(phone, AccessToken, OuterAccount, UserNickName, UserHeadImageUrl, userSex);
                        } else {
                            //修改绑定手机号
                            basePresenter.loadChangeUser(userShareUtils.getUserId(), "3", phone);
                        }
                    } else {
                        UIUtils.showToastShort(getString(R.string.text_check_code_not_right));
                    }
                } else {
                    UIUtils.showToastShort(getString(R.string.text_check_cod_not_empty));
                }
            } else {
                UIUtils.showToastShort(getString(R.string.text_check_code_not_right));
            }
        } else {
            UIUtils.showToastShort(getString(R.string.text_input_right_phone));
        }
    }

    // 请求接口-发送验证码
    private void sendMessage(String phoneStr, String sendCodeStr) {
        // Called on a worker thread because the SDK call blocks while it talks to the server. A
        // fresh client is configured from Constant on each send.
        CCPRestSDK restAPI = new CCPRestSDK();
        restAPI.init(Constant.restAPIURL, Constant.restAPICode);
        restAPI.setAccount(Constant.ACCOUNT_SID, Constant.ACCOUNT_TOKEN);
        restAPI.setAppId(Constant.APP_ID);
        HashMap<String, Object> result = restAPI.sendTemplateSMS(phoneStr, Constant.Message_ID, new String[]{sendCodeStr, "10"});
        Message message = new Message();
        // Only statusCode "000000" counts as success. The returned data entries go to stdout and
        // the handler gets what 1. Any other status forwards statusMsg as what 2.
        if ("000000".equals(result.get("statusCode"))) {
            HashMap<String, Object> data = (HashMap<String, Object>) result.get("data");
            Set<String> keySet = data.keySet();
            for (String key : keySet) {
                Object object = data.get(key);
                System.out.println(key + " = " + object);
            }
            message.what = 1;

        } else {
            message.what = 2;
            Bundle b = new Bundle();
            b.putString("statusMsg", result.get("statusMsg").toString());
            message.setData(b);
        }
        // Posting to the handler keeps toast display off this worker thread.
        mHandler.sendMessage(message);
    }

    // 请求接口-发送语音验证码
    private void sendVoiceCode(String phoneStr, String sendCodeStr) {
        CCPRestSDK restAPI = new CCPRestSDK();
        restAPI.init(Constant.restAPIURL, Constant.restAPICode);// 初始化服务器地址和端口
        restAPI.setAccount(Constant.ACCOUNT_SID, Constant.ACCOUNT_TOKEN);// 初始化主账号名称和主账号令牌
        restAPI.setAppId(Constant.APP_ID);// 初始化应用ID
        // voiceVerify takes the code first and the phone second, the reverse of sendTemplateSMS.
        HashMap<String, Object> result = restAPI.voiceVerify(sendCodeStr, phoneStr, "", "3", "", "zh", "");


        Message message = new Message();
        System.out.println("SDKTestVoiceVerify result=" + result);
        if ("000000".equals(result.get("statusCode"))) {
            HashMap<String, Object> data = (HashMap<String, Object>) result.get("data");
            Set<String> keySet = data.keySet();
            for (String key : keySet) {
                Object object = data.get(key);
                System.out.println(key + " = " + object);
            }
            message.what = 1;

        } else {
            message.what = 2;
            Bundle b = new Bundle();
            b.putString("statusMsg", result.get("statusMsg").toString());
            message.setData(b);
        }
        mHandler.sendMessage(message);
    }


    @Override
    public void showLoginBoundData(UserBean userBean) {
        // Saves the whole returned user, sets the global userId, then returns success. A null bean
        // leaves the page open.
        if (userBean != null) {
            //保存用户信息
            userShareUtils.setUserBean(userBean);
            Constant.userId = userBean.getUserId();
            backToList(true);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs for edits in either field, since both share this watcher.
        phone = et_bound_phone.getText().toString();
        phone_code = et_bound_code.getText().toString();
        //不在倒计时时
        if (!bt_send_code.getText().toString().contains("s")) {
            bt_send_code.setEnabled(StringUtil.isValidePhone(phone));
        }

        // Confirm needs both a valid phone and a valid code. For example, a valid phone with an
        // empty code leaves it disabled.
        bt_makesure.setEnabled(StringUtil.isValidePhone(phone) && StringUtil.isValideCode(phone_code));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops ticks from updating views after the activity is gone.
        time.cancel();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The result is set and finish is called before the default back handling runs.
        backToList(false);
        super.onBackPressed();
    }

    /**
     * 关闭页面并回传请求是否成功
     *
     * @param IsSuccessful 请求是否成功
     */
    private void backToList(boolean IsSuccessful) {
        // The launching intent is reused as the result data, so the caller gets back its own
        // extras plus the flag. Login mode returns code 130 with "isLogin", and change mode
        // returns code 122 with "isBinding".
        if (isLogin) {
            intent = getIntent();
            intent.putExtra("isLogin", IsSuccessful);
            setResult(130, intent);
            finish();
        } else {
            intent = getIntent();
            intent.putExtra("isBinding", IsSuccessful);
            setResult(122, intent);
            finish();
        }
    }

    /**
     * 倒计时发送验证码
     */

    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on each tick overrides any enable from onTextChanged while counting.
            bt_send_code.setEnabled(false);
            time_last = millisUntilFinished;
            // Once 5 seconds have passed (under 55000 ms left), the voice option appears and this
            // code never hides it again. For example, a tick at 54000 shows "54s" and the voice
            // layout.
            if (time_last < 55000) {
                send_yuyin_layout.setVisibility(View.VISIBLE);
            }
            bt_send_code.setText(millisUntilFinished / 1000 + "s");

        }

        @Override
        public void onFinish() {
            // After 60 s the button is re-enabled with the retrieve label whatever the phone field
            // holds.
            bt_send_code.setEnabled(true);
            bt_send_code.setText(R.string.text_retrieve);
        }
    }
}
