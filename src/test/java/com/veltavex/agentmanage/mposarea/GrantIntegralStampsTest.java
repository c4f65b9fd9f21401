/*
 * Tests the list of Kaola vouchers the agent issued, against the stubbed server. The screen is
 * built with a date extra and lists that day's vouchers. Its title-bar control opens a search
 * screen, whose result the test hands back by hand, and a day without vouchers then shows the
 * empty view. Another test reaches the same screen from a day row of the Kaola report. The last
 * checks the return to login once the server drops the session.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Kaola vouchers I issued (GrantIntegralStampsActivity, opened from a day of the Kaola
 * activation report with that day as "date", whose 积分券 figure sums them).
 */
@RunWith(RobolectricTestRunner.class)
public class GrantIntegralStampsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theVouchersIssuedOnADayListAndTheFilterFindsOthersByTerminalAndShop() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The date extra picks the day whose vouchers are listed.
        GrantIntegralStampsActivity screen = Robolectric.buildActivity(GrantIntegralStampsActivity.class,
                new Intent().putExtra("date", "2025-02-25")).setup().get();
        server.awaitRequests();
        assertEquals("我发放的考拉积分券", text(screen.getWindow().getDecorView(), R.id.text_title_center));
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // The list's rows are gathered as views so their fields can be read.
        List<View> shown = rows(list);
        assertEquals(1, shown.size());
        assertEquals("终端号：CBC3A3B00010103", text(shown.get(0), R.id.text_snNo));
        assertEquals("发放时间：2025-02-25 10:00:00", text(shown.get(0), R.id.text_activatetime));
        assertEquals("店铺名称：珠海市香洲区海风书店", text(shown.get(0), R.id.text_dpName));
        assertEquals("￥50.00", text(shown.get(0), R.id.tv_totalamount));

        // The title bar's right control starts the search screen for a result rather than as a
        // plain screen.
        click(screen.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(GrantintegralSearchActivity.class.getName(), request.intent.getComponent().getClassName());
        GrantintegralSearchActivity search = Robolectric.buildActivity(GrantintegralSearchActivity.class, request.intent).setup().get();
        // The search screen labels its date field as issue time, which fits this voucher list.
        assertEquals("发放时间", text(search.getWindow().getDecorView(), R.id.tv_text_date));
        ((EditText) search.findViewById(R.id.edit_merchantNum)).setText("00010104");
        ((EditText) search.findViewById(R.id.edit_dianpu)).setText("美发");
        click(search.findViewById(R.id.text_confirm));
        // The result is delivered by hand, using the intent, code and data the search screen set
        // on confirm.
        shadowOf(screen).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // The same list is read again once the server has answered the search.
        shown = rows(list);
        assertEquals(1, shown.size());
        assertEquals("店铺名称：中山市石岐区小美发屋", text(shown.get(0), R.id.text_dpName));
        // The match was issued on a different day from the one the screen opened with, so the
        // search is not held to that day.
        assertEquals("发放时间：2025-01-20 11:00:00", text(shown.get(0), R.id.text_activatetime));

        // A day with none: the empty view.
        screen = Robolectric.buildActivity(GrantIntegralStampsActivity.class, new Intent().putExtra("date", "2025-03-01")).setup().get();
        server.awaitRequests();
        // A day with no vouchers shows the empty view, and the refresh layout is hidden.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_refresh).getVisibility());
    }

    @Test
    public void aKaolaDayRowsVouchersListTheVouchersOfThatDay() throws Exception {
        ActivateKaoLaActivity kaola = ActivationSteps.openKaola(server, "13800000001");
        // Row 1 of the report is the day whose voucher figure shows ￥20.00.
        View day = ActivationSteps.row(kaola, R.id.recyclerView, 1);
        assertEquals("￥20.00", text(day, R.id.tv_jfqAmt));
        click(day.findViewById(R.id.rl_jfq));
        // Tapping the voucher area of that row opens the voucher list for that day.
        GrantIntegralStampsActivity screen = next(kaola, GrantIntegralStampsActivity.class, server);
        List<View> shown = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        assertEquals(1, shown.size());
        assertEquals("终端号：CBC3A3B00010008", text(shown.get(0), R.id.text_snNo));
        // The one voucher is dated the first of the current month, and its ￥20.00 matches the day
        // row's figure.
        assertEquals("发放时间：" + ActivationSteps.MONTH + "-01 00:00:00", text(shown.get(0), R.id.text_activatetime));
        assertEquals("￥20.00", text(shown.get(0), R.id.tv_totalamount));
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Restarting the server ends the session, so the screen built next, without a date, sends
        // the user to login.
        server.restart();
        GrantIntegralStampsActivity screen = Robolectric.buildActivity(GrantIntegralStampsActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
