/*
 * Robolectric tests for closing a sub-agent's function through an application that is then
 * audited. The first test goes from the main screen's team list to the power choice and the
 * application form, confirms through the popup, and checks the businessChanges record the stub
 * server kept. It then follows the success screen and the change record list, which now starts
 * with the new application. The second test opens the form directly with powerType 3: a blank
 * reason is refused before any popup, and a duplicate pending application is refused by the
 * server.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.extend.entity.MyAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.powermanage.PowerManageTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switch a sub-agent's functions on or off: an application the platform audits. */
@RunWith(RobolectricTestRunner.class)
public class ChoosePowerTest {

    /**
     * A new stub server for each test; the businessChanges list is read from it after each submit.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Returns the confirm view of the most recent popup. A popup must already be showing, because
     * getLatestPopupWindow returns null otherwise and the next call would fail.
     */
    private static View confirmButton() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.text_confirm_ok);
    }

    @Test
    public void aTeamMembersWithdrawalIsClosedByAnApplication() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // The btn_layout3 tab loads the team list from the server; the wait lets its rows appear
        // before row 0 is tapped.
        tap(main.findViewById(R.id.btn_layout3));
        server.awaitRequests();
        RecyclerView members = main.findViewById(R.id.recyclerView);
        // Row 0's tv_supersu_pro starts the power choice; that started intent is replayed next to
        // build it.
        tap(members.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_supersu_pro));

        ChoosePowerActivity choose = Robolectric.buildActivity(ChoosePowerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Withdrawal starts as open, and tapping its row starts the form to close it.
        assertEquals("当前状态: 开启", text(choose.getWindow().getDecorView(), R.id.text_drawMoneyState));
        tap(choose.findViewById(R.id.lienar_drawMoneyState));

        CommitPowerActivity commit = Robolectric.buildActivity(CommitPowerActivity.class,
                shadowOf(choose).getNextStartedActivity()).setup().get();
        assertEquals("分润提现关闭申请", text(commit.getWindow().getDecorView(), R.id.text_title_center));
        ((EditText) commit.findViewById(R.id.edit_reason)).setText("伙伴暂停展业");
        // btn_commit raises the popup, its confirm sends the application, and the wait lets the
        // record land.
        tap(commit.findViewById(R.id.btn_commit));
        tap(confirmButton());
        server.awaitRequests();

        List<JsonObject> changes = server.records("businessChanges");
        JsonObject sent = changes.get(changes.size() - 1);
        // The record names agent 10002 from row 0, busiType TX, billsType A and billStatus 2.
        // PowerManageResTest shows that status as 审核中.
        assertEquals("10002", sent.get("agentId").getAsString());
        assertEquals("李四", sent.get("agentName").getAsString());
        assertEquals("TX", sent.get("busiType").getAsString());
        assertEquals("A", sent.get("billsType").getAsString());
        assertEquals("伙伴暂停展业", sent.get("reason").getAsString());
        assertEquals("2", sent.get("billStatus").getAsString());
        // applyAgentId is read as a number, while the other fields are read as strings.
        assertEquals(10001, sent.get("applyAgentId").getAsInt());
        assertTrue(commit.isFinishing());

        // The form finishes once the application is sent, and the success screen is built from the
        // intent the form started.
        CRCommitSuccessActivity success = Robolectric.buildActivity(CRCommitSuccessActivity.class,
                shadowOf(commit).getNextStartedActivity()).setup().get();
        // btn_sure closes the success screen and also finishes the power choice behind it.
        tap(success.findViewById(R.id.btn_sure));
        assertTrue(success.isFinishing());
        assertTrue(choose.isFinishing());

        // The change records show the new application first, in review.
        ChangeRecordActivity records = Robolectric.buildActivity(ChangeRecordActivity.class).setup().get();
        server.awaitRequests();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // Four rows: the three records ChangeRecordTest finds for this user, plus the new
        // application at the top in review.
        assertEquals(4, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("李四", text(first, R.id.tv_name));
        assertEquals("审核中", text(first, R.id.tv_allocation));
    }

    @Test
    public void theReasonIsRequiredAndASecondPendingApplicationIsRefused() throws Exception {
        PowerManageTest.logIn(server, "13800000001");
        // A hand-built agent 10003 with every flag "0"; with powerType "3", the form becomes the
        // profit-calculation close application.
        MyAgent agent = new MyAgent();
        agent.setAgentId(10003);
        agent.setAgentName("王五");
        agent.setNoWithDraw("0");
        agent.setNoEntry("0");
        agent.setNoProfit("0");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitPowerActivity.class)
                .putExtra("myAgent", agent).putExtra("powerType", "3");
        CommitPowerActivity commit = Robolectric.buildActivity(CommitPowerActivity.class, intent).setup().get();
        assertEquals("分润计算关闭申请", text(commit.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals(View.VISIBLE, commit.findViewById(R.id.tv_marked_words).getVisibility());
        // The count before both attempts, so the check at the end covers both.
        int before = server.records("businessChanges").size();

        ((EditText) commit.findViewById(R.id.edit_reason)).setText("   ");
        tap(commit.findViewById(R.id.btn_commit));
        // A reason of spaces only is refused like an empty one, and the null popup check shows no
        // confirmation was raised.
        assertEquals("请输入申请原因", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // 王五 already has a profit-calculation application in review.
        ((EditText) commit.findViewById(R.id.edit_reason)).setText("恢复分润计算");
        tap(commit.findViewById(R.id.btn_commit));
        // This time the popup appears and its confirm sends the request.
        tap(confirmButton());
        server.awaitRequests();
        // The server refuses a second application for a function already in review. Nothing is
        // recorded, the form stays open, and nothing is started.
        assertEquals("该伙伴此项功能已有审核中的申请，请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.records("businessChanges").size());
        assertFalse(commit.isFinishing());
        assertNull(shadowOf(commit).getNextStartedActivity());
    }
}
