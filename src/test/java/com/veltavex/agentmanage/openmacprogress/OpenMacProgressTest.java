/*
 * Robolectric tests for the onboarding order list, run against the stub server that ServerRule
 * provides. Each test logs a seed agent in and opens the list from the acquisition page's query
 * tile. It then waits for the server's answers before reading the RecyclerView. The tests tap
 * rows, run the filter screen, delete a draft, or empty the server's records and restart it, then
 * check the started screens, toasts, list counts and server records. Results of screens started
 * for a result are handed back by hand through receiveResult. Before checking a reloaded list, a
 * test pauses and resumes the controller and waits for its requests.
 */
package com.veltavex.agentmanage.openmacprogress;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewJinJianNewActivity;
import com.veltavex.agentmanage.home.AcquisitionFragment;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.openmpos.RejectReasonActivity;
import com.veltavex.extend.entity.OrderData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.util.ActivityLauncher;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.click;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.fill;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.merchant;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List the onboarding orders, filter them and delete a draft. */
@RunWith(RobolectricTestRunner.class)
public class OpenMacProgressTest {

    /**
     * Each test gets this server. The tests read and change its merchant records and restart it to
     * end the session.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Logged in, the onboarding page's 进件查询 opens the order list, its orders loaded. */
    private ActivityController<OpenMacProgressActivity> openOrders(String user) throws Exception {
        // Granted on the application's shadow before login, so every screen opened afterwards
        // already holds the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Returns the main screen with the seed user logged in; the acquisition fragment is shown
        // in it and its query tile is tapped.
        MainActivity main = HomePageTest.logIn(server, user);
        View page = WorkModeHost.show(main, server, new AcquisitionFragment()).getView();
        WorkModeHost.tap(page.findViewById(R.id.rl_query));
        // Robolectric only records the intent the tap started. The order screen is built from that
        // intent below.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(OpenMacProgressActivity.class.getName(), open.getComponent().getClassName());
        // setup runs the screen through create, start and resume, which sends the list request.
        // awaitRequests lets the answers arrive before the controller is returned, so callers can
        // read the list at once.
        ActivityController<OpenMacProgressActivity> controller = Robolectric.buildActivity(OpenMacProgressActivity.class, open).setup();
        server.awaitRequests();
        return controller;
    }

    /**
     * The order list's RecyclerView, looked up again on each call because the adapter changes
     * after a reload.
     */
    private static RecyclerView list(OpenMacProgressActivity orders) {
        return orders.findViewById(R.id.rv_recyclerview_data);
    }

