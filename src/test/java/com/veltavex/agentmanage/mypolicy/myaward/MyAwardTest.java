/*
 * Checks the award screens an agent reaches from the award tab: the monthly list and its header
 * totals, an award's breakdown, confirming an offline voucher, filtering by settle state, the
 * empty view, the history of award policies, and the calculator. open logs in and builds
 * MyAwardListActivity with no extras; next builds whatever screen a tap started from its recorded
 * intent. Each step is followed by server.awaitRequests, so the stub server's answers are in
 * before the screen or its records are checked. row scrolls and idles so a RecyclerView row exists
 * before it is read.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.mypolicy.awardgrant.AwardGrantTotalSearchActivity;

import org.junit.Before;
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
import static com.veltavex.agentmanage.mypolicy.MyPolicyTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My monthly awards and one's breakdown, my award policy history, the award
 * calculator; each screen opened as its caller opens it (no extras).
 */
@RunWith(RobolectricTestRunner.class)
public class MyAwardTest {

    /**
     * Each test instance gets its own stub server.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void allowPhoneState() {
        // The permission is granted before any screen starts, so no prompt interrupts opening the
        // list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Logs in and opens my awards as the award tab does. */
    private MyAwardListActivity open(String user) throws Exception {
        // The login screen's queued intents are cleared so they are not read by next later.
        shadowOf(LoginTest.logIn(server, user, "abc123")).clearNextStartedActivities();
        MyAwardListActivity screen = Robolectric.buildActivity(MyAwardListActivity.class).setup().get();
        // setup sends the list request; waiting fills the totals and rows.
        server.awaitRequests();
        return screen;
    }

