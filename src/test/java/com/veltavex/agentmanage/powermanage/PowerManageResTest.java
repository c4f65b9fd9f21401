/*
 * Robolectric tests of the permission audit result screen. Each screen is built by open() from a
 * hand-made agent and audit, with powerType "2"; only the status code and its description differ
 * between tests. A rejected audit shows its result, time and the state it offers, and its reapply
 * button starts the application form. An audit in review hides the button.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Intent;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.extend.entity.PowerManageRes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.powermanage.PowerManageTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Follow a permission audit and reapply. No class opens PowerManageResActivity, so it is
 * started with the extras it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class PowerManageResTest {

    /**
     * A stub server for each test; the screen's content comes from the intent extras built in
     * open().
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Builds the screen for agent 10003 with all flags "0", a fixed audit date and a fixed reason.
     * The description is shown after the 审核结果： prefix, so "未通过" becomes 审核结果：未通过.
     */
    private static PowerManageResActivity open(String billStatus, String billStatusDesc) {
        MyAgent agent = new MyAgent();
        agent.setAgentId(10003);
        agent.setAgentName("王五");
        agent.setNoWithDraw("0");
        agent.setNoEntry("0");
        agent.setNoProfit("0");
        PowerManageRes audit = new PowerManageRes();
        audit.setBillStatus(billStatus);
        audit.setBillStatusDesc(billStatusDesc);
        audit.setAuditDate("2025-02-21 16:30:00");
        audit.setNoWithDraw("0");
        audit.setNoEntry("0");
        audit.setNoProfit("0");
        audit.setReason("暂停新商户入网");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PowerManageResActivity.class)
                .putExtra("powerType", "2").putExtra("myAgent", agent).putExtra("powerManageRes", audit);
        return Robolectric.buildActivity(PowerManageResActivity.class, intent).setup().get();
    }

    @Test
    public void aRejectedAuditOffersToApplyAgain() throws Exception {
        PowerManageResActivity audit = open("5", "未通过");
        View root = audit.getWindow().getDecorView();
        assertEquals("审核结果：未通过", text(root, R.id.text_auditRsults));
        assertEquals("审核时间：2025-02-21 16:30:00", text(root, R.id.text_auditTime));
        // For this powerType 2 audit, the screen offers 开启商户入网, and the button reads 再次申请.
        assertEquals("开启商户入网", text(root, R.id.text_commitState));
        assertEquals("再次申请", text(root, R.id.btn_goCommit));

        tap(audit.findViewById(R.id.btn_goCommit));
        CommitPowerActivity commit = Robolectric.buildActivity(CommitPowerActivity.class,
                shadowOf(audit).getNextStartedActivity()).setup().get();
        // Reapplying from the rejected audit opens the merchant-entry close application, the same
        // title ChangeRecordTest's rejected detail shows.
        assertEquals("商户入网关闭申请", text(commit.getWindow().getDecorView(), R.id.text_title_center));
    }

    @Test
    public void anAuditInReviewOffersNoButton() throws Exception {
        PowerManageResActivity audit = open("2", "审核中");
        // Status 2 removes the button from the layout entirely (GONE), so no reapply is possible
        // while the audit is in review.
        assertEquals(View.GONE, audit.findViewById(R.id.btn_goCommit).getVisibility());
        assertEquals("审核结果：审核中", text(audit.getWindow().getDecorView(), R.id.text_auditRsults));
    }
}
