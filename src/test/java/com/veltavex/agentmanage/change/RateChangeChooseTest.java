/*
 * Checks that the rate-change menu hides its third row until an agent's info has been read, and
 * that each row starts its own screen. The public static open reaches the menu by real navigation:
 * it reuses the merchant-info menu's open, taps linear_rateChange, and builds the next screen from
 * the started Intent. Other tests can call it the same way. opened clicks a row and returns the
 * class name of the Intent that the click recorded.
 */
package com.veltavex.agentmanage.change;

import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingTest;
import com.veltavex.agentmanage.change.d0ratechanage.D0RateChangeActivity;
import com.veltavex.agentmanage.change.ratechange.RateChangeActivity;
import com.veltavex.agentmanage.change.speedpostratechange.ChooseSpRateChangeUserActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Choose which rate to change. */
@RunWith(RobolectricTestRunner.class)
public class RateChangeChooseTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * getNextStartedActivity removes the recorded Intent from the shadow's queue, so each call
     * sees only the start caused by its own click. If the row starts nothing, the result is null
     * and the chained call throws.
     */
    private static String opened(RateChangeChooseActivity menu, int row) {
        click(menu.findViewById(row));
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    /** Logs in as 13800000001 (huifuMaxType Y) and taps 信息变更 on the tool grid, then 费率变更. */
    public static RateChangeChooseActivity open(ServerRule server) throws Exception {
        // The login and home-page steps inside MerchantInfoChanageTest.open must run first,
        // because the menu reads the flag that they leave behind.
        MerchantInfoChanageActivity menu = MerchantInfoChanageTest.open(server);
        click(menu.findViewById(R.id.linear_rateChange));
        return SettingTest.next(menu, RateChangeChooseActivity.class, server);
    }

    @Test
    public void eachRowOpensItsRateChangeAndTheThirdNeedsTheHuifuFlag() throws Exception {
        // Without a stored flag (no agent's info read yet) the third row stays hidden.
        RateChangeChooseActivity menu = Robolectric.buildActivity(RateChangeChooseActivity.class).setup().get();
        assertEquals(View.GONE, menu.findViewById(R.id.payto_RateChanage).getVisibility());

        // 10001's info says huifuMaxType Y, which the home page keeps.
        menu = open(server);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.payto_RateChanage).getVisibility());
        // The three checks share one menu and run in order, and each one consumes the Intent its
        // own click started.
        assertEquals(RateChangeActivity.class.getName(), opened(menu, R.id.rela_shouDanChanage));
        assertEquals(D0RateChangeActivity.class.getName(), opened(menu, R.id.rela_d0RateChanage));
        assertEquals(ChooseSpRateChangeUserActivity.class.getName(), opened(menu, R.id.payto_RateChanage));
    }
}
