/*
 * Covers the zero-transaction flow: the report list and its month filter, a report's merchants
 * with their stop marks and a search that narrows them, and a merchant's detail with trades
 * filtered by date. It also covers refusal of another agent's report and of an ended session. Each
 * test logs in through LoginTest, builds the activity under Robolectric and waits on the server
 * rule before asserting. Search screens are reached by peeking the started intent and building the
 * next activity. Their result is then fed back into the caller by returnResult, because each
 * activity here is built on its own.
 */
package com.veltavex.agentmanage.notran;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.tools.utils.SimpleDatePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Zero-transaction reports by period, a report's inactive merchants and their search,
 * an inactive merchant's data and trades.
 */
@RunWith(RobolectricTestRunner.class)
public class NoTranMerchantTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The report list as the services grid's 零交易商户 entry opens it (no extras), its list answered. */
    private ChooseTimeSegmentActivity openReports(String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        ChooseTimeSegmentActivity reports = Robolectric.buildActivity(ChooseTimeSegmentActivity.class).setup().get();
        // Waits for the list request, so the adapter is already filled when the caller reads it.
        server.awaitRequests();
        return reports;
    }

    /** A report's merchants as the report list opens them. */
    private NoTranMerchantActivity openMerchants(String user, String reportId) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        // The report id travels in the ReportId extra, the same key the report list's row click is
        // checked to put on its intent.
        Intent intent = new Intent().putExtra("ReportId", reportId);
        NoTranMerchantActivity merchants = Robolectric.buildActivity(NoTranMerchantActivity.class, intent).setup().get();
        server.awaitRequests();
        return merchants;
    }

    /**
     * Asks the adapter for a fresh row, with no view to recycle. Rows can then be read by index
     * without layout or scrolling, at the cost of not seeing what the ListView itself shows.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Picks a month in the report list's month dialog. */
    private void pickMonth(ChooseTimeSegmentActivity reports, int year, int month) throws Exception {
        // The title's right text opens the month dialog. DatePicker months are zero-based, so
        // pickMonth(reports, 2025, 1) selects February, and the list then shows only the
        // 2025-02-05 report. The day is fixed at 1.
        click(reports.findViewById(R.id.text_title_right));
        SimpleDatePickerDialog dialog = (SimpleDatePickerDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(year, month, 1);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        server.awaitRequests();
    }

    /**
     * Depth-first search that returns the first view, the root included, that is an instance of
     * type, or null when there is none. For a view that is not a group, the loop condition fails
     * at once.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Confirms a search screen and hands its result to the screen that opened it, as the system does. */
    private void returnResult(Activity caller, Intent request, Activity search) throws Exception {
        click(search.findViewById(R.id.text_confirm));
        // Passes the search activity's result code and intent back to the caller under the
        // original request intent, then waits for the query that the result triggers.
        shadowOf(caller).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
    }

    @Test
    public void reportsAreListedByMonthAndOpenTheirMerchants() throws Exception {
        ChooseTimeSegmentActivity reports = openReports("13800000001");
        ListView list = reports.findViewById(R.id.listview_chooseTime);
        // Unfiltered, the list holds three reports, and row 0 is the 2025-03-05 report with three
        // merchants.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("统计时间：2025-03-05", text(row(list, 0), R.id.text_time));
        assertEquals("零交易商户数：3", text(row(list, 0), R.id.text_noTanNum));

        pickMonth(reports, 2025, 1);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("统计时间：2025-02-05", text(row(list, 0), R.id.text_time));
        assertEquals("零交易商户数：2", text(row(list, 0), R.id.text_noTanNum));

        // Clicking row 0 is expected to start the merchants screen with that report's id,
        // NT2502001, in ReportId, and that screen lists its two merchants.
        list.performItemClick(row(list, 0), 0, 0);
        NoTranMerchantActivity merchants = next(reports, NoTranMerchantActivity.class, server);
        assertEquals("NT2502001", merchants.getIntent().getStringExtra("ReportId"));
        assertEquals(2, ((ListView) merchants.findViewById(R.id.listview_noTranMerchant)).getAdapter().getCount());
    }

    @Test
    public void aMonthWithoutReportsShowsTheEmptyView() throws Exception {
        ChooseTimeSegmentActivity reports = openReports("13800000001");
        // Month index 5 selects June 2024, which has no reports. The empty view shows, the swipe
        // container is hidden and a toast says there is nothing more.
        pickMonth(reports, 2024, 5);
        assertEquals(0, ((ListView) reports.findViewById(R.id.listview_chooseTime)).getAdapter().getCount());
        assertEquals(View.VISIBLE, reports.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, reports.findViewById(R.id.swipe_container).getVisibility());
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReportListsItsMerchantsAndTheSearchNarrowsThem() throws Exception {
        NoTranMerchantActivity merchants = openMerchants("13800000001", "NT2503001");
        ListView list = merchants.findViewById(R.id.listview_noTranMerchant);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("张三茶饮店", text(row(list, 0), R.id.text_MerchantName));
        assertEquals("累计交易金额：1006.00", text(row(list, 0), R.id.text_tranMoney));
        // The stop mark is hidden for an enabled merchant and shown only on the disabled one in
        // row 1.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.image_isstop).getVisibility());
        // The disabled flower shop carries the stop mark.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.image_isstop).getVisibility());
        assertEquals("签约下级代理：王五", text(row(list, 2), R.id.text_accountName));

        click(merchants.findViewById(R.id.text_title_right));
        Intent request = shadowOf(merchants).peekNextStartedActivity();
        NoTranMerSearchActivity search = next(merchants, NoTranMerSearchActivity.class, server);
        GridView grid = search.findViewById(R.id.gridview_mactype);
        // Selecting grid position 1 chooses the traditional POS type. The row is then built again
        // to read its label.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        assertEquals("传统POS", text(grid.getAdapter().getView(1, null, grid), R.id.text_orderstate));
        ((EditText) search.findViewById(R.id.edit_openDateBegin)).setText("2024-05-01 ");
        // With both the type and a begin date set, returning the result reruns the query into the
        // same list view, which drops from three rows to one.
        returnResult(merchants, request, search);

        assertEquals(1, list.getAdapter().getCount());
        assertEquals("王五书店", text(row(list, 0), R.id.text_MerchantName));
    }

    @Test
    public void anotherAgentsReportIsRefused() throws Exception {
        // A second agent asks for the first agent's report NT2503001, so a toast refuses it and
        // the list stays empty.
        NoTranMerchantActivity merchants = openMerchants("13800000002", "NT2503001");
        assertEquals("统计报表不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) merchants.findViewById(R.id.listview_noTranMerchant)).getAdapter().getCount());
    }

    @Test
    public void aMerchantShowsItsDataAndItsTradesByDate() throws Exception {
        NoTranMerchantActivity merchants = openMerchants("13800000001", "NT2503001");
        ListView list = merchants.findViewById(R.id.listview_noTranMerchant);
        list.performItemClick(row(list, 0), 0, 0);
        NoTranDetailActivity detail = next(merchants, NoTranDetailActivity.class, server);
        View root = detail.getWindow().getDecorView();
        assertEquals("张三茶饮店", text(root, R.id.text_merchantName));
        assertEquals("拉卡拉智能POS", text(root, R.id.text_machineType));
        assertEquals("ZN90000301", text(root, R.id.text_machineNum));
        assertEquals("2024-12-20", text(root, R.id.text_tranTimeEnd));
        assertEquals("898310058120003", text(root, R.id.text_merchantNo));

        // The trade-record button loads the trades and makes the filter text in the title bar
        // visible.
        click(detail.findViewById(R.id.btn_TranRecord));
        server.awaitRequests();
        TextView filter = detail.findViewById(R.id.text_title_right);
        assertEquals(View.VISIBLE, filter.getVisibility());
        ListView trades = detail.findViewById(R.id.listview_profit);
        assertEquals(4, trades.getAdapter().getCount());
        // The date shows as month-day above the year. A cancelled trade shows a minus amount and a
        // normal one a plus.
        assertEquals("12-21\n2024", text(row(trades, 0), R.id.text_Time));
        assertEquals("-318.00", text(row(trades, 0), R.id.text_Money));
        assertEquals("撤销", text(row(trades, 0), R.id.text_state));
        assertEquals("+128.00", text(row(trades, 3), R.id.text_Money));

        click(filter);
        // Peeking leaves the intent queued, so next can still build the search screen from it,
        // while request keeps the intent needed to route the result back.
        Intent request = shadowOf(detail).peekNextStartedActivity();
        NoTranDetailSearchActivity search = next(detail, NoTranDetailSearchActivity.class, server);
        ((EditText) search.findViewById(R.id.edit_enableDateBegin)).setText("2024-10-01 ");
        ((EditText) search.findViewById(R.id.edit_enableDateEnd)).setText("2024-12-20 ");
        // Between 2024-10-01 and 2024-12-20 two of the four trades remain, the later trade listed
        // first.
        returnResult(detail, request, search);

        assertEquals(2, trades.getAdapter().getCount());
        assertEquals("T202412200003", text(row(trades, 0), R.id.text_tranNum));
        assertEquals("T202410080002", text(row(trades, 1), R.id.text_tranNum));
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Restarting after login ends the session, so the report list's first request should lead
        // to the login activity.
        server.restart();
        ChooseTimeSegmentActivity reports = Robolectric.buildActivity(ChooseTimeSegmentActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(reports).getNextStartedActivity().getComponent().getClassName());
    }
}
