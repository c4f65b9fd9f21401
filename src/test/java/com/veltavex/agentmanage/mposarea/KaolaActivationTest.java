/*
 * Exercises the Kaola activation report and the day screen it opens. The main test checks the
 * current month's header figures and day rows. It checks the own-activation sum from the rows
 * against the server's tagMachines records, then moves to other months with pickMonth, adding each
 * month's own sum until it equals the accumulated figure. It ends on a month with no rows and
 * checks the rules page. Two tests pick a cashback version from the bubble: where the contact set
 * a range the setting screen starts, and where the contact left it at zero a notice popup shows
 * instead. The rest cover the per-partner day list, an empty day, and a restarted server sending
 * the user back to login.
 */
package com.veltavex.agentmanage.mposarea;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.MONTH;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.count;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.openKaola;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.pickMonth;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Kaola activation figures by month and day, and the cashback version check;
 * one day's activation counts per partner.
 */
@RunWith(RobolectricTestRunner.class)
public class KaolaActivationTest {

    /**
     * Each test gets its own ServerRule instance, so the restart in the last test touches no other
     * test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theMonthsFiguresAndDaysShowAndAnotherMonthCanBeChosen() throws Exception {
        ActivateKaoLaActivity kaola = openKaola(server, "13800000001");
        // The decor view is kept and reused after each pickMonth, because the screen updates its
        // views in place.
        View root = kaola.getWindow().getDecorView();
        // counted over the Kaola stock list's twelve terminals, ten of them validly activated (three this month, seven before), and the four invalid activations of me and my partners
        assertEquals("12", text(root, R.id.tv_totalCount_number));
        assertEquals("10", text(root, R.id.tv_accumulated));
        // The rate is valid over stock as a percentage to two places: 10 / 12 × 100 = 83.333…,
        // shown as 83.33.
        assertEquals("83.33", text(root, R.id.tv_activeRate));
        assertEquals("无效激活：4台", text(root, R.id.tv_sxTotalCount));
        // The month label drops the leading zero: MONTH has the form yyyy-MM, and parseInt of the
        // part after the dash turns "03" into 3, giving "3月".
        assertEquals(Integer.parseInt(MONTH.substring(5)) + "月", text(root, R.id.tv_monthCount));
        assertEquals("7", text(root, R.id.tv_jh_num));
        assertEquals("￥490.00", text(root, R.id.tv_jhf_money2));
        assertEquals("￥70.00", text(root, R.id.tv_totalJfqAmt));
        assertEquals(2, count(kaola, R.id.recyclerView));
        View day = row(kaola, R.id.recyclerView, 0);
        // Day labels keep the zero-padded month taken from MONTH, followed by the day, for example
        // "03月02日".
        assertEquals(MONTH.substring(5) + "月02日", text(day, R.id.tv_date));
        assertEquals("5", text(day, R.id.tv_activeAllCount));
        assertEquals("￥160.00", text(day, R.id.tv_activeOwnAmt));
        assertEquals("3", text(day, R.id.tv_activeTheCount));
        assertEquals("￥50.00", text(day, R.id.tv_activeQyjgAmt));
        // the stock's terminals validly activated this month are the days' own activations
        int own = own(kaola);
        assertEquals(3, own);
        // The test counts the stock records of agent 10001 that have active status Y and an
        // activation time starting with this month. Matching that count to the rows' own sum ties
        // the screen to the stock list.
        assertEquals(own, server.records("tagMachines").stream().filter(m -> m.get("agentId").getAsInt() == 10001
                && m.get("activeStatus").getAsString().equals("Y") && m.get("activationTime").getAsString().startsWith(MONTH)).count());

        // pickMonth reloads the report for the given month and waits for the server.
        pickMonth(kaola, server, 2025, 3);
        assertEquals("3月", text(root, R.id.tv_monthCount));
        assertEquals("4", text(root, R.id.tv_jh_num));
        assertEquals("￥310.00", text(root, R.id.tv_jhf_money2));
        assertEquals(3, count(kaola, R.id.recyclerView));
        assertEquals("03月12日", text(row(kaola, R.id.recyclerView, 0), R.id.tv_date));
        // Day rows run latest first: the 12th is on top and the 2nd is third of three.
        assertEquals("03月02日", text(row(kaola, R.id.recyclerView, 2), R.id.tv_date));
        // 累计有效激活 is the own valid activations of the day rows of every month with activations
        own += own(kaola);
        // These months are the two before the current one and two fixed months. Together with the
        // current month and the March already added, their own sums must make up the accumulated
        // figure. A month with own activations that is missing from this set makes the totals
        // differ.
        for (java.time.YearMonth month : new java.time.YearMonth[] {java.time.YearMonth.now().minusMonths(1),
                java.time.YearMonth.now().minusMonths(2), java.time.YearMonth.of(2025, 2), java.time.YearMonth.of(2025, 1)}) {
            pickMonth(kaola, server, month.getYear(), month.getMonthValue());
            own += own(kaola);
        }
        assertEquals(String.valueOf(own), text(root, R.id.tv_accumulated));

        // A month with no activations gives no rows, a zero month count and the no-more toast.
        pickMonth(kaola, server, 2024, 1);
        assertEquals(0, count(kaola, R.id.recyclerView));
        assertEquals("0", text(root, R.id.tv_jh_num));
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());

        // The rules open as a page, the one for agents below the top grade.
        click(kaola.findViewById(R.id.text_title_right));
        // getNextStartedActivity consumes the start it returns, so later checks in this test do
        // not see it.
        Intent rules = shadowOf(kaola).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        // The exact page address is asserted, so a change to the rules page for this grade fails
        // here.
        assertEquals("http://static.content-host.example/app/banner_gonggao/2019-11-15gzsm-klcf.html", rules.getStringExtra("url"));
    }

    /** The own valid activations over the month's day rows. */
    private static int own(ActivateKaoLaActivity kaola) {
        // Sums tv_activeOwnCount over the rows of the month now loaded; parseInt throws if a row
        // shows anything but a whole number.
        int own = 0;
        // The count is read again on each pass through the rows.
        for (int i = 0; i < count(kaola, R.id.recyclerView); i++) {
            own += Integer.parseInt(text(row(kaola, R.id.recyclerView, i), R.id.tv_activeOwnCount));
        }
        return own;
    }

