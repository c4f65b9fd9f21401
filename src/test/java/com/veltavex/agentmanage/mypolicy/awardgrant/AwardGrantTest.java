/*
 * Exercises the award payout flow. The totals screen lists one row per date; a row's payout button
 * either opens that date's sub-agent list or, when no payout way is set yet, first asks whether to
 * pay offline and sends that choice to the server. From the list, a row's link leads to an offline
 * payout that needs a voucher photo, picked through a sample screen and the photo picker. The
 * list's own button leads to a payout from the balance, guarded by a six-digit payment password.
 * Both end at a success screen. Each step that sends requests is followed by server.awaitRequests
 * so the stub's answers arrive before assertions. Results are checked on screen and in the stub
 * server's records.
 */
package com.veltavex.agentmanage.mypolicy.awardgrant;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.ChangePhotoExampleActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.mypolicy.myaward.AwardDetailActivity;
import com.veltavex.tools.utils.SimpleDatePickerDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import me.iwf.photopicker.PhotoPickerActivity;
import stubs.server.AgentServer;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mypolicy.MyPolicyTest.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Award payout totals and the payout type, sub-agents' awards of a date, an offline
 * payout with a voucher photo, a payout from my balance, the payouts of the last 3 months.
 */
@RunWith(RobolectricTestRunner.class)
public class AwardGrantTest {

    /**
     * Each test gets a new rule through its own test instance, so payouts written by one test are
     * not seen by another.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Runs before each test.
     */
    @Before
    public void permissionsAndAPhotoOnTheDevice() throws Exception {
        // The permissions are granted up front, so no system prompt interrupts the screens that
        // ask for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = new File(Environment.getExternalStorageDirectory(), "DCIM");
        pictures.mkdirs();
        // Puts one picture in DCIM so the photo picker in the voucher test has a photo to offer.
        Files.copy(new File(AgentServer.seedsDir(), "placeholder.png").toPath(), new File(pictures, "receipt.png").toPath());
    }

    /** Logs in and opens the payout totals as the award tab does (no extras). */
    private ActivityController<AwardGrantTotalActivity> open(String user) throws Exception {
        // logIn returns the screen that logged in; its queued intents are cleared so none is read
        // later by mistake.
        shadowOf(LoginTest.logIn(server, user, "abc123")).clearNextStartedActivities();
        // The activity is built with no intent extras, the way the award tab starts it.
        ActivityController<AwardGrantTotalActivity> totals = Robolectric.buildActivity(AwardGrantTotalActivity.class).setup();
        // setup sends the totals request, and waiting for it fills the header and list before the
        // controller is returned.
        server.awaitRequests();
        return totals;
    }

