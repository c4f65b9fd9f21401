/*
 * Robolectric tests that log in through the server rule, build the daily sheet screen with no
 * extras and wait for its requests. The first checks the figures shown and saves the sheet picture
 * once write permission is held. The second uses a user whose email dialog is shown: it checks the
 * dialog's input checks, the stored record and the reminder that closes the screen.
 */
package com.veltavex.agentmanage;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.tools.views.nicedialog.NiceDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.home.WorkModeHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Make, save and share the daily figures picture. */
@RunWith(RobolectricTestRunner.class)
public class EverydayShineSheetTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theDailySheetShowsTodaysFiguresAndIsSavedToTheAlbum() throws Exception {
        // The work-mode grids dispatch "每日晒单" to this screen, but none of their item lists holds that
        // entry: the screen is started as they start it, with no extras.
        LoginTest.logIn(server, "13800000001", "abc123");
        EverydayShineSheetActivity sheet = Robolectric.buildActivity(EverydayShineSheetActivity.class).setup().get();
        // awaitRequests lets the screen's network calls answer before the shown text is read.
        server.awaitRequests();
        View screen = sheet.getWindow().getDecorView();

        assertEquals("每日晒单", text(screen, R.id.text_title_center));
        assertEquals("128.60", text(screen, R.id.text_todayProfit));
        assertEquals("9820.75", text(screen, R.id.text_totalProfit));
        assertEquals("15600.00", text(screen, R.id.text_todayShouKuai));
        assertEquals("2300.00", text(screen, R.id.text_todayTiKuai));
        assertEquals("3", text(screen, R.id.text_newAddAgent));
        assertEquals("356000.00", text(screen, R.id.text_monthShouKuai));
        // Name and phone each carry a label and two spaces before the value.
        assertEquals("招商经理：  刘经理", text(screen, R.id.text_name));
        assertEquals("联系电话：  13800000001", text(screen, R.id.text_phone));

        // The picture is saved under a fixed name in the public pictures directory.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zym_slipsheet.jpg");
        tap(sheet.findViewById(R.id.but_saveAlbum));
        assertFalse(picture.exists()); // storage permission asked first
        // With the permission granted on the app, the second tap writes the file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(sheet.findViewById(R.id.but_saveAlbum));
        assertTrue(picture.length() > 0);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUnverifiedEmailIsAskedForCheckedAndSent() throws Exception {
        // For this user the screen shows the email dialog over itself.
        LoginTest.logIn(server, "13800000003", "abc123");
        EverydayShineSheetActivity sheet = Robolectric.buildActivity(EverydayShineSheetActivity.class).setup().get();
        server.awaitRequests();
        // Idling runs the fragment transaction that shows the dialog, so emailDialog can find it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = emailDialog(sheet);

        // The checks run in order, name then phone then email format; the first one that fails
        // shows a toast and nothing is sent.
        tap(dialog.findViewById(R.id.but_confirm));
        assertEquals("请输入姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_userName)).setText("王五");
        tap(dialog.findViewById(R.id.but_confirm));
        assertEquals("请请输入招商电话！", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.edit_phone)).setText("13800000003");
        ((EditText) dialog.findViewById(R.id.edit_email)).setText("wangwu@mail");
        tap(dialog.findViewById(R.id.but_confirm));
        assertEquals("请填写正确的邮箱格式！", ShadowToast.getTextOfLatestToast());

        ((EditText) dialog.findViewById(R.id.edit_email)).setText("wangwu@mail.example");
        tap(dialog.findViewById(R.id.but_confirm));
        server.awaitRequests();
        // The second emailAuths record holds what the confirm button sent.
        JsonObject stored = server.records("emailAuths").get(1);
        assertEquals("wangwu@mail.example", stored.get("email").getAsString());
        assertEquals("13800000003", stored.get("phone").getAsString());
        assertFalse(dialog.isShowing());
        // Once the dialog closes, the latest dialog is the reminder naming the address; its
        // positive button finishes the sheet.
        AlertDialog reminder = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("激活链接已发送到您的邮箱wangwu@mail.example，请至邮箱中激活后使用晒单功能",
                shadowOf(reminder).getMessage().toString());
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isFinishing());
    }

    /** The email dialog the screen shows over itself. */
    private static Dialog emailDialog(EverydayShineSheetActivity sheet) {
        // Looks through the support fragment manager for the NiceDialog fragment and returns its
        // Dialog.
        for (Fragment shown : sheet.getSupportFragmentManager().getFragments()) {
            if (shown instanceof NiceDialog) {
                return ((NiceDialog) shown).getDialog();
            }
        }
        assertNotNull("no email dialog", null);
        return null;
    }
}
