/*
 * Checks MerchantChartActivity for two products: the totals, the day and month x labels of its
 * line chart, and the hand-off from the total to UsersListActivity. The list's direct count must
 * equal the chart's direct figure. A second test starts the chart for an agent and flag that have
 * no merchant data, and expects the server's toast and an empty total. Each test logs in through
 * UserSteps against its own stub server, so the record edited in the first test changes nothing
 * elsewhere.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.mposarea.UsersListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;

/** A product's merchant totals and its day and month trend. */
@RunWith(RobolectricTestRunner.class)
public class MerchantChartTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The x label the chart draws at a point. */
    static String label(View screen, int x) {
        // The label is read through the axis's own value formatter, so the test gets the text the
        // chart would draw without rendering the chart.
        XAxis axis = ((LineChart) screen.findViewById(R.id.lineChart1)).getXAxis();
        return axis.getValueFormatter().getFormattedValue(x, axis);
    }

    @Test
    public void theChartShowsTheTotalsAndTrendsAndOpensTheMerchantList() throws Exception {
        MyMerchantNewActivity users = UserSteps.myUsers(server, "13800000001");
        // one of my direct 收款宝 merchants opened today
        server.records("merchants").stream().filter(m -> m.get("agentId").getAsInt() == 10001 && m.has("openDate")
                && "8".equals(m.get("macType").getAsString()) && "ZJ".equals(m.get("merchantType").getAsString())).findFirst().get()
                .addProperty("openDate", new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
        // The record is changed before the chart is started, because the chart's requests are
        // answered while UserSteps.product starts it.
        MerchantChartActivity chart = UserSteps.product(server, users, 12, MerchantChartActivity.class);
        View screen = chart.getWindow().getDecorView();

        // Exactly one record was given today's date above, so this count reads 1 whatever the
        // current date is.
        assertEquals("今日展业商户：1个", text(screen, R.id.text_todayNewMer));
        // 5 is 4 direct plus 1 indirect.
        assertEquals("5", text(screen, R.id.text_merTotalCount));
        assertEquals("4", text(screen, R.id.text_merZJCount));
        assertEquals("1", text(screen, R.id.text_merJJCount));
        // The day labels run from 03-01 to 03-07 at x 0 to 6. They are fixed by the stub data, not
        // by today's date.
        assertEquals("03-01", label(screen, 0));
        assertEquals("03-07", label(screen, 6));

        // The month trend switches the axis to year-month labels: six of them, starting at
        // 2024-10.
        UserSteps.tap(server, chart.findViewById(R.id.button_monthTrend));
        assertEquals("2024-10", label(screen, 0));
        assertEquals(6, ((LineChart) chart.findViewById(R.id.lineChart1)).getXAxis().getLabelCount());
        // Going back to the day trend must bring back the day labels, checked again at x 6.
        UserSteps.tap(server, chart.findViewById(R.id.button_dayTrend));
        assertEquals("03-07", label(screen, 6));

        UserSteps.tap(server, chart.findViewById(R.id.linear_totalMerchant));
        UsersListActivity merchants = UserSteps.next(server, chart, UsersListActivity.class);
        // The list receives the chart's product flag, which is 8 for grid row 12, as
        // MyMerchantNewTest also checks.
        assertEquals("8", merchants.getIntent().getStringExtra("cateFlag"));
        // the direct figure is the direct merchants listed
        assertEquals(text(screen, R.id.text_merZJCount), String.valueOf(UserSteps.count(UsersListTest.list(merchants, 0))));

        // the e-sign POS chart, as its product page's 我的商户 opens it, counts its two listed merchants too
        android.content.Intent esign = new android.content.Intent(chart, MerchantChartActivity.class).putExtra("cateFlag", "16");
        // This chart is started directly with flag 16, not through the my-users grid.
        MerchantChartActivity dq = UserSteps.start(server, MerchantChartActivity.class, esign);
        View dqScreen = dq.getWindow().getDecorView();
        assertEquals("2", text(dqScreen, R.id.text_merTotalCount));
        assertEquals("03-01", label(dqScreen, 0));
        UserSteps.tap(server, dq.findViewById(R.id.linear_totalMerchant));
        UsersListActivity dqMerchants = UserSteps.next(server, dq, UsersListActivity.class);
        // The same equality holds for this product: the chart's direct figure against its listed
        // direct merchants.
        assertEquals(text(dqScreen, R.id.text_merZJCount), String.valueOf(UserSteps.count(UsersListTest.list(dqMerchants, 0))));
    }

    @Test
    public void aProductWithoutMerchantDataShowsTheServersMessage() throws Exception {
        // For agent 13800000003 the chart of grid row 1 has a total of 1.
        MyMerchantNewActivity users = UserSteps.myUsers(server, "13800000003");
        MerchantChartActivity chart = UserSteps.product(server, users, 1, MerchantChartActivity.class);
        assertEquals("1", text(chart.getWindow().getDecorView(), R.id.text_merTotalCount));

        android.content.Intent other = new android.content.Intent(chart, MerchantChartActivity.class).putExtra("cateFlag", "8");
        // Flag 8 has no data for this agent. The server's message shows as a toast and the total
        // text stays empty rather than reading 0.
        MerchantChartActivity none = UserSteps.start(server, MerchantChartActivity.class, other);
        assertEquals("暂无该产品的商户数据", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(none.getWindow().getDecorView(), R.id.text_merTotalCount));
    }
}
