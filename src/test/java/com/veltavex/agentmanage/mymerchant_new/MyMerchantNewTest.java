package com.veltavex.agentmanage.mymerchant_new;

import android.support.v7.widget.RecyclerView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.WorkModeHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** My users by product line: the grid of my products, each opening its merchant chart. */
@RunWith(RobolectricTestRunner.class)
public class MyMerchantNewTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void myUsersListsMyProductsUnderTheirLinesAndOpensTheirCharts() throws Exception {
        MyMerchantNewActivity users = UserSteps.myUsers(server, "13800000001");
        RecyclerView grid = users.findViewById(R.id.rw_Product);

        // 10001's categories under a title row per product line; the LT line (prdtId 10) shows
        // for an agent with the Huifu MAX right, as 10001 is.
        assertEquals(17, UserSteps.count(grid));
        assertEquals("传统POS", text(WorkModeHost.row(grid, 0), R.id.text_groupName));
        assertEquals("考拉畅付", text(WorkModeHost.row(grid, 3), R.id.text_groupName));
        assertEquals("汇付闪电宝MAX", text(WorkModeHost.row(grid, 7), R.id.text_groupName));
        assertEquals("收款宝", text(WorkModeHost.row(grid, 11), R.id.text_groupName));
        assertEquals("金融服务", text(WorkModeHost.row(grid, 14), R.id.text_groupName));

        // Each category opens the chart screen its flag names.
        MerchantChartActivity skb = UserSteps.product(server, users, 12, MerchantChartActivity.class);
        assertEquals("8", skb.getIntent().getStringExtra("cateFlag"));
        assertEquals("收款宝商户", text(skb.getWindow().getDecorView(), R.id.text_title_center));
        UserSteps.product(server, users, 4, KaoLaMerchantChartActivity.class);
        UserSteps.product(server, users, 13, MposSaleMerchantChartActivity.class);
        assertEquals("SDBMAX", UserSteps.product(server, users, 8, MerchantChartActivity.class)
                .getIntent().getStringExtra("cateFlag"));
        assertEquals("YLYSF", UserSteps.product(server, users, 16, SmallMarketMerchantChartActivity.class)
                .getIntent().getStringExtra("cateFlag"));

        // A category the screen has no chart for (扫码支付) opens nothing.
        WorkModeHost.row(grid, 10).findViewById(R.id.image_policy).performClick();
        assertNull(shadowOf(users).getNextStartedActivity());
    }
}
