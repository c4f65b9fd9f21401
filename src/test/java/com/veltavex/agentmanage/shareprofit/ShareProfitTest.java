/*
 * Checks today's share, the accumulated share and the no-share screen. openProfitBill reaches the
 * bill the way the professional home page does. It logs in, shows Fragment1 and then
 * ProfessionalWorkFragment in MainActivity, clears earlier started activities and calls the page's
 * openProfitBill. The "profitPolicies" records then decide whether ShareProfitActivity or
 * NoShareProfitActivity starts. Tests read sums and product rows from the listview_data ListView,
 * check that the hidden-amount state carries into TotalShareProfitActivity, and follow the call
 * button through the permission request and the dial dialog.
 */
package com.veltavex.agentmanage.shareprofit;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.drawcash.PropertyAmountActivity;
import com.veltavex.agentmanage.home.Fragment1;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.ProfessionalWorkFragment;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.shareprofit.lightningtreasure.LightningTreSprofitActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Today's profit share per product (shareprofit.ShareProfitActivity, from the work-mode home's
 * 分润账单 entry), the accumulated share (TotalShareProfitActivity, its 累计分润 entry) and
 * no profit share (NoShareProfitActivity, the same entry for an agent without a profit policy).
 */
@RunWith(RobolectricTestRunner.class)
public class ShareProfitTest {

