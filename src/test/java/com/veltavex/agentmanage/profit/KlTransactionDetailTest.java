/*
 * Checks the Kaola detail list of one day's trades in its two uses. In the first, a tap on the
 * own-trades area of the trading record's first day row starts the list. The test checks the rows'
 * amounts and the second row's fields, then opens the search screen, filters by shop name and
 * hands the result back. In the second, it starts the list with a partner's agent id and the
 * partner type. This shows the partner's trade with the shop line hidden. The same start with an
 * agent that is not the logged-in agent's own partner shows the empty view.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.rows;
import static com.veltavex.agentmanage.profit.TradeListTest.day;
import static com.veltavex.agentmanage.profit.TradeListTest.open;
import static com.veltavex.agentmanage.profit.TradeListTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Kaola activity trade details (KlTransactionDetailActivity): my trades of a day, from the
 * trading record's row, filtered; a partner's trades of a day, as the partners' trade list opens them.
 */
@RunWith(RobolectricTestRunner.class)
public class KlTransactionDetailTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The amount of every row, in order. */
    private static String amounts(KlTransactionDetailActivity detail) {
        // Joins each row's amount in order, with a comma before every row but the first; with no
        // rows the result is an empty string.
        StringBuilder out = new StringBuilder();
        for (View row : rows((RecyclerView) detail.findViewById(R.id.recyclerView))) {
            out.append(out.length() == 0 ? "" : ",").append(text(row, R.id.text_mySProfitO));
        }
        return out.toString();
    }

    @Test
    public void myTradesOfTheDayListAndFilterByShop() throws Exception {
        KaoLaTradingRecordActivity record = open(server, "13800000001", KaoLaTradingRecordActivity.class);
        // A tap on the own-trades area of the first day row starts the detail list for that day
        // with type "MY".
        row((android.widget.ListView) record.findViewById(R.id.exListView_trade), 0).findViewById(R.id.ll_my_trading).performClick();
        KlTransactionDetailActivity detail = next(record, KlTransactionDetailActivity.class, server);
        assertEquals("交易明细", text(detail.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals("￥500.00,￥1000.00", amounts(detail));
        List<View> shown = rows((RecyclerView) detail.findViewById(R.id.recyclerView));
        assertEquals("CBC3A3B00010001", text(shown.get(1), R.id.text_merchantName));
        assertEquals("店铺名称：张三便利店", text(shown.get(1), R.id.text_dianpu));
        // For own trades the shop line is visible.
        assertEquals(View.VISIBLE, shown.get(1).findViewById(R.id.text_dianpu).getVisibility());
        // The second row also carries a custom tag line.
        assertEquals("自定标签：商圈A", text(shown.get(1), R.id.text_cfid));

        // The choose area starts the search screen for a result, which is read right after.
        click(detail.findViewById(R.id.linear_Choose));
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        KlTDSearchActivity search = Robolectric.buildActivity(KlTDSearchActivity.class, started.intent).setup().get();
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_dianpu).getVisibility()); // the shop filter: my trades only
        ((EditText) search.findViewById(R.id.edit_merchantname)).setText("水果");
        // Only the shop name is filled; confirming sets the result read below.
        click(search.findViewById(R.id.text_confirm));
        // Hands the search screen's result back under the original intent, then waits for the
        // list's reload.
        shadowOf(detail).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // The shop name fragment leaves only the first of the two trades.
        assertEquals("￥500.00", amounts(detail));
    }

    @Test
    public void aPartnersTradesShowOnlyForMyOwnPartner() throws Exception {
        // Logs in and clears the login's started intents, then starts the detail screen directly,
        // as the partners' trade list would.
        shadowOf(LoginTest.logIn(server, "13800000001", "abc123")).clearNextStartedActivities();
        // The extras name today's date, the partner's agent id and the type "HZ", which the test
        // name ties to a partner's trades.
        Intent partner = new Intent().putExtra("date", day(0, 0)).putExtra("agentid", "10002").putExtra("type", "HZ");
        KlTransactionDetailActivity detail = Robolectric.buildActivity(KlTransactionDetailActivity.class, partner).setup().get();
        server.awaitRequests();
        assertEquals("￥800.00", amounts(detail));
        // Partner rows hide the shop line, unlike own-trade rows.
        assertEquals(View.GONE, rows((RecyclerView) detail.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.text_dianpu).getVisibility());

        // 10004 is 10002's partner, not 10001's.
        Intent notMine = new Intent().putExtra("date", day(0, 0)).putExtra("agentid", "10004").putExtra("type", "HZ");
        // A second screen is built with the other partner id; the variable now refers to it.
        detail = Robolectric.buildActivity(KlTransactionDetailActivity.class, notMine).setup().get();
        server.awaitRequests();
        // No rows come back for that partner, so the empty view shows.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_empty).getVisibility());
    }
}
