package com.veltavex.agentmanage.change;

import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.d0ratechanage.D0RateChangeActivity;
import com.veltavex.agentmanage.change.ratechange.RateChangeActivity;
import com.veltavex.agentmanage.change.speedpostratechange.ChooseSpRateChangeUserActivity;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J122 choose which rate to change. */
@RunWith(RobolectricTestRunner.class)
public class RateChangeChooseTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static String opened(RateChangeChooseActivity menu, int row) {
        click(menu.findViewById(row));
        return shadowOf(menu).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachRowOpensItsRateChangeAndTheThirdNeedsTheHuifuFlag() throws Exception {
        // Opened from the merchant-change menu, which passes no extras.
        RateChangeChooseActivity menu = Robolectric.buildActivity(RateChangeChooseActivity.class).setup().get();
        assertEquals(View.GONE, menu.findViewById(R.id.payto_RateChanage).getVisibility());
        assertEquals(RateChangeActivity.class.getName(), opened(menu, R.id.rela_shouDanChanage));
        assertEquals(D0RateChangeActivity.class.getName(), opened(menu, R.id.rela_d0RateChanage));

        // The flag the home page stores from the agent's info.
        SharedPrefs.putPref(RuntimeEnvironment.getApplication(), SharedPrefs.huifuMaxTypeKey, "Y");
        menu = Robolectric.buildActivity(RateChangeChooseActivity.class).setup().get();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.payto_RateChanage).getVisibility());
        assertEquals(ChooseSpRateChangeUserActivity.class.getName(), opened(menu, R.id.payto_RateChanage));
    }
}
