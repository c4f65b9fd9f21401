/*
 * Reaches the about screen through the settings of a logged-in agent and checks the version label,
 * the agreement link and the update check. The update check depends on the storage permission.
 * With it granted, the newer version from the stub server appears in a dialog. Without it, the
 * screen asks for that permission and no new-version dialog appears.
 */
package com.veltavex.agentmanage.aboutus;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingActivity;
import com.veltavex.agentmanage.SettingTest;
import com.veltavex.agentmanage.WebViewActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Read about the app from the settings and check for an update. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Logs in as 13800000001, taps the about row in the settings, and returns the about screen
     * with its requests answered.
     */
    private AboutUsActivity open() throws Exception {
        SettingActivity setting = SettingTest.open(server, "13800000001");
        click(setting.findViewById(R.id.rela_aboutus));
        return next(setting, AboutUsActivity.class, server);
    }

    @Test
    public void aboutShowsTheVersionTheAgreementAndANewerVersion() throws Exception {
        // Granted before open(), so the permissions already hold when the update check runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.REQUEST_INSTALL_PACKAGES);
        AboutUsActivity about = open();
        assertEquals("V 1.0", text(about.getWindow().getDecorView(), R.id.tv_version_name));

        click(about.findViewById(R.id.text_userAgreement));
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://www.service.example/app/useragreement/zhucexieyi.html", page.getStringExtra("url"));

        // awaitRequests lets the version request finish before the latest dialog is read.
        click(about.findViewById(R.id.rela_checkUpdate));
        server.awaitRequests();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 2.0", shadowOf(dialog).getTitle().toString());
    }

    @Test
    public void withoutStorageTheCheckAsksForItFirst() throws Exception {
        AboutUsActivity about = open();
        click(about.findViewById(R.id.rela_checkUpdate));
        server.awaitRequests();
        // Storage must be the first permission in the most recent request.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(about).getLastRequestedPermission().requestedPermissions[0]);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Passes when no dialog was shown, or when the latest dialog is some other one.
        // String.valueOf turns a null title into text, so startsWith cannot fail on null.
        assertFalse(dialog != null && String.valueOf(shadowOf(dialog).getTitle()).startsWith("发现新版本"));
    }
}
