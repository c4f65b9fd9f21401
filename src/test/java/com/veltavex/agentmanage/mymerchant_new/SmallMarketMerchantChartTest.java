/*
 * Covers two products that open SmallMarketMerchantChartActivity. Grid row 15 leads through its
 * total to CardCreditShopUserListActivity, and row 16 leads to KaGuoErUserListActivity. Both tests
 * log in as 13800000001 against their own stub server. Each checks the chart title and total
 * before opening the list, then reads the fields of its rows.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.WorkModeHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;

/** Card-supermarket and QuickPass users, from their charts. */
@RunWith(RobolectricTestRunner.class)
public class SmallMarketMerchantChartTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theCardSupermarketChartOpensItsUsersWithTheirDetails() throws Exception {
        MyMerchantNewActivity users = UserSteps.myUsers(server, "13800000001");
        // Rows 15 and 16 open the same chart class; its title, total and the list it opens differ
        // by the row that opened it.
        SmallMarketMerchantChartActivity chart = UserSteps.product(server, users, 15, SmallMarketMerchantChartActivity.class);
        View screen = chart.getWindow().getDecorView();
        assertEquals("申卡超市商户", text(screen, R.id.text_title_center));
        assertEquals("4", text(screen, R.id.text_merTotalCount));
        // No record is changed in this test, and today's count reads 0.
        assertEquals("今日展业商户：0个", text(screen, R.id.text_todayNewMer));

        UserSteps.tap(server, chart.findViewById(R.id.linear_totalMerchant));
        CardCreditShopUserListActivity list = UserSteps.next(server, chart, CardCreditShopUserListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_recyclerview_data);
        // The list holds as many rows as the chart's total: 4.
        assertEquals(4, UserSteps.count(rows));
        View first = WorkModeHost.row(rows, 0);
        assertEquals("王*明", text(first, R.id.text_UserName));
        assertEquals("手机号：135****0001", text(first, R.id.text_UserPhone));
        assertEquals("展业人：张三", text(first, R.id.text_zhanYeName));

        // 详情 shows the user's ID card and dates, and hides them again.
        assertEquals(View.GONE, first.findViewById(R.id.linear_down).getVisibility());
        // Each click toggles the detail part, from GONE to VISIBLE here and back to GONE below.
        first.findViewById(R.id.linear_imageDown).performClick();
        assertEquals(View.VISIBLE, first.findViewById(R.id.linear_down).getVisibility());
        // The registration time is read while the detail part is open.
        assertEquals("注册时间：2025-03-06 11:20:00", text(first, R.id.text_regDate));
        first.findViewById(R.id.linear_imageDown).performClick();
        assertEquals(View.GONE, first.findViewById(R.id.linear_down).getVisibility());
    }

    @Test
    public void theQuickPassChartOpensItsUsers() throws Exception {
        MyMerchantNewActivity users = UserSteps.myUsers(server, "13800000001");
        SmallMarketMerchantChartActivity chart = UserSteps.product(server, users, 16, SmallMarketMerchantChartActivity.class);
        assertEquals("云闪付活动商户", text(chart.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals("3", text(chart.getWindow().getDecorView(), R.id.text_merTotalCount));

        UserSteps.tap(server, chart.findViewById(R.id.linear_totalMerchant));
        KaGuoErUserListActivity list = UserSteps.next(server, chart, KaGuoErUserListActivity.class);
        RecyclerView rows = list.findViewById(R.id.rv_recyclerview_data);
        // 3 rows, equal to the chart's total.
        assertEquals(3, UserSteps.count(rows));
        assertEquals("134****0001", text(WorkModeHost.row(rows, 0), R.id.text_UserPhone));
        // Row 2 is read to check a row beyond the first.
        assertEquals("达标时间：2025-02-22", text(WorkModeHost.row(rows, 2), R.id.text_date));
    }
}
