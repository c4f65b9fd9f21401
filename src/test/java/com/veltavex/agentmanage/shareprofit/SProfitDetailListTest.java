/*
 * Checks the transaction and withdrawal profit screen. open logs in as the given user, builds
 * SProfitDetailListActivity with no extras and awaits its load. list() finds each tab page's
 * RecyclerView through the support fragment manager, and rows are compared column by column with
 * ProfitRows.column. The list starts SProfitSearchActivity for a result with type "0". The test
 * builds the search from that intent, picks a grid entry and a merchant name, and hands the result
 * back before re-reading the trade rows. Clicking btn_drawIncome then brings up the withdrawal
 * page.
 */
package com.veltavex.agentmanage.shareprofit;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.shareprofit.ProfitRows.column;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Transaction and withdrawal profit details (SProfitDetailListActivity, from today's share's
 * Lakala row, which passes no extras): the two tabs' lists and the filter screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SProfitDetailListTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The screen is built without extras, as the Lakala row of today's share opens it.
     */
    private SProfitDetailListActivity open(String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        SProfitDetailListActivity screen = Robolectric.buildActivity(SProfitDetailListActivity.class).setup().get();
        server.awaitRequests();
        return screen;
    }

    /** The list of the page fragment of the given type. */
    private static RecyclerView list(SProfitDetailListActivity screen, Class<? extends Fragment> type) {
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void tradeProfitFiltersByTerminalTypeAndNameAndTheOtherTabListsWithdrawals() throws Exception {
        SProfitDetailListActivity screen = open("13800000001");
        assertEquals("拉卡拉收入明细", text(screen.getWindow().getDecorView(), R.id.text_title_center));
        RecyclerView trades = list(screen, TranSProfitFragment.class);
        assertEquals("交易金额：12000.00元,交易金额：9000.00元,交易金额：8000.00元,交易金额：30000.00元",
                column(trades, R.id.text_tranMoney));
        // The fourth row shows "¥--" instead of an amount.
        assertEquals("¥18.00,¥17.20,¥12.00,¥--", column(trades, R.id.text_mySProfitO)); // the last is not to be shown
        assertEquals("是否充值:否,是否充值:是,是否充值:否,是否充值:否", column(trades, R.id.text_isInvest));
        assertEquals("备注: 下级交易", text(WorkModeHost.row(trades, 1), R.id.text_remark));
        assertEquals("刷卡(贷记卡)", text(WorkModeHost.row(trades, 0), R.id.text_merchantName));
        assertEquals("终端编号：DQ16000101", text(WorkModeHost.row(trades, 0), R.id.text_sn));

        // The filter: 电签扫码POS terminals of merchants named 奶茶.
        click(screen.findViewById(R.id.linear_Choose));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SProfitSearchActivity.class.getName(), started.intent.getComponent().getClassName());
        // The trade tab asks the filter for type "0".
        assertEquals("0", started.intent.getStringExtra("type"));
        SProfitSearchActivity search = Robolectric.buildActivity(SProfitSearchActivity.class, started.intent).setup().get();
        GridView types = search.findViewById(R.id.gridview_mactype);
        // The grid entry at position 8 is passed as both the position and the id. The comment
        // above names the type it stands for on screen.
        types.performItemClick(types.getAdapter().getView(8, null, types), 8, 8);
        ((EditText) search.findViewById(R.id.edit_merchant_name)).setText("奶茶");
        click(search.findViewById(R.id.text_confirm));
        // The result is delivered back to the list, which reloads.
        shadowOf(screen).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // The type and name filter leaves two of the four trade rows, 12000.00 and 30000.00.
        assertEquals("交易金额：12000.00元,交易金额：30000.00元", column(trades, R.id.text_tranMoney));

        // The withdrawal tab lists the agent's withdrawal profit, newest first.
        click(screen.findViewById(R.id.btn_drawIncome));
        RecyclerView draws = list(screen, DrawIncomeFragment.class);
        assertEquals("交易金额：5000.00元,交易金额：8000.00元,交易金额：20000.00元", column(draws, R.id.text_tranMoney));
        // Each withdrawal row's profit sits beside its amount: 5000.00 with 3.00, 8000.00 with
        // 4.80 and 20000.00 with 12.00.
        assertEquals("¥3.00,¥4.80,¥12.00", column(draws, R.id.text_mySProfitO));
        assertEquals("提款", text(WorkModeHost.row(draws, 1), R.id.text_merchantName));
        assertEquals("签约代理：李四", text(WorkModeHost.row(draws, 1), R.id.text_subProfit));
        assertEquals("备注: 下级提款", text(WorkModeHost.row(draws, 1), R.id.text_remark));
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // After server.restart() the logged-in session is treated as ended.
        server.restart();
        SProfitDetailListActivity screen = Robolectric.buildActivity(SProfitDetailListActivity.class).setup().get();
        server.awaitRequests();
        // The first activity the screen starts is expected to be the login screen.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
    }
}
