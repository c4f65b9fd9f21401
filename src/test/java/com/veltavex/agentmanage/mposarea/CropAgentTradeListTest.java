/*
 * Tests the list of partners' merchant trades for one day against the stubbed server. The first
 * test opens the list from today's row of the Kaola trade record and checks that it repeats that
 * row's partner amount. The second builds the list with only a date extra and works through the
 * ordering control and the amount filter, whose result is handed back by hand through
 * returnResult. It ends with a row's tap into the trade detail and that detail's extras.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.profit.KaoLaTradingRecordActivity;
import com.veltavex.agentmanage.profit.KlTransactionDetailActivity;
import com.veltavex.agentmanage.profit.TradeListTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.count;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.returnResult;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Partners' merchant trades of a day (the Kaola trade list's 伙伴交易), most first, filtered by partner and amount. */
@RunWith(RobolectricTestRunner.class)
public class CropAgentTradeListTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void todaysPartnerTradesListWhatTheDayRowCounts() throws Exception {
        KaoLaTradingRecordActivity record = TradeListTest.open(server, "13800000001", KaoLaTradingRecordActivity.class);
        ListView days = record.findViewById(R.id.exListView_trade);
        // The row is made straight from the adapter with no recycled view, so it can be read and
        // clicked without laying out the ListView.
        View today = days.getAdapter().getView(0, null, days);
        assertEquals("800.00", text(today, R.id.tv_other_trading));
        today.findViewById(R.id.ll_other_trading).performClick();
        CropAgentTradeListActivity trades = next(record, CropAgentTradeListActivity.class, server);
        // The partner list's header total is the same 800.00 the day row showed.
        assertEquals("800.00", text(trades.getWindow().getDecorView(), R.id.tv_trading_money));
        assertEquals(1, count(trades, R.id.recyclerView));
        assertEquals("李四", text(row(trades, R.id.recyclerView, 0), R.id.tv_agentName));
        assertEquals("￥800.00", text(row(trades, R.id.recyclerView, 0), R.id.tv_tradeAmt));
    }

    @Test
    public void aDaysPartnerTradesShowTheirTotalAndFilterByAmount() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // As the Kaola trade list's partner amount opens it: the day alone.
        Intent intent = new Intent().putExtra("date", TradeListTest.day(1, 8));
        CropAgentTradeListActivity trades = Robolectric.buildActivity(CropAgentTradeListActivity.class, intent).setup().get();
        server.awaitRequests();
        assertEquals("合作伙伴商户交易", text(trades.getWindow().getDecorView(), R.id.text_title_center));
        // The header shows the day's total across all three partners, so it exceeds any single
        // row's amount.
        assertEquals("21400.50", text(trades.getWindow().getDecorView(), R.id.tv_trading_money));
        assertEquals(3, count(trades, R.id.recyclerView));
        View first = row(trades, R.id.recyclerView, 0);
        assertEquals("李四", text(first, R.id.tv_agentName));
        assertEquals("￥12800.00", text(first, R.id.tv_tradeAmt));
        // Besides the day's amount, each row shows the partner's amount for the previous day.
        assertEquals("上日交易：￥9800.00", text(first, R.id.tv_lastTradeAmt));

        // Tapping ll_1 sends a new request and changes the order, so 王五 comes first instead of 李四.
        click(trades.findViewById(R.id.ll_1));
        server.awaitRequests();
        assertEquals("王五", text(row(trades, R.id.recyclerView, 0), R.id.tv_agentName));

        click(trades.findViewById(R.id.ll_filtrate));
        // Peeked rather than taken, so the start request stays queued for returnResult to answer.
        Intent request = shadowOf(trades).peekNextStartedActivity();
        CropSearchActivity filter = next(trades, CropSearchActivity.class, server);
        ((EditText) filter.findViewById(R.id.edit_Begin)).setText("5000");
        ((EditText) filter.findViewById(R.id.edit_End)).setText("10000");
        // The range 5000 to 10000 leaves a single partner, and the header total follows the
        // filter, dropping from 21400.50 to 5600.00.
        returnResult(trades, request, filter, server);
        assertEquals(1, count(trades, R.id.recyclerView));
        assertEquals("深圳市华联商贸有限公司", text(row(trades, R.id.recyclerView, 0), R.id.tv_agentName));
        assertEquals("5600.00", text(trades.getWindow().getDecorView(), R.id.tv_trading_money));

        row(trades, R.id.recyclerView, 0).performClick();
        Intent detail = shadowOf(trades).getNextStartedActivity();
        assertEquals(KlTransactionDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the row's agent id, the same day that opened this list, and type
        // "HZ".
        assertEquals("10101", detail.getStringExtra("agentid"));
        assertEquals(TradeListTest.day(1, 8), detail.getStringExtra("date"));
        assertEquals("HZ", detail.getStringExtra("type"));
    }
}
