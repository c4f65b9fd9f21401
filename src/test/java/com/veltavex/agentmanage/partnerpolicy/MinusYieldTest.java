/*
 * Drives MinusYieldActivity, a tabbed screen with one fragment per product, each listing
 * negative-yield partners from the stub. Tests open it with no extras, pick tabs, find the shown
 * fragment by class and build rows straight from its ListView adapter. They then tap the
 * title-right button, whose target depends on the tab: a web page, a template choice for the whole
 * product, or a toast when the tab is empty. A row can show its negative-yield dates in a popup or
 * open a template choice for that partner alone. The tab count goes from 10 to 12 when login goes
 * through the home page.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List negative-yield partners per product, their negative-yield dates, and change all of a product. */
@RunWith(RobolectricTestRunner.class)
public class MinusYieldTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Clicks and runs the main looper, which lets the next bound click through (ButterKnife debounces). */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in, then opens the screen the way the partner-policy screen does (no extras), its tab set. */
    private MinusYieldActivity open(String user) throws Exception {
        // A null user skips login: used by the no-session test and by the test that logged in
        // through the home page.
        if (user != null) {
            ChoosePartnerListTest.logIn(server, user);
        }
        MinusYieldActivity screen = Robolectric.buildActivity(MinusYieldActivity.class).setup().get();
        server.awaitRequests();
        // idleFor moves the looper clock 200 ms ahead, so main-looper tasks posted with a delay up
        // to that run too, not only those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return screen;
    }

    private void select(MinusYieldActivity screen, int tab) throws Exception {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(tab).select();
        // Idle runs the tab switch first, so the fragment's request is sent before awaitRequests
        // answers it.
        shadowOf(Looper.getMainLooper()).idle();
        server.awaitRequests();
    }

    private static Fragment fragment(MinusYieldActivity screen, Class<? extends Fragment> type) {
        // Searches every fragment the activity's manager holds, and fails with the type's name if
        // none matches.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    private static ListView list(MinusYieldActivity screen, Class<? extends Fragment> type) {
        // The fragment's view must already be created, or getView returns null.
        return fragment(screen, type).getView().findViewById(R.id.lv_listview);
    }

    private static View row(ListView list, int position) {
        // Builds the row straight from the adapter instead of the laid-out list, so any position
        // works; null means no view is recycled.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void partnersArePerProductWithTheirDatesAndAProductIsChangedAtOnce() throws Exception {
        MinusYieldActivity screen = open("13800000001");
        assertEquals(10, ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabCount());
        ListView kaola = list(screen, KaoLaFragment.class);
        // KaoLaFragment's tab shows first, with one partner.
        assertEquals(1, kaola.getAdapter().getCount());
        assertEquals("李四", text(row(kaola, 0), R.id.tv_name));
        assertEquals("模板名称：考拉标准政策", text(row(kaola, 0), R.id.tv_template_name));

        // Kaola changes all its partners on a web page, opened with the agent and its digest.
        tap(screen.findViewById(R.id.text_title_right));
        Intent web = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Only the start and the end of the url are checked, so the digest in between may take any
        // value.
        assertTrue(web.getStringExtra("url").startsWith("https://policy.example/index.html?agentids=&isall=Y&digest="));
        assertTrue(web.getStringExtra("url").endsWith("&agentid=10001&devicetype=Android"));

        // Tab 3 holds PaymentTreasureFragment.
        select(screen, 3);
        ListView receipt = list(screen, PaymentTreasureFragment.class);
        assertEquals(2, receipt.getAdapter().getCount());
        assertEquals("王五", text(row(receipt, 1), R.id.tv_name));
        assertEquals("手机号码: 13800000003", text(row(receipt, 1), R.id.tv_phone_number));

        // check_the_time asks the server for that partner's dates, so the requests are answered
        // before the popup is read.
        tap(row(receipt, 0).findViewById(R.id.check_the_time));
        server.awaitRequests();
        PopupWindow dates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView dateList = dates.getContentView().findViewById(R.id.listview);
        assertEquals(2, dateList.getAdapter().getCount());
        assertEquals("2025年03月01日", text(row(dateList, 0), R.id.tv_date));
        assertEquals("2", text(row(dateList, 1), R.id.tv_id));

        // On this tab the title-right button opens the template choice for every partner of the
        // product: macType 8, cardAppType POLICY_RECEIPT, isall 1.
        tap(screen.findViewById(R.id.text_title_right));
        Intent change = shadowOf(screen).getNextStartedActivity();
        assertEquals(TooChoosePolicyTemplateActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("8", change.getStringExtra("macType"));
        assertEquals("POLICY_RECEIPT", change.getStringExtra("cardAppType"));
        assertEquals("1", change.getStringExtra("isall"));

        // A row's own change opens the template choice for that partner.
        tap(row(receipt, 1).findViewById(R.id.change_policy));
        Intent one = shadowOf(screen).getNextStartedActivity();
        // The row's agentId together with isall 0 marks a change for one partner.
        assertEquals("10003", one.getStringExtra("agentId"));
        assertEquals("0", one.getStringExtra("isall"));
    }

    @Test
    public void aProductWithoutPartnersOrAPartnerWithoutDatesSaysSo() throws Exception {
        MinusYieldActivity screen = open("13800000001");
        // Tab 1 has no partners: its empty view shows, and the title button only toasts and starts
        // nothing.
        select(screen, 1);
        assertEquals(View.VISIBLE, fragment(screen, TraPosFvFragment.class).getView().findViewById(R.id.linear_empty).getVisibility());
        tap(screen.findViewById(R.id.text_title_right));
        assertEquals("此终端未产生负收益合作伙伴,请查看其它类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        select(screen, 8);
        ListView scan = list(screen, ScanCodeFragment.class);
        assertEquals("王五", text(row(scan, 0), R.id.tv_name));
        tap(row(scan, 0).findViewById(R.id.check_the_time));
        server.awaitRequests();
        // A partner without dates gets a toast instead of the popup.
        assertEquals("暂未查询到负收益时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLightningTreasureTabsShowOnlyForAnAgentWithThem() throws Exception {
        // The home page keeps 10001's Huifu MAX right ("Y") from its customer info.
        HomePageTest.logIn(server, "13800000001");
        // open(null) skips a second login, so the session from HomePageTest.logIn stays in use.
        MinusYieldActivity screen = open(null);
        assertEquals(12, ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabCount());
        select(screen, 10);
        ListView hf = list(screen, HfFragment.class);
        assertEquals(1, hf.getAdapter().getCount());
        assertEquals("模板名称：闪电宝标准模板", text(row(hf, 0), R.id.tv_template_name));
        tap(screen.findViewById(R.id.text_title_right));
        Intent change = shadowOf(screen).getNextStartedActivity();
        // On the HF tab the button opens HfTooChoosePolicyTemplateActivity with cateFlag SDB
        // instead of the generic choice.
        assertEquals(HfTooChoosePolicyTemplateActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("SDB", change.getStringExtra("cateFlag"));
    }

    @Test
    public void aLoadMoreBeforeTheRefreshAnswersKeepsOnePageOfPartners() throws Exception {
        MinusYieldActivity screen = open("13800000001");
        KaoLaFragment kaola = (KaoLaFragment) fragment(screen, KaoLaFragment.class);
        // A refresh and a load-more are both sent before awaitRequests answers either; one row
        // means the list holds a single page, not that page twice.
        kaola.onBGARefreshLayoutBeginRefreshing(null);
        kaola.onBGARefreshLayoutBeginLoadingMore(null);
        server.awaitRequests();
        assertEquals(1, list(screen, KaoLaFragment.class).getAdapter().getCount());

        select(screen, 3);
        PaymentTreasureFragment receipt = (PaymentTreasureFragment) fragment(screen, PaymentTreasureFragment.class);
        receipt.onBGARefreshLayoutBeginRefreshing(null);
        receipt.onBGARefreshLayoutBeginLoadingMore(null);
        server.awaitRequests();
        // The same race on tab 3 leaves 2 rows, one page's count.
        assertEquals(2, list(screen, PaymentTreasureFragment.class).getAdapter().getCount());
    }

    @Test
    public void withoutASessionTheListSendsToLogin() throws Exception {
        MinusYieldActivity screen = open(null);
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
