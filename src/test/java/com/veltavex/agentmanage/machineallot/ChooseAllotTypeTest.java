/*
 * Checks the screen for choosing which terminals to allot: each kind's row shows a stock count and
 * opens the list screen for that kind. open only inspects the intent that a row starts.
 * countsItsList builds the list through AllotSteps and checks that the row's count equals the
 * number of rows the list's adapter offers, so the two screens must agree. The last test restarts
 * the stub server to drop the session and expects the choice screen to send the user to login.
 */
package com.veltavex.agentmanage.machineallot;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.machineallot.lightningtreasure.LTMachineListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.machineallot.AllotSteps.list;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choose what to allot, with the stock counts of each kind of terminal. */
@RunWith(RobolectricTestRunner.class)
public class ChooseAllotTypeTest {

    /**
     * A fresh stub server for each test, holding the agent's stock.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Pops the intent the row started, checks its target class and returns it so the caller can
     * read its extras; no activity is built from it.
     */
    private static Intent open(ChooseAllotTypeActivity choose, int row, Class<?> type) {
        click(choose.findViewById(row));
        Intent intent = shadowOf(choose).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Opens a row's list and checks that the row's count is the number of terminals the list offers. */
    private void countsItsList(ChooseAllotTypeActivity choose, int row, int count, Class<? extends Activity> type) throws Exception {
        // Taps the row on the same choice screen and builds the list screen it opens, waiting on
        // that screen's requests.
        Activity list = AllotSteps.openList(choose, row, type, server);
        // The label is a number followed by 台, so the adapter count is formatted the same way: a
        // list of 3 rows must match 3台.
        assertEquals(text(choose.getWindow().getDecorView(), count), list(list).getAdapter().getCount() + "台");
    }

    @Test
    public void theAgentsStockIsCountedAndEachKindOpensItsList() throws Exception {
        ChooseAllotTypeActivity choose = AllotSteps.openChoice(server);
        View root = choose.getWindow().getDecorView();
        assertEquals("选择划分类型", text(root, R.id.text_title_center));
        // each kind counts the unallotted, unused terminals its list offers
        assertEquals("3台", text(root, R.id.text_skbMachine));
        assertEquals("1台", text(root, R.id.text_sale_mpos));
        assertEquals("3台", text(root, R.id.text_dqpos));
        assertEquals("3台", text(root, R.id.text_ctposdjb));
        assertEquals("2台", text(root, R.id.text_sdbMachine));
        assertEquals("1台", text(root, R.id.text_kaolaMachine));
        // The MAX row shows only for an agent whose huifuMaxType is Y.
        assertEquals(View.GONE, root.findViewById(R.id.lienar_huifu).getVisibility());

        // Three rows open the same MachineListActivity, and only the mactype extra tells them
        // apart; the SDB row uses a cateFlag extra for its own list class.
        assertEquals("8", open(choose, R.id.linear_lakala, MachineListActivity.class).getStringExtra("mactype"));
        assertEquals("13", open(choose, R.id.ll_sale_mpos, MachineListActivity.class).getStringExtra("mactype"));
        assertEquals("16", open(choose, R.id.linear_dqpos, MachineListActivity.class).getStringExtra("mactype"));
        assertEquals("SDB", open(choose, R.id.linear_newActivation, LTMachineListActivity.class).getStringExtra("cateFlag"));
        countsItsList(choose, R.id.linear_lakala, R.id.text_skbMachine, MachineListActivity.class);
        countsItsList(choose, R.id.ll_sale_mpos, R.id.text_sale_mpos, MachineListActivity.class);
        countsItsList(choose, R.id.linear_dqpos, R.id.text_dqpos, MachineListActivity.class);
        countsItsList(choose, R.id.linear_newActivation, R.id.text_sdbMachine, LTMachineListActivity.class);
        countsItsList(choose, R.id.linear_ctposdjb, R.id.text_ctposdjb, TraditionPosXseListActivity.class);
        countsItsList(choose, R.id.linear_kaola, R.id.text_kaolaMachine, KaoLaListActivity.class);
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Restarting the stub server drops the session the login created, while the app's
        // preferences still mark the user as logged in.
        server.restart();
        ChooseAllotTypeActivity choose = Robolectric.buildActivity(ChooseAllotTypeActivity.class).setup().get();
        server.awaitRequests();
        // The choice screen's first requests are refused, and it starts the login screen.
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());
    }
}
