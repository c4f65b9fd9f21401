/*
 * Robolectric tests of the personal authentication form. formWithPhotos logs a user in, opens the
 * form from the chooser and shoots its three photos. The server's readings of those photos fill
 * the name, id and card number. Each test has its own stub server, and outcomes are checked in the
 * stored agent record or in the screen's toast and next activity. The user who logs in decides the
 * case: one submits a new authentication and one is already certified and refused.
 */
package com.veltavex.agentmanage.authentication;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.authentication.AuthSteps.agent;
import static com.veltavex.agentmanage.authentication.AuthSteps.chooseBank;
import static com.veltavex.agentmanage.authentication.AuthSteps.click;
import static com.veltavex.agentmanage.authentication.AuthSteps.fill;
import static com.veltavex.agentmanage.authentication.AuthSteps.shoot;
import static com.veltavex.agentmanage.authentication.AuthSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Submit personal authentication. */
@RunWith(RobolectricTestRunner.class)
public class PersonalAuthenticationTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Logged in, the personal form from the chooser, its three photos taken (each read by the server). */
    private PersonalAuthenticationActivity formWithPhotos(String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        PersonalAuthenticationActivity form = AuthSteps.choose(server, R.id.rela_personal, PersonalAuthenticationActivity.class);
        AuthSteps.allowCameraAndStorage();
        // 201, 202 and 203 are the request codes each tile must send to the camera; shoot asserts
        // them.
        shoot(server, form, R.id.view_sfzrxm, 201);
        shoot(server, form, R.id.view_sfzghm, 202);
        shoot(server, form, R.id.view_yyzz, 203);
        return form;
    }

    private static void fillTheRest(PersonalAuthenticationActivity form) {
        fill(form, R.id.et_phone, "13900000002");
        fill(form, R.id.et_email, "lisi@example.com");
        fill(form, R.id.et_bank_phone, "13900000012");
        // The bank is chosen through the chooser screen, not typed, and ends up in the
        // deposit-bank field.
        chooseBank(form, R.id.et_deposit_bank, "建设银行");
    }

    @Test
    public void photosFillTheFormAndSubmitStoresTheAgentsAuthentication() throws Exception {
        // This user's record is agent 10002.
        PersonalAuthenticationActivity form = formWithPhotos("13800000002");
        assertEquals("李四", text(form, R.id.et_name));
        assertEquals("110101199003071233", text(form, R.id.et_idcard));
        assertEquals("6222020000010002", text(form, R.id.et_account));
        fillTheRest(form);
        assertEquals("建设银行", text(form, R.id.et_deposit_bank));

        click(form, R.id.btn_commit);
        // Waits for the submit request, so the record read below already holds it.
        server.awaitRequests();

        JsonObject stored = agent(server, 10002);
        // P and 对私 are stored for a personal applicant, and the id number is stored under
        // corporationId.
        assertEquals("P", stored.get("agentType").getAsString());
        assertEquals("对私", stored.get("accountNature").getAsString());
        assertEquals("李四", stored.get("agentName").getAsString());
        assertEquals("110101199003071233", stored.get("corporationId").getAsString());
        assertEquals("6222020000010002", stored.get("accountNo").getAsString());
        assertEquals("建设银行", stored.get("bank").getAsString());
        // The form's phone is stored as cwMobile and the bank phone as telephone.
        assertEquals("13900000002", stored.get("cwMobile").getAsString());
        assertEquals("13900000012", stored.get("telephone").getAsString());
        // Photos are stored under fixed names, not under the camera's file names.
        assertEquals("corpidcardfront.png", stored.get("corpIdCardFront").getAsString());
        assertEquals("imagesettle.png", stored.get("imageSettle").getAsString());

        assertTrue(form.isFinishing());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AuthenticationSuccessActivity.class.getName(), next.getComponent().getClassName());
        AuthenticationSuccessActivity done = Robolectric.buildActivity(AuthenticationSuccessActivity.class, next).setup().get();
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.tv_result)).getText().toString());
    }

    @Test
    public void emptyOrWrongFieldsShowTheScreensOwnMessages() throws Exception {
        LoginTest.logIn(server, "13800000002", "abc123");
        PersonalAuthenticationActivity form = AuthSteps.choose(server, R.id.rela_personal, PersonalAuthenticationActivity.class);
        // On an empty form the first check to fail is the applicant name.
        click(form, R.id.btn_commit);
        assertEquals("申请人姓名不能为空", ShadowToast.getTextOfLatestToast());

        fill(form, R.id.et_name, "李四");
        fill(form, R.id.et_idcard, "110101199003071233");
        fill(form, R.id.et_account, "6222020000010002");
        fillTheRest(form);
        fill(form, R.id.et_email, "lisi");
        click(form, R.id.btn_commit);
        assertEquals("请填写正确的邮箱", ShadowToast.getTextOfLatestToast());

        fill(form, R.id.et_email, "lisi@example.com");
        click(form, R.id.btn_commit);
        // Every text field is valid but no photos were taken, so submission is refused.
        assertEquals("请完成图片拍照", ShadowToast.getTextOfLatestToast());
        server.awaitRequests();
        // Nothing reached the record: after all requests have finished, the stored id number is
        // still empty.
        assertEquals("", agent(server, 10002).get("corporationId").getAsString());
    }

    @Test
    public void refusedAndExpiredSubmissions() throws Exception {
        // A certified agent is refused with the server's message.
        PersonalAuthenticationActivity form = formWithPhotos("13800000001");
        fillTheRest(form);
        click(form, R.id.btn_commit);
        server.awaitRequests();
        assertEquals("您已通过认证，无需重复提交", ShadowToast.getTextOfLatestToast());
        // On a refusal the form stays open for another try.
        assertFalse(form.isFinishing());

        // A session the server no longer knows sends the agent to log in again.
        server.restart();
        // The same form resubmits after the stub server restarts, without a new login.
        click(form, R.id.btn_commit);
        server.awaitRequests();
        // The form starts the login screen instead of a success screen.
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
    }
}
