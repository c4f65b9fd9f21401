/*
 * Robolectric tests for ExhibitionIndustryFragment, hosted in the logged-in main screen. Tapping
 * the invite picture opens a dialog of machine types and rate fields. Choosing a type shares its
 * sign-up link once the agent has a policy with rates for it. Without rates the server's toast
 * asks for them, and sending the form stores them as a policy. Without any policy for the type,
 * the rate setting screen opens. The tests check toasts, dialog visibility, started intents,
 * recorded WeChat shares and the server's "agentPolicies" records.
 */
package com.veltavex.agentmanage.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.nocard.CardGuoErActivity;
import com.veltavex.agentmanage.ratesetting.RateSettingActivity;
import com.veltavex.agentmanage.zhanye.ShareRecorder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.WorkModeHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set a machine type's default rates and share its onboarding link (ExhibitionIndustryFragment). */
@RunWith(RobolectricTestRunner.class)
public class ExhibitionIndustryTest {

    @Rule
    public ServerRule server = new ServerRule();

    private Map<String, Object> shared;

    @Before
    public void watchShares() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shared = ShareRecorder.watch(Wechat.NAME);
    }

    @Test
    public void defaultRatesAreSetThenTheLinkIsShared() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        View root = WorkModeHost.show(main, server, new ExhibitionIndustryFragment()).getView();

        // MPOS has no rates yet: the server says so and the dialog stays for them.
        Dialog dialog = openInvite(root);
        // With no rates for MPOS the server answers with a toast, and the dialog stays open so the
        // rates can be typed into it.
        dialog.findViewById(R.id.but_mPos).performClick();
        server.awaitRequests();
        assertEquals("请先设置该机具的默认费率", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        fill(dialog, "0.55", "25", "0.62", "2");
        // Sending stores the rates as agent 10001's policy for macType 8 and then shares the link.
        dialog.findViewById(R.id.but_sendMer).performClick();
        server.awaitRequests();
        assertFalse(dialog.isShowing());
        JsonObject mpos = policy("8");
        assertEquals("25", mpos.get("capValue").getAsString());
        // The value typed into the d0 field is stored as floorFee.
        assertEquals("2", mpos.get("floorFee").getAsString());
        assertEquals("收款宝商户入网申请", shared.get("title"));
        assertTrue((String) shared.get("url"), ((String) shared.get("url")).startsWith("http://mobile.merchant-site.example/webpage/funcs/merchant/index?mactype=8&deviceCode="));

        // Next time the rates are there and the link is shared at once.
        shared.clear();
        // With the rates now stored, choosing MPOS shares at once, with no form step.
        openInvite(root).findViewById(R.id.but_mPos).performClick();
        server.awaitRequests();
        assertEquals("收款宝商户入网申请", shared.get("title"));

        // The rent-box picture opens the share list's card page.
        tap(root.findViewById(R.id.image_shouZuBao));
        server.awaitRequests();
        // The rent-box picture starts CardGuoErActivity directly.
        assertEquals(CardGuoErActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingRatesAreRefusedByTheFormAndUnknownTypesByTheServer() throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        View root = WorkModeHost.show(main, server, new ExhibitionIndustryFragment()).getView();

        Dialog dialog = openInvite(root);
        dialog.findViewById(R.id.but_mPos).performClick();
        server.awaitRequests();
        fill(dialog, "0.55", "", "0.62", "2");
        // The empty debit cap is refused by the form itself. The toast is read without awaiting
        // the server.
        dialog.findViewById(R.id.but_sendMer).performClick();
        assertEquals("借记卡封顶值不能为空", ShadowToast.getTextOfLatestToast());

        // 超级MPOS has no policy: the rate setting opens; rates sent for it later are refused.
        dialog.findViewById(R.id.but_superMpos).performClick();
        server.awaitRequests();
        Intent rates = shadowOf(main).getNextStartedActivity();
        assertEquals(RateSettingActivity.class.getName(), rates.getComponent().getClassName());
        assertEquals("11", rates.getStringExtra("macType"));
        // The dialog is opened again and fetched anew from a fresh tap.
        dialog = openInvite(root);
        fill(dialog, "0.55", "25", "0.62", "2");
        ((EditText) dialog.findViewById(R.id.edit_scavenging)).setText("0.38");
        dialog.findViewById(R.id.but_sendMer).performClick();
        server.awaitRequests();
        // The server refuses the rates because no policy exists for this machine type.
        assertEquals("未找到该机具的政策", ShadowToast.getTextOfLatestToast());
        assertTrue(shared.isEmpty());
    }

    /** Taps 邀请商户入网 and returns the dialog of machine types and rates it opens. */
    private Dialog openInvite(View root) throws Exception {
        tap(root.findViewById(R.id.image_inviteMerNetIn));
        server.awaitRequests();
        // The newest dialog is taken to be the one the tap opened, so it is read after the server
        // replies.
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the four shared rate fields in order: debit rate, debit cap, credit rate and d0 fee. An
     * empty string leaves a field blank, which is how the form's empty check is triggered.
     */
    private static void fill(Dialog dialog, String debitRate, String debitCap, String creditRate, String d0Fee) {
        ((EditText) dialog.findViewById(R.id.edit_debitRate)).setText(debitRate);
        ((EditText) dialog.findViewById(R.id.edit_debitfeng)).setText(debitCap);
        ((EditText) dialog.findViewById(R.id.edit_creditRate)).setText(creditRate);
        ((EditText) dialog.findViewById(R.id.edit_d0rate)).setText(d0Fee);
    }

    private JsonObject policy(String macType) {
        for (JsonObject p : server.records("agentPolicies")) {
            if (p.get("agentId").getAsInt() == 10001 && macType.equals(p.get("macType").getAsString())) {
                return p;
            }
        }
        // Throws with the macType in the message, so a missing policy fails the test clearly
        // instead of returning null.
        throw new AssertionError("no policy " + macType);
    }
}
