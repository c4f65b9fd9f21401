/*
 * Tests the screen that applies an award template, or rates entered by hand, to chosen partners;
 * it is opened by tapping a partner on the award policy list. open keeps that list in a field so
 * the flow test can check that the success screen closes it too, and policyOf reads a partner's
 * stored rewardPolicies record by agentId. The tests add a partner through the picker, pick a
 * template and save for both partners. They also check the rate fields' validation and the VIP
 * type that stores no fee, expect login after the stub server restarts, and check that the
 * chosen-partner screen won't drop its last partner.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.mypolicy.setingpolicy.AwardPolicyListTest.item;
import static com.veltavex.agentmanage.mypolicy.setingpolicy.AwardPolicyListTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set an award policy for chosen partners. */
@RunWith(RobolectricTestRunner.class)
public class SettingpolicyTest {

    /**
     * JUnit creates the test class anew for each test method, so each test gets its own
     * ServerRule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Runs before every test, so each test starts with READ_PHONE_STATE already granted.
     */
    @Before
    public void allowPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Logs in as 13800000001 and taps one partner of the award policy list. */
    private AwardPolicyListActivity list;

    /**
     * Row 0 is 李四, agent 10002, and row 1 is 王五, agent 10003, as the stored records checked below
     * show.
     */
    private SettingpolicyActivity open(int partner) throws Exception {
        list = AwardPolicyListTest.open(server);
        ListView rows = list.findViewById(R.id.lv_listview);
        rows.performItemClick(rows.getChildAt(partner), partner, partner);
        return next(list, SettingpolicyActivity.class, server);
    }

    /**
     * Returns the first stored policy of the agent and fails the test when the agent has none.
     */
    private JsonObject policyOf(int agentId) {
        for (JsonObject record : server.records("rewardPolicies")) {
            if (record.get("agentId").getAsInt() == agentId) {
                return record;
            }
        }
        throw new AssertionError("no policy record of " + agentId);
    }

    @Test
    public void aPickedTemplateIsSavedForTheAddedPartnersToo() throws Exception {
        SettingpolicyActivity setting = open(0);
        View root = setting.getWindow().getDecorView();
        // One partner is chosen, the type starts at 闪电宝, and no template is picked yet.
        assertEquals("共1人", text(root, R.id.tv_count));
        assertEquals("闪电宝", text(root, R.id.tv_typename));
        assertEquals("请选择奖励模板", text(root, R.id.et_value));

        // The trailing add item opens the partner picker with the chosen partner already ticked.
        ViewGroup chosen = setting.findViewById(R.id.rl_recyclerview);
        // Child 1 of the strip is the add item that follows the one chosen partner.
        click(chosen.getChildAt(1).findViewById(R.id.iv_img));
        IssuePolicyActivity issue = next(setting, IssuePolicyActivity.class, server);
        ViewGroup partners = issue.findViewById(R.id.rl_recyclerview);
        assertEquals("李四", text(item(partners, 0), R.id.tv_mname));
        assertTrue(((android.widget.CheckBox) item(partners, 0).findViewById(R.id.cb_check)).isChecked());
        // Row 1 of the picker is ticked as well. The title button then confirms and closes the
        // picker, and the count rises to 2.
        click(item(partners, 1));
        assertTrue(((android.widget.CheckBox) item(partners, 1).findViewById(R.id.cb_check)).isChecked());
        click(issue.findViewById(R.id.text_title_right));
        assertTrue(issue.isFinishing());
        assertEquals("共2人", text(root, R.id.tv_count));

        // The template picker lists the chosen card type's templates; the pick fills the rates.
        click(setting.findViewById(R.id.relativelayout));
        SelectTemplateActivity templates = next(setting, SelectTemplateActivity.class, server);
        // The picker gets isvip 2, the 闪电宝 type, and lists the single template of that type.
        assertEquals("2", templates.getIntent().getStringExtra("isvip"));
        ViewGroup templateRows = templates.findViewById(R.id.recyclerView);
        assertEquals(1, templateRows.getChildCount());
        // Picking the template fills rate 0.48 and fee 1.5 and disables the rate field.
        click(templateRows.getChildAt(0));
        assertEquals("闪电宝标准奖励", text(root, R.id.et_value));
        assertEquals("0.48", text(root, R.id.edit_receiptpo));
        assertEquals("1.5", text(root, R.id.edit_atm_award));
        assertFalse(setting.findViewById(R.id.edit_receiptpo).isEnabled());

        // Saving sends the policy for both partners, starts the success screen and finishes the
        // setting screen.
        click(setting.findViewById(R.id.btn_newTem));
        server.awaitRequests();
        AwardPySettingSuccess success = next(setting, AwardPySettingSuccess.class, server);
        assertTrue(setting.isFinishing());
        // The success screen's button closes the whole flow, the partner list included.
        click(success.findViewById(R.id.btn_spback));
        assertTrue(success.isFinishing());
        assertTrue(list.isFinishing());
        // Agents 10002 and 10003, the two chosen partners, now both carry the standard template,
        // mbId 1, with its rate and fee.
        for (int agentId : new int[]{10002, 10003}) {
            JsonObject policy = policyOf(agentId);
            assertEquals("闪电宝标准奖励", policy.get("tempName").getAsString());
            assertEquals("1", policy.get("mbId").getAsString());
            assertEquals("0.48", policy.get("tradePolicy").getAsString());
            assertEquals("1.5", policy.get("tkPolicy").getAsString());
        }
        // Agent 10004 was not chosen and keeps its own template.
        assertEquals("李四的奖励模板", policyOf(10004).get("tempName").getAsString());
    }

