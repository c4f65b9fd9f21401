/*
 * Opens the Kaola merchant chart from my users' product list. It checks the chart's totals and its
 * last axis label, then follows the total into the merchant list, which has a direct page and an
 * indirect page. A second test switches to the month trend and expects the day label to stay,
 * since the stub has no month data.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.mposarea.UsersListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;

/** The Kaola merchant chart, and its merchants (listed by the Kaola endpoint). */
@RunWith(RobolectricTestRunner.class)
public class KaoLaMerchantChartTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theKaolaChartShowsItsTotalsAndItsMerchants() throws Exception {
        MyMerchantNewActivity users = UserSteps.myUsers(server, "13800000001");
        // Product index 4 in my users is the Kaola chart.
        KaoLaMerchantChartActivity chart = UserSteps.product(server, users, 4, KaoLaMerchantChartActivity.class);
        View screen = chart.getWindow().getDecorView();

        assertEquals("考拉畅付商户", text(screen, R.id.text_title_center));
        assertEquals("今日展业商户：0个", text(screen, R.id.text_todayNewMer));
        // The total of 6 is the 4 direct merchants plus the 2 indirect ones. The two list pages
        // below hold exactly those counts.
        assertEquals("6", text(screen, R.id.text_merTotalCount));
        assertEquals("4", text(screen, R.id.text_merZJCount));
        assertEquals("2", text(screen, R.id.text_merJJCount));
        // Label index 6 is the chart's last day label.
        assertEquals("03-07", MerchantChartTest.label(screen, 6));

        UserSteps.tap(server, chart.findViewById(R.id.linear_totalMerchant));
        UsersListActivity merchants = UserSteps.next(server, chart, UsersListActivity.class);
        // The chart hands the list the product flag "12" as its cateFlag extra.
        assertEquals("12", merchants.getIntent().getStringExtra("cateFlag"));
        RecyclerView direct = UsersListTest.list(merchants, 0);
        assertEquals(4, UserSteps.count(direct));
        View first = WorkModeHost.row(direct, 0);
        assertEquals("文二路牛肉面", text(first, R.id.tv_custName));
        assertEquals("商户号： K00020001", text(first, R.id.text_merchantNo));
        assertEquals("终端号： CBC3A3B00001", text(first, R.id.text_sn));
        assertEquals("开通日期： 2025-03-06 09:11:00", text(first, R.id.text_opening_date));

        // The second tab switches the list to its indirect page, read as page 1.
        UserSteps.tap(server, merchants.findViewById(R.id.btn_inNet));
        RecyclerView indirect = UsersListTest.list(merchants, 1);
        assertEquals(2, UserSteps.count(indirect));
        assertEquals("商户号： K00020005", text(WorkModeHost.row(indirect, 0), R.id.text_merchantNo));
    }

    @Test
    public void theMonthTabWithNoMonthDataKeepsTheDayLabels() throws Exception {
        MyMerchantNewActivity users = UserSteps.myUsers(server, "13800000001");
        KaoLaMerchantChartActivity chart = UserSteps.product(server, users, 4, KaoLaMerchantChartActivity.class);
        UserSteps.tap(server, chart.findViewById(R.id.button_monthTrend));
        // The month tab still shows the same last day label, because the stub returns no month
        // data to replace it.
        assertEquals("03-07", MerchantChartTest.label(chart.getWindow().getDecorView(), 6));
    }
}
