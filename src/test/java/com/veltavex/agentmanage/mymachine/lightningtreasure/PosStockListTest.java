/*
 * Robolectric tests of the e-sign POS and activity POS stock lists, each a pager with an unused
 * page and a used page, together with helpers the Kaola tests share. A list is reached either
 * through tapRow from its stock report, or directly through open, which posts a sticky KCData with
 * agent and product and builds the screen. Both paths wait for the stub server before returning.
 * rows binds every adapter item into a fresh holder to read one field per row. filter and confirm
 * split the filter round trip: filter peeks at the started intent and builds the search screen,
 * and confirm later takes that same start off the queue and delivers the search's result.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.machineallot.TraPosunusedSearchActivity;
import com.veltavex.agentmanage.mposarea.newactivation.TraPosRepertorySearchActivity;
import com.veltavex.agentmanage.mymachine.DqPosKcActivity;
import com.veltavex.agentmanage.mymachine.MyRepertoryTest;
import com.veltavex.agentmanage.mymachine.TraditionalPosFVActivity;
import com.veltavex.extend.entity.KCData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** E-sign POS stock (DqRepertoryListActivity), activity-POS stock (TraPosFvRepertoryListActivity). */
@RunWith(RobolectricTestRunner.class)
public class PosStockListTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void clearStickyEvents() {
        // A KCData left sticky by an earlier test would otherwise still be on the default bus when
        // the next list opens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Opens a stock list the way its callers do: the agent and product go out as a sticky KCData first. */
    static <T extends Activity> T open(ServerRule server, Class<T> type, String agentId, String macType) throws Exception {
        KCData data = new KCData();
        data.setAgentId(agentId);
        data.setMactype(macType);
        // Posted before the screen is built, so the agent and product are already waiting when it
        // starts.
        EventBus.getDefault().postSticky(data);
        T screen = Robolectric.buildActivity(type).setup().get();
        // Waits for the requests sent while the screen started, so its pages hold server data when
        // returned.
        server.awaitRequests();
        return screen;
    }

    /** Taps a row of the screen's stock report (laid out first) and starts the stock list it opens. */
    static <T extends Activity> T tapRow(Activity report, int position, Class<T> type, ServerRule server) throws Exception {
        RecyclerView list = report.findViewById(R.id.recyclerView);
        // RecyclerView creates view holders only when laid out. A fixed 720 by 20000 pixel layout
        // gives enough height for the requested row to get a holder, so the lookup below does not
        // return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        return next(report, type, server);
    }

    /** Logs in as agent 10001, opens my stock, the product's stock report, and a row of it. */
    static <T extends Activity> T fromMyStock(ServerRule server, int product, Class<? extends Activity> report, int row,
                                               Class<T> type) throws Exception {
        // Chains the steps: log in as 13800000001, open my stock, tap the product, then tap the
        // report's row.
        return tapRow(MyRepertoryTest.tap(MyRepertoryTest.open(server, "13800000001"), product, report, server), row, type, server);
    }

    /** The page of the pager at that position. */
    static View page(Activity screen, int position) {
        // Pages are read as the pager's child views in order, so both must be attached children:
        // index 0 is the unused page and index 1 the used page in these tests.
        return ((ViewPager) screen.findViewById(R.id.viewpager)).getChildAt(position);
    }

