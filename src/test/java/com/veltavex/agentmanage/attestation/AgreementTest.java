/*
 * Covers the online agent-agreement flow and holds helpers that CertificationTest also uses.
 * agent() finds a stub-server agent record, fromMineTab() logs in and returns the intent a
 * Mine-tab row starts, issuedCode() reads the SMS code the server recorded, and click() taps only
 * enabled views. Tests change an agent's record before logging in, then follow intents from the
 * agreement screen to phone verification or to the signing web page, whose JavaScript bridge is
 * called directly. PactActivity's countdown runs by idling the main looper, and a destroyed screen
 * or an ended session must not lead to signing.
 */
package com.veltavex.agentmanage.attestation;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign the agent agreement online, verify the phone number first, the agreements after certification. */
@RunWith(RobolectricTestRunner.class)
public class AgreementTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The server's record of an agent. */
    public static JsonObject agent(ServerRule server, int agentId) {
        // The first record with a matching id is returned as it is; tests call addProperty on it
        // to set an agent up and read fields from it to see what the app sent.
        for (JsonObject record : server.records("agents")) {
            if (record.get("agentId").getAsInt() == agentId) {
                return record;
            }
        }
        // An unknown id fails the test at once instead of returning null.
        throw new AssertionError("no agent " + agentId);
    }

    /** Logs in, opens the Mine tab, taps a row there and returns the screen it opens, its requests answered. */
    public static Intent fromMineTab(ServerRule server, String user, int row) throws Exception {
        MainActivity main = HomePageTest.logIn(server, user);
        main.findViewById(R.id.btn_layout4).performClick();
        server.awaitRequests();
        // Intents started while the tab loads are cleared, so the returned intent is the one the
        // tapped row starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(row).performClick();
        // After the row's click, 400 ms of main-looper time lets a delayed start run before the
        // intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        server.awaitRequests();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The last code the server sent by SMS to a phone number. */
    public static String issuedCode(ServerRule server, String phone) {
        // Each matching record overwrites code, so the last one wins; after two sends to the same
        // phone, the second code is returned.
        String code = null;
        for (JsonObject record : server.records("verifyCodes")) {
            if (phone.equals(record.get("mobile").getAsString())) {
                code = record.get("code").getAsString();
            }
        }
        // A phone that got no code fails the test rather than yielding null.
        if (code == null) {
            throw new AssertionError("no code sent to " + phone);
        }
        return code;
    }

    /** Clicks a view (a person can: it is enabled) and answers the requests it sends. */
    static void click(android.app.Activity screen, int id, ServerRule server) throws Exception {
        // performClick runs listeners even on a disabled view, so the enabled check stops a test
        // from tapping what a user could not.
        assertTrue("enabled", screen.findViewById(id).isEnabled());
        screen.findViewById(id).performClick();
        server.awaitRequests();
    }

    private static String className(Intent intent) {
        // A null intent gives null, so callers can compare against nothing started without an
        // exception.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The signing page: the web view of its fragment, opened on the URL the agreement screen hands on. */
    private WebView signingPage(Intent intent) {
        // The fragment is looked up by its class name used as tag, and its web view is the one the
        // page loads.
        AgreementWebViewActivity page = Robolectric.buildActivity(AgreementWebViewActivity.class, intent).setup().get();
        AgentWebFragment fragment = (AgentWebFragment) page.getSupportFragmentManager()
                .findFragmentByTag(AgentWebFragment.class.getName());
        return fragment.getWebView3();
    }

    @Test
    public void aCertifiedAgentSignsTheAgreementOnline() throws Exception {
        agent(server, 10002).addProperty("realAuth", "PY"); // certified, agreement not signed (contractStatus 1)
        Intent intent = fromMineTab(server, "13800000002", R.id.mylayout_data);
        assertEquals(AgreementActivity.class.getName(), className(intent));

        AgreementActivity join = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals("加入我们", text(join.getWindow().getDecorView(), R.id.text_title_center));
        // For a certified agent with an unsigned agreement, the button leads straight to signing,
        // and the server's contractStatus becomes 2.
        click(join, R.id.btn_re_auth, server);

        Intent signing = shadowOf(join).getNextStartedActivity();
        assertEquals(AgreementWebViewActivity.class.getName(), className(signing));
        assertEquals("https://esign.agent.example/contract/sign.html?agentId=10002&flowId=F10002",
                signing.getStringExtra("signnerUri"));
        assertTrue(join.isFinishing());
        assertEquals("2", agent(server, 10002).get("contractStatus").getAsString());

        WebView web = signingPage(signing);
        // The web view loads exactly the address passed in the signnerUri extra.
        assertEquals(signing.getStringExtra("signnerUri"), shadowOf(web).getLastLoadedUrl());
        // the page asks for the signed file, then goes back to the app
        AgentWebFragment.JsBridge bridge = (AgentWebFragment.JsBridge) shadowOf(web).getJavascriptInterface("android");
        // The bridge registered under the name android is called as the page would call it, with
        // null as its argument.
        bridge.looFileFromJs(null);
        // Idling runs the work the bridge posted to the main looper, which loads the detail page.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://esign.agent.example/contract/detail.html?agentId=10002&flowId=F10002",
                shadowOf(web).getLastLoadedUrl());
    }
    @Test
    public void anUnverifiedPhoneIsVerifiedBySmsBeforeSigning() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // certified, phone not verified (mobileVerifyFlag N), agreement not signed
        AgreementActivity join = Robolectric.buildActivity(AgreementActivity.class,
                fromMineTab(server, "13800000005", R.id.mylayout_data)).setup().get();
        click(join, R.id.btn_re_auth, server);
        Intent intent = shadowOf(join).getNextStartedActivity();
        assertEquals(PhoneNumberVerifyActivity.class.getName(), className(intent));

        PhoneNumberVerifyActivity verify = Robolectric.buildActivity(PhoneNumberVerifyActivity.class, intent).setup().get();
        // The phone field arrives filled with the logged-in agent's number.
        assertEquals("13800000005", text(verify.getWindow().getDecorView(), R.id.et_phone_number));
        click(verify, R.id.text_verCode, server);
        assertFalse("the SMS timer counts down", verify.findViewById(R.id.text_verCode).isEnabled());
        ((EditText) verify.findViewById(R.id.ed_phone_code)).setText(issuedCode(server, "13800000005"));
        click(verify, R.id.btn_commit, server);

        Intent signing = shadowOf(verify).getNextStartedActivity();
        assertEquals(AgreementWebViewActivity.class.getName(), className(signing));
        assertEquals("https://esign.agent.example/contract/sign.html?agentId=10005&flowId=F10005",
                signing.getStringExtra("signnerUri"));
        // Once the code is accepted, signing opens from the verify screen and the server's
        // mobileVerifyFlag is Y.
        assertEquals("Y", agent(server, 10005).get("mobileVerifyFlag").getAsString());
    }

    @Test
    public void phoneVerificationShowsTheCodesAndTheServersMessages() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        HomePageTest.logIn(server, "13800000002");
        // Built without extras the phone field is empty, which gives the first toast.
        PhoneNumberVerifyActivity verify = Robolectric.buildActivity(PhoneNumberVerifyActivity.class).setup().get();
        click(verify, R.id.text_verCode, server);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) verify.findViewById(R.id.et_phone_number)).setText("1380000000");
        click(verify, R.id.text_verCode, server);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("verifyCodes").isEmpty());

        ((EditText) verify.findViewById(R.id.et_phone_number)).setText("13800000002");
        click(verify, R.id.text_verCode, server);
        // The chosen code always differs from the issued one: 111111 when the server sent 000000,
        // otherwise 000000.
        String wrong = issuedCode(server, "13800000002").equals("000000") ? "111111" : "000000";
        ((EditText) verify.findViewById(R.id.ed_phone_code)).setText(wrong);
        click(verify, R.id.btn_commit, server);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(verify).getNextStartedActivity());
        // A wrong code starts nothing and leaves the flag at 1.
        assertEquals("1", agent(server, 10002).get("mobileVerifyFlag").getAsString());
    }

    @Test
    public void afterCertificationTheAgreementOpensByItself() throws Exception {
        agent(server, 10002).addProperty("realAuth", "PY");
        HomePageTest.logIn(server, "13800000002");
        // the certification screens open the agreement screen with no extras
        PactActivity pact = Robolectric.buildActivity(PactActivity.class).setup().get();
        assertEquals("实名认证", text(pact.getWindow().getDecorView(), R.id.text_title_center));
        // After 1.1 s the countdown label has dropped one step and nothing has started yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("4秒后自动进入", text(pact.getWindow().getDecorView(), R.id.automatically_entered_into));
        assertNull(shadowOf(pact).getNextStartedActivity());

        // Another 4.1 s, 5.2 s in all, lets the countdown end and the agreement request run, which
        // opens the page with the file detail extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        server.awaitRequests();
        Intent signing = shadowOf(pact).getNextStartedActivity();
        assertEquals(AgreementWebViewActivity.class.getName(), className(signing));
        assertEquals("https://esign.agent.example/contract/detail.html?agentId=10002&flowId=F10002",
                signing.getStringExtra("fileDetailUri"));
        assertTrue(pact.isFinishing());
    }

    @Test
    public void leavingTheAgreementScreenStopsItsCountdown() throws Exception {
        agent(server, 10002).addProperty("realAuth", "PY");
        HomePageTest.logIn(server, "13800000002");
        ActivityController<PactActivity> pact = Robolectric.buildActivity(PactActivity.class).setup();
        click(pact.get(), R.id.image_title_back, server);
        // The screen is left and destroyed before the countdown ends; six seconds of idling passes
        // the point where it would have fired.
        pact.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        server.awaitRequests();
        assertNull(shadowOf(pact.get()).getNextStartedActivity());
        // No request was made, so contractStatus stays 1.
        assertEquals("1", agent(server, 10002).get("contractStatus").getAsString());
    }

    @Test
    public void theAgreementIsRefusedWhenSignedOrLoggedOut() throws Exception {
        HomePageTest.logIn(server, "13800000001"); // signed already (contractStatus 3)
        PactActivity pact = Robolectric.buildActivity(PactActivity.class).setup().get();
        click(pact, R.id.btn_re_auth, server);
        assertEquals("您已签署代理协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pact).getNextStartedActivity());

        server.restart(); // the session ends
        // A new screen is built after the session ended; its button leads to the login screen
        // instead of a toast.
        pact = Robolectric.buildActivity(PactActivity.class).setup().get();
        click(pact, R.id.btn_re_auth, server);
        assertEquals(LoginRegisterActivity.class.getName(), className(shadowOf(pact).getNextStartedActivity()));
    }
}
