/*
 * Robolectric tests cover the address step, which ends the MPOS application. A private helper
 * opens the screen for merchant 3 with the identity and account extras the data step passes.
 * MposSteps pickers choose the area and main business, and the rates are typed. Submit then shows
 * a confirmation popup whose confirm button saves, and the stored record and success screen are
 * checked. Edits with type "2" are prefilled from a merchant Bundle. In company mode the merchant
 * name is typed, together with a d0 fee. The tests also cover the validation order, a low-rate
 * warning, an expired session and an agent without a rate policy.
 */
package com.veltavex.agentmanage.openmpos;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MerchantInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.openmpos.MposSteps.click;
import static com.veltavex.agentmanage.openmpos.MposSteps.field;
import static com.veltavex.agentmanage.openmpos.MposSteps.fill;
import static com.veltavex.agentmanage.openmpos.MposSteps.merchant;
import static com.veltavex.agentmanage.openmpos.MposSteps.next;
import static com.veltavex.agentmanage.openmpos.MposSteps.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set the address, business and rates, confirm them and submit the MPOS application. */
@RunWith(RobolectricTestRunner.class)
public class OpenMposThirdTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The address step as the data step opens it for merchant 3 of agent 10001. */
    private ActivityController<OpenMposThirdActivity> third(boolean company) throws Exception {
        // The "accountName" and "accountno" extras come back in the confirmation popup;
        // "isCompanny" must keep the spelling the screen reads.
        return open(server, new Intent(RuntimeEnvironment.getApplication(), OpenMposThirdActivity.class)
                .putExtra("type", "1").putExtra("custId", "3").putExtra("accountName", "陈小红")
                .putExtra("idCard", "420111199202021234").putExtra("accountno", "6222020000020003")
                .putExtra("isCompanny", company), OpenMposThirdActivity.class);
    }

    /**
     * Only the debit rate changes between tests; credit "0.70" and the debit cap "20" are fixed,
     * and the cap is stored as debitMaxAmt.
     */
    private static void rates(OpenMposThirdActivity third, String debit) {
        fill(third, R.id.edit_debitRate, debit);
        fill(third, R.id.edit_creditRate, "0.70");
        fill(third, R.id.edit_debitfeng, "20");
    }

    /** Taps submit; the confirmation shows; returns its content. */
    private static View commit(OpenMposThirdActivity third) {
        click(third, R.id.btn_commit);
        // The confirmation is a PopupWindow, not a dialog, so it is found as the application's
        // latest popup window.
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(confirm.isShowing());
        return confirm.getContentView();
    }

    private void confirm(View popup) throws Exception {
        // Waiting after the tap lets the save, or the warning that comes before it, finish before
        // anything is checked.
        popup.findViewById(R.id.text_confirm).performClick();
        server.awaitRequests();
    }

    @Test
    public void addressBusinessAndRatesAreConfirmedCheckedAndStored() throws Exception {
        MposSteps.logIn(server, "13800000001");
        ActivityController<OpenMposThirdActivity> form = third(false);
        OpenMposThirdActivity third = form.get();
        // A personal merchant (isCompanny false) shows neither the company area nor the d0 arrival
        // row.
        assertEquals(View.GONE, third.findViewById(R.id.linear_Company).getVisibility());
        assertEquals(View.GONE, third.findViewById(R.id.linear_d0Arrival).getVisibility());

        MposSteps.pickAddress(server, form, "湖北省", "武汉市", "洪山区");
        // The picker joins the three names with single spaces, while a prefilled edit shows two
        // spaces between them.
        assertEquals("湖北省 武汉市 洪山区", text(third.getWindow().getDecorView(), R.id.edit_addres));
        fill(third, R.id.edit_detailaddress, "珞喻路1号");
        fill(third, R.id.edit_busjiancheng, "小陈");
        MposSteps.pickMainBusiness(server, third, null, "便利店");
        assertEquals("便利店", text(third.getWindow().getDecorView(), R.id.edit_mainbus));
        // The merchant name is built as city + short name + main business, here 武汉市 + 小陈 + 便利店.
        assertEquals("武汉市小陈便利店", text(third.getWindow().getDecorView(), R.id.text_busName));
        rates(third, "0.55");

        View popup = commit(third);
        assertEquals("武汉市小陈便利店", text(popup, R.id.text_merchantName));
        assertEquals("6222020000020003", text(popup, R.id.text_accountNum));
        assertEquals("陈小红", text(popup, R.id.text_merchantPerName));
        // The popup appends "%" to the typed credit rate: "0.70" shows as "0.70%".
        assertEquals("0.70%", text(popup, R.id.text_creditRate));
        assertEquals(View.GONE, popup.findViewById(R.id.linear_floorFee).getVisibility());
        confirm(popup);

        assertEquals("商户信息保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = merchant(server, 3);
        assertEquals("3", field(stored, "step"));
        assertEquals("武汉市小陈便利店", field(stored, "custName"));
        // mccNo is never typed; it comes with the chosen business.
        assertEquals("5411", field(stored, "mccNo"));
        assertEquals("42", field(stored, "provId"));
        assertEquals("4201", field(stored, "cityId"));
        // The picker stores ids, not names: province 42, city 4201, and district 420111, which is
        // the city id followed by 11.
        assertEquals("420111", field(stored, "districtId"));
        assertEquals("珞喻路1号", field(stored, "macAddress"));
        assertEquals("小陈", field(stored, "shortName"));
        assertEquals("便利店", field(stored, "mainBusiness"));
        assertEquals("0.55", field(stored, "debitRate"));
        assertEquals("0.70", field(stored, "creditRate"));
        assertEquals("20", field(stored, "debitMaxAmt"));

        // The success screen is launched from the Intent the address step started; its finish
        // button also finishes the address step.
        OpenMposSuccessActivity done = open(server, next(third), OpenMposSuccessActivity.class).get();
        assertEquals("提交申请成功", text(done.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals(View.INVISIBLE, done.findViewById(R.id.image_title_back).getVisibility());
        click(done, R.id.btn_finish);
        assertTrue(done.isFinishing());
        assertTrue(third.isFinishing());
    }

    @Test
    public void anEditedMerchantIsPrefilledAndACompanyTypesItsName() throws Exception {
        MposSteps.logIn(server, "13800000001");
        MerchantInfo info = new MerchantInfo();
        info.setCustId(1);
        info.setCustName("武汉小王超市");
        info.setCateid("1");
        info.setProvName("湖北省");
        info.setCityName("武汉市");
        info.setDistrictName("洪山区");
        info.setProvId("42");
        info.setCityId("4201");
        info.setDistrictId("420111");
        info.setMainBusiness("超市");
        info.setMccNo("5411");
        info.setMacAddress("珞喻路100号");
        info.setShortName("小王");
        info.setCreditRate("0.70");
        info.setDebitMaxAmt("20");
        info.setCreditMinAmt("");
        // The merchant is filled as an edit receives it, with ids and names for the area and an
        // empty creditMinAmt.
        info.setIsSecond("0");
        Bundle merchant = new Bundle();
        merchant.putSerializable("merchantInfo", info);
        OpenMposThirdActivity edit = open(server, new Intent(RuntimeEnvironment.getApplication(), OpenMposThirdActivity.class)
                .putExtra("type", "2").putExtra("merchant", merchant).putExtra("accountName", "王小明")
                .putExtra("accountno", "6222020000020001"), OpenMposThirdActivity.class).get();
        View root = edit.getWindow().getDecorView();
        // Prefilled names are joined by two spaces, unlike the single spaces the picker writes.
        assertEquals("湖北省  武汉市  洪山区", text(root, R.id.edit_addres));
        assertEquals("武汉小王超市", text(root, R.id.text_busName));
        assertEquals("0.70", text(root, R.id.edit_creditRate));
        fill(edit, R.id.edit_debitRate, "0.58");
        // Only the debit rate is changed; the district and name stored below come from the
        // prefill.
        confirm(commit(edit));
        JsonObject stored = merchant(server, 1);
        assertEquals("0.58", field(stored, "debitRate"));
        assertEquals("420111", field(stored, "districtId"));
        assertEquals("武汉小王超市", field(stored, "custName"));

        // A company types its merchant name; the business is sent as a supermarket.
        ActivityController<OpenMposThirdActivity> form = third(true);
        OpenMposThirdActivity company = form.get();
        assertEquals(View.GONE, company.findViewById(R.id.linear_noCompany).getVisibility());
        assertEquals(View.GONE, company.findViewById(R.id.text_merchantNameExamples).getVisibility());
        MposSteps.pickAddress(server, form, "广东省", "深圳市", "南山区");
        fill(company, R.id.edit_detailaddress, "科技园9号");
        fill(company, R.id.edit_MerchantName, "深圳陈氏科技有限公司");
        rates(company, "0.55");
        // The d0 fee "2" shows as "2元" in the popup and is stored as creditMinAmt.
        fill(company, R.id.edit_d0rate, "2");
        View popup = commit(company);
        assertEquals("深圳陈氏科技有限公司", text(popup, R.id.text_merchantName));
        assertEquals("2元", text(popup, R.id.text_dorate));
        confirm(popup);
        stored = merchant(server, 3);
        assertEquals("深圳陈氏科技有限公司", field(stored, "custName"));
        // No business was picked, yet a company is saved with 超市 and mcc 5411.
        assertEquals("超市", field(stored, "mainBusiness"));
        assertEquals("5411", field(stored, "mccNo"));
        assertEquals("2", field(stored, "creditMinAmt"));
        // 440305 is the picked district, the city's own id followed by 05.
        assertEquals("440305", field(stored, "districtId"));
    }

    @Test
    public void backingOutOfTheAreaPickerKeepsThePrefilledCityInTheName() throws Exception {
        MposSteps.logIn(server, "13800000001");
        MerchantInfo info = new MerchantInfo();
        info.setCustId(1);
        info.setCustName("武汉小王超市");
        info.setProvName("湖北省");
        info.setCityName("武汉市");
        info.setDistrictName("洪山区");
        info.setMainBusiness("超市");
        info.setShortName("小王");
        info.setIsSecond("0");
        Bundle merchant = new Bundle();
        merchant.putSerializable("merchantInfo", info);
        ActivityController<OpenMposThirdActivity> form = open(server, new Intent(RuntimeEnvironment.getApplication(), OpenMposThirdActivity.class)
                .putExtra("type", "2").putExtra("merchant", merchant), OpenMposThirdActivity.class);
        OpenMposThirdActivity edit = form.get();
        click(edit, R.id.edit_addres);
        // Tapping the address opens the area picker; the pause and resume leave it without a
        // choice, and the name is still built from the prefilled city: 武汉市 + 小李 + 超市.
        form.pause().resume();
        fill(edit, R.id.edit_busjiancheng, "小李");
        assertEquals("武汉市小李超市", text(edit.getWindow().getDecorView(), R.id.text_busName));
    }

    @Test
    public void missingFieldsLowRatesAndAMissingPolicy() throws Exception {
        MposSteps.logIn(server, "13800000001");
        ActivityController<OpenMposThirdActivity> form = third(false);
        OpenMposThirdActivity third = form.get();
        click(third, R.id.btn_commit);
        // The checks run in order: address, detailed address, short name, main business, debit
        // rate.
        assertEquals("装机地址不能为空", ShadowToast.getTextOfLatestToast());
        MposSteps.pickAddress(server, form, "湖北省", "黄石市", "黄石港区");
        click(third, R.id.btn_commit);
        assertEquals("详细地址不能为空", ShadowToast.getTextOfLatestToast());
        fill(third, R.id.edit_detailaddress, "湖滨大道1号");
        click(third, R.id.btn_commit);
        assertEquals("商户简称不能为空", ShadowToast.getTextOfLatestToast());
        // The short name takes Chinese only.
        fill(third, R.id.edit_busjiancheng, "Chen");
        // Latin letters are dropped as they are typed, so the field stays empty.
        assertEquals("", text(third.getWindow().getDecorView(), R.id.edit_busjiancheng));
        fill(third, R.id.edit_busjiancheng, "小陈");
        click(third, R.id.btn_commit);
        assertEquals("主营业务不能为空", ShadowToast.getTextOfLatestToast());
        // A business picked under the category 餐饮 stores mcc 5812, as the check below shows.
        MposSteps.pickMainBusiness(server, third, "餐饮", "快餐店");
        click(third, R.id.btn_commit);
        assertEquals("借记卡费率信息不能为空！", ShadowToast.getTextOfLatestToast());

        // A rate below the agent's own asks first; going on submits it.
        rates(third, "0.45");
        confirm(commit(third));
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        // A debit rate of 0.45 raises a warning, while 0.55 saved in the first test without one;
        // until the agent goes on, merchant 3 stays at step "2".
        assertEquals("商户费率设置较低，可能会产生负收益，是否继续？", shadowOf(warning).getMessage().toString());
        assertEquals("2", field(merchant(server, 3), "step"));
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's work is posted, so the looper is idled before waiting for the
        // save.
        shadowOf(Looper.getMainLooper()).idle();
        server.awaitRequests();
        assertEquals("0.45", field(merchant(server, 3), "debitRate"));
        assertEquals("5812", field(merchant(server, 3), "mccNo"));

        // An expired session shows the server's message.
        server.restart();
        confirm(commit(third));
        assertEquals("登录失效，请重新登录", ShadowToast.getTextOfLatestToast());

        // An agent without an MPOS rate policy is refused.
        MposSteps.logIn(server, "13800000004");
        confirm(commit(third));
        assertEquals("该机具类型暂无费率政策，请联系上级", ShadowToast.getTextOfLatestToast());
        assertEquals("", field(merchant(server, 3), "custName"));
        assertFalse(third.isFinishing());
    }
}
