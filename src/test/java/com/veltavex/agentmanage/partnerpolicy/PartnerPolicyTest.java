/*
 * Drives the partner-policy screen under Robolectric against the stub server that ServerRule
 * provides. Each test logs a user in, builds the activity through its whole lifecycle, waits for
 * the server's answers, then reads list rows and the activities that taps start. The helpers keep
 * one order: login happens before the screen is built, because the screen's requests go out during
 * setup(). After a click, the main looper is idled so that posted work runs before the next
 * started activity is read. One test restarts the server between login and screen to show that an
 * ended session sends the user back to login.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.mypolicy.MyPolicyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.util.ActivityLauncher;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My policy and partner-policy entries; the policy detail of one entry. */
@RunWith(RobolectricTestRunner.class)
public class PartnerPolicyTest {

    /**
     * JUnit builds a new test instance, and so a new ServerRule, for each test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private PartnerPolicyActivity open(String user) throws Exception {
        // Every user here logs in with the same password, and the login must come before
        // buildActivity because setup() runs onCreate, which sends the screen's requests;
        // awaitRequests then waits for their answers so the list is filled before it is read.
        LoginTest.logIn(server, user, "abc123");
        PartnerPolicyActivity screen = Robolectric.buildActivity(PartnerPolicyActivity.class).setup().get();
        server.awaitRequests();
        return screen;
    }

    /** The row at this position as the list shows it, its buttons bound. */
    private static View row(ListView list, int position) {
        // Passing null as the convertView makes the adapter inflate and bind a new row on each
        // call, so two calls for one position give two separate views, and a click acts on
        // whichever view was returned.
        return list.getAdapter().getView(position, null, list);
    }

    private static Intent tap(PartnerPolicyActivity screen, View view) {
        view.performClick();
        // performClick runs the listener at once, but anything it posts to the main looper runs
        // only on idle(); the next started activity is read afterwards and is null if the tap
        // started none.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void policiesShowBySectionAndOpenTheirTemplatesAndPages() throws Exception {
        PartnerPolicyActivity screen = open("13800000001");
        ListView list = screen.findViewById(R.id.listview_policy);

        // Agent 10001's policies: Koala, then the card section (two), then the scan section.
        assertEquals(7, list.getAdapter().getCount());
        // Rows 0, 2 and 5 carry section titles, and the card section's two products follow at 3
        // and 4, which gives the seven rows counted above.
        assertEquals("考拉畅付政策", text(row(list, 0), R.id.tv_title));
        assertEquals("拉卡拉刷卡政策", text(row(list, 2), R.id.tv_title));
        assertEquals("收款宝", text(row(list, 3), R.id.text_MachineType));
        assertEquals("结算方式:D+0结算", text(row(list, 4), R.id.text_SettlementMethod));
        assertEquals("拉卡拉扫码政策", text(row(list, 5), R.id.tv_title));
        assertEquals(View.VISIBLE, row(list, 5).findViewById(R.id.tv_title_below).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_minus_yield).getVisibility());

        // Allocate and template settings open the product's template screens.
        Intent next = tap(screen, row(list, 3).findViewById(R.id.text_fenpei));
        assertEquals(ChoosePolicyTemplateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("8", next.getStringExtra("macType"));
        assertEquals("POLICY_RECEIPT", next.getStringExtra("cardAppType"));
        next = tap(screen, row(list, 6).findViewById(R.id.tv_template_setting));
        assertEquals(TemplateSettingActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("macType"));
        assertEquals("WECHAT_PAY", next.getStringExtra("cardAppType"));

        // Koala's allocation is a web page with the agent's signed id.
        next = tap(screen, row(list, 1).findViewById(R.id.text_fenpei));
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The expected digest is computed with ActivityLauncher.digest over the bytes of the id
        // 10001 and the key ak10001 rather than written out, so the assertion follows that
        // function; agentids stays empty and isall is N for this entry.
        assertEquals("https://pay.agentapp.example/index.html?agentids=&isall=N&digest="
                        + ActivityLauncher.digest("10001".getBytes(), "ak10001".getBytes()) + "&agentid=10001&devicetype=Android",
                next.getStringExtra("url"));

        // The explanation link and the title's right-hand button belong to the screen itself, not
        // to a row, so they are found on the activity.
        next = tap(screen, screen.findViewById(R.id.ll_explain));
        assertEquals("http://static.agentapp.example/app/guize/subscribe/policyDescription2.html", next.getStringExtra("url"));
        next = tap(screen, screen.findViewById(R.id.text_title_right));
        assertEquals(MyPolicyActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aNegativeYieldPolicyShowsTheReminder() throws Exception {
        // User 13800000002 belongs to an agent with two rows, one of them a negative-yield policy,
        // which is what makes the reminder bar visible.
        PartnerPolicyActivity screen = open("13800000002");
        assertEquals(2, ((ListView) screen.findViewById(R.id.listview_policy)).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_minus_yield).getVisibility());
    }

    @Test
    public void aPolicyRowOpensItsDetail() throws Exception {
        PartnerPolicyActivity screen = open("13800000001");
        ListView list = screen.findViewById(R.id.listview_policy);
        // The item click goes through the list's item listener with position and id both 4, the
        // card section's second product; the started activity is read without idling the looper,
        // so the listener has to start it directly.
        list.performItemClick(row(list, 4), 4, 4);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(PolicyDetailActivity.class.getName(), next.getComponent().getClassName());

        // The detail screen is built straight from the intent that the row click produced, and its
        // fields are read with no wait for server answers.
        PolicyDetailActivity detail = Robolectric.buildActivity(PolicyDetailActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("传统POS政策", text(root, R.id.text_title_center));
        assertEquals("张三", text(root, R.id.tv_agentname));
        assertEquals("2025-01-01", text(root, R.id.tv_begin_date));
        assertEquals("D+0结算", text(root, R.id.tv_settlementMethod));
        assertEquals("75", text(root, R.id.tv_acquiringProportion));
        assertEquals("提款手续费（元/笔）", text(root, R.id.text_tikuai));
        assertEquals("2", text(root, R.id.tv_drawCounterFee));
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The restart between login and screen is what ends the session; without it the screen
        // would load as it does in the tests above.
        server.restart();
        PartnerPolicyActivity screen = Robolectric.buildActivity(PartnerPolicyActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Both outcomes are checked: starting login alone would leave the policy screen on the
        // back stack.
        assertTrue(screen.isFinishing());
    }
}
