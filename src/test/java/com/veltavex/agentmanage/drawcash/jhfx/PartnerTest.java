/*
 * Tests the partner screen, reached from the Mine tab, and its 筛选 filter, including after the
 * activity is recreated. The screen has two list pages, certified and uncertified. row and count
 * reach each page's ListView through the pager's child at the page index and read it through the
 * adapter, so rows need not be on screen. Filtering goes through AllPartnersTest.filter with a
 * mobile number.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.addpartner.AllPartnersTest;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Certified and uncertified partners from 我的合作伙伴 on the Mine tab, with the filter. */
@RunWith(RobolectricTestRunner.class)
public class PartnerTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** A row of a page's list, made by the page's own adapter. */
    private static View row(PartnerActivity partners, int page, int position) {
        // The page index is used as the pager's child index, so both pages must be attached as
        // children in page order.
        View root = ((ViewPager) partners.findViewById(R.id.viewpager)).getChildAt(page);
        ListView list = root.findViewById(R.id.listview_myagent);
        // A null convertView inflates a fresh row on every call.
        return list.getAdapter().getView(position, null, list);
    }

    private static int count(PartnerActivity partners, int page) {
        View root = ((ViewPager) partners.findViewById(R.id.viewpager)).getChildAt(page);
        return ((ListView) root.findViewById(R.id.listview_myagent)).getAdapter().getCount();
    }

    @Test
    public void myPartnersListsCertifiedAndUncertifiedAndFiltersTheCertified() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // The fourth bottom button opens the Mine tab; its requests are awaited before 我的合作伙伴 is
        // tapped.
        main.findViewById(R.id.btn_layout4).performClick();
        server.awaitRequests();
        main.findViewById(R.id.linear_myAgent).performClick();
        server.awaitRequests();
        // The tap only records the intent; the partner screen is built from it so any extras carry
        // over.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(PartnerActivity.class.getName(), next.getComponent().getClassName());
        PartnerActivity partners = Robolectric.buildActivity(PartnerActivity.class, next).setup().get();
        server.awaitRequests();
        // Clears the activities recorded so far, so later checks see only new ones.
        shadowOf(partners).clearNextStartedActivities();

        View root = partners.getWindow().getDecorView();
        assertEquals("8", text(root, R.id.authenticated_number));
        assertEquals("4", text(root, R.id.unverified_number));
        // The list sizes match the header counts, 8 certified and 4 uncertified.
        assertEquals(8, count(partners, 0));
        // Row 7 shows 法人代表 while row 6 shows 结算姓名, so the label differs from row to row.
        View company = row(partners, 0, 7);
        assertEquals("杭州百川网络有限公司", text(company, R.id.text_MerName));
        assertEquals("法人代表: 许*", text(company, R.id.text_legalName));
        assertEquals("代理商编号: 10107", text(company, R.id.tv_agentid));
        assertEquals("结算姓名: 郑*", text(row(partners, 0, 6), R.id.text_legalName));
        assertEquals(4, count(partners, 1));
        View uncertified = row(partners, 1, 3);
        assertEquals("13900000110", text(uncertified, R.id.text_MerName));
        assertEquals("未认证", text(uncertified, R.id.text_auditStatus));
        // An uncertified row shows the mobile number as its name and hides the agent id.
        assertEquals(View.GONE, uncertified.findViewById(R.id.tv_agentid).getVisibility());

        // 筛选 on the certified tab: a partner found by mobile number.
        AllPartnersTest.filter(server, partners, R.id.text_title_right, "", "13900000104", "");
        assertEquals(1, count(partners, 0));
        assertEquals("广州宏达科技有限公司", text(row(partners, 0, 0), R.id.text_MerName));
        // The certified count follows the filtered list, from 8 down to 1.
        assertEquals("1", text(root, R.id.authenticated_number));

        // Swiping to the second tab hides 筛选.
        ((ViewPager) partners.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        // setCurrentItem without smooth scroll still moves the selected tab.
        assertEquals(1, ((TabLayout) partners.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertEquals(View.GONE, partners.findViewById(R.id.text_title_right).getVisibility());
    }

    @Test
    public void theFilterStillWorksOnTheRecreatedScreen() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        ActivityController<PartnerActivity> controller = Robolectric.buildActivity(PartnerActivity.class).setup();
        server.awaitRequests();
        // recreate destroys and rebuilds the activity; controller.get() then returns the new
        // instance, which the filter runs on.
        controller.recreate();
        server.awaitRequests();
        PartnerActivity partners = controller.get();

        AllPartnersTest.filter(server, partners, R.id.text_title_right, "", "13900000104", "");
        assertEquals(1, count(partners, 0));
        assertEquals("广州宏达科技有限公司", text(row(partners, 0, 0), R.id.text_MerName));
    }
}
