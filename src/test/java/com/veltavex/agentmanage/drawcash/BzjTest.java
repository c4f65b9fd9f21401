/*
 * Covers the deposit (保证金) screens against the stub server. These are the deposit income by
 * product from 我的资产, the Kaola deposit account with its daily list, the e-sign POS and
 * activity-POS deposit lists, and the per-terminal record screens they open. Record screens filter
 * through a search screen started for a result, which filter drives end to end and feeds back.
 * label and day turn date strings into the month and day captions the lists show, so expected
 * values follow the period helpers. Per-terminal records are checked against their daily or
 * product figure and against the rate in each screen's note.
 */
package com.veltavex.agentmanage.drawcash;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.accountmanage.AccountManageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.mposarea.BzjSearchActivity;
import com.veltavex.agentmanage.mposarea.DqBzjSearchActivity;
import com.veltavex.agentmanage.mposarea.DqPosActivateActivity;
import com.veltavex.agentmanage.mposarea.LKLBzjSearchActivity;
import com.veltavex.agentmanage.mposarea.TraPosFvActivateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.mineTab;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.drawcash.ActivationIncomeTest.open;
import static com.veltavex.agentmanage.drawcash.ActivationIncomeTest.row;
import static com.veltavex.agentmanage.drawcash.MyAssetsTest.sum;
import static com.veltavex.agentmanage.drawcash.MyAssetsTest.tap;
import static com.veltavex.agentmanage.home.HomePageTest.counted;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.fromMenu;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.month;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.pickMonth;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Deposit income summary, the Kaola deposit account, daily deposits by month,
 * deposit income records and their filter, the activity-POS deposits and records.
 */
@RunWith(RobolectricTestRunner.class)
public class BzjTest {

    /**
     * Each test gets a fresh stub server, and the helpers wait on it after each screen or tap.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** "12月" for a month "yyyy-MM" (or a day in it), as the screens label it. */
    private static String label(String month) {
        // Characters 5 and 6 hold the month digits and are parsed as an int, so a leading zero is
        // dropped: "03" becomes 3月 and "12" stays 12月. A day string works as well, since only
        // those two characters are read.
        return Integer.parseInt(month.substring(5, 7)) + "月";
    }

    /** "12月02日" for a day "yyyy-MM-dd", as the daily rows show it. */
    private static String day(String date) {
        // The year and its dash are cut off, the remaining dash becomes 月 and 日 is appended,
        // keeping leading zeros: "03-07" becomes 03月07日.
        return date.substring(5).replace("-", "月") + "日";
    }

