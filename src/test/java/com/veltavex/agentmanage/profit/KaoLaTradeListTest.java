/*
 * Checks the Kaola trade list, which is started directly with no extras, its search screen and a
 * trade's detail. The private search helper taps the title's right action and builds the search
 * screen from the started intent. It fills four fields, confirms, then passes the search screen's
 * result back to the list and waits for the reload. The main test checks today's rows, narrows
 * them by serial number and then by date and shop name, and opens the remaining trade. The second
 * test starts the list without logging in and expects the login screen.
 */
package com.veltavex.agentmanage.profit;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.counted;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.home.HomePageTest.column;
import static com.veltavex.agentmanage.profit.TradeListTest.day;
import static com.veltavex.agentmanage.profit.TradeListTest.open;
import static com.veltavex.agentmanage.profit.TradeListTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Kaola trades (KaoLaTradeListActivity, which no screen opens: started as it is), filtered,
 * one opened.
 */
@RunWith(RobolectricTestRunner.class)
public class KaoLaTradeListTest {

    /**
     * A fresh stub server for each test; each test's requests are answered by it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Opens the search (筛选), fills it, confirms it and hands the result back. */
    private void search(KaoLaTradeListActivity list, String begin, String end, String shop, String sn) throws Exception {
        // The right-hand title action starts the search screen for a result.
        click(list.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // The search screen is built from the very intent the list started, so it gets whatever
        // extras the list passed.
        KaoLaProfitSearchActivity search = Robolectric.buildActivity(KaoLaProfitSearchActivity.class, started.intent).setup().get();
        ((EditText) search.findViewById(R.id.edit_startTime)).setText(begin);
        ((EditText) search.findViewById(R.id.edit_endTime)).setText(end);
        ((EditText) search.findViewById(R.id.edit_partner)).setText(shop);
        ((EditText) search.findViewById(R.id.edit_sn)).setText(sn);
        // Confirming sets the search screen's result code and result intent, which are read back
        // just below.
        click(search.findViewById(R.id.text_confirm));
        // Delivers that result to the list under the original request intent, as the framework
        // would when the search screen finishes.
        shadowOf(list).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Waits for the list's reload request, so the assertions that follow see the filtered
        // rows.
        server.awaitRequests();
    }

    @Test
    public void kaolaTradesListFilterAndOneOpensItsDetail() throws Exception {
        KaoLaTradeListActivity trades = open(server, "13800000001", KaoLaTradeListActivity.class);
        ListView list = trades.findViewById(R.id.exListView_trade);
        assertEquals("0.15", counted(trades.getWindow().getDecorView(), R.id.text_Money)); // today's 1500.00 in 万元
        assertEquals("500.00,1000.00,2000.00", column(list, R.id.text_money));
        // On this row the name field shows the device serial and the transaction number field
        // shows the shop name; the assertions check the fields as the screen fills them.
        assertEquals("CBC3A3B00010002", text(row(list, 0), R.id.text_MerName));
        assertEquals("张三水果店", text(row(list, 0), R.id.text_tranNum));

        search(trades, "", "", "", "00010001"); // the serial without its CBC3A3B prefix
        // The serial filter matches two of today's three trades.
        assertEquals("1000.00,2000.00", column(list, R.id.text_money));
        // Today is both the start and the end date, with trailing spaces, and a shop name fragment
        // narrows the list to one trade.
        search(trades, day(0, 0) + " ", day(0, 0) + " ", "便利", "");
        assertEquals("1000.00", column(list, R.id.text_money));

        list.performItemClick(row(list, 0), 0, 0);
        KaoLaTradeDetailActivity detail = next(trades, KaoLaTradeDetailActivity.class, server);
        View root = detail.getWindow().getDecorView();
        assertEquals("交易详情", text(root, R.id.text_title_center));
        assertEquals("1000.00", counted(root, R.id.text_money));
        // The detail shows a fee of 6.00 on a 1000.00 trade.
        assertEquals("6.00", text(root, R.id.text_tradeHandFee));
        assertEquals("CBC3A3B00010001", text(root, R.id.text_merchantNo));
        assertEquals("考拉畅付", text(root, R.id.text_machineType));
        assertEquals(day(0, 0) + " 10:20:00", text(root, R.id.text_tradeTime));
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws Exception {
        // No login happens first, so the list's request meets an ended session.
        KaoLaTradeListActivity trades = Robolectric.buildActivity(KaoLaTradeListActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(trades).getNextStartedActivity().getComponent().getClassName());
    }
}
