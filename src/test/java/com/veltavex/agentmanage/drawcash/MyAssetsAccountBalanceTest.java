/*
 * Exercises the income screen's three pager tabs, profit, activation and deposit, starting the
 * screen with a period and a product in its intent. Each test logs in, builds the activity and
 * waits for its requests. Pages are found by the tags that FragmentPagerAdapter gives its
 * fragments. The deposit tab is selected before its page is read, and a search result fed back
 * through receiveResult narrows that page to one terminal.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.mposarea.BzjSearchActivity;
import com.veltavex.tools.views.EnhanceTabLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.drawcash.MyAssetsTest.today;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Income by profit, activation and deposit. No screen of the app opens this one: it is started with
 * the extras of an income-details period (datetype, date, mactype), as those screens hand them on.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAssetsAccountBalanceTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Uses FragmentPagerAdapter's tag "android:switcher:" + pager id + ":" + position, e.g.
     * position 2 gives "android:switcher:<viewpager id>:2". A page exists only once the pager has
     * made it, which is why the tests select tab 2 before asking for page 2. A missing page gives
     * null here, and the call on it throws.
     */
    private static View page(MyAssetsAccountBalanceActivity screen, int position) {
        Fragment page = screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position);
        return page.getView();
    }

    @Test
    public void theMonthsKaolaProfitActivationAndDepositIncomeShowOnTheirTabs() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // datetype M with a yyyy-MM date asks for a month. The other test passes D with a full
        // date.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAssetsAccountBalanceActivity.class)
                .putExtra("datetype", "M").putExtra("date", today("yyyy-MM")).putExtra("mactype", "12");
        MyAssetsAccountBalanceActivity screen = Robolectric.buildActivity(MyAssetsAccountBalanceActivity.class, intent).setup().get();
        server.awaitRequests();

        assertEquals("收入明细", text(screen.getWindow().getDecorView(), R.id.text_title_center));
        // 分润收入: the month's Kaola trades, newest first
        View profit = page(screen, 0);
        assertEquals(today("yyyy-MM"), text(profit, R.id.text_chooseDate));
        RecyclerView trades = profit.findViewById(R.id.recyclerView);
        // Four trades this month, and row 0 is the newest.
        assertEquals(4, trades.getAdapter().getItemCount());
        assertEquals("交易金额：30000.00元", text(WorkModeHost.row(trades, 0), R.id.text_tranMoney));
        assertEquals("终端编号：CBC3A3B0001001", text(WorkModeHost.row(trades, 0), R.id.text_mySProfit));

        // 激活收入: only the month's counted activations, newest first
        RecyclerView activations = page(screen, 1).findViewById(R.id.recyclerView);
        // Three counted activations, newest first. Row 0 shows the terminal and its amount.
        assertEquals(3, activations.getAdapter().getItemCount());
        assertEquals("终端号：CBC3A3B00010002", text(WorkModeHost.row(activations, 0), R.id.tv_type_name));
        assertEquals("￥80.00", text(WorkModeHost.row(activations, 0), R.id.tv_today_account));

        // 保证金收入: the month's Kaola deposits, with the Kaola rule
        ((EnhanceTabLayout) screen.findViewById(R.id.tab_layout)).getTabLayout().getTabAt(2).select();
        server.awaitRequests();
        View deposit = page(screen, 2);
        // The notice gives the rule: 99 yuan per valid activation of the day, settled daily and
        // credited the next day. Row 0's ￥99.00 matches one activation.
        assertEquals("保证金=当日有效激活*99元/台，按日结算，D+1入账", text(deposit, R.id.text_notify));
        RecyclerView deposits = deposit.findViewById(R.id.recyclerView);
        assertEquals(5, deposits.getAdapter().getItemCount());
        assertEquals("￥99.00", text(WorkModeHost.row(deposits, 0), R.id.tv_today_account));
    }

    @Test
    public void aProductWithoutIncomeShowsTheEmptyPages() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAssetsAccountBalanceActivity.class)
                .putExtra("datetype", "D").putExtra("date", today("yyyy-MM-dd")).putExtra("mactype", "9");
        MyAssetsAccountBalanceActivity screen = Robolectric.buildActivity(MyAssetsAccountBalanceActivity.class, intent).setup().get();
        server.awaitRequests();

        // Empty pages show linear_empty and hide the refresh layout. Page 1 is checked only for
        // its empty view.
        assertEquals(View.VISIBLE, page(screen, 0).findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, page(screen, 0).findViewById(R.id.rl_refresh).getVisibility());
        assertEquals(View.VISIBLE, page(screen, 1).findViewById(R.id.linear_empty).getVisibility());
    }

    @Test
    public void theDepositTabsSearchFiltersByTerminal() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAssetsAccountBalanceActivity.class)
                .putExtra("datetype", "M").putExtra("date", today("yyyy-MM")).putExtra("mactype", "12");
        MyAssetsAccountBalanceActivity screen = Robolectric.buildActivity(MyAssetsAccountBalanceActivity.class, intent).setup().get();
        ((EnhanceTabLayout) screen.findViewById(R.id.tab_layout)).getTabLayout().getTabAt(2).select();
        server.awaitRequests();

        // The Kaola search hands back the whole terminal number; the tab keeps its period.
        click(page(screen, 2).findViewById(R.id.linear_Choose));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        BzjSearchActivity search = Robolectric.buildActivity(BzjSearchActivity.class, started.intent).setup().get();
        ((EditText) search.findViewById(R.id.edit_merchantNum)).setText("00010004");
        click(search.findViewById(R.id.text_confirm));
        shadowOf(screen).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // The date label still shows the month from the intent after the filter.
        assertEquals(today("yyyy-MM"), text(page(screen, 2), R.id.text_chooseDate));
        RecyclerView deposits = page(screen, 2).findViewById(R.id.recyclerView);
        assertEquals(1, deposits.getAdapter().getItemCount());
    }
}
