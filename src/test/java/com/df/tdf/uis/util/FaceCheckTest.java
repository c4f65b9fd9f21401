/*
 * Robolectric tests that drive the face-check SDK from its entry call, with a server rule whose
 * company records the tests read back. startWallet hands signed request params to ContrllerApi and
 * builds the status screen from the intent it records. until polls while draining the main looper,
 * because the SDK's requests answer later; the dialog and button helpers build on it.
 * openFaceCheck accepts consent and opens the face screen with a front camera, and lookIntoCamera
 * feeds it a frame. Each path ends by checking the company's stored status. The SDK context is
 * reset before each test and the saved face file is deleted after it.
 */
package com.df.tdf.uis.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.ocr.ui.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Run the face-check SDK: status query, face check, hand-held ID photo when the face check fails. */
@RunWith(RobolectricTestRunner.class)
public class FaceCheckTest {

    /**
     * Each test gets its own server records; company() searches the df_companies list in them, so
     * a test sees what the SDK stored.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void newProcess() {
        // The SDK keeps the application it was first given; each test has a new one.
        ContrllerApi.contextRef = null;
    }

    @After
    public void dropFaceFile() {
        // DFAuthenticationActivity saves the captured face under the relative path "xxx".
        new File("xxx").delete();
    }

    /** The host app's call: SDK entry with the company's keys; returns the status screen it opens. */
    private DFInitActivity startWallet(String companyNo) throws Exception {
        // The keys are derived from the company number: for example, 10002 gives encrypt key
        // dfkey10002abcdef and sign key dfsign10002, the same key the decrypt bridge test encrypts
        // with.
        DFRequestParams params = new DFRequestParams();
        params.setVersion("1.0");
        params.setCompanyNo(companyNo);
        params.setEncryptKey("dfkey" + companyNo + "abcdef");
        params.setSignKey("dfsign" + companyNo);
        // The SDK only records the start intent; the test checks that it targets the status screen
        // and then builds that screen with setup(), which runs it through to resume.
        ContrllerApi.init(app).startWallet(params);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(DFInitActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DFInitActivity.class, next).setup().get();
    }

