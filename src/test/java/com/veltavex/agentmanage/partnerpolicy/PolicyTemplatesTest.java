/*
 * Tests the list of a product's policy templates and its management screen, and hosts the static
 * helpers that the other partner-policy tests import. The helpers keep one order. open logs in and
 * drops what login started, and show builds a screen from an intent naming its class and waits for
 * its requests. item scrolls the RecyclerView so a row exists before it is read, tap idles the
 * main looper after a click, and confirm presses OK on the latest pop-up and waits again. Each
 * helper works on the ServerRule of the calling test and keeps no state of its own.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List a product's templates and open one; manage a product's templates. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTemplatesTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in and opens a screen with the extras its caller passes, its requests answered. */
    static <T extends Activity> T open(ServerRule server, String user, Class<T> screen, Intent extras) throws Exception {
        // Clearing the login screen's started activities keeps the intents that login fired from
        // coming back when a test reads the next started activity.
        shadowOf(LoginTest.logIn(server, user, "abc123")).clearNextStartedActivities();
        return show(server, screen, extras);
    }

    static <T extends Activity> T show(ServerRule server, Class<T> screen, Intent extras) throws Exception {
        // setClassName points the caller's intent at the screen class, so intents from product()
        // need no component; the same intent object is changed and returned.
        T activity = Robolectric.buildActivity(screen, extras.setClassName(RuntimeEnvironment.getApplication(), screen.getName()))
                .setup().get();
        server.awaitRequests();
        return activity;
    }

    /** The extras PartnerPolicyActivity passes for a product. */
    static Intent product(String macType, String cardAppType) {
        // macType and cardAppType are the two extras that the product rows pass on, as
        // PartnerPolicyTest checks on their intents.
        return new Intent().putExtra("macType", macType).putExtra("cardAppType", cardAppType);
    }

    /** The list item at this position, scrolled into view. */
    static View item(Activity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // A RecyclerView lays out only visible rows, so findViewByPosition gives null for an
        // off-screen position until the scroll is applied by a layout pass, which idling the
        // looper lets run.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    static int count(Activity screen) {
        // Counts the adapter's items, including rows that are not laid out.
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    static Intent tap(Activity screen, View view) {
        // Works like the tap in PartnerPolicyTest, but for any activity; it returns null when
        // nothing was started.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    /** Taps the confirm button of the pop-up the screen shows last. */
    static void confirm(ServerRule server) throws Exception {
        // Takes the latest pop-up shown anywhere in the application, so it must be called right
        // after the action that shows the confirmation.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.text_confirm_ok).performClick();
        server.awaitRequests();
    }

    @Test
    public void aProductsTemplatesListAndOpenTheirDetailOrAllocation() throws Exception {
        ChoosePolicyTemplateActivity screen = open(server, "13800000001", ChoosePolicyTemplateActivity.class,
                product("8", "POLICY_RECEIPT"));

        assertEquals("收款宝政策模板", text(screen.getWindow().getDecorView(), R.id.text_title_center));
        // Product 8 has three templates here, and row 0 is used by one partner.
        assertEquals(3, count(screen));
        assertEquals("收款宝标准模板", text(item(screen, 0), R.id.tv_fixation_policy));
        assertEquals("已应用于1个合作伙伴", text(item(screen, 0), R.id.tv_connected_account));
        assertEquals("创建于2025-02-01", text(item(screen, 0), R.id.tv_time));
        // A negative-yield template can't be allocated.
        assertEquals(View.VISIBLE, item(screen, 2).findViewById(R.id.tv_minus_yield).getVisibility());
        assertFalse(item(screen, 2).findViewById(R.id.tv_allocation).isEnabled());

        // Allocating row 1 passes its template id, 102, as mbid, along with the mtag value that
        // the allocation screen is opened with.
        Intent next = tap(screen, item(screen, 1).findViewById(R.id.tv_allocation));
        assertEquals(PolicyAllocationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("102", next.getStringExtra("mbid"));
        assertEquals("lklfp", next.getStringExtra("mtag"));

        // Tapping the row itself, rather than its button, opens the template's detail.
        next = tap(screen, item(screen, 0));
        assertEquals(PolicyTempDetilActivity.class.getName(), next.getComponent().getClassName());
        PolicyTempDetilActivity detail = show(server, PolicyTempDetilActivity.class, next);
        // The template detail page is addressed by template id and product type, unlike the
        // partner detail page, which uses the agent id.
        assertEquals("http://h5.example/webpage/funcs/poma/profit/urlcollection2?templateId=101&mactype=8",
                shadowOf((WebView) detail.findViewById(R.id.arpc_webview)).getLastLoadedUrl());
        assertEquals("政策模板详情", text(detail.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals("编辑", text(detail.getWindow().getDecorView(), R.id.text_title_right));
    }

    @Test
    public void aTemplateDetailLinkNoAppOpensLeavesThePageOpen() throws Exception {
        ChoosePolicyTemplateActivity screen = open(server, "13800000001", ChoosePolicyTemplateActivity.class,
                product("8", "POLICY_RECEIPT"));
        PolicyTempDetilActivity detail = show(server, PolicyTempDetilActivity.class, tap(screen, item(screen, 0)));
        // With checkActivities(true), starting an activity that no app can handle throws, so the
        // test sees how the page copes with a link that has no app to open it.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView web = detail.findViewById(R.id.arpc_webview);
        // The client still reports the link as handled by returning true, and the page stays open
        // despite the failed start.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/business"));
        assertFalse(detail.isFinishing());
    }

    @Test
    public void aProductWithoutTemplatesShowsTheEmptyView() throws Exception {
        ChoosePolicyTemplateActivity screen = open(server, "13800000001", ChoosePolicyTemplateActivity.class,
                product("13", "POLICY_RECEIPT"));
        assertEquals(0, count(screen));
        // An empty list swaps the refresh area for the empty view and shows the end-of-list toast.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void templatesAreDeletedAndShowTheirPartners() throws Exception {
        TemplateSettingActivity screen = open(server, "13800000001", TemplateSettingActivity.class,
                product("8", "POLICY_RECEIPT"));
        assertEquals(3, count(screen));

        // A template nobody uses is deleted on the server after the confirmation.
        item(screen, 1).findViewById(R.id.tv_delete).performClick();
        confirm(server);
        assertEquals(2, count(screen));
        // After the deletion, the third template moves up to row 1.
        assertEquals("收款宝低分润模板", text(item(screen, 1), R.id.tv_fixation_policy));
        assertTrue(server.records("policyTemplates").stream().noneMatch(t -> t.get("tempId").getAsInt() == 102));
        // Success is reported in a dialog, not in a toast.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("删除成功", text(done.getWindow().getDecorView(), R.id.tv_text));

        // Its partners: those whose current template it is.
        Intent next = tap(screen, item(screen, 0).findViewById(R.id.tv_look_over));
        assertEquals(ConnectedAccountActivity.class.getName(), next.getComponent().getClassName());
        ConnectedAccountActivity partners = show(server, ConnectedAccountActivity.class, next);
        assertEquals(1, count(partners));
        assertEquals("李四", text(item(partners, 0), R.id.tv_name));
        assertEquals("手机号码: 13800000002", text(item(partners, 0), R.id.tv_phone_number));
    }

    @Test
    public void aTemplateInUseIsNotDeleted() throws Exception {
        // A partner gets template 103 from tomorrow on, so the list still counts none for it.
        for (JsonObject partner : server.records("partnerPolicies")) {
            if (partner.get("agentId").getAsInt() == 10003 && "8".equals(partner.get("macType").getAsString())) {
                // Only partner 10003's product-8 record is changed, and only its next-day
                // template.
                partner.addProperty("tempIdTomorow", "103");
            }
        }
        // The record is changed before the screen opens, so the list is built from it.
        TemplateSettingActivity screen = open(server, "13800000001", TemplateSettingActivity.class,
                product("8", "POLICY_RECEIPT"));

        // Row 2 is template 103, which passes the list's own check and reaches the server; the
        // server refuses it, and the list keeps its three rows.
        item(screen, 2).findViewById(R.id.tv_delete).performClick();
        confirm(server);
        assertEquals("该模板正被合作伙伴使用，请先更换合作伙伴的政策模板", ShadowToast.getTextOfLatestToast());
        assertEquals(3, count(screen));

        // One the list counts as used is not even sent.
        item(screen, 0).findViewById(R.id.tv_delete).performClick();
        // For a template that the list already counts as used, the pop-up is a notice instead of a
        // delete confirmation, and its OK button only closes it.
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("还有合作伙伴正在应用该政策模板,请先更换合作伙伴的政策模板,再删除该政策模板。",
                text(notice.getContentView(), R.id.text_confirm_content));
        confirm(server);
        assertFalse(notice.isShowing());
        // All six templates remain on the server, so neither delete went through.
        assertEquals(6, server.records("policyTemplates").size());
    }
}
