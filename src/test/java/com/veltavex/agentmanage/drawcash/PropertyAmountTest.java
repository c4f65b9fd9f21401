/*
 * Logs in, builds the accumulated-assets screen with a bare intent and checks what it shows from
 * the stub server's records. The first test reads the five-row list, sums its figures into the
 * total income, checks the spending totals and follows two rows: one to the Kaola trade list,
 * whose profits must match its figure, and one to the income list, whose extras are checked. The
 * second test logs in a user without income and expects the empty picture in the chart's place.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.mposarea.PosActivationTest;
import com.veltavex.agentmanage.shareprofit.KoalaDetailListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Accumulated income and spending (累计资产), opened without extras as its callers open it. */
@RunWith(RobolectricTestRunner.class)
public class PropertyAmountTest {

    @Rule
    public ServerRule server = new ServerRule();

    private PropertyAmountActivity open(String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        // Building with no intent gives the screen no extras; awaitRequests then lets its requests
        // be answered before anything is read.
        PropertyAmountActivity screen = Robolectric.buildActivity(PropertyAmountActivity.class).setup().get();
        server.awaitRequests();
        return screen;
    }

    @Test
    public void accumulatedIncomePerTypeAndSpendingShowWithTheChart() throws Exception {
        PropertyAmountActivity screen = open("13800000001");
        View root = screen.getWindow().getDecorView();

        assertEquals("累计资产", text(root, R.id.text_title_center));
        assertEquals(View.VISIBLE, root.findViewById(R.id.pieChart).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.image_empty).getVisibility());
        ListView list = root.findViewById(R.id.listview_Property);
        assertEquals(5, list.getAdapter().getCount());
        // every period's records: the income is the five types' figures, the spending all the
        // withdrawals (500 + 300 + 800 + 500) and deductions (30 + 45 + 25 + 20)
        List<String> figures = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            // The trailing "元" is cut so plus can parse each figure as a decimal.
            figures.add(text(list.getAdapter().getView(i, null, list), R.id.text_amount).replace("元", ""));
        }
        assertEquals("总收益:" + MyAssetsTest.plus(figures) + "元", text(root, R.id.text_totalIncome));
        // 2220.00 is the 2100.00 of withdrawals plus the 120.00 of deductions checked below.
        assertEquals("总支出:2220.00元", text(root, R.id.text_totalExpend));
        assertEquals("2100.00", text(root, R.id.text_tixian));
        assertEquals("120.00", text(root, R.id.text_koukuan));
        View kaola = list.getAdapter().getView(1, null, list);
        assertEquals("考拉畅付", text(kaola, R.id.text_title));
        // 考拉畅付 is the sum of the profits of the list it opens
        list.performItemClick(kaola, 1, 1);
        KoalaDetailListActivity trades = Robolectric.buildActivity(KoalaDetailListActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        server.awaitRequests();
        List<View> rows = PosActivationTest.rows(trades.findViewById(R.id.recyclerView));
        assertEquals(4, rows.size());
        // The row shows its amount as a float, so the sum is put through Float: a list summing to
        // 120.50 would be expected as "120.5元".
        assertEquals(Float.parseFloat(MyAssetsTest.sum(rows, R.id.text_mySProfitO)) + "元", text(kaola, R.id.text_amount));

        // a type's row opens its income list
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(IncomePayListActivity.class.getName(), next.getComponent().getClassName());
        // These are the extras that the fourth row, at position 3, passes to the list it opens.
        assertEquals("JLJE", next.getStringExtra("billType"));
        assertEquals("2", next.getStringExtra("tag"));
    }

    @Test
    public void withoutAnyIncomeTheEmptyPictureTakesTheChartsPlace() throws Exception {
        PropertyAmountActivity screen = open("13800000002");
        View root = screen.getWindow().getDecorView();

        // With no income the total reads "0元", not a figure to the cent.
        assertEquals("总收益:0元", text(root, R.id.text_totalIncome));
        // INVISIBLE rather than GONE, so the chart still takes its space in the layout.
        assertEquals(View.INVISIBLE, root.findViewById(R.id.pieChart).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.image_empty).getVisibility());
    }
}