    /** Starts the screen the activity started last, which must be of that class. */
    private <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // Robolectric only records started intents, so the test reads the intent, checks its class
        // and builds that activity itself.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building with the intent gives the screen the extras its caller put in.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        server.awaitRequests();
        return screen;
    }

    private static View row(Activity screen, int listId, int position) {
        ListView list = screen.findViewById(listId);
        // Asking the adapter with a null convertView inflates a fresh row, so a row can be checked
        // even when the ListView has laid none out.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a row's view and answers the requests it sends. */
    private void tap(View view) throws Exception {
        click(view);
        server.awaitRequests();
    }

    /**
     * Looks a record up by one field plus its profitDate, since one agent has records on several
     * dates.
     */
    private JsonObject record(String table, String field, String value, String date) {
        for (JsonObject record : server.records(table)) {
            if (record.get(field).getAsString().equals(value) && record.get("profitDate").getAsString().equals(date)) {
                return record;
            }
        }
        // A missing record fails with the table, value and date in the message.
        throw new AssertionError("no " + table + " " + value + " " + date);
    }

    /** Opens the sub-agents' awards of the totals' row at position through its payout button. */
    private AwardGrantListActivity grant(AwardGrantTotalActivity totals, int position) throws Exception {
        // On a date whose payout way is already set, the payout button goes straight to the list.
        tap(row(totals, R.id.exRecyView_AwardGrant, position).findViewById(R.id.text_awardGrant));
        return next(totals, AwardGrantListActivity.class);
    }

    @Test
    public void totalsListPerDateAndTheOfflineTypeIsSetWhenTheBalanceIsShort() throws Exception {
        AwardGrantTotalActivity totals = open("13800000001").get();
        View root = totals.getWindow().getDecorView();
        assertEquals("240.00", text(root, R.id.text_Settled));
        // The outstanding 2160.00 is the unsettled first row (360.00) plus the second row's
        // 1800.00, which the intent extras below also carry.
        assertEquals("2160.00", text(root, R.id.text_Outstanding));
        ListView list = totals.findViewById(R.id.exRecyView_AwardGrant);
        assertEquals(3, list.getAdapter().getCount());
        View first = row(totals, R.id.exRecyView_AwardGrant, 0);
        assertEquals("结算金额：360.00元", text(first, R.id.text_remainingSum));
        assertEquals("20250331", text(first, R.id.text_time));
        assertEquals("3月", text(first, R.id.text_month));
        assertEquals("未结算", text(first, R.id.text_settleState));
        // The detail link is hidden on unsettled rows; the settled third row shows it and is
        // tapped in a later test.
        assertEquals(View.GONE, first.findViewById(R.id.text_awardGrantDetail).getVisibility());
        assertEquals("已结算", text(row(totals, R.id.exRecyView_AwardGrant, 2), R.id.text_settleState));

        // February's way is not set yet: the server's type is not the balance, so the app offers offline payout.
        tap(row(totals, R.id.exRecyView_AwardGrant, 1).findViewById(R.id.text_awardGrant));
        android.app.AlertDialog prompt = (android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // Confirming the prompt sends the offline way to the server and then opens the list.
        tap(prompt.getButton(DialogInterface.BUTTON_POSITIVE));
        // The server record now holds the way code the app sent, and the intent below carries the
        // same code.
        assertEquals("XXFF", record("rewardSummaries", "agentName", "张三", "20250228").get("settleWay").getAsString());
        Intent intent = shadowOf(totals).getNextStartedActivity();
        assertEquals(AwardGrantListActivity.class.getName(), intent.getComponent().getClassName());
        // The list screen reads the way, date, amount and bill status from these extras, so it
        // needs no request to know what it is showing.
        assertEquals("XXFF", intent.getStringExtra("settleWay"));
        assertEquals("20250228", intent.getStringExtra("date"));
        assertEquals("1800.00", intent.getStringExtra("amount"));
        assertEquals("2", intent.getStringExtra("billStatus"));
    }

    @Test
    public void theFilterShowsTheChosenMonth() throws Exception {
        ActivityController<AwardGrantTotalActivity> controller = open("13800000001");
        AwardGrantTotalActivity totals = controller.get();
        // The filter screen is started for a result.
        click(totals.findViewById(R.id.linear_Choose));
        AwardGrantTotalSearchActivity search = next(totals, AwardGrantTotalSearchActivity.class);
        assertEquals("筛选", text(search.getWindow().getDecorView(), R.id.text_title_center));
        click(search.findViewById(R.id.edit_chooseMonth));
        // The dialog's layout has no known id for its picker, so datePicker searches the view tree
        // for it.
        SimpleDatePickerDialog picker = (SimpleDatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument counts from zero: (2025, 1, 1) is 1 February 2025, shown as
        // "2025-02".
        datePicker(picker.getWindow().getDecorView()).updateDate(2025, 1, 1);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2025-02", text(search.getWindow().getDecorView(), R.id.edit_chooseMonth));
        click(search.findViewById(R.id.text_confirm));

        // Robolectric does not deliver results between activities, so the search screen's code and
        // intent are handed to totals under the request intent it sent.
        shadowOf(totals).receiveResult(shadowOf(totals).getNextStartedActivityForResult().intent,
                shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        // The test cycles the screen before waiting, and the reload with the chosen month is then
        // answered.
        controller.pause().resume();
        server.awaitRequests();
        ListView list = totals.findViewById(R.id.exRecyView_AwardGrant);
        // Only February's row is left after filtering.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("20250228", text(row(totals, R.id.exRecyView_AwardGrant, 0), R.id.text_time));
    }

    /**
     * Walks the views depth first and returns the first DatePicker found, or null when there is
     * none.
     */
    private static DatePicker datePicker(View view) {
        if (view instanceof DatePicker) {
            return (DatePicker) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                DatePicker found = datePicker(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theSubAgentsAwardsOfADateListAndOpenTheirBreakdown() throws Exception {
        AwardGrantTotalActivity totals = open("13800000001").get();
        // The first row is March, whose way is already set, so no prompt appears.
        AwardGrantListActivity list = grant(totals, 0);
        View root = list.getWindow().getDecorView();
        assertEquals("奖励发放", text(root, R.id.text_title_center));
        assertEquals("20250331", text(root, R.id.text_time));
        // The header total matches the totals row's 360.00.
        assertEquals("未结算总额：360.00", text(root, R.id.text_TotalAmount));
        assertEquals(View.VISIBLE, list.findViewById(R.id.linear_remainingSumSettle).getVisibility());
        assertEquals(2, ((ListView) list.findViewById(R.id.exListView_AwardGrantDetail)).getAdapter().getCount());
        View first = row(list, R.id.exListView_AwardGrantDetail, 0);
        assertEquals("李四", text(first, R.id.text_merchantName));
        assertEquals("奖励金额:：210.00", text(first, R.id.text_rewardAmt));
        assertEquals("未结算", text(first, R.id.text_state));
        // The offline payout link is hidden on this list and shows on the offline list in a later
        // test.
        assertEquals(View.GONE, first.findViewById(R.id.text_underLine).getVisibility());

        ListView rows = list.findViewById(R.id.exListView_AwardGrantDetail);
        // The list has laid out its children, so the second child view can be clicked directly.
        rows.performItemClick(rows.getChildAt(1), 1, 1);
        AwardDetailActivity detail = next(list, AwardDetailActivity.class);
        assertEquals("150.00", text(detail.getWindow().getDecorView(), R.id.text_rewardAmt));
        // The breakdown shows the trade part (140.00) of the 150.00 award.
        assertEquals("140.00", text(detail.getWindow().getDecorView(), R.id.text_tradeRewardAmt));

        // A settled date shows its total from the totals screen and no balance payout.
        tap(row(totals, R.id.exRecyView_AwardGrant, 2).findViewById(R.id.text_awardGrantDetail));
        AwardGrantListActivity settled = next(totals, AwardGrantListActivity.class);
        // The total is the settled amount shown on the totals screen for that date.
        assertEquals("已结算总额：240.00", text(settled.getWindow().getDecorView(), R.id.text_TotalAmount));
        // A settled date offers no balance payout.
        assertEquals(View.GONE, settled.findViewById(R.id.linear_remainingSumSettle).getVisibility());
        assertEquals("已结算", text(row(settled, R.id.exListView_AwardGrantDetail, 0), R.id.text_state));
    }

    @Test
    public void anOfflinePayoutSendsTheVoucherPhoto() throws Exception {
        AwardGrantTotalActivity totals = open("13800000001").get();
        tap(row(totals, R.id.exRecyView_AwardGrant, 1).findViewById(R.id.text_awardGrant));
        // This goes through the same offline prompt as the first test.
        tap(((android.app.AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        AwardGrantListActivity list = next(totals, AwardGrantListActivity.class);
        // The offline list hides the balance payout button.
        assertEquals(View.GONE, list.findViewById(R.id.linear_remainingSumSettle).getVisibility());
        View first = row(list, R.id.exListView_AwardGrantDetail, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.text_underLine).getVisibility());
        // Each row's underlined link opens the offline payout for that sub-agent.
        tap(first.findViewById(R.id.text_underLine));

        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(HMSettleActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<HMSettleActivity> controller = Robolectric.buildActivity(HMSettleActivity.class, intent).setup();
        HMSettleActivity settle = controller.get();
        assertEquals("结算姓名：李四", text(settle.getWindow().getDecorView(), R.id.text_accountName));
        tap(settle.findViewById(R.id.btn_confirmGrant));
        // Confirming without a voucher only shows a toast and sends nothing.
        assertEquals("请选择付款凭证！", ShadowToast.getTextOfLatestToast());

        // The voucher sample, then the photo picker, then the picture shows in place of the button.
        click(settle.findViewById(R.id.linear_takePhoto));
        Intent example = shadowOf(settle).getNextStartedActivity();
        assertEquals(ChangePhotoExampleActivity.class.getName(), example.getComponent().getClassName());
        ChangePhotoExampleActivity sample = Robolectric.buildActivity(ChangePhotoExampleActivity.class, example).setup().get();
        assertEquals("付款凭证照片", text(sample.getWindow().getDecorView(), R.id.ape_title));
        click(sample.findViewById(R.id.ape_iv_takephoto));
        // The sample's result is handed back by hand, as Robolectric does not deliver it.
        shadowOf(settle).receiveResult(example, shadowOf(sample).getResultCode(), shadowOf(sample).getResultIntent());
        // The test cycles the settle screen and then expects the photo picker to have been
        // started.
        controller.pause().resume();
        Intent picking = shadowOf(settle).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picking.getComponent().getClassName());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, picking).setup().get();
        ListView photos = picker.findViewById(me.iwf.photopicker.R.id.stubs_picker_list);
        // The first photo is the picture copied into DCIM before the test.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        // Once the picker's result is back, the picture takes the place of the photo button.
        shadowOf(settle).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals(View.VISIBLE, settle.findViewById(R.id.image_paymentVoucher).getVisibility());
        assertEquals(View.GONE, settle.findViewById(R.id.linear_takePhoto).getVisibility());

        // Confirming now uploads the voucher and marks the sub-agent's award.
        tap(settle.findViewById(R.id.btn_confirmGrant));
        JsonObject paid = record("rewards", "agentName", "李四", "20250228");
        // Bill status "3" is stored, described as awaiting confirmation.
        assertEquals("3", paid.get("billStatus").getAsString());
        assertEquals("待确认", paid.get("billStatusDesc").getAsString());
        // The stub keeps the uploaded file under the name the app sent.
        assertEquals("voucher.png", new File(paid.get("voucher").getAsString()).getName());
        AwardGrantSuccessActivity success = next(settle, AwardGrantSuccessActivity.class);
        // Completing finishes the success screen, the settle screen and the list together, back to
        // the totals.
        click(success.findViewById(R.id.btn_complete));
        assertTrue(success.isFinishing());
        assertTrue(settle.isFinishing());
        assertTrue(list.isFinishing());
    }

    @Test
    public void aBalancePayoutNeedsThePaymentPassword() throws Exception {
        AwardGrantTotalActivity totals = open("13800000001").get();
        AwardGrantListActivity list = grant(totals, 0);
        // A date with its way already set offers the balance payout on the list.
        click(list.findViewById(R.id.btn_remainingSumSettle));
        RemainingSumSettleActivity settle = next(list, RemainingSumSettleActivity.class);
        View root = settle.getWindow().getDecorView();
        assertEquals("20250331奖励发放金额", text(root, R.id.text_date));
        assertEquals("360.00元", text(root, R.id.text_amount));
        // The balance line comes from the server.
        assertEquals("我的资产当前余额1560.25元", text(root, R.id.text_balanceAmount));

        // Tapping the payout button shows the password popup.
        click(settle.findViewById(R.id.btn_remainingSumSettle));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View pay = popup.getContentView();
        // The typed text lives in the second child of the password container, not in the container
        // itself.
        EditText password = (EditText) ((ViewGroup) pay.findViewById(R.id.edit_payPassword)).getChildAt(1);
        // The checks run in order: an empty password is reported first, then one that is not six
        // digits, and neither sends a request.
        click(pay.findViewById(R.id.btn_confirmPay));
        assertEquals("请输入业务管理系统密码！", ShadowToast.getTextOfLatestToast());
        password.setText("1234");
        click(pay.findViewById(R.id.btn_confirmPay));
        assertEquals("请输入6位密码！", ShadowToast.getTextOfLatestToast());
        password.setText("654321");
        // With a wrong six-digit password, the server's error shows inside the popup and the
        // status stays "2".
        tap(pay.findViewById(R.id.btn_confirmPay));
        assertTrue(popup.isShowing());
        assertEquals("支付密码错误", text(pay, R.id.text_errorMess));
        assertEquals("2", record("rewardSummaries", "agentName", "张三", "20250331").get("billStatus").getAsString());

        password.setText("123456");
        // The right password pays, closes the popup and moves the date's summary to status "4".
        tap(pay.findViewById(R.id.btn_confirmPay));
        assertFalse(popup.isShowing());
        assertEquals("4", record("rewardSummaries", "agentName", "张三", "20250331").get("billStatus").getAsString());
        next(settle, AwardGrantSuccessActivity.class);
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws Exception {
        AwardGrantTotalActivity totals = open("13800000001").get();
        // Restarting the server ends the session after the totals have loaded, so only the tap's
        // request meets it.
        server.restart();
        tap(row(totals, R.id.exRecyView_AwardGrant, 0).findViewById(R.id.text_awardGrant));
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(totals).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePayoutsOfTheLastThreeMonthsListOnAPull() throws Exception {
        shadowOf(LoginTest.logIn(server, "13800000001", "abc123")).clearNextStartedActivities();
        // The screen is built without extras, and nothing is waited for before the pull.
        AwardGrantDetailActivity screen = Robolectric.buildActivity(AwardGrantDetailActivity.class).setup().get();
        assertEquals("奖励详情", text(screen.getWindow().getDecorView(), R.id.text_title_center));
        ((cn.bingoogolapple.refreshlayout.BGARefreshLayout) screen.findViewById(R.id.recyclerview_refresh)).beginRefreshing();
        server.awaitRequests();
        ListView list = screen.findViewById(R.id.exListView_AwardGrantDetail);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("李四", text(row(screen, R.id.exListView_AwardGrantDetail, 0), R.id.text_merchantName));
        assertEquals("已结算", text(row(screen, R.id.exListView_AwardGrantDetail, 0), R.id.text_state));
    }

    @Test
    public void thePayoutsOfTheLastThreeMonthsListOnOpening() throws Exception {
        shadowOf(LoginTest.logIn(server, "13800000001", "abc123")).clearNextStartedActivities();
        AwardGrantDetailActivity screen = Robolectric.buildActivity(AwardGrantDetailActivity.class).setup().get();
        // Without a pull, opening the screen alone loads the same two rows.
        server.awaitRequests();
        assertEquals(2, ((ListView) screen.findViewById(R.id.exListView_AwardGrantDetail)).getAdapter().getCount());
    }
}
