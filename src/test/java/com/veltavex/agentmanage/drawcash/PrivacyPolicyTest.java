/*
 * Drives the work-mode home page under Robolectric against the stub server to check the
 * privacy-policy screen it starts. openFromHome shows the home, finds the policy among the started
 * screens and builds it; each test then taps one button and reads what the server recorded.
 * Accepting finishes the screen, sends protocolType "0" to suspendIcons and stops the home from
 * starting the policy again; declining shows a popup hint, sends "1" and leaves the screen open.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.home.Fragment1;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.drawcash.MyAssetsTest.tap;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The privacy policy the work-mode home opens while the server asks for it, until it is accepted. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Rule
    public ServerRule server = new ServerRule();

    private PrivacyPolicyActivity openFromHome(MainActivity main) throws Exception {
        WorkModeHost.show(main, server, new Fragment1());
        Intent next = shadowOf(main).getNextStartedActivity();
        // Showing the home can start other screens first, so the queue of started intents is
        // drained until the policy's intent turns up; if it never does, next ends as null and the
        // test fails on the next line.
        while (next != null && !PrivacyPolicyActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(PrivacyPolicyActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs the screen through create, start and resume, so its views are ready to
        // read.
        return Robolectric.buildActivity(PrivacyPolicyActivity.class, next).setup().get();
    }

    @Test
    public void acceptingThePolicyClosesItAndTheHomeStopsAsking() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        PrivacyPolicyActivity policy = openFromHome(main);
        View root = policy.getWindow().getDecorView();
        assertTrue(text(root, R.id.tv_content).startsWith("一、我们如何收集个人信息"));

        // the full text opens on its page
        tap(root.findViewById(R.id.tv_privacy_policy), server);
        Intent page = shadowOf(policy).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://static.app.example/app/guize/agreement/privacy.html", page.getStringExtra("url"));

        tap(root.findViewById(R.id.tv_consent), server);
        assertTrue(policy.isFinishing());
        // Only the first suspendIcons request is read; accepting sends "0", and declining, in the
        // test below, sends "1".
        assertEquals("0", server.records("suspendIcons").get(0).get("protocolType").getAsString());

        // Intents queued earlier, the policy's own included, would otherwise make the loop below
        // fail.
        shadowOf(main).clearNextStartedActivities();
        WorkModeHost.show(main, server, new Fragment1());
        // Passes when the queue is empty or holds only other screens.
        for (Intent next = shadowOf(main).getNextStartedActivity(); next != null; next = shadowOf(main).getNextStartedActivity()) {
            assertFalse(PrivacyPolicyActivity.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void decliningOnlyShowsTheHintAndKeepsThePolicyOpen() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        PrivacyPolicyActivity policy = openFromHome(main);

        tap(policy.findViewById(R.id.tv_no_consent), server);
        PopupWindow hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(hint.isShowing());
        assertTrue(text(hint.getContentView(), R.id.text_confirm_content).contains("您需同意《示例应用隐私政策》"));
        assertFalse(policy.isFinishing());
        assertEquals("1", server.records("suspendIcons").get(0).get("protocolType").getAsString());
        // Declining starts no screen at all; the hint is a popup, not an activity.
        assertNull(shadowOf(policy).getNextStartedActivity());
    }
}
