/*
 * Covers the POS activation reports reached from the activation menu: the e-sign POS screen
 * (DqPosActivateActivity), the activity-POS screen (TraPosFvActivateActivity), and the partner and
 * terminal lists a day row opens. fromMenu logs in, builds the menu and taps a row, and next then
 * yields the screen that tap started. Month headers and day labels follow the current date, so
 * expected texts are built with month(back). rows forces a RecyclerView through layout so its
 * holders exist. pickMonth drives the month dialog by walking its views for the two number wheels
 * and the confirm button.
 */
package com.veltavex.agentmanage.mposarea;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.tools.utils.SharedPrefs;

import app.common.util.ActivityLauncher;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * E-sign POS activations by date, activity-POS activations by date, partners' POS
 * activations of a day, my or a partner's POS activations.
 */
@RunWith(RobolectricTestRunner.class)
public class PosActivationTest {

    /**
     * JUnit builds a new instance, and so a new rule, for each test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** This month and the one before, as the server's seeds name them (yyyy-MM). */
    public static String month(int back) {
        // Calendar.add steps back across year ends as well: back 1 in January gives December of
        // the year before.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.MONTH, -back);
        // Callers slice this yyyy-MM text: substring(0, 4) is the year and substring(5) the
        // two-digit month.
        return new SimpleDateFormat("yyyy-MM").format(date.getTime());
    }

