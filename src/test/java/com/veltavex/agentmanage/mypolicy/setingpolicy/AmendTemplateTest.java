/*
 * Drives the template edit screen through its UI under Robolectric, against a stub server rule
 * whose stored records the tests read back. Each test reaches the form through
 * SelectTemplateTest.open and AwardPolicyListTest.next, fills the rate and fee fields, taps
 * confirm and answers the dialog that appears. One test checks that a confirmed change reaches the
 * stored rewardTemplates record with mbId 1 and shows in a freshly built template list. The other
 * checks the empty-field toasts, that cancel leaves the stored name alone, and that a confirm
 * after the stub server restarts sends the user to LoginRegisterActivity.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mypolicy.setingpolicy.AwardPolicyListTest.item;
import static com.veltavex.agentmanage.mypolicy.setingpolicy.AwardPolicyListTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Edit an award template. */
@RunWith(RobolectricTestRunner.class)
public class AmendTemplateTest {

    /**
     * JUnit creates the test class anew for each test method, so each test gets its own
     * ServerRule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Opens the edit form of row i of the template list (0 "VIP奖励", 1 "闪电宝标准奖励"). */
    private AmendTemplateActivity open(int row) throws Exception {
        // Logs in as agent 13800000001; the row numbers used below depend on that agent's
        // templates being listed in this order.
        SelectTemplateActivity templates = SelectTemplateTest.open(server, "13800000001");
        // ll_bianji is the row's edit button; the AmendTemplateActivity it starts is then built by
        // next from the parcelled intent.
        click(item(templates.findViewById(R.id.recyclerView), row).findViewById(R.id.ll_bianji));
        return next(templates, AmendTemplateActivity.class, server);
    }

    /**
     * Returns the latest dialog Robolectric has seen. When validation fails before any dialog
     * appears, that can be an older dialog or null, so callers that expect a toast ignore the
     * result.
     */
    private AlertDialog confirm(AmendTemplateActivity form, String rate, String fee) {
        ((EditText) form.findViewById(R.id.edit_atm_award)).setText(rate);
        ((EditText) form.findViewById(R.id.edit_ts_award)).setText(fee);
        click(form.findViewById(R.id.btn_sure));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /**
     * Returns null when no stored template has the mbId, so a missing record surfaces as a
     * NullPointerException at the caller's get.
     */
    private JsonObject template(int mbId) {
        return server.records("rewardTemplates").stream().filter(r -> r.get("mbId").getAsInt() == mbId).findFirst().orElse(null);
    }

    @Test
    public void theConfirmedChangeIsStoredAndListed() throws Exception {
        // Row 1 is the standard template, stored with mbId 1 as the later template(1) checks show.
        AmendTemplateActivity form = open(1);
        View root = form.getWindow().getDecorView();
        assertEquals("闪电宝标准奖励", text(root, R.id.edit_newtemplate));
        assertEquals("0.48", text(root, R.id.edit_atm_award));
        assertEquals("1.5", text(root, R.id.edit_ts_award));

        // Changes the rate from 0.48 to 0.47 and the fee from 1.5 to 1.8; nothing is sent until
        // the dialog is answered.
        AlertDialog dialog = confirm(form, "0.47", "1.8");
        assertEquals("修改当前模板后,将应用于这个模板的所有合作伙伴,是否进行修改?", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Waits for the update reply before checking the finishing state and the stored record.
        server.awaitRequests();
        assertTrue(form.isFinishing());
        // Still three records, so the edit updated the template in place rather than adding one.
        assertEquals(3, server.records("rewardTemplates").size());
        assertEquals("0.47", template(1).get("sdPolicy").getAsString());
        assertEquals("1.8", template(1).get("tkPolicy").getAsString());

        // A new list built without extras shows the edit as the server returns it, not as the old
        // list holds it.
        SelectTemplateActivity templates = Robolectric.buildActivity(SelectTemplateActivity.class).setup().get();
        server.awaitRequests();
        View changed = item(templates.findViewById(R.id.recyclerView), 1);
        assertEquals("贷记卡费率: 0.47%", text(changed, R.id.tv_atmpo));
        assertEquals("秒到手续费: 1.8元", text(changed, R.id.tv_ratio));
    }

    @Test
    public void aVipTemplateNeedsItsRateAndAnEndedSessionLeadsToLogin() throws Exception {
        // Row 0 is the VIP template, stored with mbId 2; its fee row is hidden, so only the name
        // and rate are checked.
        AmendTemplateActivity form = open(0);
        assertEquals(View.GONE, form.findViewById(R.id.ll_atm_award).getVisibility());
        ((EditText) form.findViewById(R.id.edit_newtemplate)).setText(" ");
        // A name of one space counts as empty.
        confirm(form, "0.50", "");
        assertEquals("模板名称为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.edit_newtemplate)).setText("VIP奖励二");
        // With a name set, the empty rate is caught next; the fee stays empty because the VIP form
        // doesn't show it.
        confirm(form, "", "");
        assertEquals("贷记卡费率为空", ShadowToast.getTextOfLatestToast());

        // Cancel sends nothing.
        click(confirm(form, "0.51", "").getButton(DialogInterface.BUTTON_NEGATIVE));
        // Waits in case a request went out, then checks the stored name is unchanged.
        server.awaitRequests();
        assertEquals("VIP奖励", template(2).get("tempName").getAsString());

        // After the stub server restarts, the confirmed edit is expected to send the form to
        // LoginRegisterActivity.
        server.restart();
        click(confirm(form, "0.51", "").getButton(DialogInterface.BUTTON_POSITIVE));
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }
}
