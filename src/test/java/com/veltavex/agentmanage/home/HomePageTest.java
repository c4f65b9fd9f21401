/*
 * Robolectric tests for the Home tab, along with static helpers that other test classes import.
 * logIn and start go through LoginTest.logIn, build MainActivity from the intent the login screen
 * started, and settle the server. settle, counted, column and text wait for replies or read texts
 * from views. The Home tests cover masked figures revealed by the eye icons, agent info and
 * notices drawn from several requests, the closable popup, and the pages shown to agents with or
 * without a real name.
 */
package com.veltavex.agentmanage.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Today's figures, banners and notices on the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in through the login screen and returns the main screen it opens, its requests answered. */
    public static MainActivity logIn(ServerRule server, String user) throws Exception {
        return start(server, user).get();
    }

    /** The same, returning the main screen's controller (to pause and resume it). */
    public static ActivityController<MainActivity> start(ServerRule server, String user) throws Exception {
        // The login screen's next started intent is the one that opens the main screen, and it is
        // reused so its extras carry over. Every test logs in with the password "abc123".
        Intent next = shadowOf(LoginTest.logIn(server, user, "abc123")).getNextStartedActivity();
        // setup() runs create, start and resume. The controller is returned so tests can pause and
        // resume it later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        settle(server);
        return main;
    }

    /** Answers the requests, then lets the Home tab's delayed figures request run. */
    public static void settle(ServerRule server) throws Exception {
        // The first wait answers what setup sent. idleFor then moves the clock 300 ms so the
        // delayed figures request is sent, and the second wait answers it. Dropping either wait
        // would leave a request unanswered.
        server.awaitRequests();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        server.awaitRequests();
    }

    /**
     * The text of a NumberRunningTextView under root once its count has run: the count starts from
     * the view's own background thread, then steps on the main looper.
     */
    public static String counted(View root, int id) throws InterruptedException {
        // Polls at most 300 times, sleeping 10 ms each time in real time because the count starts
        // on another thread, and idling the looper so its steps run. After about 3 seconds it
        // returns whatever text is there, which may still be empty.
        for (int i = 0; i < 300 && text(root, id).isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return text(root, id);
    }

    /** One text of each row of a list, joined by commas. */
    public static String column(ListView list, int id) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView is called with a null convertView, so each row is built afresh. Only the
            // first row has no leading comma, and an empty adapter gives "".
            out.append(i == 0 ? "" : ",").append(text(list.getAdapter().getView(i, null, list), id));
        }
        return out.toString();
    }

    /** The text of a TextView under root. */
    public static String text(View root, int id) {
        // Fails with a ClassCastException if the view is not a TextView, and with a
        // NullPointerException if root has no view with that id.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsTheAgentsFiguresBannersAndNotices() throws Exception {
        MainActivity main = logIn(server, "13800000001");
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().findFragmentById(R.id.layout);
        View root = home.getView();

        // Figures stay hidden until the eye is tapped, then show agent 10001's seeds.
        ViewPager pages = root.findViewById(R.id.myviewpage);
        // An agent with real name set gets two pages of figures.
        assertEquals(2, pages.getAdapter().getCount());
        View page1 = pages.getChildAt(0);
        View page2 = pages.getChildAt(1);
        // Figures are masked until the eye icon on their page is tapped.
        assertEquals("******", text(page1, R.id.tv_show_count));
        page1.findViewById(R.id.iv_show_count).performClick();
        // Each page has its own eye icon, so both are tapped before their values are read.
        page2.findViewById(R.id.iv_show_JRJY).performClick();
        assertEquals("1560.25", text(page1, R.id.tv_show_count));
        assertEquals("320.50", text(page1, R.id.tv_activeAllAmt));
        assertEquals("9820.75", text(page1, R.id.tv_profitAllAmt));
        assertEquals("71400.00", text(page2, R.id.tv_totalAllAmt));
        assertEquals("56000.00", text(page2, R.id.tv_DJKtotalAllAmt));
        // Revealing the figures stores isJRSRshow as true.
        assertEquals(true, SharedPrefs.getPref(main, "isJRSRshow", false));

        // Agent info from getCustomerInfo; approvals, unread home notices and bulletins from their lists.
        assertEquals("3", SharedPrefs.getPref(main, SharedPrefs.contractStatusKey, ""));
        assertEquals("合作人王五提交了提现申请 500.00 元，待您审批",
                text(((ViewGroup) root.findViewById(R.id.upmarqueeView)).getChildAt(0), R.id.tv_content));
        ViewGroup notices = root.findViewById(R.id.upview);
        // Only one home notice is listed, the one that is both unread and a home notice.
        assertEquals(1, notices.getChildCount());
        assertEquals("首页通知：分润结算", text(notices.getChildAt(0), R.id.tv_title));
        ViewGroup bulletins = root.findViewById(R.id.gg_recycle);
        assertEquals(2, bulletins.getChildCount());
        assertEquals("平台服务升级公告", text(bulletins.getChildAt(0), R.id.tv_title));
        assertEquals("2025-03-01", text(bulletins.getChildAt(0), R.id.tv_time));
        assertEquals(View.VISIBLE, root.findViewById(R.id.suspend_icon).getVisibility());

        // A banner opens its page with the agent's id.
        ViewPager banner = (ViewPager) ((ViewGroup) root.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, banner.getAdapter().getCount());
        banner.getChildAt(0).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(UploadPixWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The banner's page is opened with the agent id added to its url.
        assertEquals("http://static.agent.example/app/ranking/index.html?agentid=10001", page.getStringExtra("url"));
    }

    @Test
    public void popupShowsUntilClosedAndStaysClosedOnReturn() throws Exception {
        ActivityController<MainActivity> main = start(server, "13800000001");
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        // The number of dialogs shown so far is recorded, so that only dialogs shown after the
        // return are checked.
        int shown = ShadowDialog.getShownDialogs().size();
        popup.findViewById(R.id.iv_close).performClick();
        server.awaitRequests();
        assertFalse(popup.isShowing());

        // Pausing and resuming makes the screen run its return path, and settle answers what that
        // sends.
        main.pause().resume();
        settle(server);
        for (Dialog later : ShadowDialog.getShownDialogs().subList(shown, ShadowDialog.getShownDialogs().size())) {
            // No dialog shown after the return has a close button, so the popup did not come back.
            assertNull(later.findViewById(R.id.iv_close)); // loading dialogs only, no popup again
        }
    }

    @Test
    public void agentWithoutRealNameSeesTheRealNameBannerInsteadOfFigures() throws Exception {
        // This user's agent has no real name, so a single page with the real-name banner replaces
        // the figures.
        MainActivity main = logIn(server, "13800000002");
        View root = main.getSupportFragmentManager().findFragmentById(R.id.layout).getView();
        ViewPager pages = root.findViewById(R.id.myviewpage);
        assertEquals(1, pages.getAdapter().getCount());
        View banner = pages.getChildAt(0).findViewById(R.id.iv_autonym_img);
        assertNotNull(banner);
        banner.performClick();
        assertEquals(AgreementActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personalAgentWithoutMonthProfitSeesTheFigures() throws Exception {
        // Removes the month profit field from the first agent record before login. The two pages
        // of figures still show without it.
        server.records("agents").get(0).remove("sumIdCardProfitMonth");
        MainActivity main = logIn(server, "13800000001");
        View root = main.getSupportFragmentManager().findFragmentById(R.id.layout).getView();
        ViewPager pages = root.findViewById(R.id.myviewpage);
        assertEquals(2, pages.getAdapter().getCount());
    }
}
