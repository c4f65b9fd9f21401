/*
 * Tests of Fragment2, the tool grid, hosted in MainActivity through WorkModeHost.show. The grid
 * holds a title row, then the shortcut rows, then section titles and their tools. The
 * text_title_right button switches edit mode on (管理) and off (完成), and switching it off stores the
 * sections as SortBean lists in SharedPrefs. A test reads those lists back through the application
 * context and names(). Showing a new Fragment2 rebuilds the grid from them. Edits obey a limit of
 * eight shortcuts and refuse fixed tools with a toast.
 */
package com.veltavex.agentmanage.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.drawcash.MyPropertyActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.SortBean;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The tool-grid home page (Fragment2): open a tool, and move tools in and out of the shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class ToolGridTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Application context used to read back the lists Fragment2 stored in SharedPrefs.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aToolOpensItsScreenAndEditedShortcutsAreKept() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        View root = WorkModeHost.show(main, server, new Fragment2()).getView();
        RecyclerView grid = root.findViewById(R.id.recyclerView);
        // Row 0 is the shortcut title, so row 4 is the fourth shortcut, 我的资产.
        assertEquals("我的资产", text(WorkModeHost.row(grid, 4), R.id.tvCity));

        WorkModeHost.row(grid, 4).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyPropertyActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the agent's Credentials as a serializable extra, named 张三 for
        // this agent.
        assertEquals("张三", ((Credentials) next.getSerializableExtra("credentials")).getAgentName());

        // 管理, then the minus of 招伙伴 moves it back to the channel services; 完成 stores the sections.
        WorkModeHost.tap(root.findViewById(R.id.text_title_right));
        // In edit mode each shortcut shows its minus control. Row 5 is the fifth shortcut, 招伙伴.
        assertEquals(View.VISIBLE, WorkModeHost.row(grid, 5).findViewById(R.id.linear_jian).getVisibility());
        WorkModeHost.row(grid, 5).findViewById(R.id.linear_jian).performClick();
        // The second tap of the same button is 完成, which writes both lists.
        WorkModeHost.tap(root.findViewById(R.id.text_title_right));

        // Seven shortcuts remain in their order, with 招伙伴 gone from between 我的资产 and 终端划分. In the
        // channel list it is appended after 权限管理.
        assertEquals(Arrays.asList("畅付营销积分", "激活返", "畅付邀新", "我的资产", "终端划分", "分配政策", "交易记录"),
                names(SharedPrefs.getSortList(app, SharedPrefs.shortcutKey)));
        assertEquals(Arrays.asList("权限管理", "招伙伴"), names(SharedPrefs.getSortList(app, SharedPrefs.channelServiceKey)));
        // A new Fragment2 reads the stored lists. Rows 1–7 are shortcuts, row 8 is the channel
        // title, row 9 is 权限管理, and row 10 is 招伙伴.
        RecyclerView again = WorkModeHost.show(main, server, new Fragment2()).getView().findViewById(R.id.recyclerView);
        assertEquals("渠道服务", text(WorkModeHost.row(again, 8), R.id.tv_title));
        assertEquals("招伙伴", text(WorkModeHost.row(again, 10), R.id.tvCity));
    }

    @Test
    public void shortcutsKeepTheirLimitsAndFixedToolsStayPut() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        View root = WorkModeHost.show(main, server, new Fragment2()).getView();
        RecyclerView grid = root.findViewById(R.id.recyclerView);
        WorkModeHost.tap(root.findViewById(R.id.text_title_right));

        // With eight shortcuts in rows 1–8 and the channel title at row 9, row 10 is the first
        // channel tool, 权限管理.
        assertEquals("权限管理", text(WorkModeHost.row(grid, 10), R.id.tvCity));
        WorkModeHost.row(grid, 10).findViewById(R.id.linear_jia).performClick();
        // A fixed tool's plus is refused with the "not editable" toast and nothing moves.
        assertEquals("该功能不可编辑", ShadowToast.getTextOfLatestToast());
        // Row 12 is another channel tool. Adding it would make nine shortcuts, so it is refused
        // with the limit toast.
        WorkModeHost.row(grid, 12).findViewById(R.id.linear_jia).performClick();
        assertEquals("最多8个快捷方式！", ShadowToast.getTextOfLatestToast());
        assertEquals("渠道服务", text(WorkModeHost.row(grid, 9), R.id.tv_title)); // still eight shortcuts
        assertEquals("权限管理", text(WorkModeHost.row(grid, 10), R.id.tvCity));
    }

    @Test
    public void anUncertifiedAgentIsSentToTheAgreementByATool() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000002");
        RecyclerView grid = WorkModeHost.show(main, server, new Fragment2()).getView().findViewById(R.id.recyclerView);

        // The uncertified agent 13800000002 taps 我的资产 and is routed to AgreementActivity instead
        // of the assets screen.
        WorkModeHost.row(grid, 4).performClick();
        assertEquals(AgreementActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Reduces stored SortBean lists to their names in order, so the assertions compare plain
     * strings.
     */
    private static List<String> names(List<SortBean> beans) {
        List<String> names = new ArrayList<>();
        for (SortBean bean : beans) {
            names.add(bean.getName());
        }
        return names;
    }
}
