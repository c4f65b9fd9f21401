/*
 * Robolectric tests of LightningTreShareActivity started with a title and page URL, driving the
 * "share" JavaScript interface it registers on its WebView directly, as page script would. Each
 * call of getShareButton with a registration link opens a popup sheet. The first test taps the
 * Wechat entry and checks the recorded share and that the sheet closes, then opens a new sheet and
 * taps the copy entry, checking clipboard, toast and dismissal. The second test calls the bridge
 * from another thread and checks that nothing is thrown and the sheet shows once the main looper
 * runs. Both tests log in through the server rule first.
 */
package com.veltavex.agentmanage.zhanye;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share the LT registration link. */
@RunWith(RobolectricTestRunner.class)
public class LightningTreShareTest {

    /**
     * Passed as the url extra; the WebView must load exactly this string.
     */
    private static final String PAGE = "http://wx.agent-portal.example/webpage/funcs/hfma/product/blitzsharepage?agentid=10001&digest=d";
    /**
     * The argument page script hands to the bridge; it must come back as the shared url and as the
     * clipboard text.
     */
    private static final String LINK = "http://wx.agent-portal.example/webpage/funcs/hfma/merchant/register?agentid=10001";

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void thePagesShareButtonSharesOrCopiesItsRegistrationLink() throws Exception {
        // The recorder is registered before anything is shared, so it is the listener when the
        // platform reports completion; the map stays empty until then.
        Map<String, Object> shared = ShareRecorder.watch(Wechat.NAME);
        LoginTest.logIn(server, "13800000001", "abc123");
        // as the LT product page opens it
        LightningTreShareActivity page = Robolectric.buildActivity(LightningTreShareActivity.class,
                new Intent().putExtra("title", "闪电宝").putExtra("url", PAGE)).setup().get();
        // Runs work posted to the main looper during setup before the WebView and title are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.findViewById(R.id.arpc_webview);
        assertEquals(PAGE, shadowOf(web).getLastLoadedUrl());
        assertEquals("闪电宝", text(page.getWindow().getDecorView(), R.id.text_title_center));

        // The interface is looked up under the name "share", the name page script calls it by.
        LightningTreShareActivity.ShareJsInterface bridge =
                (LightningTreShareActivity.ShareJsInterface) shadowOf(web).getJavascriptInterface("share");
        bridge.getShareButton(LINK);
        // The application shadow returns the most recent popup, which here is the sheet the call
        // above opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View sheet = popup.getContentView();
        sheet.findViewById(R.id.linear_Wechat).performClick();
        // Lets work the click posted run before the popup state and the recorded share are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
        assertEquals("您的好友张三邀请您注册快收通", shared.get("title"));
        assertEquals(LINK, shared.get("url"));

        // The first sheet is closed, so this call opens a new one and the popup is read again.
        bridge.getShareButton(LINK);
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.linear_fuzhi).performClick();
        // No looper idle comes between this click and the checks, so the copy, the toast and the
        // dismissal must all happen during the click itself.
        assertEquals(LINK, ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        assertFalse(popup.isShowing());
    }

    @Test
    public void theShareButtonCalledOnThePagesOwnThreadShowsTheSheet() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        LightningTreShareActivity page = Robolectric.buildActivity(LightningTreShareActivity.class,
                new Intent().putExtra("title", "闪电宝").putExtra("url", PAGE)).setup().get();
        WebView web = page.findViewById(R.id.arpc_webview);
        final LightningTreShareActivity.ShareJsInterface bridge =
                (LightningTreShareActivity.ShareJsInterface) shadowOf(web).getJavascriptInterface("share");
        // A one-element array lets the anonymous Runnable hand a throwable back, since a captured
        // local must be effectively final.
        final Throwable[] thrown = new Throwable[1];
        // the WebView calls its bridge on a background thread
        Thread js = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    bridge.getShareButton(LINK);
                } catch (Throwable t) {
                    thrown[0] = t;
                }
            }
        });
        js.start();
        // Joining first means anything the thread posted to the main looper is already queued when
        // the looper is idled.
        js.join();
        shadowOf(Looper.getMainLooper()).idle();
        // The message is the throwable's text, or "null" when nothing was thrown.
        assertNull(String.valueOf(thrown[0]), thrown[0]);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }
}
