/*
 * Checks the settlement-way chooser, reached through the list's 新增, whose two fragments hold the
 * manual merchants and the instant ones. choose() logs in, opens the list and follows the tap to
 * the chooser; CommitTranWayTest reuses it to put a chooser under its own screen. A switch is
 * confirmed in a dialog and then checked through the last rateChanges record for that merchant.
 * ChangeSteps.wait2s lets the delayed close run.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.quotachange.ChangeSteps;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.follow;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.open;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.row;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.tap;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.where;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Switch a D0 merchant from manual withdrawal to instant settlement; the instant ones on the other tab. */
@RunWith(RobolectricTestRunner.class)
public class ChooseTransWayMerTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The settlement-way list's 新增: the manual tab shows first. */
    static ChooseTransWayMerActivity choose(ServerRule server) throws Exception {
        ChangeSteps.logIn(server, "13800000001");
        TransWayChangeActivity list = open(server, TransWayChangeActivity.class, null).get();
        tap(server, list.findViewById(R.id.text_title_right));
        return follow(server, list, ChooseTransWayMerActivity.class).get();
    }

    private static ListView page(ChooseTransWayMerActivity screen, int index) {
        // Fragments are read by their order in the manager: index 0 is the manual tab and 1 the
        // instant tab, each with its own listview_merchant.
        return (ListView) screen.getSupportFragmentManager().getFragments().get(index).getView()
                .findViewById(R.id.listview_merchant);
    }

    @Test
    public void aManualMerchantIsSwitchedToInstantAfterConfirming() throws Exception {
        ChooseTransWayMerActivity screen = choose(server);
        ListView manual = page(screen, 0);
        assertEquals(3, manual.getAdapter().getCount());
        View merchant = row(manual, 2); // newest first: 张三烧烤店, 张三五金店, 张三便利店
        assertEquals("张三便利店", text(merchant, R.id.text_MerchantName));
        // On the manual tab, the button is labelled with the way the merchant can switch to.
        assertEquals("即刷即到", text(merchant, R.id.btn_change));

        tap(server, merchant.findViewById(R.id.btn_change));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定将商户：【张三便利店】到账方式修改为即刷即到么？", shadowOf(ask).getMessage().toString());
        // Confirming sends the change for this merchant.
        tap(server, ask.getButton(DialogInterface.BUTTON_POSITIVE));

        List<JsonObject> stored = where(server, "rateChanges", "custId", "M10001");
        JsonObject request = stored.get(stored.size() - 1);
        // The stored request has changeType 2, isSecond going from 0 to 1, and billStatus 2.
        assertEquals("2", request.get("changeType").getAsString());
        assertEquals("1", request.get("isSecond").getAsString());
        assertEquals("0", request.get("oldIsSecond").getAsString());
        assertEquals("2", request.get("billStatus").getAsString());
        // The chooser closes after a delay, and wait2s lets that delayed close run.
        ChangeSteps.wait2s();
        assertTrue(screen.isFinishing());

        // The instant tab lists the merchants already on 即刷即到, with no button.
        screen = choose(server);
        // The instant tab's button brings up fragment 1.
        tap(server, screen.findViewById(R.id.btn_jiShuaJiDao));
        ListView instant = page(screen, 1);
        assertEquals(2, instant.getAdapter().getCount());
        assertEquals("张三水果店", text(row(instant, 1), R.id.text_MerchantName));
        // Merchants already on instant have nothing to switch to, so their button is hidden.
        assertEquals(View.GONE, row(instant, 1).findViewById(R.id.btn_change).getVisibility());
    }

    @Test
    public void anEndedSessionSendsTheSwitchToLogin() throws Exception {
        ChooseTransWayMerActivity screen = choose(server);
        // The session ends after the chooser has loaded, so only the switch itself meets the
        // logged-out server.
        server.restart();
        tap(server, row(page(screen, 0), 0).findViewById(R.id.btn_change));
        tap(server, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
