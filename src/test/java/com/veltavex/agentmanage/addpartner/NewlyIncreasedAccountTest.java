/*
 * Tests the invitation screen opened from the title bar of the my-agents screen.
 * ShareRecorder.watch returns a map for a share platform, and the test reads its "url" entry after
 * sharing. panel and sign come from RecruitPartnersTest. The partner row shares a link with
 * corpType QD and the direct row a link with ZY, each signed for agent 10001. The second test logs
 * in as a direct-sales agent, whose screen hides the partner row.
 */
package com.veltavex.agentmanage.addpartner;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.myagent.MyAgentActivity;
import com.veltavex.agentmanage.myagent.MyAgentTest;
import com.veltavex.agentmanage.zhanye.ShareRecorder;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.addpartner.RecruitPartnersTest.panel;
import static com.veltavex.agentmanage.addpartner.RecruitPartnersTest.sign;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The invitation screen (新增 on my partner agents): partner or direct-sales link. */
@RunWith(RobolectricTestRunner.class)
public class NewlyIncreasedAccountTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The base of every shared invitation URL; the tests append agentid, corpType and sign as
     * query parameters.
     */
    private static final String LINK = "https://share.partner-crm.example/webpage/funcs/crma/merchant/urlregister";

    @Test
    public void aPartnerAgentSharesPartnerAndDirectSalesInvitations() throws Exception {
        MyAgentActivity agents = MyAgentTest.open(server);
        agents.findViewById(R.id.text_title_right).performClick();
        server.awaitRequests();
        // The title bar's right-hand text starts the invitation screen, which is built from that
        // intent.
        Intent next = shadowOf(agents).getNextStartedActivity();
        NewlyIncreasedAccountActivity invite = Robolectric.buildActivity(NewlyIncreasedAccountActivity.class, next)
                .setup().get();
        server.awaitRequests();
        assertEquals("招伙伴", text(invite.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.linear_cooperativePartner).getVisibility());

        // The watch is registered before the click so the QZone share is captured.
        Map<String, Object> qzone = ShareRecorder.watch(QZone.NAME);
        invite.findViewById(R.id.linear_cooperativePartner).performClick();
        PopupWindow panel = panel();
        panel.getContentView().findViewById(R.id.ll_qqzone).performClick();
        server.awaitRequests();
        // Choosing a platform closes the share panel.
        assertEquals(false, panel.isShowing());
        // sign is given the agent id and a second value; the URL must carry its result.
        assertEquals(LINK + "?agentid=10001&corpType=QD&sign=" + sign("10001", "ak10001"), qzone.get("url"));

        Map<String, Object> qq = ShareRecorder.watch(QQ.NAME);
        // The direct row opens a new panel, read again with panel(), and the QQ share carries
        // corpType ZY.
        invite.findViewById(R.id.linear_directPush).performClick();
        panel().getContentView().findViewById(R.id.ll_qq).performClick();
        server.awaitRequests();
        assertEquals(LINK + "?agentid=10001&corpType=ZY&sign=" + sign("10001", "ak10001"), qq.get("url"));
    }

    @Test
    public void aDirectSalesAgentSeesOnlyTheDirectSalesRow() throws Exception {
        HomePageTest.logIn(server, "13800000003");
        // Built without an intent, after logging in as the direct-sales user.
        NewlyIncreasedAccountActivity invite = Robolectric.buildActivity(NewlyIncreasedAccountActivity.class)
                .setup().get();
        server.awaitRequests();
        assertEquals(View.GONE, invite.findViewById(R.id.linear_cooperativePartner).getVisibility());
        // This agent's type label reads the sales-mode text, and only the direct row is shown.
        assertEquals("销售模式", text(invite.getWindow().getDecorView(), R.id.text_corpType));
    }
}
