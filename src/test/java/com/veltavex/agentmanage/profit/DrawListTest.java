/*
 * Checks the withdrawal list and its detail screen against the stub server's seed data. The first
 * test opens the list as one agent, then checks the header total, the columns and a row's state.
 * It then filters by a name fragment and a start date, and opens the one remaining row. The second
 * test, as another agent, opens the second row to prove each row leads to its own record, and
 * checks the fee and profit split. The last test covers a withdrawal looked up by an agent it does
 * not belong to, and a list opened after the server is restarted.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.counted;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.home.HomePageTest.column;
import static com.veltavex.agentmanage.profit.TradeListTest.day;
import static com.veltavex.agentmanage.profit.TradeListTest.filter;
import static com.veltavex.agentmanage.profit.TradeListTest.open;
import static com.veltavex.agentmanage.profit.TradeListTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Merchants' withdrawals (提款记录, DrawListActivity), filtered, one opened. */
@RunWith(RobolectricTestRunner.class)
public class DrawListTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void withdrawalsListFilterAndOneOpensItsDetail() throws Exception {
        DrawListActivity draws = open(server, "13800000002", DrawListActivity.class);
        View root = draws.getWindow().getDecorView();
        assertEquals("提款列表", text(root, R.id.text_title_center));
        assertEquals("0.80", counted(root, R.id.text_Money)); // today's 8000.00 in 万元
        ListView list = draws.findViewById(R.id.exListView_trade);
        // Each column check joins one field across all rows in order, so row count and order are
        // asserted together.
        assertEquals("8000.00,3000.00", column(list, R.id.text_money));
        assertEquals("拉卡拉收款宝,传统POS", column(list, R.id.text_MerName));
        assertEquals("提款成功", text(row(list, 0), R.id.text_state));

        // A name fragment and a start date one month back on the 1st narrow the list to the
        // earlier withdrawal.
        filter(draws, server, "", "粥铺", 0, day(1, 1) + " ", "");
        assertEquals("3000.00", column(list, R.id.text_money));
        assertEquals("CTPOS0014", text(row(list, 0), R.id.text_tranNum));

        // Clicks with the built row view, position 0 and id 0, as a tap on the first row would.
        list.performItemClick(row(list, 0), 0, 0);
        DrawDetailActivity detail = next(draws, DrawDetailActivity.class, server);
        View page = detail.getWindow().getDecorView();
        assertEquals("提款详情", text(page, R.id.text_title_center));
        assertEquals("深圳市罗湖区李记粥铺", text(page, R.id.text_MerName));
        assertEquals("3000.00", counted(page, R.id.text_money));
        assertEquals("3.00 元", text(page, R.id.text_tradeHandFee));
        assertEquals("传统POS", text(page, R.id.text_machineType));
        // The trade time is one month back on the 5th, with its clock time.
        assertEquals(day(1, 5) + " 10:30:00", text(page, R.id.text_tradeTime));
    }

    @Test
    public void eachRowOpensItsOwnWithdrawal() throws Exception {
        // This agent's seed data holds four withdrawals.
        DrawListActivity draws = open(server, "13800000001", DrawListActivity.class);
        ListView list = draws.findViewById(R.id.exListView_trade);
        assertEquals("515.00,1270.00,198.00,148.00", column(list, R.id.text_money));
        // Uses position 1 rather than 0, so the detail must follow the tapped row and not just the
        // first.
        list.performItemClick(row(list, 1), 1, 1);
        View page = next(draws, DrawDetailActivity.class, server).getWindow().getDecorView();
        assertEquals("1270.00", counted(page, R.id.text_money));
        assertEquals(day(1, 11) + " 09:00:00", text(page, R.id.text_tradeTime));
        assertEquals("提款成功", text(page, R.id.text_state));
        assertEquals("2.54 元", text(page, R.id.text_tradeHandFee)); // 0.2% of 1270.00
        assertEquals("0.76", text(page, R.id.text_mySProfit)); // 30% of the fee, no partner's share
        // No partner share is taken, so the sub-profit shows zero.
        assertEquals("0.00", text(page, R.id.text_subProfit));
    }

    @Test
    public void anotherAgentsWithdrawalIsNotFoundAndAnEndedSessionLeadsToLogin() throws Exception {
        // Logs in and drops the intents started during login, so later lookups start from an empty
        // queue.
        shadowOf(LoginTest.logIn(server, "13800000002", "abc123")).clearNextStartedActivities();
        // Opens the detail screen directly with a bill id that the test name says belongs to
        // another agent; only the error toast is expected.
        Robolectric.buildActivity(DrawDetailActivity.class, new Intent().putExtra("billsId", "D202500003")).setup();
        server.awaitRequests();
        assertEquals("未找到该笔提款", ShadowToast.getTextOfLatestToast());

        // After the restart the test expects the earlier login to be gone, so the list's request
        // comes back as an ended session.
        server.restart();
        DrawListActivity draws = Robolectric.buildActivity(DrawListActivity.class).setup().get();
        server.awaitRequests();
        // The first screen the list starts must be the login screen.
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(draws).getNextStartedActivity().getComponent().getClassName());
    }
}