    /** Taps the list's filter row, types a terminal number into the search screen it opens, confirms, and hands back the result. */
    private void filter(Activity list, int choose, Class<? extends Activity> searchType, String terminal) throws Exception {
        click(list.findViewById(choose));
        // The tap must start an activity for a result, and the Intent it started is used both to
        // build the search screen and to hand the result back.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        // Checking the component makes sure each list opens its own search screen class.
        assertEquals(searchType.getName(), started.intent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(searchType, started.intent).setup().get();
        ((EditText) search.findViewById(R.id.edit_merchantNum)).setText(terminal);
        // Confirming sets the search's result code and result Intent, which Robolectric keeps on
        // its shadow.
        click(search.findViewById(R.id.text_confirm));
        // receiveResult looks up the request code by the started Intent, so that same Intent is
        // passed, and the list then gets the search's code and data as its activity result.
        shadowOf(list).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // Waiting here makes sure the list's filtered refetch has been answered before its rows
        // are read.
        server.awaitRequests();
    }

    @Test
    public void depositIncomeByProductOpensTheProductsRecordsAndFiltersThem() throws Exception {
        // 钱一 (agentGrade 0, switched to from 张三's linked accounts) sees 我的资产's deposit row; the month's is tapped.
        MyPropertyActivity property = MyPropertyTest.openProperty(server, AccountManageTest.switchTo(server, "13800000001", 2));
        tap(property.findViewById(R.id.tv_month), server);
        // The month's deposit income is read from 我的资产 before leaving. It then serves as the
        // expected total, the single product row's figure and the sum of the records.
        String income = text(property.getWindow().getDecorView(), R.id.bzj_income);
        tap(property.findViewById(R.id.ll_bzj), server);
        BzjIncomeDetailsActivity screen = next(property, BzjIncomeDetailsActivity.class, server);
        View root = screen.getWindow().getDecorView();
        assertEquals("保证金总收入(元)", text(root, R.id.tv_title));
        assertEquals(income, text(root, R.id.tv_totalAmt));
        ListView products = screen.findViewById(R.id.lv);
        // The list holds one product for this user, the Kaola deposit.
        assertEquals(1, products.getAdapter().getCount());
        assertEquals("考拉畅付保证金", text(row(products, 0), R.id.tv_type_name));
        assertEquals(income, text(row(products, 0), R.id.tv_account));

        // Kaola's records of the month, each terminal's deposit, summing to the product's.
        products.performItemClick(row(products, 0), 0, 0);
        BzjDetailActivity records = next(screen, BzjDetailActivity.class, server);
        root = records.getWindow().getDecorView();
        // The note states the per-terminal rate that the record amounts follow.
        assertEquals("保证金=当日有效激活*99元/台，按日结算，D+1入账", text(root, R.id.text_notify));
        assertEquals("收入：  ￥" + income + "元", text(root, R.id.tv_disbursement));
        List<View> terminals = rows((RecyclerView) records.findViewById(R.id.recyclerView));
        assertEquals(2, terminals.size());
        assertEquals(income, sum(terminals, R.id.tv_today_account));
        // The first record is dated the 3rd of the month.
        assertEquals(month(0) + "-03", text(terminals.get(0), R.id.tv_date));

        // The Kaola search takes the number after the terminals' common prefix.
        filter(records, R.id.linear_Choose, BzjSearchActivity.class, "00010902");
        // The search took only the digits after the prefix, yet the row shows the full terminal
        // number.
        terminals = rows((RecyclerView) records.findViewById(R.id.recyclerView));
        assertEquals(1, terminals.size());
        assertEquals("CBC3A3B00010902", text(terminals.get(0), R.id.tv_type_name));
    }

    @Test
    public void kaolaDepositShowsTheAccountAndDailyDepositsByMonth() throws Exception {
        // The Kaola deposit screen is reached from the mine tab entry mylayout_kaolabzj.
        KaoLaBzjActivity screen = next(mineTab(server, "13800000001", R.id.mylayout_kaolabzj), KaoLaBzjActivity.class, server);
        View root = screen.getWindow().getDecorView();
        assertEquals("保证金明细", text(root, R.id.text_title_center));
        assertEquals("12870.00", counted(root, R.id.text_Money));
        // Month headers and day rows share one list: index 0 is this month's header, 1 and 2 are
        // its days, 3 is last month's header and 4 is its day.
        List<View> days = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        assertEquals(5, days.size());
        assertEquals(label(month(0)), text(days.get(0), R.id.tv_title));
        assertEquals(day(month(0) + "-02"), text(days.get(1), R.id.tv_date));
        assertEquals("￥297.00", text(days.get(1), R.id.tv_money));
        assertEquals("￥198.00", text(days.get(2), R.id.tv_money));
        assertEquals(label(month(1)), text(days.get(3), R.id.tv_title));
        assertEquals("￥99.00", text(days.get(4), R.id.tv_money));

        // A day opens that day's Kaola deposits.
        click(days.get(1).findViewById(R.id.rl_item));
        BzjDetailActivity records = next(screen, BzjDetailActivity.class, server);
        root = records.getWindow().getDecorView();
        assertEquals(month(0) + "-02", text(root, R.id.tv_date));
        // The day's 297.00 carries into the header and matches the three terminals listed at the
        // note's 99 each: 3 × 99 = 297.
        assertEquals("收入：  ￥297.00元", text(root, R.id.tv_disbursement));
        assertEquals("保证金=当日有效激活*99元/台，按日结算，D+1入账", text(root, R.id.text_notify));
        List<View> terminals = rows((RecyclerView) records.findViewById(R.id.recyclerView));
        assertEquals(3, terminals.size());
        assertEquals("CBC3A3B00010003", text(terminals.get(2), R.id.tv_type_name));
    }

    @Test
    public void eSignPosDepositsByMonthOpenADaysRecords() throws Exception {
        DqPosActivateActivity pos = next(fromMenu(server, "13800000001", R.id.linear_dqpos), DqPosActivateActivity.class, server);
        click(pos.findViewById(R.id.tv_bzj));
        BzjDetailsActivity screen = next(pos, BzjDetailsActivity.class, server);
        View root = screen.getWindow().getDecorView();
        assertEquals("3900.00", counted(root, R.id.text_Money));
        // The month caption starts on the month that label(month(0)) gives.
        assertEquals(label(month(0)), text(root, R.id.tv_monthCount));
        List<View> days = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        assertEquals(2, days.size());
        assertEquals(day(month(0) + "-02"), text(days.get(0), R.id.tv_date));
        // At the 39 per terminal in this product's note, 117.00 and 78.00 are three and two
        // activations.
        assertEquals("￥117.00", text(days.get(0), R.id.tv_money));
        assertEquals("￥78.00", text(days.get(1), R.id.tv_money));

        // Last month through the month picker, then a day's records.
        click(screen.findViewById(R.id.ll_dateChoose));
        // pickMonth chooses last month in the picker that the date row opened, and the caption and
        // list then switch to it.
        pickMonth(server, month(1));
        assertEquals(label(month(1)), text(root, R.id.tv_monthCount));
        days = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        assertEquals(1, days.size());
        assertEquals(day(month(1) + "-15"), text(days.get(0), R.id.tv_date));
        // Here the whole day row is clicked, unlike the rl_item child on the Kaola list.
        click(days.get(0));
        BzjDetailActivity records = next(screen, BzjDetailActivity.class, server);
        // This product's note gives 39 per terminal and omits 有效, unlike Kaola's 99.
        assertEquals("保证金=当日激活*39元/台，按日结算，D+1入账", text(records.getWindow().getDecorView(), R.id.text_notify));
        List<View> terminals = rows((RecyclerView) records.findViewById(R.id.recyclerView));
        assertEquals(1, terminals.size());
        assertEquals("DQ16000106", text(terminals.get(0), R.id.tv_type_name));
    }

    @Test
    public void depositIncomeRecordsListAndFilterByTerminal() throws Exception {
        // 资产明细 passes its period, its product and the deposit income it shows.
        BzjIncomeActivity screen = open(server, "13800000001", BzjIncomeActivity.class,
                "datetype", "M", "date", month(0), "mactype", "16", "activeAllAmt", "195.00");
        View root = screen.getWindow().getDecorView();
        // The 195.00 passed in matches five terminals at 39 each: 5 × 39 = 195.
        assertEquals("保证金=当日激活*39元/台，按日结算，D+1入账", text(root, R.id.text_notify));
        assertEquals(month(0), text(root, R.id.text_chooseDate));
        assertEquals("收入： ￥195.00", text(root, R.id.tv_disbursement));
        List<View> terminals = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        assertEquals(5, terminals.size());
        assertEquals("DQ16000101", text(terminals.get(0), R.id.tv_type_name));
        assertEquals("￥39.00", text(terminals.get(0), R.id.tv_today_account));

        // The e-sign search takes the full terminal number, unlike the Kaola search, which takes
        // the digits after the prefix.
        filter(screen, R.id.linear_Choose, DqBzjSearchActivity.class, "DQ16000104");
        terminals = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        assertEquals(1, terminals.size());
        assertEquals("DQ16000104", text(terminals.get(0), R.id.tv_type_name));
        // The filtered terminal's record is dated the 1st of the month.
        assertEquals(month(0) + "-01", text(terminals.get(0), R.id.tv_date));

        // A terminal without deposits: the empty view and the screen's message.
        filter(screen, R.id.linear_Choose, DqBzjSearchActivity.class, "DQ99999999");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityPosDepositsOpenADaysRecordsAndFilterThem() throws Exception {
        // The activity-POS deposits are reached from the menu entry linear_traposfv and then its
        // tv_bzj link.
        TraPosFvActivateActivity pos = next(fromMenu(server, "13800000001", R.id.linear_traposfv), TraPosFvActivateActivity.class, server);
        click(pos.findViewById(R.id.tv_bzj));
        LKLBzjActivity screen = next(pos, LKLBzjActivity.class, server);
        View root = screen.getWindow().getDecorView();
        assertEquals("传统POS活动版保证金", text(root, R.id.text_title_center));
        assertEquals("5850.00", counted(root, R.id.text_Money));
        List<View> days = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        // Four rows mix month headers and days; index 1 is a day of this month and index 2 is last
        // month's header.
        assertEquals(4, days.size());
        assertEquals(day(month(0) + "-02"), text(days.get(1), R.id.tv_date));
        assertEquals("￥78.00", text(days.get(1), R.id.tv_money));
        assertEquals(label(month(1)), text(days.get(2), R.id.tv_title));

        click(days.get(1).findViewById(R.id.rl_item));
        LKLBzjDetailActivity records = next(screen, LKLBzjDetailActivity.class, server);
        root = records.getWindow().getDecorView();
        assertEquals("传统POS活动版保证金明细", text(root, R.id.text_title_center));
        // The 78.00 covers the two terminals listed below it.
        assertEquals("收入：  ￥78.00元", text(root, R.id.tv_disbursement));
        List<View> terminals = rows((RecyclerView) records.findViewById(R.id.recyclerView));
        assertEquals(2, terminals.size());
        assertEquals("CT15000101", text(terminals.get(0), R.id.tv_type_name));

        // This search also takes the full terminal number.
        filter(records, R.id.linear_Choose, LKLBzjSearchActivity.class, "CT15000102");
        terminals = rows((RecyclerView) records.findViewById(R.id.recyclerView));
        assertEquals(1, terminals.size());
        assertEquals("CT15000102", text(terminals.get(0), R.id.tv_type_name));
    }

    @Test
    public void kaolaSearchResetsAndReturnsNoPrefixForAnEmptyNumber() throws Exception {
        // The search is built without an Intent, so it receives no extras.
        BzjSearchActivity search = Robolectric.buildActivity(BzjSearchActivity.class).setup().get();
        EditText number = search.findViewById(R.id.edit_merchantNum);
        number.setText("0001");
        // Cancel empties the number field.
        click(search.findViewById(R.id.text_cancel));
        assertEquals("", number.getText().toString());
        click(search.findViewById(R.id.text_confirm));
        // Confirming an empty field still returns result code 1, with an empty deviceno extra
        // rather than none.
        assertEquals(1, shadowOf(search).getResultCode());
        assertEquals("", shadowOf(search).getResultIntent().getStringExtra("deviceno"));
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The test relies on the restart ending the session that logIn opened.
        server.restart();
        // No extras are needed, since the screen's first request is enough to meet the ended
        // session.
        KaoLaBzjActivity screen = Robolectric.buildActivity(KaoLaBzjActivity.class).setup().get();
        server.awaitRequests();
        // The next started screen must be the login screen.
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
