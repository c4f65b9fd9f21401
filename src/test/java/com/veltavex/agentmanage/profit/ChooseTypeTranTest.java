/*
 * Checks the record-type chooser, which leads to the collection and withdrawal lists of the same
 * agent. It logs in, confirms the chooser's title, then taps the collection entry and checks
 * today's rows, their sum and one row's fields. It then applies a date filter and checks the new
 * range label and rows. After that it returns to the same chooser, taps the withdrawal entry and
 * checks that list before and after a filter with only a start date.
 */
package com.veltavex.agentmanage.profit;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.rows;
import static com.veltavex.agentmanage.profit.TradeListTest.day;
import static com.veltavex.agentmanage.profit.TradeListTest.filter;
import static com.veltavex.agentmanage.profit.TradeListTest.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Collection or withdrawal records by date (交易记录 → 拉卡拉 → ChooseTypeTranActivity). */
@RunWith(RobolectricTestRunner.class)
public class ChooseTypeTranTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The amount of every row, in order. */
    private static String amounts(RecyclerView list) {
        // Joins the amount shown on each row, with a comma before every row but the first; an
        // empty list gives an empty string.
        StringBuilder out = new StringBuilder();
        for (View row : rows(list)) {
            out.append(out.length() == 0 ? "" : ",").append(text(row, R.id.text_mySProfitO));
        }
        return out.toString();
    }

    @Test
    public void collectionsAndWithdrawalsShowTodayThenTheChosenDates() throws Exception {
        ChooseTypeTranActivity choose = open(server, "13800000002", ChooseTypeTranActivity.class);
        assertEquals("选择记录类型", text(choose.getWindow().getDecorView(), R.id.text_title_center));

        click(choose.findViewById(R.id.linear_jiaoYi));
        CollectionRecordActivity collections = next(choose, CollectionRecordActivity.class, server);
        View root = collections.getWindow().getDecorView();
        RecyclerView list = collections.findViewById(R.id.recyclerView);
        assertEquals(day(0, 0), text(root, R.id.text_chooseDate));
        // The two rows are today's seed collections, listed in the order the screen shows them.
        assertEquals("￥12000.00,￥3500.00", amounts(list));
        // The header total is the sum of the rows, 12000.00 + 3500.00 = 15500.00, without the
        // currency sign.
        assertEquals("15500.00", text(root, R.id.text_Money));
        List<View> shown = rows(list);
        assertEquals("店铺名称：深圳市盐田区海景便利店", text(shown.get(0), R.id.text_custname));
        assertEquals("刷卡类型：贷记卡", text(shown.get(0), R.id.text_cardtypedesc));

        // The filter takes a start date two months back on the 1st and an end date one month back
        // on the 28th, each with a trailing space, and leaves merchant number, name and type
        // empty.
        filter(collections, server, "", "", 0, day(2, 1) + " ", day(1, 28) + " ");
        // With both dates set, the label joins them with " 至 ".
        assertEquals(day(2, 1) + " 至 " + day(1, 28), text(root, R.id.text_chooseDate));
        assertEquals("￥860.00,￥2300.00", amounts(list));
        // 860.00 + 2300.00 = 3160.00, so the total follows the filtered rows.
        assertEquals("3160.00", text(root, R.id.text_Money));

        // Empties the chooser's queue of started intents, so the start caused by the second tap is
        // the only one left to be found.
        shadowOf(choose).clearNextStartedActivities();
        click(choose.findViewById(R.id.linear_shouKuai));
        WithdrawalsRecordsActivity draws = next(choose, WithdrawalsRecordsActivity.class, server);
        root = draws.getWindow().getDecorView();
        list = draws.findViewById(R.id.recyclerView);
        assertEquals("提款记录", text(root, R.id.text_title_center));
        assertEquals("￥8000.00", amounts(list));
        assertEquals("8000.00", text(root, R.id.text_Money));

        // Only a start date is given, one month back on the 1st; the end stays empty.
        filter(draws, server, "", "", 0, day(1, 1) + " ", "");
        // With no end date, the label shows the start date alone.
        assertEquals(day(1, 1), text(root, R.id.text_chooseDate));
        assertEquals("￥8000.00,￥3000.00", amounts(list));
        // The second row is the earlier withdrawal, and its transaction type line is checked.
        assertEquals("交易类型：T1提款", text(rows(list).get(1), R.id.text_transtype));
    }
}
