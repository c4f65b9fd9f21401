/*
 * Exercises password login on LoginRegisterActivity against the stub server. It also covers
 * MainActivity opened with login preferences but no session held by the server. logIn is public
 * and static because other tests reuse it to reach a logged-in state. Each test checks both the
 * shared preferences the flow writes or clears and the next activity the screen starts.
 */
package com.veltavex.agentmanage.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageFragment;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with phone number and password, and the re-login rule (rtState -1). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * A fresh stub server for each test, with no session from any earlier test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    /** Logs in through the login screen; returns that screen, its requests answered. */
    public static LoginRegisterActivity logIn(ServerRule server, String user, String password) throws Exception {
        LoginRegisterActivity login = Robolectric.buildActivity(LoginRegisterActivity.class).setup().get();
        // Lets the screen's startup requests finish before the fields are filled, so they do not
        // interleave with the login request.
        server.awaitRequests();
        ((EditText) login.findViewById(R.id.edit_userName)).setText(user);
        ((EditText) login.findViewById(R.id.edit_passWord)).setText(password);
        login.findViewById(R.id.but_login).performClick();
        // Waits for the login reply, so toasts, preferences and the started activity are settled
        // when the caller checks them.
        server.awaitRequests();
        return login;
    }

    @Test
    public void loginStoresAgentAndOpensMainOnHomeTab() throws Exception {
        LoginRegisterActivity login = logIn(server, "13800000001", "abc123");

        // A successful login stores the flag together with the agent's ids, name and phone from
        // the server's reply.
        assertEquals(true, SharedPrefs.getPref(app, SharedPrefs.isLoginKey, false));
        assertEquals("10001", SharedPrefs.getPref(app, SharedPrefs.agentIdKey, ""));
        assertEquals("20001", SharedPrefs.getPref(app, SharedPrefs.userIdKey, ""));
        assertEquals("张三", SharedPrefs.getPref(app, SharedPrefs.agentNameKey, ""));
        assertEquals("13800000001", SharedPrefs.getPref(app, SharedPrefs.userNameKey, ""));
        assertTrue(login.isFinishing());
        // The intent the login screen started is reused to build MainActivity, so any extras it
        // carries reach the main screen.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        server.awaitRequests();
        // When logged in, the main screen's content area opens on the home tab.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.layout) instanceof HomePageFragment);
    }

    @Test
    public void wrongPasswordShowsServerMessageAndEmptyFieldsTheirOwn() throws Exception {
        // A wrong password shows the server's message, leaves the screen open and keeps the flag
        // false.
        LoginRegisterActivity login = logIn(server, "13800000001", "wrong");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertEquals(false, SharedPrefs.getPref(app, SharedPrefs.isLoginKey, false));

        // Empty fields are caught locally, each with its own toast, so no activity is started.
        login = logIn(server, "", "abc123");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        login = logIn(server, "13800000001", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertEquals(false, SharedPrefs.getPref(app, SharedPrefs.isLoginKey, false));
    }

    @Test
    public void expiredSessionLeadsToLoginAgain() throws Exception {
        // Logged in as far as the app knows (LoginFragment's prefs), but the server holds no session.
        SharedPrefs.putPref(app, SharedPrefs.isLoginKey, true);
        // The ids match the login reply's, but the fresh stub server has no session for them, so
        // MainActivity's first requests are refused.
        SharedPrefs.putPref(app, SharedPrefs.userIdKey, "20001");
        SharedPrefs.putPref(app, SharedPrefs.agentIdKey, "10001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.awaitRequests();

        // MainActivity responds by starting the login screen, clearing the login preferences and
        // finishing itself.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(false, SharedPrefs.getPref(app, SharedPrefs.isLoginKey, false));
        assertEquals("", SharedPrefs.getPref(app, SharedPrefs.userIdKey, ""));
        assertTrue(main.isFinishing());

        // The intent MainActivity sent builds a working login screen whose login button is shown.
        Activity login = Robolectric.buildActivity(LoginRegisterActivity.class, next).setup().get();
        server.awaitRequests();
        assertTrue(login.findViewById(R.id.but_login).isShown());
    }
}
