/*
 * Tests changing the six-digit payment password and resetting it with an SMS code, against a stub
 * server whose first "payPwds" record starts at 123456 for agent 13800000001. open() and
 * resetWithCode() walk the screens from the settings. submit() fills the three fields and waits
 * for the request, and payPwd() reads back what the server stored. Each test therefore checks both
 * the message shown and the server's state. Restarting the server mid-test ends the session, and
 * the screen must then send the agent to login.
 */
package com.veltavex.agentmanage.accountdetails;

import android.Manifest;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingActivity;
import com.veltavex.agentmanage.SettingTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change the six-digit payment password; reset a forgotten one by an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class PayPwdTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Runs before every test, so each screen opened here has READ_PHONE_STATE granted.
     */
    @Before
    public void allowPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private PayPwdUpdateActivity open() throws Exception {
        SettingActivity setting = SettingTest.open(server, "13800000001");
        click(setting.findViewById(R.id.rela_updataPayPassWord));
        return next(setting, PayPwdUpdateActivity.class, server);
    }

    /**
     * Fills in the original, new and confirm fields, taps update and waits for any request.
     * Repeated calls reuse one screen and overwrite the earlier text.
     */
    private void submit(PayPwdUpdateActivity screen, String old, String password, String again) throws Exception {
        ((EditText) screen.findViewById(R.id.et_original_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(password);
        ((EditText) screen.findViewById(R.id.et_notarize_pwd)).setText(again);
        click(screen.findViewById(R.id.but_pwdupdate));
        server.awaitRequests();
    }

    /**
     * The first "payPwds" record holds the password the server currently stores.
     */
    private String payPwd() {
        return server.records("payPwds").get(0).get("payPwd").getAsString();
    }

    @Test
    public void theNewPaymentPasswordReplacesTheOld() throws Exception {
        PayPwdUpdateActivity screen = open();
        submit(screen, "123456", "654321", "654321");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertEquals("654321", payPwd());
    }

    @Test
    public void wrongValuesShowTheirMessagesAndAnEndedSessionLeadsToLogin() throws Exception {
        PayPwdUpdateActivity screen = open();
        // Each case trips one rule in turn. Five digits fail the six-digit rule, a letter fails
        // the digits-only rule, and a well-formed change with the wrong original password is
        // refused.
        submit(screen, "123456", "12345", "12345");
        assertEquals("密码必须为数字，且为6位数", ShadowToast.getTextOfLatestToast());
        submit(screen, "123456", "12345a", "12345a");
        assertEquals("密码必须为数字", ShadowToast.getTextOfLatestToast());
        submit(screen, "111111", "654321", "654321");
        assertEquals("原支付密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // None of the three attempts changed the stored password.
        assertEquals("123456", payPwd());

        // Restarting the server ends the session. The same valid submit that succeeds in the first
        // test now leads to the login screen.
        server.restart();
        submit(screen, "123456", "654321", "654321");
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    /** From the payment password screen's "forgot password": the code goes to the agent's own phone. */
    private ForgetPayResetPwdActivity resetWithCode(boolean rightCode) throws Exception {
        // Opens the payment password screen; its title-bar right text is the "forgot password"
        // entry.
        PayPwdUpdateActivity update = open();
        click(update.findViewById(R.id.text_title_right));
        ForgetPayPwdPhoneVerActivity verify = next(update, ForgetPayPwdPhoneVerActivity.class, server);
        assertEquals("13800000001", text(verify.getWindow().getDecorView(), R.id.edit_phone));
        // Pressing next before any code is requested only shows a toast asking for the code.
        click(verify.findViewById(R.id.but_nextStup));
        assertEquals("请点击获取验证码", ShadowToast.getTextOfLatestToast());
        click(verify.findViewById(R.id.text_verCode));
        server.awaitRequests();
        List<JsonObject> codes = server.records("findPwdCodes");
        // The last "findPwdCodes" record is the code just sent to the phone.
        String code = codes.get(codes.size() - 1).get("code").getAsString();
        ((EditText) verify.findViewById(R.id.edit_VerCode)).setText(rightCode ? code : code.equals("000000") ? "111111" : "000000");
        // The wrong code is six digits other than the sent one: 000000, or 111111 when 000000 was
        // sent. Either way the reset screen opens, so the code is judged only when the new
        // password is submitted.
        click(verify.findViewById(R.id.but_nextStup));
        ForgetPayResetPwdActivity reset = next(verify, ForgetPayResetPwdActivity.class, server);
        assertEquals("您的账号：13800000001", text(reset.getWindow().getDecorView(), R.id.tv_account_number));
        ((EditText) reset.findViewById(R.id.ed_new_pwd)).setText("778899");
        ((EditText) reset.findViewById(R.id.ed_enter_againpwd)).setText("778899");
        // Both fields hold 778899, so a failure can only come from the code.
        click(reset.findViewById(R.id.but_sure));
        server.awaitRequests();
        return reset;
    }

    @Test
    public void aCodeSentToThePhoneSetsANewPaymentPassword() throws Exception {
        ForgetPayResetPwdActivity reset = resetWithCode(true);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(reset.isFinishing());
        // A successful reset also finishes the verification screen, reached through its static
        // currentActivity.
        assertTrue(ForgetPayPwdPhoneVerActivity.currentActivity.isFinishing());
        assertEquals("778899", payPwd());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        ForgetPayResetPwdActivity reset = resetWithCode(false);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(reset.isFinishing());
        // The refused code left the stored password at 123456.
        assertEquals("123456", payPwd());
    }
}
