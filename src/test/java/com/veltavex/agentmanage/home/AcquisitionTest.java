/*
 * Robolectric tests that host AcquisitionFragment in the logged-in main screen through
 * WorkModeHost.show, tap its share entries, and check what each tap produces. The result is one of
 * three things: a WeChat share recorded in the shared map, an intent for a web page or the rate
 * setting screen, or a toast. After each tap the server is awaited, so the replies that decide the
 * outcome have arrived before asserting. One test edits the agent records before logging in to
 * change what the server answers.
 */
package com.veltavex.agentmanage.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.ratesetting.RateSettingActivity;
import com.veltavex.agentmanage.zhanye.ShareRecorder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.WorkModeHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share a product's onboarding sign-up link (AcquisitionFragment). */
@RunWith(RobolectricTestRunner.class)
public class AcquisitionTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** What was shared to WeChat, as the share stand-in reports it. */
    private Map<String, Object> shared;

    @Before
    public void watchShares() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The map returned by ShareRecorder.watch is the one the assertions read later, and it is
        // filled with the title and url of any share made to Wechat.NAME.
        shared = ShareRecorder.watch(Wechat.NAME);
    }

    @Test
    public void aProductsSignUpLinkIsSharedToWeChat() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        View root = WorkModeHost.show(main, server, new AcquisitionFragment()).getView();

        // The product list is the popup shown by the share button.
        PopupWindow products = openProducts(root);
        assertTrue(products.isShowing());
        // Choosing the traditional POS product closes the list and shares that product's sign-up
        // link.
        products.getContentView().findViewById(R.id.linear_ctpos).performClick();
        server.awaitRequests();

        assertFalse(products.isShowing());
        assertEquals("传统POS商户入网申请", shared.get("title"));
        String url = (String) shared.get("url");
        // Only the fixed start of the link and the agent id part are checked, so the deviceCode
        // and digest values are left unchecked.
        assertTrue(url, url.startsWith("https://wx.payportal.example/webpage/funcs/merchant/collectionofalipayone?mactype=2&deviceCode="));
        assertTrue(url, url.contains("&agentid=10001&digest="));
    }

    @Test
    public void merchantRegistrationOpensItsSignUpPageOverHttps() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        View root = WorkModeHost.show(main, server, new AcquisitionFragment()).getView();

        tap(root.findViewById(R.id.tv_lkl_into_a));
        server.awaitRequests();
        // The registration page is opened as an activity whose url extra is checked to start with
        // https.
        String url = shadowOf(main).getNextStartedActivity().getStringExtra("url");
        assertTrue(url, url.startsWith("https://tg.payportal.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid=10001&digest="));
    }

    @Test
    public void aProductWithoutItsPolicyAsksForTheRatesFirst() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        View root = WorkModeHost.show(main, server, new AcquisitionFragment()).getView();

        // This agent's policy for this product is below what sharing needs, so the rate setting
        // screen opens for macType 9 and nothing is shared.
        openProducts(root).getContentView().findViewById(R.id.linear_znpos).performClick(); // a low policy
        server.awaitRequests();
        Intent rates = shadowOf(main).getNextStartedActivity();
        assertEquals(RateSettingActivity.class.getName(), rates.getComponent().getClassName());
        assertEquals("9", rates.getStringExtra("macType"));

        // A product with no policy at all also opens the rate setting screen, here for macType 11.
        openProducts(root).getContentView().findViewById(R.id.linear_super_skb).performClick(); // no policy yet
        server.awaitRequests();
        assertEquals("11", shadowOf(main).getNextStartedActivity().getStringExtra("macType"));
        // Neither product was shared, since both sent the user to set rates.
        assertTrue(shared.isEmpty());
    }

    @Test
    public void anAgentWhoseEntryIsClosedIsToldSo() throws Exception {
        for (JsonObject agent : server.records("agents")) {
            if (agent.get("agentId").getAsInt() == 10001) {
                // The agent record is changed before logIn, so the server's answers already carry
                // the closed entry.
                agent.addProperty("noEntry", "1"); // the upper agent closed the entry
            }
        }
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        View root = WorkModeHost.show(main, server, new AcquisitionFragment()).getView();

        tap(root.findViewById(R.id.tv_lkl_share));
        server.awaitRequests();
        assertEquals("进件功能已关闭，如有疑问，请联系上级代理商", ShadowToast.getTextOfLatestToast());
        // The server's message is shown as a toast, and no product list is shown at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** Taps 分享入网链接 and returns the product list it pops up. */
    private PopupWindow openProducts(View root) throws Exception {
        tap(root.findViewById(R.id.tv_lkl_share));
        // The popup is looked up only after awaitRequests, so a list shown when the server's reply
        // arrives is found.
        server.awaitRequests();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
