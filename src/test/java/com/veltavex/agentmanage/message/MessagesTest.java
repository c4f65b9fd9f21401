/*
 * Tests reading, marking and deleting messages reached from the Home tab, checking each screen's
 * text against the stub server's "messages" records through readFlag. A test starts at
 * MainActivity and follows the intent each tap starts, using open to build the next screen from
 * it. Both paging tests share deleteTheNewestAfterLoadingMore: it adds twelve records, loads a
 * second page and deletes the newest message by a long press, and each test then checks that the
 * list restarts at page 1. Further tests cover an HTML body in the detail screen, the empty views
 * for an agent with no messages, and a list opened with no session.
 */
package com.veltavex.agentmanage.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.extend.entity.Message;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.pullUp;
import static com.veltavex.agentmanage.home.HomePageTest.logIn;
import static com.veltavex.agentmanage.home.HomePageTest.settle;
import static com.veltavex.agentmanage.home.HomePageTest.start;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Read, mark and delete messages from the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /**
     * JUnit builds a new instance of this rule for each test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Builds the screen that from last started, from that screen's own intent so its extras
     * arrive, after checking its class, then settles the server.
     */
    private <T extends Activity> T open(Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        settle(server);
        return activity;
    }

    /**
     * Scans the records for seqId in a linear pass and fails the test when there is no match, so a
     * deleted record cannot pass for a flag of 0.
     */
    private int readFlag(String seqId) {
        for (JsonObject m : server.records("messages")) {
            if (m.get("seqId").getAsString().equals(seqId)) {
                return m.get("readFlag").getAsInt();
            }
        }
        throw new AssertionError("no message " + seqId);
    }

    /**
     * Reads each row's title in adapter order, building every row fresh.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(text(list.getAdapter().getView(i, null, list), R.id.text_title));
        }
        return titles;
    }

    @Test
    public void readingABulletinMarksItReadAndLowersTheUnreadCount() throws Exception {
        // start returns the controller so that the test can pause and resume MainActivity later.
        ActivityController<MainActivity> controller = start(server, "13800000001");
        MainActivity main = controller.get();
        assertEquals(4, SharedPrefs.getPref(main, SharedPrefs.dotNumKey, 0));

        ViewGroup bulletins = main.findViewById(R.id.gg_recycle);
        // Tapping the first bulletin on the Home tab opens its detail and sets seqId 1's readFlag
        // to 1.
        bulletins.getChildAt(0).performClick();
        server.awaitRequests();
        MessageDetailActivity detail = open(main, MessageDetailActivity.class);
        assertEquals("平台服务升级公告", text(detail.getWindow().getDecorView(), R.id.text_title));
        assertEquals("本周六 00:00-02:00 系统升级，期间暂停服务。", text(detail.getWindow().getDecorView(), R.id.text_content));
        assertEquals(1, readFlag("1"));

        // Pause and resume make the Home tab fetch the count again, which drops from four to three
        // after the one read.
        controller.pause().resume();
        settle(server);
        assertEquals(3, SharedPrefs.getPref(main, SharedPrefs.dotNumKey, 0));

        // The message centre shows the newest message of each kind and the same unread count.
        main.findViewById(R.id.iv_message).performClick();
        server.awaitRequests();
        MessageActivityNew centre = open(main, MessageActivityNew.class);
        // The centre shows each kind's newest title; the unread count still reads three.
        assertEquals("平台服务升级公告", text(centre.getWindow().getDecorView(), R.id.tv_hint_ggxx));
        assertEquals("首页通知：分润结算", text(centre.getWindow().getDecorView(), R.id.tv_hint_ywtz));
        assertEquals("交易到账通知", text(centre.getWindow().getDecorView(), R.id.tv_hint_jytz));
        assertEquals(3, SharedPrefs.getPref(main, SharedPrefs.dotNumKey, 0));
    }

    @Test
    public void businessMessagesAreReadAndDeletedFromTheirList() throws Exception {
        MainActivity main = logIn(server, "13800000001");
        // Tapping the notice strip opens the business-message screen; its three titles come in the
        // order asserted.
        main.findViewById(R.id.upview).performClick();
        server.awaitRequests();
        YeWuActivity yewu = open(main, YeWuActivity.class);
        ListView list = yewu.findViewById(R.id.listview_message);
        assertEquals("业务通知", text(yewu.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals(Arrays.asList("首页通知：分润结算", "业务办理提醒", "首页通知：实名提醒"), titles(list));

        // Opening one marks it read.
        list.performItemClick(null, 0, 0);
        server.awaitRequests();
        // The detail screen gets the tapped Message as the Serializable extra "info", and seqId 4
        // is now marked read.
        assertEquals("首页通知：分润结算",
                ((Message) shadowOf(yewu).getNextStartedActivity().getSerializableExtra("info")).getTitle());
        assertEquals(1, readFlag("4"));

        // A long press offers delete; deleting removes it from the list the server gives next.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        // The long press on position 1, seqId 6, shows a dialog whose first item deletes. The row
        // then leaves the refreshed list and the record leaves the server.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        server.awaitRequests();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("首页通知：分润结算", "首页通知：实名提醒"), titles(list));
        for (JsonObject m : server.records("messages")) {
            assertFalse(m.get("seqId").getAsString().equals("6"));
        }
    }

    @Test
    public void deletingAfterLoadingMoreListsFromTheFirstPageAgain() throws Exception {
        // The business kind is smsType 3. Its three existing messages plus twelve new ones make
        // fifteen rows over two pages, 10 + 5; deleting 通知12 reloads page 1, so it starts with
        // 通知11.
        ListView list = deleteTheNewestAfterLoadingMore(YeWuActivity.class, 3, "通知", 15);
        // Deleting the newest one lists page 1 again, not page 2 alone.
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("通知11", titles(list).get(0));
    }

    @Test
    public void deletingATransactionMessageAfterLoadingMoreListsFromTheFirstPageAgain() throws Exception {
        // The trade kind is smsType 2. Its one existing message plus twelve new ones make thirteen
        // rows, 10 + 3; after 到账12 is deleted page 1 starts with 到账11.
        ListView list = deleteTheNewestAfterLoadingMore(JiaoyiMessActivity.class, 2, "到账", 13);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("到账11", titles(list).get(0));
    }

    /**
     * Adds twelve messages of smsType for 10001, opens host, loads the second page (loaded rows in
     * all) and deletes the newest message by a long press.
     */
    private ListView deleteTheNewestAfterLoadingMore(Class<? extends Activity> host, int smsType, String title,
            int loaded) throws Exception {
        // The seqIds run 101 to 112 and the send days run 01 to 12, zero-padded, so a higher i is
        // newer and message 12 is the newest.
        for (int i = 1; i <= 12; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("seqId", String.valueOf(100 + i));
            // agentId is stored as a number; readers that call getAsString still match "10001".
            m.addProperty("agentId", 10001);
            m.addProperty("smsType", smsType);
            m.addProperty("title", title + i);
            m.addProperty("sendTime", String.format("2025-04-%02d 08:00:00", i));
            server.records("messages").add(m);
        }
        logIn(server, "13800000001");
        Activity screen = Robolectric.buildActivity(host).setup().get();
        settle(server);
        ListView list = screen.findViewById(R.id.listview_message);
        pullUp(server, list, true);
        // loaded is the row count after both pages have loaded.
        assertEquals(loaded, list.getAdapter().getCount());

        // Position 0 holds the newest message, the one numbered 12.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        server.awaitRequests();
        return list;
    }

    @Test
    public void readAllKeepsTheBulletinsListed() throws Exception {
        MainActivity main = logIn(server, "13800000001");
        // "More" beside the notices opens the bulletin screen, which shows two bulletins.
        main.findViewById(R.id.rl_notice_more).performClick();
        server.awaitRequests();
        GongGaoActivity bulletins = open(main, GongGaoActivity.class);
        ListView list = bulletins.findViewById(R.id.listview_message);
        assertEquals(Arrays.asList("平台服务升级公告", "新产品上线"), titles(list));

        bulletins.findViewById(R.id.text_title_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.btn_gallery).performClick();
        // The popup click is not followed by idling here, so settle(server) carries the read-all
        // request through.
        settle(server);
        // After read-all, seqId 1 is read, both bulletins remain listed and the list container
        // stays visible.
        assertEquals(1, readFlag("1"));
        assertEquals(Arrays.asList("平台服务升级公告", "新产品上线"), titles(list));
        assertEquals(View.VISIBLE, bulletins.findViewById(R.id.swipe_container).getVisibility());
    }

    @Test
    public void aMessageWithAPlainLinkShowsItsBody() throws Exception {
        // The Message is built in memory and passed as the "info" extra, so no server request is
        // involved.
        Message message = new Message();
        message.setTitle("新产品上线");
        message.setContent("详情见<a href=\"https://crm.example/p\">产品页</a>");
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent().putExtra("info", message)).setup().get();
        // The anchor markup is dropped from the shown body, leaving its visible text after the
        // plain text.
        assertEquals("详情见产品页", text(detail.getWindow().getDecorView(), R.id.text_content));
    }

    @Test
    public void agentWithoutMessagesSeesTheEmptyViews() throws Exception {
        // Agent 13800000003 has no messages: the notice strip shows a placeholder row and the
        // bulletin strip has no children.
        MainActivity main = logIn(server, "13800000003");
        ViewGroup notices = main.findViewById(R.id.upview);
        assertEquals("暂无消息通知", text(notices.getChildAt(0), R.id.tv_title));
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.gg_recycle)).getChildCount());

        main.findViewById(R.id.rl_notice_more).performClick();
        server.awaitRequests();
        GongGaoActivity bulletins = open(main, GongGaoActivity.class);
        // The bulletin screen shows its empty view and hides the list container.
        assertEquals(View.VISIBLE, bulletins.findViewById(R.id.include_emple).getVisibility());
        assertEquals(View.GONE, bulletins.findViewById(R.id.swipe_container).getVisibility());
    }

    @Test
    public void messageListWithoutSessionSendsToLogin() throws Exception {
        // Only the login flag is set, with no session. The screen clears the flag back to false
        // and starts LoginRegisterActivity.
        SharedPrefs.putPref(RuntimeEnvironment.getApplication(), SharedPrefs.isLoginKey, true);
        YeWuActivity yewu = Robolectric.buildActivity(YeWuActivity.class).setup().get();
        settle(server);
        assertEquals(false, SharedPrefs.getPref(yewu, SharedPrefs.isLoginKey, true));
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(yewu).getNextStartedActivity().getComponent().getClassName());
    }
}
