/*
 * Starts the product centre and the financial supermarket directly with Robolectric and checks
 * what they show and what they start. The centre test reads rows from the list adapter, clicks
 * one, and inspects the intent it started without launching it. The supermarket test logs in,
 * loads the page, opens the rules dialog, and then calls the page's JavaScript "share" bridge as
 * the page's script would. ShareRecorder.watch is set up before anything shares, so it can capture
 * the parameters handed to the Wechat share platform.
 */
package com.veltavex.agentmanage;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.zhanye.ShareRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import app.common.util.ActivityLauncher;
import cn.sharesdk.wechat.friends.Wechat;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browse the product centre and supermarket (screens no other class opens: started here). */
@RunWith(RobolectricTestRunner.class)
public class ProductCenterTest {

    /**
     * A fresh stub server for each test; the supermarket test logs in against it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theProductCentreListsTheProductsAndOpensTheirDetails() throws Exception {
        // setup() takes the activity through create, start and resume before the list is read.
        ProductCenterActivity centre = Robolectric.buildActivity(ProductCenterActivity.class).setup().get();
        ListView list = centre.findViewById(R.id.listview_ProductCenter);
        assertEquals(4, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("拉卡拉收款宝", text(first, R.id.text_productName));
        assertEquals("型号：M35P | C821E", text(first, R.id.text_model));
        // The award tag is per product: row 0 shows it and row 1 hides it.
        assertEquals(View.VISIBLE, first.findViewById(R.id.text_youjiang).getVisibility());
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.text_youjiang).getVisibility());

        // Position and id 2 select the third product. The started intent is read rather than
        // launched, so no WebViewActivity is built.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        Intent details = shadowOf(centre).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("产品详情", details.getStringExtra("title"));
        assertEquals("http://www.vendor.example/crmapp/activity/znpos_details.html", details.getStringExtra("url"));
    }

    @Test
    public void theSupermarketShowsItsRulesAndSharesAProductWithTheAgentsCode() throws Exception {
        // The recorder is registered before any share, so the map it returns holds what the share
        // passes to the platform.
        Map<String, Object> shared = ShareRecorder.watch(Wechat.NAME);
        // The share link carries the logged-in agent's channel code and digest, so the agent must
        // log in before the screen opens.
        LoginTest.logIn(server, "13800000001", "abc123");
        FinanciaSupermarketActivity market = Robolectric.buildActivity(FinanciaSupermarketActivity.class, new Intent()
                .putExtra("title", "金融超市").putExtra("url", "http://m.cardportal.example/app/index.htm")).setup().get();
        WebView web = market.findViewById(R.id.arpc_webview);
        assertEquals("http://m.cardportal.example/app/index.htm", shadowOf(web).getLastLoadedUrl());
        assertEquals("金融超市", text(market.getWindow().getDecorView(), R.id.text_title_center));

        // The title bar's right-hand text opens the rules dialog.
        market.findViewById(R.id.text_title_right).performClick();
        assertEquals("规则说明", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());

        ((FinanciaSupermarketActivity.ShareBridge) shadowOf(web).getJavascriptInterface("share")).sharebtn1();
        // Idling the main looper runs the work the bridge call queued on the main thread before
        // the popup is looked for.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Tapping the chat row starts the share. The second idle lets it finish, so the recorder
        // holds the title and URL.
        popup.getContentView().findViewById(R.id.ll_weichat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("借贷产品", shared.get("title"));
        // The expected link is built from channel code 10001 plus ActivityLauncher.digest over the
        // bytes of "10001" and "ak10001", so the app must compute its digest the same way.
        assertEquals("http://m.cardportal.example/app/jiedai.htm?c=channel_10001&digest="
                + ActivityLauncher.digest("10001".getBytes(), "ak10001".getBytes()), shared.get("url"));
    }
}