    @Test
    public void theAgentsOrdersAreListedNewestFirstAndOpenByTheirState() throws Exception {
        // Agent 13800000001 holds the seed orders these tests count on.
        OpenMacProgressActivity orders = openOrders("13800000001").get();
        assertEquals(7, list(orders).getAdapter().getItemCount()); // with the MPOS orders 3 and 1, the oldest
        // Row 0 holds the newest order. Its phone shows masked, as the server's list renders it.
        View newest = WorkModeHost.row(list(orders), 0);
        assertEquals("手机号 ：139****0017", text(newest, R.id.text_MerchantPhone));
        assertEquals("进件日期 2025-03-11 08:00:00", text(newest, R.id.text_time));
        // Row 2 is submitted, so its delete button is hidden. Only drafts are expected to show it.
        View submitted = WorkModeHost.row(list(orders), 2);
        assertEquals("便民超市", text(submitted, R.id.text_MerchantName));
        assertEquals("已提交", text(submitted, R.id.text_state));
        assertEquals(View.GONE, submitted.findViewById(R.id.linear_delete).getVisibility());

        // A draft opens its onboarding page, a rejected one its reason, a submitted one only says it waits.
        WorkModeHost.tap(WorkModeHost.row(list(orders), 1));
        // Row 1, a draft, opens the web onboarding page with a URL built from the agent, the order
        // and the device.
        Intent page = shadowOf(orders).getNextStartedActivity();
        assertEquals(WebViewJinJianNewActivity.class.getName(), page.getComponent().getClassName());
        // The expected digest and device code are computed with the same ActivityLauncher helpers
        // the screen uses. The assertion therefore checks the URL's shape and parameters (agentid
        // 10001, custid 3001), not the digest algorithm.
        assertEquals("https://web.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid=10001&custid=3001&digest="
                + ActivityLauncher.digest("10001".getBytes(), "ak10001".getBytes())
                + "&deviceCode=" + ActivityLauncher.getDeviceCode(orders), page.getStringExtra("url"));
        // Row 4 is a rejected order. Its intent carries the whole OrderData, whose reason text is
        // checked.
        WorkModeHost.tap(WorkModeHost.row(list(orders), 4));
        Intent reason = shadowOf(orders).getNextStartedActivity();
        assertEquals(RejectReasonActivity.class.getName(), reason.getComponent().getClassName());
        assertEquals("营业执照照片不清晰，请重新拍摄", ((OrderData) reason.getSerializableExtra("orderdata")).getReason());
        // A submitted row starts no screen; only the toast shows.
        WorkModeHost.tap(WorkModeHost.row(list(orders), 2));
        assertEquals("订单提交审核中，请耐心等待结果!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFilterScreenNarrowsTheList() throws Exception {
        // The controller is kept because the list reloads only after a pause and resume, further
        // down.
        ActivityController<OpenMacProgressActivity> controller = openOrders("13800000001");
        OpenMacProgressActivity orders = controller.get();
        click(orders, R.id.image_search);
        // The for-result entry keeps the intent, so the filter screen's result can be delivered
        // back against it.
        ShadowActivity.IntentForResult open = shadowOf(orders).getNextStartedActivityForResult();
        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class, open.intent).setup().get();
        GridView states = search.findViewById(R.id.gridview_custstatus);
        // Position 0 of the state grid, whose label is noted beside the call. The view argument is
        // null because only the position matters here.
        states.performItemClick(null, 0, 0); // 未提交
        // Together with the draft state, the range 2025-03-02 to 2025-03-10 should leave exactly
        // one order.
        fill(search, R.id.edit_applyDateBegin, "2025-03-02 ");
        fill(search, R.id.edit_applyDateEnd, "2025-03-10 ");
        // Confirm sets the filter screen's result and finishes it.
        click(search, R.id.text_confirm);
        assertTrue(search.isFinishing());

        // Delivers the filter screen's result code and intent to the order list, as the system
        // would on return.
        shadowOf(orders).receiveResult(open.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The pause and resume make the list request again with the filter. awaitRequests then
        // waits for that answer.
        controller.pause().resume();
        server.awaitRequests();
        // Of the 7 orders only one matches. Its masked phone tells which.
        assertEquals(1, list(orders).getAdapter().getItemCount());
        assertEquals("手机号 ：139****0011", text(WorkModeHost.row(list(orders), 0), R.id.text_MerchantPhone));
    }

    @Test
    public void aDraftIsDeletedAfterConfirmation() throws Exception {
        OpenMacProgressActivity orders = openOrders("13800000001").get();
        // Row 0, the newest order, is a draft, so its delete button is visible and tappable.
        WorkModeHost.tap(WorkModeHost.row(list(orders), 0).findViewById(R.id.linear_delete));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除进件订单信息？", shadowOf(ask).getMessage().toString());
        // The positive button sends the delete request. Nothing is sent before confirmation.
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        server.awaitRequests();
        // Runs the queued main-thread work, so the response's toast and list update happen before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // The newest order is merchant 3007. Its record is expected gone from the server, not only
        // from the list.
        assertNull(merchant(server, 3007));
        // 7 orders before, one deleted, leaves 6 rows.
        assertEquals(6, list(orders).getAdapter().getItemCount());
    }

    @Test
    public void noOrdersShowTheEmptyNoteAndAnExpiredSessionLogsInAgain() throws Exception {
        // Drops every merchant record of agent 10003, the agent logged in below, so that agent's
        // list comes back empty.
        server.records("merchants").removeIf(m -> m.get("agentId").getAsInt() == 10003);
        ActivityController<OpenMacProgressActivity> controller = openOrders("13800000003");
        OpenMacProgressActivity orders = controller.get();
        // With no orders the empty note replaces the list's refresh container.
        assertEquals(View.VISIBLE, orders.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.rl_recyclerview_refresh).getVisibility());

        // A restarted server no longer knows the session. The next request is answered as expired,
        // and the screen reacts by opening the login screen.
        server.restart();
        // The pause and resume send the list request that meets the expired session.
        controller.pause().resume();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
    }
}
