package com.veltavex.agentmanage.mymachine;

import android.content.Intent;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My stock counts per product (MyRepertoryActivity, from 我的机具 on the Mine tab). */
@RunWith(RobolectricTestRunner.class)
public class MyRepertoryTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in and opens my stock from the Mine tab, its counts answered. */
    public static MyRepertoryActivity open(ServerRule server, String user) throws Exception {
        return SettingTest.next(SettingTest.mineTab(server, user, R.id.linear_myMachine), MyRepertoryActivity.class, server);
    }

    /** Taps a view of the screen and starts the screen it opens, which must be of that class. */
    public static <T extends android.app.Activity> T tap(android.app.Activity from, int id, Class<T> type, ServerRule server)
            throws Exception {
        click(from.findViewById(id));
        return SettingTest.next(from, type, server);
    }

    @Test
    public void myStockShowsTheCountsOfEachProductAndOpensItsList() throws Exception {
        MyRepertoryActivity stock = open(server, "13800000001");
        View root = stock.getWindow().getDecorView();
        assertEquals("我的库存", text(root, R.id.text_title_center));
        // all my terminals of each product, used or not
        assertEquals("12台", text(root, R.id.text_kaolaMachine));
        assertEquals("5台", text(root, R.id.text_ctposdjb));
        assertEquals("5台", text(root, R.id.text_dqpos));
        assertEquals("6台", text(root, R.id.text_skbMachine));
        assertEquals("2台", text(root, R.id.text_sale_mpos));
        assertEquals("3台", text(root, R.id.text_sdbMachine));
        // the MAX row shows only for an agent with huifuMaxType "Y", as 10001 is
        assertEquals(View.VISIBLE, stock.findViewById(R.id.lienar_huifu).getVisibility());
        assertEquals("1台", text(root, R.id.text_huifumax));

        // another agent sees his own counts, and no MAX row
        MyRepertoryActivity other = open(server, "13800000003");
        assertEquals("1台", text(other.getWindow().getDecorView(), R.id.text_skbMachine));
        assertEquals("3台", text(other.getWindow().getDecorView(), R.id.text_kaolaMachine));
        assertEquals(View.GONE, other.findViewById(R.id.lienar_huifu).getVisibility());

        MyMachineActivity machines = tap(stock, R.id.linear_lakala, MyMachineActivity.class, server);
        assertEquals("8", machines.getIntent().getStringExtra("mactype"));
        tap(stock, R.id.linear_kaola, KaoLaJJListActivity.class, server);
        tap(stock, R.id.linear_ctposdjb, TraditionalPosFVActivity.class, server);
        tap(stock, R.id.linear_dqpos, DqPosKcActivity.class, server);
    }

    @Test
    public void anExpiredSessionSendsTheStockScreensToLogin() throws Exception {
        open(server, "13800000001");
        server.restart(); // the server forgets the session
        Class<?>[] screens = {MyRepertoryActivity.class, KaoLaJJListActivity.class, KaoLaJJMoreListActivity.class,
                DqPosKcActivity.class, TraditionalPosFVMoreListActivity.class, CustomTagActivity.class};
        for (Class<?> type : screens) {
            @SuppressWarnings("unchecked")
            android.app.Activity screen = Robolectric.buildActivity((Class<android.app.Activity>) type,
                    new Intent().putExtra("mactype", "15")).setup().get();
            server.awaitRequests();
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(type.getSimpleName(), LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
