/*
 * Opens MposSaleMerchantChartActivity from grid row 13 for agent 13800000001. It checks the totals
 * and the first day label, opens the merchant list from the total, then closes the chart with its
 * back image. The label reader and the list lookup come from MerchantChartTest and UsersListTest.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.mposarea.UsersListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The 2019 MPOS merchant chart. */
@RunWith(RobolectricTestRunner.class)
public class MposSaleMerchantChartTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theMposChartShowsItsTotalsAndOpensItsMerchants() throws Exception {
        MyMerchantNewActivity users = UserSteps.myUsers(server, "13800000001");
        MposSaleMerchantChartActivity chart = UserSteps.product(server, users, 13, MposSaleMerchantChartActivity.class);
        View screen = chart.getWindow().getDecorView();

        assertEquals("收款宝（19年活动）商户", text(screen, R.id.text_title_center));
        // 3 is 2 direct plus 1 indirect, and the direct 2 matches the rows the list shows below.
        assertEquals("3", text(screen, R.id.text_merTotalCount));
        assertEquals("2", text(screen, R.id.text_merZJCount));
        assertEquals("1", text(screen, R.id.text_merJJCount));
        assertEquals("03-01", MerchantChartTest.label(screen, 0));

        UserSteps.tap(server, chart.findViewById(R.id.linear_totalMerchant));
        UsersListActivity merchants = UserSteps.next(server, chart, UsersListActivity.class);
        // The list receives flag 13 from this chart.
        assertEquals("13", merchants.getIntent().getStringExtra("cateFlag"));
        assertEquals(2, UserSteps.count(UsersListTest.list(merchants, 0)));

        UserSteps.tap(server, chart.findViewById(R.id.image_title_back));
        // Back finishes the chart; no other screen is checked for.
        assertTrue(chart.isFinishing());
    }
}
