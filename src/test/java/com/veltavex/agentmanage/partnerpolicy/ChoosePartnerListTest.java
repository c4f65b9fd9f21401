/*
 * Tests the screen that picks partner agents for a policy. The screen is started directly with a
 * PartnerPolicy built from the stub server's policies table. Helpers log in, build that policy,
 * open the screen and wait for its requests, render list rows through the adapter, and tap a row's
 * check box or the latest popup's button. The tests cover which partners are listed and can be
 * ticked, the notice for a partner that already holds a policy, and passing the chosen agent ids
 * and the policy to the next screen. They also cover the keyword search round trip and the
 * redirect to login when there is no session.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.extend.entity.PartnerPolicy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.column;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.partnerpolicy.MinusYieldTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choose partners to hand a policy to. No class opens the screen; it is started with the extra it
 * reads: a policy filled the way the partner-policy screen fills one from the agent's current policies.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosePartnerListTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The stored policy as PartnerPolicyActivity.addPolicy fills it. */
    static PartnerPolicy policy(ServerRule server, int policyId) {
        // Scans the stored records for a matching policyId and copies each field as a string; a
        // record missing any of these keys gets null from get, so getAsString fails before a
        // policy is returned.
        for (JsonObject record : server.records("policies")) {
            if (record.get("policyId").getAsInt() == policyId) {
                PartnerPolicy policy = new PartnerPolicy();
                policy.setPolicyId(String.valueOf(policyId));
                policy.setAgentId(record.get("agentId").getAsString());
                policy.setAgentName(record.get("agentName").getAsString());
                policy.setMacType(record.get("macType").getAsString());
                policy.setMacTypeDesc(record.get("macTypeDesc").getAsString());
                policy.setCardAppType(record.get("cardAppType").getAsString());
                policy.setSettlement(record.get("settlement").getAsString());
                policy.setSettlementDesc(record.get("settlementDesc").getAsString());
                policy.setDebitRate(record.get("debitRate").getAsString());
                policy.setDebitMaxAmt(record.get("debitMaxAmt").getAsString());
                policy.setCrebitRate(record.get("crebitRate").getAsString());
                policy.setChargeProfit(record.get("chargeProfit").getAsString());
                policy.setDrawProfit(record.get("drawProfit").getAsString());
                policy.setBaseFee0(record.get("baseFee0").getAsString());
                policy.setCreditPerAmt(record.get("creditPerAmt").getAsString());
                policy.setBeginDate(record.get("beginDate").getAsString());
                policy.setEndDate(record.get("endDate").getAsString());
                return policy;
            }
        }
        // No matching id is a setup error, reported as an assertion failure that names the id.
        throw new AssertionError("no policy " + policyId);
    }

    /** Logs in through the login screen and forgets the main screen it starts. */
    static void logIn(ServerRule server, String user) throws Exception {
        // Clearing the login screen's started activities keeps its start of the main screen out of
        // later next-started-activity reads.
        shadowOf(LoginTest.logIn(server, user, "abc123")).clearNextStartedActivities();
    }

    /** Logs in (unless user is null) and opens the partner choice for one of the agent's policies. */
    static ChoosePartnerListActivity open(ServerRule server, String user, int policyId) throws Exception {
        // A null user skips login, so the screen opens without a session, as the login redirect
        // test needs.
        if (user != null) {
            logIn(server, user);
        }
        return open(server, policy(server, policyId));
    }

    /** Opens the partner choice for this policy. */
    static ChoosePartnerListActivity open(ServerRule server, PartnerPolicy policy) throws Exception {
        // The policy goes in as a Serializable extra under "partnerpolicy", the key under which
        // the screen later passes it on to WritePolicyActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoosePartnerListActivity.class)
                .putExtra("partnerpolicy", policy);
        ChoosePartnerListActivity screen = Robolectric.buildActivity(ChoosePartnerListActivity.class, intent).setup().get();
        server.awaitRequests();
        return screen;
    }

    static View row(ChoosePartnerListActivity screen, int position) {
        ListView list = screen.findViewById(R.id.listview_choosePartner);
        // Asks the adapter for a new view with no convertView, so the row shows the adapter's
        // current state rather than what was last drawn.
        return list.getAdapter().getView(position, null, list);
    }

    /** Ticks a row's check box the way a person taps it. */
    static void check(ChoosePartnerListActivity screen, int position) {
        // Taps the linear_checkbox container, not the CheckBox; the checked state is then read
        // from ig_checkbox on a newly built row.
        tap(row(screen, position).findViewById(R.id.linear_checkbox));
    }

    static View popupButton() {
        // Only the application's most recent popup is read, so this must follow the tap that shows
        // it.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(R.id.text_confirm_ok);
    }

    @Test
    public void partnersWithoutThePolicyAreChosenForTheNextStep() throws Exception {
        ChoosePartnerListActivity screen = open(server, "13800000001", 5001);
        ListView list = screen.findViewById(R.id.listview_choosePartner);
        // certified partners (corptype QD) only: not the uncertified 李四 nor the direct agent 王五
        assertEquals("深圳市华联商贸有限公司,广州宏达科技有限公司,杭州百川网络有限公司", column(list, R.id.tv_name));
        assertEquals("法人代表: 林宏", text(row(screen, 1), R.id.tv_legal_person));

        check(screen, 1);
        // Ticking row 1 of three leaves the select-all label at 全选.
        assertTrue(((CheckBox) row(screen, 1).findViewById(R.id.ig_checkbox)).isChecked());
        assertEquals("全选", text(screen.getWindow().getDecorView(), R.id.text_Select));

        // 深圳市华联 already has a card policy: it can't be ticked, the notice leads to stopping it.
        check(screen, 0);
        // The tap on row 0 is refused and shows a popup instead; its button opens that partner's
        // detail with agentId 10101 as an int extra.
        assertFalse(((CheckBox) row(screen, 0).findViewById(R.id.ig_checkbox)).isChecked());
        tap(popupButton());
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(PartnerDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(10101, detail.getIntExtra("agentId", -1));

        // Only row 1 is ticked, so the next screen gets its id 10104 alone, as a string, along
        // with the same policy.
        tap(screen.findViewById(R.id.text_title_right));
        Intent write = shadowOf(screen).getNextStartedActivity();
        assertEquals(WritePolicyActivity.class.getName(), write.getComponent().getClassName());
        assertEquals("10104", write.getStringExtra("agentIds"));
        assertEquals("5001", ((PartnerPolicy) write.getSerializableExtra("partnerpolicy")).getPolicyId());
    }

    @Test
    public void nothingOrAPartnerWithAPolicyChosenGoesNoFurther() throws Exception {
        ChoosePartnerListActivity screen = open(server, "13800000001", 5001);
        tap(screen.findViewById(R.id.text_title_right));
        // With nothing ticked, going on is refused with a toast.
        assertEquals("请选择要分配的代理商！", ShadowToast.getTextOfLatestToast());

        // Select all switches the label to 取消 and ticks row 0 as well, the partner that already
        // holds a policy; going on then shows a dismiss popup and starts nothing.
        tap(screen.findViewById(R.id.text_Select));
        assertEquals("取消", text(screen.getWindow().getDecorView(), R.id.text_Select));
        assertTrue(((CheckBox) row(screen, 0).findViewById(R.id.ig_checkbox)).isChecked());
        tap(screen.findViewById(R.id.text_title_right));
        assertEquals("我知道了", ((android.widget.TextView) popupButton()).getText().toString());
        assertNull(shadowOf(screen).getNextStartedActivity());

        ListView list = screen.findViewById(R.id.listview_choosePartner);
        // An item click, unlike the check box tap, reaches the row's partner; row 1's partner has
        // no policy, which only shows a toast.
        list.performItemClick(row(screen, 1), 1, 1);
        assertEquals("该代理商暂无政策", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theSearchScreensKeywordListsTheMatchingPartners() throws Exception {
        ChoosePartnerListActivity screen = open(server, "13800000001", 5001);
        tap(screen.findViewById(R.id.linear_search));
        Intent searchIntent = shadowOf(screen).getNextStartedActivity();
        // The search screen is built from the very intent the list started, so its reply can be
        // matched to that start.
        PartnerSearchActivity search = Robolectric.buildActivity(PartnerSearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText("宏");
        tap(search.findViewById(R.id.text_title_right));
        // The search's code and intent are fed back by hand; the list then reloads, and the reload
        // is drained before the rows are counted.
        shadowOf(screen).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        ListView list = screen.findViewById(R.id.listview_choosePartner);
        // The keyword 宏 matches only 广州宏达科技有限公司 among the three listed partners.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("广州宏达科技有限公司", text(row(screen, 0), R.id.tv_name));
    }

    @Test
    public void withoutASessionTheListSendsToLogin() throws Exception {
        // With no login, the first activity the screen starts is the login screen.
        ChoosePartnerListActivity screen = open(server, null, 5001);
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
