/*
 * Tests of ProfessionalWorkFragment hosted in MainActivity through WorkModeHost.show. Every test
 * shows Fragment1 first, because the professional page's icon row lists the shortcuts that page
 * stored. The test then shows the professional fragment and works on its root view. Grid rows are
 * fetched with WorkModeHost.row and clicked directly, while other views go through
 * WorkModeHost.tap. The rows open LTPosTypeChoiceActivity, a WebViewActivity with an
 * agent-specific url, or AgreementActivity for the uncertified agent 13800000002.
 */
package com.veltavex.agentmanage.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.profit.lightningtreasure.LTPosTypeChoiceActivity;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.home.WorkModeHost.row;
import static com.veltavex.agentmanage.home.WorkModeHost.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The professional home page: the shortcut icons the work-mode home stored, the services grid
 * by section (filtered by the agent's type and grade), and the pages they open.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfessionalWorkTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theProfessionalPageListsServicesAndOpensThem() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // Shows the work-mode home first, so the shortcuts it stores are in place before the
        // professional page reads them.
        WorkModeHost.show(main, server, new Fragment1());
        View root = WorkModeHost.show(main, server, new ProfessionalWorkFragment()).getView();
        shadowOf(main).clearNextStartedActivities();

        // The icon row shows the six shortcuts stored by Fragment1.
        assertEquals(6, ((RecyclerView) root.findViewById(R.id.ico_recycle)).getAdapter().getItemCount());
        RecyclerView grid = root.findViewById(R.id.recyclerView);
        // 4 section titles, 6 common, 7 channel (分配政策 for a QD agent), 7 merchant (grade 1), 3 more.
        assertEquals(27, grid.getAdapter().getItemCount());
        // Layout of the 27 rows: 0 is a title, 1–6 are common, 7 is a title, 8–14 are channel, 15
        // is a title, 16–22 are merchant, 23 is a title, and 24–26 are more. Row 13 is therefore
        // the sixth channel service.
        assertEquals("交易数据", text(row(grid, 13), R.id.tvCity));

        row(grid, 13).performClick();
        // 交易数据 opens LTPosTypeChoiceActivity rather than a web page.
        assertEquals(LTPosTypeChoiceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Row 2, the second common service, opens a WebViewActivity; its url is passed in the
        // "url" extra with this agent's id 10001 appended.
        row(grid, 2).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://h5.example/activatenew/Qreturn/returnIndex.html?agentId=10001", page.getStringExtra("url"));
        tap(root.findViewById(R.id.iv_customer_hotline));
        // The help-center url carries the platform, the source, agentId 10001 and level=1,
        // matching the grade-1 filtering of the grid.
        assertEquals("https://h5.example/helpCenter/index.html?platform=ZYM&fromSource=APP&agentId=10001&level=1",
                shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void anUncertifiedAgentIsSentToTheAgreement() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000002");
        WorkModeHost.show(main, server, new Fragment1());
        View root = WorkModeHost.show(main, server, new ProfessionalWorkFragment()).getView();

        // The uncertified agent 13800000002 taps the recruit-partners entry and is routed to
        // AgreementActivity.
        tap(root.findViewById(R.id.ll_recruit_partners));
        assertEquals(AgreementActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void servicesOpenWhenOnlyTheReplyGivesTheContractStatus() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        WorkModeHost.show(main, server, new Fragment1());
        // The stored contract status is blanked after Fragment1 ran and before the page is shown,
        // so only the server's reply can supply it. Row 13 must still open its screen.
        SharedPrefs.putPref(main, SharedPrefs.contractStatusKey, "");
        View root = WorkModeHost.show(main, server, new ProfessionalWorkFragment()).getView();
        shadowOf(main).clearNextStartedActivities();

        row((RecyclerView) root.findViewById(R.id.recyclerView), 13).performClick();
        assertEquals(LTPosTypeChoiceActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