    /** Runs the main looper until the SDK's request has answered and done is true. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times with 10 ms sleeps, about ten seconds, because the request answers
        // on another thread; each pass drains the main looper so the callbacks it posted run. The
        // final assert fails the test when time runs out.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static AlertDialog dialogSaying(String message) throws InterruptedException {
        // Matches the message text rather than any showing dialog, so an earlier dialog that is
        // still the latest does not end the wait.
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && message.equals(((TextView) ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message)).getText().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        // Idling after the click runs whatever the button's listener posts, such as finishing the
        // screen or starting the next one.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject company(String companyNo) {
        // A linear search; an unknown number fails the test with that number as the message.
        for (JsonObject record : server.records("df_companies")) {
            if (record.get("companyNo").getAsString().equals(companyNo)) {
                return record;
            }
        }
        throw new AssertionError(companyNo);
    }

    /** The status screen asks for consent, then the face screen opens with the front camera. */
    private DFAuthenticationActivity openFaceCheck(String companyNo) throws Exception {
        DFInitActivity init = startWallet(companyNo);
        AlertDialog consent = dialogSaying(init.getString(R.string.df_need_author));
        // Permissions are granted before the button is pressed, so they are already held when the
        // consent handler runs.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        press(consent, AlertDialog.BUTTON_POSITIVE);
        assertTrue(init.isFinishing());
        Intent next = shadowOf(init).getNextStartedActivity();
        assertEquals(DFAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        // A front camera is registered at index 0 before the face screen is built, so its camera
        // lookup during setup finds one.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        return Robolectric.buildActivity(DFAuthenticationActivity.class, next).setup().get();
    }

    /** The camera delivers a preview frame; the countdowns run and the captured face is sent. */
    private static void lookIntoCamera(DFAuthenticationActivity face) {
        Camera.Size size = face.camera.getParameters().getPreviewSize();
        // The buffer is width*height*3/2 bytes, the 1.5 bytes per pixel of a YUV 4:2:0 frame: a
        // 640x480 preview gives 460800 bytes.
        shadowOf(face.camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // Advances the looper's clock by 6.2 seconds (3600 ms plus 2600 ms) so the countdowns
        // finish; the server's answer still has to be awaited with until().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3600 + 2600));
    }

    @Test
    public void faceCheckOpensTheWalletPageAndStoresTheFace() throws Exception {
        DFAuthenticationActivity face = openFaceCheck("10002");
        lookIntoCamera(face);
        // A started activity is the sign that the verdict has arrived; peek leaves the intent in
        // place for the checks below.
        until(() -> shadowOf(face).peekNextStartedActivity() != null);

        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(face.isFinishing());
        Intent web = shadowOf(face).getNextStartedActivity();
        assertEquals(DFWebActivity.class.getName(), web.getComponent().getClassName());
        // The page URL travels as the df_u extra, and the web screen loads it unchanged.
        assertEquals("https://api.example/sdk/#/account", web.getStringExtra("df_u"));
        DFWebActivity page = Robolectric.buildActivity(DFWebActivity.class, web).setup().get();
        assertEquals("https://api.example/sdk/#/account",
                shadowOf((WebView) page.findViewById(R.id.df_bw_view)).getLastLoadedUrl());

        // The server record must also show the result: status SUCCESS and a non-empty face image.
        assertEquals("SUCCESS", company("10002").get("status").getAsString());
        assertFalse(company("10002").get("faceImage").getAsString().isEmpty());
        // The next start finds the company checked and goes straight to the page.
        DFInitActivity again = startWallet("10002");
        until(() -> shadowOf(again).peekNextStartedActivity() != null);
        assertEquals("https://api.example/sdk/#/account", shadowOf(again).getNextStartedActivity().getStringExtra("df_u"));
    }

    /** The page's WebViewJavascriptBridge.callHandler(name, data, cb); returns the script that answers cb. */
    private static String callBridge(WebView view, String name, String data) throws Exception {
        // Fetches the object registered under DFBridgeNative and calls its send method by
        // reflection, as page script would; cb_1 is the callback id the answer must echo.
        Object page = shadowOf(view).getJavascriptInterface("DFBridgeNative");
        Method send = page.getClass().getMethod("send", String.class, String.class, String.class);
        send.setAccessible(true);
        send.invoke(page, name, data, "cb_1");
        shadowOf(Looper.getMainLooper()).idle();
        // The answer comes back as a loaded javascript: URL, so the last loaded URL is the
        // response.
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void theDecryptBridgeAnswersOnlyTheOpenedPage() throws Exception {
        startWallet("10002");
        // The page is opened at the SDK's own base URL; the startWallet call above sets up the SDK
        // with company 10002's keys.
        Intent web = new Intent(app, DFWebActivity.class).putExtra("df_u", DomainConfig.sdkUrl + "account");
        WebView view = Robolectric.buildActivity(DFWebActivity.class, web).setup().get().findViewById(R.id.df_bw_view);
        // Sealed with company 10002's encrypt key: the first call must return the plain number,
        // the second an empty answer.
        String sealed = DFCrypto.encryptBase64("6222020000000001", "dfkey10002abcdef");
        assertEquals("javascript:WebViewJavascriptBridge._handleResponse(\"cb_1\",\"6222020000000001\");",
                callBridge(view, "setCallBackData", sealed));
        // After the view moves to another host, the same sealed data gets an empty string.
        view.loadUrl("https://other.example/page");
        assertEquals("javascript:WebViewJavascriptBridge._handleResponse(\"cb_1\",\"\");",
                callBridge(view, "setCallBackData", sealed));
    }

    @Test
    public void twoRefusedFaceChecksLeadToTheHandHeldIdPhoto() throws Exception {
        // Company 10004's record makes the server refuse the face comparison both times.
        DFAuthenticationActivity face = openFaceCheck("10004");
        lookIntoCamera(face);
        AlertDialog refused = dialogSaying("人脸比对未通过：未找到您的身份证照片");
        assertEquals("认证失败", ((TextView) face.findViewById(R.id.tv_error_msg)).getText().toString());
        press(refused, AlertDialog.BUTTON_POSITIVE); // 重新认证
        // The second refusal shows no dialog; it moves on to the hand-held ID photo screen.
        lookIntoCamera(face);
        until(() -> shadowOf(face).peekNextStartedActivity() != null);
        assertEquals("人脸认证失败，请上传手持身份证照片", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(face).getNextStartedActivity();
        assertEquals(DFUploadIDCardInfoActivity.class.getName(), next.getComponent().getClassName());

        DFUploadIDCardInfoActivity upload = Robolectric.buildActivity(DFUploadIDCardInfoActivity.class, next).setup().get();
        // Submitting before any photo only shows a toast.
        upload.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先拍摄照片", ShadowToast.getTextOfLatestToast());

        // The phone: mounted storage and a camera app, which takes the photo into the file the screen names.
        File pictures = upload.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Storage must read as mounted for the screen's pictures directory, and an activity must
        // accept ACTION_IMAGE_CAPTURE with the default category, so that the capture intent
        // resolves.
        ShadowEnvironment.setExternalStorageState(pictures, Environment.MEDIA_MOUNTED);
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        upload.findViewById(R.id.iv_photo).performClick();
        Intent capture = shadowOf(upload).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File photo = new File(pictures, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString().replaceAll(".*/", ""));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{1, 2, 3});
        }
        // RESULT_OK comes with no data intent, as from a camera that wrote to EXTRA_OUTPUT, so the
        // screen must read the file it named.
        shadowOf(upload).receiveResult(capture, Activity.RESULT_OK, null);

        upload.findViewById(R.id.btn_submit).performClick();
        AlertDialog sent = dialogSaying("审核结果将在两个工作日内通过邮件通知您");
        // The submission moves the record to WAIT_AUDIT and stores a hand image.
        assertEquals("WAIT_AUDIT", company("10004").get("status").getAsString());
        assertFalse(company("10004").get("handImage").getAsString().isEmpty());
        press(sent, AlertDialog.BUTTON_POSITIVE);
        assertTrue(upload.isFinishing());

        // A later start shows the audit is pending.
        startWallet("10004");
        dialogSaying("您的认证正在审核中，请耐心等待");
    }

    @Test
    public void statusQueryShowsClosedAndUnknownCompanies() throws Exception {
        // For company 10003 the dialog's button finishes the status screen and starts nothing
        // else.
        DFInitActivity closed = startWallet("10003");
        press(dialogSaying("该功能已关闭"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(closed.isFinishing());
        assertNull(shadowOf(closed).getNextStartedActivity());

        // An unknown company number gets its own message.
        startWallet("19999");
        dialogSaying("机构不存在");
    }
}
