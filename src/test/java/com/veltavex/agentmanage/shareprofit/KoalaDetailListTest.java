/*
 * Checks the Kaola income screens against the ServerRule's records. open logs in with a password,
 * builds KoalaDetailListActivity from the given extras and awaits its first load. The filter is
 * driven by hand as a result round trip. The search activity is built from the intent the list
 * started for a result, and its result is handed back with receiveResult before the list is
 * re-read. The second test shows two fragments inside MainActivity through WorkModeHost.show and
 * reads their rows with WorkModeHost.row.
 */
package com.veltavex.agentmanage.shareprofit;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.drawcash.KLdetailSearchActivity;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.YearMonth;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.shareprofit.ProfitRows.column;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Kaola profit income (KoalaDetailListActivity, from the Kaola details' 明细 with the period, or
 * from the accumulated assets' Kaola entry) and its filter (KLdetailSearchActivity); the Kaola
 * transaction and withdrawal profit pages, which no screen hosts, shown in the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class KoalaDetailListTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Each call logs in again and builds a new screen. The first test calls it twice, the second
     * time with tag "1".
     */
    private KoalaDetailListActivity open(Intent extras) throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        KoalaDetailListActivity screen = Robolectric.buildActivity(KoalaDetailListActivity.class, extras).setup().get();
        server.awaitRequests();
        return screen;
    }

    @Test
    public void kaolaIncomeOfAMonthListsAndFiltersByTerminal() throws Exception {
        // YearMonth.now() keeps the expected period in step with the screen's date line, in ISO
        // year-month form.
        String month = YearMonth.now().toString();
        KoalaDetailListActivity screen = open(new Intent().putExtra("date", month).putExtra("datetype", "M").putExtra("tag", "2"));
        View root = screen.getWindow().getDecorView();
        assertEquals("考拉畅付收入明细", text(root, R.id.text_title_center));
        assertEquals(month, text(root, R.id.text_chooseDate));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // With the month extras set, all four of the agent's Kaola records are listed in this
        // order.
        assertEquals("交易金额：30000.00元,交易金额：20000.00元,交易金额：6000.00元,交易金额：50000.00元",
                column(list, R.id.text_tranMoney));
        assertEquals("￥50.20,￥20.10,￥10.20,￥80.00", column(list, R.id.text_mySProfitO));
        assertEquals("终端编号：CBC3A3B0001002", text(WorkModeHost.row(list, 1), R.id.text_mySProfit));

        // The filter is started for a result, so getNextStartedActivityForResult returns both the
        // intent and its request code.
        click(screen.findViewById(R.id.linear_Choose));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(KLdetailSearchActivity.class.getName(), started.intent.getComponent().getClassName());
        KLdetailSearchActivity search = Robolectric.buildActivity(KLdetailSearchActivity.class, started.intent).setup().get();
        assertEquals("筛选", text(search.getWindow().getDecorView(), R.id.text_title_center));
        ((EditText) search.findViewById(R.id.edit_merchantNum)).setText("0001001");
        click(search.findViewById(R.id.text_confirm));
        // Only part of the number is typed, "0001001", yet the result carries the full
        // "CBC3A3B0001001".
        assertEquals("CBC3A3B0001001", shadowOf(search).getResultIntent().getStringExtra("deviceNo"));
        // The search's result code and intent are delivered back to the list, which reloads. Two
        // of the four rows remain.
        shadowOf(screen).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        assertEquals("交易金额：30000.00元,交易金额：50000.00元", column(list, R.id.text_tranMoney));
        // The chosen month survives the filter.
        assertEquals(month, text(root, R.id.text_chooseDate));

        // From the accumulated assets there is no period to choose.
        screen = open(new Intent().putExtra("tag", "1"));
        // With tag "1" there is no period, so the choose bar is hidden. All four records are still
        // listed.
        assertEquals(View.GONE, screen.findViewById(R.id.linear_Choose).getVisibility());
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void kaolaTradeAndWithdrawalProfitPagesListTheAgentsKaolaRecords() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // These fragments are shown inside the main screen because no activity hosts them.
        // getView() is read after show returns.
        View trades = WorkModeHost.show(main, server, new KoalaTranSProfitFragment()).getView();
        RecyclerView list = trades.findViewById(R.id.recyclerView);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("商户号：KL10001001", text(WorkModeHost.row(list, 0), R.id.text_mySProfit));

        View draws = WorkModeHost.show(main, server, new KoalaDrawIncomeFragment()).getView();
        list = draws.findViewById(R.id.recyclerView);
        // The withdrawal page lists two records, newest first.
        assertEquals("交易金额：10000.00元,交易金额：4000.00元", column(list, R.id.text_tranMoney));
        assertEquals("提款", text(WorkModeHost.row(list, 0), R.id.text_merchantName));
        assertEquals("终端编号：CBC3A3B0002001", text(WorkModeHost.row(list, 1), R.id.text_sn));
    }
}
