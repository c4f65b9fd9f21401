/*
 * Drives the settlement-way change list through Robolectric against the stub server rule. It logs
 * in, opens the list, and checks the title and the three rows in the order served. It then taps
 * each row. A row still under review only raises a toast and starts no screen. Finished rows open
 * the result screen, which is checked for success with its way and time, or for failure with its
 * remark.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.quotachange.ChangeSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.follow;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.open;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.row;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.tapRow;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** List settlement-way change requests and results, and open a finished one. */
@RunWith(RobolectricTestRunner.class)
public class TransWayChangeTest {

    /**
     * Each test gets a fresh stub server, and the step helpers take it so they can wait on its
     * requests after a screen starts or a row is tapped.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void myRequestsListNewestFirstAndFinishedOnesShowTheWay() throws Exception {
        ChangeSteps.logIn(server, "13800000001");
        TransWayChangeActivity screen = open(server, TransWayChangeActivity.class, null).get();
        assertEquals("到账方式变更", text(screen.getWindow().getDecorView(), R.id.text_title_center));
        ListView list = screen.findViewById(R.id.listview_merchant);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("张三烧烤店", text(row(list, 0), R.id.text_MerchantName));
        assertEquals("审核中", text(row(list, 0), R.id.text_state));
        assertEquals("张三茶饮店", text(row(list, 1), R.id.text_MerchantName));
        assertEquals("张三水果店", text(row(list, 2), R.id.text_MerchantName));

        // Row 0 is the request in state 审核中, so tapping it must only toast; the assertion after
        // the toast confirms that no activity was started.
        tapRow(server, list, 0);
        assertEquals("申请已提交，请耐心等耐审核结果！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Row 2 is a finished success, and follow is expected to hand back the result screen that
        // this tap started.
        tapRow(server, list, 2);
        View result = follow(server, screen, TransWayChangeResActivity.class).get().getWindow().getDecorView();
        assertEquals("变更成功", text(result, R.id.text_message));
        assertEquals("即刷即到", text(result, R.id.text_tranWay));
        assertEquals("2025-01-16 14:00:00", text(result, R.id.text_time));

        // Row 1 failed, so the same result screen shows the failure message and the remark that
        // explains it.
        tapRow(server, list, 1);
        result = follow(server, screen, TransWayChangeResActivity.class).get().getWindow().getDecorView();
        assertEquals("变更失败", text(result, R.id.text_message));
        assertEquals("商户未开通D0，不能即刷即到", text(result, R.id.text_remarks));
    }
}
