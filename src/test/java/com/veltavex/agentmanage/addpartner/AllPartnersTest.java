/*
 * Tests the all-partners screen reached from the Team tab. open logs in, taps the tab and the
 * all-partners entry, and builds the screen from the intent it started. list measures and lays out
 * one pager page's RecyclerView so its rows exist as children for getChildAt. filter taps a search
 * control, fills PartnerFiltrateActivity and hands its result back to the host through
 * receiveResult, then waits for the reload. open and filter are static so other tests can reuse
 * them.
 */
package com.veltavex.agentmanage.addpartner;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.mposarea.lightningtreasure.PartnerFiltrateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** All partners from the Team tab: certified and uncertified counts and lists, and the filter. */
@RunWith(RobolectricTestRunner.class)
public class AllPartnersTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in, taps 全部合作人 on the Team tab and opens the screen it starts. */
    static AllPartnersActivity open(ServerRule server, String user) throws Exception {
        MainActivity main = HomePageTest.logIn(server, user);
        // Opens the Team tab, which holds the all-partners entry tapped next.
        main.findViewById(R.id.btn_layout3).performClick();
        server.awaitRequests();
        main.findViewById(R.id.ll_allpartner).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AllPartnersActivity.class.getName(), next.getComponent().getClassName());
        AllPartnersActivity partners = Robolectric.buildActivity(AllPartnersActivity.class, next).setup().get();
        server.awaitRequests();
        // Clears the starts made during setup, so filter and the tests read only later intents.
        shadowOf(partners).clearNextStartedActivities();
        return partners;
    }

    /** The page's list, its rows laid out. */
    static RecyclerView list(Activity activity, int page) {
        ViewPager pager = activity.findViewById(R.id.layout);
        RecyclerView list = pager.getChildAt(page).findViewById(R.id.recyclerView);
        // Exactly 720 by 20000 pixels lets the rows of these short lists be bound as children;
        // rows past that height would not be.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list;
    }

    /** Taps 搜索, fills the filter screen and hands its result back as the app does. */
    public static void filter(ServerRule server, Activity host, int searchId, String name, String mobile, String agentId)
            throws Exception {
        host.findViewById(searchId).performClick();
        // The search tap must start an activity for result; if it starts nothing, search is null
        // and the next line fails.
        ShadowActivity.IntentForResult search = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(PartnerFiltrateActivity.class.getName(), search.intent.getComponent().getClassName());
        PartnerFiltrateActivity filtrate = Robolectric.buildActivity(PartnerFiltrateActivity.class, search.intent)
                .setup().get();
        ((EditText) filtrate.findViewById(R.id.edit_MerchantName)).setText(name);
        ((EditText) filtrate.findViewById(R.id.edit_mobile)).setText(mobile);
        ((EditText) filtrate.findViewById(R.id.edit_agentid)).setText(agentId);
        filtrate.findViewById(R.id.text_confirm).performClick();
        // Confirming finishes the filter screen, whose result code and intent are then passed to
        // the host.
        assertEquals(true, filtrate.isFinishing());
        shadowOf(host).receiveResult(search.intent, shadowOf(filtrate).getResultCode(),
                shadowOf(filtrate).getResultIntent());
        server.awaitRequests();
    }

    @Test
    public void allPartnersShowsCountsListsAndFiltersCertifiedOnes() throws Exception {
        AllPartnersActivity partners = open(server, "13800000001");

        // Both counts are read from the header above the two pages.
        assertEquals("8", text(partners.getWindow().getDecorView(), R.id.tv_attestation_num));
        assertEquals("4", text(partners.getWindow().getDecorView(), R.id.tv_unverified_num));
        RecyclerView certified = list(partners, 0);
        assertEquals(8, certified.getAdapter().getItemCount());
        // getChildAt(7) is the eighth and last certified row.
        assertEquals("杭州百川网络有限公司", text(certified.getChildAt(7), R.id.tv_name));
        assertEquals("10107", text(certified.getChildAt(7), R.id.tv_agentid));
        assertEquals("销售模式: 合作伙伴", text(certified.getChildAt(7), R.id.tv_legal_person));
        // The phone number shows its middle four digits as stars.
        assertEquals("139****0107", text(certified.getChildAt(7), R.id.tv_phone_number));
        RecyclerView uncertified = list(partners, 1);
        assertEquals(4, uncertified.getAdapter().getItemCount());
        assertEquals("手机号码: 139****0110", text(uncertified.getChildAt(3), R.id.tv_mobile));
        assertEquals("注册时间：2025-02-11", text(uncertified.getChildAt(3), R.id.tv_datetime));

        // The filter screen's name narrows the certified list to the matching partners.
        filter(server, partners, R.id.liear_search, "公司", "", "");
        certified = list(partners, 0);
        assertEquals(3, certified.getAdapter().getItemCount());
        assertEquals("深圳市华联商贸有限公司", text(certified.getChildAt(0), R.id.tv_name));
    }

    @Test
    public void aFilterWithoutMatchesShowsTheEmptyViewAndOnlyTheCertifiedTabFilters() throws Exception {
        AllPartnersActivity partners = open(server, "13800000001");

        // Matching both a mobile and an agent id finds no partner.
        filter(server, partners, R.id.liear_search, "", "13900000104", "10105");
        assertEquals(0, list(partners, 0).getAdapter().getItemCount());
        View page = ((ViewPager) partners.findViewById(R.id.layout)).getChildAt(0);
        // With no rows, the empty view replaces the refresh layout and the end-of-list toast
        // appears.
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());

        // On the uncertified page the same search tap starts nothing.
        partners.findViewById(R.id.btn_Personalagent).performClick();
        server.awaitRequests();
        partners.findViewById(R.id.liear_search).performClick();
        server.awaitRequests();
        assertEquals(null, shadowOf(partners).getNextStartedActivityForResult());
    }
}
