/*
 * Checks the withdrawal screen for a company and a personal account, the pay-password popup, the
 * service fee preview, the refusals and the success page's ad. The screen is opened with a
 * Credentials extra, as my assets passes it, or with none, as the wallet does. The popup is found
 * through Robolectric's latest popup window. Every stored withdrawal is read back from the stub
 * server's cashApplies records. Tests that tap confirm twice rely on the wait inside confirm to
 * get past the popup's one-second tap guard.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw cash to my bank card (DrawCashActivity, from my assets), the success page and its ad. */
@RunWith(RobolectricTestRunner.class)
public class DrawCashTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The agent's data as my assets hands it on (from the Mine tab's getCustomerInfo answer). */
    static Credentials credentials(String accountNature, String taxType) {
        // Only the agent id, the account nature and the tax type are set; the tests vary just the
        // last two.
        Credentials credentials = new Credentials();
        credentials.setAgentId("10001");
        credentials.setAccountNature(accountNature);
        credentials.setTaxType(taxType);
        return credentials;
    }

    /** Logs in and opens the withdrawal screen as my assets' 提现 button does; its balance answered. */
    static DrawCashActivity open(ServerRule server, String user, Credentials credentials) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DrawCashActivity.class)
                .putExtra("credentials", credentials);
        DrawCashActivity draw = Robolectric.buildActivity(DrawCashActivity.class, intent).setup().get();
        server.awaitRequests();
        shadowOf(draw).clearNextStartedActivities();
        return draw;
    }

    /** Enters the amount, taps 提现 and returns the password popup. */
    private static View askPassword(DrawCashActivity draw, String amount) {
        ((EditText) draw.findViewById(R.id.edit_applyMoney)).setText(amount);
        click(draw.findViewById(R.id.but_drawmoney));
        // The popup comes from the application's shadow, not the activity's, because a popup
        // window is not part of the activity's view tree.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup.getContentView();
    }

    /** Taps the popup's confirm button, which drops taps within a second (of the wall clock) of the last one. */
    private static void confirm(View popup) throws InterruptedException {
        // Sleeping before the tap rather than after it means every call is spaced a second from
        // the one before. The wrong-password test depends on this, since it confirms twice in a
        // row.
        Thread.sleep(1000);
        click(popup.findViewById(R.id.btn_confirmPay));
    }

    private List<JsonObject> applies() {
        // This is the server's list of stored withdrawals, so comparing its size before and after
        // shows whether a withdrawal was stored.
        return server.records("cashApplies");
    }

    @Test
    public void withdrawalWithThePayPasswordIsStoredAndTheSuccessPageShowsItsAd() throws Exception {
        // Account nature "1" gets the company layout: the personal block is hidden and the invoice
        // upload link is shown.
        DrawCashActivity draw = open(server, "13800000001", credentials("1", ""));
        View root = draw.getWindow().getDecorView();
        assertEquals("日结提现", text(root, R.id.text_title_center));
        assertEquals("工商银行(6222020000010001)", text(root, R.id.edit_accBank));
        assertEquals("可提现金额: 1560.25元", text(root, R.id.text_myMoney));
        assertEquals("本月已提金额: 500.00元", text(root, R.id.tv_yetmoney));
        assertEquals(View.GONE, root.findViewById(R.id.ll_person_withdraw).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.text_upload).getVisibility());

        View popup = askPassword(draw, "100");
        // The popup repeats the entered amount exactly as typed, with no decimals added.
        assertEquals("￥100", text(popup, R.id.tv_pay_money));
        ((EditText) popup.findViewById(R.id.edit_verificationcode)).setText("123456");
        confirm(popup);
        server.awaitRequests();

        // A new withdrawal is stored at the end of the list, so the last record is the one just
        // made.
        JsonObject stored = applies().get(applies().size() - 1);
        assertEquals(10001, stored.get("agentId").getAsInt());
        assertEquals("100", stored.get("applyMoney").getAsString());
        assertEquals("2", stored.get("billStatus").getAsString());
        assertEquals("工商银行", stored.get("bankName").getAsString());
        // The success page is checked only after the server stores the withdrawal.
        DrawCashSuccessActivity success = next(draw, DrawCashSuccessActivity.class, server);
        assertEquals("提现完成", text(success.getWindow().getDecorView(), R.id.text_title_center));

        click(success.findViewById(R.id.image_icon));
        Intent page = shadowOf(success).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The ad opens the web view with its page address passed in the "url" extra.
        assertEquals("http://static.agent.example/app/activity/withdraw.html", page.getStringExtra("url"));
    }

    @Test
    public void personalAccountPreviewsTheServiceFeeAboveTheTaxFreeAmount() throws Exception {
        // The preference is stored before the screen opens, so the fee preview applies from the
        // first amount entered.
        SharedPrefs.putPref(RuntimeEnvironment.getApplication(), SharedPrefs.serviceFeeShowKey, "1");
        DrawCashActivity draw = open(server, "13800000001", credentials("对私", ""));
        View root = draw.getWindow().getDecorView();
        // The personal account "对私" hides the company block and shows its balance in the personal
        // one instead.
        assertEquals(View.GONE, root.findViewById(R.id.rl_commpany_withdraw).getVisibility());
        assertEquals("可提现金额: 1560.25元", text(root, R.id.tv_person_money));

        // 全部提现 takes the smaller of the balance (1200.00) and the withdrawable amount.
        click(root.findViewById(R.id.tv_all_tixian));
        assertEquals("1200.00", text(root, R.id.edit_applyMoney));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_hidden_module).getVisibility());
        // The previewed figures agree with each other: 1200 less the 400 above the free amount
        // leaves 800, and 1120 is 1200 less the 80 fee.
        assertEquals("￥400.0", text(root, R.id.tv_beyond_money));
        assertEquals("￥80.0", text(root, R.id.tv_predict_money));
        assertEquals("￥1120.0", text(root, R.id.tv_practical_money));
        // The popup carries the same 80.0 fee as the preview.
        assertEquals("缴纳￥80.0服务费", text(askPassword(draw, "1200.00"), R.id.tv_payment));

        ((EditText) root.findViewById(R.id.edit_applyMoney)).setText("500");
        // 500 is below the 800 left free in the figures above, so the fee block is hidden again.
        assertEquals(View.GONE, root.findViewById(R.id.ll_hidden_module).getVisibility());
    }

    @Test
    public void amountsOutOfRangeAndWrongPasswordsAreRefused() throws Exception {
        DrawCashActivity draw = open(server, "13800000001", credentials("1", ""));
        View button = draw.findViewById(R.id.but_drawmoney);
        // The count is taken before any attempt, so the last assert can show that no refusal
        // stored anything.
        int before = applies().size();

        ((EditText) draw.findViewById(R.id.edit_applyMoney)).setText("1.5");
        assertFalse(button.isEnabled());
        ((EditText) draw.findViewById(R.id.edit_applyMoney)).setText("1560.26");
        // 1.5 and 1560.26, a cent above the 1560.25 available, both leave the button disabled.
        assertFalse(button.isEnabled());
        ((EditText) draw.findViewById(R.id.edit_applyMoney)).setText("");
        // An empty amount is refused with a toast rather than opening the popup.
        click(button);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());

        View popup = askPassword(draw, "80");
        // With no password entered, the popup refuses the attempt itself without waiting for the
        // server.
        confirm(popup);
        assertEquals("请输入正确的支付密码", ShadowToast.getTextOfLatestToast());
        ((EditText) popup.findViewById(R.id.edit_verificationcode)).setText("654321");
        confirm(popup);
        // A password that the server rejects is only known from its answer, so the wait comes
        // before the toast is read.
        server.awaitRequests();
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(before, applies().size());
        assertNull(shadowOf(draw).getNextStartedActivity());
    }

    @Test
    public void closedWithdrawalClosesTheScreenAndAnEndedSessionLeadsToLogin() throws Exception {
        for (JsonObject agent : server.records("agents")) {
            // Withdrawal is closed for agent 10001, the agent that 13800000001 logs in as, before
            // the screen loads.
            if (agent.get("agentId").getAsInt() == 10001) {
                agent.addProperty("noWithDraw", "1");
            }
        }
        DrawCashActivity draw = open(server, "13800000001", credentials("1", ""));
        assertFalse(draw.findViewById(R.id.but_drawmoney).isEnabled());
        // When withdrawal is closed, the screen disables its button and shows a popup. Tapping its
        // OK button closes the screen.
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("分润提现功能已关闭,如有疑问,请联系主账号", text(dialog, R.id.text_confirm_content));
        click(dialog.findViewById(R.id.text_confirm_ok));
        assertTrue(draw.isFinishing());

        server.restart();
        // The screen is built with no credentials after the restart, and it must send the user to
        // the login screen.
        draw = Robolectric.buildActivity(DrawCashActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(draw).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void opensWithoutTheAgentsDataAsTheWalletDoesAndAsksForThePassword() throws Exception {
        // The wallet (DrawCashDetailActivity) opens the screen without the agent's data; the service fee is shown.
        SharedPrefs.putPref(RuntimeEnvironment.getApplication(), SharedPrefs.serviceFeeShowKey, "1");
        // With no credentials, the popup hides the fee line even though the fee preference is on.
        DrawCashActivity draw = open(server, "13800000001", null);
        View popup = askPassword(draw, "100");
        assertEquals(View.GONE, popup.findViewById(R.id.tv_payment).getVisibility());
    }
}
