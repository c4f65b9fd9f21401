/*
 * Drives the activation day list through the app against the stubbed server. openPartnerDay walks
 * from the Kaola report to a day and then to one partner. The page, row and count helpers read the
 * list's two ViewPager tabs, each a fragment with its own recycler view. The first test checks
 * both tabs' rows and a row's expandable details. The second hands the filter screen's result back
 * by hand and checks the narrowed list and its count line. The third drives the Koala web page's
 * script bridge.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.MONTH;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.openKaola;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.returnResult;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A partner's compliant and non-compliant activations of a day, and their filter. */
@RunWith(RobolectricTestRunner.class)
public class ActivateListTest {

    /**
     * The rule gives each test its own stubbed server, and the step helpers take it so they can
     * wait for its answers.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The Kaola report's first day, then that day's partner at the position, as the day list opens it. */
    private ActivateListActivity openPartnerDay(int partner) throws Exception {
        ActivateKaoLaActivity kaola = openKaola(server, "13800000001");
        ActivationSteps.row(kaola, R.id.recyclerView, 0).performClick();
        ActivateKaoLaTwoActivity day = next(kaola, ActivateKaoLaTwoActivity.class, server);
        // partner is a row index on the day screen, so openPartnerDay(1) opens the second partner
        // listed for the report's first day.
        ActivationSteps.row(day, R.id.recyclerView, partner).performClick();
        return next(day, ActivateListActivity.class, server);
    }

    private static View page(ActivateListActivity list, int index) {
        ViewPager pager = list.findViewById(R.id.layout);
        // The adapter's item is cast to a support Fragment and its view is read, so the tab must
        // already be created; the tests use index 0 for the compliant tab and 1 for the
        // non-compliant one.
        return ((android.support.v4.app.Fragment) ((app.adapter.FragmentListAdapter) pager.getAdapter()).getItem(index)).getView();
    }

    private static View row(View page, int position) {
        // The search starts from the page's view rather than the activity, because both tabs hold
        // a list under the same recyclerView id and an activity-wide lookup would return only the
        // first.
        return com.veltavex.agentmanage.home.WorkModeHost.row((android.support.v7.widget.RecyclerView) page.findViewById(R.id.recyclerView), position);
    }

