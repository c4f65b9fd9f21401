/*
 * Tests the collection list and its detail screen, and holds the shared helpers that the other
 * record tests import. `open` logs in and starts a screen with no extras, the way its menu entry
 * does. `day` builds the yyyy-MM-dd dates that match the seed data. `row` builds a row view from a
 * list's adapter. `filter` drives the shared filter screen and hands its result back. The tests
 * cover month headers and today's total, then each filter field and an empty result. They also
 * cover another agent's trade, an ended session, and a page that fails to load and is fetched
 * again on the next pull-up.
 */
package com.veltavex.agentmanage.profit;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.column;
import static com.veltavex.agentmanage.home.HomePageTest.counted;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Merchants' collections (收单记录, TradeListActivity), filtered, one trade opened. */
@RunWith(RobolectricTestRunner.class)
public class TradeListTest {

    /**
     * Each test gets its own stub server; the static helpers take it as a parameter because they
     * are shared with other test classes.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in and starts a screen the way its menu entry does (no extras), its requests answered. */
    public static <T extends Activity> T open(ServerRule server, String user, Class<T> type) throws Exception {
        // Clears the intents queued during login, so the next started activity found is one the
        // screen under test started.
        shadowOf(LoginTest.logIn(server, user, "abc123")).clearNextStartedActivities();
        // `setup` takes the activity through create, start and resume, which sends the screen's
        // first requests.
        T screen = Robolectric.buildActivity(type).setup().get();
        // Blocks until those requests are answered, so the views hold the loaded data when the
        // test reads them.
        server.awaitRequests();
        return screen;
    }

