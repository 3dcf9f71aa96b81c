/*
 * Tests phone login with SMS and voice codes under Robolectric. clickForCode taps a send button
 * and yields the code the test server issued for that phone and channel, which the test then types
 * in. A successful login finishes the screen and stores the server's UserId both in
 * Constant.userId and through UserShareUtils, along with the phone. The refusal test ends by
 * checking that no attempt reached the server's authorization request.
 */
package com.selrolor.tflower.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.selrolor.tflower.app.mine.R;
import com.selrolor.tflower.app.mine.util.UserShareUtils;
import com.selrolor.tflower.lib.base.app.BaseApplication;
import com.selrolor.tflower.lib.base.constant.Constant;

import org.junit.Test;

public class LoginTest extends MineTestBase {

    private static final String PHONE = "13700137000";

    @Test
    public void logsInWithSmsCodeAfterCountdownAndVoiceCode() throws Exception {
        Activity login = tapAndOpen(mineTab(), R.id.ll_user_info);
        type(login, R.id.et_login_phone, PHONE);
        String code = clickForCode(login, R.id.btn_send_code, PHONE, "sms");
        waitToast("验证码已发送");
        TextView send = login.findViewById(R.id.btn_send_code);
        // After sending, the SMS button stays disabled during a countdown; pass(10) advances ten
        // seconds, and the label must read 50s.
        assertFalse(send.isEnabled());
        pass(10);
        assertEquals("50s", send.getText().toString());
        // A voice request during the countdown yields the same code as the SMS one.
        assertEquals(code, clickForCode(login, R.id.send_yuyin_code, PHONE, "voice"));

        type(login, R.id.et_login_code, code);
        login.findViewById(R.id.bt_login).performClick();
        waitFinished(login);
        String userId = server.userByPhone(PHONE).getString("UserId");
        assertEquals(userId, Constant.userId);
        UserShareUtils stored = new UserShareUtils(login);
        assertEquals(userId, stored.getUserId());
        assertEquals(PHONE, stored.getPhone());
    }

    @Test
    public void voiceCodeToNewPhoneLogsIn() throws Exception {
        // Opens login by its URI mine/login and uses the voice code alone, with no SMS first.
        Activity login = open(launch(com.selrolor.tflower.app.main.MainActivity.class), "mine/login");
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_code, clickForCode(login, R.id.send_yuyin_code, PHONE, "voice"));
        login.findViewById(R.id.bt_login).performClick();
        waitFinished(login);
        assertEquals(server.userByPhone(PHONE).getString("UserId"), Constant.userId);
    }

    @Test
    public void phoneAndCodeAreCheckedBeforeLogin() throws Exception {
        Activity login = tapAndOpen(mineTab(), R.id.ll_user_info);
        login.findViewById(R.id.btn_send_code).performClick();
        waitToast("手机号不能为空");
        type(login, R.id.et_login_phone, "12345678901");
        // This number fails the phone check, so send stays disabled; performClick still runs the
        // listener, which is how the format toast is reached.
        assertFalse(login.findViewById(R.id.btn_send_code).isEnabled());
        login.findViewById(R.id.btn_send_code).performClick();
        waitToast("请输入正确的手机号");
        login.findViewById(R.id.bt_login).performClick();
        waitToast("请输入正确的手机号");

        type(login, R.id.et_login_phone, PHONE);
        String code = clickForCode(login, R.id.btn_send_code, PHONE, "sms");
        login.findViewById(R.id.bt_login).performClick();
        waitToast("验证码不能为空");
        // Picks a code that always differs from the issued one.
        String wrong = code.equals("123456") ? "654321" : "123456";
        type(login, R.id.et_login_code, wrong);
        // The login button is enabled once both fields are filled, so the refusal comes from the
        // code check.
        assertTrue(login.findViewById(R.id.bt_login).isEnabled());
        login.findViewById(R.id.bt_login).performClick();
        waitToast("验证码不正确");
        // The right code with another phone is refused as well, so a code holds only for the phone
        // it was sent to.
        type(login, R.id.et_login_phone, "13700137001");
        type(login, R.id.et_login_code, code);
        login.findViewById(R.id.bt_login).performClick();
        waitToast("验证码不正确");
        settle();
        assertFalse(login.isFinishing());
        assertFalse(BaseApplication.isLogin());
        // None of the refused attempts got as far as the UserAuthorization request.
        assertFalse(server.requests().toString().contains("UserAuthorization"));
    }
}
