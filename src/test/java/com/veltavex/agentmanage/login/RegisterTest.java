/*
 * Covers registration on the register tab of LoginRegisterActivity: requesting an SMS code,
 * filling the form and submitting it. The @Before opens the screen, switches to the register tab
 * and keeps that tab's view in register, which every helper writes into. requestCode and fill both
 * wait on the stub server, so toasts and records are settled when they return. Codes are read back
 * from the server's verifyCodes records and new accounts from its agents records, which lets the
 * tests check both what was sent and what was not.
 */
package com.veltavex.agentmanage.login;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.MainActivity;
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

import java.time.Duration;
import java.util.List;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register an agent account with an SMS code (RegisterFragment on LoginRegisterActivity). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * A phone with no agent yet, so registration can succeed; registeredPhoneGetsNoCode uses
     * 13800000001, which is already registered.
     */
    private static final String PHONE = "13900000009";

    @Rule
    public ServerRule server = new ServerRule();

    private LoginRegisterActivity activity;
    private View register;

    @Before
    public void openRegisterTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        activity = Robolectric.buildActivity(LoginRegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class)).setup().get();
        server.awaitRequests();
        // The register button brings up the register tab; waiting lets that tab's requests finish
        // before its view is looked up.
        activity.findViewById(R.id.btn_register).performClick();
        server.awaitRequests();
        // The tab is found by fragment class, not by pager position.
        register = tab(RegisterFragment.class);
    }

    @Test
    public void registerWithSmsCodeThenLogIn() throws Exception {
        requestCode(PHONE);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // While the SMS countdown runs, the code button is disabled.
        assertFalse("the SMS timer counts down", register.findViewById(R.id.text_verCode).isEnabled());

        fill(issuedCode(PHONE), "abc123", "abc123", true);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, SharedPrefs.getPref(activity, SharedPrefs.userNameKey, ""));
        // The return to the login tab happens after a delay on the main looper, so two seconds of
        // looper time are run before the pager is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("back on the login tab", 0, ((ViewPager) activity.findViewById(R.id.layout)).getCurrentItem());

        ((EditText) loginField(R.id.edit_userName)).setText(PHONE);
        ((EditText) loginField(R.id.edit_passWord)).setText("abc123");
        loginField(R.id.but_login).performClick();
        server.awaitRequests();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The stored agent id must equal the id of the record the server created for PHONE; the
        // number is converted to a string to match the preference.
        assertEquals(String.valueOf(newAgent().get("agentId").getAsInt()),
                SharedPrefs.getPref(activity, SharedPrefs.agentIdKey, ""));
    }

    @Test
    public void wrongSmsCodeShowsServerMessage() throws Exception {
        requestCode(PHONE);
        // Chooses a code that differs from the issued one: if 000000 was issued it enters 111111,
        // otherwise 000000.
        String wrong = issuedCode(PHONE).equals("000000") ? "111111" : "000000";
        fill(wrong, "abc123", "abc123", true);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A rejected code leaves no agent record for PHONE.
        assertEquals(null, newAgent());
    }

    @Test
    public void registeredPhoneGetsNoCode() throws Exception {
        requestCode("13800000001");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue("no countdown", register.findViewById(R.id.text_verCode).isEnabled());
        // A registered phone gets an error toast, no countdown and no code record at all.
        assertTrue(server.records("verifyCodes").isEmpty());
    }

    @Test
    public void inputRulesShowTheCodesOwnMessagesAndSendNothing() throws Exception {
        requestCode("");
        // The expected message ends with a space, and it is matched exactly.
        assertEquals("请输入正确的手机号码 ", ShadowToast.getTextOfLatestToast());
        ((EditText) register.findViewById(R.id.edit_phone)).setText(PHONE);
        // Each call breaks exactly one rule and keeps the rest valid: mismatched passwords, a
        // password that is too short, an empty code, then the agreement left unticked.
        fill("123456", "abc123", "abc124", true);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        fill("123456", "abc", "abc", true);
        assertEquals("密码包含数字和字母且大小在6~11字符之内", ShadowToast.getTextOfLatestToast());
        fill("", "abc123", "abc123", true);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fill("123456", "abc123", "abc123", false);
        assertEquals("请先同意《平台服务协议》和《隐私政策》哦", ShadowToast.getTextOfLatestToast());
        // None of these attempts reached the server: no code was issued and no account was made.
        assertTrue(server.records("verifyCodes").isEmpty());
        assertEquals(null, newAgent());
    }

    private void requestCode(String phone) throws Exception {
        ((EditText) register.findViewById(R.id.edit_phone)).setText(phone);
        register.findViewById(R.id.text_verCode).performClick();
        server.awaitRequests();
    }

    /**
     * All four inputs are written on every call, so no attempt inherits values from an earlier
     * one.
     */
    private void fill(String code, String password, String confirm, boolean agree) throws Exception {
        ((EditText) register.findViewById(R.id.edit_VerCode)).setText(code);
        ((EditText) register.findViewById(R.id.edit_passWord)).setText(password);
        ((EditText) register.findViewById(R.id.edit_confirmPassWord)).setText(confirm);
        ((CheckBox) register.findViewById(R.id.cb_check)).setChecked(agree);
        register.findViewById(R.id.but_register).performClick();
        server.awaitRequests();
    }

    private View loginField(int id) {
        // The login tab's fields live in LoginFragment's view, found the same way as the register
        // tab.
        return tab(LoginFragment.class).findViewById(id);
    }

    /** The view of the screen's tab that the given fragment class shows. */
    private View tab(Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of that class; if none is attached, it
        // throws an AssertionError so the test fails.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private String issuedCode(String phone) {
        // Returns the first code recorded for that phone, or fails the test when none was issued.
        for (JsonObject record : server.records("verifyCodes")) {
            if (phone.equals(record.get("mobile").getAsString())) {
                return record.get("code").getAsString();
            }
        }
        throw new AssertionError("no code issued for " + phone);
    }

    /**
     * Returns null when no agent has PHONE as its userName, which the failure tests assert.
     */
    private JsonObject newAgent() {
        List<JsonObject> agents = server.records("agents");
        for (JsonObject agent : agents) {
            if (PHONE.equals(agent.get("userName").getAsString())) {
                return agent;
            }
        }
        return null;
    }
}
