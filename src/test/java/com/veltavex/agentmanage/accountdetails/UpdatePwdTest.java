/*
 * Tests changing the login password from the settings against the stub server, where agent
 * 13800000001 logs in with abc123. The first "agents" record holds the password the server stores.
 * submit fills three fields, taps update and waits, and the tests then check the latest toast and
 * that stored password. A server restart shows that an ended session sends the agent to the login
 * screen.
 */
package com.veltavex.agentmanage.accountdetails;

import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingActivity;
import com.veltavex.agentmanage.SettingTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change the login password from the settings. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePwdTest {

    @Rule
    public ServerRule server = new ServerRule();

    private UpdatePwdActivity open() throws Exception {
        SettingActivity setting = SettingTest.open(server, "13800000001");
        click(setting.findViewById(R.id.rela_updataPassWord));
        return next(setting, UpdatePwdActivity.class, server);
    }

    /**
     * Repeated calls reuse one screen and overwrite the text of the earlier call.
     */
    private void submit(UpdatePwdActivity screen, String old, String password, String again) throws Exception {
        ((EditText) screen.findViewById(R.id.et_original_pwd)).setText(old);
        ((EditText) screen.findViewById(R.id.et_new_pwd)).setText(password);
        ((EditText) screen.findViewById(R.id.et_notarize_pwd)).setText(again);
        click(screen.findViewById(R.id.but_pwdupdate));
        server.awaitRequests();
    }

    @Test
    public void theNewPasswordReplacesTheOld() throws Exception {
        UpdatePwdActivity screen = open();
        submit(screen, "abc123", "xyz789", "xyz789");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The first "agents" record now stores the new password.
        assertEquals("xyz789", server.records("agents").get(0).get("password").getAsString());
    }

    @Test
    public void wrongValuesShowTheirMessagesAndAnEndedSessionLeadsToLogin() throws Exception {
        UpdatePwdActivity screen = open();
        // The cases trip one rule each, in turn. A new password equal to the old is refused. "xyz"
        // breaks the 6 to 11 character, letters-and-digits rule. An empty confirm, then a
        // mismatched confirm, are refused. Finally, a well-formed change with a wrong original
        // password is refused.
        submit(screen, "abc123", "abc123", "abc123");
        assertEquals("新旧密码不能一样！", ShadowToast.getTextOfLatestToast());
        submit(screen, "abc123", "xyz", "xyz");
        assertEquals("密码包含数字和字母且大小在6~11字符之内", ShadowToast.getTextOfLatestToast());
        submit(screen, "abc123", "xyz789", "");
        assertEquals("确认密码不能为空", ShadowToast.getTextOfLatestToast());
        submit(screen, "abc123", "xyz789", "xyz788");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        submit(screen, "abc124", "xyz789", "xyz789");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // None of the refused attempts changed the stored password.
        assertEquals("abc123", server.records("agents").get(0).get("password").getAsString());

        // Restarting the server ends the session, so the next valid submit goes to the login
        // screen instead of succeeding.
        server.restart();
        submit(screen, "abc123", "xyz789", "xyz789");
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
