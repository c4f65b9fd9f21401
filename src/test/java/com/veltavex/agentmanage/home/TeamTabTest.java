/*
 * Tests of the third tab (btn_layout3), opened through TabSession after each login. Agent
 * 13800000001 has a team and a members list. Agent 13800000003 has no members, so the list is
 * empty and the empty hint is shown. A restarted server covers the ended session.
 */
package com.veltavex.agentmanage.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Team tab: team size, partners, referrer and the members list. */
@RunWith(RobolectricTestRunner.class)
public class TeamTabTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theTeamTabShowsTeamSizeAndMembers() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        TabSession.open(main, server, R.id.btn_layout3);

        // Counts are shown with the 人 suffix and the team age with 天, for example "4人", "12人" and
        // "300天".
        assertEquals("4人", text(main.getWindow().getDecorView(), R.id.tv_member));
        assertEquals("12人", text(main.getWindow().getDecorView(), R.id.tv_partner));
        assertEquals("300天", text(main.getWindow().getDecorView(), R.id.tv_founding_time));
        // This agent's referrer is shown as 平台.
        assertEquals("平台", text(main.getWindow().getDecorView(), R.id.tv_referrer2));
        RecyclerView members = main.findViewById(R.id.recyclerView);
        // Ten members are bound. Rows 0 and 1 are read through the layout manager, the first by
        // name and the second by agent id.
        assertEquals(10, members.getAdapter().getItemCount());
        assertEquals("李四", text(members.getLayoutManager().findViewByPosition(0), R.id.tv_name));
        assertEquals("10003", text(members.getLayoutManager().findViewByPosition(1), R.id.tv_agentid));
        // With a non-empty list, the empty hint stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.linear_empty).getVisibility());
    }

    @Test
    public void anAgentWithoutMembersSeesTheEmptyHint() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000003");
        TabSession.open(main, server, R.id.btn_layout3);

        // An empty list shows linear_empty and the "没有更多了！" toast.
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_empty).getVisibility());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEndedSessionOnTheTeamTabLeadsToLoginAgain() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // After the restart the app's session is unknown to the server, so opening the tab is
        // expected to lead to LoginRegisterActivity.
        server.restart();
        shadowOf(main).clearNextStartedActivities();

        TabSession.open(main, server, R.id.btn_layout3);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
    }
}
