/*
 * Checks card-free profit. open logs in as the given user, builds NocardProfitListActivity with no
 * intent extras and awaits its first load. The first user's ListView rows, the detail screen a row
 * starts and that screen's hint dialog are then checked in turn. A second user with no records
 * gets the empty view and a toast.
 */
package com.veltavex.agentmanage.shareprofit;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.column;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Card-free (QR) profit (NocardProfitListActivity, from today's share's 卡果儿 row, no extras)
 * and one record of it (SProfitDetailActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class NocardProfitListTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * The screen needs no extras, so it is built with Robolectric's default intent.
     */
    private NocardProfitListActivity open(String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        NocardProfitListActivity screen = Robolectric.buildActivity(NocardProfitListActivity.class).setup().get();
        server.awaitRequests();
        return screen;
    }

    @Test
    public void cardFreeProfitListsTheAgentsRecordsAndOneOpensItsDetail() throws Exception {
        NocardProfitListActivity screen = open("13800000001");
        assertEquals("无卡分润", text(screen.getWindow().getDecorView(), R.id.text_title_center));
        ListView list = screen.findViewById(R.id.listview_transprofit);
        assertEquals("陈小姐,刘先生,周女士", column(list, R.id.text_MerchantName));
        assertEquals("+3.60,0.00,+10.50", column(list, R.id.text_Money));
        // The merchant number is shown masked in the row. The detail screen below shows it in
        // full.
        assertEquals("1391***5678", text(list.getAdapter().getView(0, null, list), R.id.text_MerchantNo));
        // A record from today is labelled "今天" followed by a line break before its time.
        assertTrue(text(list.getAdapter().getView(0, null, list), R.id.text_Time).startsWith("今天\n"));

        // The row view, position 0 and id 0 are passed, so the list's item listener opens the
        // first record.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        SProfitDetailActivity detail = next(screen, SProfitDetailActivity.class, server);
        View root = detail.getWindow().getDecorView();
        assertEquals("明细详情", text(root, R.id.text_title_center));
        // The detail's own profit, 3.60, matches the first row's "+3.60".
        assertEquals("3.60", text(root, R.id.text_mySProfit));
        assertEquals("0.60", text(root, R.id.text_xiajiSProfit));
        assertEquals("2000.00", text(root, R.id.text_tranMoney));
        assertEquals("12.00", text(root, R.id.text_proceduresMoney));
        assertEquals("手机号", text(root, R.id.tv_merchantNo));
        assertEquals("13912345678", text(root, R.id.text_merchantNo));
        assertEquals("张三", text(root, R.id.text_signPartner));
        // The machine type line is hidden for a card-free record.
        assertEquals(View.GONE, detail.findViewById(R.id.linear_machineType).getVisibility());

        // The hint explains the card-free figures.
        click(detail.findViewById(R.id.iv_reminder));
        // The hint opens a dialog whose message begins with its first numbered point.
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("1、总分润"));
    }

    @Test
    public void anAgentWithoutCardFreeProfitSeesTheEmptyView() throws Exception {
        // The user 13800000002 has no card-free records in the server's data.
        NocardProfitListActivity screen = open("13800000002");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.swipe_container).getVisibility());
        // The empty result also raises a toast after the view switches.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }
}
