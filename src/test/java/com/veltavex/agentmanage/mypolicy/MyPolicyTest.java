/*
 * Drives the policy screens under Robolectric against the stub server held by the ServerRule. open
 * logs in through the Mine tab and follows the intent that tap started to MyPolicyActivity; each
 * test then taps rows, tabs and links and checks the intent each tap starts. click and tapProduct
 * idle the main looper after every action, so posted work and layout are done before the next
 * assertion or tap. When a test needs an agent the seed data lacks, it edits the server's records
 * before opening the screen. A restarted server stands for an ended session.
 */
package com.veltavex.agentmanage.mypolicy;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingTest;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.mypolicy.awardgrant.AwardGrantTotalActivity;
import com.veltavex.agentmanage.mypolicy.myaward.MyAwardListActivity;
import com.veltavex.agentmanage.mypolicy.setingpolicy.AwardPolicyListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Platform and award policies (MyPolicyActivity, from the Mine tab); the LT policy page and its history. */
@RunWith(RobolectricTestRunner.class)
public class MyPolicyTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own ServerRule and can
     * edit its records or restart it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Logs in and opens "my policy" from the Mine tab, which opens it for a partner agent (corpType
     * QD). The award tab and the LT products show for an agent whose huifuMaxType is "Y". The seed
     * agent 13800000001 is both.
     */
    public static MyPolicyActivity open(ServerRule server, String user) throws Exception {
        // mineTab logs in and taps the policy entry on the Mine tab. next is then given the
        // expected class and starts the screen that tap launched, so a user who is not a partner
        // agent fails here rather than returning a screen.
        return SettingTest.next(SettingTest.mineTab(server, user, R.id.mylayout_policy), MyPolicyActivity.class, server);
    }

    /** Taps a view and runs the looper (ButterKnife's debounce is re-enabled by a posted task). */
    public static void click(View view) {
        view.performClick();
        // Idling runs every task the click posted, including the one that re-enables clicks, so a
        // second click straight after this one is not swallowed.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the policy picture of the platform list's row at position. */
    private static Intent tapProduct(MyPolicyActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.rw_Product);
        // A row beyond the visible area has no view holder until it is scrolled in and laid out,
        // so without this scroll and the idle below, findViewHolderForAdapterPosition would give
        // null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        click(list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.image_policy));
        // getNextStartedActivity takes the intent out of the shadow's queue, so each tap's intent
        // is read only once.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void platformPoliciesOpenTheirPagesAndTheAwardTabItsScreens() throws Exception {
        MyPolicyActivity screen = open(server, "13800000001");
        View root = screen.getWindow().getDecorView();
        assertEquals("我的政策", text(root, R.id.text_title_center));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("奖励政策", tabs.getTabAt(1).getText().toString());

        // Platform tab: one title row per product, then its policy categories.
        RecyclerView list = screen.findViewById(R.id.rw_Product);
        // The 17 items count title rows and category rows together, not products.
        assertEquals(17, list.getAdapter().getItemCount());
        assertEquals("传统POS政策", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.text_groupName));
        // Position 1 is the first category row under the first product's title row at position 0;
        // it opens a web page titled after that product.
        Intent page = tapProduct(screen, 1);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("传统POS政策", page.getStringExtra("title"));
        assertEquals("http://policy.agentportal.example/webpage/funcs/poma/profit/urlcollection?agentid=10001&mactype=2",
                page.getStringExtra("url"));
        // A category row further down opens its own page, and the category and product ids travel
        // in the URL's query.
        page = tapProduct(screen, 10);
        assertEquals("扫码支付", page.getStringExtra("title"));
        assertEquals("http://mobile.agentportal.example/webpage/funcs/qrpt/qrprofit/urllistpolicy?agentid=10001&cateid=201&prdtid=20",
                page.getStringExtra("url"));

        // Award tab: my awards, award payout and the explanation page.
        tabs.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        // The award page is the pager's second child only once its tab is selected and the looper
        // has run.
        View award = ((ViewPager) screen.findViewById(R.id.viewpager)).getChildAt(1);
        click(award.findViewById(R.id.image_myAward));
        assertEquals(MyAwardListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(award.findViewById(R.id.image_setAward));
        assertEquals(AwardPolicyListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        click(award.findViewById(R.id.image_awardGrant));
        assertEquals(AwardGrantTotalActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The explanation link opens a web page with a fixed title, not a native screen.
        click(award.findViewById(R.id.text_awardPolicy));
        page = shadowOf(screen).getNextStartedActivity();
        assertEquals("奖励政策说明", page.getStringExtra("title"));
        assertEquals("http://static.agent-portal.example/app/banner_gonggao/2018_jlzc_sm.html", page.getStringExtra("url"));
    }

    @Test
    public void withoutHuifuMaxOnlyPlatformPoliciesShowAndNotTheLtProduct() throws Exception {
        // No seed partner agent is without the right: 10003 is made a partner agent here.
        for (JsonObject agent : server.records("agents")) {
            // Only corpType changes, so this agent becomes a partner agent but still lacks the
            // right that the award tab and the LT product need.
            if (agent.get("agentId").getAsInt() == 10003) {
                agent.addProperty("corpType", "QD");
            }
        }
        MyPolicyActivity screen = open(server, "13800000003");
        // A single tab means the award tab is absent.
        assertEquals(1, ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabCount());
        RecyclerView list = screen.findViewById(R.id.rw_Product);
        // Nine rows here against 17 for the first agent, because products this agent lacks the
        // right for are dropped.
        assertEquals(9, list.getAdapter().getItemCount());
        // the LT product (10) is left out, so the MAX product follows Kaola
        assertEquals("汇付闪电宝MAX政策", text(list.findViewHolderForAdapterPosition(5).itemView, R.id.text_groupName));
    }

    @Test
    public void aDirectAgentHasNoPolicyAndAnEndedSessionLeadsToLogin() throws Exception {
        // Left a direct agent, this user gets a toast from the policy entry and no screen is
        // started.
        MainActivity main = SettingTest.mineTab(server, "13800000003", R.id.mylayout_policy);
        assertEquals("当前无政策", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // After the restart, the screen's first request is answered as an ended session.
        server.restart();
        // The screen is built with no extras; awaitRequests lets its request be answered before
        // the login redirect is checked.
        MyPolicyActivity screen = Robolectric.buildActivity(MyPolicyActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLtPolicyOpensItsPageAndItsHistory() throws Exception {
        MyPolicyActivity screen = open(server, "13800000001");
        // Position 6 is the LT product row, which opens LightningTrePolicyActivity rather than a
        // web page.
        Intent intent = tapProduct(screen, 6);
        assertEquals(LightningTrePolicyActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped intent is started by hand, so the policy page gets the same extras the row
        // sent.
        LightningTrePolicyActivity policy = Robolectric.buildActivity(LightningTrePolicyActivity.class, intent).setup().get();
        View root = policy.getWindow().getDecorView();
        assertEquals("汇付闪电宝政策", text(root, R.id.text_title_center));
        assertEquals("http://mobile.agentportal.example/webpage/funcs/poma/executepolicy/listExecutePolicyPage?agentid=10001&prdtid=10",
                shadowOf((WebView) policy.findViewById(R.id.arpc_webview)).getLastLoadedUrl());
        assertEquals("历史政策", text(root, R.id.text_title_right));
        // The title bar's right text opens the history as a web page with its own title.
        click(policy.findViewById(R.id.text_title_right));
        Intent history = shadowOf(policy).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("历史政策", history.getStringExtra("title"));
        assertEquals("http://wx.agent-portal.example/webpage/funcs/poma/executepolicylogs/historypage?agentid=10001&prdtid=10",
                history.getStringExtra("url"));
        // The back arrow finishes the page.
        click(policy.findViewById(R.id.image_title_back));
        assertTrue(policy.isFinishing());

        // The MAX policy has no history link.
        intent = tapProduct(screen, 8);
        assertEquals("汇付闪电宝MAX政策", intent.getStringExtra("title"));
        policy = Robolectric.buildActivity(LightningTrePolicyActivity.class, intent).setup().get();
        // For MAX the history link is hidden rather than given a URL.
        assertEquals(View.GONE, policy.findViewById(R.id.text_title_right).getVisibility());
    }
}
