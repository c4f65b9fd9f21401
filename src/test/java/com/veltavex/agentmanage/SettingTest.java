package com.veltavex.agentmanage;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ToggleButton;

import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open the settings from the Mine tab and log out. */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in, opens the Mine tab and taps a row of it (a MyLayout row clicks 400 ms later). */
    public static MainActivity mineTab(ServerRule server, String user, int row) throws Exception {
        return mineTab(server, HomePageTest.start(server, user), row);
    }

    /** The same on a started main screen, whose controller can pause and resume it. */
    public static MainActivity mineTab(ServerRule server, ActivityController<MainActivity> controller, int row) throws Exception {
        MainActivity main = controller.get();
        main.findViewById(R.id.btn_layout4).performClick();
        server.awaitRequests();
        shadowOf(main).clearNextStartedActivities();
        click(main.findViewById(row));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return main;
    }

    /** Logs in and opens the settings from the Mine tab, with the agent's data the tab passes. */
    public static SettingActivity open(ServerRule server, String user) throws Exception {
        return next(mineTab(server, user, R.id.mylayout_set), SettingActivity.class, server);
    }

    /** Starts the screen the activity started last, which must be of that class; its requests answered. */
    public static <T extends Activity> T next(Activity from, Class<T> type, ServerRule server) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        server.awaitRequests();
        return screen;
    }

    /** Taps a view and lets the tap's follow-ups (ButterKnife's debounce, posted work) run. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsKeepTheHomeButtonChoiceAndLogOut() throws Exception {
        SettingActivity setting = open(server, "13800000001");
        View root = setting.getWindow().getDecorView();
        assertEquals("设置", text(root, R.id.text_title_center));
        assertEquals("点击关联", text(root, R.id.text_wxrelevance));
        ToggleButton homeButton = setting.findViewById(R.id.togglebut_homeBut);
        assertTrue(homeButton.isChecked());
        click(homeButton);
        assertEquals(false, SharedPrefs.getPref(setting, SharedPrefs.isShowHomeButKey, true));

        click(setting.findViewById(R.id.rela_agreement));
        Intent page = shadowOf(setting).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://static.assets.example/app/guize/agreement/relatedAgreements.html", page.getStringExtra("url"));

        click(setting.findViewById(R.id.btn_logout));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.awaitRequests();

        assertEquals(false, SharedPrefs.getPref(setting, SharedPrefs.isLoginKey, true));
        assertEquals("", SharedPrefs.getPref(setting, SharedPrefs.userIdKey, "x"));
        assertTrue(setting.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
        // the server ended the session: a screen that needs it is sent to the login screen
        MyDataActivity later = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
    }
}
