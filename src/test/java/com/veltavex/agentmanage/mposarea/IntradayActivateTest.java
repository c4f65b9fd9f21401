/*
 * Checks the one-day valid-activation screen under Robolectric against the stub server. Each test
 * logs in, then starts the activity with the date and count extras a member row would pass. It
 * waits for the server's replies before reading the title, the header count and the list rows. The
 * first test taps the order switch and waits again, so the order it checks is the reloaded one.
 * The second uses an account with no members that day and expects an empty list, the empty view
 * and the end-of-list toast.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.MONTH;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.count;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.row;
import static org.junit.Assert.assertEquals;

/** One day's valid activations of members, most first, the order switchable. */
@RunWith(RobolectricTestRunner.class)
public class IntradayActivateTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own ServerRule
     * instance; logIn, awaitRequests and the screen's requests all go through it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The screen as a member row (MemberAdapter) opens it: the day and its count. */
    private IntradayActivateActivity open(String user, String date, int activeCount) throws Exception {
        // Logging in first gives the screen's requests a session; without it the screen would not
        // get this account's members.
        LoginTest.logIn(server, user, "abc123");
        Intent intent = new Intent().putExtra("date", date).putExtra("activeCount", activeCount);
        IntradayActivateActivity day = Robolectric.buildActivity(IntradayActivateActivity.class, intent).setup().get();
        // Setup only starts the screen's requests, so this wait lets the assertions see the loaded
        // rows rather than the state before the replies.
        server.awaitRequests();
        return day;
    }

    @Test
    public void aDaysMembersShowWithTheirValidActivations() throws Exception {
        IntradayActivateActivity day = open("13800000001", MONTH + "-02", 6);
        assertEquals("当日有效激活", text(day.getWindow().getDecorView(), R.id.text_title_center));
        // The header shows the activeCount extra passed to open, here 6; it is not summed from the
        // rows by this test.
        assertEquals("6", text(day.getWindow().getDecorView(), R.id.tv_jh_num));
        assertEquals(3, count(day, R.id.recyclerView));
        assertEquals("孙七", text(row(day, R.id.recyclerView, 0), R.id.tv_agentName));
        assertEquals("当日有效激活：3", text(row(day, R.id.recyclerView, 0), R.id.tv_valid_num));
        assertEquals("深圳市华联商贸有限公司", text(row(day, R.id.recyclerView, 2), R.id.tv_agentName));

        // The ll_1 switch reverses the order and reloads: the row that was third now comes first
        // with 1 activation, so the first load was most first.
        click(day.findViewById(R.id.ll_1));
        // Without this wait the rows read below would still be in the old order.
        server.awaitRequests();
        assertEquals("深圳市华联商贸有限公司", text(row(day, R.id.recyclerView, 0), R.id.tv_agentName));
        assertEquals("当日有效激活：1", text(row(day, R.id.recyclerView, 0), R.id.tv_valid_num));
    }

    @Test
    public void aDayWithoutMembersShowsTheEmptyView() throws Exception {
        // The activeCount of 0 matches a day where this account has no members.
        IntradayActivateActivity day = open("13800000002", MONTH + "-02", 0);
        assertEquals(0, count(day, R.id.recyclerView));
        assertEquals(View.VISIBLE, day.findViewById(R.id.linear_empty).getVisibility());
        // The toast is read from Robolectric's shadow, as the latest shown.
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
    }
}
