/*
 * Tests the anti-activation request list. Built with no extras after a login, the list fetches the
 * agent's requests from the stub server and shows them in a ListView. Rows are read by asking the
 * adapter for views directly, so no layout pass is needed. The filter screen is started for a
 * result, and its result is fed back to the list with receiveResult, because Robolectric does not
 * pass results between activities on its own. After the session ends, both the list and the
 * merchant chooser start the login screen.
 */
package com.veltavex.agentmanage.antiactivation;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** List anti-activation requests and results. */
@RunWith(RobolectricTestRunner.class)
public class AntiActivationTest {

    /**
     * A fresh stub server per test, so the seeded requests are the same in every test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The list as the home menu's 反激活 entry opens it (no extras), its list answered. */
    private AntiActivationActivity openList() throws Exception {
        // The login stores the session the list's request needs; the returned screen is not used.
        LoginTest.logIn(server, "13800000001", "abc123");
        AntiActivationActivity list = Robolectric.buildActivity(AntiActivationActivity.class).setup().get();
        server.awaitRequests();
        return list;
    }

    /**
     * With a null convertView the adapter inflates a new row on each call, so two calls for one
     * index give two separate views; that is enough for reading texts.
     */
    static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void theListShowsTheRequestsAndOpensAResult() throws Exception {
        AntiActivationActivity list = openList();
        ListView rows = list.findViewById(R.id.listview_merchant);

        // Agent 10001's requests, newest first.
        assertEquals(3, rows.getAdapter().getCount());
        assertEquals("张三洗衣店", text(row(rows, 0), R.id.text_MerchantName));
        assertEquals("申请人：张三", text(row(rows, 0), R.id.text_proposer));
        assertEquals("待审核", text(row(rows, 0), R.id.text_state));
        assertEquals("审核未通过", text(row(rows, 1), R.id.text_state));

        // A request still under review opens nothing.
        rows.performItemClick(row(rows, 0), 0, 0);
        // The row under review answers a click with this toast only, and no screen is started.
        assertEquals("申请已提交，请耐心等耐审核结果！", ShadowToast.getTextOfLatestToast());

        // The refused request does open the result screen, which shows the outcome, its time and
        // the server's remark for that request.
        rows.performItemClick(row(rows, 1), 1, 1);
        AntiActivationResActivity result = next(list, AntiActivationResActivity.class, server);
        View root = result.getWindow().getDecorView();
        assertEquals("申请失败", text(root, R.id.text_message));
        assertEquals("2025-02-20 11:00:00", text(root, R.id.text_time));
        assertEquals("商户尚有未结算的交易", text(root, R.id.text_remarks));
    }

    @Test
    public void theFilterNarrowsTheListByStateDateAndTerminal() throws Exception {
        AntiActivationActivity list = openList();
        click(list.findViewById(R.id.liear_search));
        // Peeking leaves the intent queued for next(); the peeked intent is kept because
        // receiveResult needs the intent the result belongs to.
        Intent opened = shadowOf(list).peekNextStartedActivityForResult().intent;
        AntiActivationSearchActivity filter = next(list, AntiActivationSearchActivity.class, server);

        // 已审核 (approved) since February: nothing; then every state of that day range, one terminal.
        GridView states = filter.findViewById(R.id.gridview_custstatus);
        // A freshly built view is enough for performItemClick, which still calls the grid's item
        // listener with position 1.
        states.performItemClick(states.getAdapter().getView(1, null, states), 1, 1);
        ((EditText) filter.findViewById(R.id.edit_applyDateBegin)).setText("2025-02-01 ");
        click(filter.findViewById(R.id.text_confirm));
        // The filter's result code and data are handed to the list, which queries again;
        // awaitRequests answers that query.
        shadowOf(list).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        server.awaitRequests();
        ListView rows = list.findViewById(R.id.listview_merchant);
        assertEquals(0, rows.getAdapter().getCount());
        // With no rows, the empty view is shown and a toast reports that nothing was found.
        assertEquals(View.VISIBLE, list.findViewById(R.id.linear_empty).getVisibility());
        assertEquals("暂无变更的商户", ShadowToast.getTextOfLatestToast());

        // A new filter is built from the kept intent so its result still matches; its fields start
        // blank, so the date is typed again and no state is chosen.
        filter = Robolectric.buildActivity(AntiActivationSearchActivity.class, opened).setup().get();
        ((EditText) filter.findViewById(R.id.edit_applyDateBegin)).setText("2025-02-01 ");
        ((EditText) filter.findViewById(R.id.edit_machineNum)).setText("ZN2024070901");
        click(filter.findViewById(R.id.text_confirm));
        shadowOf(list).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        server.awaitRequests();
        // The same ListView is read again because the list refills its adapter rather than
        // replacing the view.
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("张三茶饮店", text(row(rows, 0), R.id.text_MerchantName));
        assertEquals(View.GONE, list.findViewById(R.id.linear_empty).getVisibility());
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // After the restart the list's first request is refused and it starts the login screen.
        server.restart();
        AntiActivationActivity list = Robolectric.buildActivity(AntiActivationActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // The chooser the list's title button opens is checked the same way, on its own.
        FjHChooseSHActivity chooser = Robolectric.buildActivity(FjHChooseSHActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());
    }
}
