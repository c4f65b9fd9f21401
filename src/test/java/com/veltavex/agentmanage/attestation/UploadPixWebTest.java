/*
 * Robolectric tests for the web screen opened from the first Home banner, driven through the
 * script bridge its page calls. openFromHomeBanner logs in, taps the banner and keeps the screen
 * and its WebView in fields, and bridge() fetches the interface registered as "android" on that
 * WebView. With the phone-state and storage permissions granted, the page can copy the signing
 * link, share it to Wechat, save a poster and close the screen. Without the phone-state
 * permission, copying puts nothing on the clipboard and the screen requests that permission.
 */
package com.veltavex.agentmanage.attestation;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.zhanye.ShareRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.common.util.ActivityLauncher;
import cn.sharesdk.wechat.friends.Wechat;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The upload, sign and share web page: opened from a Home banner, its page calls the app. */
@RunWith(RobolectricTestRunner.class)
public class UploadPixWebTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Both fields are null until openFromHomeBanner runs, so each test calls it before using
     * bridge().
     */
    private UploadPixWebViewActivity screen;
    private WebView web;

    /** Logs in, taps the first Home banner and opens the page it names. */
    private Intent openFromHomeBanner() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        ViewGroup root = (ViewGroup) main.getSupportFragmentManager().findFragmentById(R.id.layout).getView();
        // The banner's paging view is its first child, and the first page is the banner tapped
        // below.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        screen = Robolectric.buildActivity(UploadPixWebViewActivity.class, intent).setup().get();
        // The fragment is registered under AgentWebFragment's class name, not its own, so it is
        // looked up by that tag.
        UploadPixWebFragment page = (UploadPixWebFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(AgentWebFragment.class.getName());
        web = page.getWebView2();
        return intent;
    }

    private UploadPixWebFragment.JsBridge bridge() {
        return (UploadPixWebFragment.JsBridge) shadowOf(web).getJavascriptInterface("android");
    }

    @Test
    public void thePageSharesTheSigningLinkSavesItsPosterAndCloses() throws Exception {
        // Both grants come before the screen opens. The second test leaves them out to show the
        // share being refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = openFromHomeBanner();
        assertEquals("http://static.agent.example/app/ranking/index.html?agentid=10001", shadowOf(web).getLastLoadedUrl());
        // The page loads exactly the url extra of the banner's intent.
        assertEquals(intent.getStringExtra("url"), shadowOf(web).getLastLoadedUrl());
        assertEquals("关闭", text(screen.getWindow().getDecorView(), R.id.text_title_right));

        // The expected link is built the way the page's share builds it: the agent id,
        // ActivityLauncher.digest of the id's bytes with "ak10001", and this device's code.
        String link = "https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=10001&digest="
                + ActivityLauncher.digest("10001".getBytes(), "ak10001".getBytes())
                + "&deviceCode=" + ActivityLauncher.getDeviceCode(screen);
        // The "copy" target puts the link on the clipboard and shows a toast.
        bridge().shareUrlFromJs("copy", "10001");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getText().toString());

        // The recorder is attached before sharing so it captures the parameters passed for
        // Wechat.NAME.
        Map<String, Object> shared = ShareRecorder.watch(Wechat.NAME);
        bridge().shareUrlFromJs("wechat", "10001");
        // The map is read only after the main looper is idled, so work posted there has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(link, shared.get("url"));

        // Saving a poster URL shows the saved-to-album toast.
        bridge().saveUrlFromJs("http://static.agent.example/app/poster/sign10001.png");
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());

        // The right title button, labelled as checked above, finishes the screen.
        AgreementTest.click(screen, R.id.text_title_right, server);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutThePhonePermissionNothingIsShared() throws Exception {
        openFromHomeBanner();
        bridge().shareUrlFromJs("copy", "10001");
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // With the permission missing, copying leaves no clip. Instead, READ_PHONE_STATE is the
        // first permission requested.
        assertFalse(clipboard.hasPrimaryClip());
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
    }
}
