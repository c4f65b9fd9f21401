/*
 * Checks the wallet screen of the withdrawable balance and today's earnings, its links to
 * withdrawal, withdrawal records and the balance summary, and how it behaves when withdrawal is
 * closed or the session has ended. Each test logs in through LoginTest against the ServerRule stub
 * and builds the screen directly. It then waits for the screen's requests before reading any view.
 * Later taps are checked by the screen each one starts, because open clears whatever the screen
 * started while loading.
 */
package com.veltavex.agentmanage.drawcash;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.counted;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Withdrawable balance and today's earnings (DrawCashDetailActivity, which no screen opens: started
 * here as it is), the wallet balance summary it opens (RemainingSumActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class DrawCashDetailTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Every test opens the screen through here, so all of them log in with the same password.
     * Waiting for the server's answers before returning means the balance views are already filled
     * when the caller reads them.
     */
    private DrawCashDetailActivity open(String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        DrawCashDetailActivity detail = Robolectric.buildActivity(DrawCashDetailActivity.class).setup().get();
        server.awaitRequests();
        // Without this, a screen started during loading would be taken for the one a later tap
        // starts.
        shadowOf(detail).clearNextStartedActivities();
        return detail;
    }

    @Test
    public void detailShowsTheBalanceAndTodaysEarningsAndLeadsToWithdrawal() throws Exception {
        DrawCashDetailActivity detail = open("13800000001");
        View root = detail.getWindow().getDecorView();
        assertEquals("账户详情", text(root, R.id.text_title_center));
        // Agent 13800000001's withdrawable 1560.25 is the same figure the withdrawal screen and
        // the balance summary show.
        assertEquals("可提余额: 1560.25元", text(root, R.id.text_drawMoney));
        assertEquals("320.50", counted(root, R.id.text_todayEarning));

        click(root.findViewById(R.id.btn_DrawCash));
        // The withdrawal button asks the server before it moves on, as the closed-withdrawal test
        // shows, so that answer is awaited before the started screen is checked.
        server.awaitRequests();
        next(detail, DrawCashActivity.class, server);

        // The records row needs no wait; it starts its screen at once.
        click(root.findViewById(R.id.rela_DrawCashRecord));
        next(detail, DrawCashRecordActivity.class, server);
    }

    @Test
    public void walletSummaryShowsTheTotalsTheDetailHandsOn() throws Exception {
        DrawCashDetailActivity detail = open("13800000001");
        click(detail.findViewById(R.id.rela_BillQuery));
        RemainingSumActivity summary = next(detail, RemainingSumActivity.class, server);
        View root = summary.getWindow().getDecorView();
        assertEquals("账单详情", text(root, R.id.text_title_center));
        assertEquals("1560.25", text(root, R.id.text_returnProfit));
        assertEquals("200.00", text(root, R.id.text_frozenAmount));
        assertEquals("9820.75", text(root, R.id.text_totalProfitAmount));
        assertEquals("150.00", text(root, R.id.text_totalBukuanAmount));
        assertEquals("8210.50", text(root, R.id.text_totalApplyCash));
        assertEquals("200.00", text(root, R.id.text_totalKoukuanAmount));

        click(root.findViewById(R.id.iv_reminder));
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(note.isShowing());
        assertTrue(((TextView) note.findViewById(android.R.id.message)).getText().toString().startsWith("可提余额：当前账户实际可提余额"));
    }

    @Test
    public void closedWithdrawalStaysAndAnEndedSessionLeadsToLogin() throws Exception {
        // The flag is set on the server's record before login, so the screen reads it when it
        // asks. It is set only for agent 10003, the agent that 13800000003 logs in as here.
        for (JsonObject agent : server.records("agents")) {
            if (agent.get("agentId").getAsInt() == 10003) {
                agent.addProperty("noWithDraw", "1");
            }
        }
        DrawCashDetailActivity detail = open("13800000003");
        // A closed withdrawal still shows the balance; only the button is refused.
        assertEquals("可提余额: 300.00元", text(detail.getWindow().getDecorView(), R.id.text_drawMoney));
        click(detail.findViewById(R.id.btn_DrawCash));
        server.awaitRequests();
        assertEquals("分润提现已关闭，如有疑问，请联系上级代理商", ShadowToast.getTextOfLatestToast());
        // The refusal leaves the user on this screen, with nothing started.
        assertNull(shadowOf(detail).getNextStartedActivity());

        // After the restart the login from open no longer holds. A screen built without logging in
        // again must therefore send the user to the login screen.
        server.restart();
        detail = Robolectric.buildActivity(DrawCashDetailActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
