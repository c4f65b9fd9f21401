/*
 * These tests cover TradeInfoActivity, which lists a merchant's trades month by month, and the
 * monthly detail screen it opens. open builds the screen with the merid and mactype extras and
 * waits for its requests. The first test reads last month's row, taps it and checks that
 * TradeInfoDetailsActivity receives that month and lists its trades. The second test checks the
 * empty state of a merchant with no trades. It then checks that both screens, started after
 * server.restart, go to LoginRegisterActivity.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.home.WorkModeHost.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A merchant's trades per month and a month's trades (TradeInfoActivity, from the merchant list). */
@RunWith(RobolectricTestRunner.class)
public class TradeInfoTest {

    /**
     * A fresh server per test; the second test restarts it partway through to end the session.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Opens the trade info of a merchant with the extras the merchant list passes. */
    private TradeInfoActivity open(String merid, String mactype) throws Exception {
        Intent intent = new Intent().putExtra("merid", merid).putExtra("mactype", mactype);
        // setup runs the lifecycle through resume, and awaitRequests answers the list request
        // before the caller reads any rows.
        TradeInfoActivity info = Robolectric.buildActivity(TradeInfoActivity.class, intent).setup().get();
        server.awaitRequests();
        return info;
    }

    @Test
    public void aMerchantsMonthsListTheirTradesAndOpenTheMonthsDetails() throws Exception {
        HomePageTest.logIn(server, "13800000001");
        TradeInfoActivity info = open("M10001", "8");
        assertEquals("交易信息", text(info.getWindow().getDecorView(), R.id.text_title_center));
        RecyclerView months = info.findViewById(R.id.recyclerView);
        // Merchant M10001 has trades in three months on the server, and each month gets one row.
        assertEquals(3, months.getAdapter().getItemCount());
        // ISO date text cut to year and month. For example, 2024-03-31 minus one month is clamped
        // to 2024-02-29, which gives "2024-02".
        String lastMonth = LocalDate.now().minusMonths(1).toString().substring(0, 7);
        // row reads the row at index 1 of the list, which is the last month's row here.
        View second = row(months, 1);
        assertEquals(lastMonth, text(second, R.id.tv_date));
        assertEquals("2笔", text(second, R.id.tv_stroke_count));
        assertEquals("¥1580.00", text(second, R.id.tv_transaction));

        click(second);
        TradeInfoDetailsActivity details = next(info, TradeInfoDetailsActivity.class, server);
        // The tapped month reaches the detail screen as the date extra, in the same year-month
        // form that the row shows.
        assertEquals(lastMonth, details.getIntent().getStringExtra("date"));
        assertEquals("交易详情", text(details.getWindow().getDecorView(), R.id.text_title_center));
        RecyclerView trades = details.findViewById(R.id.recyclerView);
        assertEquals(2, trades.getAdapter().getItemCount());
        View first = row(trades, 0);
        // The detail rows show the full time, so the seeded trade on day 20 of last month appears
        // with that date and its time.
        assertEquals(lastMonth + "-20 16:45:00", text(first, R.id.tv_date));
        assertEquals("刷卡交易", text(first, R.id.tv_tradeTypeDesc));
    }

    @Test
    public void aMerchantWithoutTradesShowsTheEmptyListAndAnEndedSessionLogsInAgain() throws Exception {
        HomePageTest.logIn(server, "13800000001");
        TradeInfoActivity none = open("M10003", "9");
        // With no trades, the empty layout replaces the refresh list, and the screen also shows a
        // toast.
        assertEquals(View.VISIBLE, none.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals("没有更多的数据了！", ShadowToast.getTextOfLatestToast());

        server.restart();
        Activity info = open("M10001", "8");
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        // The detail screen is started directly with all three extras it needs, because the
        // session has ended and there is no month list to tap.
        Activity details = Robolectric.buildActivity(TradeInfoDetailsActivity.class,
                new Intent().putExtra("merid", "M10001").putExtra("mactype", "8").putExtra("date", "2025-01")).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }
}
