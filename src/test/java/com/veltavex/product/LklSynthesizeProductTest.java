/*
 * Tests LklSynthesizeProductActivity on success and on failure. The first test opens it from row 0
 * of the Products tab and checks the figures, which sections are shown, and the details and
 * progress entries. The second test builds the activity directly with a mactype extra. An unopened
 * product gives a refusal toast and empty figures, and after the server restarts the page sends
 * the user to LoginRegisterActivity. The third test keeps the server from answering and expects a
 * failure toast and no started activity.
 */
package com.veltavex.product;

import android.content.Intent;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.openmacprogress.OpenMacProgressActivity;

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
import static org.robolectric.Shadows.shadowOf;

/** A Lakala product page with today's figures. */
@RunWith(RobolectricTestRunner.class)
public class LklSynthesizeProductTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theProductTabOpensTheLakalaPageWithTheAgentsFigures() throws Exception {
        LklSynthesizeProductActivity page = ProductPages.open(server, "13800000001", 0, LklSynthesizeProductActivity.class);
        View root = page.getWindow().getDecorView();

        assertEquals("拉卡拉收款宝", text(root, R.id.text_title_center));
        assertEquals("3", text(root, R.id.tv_merchantTodayAll));
        assertEquals("2", text(root, R.id.tv_merchantTodaySuccess));
        assertEquals("¥36.50", text(root, R.id.tv_shareProfitAmtDay));
        assertEquals("¥12800.00", text(root, R.id.tv_transctionAmtDay));
        assertEquals("61%", text(root, R.id.tv_averageActiveRate));
        assertEquals("40", text(root, R.id.tv_inventoryAll));
        assertEquals("0.60%", text(root, R.id.tv_DJKcreditRate));
        // the receipt treasure shows its stock and transfer entries, not the onboarding task
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_kucun).getVisibility());
        // Which sections show depends on the product; here the stock entry is visible and the
        // onboarding entry ll_shrw is gone.
        assertEquals(View.GONE, root.findViewById(R.id.ll_shrw).getVisibility());

        Intent details = ProductPages.tap(page, R.id.text_title_right);
        assertEquals(WebViewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("http://static.agent.example/app/product/skb_details.html", details.getStringExtra("url"));
        Intent opened = ProductPages.tap(page, R.id.ll_jr_shrw);
        assertEquals(OpenMacProgressActivity.class.getName(), opened.getComponent().getClassName());
        // The progress screen receives the mactype as a String, "8" for this page.
        assertEquals("8", opened.getStringExtra("mactype"));
    }

    @Test
    public void aProductTheAgentLacksIsRefusedAndAnEndedSessionLeadsToLogin() throws Exception {
        // The page is built directly rather than through ProductPages, so the test must log in
        // itself.
        LoginTest.logIn(server, "13800000001", "abc123");
        LklSynthesizeProductActivity page = Robolectric.buildActivity(LklSynthesizeProductActivity.class,
                new Intent().putExtra("mactype", "9")).setup().get();
        // Checks follow server.awaitRequests, as in ProductPages.open, so they see what the page
        // did with the server's answer.
        server.awaitRequests();
        assertEquals("您尚未开通该产品", ShadowToast.getTextOfLatestToast());
        // An empty count shows that the refused product's figures were never filled in.
        assertEquals("", text(page.getWindow().getDecorView(), R.id.tv_merchantTodayAll));

        // After the restart the app still holds its earlier login, and the page built next is
        // expected to send it to LoginRegisterActivity.
        server.restart();
        page = Robolectric.buildActivity(LklSynthesizeProductActivity.class, new Intent().putExtra("mactype", "8")).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageThatGetsNoAnswerSaysSoAndOpensNoOnboarding() throws Exception {
        // No login happens in this test, and answering stops before the page is built, so none of
        // the page's requests get an answer.
        server.stopAnswering();
        LklSynthesizeProductActivity page = Robolectric.buildActivity(LklSynthesizeProductActivity.class,
                new Intent().putExtra("mactype", "8")).setup().get();
        server.awaitRequests();
        server.answerAgain();
        assertEquals("数据加载失败", ShadowToast.getTextOfLatestToast());
        // Null means the page started no activity after the failure.
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
