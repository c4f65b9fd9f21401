/*
 * Reaches the activation menu the way a user does and checks where its entries lead. openMenu is
 * also called from other tests. It logs in, shows the tool-grid fragment and clears earlier start
 * requests. It then scans grid rows until one is labelled 激活返, taps it and returns the menu that
 * starts. The test taps each entry in turn and checks the class of the activity it starts. started
 * consumes each start, so every check sees only its own tap. The last entry's start also carries a
 * title and a page address.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.Fragment2;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.mposarea.newactivation.NewActivationTotalActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The activation menu, opened from the tool grid's 激活返, and the reports its rows open. */
@RunWith(RobolectricTestRunner.class)
public class MachineActivationTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in and taps 激活返 in the tool grid (Fragment2), which opens the menu. */
    static MachineActivationActivity openMenu(ServerRule server, String user) throws Exception {
        // HomePageTest.logIn returns the main screen already logged in, which the fragment is
        // shown in.
        MainActivity main = HomePageTest.logIn(server, user);
        View root = WorkModeHost.show(main, server, new Fragment2()).getView();
        // Starts made while the home screen loaded are cleared, so next cannot take one of them
        // for the menu.
        shadowOf(main).clearNextStartedActivities();
        RecyclerView grid = root.findViewById(R.id.recyclerView);
        View entry = null;
        // The loop has no upper bound and ends only at a matching row, so the entry must be in the
        // grid. Rows without a tvCity view are passed over.
        for (int i = 0; entry == null; i++) {
            View row = WorkModeHost.row(grid, i);
            if (row.findViewById(R.id.tvCity) != null && "激活返".equals(text(row, R.id.tvCity))) {
                entry = row;
            }
        }
        entry.performClick();
        return next(main, MachineActivationActivity.class, server);
    }

    private static String started(MachineActivationActivity menu) {
        // getNextStartedActivity removes the start it returns; if a tap started nothing it returns
        // null, and getComponent then throws.
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theMenuOpensEachActivationReport() throws Exception {
        MachineActivationActivity menu = openMenu(server, "13800000001");
        assertEquals("激活返", text(menu.getWindow().getDecorView(), R.id.text_title_center));
        // 闪电宝 shows only for an agent whose customer info says huifuMaxType Y, as 10001's does.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.linear_sdb).getVisibility());

        click(menu.findViewById(R.id.linear_koala));
        assertEquals(ActivateKaoLaActivity.class.getName(), started(menu));
        click(menu.findViewById(R.id.linear_Activation_OutTime));
        assertEquals(MposAreaActivity.class.getName(), started(menu));
        click(menu.findViewById(R.id.linear_traposfv));
        assertEquals(TraPosFvActivateActivity.class.getName(), started(menu));
        click(menu.findViewById(R.id.linear_dqpos));
        assertEquals(DqPosActivateActivity.class.getName(), started(menu));
        click(menu.findViewById(R.id.linear_newActivation));
        Intent page = shadowOf(menu).getNextStartedActivity();
        assertEquals(NewActivationTotalActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("新激活汇总", page.getStringExtra("title"));
        // The page address carries this login's agent id, 10001, as its agentid parameter.
        assertEquals("http://h5.example/webpage/funcs/market/activitymachine/urlActivityMachine?agentid=10001", page.getStringExtra("url"));
    }
}
