/*
 * Robolectric test of sharing the card supermarket. After login, the home tile opens the share
 * screen, whose web view loads a share page. Calling the page's JavaScript bridge then hands a
 * share to the recorder watching the messaging platform. The shared URL carries the agent id and a
 * sign that the test recomputes with ActivityLauncher.digest over the same inputs.
 */
package com.veltavex.agentmanage.carddebitmarket;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.ExhibitionIndustryFragment;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.zhanye.ShareRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import app.common.util.ActivityLauncher;
import cn.sharesdk.wechat.friends.Wechat;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Share the card supermarket with friends. */
@RunWith(RobolectricTestRunner.class)
public class ShareToOthersTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theSupermarketPageSharesTheAgentsMarketLink() throws Exception {
        // The recorder is set up before any share, so it captures the title, text and URL handed
        // to the platform.
        Map<String, Object> shared = ShareRecorder.watch(Wechat.NAME);
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        android.view.View root = WorkModeHost.show(main, server, new ExhibitionIndustryFragment()).getView();
        // Drops the intents started during login and home setup, so the next one is the tile's.
        shadowOf(main).clearNextStartedActivities();
        WorkModeHost.tap(root.findViewById(R.id.image_financialSupermarket));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareToOthersActivity.class.getName(), next.getComponent().getClassName());

        ShareToOthersActivity page = Robolectric.buildActivity(ShareToOthersActivity.class, next).setup().get();
        // Runs queued main-thread work so that the page load and the title are in place.
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = page.findViewById(R.id.arpc_webview);
        assertEquals("申卡超市", text(page.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals("http://share.merchant-site.example/webpage/funcs/fise/creditcard/sharepage", shadowOf(web).getLastLoadedUrl());

        // the page's share button
        ((ShareToOthersActivity.ShareBridge) shadowOf(web).getJavascriptInterface("AndroidObj"))
                .share("申卡超市", "多家银行信用卡在线申请", "http://static.agent.example/app/share/card.png");
        // Idled so that work the bridge posted to the main thread has run before the recorder is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("申卡超市", shared.get("title"));
        assertEquals("多家银行信用卡在线申请", shared.get("text"));
        // The sign is computed the same way as in the app rather than hard-coded, so the check
        // follows ActivityLauncher.digest.
        assertEquals("http://share.example/webpage/funcs/fise/financeUser/marketIndex?agentid=10001&sign="
                + ActivityLauncher.digest("10001".getBytes(), "ak10001".getBytes()), shared.get("url"));
    }
}
