/*
 * Tests the new-activation area: a summary web page reached from the activation menu, its rules
 * page, the activation record list with its state and terminal-number filter, and the
 * ordinary-terminal list. summary() opens the page through PosActivationTest.fromMenu, and page()
 * fetches the bridge the page registers under "share"; calling the bridge's methods stands in for
 * taps inside the page. Each filter goes through a search screen, and its result is passed back to
 * the list with receiveResult, after which the test waits on the stub server before reading rows.
 * The last test checks that both lists lead to login after the server restarts.
 */
package com.veltavex.agentmanage.mposarea.newactivation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.mposarea.PosActivationTest;
import com.veltavex.agentmanage.mymachine.MachineDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The new-activation summary and its rules, new-activation records by state, ordinary terminals. */
@RunWith(RobolectricTestRunner.class)
public class NewActivationTest {

    /**
     * Each test gets its own stub server, since JUnit creates a new instance for each test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The summary page as the activation menu's 新激活汇总 row opens it. */
    private NewActivationTotalActivity summary() throws Exception {
        // The phone number and the linear_newActivation row go to PosActivationTest.fromMenu, and
        // next() builds the NewActivationTotalActivity from what that tap started.
        return next(PosActivationTest.fromMenu(server, "13800000001", R.id.linear_newActivation), NewActivationTotalActivity.class, server);
    }

    /**
     * The cast ties the tests to the object the summary registers as "share"; an object of another
     * type there makes it throw ClassCastException.
     */
    private static NewActivationTotalActivity.ShareJsInterface page(NewActivationTotalActivity summary) {
        WebView web = summary.findViewById(R.id.arpc_webview);
        return (NewActivationTotalActivity.ShareJsInterface) shadowOf(web).getJavascriptInterface("share");
    }

    @Test
    public void theSummaryPageOpensWithItsRulesAndItsLinks() throws Exception {
        NewActivationTotalActivity summary = summary();
        assertEquals("新激活汇总", text(summary.getWindow().getDecorView(), R.id.text_title_center));
        WebView web = summary.findViewById(R.id.arpc_webview);
        // The summary page and the rules page come from different hosts, and both carry
        // agentid=10001.
        assertEquals("http://h5.example/webpage/funcs/market/activitymachine/urlActivityMachine?agentid=10001",
                shadowOf(web).getLastLoadedUrl());

        click(summary.findViewById(R.id.text_title_right));
        // The rules open as a separate WebViewActivity, not as a dialog, with the title and URL
        // passed as extras.
        Intent rules = shadowOf(summary).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("激活规则", rules.getStringExtra("title"));
        assertEquals("http://web.example/webpage/funcs/market/activitymachine/rulepage?agentid=10001", rules.getStringExtra("url"));

        // The page's own links: the activation list and the ordinary terminals.
        page(summary).getDetails();
        // getNextStartedActivity removes each intent it returns, so the second check sees only
        // what getMachine started.
        assertEquals(ActivationDetailActivity.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
        page(summary).getMachine();
        assertEquals(GeneralMachineActivity.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theActivationListShowsEachStageAndFiltersByState() throws Exception {
        NewActivationTotalActivity summary = summary();
        page(summary).getDetails();
        ActivationDetailActivity list = next(summary, ActivationDetailActivity.class, server);
        RecyclerView view = list.findViewById(R.id.rv_recyclerview_data);
        List<View> rows = rows(view);
        // Five records are listed, and row 3 is the one that carries a 失效原因 line and a visible
        // text_state.
        assertEquals(5, rows.size());
        assertEquals("XJH20240001", text(rows.get(0), R.id.text_serialNo));
        assertEquals("合作伙伴：张三", text(rows.get(0), R.id.text_agentName));
        // Row 0 shows its amount with 元 appended, followed by its date.
        assertEquals("10000元", text(rows.get(0), R.id.text_GaoJiActivationNum));
        assertEquals("2024-04-02", text(rows.get(0), R.id.text_GaoJiActivationTime));
        assertEquals("失效原因：开通30日内交易未达标", text(rows.get(3), R.id.text_Trans));
        assertEquals(View.VISIBLE, rows.get(3).findViewById(R.id.text_state).getVisibility());

        // 激活 only.
        click(list.findViewById(R.id.image_search));
        // Peeking keeps the intent, so next() can build the search screen from it and
        // receiveResult can later use it as the original request.
        Intent opened = shadowOf(list).peekNextStartedActivityForResult().intent;
        ActivationSearchActivity search = next(list, ActivationSearchActivity.class, server);
        click(search.findViewById(R.id.linear_typeChoose));
        // The type chooser is a dialog; its text_DY option sets the chooser's label to 激活.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text_DY));
        assertEquals("激活", text(search.getWindow().getDecorView(), R.id.text_typeChoose));
        click(search.findViewById(R.id.text_confirm));
        // Robolectric does not deliver the search result on its own, so it is handed to the list
        // here.
        shadowOf(list).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        rows = rows(view);
        // Filtering by 激活 leaves a single record, XJH20240002.
        assertEquals(1, rows.size());
        assertEquals("XJH20240002", text(rows.get(0), R.id.text_serialNo));

        // A terminal number range with none in it: the empty view.
        search = Robolectric.buildActivity(ActivationSearchActivity.class, opened).setup().get();
        ((EditText) search.findViewById(R.id.edit_machineNumBegin)).setText("XJH20250001");
        // A second search screen, built from the same intent, gets only a start terminal number
        // that no record matches.
        click(search.findViewById(R.id.text_confirm));
        shadowOf(list).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // With no match, the adapter is empty, linear_empty is shown and the no-more-data toast
        // appears.
        assertEquals(0, view.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.linear_empty).getVisibility());
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ordinaryTerminalsListAndOpenOne() throws Exception {
        NewActivationTotalActivity summary = summary();
        page(summary).getMachine();
        GeneralMachineActivity terminals = next(summary, GeneralMachineActivity.class, server);
        assertEquals("普通终端", text(terminals.getWindow().getDecorView(), R.id.text_title_center));
        ListView list = terminals.findViewById(R.id.listview_merchant);
        // Eight ordinary terminals are listed; getView with a null convertView inflates a fresh
        // row, so reading it does not depend on ListView layout.
        assertEquals(8, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("SKB00000001", text(row, R.id.text_machineNum));
        assertEquals("所属账号: 张三", text(row, R.id.text_MerName));

        // Clicking position 0 opens the terminal detail, and the detail's terminal number differs
        // from the SN shown in the list row.
        list.performItemClick(row, 0, 0);
        MachineDetailActivity detail = next(terminals, MachineDetailActivity.class, server);
        assertEquals("CBC3A3B00000001", text(detail.getWindow().getDecorView(), R.id.text_terminalNum));
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // After the restart each list is built on its own and is expected, once its requests
        // finish, to start the login screen.
        server.restart();
        ActivationDetailActivity list = Robolectric.buildActivity(ActivationDetailActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        GeneralMachineActivity terminals = Robolectric.buildActivity(GeneralMachineActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(terminals).getNextStartedActivity().getComponent().getClassName());
    }
}
