/*
 * Tests the e-sign POS cashback screen in the same way as the Kaola one. The test logs in, builds
 * the screen without extras, waits for its partners, then opens the first partner's popup, turns
 * the wheel within the offered range and saves. The check on the stored record shows that this
 * screen writes under its own product and amount type.
 */
package com.veltavex.agentmanage.mposarea;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;
import com.weigan.loopview.LoopView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.amount;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.popup;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.rows;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.shown;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.turn;
import static org.junit.Assert.assertEquals;

/** Set e-sign POS activation cashback per partner. */
@RunWith(RobolectricTestRunner.class)
public class DqActivateTheReturnSetTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPartnersESignPosCashbackIsChosenWithinItsRangeAndSaved() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The e-sign POS activation screen opens it without extras.
        DqActivateTheReturnSetActivity screen = Robolectric.buildActivity(DqActivateTheReturnSetActivity.class)
                .setup().get();
        // Partners are fetched while the screen is created, so the list is read only after the
        // server has answered.
        server.awaitRequests();
        assertEquals("电签扫码POS激活返设置", text(screen.getWindow().getDecorView(), R.id.text_title_center));
        RecyclerView list = rows(screen);
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("120元", text(list.getChildAt(0), R.id.tv_jhf_money));

        // Each row's tv_seting opens the amount popup for that partner.
        list.getChildAt(0).findViewById(R.id.tv_seting).performClick();
        server.awaitRequests();
        View content = popup().getContentView();
        // Here the wheel offers 110 to 150 and opens on the partner's current 120.
        assertEquals("可调整到110~150元内", text(content, R.id.tv_scope));
        LoopView wheel = content.findViewById(R.id.loopView);
        assertEquals("120", shown(wheel));

        turn(wheel, "135");
        click(content.findViewById(R.id.btn_sure));
        server.awaitRequests();
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The saved 135 lands under agent 10002 with mactype "16" and amount type "100", not the
        // "12" and "99" that the Kaola screen writes.
        assertEquals("135", amount(server, 10002, "16", "100"));
        // Laying the list out again shows the refreshed row with the new amount.
        assertEquals("135元", text(rows(screen).getChildAt(0), R.id.tv_jhf_money));
    }
}
