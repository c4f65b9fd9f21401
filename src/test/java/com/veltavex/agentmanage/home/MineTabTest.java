/*
 * Robolectric tests of the fourth tab of MainActivity against a stub server. Each test logs an
 * agent in with HomePageTest.logIn, opens the tab with TabSession.open, and reads texts and
 * visibilities from the window's decor view. Agent 13800000001 is the certified one with nickname
 * 张三, and 13800000002 is uncertified. Tests that expect a new screen clear the started-activity
 * queue first, so getNextStartedActivity returns only what the tab or a tap starts. The tap helper
 * advances the main looper before waiting on the server, so a delayed click and the requests it
 * sends both finish before any assertion.
 */
package com.veltavex.agentmanage.home;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.attestation.NewUserCertificationActivity;
import com.veltavex.agentmanage.drawcash.MyAssetsActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Balance and profile on the Mine tab; an uncertified agent is sent to certification from it. */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    /**
     * A fresh stub server for each test; every step that sends requests is followed by
     * awaitRequests before the views are read.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Taps a view; a MyLayout row runs its click 400 ms later. */
    private void tap(MainActivity main, int id) throws Exception {
        main.findViewById(id).performClick();
        // Idling 400 ms runs the delayed click; without it awaitRequests would return before the
        // click had sent anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // Waits for the requests the click sent, so the caller asserts on the screen the answers
        // produced.
        server.awaitRequests();
    }

    @Test
    public void theMineTabShowsProfileAndBalance() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // btn_layout4 is the tab under test; opening it sends the profile and balance requests
        // that fill the texts below.
        TabSession.open(main, server, R.id.btn_layout4);

        assertEquals("张三", text(main.getWindow().getDecorView(), R.id.text_nickName));
        assertEquals("冻结金额：200.00元", text(main.getWindow().getDecorView(), R.id.tv_frozen_capital));
        // the balance stays hidden until the eye is tapped, then shows (and the choice is kept)
        assertEquals("******", text(main.getWindow().getDecorView(), R.id.tv_show_count));
        // First tap: the stored balance 1560.25 replaces the mask. The second tap restores
        // "******", so both directions of the toggle are checked.
        tap(main, R.id.iv_show_count);
        assertEquals("1560.25", text(main.getWindow().getDecorView(), R.id.tv_show_count));
        tap(main, R.id.iv_show_count);
        assertEquals("******", text(main.getWindow().getDecorView(), R.id.tv_show_count));
    }

    @Test
    public void anUncertifiedAgentIsSentToCertification() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000002");
        TabSession.open(main, server, R.id.btn_layout4);
        // Login and opening the tab may already have queued intents; clearing them keeps the next
        // read tied to the asset row.
        shadowOf(main).clearNextStartedActivities();

        assertEquals("点击完成实名认证", text(main.getWindow().getDecorView(), R.id.tv_go_certification));
        // The certified badge is hidden for this agent, which is the opposite of the certified
        // case below.
        assertEquals(View.GONE, main.findViewById(R.id.image_certifcation).getVisibility());
        tap(main, R.id.mylayout_asset);
        Intent agreement = shadowOf(main).getNextStartedActivity();
        // In place of the assets screen, an uncertified agent is routed to AgreementActivity.
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());

        // the agreement screen gets the agent's state from the tab: a new user's certification form
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class, agreement).setup().get();
        // The agreement screen is built from the exact intent the tab sent, so its extras decide
        // where btn_re_auth leads. Idling runs whatever the click posted before the started intent
        // is read.
        screen.findViewById(R.id.btn_re_auth).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewUserCertificationActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aCertifiedAgentStaysAndReachesTheAssets() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        TabSession.open(main, server, R.id.btn_layout4);
        shadowOf(main).clearNextStartedActivities();

        // The certified agent shows the badge, and the same asset row opens MyAssetsActivity
        // directly.
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_certifcation).getVisibility());
        tap(main, R.id.mylayout_asset);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAssetsActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anEndedSessionOnTheMineTabLeadsToLoginAgain() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // Restarting the stub server drops the session the app still holds, so the tab's first
        // request is expected to send the app back to LoginRegisterActivity.
        server.restart();
        shadowOf(main).clearNextStartedActivities();

        TabSession.open(main, server, R.id.btn_layout4);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
    }
}
