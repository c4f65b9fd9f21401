/*
 * Robolectric tests that build the two terminal-list screens against the stub server and wait for
 * its replies. They then read each pager page by inflating every adapter row. The Kaola screen is
 * opened after a login. The LT screen is reached through my stock, or through openLt, which posts
 * the product flag as a sticky EventBus event before building the screen. Sticky events are
 * cleared before each test, so a flag posted in one test cannot reach the next. The last test
 * builds both screens with no login and expects each of them to start the login screen.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.mymachine.MyRepertoryTest;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Kaola terminals of mine and of my partners (KaoLaTreMacActivity); LT terminals with their bind state (LightningTreMacActivity). */
@RunWith(RobolectricTestRunner.class)
public class TerminalListsTest {

    /**
     * Gives each test its own stub server. Every helper and test calls awaitRequests after
     * building or tapping a screen, so the screen's requests have been answered before anything is
     * read.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void clearStickyEvents() {
        // Sticky events stay on the default bus between tests in the same run. Without this step,
        // an SDBMAX flag posted by one test would still be waiting for the next
        // LightningTreMacActivity.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Opens the LT terminals the way my stock does: the product as a sticky event and as the cateFlag extra. */
    static LightningTreMacActivity openLt(ServerRule server, String cateFlag) throws Exception {
        // The flag is posted before the activity is built, so it is already on the bus when setup
        // runs the activity's lifecycle.
        EventBus.getDefault().postSticky(cateFlag);
        // setup drives the activity through create, start and resume, so the screen has sent its
        // list requests by the time get returns.
        LightningTreMacActivity screen = Robolectric.buildActivity(LightningTreMacActivity.class,
                new Intent().putExtra("cateFlag", cateFlag)).setup().get();
        server.awaitRequests();
        return screen;
    }

    /** One text view of each row of the pager page's list. */
    static List<String> rows(Activity screen, int position, int id) {
        // The page is the pager's child at position, so position 0 reads the first page and 1 the
        // second. That page must already be attached for getChildAt to find it.
        ListView list = ((ViewPager) screen.findViewById(R.id.layout)).getChildAt(position).findViewById(R.id.listview_merchant);
        ListAdapter adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing null as the recycled view makes the adapter inflate a fresh row for each
            // index. Every row is read this way, even those the ListView has not laid out on
            // screen.
            View row = adapter.getView(i, null, list);
            // A hidden view is recorded as "(hidden)" instead of its text. This lets one list
            // check both visibility and text, as the tv_hz check does for its second row.
            out.add(row.findViewById(id).getVisibility() == View.VISIBLE ? text(row, id) : "(hidden)");
        }
        return out;
    }

    @Test
    public void kaolaTerminalsListMineAndMyPartners() throws Exception {
        // The login gives the screen a session. Without one, the screen starts the login screen
        // instead, as the last test shows.
        LoginTest.logIn(server, "13800000001", "abc123");
        KaoLaTreMacActivity screen = Robolectric.buildActivity(KaoLaTreMacActivity.class).setup().get();
        server.awaitRequests();
        View root = screen.getWindow().getDecorView();
        assertEquals("考拉畅付终端", text(root, R.id.text_title_center));
        // The two tab buttons show their totals in brackets: 12 on the first and 9 on the second.
        // The first page below holds only ten of those twelve.
        assertEquals("(12)", text(root, R.id.text_noNetNum));
        assertEquals("(9)", text(root, R.id.text_inNetNum));

        // the first page of ten
        List<String> mine = rows(screen, 0, R.id.text_machineNum);
        assertEquals(10, mine.size());
        assertEquals("CBC3A3B00010001", mine.get(0));
        assertEquals("[已使用, 已使用, 已使用, 已使用, 未使用, 已使用, 已使用, 已使用, 已使用, 已使用]", rows(screen, 0, R.id.text_state).toString());
        // Only the first two rows are checked: the first shows the marker and the second has it
        // hidden.
        assertEquals("[邀新赠机, (hidden)]", rows(screen, 0, R.id.tv_hz).subList(0, 2).toString());
        assertEquals("所属账号: 张三", rows(screen, 0, R.id.text_MerName).get(0));

        // Tapping the second tab button moves the pager to item 1, which is the page rows(screen,
        // 1, ...) reads next.
        click(screen.findViewById(R.id.btn_inNet));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.layout)).getCurrentItem());
        // The nine rows match the (9) on the tab. Owner labels on this page have no colon, while
        // the first page's labels do.
        assertEquals("[所属账号 李四, 所属账号 李四, 所属账号 李四, 所属账号 李四, 所属账号 王五, 所属账号 王五, 所属账号 王五, "
                + "所属账号 深圳市华联商贸有限公司, 所属账号 深圳市华联商贸有限公司]", rows(screen, 1, R.id.text_MerName).toString());
        assertEquals("入库时间: 2025-02-18 09:00:00", rows(screen, 1, R.id.text_time).get(0));
    }

    @Test
    public void ltTerminalsShowTheirBindStateForEachProduct() throws Exception {
        // The screen is reached by tapping in my stock rather than through openLt, so the product
        // flag comes from my stock's own path.
        LightningTreMacActivity screen = MyRepertoryTest.tap(MyRepertoryTest.open(server, "13800000001"), R.id.linear_newActivation,
                LightningTreMacActivity.class, server);
        View root = screen.getWindow().getDecorView();
        assertEquals("汇付闪电宝终端", text(root, R.id.text_title_center));
        // Both tabs show 3, matching the three rows on each page checked below.
        assertEquals("(3)", text(root, R.id.text_myMacNum));
        assertEquals("(3)", text(root, R.id.text_accountMacNum));
        assertEquals("[已绑定, 未绑定, 未绑定]", rows(screen, 0, R.id.text_state).toString());
        assertEquals("[终端号: HF00000001, 终端号: HF00000002, 终端号: HF00000003]", rows(screen, 0, R.id.text_zhongDuanHao).toString());
        assertEquals("SN号: SN0007000001", rows(screen, 0, R.id.text_machineNum).get(0));
        assertEquals("入库时间: 2025-01-03 10:00:00", rows(screen, 0, R.id.text_time).get(0));
        // my partners' terminals
        assertEquals("[所属账号: 李四, 所属账号: 深圳市华联商贸有限公司, 所属账号: 王五]", rows(screen, 1, R.id.text_MerName).toString());
        assertEquals("[已绑定, 未绑定, 未绑定]", rows(screen, 1, R.id.text_state).toString());

        // the MAX product, as my stock opens it for an agent who has it
        LightningTreMacActivity max = openLt(server, "SDBMAX");
        // With SDBMAX as the flag, the title changes and each page lists a single, different
        // terminal.
        assertEquals("汇付闪电宝MAX终端", text(max.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals("[终端号: HF00000004]", rows(max, 0, R.id.text_zhongDuanHao).toString());
        assertEquals("[终端号: HF00000007]", rows(max, 1, R.id.text_zhongDuanHao).toString());
    }

    @Test
    public void anExpiredSessionSendsTheTerminalListsToLogin() throws Exception {
        // Neither screen has a session because no login happens. One awaitRequests after building
        // both covers both screens' requests.
        Activity[] screens = {Robolectric.buildActivity(KaoLaTreMacActivity.class).setup().get(), openLt(server, "SDB")};
        server.awaitRequests();
        for (Activity screen : screens) {
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The screen's simple name is the failure message, so a failing run tells which of the
            // two screens did not go to login.
            assertEquals(screen.getClass().getSimpleName(), LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
