/*
 * Robolectric tests cover the data step of an MPOS application. The screen is reached through
 * MposSteps.secondStep, which takes an agent phone and a terminal, or is opened directly with the
 * extras an edit passes on. Stub-server scans fill the fields: 201 after the identity-card icon
 * gives the name and number, 202 after the validity icon gives the expiry date, and 203 after the
 * bank-card reminder gives the account number. The bank and branch are picked and the four
 * personal photo tiles are taken. Next then saves step "2" and starts the address step. The tests
 * also walk the validation order, the company toggle and a restarted server.
 */
package com.veltavex.agentmanage.openmpos;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.extend.entity.MerchantInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.openmpos.MposSteps.click;
import static com.veltavex.agentmanage.openmpos.MposSteps.field;
import static com.veltavex.agentmanage.openmpos.MposSteps.fill;
import static com.veltavex.agentmanage.openmpos.MposSteps.merchant;
import static com.veltavex.agentmanage.openmpos.MposSteps.next;
import static com.veltavex.agentmanage.openmpos.MposSteps.open;
import static com.veltavex.agentmanage.openmpos.MposSteps.photo;
import static com.veltavex.agentmanage.openmpos.MposSteps.scan;
import static com.veltavex.agentmanage.openmpos.MposSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Enter merchant identity, account and photos (the data step of an MPOS application). */
@RunWith(RobolectricTestRunner.class)
public class OpenMposSecondTest {

    /**
     * Each test gets its own stub server, and restart() makes it forget the session.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The bank-card scan: a reminder first, then the camera. */
    private void scanBankCard(OpenMposSecondActivity second) throws Exception {
        click(second, R.id.image_accountNo);
        // The card icon first shows a reminder dialog; pressing its positive button and idling the
        // main looper runs what the button posted before scan 203 is delivered.
        AlertDialog reminder = (AlertDialog) ShadowDialog.getLatestDialog();
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        scan(server, second, 203);
    }

    @Test
    public void scannedCardsPhotosBankAndBranchAreStoredAndTheAddressStepOpens() throws Exception {
        // This agent and terminal lead to new merchant 900018, the record checked after the save.
        ActivityController<OpenMposSecondActivity> form = MposSteps.secondStep(server, "13800000001", "SKB00000002");
        OpenMposSecondActivity second = form.get();
        assertEquals("申请资料填写", text(second, R.id.text_title_center));
        // Permissions are granted only after the screen is open; PhotoExampleTest shows that
        // without them a tile asks for storage instead.
        MposSteps.allowCameraAndStorage();

        click(second, R.id.image_idcard);
        scan(server, second, 201);
        click(second, R.id.image_idcardValidity);
        scan(server, second, 202);
        scanBankCard(second);
        assertEquals("张三", text(second, R.id.edit_name));
        // The identity number field shows the number split by spaces, so the spaces are stripped
        // before comparing.
        assertEquals("110101198501010011", text(second, R.id.edit_idcard).replace(" ", ""));
        assertEquals("2035-01-01", text(second, R.id.edit_idcardValidity));
        assertEquals("6222020000010001", text(second, R.id.edit_accountno));

        MposSteps.chooseBank(server, second, "工商银行");
        // The branch is picked after the bank; tapping the branch field with no bank chosen only
        // shows a toast, as the validation test shows.
        MposSteps.chooseBranch(server, second, "湖北省", "武汉市", "中国工商银行股份有限公司武汉光谷支行");
        assertEquals("中国工商银行股份有限公司武汉光谷支行", text(second, R.id.edit_zhibank));
        fill(second, R.id.edit_email, "zhang@example.com");
        // The four personal tiles are taken; the saved paths checked below start with their field
        // names, for example "cardFrontPath".
        photo(server, form, R.id.linear_personal_zhengIdcard);
        photo(server, form, R.id.linear_personal_fanIdcard);
        photo(server, form, R.id.linear_personal_zhengBank);
        photo(server, form, R.id.linear_personal_IdcardBank);

        click(second, R.id.btn_nextStep);
        server.awaitRequests();
        JsonObject stored = merchant(server, 900018);
        assertEquals("2", field(stored, "step"));
        assertEquals("张三", field(stored, "accountName"));
        assertEquals("110101198501010011", field(stored, "idCard"));
        assertEquals("2035-01-01", field(stored, "idCardExpire"));
        assertEquals("6222020000010001", field(stored, "accountNo"));
        // bankId and bankNo are never typed; they come from the chosen bank and branch.
        assertEquals("1", field(stored, "bankId"));
        assertEquals("工商银行", field(stored, "bank"));
        assertEquals("102521000105", field(stored, "bankNo"));
        assertEquals("中国工商银行股份有限公司武汉光谷支行", field(stored, "subBank"));
        assertEquals("zhang@example.com", field(stored, "email"));
        assertTrue(field(stored, "cardFrontPath").startsWith("cardFrontPath"));
        assertTrue(field(stored, "handCardPath").startsWith("handCardPath"));

        Intent third = next(second);
        assertEquals(OpenMposThirdActivity.class.getName(), third.getComponent().getClassName());
        assertEquals("1", third.getStringExtra("type"));
        assertEquals("900018", third.getStringExtra("custId"));
        assertEquals("张三", third.getStringExtra("accountName"));
        assertEquals("6222020000010001", third.getStringExtra("accountno"));
        // The company toggle was not touched, so "isCompanny" (spelled as the screen reads it) is
        // false; the default true makes a missing extra fail.
        assertFalse(third.getBooleanExtra("isCompanny", true));
    }

