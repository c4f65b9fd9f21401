/*
 * Robolectric tests for Fragment3, hosted in the logged-in main screen. One test checks the rows
 * of the business list, the web page each row opens, and the switch to the second set of entries.
 * The other restarts the server after login, so the session no longer holds, and checks that
 * showing the fragment sends the user to the login screen.
 */
package com.veltavex.agentmanage.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The business list of the product lines (Fragment3). */
@RunWith(RobolectricTestRunner.class)
public class BusinessListTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theBusinessListShowsEachLineAndOpensItsPage() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        View root = WorkModeHost.show(main, server, new Fragment3()).getView();
        RecyclerView list = root.findViewById(R.id.recyclerView);

        // Agent 10001 sees three business lines in the first set.
        assertEquals(3, list.getAdapter().getItemCount());
        // 闪电宝 is shown only to agents with the huifu products, as 10001 is.
        assertEquals(View.VISIBLE, WorkModeHost.row(list, 1).findViewById(R.id.image_icon).getVisibility());
        // A row opens WebViewActivity with its title and a url that carries the agent id.
        WorkModeHost.row(list, 0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("考拉畅付", page.getStringExtra("title"));
        assertEquals("http://static.agent.example/app/business/kaola.html?agentid=10001", page.getStringExtra("url"));

        // After the small market button and its request, the list holds a single entry.
        WorkModeHost.tap(root.findViewById(R.id.btn_smallMarket));
        server.awaitRequests();
        assertEquals(1, list.getAdapter().getItemCount());
        WorkModeHost.row(list, 0).performClick();
        assertEquals("申卡超市", shadowOf(main).getNextStartedActivity().getStringExtra("title"));
    }

    @Test
    public void anEndedSessionOnTheBusinessListLeadsToLoginAgain() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // Restarting the server ends the session that logIn made.
        server.restart();
        // Starts made during login are cleared, so the next started activity can only come from
        // showing the fragment.
        shadowOf(main).clearNextStartedActivities();

        WorkModeHost.show(main, server, new Fragment3());

        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
