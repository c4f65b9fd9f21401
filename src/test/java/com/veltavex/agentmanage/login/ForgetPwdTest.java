/*
 * Drives the forgotten-password flow against the stub server. The login screen's link opens the
 * phone check, a code is requested, the code the server recorded is read back and entered, and the
 * new-password screen submits. The helpers must run in the order askCode, codeSentTo, enterCode,
 * newPassword, because each uses the screen or record the one before produced. One test follows
 * the success path and then logs in to show that only the new password works. The other walks
 * through each refusal message and checks that the stored agent password is unchanged.
 */
package com.veltavex.agentmanage.login;

import android.Manifest;
import android.content.Context;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Reset a forgotten login password by an SMS code, from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPwdTest {

    /**
     * A fresh stub server for each test; its records of issued codes and agents stand in for real
     * SMS and accounts.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Runs before each test, so the permission is in place before any screen is built.
     */
    @Before
    public void allowPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** The login screen's "forgot password" link opens the phone check; the code is asked for that phone. */
    private ForgetPWdActivity askCode(String phone) throws Exception {
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        // Lets the login screen's startup requests finish before the link is clicked.
        server.awaitRequests();
        click(login.findViewById(R.id.text_forgetPassword));
        ForgetPWdActivity forget = next(login, ForgetPWdActivity.class, server);
        ((EditText) forget.findViewById(R.id.edit_phone)).setText(phone);
        click(forget.findViewById(R.id.text_verCode));
        // Waits until the server has recorded the code and answered, so the countdown label and
        // the record are both ready for the caller.
        server.awaitRequests();
        return forget;
    }

    /** The last code the server sent to that phone. */
    private String codeSentTo(String phone) {
        // Takes the newest record, so after several requests the latest code is used; the mobile
        // check fails the test if that code went to another phone.
        List<JsonObject> codes = server.records("findPwdCodes");
        JsonObject last = codes.get(codes.size() - 1);
        assertEquals(phone, last.get("mobile").getAsString());
        return last.get("code").getAsString();
    }

    private RebuildPWdActivity enterCode(ForgetPWdActivity forget, String code) throws Exception {
        ((EditText) forget.findViewById(R.id.edit_VerCode)).setText(code);
        click(forget.findViewById(R.id.but_nextStup));
        // The next screen opens even when the code is wrong; the wrong-code test shows that the
        // server rejects the code only when the new password is submitted.
        return next(forget, RebuildPWdActivity.class, server);
    }

    private void newPassword(RebuildPWdActivity rebuild, String password, String again) throws Exception {
        ((EditText) rebuild.findViewById(R.id.edit_passWord)).setText(password);
        ((EditText) rebuild.findViewById(R.id.edit_againPassWord)).setText(again);
        click(rebuild.findViewById(R.id.but_nextConfirm));
        // Waits for the reset request, so the toasts and finishing state are final before the
        // assertions run.
        server.awaitRequests();
    }

    @Test
    public void aCodeSentToThePhoneSetsANewPasswordThatLogsIn() throws Exception {
        ForgetPWdActivity forget = askCode("13800000001");
        // During the countdown the button's label carries a changing remaining time, so only its
        // fixed prefix is checked.
        assertTrue(text(forget.getWindow().getDecorView(), R.id.text_verCode).startsWith("剩 余"));
        RebuildPWdActivity rebuild = enterCode(forget, codeSentTo("13800000001"));
        assertEquals("您的账号：13800000001", text(rebuild.getWindow().getDecorView(), R.id.text_accountName));

        newPassword(rebuild, "new123", "new123");

        assertTrue(rebuild.isFinishing());
        assertTrue(forget.isFinishing());
        // A successful reset also stores the new password in the app's preferences.
        assertEquals("new123", SharedPrefs.getPref(app, SharedPrefs.passwordKey, ""));
        // The old password now gets the server's error, and the new one sets the logged-in flag,
        // which shows that the server's record changed.
        LoginTest.logIn(server, "13800000001", "abc123");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        LoginTest.logIn(server, "13800000001", "new123");
        assertEquals(true, SharedPrefs.getPref(app, SharedPrefs.isLoginKey, false));
    }

    @Test
    public void wrongOrMissingValuesShowTheirMessages() throws Exception {
        // For an unregistered phone the button keeps its idle label, meaning no countdown started.
        ForgetPWdActivity unknown = askCode("13900000000");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertEquals("获取验证码", text(unknown.getWindow().getDecorView(), R.id.text_verCode));

        // A fresh login screen gives a phone check that has not yet requested a code.
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        click(login.findViewById(R.id.text_forgetPassword));
        ForgetPWdActivity noCode = next(login, ForgetPWdActivity.class, server);
        click(noCode.findViewById(R.id.but_nextStup));
        assertEquals("请点击获取验证码", ShadowToast.getTextOfLatestToast());

        ForgetPWdActivity forget = askCode("13800000001");
        // With a code requested but the field empty, the tap is refused locally and no screen is
        // started.
        click(forget.findViewById(R.id.but_nextStup));
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(forget).getNextStartedActivity());

        // Chooses a code that differs from the issued one: if the server issued 000000 it enters
        // 111111, otherwise 000000.
        RebuildPWdActivity rebuild = enterCode(forget, "000000".equals(codeSentTo("13800000001")) ? "111111" : "000000");
        // The password checks are local: a mismatched pair, then 123456 failing the
        // letters-and-digits rule; only the valid third pair reaches the server.
        newPassword(rebuild, "new123", "new124");
        assertEquals("两次密码输入的不一致！", ShadowToast.getTextOfLatestToast());
        newPassword(rebuild, "123456", "123456");
        assertEquals("密码包含数字和字母", ShadowToast.getTextOfLatestToast());
        newPassword(rebuild, "new123", "new123");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(rebuild.isFinishing());
        // The first agent record still holds its original password, so the rejected reset changed
        // nothing on the server.
        assertEquals("abc123", server.records("agents").get(0).get("password").getAsString());
    }
}
