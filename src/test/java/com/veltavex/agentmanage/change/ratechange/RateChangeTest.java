/*
 * Drives the card-rate change screens under Robolectric against the stub server that ServerRule
 * holds. Each test logs in, builds the rate-change list and waits for the server's answers before
 * it reads any view. The helpers chain the screens in the order the app opens them: list, then
 * merchant picker, then an apply screen whose class the caller picks. The shared next helper is
 * given the server each time it follows a started screen. Submitted requests are checked in the
 * server's rateChanges records, either by their count or by the last one added. Toasts and dialogs
 * are read through Robolectric shadows after the main looper has run.
 */
package com.veltavex.agentmanage.change.ratechange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.demievil.library.RefreshLayout;
import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.agentmanage.change.RateschangeSearchActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * List rate-change requests and results, apply for new card and scan-code rates, apply for a
 * new e-sign POS card rate.
 */
@RunWith(RobolectricTestRunner.class)
public class RateChangeTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own rule and
     * stub server. Login, restart and the recorded rateChanges all go through this one instance.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The rate-change list as the rate-change menu opens it, its list answered. */
    private ActivityController<RateChangeActivity> openList() throws Exception {
        // Logging in first gives the list a session. Without one, the list sends the user to
        // login, as the last test shows.
        LoginTest.logIn(server, "13800000001", "abc123");
        ActivityController<RateChangeActivity> list = Robolectric.buildActivity(RateChangeActivity.class).setup();
        // The list asks the server while it is being set up. Waiting here lets that answer fill
        // the adapter before any count is read.
        server.awaitRequests();
        return list;
    }

    /** Row i of a list view, as its adapter makes it. */
    static View row(ListView list, int i) {
        // Passing null as the convertView makes the adapter inflate a fresh row for item i. The
        // returned view is not one the ListView has laid out.
        return list.getAdapter().getView(i, null, list);
    }

    /** From the list's "新增": the merchant picker, then the apply screen of merchant row i. */
    private <T extends android.app.Activity> T apply(RateChangeActivity list, int i, Class<T> screen) throws Exception {
        click(list.findViewById(R.id.text_title_right));
        SelectMerchantActivity select = next(list, SelectMerchantActivity.class, server);
        // Each picker row has its own change button. Clicking that button, not the row, opens the
        // apply screen for that merchant.
        click(row(select.findViewById(R.id.listview_choosemerchant), i).findViewById(R.id.btn_change));
        return next(select, screen, server);
    }

    /**
     * Sets the text directly, with no key events. Any TextWatcher on the field still fires through
     * setText.
     */
    private static void type(android.app.Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private List<JsonObject> changes() {
        // Tests read the last element as the request just added.
        return server.records("rateChanges");
    }

    @Test
    public void theListShowsTheAgentsRequestsAndOpensAResult() throws Exception {
        RateChangeActivity list = openList().get();
        ListView rows = list.findViewById(R.id.listview_merchant);

        // Agent 10001's card-rate requests, newest first; the D0 requests and other agents' stay out.
        assertEquals(3, rows.getAdapter().getCount());
        View first = row(rows, 0);
        assertEquals("张三茶饮店", text(first, R.id.text_MerchantName));
        assertEquals("申请人：张三", text(first, R.id.text_proposer));
        assertEquals("审核中", text(first, R.id.text_state));

        // The first row is still under review, so a tap only answers with a toast.
        rows.performItemClick(first, 0, 0);
        assertEquals("申请已提交，请耐心等耐审核结果！", ShadowToast.getTextOfLatestToast());

        // Row 2 is a settled request. Its tap opens the result screen, which loads its details
        // from the server before the fields are read.
        rows.performItemClick(row(rows, 2), 2, 2);
        RateChangeResActivity result = next(list, RateChangeResActivity.class, server);
        View root = result.getWindow().getDecorView();
        assertEquals("变更成功", text(root, R.id.text_message));
        // The old and new credit rates show as plain decimals, 0.75 and 0.7, not as percent
        // strings.
        assertEquals("0.75", text(root, R.id.text_oldCreditChargeFee));
        assertEquals("0.7", text(root, R.id.text_newCreditChargeFee));
        assertEquals("2025-02-11 10:00:00", text(root, R.id.text_time));

        // The list stays under the result screens, so its rows can be tapped again without going
        // back first.
        rows.performItemClick(row(rows, 1), 1, 1);
        root = next(list, RateChangeResActivity.class, server).getWindow().getDecorView();
        assertEquals("变更失败", text(root, R.id.text_message));
        assertEquals("贷记卡费率低于平台底价", text(root, R.id.text_remarks));
    }

    @Test
    public void aPullUpPastTheEndKeepsTheRowsWithoutTheNoMerchantsNotice() throws Exception {
        RateChangeActivity list = openList().get();
        ListView rows = list.findViewById(R.id.listview_merchant);
        // Selecting the last of the three rows puts the list at its end, where a pull-up can ask
        // for more.
        rows.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // The toast count is taken now so the final check can tell whether the pull-up added a
        // toast.
        int toasts = ShadowToast.shownToastCount();
        long t = SystemClock.uptimeMillis();
        RefreshLayout layout = list.findViewById(R.id.swipe_container);
        // A down at y=800, then a move and an up at y=400, make one 400-pixel upward drag. All
        // three events share down time t, which marks them as one gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        // Waits for any page request the drag set off. A count still at 3 means no rows were added
        // or dropped.
        server.awaitRequests();
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals(toasts, ShadowToast.shownToastCount()); // not "暂无变更的商户" under three merchants
    }

    @Test
    public void theSearchNarrowsTheList() throws Exception {
        RateChangeActivity list = openList().get();
        click(list.findViewById(R.id.liear_search));
        ChangeMerSearchActivity search = next(list, ChangeMerSearchActivity.class, server);
        type(search, R.id.edit_applyDateBegin, "2025-02-15");
        type(search, R.id.edit_applyDateEnd, "2025-03-01");
        type(search, R.id.edit_MerchantName, "五金");
        click(search.findViewById(R.id.text_confirm));
        // Robolectric does not deliver activity results by itself. The search's result code and
        // intent are handed back to the list against the intent it started, and that sets off the
        // filtered query.
        shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivity(),
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();

        ListView rows = list.findViewById(R.id.listview_merchant);
        // Only one request matches both the date range and the name.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("变更失败", text(row(rows, 0), R.id.text_state));
    }

    @Test
    public void thePickerSearchFiltersByMachineType() throws Exception {
        RateChangeActivity list = openList().get();
        click(list.findViewById(R.id.text_title_right));
        SelectMerchantActivity select = next(list, SelectMerchantActivity.class, server);
        click(select.findViewById(R.id.liear_search));
        RateschangeSearchActivity search = next(select, RateschangeSearchActivity.class, server);
        GridView types = search.findViewById(R.id.gridview_mactype);
        // The adapter builds the grid cell fresh, and position 6 is passed as both the position
        // and the id.
        types.performItemClick(types.getAdapter().getView(6, null, types), 6, 6); // 电签扫码POS
        click(search.findViewById(R.id.text_confirm));
        shadowOf(select).receiveResult(shadowOf(select).getNextStartedActivity(),
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();

        ListView merchants = select.findViewById(R.id.listview_choosemerchant);
        assertEquals(1, merchants.getAdapter().getCount());
        assertEquals("张三烧烤店", text(row(merchants, 0), R.id.text_MerchantName));
    }

    @Test
    public void aNewCardRateIsCheckedStoredAndListed() throws Exception {
        // The controller is kept so the list can be paused and resumed later, after the submit.
        ActivityController<RateChangeActivity> controller = openList();
        RateChangeActivity list = controller.get();
        // Row 4 of the picker: 张三五金店, a traditional POS (enabled merchants only, the newest first).
        CommitRateChanageActivity commit = apply(list, 4, CommitRateChanageActivity.class);
        // The picker passes type "1" in the intent for this merchant's apply screen.
        assertEquals("1", commit.getIntent().getStringExtra("type"));
        View root = commit.getWindow().getDecorView();
        assertEquals("0.6", text(root, R.id.text_creditChargeFee));
        assertEquals("20", text(root, R.id.text_capValue));
        // This merchant's scan-code fee row is hidden, and the request checked below has no
        // codeFee.
        assertEquals(View.GONE, root.findViewById(R.id.rl_codefee).getVisibility());

        type(commit, R.id.edit_creditChargeFee, "0.62");
        click(commit.findViewById(R.id.btn_commit));
        // The submit first asks for the rate policy and then sends the change, so there is one
        // wait for each round. A single wait would read the records too early.
        server.awaitRequests();
        server.awaitRequests();
        JsonObject added = changes().get(changes().size() - 1);
        assertEquals("M10002", added.get("custId").getAsString());
        assertEquals("1", added.get("changeType").getAsString());
        assertEquals("0.62", added.get("creditChargeFee").getAsString());
        // The old rate goes with the new one: 0.6, the value the screen showed above.
        assertEquals("0.6", added.get("oldCreditChargeFee").getAsString());
        assertFalse(added.has("codeFee"));

        // The screen closes after a delay on the main looper. Idling for 2 seconds lets that
        // delayed finish run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(commit.isFinishing());
        // Pausing and resuming the list makes it query again, which puts the new request at the
        // top.
        controller.pause().resume();
        server.awaitRequests();
        View first = row(list.findViewById(R.id.listview_merchant), 0);
        assertEquals("张三五金店", text(first, R.id.text_MerchantName));
        assertEquals("审核中", text(first, R.id.text_state));
    }

    @Test
    public void theRatePolicyAndTheServerRulesStopAnApplication() throws Exception {
        RateChangeActivity list = openList().get();
        CommitRateChanageActivity commit = apply(list, 4, CommitRateChanageActivity.class);
        // Taken as the baseline, so the later checks show whether a request was stored.
        int before = changes().size();

        click(commit.findViewById(R.id.btn_commit));
        // An empty rate is refused with a toast straight away, with no wait on the server.
        assertEquals("请输入贷记卡费率！", ShadowToast.getTextOfLatestToast());

        // Below the agent's cost: the policy check asks first; cancel sends nothing, continue submits.
        type(commit, R.id.edit_creditChargeFee, "0.5");
        click(commit.findViewById(R.id.btn_commit));
        // The policy answer for 0.5 brings up the low-rate warning before anything is sent.
        server.awaitRequests();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("商户费率设置较低，可能会产生负收益，是否继续？", shadowOf(warning).getMessage().toString());
        warning.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        server.awaitRequests();
        assertEquals(before, changes().size());
        // Every new attempt runs the policy check again, so the dialog appears again.
        click(commit.findViewById(R.id.btn_commit));
        server.awaitRequests();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.awaitRequests();
        assertEquals(before + 1, changes().size());

        // A merchant whose request is still under review: the server refuses and says why.
        CommitRateChanageActivity pending = apply(list, 3, CommitRateChanageActivity.class);
        View root = pending.getWindow().getDecorView();
        // Unlike row 4, this merchant shows a scan-code fee row, prefilled from its record.
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_codefee).getVisibility());
        assertEquals("0.38", text(root, R.id.edit_codefee));
        type(pending, R.id.edit_creditChargeFee, "0.6");
        click(pending.findViewById(R.id.btn_commit));
        server.awaitRequests();
        server.awaitRequests();
        // The server's own reason is shown as the toast. No record is added and the screen stays
        // open for editing.
        assertEquals("该商户已有审核中的费率变更申请，请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, changes().size());
        assertFalse(pending.isFinishing());
    }

    @Test
    public void anESignPosGetsItsCardRateChanged() throws Exception {
        RateChangeActivity list = openList().get();
        // Row 1 of the picker: 张三烧烤店, an e-sign scan-code POS (macType 16).
        CommitRateChanageDqActivity commit = apply(list, 1, CommitRateChanageDqActivity.class);
        View root = commit.getWindow().getDecorView();
        assertEquals("0.6", text(root, R.id.text_creditChargeFee));
        // The hint shows the allowed range for the new credit rate, written as low~high.
        assertEquals("0.53~0.63", ((EditText) commit.findViewById(R.id.edit_creditChargeFee)).getHint().toString());

        // The e-sign screen makes the same empty-rate check as the card-rate screen.
        click(commit.findViewById(R.id.btn_commit));
        assertEquals("请输入贷记卡费率！", ShadowToast.getTextOfLatestToast());

        type(commit, R.id.edit_creditChargeFee, "0.55");
        click(commit.findViewById(R.id.btn_commit));
        server.awaitRequests();
        server.awaitRequests();
        JsonObject added = changes().get(changes().size() - 1);
        assertEquals("M10005", added.get("custId").getAsString());
        assertEquals("0.55", added.get("creditChargeFee").getAsString());
        // The e-sign screen sends the machine type with the request, 16 for this merchant.
        assertEquals("16", added.get("macType").getAsString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(commit.isFinishing());
    }

    /** No screen opens this older merchant picker; started directly, it lists and applies as the new one does. */
    @Test
    public void theUnreachedPickerStillOpensTheApplyScreen() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Built straight from its class, after the login above, so it loads its merchant list
        // itself.
        ChooseRateChangeMerActivity picker = Robolectric.buildActivity(ChooseRateChangeMerActivity.class).setup().get();
        server.awaitRequests();
        ListView merchants = picker.findViewById(R.id.listview_choosemerchant);
        assertEquals(9, merchants.getAdapter().getCount());
        click(row(merchants, 6).findViewById(R.id.btn_change)); // 张三便利店
        CommitRateChanageActivity commit = next(picker, CommitRateChanageActivity.class, server);
        // This merchant gets a different allowed range in the hint than the e-sign one.
        assertEquals("0.68~0.9", ((EditText) commit.findViewById(R.id.edit_creditChargeFee)).getHint().toString());
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Restarting the stub ends the session, so the screens built next find no login.
        server.restart();
        RateChangeActivity list = Robolectric.buildActivity(RateChangeActivity.class).setup().get();
        server.awaitRequests();
        // The list starts the login screen instead of showing rows.
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // The picker handles the ended session the same way when it is started on its own.
        SelectMerchantActivity select = Robolectric.buildActivity(SelectMerchantActivity.class).setup().get();
        server.awaitRequests();
        Intent login = shadowOf(select).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());
    }
}
