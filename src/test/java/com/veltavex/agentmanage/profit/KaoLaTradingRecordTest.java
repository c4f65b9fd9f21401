/*
 * Checks the monthly Kaola trading record screen against the stub server's seed data. It opens the
 * current month and checks the title, the total, last month's total, the growth rate and the
 * single day row. The day row's own-trades area starts the detail list with the date and a type.
 * The look-over action starts a web page carrying the agent's id. Picking the previous month
 * reloads the same views. A second test starts the screen without logging in and expects the login
 * screen.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.counted;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.month;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.pickMonth;
import static com.veltavex.agentmanage.profit.TradeListTest.day;
import static com.veltavex.agentmanage.profit.TradeListTest.open;
import static com.veltavex.agentmanage.profit.TradeListTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A month's Kaola trading totals and days (交易记录 → 拷啦 → KaoLaTradingRecordActivity). */
@RunWith(RobolectricTestRunner.class)
public class KaoLaTradingRecordTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theMonthsTotalsAndDaysShowAndAnotherMonthCanBeChosen() throws Exception {
        KaoLaTradingRecordActivity record = open(server, "13800000001", KaoLaTradingRecordActivity.class);
        View root = record.getWindow().getDecorView();
        // `day` formats dates as yyyy-MM-dd, so characters 0–4 are the year, 5–7 the month and 8
        // onward the day.
        String today = day(0, 0);
        assertEquals(today.substring(0, 4) + "年" + today.substring(5, 7) + "月", text(root, R.id.text_title_center));
        assertEquals("2300.00", counted(root, R.id.text_Money));
        assertEquals("2000.00", text(root, R.id.tv_last_month));
        // The rate is (2300.00 − 2000.00) / 2000.00 = 0.15, shown as a percentage with two
        // decimals.
        assertEquals("15.00%", text(root, R.id.tv_rate));
        ListView days = record.findViewById(R.id.exListView_trade);
        // Only today has Kaola trades this month, so there is a single day row.
        assertEquals(1, days.getAdapter().getCount());
        View first = row(days, 0);
        assertEquals(today.substring(5, 7) + "月" + today.substring(8) + "日", text(first, R.id.tv_date));
        assertEquals("2300.00", text(first, R.id.tv_total_money));
        assertEquals("1500.00", text(first, R.id.tv_my_trading));
        // The day's total splits into own trades and others' trades: 1500.00 + 800.00 = 2300.00.
        assertEquals("800.00", text(first, R.id.tv_other_trading));

        // The day's own trades open their detail list for that day.
        first.findViewById(R.id.ll_my_trading).performClick();
        // The tap only starts the detail screen, so the intent is read from the queue rather than
        // built.
        Intent mine = shadowOf(record).getNextStartedActivity();
        assertEquals(KlTransactionDetailActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(today, mine.getStringExtra("date"));
        // "MY" marks the agent's own trades, as opposed to a partner's.
        assertEquals("MY", mine.getStringExtra("type"));

        // 查看明细 opens the trade data page with the agent's id.
        click(record.findViewById(R.id.ll_look_over));
        Intent page = shadowOf(record).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // Only the start of the address is compared, up to the agent id and the digest key; the
        // digest value itself is not checked.
        assertTrue(page.getStringExtra("url").startsWith("https://h5.agent.example/activate/dealData.html?agentId=10001&digest="));

        click(record.findViewById(R.id.ll_choose_date));
        // Picks the month one back through the picker and waits for the reload.
        pickMonth(server, month(1));
        // `month(1)` is split into the year before the dash and the month after it.
        assertEquals(month(1).substring(0, 4) + "年" + month(1).substring(5) + "月", text(root, R.id.text_title_center));
        assertEquals("23400.50", counted(root, R.id.text_Money));
        // The seed data holds no trades in the month before the chosen one, so last month shows
        // zero.
        assertEquals("0.00", text(root, R.id.tv_last_month));
        assertEquals(month(1).substring(5) + "月08日", text(row(days, 0), R.id.tv_date));
        assertEquals("21400.50", text(row(days, 0), R.id.tv_other_trading));
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws Exception {
        // Without a login, the screen's first request meets an ended session.
        KaoLaTradingRecordActivity record = Robolectric.buildActivity(KaoLaTradingRecordActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
    }
}
