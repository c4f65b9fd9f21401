/*
 * Opens the onboarding web page with a title and a URL, as its product page would, then calls the
 * page's "android" JavaScript bridge directly. getPicture("1") must lead to a photo and
 * getPicture("8") to a scanned code. Each answer goes back to the page as a javascript:getPic(...)
 * URL, so the test reads the WebView's last loaded URL. The permissions are granted halfway
 * through, so the first call takes the refusal path and the order of the steps matters.
 */
package com.veltavex.agentmanage;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.veltavex.agentmanage.customcamera.Camera2Activity;
import com.veltavex.agentmanage.login.LoginTest;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web onboarding page: it opens its URL and hands the pictures it asks for back to the page. */
@RunWith(RobolectricTestRunner.class)
public class WebViewJinJianNewTest {

    /**
     * Passed in the intent and only compared with what the WebView loads; its query values are not
     * read anywhere in this test.
     */
    private static final String URL = "http://merchant.partnerportal.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid=10001&digest=d&deviceCode=c&mactype=8";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void thePageGetsAPhotoTakenForItAndAScannedCode() throws Exception {
        // The page is opened with a logged-in session.
        LoginTest.logIn(server, "13800000001", "abc123");
        // as the Lakala product page opens it
        WebViewJinJianNewActivity page = Robolectric.buildActivity(WebViewJinJianNewActivity.class,
                new Intent().putExtra("title", "拉卡拉进件").putExtra("url", URL)).setup().get();
        WebView web = page.findViewById(R.id.arpc_webview);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // The object the activity registered under "android". It is cast to its bridge type so
        // getPicture can be called as the page's script would call it.
        Object bridge = shadowOf(web).getJavascriptInterface("android");

        // without the storage and camera permissions no picture is taken
        int dialogs = ShadowDialog.getShownDialogs().size();
        ((WebViewJinJianNewActivity.PictureJsBridge) bridge).getPicture("1");
        // The dialog count is unchanged from before the call, so no picture menu appeared.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ((WebViewJinJianNewActivity.PictureJsBridge) bridge).getPicture("1");
        Dialog menu = ShadowDialog.getLatestDialog();
        // The menu is read by position: the first child of the content frame holds the rows, and
        // row 1 is the camera choice.
        ViewGroup rows = (ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0);
        rows.getChildAt(1).performClick(); // 拍照
        ShadowActivity.IntentForResult camera = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(Camera2Activity.class.getName(), camera.intent.getComponent().getClassName());
        // Request code 201 marks the camera request.
        assertEquals(201, camera.requestCode);

        // A small real JPEG is written to the cache directory, so the activity has an actual file
        // to read and encode without any camera running.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "card.jpg");
        Bitmap bitmap = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // The camera's answer arrives with result code 201 and the photo path in the "file" extra.
        // Robolectric matches it to the pending request by its intent.
        shadowOf(page).receiveResult(camera.intent, 201, new Intent().putExtra("file", photo.getPath()));
        String call = shadowOf(web).getLastLoadedUrl();
        // The photo returns as a base64 JPEG data URL. "/9j/" is the base64 form of the JPEG start
        // bytes, so the test checks only this prefix and the trailing type argument '1'.
        assertTrue(call, call.startsWith("javascript:getPic('data:image/jpeg;base64,/9j/"));
        assertTrue(call, call.endsWith("','1')"));

        // "8": the scanner's code goes to the page
        ((WebViewJinJianNewActivity.PictureJsBridge) bridge).getPicture("8");
        // Type 8 starts the scanner directly, without the picture menu.
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());
        shadowOf(page).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("codedContent", "SN2024'01"));
        // The apostrophe in the scanned code comes back escaped as \' (written \\' in the Java
        // literal), so it cannot close the JavaScript string early.
        assertEquals("javascript:getPic('SN2024\\'01','8')", shadowOf(web).getLastLoadedUrl());
    }
}