    @Test
    public void theLicenceButtonsPhotoFillsTheCompanyLicenceTile() throws Exception {
        // This agent and terminal are the case used for company mode and for the card that scans
        // without a number.
        ActivityController<OpenMposSecondActivity> form = MposSteps.secondStep(server, "13800000004", "SKB00000010");
        OpenMposSecondActivity second = form.get();
        MposSteps.allowCameraAndStorage();
        click(second, R.id.togglebut_addCompany);
        ImageView licence = (ImageView) second.findViewById(R.id.image_company_license);
        // The licence tile starts empty; the photo taken through the image_license button fills
        // image_company_license, a different view.
        assertNull(licence.getDrawable());
        photo(server, form, R.id.image_license);
        assertNotNull(licence.getDrawable());
    }

    @Test
    public void aRejectedMerchantsDataShowsAndGoesOnWithoutNewPhotos() throws Exception {
        MposSteps.logIn(server, "13800000001");
        // The merchant is built as the first step passes it for merchant 1, with an empty licence
        // number.
        MerchantInfo info = new MerchantInfo();
        info.setCustId(1);
        info.setAccountName("王小明");
        info.setIdCard("420106199001011234");
        info.setIdCardExpire("2036-05-01");
        info.setAccountNo("6222020000020001");
        info.setBank("工商银行");
        info.setBankId("1");
        info.setBankNo("102521000104");
        info.setSubBank("中国工商银行股份有限公司武汉洪山支行");
        info.setEmail("wang@example.com");
        info.setLicenseNumber("");
        Bundle merchant = new Bundle();
        merchant.putSerializable("merchantInfo", info);
        OpenMposSecondActivity second = open(server, new Intent(RuntimeEnvironment.getApplication(), OpenMposSecondActivity.class)
                .putExtra("type", "2").putExtra("auditId", "501").putExtra("custId", "1").putExtra("merchant", merchant),
                OpenMposSecondActivity.class).get();

        assertEquals("王小明", text(second, R.id.edit_name));
        assertEquals("中国工商银行股份有限公司武汉洪山支行", text(second, R.id.edit_zhibank));
        // When editing, the company toggle is disabled, so the merchant's type can't change.
        assertFalse(second.findViewById(R.id.togglebut_addCompany).isEnabled());
        fill(second, R.id.edit_email, "xiaoming@example.com");
        click(second, R.id.btn_nextStep);
        server.awaitRequests();

        assertEquals("xiaoming@example.com", field(merchant(server, 1), "email"));
        // The card-front path keeps its stored value, which shows that the edit saved without any
        // new photo.
        assertEquals("/merchant/1/cardFront.png", field(merchant(server, 1), "cardFrontPath"));
        Intent third = next(second);
        assertEquals("2", third.getStringExtra("type"));
        assertEquals("王小明", ((MerchantInfo) third.getBundleExtra("merchant").getSerializable("merchantInfo")).getAccountName());
    }

