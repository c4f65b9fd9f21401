/*
 * Runs real-name certification for a new user and for an old user through the forms the agreement
 * screen opens. Photo fields start Camera2Activity. takePhoto does the camera's part by writing a
 * seeded image to the path the intent names and returning it with the result code the intent
 * carried; the stub server's card records then fill the fields. chooseBank answers the bank list
 * with a BankList. The tests send a code, submit and check the agent record the server stored, or
 * check the toasts for missing photos, bad numbers and a wrong code.
 */
package com.veltavex.agentmanage.attestation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.customcamera.Camera2Activity;
import com.veltavex.agentmanage.openmpos.ChooseBankActivity;
import com.veltavex.extend.entity.BankList;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubs.server.AgentServer;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.attestation.AgreementTest.agent;
import static com.veltavex.agentmanage.attestation.AgreementTest.click;
import static com.veltavex.agentmanage.attestation.AgreementTest.fromMineTab;
import static com.veltavex.agentmanage.attestation.AgreementTest.issuedCode;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-name certification of a new user and of an old user. */
@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void grantPermissions() {
        // Granted before every test, so the screens find camera, storage and phone-state
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** Taps a photo field; the camera takes its picture and returns it with the result code it was asked for. */
    static void takePhoto(Activity screen, int id, ServerRule server) throws Exception {
        // The shared click asserts the field is enabled and answers any requests the tap sends.
        click(screen, id, server);
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(Camera2Activity.class.getName(), camera.getComponent().getClassName());
        // The camera intent names the file to write; the photo is written to that path.
        File photo = new File(camera.getStringExtra("file"));
        Files.copy(new File(AgentServer.seedsDir(), "placeholder.png").toPath(), photo.toPath());
        // The result code comes from the camera intent's resultCode extra, 0 if absent, so the
        // form gets the code it asked for; the result repeats the file path.
        shadowOf(screen).receiveResult(camera, camera.getIntExtra("resultCode", 0), new Intent().putExtra("file", photo.getPath()));
        // Answers the request the returned photo sets off, which fills fields from the server's
        // card records.
        server.awaitRequests();
    }

    /** Taps the bank field and chooses a bank in the bank list. */
    private static void chooseBank(Activity screen, ServerRule server) throws Exception {
        click(screen, R.id.edit_bank, server);
        Intent list = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseBankActivity.class.getName(), list.getComponent().getClassName());
        // Bank id 3, name and code 105 come back with result code 1, as the bank list would return
        // them; the old-user test checks all three on the server.
        BankList bank = new BankList();
        bank.setBankId(3);
        bank.setBankName("建设银行");
        bank.setRealNameBankCode("105");
        shadowOf(screen).receiveResult(list, 1, new Intent().putExtra("banklist", bank));
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void aNewUserPassesRealNameCertification() throws Exception {
        AgreementActivity join = Robolectric.buildActivity(AgreementActivity.class,
                fromMineTab(server, "13800000002", R.id.mylayout_data)).setup().get();
        click(join, R.id.btn_re_auth, server);
        Intent intent = shadowOf(join).getNextStartedActivity();
        // This agent has no certification, so the agreement screen opens the new-user form.
        assertEquals(NewUserCertificationActivity.class.getName(), intent.getComponent().getClassName());
        NewUserCertificationActivity form = Robolectric.buildActivity(NewUserCertificationActivity.class, intent).setup().get();

        // the card photos are read: name and ID number from the front, the account from the bank card
        takePhoto(form, R.id.img_frontofiD_card, server);
        takePhoto(form, R.id.img_backofid_card, server);
        takePhoto(form, R.id.iv_front_of_bank_card, server);
        // The three photos have filled name, ID number and account from the server's card records.
        assertEquals("李四", text(form.getWindow().getDecorView(), R.id.et_user_name));
        assertEquals("110101199003071233", text(form.getWindow().getDecorView(), R.id.edit_idCard));
        assertEquals("6222020000010002", text(form.getWindow().getDecorView(), R.id.settlement_account));

        chooseBank(form, server);
        assertEquals("建设银行", text(form.getWindow().getDecorView(), R.id.edit_bank));
        type(form, R.id.ed_phonenumber, "13800000002");
        // The reserved phone differs from the login phone; the server stores it as telephone.
        type(form, R.id.ed_reserved_phonenumber, "13900000002");
        click(form, R.id.text_verCode, server);
        // The code typed is the last one the server recorded for the login phone.
        type(form, R.id.ed_phone_code, issuedCode(server, "13800000002"));
        click(form, R.id.btn_commit, server);

        // certified; the agreement is not signed yet, so the agreement screen follows
        assertEquals(PactActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        // The form finishes after starting the agreement screen.
        assertTrue(form.isFinishing());
        JsonObject stored = agent(server, 10002);
        assertEquals("PY", stored.get("realAuth").getAsString());
        assertEquals("李四", stored.get("accountName").getAsString());
        assertEquals("110101199003071233", stored.get("corporationId").getAsString());
        assertEquals("6222020000010002", stored.get("accountNo").getAsString());
        assertEquals("建设银行", stored.get("bank").getAsString());
        assertEquals("105", stored.get("bankCode").getAsString());
        assertEquals("13900000002", stored.get("telephone").getAsString());
        // Besides the text fields, the front ID photo's stored name is checked, which shows the
        // photos were sent with the form.
        assertEquals("corpidcardfront.png", stored.get("corpIdCardFront").getAsString());
    }

    @Test
    public void anOldUserPassesRealNameCertification() throws Exception {
        // an agent of the old system (isCert 1): account data kept, real name not yet certified
        AgreementActivity join = Robolectric.buildActivity(AgreementActivity.class,
                fromMineTab(server, "13800000006", R.id.mylayout_data)).setup().get();
        click(join, R.id.btn_re_auth, server);
        Intent intent = shadowOf(join).getNextStartedActivity();
        assertEquals(OldUserCertificationActivity.class.getName(), intent.getComponent().getClassName());
        OldUserCertificationActivity form = Robolectric.buildActivity(OldUserCertificationActivity.class, intent).setup().get();
        // The old-user form arrives filled with the account data the server kept for this agent.
        assertEquals("褚二", text(form.getWindow().getDecorView(), R.id.tv_agent_name));
        assertEquals("6222020000010006", text(form.getWindow().getDecorView(), R.id.tv_accountno));
        assertEquals("工商银行", text(form.getWindow().getDecorView(), R.id.edit_bank));
        assertEquals("13900000006", text(form.getWindow().getDecorView(), R.id.ed_reserved_phonenumber));
        assertEquals("13800000006", text(form.getWindow().getDecorView(), R.id.ed_phonenumber));

        takePhoto(form, R.id.ll_frontofiD_card, server);
        takePhoto(form, R.id.ll_backofid_card, server);
        // After both ID photos, the card number is filled from the server's records.
        assertEquals("110101198606060061", text(form.getWindow().getDecorView(), R.id.et_card_number));
        chooseBank(form, server);
        click(form, R.id.text_verCode, server);
        type(form, R.id.ed_phone_code, issuedCode(server, "13800000006"));
        // the agreement unticked, nothing is sent
        click(form, R.id.ll_check, server);
        click(form, R.id.btn_sure, server);
        assertEquals("请先阅读并同意相关协议", ShadowToast.getTextOfLatestToast());
        // The refusal sends nothing, so realAuth is still N.
        assertEquals("N", agent(server, 10006).get("realAuth").getAsString());
        click(form, R.id.ll_check, server);
        click(form, R.id.btn_sure, server);

        assertEquals(PactActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
        assertEquals("PY", agent(server, 10006).get("realAuth").getAsString());
        assertEquals("110101198606060061", agent(server, 10006).get("corporationId").getAsString());
        assertEquals("6222020000010006", agent(server, 10006).get("accountNo").getAsString());
        // the bank that was picked, in name, id and code
        assertEquals("建设银行", agent(server, 10006).get("bank").getAsString());
        // The bank id from the BankList result is stored along with its name and code.
        assertEquals("3", agent(server, 10006).get("bankId").getAsString());
        assertEquals("105", agent(server, 10006).get("bankCode").getAsString());
    }

    @Test
    public void theFormShowsTheCodesAndTheServersMessages() throws Exception {
        Intent intent = fromMineTab(server, "13800000002", R.id.mylayout_data);
        AgreementActivity join = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        click(join, R.id.btn_re_auth, server);
        NewUserCertificationActivity form = Robolectric.buildActivity(NewUserCertificationActivity.class,
                shadowOf(join).getNextStartedActivity()).setup().get();
        click(form, R.id.text_verCode, server);
        // With empty fields, no code is requested; the toast asks for the phone first.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertFalse("the fields are empty", form.findViewById(R.id.btn_commit).isEnabled());
        type(form, R.id.et_user_name, "李四");
        // An ID number ending in 1234 is typed so the later check can refuse it, and the code is
        // arbitrary.
        type(form, R.id.edit_idCard, "110101199003071234");
        type(form, R.id.settlement_account, "6222020000010002");
        type(form, R.id.ed_phonenumber, "13800000002");
        type(form, R.id.ed_reserved_phonenumber, "13900000002");
        type(form, R.id.ed_phone_code, "123456");
        click(form, R.id.btn_commit, server);
        // With every field filled, missing photos are the first thing refused.
        assertEquals("请完成图片拍照", ShadowToast.getTextOfLatestToast());

        // a card the reader cannot read keeps what was typed by hand
        server.records("cards").clear();
        takePhoto(form, R.id.img_frontofiD_card, server);
        assertEquals("未能识别证件信息，请手动输入", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", text(form.getWindow().getDecorView(), R.id.et_user_name));
        takePhoto(form, R.id.img_backofid_card, server);
        takePhoto(form, R.id.iv_front_of_bank_card, server);
        click(form, R.id.btn_commit, server);
        // With the photos present, the ID check comes next; once it passes, the ten-digit phone is
        // refused.
        assertEquals("请输入正确的身份证号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.edit_idCard, "110101199003071233");
        type(form, R.id.ed_phonenumber, "1380000000");
        click(form, R.id.btn_commit, server);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());

        type(form, R.id.ed_phonenumber, "13800000002");
        click(form, R.id.text_verCode, server);
        // Same trick as in phone verification: a code that is always different from the issued
        // one.
        type(form, R.id.ed_phone_code, issuedCode(server, "13800000002").equals("000000") ? "111111" : "000000");
        click(form, R.id.btn_commit, server);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
        // A wrong code starts nothing, and the agent stays uncertified.
        assertEquals("N", agent(server, 10002).get("realAuth").getAsString());
    }

    @Test
    public void theIdentitySuccessScreenClosesOnConfirm() throws Exception {
        // no screen of the app opens it, so it is started on its own
        SuccessIdentityActivity done = Robolectric.buildActivity(SuccessIdentityActivity.class).setup().get();
        // Confirming only closes the screen; no other screen is started.
        click(done, R.id.btn_sure, server);
        assertTrue(done.isFinishing());
    }
}
