/*
 * Logs a user in with a phone number and a code the app generates itself, then sends by SMS or
 * voice call through the CCPRestSDK REST client. A send tap stores the phone and code in shared
 * preferences on a worker thread. The send result comes back as a Message to mHandler, which shows
 * a toast on the main thread. Login compares the typed phone and code with those stored values,
 * and only then asks the LoginPresenter to log in. showData saves the returned user and closes the
 * screen, and jump clears the stored pair, while a 60-second TimeCount and the text watcher
 * control when the buttons are enabled.
 */
package com.selrolor.tflower.app.mine.activity;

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
import com.selrolor.tflower.app.mine.presenter.LoginPresenter;
import com.selrolor.tflower.app.mine.presenter.LoginPresenterImpl;
import com.selrolor.tflower.app.mine.util.UserShareUtils;
import com.selrolor.tflower.app.mine.view.LoginView;
import com.selrolor.tflower.lib.base.activity.BaseActivity;
import com.selrolor.tflower.lib.base.constant.Constant;
import com.selrolor.tflower.lib.base.util.LogUtil;
import com.selrolor.tflower.lib.base.util.SharedPreferenceUtil;
import com.selrolor.tflower.lib.base.util.UIUtils;
import com.selrolor.tflower.lib.util.StringUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 短信登录界面
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener, LoginView, TextWatcher{
    private EditText et_login_phone;
    private EditText et_login_code;
    private ImageView iv_login_back;
    private TextView send_yuyin_tip,send_yuyin_code,btn_send_code;
    private RelativeLayout send_yuyin_layout;
    private TextView bt_login;
    /**
     * Holds the code drawn with StringUtil.getMessageCode on each send tap; the worker thread
     * receives a final copy of it, not this field.
     */
    private String  sendCode;
    /**
     * These two fields are overwritten by send taps, login taps and text changes, so they hold the
     * most recent input read.
     */
    private String phone;
    private String phone_code;
    private boolean isAds;
    private UserShareUtils userShareUtils;
    private Map<String, String> infoStr;
    /**
     * Milliseconds left on the countdown, updated on each tick.
     */
    public long  time_last;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView() {
        send_yuyin_tip = (TextView) getView(R.id.send_yuyin_tip);
        et_login_phone = (EditText) findViewById(R.id.et_login_phone);
        et_login_code = (EditText) findViewById(R.id.et_login_code);
        btn_send_code = (TextView) findViewById(R.id.btn_send_code);
        bt_login = (TextView) findViewById(R.id.bt_login);
        iv_login_back = (ImageView) getView(R.id.iv_login_back);
        send_yuyin_code = (TextView) getView(R.id.send_yuyin_code);
        send_yuyin_layout = (RelativeLayout) getView(R.id.send_voice_layout);
        userShareUtils = new UserShareUtils(currActivity);
    }

    @Override
    protected void addListener() {
        btn_send_code.setOnClickListener(this);
        bt_login.setOnClickListener(this);
        iv_login_back.setOnClickListener(this);
        send_yuyin_code.setOnClickListener(this);
        et_login_phone.addTextChangedListener(this);
        et_login_code.addTextChangedListener(this);
    }

    @Override
    protected LoginPresenter onCreatePresenter() {
        return new LoginPresenterImpl(this);
    }

    @Override
    protected void initData() {
        // 60000 ms in total with 1000 ms ticks gives a countdown of about one minute; onClick and
        // onDestroy both rely on this timer existing.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_login_back:
                finish();
                break;
            case R.id.btn_send_code:
                this.phone = et_login_phone.getText().toString();
                // A fresh code is drawn even when the phone turns out empty or invalid; it is only
                // stored and sent after both checks pass.
                this.sendCode =  StringUtil.getMessageCode();
                if (!TextUtils.isEmpty(phone)) {
                    LogUtil.e("phone"+phone+"====fffff");
                    if (StringUtil.isValidePhone(phone)) {
                        //开始计时
                        time.start();
                        // Final copies shadow the fields so the thread sends exactly the values of
                        // this tap, even if a later tap or text change overwrites the fields
                        // before it runs.
                        final String phone = this.phone, sendCode = this.sendCode;
                        // Saving and the network call run off the main thread; the pair is stored
                        // before sending, so checkLoginData compares against it even if the send
                        // fails.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                SharedPreferenceUtil.save(currActivity, Constant.LOGIN_PHONE, phone);
                                SharedPreferenceUtil.save(currActivity, Constant.LOGIN_CODE, sendCode);
                                sendMessage(phone,sendCode);
                            }
                        }).start();
                        LogUtil.e("phone"+phone+"====");
                    } else {
                        UIUtils.showToastShort(getString(R.string.text_input_right_phone));
                    }
                } else {
                    UIUtils.showToastShort(getString(R.string.text_phone_not_empty));
                }
                break;

            case R.id.send_yuyin_code:
                this.phone = et_login_phone.getText().toString();
                this.sendCode =  StringUtil.getMessageCode();
                if (!TextUtils.isEmpty(phone)) {
                    if (StringUtil.isValidePhone(phone)) {
                        final String phone = this.phone, sendCode = this.sendCode;

                        // If this phone already got a code, the stored code is spoken again, so
                        // the voice call and the earlier SMS carry the same code; otherwise a new
                        // pair is stored as on the SMS path. Unlike the SMS path, this branch does
                        // not start the countdown.
                        if(phone.equals(SharedPreferenceUtil.get(currActivity, Constant.LOGIN_PHONE, "1"))){
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Appending an empty string turns the stored value into a
                                    // String.
                                    sendVoiceCode(phone,SharedPreferenceUtil.get(currActivity, Constant.LOGIN_CODE, "1")+"");
                                }
                            }).start();
                        }else{
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    SharedPreferenceUtil.save(currActivity, Constant.LOGIN_PHONE, phone);
                                    SharedPreferenceUtil.save(currActivity, Constant.LOGIN_CODE, sendCode);
                                    sendVoiceCode(phone,sendCode);
                                }
                            }).start();
                        }
                    } else {
                        UIUtils.showToastShort(getString(R.string.text_input_right_phone));
                    }
                } else {
                    UIUtils.showToastShort(getString(R.string.text_phone_not_empty));
                }
                break;

            case R.id.bt_login:
                this.phone = et_login_phone.getText().toString();
                this.phone_code = et_login_code.getText().toString();
                checkLoginData(phone,phone_code);
                break;
        }
    }

    /**
     * Checks run in order: valid phone, phone equal to the stored one, code not empty, code equal
     * to the stored one; the first failure shows its toast and stops. A phone that differs from
     * the stored one gets the wrong-code toast. Only when all checks pass does the presenter's
     * loadLogin run with the phone.
     */
    public void checkLoginData(String phone,String phone_code) {
        if (StringUtil.isValidePhone(phone)) {
            if (phone.equals(SharedPreferenceUtil.get(currActivity, Constant.LOGIN_PHONE, "1"))) {
                if (!TextUtils.isEmpty(phone_code)) {
                   if (phone_code.equals(SharedPreferenceUtil.get(currActivity, Constant.LOGIN_CODE, "1"))) {
                        basePresenter.loadLogin("2",phone,"","","0","","");
                      LogUtil.e("phone=="+phone);
                    }else{
                       UIUtils.showToastShort(getString(R.string.text_check_code_not_right));
                   }

                }else{
                    UIUtils.showToastShort(getString(R.string.text_check_cod_not_empty));
                }
            } else {
                UIUtils.showToastShort(getString(R.string.text_check_code_not_right));
            }
        }else{
            UIUtils.showToastShort(getString(R.string.text_input_right_phone));
        }

    }

    /**
     * Runs on a worker thread: a blocking REST call sends a template SMS carrying the code, then
     * the outcome is posted to mHandler, with what 1 for success and what 2 carrying the SDK's
     * statusMsg in the bundle.
     */
    private void sendMessage(String phone ,String sendCode) {
        //初始化SDK
        CCPRestSDK restAPI = new CCPRestSDK();
        //初始化服务器地址和端口
        restAPI.init(Constant.restAPIURL, Constant.restAPICode);
        //初始化主帐号和主帐号TOKEN
        restAPI.setAccount(Constant.ACCOUNT_SID, Constant.ACCOUNT_TOKEN);
        //初始化应用ID
        restAPI.setAppId(Constant.APP_ID);
        //调用发送模板短信的接口发送短信
        HashMap<String, Object> result = restAPI.sendTemplateSMS(phone, Constant.Message_ID, new String[]{sendCode, "10"});

        Message message = new Message();

        // Only this exact status code counts as success; any other value, including a missing one,
        // takes the error branch.
        if ("000000".equals(result.get("statusCode"))) {
            //正常返回输出data包体信息（map）
            HashMap<String, Object> data = (HashMap<String, Object>) result.get("data");
            Set<String> keySet = data.keySet();
            // The success data is only printed to standard output; nothing from it reaches the UI.
            for (String key : keySet) {
                Object object = data.get(key);
                System.out.println(key + " = " + object);
            }
            message.what = 1;
        } else {
            //异常返回输出错误码和错误信息
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putString("statusMsg", result.get("statusMsg").toString());
            message.setData(bundle);
        }
        // Handing the result to mHandler moves the toast onto the main thread, where the handler
        // was created.
        mHandler.sendMessage(message);


    }
    /**
     * Follows the same flow as sendMessage but requests a voice call with the code; results reach
     * mHandler with the same what values.
     */
    private void sendVoiceCode(String phone ,String sendCode) {
        //初始化SDK
        CCPRestSDK restAPI = new CCPRestSDK();
        //初始化服务器地址和端口
        restAPI.init(Constant.restAPIURL, Constant.restAPICode);
        //初始化主帐号和主帐号TOKEN
        restAPI.setAccount(Constant.ACCOUNT_SID, Constant.ACCOUNT_TOKEN);
        //初始化应用ID
        restAPI.setAppId(Constant.APP_ID);
        //调用语音验证码下发接口
        HashMap<String, Object> result = restAPI.voiceVerify(sendCode,phone,"","3","","zh","");
        Message message = new Message();
        if ("000000".equals(result.get("statusCode"))) {
            //正常返回输出data包体信息（map）
            HashMap<String, Object> data = (HashMap<String, Object>) result.get("data");
            Set<String> keySet = data.keySet();
            for (String key : keySet) {
                Object object = data.get(key);
                System.out.println(key + " = " + object);
            }
            message.what = 1;
        } else {
            //异常返回输出错误码和错误信息
            message.what = 2;
            Bundle bundle = new Bundle();
            bundle.putString("statusMsg", result.get("statusMsg").toString());
            message.setData(bundle);
        }
        mHandler.sendMessage(message);
    }



    //设置倒计时
    TimeCount time;

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, which would otherwise touch the
        // button after the activity is gone.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Countdown that drives btn_send_code between SMS sends.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Once the label no longer shows seconds, onTextChanged controls the button again.
            btn_send_code.setEnabled(true);
            btn_send_code.setText(getString(R.string.text_retrieve));
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Disabling on each tick keeps the button off for the whole countdown.
            btn_send_code.setEnabled(false);
            time_last  =millisUntilFinished;
            if(time_last<55000){
            }
            // Integer division drops the fraction: 42350 ms left shows "42s".
            btn_send_code.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        this.phone = et_login_phone.getText().toString();
        this.phone_code = et_login_code.getText().toString();
        // While the label holds the countdown, such as "42s", the timer owns the button state;
        // only other labels let phone validity toggle it.
        if(!btn_send_code.getText().toString().contains("s")){
            btn_send_code.setEnabled(StringUtil.isValidePhone(phone));
        }
        // Login is enabled only when both the phone and the code pass StringUtil's checks.
        bt_login.setEnabled(StringUtil.isValidePhone(phone) && StringUtil.isValideCode(phone_code));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void showData(UserBean userBean) {
        // Only a non-null user whose getJumpInterface is "0" is saved and closes the screen; any
        // other result leaves the screen open.
        if(null!=userBean && "0".equals(userBean.getJumpInterface())){
            userShareUtils.setUserBean(userBean);
            // Sets the shared user id that other screens read, such as the coupon list.
            Constant.userId =  userBean.getUserId();
            finish();
        }
    }

    @Override
    public void jump() {
        // Once the stored pair is cleared, later login attempts fail the stored-phone check until
        // a new code is sent.
        SharedPreferenceUtil.remove(currActivity, Constant.LOGIN_PHONE);
        SharedPreferenceUtil.remove(currActivity, Constant.LOGIN_CODE);
    }

    @Override
    public void showProgress() {
        showProgressDialog();
    }

    @Override
    public void hiddenProgress() {
        hiddenProgressDialog();
    }


    /**
     * Created while the activity is constructed on the main thread, so handleMessage and its
     * toasts run there; what values other than 1 and 2 show nothing.
     */
    public Handler mHandler = new Handler() {
        @Override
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

}
