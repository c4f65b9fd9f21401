/*
 * Checks the income and payout lists and their detail screens, each opened with the extras that
 * the screens which open them pass: bill type, date, date type, tag and, for categories, a
 * category flag. Most tests log in and build a screen directly; the first one instead goes through
 * my assets to show that its figure matches the list it opens. Amounts are compared as one joined
 * column per list through HomePageTest.column. The last test restarts the server to show the two
 * ways an ended session is handled.
 */
package com.veltavex.agentmanage.drawcash;

import android.app.Activity;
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
import static com.veltavex.agentmanage.home.HomePageTest.column;
import static com.veltavex.agentmanage.home.HomePageTest.counted;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Income records and one of them (IncomePayListActivity, from my assets' income entries, e.g. 奖励收入),
 * reward payouts (TodayIncomeActivity, my assets' 奖励支出) and reward income (IncomeJLJEActivity, which
 * no screen opens: started here with the extras the other lists take).
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * This logs in again on every call, so a test can open several screens in turn with fresh
     * extras. Started screens are cleared so that only a tap's screen is left to check.
     */
    private <T extends Activity> T open(Class<T> type, Intent extras) throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        T screen = Robolectric.buildActivity(type, extras).setup().get();
        server.awaitRequests();
        shadowOf(screen).clearNextStartedActivities();
        return screen;
    }

    /** The extras my assets' income entries pass (openPayListPage). */
    private static Intent payList(String billType, String date, String dateType) {
        // Tag "1" marks a dated list; the category list further down passes tag "2" and no date.
        return new Intent().putExtra("date", date).putExtra("billType", billType).putExtra("datetype", dateType).putExtra("tag", "1");
    }

    @Test
    public void myAssetsRewardIncomeOfTodayListsWhatItsFigureSums() throws Exception {
        // The 30.00 reward income on my assets is the sum of the single row its list shows.
        MyAssetsActivity assets = MyAssetsTest.openAssets(server, "13800000001");
        View root = assets.getWindow().getDecorView();
        assertEquals("30.00", text(root, R.id.jlsr_income));
        MyAssetsTest.tap(root.findViewById(R.id.ll_jlsr), server);
        IncomePayListActivity income = next(assets, IncomePayListActivity.class, server);
        ListView list = income.findViewById(R.id.listview_incomePay);
        assertEquals("30.00", column(list, R.id.text_amount));
        assertEquals("(收入)", column(list, R.id.text_direction));
    }

    @Test
    public void incomeRecordsOfAMonthListAndOneOpensItsDetail() throws Exception {
        // The JLJE bills of March 2025 are a mix of income and payout rows.
        IncomePayListActivity income = open(IncomePayListActivity.class, payList("JLJE", "2025-03", "M"));
        View root = income.getWindow().getDecorView();
        assertEquals("收入明细", text(root, R.id.text_title_center));
        assertEquals("2025-03", text(root, R.id.tv_date));
        ListView list = income.findViewById(R.id.listview_incomePay);
        assertEquals("120.00,200.00,80.50", column(list, R.id.text_amount));
        assertEquals("(支出),(收入),(支出)", column(list, R.id.text_direction));
        assertEquals("奖励金额", text(list.getAdapter().getView(1, null, list), R.id.text_billType));

        // Position 1 is the 200.00 income row, so its detail shows 收入 and its remark and bill ids.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        IncomePayDetailActivity detail = next(income, IncomePayDetailActivity.class, server);
        View shown = detail.getWindow().getDecorView();
        assertEquals("200.00", counted(shown, R.id.text_Money));
        assertEquals("收入", text(shown, R.id.text_direction));
        assertEquals("奖励金额", text(shown, R.id.text_billType));
        assertEquals("月度达标奖励", text(shown, R.id.text_remark));
        assertEquals("B2025030801", text(shown, R.id.text_balanceId));
        assertEquals("2025-03-08 12:00:00", text(shown, R.id.text_createDate));
    }

    @Test
    public void incomeListFollowsTheBillTypeDayAndCategory() throws Exception {
        // The KDCS bills of 2025-03-18 show the notice line above a single 66.00 row.
        IncomePayListActivity income = open(IncomePayListActivity.class, payList("KDCS", "2025-03-18", "D"));
        assertEquals(View.VISIBLE, income.findViewById(R.id.linear_notify).getVisibility());
        assertEquals("66.00", column(income.findViewById(R.id.listview_incomePay), R.id.text_amount));

        // There are no BK bills on 2025-03-19, so the empty view replaces the list's refresh
        // container.
        income = open(IncomePayListActivity.class, payList("BK", "2025-03-19", "D"));
        assertEquals(View.VISIBLE, income.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, income.findViewById(R.id.swipe_container).getVisibility());

        // The accumulated-assets list opens a category over all dates, without a date line.
        income = open(IncomePayListActivity.class, new Intent().putExtra("tag", "2").putExtra("billType", "HFFR").putExtra("cateFlag", "SDB"));
        assertEquals(View.GONE, income.findViewById(R.id.tv_date).getVisibility());
        assertEquals("88.00", column(income.findViewById(R.id.listview_incomePay), R.id.text_amount));
    }

    @Test
    public void rewardPayoutsOfAMonthOrDayShowTheirTotal() throws Exception {
        // This screen reads its bill type from the extra key "billtype", spelled as shown.
        Intent month = new Intent().putExtra("billtype", "JLJE").putExtra("datetype", "M").putExtra("date", "2025-03");
        TodayIncomeActivity payouts = open(TodayIncomeActivity.class, month);
        View root = payouts.getWindow().getDecorView();
        assertEquals("奖励支出", text(root, R.id.text_title_center));
        // 200.50 is 120.00 plus 80.50, the two payout rows; the 200.00 income row of the same
        // month is left out.
        assertEquals("支出：  ￥200.50元", text(root, R.id.tv_disbursement));
        ListView list = payouts.findViewById(R.id.listview_incomePay);
        assertEquals("￥120.00,￥80.50", column(list, R.id.tv_today_account));
        assertEquals("奖励金额,奖励金额", column(list, R.id.tv_type_name));

        // Without a bill type, the payouts of one day are listed; 2025-02-10 has a single 50.00
        // row.
        payouts = open(TodayIncomeActivity.class, new Intent().putExtra("datetype", "D").putExtra("date", "2025-02-10"));
        assertEquals("支出：  ￥50.00元", text(payouts.getWindow().getDecorView(), R.id.tv_disbursement));
        assertEquals("2025-02-10 10:00:00", column(payouts.findViewById(R.id.listview_incomePay), R.id.tv_date));

        // Reward income lists the month's reward bills.
        IncomeJLJEActivity rewards = open(IncomeJLJEActivity.class, month.putExtra("tag", "1"));
        assertEquals("奖励收入", text(rewards.getWindow().getDecorView(), R.id.text_title_center));
        // Reward income lists every JLJE row of the month, both income and payout, as the income
        // list did.
        assertEquals("120.00,200.00,80.50", column(rewards.findViewById(R.id.listview_incomePay), R.id.text_amount));
    }

    @Test
    public void anEndedSessionShowsTheServersMessageOrLeadsToLogin() throws Exception {
        Intent month = new Intent().putExtra("datetype", "M").putExtra("date", "2025-03").putExtra("tag", "1");
        LoginTest.logIn(server, "13800000001", "abc123");
        // The login happens before the restart, so the screens below open with a session the
        // server no longer knows.
        server.restart();
        Robolectric.buildActivity(TodayIncomeActivity.class, month).setup();
        server.awaitRequests();
        // The payout screen only shows the server's message as a toast.
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());

        IncomeJLJEActivity rewards = Robolectric.buildActivity(IncomeJLJEActivity.class, month).setup().get();
        server.awaitRequests();
        // The reward income screen sends the user to the login screen instead.
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(rewards).getNextStartedActivity().getComponent().getClassName());
    }
}
