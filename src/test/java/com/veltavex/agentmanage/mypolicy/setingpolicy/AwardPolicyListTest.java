/*
 * Tests the partners' award policy list and provides the static helpers open, next, item, row and
 * names that the other tests in this package import. open walks from MyPolicyActivity to the list.
 * next turns the intent a screen started last into a running activity, the way a device would pass
 * it, and item and row return laid-out rows of a RecyclerView or a ListView. The tests cover the
 * first page and pull-up paging, the filter screen's result round trip, the empty and login paths
 * for an agent without partners, and batch selection mode with its two-step back.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.mypolicy.MyPolicyActivity;
import com.veltavex.agentmanage.mypolicy.MyPolicyTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List and filter partners' award policies. */
@RunWith(RobolectricTestRunner.class)
public class AwardPolicyListTest {

    /**
     * JUnit creates the test class anew for each test method, so each test gets its own
     * ServerRule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in as 13800000001 (a partner agent with huifuMaxType Y) and taps 我的政策, 奖励政策, 设置奖励. */
    static AwardPolicyListActivity open(ServerRule server) throws Exception {
        // MyPolicyTest.open logs in and opens the policy screen; tab 1 is the award tab.
        MyPolicyActivity policy = MyPolicyTest.open(server, "13800000001");
        ((TabLayout) policy.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Runs the posted work so the pager lays out the selected tab's page before its child is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The pager child at index 1 is taken to be the award page; its image_setAward button
        // starts the list.
        click(((ViewPager) policy.findViewById(R.id.viewpager)).getChildAt(1).findViewById(R.id.image_setAward));
        return next(policy, AwardPolicyListActivity.class, server);
    }

    /**
     * Starts the screen the activity started last, which must be of that class, with its extras
     * parcelled as between two screens of a device (the partner lists reach the next screen as copies).
     */
    static <T extends Activity> T next(Activity from, Class<T> type, ServerRule server) throws Exception {
        // Each call takes one intent off the shadow's queue of started activities, so a second
        // call for the same start would see a later intent or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds the parcel so createFromParcel reads from the start of what writeToParcel wrote
        // rather than from its end.
        parcel.setDataPosition(0);
        // setup runs create, start, post-create, resume and visible, so any requests the screen
        // sends while starting are already out when awaitRequests runs.
        T screen = Robolectric.buildActivity(type, Intent.CREATOR.createFromParcel(parcel)).setup().get();
        // Returns the parcel to its pool once the intent has been read from it.
        parcel.recycle();
        // Waits for the requests the new screen sent on start, so callers see loaded data.
        server.awaitRequests();
        return screen;
    }

    /** Item i of a RecyclerView, scrolled into view and laid out. */
    static View item(ViewGroup list, int i) {
        RecyclerView recycler = (RecyclerView) list;
        // A RecyclerView binds only the rows near its viewport, so the row is scrolled to first.
        // Idling 50 ms lets the scroll and layout run, after which
        // findViewHolderForAdapterPosition returns the bound holder; if the row is still not laid
        // out it returns null and this throws.
        recycler.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return recycler.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Row i of the list as its adapter binds it (rows below the screen's end are not laid out). */
    static View row(ListView list, int i) {
        // Binds a fresh view with no convertView, so the result is detached and reflects only the
        // adapter's data.
        return list.getAdapter().getView(i, null, list);
    }

    /** The names in the list, in order. */
    static String names(ListView list) {
        // Joins each row's tv_mname with commas; an empty adapter gives the empty string.
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.append(names.length() > 0 ? "," : "").append(text(row(list, i), R.id.tv_mname));
        }
        return names.toString();
    }

    /** Opens the filter screen from the list's search bar, fills it, confirms, and hands the result back. */
    private void search(AwardPolicyListActivity list, String name, String phone, boolean pickTemplate) throws Exception {
        // The search bar starts AwardpoSearchActivity for a result, and the filter screen is built
        // from that same intent.
        click(list.findViewById(R.id.linear_search));
        ShadowActivity.IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
        AwardpoSearchActivity search = Robolectric.buildActivity(AwardpoSearchActivity.class, asked.intent).setup().get();
        server.awaitRequests();
        // The filter opens with no template chosen each time.
        assertEquals("请选择模板", text(search.getWindow().getDecorView(), R.id.tv_value));
        if (pickTemplate) {
            click(search.findViewById(R.id.rl_choose_policy));
            // Tapping row 1 of the template list closes the list and writes that template's name
            // into the filter.
            SelectTemplateActivity templates = next(search, SelectTemplateActivity.class, server);
            click(item(templates.findViewById(R.id.recyclerView), 1));
            assertTrue(templates.isFinishing());
            assertEquals("闪电宝标准奖励", text(search.getWindow().getDecorView(), R.id.tv_value));
        }
        ((EditText) search.findViewById(R.id.edit_MerchantName)).setText(name);
        ((EditText) search.findViewById(R.id.edit_phone_number)).setText(phone);
        click(search.findViewById(R.id.text_confirm));
        assertTrue(search.isFinishing());
        // The filter was built on its own, so its result code and intent are handed to the list
        // with receiveResult. awaitRequests then waits for the list's reload.
        shadowOf(list).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
    }

    @Test
    public void listShowsTheAgentsPartnersAndTheFilterNarrowsIt() throws Exception {
        AwardPolicyListActivity list = open(server);
        View root = list.getWindow().getDecorView();
        ListView rows = list.findViewById(R.id.lv_listview);
        assertEquals("设置奖励政策", text(root, R.id.text_title_center));
        // The first page holds ten partners.
        assertEquals(10, rows.getAdapter().getCount());
        assertTrue(names(rows).startsWith("李四,王五,深圳市华联商贸有限公司,"));
        // Row 0 is partner 13800000002 on the standard template; row 1 has no template and shows
        // 无.
        View first = row(rows, 0);
        assertEquals("手机号码：13800000002", text(first, R.id.tv_cell_phonenumber));
        assertEquals("闪电宝标准奖励", text(first, R.id.tv_moban_name));
        assertEquals("贷记卡：0.48%", text(first, R.id.jl_credit_card));
        assertEquals("秒到手续费：1.5元", text(first, R.id.jl_second_hand));
        assertEquals("更新时间：2025-03-01 10:00:00", text(first, R.id.tv_update_time));
        assertEquals("无", text(row(rows, 1), R.id.tv_moban_name));

        // At the list's end a pull up loads page 2 below page 1.
        rows.setSelection(9);
        // Lets the selection settle, then scrolls by a full height so the list is at its end
        // before the gesture.
        shadowOf(Looper.getMainLooper()).idle();
        rows.scrollListBy(rows.getHeight());
        long t = SystemClock.uptimeMillis();
        View refresh = list.findViewById(R.id.rl_refresh);
        // A drag from y 400 up to y 100 over 100 ms, sent to rl_refresh as down, move and up, is
        // the pull-up gesture.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        server.awaitRequests();
        // Page 2 adds two rows, making 12, and row 11 is its last partner.
        assertEquals(12, rows.getAdapter().getCount());
        assertEquals("手机号码：13900000110", text(row(rows, 11), R.id.tv_cell_phonenumber));

        // A search by phone alone leaves only 王五. The next search finds 李四, who was not in that
        // result, so each search replaces the list rather than narrowing the last one.
        search(list, "", "13800000003", false);
        assertEquals("王五", names(rows));
        // The name 李 with the standard template leaves 李四. The name 王 with that template matches
        // no one, so the empty view replaces the refresh layout and a no-more toast shows.
        search(list, "李", "", true);
        assertEquals("李四", names(rows));
        search(list, "王", "", true);
        assertEquals(View.VISIBLE, list.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPartnerlessAgentSeesTheEmptyViewAndAnEndedSessionLeadsToLogin() throws Exception {
        // opened as the award tab does (no extras), which no seed agent without partners reaches
        LoginTest.logIn(server, "13800000004", "abc123");
        // Agent 13800000004 has no partners, so the load ends with the empty view and an empty
        // adapter.
        AwardPolicyListActivity list = Robolectric.buildActivity(AwardPolicyListActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(View.VISIBLE, list.findViewById(R.id.linear_empty).getVisibility());
        assertEquals("", names(list.findViewById(R.id.lv_listview)));

        // After the stub server restarts, building the list again is expected to start
        // LoginRegisterActivity.
        server.restart();
        list = Robolectric.buildActivity(AwardPolicyListActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void batchModeSendsTheCheckedPartnersAndBackLeavesItFirst() throws Exception {
        AwardPolicyListActivity list = open(server);
        View root = list.getWindow().getDecorView();
        ListView rows = list.findViewById(R.id.lv_listview);
        // The first tap enters batch mode and relabels the button 完成. Tapping it again with
        // nothing ticked shows a toast and starts nothing.
        click(list.findViewById(R.id.text_title_right));
        assertEquals("完成", text(root, R.id.text_title_right));
        click(list.findViewById(R.id.text_title_right));
        assertEquals("请选择合作伙伴", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // In batch mode a row tap ticks the row instead of opening a partner; row() rebinds row 1
        // so its tick is read from the adapter's data.
        rows.performItemClick(null, 0, 0);
        rows.performItemClick(null, 1, 1);
        assertTrue(((CheckBox) row(rows, 1).findViewById(R.id.cb_check)).isChecked());
        click(list.findViewById(R.id.text_title_right));
        // With two rows ticked, the title button starts the setting screen for both partners.
        SettingpolicyActivity setting = next(list, SettingpolicyActivity.class, server);
        assertEquals("共2人", text(setting.getWindow().getDecorView(), R.id.tv_count));

        // The first back only leaves batch mode and restores the 批量设置 label; the second back
        // closes the screen.
        click(list.findViewById(R.id.image_title_back));
        assertEquals("批量设置", text(root, R.id.text_title_right));
        assertEquals(false, list.isFinishing());
        click(list.findViewById(R.id.image_title_back));
        assertTrue(list.isFinishing());
    }
}