    /** Today (days = 0) or a day of the month months back, as the seeds name them. */
    public static String day(int monthsBack, int day) {
        // Uses the current time in the default time zone, as `SimpleDateFormat` does below.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, -monthsBack);
        // For today, `day` is ignored, so `day(0, 0)` is today; `day(1, 28)` goes back one month
        // and then sets the 28th.
        if (monthsBack > 0) {
            date.set(Calendar.DAY_OF_MONTH, day);
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
    }

    static View row(ListView list, int position) {
        // Passes no recycled view, so the adapter inflates and binds a new row for that position
        // each time.
        return list.getAdapter().getView(position, null, list);
    }

    /** Opens the filter (筛选) of a record list, fills it, confirms it and hands the result back. */
    static void filter(Activity list, ServerRule server, String merchantNo, String name, int type, String begin, String end) throws Exception {
        click(list.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // Every record list shares this filter screen; the check fails fast if a list opens
        // another one.
        assertEquals(ChoiceProfitActivity.class.getName(), started.intent.getComponent().getClassName());
        ChoiceProfitActivity choice = Robolectric.buildActivity(ChoiceProfitActivity.class, started.intent).setup().get();
        ((EditText) choice.findViewById(R.id.edit_merchantNum)).setText(merchantNo);
        ((EditText) choice.findViewById(R.id.edit_partner)).setText(name);
        ((EditText) choice.findViewById(R.id.edit_startTime)).setText(begin);
        ((EditText) choice.findViewById(R.id.edit_endTime)).setText(end);
        // A type of 0 means leave the type choice alone; any other value is the view id of the
        // type option to tap.
        if (type != 0) {
            click(choice.findViewById(type));
        }
        click(choice.findViewById(R.id.text_confirm));
        // Passes the filter's result back to the list under the original request intent, then
        // waits for the reload.
        shadowOf(list).receiveResult(started.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        server.awaitRequests();
    }

    @Test
    public void collectionsListByMonthAndATradeOpensItsDetail() throws Exception {
        TradeListActivity trades = open(server, "13800000002", TradeListActivity.class);
        ListView list = trades.findViewById(R.id.exListView_trade);
        // Four collections of this agent: two today and two from earlier months.
        assertEquals("12000.00,3500.00,860.00,2300.00", column(list, R.id.text_money));
        assertEquals("拉卡拉收款宝,深圳市罗湖区李记粥铺,四季水果店,李四早餐店", column(list, R.id.text_MerName));
        assertEquals("SKB05200015", text(row(list, 0), R.id.text_tranNum));
        // The month header has no leading zero; `parseInt` turns "05" into 5.
        assertEquals(Integer.parseInt(day(0, 0).substring(5, 7)) + "月", text(row(list, 0), R.id.text_month));
        // The second row is in the same month as the first, so its header is hidden.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.text_month).getVisibility());
        // The third row starts an earlier month, so its header shows again.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.text_month).getVisibility());
        assertEquals("1.55", counted(trades.getWindow().getDecorView(), R.id.text_Money)); // today's 15500.00 in 万元

        list.performItemClick(row(list, 0), 0, 0);
        TradeDetailActivity detail = next(trades, TradeDetailActivity.class, server);
        View root = detail.getWindow().getDecorView();
        assertEquals("交易详情", text(root, R.id.text_title_center));
        assertEquals("深圳市盐田区海景便利店", text(root, R.id.text_MerName));
        assertEquals("12000.00", counted(root, R.id.text_money));
        assertEquals("交易成功", text(root, R.id.text_state));
        assertEquals("6.00", text(root, R.id.text_mySProfit));
        // The fee line carries a unit suffix, unlike the profit value above it.
        assertEquals("72.00 元", text(root, R.id.text_tradeHandFee));
        assertEquals("拉卡拉收款宝", text(root, R.id.text_machineType));
        assertEquals("贷记卡", text(root, R.id.text_cardType));
        assertEquals(day(0, 0) + " 10:20:00", text(root, R.id.text_tradeTime));
        assertEquals("数据来源：拉卡拉", text(root, R.id.text_dateCome));
    }

    @Test
    public void theFilterNarrowsByMerchantTypeNameAndDates() throws Exception {
        TradeListActivity trades = open(server, "13800000002", TradeListActivity.class);
        ListView list = trades.findViewById(R.id.exListView_trade);
        // The merchant number together with one type option leaves a single trade.
        filter(trades, server, "822100058100014", "", R.id.text_trapos, "", "");
        assertEquals("3500.00", column(list, R.id.text_money));

        // A name fragment and a date range from one month back on the 1st to the 28th leave one
        // trade.
        filter(trades, server, "", "水果", 0, day(1, 1) + " ", day(1, 28) + " ");
        assertEquals("860.00", column(list, R.id.text_money));

        // No trade of this type exists, so the list is empty and a toast reports there is no more.
        filter(trades, server, "", "", R.id.text_lklpos, "", "");
        assertEquals(View.VISIBLE, trades.findViewById(R.id.linear_empty).getVisibility());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anotherAgentsTradeIsNotFoundAndAnEndedSessionLeadsToLogin() throws Exception {
        shadowOf(LoginTest.logIn(server, "13800000002", "abc123")).clearNextStartedActivities();
        // A bill id that, per the test name, belongs to another agent; only the toast is checked.
        Robolectric.buildActivity(TradeDetailActivity.class, new Intent().putExtra("billsId", "T35000001")).setup();
        server.awaitRequests();
        assertEquals("未找到该笔交易", ShadowToast.getTextOfLatestToast());

        // After the restart the earlier login is expected to be gone, so the list's request finds
        // an ended session and starts login.
        server.restart();
        TradeListActivity trades = Robolectric.buildActivity(TradeListActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(trades).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageThatGetsNoAnswerComesWithTheNextPullUp() throws Exception {
        // Twelve trades of the agent today: the second page holds two.
        List<JsonObject> trades = server.records("posTrades");
        // Finds the seed trade with this bill id; if it were missing, `porridge` would stay null
        // and the copy below would fail.
        JsonObject porridge = null;
        for (JsonObject trade : trades) {
            if ("P34T0002".equals(trade.get("billsId").getAsString())) {
                porridge = trade;
            }
        }
        // Adds eight copies, with new ids and morning times from 08:01 to 08:08 today, bringing
        // today's count to twelve.
        for (int i = 1; i <= 8; i++) {
            // A deep copy, so changing one copy's fields leaves the seed trade and the other
            // copies as they were.
            JsonObject earlier = porridge.deepCopy();
            earlier.addProperty("billsId", "P34T010" + i);
            earlier.addProperty("transDate", day(0, 0) + " 08:0" + i + ":00");
            trades.add(earlier);
        }
        TradeListActivity screen = open(server, "13800000002", TradeListActivity.class);
        ListView list = screen.findViewById(R.id.exListView_trade);
        // The first page holds ten trades.
        assertEquals(10, list.getAdapter().getCount());

        // No server answers the first pull up.
        server.stopAnswering();
        // Calls the load-more callback directly; the refresh layout argument is not needed for
        // this path.
        screen.onBGARefreshLayoutBeginLoadingMore(null);
        server.awaitRequests();
        server.answerAgain();
        // The page that got no answer adds nothing, and the count stays at ten.
        assertEquals(10, list.getAdapter().getCount());

        screen.onBGARefreshLayoutBeginLoadingMore(null);
        server.awaitRequests();
        // The next pull-up asks for the same page again and gets the last two trades.
        assertEquals(12, list.getAdapter().getCount());
    }
}
