/*
 * Robolectric tests for the traditional POS onboarding flow across its three steps and the success
 * screen, run against the stub server after logging in and granting permissions. The first step
 * registers a phone and terminal number, and the server answers with a custId. The second step
 * collects the applicant, account, bank and photos. The third step sets shop details and rates and
 * submits. Results are checked on screen, in toasts and in the merchant records the server stored,
 * and awaitRequests follows each action that sends a request.
 */
package com.veltavex.agentmanage.opentrapos;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.openmpos.MainBusChooseActivity;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.extend.entity.OrderData;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.util.ActivityLauncher;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.click;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.fill;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.merchant;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start a traditional POS application; fill in the POS merchant and share its sign link. */
@RunWith(RobolectricTestRunner.class)
public class OpenTraposTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void logIn() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        OnboardingSteps.allowCameraAndStorage();
    }

    @Test
    public void aNewApplicationIsRegisteredAndOpensTheMerchantForm() throws Exception {
        // Opened without an order, the first step registers a new merchant, and the title's right
        // button submits it.
        OpenTraposFirstActivity first = Robolectric.buildActivity(OpenTraposFirstActivity.class).setup().get();
        assertEquals("传统POS注册", text(first, R.id.text_title_center));
        fill(first, R.id.edit_phone, "13900000099");
        fill(first, R.id.edit_machineNumber, "T20250099");
        click(first, R.id.text_title_right);
        server.awaitRequests();

        // The new record gets custId 900018 and machine type "2", and its status stays 未提交 until
        // the last step submits.
        JsonObject stored = merchant(server, 900018);
        assertEquals(10001, stored.get("agentId").getAsInt());
        assertEquals("2", stored.get("macType").getAsString());
        assertEquals("13900000099", stored.get("telephone").getAsString());
        assertEquals("T20250099", stored.get("macSerial").getAsString());
        assertEquals("未提交", stored.get("custStatusDesc").getAsString());
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(OpenTraposSecondActivity.class.getName(), next.getComponent().getClassName());
        // A new application passes type "1" on, where the rejected-order test sees "2" for a
        // reopened one.
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("900018", next.getStringExtra("custId"));

        // The terminal-number help page.
        click(first, R.id.text_getMachineNum);
        // The help link opens in the in-app web view with a fixed URL.
        Intent help = shadowOf(first).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://www.merchant-service.example/app/serialnumber/explain.html", help.getStringExtra("url"));
    }

    @Test
    public void emptyFieldsAndAnExpiredSessionOnTheFirstStep() throws Exception {
        // The first step checks the phone before the terminal number, so each empty field shows
        // its own toast in that order.
        OpenTraposFirstActivity first = Robolectric.buildActivity(OpenTraposFirstActivity.class).setup().get();
        click(first, R.id.text_title_right);
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        fill(first, R.id.edit_phone, "13900000099");
        click(first, R.id.text_title_right);
        assertEquals("终端号不能为空", ShadowToast.getTextOfLatestToast());

        // Restarting the stub server drops the session the login created, so the now-valid submit
        // comes back as expired and the screen starts the login screen.
        server.restart();
        fill(first, R.id.edit_machineNumber, "T20250099");
        click(first, R.id.text_title_right);
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMerchantFormIsFilledSavedAndItsSignLinkShared() throws Exception {
        // custId 3007 is already on the server; the form loads it on open, so the test waits on
        // the server before reading the phone.
        Intent open = new Intent().putExtra("type", "1").putExtra("custId", "3007");
        ActivityController<OpenTraposSecondActivity> controller = Robolectric.buildActivity(OpenTraposSecondActivity.class, open).setup();
        OpenTraposSecondActivity form = controller.get();
        server.awaitRequests();
        assertEquals("13900000017", text(form, R.id.edit_phone)); // saved by the first step

        // Scans fill the name, ID number, its end date and the account; the hand-held photo comes from the gallery.
        OnboardingSteps.shoot(server, form, R.id.image_idcard, 201);
        OnboardingSteps.shoot(server, form, R.id.image_idcardValidity, 202);
        OnboardingSteps.shoot(server, form, R.id.image_accountNo, 203);
        assertEquals("张三", text(form, R.id.edit_name));
        // The ID field shows the number with spaces, which are removed before comparing.
        assertEquals("110101198501010011", text(form, R.id.edit_idcard).replace(" ", ""));
        assertEquals("2035-01-01", text(form, R.id.edit_idcardValidity));
        assertEquals("6222020000010001", text(form, R.id.edit_accountno));
        OnboardingSteps.pick(controller, R.id.image_personal_handcard);
        OnboardingSteps.chooseBankAndBranch(form, "中国工商银行", "中国工商银行北京西单支行", "102100000011");
        fill(form, R.id.edit_email, "zhangsan@example.com");

        click(form, R.id.btn_nextStep);
        server.awaitRequests();
        JsonObject stored = merchant(server, 3007);
        assertEquals("张三", stored.get("accountName").getAsString());
        assertEquals("110101198501010011", stored.get("idCard").getAsString());
        assertEquals("中国工商银行北京西单支行", stored.get("subBank").getAsString());
        assertEquals("102100000011", stored.get("bankNo").getAsString());
        assertEquals("zhangsan@example.com", stored.get("email").getAsString());
        // The hand-card path is asserted by prefix only, and the terminal number stays as the
        // first step saved it.
        assertTrue(stored.get("handCardPath").getAsString().startsWith("handCardPath"));
        assertEquals("T20250007", stored.get("macSerial").getAsString());
        // The third step receives the custId plus the account name and ID number entered here.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(OpenTraposThirdActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3007", next.getStringExtra("custId"));
        assertEquals("张三", next.getStringExtra("accountName"));
        assertEquals("110101198501010011", next.getStringExtra("idCard"));

        // Same link shape as POS+ on a different host, with the digest keyed with "ak10001";
        // copying also shows the 已复制 toast.
        String link = OnboardingSteps.copySignLink(form);
        assertEquals("https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=3007&digest="
                + ActivityLauncher.digest("3007".getBytes(), "ak10001".getBytes()), link);
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormsRulesStopAnIncompleteMerchant() throws Exception {
        // The checks stop at the first failing rule, in this order: name, then phone format, then
        // photos, then, in company mode, the licence number.
        Intent open = new Intent().putExtra("type", "1").putExtra("custId", "3007");
        OpenTraposSecondActivity form = Robolectric.buildActivity(OpenTraposSecondActivity.class, open).setup().get();
        server.awaitRequests();
        click(form, R.id.btn_nextStep);
        assertEquals("申请人姓名不能为空", ShadowToast.getTextOfLatestToast());

        fill(form, R.id.edit_name, "张三");
        fill(form, R.id.edit_idcard, "110101198501010011");
        fill(form, R.id.edit_accountno, "6222020000010001");
        OnboardingSteps.chooseBankAndBranch(form, "中国工商银行", "中国工商银行北京西单支行", "102100000011");
        // Seven digits fail the phone format check even with every other field filled.
        fill(form, R.id.edit_phone, "1390000");
        click(form, R.id.btn_nextStep);
        assertEquals("请填写正确的手机号码", ShadowToast.getTextOfLatestToast());

        fill(form, R.id.edit_phone, "13900000017");
        fill(form, R.id.edit_email, "zhangsan@example.com");
        click(form, R.id.btn_nextStep);
        assertEquals("请完成图片拍照", ShadowToast.getTextOfLatestToast());

        // A company needs its licence number and its own five photos.
        click(form, R.id.togglebut_addCompany);
        // Company mode swaps the personal block for the company block and adds its own required
        // fields.
        assertEquals(View.VISIBLE, form.findViewById(R.id.linear_company).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.linear_personal).getVisibility());
        click(form, R.id.btn_nextStep);
        assertEquals("营业执照号不能为空", ShadowToast.getTextOfLatestToast());
        // Waiting on the server first gives the check meaning: the account name stays empty
        // because no failed submit saved anything.
        server.awaitRequests();
        assertEquals("", merchant(server, 3007).get("accountName").getAsString());
    }

    @Test
    public void aRejectedOrderReopensWithItsSavedData() throws Exception {
        // A rejected order reopens the first step with its custId and audit id, and the screen
        // fetches the saved data, so submitting without typing moves on.
        OrderData order = new OrderData();
        order.setCustId("3004");
        order.setAuditId("7001");
        OpenTraposFirstActivity first = Robolectric.buildActivity(OpenTraposFirstActivity.class,
                new Intent().putExtra("orderdata", order)).setup().get();
        server.awaitRequests();
        click(first, R.id.text_title_right);
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("type"));

        // Type "2" marks the reopened order for the second step, which loads the saved name and
        // branch.
        OpenTraposSecondActivity form = Robolectric.buildActivity(OpenTraposSecondActivity.class, next).setup().get();
        server.awaitRequests();
        assertEquals("王四", text(form, R.id.edit_name));
        assertEquals("中国农业银行北京丰台支行", text(form, R.id.edit_zhibank));
        assertFalse(form.findViewById(R.id.togglebut_addCompany).isEnabled()); // audited: the account type stays

        // Its saved photos count: a changed email is saved without new pictures.
        fill(form, R.id.edit_email, "wangsi@example.org");
        click(form, R.id.btn_nextStep);
        server.awaitRequests();
        // The new email is stored and the flow moves to the third step although no photo was
        // taken.
        assertEquals("wangsi@example.org", merchant(server, 3004).get("email").getAsString());
        assertEquals(OpenTraposThirdActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUnknownMerchantShowsTheServersMessage() throws Exception {
        OrderData order = new OrderData();
        order.setCustId("3005"); // another agent's merchant
        order.setAuditId("0");
        // The server refuses the lookup with 商户不存在, shown as a toast, and no new merchant is
        // created in its place.
        Robolectric.buildActivity(OpenTraposFirstActivity.class, new Intent().putExtra("orderdata", order)).setup();
        server.awaitRequests();
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
        assertNull(merchant(server, 900018));
    }

    @Test
    public void theLastStepSubmitsTheOrderAndTheSuccessScreenEndsTheFlow() throws Exception {
        // The second step is opened first; the success screen's finish must end it along with the
        // third step.
        OpenTraposSecondActivity form = Robolectric.buildActivity(OpenTraposSecondActivity.class,
                new Intent().putExtra("type", "1").putExtra("custId", "3001")).setup().get();
        server.awaitRequests();
        Intent open = new Intent().putExtra("type", "1").putExtra("custId", "3001").putExtra("accountName", "周一");
        ActivityController<OpenTraposThirdActivity> controller = Robolectric.buildActivity(OpenTraposThirdActivity.class, open).setup();
        // Kept as a controller so it can be paused and resumed after the area values are set.
        OpenTraposThirdActivity third = controller.get();
        fill(third, R.id.edit_merchantName, "周一便利店");
        fill(third, R.id.edit_busjiancheng, "周一");
        click(third, R.id.edit_addres); // the area picker keeps its choice in the settings
        // The area text and the province, city and district ids are written to SharedPrefs, and
        // district id 2 set here is what the server stores after the submit.
        SharedPrefs.putPref(third, SharedPrefs.areaKey, "北京市  北京市  西城区");
        SharedPrefs.putPref(third, SharedPrefs.provIdKey, 1);
        SharedPrefs.putPref(third, SharedPrefs.cityIdKey, 1);
        SharedPrefs.putPref(third, SharedPrefs.districtIdKey, 2);
        controller.pause().resume();
        fill(third, R.id.edit_detailaddress, "西单北大街1号");
        click(third, R.id.edit_mainbus);
        Intent business = shadowOf(third).getNextStartedActivity();
        assertEquals(MainBusChooseActivity.class.getName(), business.getComponent().getClassName());
        // The business category answers with result code 1, the MCC number and its name.
        shadowOf(third).receiveResult(business, 1, new Intent().putExtra("mccno", "5411").putExtra("subMccName", "便利店"));
        fill(third, R.id.edit_debitRate, "0.40"); // under the agent's 0.50
        fill(third, R.id.edit_creditRate, "0.60");
        fill(third, R.id.edit_debitfeng, "20");

        // A debit rate below the agent's own makes the submit ask for confirmation first, so the
        // record is checked only after the positive button and a second wait on the server.
        click(third, R.id.btn_commit);
        server.awaitRequests();
        android.app.AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("商户费率设置较低，可能会产生负收益，是否继续？", shadowOf(warning).getMessage().toString());
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.awaitRequests();

        JsonObject stored = merchant(server, 3001);
        assertEquals("周一便利店", stored.get("custName").getAsString());
        assertEquals("5411", stored.get("mccNo").getAsString());
        assertEquals("2", stored.get("districtId").getAsString());
        assertEquals("0.40", stored.get("debitRate").getAsString());
        // Submitting moves the status from 未提交 to 已提交.
        assertEquals("已提交", stored.get("custStatusDesc").getAsString());
        Intent next = shadowOf(third).getNextStartedActivity();
        assertEquals(OpenTraposSuccessActivity.class.getName(), next.getComponent().getClassName());

        OpenTraposSuccessActivity done = Robolectric.buildActivity(OpenTraposSuccessActivity.class, next).setup().get();
        assertEquals("提交申请成功", text(done, R.id.text_title_center));
        // Finishing the success screen also finishes the second and third steps opened earlier in
        // this test.
        click(done, R.id.btn_finish);
        assertTrue(done.isFinishing());
        assertTrue(form.isFinishing());
        assertTrue(third.isFinishing());
    }
}
