/*
 * Tests sub-agent registration. open logs in, grants phone-state permission and starts
 * AddSubAgentRegActivity with the "corptype" extra "ZY". fill sets all four fields at once, tap
 * clicks and waits for the stub server, and sentCode reads the code from the server's last
 * verifyCodes record. The success test asks for a code, registers with it and checks the stored
 * agent. The failure test works through the bad-phone, already-registered, mismatch and wrong-code
 * messages, then checks that no agent was added.
 */
package com.veltavex.agentmanage.addpartner;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Register a sub-agent with an SMS code. No screen of the app opens this one, so the test starts it
 * with the "corptype" extra it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class AddSubAgentRegTest {

    @Rule
    public ServerRule server = new ServerRule();

    private AddSubAgentRegActivity open() throws Exception {
        HomePageTest.logIn(server, "13800000001");
        // Granted before the activity is built, so it is in place when the screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddSubAgentRegActivity.class)
                .putExtra("corptype", "ZY");
        return Robolectric.buildActivity(AddSubAgentRegActivity.class, intent).setup().get();
    }

    /**
     * Every call overwrites all four fields, so an empty string clears a field left from an
     * earlier step.
     */
    private static void fill(AddSubAgentRegActivity reg, String phone, String code, String password, String again) {
        ((EditText) reg.findViewById(R.id.edit_phone)).setText(phone);
        ((EditText) reg.findViewById(R.id.edit_VerCode)).setText(code);
        ((EditText) reg.findViewById(R.id.edit_passWord)).setText(password);
        ((EditText) reg.findViewById(R.id.edit_confirmPassWord)).setText(again);
    }

    private void tap(AddSubAgentRegActivity reg, int id) throws Exception {
        reg.findViewById(id).performClick();
        server.awaitRequests();
    }

    /**
     * Asserts the last code went to this mobile before returning it, so a code sent to another
     * number fails the test.
     */
    private String sentCode(String mobile) {
        List<JsonObject> codes = server.records("verifyCodes");
        JsonObject last = codes.get(codes.size() - 1);
        assertEquals(mobile, last.get("mobile").getAsString());
        return last.get("code").getAsString();
    }

    @Test
    public void aSubAgentIsRegisteredUnderTheAgentWithTheTextedCode() throws Exception {
        AddSubAgentRegActivity reg = open();
        fill(reg, "13900000401", "", "", "");
        tap(reg, R.id.text_verCode);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());

        fill(reg, "13900000401", sentCode("13900000401"), "abc123", "abc123");
        tap(reg, R.id.but_register);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> agents = server.records("agents");
        JsonObject added = agents.get(agents.size() - 1);
        assertEquals("13900000401", added.get("userName").getAsString());
        assertEquals("abc123", added.get("password").getAsString());
        // The corptype extra is stored as corpType, and parentId is the logged-in agent, 10001.
        assertEquals("ZY", added.get("corpType").getAsString());
        assertEquals(10001, added.get("parentId").getAsInt());
        // After registering, the stored user name is the new sub-agent's phone.
        assertEquals("13900000401", SharedPrefs.getPref(reg, SharedPrefs.userNameKey, ""));
    }

    @Test
    public void wrongInputGetsTheScreensOrTheServersMessage() throws Exception {
        AddSubAgentRegActivity reg = open();
        int before = server.records("agents").size();

        // A seven-digit number is rejected with a message that ends in a space.
        fill(reg, "1390000", "", "", "");
        tap(reg, R.id.text_verCode);
        assertEquals("请输入正确的手机号码 ", ShadowToast.getTextOfLatestToast());
        fill(reg, "13800000002", "", "", "");
        tap(reg, R.id.text_verCode);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());

        // Passwords that differ are reported without a code having been requested.
        fill(reg, "13900000402", "123456", "abc123", "abc124");
        tap(reg, R.id.but_register);
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());

        fill(reg, "13900000402", "", "", "");
        tap(reg, R.id.text_verCode);
        String code = sentCode("13900000402");
        // Uses a code sure to differ from the one sent: "111111" if the sent code is "000000",
        // otherwise "000000".
        fill(reg, "13900000402", code.equals("000000") ? "111111" : "000000", "abc123", "abc123");
        tap(reg, R.id.but_register);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // None of the failed attempts added an agent.
        assertEquals(before, server.records("agents").size());
    }
}
