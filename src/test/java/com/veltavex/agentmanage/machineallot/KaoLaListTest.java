/*
 * Drives the Kaola allotment screens end to end under Robolectric, using the stub server held by
 * the rule. The terminal list is opened and narrowed by the tag search, then every row is
 * selected, a partner is picked and the stored record is checked. Each screen is built by `next`
 * from the intent the previous click started, so the clicks and the `next` calls must keep this
 * order. The test reads the server's records only after `allotTo` has run.
 */
package com.veltavex.agentmanage.machineallot;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Allot Kaola terminals, picked by their custom tag. */
@RunWith(RobolectricTestRunner.class)
public class KaoLaListTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test gets its own
     * ServerRule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theTerminalsOfATagGoToThePartner() throws Exception {
        KaoLaListActivity machines = AllotSteps.openList(server, R.id.linear_kaola, KaoLaListActivity.class);
        ListView rows = list(machines);
        assertEquals(1, rows.getAdapter().getCount());
        // The agent's unused terminal (the others are activated).
        assertEquals("CBC3A3B00010005", text(row(rows, 0), R.id.text_machineNum));
        assertEquals("自定标签：常用", text(row(rows, 0), R.id.text_tagsName));
        assertEquals("所属账号: 张三", text(row(rows, 0), R.id.text_MerName));
        assertEquals("未使用", text(row(rows, 0), R.id.text_state));

        // The search lists the agent's own tags; the unused terminal is 常用.
        AllotSteps.search(machines, R.id.liear_search, KlListSearchActivity.class, server, search -> {
            GridView tags = search.findViewById(R.id.gridview_tag);
            // The grid holds two tags, and position 0 is 常用, the tag on the single listed
            // terminal, so picking it leaves the count at 1.
            assertEquals(2, tags.getAdapter().getCount());
            assertEquals("常用", text(tags.getAdapter().getView(0, null, tags), R.id.text_orderstate));
            // performItemClick with position 0 and id 0 acts like a tap on the tag, and the search
            // is then confirmed through R.id.text_confirm, which is named after this block.
            tags.performItemClick(tags.getAdapter().getView(0, null, tags), 0, 0);
        }, R.id.text_confirm);
        assertEquals(1, rows.getAdapter().getCount());

        // Selecting all ticks the single filtered row before 划分 moves on to the partner list.
        click(machines.findViewById(R.id.text_allSelected));
        click(machines.findViewById(R.id.tv_huafen));
        KaoLaAgentListActivity partners = next(machines, KaoLaAgentListActivity.class, server);
        // The picked device number reaches the partner screen in the deviceNo extra, and with one
        // row it is just this serial.
        assertEquals("CBC3A3B00010005", partners.getIntent().getStringExtra("deviceNo"));
        assertEquals("王五", text(row(list(partners), 0), R.id.text_MerName));
        allotTo(partners, 0, R.id.go_huafen, server);

        // The terminal is looked up by serial in the tagMachines records, and get() fails the test
        // if no record matches.
        JsonObject moved = server.records("tagMachines").stream()
                .filter(m -> m.get("deviceNo").getAsString().equals("CBC3A3B00010005")).findFirst().get();
        assertEquals("10003", moved.get("agentId").getAsString());
        assertEquals("王五", moved.get("agentName").getAsString());
        // The tags are the agent's own: the terminal leaves without one.
        assertEquals("", moved.get("tagsName").getAsString());
        // The partner screen finishes after a successful allot, and 确定 on the success screen then
        // finishes the list screen as well.
        assertTrue(partners.isFinishing());
        MacAllotSuccessActivity success = next(partners, MacAllotSuccessActivity.class, server);
        click(success.findViewById(R.id.btn_sure));
        assertTrue(machines.isFinishing());
    }
}
