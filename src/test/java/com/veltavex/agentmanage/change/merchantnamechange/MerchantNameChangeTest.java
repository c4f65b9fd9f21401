/*
 * Drives the merchant-name change screens under Robolectric against a stub server held by a JUnit
 * rule. A logged-in user reads the request list and opens a result page. A new request goes
 * through the merchant chooser and the detail form, and optionally the main-business chooser,
 * whose result is handed back by hand before the form is submitted and the stored record is
 * checked. Tests also cover refused names and screens opened with no session.
 */
package com.veltavex.agentmanage.change.merchantnamechange;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.ChangeSteps.logIn;
import static com.veltavex.agentmanage.change.ChangeSteps.next;
import static com.veltavex.agentmanage.change.ChangeSteps.open;
import static com.veltavex.agentmanage.change.ChangeSteps.row;
import static com.veltavex.agentmanage.change.ChangeSteps.tap;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant-name change requests and their results; pick a merchant and new main business for a name change. */
@RunWith(RobolectricTestRunner.class)
public class MerchantNameChangeTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own rule; its records
     * tables are read back to see what a screen sent.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by openList; form and the reload at the end of the submit test act on this same listing,
     * so openList must run first.
     */
    private ActivityController<MerchantNameChangeActivity> listing;

    /**
     * Logs in, runs the list screen through setup and waits for the stub server to answer, so the
     * adapter is filled before the caller reads it.
     */
    private MerchantNameChangeActivity openList(String user) throws Exception {
        logIn(server, user);
        listing = Robolectric.buildActivity(MerchantNameChangeActivity.class).setup();
        server.awaitRequests();
        return listing.get();
    }

    @Test
    public void theRequestsShowTheFormerNameAndOpenTheirResult() throws Exception {
        MerchantNameChangeActivity screen = openList("13800000001");
        ListView list = screen.findViewById(R.id.listview_merchant);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("李氏五金店", text(row(list, 0), R.id.text_MerchantName));
        assertEquals("变更失败", text(row(list, 0), R.id.text_state));
        assertEquals("张三小卖部", text(row(list, 1), R.id.text_MerchantName));

        // Clicks row 0 as the list's item click (position 0, id 0); the intent it starts is opened
        // as the result page with both names, the state and the remark.
        list.performItemClick(row(list, 0), 0, 0);
        MerNameChanageResActivity result = open(server, next(screen), MerNameChanageResActivity.class);
        View page = result.getWindow().getDecorView();
        assertEquals("李氏五金店", text(page, R.id.text_oldMerName));
        assertEquals("李氏五金建材", text(page, R.id.text_NewMerName));
        assertEquals("变更失败", text(page, R.id.text_message));
        assertEquals("营业执照名称与申请名称不符", text(page, R.id.text_remarks));
    }

    /** 新增, then 变更 on the merchant at that row: the name change form with its merchant's data. */
    private MerNameChangeDetailActivity form(int position) throws Exception {
        // The title's right-hand text is 新增; position counts rows of the chooser it opens, not of
        // the request list.
        tap(listing.get().findViewById(R.id.text_title_right));
        ChooseChangeMerNameActivity choose = open(server, next(listing.get()), ChooseChangeMerNameActivity.class);
        ListView merchants = choose.findViewById(R.id.listview_choosemerchant);
        assertEquals(9, merchants.getAdapter().getCount()); // the disabled 老街茶馆 and 张三花店 are left out
        // Each chooser row has its own 变更 button; its click, not the item click, starts the detail
        // form, with type "1".
        row(merchants, position).findViewById(R.id.btn_change).performClick();
        Intent applying = next(choose);
        assertEquals("1", applying.getStringExtra("type"));
        return open(server, applying, MerNameChangeDetailActivity.class);
    }

    @Test
    public void aNewNameAndMainBusinessAreAppliedForAndShownUnderReview() throws Exception {
        openList("13800000001");
        // Row 8 of the chooser is 张三便利店, whose main business shows 便利店 before any choice.
        MerNameChangeDetailActivity detail = form(8);
        View page = detail.getWindow().getDecorView();
        assertEquals("张三便利店", text(page, R.id.text_oldMerName));
        assertEquals("便利店", text(page, R.id.text_mainBus));

        // The main business: the merchant's category is chosen, its sub-businesses listed.
        tap(detail.findViewById(R.id.text_mainBus));
        Intent choosing = next(detail);
        assertEquals("1", choosing.getStringExtra("cateid"));
        MainBusChangeChooseActivity business = open(server, choosing, MainBusChangeChooseActivity.class);
        ListView menu = business.findViewById(R.id.listview_menu);
        assertEquals(2, menu.getAdapter().getCount());
        ListView items = business.findViewById(R.id.listview_item);
        assertEquals(3, items.getAdapter().getCount());
        // Picking the second sub-business finishes the chooser at once, leaving a result for the
        // form.
        row(items, 1).findViewById(R.id.ip_textview).performClick();
        assertTrue(business.isFinishing());
        // Robolectric does not hand a finished screen's result back on its own, so its code and
        // intent are delivered to the form by hand; without this the field would still read 便利店.
        shadowOf(detail).receiveResult(choosing, shadowOf(business).getResultCode(), shadowOf(business).getResultIntent());
        assertEquals("超市", text(page, R.id.text_mainBus));

        ((EditText) detail.findViewById(R.id.edit_newMerName)).setText("张三超市");
        tap(detail.findViewById(R.id.btn_commit));
        server.awaitRequests();
        assertEquals("提交成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // Submitting also closes the merchant chooser still open beneath the form, reached through
        // its static currentActivity field.
        assertTrue(ChooseChangeMerNameActivity.currentActivity.isFinishing());
        // The newest merchantChanges record is the one just sent.
        JsonObject stored = last(server.records("merchantChanges"));
        assertEquals("1", stored.get("changeType").getAsString());
        assertEquals("张三便利店", stored.get("oldCustName").getAsString());
        assertEquals("张三超市", stored.get("custName").getAsString());
        assertEquals("5411", stored.get("mccNo").getAsString());

        // Pausing and resuming the kept list screen makes it load again; after the answer it holds
        // three rows, the new request first and in review.
        listing.pause().resume();
        server.awaitRequests();
        ListView list = listing.get().findViewById(R.id.listview_merchant);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("张三便利店", text(row(list, 0), R.id.text_MerchantName));
        assertEquals("审核中", text(row(list, 0), R.id.text_state));
    }

    @Test
    public void anEmptyOrUnchangedNameIsRefusedBeforeSending() throws Exception {
        openList("13800000001");
        MerNameChangeDetailActivity detail = form(5);
        int before = server.records("merchantChanges").size();
        // Row 5 is 李氏五金店; an empty name is refused first, then the former name typed back is
        // refused too.
        tap(detail.findViewById(R.id.btn_commit));
        assertEquals("新商户名称不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.edit_newMerName)).setText("李氏五金店");
        tap(detail.findViewById(R.id.btn_commit));
        assertEquals("新商户名称与原名称相同！", ShadowToast.getTextOfLatestToast());
        // Any request a tap had sent is answered here, so an unchanged count and an open form show
        // both checks stopped before sending.
        server.awaitRequests();
        assertFalse(detail.isFinishing());
        assertEquals(before, server.records("merchantChanges").size());
    }

    @Test
    public void withoutASessionTheListAndTheBusinessesSendToLogin() throws Exception {
        // No logIn here: without a session the list screen starts the login screen.
        MerchantNameChangeActivity screen = open(server,
                new Intent(RuntimeEnvironment.getApplication(), MerchantNameChangeActivity.class), MerchantNameChangeActivity.class);
        assertEquals(LoginRegisterActivity.class.getName(), next(screen).getComponent().getClassName());
        MainBusChangeChooseActivity business = open(server, new Intent(RuntimeEnvironment.getApplication(), MainBusChangeChooseActivity.class)
                .putExtra("cateid", "1").putExtra("mccno", "5411"), MainBusChangeChooseActivity.class);
        assertEquals(LoginRegisterActivity.class.getName(), next(business).getComponent().getClassName());
    }

    /**
     * Expects a non-empty list; an empty one throws IndexOutOfBoundsException.
     */
    private static JsonObject last(List<JsonObject> records) {
        return records.get(records.size() - 1);
    }
}
