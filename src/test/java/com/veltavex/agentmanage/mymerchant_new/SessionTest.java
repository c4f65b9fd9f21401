/*
 * Starts each screen of the my-users area without logging in and expects the first activity it
 * starts to be LoginRegisterActivity. Each screen gets the cateFlag it reads, or null where none
 * is passed, and is finished before the next one starts.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.app.Activity;
import android.content.Intent;

import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.mposarea.UsersListActivity;
import com.veltavex.agentmanage.mymerchant_new.lightningtreasure.LightningTreUserActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Without a session (rtState -1) each my-users screen, and the lists inside the tabbed ones, sends to login. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * No UserSteps.myUsers call comes first, so the screen's requests are answered with no
     * logged-in agent.
     */
    private void sendsToLogin(Class<? extends Activity> screen, String cateFlag) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("cateFlag", cateFlag);
        Activity activity = UserSteps.start(server, screen, open);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The screen's simple name is the assertion message, so a failure names the screen that
        // did not go to login.
        assertEquals(screen.getSimpleName(), LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
        // The screen is finished before the next one is started in the same test.
        activity.finish();
    }

    @Test
    public void anEndedSessionSendsEveryScreenToLogin() throws Exception {
        // putExtra with a null string stores null, which getStringExtra reads back as null, the
        // same as an absent extra.
        sendsToLogin(MyMerchantNewActivity.class, null);
        sendsToLogin(MerchantChartActivity.class, "8");
        sendsToLogin(KaoLaMerchantChartActivity.class, null);
        sendsToLogin(MposSaleMerchantChartActivity.class, null);
        sendsToLogin(SmallMarketMerchantChartActivity.class, "XYK");
        sendsToLogin(CardCreditShopUserListActivity.class, null);
        sendsToLogin(KaGuoErUserListActivity.class, null);
        sendsToLogin(UsersListActivity.class, "8");
        sendsToLogin(MerchantNewListActivity.class, "2");
        sendsToLogin(KoalaUsersActivity.class, null);
        sendsToLogin(InviteNewActivitiesActivity.class, null);
        sendsToLogin(LightningTreUserActivity.class, "SDB");
    }
}