    @Test
    public void emptyOrWrongFieldsShowTheScreensOwnMessages() throws Exception {
        ActivityController<OpenMposSecondActivity> form = MposSteps.secondStep(server, "13800000004", "SKB00000010");
        OpenMposSecondActivity second = form.get();
        MposSteps.allowCameraAndStorage();
        // With nothing filled in, the name is the first field checked.
        click(second, R.id.btn_nextStep);
        assertEquals("申请人姓名不能为空", ShadowToast.getTextOfLatestToast());

        // Agent 10004's card reads with a long-term validity and no card number.
        click(second, R.id.image_idcard);
        scan(server, second, 201);
        click(second, R.id.image_idcardValidity);
        scan(server, second, 202);
        // A long-term identity card shows as 2099-12-31.
        assertEquals("2099-12-31", text(second, R.id.edit_idcardValidity));
        scanBankCard(second);
        // A card with no number is only reported by a toast, which leaves the account field for
        // manual input.
        assertEquals("请手动输入信息！", ShadowToast.getTextOfLatestToast());

        click(second, R.id.btn_nextStep);
        // From here the checks run in order: bank, account number, branch, email, then photos,
        // each reached by filling the one before.
        assertEquals("开户银行不能为空", ShadowToast.getTextOfLatestToast());
        click(second, R.id.edit_zhibank);
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        MposSteps.chooseBank(server, second, "建设银行");
        click(second, R.id.btn_nextStep);
        assertEquals("结算账号不能为空", ShadowToast.getTextOfLatestToast());
        fill(second, R.id.edit_accountno, "6222020000040004");
        click(second, R.id.btn_nextStep);
        assertEquals("开户支行不能为空", ShadowToast.getTextOfLatestToast());
        MposSteps.chooseBranch(server, second, "广东省", "深圳市", "中国建设银行股份有限公司深圳南山支行");
        fill(second, R.id.edit_email, "zhao");
        click(second, R.id.btn_nextStep);
        assertEquals("请填写正确的邮箱", ShadowToast.getTextOfLatestToast());
        fill(second, R.id.edit_email, "zhao@example.com");
        photo(server, form, R.id.linear_personal_zhengIdcard);
        click(second, R.id.btn_nextStep);
        // One personal photo out of four is not enough.
        assertEquals("请完成图片拍照", ShadowToast.getTextOfLatestToast());

        // A company needs its licence number, then its own nine photos.
        click(second, R.id.togglebut_addCompany);
        // The toggle swaps the personal photo area for the company one.
        assertTrue(second.findViewById(R.id.linear_company).isShown());
        assertFalse(second.findViewById(R.id.linear_personal).isShown());
        click(second, R.id.btn_nextStep);
        assertEquals("营业执照号不能为空", ShadowToast.getTextOfLatestToast());
        fill(second, R.id.edit_license, "91420100MA4K000001");
        click(second, R.id.btn_nextStep);
        // The licence number now passes, but none of the company photos have been taken.
        assertEquals("请完成图片拍照", ShadowToast.getTextOfLatestToast());
        server.awaitRequests();
        // No check passed, so nothing was saved: accountName is still null and no next step
        // started.
        assertNull(field(merchant(server, 900018), "accountName"));
        assertNull(next(second));

        // A scan in a session the server no longer knows sends the agent to log in again.
        server.restart();
        click(second, R.id.image_idcard);
        scan(server, second, 201);
        assertEquals(LoginRegisterActivity.class.getName(), next(second).getComponent().getClassName());
    }
}
