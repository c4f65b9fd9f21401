/*
 * Exercises the MPOS and e-sign POS allotment flow, covering the type choice screen, the terminal
 * lists, the search screens and the partner list. Each screen is driven by clicks and answered by
 * the stub server in the rule. Ticked rows become a comma-joined seqIds extra for the partner
 * screen, and each allot is verified by reading the server's machines records afterwards. One test
 * changes a stored record between choosing and allotting, so the server refuses the terminal.
 * Another test checks the toasts shown when no terminal or no partner is selected.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.machineallot.AllotSteps.allotTo;
import static com.veltavex.agentmanage.machineallot.AllotSteps.list;
import static com.veltavex.agentmanage.machineallot.AllotSteps.row;
import static com.veltavex.agentmanage.machineallot.AllotSteps.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Allot MPOS (收款宝) or e-sign POS terminals to a partner. */
@RunWith(RobolectricTestRunner.class)
public class MachineListTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Finds the stored terminal by seqId, and get() throws if no record has it, which fails the
     * test. Each call goes back to server.records, so calls made after the allot read the changed
     * records.
     */
    private static JsonObject machine(ServerRule server, int seqId) {
        return server.records("machines").stream()
                .filter(m -> m.get("seqId").getAsInt() == seqId).findFirst().get();
    }

    @Test
    public void chosenMposTerminalsGoToThePartner() throws Exception {
        ChooseAllotTypeActivity choose = AllotSteps.openChoice(server);
        // 3台 is the count of the agent's MPOS terminals still to allot, which matches the three
        // rows listed next.
        assertEquals("3台", text(choose.getWindow().getDecorView(), R.id.text_skbMachine));
        MachineListActivity machines = AllotSteps.openList(choose, R.id.linear_lakala, MachineListActivity.class, server);
        assertEquals("收款宝终端划分", text(machines.getWindow().getDecorView(), R.id.text_title_center));
        // The agent's unused MPOS terminals only.
        ListView rows = list(machines);
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("CBC3A3B00000001", text(row(rows, 0), R.id.text_machineNum));
        assertEquals("所属账号: 张三", text(row(rows, 0), R.id.text_MerName));
        assertEquals("入库时间: 2025-01-10 09:00:00", text(row(rows, 0), R.id.text_time));
        assertEquals("未入网", text(row(rows, 0), R.id.text_state));

        // Ticking rows 0 and 2 picks seqIds 1 and 3 and leaves seqId 2 out, so the extra joins
        // them in row order as "1,3".
        tick(rows, 0);
        tick(rows, 2);
        click(machines.findViewById(R.id.text_title_right));
        AgentListActivity partners = next(machines, AgentListActivity.class, server);
        assertEquals("1,3", partners.getIntent().getStringExtra("seqIds"));
        ListView agents = list(partners);
        assertEquals("王五", text(row(agents, 0), R.id.text_MerName));
        assertEquals("手机号码: 13800000003", text(row(agents, 0), R.id.text_phone));

        // Partner row 0 is 王五, agent 10003. Both picked terminals move to that agent, while the
        // unpicked seqId 2 keeps agentId 10001.
        allotTo(partners, 0, R.id.text_title_right, server);
        assertEquals("10003", machine(server, 1).get("agentId").getAsString());
        assertEquals("王五", machine(server, 1).get("agentName").getAsString());
        assertEquals("10003", machine(server, 3).get("agentId").getAsString());
        assertEquals("10001", machine(server, 2).get("agentId").getAsString());

        MacAllotSuccessActivity success = next(partners, MacAllotSuccessActivity.class, server);
        // 确定 on the success screen closes it together with the partner and list screens beneath
        // it.
        click(success.findViewById(R.id.btn_sure));
        assertTrue(success.isFinishing());
        assertTrue(partners.isFinishing());
        assertTrue(machines.isFinishing());

        // The choice screen now counts the one MPOS terminal left to allot.
        ChooseAllotTypeActivity again = AllotSteps.choice(server);
        // The count drops from three terminals to 1台, because two were allotted.
        assertEquals("1台", text(again.getWindow().getDecorView(), R.id.text_skbMachine));
    }

    @Test
    public void aTerminalAndAPartnerMustBeChosen() throws Exception {
        // This list is opened from the ll_sale_mpos entry instead of the choice screen. Selecting
        // all yields just "6", so this list holds the single terminal with seqId 6.
        MachineListActivity machines = AllotSteps.openList(server, R.id.ll_sale_mpos, MachineListActivity.class);
        click(machines.findViewById(R.id.text_title_right));
        assertEquals("请选择终端！", ShadowToast.getTextOfLatestToast());
        // With nothing ticked, the title button shows a toast and no activity is started.
        assertNull(shadowOf(machines).getNextStartedActivity());

        // 全选 ticks every row, 取消 clears them again.
        click(machines.findViewById(R.id.text_allSelected));
        assertEquals("取消", text(machines.getWindow().getDecorView(), R.id.text_allSelected));
        click(machines.findViewById(R.id.text_title_right));
        AgentListActivity partners = next(machines, AgentListActivity.class, server);
        assertEquals("6", partners.getIntent().getStringExtra("seqIds"));

        // The partner list checks its own selection and shows a different toast when no partner is
        // ticked.
        click(partners.findViewById(R.id.text_title_right));
        assertEquals("请选择合作伙伴！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTerminalAllottedMeanwhileIsRefused() throws Exception {
        MachineListActivity machines = AllotSteps.openList(server, R.id.linear_lakala, MachineListActivity.class);
        tick(list(machines), 2);
        click(machines.findViewById(R.id.text_title_right));
        AgentListActivity partners = next(machines, AgentListActivity.class, server);
        // isUse is set to "1" on the stored record after the terminal was chosen and the partner
        // screen opened, so the server sees a terminal that is no longer free.
        machine(server, 3).addProperty("isUse", "1");

        // This time partner row 1 is used. The server refuses with the toast below, no success
        // screen starts, and the record keeps agentId 10001.
        allotTo(partners, 1, R.id.text_title_right, server);
        assertEquals("所选终端已划分或已使用", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(partners).getNextStartedActivity());
        assertEquals(10001, machine(server, 3).get("agentId").getAsInt());
    }

    @Test
    public void searchesNarrowTerminalsAndPartners() throws Exception {
        // E-sign POS: the deposit version only.
        ChooseAllotTypeActivity choose = AllotSteps.openChoice(server);
        MachineListActivity machines = AllotSteps.openList(choose, R.id.linear_dqpos, MachineListActivity.class, server);
        assertEquals(3, list(machines).getAdapter().getCount());
        AllotSteps.search(machines, R.id.liear_search, DqMachineListSearchActivity.class, server, search -> {
            GridView types = search.findViewById(R.id.gridview_mactype);
            // Position 1 of the type grid, the deposit version, narrows the three rows to one.
            types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        }, R.id.text_confirm);
        ListView rows = list(machines);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("DQSM00000001", text(row(rows, 0), R.id.text_machineNum));
        // The visible frozen-version icon marks the remaining row as the deposit version.
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.iv_frozen_version).getVisibility());

        // MPOS: a serial range typed without the fixed prefix.
        MachineListActivity mpos = AllotSteps.openList(choose, R.id.linear_lakala, MachineListActivity.class, server);
        // The list is reopened from the same choice screen. The range 00000002 to 00000003 matches
        // CBC3A3B00000002 and CBC3A3B00000003, so two rows remain.
        AllotSteps.search(mpos, R.id.liear_search, LklMachineListSearchActivity.class, server, search -> {
            ((EditText) search.findViewById(R.id.edit_paramBegin)).setText("00000002");
            ((EditText) search.findViewById(R.id.edit_paramEnd)).setText("00000003");
        }, R.id.text_confirm);
        rows = list(mpos);
        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("CBC3A3B00000002", text(row(rows, 0), R.id.text_machineNum));

        // Partners by name.
        tick(rows, 0);
        click(mpos.findViewById(R.id.text_title_right));
        AgentListActivity partners = next(mpos, AgentListActivity.class, server);
        // The partner search is typed into its own edit_search field and confirmed with the
        // title's right button instead of text_confirm.
        AllotSteps.search(partners, R.id.edit_search, AgentListSearchActivity.class, server,
                search -> ((EditText) search.findViewById(R.id.edit_search)).setText("王五"), R.id.text_title_right);
        ListView agents = list(partners);
        assertEquals(1, agents.getAdapter().getCount());
        assertEquals("王五", text(row(agents, 0), R.id.text_MerName));
        // The typed name is copied back into the partner screen's search field, and the screen
        // stays open after the search.
        assertEquals("王五", ((EditText) partners.findViewById(R.id.edit_search)).getText().toString());
        assertFalse(partners.isFinishing());
    }
}
