package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J216 accumulated income and spending (累计资产), opened without extras as its callers open it. */
@RunWith(RobolectricTestRunner.class)
public class PropertyAmountTest {

    @Rule
    public ServerRule server = new ServerRule();

    private PropertyAmountActivity open(String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        PropertyAmountActivity screen = Robolectric.buildActivity(PropertyAmountActivity.class).setup().get();
        server.awaitRequests();
        return screen;
    }

    @Test
    public void accumulatedIncomePerTypeAndSpendingShowWithTheChart() throws Exception {
        PropertyAmountActivity screen = open("13800000001");
        View root = screen.getWindow().getDecorView();

        assertEquals("累计资产", text(root, R.id.text_title_center));
        assertEquals("总收益:25250.50元", text(root, R.id.text_totalIncome));
        assertEquals("总支出:18300.00元", text(root, R.id.text_totalExpend));
        assertEquals("18000.00", text(root, R.id.text_tixian));
        assertEquals("300.00", text(root, R.id.text_koukuan));
        assertEquals(View.VISIBLE, root.findViewById(R.id.pieChart).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.image_empty).getVisibility());
        ListView list = root.findViewById(R.id.listview_Property);
        assertEquals(5, list.getAdapter().getCount());
        View kaola = list.getAdapter().getView(1, null, list);
        assertEquals("考拉畅付", text(kaola, R.id.text_title));
        assertEquals("12800.5元", text(kaola, R.id.text_amount));

        // a type's row opens its income list
        list.performItemClick(list.getAdapter().getView(3, null, list), 3, 3);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(IncomePayListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("JLJE", next.getStringExtra("billType"));
        assertEquals("2", next.getStringExtra("tag"));
    }

    @Test
    public void withoutAnyIncomeTheEmptyPictureTakesTheChartsPlace() throws Exception {
        PropertyAmountActivity screen = open("13800000002");
        View root = screen.getWindow().getDecorView();

        assertEquals("总收益:0.00元", text(root, R.id.text_totalIncome));
        assertEquals(View.INVISIBLE, root.findViewById(R.id.pieChart).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.image_empty).getVisibility());
    }
}
