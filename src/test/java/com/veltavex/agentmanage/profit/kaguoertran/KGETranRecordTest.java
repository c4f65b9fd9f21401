/*
 * Robolectric tests drive KGETranRecordActivity against the ServerRule server. The first test
 * opens the screen for a user and checks the month header and its single day row. It then taps
 * that row to reach DayTranDetailActivity through next. Finally it picks the previous month in the
 * SimpleDatePickerDialog, using picker to find the DatePicker, and checks the reloaded header and
 * rows. The second test starts the screen without logging in first and expects the server's answer
 * to send it to LoginRegisterActivity.
 */
package com.veltavex.agentmanage.profit.kaguoertran;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.tools.utils.SimpleDatePickerDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.month;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.rows;
import static com.veltavex.agentmanage.profit.TradeListTest.day;
import static com.veltavex.agentmanage.profit.TradeListTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Card-fruit (卡果儿) monthly and daily transactions (KGETranRecordActivity, which no screen
 * opens: started as it is), a day's trades, another month.
 */
@RunWith(RobolectricTestRunner.class)
public class KGETranRecordTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets a fresh rule and
     * server state.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Searches the view tree depth-first and returns the first DatePicker it meets, checking a
     * parent before its children.
     */
    private static DatePicker picker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        // The instanceof check sits in the loop condition, so a leaf view that is not a ViewGroup
        // ends the loop before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            DatePicker found = picker(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        // Null when no DatePicker is found; the date-choice step would then fail with a
        // NullPointerException when it calls updateDate.
        return null;
    }

    @Test
    public void theMonthsDaysShowADayOpensItsTradesAndAnotherMonthCanBeChosen() throws Exception {
        KGETranRecordActivity record = open(server, "13800000001", KGETranRecordActivity.class);
        View root = record.getWindow().getDecorView();
        assertEquals(month(0), text(root, R.id.text_date));
        assertEquals("450.50", text(root, R.id.text_tranMoney));
        assertEquals("交易 2 笔", text(root, R.id.text_tranCount));
        assertEquals("到账 2 笔", text(root, R.id.text_DZCount));
        RecyclerView days = record.findViewById(R.id.rv_record);
        List<View> shown = rows(days);
        // A single day row stands for both of the month's trades, so both fall on day(0, 0), and
        // its amount equals the header total.
        assertEquals(1, shown.size());
        assertEquals(day(0, 0), text(shown.get(0), R.id.text_date));
        assertEquals("450.50", text(shown.get(0), R.id.text_Money));

        shown.get(0).performClick();
        // next is given the server, so the detail screen's requests are answered before its rows
        // are read.
        DayTranDetailActivity detail = next(record, DayTranDetailActivity.class, server);
        assertEquals("日交易详情", text(detail.getWindow().getDecorView(), R.id.text_title_center));
        List<View> trades = rows((RecyclerView) detail.findViewById(R.id.rv_record));
        assertEquals(2, trades.size());
        assertEquals("150.50", text(trades.get(0), R.id.text_money));
        assertEquals(day(0, 0) + " 16:25:00", text(trades.get(0), R.id.text_date));

        // Tapping the calendar icon opens the dialog, and ShadowDialog.getLatestDialog returns it.
        click(record.findViewById(R.id.image_datePicker));
        SimpleDatePickerDialog dialog = (SimpleDatePickerDialog) ShadowDialog.getLatestDialog();
        // month(1) is read as year in characters 0–3 and month after index 5, e.g. "2024-05" gives
        // year 2024 and month index 4, because DatePicker months count from 0; the day is set to
        // 1.
        picker(dialog.getWindow().getDecorView()).updateDate(Integer.parseInt(month(1).substring(0, 4)), Integer.parseInt(month(1).substring(5)) - 1, 1);
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The month change triggers a reload through the server, so the header is only asserted
        // after the requests are answered.
        server.awaitRequests();
        assertEquals(month(1), text(root, R.id.text_date));
        assertEquals("88.00", text(root, R.id.text_tranMoney));
        assertEquals(day(1, 18), text(rows(days).get(0), R.id.text_date));
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws Exception {
        // No logIn call happens before the activity is built, and awaitRequests lets the server's
        // refusal reach the screen before the started activity is read.
        KGETranRecordActivity record = Robolectric.buildActivity(KGETranRecordActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(record).getNextStartedActivity().getComponent().getClassName());
    }
}
