/*
 * Robolectric tests of the machine-withdrawal flow. StopMachineActivity lists requests, opens a
 * result page for a reviewed request and filters by state through StopMacSearchActivity.
 * ChooseStopMachineMerActivity picks a merchant, and CommitStopMachineActivity submits a reason
 * after a warning dialog. The helpers chain these steps: openList logs in and loads the list,
 * openApply goes from the picker to the apply screen, and confirm taps a reason and accepts the
 * warning. Tests check the screens and the records kept under stopApplies.
 */
package com.veltavex.agentmanage.stopmachine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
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

/** Machine-withdrawal requests and results, apply to withdraw a merchant's machine. */
@RunWith(RobolectricTestRunner.class)
public class StopMachineTest {

    /**
     * Each test gets a fresh server, so the requests stored by one test are not seen by another.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The request list as the services grid's 撤机申请 entry opens it (no extras), its list answered. */
    private ActivityController<StopMachineActivity> openList() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The controller is returned rather than the activity, so a test can later run pause and
        // resume on the same screen to make it reload.
        ActivityController<StopMachineActivity> list = Robolectric.buildActivity(StopMachineActivity.class).setup();
        server.awaitRequests();
        return list;
    }

    private static View row(ListView list, int i) {
        // Builds a row view straight from the adapter with no recycled view, so it works even when
        // the ListView has laid out no children.
        return list.getAdapter().getView(i, null, list);
    }

    /** The apply screen as a merchant's 撤机 button in the picker opens it. */
    private CommitStopMachineActivity openApply(ChooseStopMachineMerActivity choose, int merchant) throws Exception {
        ListView merchants = choose.findViewById(R.id.listview_choosemerchant);
        // Checks the button's label before tapping it, so a wrong merchant index fails here
        // instead of on a later screen.
        assertEquals("撤机", text(row(merchants, merchant), R.id.btn_change));
        click(row(merchants, merchant).findViewById(R.id.btn_change));
        // next takes the activity that the picker started and builds it, handing it the same
        // server.
        return next(choose, CommitStopMachineActivity.class, server);
    }

    /** Taps one of the two reasons and confirms the warning. */
    private void confirm(CommitStopMachineActivity commit, int reason) throws Exception {
        // reason is the view id of one of the two reason buttons; the tap opens the warning dialog
        // whose message is checked next.
        click(commit.findViewById(reason));
        assertEquals("成功撤机后，当前商户将被停用，请谨慎操作！",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The positive button sends the request; awaitRequests runs before the caller reads the
        // records or the toast.
        server.awaitRequests();
    }

    @Test
    public void theListShowsRequestsOpensResultsAndFiltersByState() throws Exception {
        StopMachineActivity list = openList().get();
        ListView rows = list.findViewById(R.id.listview_merchant);
        // The agent's list starts with three requests; the first is still waiting for review.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("张三五金店", text(row(rows, 0), R.id.text_MerchantName));
        assertEquals("申请人：张三", text(row(rows, 0), R.id.text_proposer));
        assertEquals("待审核", text(row(rows, 0), R.id.text_state));

        // A request still waiting for review opens nothing.
        rows.performItemClick(row(rows, 0), 0, 0);
        // Clicking a waiting request only shows this toast; no next activity is read here.
        assertEquals("申请已提交，请耐心等耐审核结果！", ShadowToast.getTextOfLatestToast());

        rows.performItemClick(row(rows, 1), 1, 1);
        // The second request has been reviewed, so clicking it starts the result page with its
        // failure message, merchant and remark.
        StopMachineResActivity result = next(list, StopMachineResActivity.class, server);
        View root = result.getWindow().getDecorView();
        assertEquals("申请失败", text(root, R.id.text_message));
        assertEquals("商户: 张三水果店", text(root, R.id.text_merchantName));
        assertEquals("商户仍有未结算交易，暂不能撤机", text(root, R.id.text_remarks));
        assertEquals(View.VISIBLE, root.findViewById(R.id.rela_merchantName).getVisibility());

        click(list.findViewById(R.id.liear_search));
        // The intent is peeked, not taken, so next can still build the search screen from it while
        // it is kept for receiveResult.
        Intent request = shadowOf(list).peekNextStartedActivity();
        StopMacSearchActivity search = next(list, StopMacSearchActivity.class, server);
        GridView states = search.findViewById(R.id.gridview_custstatus);
        // Picks the second state in the grid, position and id 1.
        states.performItemClick(states.getAdapter().getView(1, null, states), 1, 1);
        click(search.findViewById(R.id.text_confirm));
        // The search screen's result code and intent are handed to the list by hand; this is what
        // makes the list reload with the chosen state.
        shadowOf(list).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // After filtering by the chosen state, only the one approved request remains.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("张三花店", text(row(rows, 0), R.id.text_MerchantName));
        assertEquals("审核通过", text(row(rows, 0), R.id.text_state));
    }

    @Test
    public void aMerchantsMachineWithdrawalIsAppliedAndListed() throws Exception {
        ActivityController<StopMachineActivity> list = openList();
        click(list.get().findViewById(R.id.text_title_right));
        ChooseStopMachineMerActivity choose = next(list.get(), ChooseStopMachineMerActivity.class, server);
        // The agent's enabled merchants only.
        assertEquals(9, ((ListView) choose.findViewById(R.id.listview_choosemerchant)).getAdapter().getCount());

        // Index 6 is the seventh merchant in the picker; the apply screen shows its machine type,
        // machine number, name and merchant number.
        CommitStopMachineActivity commit = openApply(choose, 6);
        View root = commit.getWindow().getDecorView();
        assertEquals("收款宝MPOS", text(root, R.id.text_machineType));
        assertEquals("SK80001001", text(root, R.id.text_machineNum));
        assertEquals("张三便利店", text(root, R.id.text_MerchantName));
        assertEquals("898310058120001", text(root, R.id.text_merchantNo));

        confirm(commit, R.id.btn_merchantStop);
        List<JsonObject> applies = server.records("stopApplies");
        // The newest stored request is the last element, read after confirm has waited for the
        // server.
        JsonObject added = applies.get(applies.size() - 1);
        assertEquals("M10001", added.get("custId").getAsString());
        assertEquals("商户停用", added.get("reason").getAsString());
        assertEquals("张三便利店", added.get("custName").getAsString());
        assertEquals("1", added.get("billStatus").getAsString());
        assertEquals("10001", added.get("agentId").getAsString());

        // Both screens finish only after the main looper has run for two seconds, so the
        // isFinishing checks must come after this idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(commit.isFinishing());
        assertTrue(choose.isFinishing());

        // Back on the list, the new request comes first.
        list.pause().resume();
        server.awaitRequests();
        ListView rows = list.get().findViewById(R.id.listview_merchant);
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals("张三便利店", text(row(rows, 0), R.id.text_MerchantName));
        assertEquals("待审核", text(row(rows, 0), R.id.text_state));
    }

    @Test
    public void aSecondRequestForAWaitingMerchantIsRefused() throws Exception {
        StopMachineActivity list = openList().get();
        click(list.findViewById(R.id.text_title_right));
        ChooseStopMachineMerActivity choose = next(list, ChooseStopMachineMerActivity.class, server);
        // Index 4 is a merchant that already has a waiting request, so the server refuses the new
        // one.
        CommitStopMachineActivity commit = openApply(choose, 4);
        confirm(commit, R.id.btn_againNet);
        assertEquals("该商户已有待审核的撤机申请，请勿重复提交", ShadowToast.getTextOfLatestToast());
        // The refusal must add no record: the stored count is checked as well as the toast.
        assertEquals(4, server.records("stopApplies").size());
        // The apply screen stays open after a refusal, unlike after a success.
        assertFalse(commit.isFinishing());
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Restarting after login means the list's first load meets a server that no longer holds
        // the login, so LoginRegisterActivity must be started.
        server.restart();
        StopMachineActivity list = Robolectric.buildActivity(StopMachineActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