    private static int count(View page) {
        // This counts the adapter's items rather than laid-out children, so rows that are off
        // screen still count.
        return ((android.support.v7.widget.RecyclerView) page.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void aPartnersDayListsItsCompliantAndNonCompliantActivations() throws Exception {
        ActivateListActivity list = openPartnerDay(1);
        assertEquals("激活列表", text(list.getWindow().getDecorView(), R.id.text_title_center));
        View compliant = page(list, 0);
        assertEquals(2, count(compliant));
        assertEquals("终端号：CBC3A3B00020002", text(row(compliant, 0), R.id.text_merchantName));
        assertEquals("合作伙伴：李四", text(row(compliant, 0), R.id.text_agentname));
        // The expected time is built from MONTH, so the check holds whatever month the test runs
        // in.
        assertEquals("激活时间：" + MONTH + "-02 14:20:45", text(row(compliant, 0), R.id.text_activatetime));
        // Of the two compliant rows, only the first shows the tv_zt marker.
        assertEquals(View.VISIBLE, row(compliant, 0).findViewById(R.id.tv_zt).getVisibility());
        assertEquals(View.GONE, row(compliant, 1).findViewById(R.id.tv_zt).getVisibility());
        // The arrow opens a row's details.
        click(row(compliant, 1).findViewById(R.id.linear_imageDown));
        // Tapping the arrow makes the hidden linear_down block of that same row visible, with its
        // merchant number and first-swipe amount.
        assertEquals(View.VISIBLE, row(compliant, 1).findViewById(R.id.linear_down).getVisibility());
        assertEquals("商户号：M12000201", text(row(compliant, 1), R.id.text_merchant));
        assertEquals("199.00元", text(row(compliant, 1), R.id.text_first_brush_money));

        // btn_drawIncome switches the pager to the second tab, which the current item of 1 then
        // confirms.
        click(list.findViewById(R.id.btn_drawIncome));
        View nonCompliant = page(list, 1);
        assertEquals(1, ((ViewPager) list.findViewById(R.id.layout)).getCurrentItem());
        assertEquals(1, count(nonCompliant));
        assertEquals("终端号：CBC3A3B00020003", text(row(nonCompliant, 0), R.id.text_merchantName));
        // The non-compliant row shows its reason block, filled with the reason text the server
        // gave.
        assertEquals(View.VISIBLE, row(nonCompliant, 0).findViewById(R.id.ll_reason).getVisibility());
        assertEquals("首刷金额不足", text(row(nonCompliant, 0), R.id.tv_reason));
    }

    @Test
    public void theFilterNarrowsTheShownTabAndCountsItsResults() throws Exception {
        ActivateListActivity list = openPartnerDay(1);
        click(list.findViewById(R.id.linear_Choose));
        // The start request is only peeked, so it stays queued; returnResult needs this intent to
        // route the filter's result back to the list.
        Intent request = shadowOf(list).peekNextStartedActivity();
        ActivateListSearchActivity filter = next(list, ActivateListSearchActivity.class, server);
        // With the first tab current, the filter screen is opened with type "0".
        assertEquals("0", filter.getIntent().getStringExtra("type"));
        click(filter.findViewById(R.id.text_type)); // only peers' (同行) terminals
        returnResult(list, request, filter, server);

        // The narrowed result is read from the same compliant tab: its 2 rows become 1, and the
        // count line turns visible showing that 1.
        View compliant = page(list, 0);
        assertEquals(1, count(compliant));
        assertEquals("终端号：CBC3A3B00020002", text(row(compliant, 0), R.id.text_merchantName));
        assertEquals("搜索结果数量：1", text(compliant, R.id.search_the_number));
        assertEquals(View.VISIBLE, compliant.findViewById(R.id.search_the_number).getVisibility());

        // A terminal number that no activation has empties the list.
        click(list.findViewById(R.id.linear_Choose));
        // A second filter launch is a new start request, so it is peeked again before the filter
        // screen is built.
        request = shadowOf(list).peekNextStartedActivity();
        filter = next(list, ActivateListSearchActivity.class, server);
        ((EditText) filter.findViewById(R.id.edit_merchantNum)).setText("9999");
        returnResult(list, request, filter, server);
        // The page view read before the second search is reused here, so the tab's list is updated
        // in place rather than replaced.
        assertEquals(0, count(compliant));
        assertEquals(View.VISIBLE, compliant.findViewById(R.id.linear_empty).getVisibility());
        assertEquals("搜索结果数量：0", text(compliant, R.id.search_the_number));
    }

    @Test
    public void theKoalaActivationPageOpensItsUrlAndHandsBackToTheList() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The page gets its title and address from the title and url extras, which the header and
        // WebView checks below then match.
        Intent intent = new Intent().putExtra("title", "考拉畅付激活").putExtra("url", "http://h5.example/koala/activate.html");
        KoalaActivateActivity page = Robolectric.buildActivity(KoalaActivateActivity.class, intent).setup().get();
        assertEquals("考拉畅付激活", text(page.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals("http://h5.example/koala/activate.html", shadowOf((WebView) page.findViewById(R.id.arpc_webview)).getLastLoadedUrl());
        // The page's script calls back through the "android" bridge, which opens the activation list.
        Object bridge = shadowOf((WebView) page.findViewById(R.id.arpc_webview)).getJavascriptInterface("android");
        // The bridge is held as a plain Object, so backFromJs is found and called by reflection,
        // with an empty string as the script's argument.
        bridge.getClass().getMethod("backFromJs", Object.class).invoke(bridge, "");
        assertEquals(ActivateListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