    /** One text view of each row of the list, bound the way the list binds it. */
    @SuppressWarnings("unchecked")
    static List<String> rows(View page, int id) {
        RecyclerView list = page.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound for each item instead of reading the laid-out
            // list. Every item is therefore read, not only those on screen, and no layout is
            // needed.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            View view = holder.itemView.findViewById(id);
            // A field the binding hides reads "(hidden)" so tests can tell hidden from empty; a
            // partner's single used row gives "[(hidden)]".
            out.add(view.getVisibility() == View.VISIBLE ? text(holder.itemView, id) : "(hidden)");
        }
        return out;
    }

    /** Taps 筛选 on the page shown, fills the filter screen it opens, confirms and hands the result back. */
    static <T extends Activity> T filter(Activity screen, Class<T> type) {
        click(screen.findViewById(R.id.text_title_right));
        // peek leaves the start on the shadow's queue, so confirm can take the same intent later
        // to route the result.
        ShadowActivity.IntentForResult started = shadowOf(screen).peekNextStartedActivityForResult();
        assertEquals(type.getName(), started.intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, started.intent).setup().get();
    }

    /**
     * Takes the next start off the queue and pairs the search result with it. It must follow
     * filter on the same screen with no other start in between, or the result would go back under
     * another intent.
     */
    static void confirm(Activity screen, Activity search, ServerRule server) throws Exception {
        click(search.findViewById(R.id.text_confirm));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        shadowOf(screen).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
    }

    @Test
    public void eSignPosStockListsUnusedAndUsedTerminals() throws Exception {
        DqRepertoryListActivity stock = fromMyStock(server, R.id.linear_dqpos, DqPosKcActivity.class, 0, DqRepertoryListActivity.class);
        assertEquals("库存列表", text(stock.getWindow().getDecorView(), R.id.text_title_center));

        View unused = page(stock, 0);
        // 3 unused terminals are 1 deposit edition plus 2 non-deposit editions.
        assertEquals("3", text(unused, R.id.unused_number));
        assertEquals("押金版: 1", text(unused, R.id.tv_frozenAmtNum));
        assertEquals("非押金版: 2", text(unused, R.id.tv_noFrozenAmtNum));
        assertEquals("[终端号：DQSM00000001, 终端号：DQSM00000002, 终端号：DQSM00000003]", rows(unused, R.id.text_sn).toString());
        assertEquals("入库时间：2025-01-08 10:00:00", rows(unused, R.id.text_time).get(0));

        View used = page(stock, 1);
        assertEquals("2", text(used, R.id.tv_bytes_used));
        assertEquals("押金版: 1", text(used, R.id.tv_frozenAmtNum));
        assertEquals("[商户号：898100000000401, 商户号：898100000000402]", rows(used, R.id.text_merchantNo).toString());
        // my own terminals show the shop
        assertEquals("[店铺名称：张记便利店, 店铺名称：好运来餐馆]", rows(used, R.id.text_merchantName).toString());

        // a partner's stock, from his row of the stock report: his terminals
        DqRepertoryListActivity partner = fromMyStock(server, R.id.linear_dqpos, DqPosKcActivity.class, 1, DqRepertoryListActivity.class);
        // The partner, row 1, has one unused terminal, and his used page shows the empty view with
        // the refresh layout gone.
        assertEquals("[终端号：DQSM00000006]", rows(page(partner, 0), R.id.text_sn).toString());
        assertEquals(View.VISIBLE, page(partner, 1).findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, page(partner, 1).findViewById(R.id.rl_refresh).getVisibility());
    }

    @Test
    public void activityPosStockListsUnusedAndUsedTerminals() throws Exception {
        TraditionalPosFVActivity report = MyRepertoryTest.tap(MyRepertoryTest.open(server, "13800000001"), R.id.linear_ctposdjb,
                TraditionalPosFVActivity.class, server);
        TraPosFvRepertoryListActivity stock = tapRow(report, 0, TraPosFvRepertoryListActivity.class, server);

        View unused = page(stock, 0);
        assertEquals("3", text(unused, R.id.unused_number));
        // 3 unused terminals are 2 of the 199 frozen edition and 1 of the 299 edition.
        assertEquals("199冻结版: 2", text(unused, R.id.tv_count199));
        assertEquals("299冻结版: 1", text(unused, R.id.tv_count299));
        assertEquals("[终端号：CTPOS0000001, 终端号：CTPOS0000002, 终端号：CTPOS0000003]", rows(unused, R.id.text_sn).toString());

        View used = page(stock, 1);
        assertEquals("2", text(used, R.id.tv_bytes_used));
        assertEquals("199冻结版: 1", text(used, R.id.tv_count199));
        assertEquals("[店铺名称：星光水果店, 店铺名称：李氏五金]", rows(used, R.id.text_merchantName).toString());
        assertEquals("[激活时间：2025-01-09 10:00:00, 激活时间：2025-02-14 10:00:00]", rows(used, R.id.text_time).toString());
        // the report's figures are these pages: all my terminals, and the used ones
        View figures = report.getWindow().getDecorView();
        // The report total is 3 unused plus 2 used, which is 5, the same as the 5台 on my stock
        // screen.
        assertEquals(String.valueOf(Integer.parseInt(text(unused, R.id.unused_number)) + Integer.parseInt(text(used, R.id.tv_bytes_used))),
                text(figures, R.id.tv_totalCount_number));
        // Here the report's accumulated figure equals the used count, 2.
        assertEquals(text(used, R.id.tv_bytes_used), text(figures, R.id.tv_accumulated));

        // a partner's used terminals hide the shop
        TraPosFvRepertoryListActivity partner = fromMyStock(server, R.id.linear_ctposdjb, TraditionalPosFVActivity.class, 1,
                TraPosFvRepertoryListActivity.class);
        assertEquals("[终端号：CTPOS0000006]", rows(page(partner, 0), R.id.text_sn).toString());
        // The partner's single used row keeps the shop name field, but the binding hides it.
        assertEquals("[(hidden)]", rows(page(partner, 1), R.id.text_merchantName).toString());
    }

    @Test
    public void bothStockPagesAreFilteredByTheirFilterScreens() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Opened directly as agent 10001 with product type "15", after a login.
        TraPosFvRepertoryListActivity stock = open(server, TraPosFvRepertoryListActivity.class, "10001", "15");

        // unused page: the activity POS filter offers the frozen editions; 299 and a date range
        TraPosunusedSearchActivity search = filter(stock, TraPosunusedSearchActivity.class);
        assertEquals("冻结类型", text(search.getWindow().getDecorView(), R.id.tv_type));
        AdapterView<?> types = search.findViewById(R.id.gridview_mactype);
        // Three frozen types are offered; position 2 picks the 299 edition, and its only unused
        // terminal is CTPOS0000003, matching "299冻结版: 1".
        assertEquals(3, types.getAdapter().getCount());
        types.performItemClick(null, 2, 2);
        confirm(stock, search, server);
        assertEquals("[终端号：CTPOS0000003]", rows(page(stock, 0), R.id.text_sn).toString());

        search = filter(stock, TraPosunusedSearchActivity.class);
        ((EditText) search.findViewById(R.id.edit_applyDateBegin)).setText("2025-02-01 ");
        ((EditText) search.findViewById(R.id.edit_applyDateEnd)).setText("2025-02-28 ");
        confirm(stock, search, server);
        // The February range leaves only CTPOS0000002 among the unused terminals.
        assertEquals("[终端号：CTPOS0000002]", rows(page(stock, 0), R.id.text_sn).toString());

        // used page: my own stock offers the shop name
        ((ViewPager) stock.findViewById(R.id.viewpager)).setCurrentItem(1);
        TraPosRepertorySearchActivity used = filter(stock, TraPosRepertorySearchActivity.class);
        assertEquals(View.VISIBLE, used.findViewById(R.id.ll_dianpu).getVisibility());
        ((EditText) used.findViewById(R.id.edit_merchantName)).setText("星光");
        confirm(stock, used, server);
        // "星光" matches the shop 星光水果店, whose terminal is CTPOS0000004.
        assertEquals("[终端号：CTPOS0000004]", rows(page(stock, 1), R.id.text_sn).toString());

        used = filter(stock, TraPosRepertorySearchActivity.class);
        ((EditText) used.findViewById(R.id.edit_merchantNum)).setText("CTPOS0000009");
        confirm(stock, used, server);
        assertEquals(View.VISIBLE, page(stock, 1).findViewById(R.id.linear_empty).getVisibility());

        // the e-sign POS filter offers the deposit editions; a partner's used page hides the shop name
        DqRepertoryListActivity dq = open(server, DqRepertoryListActivity.class, "10102", "16");
        TraPosunusedSearchActivity dqSearch = filter(dq, TraPosunusedSearchActivity.class);
        assertEquals("押金类型", text(dqSearch.getWindow().getDecorView(), R.id.tv_type));
        ((ViewPager) dq.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The e-sign unused filter was only peeked and never confirmed, so its start still heads
        // the queue; clearing it lets the next filter see the used page's start.
        shadowOf(dq).clearNextStartedActivities();
        TraPosRepertorySearchActivity dqUsed = filter(dq, TraPosRepertorySearchActivity.class);
        assertEquals(View.GONE, dqUsed.findViewById(R.id.ll_dianpu).getVisibility());
    }

    @Test
    public void anExpiredSessionSendsTheStockListsToLogin() throws Exception {
        Class<?>[] screens = {DqRepertoryListActivity.class, TraPosFvRepertoryListActivity.class};
        for (Class<?> type : screens) {
            // No login happens here, so each list is expected to start the login screen; the
            // assertion message names the list.
            Activity screen = open(server, type.asSubclass(Activity.class), "10001", "16");
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(type.getSimpleName(), LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