    /** Starts the screen the activity started last, which must be of that class. */
    private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Robolectric records the intent without starting it, so the screen is built here after
        // its class is checked.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        server.awaitRequests();
        return screen;
    }

    private static View row(MyAwardListActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recyclerView_MyAwardGrant);
        // Rows beyond the visible area have no view holder until they are scrolled to and laid
        // out.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myAwardsListByMonthAndOneOpensItsBreakdown() throws Exception {
        MyAwardListActivity screen = open("13800000001");
        View root = screen.getWindow().getDecorView();
        // The header totals split the awards into settled and unsettled sums.
        assertEquals("1290.00", text(root, R.id.tv_clsd));
        assertEquals("820.00", text(root, R.id.tv_no_settlement));
        // The floating bar starts on the newest month, March 2025.
        assertEquals("2025年03月", text(root, R.id.text_suspensionBarTime));
        RecyclerView list = screen.findViewById(R.id.recyclerView_MyAwardGrant);
        // four awards, a month header before each but the first (the floating bar shows that one)
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("03-31", text(row(screen, 0), R.id.tv_Time));
        assertEquals("860.00", text(row(screen, 0), R.id.text_rewardAmt));
        assertEquals("已结算", text(row(screen, 0), R.id.text_state));
        // Position 1 is the header row for February.
        assertEquals("2025年02月", text(row(screen, 1), R.id.text_suspensionBarTime));
        // Position 2 is a February award whose voucher is waiting for confirmation.
        assertEquals(View.VISIBLE, row(screen, 2).findViewById(R.id.text_ToBeConfirmed).getVisibility());
        assertEquals("未结算", text(row(screen, 6), R.id.text_state));

        // Each award row links to its breakdown.
        click(row(screen, 0).findViewById(R.id.linear_seeAwardDetail));
        AwardDetailActivity detail = next(screen, AwardDetailActivity.class);
        View page = detail.getWindow().getDecorView();
        assertEquals("奖励详情", text(page, R.id.text_title_center));
        assertEquals("860.00", text(page, R.id.text_rewardAmt));
        assertEquals("800.00", text(page, R.id.text_tradeRewardAmt));
        // The breakdown shows the trade amount, card rate, instant-payout count and award date.
        assertEquals("金额:800000.00", text(page, R.id.text_tradeAmt));
        assertEquals("贷记卡:0.1%", text(page, R.id.text_tradePolicy));
        assertEquals("秒到笔数10笔", text(page, R.id.text_tkAmt));
        assertEquals("奖励时间：20250331", text(page, R.id.text_rewardDate));
    }

    @Test
    public void aVoucherIsConfirmedAndTheAwardIsThenSettled() throws Exception {
        MyAwardListActivity screen = open("13800000001");
        // Tapping the confirm link opens a dialog.
        click(row(screen, 2).findViewById(R.id.text_ToBeConfirmed));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's button is clicked directly, and the request it sends is answered before any
        // checks.
        dialog.findViewById(R.id.btn_confirm).performClick();
        server.awaitRequests();

        assertFalse(dialog.isShowing());
        assertEquals("已结算", text(row(screen, 2), R.id.text_state));
        assertEquals(View.GONE, row(screen, 2).findViewById(R.id.text_ToBeConfirmed).getVisibility());
        // The second reward record in the stub now has bill status "4", and the row shows as
        // settled.
        assertEquals("4", server.records("rewards").get(1).get("billStatus").getAsString());
    }

    @Test
    public void theFilterListsOnlyUnsettledAwards() throws Exception {
        MyAwardListActivity screen = open("13800000001");
        // The filter reuses the payout totals' search screen, started for a result.
        click(screen.findViewById(R.id.linear_Choose));
        AwardGrantTotalSearchActivity search = next(screen, AwardGrantTotalSearchActivity.class);
        GridView states = search.findViewById(R.id.gridview_settleType);
        // Idling lays out the grid so its children exist; child 1 is the unsettled state.
        shadowOf(Looper.getMainLooper()).idle();
        states.performItemClick(states.getChildAt(1), 1, 1);
        click(search.findViewById(R.id.text_confirm));
        assertTrue(search.isFinishing());
        // The search screen's result is handed back by hand under the intent it was requested
        // with.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();

        // Filtered to unsettled, one award is left and there is no header row.
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.recyclerView_MyAwardGrant)).getAdapter().getItemCount());
        assertEquals("12-31", text(row(screen, 0), R.id.tv_Time));
        // The floating bar follows the only remaining month.
        assertEquals("2024年12月", text(screen.getWindow().getDecorView(), R.id.text_suspensionBarTime));
    }

    @Test
    public void anAgentWithoutAwardsSeesTheEmptyView() throws Exception {
        // This seed agent has no awards.
        MyAwardListActivity screen = open("13800000004");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.recyclerview_refresh).getVisibility());
        // An empty page shows the no-more toast, and the header total reads 0.00.
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
        assertEquals("0.00", text(screen.getWindow().getDecorView(), R.id.tv_clsd));
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws Exception {
        shadowOf(LoginTest.logIn(server, "13800000001", "abc123")).clearNextStartedActivities();
        // Restarting after login makes the list's first request meet an ended session.
        server.restart();
        MyAwardListActivity screen = Robolectric.buildActivity(MyAwardListActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHistoryShowsMyAwardPoliciesPerDate() throws Exception {
        MyAwardListActivity screen = open("13800000001");
        click(screen.findViewById(R.id.ll_history_award));
        HistoryAwardpolicyActivity history = next(screen, HistoryAwardpolicyActivity.class);
        assertEquals("我的奖励政策", text(history.getWindow().getDecorView(), R.id.text_title_center));
        ListView list = history.findViewById(R.id.exListView_HistoryAwardPolicy);
        // One row per policy date.
        assertEquals(4, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("2025-03-31", text(first, R.id.text_date));
        assertEquals("贷记卡:0.1%", text(first, R.id.text_tradePolicy));
        assertEquals("秒到手续费2元", text(first, R.id.text_tkPolicy));
        // Each date shows the card rate, the instant-payout fee and the VIP card rate.
        assertEquals("贷记卡:0.04%", text(first, R.id.text_tradeVipPolicy));
    }

    @Test
    public void theCalculatorEstimatesACardAward() throws Exception {
        MyAwardListActivity screen = open("13800000001");
        click(screen.findViewById(R.id.rl_calculator));
        CalculatorActivity calculator = next(screen, CalculatorActivity.class);
        assertEquals("计算器", text(calculator.getWindow().getDecorView(), R.id.text_title_center));
        // The first child of the calculator's layout is the card trade page.
        View root = ((ViewGroup) calculator.findViewById(R.id.layout)).getChildAt(0); // the card trade page

        // The button waits for all three values; the amount keeps two decimals and no leading 0.
        EditText amount = root.findViewById(R.id.edit_TranMoney);
        // A lone leading 0 is refused, so the field empties.
        amount.setText("0");
        assertEquals("", amount.getText().toString());
        // Digits past two decimals are cut: "10000.005" becomes "10000.00".
        amount.setText("10000.005");
        assertEquals("10000.00", amount.getText().toString());
        ((EditText) root.findViewById(R.id.edit_terracePolicy)).setText("0.6");
        // With two of three values entered, the button stays disabled.
        assertFalse(root.findViewById(R.id.btn_SCCompute).isEnabled());
        ((EditText) root.findViewById(R.id.edit_awardPolicy)).setText("0.5");
        assertTrue(root.findViewById(R.id.btn_SCCompute).isEnabled());
        click(root.findViewById(R.id.btn_SCCompute));
        assertEquals(View.VISIBLE, root.findViewById(R.id.lienar_computeResult).getVisibility());
        // The result is amount × (platform rate − award rate)%: 10000.00 × (0.6 − 0.5) / 100 =
        // 10.0.
        assertEquals("10.0", text(root, R.id.text_rewardAmt));
        assertEquals("10000.00*(0.6-0.5)%=10.0", text(root, R.id.text_computeFormulae));
        // emptying a value hides the old result
        ((EditText) root.findViewById(R.id.edit_awardPolicy)).setText("");
        // Emptying any input hides the last result.
        assertEquals(View.GONE, root.findViewById(R.id.lienar_computeResult).getVisibility());

        // The title bar's right text opens the calculation rules as a web page.
        click(calculator.findViewById(R.id.text_title_right));
        Intent rules = shadowOf(calculator).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://static.example/app/banner_gonggao/2018_jljs_sm.html", rules.getStringExtra("url"));
    }

    @Test
    public void aPastedAmountWithALeadingZeroIsCleared() throws Exception {
        MyAwardListActivity screen = open("13800000001");
        click(screen.findViewById(R.id.rl_calculator));
        CalculatorActivity calculator = next(screen, CalculatorActivity.class);
        EditText amount = ((ViewGroup) calculator.findViewById(R.id.layout)).getChildAt(0).findViewById(R.id.edit_TranMoney);
        // Entered in one go, an amount starting with 0 like "0.123" is cleared entirely rather
        // than cut to two decimals.
        amount.setText("0.123");
        assertEquals("", amount.getText().toString());
    }
}
