/*
 * Robolectric tests of the scan-code policy screen. The first test reaches the screen from the
 * partner choice, checks the fields it fills from policy 5101, submits a 70 split and reads back
 * the record the stub server kept. The second test starts the screen directly from an intent and
 * shows two refusals: one on the screen and one from the server. Both tests submit through the
 * same order of taps followed by a server wait, and each test reads records from its own
 * ServerRule.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;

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

/** Hand a scan-code policy to the partners chosen on the partner choice. */
@RunWith(RobolectricTestRunner.class)
public class ScanCodePolicyTest {

    /**
     * A new stub server for each test; records("policies") lists what it has kept, so a test
     * compares that list's size before and after a submit.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * setup() takes the activity through create, start and resume, so its fields are already
     * filled from the intent when the test reads them.
     */
    private ScanCodePolicyActivity scan(Intent intent) {
        return Robolectric.buildActivity(ScanCodePolicyActivity.class, intent).setup().get();
    }

    /**
     * The request is sent only from the popup that btn_disable raises, so both taps are needed.
     * The server wait comes before any toast or record is read, so those reflect the reply.
     */
    private void submit(ScanCodePolicyActivity screen) throws Exception {
        tap(screen.findViewById(R.id.btn_disable));
        tap(popupButton());
        server.awaitRequests();
    }

    @Test
    public void theChosenPartnerGetsTheScanCodePolicy() throws Exception {
        // The partner choice is opened for user 13800000001 and policy 5101; row 1 is checked, and
        // the title's right text moves on with the chosen partner.
        ChoosePartnerListActivity choose = open(server, "13800000001", 5101);
        check(choose, 1);
        tap(choose.findViewById(R.id.text_title_right));
        Intent next = shadowOf(choose).getNextStartedActivity();
        // The intent the choice started must name this screen; it is then replayed to build the
        // screen itself.
        assertEquals(ScanCodePolicyActivity.class.getName(), next.getComponent().getClassName());
        ScanCodePolicyActivity screen = scan(next);
        View root = screen.getWindow().getDecorView();
        assertEquals("拉卡拉扫码政策分配", text(root, R.id.text_title_center));
        assertEquals("扫码秒到手续费(元/笔)", text(root, R.id.text_tikuai));
        // The fee "2" and the rate "0.38" come prefilled and are left unedited; the same "2" is
        // later sent as creditPerAmt.
        assertEquals("2", text(root, R.id.edit_drawCounterFee));
        assertEquals("0.38", text(root, R.id.edit_creditCardRate));

        ((EditText) screen.findViewById(R.id.edit_acquiringProportion)).setText("70");
        submit(screen);
        assertEquals("分配成功", ShadowToast.getTextOfLatestToast());
        List<JsonObject> policies = server.records("policies");
        // The last record is the one this submit added: the partner checked on row 1 (10104),
        // macType 3, and the typed 70 sent as chargeProfit.
        JsonObject given = policies.get(policies.size() - 1);
        assertEquals("10104", given.get("agentId").getAsString());
        assertEquals("3", given.get("macType").getAsString());
        assertEquals("70", given.get("chargeProfit").getAsString());
        assertEquals("2", given.get("creditPerAmt").getAsString());
        assertEquals(CommitSuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // A successful hand-out also finishes the partner choice that led here.
        assertTrue(choose.isFinishing());
    }

    @Test
    public void anEmptyRateOrAPolicyNotTheAgentsIsRefused() throws Exception {
        // Here the choice is skipped, and the screen is opened as user 13800000002 for policy 5101
        // and agent 10004.
        logIn(server, "13800000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScanCodePolicyActivity.class)
                .putExtra("partnerpolicy", policy(server, 5101)).putExtra("agentIds", "10004");
        ScanCodePolicyActivity screen = scan(intent);
        int before = server.records("policies").size();
        ((EditText) screen.findViewById(R.id.edit_creditCardRate)).setText("");
        submit(screen);
        // An empty rate is caught with its own toast.
        assertEquals("请输入扫码费率", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.edit_creditCardRate)).setText("0.38");
        submit(screen);
        // With the rate restored, the request reaches the server, which refuses a policy this user
        // cannot hand out.
        assertEquals("政策不存在或已停用", ShadowToast.getTextOfLatestToast());
        // Neither attempt adds a record, and the screen stays open, so the user can correct the
        // input and submit again.
        assertEquals(before, server.records("policies").size());
        assertFalse(screen.isFinishing());
    }
}