    /** Taps 设置激活返 and one of the three versions its bubble offers. */
    private void chooseVersion(ActivateKaoLaActivity kaola, String version) throws Exception {
        // Tapping tv_jhf shows the bubble as a Dialog, which ShadowDialog then returns as the
        // latest one.
        click(kaola.findViewById(R.id.tv_jhf));
        Dialog bubble = ShadowDialog.getLatestDialog();
        // find gathers the bubble's TextViews into the list passed in; each one whose text equals
        // version is clicked.
        for (TextView choice : ActivationSteps.find(bubble.getWindow().getDecorView(), TextView.class, new java.util.ArrayList<TextView>())) {
            // contentEquals compares the version with the view's CharSequence directly, with no
            // toString; if no choice matches, nothing is clicked and the later assertions fail.
            if (version.contentEquals(choice.getText())) {
                click(choice);
            }
        }
        // Choosing a version can query the server, so the wait comes before anything reads the
        // screen's reaction.
        server.awaitRequests();
    }

    @Test
    public void aCashbackVersionOpensItsSettingOnlyWhereTheContactSetARange() throws Exception {
        ActivateKaoLaActivity kaola = openKaola(server, "13800000001");
        chooseVersion(kaola, "2020年标准版");
        Intent setting = shadowOf(kaola).getNextStartedActivity();
        assertEquals(ActivateTheReturnSetActivity.class.getName(), setting.getComponent().getClassName());
        // The setting screen receives the chosen version as the amounttype extra.
        assertEquals("119", setting.getStringExtra("amounttype"));
    }

    @Test
    public void aVersionTheContactLeftAtZeroShowsANoticeInstead() throws Exception {
        ActivateKaoLaActivity kaola = openKaola(server, "13800000003");
        chooseVersion(kaola, "2020年标准版");
        // No screen started, so getNextStartedActivity returns null.
        assertEquals(null, shadowOf(kaola).getNextStartedActivity());
        // The notice is a PopupWindow, so it is found through the application's shadow as the
        // latest popup, not as a dialog.
        PopupWindow notice = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(notice.isShowing());
        assertTrue(ActivationSteps.find(notice.getContentView(), TextView.class, new java.util.ArrayList<TextView>()).stream()
                .anyMatch(t -> t.getText().toString().startsWith("由于您的直接联系人未完成对您的配置")));
    }

    @Test
    public void aDayListsItsActivationCountsPerPartnerTheAgentFirst() throws Exception {
        ActivateKaoLaActivity kaola = openKaola(server, "13800000001");
        row(kaola, R.id.recyclerView, 0).performClick();
        ActivateKaoLaTwoActivity day = next(kaola, ActivateKaoLaTwoActivity.class, server);
        // The date extra carries the row's label form, MM月DD日, while the screen's header shows the
        // full date with the year from MONTH.
        assertEquals(MONTH.substring(5) + "月02日", day.getIntent().getStringExtra("date"));
        assertEquals(MONTH + "-02", text(day.getWindow().getDecorView(), R.id.tv_date));
        assertEquals(3, count(day, R.id.recyclerView));
        // The agent's own row comes first, with partners after it; the last of the three rows has
        // 1.
        assertEquals("张三", text(row(day, R.id.recyclerView, 0), R.id.tv_agentname));
        assertEquals("有效激活：2", text(row(day, R.id.recyclerView, 0), R.id.tv_valid_num));
        assertEquals("深圳市华联商贸有限公司", text(row(day, R.id.recyclerView, 2), R.id.tv_agentname));
        assertEquals("有效激活：1", text(row(day, R.id.recyclerView, 2), R.id.tv_valid_num));
    }

    @Test
    public void aDayWithoutActivationsShowsTheEmptyView() throws Exception {
        LoginTest.logIn(server, "13800000002", "abc123");
        // The screen is started directly, with only the date extra a day row would send.
        Intent intent = new Intent().putExtra("date", MONTH.substring(5) + "月02日");
        ActivateKaoLaTwoActivity day = Robolectric.buildActivity(ActivateKaoLaTwoActivity.class, intent).setup().get();
        server.awaitRequests();
        assertEquals(0, count(day, R.id.recyclerView));
        assertEquals(View.VISIBLE, day.findViewById(R.id.linear_empty).getVisibility());
        // Both rl_refresh and the list are hidden behind the empty view. This screen's toast has
        // no exclamation mark, unlike the report's, so each screen's own string is checked.
        assertEquals(View.GONE, day.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // restart ends the session logIn began, so the report's first request leads the user to
        // LoginRegisterActivity instead of loading figures.
        server.restart();
        ActivateKaoLaActivity kaola = Robolectric.buildActivity(ActivateKaoLaActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(kaola).getNextStartedActivity().getComponent().getClassName());
    }
}
