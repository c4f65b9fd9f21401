/*
 * Robolectric tests of the enterprise authentication path. The chooser opens the enterprise form,
 * which checks fields and photos and hands the company on as extras to the settlement-account
 * screen. That screen submits to the stub server and opens the success screen. companyExtras
 * rebuilds the extras the form would pass, so settlementScreen can log in and start mid-flow.
 * Results are checked in agent 10004's stored record. The rejection test reaches the form through
 * the reject-reason screen with isReject set.
 */
package com.veltavex.agentmanage.authentication;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.authentication.AuthSteps.agent;
import static com.veltavex.agentmanage.authentication.AuthSteps.chooseBank;
import static com.veltavex.agentmanage.authentication.AuthSteps.click;
import static com.veltavex.agentmanage.authentication.AuthSteps.fill;
import static com.veltavex.agentmanage.authentication.AuthSteps.pick;
import static com.veltavex.agentmanage.authentication.AuthSteps.shoot;
import static com.veltavex.agentmanage.authentication.AuthSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Submit enterprise authentication, set the enterprise's settlement account,
 * see an authentication rejection and resubmit.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseAuthenticationTest {

    /**
     * JUnit makes a new test object for each method, so each test gets its own stub server and
     * stored records.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Fills only the company half. The legal person's name and id come from the id-card photo or
     * from explicit fills in each test.
     */
    private static void fillCompany(EnterpriseAuthenticationActivity form) {
        fill(form, R.id.et_company_name, "赵六商贸有限公司");
        fill(form, R.id.et_license_number, "91110000MA0000004X");
        fill(form, R.id.et_address, "北京市朝阳区建国路4号");
        fill(form, R.id.et_mobile, "13900000004");
        fill(form, R.id.et_email, "zhaoliu@example.com");
    }

    /** What the enterprise form hands on for agent 10004 (see the first test), its pictures taken. */
    private static Bundle companyExtras() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("corporation", "赵六");
        extras.putString("corporationid", "110101198811224563");
        extras.putString("agentname", "赵六商贸有限公司");
        extras.putString("licence", "91110000MA0000004X");
        extras.putString("address", "北京市朝阳区建国路4号");
        extras.putString("mobile", "13900000004");
        extras.putString("email", "zhaoliu@example.com");
        // false marks a first submission; on the resubmit path the form hands on true instead.
        extras.putBoolean("isReject", false);
        // Photo extras are File objects in the cache dir. The first test compares them by file
        // name only, after stripping the folders.
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        extras.putSerializable("corpidcardfront", new File(dir, "corpidcardfront.png"));
        extras.putSerializable("corpidcardpath", new File(dir, "corpidcardpath.png"));
        extras.putSerializable("imagelicence", new File(dir, "imagelicence.png"));
        // The files are written now so that their names reach the stored record on submit; for
        // example, imageLicence becomes imagelicence.png.
        for (String picture : new String[]{"corpidcardfront", "corpidcardpath", "imagelicence"}) {
            AuthSteps.picture(((File) extras.getSerializable(picture)).getPath());
        }
        return extras;
    }

    private AccountPropertyActivity settlementScreen(Bundle extras) throws Exception {
        // Logging in as this user makes the submissions land on agent 10004's record.
        LoginTest.logIn(server, "13800000004", "abc123");
        // Starting with these extras skips the enterprise form, as if the form had just handed on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AccountPropertyActivity.class).putExtras(extras);
        AccountPropertyActivity screen = Robolectric.buildActivity(AccountPropertyActivity.class, intent).setup().get();
        // Camera and storage are granted up front, so the photo tiles tapped later start their
        // camera or gallery screen.
        AuthSteps.allowCameraAndStorage();
        return screen;
    }

    private static String shown(AuthenticationSuccessActivity done, int id) {
        return ((TextView) done.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a submit button and waits for the server. It then requires that the screen finishes
     * and that its next started screen is the success screen, which it builds from that intent.
     */
    private AuthenticationSuccessActivity submitted(AccountPropertyActivity screen, int button) throws Exception {
        click(screen, button);
        server.awaitRequests();
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuthenticationSuccessActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AuthenticationSuccessActivity.class, next).setup().get();
    }

    @Test
    public void enterpriseFormReadsTheIdCardAndHandsTheCompanyOn() throws Exception {
        // This user's record is agent 10004.
        LoginTest.logIn(server, "13800000004", "abc123");
        EnterpriseAuthenticationActivity form = AuthSteps.choose(server, R.id.rela_enterprise, EnterpriseAuthenticationActivity.class);
        AuthSteps.allowCameraAndStorage();
        // Shooting the id-card front with request code 201 fills the name and id number fields
        // from the server's reading, as the next two asserts show.
        shoot(server, form, R.id.view_frsfzrxm, 201);
        assertEquals("赵六", text(form, R.id.et_name));
        assertEquals("110101198811224563", text(form, R.id.et_idcard));
        shoot(server, form, R.id.view_frsfzghm, 202);
        fillCompany(form);
        // Both id-card sides are in but there is no licence picture yet, so the form refuses with
        // its photo message.
        click(form, R.id.btn_next_step);
        assertEquals("请完成图片拍照", ShadowToast.getTextOfLatestToast());

        // The licence picture comes from the gallery rather than the camera.
        pick(form, R.id.view_yyzz);
        click(form, R.id.btn_next_step);
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(AccountPropertyActivity.class.getName(), next.getComponent().getClassName());
        Bundle handed = next.getExtras();
        // Each extra is compared with companyExtras after the regex drops everything up to the
        // last slash. So a handed path ending in /imagelicence.png matches the cache file of that
        // name, and booleans compare as "false".
        for (String key : companyExtras().keySet()) {
            assertEquals(key, companyExtras().get(key).toString().replaceAll(".*/", ""),
                    String.valueOf(handed.get(key)).replaceAll(".*/", ""));
        }
        // Besides having the right name, the handed licence must exist as a file.
        assertTrue(((File) handed.getSerializable("imagelicence")).isFile());

        // Built from the handed intent. The nature field starts as 对公 and the account name starts
        // as the company name.
        AccountPropertyActivity settlement = Robolectric.buildActivity(AccountPropertyActivity.class, next).setup().get();
        assertEquals("对公", ((TextView) settlement.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("赵六商贸有限公司", text(settlement, R.id.et_name));
    }

    @Test
    public void emptyCompanyFieldsShowTheScreensOwnMessages() throws Exception {
        LoginTest.logIn(server, "13800000004", "abc123");
        EnterpriseAuthenticationActivity form = AuthSteps.choose(server, R.id.rela_enterprise, EnterpriseAuthenticationActivity.class);
        // Each click stops at the first failing check, so the messages appear in the screen's
        // order: legal name, then company name, then email format.
        click(form, R.id.btn_next_step);
        assertEquals("法人姓名不能为空", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.et_name, "赵六");
        fill(form, R.id.et_idcard, "110101198811224563");
        click(form, R.id.btn_next_step);
        assertEquals("公司名称不能为空", ShadowToast.getTextOfLatestToast());
        fillCompany(form);
        // A value with no @ part fails the email check even when every other field is filled.
        fill(form, R.id.et_email, "zhaoliu");
        click(form, R.id.btn_next_step);
        assertEquals("请填写正确的邮箱", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void publicSettlementAccountIsStoredWithTheCompany() throws Exception {
        // Starts on the settlement screen with the three pictures already present as extras.
        AccountPropertyActivity screen = settlementScreen(companyExtras());
        fill(screen, R.id.et_account, "1100000000000004");
        chooseBank(screen, R.id.et_deposit_bank, "招商银行");
        // Account and bank are set but the opening-permit picture is missing, so submit is
        // refused.
        click(screen, R.id.btn_commit_public);
        assertEquals("请完成图片拍照", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.iv_khxkz);

        AuthenticationSuccessActivity done = submitted(screen, R.id.btn_commit_public);
        assertEquals("您申请注册的企业账号已经提交申请，审核结果\n将于短信形式发送至您手机短信中！", shown(done, R.id.tv_reminder));
        // The stored record after the public submit: type C and nature 对公, with both the account
        // name and the agent name equal to the company name.
        JsonObject stored = agent(server, 10004);
        assertEquals("C", stored.get("agentType").getAsString());
        assertEquals("对公", stored.get("accountNature").getAsString());
        assertEquals("赵六商贸有限公司", stored.get("accountName").getAsString());
        assertEquals("赵六商贸有限公司", stored.get("agentName").getAsString());
        assertEquals("赵六", stored.get("corporation").getAsString());
        assertEquals("91110000MA0000004X", stored.get("licence").getAsString());
        assertEquals("北京市朝阳区建国路4号", stored.get("address").getAsString());
        assertEquals("1100000000000004", stored.get("accountNo").getAsString());
        assertEquals("招商银行", stored.get("bank").getAsString());
        // Picture fields store fixed file names. The picked gallery file is saved as
        // imageopenaccount.png whatever its own name was.
        assertEquals("imageopenaccount.png", stored.get("imageOpenAccount").getAsString());
        assertEquals("imagelicence.png", stored.get("imageLicence").getAsString());

        // Leaving the success screen closes the flow.
        done.onBackPressed();
        assertTrue(done.isFinishing());
    }

    @Test
    public void personalSettlementAccountReadsTheCardAndNeedsItsThreePictures() throws Exception {
        AccountPropertyActivity screen = settlementScreen(companyExtras());
        // Tapping the nature field shows the choices. Choosing personal sets 对私, shows the
        // personal form and hides the public submit button.
        click(screen, R.id.tv_result);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.tv_personal).getVisibility());
        click(screen, R.id.tv_personal);
        assertEquals("对私", ((TextView) screen.findViewById(R.id.tv_result)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sv_personal).getVisibility());
        assertFalse(screen.findViewById(R.id.btn_commit_public).isShown());
        // The personal account name defaults to the legal person from the extras.
        assertEquals("赵六", text(screen, R.id.et_name_personal));

        click(screen, R.id.btn_commit_personal);
        assertEquals("结算卡号不能为空", ShadowToast.getTextOfLatestToast());
        // The card photo, request code 203, brings back no number, so the field stays empty and
        // the screen asks for manual entry.
        shoot(server, screen, R.id.iv_scjsk_personal, 203);
        assertEquals("", text(screen, R.id.et_card_number));
        assertEquals("请手动输入信息！", ShadowToast.getTextOfLatestToast());
        fill(screen, R.id.et_card_number, "6222020000040004");
        chooseBank(screen, R.id.et_personal_bank, "农业银行");
        fill(screen, R.id.et_phone_number, "13900000014");
        // With the fields complete, the permit and power-of-attorney pictures are still missing.
        click(screen, R.id.btn_commit_personal);
        assertEquals("请完成图片拍照", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.iv_khxkz_personal);
        // The power-of-attorney template comes from the server into the album, to be filled in and shot.
        click(screen, R.id.tv_download_template);
        // The download is a server request, so it is awaited before the saved-to-album toast is
        // checked.
        server.awaitRequests();
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        pick(screen, R.id.iv_scsqwts_personal);

        // The success screen is not used further; the stored record is checked instead.
        submitted(screen, R.id.btn_commit_personal);
        JsonObject stored = agent(server, 10004);
        assertEquals("对私", stored.get("accountNature").getAsString());
        // For a personal account the account name is the legal person, not the company.
        assertEquals("赵六", stored.get("accountName").getAsString());
        assertEquals("6222020000040004", stored.get("accountNo").getAsString());
        assertEquals("农业银行", stored.get("bank").getAsString());
        assertEquals("13900000014", stored.get("telephone").getAsString());
        assertEquals("imagesqwt.png", stored.get("imageSqwt").getAsString());
    }

    @Test
    public void rejectionReasonLeadsToThePrefilledFormAndResubmits() throws Exception {
        LoginTest.logIn(server, "13800000004", "abc123");
        // The reject-reason screen is built directly with the reason as an extra.
        AthenticaitionRejectReasonActivity reason = rejection();
        assertEquals("营业执照照片不清晰，请重新上传", ((TextView) reason.findViewById(R.id.text_reason)).getText().toString());
        EnterpriseAuthenticationActivity form = modify(reason);
        // Before any fill, the company name holds the server's stored value for the rejected
        // agent, which differs from what fillCompany writes.
        assertEquals("赵六", text(form, R.id.et_company_name));
        fill(form, R.id.et_name, "赵六");
        fill(form, R.id.et_idcard, "110101198811224563");
        fillCompany(form);
        click(form, R.id.btn_next_step);
        Intent next = shadowOf(form).getNextStartedActivity();
        // The reject flag is passed on to the settlement screen.
        assertTrue(next.getBooleanExtra("isReject", false));

        // Resubmitting needs no new pictures; the stored ones stay.
        AccountPropertyActivity settlement = Robolectric.buildActivity(AccountPropertyActivity.class, next).setup().get();
        // The settlement screen gets no picture extras here and still submits.
        fill(settlement, R.id.et_account, "1100000000000004");
        chooseBank(settlement, R.id.et_deposit_bank, "招商银行");
        AuthenticationSuccessActivity done = submitted(settlement, R.id.btn_commit_public);
        JsonObject stored = agent(server, 10004);
        assertEquals("91110000MA0000004X", stored.get("licence").getAsString());
        // With no picture sent on resubmit, the stored licence picture field is empty while the
        // licence number is kept.
        assertEquals("", stored.get("imageLicence").getAsString());
        // Confirming on the success screen finishes the reject-reason screen started earlier.
        click(done, R.id.btn_confrim);
        assertTrue(reason.isFinishing());

        // The next rejection shows what was sent.
        EnterpriseAuthenticationActivity again = modify(rejection());
        assertEquals("赵六商贸有限公司", text(again, R.id.et_company_name));
        assertEquals("91110000MA0000004X", text(again, R.id.et_license_number));
        assertEquals("zhaoliu@example.com", text(again, R.id.et_email));
    }

    /**
     * The screen shows the reason text exactly as given in the extra.
     */
    private AthenticaitionRejectReasonActivity rejection() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AthenticaitionRejectReasonActivity.class)
                .putExtra("reason", "营业执照照片不清晰，请重新上传");
        return Robolectric.buildActivity(AthenticaitionRejectReasonActivity.class, intent).setup().get();
    }

    /**
     * Taps modify, checks that the form starts with isReject set, builds it and waits for the
     * request that prefills it.
     */
    private EnterpriseAuthenticationActivity modify(AthenticaitionRejectReasonActivity reason) throws Exception {
        click(reason, R.id.but_gomodify);
        Intent next = shadowOf(reason).getNextStartedActivity();
        assertEquals(EnterpriseAuthenticationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("isReject", false));
        EnterpriseAuthenticationActivity form = Robolectric.buildActivity(EnterpriseAuthenticationActivity.class, next).setup().get();
        server.awaitRequests();
        return form;
    }
}
