/*
 * Opens the D0 request list after login and checks its two rows. It then taps each row and follows
 * to the result activity, checking the fee and time on the successful result and the remark on the
 * failed one.
 */
package com.veltavex.agentmanage.opend0;

import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.quotachange.ChangeSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.follow;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.open;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.row;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.tapRow;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;

/** List D0 opening requests and results, and open them. */
@RunWith(RobolectricTestRunner.class)
public class OpenD0Test {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void myRequestsListNewestFirstAndOpenTheirResultWithTheFee() throws Exception {
        ChangeSteps.logIn(server, "13800000001");
        OpenD0Activity screen = open(server, OpenD0Activity.class, null).get();
        ListView list = screen.findViewById(R.id.listview_merchant);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("张三茶饮店", text(row(list, 0), R.id.text_MerchantName));
        assertEquals("变更失败", text(row(list, 0), R.id.text_state));
        assertEquals("张三五金店", text(row(list, 1), R.id.text_MerchantName));

        // Row 1 is opened first. follow builds each result screen from the intent the tap started,
        // so the list screen stays in place for the second tap.
        tapRow(server, list, 1);
        View result = follow(server, screen, OpenD0ResActivity.class).get().getWindow().getDecorView();
        assertEquals("变更成功", text(result, R.id.text_message));
        assertEquals("3", text(result, R.id.text_D0Fee));
        assertEquals("2025-01-10 09:45:00", text(result, R.id.text_time));

        // The failed request's result screen carries the reason in its remarks text.
        tapRow(server, list, 0);
        result = follow(server, screen, OpenD0ResActivity.class).get().getWindow().getDecorView();
        assertEquals("变更失败", text(result, R.id.text_message));
        assertEquals("信用卡截图与商户不符", text(result, R.id.text_remarks));
    }
}
