/*
 * Robolectric tests for enterprise certification: uploading ID card photos, upgrading a personal
 * account to an enterprise, the upgrade form's messages, and a rejected application sent again.
 * Setup copies a seed image into the device's DCIM folder so the photo picker has a picture to
 * list. pickPhoto drives the picker and hands its result back to the screen. openUpgradeForm
 * follows the Mine tab notice through the explanation web page and its script bridge to the form,
 * and fillCompany fills its text fields. The tests check started screens, toasts and the stub
 * server's agent records, which are live objects that some tests also edit to set up a state.
 */
package com.veltavex.agentmanage.attestation;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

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

import java.io.File;
import java.nio.file.Files;

import me.iwf.photopicker.PhotoPickerActivity;
import stubs.server.AgentServer;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.attestation.AgreementTest.agent;
import static com.veltavex.agentmanage.attestation.AgreementTest.click;
import static com.veltavex.agentmanage.attestation.AgreementTest.fromMineTab;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The enterprise certification photos, upgrade to an enterprise account, certification state and rejection. */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void photosOnTheDevice() throws Exception {
        // Camera and storage access are granted before any screen is built, so picking a photo
        // does not stop at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = new File(Environment.getExternalStorageDirectory(), "DCIM");
        pictures.mkdirs();
        // One picture in DCIM gives the picker list a single entry at position 0, which pickPhoto
        // selects.
        Files.copy(new File(AgentServer.seedsDir(), "placeholder.png").toPath(), new File(pictures, "card.png").toPath());
    }

    /** Taps a photo field and picks the device's picture in the photo picker. */
    static void pickPhoto(Activity screen, int id, ServerRule server) throws Exception {
        // The tapped field must start the photo picker. The assert below fails for any other
        // screen.
        click(screen, id, server);
        Intent picking = shadowOf(screen).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), picking.getComponent().getClassName());
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, picking).setup().get();
        ListView photos = picker.findViewById(me.iwf.photopicker.R.id.stubs_picker_list);
        // Clicking the first row picks the copied picture. Picking it finishes the picker, as the
        // next line checks.
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and data to the screen as the result for the intent
        // that started the picker. This is the same path the screen takes after a real pick.
        shadowOf(screen).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        server.awaitRequests();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void theIdCardPhotosAreTakenAndUploaded() throws Exception {
        // This user's record makes the Mine tab open the photos screen instead of the profile.
        Intent intent = fromMineTab(server, "13800000007", R.id.mylayout_data); // idCardPhotoFlag N
        assertEquals(CertificationPhotosActivity.class.getName(), intent.getComponent().getClassName());
        CertificationPhotosActivity photos = Robolectric.buildActivity(CertificationPhotosActivity.class, intent).setup().get();
        assertEquals("卫三，您好！", text(photos.getWindow().getDecorView(), R.id.tv_agentname));

        pickPhoto(photos, R.id.ll_frontofiD_card, server);
        // After a picture is chosen, the front field's placeholder text is hidden.
        assertEquals(View.GONE, photos.findViewById(R.id.tv_front).getVisibility());
        assertFalse("both sides are needed", photos.findViewById(R.id.btn_re_auth).isEnabled());
        pickPhoto(photos, R.id.ll_backofid_card, server);
        // Commit becomes possible only once both the front and the back have pictures.
        assertTrue(photos.findViewById(R.id.btn_re_auth).isEnabled());
        click(photos, R.id.btn_re_auth, server);

        // A successful upload opens the success screen and closes the photos screen.
        assertEquals(CertificationPhotosSuccessActivity.class.getName(),
                shadowOf(photos).getNextStartedActivity().getComponent().getClassName());
        assertTrue(photos.isFinishing());
        JsonObject stored = agent(server, 10007);
        // The server stores the flag as Y together with the file names it returns for each side.
        assertEquals("Y", stored.get("idCardPhotoFlag").getAsString());
        assertEquals("corpidcardfront.png", stored.get("corpIdCardFront").getAsString());
        assertEquals("corpidcardpath.png", stored.get("corpIdCardBack").getAsString());
    }

    /** From the Mine tab's upgrade notice through the explanation page to the enterprise form. */
    private UpgradeEnterpriseActivity openUpgradeForm(String user) throws Exception {
        // linear_notify is the upgrade notice on the Mine tab. For this user it opens the
        // explanation web page.
        Intent intent = fromMineTab(server, user, R.id.linear_notify);
        assertEquals(UpgradeEnterpriseWebViewActivity.class.getName(), intent.getComponent().getClassName());
        UpgradeEnterpriseWebViewActivity explanation = Robolectric.buildActivity(UpgradeEnterpriseWebViewActivity.class, intent).setup().get();
        WebView page = explanation.findViewById(R.id.arpc_webview);
        // The explanation screen loads a fixed static page; its upgrade button reaches the app
        // only through the bridge below.
        assertEquals("https://static.agent.example/app/res/html/updatestate.html", shadowOf(page).getLastLoadedUrl());
        // the page's upgrade button calls the app
        ((UpgradeEnterpriseWebViewActivity.JsBridge) shadowOf(page).getJavascriptInterface("android")).updateFromJs(null);
        // The bridge call closes the explanation page and starts the form. The form is then built
        // from that started intent.
        assertTrue(explanation.isFinishing());
        Intent form = shadowOf(explanation).getNextStartedActivity();
        assertEquals(UpgradeEnterpriseActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(UpgradeEnterpriseActivity.class, form).setup().get();
    }

    /**
     * Every value here passes the form's checks, for example an eleven-digit phone. A test that
     * wants one error overrides that single field afterwards.
     */
    private void fillCompany(UpgradeEnterpriseActivity form) throws Exception {
        type(form, R.id.et_company_name, "蒋四商贸有限公司");
        type(form, R.id.ed_card_No, "31050161373600000008");
        type(form, R.id.ed_phonenumber, "13900000008");
        type(form, R.id.ed_business_license_number, "91310115MA1K000008");
        type(form, R.id.ed_lianhanghao, "105290036005");
        type(form, R.id.ed_bianma, "105");
        type(form, R.id.edit_city, "建设银行");
    }

    @Test
    public void aPersonalAccountIsUpgradedToAnEnterprise() throws Exception {
        UpgradeEnterpriseActivity form = openUpgradeForm("13800000008"); // may upgrade (switchType Y); monthly profit over 20000
        // The name and the ID number come from the account, not from typing.
        assertEquals("蒋四", text(form.getWindow().getDecorView(), R.id.tv_agent_name));
        assertEquals("110101199408080082", text(form.getWindow().getDecorView(), R.id.tv_iccardnumber));

        fillCompany(form);
        pickPhoto(form, R.id.img_ph1, server);
        pickPhoto(form, R.id.img_ph2, server);
        click(form, R.id.btn_commit, server);

        assertEquals(AuCommitSuccessActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        assertTrue(form.isFinishing());
        JsonObject stored = agent(server, 10008);
        // Status "2" is the state the last test rejects as already under review. taxType "S"
        // results because the taxpayer switch was never tapped.
        assertEquals("2", stored.get("companyStatus").getAsString());
        assertEquals("91310115MA1K000008", stored.get("licence").getAsString());
        assertEquals("S", stored.get("taxType").getAsString());
        JsonObject company = stored.getAsJsonObject("companyData");
        assertEquals("蒋四商贸有限公司", company.get("accountName").getAsString());
        assertEquals("31050161373600000008", company.get("accountNo").getAsString());
        assertEquals("蒋四", company.get("corporation").getAsString());
        // The licence picture from img_ph1 is stored under its server file name.
        assertEquals("imagelicence.png", stored.getAsJsonObject("companyPhoto").get("imageLicence").getAsString());
    }

    @Test
    public void theUpgradeFormShowsTheCodesAndTheServersMessages() throws Exception {
        UpgradeEnterpriseActivity form = openUpgradeForm("13800000008");
        fillCompany(form);
        // A ten-digit phone number is refused before the missing photos are checked.
        type(form, R.id.ed_phonenumber, "1390000000");
        click(form, R.id.btn_commit, server);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(form, R.id.ed_phonenumber, "13900000008");
        pickPhoto(form, R.id.img_ph1, server);
        click(form, R.id.btn_commit, server);
        // With one picture, commit stops at the photo message.
        assertEquals("请完成图片拍照", ShadowToast.getTextOfLatestToast());
        // a general taxpayer also shows the tax registration
        click(form, R.id.img_on_off, server);
        assertEquals(View.VISIBLE, form.findViewById(R.id.rl_taxpayer).getVisibility());
        // Once the switch is on, two pictures still give the photo message, so the third field is
        // needed.
        pickPhoto(form, R.id.img_ph2, server);
        click(form, R.id.btn_commit, server);
        assertEquals("请完成图片拍照", ShadowToast.getTextOfLatestToast());
        // None of the refused commits reached the server, so the status is still "0".
        assertEquals("0", agent(server, 10008).get("companyStatus").getAsString());

        // an application under review is not taken twice
        agent(server, 10008).addProperty("companyStatus", "2");
        // With the third picture chosen, the photos are complete. Only the server's refusal
        // remains, and no screen is started.
        pickPhoto(form, R.id.img_ph3, server);
        click(form, R.id.btn_commit, server);
        assertEquals("企业认证审核中，请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void theStateShowsARejectionItsReasonAndLeadsToResubmit() throws Exception {
        // the reviewer rejected agent 10001's enterprise application
        JsonObject rejected = agent(server, 10001);
        // Status "5" with a reason makes the Mine tab open the state screen, which shows the
        // rejection.
        rejected.addProperty("companyStatus", "5");
        rejected.addProperty("companyReason", "营业执照照片不清晰");
        JsonObject company = new JsonObject();
        company.addProperty("accountName", "张三科技有限公司");
        company.addProperty("accountNo", "31050161373600000001");
        company.addProperty("corporation", "张三");
        company.addProperty("mobile", "13900000001");
        company.addProperty("licence", "91310115MA1K000001");
        company.addProperty("bankName", "建设银行");
        company.addProperty("bankCode", "105");
        company.addProperty("interBankCode", "105290036001");
        company.addProperty("taxType", "S");
        rejected.add("companyData", company);
        JsonObject photos = new JsonObject();
        photos.addProperty("imageLicence", "licence10001.png");
        photos.addProperty("imageOpenAccount", "account10001.png");
        // The empty tax picture matches taxType "S", which needs no tax registration.
        photos.addProperty("imageTax", "");
        rejected.add("companyPhoto", photos);

        Intent intent = fromMineTab(server, "13800000001", R.id.mylayout_data);
        assertEquals(CertificationStateActivity.class.getName(), intent.getComponent().getClassName());
        CertificationStateActivity state = Robolectric.buildActivity(CertificationStateActivity.class, intent).setup().get();
        View root = state.getWindow().getDecorView();
        assertEquals("我的资料", text(root, R.id.text_title_center));
        assertEquals("张三", text(root, R.id.tv_username));
        assertEquals("10001", text(root, R.id.tv_agency_number));
        assertEquals("工商银行(尾号0001)", text(root, R.id.tv_count_number));
        // The reserved number appears only after this tap. It keeps the first three and last four
        // digits, so 13800000001 becomes 138****0001.
        click(state, R.id.rl_data_datum, server);
        assertTrue(state.findViewById(R.id.tv_reserved_number).isShown());
        assertEquals("138****0001", text(root, R.id.tv_reserved_number));
        assertEquals("平台", text(root, R.id.tv_mysuperior));
        assertEquals("企业认证被驳回", text(root, R.id.tv_state));
        // The view-reason link is visible only together with the rejected state.
        assertEquals(View.VISIBLE, state.findViewById(R.id.text_look).getVisibility());

        click(state, R.id.text_look, server);
        AuthenticationFailedActivity failed = Robolectric.buildActivity(AuthenticationFailedActivity.class,
                shadowOf(state).getNextStartedActivity()).setup().get();
        assertEquals("原因: 营业执照照片不清晰", text(failed.getWindow().getDecorView(), R.id.tv_dismiss_the_reason));
        // Re-authenticating closes the failure screen and starts the upgrade form with the
        // rejected data.
        click(failed, R.id.btn_re_auth, server);
        assertTrue(failed.isFinishing());

        // the form comes back filled with the rejected application
        UpgradeEnterpriseActivity form = Robolectric.buildActivity(UpgradeEnterpriseActivity.class,
                shadowOf(failed).getNextStartedActivity()).setup().get();
        assertEquals("张三科技有限公司", text(form.getWindow().getDecorView(), R.id.et_company_name));
        assertEquals("91310115MA1K000001", text(form.getWindow().getDecorView(), R.id.ed_business_license_number));
        // Only img_ph1 is picked again, yet commit succeeds. The pictures from the rejected
        // application still count.
        pickPhoto(form, R.id.img_ph1, server);
        click(form, R.id.btn_commit, server);
        // Resubmitting sets the status back to "2", the under-review state.
        assertEquals("2", agent(server, 10001).get("companyStatus").getAsString());
        // done: the success screen closes the state screen with it
        AuCommitSuccessActivity done = Robolectric.buildActivity(AuCommitSuccessActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        click(done, R.id.btn_sure, server);
        assertTrue(done.isFinishing());
        assertTrue(state.isFinishing());
        // The account-opening picture was not picked again, so it keeps the rejected application's
        // file name.
        assertEquals("account10001.png", agent(server, 10001).getAsJsonObject("companyPhoto").get("imageOpenAccount").getAsString());
    }
}
