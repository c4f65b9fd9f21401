/*
 * Tests the MPOS activation report, reached from the activation menu, with its machine lists,
 * details and search. The report test checks the per-state counts and that the title's right
 * button shows a rules dialog. The second test opens the activated list and one machine's details,
 * then the full list, where tapping a machine not yet on the network only shows a toast. It then
 * searches by state and partner, fed back as an activity result, and finally by an open date that
 * matches nothing. The last test restarts the server and expects both the report and the list to
 * send the user to login.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The MPOS activation report, MPOS machines by state. */
@RunWith(RobolectricTestRunner.class)
public class MposAreaTest {

    @Rule
    public ServerRule server = new ServerRule();

    private MposAreaActivity report() throws Exception {
        // fromMenu opens the activation menu and taps the entry with the given id; next takes the
        // report it started.
        return next(PosActivationTest.fromMenu(server, "13800000001", R.id.linear_Activation_OutTime), MposAreaActivity.class, server);
    }

    /**
     * Builds a row from the adapter with no convertView, so it works for rows that are not laid
     * out.
     */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void theReportCountsTheAgentsMachinesAndShowsItsRules() throws Exception {
        MposAreaActivity report = report();
        View root = report.getWindow().getDecorView();
        assertEquals("激活报表", text(root, R.id.text_title_center));
        // There are 6 machines, 2 activated and 1 active; the lists opened in the next test have
        // the same counts.
        assertEquals("全部（6）", text(root, R.id.text_all));
        assertEquals("已激活（2）", text(root, R.id.text_jihuo));
        assertEquals("已活跃（1）", text(root, R.id.text_huoyue));

        click(report.findViewById(R.id.text_title_right));
        // The rules show as an AlertDialog, found as the latest dialog.
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertTrue(((android.widget.TextView) rules.findViewById(android.R.id.message)).getText().toString()
                .startsWith("激活时间：2017年3月1日-2018年3月31日"));
    }

    @Test
    public void eachCountOpensItsMachinesAMachineItsDetailsAndTheSearchNarrowsThem() throws Exception {
        MposAreaActivity report = report();
        click(report.findViewById(R.id.linear_jihuo));
        MposListActivity activated = next(report, MposListActivity.class, server);
        assertEquals("已激活收款宝", text(activated.getWindow().getDecorView(), R.id.text_title_center));
        ListView rows = activated.findViewById(R.id.listview_mposmerchant);
        // The activated list has as many rows as the report's 已激活 count.
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("李四", text(row(rows, 0), R.id.text_MerchantName));
        assertEquals("SKB17030002", text(row(rows, 0), R.id.text_MerchantNo));

        // performItemClick takes the view, the position and the id; the second row is the other
        // activated machine.
        rows.performItemClick(row(rows, 1), 1, 1);
        MposDetailsActivity details = next(activated, MposDetailsActivity.class, server);
        View root = details.getWindow().getDecorView();
        // rela_one holds the activated state and its time.
        assertEquals(View.VISIBLE, details.findViewById(R.id.rela_one).getVisibility());
        assertEquals("已激活", text(root, R.id.text_StateOne));
        assertEquals("激活时间：2017-03-20", text(root, R.id.text_TimeOne));
        assertEquals("SKB17030001", text(root, R.id.text_machineNum));
        assertEquals("898310058170001", text(root, R.id.text_merchantNum));

        // All machines; one not yet on the network opens nothing.
        click(report.findViewById(R.id.linear_all));
        MposListActivity all = next(report, MposListActivity.class, server);
        rows = all.findViewById(R.id.listview_mposmerchant);
        assertEquals(6, rows.getAdapter().getCount());
        assertEquals("SKB17030006", text(row(rows, 0), R.id.text_MerchantNo));
        // The second row of the full list is not on the network, so tapping it only shows a toast,
        // and next is not called.
        rows.performItemClick(row(rows, 1), 1, 1);
        assertEquals("该终端序列号未入网", ShadowToast.getTextOfLatestToast());

        // The search: partner 王五 with the 待激活 state.
        click(all.findViewById(R.id.text_title_right));
        // The request is only peeked, so next can still take it, and its intent is kept for
        // receiveResult to match.
        Intent opened = shadowOf(all).peekNextStartedActivityForResult().intent;
        MposSearchActivity search = next(all, MposSearchActivity.class, server);
        android.widget.GridView states = search.findViewById(R.id.gridview_machineState);
        // Picking state-grid position 2 sets the search's machine state.
        states.performItemClick(states.getAdapter().getView(2, null, states), 2, 2);
        ((EditText) search.findViewById(R.id.edit_partner)).setText("王五");
        click(search.findViewById(R.id.text_confirm));
        // Robolectric does not pass a result from one activity to another by itself, so the
        // search's result code and intent are handed to the list here.
        shadowOf(all).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The list reloads from the server with the new filter, so the wait comes before its rows
        // are read.
        server.awaitRequests();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("SKB17030004", text(row(rows, 0), R.id.text_MerchantNo));
        rows.performItemClick(row(rows, 0), 0, 0);
        details = next(all, MposDetailsActivity.class, server);
        // The details for a machine still waiting to activate show the days left and the trade
        // amount still needed.
        assertEquals("距离激活还剩下12天，需交易金额：1200.00元", text(details.getWindow().getDecorView(), R.id.text_daijihuoInfo));

        // An open date after every machine's: the empty view.
        search = Robolectric.buildActivity(MposSearchActivity.class, opened).setup().get();
        ((EditText) search.findViewById(R.id.edit_openDateBegin)).setText("2018-01-01 ");
        click(search.findViewById(R.id.text_confirm));
        shadowOf(all).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // No machine opened on or after that date, so the list is empty.
        assertEquals(0, rows.getAdapter().getCount());
        // With no rows, the list's include_emple view shows.
        assertEquals(View.VISIBLE, all.findViewById(R.id.include_emple).getVisibility());
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // restart ends the session, so each screen's first request leads to LoginRegisterActivity.
        server.restart();
        MposAreaActivity report = Robolectric.buildActivity(MposAreaActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());

        // The list screen is started with only an empty flag extra, and it too has to redirect
        // after the restart.
        MposListActivity list = Robolectric.buildActivity(MposListActivity.class, new Intent().putExtra("flag", "")).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
