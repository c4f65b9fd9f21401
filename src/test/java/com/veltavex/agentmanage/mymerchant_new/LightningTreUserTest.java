/*
 * Drives the LightningTreUserActivity screen end to end under Robolectric. It logs in as agent
 * 13800000001, opens the my-users grid, taps the product in row 6 to reach its
 * MerchantChartActivity, then taps the chart's total to reach the two-page user list. Each
 * UserSteps call waits until the stub server has answered and the main looper is idle before the
 * asserts read the views. The filter step builds the search screen from the intent the list
 * started and hands its result back by hand with receiveResult.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;


import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.mymerchant_new.lightningtreasure.LightningTreUserActivity;
import com.veltavex.agentmanage.mymerchant_new.lightningtreasure.LightningTreUserSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Huifu Lightning Treasure users, direct and indirect, from its chart's total, and their filter. */
@RunWith(RobolectricTestRunner.class)
public class LightningTreUserTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own stub server
     * and its records.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Page 0 holds direct users and page 1 indirect ones. getChildAt indexes the pager's attached
     * child views, so this relies on both pages being laid out and kept in page order.
     */
    private static RecyclerView list(Activity screen, int page) {
        return ((ViewPager) screen.findViewById(R.id.layout)).getChildAt(page).findViewById(R.id.rv_recyclerview_data);
    }

    @Test
    public void theLightningTreasureChartOpensDirectAndIndirectUsersWhichFilter() throws Exception {
        // The LT line shows for an agent with the Huifu MAX right ("Y", kept from its customer info), as 10001 is.
        MyMerchantNewActivity users = UserSteps.myUsers(server, "13800000001");
        // Row 5 is the title row of the product line, and the tappable product sits in the next
        // row, 6.
        assertEquals("汇付闪电宝", text(WorkModeHost.row(users.findViewById(R.id.rw_Product), 5), R.id.text_groupName));
        MerchantChartActivity chart = UserSteps.product(server, users, 6, MerchantChartActivity.class);
        assertEquals("汇付闪电宝商户", text(chart.getWindow().getDecorView(), R.id.text_title_center));
        // The trend group is hidden for this product, so only the total is checked here and no
        // chart labels are read.
        assertEquals(View.GONE, chart.findViewById(R.id.group_trend).getVisibility());
        // 4 is the sum of the users listed below: 3 direct plus 1 indirect.
        assertEquals("4", text(chart.getWindow().getDecorView(), R.id.text_merTotalCount));

        UserSteps.tap(server, chart.findViewById(R.id.linear_totalMerchant));
        // next asserts that the started intent names LightningTreUserActivity before building it,
        // so a wrong target fails here and not later on a missing view.
        LightningTreUserActivity lt = UserSteps.next(server, chart, LightningTreUserActivity.class);
        assertEquals("汇付闪电宝", text(lt.getWindow().getDecorView(), R.id.text_title_center));
        RecyclerView direct = list(lt, 0);
        assertEquals(3, UserSteps.count(direct));
        View first = WorkModeHost.row(direct, 0);
        assertEquals("孙七餐馆", text(first, R.id.text_UserName));
        assertEquals("所属账号：张三", text(first, R.id.text_zhanYeName));
        assertEquals("商户号：HF0000503", text(first, R.id.merchant_code));
        // The row's detail part stays collapsed until linear_imageDown is clicked, so the terminal
        // serial is read after the click.
        first.findViewById(R.id.linear_imageDown).performClick();
        assertEquals("终端序列号：SN2024090303", text(first, R.id.text_machineNum));
        assertEquals(View.VISIBLE, first.findViewById(R.id.linear_down).getVisibility());

        // The tab switch goes through tap, so the indirect page's request is answered before its
        // count is read.
        UserSteps.tap(server, lt.findViewById(R.id.btn_IndirectUser));
        RecyclerView indirect = list(lt, 1);
        assertEquals(1, UserSteps.count(indirect));
        assertEquals("所属账号：李四", text(WorkModeHost.row(indirect, 0), R.id.text_zhanYeName));

        // The filter of the direct tab: a merchant name.
        UserSteps.tap(server, lt.findViewById(R.id.btn_directUser));
        // The title's right text starts the search screen for a result. The test takes that intent
        // from the shadow and builds the search screen itself.
        UserSteps.tap(server, lt.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult opened = shadowOf(lt).getNextStartedActivityForResult();
        LightningTreUserSearchActivity search = Robolectric.buildActivity(LightningTreUserSearchActivity.class, opened.intent)
                .setup().get();
        ((EditText) search.findViewById(R.id.edit_merchantName)).setText("超市");
        UserSteps.tap(server, search.findViewById(R.id.text_confirm));
        // receiveResult feeds the search screen's result code and data back into lt. awaitRequests
        // then lets the filtered reload reach the stub server.
        shadowOf(lt).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // Only the direct page is filtered: 1 of its 3 users matches 超市, while the indirect page
        // keeps its 1 row.
        assertEquals(1, UserSteps.count(list(lt, 0)));
        assertEquals("赵六超市", text(WorkModeHost.row(list(lt, 0), 0), R.id.text_UserName));
        assertEquals(1, UserSteps.count(list(lt, 1)));
    }
}
