/*
 * Robolectric tests for the phone-number change screen reached from the enterprise profile, run
 * against the stub server held by ServerRule. Setup seeds agent 10001 as a certified enterprise,
 * logs in from the Mine tab, checks the profile's fields and taps amend to start the change
 * screen. Both activities are kept in fields so a test can check that each one finishes. The tests
 * type into the change screen with type(), request a code, enter the code the stub issued, and
 * then check the toasts and the agent's stored zsMobile.
 */
package com.veltavex.agentmanage.attestation;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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

/** Change my phone number by SMS (from the enterprise profile). */
@RunWith(RobolectricTestRunner.class)
public class ChangePhoneNumberTest {

    /**
     * Eleven digits. The wrong-input test types the same number with one digit fewer to get the
     * format message.
     */
    private static final String NEW_PHONE = "13900000011";

    @Rule
    public ServerRule server = new ServerRule();

    private EnterpriseCertificationSuccessActivity profile;
    private ChangePhoneNumberActivity change;

    @Before
    public void openFromTheEnterpriseProfile() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // agent() returns the server's live record for 10001, so these added properties change
        // what the Mine tab loads. They must be set before fromMineTab runs.
        JsonObject enterprise = agent(server, 10001);
        enterprise.addProperty("realAuth", "CY");
        enterprise.addProperty("companyStatus", "4");
        enterprise.addProperty("accountName", "张三科技有限公司");
        enterprise.addProperty("licence", "91310115MA1K000001");
        enterprise.addProperty("taxType", "C");
        // With the fields above set, tapping mylayout_data leads to the certified-enterprise
        // profile rather than another screen, as the next line asserts.
        Intent intent = fromMineTab(server, "13800000001", R.id.mylayout_data);
        assertEquals(EnterpriseCertificationSuccessActivity.class.getName(), intent.getComponent().getClassName());
        profile = Robolectric.buildActivity(EnterpriseCertificationSuccessActivity.class, intent).setup().get();
        View root = profile.getWindow().getDecorView();
        assertEquals("张三科技有限公司", text(root, R.id.tv_company_name));
        assertEquals("91310115MA1K000001", text(root, R.id.tv_lince));
        // The stored taxType "C" appears on the profile as this taxpayer label.
        assertEquals("一般纳税人", text(root, R.id.enterprise_property));
        assertEquals("13800000001", text(root, R.id.tv_phone_number));

        click(profile, R.id.img_amend, server);
        // Robolectric's getNextStartedActivity removes the intent it returns, so later calls only
        // see activities started after this point.
        Intent next = shadowOf(profile).getNextStartedActivity();
        assertEquals(ChangePhoneNumberActivity.class.getName(), next.getComponent().getClassName());
        change = Robolectric.buildActivity(ChangePhoneNumberActivity.class, next).setup().get();
    }

    /**
     * setText changes the field directly without key events. Any text listeners on the field still
     * run.
     */
    private void type(int id, String text) {
        ((EditText) change.findViewById(id)).setText(text);
    }

    @Test
    public void thePhoneNumberIsChangedWithAnSmsCode() throws Exception {
        assertEquals("变更手机号", text(change.getWindow().getDecorView(), R.id.text_title_center));
        type(R.id.et_phone_number, NEW_PHONE);
        click(change, R.id.text_verCode, server);
        // A successful code request disables the code button while its timer runs.
        assertFalse("the SMS timer counts down", change.findViewById(R.id.text_verCode).isEnabled());
        // issuedCode reads the code the stub sent to NEW_PHONE, so the test never hard-codes it.
        type(R.id.ed_phone_code, issuedCode(server, NEW_PHONE));
        click(change, R.id.btn_commit, server);

        assertEquals("变更成功", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // A successful change finishes the profile as well as the change screen.
        assertTrue("the old profile closes too", profile.isFinishing());
        assertEquals(NEW_PHONE, agent(server, 10001).get("zsMobile").getAsString());
    }

    @Test
    public void wrongInputShowsTheCodesAndTheServersMessages() throws Exception {
        // With the number field empty, the code button shows a toast and sends nothing.
        click(change, R.id.text_verCode, server);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone_number, "1390000001");
        click(change, R.id.text_verCode, server);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        // Neither refused tap above reached the server, so no verifyCodes request was recorded.
        assertTrue(server.records("verifyCodes").isEmpty());
        type(R.id.et_phone_number, "");
        // An empty number on commit gives a message that differs from the code button's.
        click(change, R.id.btn_commit, server);
        assertEquals("请输入您的手机号码", ShadowToast.getTextOfLatestToast());
        type(R.id.et_phone_number, NEW_PHONE);
        click(change, R.id.btn_commit, server);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(change, R.id.text_verCode, server);
        // Always types a code unlike the issued one. If the stub issued 000000 it types 111111,
        // otherwise 000000.
        type(R.id.ed_phone_code, issuedCode(server, NEW_PHONE).equals("000000") ? "111111" : "000000");
        click(change, R.id.btn_commit, server);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A rejected code leaves the screen open and starts nothing. The stored number stays the
        // login number from setup.
        assertFalse(change.isFinishing());
        assertNull(shadowOf(change).getNextStartedActivity());
        assertEquals("13800000001", agent(server, 10001).get("zsMobile").getAsString());
    }
}
