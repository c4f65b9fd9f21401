/*
 * Walks the anti-activation application along two routes. One goes from the request list through
 * the merchant chooser, optionally narrowed by a name search; the other goes through a tabbed
 * picker started on its own. In both, a merchant's change button opens the commit form, and
 * apply() fills the terminal serial and confirms the warning dialog so the stub server records the
 * request. The tests then read the server's antiActivations records, idle the main looper so the
 * form's delayed close runs, and pause and resume the list to reload it. A mismatched terminal is
 * refused with nothing recorded, and a recreated picker still opens its search.
 */
package com.veltavex.agentmanage.antiactivation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.antiactivation.AntiActivationTest.row;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search merchants and apply for anti-activation, or apply from the tabbed merchant picker. */
@RunWith(RobolectricTestRunner.class)
public class ApplyAntiActivationTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Fills the terminal's SN, taps 提交 and confirms the warning; the request answered. */
    private void apply(CommitAntiActivaActivity commit, String sn) throws Exception {
        ((EditText) commit.findViewById(R.id.edit_machineNum)).setText(sn);
        // The first tap only shows the warning; the request is sent by the dialog's positive
        // button, which is why awaitRequests follows that second click.
        click(commit.findViewById(R.id.btn_commit));
        assertEquals("反激活后，该终端将于当前商户解除绑定，请谨慎操作！",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        server.awaitRequests();
    }

    @Test
    public void aSearchedMerchantsTerminalIsAppliedForAndListed() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The controller is kept so the list can later be paused and resumed, which makes it
        // reload.
        ActivityController<AntiActivationActivity> controller = Robolectric.buildActivity(AntiActivationActivity.class).setup();
        AntiActivationActivity list = controller.get();
        server.awaitRequests();

        click(list.findViewById(R.id.text_title_right));
        FjHChooseSHActivity chooser = next(list, FjHChooseSHActivity.class, server);
        ListView merchants = chooser.findViewById(R.id.listview_merchant);
        assertEquals(9, merchants.getAdapter().getCount()); // the agent's enabled merchants

        click(chooser.findViewById(R.id.text_title_right));
        // Peeking keeps the intent, so receiveResult below can match the search's result to it
        // while next() builds the search screen.
        Intent opened = shadowOf(chooser).peekNextStartedActivityForResult().intent;
        ChooseAntiActivaMerSearchActivity search = next(chooser, ChooseAntiActivaMerSearchActivity.class, server);
        ((EditText) search.findViewById(R.id.edit_MerchantName)).setText("张三五金");
        click(search.findViewById(R.id.text_confirm));
        // The search's result goes back to the chooser by hand, and the chooser's new query is
        // answered; nine merchants narrow to one.
        shadowOf(chooser).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        assertEquals(1, merchants.getAdapter().getCount());
        assertEquals("张三五金店", text(row(merchants, 0), R.id.text_MerchantName));

        // The button inside the row is clicked, not the row, so the adapter must set that button's
        // listener in getView.
        click(row(merchants, 0).findViewById(R.id.btn_change));
        CommitAntiActivaActivity commit = next(chooser, CommitAntiActivaActivity.class, server);
        // The form shows the machine type and merchant number of the merchant chosen in the row.
        View form = commit.getWindow().getDecorView();
        assertEquals("传统POS", text(form, R.id.text_machineType));
        assertEquals("898310058120002", text(form, R.id.text_merchantNo));

        apply(commit, "CT2024060501");
        // The last record is the request just sent; custId and snSerial must match the chosen
        // merchant and the typed serial.
        List<JsonObject> requests = server.records("antiActivations");
        JsonObject added = requests.get(requests.size() - 1);
        assertEquals("M10002", added.get("custId").getAsString());
        assertEquals("CT2024060501", added.get("snSerial").getAsString());
        assertEquals("1", added.get("billStatus").getAsString());

        // The success note closes the form and the merchant chooser; the list shows the new request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Two seconds of looper time run the delayed posts after the success note; by then both
        // the form and the chooser are finishing.
        assertTrue(commit.isFinishing());
        assertTrue(chooser.isFinishing());
        // Pausing and resuming makes the list request again; three requests become four, with the
        // new one first and still under review.
        controller.pause().resume();
        server.awaitRequests();
        ListView rows = list.findViewById(R.id.listview_merchant);
        assertEquals(4, rows.getAdapter().getCount());
        assertEquals("张三五金店", text(row(rows, 0), R.id.text_MerchantName));
        assertEquals("待审核", text(row(rows, 0), R.id.text_state));
    }

    @Test
    public void aTerminalOfAnotherMerchantIsRefused() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        Intent bd = new Intent().putExtra("mactype", "9"); // BusinessManagementActivity passes the product
        // With this product passed in, the list holds a single request and the chooser offers a
        // different first merchant than the search above.
        AntiActivationActivity list = Robolectric.buildActivity(AntiActivationActivity.class, bd).setup().get();
        server.awaitRequests();
        assertEquals(1, ((ListView) list.findViewById(R.id.listview_merchant)).getAdapter().getCount());
        click(list.findViewById(R.id.text_title_right));
        FjHChooseSHActivity chooser = next(list, FjHChooseSHActivity.class, server);
        ListView merchants = chooser.findViewById(R.id.listview_merchant);
        assertEquals("张三茶饮店", text(row(merchants, 0), R.id.text_MerchantName));
        click(row(merchants, 0).findViewById(R.id.btn_change));
        CommitAntiActivaActivity commit = next(chooser, CommitAntiActivaActivity.class, server);
        // The count is taken before applying, so the refusal can be shown to add no record.
        int before = server.records("antiActivations").size();

        apply(commit, "CT2024060501");
        assertEquals("机具编号与该商户不符，请核对后重新提交", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.records("antiActivations").size());
        // A refused serial keeps the form open for another try.
        assertFalse(commit.isFinishing());
    }

    /** No screen opens the tabbed picker; started on its own, a tab lists its product's merchants and applies. */
    @Test
    public void theTabbedPickerAppliesForATabsMerchant() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The picker is built with no extras, and its first tab loads on setup.
        ChooseAntiActivaMerActivity picker = Robolectric.buildActivity(ChooseAntiActivaMerActivity.class).setup().get();
        server.awaitRequests();
        ViewPager pager = picker.findViewById(R.id.viewpager);
        // instantiateItem hands back the fragment the adapter already holds for position 0, so its
        // inflated list can be read.
        ListView first = ((ChooseTraditionPOSXseFragment) pager.getAdapter().instantiateItem(pager, 0))
                .getView().findViewById(R.id.listview_merchant);
        assertEquals("张三洗衣店", text(row(first, 0), R.id.text_MerchantName));

        // Selecting the third tab makes its fragment load merchants; awaitRequests answers that
        // load.
        pager.setCurrentItem(2);
        server.awaitRequests();
        ListView smart = ((ChooseZhiNPosFragment) pager.getAdapter().instantiateItem(pager, 2))
                .getView().findViewById(R.id.listview_merchant);
        assertEquals(2, smart.getAdapter().getCount());
        click(row(smart, 0).findViewById(R.id.btn_change));
        CommitAntiActivaActivity commit = next(picker, CommitAntiActivaActivity.class, server);
        // The form's machine type follows the tab the merchant came from, here the smart POS tab.
        assertEquals("智能POS", text(commit.getWindow().getDecorView(), R.id.text_machineType));

        apply(commit, "ZN2024070901");
        List<JsonObject> requests = server.records("antiActivations");
        assertEquals("M10003", requests.get(requests.size() - 1).get("custId").getAsString());
        // As on the other route, the picker is finishing once the delayed close has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(picker.isFinishing());
    }

    /** Turned, the picker keeps the tabs the pager restored, and its search opens from the shown tab. */
    @Test
    public void aTurnedPickerStillOpensTheSearch() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        ActivityController<ChooseAntiActivaMerActivity> controller = Robolectric.buildActivity(ChooseAntiActivaMerActivity.class).setup();
        server.awaitRequests();
        // recreate() destroys and rebuilds the activity as a configuration change does; the pager
        // restores its fragments from saved state, and the title button must still reach the shown
        // tab.
        ChooseAntiActivaMerActivity picker = controller.recreate().get();
        server.awaitRequests();
        click(picker.findViewById(R.id.text_title_right));
        // The search has to be started for a result, as the picker reads the search's answer back.
        assertEquals(ChooseAntiActivaMerSearchActivity.class.getName(),
                shadowOf(picker).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
