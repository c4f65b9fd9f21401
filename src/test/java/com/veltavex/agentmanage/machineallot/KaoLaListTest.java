package com.veltavex.agentmanage.machineallot;

import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.machineallot.AllotSteps.allotTo;
import static com.veltavex.agentmanage.machineallot.AllotSteps.list;
import static com.veltavex.agentmanage.machineallot.AllotSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** J176 allot Kaola terminals, picked by their custom tag. */
@RunWith(RobolectricTestRunner.class)
public class KaoLaListTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theTerminalsOfATagGoToThePartner() throws Exception {
        KaoLaListActivity machines = AllotSteps.openList(server, R.id.linear_kaola, KaoLaListActivity.class);
        ListView rows = list(machines);
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals("CBC3A3B60010001", text(row(rows, 0), R.id.text_machineNum));
        assertEquals("自定标签：展会机", text(row(rows, 0), R.id.text_tagsName));
        assertEquals("自定标签：--", text(row(rows, 3), R.id.text_tagsName));
        assertEquals("未使用", text(row(rows, 0), R.id.text_state));

        // The search lists the agent's own tags; 展会机 keeps two terminals.
        AllotSteps.search(machines, R.id.liear_search, KlListSearchActivity.class, server, search -> {
            GridView tags = search.findViewById(R.id.gridview_tag);
            assertEquals(2, tags.getAdapter().getCount());
            assertEquals("展会机", text(tags.getAdapter().getView(0, null, tags), R.id.text_orderstate));
            tags.performItemClick(tags.getAdapter().getView(0, null, tags), 0, 0);
        }, R.id.text_confirm);
        assertEquals(2, rows.getAdapter().getCount());

        click(machines.findViewById(R.id.text_allSelected));
        click(machines.findViewById(R.id.tv_huafen));
        KaoLaAgentListActivity partners = next(machines, KaoLaAgentListActivity.class, server);
        assertEquals("CBC3A3B60010001,CBC3A3B60010002", partners.getIntent().getStringExtra("deviceNo"));
        assertEquals("李四", text(row(list(partners), 0), R.id.text_MerName));
        allotTo(partners, 0, R.id.go_huafen, server);

        List<JsonObject> moved = server.records("p25_klMachines").stream()
                .filter(m -> m.get("agentId").getAsString().equals("10002")).collect(Collectors.toList());
        assertEquals(3, moved.size());
        assertEquals("CBC3A3B60010001", moved.get(0).get("deviceNo").getAsString());
        assertEquals("", moved.get(0).get("tag").getAsString());
        assertTrue(partners.isFinishing());
        MacAllotSuccessActivity success = next(partners, MacAllotSuccessActivity.class, server);
        click(success.findViewById(R.id.btn_sure));
        assertTrue(machines.isFinishing());
    }
}
