/*
 * Tests the activation-cashback screen and the search screens that its 筛选 button starts. The
 * screen's tabs depend on the logged-in agent's products. Tests build the screen with no extras
 * through open and read each tab's list with column. A filter is driven in steps: tap a tab, slide
 * the pager, click 筛选, fill in the recorded search activity, and feed its result back with
 * receiveResult. awaitRequests follows each step so the reloaded page is read.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.mposarea.lightningtreasure.LTActivationSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Activation cashback per product (IncomePayList_JHFX_Activity, which my assets' accumulated
 * assets open for a top-grade agent with no extras): Kaola, LKL MPOS and, for an agent with every
 * product, lightning; the MPOS and lightning tabs filter through their search screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationCashbackTest {

    /**
     * A new stub server for each test instance.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private IncomePayList_JHFX_Activity open() throws Exception {
        // Built with no extras, as my assets starts it; each caller logs in before calling this.
        IncomePayList_JHFX_Activity screen = Robolectric.buildActivity(IncomePayList_JHFX_Activity.class).setup().get();
        server.awaitRequests();
        return screen;
    }

    /** One column of the rows of the tab's list, joined by commas. */
    public static String column(IncomePayList_JHFX_Activity screen, Class<? extends Fragment> tab, int id) {
        // The page is looked up on every call, so a list reloaded by a filter is read fresh.
        ListView list = page(screen, tab).findViewById(R.id.listview_incomePay);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with a null convertView inflates a new row for each position, so rows off
            // screen are read too.
            out.append(i == 0 ? "" : ",").append(text(list.getAdapter().getView(i, null, list), id));
        }
        return out.toString();
    }

    private static View page(IncomePayList_JHFX_Activity screen, Class<? extends Fragment> tab) {
        // Pages are matched by fragment class, not tab position, because the tab count is two or
        // three depending on the agent.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // A missing page fails with the fragment's name rather than a null pointer later.
        throw new AssertionError("no page " + tab.getSimpleName());
    }

    /** Lets the pager's slide to the tapped tab run, frame by frame, as drawing the screen does. */
    public static void slide(ViewPager pager) {
        // 60 frames of 16 ms give the slide 960 ms; each frame advances the main looper's clock
        // and then lets the pager step its scroller.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    /** Taps a tab as a person does, then 筛选, and returns the filter screen opened for its page. */
    private ShadowActivity.IntentForResult filterOfTab(IncomePayList_JHFX_Activity screen, int position) {
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // The tab's own view is clicked, so the tab's click path runs as it does for a person.
        click(((View) tabs.getTabAt(position).view));
        slide(screen.findViewById(R.id.viewpager));
        // 筛选 must be visible on the tab reached; it stays gone on the first tab.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.text_title_right).getVisibility());
        click(screen.findViewById(R.id.text_title_right));
        // The started activity is only recorded; the caller builds the search screen from this
        // intent itself.
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void kaolaAndMposCashbackListAndTheMposTabFiltersByTypeDateAndSerial() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        IncomePayList_JHFX_Activity screen = open();
        View root = screen.getWindow().getDecorView();
        assertEquals("激活返现", text(root, R.id.text_title_center));
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        // This agent has two products, so there are two tabs; the three-tab case is tested next.
        assertEquals(2, tabs.getTabCount());
        assertEquals("考拉畅付", tabs.getTabAt(0).getText().toString());
        assertEquals("拉卡拉收款宝", tabs.getTabAt(1).getText().toString());
        // The first tab has no filter.
        assertEquals(View.GONE, screen.findViewById(R.id.text_title_right).getVisibility());

        // Kaola: my valid activations, newest first.
        assertTrue(column(screen, KACFFragment.class, R.id.text_serialNo).startsWith("CBC3A3B00010002,CBC3A3B00010001,"));
        assertTrue(column(screen, KACFFragment.class, R.id.text_serialNo).endsWith(",CBC3A3B00010103,CBC3A3B00010104"));
        assertTrue(column(screen, KACFFragment.class, R.id.text_amount).endsWith(",120.00,60.00"));
        // split takes the state of the first row only.
        assertEquals("[有效激活]", column(screen, KACFFragment.class, R.id.text_state).split(",")[0]);

        // LKL MPOS: every cashback of my machines.
        assertEquals("100.00,60.00,50.00,50.00", column(screen, MposJHFXFragment.class, R.id.text_amount));
        // Amounts and states line up row by row, from 100.00 for 高级激活II down to two 50.00 rows of
        // 激活.
        assertEquals("[高级激活II],[高级激活I],[激活],[激活]", column(screen, MposJHFXFragment.class, R.id.text_state));

        // Filter: type 激活, March 2017, serials SKB17030001 to SKB17030002.
        ShadowActivity.IntentForResult request = filterOfTab(screen, 1);
        // The MPOS tab's 筛选 starts IncomePayListSearchActivity.
        assertEquals(IncomePayListSearchActivity.class.getName(), request.intent.getComponent().getClassName());
        IncomePayListSearchActivity search = Robolectric.buildActivity(IncomePayListSearchActivity.class, request.intent).setup().get();
        assertEquals("激活返现筛选", text(search.getWindow().getDecorView(), R.id.text_title_center));
        GridView types = search.findViewById(R.id.gridview_FXType);
        assertEquals("激活", text(types.getAdapter().getView(0, null, types), R.id.text_orderstate));
        // Grid position 0 is 激活, as the line before asserts; the item click passes position 0 and
        // id 0.
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        ((EditText) search.findViewById(R.id.edit_FXDateBegin)).setText("2017-03-01");
        ((EditText) search.findViewById(R.id.edit_FXDateEnd)).setText("2017-03-31");
        ((EditText) search.findViewById(R.id.edit_serialBegin)).setText("SKB17030001");
        ((EditText) search.findViewById(R.id.edit_serialEnd)).setText("SKB17030002");
        click(search.findViewById(R.id.text_confirm));
        // The search screen's result code and intent are passed to receiveResult, which calls the
        // cashback screen's onActivityResult as the framework would.
        shadowOf(screen).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // Of the four MPOS rows, only SKB17030001 fits the type, March 2017 and the serial range.
        assertEquals("SKB17030001", column(screen, MposJHFXFragment.class, R.id.text_serialNo));
        assertEquals("2017-03-20 09:30:00", column(screen, MposJHFXFragment.class, R.id.text_Time));

        // A type none of them reached in March: the empty view.
        click(screen.findViewById(R.id.text_title_right));
        // Still on the MPOS tab, so 筛选 is clicked directly, with no tab tap or slide.
        request = shadowOf(screen).getNextStartedActivityForResult();
        search = Robolectric.buildActivity(IncomePayListSearchActivity.class, request.intent).setup().get();
        types = search.findViewById(R.id.gridview_FXType);
        // Grid position 2 is chosen, and only an end date is set.
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        ((EditText) search.findViewById(R.id.edit_FXDateEnd)).setText("2017-03-31");
        click(search.findViewById(R.id.text_confirm));
        shadowOf(screen).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // An empty list makes column return "".
        assertEquals("", column(screen, MposJHFXFragment.class, R.id.text_serialNo));
        assertEquals(View.VISIBLE, page(screen, MposJHFXFragment.class).findViewById(R.id.linear_empty).getVisibility());
    }

    @Test
    public void anAgentWithEveryProductSeesLightningCashbackFilteredByMerchant() throws Exception {
        // 10001's info says all products (huifuMaxType Y), which the home page keeps.
        HomePageTest.logIn(server, "13800000001");
        // HomePageTest.logIn goes through the home page, which keeps the all-products flag this
        // screen reads.
        IncomePayList_JHFX_Activity screen = open();
        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("汇付闪电宝", tabs.getTabAt(2).getText().toString());

        click(((View) tabs.getTabAt(2).view));
        slide(screen.findViewById(R.id.viewpager));
        // awaitRequests after the slide lets the lightning page's data arrive before it is read.
        server.awaitRequests();
        // On this tab, text_serialNo holds merchant names.
        assertEquals("孙七餐馆,周八药店,赵六超市,王五烟酒店", column(screen, LightningTreJHFXFragment.class, R.id.text_serialNo));
        assertEquals("120.00,60.00,80.00,80.00", column(screen, LightningTreJHFXFragment.class, R.id.text_amount));

        // filterOfTab taps tab 2 and slides again although it is already current.
        ShadowActivity.IntentForResult request = filterOfTab(screen, 2);
        // The lightning tab starts LTActivationSearchActivity from mposarea.
        assertEquals(LTActivationSearchActivity.class.getName(), request.intent.getComponent().getClassName());
        LTActivationSearchActivity search = Robolectric.buildActivity(LTActivationSearchActivity.class, request.intent).setup().get();
        ((EditText) search.findViewById(R.id.edit_MerchantName)).setText("超市");
        ((EditText) search.findViewById(R.id.edit_BeginDate)).setText("2024-07-01");
        click(search.findViewById(R.id.text_confirm));
        shadowOf(screen).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // 超市 with a July 2024 begin date leaves one of the four merchants.
        assertEquals("赵六超市", column(screen, LightningTreJHFXFragment.class, R.id.text_serialNo));
        assertEquals("2024-07-15 14:00:00", column(screen, LightningTreJHFXFragment.class, R.id.text_Time));
        assertEquals("[激活]", column(screen, LightningTreJHFXFragment.class, R.id.text_state));
    }

    @Test
    public void anEndedSessionSendsTheKaolaTabToLoginAndTheOthersShowTheMessage() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        server.restart();
        // The restart above means the screen's first load meets an ended session.
        IncomePayList_JHFX_Activity screen = open();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // showedToast matches the message among all toasts shown, not only the latest.
        assertTrue(ShadowToast.showedToast("登录失效，请重新登录"));
    }
}
