/*
 * Tests of Fragment1, the work-mode home, hosted in MainActivity through WorkModeHost.show. The
 * first test uses HomePageTest.start for an ActivityController, so it can pause and resume the
 * activity before reading the figures ViewPager, the rankings, the notices and the shortcuts grid.
 * Clicking a bulletin sends a request; the test then checks the server's stored message record
 * through message(). The other tests log in with HomePageTest.logIn and cover the uncertified
 * agent and the ended session.
 */
package com.veltavex.agentmanage.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.message.MessageDetailActivity;
import com.veltavex.agentmanage.mposarea.MachineActivationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The work-mode home page (Fragment1): figures, rankings, notices and shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class WorkModeHomeTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void workModeHomeShowsFiguresRankingsNoticesAndShortcuts() throws Exception {
        // A controller rather than an activity, so the lifecycle can be driven below.
        ActivityController<MainActivity> main = HomePageTest.start(server, "13800000001");
        View root = WorkModeHost.show(main.get(), server, new Fragment1()).getView();
        // The figures wait for the agent's real-name state, which the agent info brings along with
        // them: whichever answer comes first, they show once the page resumes.
        main.pause().resume();
        // Settled after the resume, so the answers to the requests sent on resume are in before
        // the pager is read.
        HomePageTest.settle(server);

        ViewPager figures = root.findViewById(R.id.myviewpage);
        // Five pages of figures: page 0 holds income and balance, and page 1 holds the deal
        // amount.
        assertEquals(5, figures.getAdapter().getCount());
        assertEquals("2860.40", text(figures.getChildAt(0), R.id.tv_income));
        assertEquals("15230.00", text(figures.getChildAt(0), R.id.tv_balance));
        assertEquals("65210.50", text(figures.getChildAt(1), R.id.tv_deal));

        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_ranking_list).getVisibility());
        View rewards = ((ViewPager) root.findViewById(R.id.billboard_viewpager)).getChildAt(0);
        assertEquals("1200.00", text(rewards, R.id.tv_rewardsAmt_one));
        // The third ranking place has no entry and shows the placeholder 虚位以待.
        assertEquals("虚位以待", text(rewards, R.id.tv_rewardsAmt_three));
        assertEquals("首页通知：分润结算", text(((ViewGroup) root.findViewById(R.id.upview)).getChildAt(0), R.id.tv_title));

        // A bulletin is marked read and opens; a shortcut of the menu in assets opens its screen.
        ((ViewGroup) root.findViewById(R.id.gg_recycle)).getChildAt(0).performClick();
        // Waiting for the read-mark request lets the server update its message record before
        // readFlag is checked.
        server.awaitRequests();
        assertEquals(MessageDetailActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
        // The stored message with seqId 1 now has readFlag 1.
        assertEquals(1, message("1").get("readFlag").getAsInt());

        GridView shortcuts = root.findViewById(R.id.gv_lanuch_start);
        // Six shortcuts; index 5, the last, is 机具激活.
        assertEquals(6, shortcuts.getCount());
        assertEquals("机具激活", text(shortcuts.getChildAt(5), R.id.name_tv));
        // performItemClick calls the grid's item listener directly with view, position 5 and id 5,
        // so no touch or layout is needed.
        shortcuts.performItemClick(shortcuts.getChildAt(5), 5, 5);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MachineActivationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUncertifiedAgentIsSentToTheAgreementByAShortcut() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000002");
        View root = WorkModeHost.show(main, server, new Fragment1()).getView();

        GridView shortcuts = root.findViewById(R.id.gv_lanuch_start);
        // The same shortcut for the uncertified agent 13800000002 leads to AgreementActivity
        // instead of MachineActivationActivity.
        shortcuts.performItemClick(shortcuts.getChildAt(5), 5, 5);
        assertEquals(AgreementActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEndedSessionOnTheWorkModeHomeLeadsToLoginAgain() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // The restarted server no longer knows the session, so showing the page is expected to
        // start LoginRegisterActivity.
        server.restart();
        shadowOf(main).clearNextStartedActivities();

        WorkModeHost.show(main, server, new Fragment1());

        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private JsonObject message(String seqId) {
        // Searches the server's stored messages for a string match on seqId. It throws
        // AssertionError when none matches, so a missing record fails the test with the id in the
        // message.
        for (JsonObject m : server.records("messages")) {
            if (seqId.equals(m.get("seqId").getAsString())) {
                return m;
            }
        }
        throw new AssertionError("no message " + seqId);
    }
}
