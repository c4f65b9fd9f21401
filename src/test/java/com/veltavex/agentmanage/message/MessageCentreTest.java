/*
 * Tests the message centre and the per-kind message screens under Robolectric against the stub
 * server's "messages" records. A test signs in, builds a screen either directly or from the intent
 * the previous screen started, and then checks both the rendered text and which records unread
 * still reports. Batch actions go through the popup opened from the title's right control:
 * btn_gallery marks a kind read and btn_camera deletes it. Further tests follow links in a message
 * body, past-activity pages, the link WebView, an opened push notification, and a centre opened
 * with a login flag but no session.
 */
package com.veltavex.agentmanage.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.partnerpolicy.MinusYieldActivity;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.logIn;
import static com.veltavex.agentmanage.home.HomePageTest.settle;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Message centre, batch handling of a kind, message links, past activities, push. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    /**
     * JUnit builds a new instance of this rule for each test method, together with the test class
     * itself.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private <T extends Activity> T open(Activity from, Class<T> expected) throws Exception {
        // The next started activity is taken from the source screen's record and its class is
        // checked. The activity is then built from that same intent, so the extras the source put
        // in reach the new screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        // The server is settled after setup, so the requests the new screen makes while it is
        // created are handled before the caller asserts.
        settle(server);
        return activity;
    }

    /** Logs in and drops the screens the login started, so that the next started one is the test's. */
    private void signIn(String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        // getNextStartedActivity removes each intent it returns, so the loop empties the
        // application's record until it yields null.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drained
        }
    }

    private void click(View view) throws Exception {
        view.performClick();
        // The looper runs first so that work posted by the click, such as sending a request, has
        // started before the test waits on the server.
        shadowOf(Looper.getMainLooper()).idle();
        server.awaitRequests();
    }

    /**
     * Reads one text view from each adapter row in adapter order, building each row fresh with a
     * null convertView.
     */
    private static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            texts.add(text(list.getAdapter().getView(i, null, list), id));
        }
        return texts;
    }

    /**
     * Returns the seqIds of a given agent's unread messages of one smsType, in record order. Both
     * ids are compared as strings, and readFlag 0 means unread.
     */
    private List<String> unread(String agentId, String smsType) {
        List<String> ids = new ArrayList<>();
        for (JsonObject m : server.records("messages")) {
            if (m.get("agentId").getAsString().equals(agentId) && m.get("smsType").getAsString().equals(smsType)
                    && m.get("readFlag").getAsInt() == 0) {
                ids.add(m.get("seqId").getAsString());
            }
        }
        return ids;
    }

    /**
     * Taps the title's right control and returns the latest popup the application recorded.
     * Callers then click btn_gallery to mark all read or btn_camera to delete all.
     */
    private PopupWindow batchMenu(Activity screen) throws Exception {
        click(screen.findViewById(R.id.text_title_right));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theMineTabOpensTheCentreWithEachKindsNewestMessageAndItsList() throws Exception {
        MainActivity main = logIn(server, "13800000001");
        click(main.findViewById(R.id.btn_layout4));
        click(main.findViewById(R.id.image_new));
        MessageActivityNew centre = open(main, MessageActivityNew.class);
        View root = centre.getWindow().getDecorView();
        // Each kind's row shows the send time of its newest message followed by " >".
        assertEquals("2025-03-01 09:00:00 >", text(root, R.id.tv_date_ggxx));
        assertEquals("2025-03-02 18:00:00 >", text(root, R.id.tv_date_jytz));
        assertEquals("2025-03-03 08:00:00 >", text(root, R.id.tv_date_ywtz));
        // The unread count is kept in shared preferences under dotNumKey; this agent starts with
        // four.
        assertEquals(4, SharedPrefs.getPref(centre, SharedPrefs.dotNumKey, 0));

        // The trade-message row opens JiaoyiMessActivity, whose list holds one title here.
        click(centre.findViewById(R.id.rlyt_jytz));
        JiaoyiMessActivity trades = open(centre, JiaoyiMessActivity.class);
        assertEquals(Arrays.asList("交易到账通知"), column((ListView) trades.findViewById(R.id.listview_message), R.id.text_title));
    }

    @Test
    public void readAllAndDeleteAllTouchOnlyTheShownKind() throws Exception {
        signIn("13800000001");
        JiaoyiMessActivity trades = Robolectric.buildActivity(JiaoyiMessActivity.class).setup().get();
        settle(server);
        click(batchMenu(trades).getContentView().findViewById(R.id.btn_gallery));
        assertEquals("已全部标记为已读", ShadowToast.getTextOfLatestToast());
        // After read-all on the trade screen, agent 10001 has no unread smsType 2 message, while
        // seqId 1 of smsType 1 stays unread, so the request was limited to the shown kind.
        assertEquals(Arrays.asList(), unread("10001", "2"));
        assertEquals(Arrays.asList("1"), unread("10001", "1"));
        // Marking read does not drop the message from the list.
        assertEquals(Arrays.asList("交易到账通知"), column((ListView) trades.findViewById(R.id.listview_message), R.id.text_title));

        YeWuActivity business = Robolectric.buildActivity(YeWuActivity.class).setup().get();
        settle(server);
        // Delete-all on the business screen removes every smsType 3 record of agent 10001 and
        // leaves seven records in all.
        click(batchMenu(business).getContentView().findViewById(R.id.btn_camera));
        assertEquals("已全部删除", ShadowToast.getTextOfLatestToast());
        for (JsonObject m : server.records("messages")) {
            // Here smsType is compared as an int, while unread compares it as a string.
            assertTrue(!m.get("agentId").getAsString().equals("10001") || m.get("smsType").getAsInt() != 3);
        }
        assertEquals(7, server.records("messages").size());

        // Nothing left of that kind: the server refuses and its message shows.
        click(batchMenu(business).getContentView().findViewById(R.id.btn_camera));
        assertEquals("暂无消息", ShadowToast.getTextOfLatestToast());
    }

    /** The tabbed message screen, which no other screen opens: its menu works on the chosen tab's kind. */
    @Test
    public void theTabbedScreensMenuMarksTheChosenTabsKindRead() throws Exception {
        signIn("13800000001");
        MessageActivity tabs = Robolectric.buildActivity(MessageActivity.class).setup().get();
        settle(server);
        // The bulletin tab is picked before the menu opens, and on this screen the menu hides its
        // delete entry.
        click(tabs.findViewById(R.id.btn_gonggao));
        PopupWindow menu = batchMenu(tabs);
        assertEquals(View.GONE, menu.getContentView().findViewById(R.id.btn_camera).getVisibility());
        click(menu.getContentView().findViewById(R.id.btn_gallery));
        assertEquals("已全部标记为已读", ShadowToast.getTextOfLatestToast());
        // Read-all on the bulletin tab clears smsType 1 for agent 10001 but leaves seqId 3 of
        // smsType 2 unread.
        assertEquals(Arrays.asList(), unread("10001", "1"));
        assertEquals(Arrays.asList("3"), unread("10001", "2"));
    }

    @Test
    public void aMessageOpensItsLinkedPageOrTheScreenItNames() throws Exception {
        signIn("13800000004");
        GongGaoActivity bulletins = Robolectric.buildActivity(GongGaoActivity.class).setup().get();
        settle(server);
        ListView list = bulletins.findViewById(R.id.listview_message);
        assertEquals(Arrays.asList("费率调整说明", "负收益提醒"), column(list, R.id.text_title));

        // Opening the first bulletin marks it read on the server, so agent 10004 keeps only seqId
        // 10 unread.
        list.performItemClick(null, 0, 0);
        server.awaitRequests();
        assertEquals(Arrays.asList("10"), unread("10004", "1"));
        MessageDetailActivity detail = open(bulletins, MessageDetailActivity.class);
        TextView content = detail.findViewById(R.id.text_content);
        // The detail body is a Spanned with URLSpans; clicking the first span starts an
        // ACTION_VIEW intent whose data is that span's URL.
        URLSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), URLSpan.class);
        links[0].onClick(content);
        Intent page = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://static.agent.example/app/notice/rate.html", page.getDataString());

        // The second bulletin carries no link span of that kind: tapping its body opens
        // MinusYieldActivity.
        list.performItemClick(null, 1, 1);
        server.awaitRequests();
        MessageDetailActivity second = open(bulletins, MessageDetailActivity.class);
        assertEquals("负收益提醒", text(second.getWindow().getDecorView(), R.id.text_title));
        click(second.findViewById(R.id.text_content));
        assertEquals(MinusYieldActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pastActivitiesListNewestFirstAndOpenTheirPage() throws Exception {
        signIn("13800000001");
        SYLSHDActivity history = Robolectric.buildActivity(SYLSHDActivity.class).setup().get();
        settle(server);
        ListView list = history.findViewById(R.id.listview_message);
        // The past-activity titles are asserted in this exact order.
        assertEquals(Arrays.asList("春季推广活动", "商户排行榜", "新春开门红", "年终冲刺奖励"), column(list, R.id.tv_title));
        // Tapping a row starts WebViewActivity with that row's url and title as extras.
        list.performItemClick(null, 1, 1);
        Intent page = shadowOf(history).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://static.agent.example/app/ranking/index.html", page.getStringExtra("url"));
        assertEquals("商户排行榜", page.getStringExtra("title"));

        click(batchMenu(history).getContentView().findViewById(R.id.btn_gallery));
        assertEquals("已全部标记为已读", ShadowToast.getTextOfLatestToast());
        // Read-all on this screen clears agent 10001's smsType 1 messages.
        assertEquals(Arrays.asList(), unread("10001", "1"));
    }

    /** The link page, which no other screen opens, loads the URL it is given. */
    @Test
    public void theLinkPageLoadsTheUrlItIsGiven() {
        // The intent is built by hand with only the url extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessWebViewActivity.class)
                .putExtra("url", "http://static.agent.example/app/notice/rate.html");
        MessWebViewActivity page = Robolectric.buildActivity(MessWebViewActivity.class, intent).setup().get();
        assertEquals("连接详情", text(page.getWindow().getDecorView(), R.id.text_title_center));
        // The WebView shadow records the last URL the page loaded.
        assertEquals("http://static.agent.example/app/notice/rate.html",
                shadowOf((WebView) page.findViewById(R.id.arpc_webview)).getLastLoadedUrl());
    }

    @Test
    public void anOpenedPushNotificationOpensTheMessageCentre() throws Exception {
        signIn("13800000001");
        // A broadcast with the notification-opened action and its id and alert extras is sent, and
        // the looper is idled so that it is delivered.
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.NOTIFICATION_ID", 7);
        push.putExtra("cn.jpush.android.ALERT", "交易到账通知");
        RuntimeEnvironment.getApplication().sendBroadcast(push);
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageActivityNew.class.getName(), next.getComponent().getClassName());
        assertEquals("交易到账通知", next.getStringExtra("cn.jpush.android.ALERT"));
        // The centre is started with FLAG_ACTIVITY_NEW_TASK, which Android needs when an activity
        // is started from a context that is not an activity.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        MessageActivityNew centre = Robolectric.buildActivity(MessageActivityNew.class, next).setup().get();
        settle(server);
        // The alert text shows as the trade row's hint.
        assertEquals("交易到账通知", text(centre.getWindow().getDecorView(), R.id.tv_hint_jytz));
    }

    @Test
    public void theCentreWithoutSessionSendsToLogin() throws Exception {
        // Only the login flag is set, with no login against the server. The centre clears the flag
        // back to false and starts LoginRegisterActivity.
        SharedPrefs.putPref(RuntimeEnvironment.getApplication(), SharedPrefs.isLoginKey, true);
        MessageActivityNew centre = Robolectric.buildActivity(MessageActivityNew.class).setup().get();
        settle(server);
        assertEquals(false, SharedPrefs.getPref(centre, SharedPrefs.isLoginKey, true));
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }
}
