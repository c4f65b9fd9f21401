/*
 * Covers allocating merchants to a partner. The merchant list passes the picked custIds to the
 * partner screen, a partner is ticked, 分配 is confirmed in a dialog, and the owners are read back
 * from the server's merchants records. After a success the screen starts the success screen and
 * finishes, and 完成 there also closes the merchant list. The other tests cover the toast shown when
 * no partner is ticked, the server refusing another agent's merchant, and the move to login
 * without a session.
 */
package com.veltavex.agentmanage.merchantallot;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.merchantallot.MerchantListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Allocate the picked merchants to a partner (the merchant list passes their custIds). */
@RunWith(RobolectricTestRunner.class)
public class ChooseAgentTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Builds the partner screen from the given intent and answers the partner-list request it
     * sends during setup.
     */
    private ChooseAgentActivity choose(Intent intent) throws Exception {
        ChooseAgentActivity screen = Robolectric.buildActivity(ChooseAgentActivity.class, intent).setup().get();
        server.awaitRequests();
        return screen;
    }

    private static View row(ChooseAgentActivity screen, int position) {
        ListView list = screen.findViewById(R.id.listview_choosePartner);
        return list.getAdapter().getView(position, null, list);
    }

    /** Ticks a partner, taps 分配 and confirms the notice. */
    private void allocateTo(ChooseAgentActivity screen, int position) throws Exception {
        row(screen, position).findViewById(R.id.linear_checkbox).performClick();
        tap(screen.findViewById(R.id.text_title_right));
        // The notice dialog appears after 分配. Its positive button sends the allocation, and
        // awaitRequests then answers that request.
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.awaitRequests();
    }

    /**
     * Scans the merchants records and returns the owner as "agentId agentName", for example "10003
     * 王五". An unknown custId fails the test.
     */
    private String ownerOf(String custId) {
        for (JsonObject merchant : server.records("merchants")) {
            if (merchant.get("custId").getAsString().equals(custId)) {
                return merchant.get("agentId").getAsString() + " " + merchant.get("agentName").getAsString();
            }
        }
        throw new AssertionError("no merchant " + custId);
    }

    @Test
    public void thePickedMerchantsGoToTheChosenPartner() throws Exception {
        MerchantListActivity merchants = MerchantListTest.open(server, "13800000001");
        // The two ticked rows are merchants 900001 and 900002, as the owners checked after the
        // allot show, and 900003 is left unpicked.
        MerchantListTest.row(merchants, 0).findViewById(R.id.linear_checkbox).performClick();
        MerchantListTest.row(merchants, 1).findViewById(R.id.linear_checkbox).performClick();
        tap(merchants.findViewById(R.id.text_title_right));
        // The partner screen is built from the intent the list started, which carries the custIds.
        ChooseAgentActivity screen = choose(shadowOf(merchants).getNextStartedActivity());

        // The agent's certified partners (auditstatus Y), ten a page, in agentId order.
        assertEquals(8, ((ListView) screen.findViewById(R.id.listview_choosePartner)).getAdapter().getCount());
        assertEquals("王五", text(row(screen, 0), R.id.text_MerName));
        assertEquals("法人代表: 王五", text(row(screen, 0), R.id.text_corporation));
        assertEquals("手机号码: 13800000003", text(row(screen, 0), R.id.text_phone));

        // Partner row 0 is 王五, agent 10003.
        allocateTo(screen, 0);
        assertEquals("10003 王五", ownerOf("900001"));
        assertEquals("10003 王五", ownerOf("900002"));
        // The unpicked 900003 stays with 10001 张三, the agent who is logged in.
        assertEquals("10001 张三", ownerOf("900003"));
        Intent success = shadowOf(screen).getNextStartedActivity();
        assertEquals(MerAllotSuccessActivity.class.getName(), success.getComponent().getClassName());
        // The partner screen finishes itself once it has started the success screen.
        assertTrue(screen.isFinishing());

        // 完成 closes the whole allocation flow.
        MerAllotSuccessActivity done = Robolectric.buildActivity(MerAllotSuccessActivity.class, success).setup().get();
        assertEquals("分配成功", text(done.getWindow().getDecorView(), R.id.text_title_center));
        // 完成 in the title closes the success screen and the merchant list behind it.
        tap(done.findViewById(R.id.text_title_right));
        assertTrue(done.isFinishing());
        assertTrue(merchants.isFinishing());

        // The partner now lists them among its own merchants (beside its 900016 and M30001).
        MerchantListActivity partners = MerchantListTest.open(server, "13800000003");
        // Two moved merchants plus the partner's own two make four, and the moved 好又多 store comes
        // first.
        assertEquals(4, MerchantListTest.list(partners).getAdapter().getCount());
        assertEquals("深圳市福田区好又多便利店", text(MerchantListTest.row(partners, 0), R.id.text_MerchantName));
    }

    @Test
    public void noPartnerOrAMerchantNotTheAgentsIsRefused() throws Exception {
        // The login happens without opening the merchant list, and the started screens are cleared
        // so that only later starts are seen.
        shadowOf(LoginTest.logIn(server, "13800000001", "abc123")).clearNextStartedActivities();
        ChooseAgentActivity screen = choose(new Intent(RuntimeEnvironment.getApplication(), ChooseAgentActivity.class)
                .putExtra("custIds", "900014"));
        // Tapping 分配 before ticking a partner shows the 请选择合作伙伴！ toast.
        tap(screen.findViewById(R.id.text_title_right));
        assertEquals("请选择合作伙伴！", ShadowToast.getTextOfLatestToast());

        // 900014 belongs to 李四: the server refuses and its message shows.
        allocateTo(screen, 0);
        assertEquals("商户不存在或不属于您", ShadowToast.getTextOfLatestToast());
        // The stored owner stays 10002 李四, and no success screen is started.
        assertEquals("10002 李四", ownerOf("900014"));
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void withoutASessionThePartnerListSendsToLogin() throws Exception {
        // With no login, answering the partner request leads the screen to start
        // LoginRegisterActivity.
        ChooseAgentActivity screen = choose(new Intent(RuntimeEnvironment.getApplication(), ChooseAgentActivity.class)
                .putExtra("custIds", "900001"));
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
