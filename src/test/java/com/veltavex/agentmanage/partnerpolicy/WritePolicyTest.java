/*
 * Robolectric tests of the card policy screen, WritePolicyActivity. The first test takes the
 * fourth entry of the agent's own policy list, hands it to a partner through the partner choice,
 * changes the rate and checks the record that was sent. The second test shows that a draw profit
 * without decimals opens unchanged. The third test starts the screen directly and shows a field
 * refusal, then a server refusal. Every submit is the confirm tap, the popup tap and the server
 * wait, and records are read from a stub server created for each test.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.PartnerPolicy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.partnerpolicy.ChoosePartnerListTest.check;
import static com.veltavex.agentmanage.partnerpolicy.ChoosePartnerListTest.logIn;
import static com.veltavex.agentmanage.partnerpolicy.ChoosePartnerListTest.open;
import static com.veltavex.agentmanage.partnerpolicy.ChoosePartnerListTest.policy;
import static com.veltavex.agentmanage.partnerpolicy.ChoosePartnerListTest.popupButton;
import static com.veltavex.agentmanage.partnerpolicy.MinusYieldTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hand a card policy to the partners chosen on the partner choice. */
@RunWith(RobolectricTestRunner.class)
public class WritePolicyTest {

    /**
     * A separate stub server for each test, so the record counts below start from that server's
     * own data.
     */
    @Rule
    public ServerRule server = new ServerRule();

    private WritePolicyActivity write(Intent intent) {
        return Robolectric.buildActivity(WritePolicyActivity.class, intent).setup().get();
    }

    /**
     * btn_disable only raises the confirmation popup, and the request leaves from the popup's
     * button. The wait lets the reply arrive before the toast and the records are checked.
     */
    private void submit(WritePolicyActivity screen) throws Exception {
        tap(screen.findViewById(R.id.btn_disable));
        tap(popupButton());
        server.awaitRequests();
    }

    @Test
    public void theChosenPartnerGetsThePolicyWithTheChangedRate() throws Exception {
        logIn(server, "13800000001");
        // the 收款宝 policy as the partner-policy screen lists it from the agent's current policies
        PartnerPolicyActivity current = Robolectric.buildActivity(PartnerPolicyActivity.class).setup().get();
        // The policy list fills from the server, so the adapter can be read only after this wait.
        server.awaitRequests();
        ListView list = current.findViewById(R.id.listview_policy);
        // Item 3 is the fourth policy the list shows. Here the PartnerPolicy object itself is
        // passed to open, not a policy number.
        ChoosePartnerListActivity choose = open(server, (PartnerPolicy) list.getAdapter().getItem(3));
        check(choose, 1);
        tap(choose.findViewById(R.id.text_title_right));
        WritePolicyActivity screen = write(shadowOf(choose).getNextStartedActivity());
        View root = screen.getWindow().getDecorView();
        assertEquals("收款宝政策分配", text(root, R.id.text_title_center));
        assertEquals("T+1结算", text(root, R.id.edit_settlementMethod));
        assertEquals("刷卡秒到手续费(%)", text(root, R.id.text_tikuai));
        // The fee 0.20 and the draw proportion 60 are filled in from the handed policy; only the
        // credit card rate is edited below.
        assertEquals("0.20", text(root, R.id.edit_drawCounterFee));
        assertEquals("60", text(root, R.id.edit_drawProportion));

        ((EditText) screen.findViewById(R.id.edit_creditCardRate)).setText("0.60");
        // The count is taken just before the submit, so the check for one more record counts only
        // this hand-out.
        int before = server.records("policies").size();
        submit(screen);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> policies = server.records("policies");
        assertEquals(before + 1, policies.size());
        JsonObject given = policies.get(policies.size() - 1);
        assertEquals("10104", given.get("agentId").getAsString());
        assertEquals("10001", given.get("parentId").getAsString());
        // macType 8, the base fee and the draw profit carry over from the handed policy, while
        // crebitRate holds the typed 0.60.
        assertEquals("8", given.get("macType").getAsString());
        assertEquals("0.60", given.get("crebitRate").getAsString());
        assertEquals("0.20", given.get("baseFee0").getAsString());
        assertEquals("60", given.get("drawProfit").getAsString());
        // begins today and ends with the policy it is handed from, after today
        assertTrue(given.get("endDate").getAsString().compareTo(given.get("beginDate").getAsString()) > 0);
        assertEquals(CommitSuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Success finishes both this screen and the choice; the refusal case below leaves the
        // screen open.
        assertTrue(screen.isFinishing());
        assertTrue(choose.isFinishing());
    }

    @Test
    public void aPolicyWithAWholeDrawProfitOpens() throws Exception {
        logIn(server, "13800000001");
        // as this screen hands a policy on: its draw profit without decimals
        PartnerPolicy policy = policy(server, 5001);
        policy.setDrawProfit("60");
        WritePolicyActivity screen = write(new Intent(RuntimeEnvironment.getApplication(), WritePolicyActivity.class)
                .putExtra("partnerpolicy", policy).putExtra("agentIds", "10104"));
        // The edit field shows the value as given, with no decimals added.
        assertEquals("60", text(screen.getWindow().getDecorView(), R.id.edit_drawProportion));
    }

    @Test
    public void anEmptyFeeOrAPartnerWithAPolicyIsRefused() throws Exception {
        logIn(server, "13800000001");
        // The screen is started directly for partner 10002, who, according to the toast checked
        // below, still has a policy in force.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WritePolicyActivity.class)
                .putExtra("partnerpolicy", policy(server, 5001)).putExtra("agentIds", "10002");
        WritePolicyActivity screen = write(intent);
        int before = server.records("policies").size();
        ((EditText) screen.findViewById(R.id.edit_drawCounterFee)).setText("");
        submit(screen);
        // An empty fee is caught with its own toast.
        assertEquals("请输入刷卡秒到手续费", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_drawCounterFee)).setText("0.2");
        submit(screen);
        // With a fee of 0.2 the request reaches the server, which refuses a partner whose current
        // policy is not stopped.
        assertEquals("该合作伙伴当前政策未停用,无法分配新政策", ShadowToast.getTextOfLatestToast());
        // The refusal adds no record and keeps the screen open for another try.
        assertEquals(before, server.records("policies").size());
        assertFalse(screen.isFinishing());
    }
}
