/*
 * Shows the tool-grid home page inside the main screen, checks that its fourth tool is 畅付邀新 and
 * taps it. The screen that tap started is then built, and the test checks its total and its list
 * of gained merchants, whose row count matches the total.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.Fragment2;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;

/** The merchants gained by the invite-new activity, from the tool-grid home page's 畅付邀新. */
@RunWith(RobolectricTestRunner.class)
public class InviteNewActivitiesTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theInviteNewToolListsTheMerchantsTheActivityGained() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // WorkModeHost places a fresh Fragment2 into the main screen, and the tool grid is read
        // from that fragment's view.
        RecyclerView tools = WorkModeHost.show(main, server, new Fragment2()).getView().findViewById(R.id.recyclerView);
        // Index 3, the fourth tool, is the one the tap below uses.
        assertEquals("畅付邀新", text(WorkModeHost.row(tools, 3), R.id.tvCity));
        WorkModeHost.row(tools, 3).performClick();
        // UserSteps.next takes the screen that the tap started, typed as the invite-new activity.
        InviteNewActivitiesActivity invited = UserSteps.next(server, main, InviteNewActivitiesActivity.class);

        assertEquals("通过活动获得的新商户总数：3", text(invited.getWindow().getDecorView(), R.id.tv_amount));
        RecyclerView list = invited.findViewById(R.id.recyclerView);
        // The three rows match the total of 3 shown in the label.
        assertEquals(3, UserSteps.count(list));
        View first = WorkModeHost.row(list, 0);
        assertEquals("文二路牛肉面", text(first, R.id.tv_merchantName));
        assertEquals("K00020001", text(first, R.id.tv_merno));
        assertEquals("K00020000", text(first, R.id.tv_promoter));
        assertEquals("CBC3A3B00001", text(first, R.id.tv_machine_no));
        assertEquals("万塘路烧烤", text(WorkModeHost.row(list, 1), R.id.tv_merchantName));
    }
}