    /** Logs in and taps a row of the activation menu (激活返) that the home menus open with no extras. */
    public static Activity fromMenu(ServerRule server, String user, int row) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        // Built with no intent extras, the way the home menus open it.
        MachineActivationActivity menu = Robolectric.buildActivity(MachineActivationActivity.class).setup().get();
        // Drops any launch made during setup, so the next started activity is the one the row tap
        // starts.
        shadowOf(menu).clearNextStartedActivities();
        click(menu.findViewById(row));
        // Returns the menu, not the opened screen; callers pass it to next to collect that screen.
        return menu;
    }

    /** The bound rows of a list, laid out whole. */
    public static List<View> rows(RecyclerView list) {
        // Exact width 1080 and at most 20000 in height let every row lay out at once. Without a
        // measure and layout pass no holders are bound, and findViewHolderForAdapterPosition
        // returns null; rows beyond 20000 pixels would stay unbound too.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        // Iterates over the adapter's count, so the result holds one view per item, in adapter
        // order.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** Picks a month in the open month picker and confirms it. */
    public static void pickMonth(ServerRule server, String month) throws Exception {
        // Takes the most recently shown dialog, so the caller must have just opened the month
        // picker.
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        TextView[] confirm = new TextView[1];
        collect(picker.getWindow().getDecorView(), wheels, confirm);
        // Wheel 0 is the year and wheel 1 the month, in the order the depth-first walk meets them;
        // parsing turns a month such as 03 into 3.
        wheels.get(0).setValue(Integer.parseInt(month.substring(0, 4)));
        wheels.get(1).setValue(Integer.parseInt(month.substring(5)));
        // The confirm tap makes the screen request the chosen month; waiting ensures totals and
        // rows reflect it.
        click(confirm[0]);
        server.awaitRequests();
    }

    /**
     * Walks the view tree depth first, gathering NumberPickers in tree order and keeping the view
     * that reads 确定 in a one-element array so the recursion can hand it back.
     */
    private static void collect(View view, List<NumberPicker> wheels, TextView[] confirm) {
        // A NumberPicker is itself a ViewGroup, so it is matched first and not descended into.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            confirm[0] = (TextView) view;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels, confirm);
            }
        }
    }

    @Test
    public void eSignPosShowsTheMonthsActivationsByDayAndOpensItsCashbackSetting() throws Exception {
        // This login has activations; the empty-account test below uses a login with none.
        DqPosActivateActivity screen = next(fromMenu(server, "13800000001", R.id.linear_dqpos), DqPosActivateActivity.class, server);
        View root = screen.getWindow().getDecorView();
        assertEquals("120", text(root, R.id.tv_totalCount_number));
        // The month label parses the month, so a leading zero is dropped: 03 shows as 3月.
        assertEquals(Integer.parseInt(month(0).substring(5)) + "月", text(root, R.id.tv_monthCount));
        assertEquals("5", text(root, R.id.tv_jh_num));
        assertEquals("40.00%", text(root, R.id.tv_activeRate));
        assertEquals("48", text(root, R.id.tv_accumulated));
        assertEquals("￥600.00", text(root, R.id.tv_jhf_money2));
        assertEquals("我的激活返金额(非押金版): 120元/台", text(root, R.id.activeRewards_AmtOne));
        // The list has had no layout pass here, so day rows are read through rows.
        List<View> days = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        assertEquals(2, days.size());
        assertEquals(month(0).substring(5) + "月02日", text(days.get(0), R.id.tv_date));
        assertEquals("3", text(days.get(0), R.id.tv_activeOwnCount));
        // 3 own activations at the header's 120 per machine give ￥360.00.
        assertEquals("￥360.00", text(days.get(0), R.id.tv_activeOwnAmt));
        assertEquals("3", text(days.get(0), R.id.tv_activeTheCount));
        assertEquals("￥40.00", text(days.get(0), R.id.tv_activeQyjgAmt));

        // Last month through the month picker.
        click(screen.findViewById(R.id.ll_dateChoose));
        // The ll_dateChoose tap opened the dialog; month(1) selects the month before the current
        // one.
        pickMonth(server, month(1));
        assertEquals("4", text(root, R.id.tv_jh_num));
        // rows is called again because the adapter now holds the new month's data.
        days = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        assertEquals(1, days.size());
        assertEquals(month(1).substring(5) + "月15日", text(days.get(0), R.id.tv_date));

        // The rules page and the partners' page, on the addresses the screen gives.
        click(screen.findViewById(R.id.text_title_right));
        // getNextStartedActivity removes the intent from the queue, so the following read sees the
        // partners' page launch.
        Intent page = shadowOf(screen).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://static.example/app/guize/subscribe/dqpos-jhgz.html", page.getStringExtra("url"));
        click(screen.findViewById(R.id.tv_partners));
        // The expected address carries a digest built by ActivityLauncher.digest from the agent id
        // and the stored app key, with 123 as the preference default; the test computes it the
        // same way to compare the whole address.
        String digest = ActivityLauncher.digest("10001".getBytes(),
                SharedPrefs.getPref(screen, SharedPrefs.appKeyKey, "123").toString().getBytes());
        assertEquals("https://h5.example/activatenew/partnersPos.html?agentId=10001&macType=16&digest=" + digest + "&devicetype=Android",
                shadowOf(screen).getNextStartedActivity().getStringExtra("url"));

        // The agent's cashback range is set up, so 激活返 opens the setting.
        click(screen.findViewById(R.id.tv_jhf));
        // The launch follows the server's answer to the request the tap sends, so the test waits
        // before reading the started activity.
        server.awaitRequests();
        assertEquals(DqActivateTheReturnSetActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAgentWithoutActivationsSeesZerosAndNoDays() throws Exception {
        // For an account with no activations, the totals read 0, the day list is empty and a toast
        // says there is nothing more.
        DqPosActivateActivity screen = next(fromMenu(server, "13800000003", R.id.linear_dqpos), DqPosActivateActivity.class, server);
        View root = screen.getWindow().getDecorView();
        assertEquals("0", text(root, R.id.tv_jh_num));
        assertEquals(0, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityPosShowsValidActivationsAndOpensMyValidActivations() throws Exception {
        // The linear_traposfv row of the same menu opens the activity-POS report instead.
        TraPosFvActivateActivity screen = next(fromMenu(server, "13800000001", R.id.linear_traposfv), TraPosFvActivateActivity.class, server);
        View root = screen.getWindow().getDecorView();
        assertEquals("80", text(root, R.id.tv_totalCount_number));
        assertEquals("2", text(root, R.id.tv_jh_num));
        assertEquals("我的激活返金额(199冻结版): 199元/台", text(root, R.id.activeRewards_AmtOne));
        List<View> days = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        assertEquals(1, days.size());
        // On this screen the day row's label counts valid activations instead of naming a month.
        assertEquals("有效激活数:", text(days.get(0), R.id.tv_monthCount));
        assertEquals("2", text(days.get(0), R.id.tv_activeOwnCount));

        // An agent who is not a top-grade one reaches the day's own activations through 我的收益.
        click(days.get(0).findViewById(R.id.rl_my_income));
        // rl_my_income leads to the same TraposFvMyActiveActivity that rl_my_activate opens from
        // the e-sign screen, here with the valid-activation title.
        TraposFvMyActiveActivity mine = next(screen, TraposFvMyActiveActivity.class, server);
        assertEquals("我的有效激活明细", text(mine.getWindow().getDecorView(), R.id.text_title_center));
        List<View> terminals = rows((RecyclerView) mine.findViewById(R.id.recyclerView));
        assertEquals(2, terminals.size());
        assertEquals("终端号：CT15000102", text(terminals.get(0), R.id.text_merchantName));
    }

    @Test
    public void partnersActivationsOfADaySortFilterAndOpenAPartnersTerminals() throws Exception {
        DqPosActivateActivity screen = next(fromMenu(server, "13800000001", R.id.linear_dqpos), DqPosActivateActivity.class, server);
        // The day row view is kept and reused for the retained section at the end, while partner
        // screens open on top.
        View day = rows((RecyclerView) screen.findViewById(R.id.recyclerView)).get(0);
        click(day.findViewById(R.id.rl_other_activate));
        TraPosfvPartnerActActivity partners = next(screen, TraPosfvPartnerActActivity.class, server);
        View root = partners.getWindow().getDecorView();
        assertEquals("合作伙伴激活", text(root, R.id.text_title_center));
        assertEquals("3台", text(root, R.id.tv1_set_number));
        assertEquals("90.00元", text(root, R.id.tv_2_money));
        // The list is held so rows(list) can lay it out again after each sort and filter.
        RecyclerView list = partners.findViewById(R.id.recyclerView);
        List<View> rows = rows(list);
        assertEquals(2, rows.size());
        assertEquals("李四", text(rows.get(0), R.id.tv_name));
        assertEquals("激活：2台", text(rows.get(0), R.id.tv_activate_num));
        assertEquals("60.00元", text(rows.get(0), R.id.text_jhf_money));

        // By activation rate, lowest first.
        click(partners.findViewById(R.id.ll_2));
        server.awaitRequests();
        // After the answer, the other partner leads the list.
        assertEquals("王五", text(rows(list).get(0), R.id.tv_name));

        // The filter: at least two activations.
        click(partners.findViewById(R.id.text_title_right));
        // peekNextStartedActivityForResult leaves the launch queued for next and gives the intent
        // that receiveResult pairs the result with.
        Intent opened = shadowOf(partners).peekNextStartedActivityForResult().intent;
        KlHzhbSearchActivity filter = next(partners, KlHzhbSearchActivity.class, server);
        ((EditText) filter.findViewById(R.id.edit_actbegin)).setText("2");
        // edit_actbegin is the lower bound on activations; 2 keeps only the partner with two.
        click(filter.findViewById(R.id.text_confirm));
        // Hands the filter's result code and data back to the partners screen, which then sends a
        // new request.
        shadowOf(partners).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        server.awaitRequests();
        rows = rows(list);
        assertEquals(1, rows.size());
        assertEquals("李四", text(rows.get(0), R.id.tv_name));

        // A partner's row lists that partner's terminals of the day.
        click(rows.get(0));
        // Tapping the whole row opens that partner's terminals for the same day.
        TraposFvMyActiveActivity terminals = next(partners, TraposFvMyActiveActivity.class, server);
        assertEquals("合作伙伴激活明细", text(terminals.getWindow().getDecorView(), R.id.text_title_center));
        List<View> items = rows((RecyclerView) terminals.findViewById(R.id.recyclerView));
        assertEquals(2, items.size());
        assertEquals("终端号：DQ16000202", text(items.get(0), R.id.text_merchantName));
        // Partner terminals hide the shop-name line, unlike the agent's own.
        assertEquals(View.GONE, items.get(0).findViewById(R.id.text_dpName).getVisibility());

        // 留存 of the same day: what the partners' activations leave with the agent.
        click(day.findViewById(R.id.rl_preserve));
        // The tap was on the report's day row, so the opened screen is read from the report, not
        // from the partner list.
        TraPosfvPartnerActActivity kept = next(screen, TraPosfvPartnerActActivity.class, server);
        assertEquals("我的激活留存", text(kept.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals("40.00元", text(kept.getWindow().getDecorView(), R.id.tv_2_money));
        // In retained mode the row label switches to retained cashback.
        assertEquals("激活返留存：", text(rows((RecyclerView) kept.findViewById(R.id.recyclerView)).get(0), R.id.tv_content));
    }

    @Test
    public void myActivationsOfADayAndTheirFilter() throws Exception {
        DqPosActivateActivity screen = next(fromMenu(server, "13800000001", R.id.linear_dqpos), DqPosActivateActivity.class, server);
        // rl_my_activate on the first day row opens my terminals of that day.
        click(rows((RecyclerView) screen.findViewById(R.id.recyclerView)).get(0).findViewById(R.id.rl_my_activate));
        TraposFvMyActiveActivity mine = next(screen, TraposFvMyActiveActivity.class, server);
        assertEquals("我的激活明细", text(mine.getWindow().getDecorView(), R.id.text_title_center));
        RecyclerView list = mine.findViewById(R.id.recyclerView);
        List<View> items = rows(list);
        // The first terminal's 120.00 matches the header's 120 per machine, shown next to its
        // 88.00 first swipe.
        assertEquals(3, items.size());
        assertEquals("终端号：DQ16000103", text(items.get(0), R.id.text_merchantName));
        assertEquals("店铺名称：张三面馆", text(items.get(0), R.id.text_dpName));
        assertEquals("首刷金额：88.00元", text(items.get(0), R.id.text_first_brush_money));
        assertEquals("120.00元", text(items.get(0), R.id.text_jhf_money));

        click(mine.findViewById(R.id.text_title_right));
        Intent opened = shadowOf(mine).peekNextStartedActivityForResult().intent;
        TraposActiveSearchActivity filter = next(mine, TraposActiveSearchActivity.class, server);
        ((EditText) filter.findViewById(R.id.edit_dianpu)).setText("水果");
        // Filtering by shop text leaves one terminal.
        click(filter.findViewById(R.id.text_confirm));
        shadowOf(mine).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        server.awaitRequests();
        items = rows(list);
        assertEquals(1, items.size());
        assertEquals("终端号：DQ16000102", text(items.get(0), R.id.text_merchantName));

        // A terminal number that none has: the empty view.
        filter = Robolectric.buildActivity(TraposActiveSearchActivity.class, opened).setup().get();
        ((EditText) filter.findViewById(R.id.edit_merchantNum)).setText("XX99");
        click(filter.findViewById(R.id.text_confirm));
        // The second filter screen is built on the same launch intent rather than through the
        // title button, so opened still pairs its result.
        shadowOf(mine).receiveResult(opened, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        server.awaitRequests();
        // No terminal matches XX99, so the adapter is empty, the empty view shows, and the toast
        // lacks the exclamation mark the report screen's toast has.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, mine.findViewById(R.id.linear_empty).getVisibility());
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Restarting the server after login ends the session the app holds, so the requests below
        // are rejected.
        server.restart();
        DqPosActivateActivity screen = Robolectric.buildActivity(DqPosActivateActivity.class).setup().get();
        server.awaitRequests();
        // The report screen answers the rejected request by starting the login screen.
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // Extras a day row would pass: type MY, day 02 of this month and machine type 16.
        Intent day = new Intent(RuntimeEnvironment.getApplication(), TraposFvMyActiveActivity.class)
                .putExtra("type", "MY").putExtra("date", month(0) + "-02").putExtra("mactype", "16");
        TraposFvMyActiveActivity mine = Robolectric.buildActivity(TraposFvMyActiveActivity.class, day).setup().get();
        server.awaitRequests();
        // The terminal list reacts to the rejected request the same way.
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
    }
}
