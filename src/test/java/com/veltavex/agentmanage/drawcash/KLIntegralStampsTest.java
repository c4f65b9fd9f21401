/*
 * Tests the Kaola points voucher screen against a stub server. Each test logs in, builds the
 * activity and waits for its requests, then reads views and the records the server keeps. The
 * helpers find a tab's fragment by class, read its RecyclerView rows, pick a not-yet-issued row by
 * terminal number and open that row's grant popup. The tests cover the grant's derived numbers,
 * the stored record, the row's move to the issued tab, the input checks, and the terminal filter,
 * including after recreation.
 */
package com.veltavex.agentmanage.drawcash;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.drawcash.jhfx.IssuedStampsFragment;
import com.veltavex.agentmanage.drawcash.jhfx.WithoutStampsFragment;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.mposarea.GrantintegralSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.drawcash.jhfx.ActivationCashbackTest.slide;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Kaola points vouchers (KLIntegralStampsActivity, from the home pages' and product page's
 * 考拉积分券 entries, no extras): issue one for an activation, then find it among the issued ones.
 */
@RunWith(RobolectricTestRunner.class)
public class KLIntegralStampsTest {

    /**
     * JUnit builds a new test instance, and so a new ServerRule, for each test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Logs in before building the activity, because setup() runs the screen through create, start
     * and resume and it loads its lists then. awaitRequests() lets those loads finish before any
     * row is read.
     */
    private KLIntegralStampsActivity open() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        KLIntegralStampsActivity screen = Robolectric.buildActivity(KLIntegralStampsActivity.class).setup().get();
        server.awaitRequests();
        return screen;
    }

    /**
     * Scans the support fragment manager rather than the pager, so the tab is found whatever
     * position it holds. It returns the view of the first fragment of that class and fails with
     * the class name when there is none. The view is null if the fragment has not built it yet.
     */
    private static View page(KLIntegralStampsActivity screen, Class<? extends Fragment> tab) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no page " + tab.getSimpleName());
    }

    private static List<View> list(KLIntegralStampsActivity screen, Class<? extends Fragment> tab) {
        return rows((RecyclerView) page(screen, tab).findViewById(R.id.recyclerView));
    }

    /** The not-yet-issued list's row of a terminal. */
    private static View row(KLIntegralStampsActivity screen, String deviceNo) {
        // The whole label is compared, prefix included, so a terminal number that is only part of
        // another one does not match. The first match wins.
        for (View row : list(screen, WithoutStampsFragment.class)) {
            if (text(row, R.id.text_snNo).equals("终端号：" + deviceNo)) {
                return row;
            }
        }
        throw new AssertionError("no row of " + deviceNo);
    }

    /** Taps 发放 on the not-yet-issued row of a terminal and returns the grant window it opens. */
    private static View grant(KLIntegralStampsActivity screen, String deviceNo) {
        // The grant window is a PopupWindow, so it is taken as the application shadow's latest
        // popup right after the tap, and the test checks that it is showing.
        click(row(screen, deviceNo).findViewById(R.id.tv_grant));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /**
     * Adds a comma after each row's terminal label, e.g. rows A and B give "终端号：A,终端号：B,". Callers
     * only check substrings, so the trailing comma does no harm.
     */
    private static String column(List<View> rows) {
        StringBuilder out = new StringBuilder();
        for (View row : rows) {
            out.append(text(row, R.id.text_snNo)).append(',');
        }
        return out.toString();
    }

    /**
     * Reads the activation the server stored, matched by exact device number, so the assertions
     * see what the grant request changed rather than what the screen shows.
     */
    private JsonObject activation(String deviceNo) {
        for (JsonObject record : server.records("kaolaActivations")) {
            if (deviceNo.equals(record.get("deviceNo").getAsString())) {
                return record;
            }
        }
        throw new AssertionError("no activation " + deviceNo);
    }

    @Test
    public void aVoucherIssuedForAnActivationMovesItToTheIssuedTab() throws Exception {
        KLIntegralStampsActivity screen = open();
        View root = screen.getWindow().getDecorView();
        assertEquals("考拉积分券", text(root, R.id.text_title_center));
        // My valid activations with no voucher yet.
        List<View> rows = list(screen, WithoutStampsFragment.class);
        assertEquals(7, rows.size());
        View activation = row(screen, "CBC3A3B00010101");
        assertEquals("店铺名称：张三便利店", text(activation, R.id.text_dpName));
        assertEquals("商户号：898310058120001", text(activation, R.id.text_merchant));
        assertEquals("￥100.00", text(activation, R.id.tv_totalamount));

        // 60 yuan in 6 vouchers: 6000 points plus 600 from the platform, 1100 points each.
        View window = grant(screen, "CBC3A3B00010101");
        assertEquals("张三便利店", text(window, R.id.tv_shop_name));
        // The hint's upper bound matches this activation's ￥100.00 on its row.
        assertEquals("1~100", ((EditText) window.findViewById(R.id.ed_grant_money)).getHint().toString());
        ((EditText) window.findViewById(R.id.ed_grant_money)).setText("60");
        ((EditText) window.findViewById(R.id.ed_amount)).setText("6");
        assertEquals("6600", text(window, R.id.tv_integral));
        assertEquals("(发放积分6000+平台补贴600)", text(window, R.id.tv_subsidy));
        // The withheld amount shows one decimal, ￥60.0, while the rows show two.
        assertEquals("￥60.0", text(window, R.id.tv_withhold_money));
        assertEquals("1100", text(window, R.id.tv_denomination));
        // The fee offset is one voucher's value. At the 100 points per yuan that turns 60 yuan
        // into 6000, 1100 points give ￥11.00.
        assertEquals("(可抵扣手续费￥11.00)", text(window, R.id.tv_service_charge));
        click(window.findViewById(R.id.btn_sure));
        server.awaitRequests();

        // The success message is a Dialog. The server record is checked while the dialog is still
        // showing.
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("发放成功", text(done.getWindow().getDecorView(), R.id.tv_text));
        JsonObject issued = activation("CBC3A3B00010101");
        assertEquals("Y", issued.get("isVoucher").getAsString());
        assertEquals("60", issued.get("totalAmount").getAsString());
        assertEquals("6", issued.get("qty").getAsString());
        // Moves the main looper's clock on by one second so that delayed work posted after the
        // grant runs. After the next awaitRequests() the dialog is expected gone and the
        // not-issued list reloaded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        server.awaitRequests();
        assertFalse(done.isShowing());
        rows = list(screen, WithoutStampsFragment.class);
        assertEquals(6, rows.size());
        assertFalse(column(rows).contains("CBC3A3B00010101"));

        TabLayout tabs = screen.findViewById(R.id.tab_layout);
        assertEquals("已发券", tabs.getTabAt(1).getText().toString());
        click((View) tabs.getTabAt(1).view);
        slide(screen.findViewById(R.id.viewpager));
        server.awaitRequests();
        View issuedPage = page(screen, IssuedStampsFragment.class);
        // This grant gave 60 and the total is 160.00, so the three rows issued earlier add up to
        // 100.00.
        assertEquals("已发放金额合计： 160.00元", text(issuedPage, R.id.tv_issued_amount));
        rows = list(screen, IssuedStampsFragment.class);
        assertEquals(4, rows.size());
        // The new voucher is the first of the four rows. Its amount shows no decimals here.
        assertEquals("终端号：CBC3A3B00010101", text(rows.get(0), R.id.text_snNo));
        assertEquals("￥60", text(rows.get(0), R.id.tv_totalamount));
        assertEquals("商户号：898310058120001", text(rows.get(0), R.id.text_merchant));
        // A row's details open under it.
        click(rows.get(0).findViewById(R.id.linear_imageDown));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.linear_down).getVisibility());
        assertEquals("未使用", text(rows.get(0), R.id.tv_isuse));
        assertEquals("6", text(rows.get(0), R.id.tv_qty));
    }

    @Test
    public void theGrantNeedsAnAmountAndACountWithinTheCashback() throws Exception {
        KLIntegralStampsActivity screen = open();
        View window = grant(screen, "CBC3A3B00010102");
        // No awaitRequests() here, because the empty-field toasts are expected straight from the
        // tap. The amount is checked before the count.
        click(window.findViewById(R.id.btn_sure));
        assertEquals("请输入发放金额", ShadowToast.getTextOfLatestToast());
        ((EditText) window.findViewById(R.id.ed_grant_money)).setText("81");
        click(window.findViewById(R.id.btn_sure));
        assertEquals("请输入发放数量", ShadowToast.getTextOfLatestToast());

        // More than the activation's 80.00: the server refuses, nothing is issued.
        ((EditText) window.findViewById(R.id.ed_amount)).setText("3");
        click(window.findViewById(R.id.btn_sure));
        server.awaitRequests();
        assertEquals("发放金额超出可发放金额", ShadowToast.getTextOfLatestToast());
        // A refused grant leaves the record without the flag at all, rather than with another
        // value.
        assertFalse(activation("CBC3A3B00010102").has("isVoucher"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void theFilterFindsActivationsByTerminalNumber() throws Exception {
        KLIntegralStampsActivity screen = open();
        // The test builds the search activity from the very intent the screen started, so every
        // extra the screen passes reaches it.
        click(screen.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(GrantintegralSearchActivity.class.getName(), request.intent.getComponent().getClassName());
        GrantintegralSearchActivity search = Robolectric.buildActivity(GrantintegralSearchActivity.class, request.intent).setup().get();
        assertEquals("激活时间", text(search.getWindow().getDecorView(), R.id.tv_text_date));
        // The terminal number is typed without the Kaola prefix.
        ((EditText) search.findViewById(R.id.edit_merchantNum)).setText("00010102");
        click(search.findViewById(R.id.text_confirm));
        assertEquals("CBC3A3B00010102", shadowOf(search).getResultIntent().getStringExtra("sn"));
        // receiveResult hands the search's code and intent back to the screen as a finished
        // activity would. The screen then reloads with the filter.
        shadowOf(screen).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        List<View> rows = list(screen, WithoutStampsFragment.class);
        assertEquals(1, rows.size());
        assertEquals("店铺名称：老街茶馆", text(rows.get(0), R.id.text_dpName));
    }

    @Test
    public void theFilterOpensItsSearchAfterTheScreenIsRecreated() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Kept as an ActivityController so the same screen can be recreated. recreate() destroys
        // it and builds a new instance with its saved state, as a configuration change does.
        ActivityController<KLIntegralStampsActivity> controller = Robolectric.buildActivity(KLIntegralStampsActivity.class).setup();
        server.awaitRequests();
        // A turn of the device: the pager gets back the fragments the screen had.
        KLIntegralStampsActivity screen = controller.recreate().get();
        server.awaitRequests();
        // The filter button must still start the search on the new instance, whose tab fragments
        // came back from the saved state.
        click(screen.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(GrantintegralSearchActivity.class.getName(), request.intent.getComponent().getClassName());
    }
}