    @Test
    public void enteredRatesFollowTheCardType() throws Exception {
        // Row 1 has no template, so the rates are typed in, and save checks the rate first, then
        // the fee.
        SettingpolicyActivity setting = open(1);
        click(setting.findViewById(R.id.btn_newTem));
        assertEquals("贷记卡费率为空", ShadowToast.getTextOfLatestToast());
        ((EditText) setting.findViewById(R.id.edit_receiptpo)).setText("0.47");
        click(setting.findViewById(R.id.btn_newTem));
        assertEquals("秒到手续费为空", ShadowToast.getTextOfLatestToast());

        // The VIP card type has no instant-payout fee: its row hides and the rate alone is sent.
        click(setting.findViewById(R.id.rl_choose_type));
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        // Popup item 1 is VIP; choosing it clears the rate field and hides the fee row.
        types.performItemClick(null, 1, 1);
        View root = setting.getWindow().getDecorView();
        assertEquals("闪电宝VIP", text(root, R.id.tv_typename));
        assertEquals(View.GONE, setting.findViewById(R.id.ll_atm_award).getVisibility());
        assertEquals("", text(root, R.id.edit_receiptpo));
        ((EditText) setting.findViewById(R.id.edit_receiptpo)).setText("0.50");
        ((EditText) setting.findViewById(R.id.edit_atm_award)).setText("2.0");
        // The VIP save stores rate 0.50, isVip 1 and an empty tkPolicy, even though the hidden fee
        // field holds 2.0.
        click(setting.findViewById(R.id.btn_newTem));
        server.awaitRequests();
        next(setting, AwardPySettingSuccess.class, server);
        JsonObject policy = policyOf(10003);
        assertEquals("1", policy.get("isVip").getAsString());
        assertEquals("0.50", policy.get("tradePolicy").getAsString());
        assertEquals("", policy.get("tkPolicy").getAsString());
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws Exception {
        AwardPolicyListActivity list = AwardPolicyListTest.open(server);
        ListView rows = list.findViewById(R.id.lv_listview);
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        // The restart falls between the tap and the building of the setting screen, so the
        // screen's loading request is what is expected to lead to login.
        server.restart();
        SettingpolicyActivity setting = next(list, SettingpolicyActivity.class, server);
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(setting).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theChosenPartnersKeepAtLeastOne() throws Exception {
        SettingpolicyActivity setting = open(0);
        // ll_jumpto opens the list of chosen partners.
        click(setting.findViewById(R.id.ll_jumpto));
        SelectedAccountActivity selected = next(setting, SelectedAccountActivity.class, server);
        ViewGroup rows = selected.findViewById(R.id.rv_recyclerview_data);
        assertEquals("李四", text(rows.getChildAt(0), R.id.tv_mname));
        // Deleting the only partner is refused with a toast and the row stays; back then returns
        // with the count still at 1.
        click(rows.getChildAt(0).findViewById(R.id.ll_delete));
        assertEquals("请至少保留一个合作伙伴", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getChildCount());
        click(selected.findViewById(R.id.image_title_back));
        assertTrue(selected.isFinishing());
        assertEquals("共1人", text(setting.getWindow().getDecorView(), R.id.tv_count));
    }
}
