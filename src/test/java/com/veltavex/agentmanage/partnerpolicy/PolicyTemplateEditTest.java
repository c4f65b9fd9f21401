/*
 * Tests the screens that create and edit a policy template for agent 10001's card product, from
 * the product's template list through to the success screen and back to the list. Each test checks
 * the form's range hints and the message that each missing field raises, then checks the saved
 * record in the stub server's policyTemplates, found by tempId through template(). The screen
 * helpers come from PolicyTemplatesTest, while fill and hint act on EditText views under a
 * window's root view.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.confirm;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.item;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.open;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.product;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.show;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Create a policy template within the allowed ranges; edit one from its detail page. */
@RunWith(RobolectricTestRunner.class)
public class PolicyTemplateEditTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * setText triggers the field's text watchers in the same way typing does.
     */
    private static void fill(View root, int id, String value) {
        ((EditText) root.findViewById(id)).setText(value);
    }

    private static String hint(View root, int id) {
        // Use this only on fields that have a hint: without one, getHint is null and toString
        // throws.
        return ((EditText) root.findViewById(id)).getHint().toString();
    }

    private JsonObject template(int tempId) {
        // A linear search that returns the first record with this id, or null; the null result
        // lets a test assert that nothing has been saved yet.
        for (JsonObject template : server.records("policyTemplates")) {
            if (template.get("tempId").getAsInt() == tempId) {
                return template;
            }
        }
        return null;
    }

    @Test
    public void aNewTemplateShowsTheAllowedRangesAndIsSaved() throws Exception {
        ChoosePolicyTemplateActivity list = open(server, "13800000001", ChoosePolicyTemplateActivity.class,
                product("8", "POLICY_RECEIPT"));
        // The title's right-hand button on the template list leads to the new-template form.
        Intent next = tap(list, list.findViewById(R.id.text_title_right));
        assertEquals(NewPolicyTemplateActivity.class.getName(), next.getComponent().getClassName());
        NewPolicyTemplateActivity screen = show(server, NewPolicyTemplateActivity.class, next);
        View root = screen.getWindow().getDecorView();

        assertEquals("新建收款宝政策模板", text(root, R.id.tv_title));
        // Each rate field's hint shows its allowed range, while the two fixed values below are
        // read as text rather than as hints.
        assertEquals("60~90", hint(root, R.id.et_jy_ratio));
        assertEquals("40~70", hint(root, R.id.et_md_ratio));
        assertEquals("2~5", hint(root, R.id.et_md_servicecharge));
        assertEquals("0.55~0.60", hint(root, R.id.et_creditcard));
        assertEquals("0.50", text(root, R.id.tv_simpleChargeFee));
        assertEquals("25", text(root, R.id.tv_simpleCapValue));

        // Each empty field stops the save with its own message.
        tap(screen, root.findViewById(R.id.tv_commit));
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast());
        fill(root, R.id.et_emplate_name, "收款宝新模板");
        tap(screen, root.findViewById(R.id.tv_commit));
        assertEquals("请输入刷卡收款分润比例", ShadowToast.getTextOfLatestToast());
        // 88 lies within the hinted 60~90 range.
        fill(root, R.id.et_jy_ratio, "88");
        fill(root, R.id.et_md_ratio, "45");
        fill(root, R.id.et_md_servicecharge, "3");
        tap(screen, root.findViewById(R.id.tv_commit));
        assertEquals("请输入贷记卡费率", ShadowToast.getTextOfLatestToast());
        // There is no record 107 yet, because the failed taps sent nothing to the server.
        assertNull(template(107));

        fill(root, R.id.et_creditcard, "0.56");
        root.findViewById(R.id.tv_commit).performClick();
        // The valid tap sends the save request, so the test waits on the server here instead of
        // only idling the looper as tap does.
        server.awaitRequests();
        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(NewSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The server's new id, 107, reaches the success screen as the mbid extra.
        assertEquals("107", next.getStringExtra("mbid"));
        JsonObject saved = template(107);
        assertEquals("收款宝新模板", saved.get("tempName").getAsString());
        assertEquals("88", saved.get("chargeProfit").getAsString());
        assertEquals("0.56", saved.get("crebitRate").getAsString());
        // The debit rate is saved as the fixed 0.50 the form showed, even though the test never
        // entered it.
        assertEquals("0.50", saved.get("debitRate").getAsString());
        assertEquals("8", saved.get("macType").getAsString());
        // The record is stamped with the logged-in agent and with the product from the extras.
        assertEquals(10001, saved.get("agentId").getAsInt());

        // Back on the product's list, the new template shows.
        NewSuccessActivity done = show(server, NewSuccessActivity.class, next);
        next = tap(done, done.findViewById(R.id.btn_back));
        ChoosePolicyTemplateActivity again = show(server, ChoosePolicyTemplateActivity.class, next);
        // The back button reopens the product's list, where the new template is fourth, at
        // position 3.
        assertEquals("收款宝新模板", text(item(again, 3), R.id.tv_fixation_policy));
    }

    @Test
    public void aTemplateIsEditedFromItsDetailPage() throws Exception {
        ChoosePolicyTemplateActivity list = open(server, "13800000001", ChoosePolicyTemplateActivity.class,
                product("8", "POLICY_RECEIPT"));
        // Row 0 is the standard template, which one partner uses.
        PolicyTempDetilActivity detail = show(server, PolicyTempDetilActivity.class, tap(list, item(list, 0)));

        // A partner uses it, so the edit asks first.
        detail.findViewById(R.id.text_title_right).performClick();
        // Because a partner uses it, the edit asks for confirmation before the form opens.
        confirm(server);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(CompilePolicyTemplateActivity.class.getName(), next.getComponent().getClassName());
        CompilePolicyTemplateActivity screen = show(server, CompilePolicyTemplateActivity.class, next);
        View root = screen.getWindow().getDecorView();
        assertEquals("编辑收款宝政策模板", text(root, R.id.tv_title));
        // The form is prefilled from the template, and the range hints still show beside the
        // current values.
        assertEquals("收款宝标准模板", text(root, R.id.et_emplate_name));
        assertEquals("70", text(root, R.id.et_jy_ratio));
        assertEquals("60~90", hint(root, R.id.et_jy_ratio));
        assertEquals("0.58", text(root, R.id.et_creditcard));

        fill(root, R.id.et_emplate_name, "");
        tap(screen, root.findViewById(R.id.tv_commit));
        // Clearing the name brings back the same empty-name message as on creation.
        assertEquals("请输入模板名称", ShadowToast.getTextOfLatestToast());
        fill(root, R.id.et_emplate_name, "收款宝标准模板A");
        fill(root, R.id.et_jy_ratio, "85");
        root.findViewById(R.id.tv_commit).performClick();
        server.awaitRequests();

        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommitSuccessActivity.class.getName(), next.getComponent().getClassName());
        JsonObject saved = template(101);
        assertEquals("收款宝标准模板A", saved.get("tempName").getAsString());
        assertEquals("85", saved.get("chargeProfit").getAsString());
        // The draw rate, left untouched, is saved unchanged, and the edit updates record 101 in
        // place: the template count stays at 6.
        assertEquals("0.30", saved.get("drawRate").getAsString());
        assertEquals(6, server.records("policyTemplates").size());

        CommitSuccessActivity done = show(server, CommitSuccessActivity.class, next);
        assertEquals("提交成功", text(done.getWindow().getDecorView(), R.id.tv_commit));
        // The success screen's button returns to the template list, which now shows the new name
        // at row 0.
        next = tap(done, done.findViewById(R.id.btn_sure));
        ChoosePolicyTemplateActivity again = show(server, ChoosePolicyTemplateActivity.class, next);
        assertEquals("收款宝标准模板A", text(item(again, 0), R.id.tv_fixation_policy));
    }
}
