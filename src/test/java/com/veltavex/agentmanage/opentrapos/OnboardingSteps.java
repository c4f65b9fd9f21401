/*
 * Static helpers that act out a person's steps on the onboarding forms under Robolectric and
 * answer for the screens those forms start. A typical helper taps a view, captures the intent the
 * form started and asserts which screen it targets. It then gives the form the result that screen
 * would return, such as a picture path, a gallery selection, a chosen bank or a broadcast branch.
 * shoot waits on the stub server before returning, and merchant looks up the records the server
 * stored so tests can assert on them.
 */
package com.veltavex.agentmanage.opentrapos;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.customcamera.Camera2Activity;
import com.veltavex.agentmanage.openmpos.BankBranchActivity;
import com.veltavex.agentmanage.openmpos.ChooseBankActivity;
import com.veltavex.extend.entity.BankList;
import com.veltavex.extend.entity.BankSearchInfoListBean;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;

import me.iwf.photopicker.PhotoPicker;
import me.iwf.photopicker.PhotoPickerActivity;
import stubs.server.AgentServer;
import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a person does on the merchant onboarding forms, and the camera, gallery and bank pickers answering. */
public final class OnboardingSteps {

    /**
     * Only static helpers; no instances.
     */
    private OnboardingSteps() {
    }

    /** Taps a view (the view binder debounces taps, so the main looper runs after each). */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets the text without idling the looper; the next click does that.
     */
    public static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    public static void allowCameraAndStorage() {
        // Grants camera, storage and phone-state permissions to the application; call it before
        // opening a form that scans or picks photos.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Taps a scan button (the settlement card one warns first); the camera takes a picture and the server reads it. */
    public static void shoot(ServerRule server, Activity screen, int button, int code) throws Exception {
        click(screen, button);
        // Only code 203, the settlement card scan, shows a warning dialog, and its positive button
        // must be tapped before the camera intent is started.
        if (code == 203) {
            Dialog warning = ShadowDialog.getLatestDialog();
            ((android.support.v7.app.AlertDialog) warning).getButton(Dialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(Camera2Activity.class.getName(), camera.getComponent().getClassName());
        // The form names the output file in the "file" extra, and a real PNG is written there
        // before that path comes back with code as the result code.
        String file = camera.getStringExtra("file");
        picture(file);
        shadowOf(screen).receiveResult(camera, code, new Intent().putExtra("file", file));
        // Waits for the request the returned picture triggers, so the fields the server read are
        // filled when shoot returns.
        server.awaitRequests();
    }

    /** Taps a photo tile, takes the example screen's 去拍照, comes back and picks one picture in the gallery. */
    public static <T extends Activity> void pick(ActivityController<T> controller, int tile) throws Exception {
        T screen = controller.get();
        click(screen, tile);
        Intent example = shadowOf(screen).getNextStartedActivity();
        // The example screen's reply is given as result code 2 with the request's own "number"
        // extra, or -1 if it carried none.
        shadowOf(screen).receiveResult(example, 2, new Intent().putExtra("number", example.getIntExtra("number", -1)));
        controller.pause().resume();
        // After the pause and resume, the next started intent must be the gallery picker.
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), gallery.getComponent().getClassName());
        // System.nanoTime keeps each gallery file name distinct within the cache directory.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery" + System.nanoTime() + ".png");
        picture(file.getPath());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    /** Chooses the opening bank, then the branch screen reports the branch by its broadcast. */
    public static void chooseBankAndBranch(Activity screen, String bankName, String branch, String branchNo) {
        click(screen, R.id.edit_bank);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseBankActivity.class.getName(), chooser.getComponent().getClassName());
        BankList bank = new BankList();
        bank.setBankId(1);
        bank.setBankName(bankName);
        // Result code 1 with the BankList under "banklist" answers the bank chooser, and the
        // branch chooser opened next must receive that bank's name.
        shadowOf(screen).receiveResult(chooser, 1, new Intent().putExtra("banklist", bank));
        click(screen, R.id.edit_zhibank);
        Intent branches = shadowOf(screen).getNextStartedActivity();
        assertEquals(BankBranchActivity.class.getName(), branches.getComponent().getClassName());
        assertEquals(bankName, branches.getStringExtra("bankName"));
        BankSearchInfoListBean found = new BankSearchInfoListBean();
        found.setSubBank(branch);
        found.setBankNo(branchNo);
        // The branch comes back as a broadcast rather than an activity result, and idling the
        // looper delivers it to the form's receiver.
        screen.sendBroadcast(new Intent("MposMertInfoActivityBroadCast").putExtra("BankSearchInfoListBean", found));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps share, then 复制链接; returns the copied sign link. */
    public static String copySignLink(Activity screen) {
        click(screen, R.id.text_title_right);
        // The share menu is the application's latest PopupWindow; its copy item puts the link on
        // the clipboard, which is read back as text.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.ll_copylink).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getText().toString();
    }

    /** A picture file at that path. */
    public static void picture(String path) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        // Copies the seed placeholder.png over any file already at the path, after creating
        // missing parent directories.
        Files.copy(new File(AgentServer.seedsDir(), "placeholder.png").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The merchant's record on the server. */
    public static JsonObject merchant(ServerRule server, int custId) {
        // Linear scan comparing custId as text; returns null when no record matches, which tests
        // use to check that nothing was created.
        for (JsonObject record : server.records("merchants")) {
            if (record.get("custId").getAsString().equals(String.valueOf(custId))) {
                return record;
            }
        }
        return null;
    }
}
