/*
 * Drives the recruit-partner screen against a stub server. Each test logs in through the home-page
 * helper, switches the bottom tab, taps the recruit image and builds the started activity from its
 * intent. It then taps a recruitment model and picks WeChat in the share popup. What ShareRecorder
 * captured is compared with a registration URL whose sign is recomputed locally. A second account
 * checks that a direct-sales agent is held to the direct-sales link, and a restarted server checks
 * the redirect to login.
 */
package com.veltavex.agentmanage.addpartner;

import android.content.Intent;
import android.widget.PopupWindow;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.zhanye.ShareRecorder;

import cn.sharesdk.wechat.friends.Wechat;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Map;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Recruit partners from the Team tab: a signed registration link shared to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class RecruitPartnersTest {

    /**
     * The rule gives each test its own stub server; calling restart() on it is what ends the
     * logged-in session in the last test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The share panel that is showing. */
    static PopupWindow panel() {
        // Robolectric tracks the latest popup shown in the application, so a null or dismissed
        // panel fails here rather than later with a NullPointerException.
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(true, panel != null && panel.isShowing());
        return panel;
    }

    /** The link's sign: MD5 of the agent id followed by the agent's app key. */
    static String sign(String agentId, String appKey) throws Exception {
        // For agent 10001 with key ak10001 the digest input is the UTF-8 bytes of the concatenated
        // string 10001ak10001, id first.
        byte[] md5 = MessageDigest.getInstance("MD5").digest((agentId + appKey).getBytes(StandardCharsets.UTF_8));
        // Signum 1 makes BigInteger read the 16 digest bytes as unsigned, and %032x pads with
        // leading zeros, so a digest that starts with zero bytes still gives 32 hex characters.
        return String.format("%032x", new BigInteger(1, md5));
    }

    /**
     * Each click or setup is followed by awaitRequests, so the tab's data and the recruit screen's
     * own requests are answered before the next step reads views.
     */
    private RecruitPartnersActivity open(String user) throws Exception {
        MainActivity main = HomePageTest.logIn(server, user);
        main.findViewById(R.id.btn_layout3).performClick();
        server.awaitRequests();
        main.findViewById(R.id.img_recruit_partners).performClick();
        server.awaitRequests();
        // Robolectric only records the intent the main screen started and does not launch it, so
        // the activity is built from that intent and keeps its extras.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RecruitPartnersActivity.class.getName(), next.getComponent().getClassName());
        RecruitPartnersActivity recruit = Robolectric.buildActivity(RecruitPartnersActivity.class, next).setup().get();
        server.awaitRequests();
        return recruit;
    }

    @Test
    public void aPartnerAgentSharesThePartnerRegistrationLink() throws Exception {
        RecruitPartnersActivity recruit = open("13800000001");
        // Watching starts before the share tap so the parameters handed to the WeChat platform are
        // captured.
        Map<String, Object> shared = ShareRecorder.watch(Wechat.NAME);

        recruit.findViewById(R.id.iv_partnership_model).performClick();
        PopupWindow panel = panel();
        panel.getContentView().findViewById(R.id.ll_weichat).performClick();
        server.awaitRequests();

        // Choosing WeChat dismisses the panel before the share runs.
        assertFalse(panel.isShowing());
        assertEquals("我们诚邀您一起来展业", shared.get("title"));
        assertEquals("http://pub.share-app.example/webpage/funcs/crma/merchant/urlregister?agentid=10001"
                + "&corpType=QD&sign=" + sign("10001", "ak10001"), shared.get("url"));

        // 教程 opens the tutorial page.
        recruit.findViewById(R.id.iv_course).performClick();
        server.awaitRequests();
        // The tutorial opens in the general web view screen, with the page address passed as the
        // url extra.
        Intent page = shadowOf(recruit).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://static.share-app.example/app/advertisement/partner.html", page.getStringExtra("url"));
    }

    @Test
    public void aDirectSalesAgentMayOnlyShareTheDirectSalesLink() throws Exception {
        // This account is not a partner, so tapping the partnership model only shows a toast and
        // opens no panel; the watch therefore starts afterwards.
        RecruitPartnersActivity recruit = open("13800000003");
        recruit.findViewById(R.id.iv_partnership_model).performClick();
        server.awaitRequests();
        assertEquals("您当前不是合作伙伴类型，只能选择直营地推", ShadowToast.getTextOfLatestToast());

        Map<String, Object> shared = ShareRecorder.watch(Wechat.NAME);
        recruit.findViewById(R.id.iv_to_push).performClick();
        panel().getContentView().findViewById(R.id.ll_weichat).performClick();
        server.awaitRequests();
        // Same URL shape as above but with corpType ZY instead of QD, and the sign still built
        // from this agent's own id and key.
        assertEquals("http://pub.share-app.example/webpage/funcs/crma/merchant/urlregister?agentid=10003"
                + "&corpType=ZY&sign=" + sign("10003", "ak10003"), shared.get("url"));
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // Restarting after login ends the session, so the screen built next finds its first
        // request refused.
        server.restart();
        Robolectric.buildActivity(RecruitPartnersActivity.class).setup();
        server.awaitRequests();
        // The intent is read through main's shadow, which here also reports the login screen
        // started by the recruit screen.
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
