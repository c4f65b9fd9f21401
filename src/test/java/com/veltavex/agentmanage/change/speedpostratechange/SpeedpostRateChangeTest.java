/*
 * Walks the withdrawal-rate screens. The rate-change menu opens a list of the agent's users, a
 * row's 变更 button opens the rate screen, and a submit writes to the stub server's ltMembers
 * records. Rates are typed as percent but stored as a fraction, so 0.6 is kept as 0.006. member()
 * finds a stored record by its number so the tests can check what the server kept. The filter
 * screen's result is handed back to the list by hand, since Robolectric does not deliver it.
 */
package com.veltavex.agentmanage.change.speedpostratechange;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.RateChangeChooseActivity;
import com.veltavex.agentmanage.change.RateChangeChooseTest;
import com.veltavex.agentmanage.home.WorkModeHost;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change a LT user's card or VIP rate. */
@RunWith(RobolectricTestRunner.class)
public class SpeedpostRateChangeTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in as 13800000001 (huifuMaxType Y) and taps 提现费率变更 on the rate-change menu, its list answered. */
    private ChooseSpRateChangeUserActivity openList() throws Exception {
        RateChangeChooseActivity menu = RateChangeChooseTest.open(server);
        click(menu.findViewById(R.id.payto_RateChanage));
        // Follows the tap into the user list, which next returns once the list's request is
        // answered.
        return next(menu, ChooseSpRateChangeUserActivity.class, server);
    }

    private static RecyclerView users(ChooseSpRateChangeUserActivity list) {
        return list.findViewById(R.id.recyclerView);
    }

    private JsonObject member(String memberNo) {
        // A linear scan of the stored members; the first record with a matching number is
        // returned.
        for (JsonObject record : server.records("ltMembers")) {
            if (record.get("memberNo").getAsString().equals(memberNo)) {
                return record;
            }
        }
        // A missing member fails the test, with the number as the message, instead of returning
        // null.
        throw new AssertionError(memberNo);
    }

    /** Taps "变更" on row i and returns the rate screen it opens. */
    private SpeedpostRateChangeActivity change(ChooseSpRateChangeUserActivity list, int i) throws Exception {
        // The row's own change button, not the row itself, opens the rate screen for that user.
        click(WorkModeHost.row(users(list), i).findViewById(R.id.btn_change));
        return next(list, SpeedpostRateChangeActivity.class, server);
    }

    @Test
    public void aVipUsersRateIsChanged() throws Exception {
        ChooseSpRateChangeUserActivity list = openList();
        // The agent's direct users, the latest bound first.
        assertEquals(3, users(list).getAdapter().getItemCount());
        View vip = WorkModeHost.row(users(list), 1);
        assertEquals("赵六超市", text(vip, R.id.text_UserName));
        assertEquals("终端号：SN2024071502", text(vip, R.id.text_machineNum));
        // This user carries the VIP marker, and its rate screen below is titled VIP费率变更.
        assertEquals(View.VISIBLE, vip.findViewById(R.id.is_vip_img).getVisibility());

        SpeedpostRateChangeActivity rate = change(list, 1);
        View root = rate.getWindow().getDecorView();
        assertEquals("VIP费率变更", text(root, R.id.text_title_center));
        // text_floorFee shows the user's current rate in percent.
        assertEquals("0.55", text(root, R.id.text_floorFee));

        ((EditText) rate.findViewById(R.id.edit_afterrate)).setText("0.6");
        click(rate.findViewById(R.id.btn_speedpostcommit));
        server.awaitRequests();
        // The 0.6 typed in percent is stored divided by 100, as 0.006.
        assertEquals("0.006", member("HF0000502").get("baseRate").getAsString());
        // On success the rate screen closes itself and starts the success screen.
        assertTrue(rate.isFinishing());
        SpRateChangeSuccessActivity success = next(rate, SpRateChangeSuccessActivity.class, server);
        click(success.findViewById(R.id.btn_spback));
        assertTrue(success.isFinishing());
        // Going back from the success screen closes the user list too, so a new list is built to
        // see the change.
        assertTrue(list.isFinishing());

        // Opened again, the screen shows the new rate.
        ChooseSpRateChangeUserActivity again = Robolectric.buildActivity(ChooseSpRateChangeUserActivity.class).setup().get();
        server.awaitRequests();
        // Row 1 is still the same user, and its screen now shows the stored rate as 0.6.
        assertEquals("0.6", text(change(again, 1).getWindow().getDecorView(), R.id.text_floorFee));
    }

    @Test
    public void theFilterNarrowsTheUsers() throws Exception {
        ChooseSpRateChangeUserActivity list = openList();
        click(list.findViewById(R.id.text_title_right));
        // Only peeked, not taken, so next can still follow the same intent and the result can
        // later be passed back against it.
        Intent asked = shadowOf(list).peekNextStartedActivity();
        SearchSpRateUserActivity search = next(list, SearchSpRateUserActivity.class, server);
        ((EditText) search.findViewById(R.id.edit_enableDateBegin)).setText("2024-06-01");
        ((EditText) search.findViewById(R.id.edit_enableDateEnd)).setText("2024-07-15");
        click(search.findViewById(R.id.text_confirm));
        // Handing the search's result back against the intent that asked for it makes the list
        // query again with the date range.
        shadowOf(list).receiveResult(asked, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();

        // Two of the three users fall between the enable dates.
        assertEquals(2, users(list).getAdapter().getItemCount());
        assertEquals("王五烟酒店", text(WorkModeHost.row(users(list), 1), R.id.text_UserName));
    }

    @Test
    public void anEmptyOrOutOfRangeRateIsRefused() throws Exception {
        ChooseSpRateChangeUserActivity list = openList();
        SpeedpostRateChangeActivity rate = change(list, 0);
        // Row 0 has no VIP marker, so the screen shows the plain title.
        assertEquals("费率变更", text(rate.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals("0.62", text(rate.getWindow().getDecorView(), R.id.text_floorFee));

        click(rate.findViewById(R.id.btn_speedpostcommit));
        assertEquals("请输入贷记卡费率！", ShadowToast.getTextOfLatestToast());

        ((EditText) rate.findViewById(R.id.edit_afterrate)).setText("0.5");
        click(rate.findViewById(R.id.btn_speedpostcommit));
        server.awaitRequests();
        // 0.5 lies below the band the server states, so after the request the refusal arrives as a
        // toast.
        assertEquals("刷卡费率须在0.55%~0.7%之间", ShadowToast.getTextOfLatestToast());
        // The stored rate stays at 0.0062, the 0.62 shown above divided by 100, and the screen
        // stays open.
        assertEquals("0.0062", member("HF0000503").get("baseRate").getAsString());
        assertFalse(rate.isFinishing());
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Restarting the stub ends the session before the list is built.
        server.restart();
        ChooseSpRateChangeUserActivity list = Robolectric.buildActivity(ChooseSpRateChangeUserActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
