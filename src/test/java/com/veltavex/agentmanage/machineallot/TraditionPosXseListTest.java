/*
 * Checks the activity-POS allotment, opening the list from the linear_ctposdjb entry and searching
 * it by frozen amount. The single matching terminal is then allotted to the first partner. Success
 * is read from the server's machines records rather than from the screen, and the success screen
 * must follow.
 */
package com.veltavex.agentmanage.machineallot;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.machineallot.AllotSteps.allotTo;
import static com.veltavex.agentmanage.machineallot.AllotSteps.list;
import static com.veltavex.agentmanage.machineallot.AllotSteps.row;
import static com.veltavex.agentmanage.machineallot.AllotSteps.tick;
import static org.junit.Assert.assertEquals;

/** Allot activity-POS (传统POS活动版) terminals, found by their frozen amount. */
@RunWith(RobolectricTestRunner.class)
public class TraditionPosXseListTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void a299FrozenTerminalGoesToThePartner() throws Exception {
        TraditionPosXseListActivity machines = AllotSteps.openList(server, R.id.linear_ctposdjb, TraditionPosXseListActivity.class);
        assertEquals("传统POS活动版终端划分", text(machines.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals(3, list(machines).getAdapter().getCount());
        // Row 0 of the unfiltered list already shows the frozen-version icon.
        assertEquals(View.VISIBLE, row(list(machines), 0).findViewById(R.id.iv_frozen_version).getVisibility());

        AllotSteps.search(machines, R.id.liear_search, TraPosXseListSearchActivity.class, server, search -> {
            GridView types = search.findViewById(R.id.gridview_mactype);
            // Grid position 2 is the 299冻结 option, and clicking it with position and id 2 narrows
            // the three rows to CTPOS0000003.
            assertEquals("299冻结", text(types.getAdapter().getView(2, null, types), R.id.text_orderstate));
            types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        }, R.id.text_confirm);
        ListView rows = list(machines);
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("CTPOS0000003", text(row(rows, 0), R.id.text_machineNum));

        tick(rows, 0);
        click(machines.findViewById(R.id.text_title_right));
        AgentListActivity partners = next(machines, AgentListActivity.class, server);
        assertEquals("王五", text(row(list(partners), 0), R.id.text_MerName));
        allotTo(partners, 0, R.id.text_title_right, server);

        // seqId 18 is the stored record that the allot of CTPOS0000003 must change, and get()
        // fails the test if that record is missing.
        JsonObject allotted = server.records("machines").stream()
                .filter(m -> m.get("seqId").getAsInt() == 18).findFirst().get();
        assertEquals("10003", allotted.get("agentId").getAsString());
        assertEquals("王五", allotted.get("agentName").getAsString());
        // This only checks that the success screen is started; nothing is pressed on it.
        next(partners, MacAllotSuccessActivity.class, server);
    }
}
