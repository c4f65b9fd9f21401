/*
 * Tests the cash-out and deduction spending screens in Robolectric against the ServerRule stub
 * server. Each test reaches a screen in one of two ways: it taps a row on my assets, or it builds
 * the screen through open with the date, day-or-month type and amount extras. It then reads the
 * header texts and list columns. The column helper binds every adapter row itself, so the whole
 * list is checked without laying out the RecyclerView. After each screen start or load-more,
 * awaitRequests is called before any view is read.
 */
package com.veltavex.agentmanage.drawcash;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Cash-out spending (CashSpendingActivity) and deduction spending (DeductionsSpendingActivity)
 * of a day or a month, as my assets' 提现 and 扣款 rows open them with the totals they show.
 */
@RunWith(RobolectricTestRunner.class)
public class SpendingTest {

    /**
     * JUnit makes a new test instance for each test method, so every test gets its own ServerRule;
     * logIn, restart and awaitRequests all act on it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The extras my assets passes: the date shown, the amount its row shows, day or month. */
    private <T extends Activity> T open(Class<T> type, String date, String dateType, String amountPaid) throws Exception {
        // Logs in before the screen is built; the ended-session test shows that a restart after
        // login sends both screens to login instead.
        LoginTest.logIn(server, "13800000001", "abc123");
        // datetype is M with a month date such as 2025-03 and D with a day such as 2025-02-20;
        // amountPaid feeds the header, so an empty string shows ￥0.00.
        Intent intent = new Intent().putExtra("date", date).putExtra("datetype", dateType).putExtra("amountPaid", amountPaid);
        // setup drives the activity through create, start, resume and visible, the state a user
        // first sees.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        server.awaitRequests();
        return screen;
    }

    /** One column of the list's rows, joined by commas. */
    private static String column(Activity screen, int id) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each position gets a new holder bound to it, so every item is read, not only the
            // rows a laid-out list would attach.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            // No comma goes before the first row, so two rows give "￥500.00,￥300.00" and an empty
            // adapter gives "".
            out.append(i == 0 ? "" : ",").append(text(row.itemView, id));
        }
        return out.toString();
    }

    @Test
    public void myAssetsCashOutsAndDeductionsOfTodayListWhatTheirFiguresSum() throws Exception {
        MyAssetsActivity assets = MyAssetsTest.openAssets(server, "13800000001");
        View root = assets.getWindow().getDecorView();
        assertEquals("500.00", text(root, R.id.tx_disburse));
        // The tap on the 提现 row starts the cash-out screen; next returns that started screen,
        // whose header must repeat the row's 500.00.
        MyAssetsTest.tap(root.findViewById(R.id.rl_tx), server);
        CashSpendingActivity cash = next(assets, CashSpendingActivity.class, server);
        assertEquals("支出：  ￥500.00元", text(cash.getWindow().getDecorView(), R.id.tv_disbursement));
        // A single row for today, equal to the total.
        assertEquals("￥500.00", column(cash, R.id.tv_today_account));

        assertEquals("20.00", text(root, R.id.kk_disburse));
        MyAssetsTest.tap(root.findViewById(R.id.rl_deductions), server);
        DeductionsSpendingActivity deductions = next(assets, DeductionsSpendingActivity.class, server);
        assertEquals("支出：  ￥20.00元", text(deductions.getWindow().getDecorView(), R.id.tv_disbursement));
        assertEquals("￥20.00", column(deductions, R.id.text_mySProfitO));
    }

    @Test
    public void cashOutsOfAMonthOrDayList() throws Exception {
        CashSpendingActivity cash = open(CashSpendingActivity.class, "2025-03", "M", "800.00");
        View root = cash.getWindow().getDecorView();
        assertEquals("提现支出", text(root, R.id.text_title_center));
        assertEquals("支出：  ￥800.00元", text(root, R.id.tv_disbursement));
        // The header's 800.00 is the amountPaid extra; the rows are 500.00 paid and 300.00 failed,
        // newest first.
        assertEquals("￥500.00,￥300.00", column(cash, R.id.tv_today_account));
        assertEquals("已打款,提现失败", column(cash, R.id.tv_state));

        // The next page is empty: the rows stay.
        cash.onBGARefreshLayoutBeginLoadingMore(cash.findViewById(R.id.rl_refresh));
        server.awaitRequests();
        // The toast marks the empty page; the date column then shows the two earlier rows were
        // kept, not replaced.
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
        assertEquals("2025-03-12 10:20:00,2025-03-05 09:00:00", column(cash, R.id.tv_date));

        // A day query with empty amountPaid: the header shows ￥0.00 while the row shows ￥800.00,
        // so header and rows come from different sources.
        cash = open(CashSpendingActivity.class, "2025-02-20", "D", "");
        assertEquals("支出：  ￥0.00元", text(cash.getWindow().getDecorView(), R.id.tv_disbursement));
        assertEquals("￥800.00", column(cash, R.id.tv_today_account));

        // A day with no cash-outs hides the refresh layout and shows the empty view.
        cash = open(CashSpendingActivity.class, "2025-02-21", "D", "");
        assertEquals(View.VISIBLE, cash.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, cash.findViewById(R.id.rl_refresh).getVisibility());
    }

    @Test
    public void deductionsOfAMonthOrDayList() throws Exception {
        DeductionsSpendingActivity deductions = open(DeductionsSpendingActivity.class, "2025-03", "M", "75.00");
        View root = deductions.getWindow().getDecorView();
        assertEquals("扣款支出", text(root, R.id.text_title_center));
        assertEquals("支出：  ￥75.00元", text(root, R.id.tv_disbursement));
        // The two rows, 45.00 and 30.00, add up to the 75.00 passed as amountPaid.
        assertEquals("￥45.00,￥30.00", column(deductions, R.id.text_mySProfitO));
        assertEquals("流量费扣款,未达标押金扣款", column(deductions, R.id.tv_state));
        assertEquals("店铺名称：张三五金店,店铺名称：张三便利店", column(deductions, R.id.text_merName));
        assertEquals("终端编号：SK80001002,终端编号：SK80001001", column(deductions, R.id.text_deviceNo));

        // For a day, the label and transaction-amount columns are read; text_tranMoney shows
        // ￥800.00 while the header came from the 25.00 extra.
        deductions = open(DeductionsSpendingActivity.class, "2025-02-05", "D", "25.00");
        assertEquals("扣款", column(deductions, R.id.text_merchantName));
        assertEquals("￥800.00", column(deductions, R.id.text_tranMoney));
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The restart comes after the login, so each screen's first request meets an ended
        // session.
        server.restart();
        // The same month intent, without amountPaid, builds both screens.
        Intent month = new Intent().putExtra("date", "2025-03").putExtra("datetype", "M");
        CashSpendingActivity cash = Robolectric.buildActivity(CashSpendingActivity.class, month).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
        DeductionsSpendingActivity deductions = Robolectric.buildActivity(DeductionsSpendingActivity.class, month).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(deductions).getNextStartedActivity().getComponent().getClassName());
    }

    /** SpendingDetailsActivity: no screen opens it and it sends nothing; started here as it is. */
    @Test
    public void spendingDetailsShowsItsTitleAndCloses() {
        // Built with no intent extras and never waits on the server; only the title and back
        // button are checked.
        SpendingDetailsActivity details = Robolectric.buildActivity(SpendingDetailsActivity.class).setup().get();
        assertEquals("支出明细", text(details.getWindow().getDecorView(), R.id.text_title_center));
        click(details.findViewById(R.id.image_title_back));
        assertTrue(details.isFinishing());
    }
}