    /**
     * A new rule per test means clearing "profitPolicies" in one test leaves the others' records
     * whole.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Opens the profit bill the way the professional home page's 分润账单 entry does (openProfitBill:
     * the profit-policy check picks the screen). No menu list of the app names that entry, so the
     * page's method is called here; returns the main screen.
     */
    private MainActivity openProfitBill() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        // Fragment1 is shown first and the professional page second, as the work-mode home sets
        // them up.
        WorkModeHost.show(main, server, new Fragment1());
        ProfessionalWorkFragment page = WorkModeHost.show(main, server, new ProfessionalWorkFragment());
        // Clearing here means next(main, ...) sees only the activity openProfitBill starts, not
        // one started during login or by the home fragments.
        shadowOf(main).clearNextStartedActivities();
        page.openProfitBill();
        server.awaitRequests();
        return main;
    }

    /** The product names of the share list's rows, joined by commas. */
    private static String products(Activity screen) {
        ListView list = screen.findViewById(R.id.listview_data);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(i == 0 ? "" : ",").append(text(list.getAdapter().getView(i, null, list), R.id.text_prouctName));
        }
        return out.toString();
    }

    @Test
    public void todaysShareShowsTheSumsAndEachProductOpensItsDetails() throws Exception {
        ShareProfitActivity today = next(openProfitBill(), ShareProfitActivity.class, server);
        View root = today.getWindow().getDecorView();
        assertEquals("今日分润", text(root, R.id.text_title_center));
        // The total is the agent's own profit plus the lower agents' profit: 198.40 + 41.60 =
        // 240.00.
        assertEquals("240.00", text(root, R.id.text_TotalAmount));
        assertEquals("198.40", text(root, R.id.text_MyProfit));
        assertEquals("41.60", text(root, R.id.text_SubProfit));
        assertEquals("拉卡拉产品,卡果儿,小集市,汇付闪电宝", products(today));
        ListView list = today.findViewById(R.id.listview_data);
        // Row 3 is the fourth product.
        View sdb = list.getAdapter().getView(3, null, list);
        assertEquals("66.30", text(sdb, R.id.text_TotalAmount));
        assertEquals("8.00", text(sdb, R.id.text_MyAward));

        // The eye hides the total, and stays so for the next screen.
        click(today.findViewById(R.id.image_showCount));
        assertEquals("******", text(root, R.id.text_TotalAmount));
        click(today.findViewById(R.id.image_showCount));
        assertEquals("240.00", text(root, R.id.text_TotalAmount));

        // Each product's row opens its own details.
        Class<?>[] details = {SProfitDetailListActivity.class, NocardProfitListActivity.class,
                com.veltavex.agentmanage.shareprofit.supermarket.SupermarketSProfitActivity.class, LightningTreSprofitActivity.class};
        // Row i is expected to open details[i]. Each click's started intent is taken off the
        // shadow's queue, so the next iteration reads its own.
        for (int i = 0; i < details.length; i++) {
            list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
            assertEquals(details[i].getName(), shadowOf(today).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void accumulatedShareShowsTheTotalsAndKeepsTheHiddenAmount() throws Exception {
        ShareProfitActivity today = next(openProfitBill(), ShareProfitActivity.class, server);
        // The total is hidden on today's screen before the accumulated screen opens, which is how
        // the carried state is tested.
        click(today.findViewById(R.id.image_showCount));
        click(today.findViewById(R.id.linear_totalSP));
        TotalShareProfitActivity total = next(today, TotalShareProfitActivity.class, server);
        View root = total.getWindow().getDecorView();
        assertEquals("累计分润", text(root, R.id.text_title_center));
        // The accumulated total starts masked, because the hidden state set on today's screen
        // carries over.
        assertEquals("******", text(root, R.id.text_TotalAmount));
        assertEquals("8360.40", text(root, R.id.text_MyProfit));
        assertEquals("1350.60", text(root, R.id.text_SubProfit));
        // The entry to the accumulated share is made invisible on the accumulated screen itself.
        assertEquals(View.INVISIBLE, total.findViewById(R.id.linear_totalSP).getVisibility());
        click(total.findViewById(R.id.image_showCount));
        // Unmasked, the total equals 8360.40 + 1350.60 = 9711.00.
        assertEquals("9711.00", text(root, R.id.text_TotalAmount));
        assertEquals("拉卡拉产品,卡果儿,小集市,汇付闪电宝", products(total));
        ListView list = total.findViewById(R.id.listview_data);
        assertEquals("1100.40", text(list.getAdapter().getView(1, null, list), R.id.text_MyProfit));

        // The right title button leads to PropertyAmountActivity.
        click(total.findViewById(R.id.text_title_right));
        assertEquals(PropertyAmountActivity.class.getName(), shadowOf(total).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAgentWithoutAProfitPolicySeesNoShareAndCallsTheUpperAgent() throws Exception {
        // With no profit policy records left, the policy check in openProfitBill picks
        // NoShareProfitActivity.
        server.records("profitPolicies").clear();
        NoShareProfitActivity none = next(openProfitBill(), NoShareProfitActivity.class, server);
        View root = none.getWindow().getDecorView();
        assertEquals("无分润", text(root, R.id.text_title_center));
        // The upper agent's name and phone are shown masked.
        assertEquals("姓名： 张*      手机号码： 138****0001", text(root, R.id.text_phone));

        // Without the phone permission it is asked for; with it, a yes dials the number.
        click(none.findViewById(R.id.but_call));
        // The first tap, without CALL_PHONE held, only requests that permission.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(none).getLastRequestedPermission().requestedPermissions[0]);
        // Earlier started intents are cleared, so the dial intent is the next one read.
        shadowOf(none).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // With the permission granted, the tap opens a confirm dialog showing the full number.
        click(none.findViewById(R.id.but_call));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否联系上级代理?13800000001", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Only the positive button starts ACTION_DIAL, with the number as a "tel:" URI.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent dial = shadowOf(none).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        server.restart();
        // Both share screens are built after the restart, and each is expected to start
        // LoginRegisterActivity on its own.
        ShareProfitActivity today = Robolectric.buildActivity(ShareProfitActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(today).getNextStartedActivity().getComponent().getClassName());
        TotalShareProfitActivity total = Robolectric.buildActivity(TotalShareProfitActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(total).getNextStartedActivity().getComponent().getClassName());
    }
}
