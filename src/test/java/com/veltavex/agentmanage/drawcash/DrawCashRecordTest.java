/*
 * Checks the withdrawal record list: rows grouped under month labels, the detail of one row,
 * filtering through the search screen, the empty state, an ended session and paging on pull-up.
 * Rows are read straight from the list's adapter, so no layout or scrolling is needed. The search
 * screen is never started by Robolectric: the test builds it from the intent the list started for
 * a result, then hands the search screen's result back to the list. Paging relies on the stub
 * server being able to go silent and answer again.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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


import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.counted;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Withdrawal records (DrawCashRecordActivity, from the withdrawal screen's 提现记录), searched, one opened. */
@RunWith(RobolectricTestRunner.class)
public class DrawCashRecordTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Logs in and waits for the first page, so the list is filled on return. It also clears the
     * started screens, so a later tap's screen can be told apart.
     */
    private DrawCashRecordActivity open(String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        DrawCashRecordActivity records = Robolectric.buildActivity(DrawCashRecordActivity.class).setup().get();
        server.awaitRequests();
        shadowOf(records).clearNextStartedActivities();
        return records;
    }

    /**
     * Passing no recycled view makes the adapter build a new row, so any position can be read
     * whether or not the list has drawn it.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The amounts the list shows, in order. */
    private static String amounts(ListView list) {
        // Joins the row amounts with commas, so one string compares the whole list and its order;
        // an empty list gives "".
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(i == 0 ? "" : ",").append(text(row(list, i), R.id.text_accountMoney));
        }
        return out.toString();
    }

    @Test
    public void recordsListByMonthAndOneOpensItsDetail() throws Exception {
        DrawCashRecordActivity records = open("13800000001");
        ListView list = records.findViewById(R.id.ListView_record);
        // These are agent 10001's four records, in the order the list shows them.
        assertEquals("500.00,500.00,300.00,800.00", amounts(list));
        // The newest record is dated on the day the test runs, so its label is computed rather
        // than fixed.
        assertEquals(MyAssetsTest.today("yyyy-MM"), text(row(list, 0), R.id.text_month));
        assertEquals("2025-03", text(row(list, 1), R.id.text_month));
        // Row 2 opens a record dated 2025-03-05. That is the same month as row 1's label, and its
        // own label is expected hidden; row 3 is expected to show a label again.
        assertEquals(View.GONE, row(list, 2).findViewById(R.id.text_month).getVisibility());
        assertEquals(View.VISIBLE, row(list, 3).findViewById(R.id.text_month).getVisibility());
        assertEquals("提现失败", text(row(list, 2), R.id.text_state));

        // Position 2 is the 300.00 record that failed, so its detail shows the refund state as
        // well.
        list.performItemClick(row(list, 2), 2, 2);
        DrawCashRecordDetailActivity detail = next(records, DrawCashRecordDetailActivity.class, server);
        View root = detail.getWindow().getDecorView();
        assertEquals("提现详情", text(root, R.id.text_title_center));
        assertEquals("300.00", counted(root, R.id.text_drawMoney));
        assertEquals("2.00", text(root, R.id.text_drawHandFee));
        assertEquals("张三", text(root, R.id.text_accountName));
        assertEquals("工商银行(0001)", text(root, R.id.text_accountNum));
        assertEquals("2025-03-05 09:00:00", text(root, R.id.text_drawTime));
        assertEquals("提现失败", text(root, R.id.text_state2));
        assertEquals("已退款", text(root, R.id.text_state3));
    }

    @Test
    public void searchFiltersByStatusAndDates() throws Exception {
        DrawCashRecordActivity records = open("13800000001");
        ListView list = records.findViewById(R.id.ListView_record);

        click(records.findViewById(R.id.image_search));
        // The search screen is started for a result, and the captured intent is what both builds
        // it here and routes its answer back.
        ShadowActivity.IntentForResult started = shadowOf(records).getNextStartedActivityForResult();
        DrawCashRecordSearchActivity search = Robolectric.buildActivity(DrawCashRecordSearchActivity.class, started.intent).setup().get();
        GridView states = search.findViewById(R.id.gridview_drawStatus);
        // Status tile 1 together with the March date range leaves only the 500.00 record.
        states.performItemClick(states.getAdapter().getView(1, null, states), 1, 1);
        ((EditText) search.findViewById(R.id.edit_applyDateBegin)).setText("2025-03-01 ");
        ((EditText) search.findViewById(R.id.edit_applyDateEnd)).setText("2025-03-31 ");
        click(search.findViewById(R.id.text_confirm));
        // Receiving the result makes the list ask the server again, so the wait comes before the
        // list is read.
        shadowOf(records).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        assertEquals("500.00", amounts(list));

        // A new search screen with only status tile 2 picked yields just the failed 300.00 record.
        search = Robolectric.buildActivity(DrawCashRecordSearchActivity.class, started.intent).setup().get();
        states = search.findViewById(R.id.gridview_drawStatus);
        states.performItemClick(states.getAdapter().getView(2, null, states), 2, 2);
        click(search.findViewById(R.id.text_confirm));
        shadowOf(records).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        assertEquals("300.00", amounts(list));
    }

    @Test
    public void noRecordsShowTheEmptyViewAndAnEndedSessionLeadsToLogin() throws Exception {
        // Agent 13800000002 has no withdrawal records. The empty view replaces the refresh
        // container, and a toast says there are no more.
        DrawCashRecordActivity records = open("13800000002");
        assertEquals(View.VISIBLE, records.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, records.findViewById(R.id.recyclerview_refresh).getVisibility());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());

        server.restart();
        records = Robolectric.buildActivity(DrawCashRecordActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPageThatGetsNoAnswerComesWithTheNextPullUp() throws Exception {
        // Twelve records of the agent: the second page holds two.
        for (int day = 1; day <= 8; day++) {
            JsonObject older = new JsonObject();
            older.addProperty("appId", 100 + day);
            older.addProperty("agentId", 10001);
            older.addProperty("applyMoney", "10.00");
            older.addProperty("createDate", "2025-01-0" + day + " 10:00:00");
            // Eight records added to the four already seeded make twelve; with the first page at
            // ten, the next page holds two.
            server.records("cashApplies").add(older);
        }
        DrawCashRecordActivity records = open("13800000001");
        ListView list = records.findViewById(R.id.ListView_record);
        assertEquals(10, list.getAdapter().getCount());

        // No server answers the first pull up.
        server.stopAnswering();
        // The pull-up is triggered by calling the load-more callback directly, with no refresh
        // layout passed.
        records.onBGARefreshLayoutBeginLoadingMore(null);
        server.awaitRequests();
        // The server answers again before the asserts, so the second pull-up below can get its
        // page.
        server.answerAgain();
        assertEquals("加载失败请稍后再试", ShadowToast.getTextOfLatestToast());
        // The failed page adds nothing and shows a toast, while the ten rows already loaded stay.
        assertEquals(10, list.getAdapter().getCount());

        records.onBGARefreshLayoutBeginLoadingMore(null);
        server.awaitRequests();
        // The retried pull-up asks again for the page that failed and appends its two rows.
        assertEquals(12, list.getAdapter().getCount());
    }
}
