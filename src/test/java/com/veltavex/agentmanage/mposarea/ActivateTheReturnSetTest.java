/*
 * Tests the per-partner Kaola activation cashback screen against the stubbed server. open logs in,
 * builds the screen with an amount type extra and waits until the partner list is filled. The
 * first test reads a row, opens its amount popup, turns the wheel, saves, and then checks both the
 * stored record and the refreshed row. Other tests cover the partner search with its empty state,
 * when the Kaola activation screen opens this screen at all, and the return to login once the
 * server drops the session.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.weigan.loopview.LoopView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.amount;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.popup;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.rows;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.search;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.shown;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.turn;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Set Kaola activation cashback per partner. */
@RunWith(RobolectricTestRunner.class)
public class ActivateTheReturnSetTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The screen as the Kaola activation screen opens it for the 2019 standard edition (amount type 99). */
    private ActivateTheReturnSetActivity open() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivateTheReturnSetActivity.class)
                .putExtra("amounttype", "99");
        ActivateTheReturnSetActivity screen = Robolectric.buildActivity(ActivateTheReturnSetActivity.class, intent)
                .setup().get();
        // The screen asks the server for its partners while it is being created, so rows are read
        // only after those requests are answered.
        server.awaitRequests();
        return screen;
    }

    @Test
    public void aPartnersCashbackIsChosenWithinItsRangeAndSaved() throws Exception {
        ActivateTheReturnSetActivity screen = open();
        // rows lays the list out at a fixed size first, because getChildAt returns only children
        // that have been laid out.
        RecyclerView list = rows(screen);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("李四", text(list.getChildAt(0), R.id.tv_agentname));
        assertEquals("手机号码:13800000002", text(list.getChildAt(0), R.id.tv_phone_number));
        assertEquals("70元", text(list.getChildAt(0), R.id.tv_jhf_money));

        // 李四 gave its own partner 65, and agent 10001 gets 80 itself: the wheel offers 65..80 at 70.
        list.getChildAt(0).findViewById(R.id.tv_seting).performClick();
        // Waiting after the tap lets any request it sends be answered before the popup's range and
        // current amount are read.
        server.awaitRequests();
        View content = popup().getContentView();
        assertEquals("70元", text(content, R.id.tv_jhf_money));
        assertEquals("可调整到65~80元内", text(content, R.id.tv_scope));
        LoopView wheel = content.findViewById(R.id.loopView);
        // The wheel opens on the partner's current 70, not on the low end of the range.
        assertEquals("70", shown(wheel));

        // turn picks the item by its text "75" and calls the change listener itself, the way a
        // real scroll would.
        turn(wheel, "75");
        click(content.findViewById(R.id.btn_sure));
        server.awaitRequests();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The save lands in the server's activationParams record for agent 10002, under mactype
        // "12" and the amount type "99" the screen was opened with.
        assertEquals("75", amount(server, 10002, "12", "99"));
        // The list is laid out again after saving, so the row's 75元 comes from the refreshed
        // adapter.
        assertEquals("75元", text(rows(screen).getChildAt(0), R.id.tv_jhf_money));
        // Another amount type of the same partner stays as it was.
        assertEquals("90", amount(server, 10002, "12", "119"));
    }

    @Test
    public void theSearchNarrowsThePartnersAndANoMatchShowsTheEmptyView() throws Exception {
        ActivateTheReturnSetActivity screen = open();
        // With only the agent name filled in, two of the five partners remain.
        search(server, screen, R.id.linear_search, "公司", "");
        RecyclerView list = rows(screen);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("深圳市华联商贸有限公司", text(list.getChildAt(0), R.id.tv_agentname));
        assertEquals("法人代表:林宏", text(list.getChildAt(1), R.id.tv_leal_person));

        // The second search replaces the first: the name is cleared and the legal person is set to
        // one that no partner has.
        search(server, screen, R.id.linear_search, "", "不存在");
        assertEquals(0, rows(screen).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty).getVisibility());
        // With no rows, the empty view replaces the refresh layout, and a toast says there is
        // nothing more to show.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theKaolaActivationScreenOpensTheSettingsOnlyWhenTheAgentHasACashback() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The Kaola screen is built without extras, and its first answers are awaited before its
        // cashback control is tapped.
        ActivateKaoLaActivity kaola = Robolectric.buildActivity(ActivateKaoLaActivity.class).setup().get();
        server.awaitRequests();
        click(kaola.findViewById(R.id.tv_jhf));
        // The dialog's first option leads to the settings screen with amount type "99".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tent1).performClick();
        server.awaitRequests();
        Intent settings = shadowOf(kaola).getNextStartedActivity();
        assertEquals(ActivateTheReturnSetActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("99", settings.getStringExtra("amounttype"));

        // 王五 got 0 for the 2020 standard edition from its direct contact.
        LoginTest.logIn(server, "13800000003", "abc123");
        kaola = Robolectric.buildActivity(ActivateKaoLaActivity.class).setup().get();
        server.awaitRequests();
        // Anything the new screen started while being created is cleared, so the null check below
        // reflects only the tap.
        shadowOf(kaola).clearNextStartedActivities();
        click(kaola.findViewById(R.id.tv_jhf));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_tent2).performClick();
        server.awaitRequests();
        // For this user no settings screen opens; a popup gives the explanation instead.
        assertEquals(null, shadowOf(kaola).getNextStartedActivity());
        assertEquals("由于您的直接联系人未完成对您的配置，因此暂无法配置激活返。请联系您的直接联系人。",
                text(popup().getContentView(), R.id.text_confirm_content));
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Restarting the server drops the session the login created, so the screen built next has
        // no session for its first request and sends the user to the login screen.
        server.restart();
        ActivateTheReturnSetActivity screen = Robolectric.buildActivity(ActivateTheReturnSetActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
