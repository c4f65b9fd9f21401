/*
 * Tests of the product lists on the second tab, in both logged-out and logged-in states. The
 * logged-out case builds MainActivity with no login and no tab tap, and waits for its requests.
 * The logged-in cases log agent 13800000001 in and open btn_layout2 through TabSession. Rows are
 * read through the layout manager, which only returns views that have been laid out. The product
 * picture arrives asynchronously, so it is polled for.
 */
package com.veltavex.agentmanage.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The Products tab: the agent's products when logged in, the public list when logged out. */
@RunWith(RobolectricTestRunner.class)
public class ProductTabTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void loggedOutTheProductTabShowsThePublicList() throws Exception {
        // No login: MainActivity is built and set up directly, and awaitRequests lets the public
        // product request answer before the lists are read.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.awaitRequests();

        // the public products (agent 0), no "my products" block
        RecyclerView others = main.findViewById(R.id.recyclerView);
        // The stub server's public list has four entries. Only the "other products" block is
        // shown, and the "my products" block stays gone.
        assertEquals(4, others.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_otherProduct).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.ll_my_product).getVisibility());
    }

    @Test
    public void loggedInTheProductTabListsTheAgentsProducts() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        TabSession.open(main, server, R.id.btn_layout2);

        RecyclerView mine = main.findViewById(R.id.myproduct_recyclerView);
        // The logged-in agent owns two products, and both rows are laid out, so positions 0 and 1
        // are non-null below.
        assertEquals(2, mine.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_my_product).getVisibility());
        View first = mine.getLayoutManager().findViewByPosition(0);
        assertEquals("拉卡拉收款宝", text(first, R.id.tv_title));
        // Income is shown with the ￥ sign and two decimals, for example 980.00.
        assertEquals("￥980.00", text(first, R.id.tv_incomeAmt));
        assertEquals("12", text(first, R.id.tv_activeAllNum));
        assertEquals("拉卡拉电签扫码POS", text(mine.getLayoutManager().findViewByPosition(1), R.id.tv_title));
        // the product's picture comes from the server
        ImageView picture = first.findViewById(R.id.iv_img);
        // The picture is loaded off the main thread. The loop sleeps 100 ms and idles the main
        // looper up to 50 times (about 5 seconds), stopping as soon as a drawable is set;
        // assertNotNull fails if none arrives in that time.
        for (int i = 0; i < 50 && picture.getDrawable() == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(picture.getDrawable());
        // the other products offered to this agent
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void anEndedSessionOnTheProductTabLeadsToLoginAgain() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // A restarted stub server no longer knows the logged-in session, so opening the tab is
        // expected to start LoginRegisterActivity.
        server.restart();
        shadowOf(main).clearNextStartedActivities();

        TabSession.open(main, server, R.id.btn_layout2);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
    }
}
