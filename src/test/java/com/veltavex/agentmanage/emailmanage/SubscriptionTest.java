/*
 * Robolectric tests for the report subscription screens, each against its own ServerRule. Every
 * test but the last logs in as one user and reaches MySubscriptionActivity through the Mine tab.
 * Clicks then lead on to AllSubscriptionActivity and SubscriptionDetailsActivity. Each test checks
 * the texts, toasts and popups on screen and the "subscriptions" records the server holds
 * afterwards. The static helpers open and click are reused by mySubscriptions. A screen can be
 * opened only after the one before it has started its intent, and records are read only after the
 * click that sends the request has been awaited.
 */
package com.veltavex.agentmanage.emailmanage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.logIn;
import static com.veltavex.agentmanage.home.HomePageTest.settle;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My report subscriptions and unsubscribing; subscribing to a report with a plan and an e-mail address. */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    /**
     * A JUnit rule field, so each test method gets a fresh ServerRule on a fresh instance of this
     * class.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so a second open for the
     * same start finds null and fails on getComponent. The activity is built from that same intent
     * so its extras reach it, then settled so the requests it sends on setup are answered.
     */
    static <T extends Activity> T open(ServerRule server, Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        settle(server);
        return activity;
    }

    /**
     * The main looper is idled before awaiting, so work the click posts there runs before
     * awaitRequests is called.
     */
    static void click(ServerRule server, View view) throws Exception {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        server.awaitRequests();
    }

    /** Logs in and opens the subscriptions from the Mine tab, as a person does. */
    static MySubscriptionActivity mySubscriptions(ServerRule server, String user) throws Exception {
        // logIn returns the main screen with its start-up requests already answered.
        MainActivity main = logIn(server, user);
        // Uses click, not a bare performClick, so the requests sent on switching tabs are awaited.
        click(server, main.findViewById(R.id.btn_layout4));
        main.findViewById(R.id.mylayout_take).performClick();
        // The looper clock is moved on 400 ms so delayed work posted by the tap runs before open
        // looks for the started intent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return open(server, main, MySubscriptionActivity.class);
    }

    /**
     * Returns the first record of agent 10001 with the given subsType, or null. Callers
     * dereference the result at once, so a missing record shows up as a NullPointerException and
     * not as an assertion message.
     */
    private JsonObject subscription(String subsType) {
        for (JsonObject s : server.records("subscriptions")) {
            if (s.get("agentId").getAsString().equals("10001") && s.get("subsType").getAsString().equals(subsType)) {
                return s;
            }
        }
        return null;
    }

    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // works only for rows the RecyclerView has bound.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void mySubscriptionsListAndUnsubscribe() throws Exception {
        MySubscriptionActivity mine = mySubscriptions(server, "13800000001");
        View root = mine.getWindow().getDecorView();
        // The seed data gives this user one active and one expired subscription, and each count
        // sits in its own header text.
        assertEquals("已订阅服务1项", text(root, R.id.tv_s_amount));
        assertEquals("已失效服务1项", text(root, R.id.tv_d_amount));
        RecyclerView subscribed = mine.findViewById(R.id.recyclerView);
        assertEquals("交易日报", text(row(subscribed, 0), R.id.tv_name));
        assertEquals("2026-12-31到期", text(row(subscribed, 0), R.id.tv_date));
        // Expired subscriptions are shown in a second RecyclerView, rl_recyclerView, and not in
        // the same list.
        assertEquals("2025-01-31失效", text(row((RecyclerView) mine.findViewById(R.id.rl_recyclerView), 0), R.id.tv_date));

        click(server, row(subscribed, 0).findViewById(R.id.btn_unsubscribe));
        // The unsubscribe button brings up a confirmation, which is picked up as the newest
        // AlertDialog.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        click(server, confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("退订成功！", ShadowToast.getTextOfLatestToast());
        // After confirming, the subsType 101 record stays in the store with billStatus "3". The
        // screen then moves it from the active count to the expired one, taking the counts from 1
        // and 1 to 0 and 2.
        assertEquals("3", subscription("101").get("billStatus").getAsString());
        assertEquals("已订阅服务0项", text(root, R.id.tv_s_amount));
        assertEquals("已失效服务2项", text(root, R.id.tv_d_amount));
        // With no active subscription left, the prompt to subscribe is shown.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.ll_tosubscription).getVisibility());
    }

    @Test
    public void subscribeToAReportWithItsFirstPlanAndThePrimaryAddress() throws Exception {
        MySubscriptionActivity mine = mySubscriptions(server, "13800000001");
        click(server, mine.findViewById(R.id.button2));
        AllSubscriptionActivity all = open(server, mine, AllSubscriptionActivity.class);
        RecyclerView reports = all.findViewById(R.id.recycleview);
        // The adapter mixes group header rows with report rows: 2 headers and 3 reports give 5.
        // Position 0 is a header, and positions 1 and 2 are reports of the first group.
        assertEquals(5, reports.getAdapter().getItemCount()); // two groups, three reports
        assertEquals("交易报表", text(row(reports, 0), R.id.text_groupName));
        assertEquals("月报", text(row(reports, 2), R.id.group_title));

        // The daily report is subscribed already.
        click(server, row(reports, 1).findViewById(R.id.group_img));
        assertEquals("已经订阅过的报表不能重复订阅", ShadowToast.getTextOfLatestToast());

        // The monthly report row, at position 2, opens the details screen.
        click(server, row(reports, 2).findViewById(R.id.group_img));
        SubscriptionDetailsActivity details = open(server, all, SubscriptionDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        assertEquals("交易月报", text(root, R.id.tv_title));
        // The address field is filled in before the user does anything.
        assertEquals("zhangsan@mail.example", text(root, R.id.et_value));
        // No plan is tapped before sending, yet Y1 is stored, so the screen has the first plan
        // chosen from the start.
        click(server, details.findViewById(R.id.btn_dredge));

        JsonObject stored = subscription("102");
        assertEquals("Y1", stored.get("packageType").getAsString());
        assertEquals("1", stored.get("emailId").getAsString());
        assertEquals("2026-12-31", stored.get("endDate").getAsString());
        // The success message appears as a PopupWindow, not a dialog, so it is read from the
        // application shadow.
        PopupWindow done = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("您已开通交易月报订阅套餐，邮箱地址为zhangsan@mail.example，感谢您的使用！",
                text(done.getContentView(), R.id.tv_content));
        // Confirming finishes both the details screen and the all-reports screen behind it.
        click(server, done.getContentView().findViewById(R.id.btn_sure));
        assertTrue(details.isFinishing());
        assertTrue(all.isFinishing());
    }

    @Test
    public void renewingAnExpiredReportWithAnotherAddressReactivatesIt() throws Exception {
        MySubscriptionActivity mine = mySubscriptions(server, "13800000001");
        RecyclerView expired = mine.findViewById(R.id.rl_recyclerView);
        // An expired row's own subscribe button opens the details screen for that report.
        click(server, row(expired, 0).findViewById(R.id.btn_subscription));
        SubscriptionDetailsActivity details = open(server, mine, SubscriptionDetailsActivity.class);

        // The address list offers the verified addresses only.
        click(server, details.findViewById(R.id.relativelayout));
        PopupWindow addresses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = addresses.getContentView().findViewById(R.id.listview);
        // Two addresses are listed, only the verified ones of this agent.
        assertEquals(2, list.getAdapter().getCount());
        // performItemClick at position 1 picks the second address, and that address is then shown
        // in et_value.
        list.performItemClick(null, 1, 1);
        assertEquals("finance@mail.example", text(details.getWindow().getDecorView(), R.id.et_value));
        click(server, details.findViewById(R.id.btn_dredge));

        // Renewal rewrites the existing subsType 201 record with the new status, address id and
        // plan. The size check of 2 shows that no record was added.
        JsonObject renewed = subscription("201");
        assertEquals("1", renewed.get("billStatus").getAsString());
        assertEquals("4", renewed.get("emailId").getAsString());
        assertEquals("M3", renewed.get("packageType").getAsString());
        assertEquals(2, server.records("subscriptions").size());
    }

    @Test
    public void anAgentWithoutAVerifiedAddressIsRefusedWithTheServersMessage() throws Exception {
        // This agent has no verified address. LoginTest.logIn only makes the session; the main
        // screen is not opened.
        LoginTest.logIn(server, "13800000003", "abc123");
        // The details screen is started directly with its extras, without going through the list
        // screens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubscriptionDetailsActivity.class)
                .putExtra("subsType", "102").putExtra("isrenew", "");
        SubscriptionDetailsActivity details = Robolectric.buildActivity(SubscriptionDetailsActivity.class, intent).setup().get();
        settle(server);
        // rl_add, shown for an agent with no verified address.
        assertEquals(View.VISIBLE, details.findViewById(R.id.rl_add).getVisibility());
        click(server, details.findViewById(R.id.btn_dredge));
        // The server's refusal is shown as a toast, and the record count stays at the seeded 2.
        assertEquals("请选择已认证的邮箱地址", ShadowToast.getTextOfLatestToast());
        assertEquals(2, server.records("subscriptions").size());

        // Without a plan the screen's own message shows.
        GridView plans = details.findViewById(R.id.gridview);
        // The first plan starts out chosen (see the test above), so tapping position 0 clears the
        // choice. Sending then fails on the screen's own plan check.
        plans.performItemClick(null, 0, 0);
        click(server, details.findViewById(R.id.btn_dredge));
        assertEquals("请选择套餐", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void subscriptionsWithoutSessionSendToLogin() throws Exception {
        // The login flag is set with no session made in this test. The screen's answer clears the
        // flag and starts the login screen.
        SharedPrefs.putPref(RuntimeEnvironment.getApplication(), SharedPrefs.isLoginKey, true);
        MySubscriptionActivity mine = Robolectric.buildActivity(MySubscriptionActivity.class).setup().get();
        settle(server);
        assertEquals(false, SharedPrefs.getPref(mine, SharedPrefs.isLoginKey, true));
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
