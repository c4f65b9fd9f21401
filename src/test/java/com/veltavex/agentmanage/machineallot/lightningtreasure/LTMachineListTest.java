/*
 * Walks the LT terminal allotment, opening the list from linear_newActivation and searching it by
 * SN range. The one remaining row is ticked, a partner is chosen, and the allot is confirmed on
 * the success screen. The partner screen gets the picked seqIds and a cateFlag of SDB through its
 * intent. The result is read back from the server's ltMachines records, where serialNo is the
 * number the row shows as 终端号.
 */
package com.veltavex.agentmanage.machineallot.lightningtreasure;

import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.machineallot.AllotSteps;
import com.veltavex.agentmanage.machineallot.MacAllotSuccessActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Allot LT (闪电宝) terminals, found by their SN range. */
@RunWith(RobolectricTestRunner.class)
public class LTMachineListTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void anLtTerminalFoundBySnGoesToThePartner() throws Exception {
        LTMachineListActivity machines = AllotSteps.openList(server, R.id.linear_newActivation, LTMachineListActivity.class);
        assertEquals("闪电宝终端划分", text(machines.getWindow().getDecorView(), R.id.text_title_center));
        ListView rows = AllotSteps.list(machines);
        // The agent's unbound SDB terminals only.
        assertEquals(2, rows.getAdapter().getCount());
        // Each row shows the terminal number and the SN with their labels, 终端号 and SN号, included
        // in the text.
        assertEquals("终端号：HF00000002", text(AllotSteps.row(rows, 0), R.id.text_zhongDuanHao));
        assertEquals("SN号：SN0007000002", text(AllotSteps.row(rows, 0), R.id.text_machineNum));
        assertEquals("未绑定", text(AllotSteps.row(rows, 0), R.id.text_state));

        // When the begin and end of the range are the same SN, the search selects exactly that
        // terminal, so two rows become one, HF00000003.
        AllotSteps.search(machines, R.id.liear_search, LTMachineListSearchActivity.class, server, search -> {
            ((EditText) search.findViewById(R.id.edit_snBegin)).setText("SN0007000003");
            ((EditText) search.findViewById(R.id.edit_snEnd)).setText("SN0007000003");
        }, R.id.text_confirm);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("终端号：HF00000003", text(AllotSteps.row(rows, 0), R.id.text_zhongDuanHao));

        AllotSteps.tick(rows, 0);
        click(machines.findViewById(R.id.text_title_right));
        LTAgentListActivity partners = next(machines, LTAgentListActivity.class, server);
        // The intent carries seqId 3 for the terminal found by the search and cateFlag SDB for the
        // product.
        assertEquals("3", partners.getIntent().getStringExtra("seqIds"));
        assertEquals("SDB", partners.getIntent().getStringExtra("cateFlag"));
        AllotSteps.allotTo(partners, 0, R.id.text_title_right, server);

        // seqId is compared as the string "3", in the same form as the intent extra.
        JsonObject allotted = server.records("ltMachines").stream()
                .filter(m -> m.get("seqId").getAsString().equals("3")).findFirst().get();
        // serialNo holds the 终端号 shown in the row, without its label.
        assertEquals("HF00000003", allotted.get("serialNo").getAsString());
        assertEquals("10003", allotted.get("agentId").getAsString());
        assertEquals("王五", allotted.get("agentName").getAsString());
        // 确定 on the success screen finishes both the partner screen and the list screen.
        MacAllotSuccessActivity success = next(partners, MacAllotSuccessActivity.class, server);
        click(success.findViewById(R.id.btn_sure));
        assertTrue(partners.isFinishing());
        assertTrue(machines.isFinishing());
    }
}
