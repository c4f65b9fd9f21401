/*
 * Drives the HF template create and edit screens against the ServerRule stub. Each test logs in,
 * starts a screen with the extras its caller would pass, fills EditTexts and taps commit. It then
 * waits for the stub's requests and checks both the stored "hfTemplates" records and the next
 * screen that was started. The HfSession helpers carry the flow: start builds a screen and answers
 * its requests, open follows the intent the previous screen fired, and click runs the main looper
 * so taps in a row are not swallowed. Tests rely on the stub's seeded data, such as template 1
 * with trade ratio 80 and credit rate 0.60.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.partnerpolicy.HfSession.click;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.intent;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.logIn;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.open;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.start;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.text;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create an HF or HF MAX policy template; edit one from its detail page. */
@RunWith(RobolectricTestRunner.class)
public class HfTemplateEditTest {

    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * ServerRule object.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Sets the text directly, without the keyboard; the asserts after commit show the saved record
     * takes these values.
     */
    private static void fill(android.app.Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * Finds a template by its exact name, because the tests never choose a new template's mbId and
     * can only know the name they typed.
     */
    private JsonObject template(String name) {
        for (JsonObject template : server.records("hfTemplates")) {
            if (name.equals(template.get("tempName").getAsString())) {
                return template;
            }
        }
        // Null means no record has the name; the detail-page edit test relies on this to show the
        // rename replaced the old record instead of adding one.
        return null;
    }

    @Test
    public void createAnHfTemplateFromTheTemplateList() throws Exception {
        logIn(server, "13800000001");
        // cateFlag SDB selects the HF product; the choose screen's title-right button opens the
        // create screen.
        HfChoosePolicyTemplateActivity choose = start(server, HfChoosePolicyTemplateActivity.class,
                intent(HfChoosePolicyTemplateActivity.class, "cateFlag", "SDB"));
        click(choose.findViewById(R.id.text_title_right));
        HfNewPolicyTemplateActivity create = open(server, choose, HfNewPolicyTemplateActivity.class);

        // The product's ranges become the hints, its fixed fees show as they are.
        assertEquals("0~3", ((TextView) create.findViewById(R.id.et_md_servicecharge)).getHint().toString());
        assertEquals("0.55~0.65", ((TextView) create.findViewById(R.id.et_creditcard)).getHint().toString());
        assertEquals("25", text(create, R.id.tv_simpleCapValue));

        // The values lie inside the hinted ranges, for example credit 0.60 within 0.55~0.65.
        fill(create, R.id.et_emplate_name, "新人模板");
        fill(create, R.id.et_jy_ratio, "85");
        fill(create, R.id.et_md_ratio, "55");
        fill(create, R.id.et_md_servicecharge, "2");
        fill(create, R.id.et_creditcard, "0.60");
        fill(create, R.id.et_vip_creditcard, "0.62");
        fill(create, R.id.et_alipay, "0.35");
        fill(create, R.id.et_wx, "0.36");
        fill(create, R.id.et_fastpayment_rate, "0.59");
        // Commit sends the save request, and awaitRequests answers it before the record is read.
        click(create.findViewById(R.id.tv_commit));
        server.awaitRequests();

        // cateFlag comes from the intent extra and agentId 10001 from the logged-in user, not from
        // a field; simpleCapValue 25 is the product's fixed value shown earlier.
        JsonObject saved = template("新人模板");
        assertEquals("SDB", saved.get("cateFlag").getAsString());
        assertEquals(10001, saved.get("agentId").getAsInt());
        assertEquals("85", saved.get("tradeProfitPercent").getAsString());
        assertEquals("0.36", saved.get("wechatFee").getAsString());
        assertEquals("25", saved.get("simpleCapValue").getAsString());
        // The create screen finishes itself and starts the success screen, whose mbid extra equals
        // the mbId the server stored.
        assertTrue(create.isFinishing());
        HfNewSuccessActivity success = open(server, create, HfNewSuccessActivity.class);
        assertEquals(saved.get("mbId").getAsString(), success.getIntent().getStringExtra("mbid"));

        // Allocating it next opens the allocation screen for the new template.
        click(success.findViewById(R.id.btn_allot));
        // The allocation screen is only checked as an intent and is not started, so its requests
        // are not exercised.
        Intent allocate = shadowOf(success).getNextStartedActivity();
        assertEquals(HfPolicyAllocationActivity.class.getName(), allocate.getComponent().getClassName());
        assertEquals(saved.get("mbId").getAsString(), allocate.getStringExtra("mbid"));
    }

    @Test
    public void createAnHfMaxTemplateFromTemplateSettings() throws Exception {
        logIn(server, "13800000001");
        // SDBMAX selects the MAX variant, started here from template settings instead of the
        // choose list.
        HfTemplateSettingActivity setting = start(server, HfTemplateSettingActivity.class,
                intent(HfTemplateSettingActivity.class, "cateFlag", "SDBMAX"));
        click(setting.findViewById(R.id.text_title_right));
        HfMaxNewPolicyTemplateActivity create = open(server, setting, HfMaxNewPolicyTemplateActivity.class);
        // The MAX product has its own credit range, 0.58~0.68, so 0.62 below lies inside it.
        assertEquals("0.58~0.68", ((TextView) create.findViewById(R.id.et_creditcard)).getHint().toString());

        fill(create, R.id.et_emplate_name, "MAX新人模板");
        fill(create, R.id.et_creditcard, "0.62");
        fill(create, R.id.et_vip_creditcard, "0.64");
        fill(create, R.id.et_fastpayment_rate, "0.61");
        click(create.findViewById(R.id.tv_commit));
        server.awaitRequests();

        JsonObject saved = template("MAX新人模板");
        assertEquals("SDBMAX", saved.get("cateFlag").getAsString());
        // No trade ratio was filled in this test, yet the saved record holds 100.
        assertEquals("100", saved.get("tradeProfitPercent").getAsString());
        // Back from the success page returns to template settings, which list it.
        HfNewSuccessActivity success = open(server, create, HfNewSuccessActivity.class);
        // Back opens template settings anew, and its list then counts 3 rows.
        click(success.findViewById(R.id.btn_back));
        setting = open(server, success, HfTemplateSettingActivity.class);
        assertEquals(3, ((android.support.v7.widget.RecyclerView) setting.findViewById(R.id.recyclerView))
                .getAdapter().getItemCount());
    }

    @Test
    public void emptyFieldsAnUnknownProductAndALostSession() throws Exception {
        logIn(server, "13800000001");
        // The create screen is started directly, skipping the choose list, with the extras a
        // caller would pass.
        HfNewPolicyTemplateActivity create = start(server, HfNewPolicyTemplateActivity.class,
                intent(HfNewPolicyTemplateActivity.class, "cateFlag", "SDB", "mtag", "fp"));
        // The count before committing shows that the failed validations send no save request.
        int templates = server.records("hfTemplates").size();
        // With every field empty, the toast asks for the template name.
        click(create.findViewById(R.id.tv_commit));
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast());
        fill(create, R.id.et_emplate_name, "新人模板");
        fill(create, R.id.et_jy_ratio, "85");
        // With name and trade ratio filled, the message moves on to the md ratio field: the checks
        // run field by field and stop at the first empty one.
        click(create.findViewById(R.id.tv_commit));
        assertEquals("请输入秒到分润比例", ShadowToast.getTextOfLatestToast());
        // awaitRequests answers anything that was sent; the unchanged count shows neither commit
        // saved.
        server.awaitRequests();
        assertEquals(templates, server.records("hfTemplates").size());

        // A product the server has no template ranges for: its message.
        start(server, HfMaxNewPolicyTemplateActivity.class,
                intent(HfMaxNewPolicyTemplateActivity.class, "cateFlag", "KLCF", "mtag", "fp"));
        // The stub has no template ranges for KLCF, so the MAX create screen only shows this
        // toast; the returned activity is not used.
        assertEquals("该产品暂无政策模板配置", ShadowToast.getTextOfLatestToast());

        // After restart the session is gone: the same start that worked above now sends the screen
        // to login.
        server.restart();
        create = start(server, HfNewPolicyTemplateActivity.class,
                intent(HfNewPolicyTemplateActivity.class, "cateFlag", "SDB", "mtag", "fp"));
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editAnHfTemplateFromItsDetailPage() throws Exception {
        logIn(server, "13800000001");
        // As template settings open the detail page of template 1 (applied to one partner).
        HfPolicyTempDetilActivity detail = start(server, HfPolicyTempDetilActivity.class, intent(HfPolicyTempDetilActivity.class,
                "url", "http://portal.example/webpage/funcs/poma/executepolicy/listExecutePolicyPageNew?templateId=1&agentid=10001",
                "tag", "1", "mbid", "1", "count", "1", "isNeg", "0", "cateFlag", "SDB", "mtag", "mbsz"));
        // The detail page loads the passed url into its WebView unchanged.
        assertEquals("http://portal.example/webpage/funcs/poma/executepolicy/listExecutePolicyPageNew?templateId=1&agentid=10001",
                shadowOf((WebView) detail.findViewById(R.id.arpc_webview)).getLastLoadedUrl());
        assertEquals("政策模板详情", text(detail, R.id.text_title_center));

        // count 1 means the template is applied to a partner, so edit first shows a confirm
        // pop-up; topWindow reaches its OK button.
        click(detail.findViewById(R.id.text_title_right));
        click(topWindow().findViewById(R.id.text_confirm_ok));
        HfCompilePolicyTemplateActivity edit = open(server, detail, HfCompilePolicyTemplateActivity.class);
        // The edit screen comes pre-filled with template 1's stored values and the product's range
        // hints.
        assertEquals("标准模板", text(edit, R.id.et_emplate_name));
        assertEquals("80", text(edit, R.id.et_jy_ratio));
        assertEquals("0.60", text(edit, R.id.et_creditcard));
        assertEquals("0.55~0.65", ((TextView) edit.findViewById(R.id.et_creditcard)).getHint().toString());

        // Only the name and the credit rate change; the trade ratio keeps the 80 it was loaded
        // with.
        fill(edit, R.id.et_emplate_name, "标准模板二");
        fill(edit, R.id.et_creditcard, "0.62");
        click(edit.findViewById(R.id.tv_commit));
        server.awaitRequests();

        // The old name is gone and mbId 1 now carries the new name, so the save updated record 1
        // in place.
        assertNull(template("标准模板"));
        JsonObject saved = template("标准模板二");
        assertEquals("1", saved.get("mbId").getAsString());
        assertEquals("0.62", saved.get("simpleCreditChargeFee").getAsString());
        assertEquals("80", saved.get("tradeProfitPercent").getAsString());
        // With these extras, OK on the success screen leads to template settings; the MAX test
        // below, started with other extras, lands on the choose list instead.
        HfCommitSuccessActivity success = open(server, edit, HfCommitSuccessActivity.class);
        assertEquals("提交成功", text(success, R.id.tv_commit));
        click(success.findViewById(R.id.btn_sure));
        open(server, success, HfTemplateSettingActivity.class);
    }

    @Test
    public void editAnUnusedHfMaxTemplateWithoutConfirming() throws Exception {
        logIn(server, "13800000001");
        // count 0 means no partner uses template 5, so edit opens the MAX edit screen at once,
        // with no pop-up.
        HfPolicyTempDetilActivity detail = start(server, HfPolicyTempDetilActivity.class, intent(HfPolicyTempDetilActivity.class,
                "url", "http://portal.example/webpage/funcs/poma/executepolicy/listExecutePolicyPageNew?templateId=5&agentid=10001",
                "tag", "1", "mbid", "5", "count", "0", "isNeg", "0", "cateFlag", "SDBMAX", "mtag", "fp"));
        click(detail.findViewById(R.id.text_title_right));
        HfMaxCompilePolicyTemplateActivity edit = open(server, detail, HfMaxCompilePolicyTemplateActivity.class);
        assertEquals("MAX推广模板", text(edit, R.id.et_emplate_name));
        assertEquals("0.60", text(edit, R.id.et_creditcard));

        // Clearing one rate is enough to block the commit; the toast asks for the quick-pay credit
        // card rate.
        fill(edit, R.id.et_fastpayment_rate, "");
        click(edit.findViewById(R.id.tv_commit));
        assertEquals("请输入快捷支付贷记卡费率", ShadowToast.getTextOfLatestToast());
        fill(edit, R.id.et_fastpayment_rate, "0.66");
        click(edit.findViewById(R.id.tv_commit));
        server.awaitRequests();

        // The record is found by its unchanged name, and only fastChargeFee is checked.
        assertEquals("0.66", template("MAX推广模板").get("fastChargeFee").getAsString());
        HfCommitSuccessActivity success = open(server, edit, HfCommitSuccessActivity.class);
        click(success.findViewById(R.id.btn_sure));
        // With these extras, OK returns to the choose list instead of template settings.
        open(server, success, HfChoosePolicyTemplateActivity.class);
    }
}
