/*
 * Tests the D0 rate-change list and its result screen, the apply form for a new D0 fee, a picker
 * that is reached only when started directly, and the return to login once the session has ended.
 * Screens are reached with SettingTest.next from the Intent the previous screen started. row
 * builds list rows straight from the adapter. The apply test follows the form's order: the
 * picker's toast, the hint, the reminder dialog, the empty-entry message, and then the stored
 * record.
 */
package com.veltavex.agentmanage.change.d0ratechanage;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List D0 rate-change requests and results, apply for a new D0 rate and fee. */
@RunWith(RobolectricTestRunner.class)
public class D0RateChangeTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The D0 list as the rate-change menu opens it, its list answered. */
    private D0RateChangeActivity openList() throws Exception {
        // The session exists before the list is built, and the list's request is awaited so that
        // the adapter is filled.
        LoginTest.logIn(server, "13800000001", "abc123");
        D0RateChangeActivity list = Robolectric.buildActivity(D0RateChangeActivity.class).setup().get();
        server.awaitRequests();
        return list;
    }

    /**
     * Builds a fresh view with no recycled view passed in. It is not the on-screen child, so
     * clicks on its buttons reach only listeners the adapter sets inside getView.
     */
    private static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void theListShowsTheD0RequestsAndOpensAResult() throws Exception {
        D0RateChangeActivity list = openList();
        ListView rows = list.findViewById(R.id.listview_merchant);

        assertEquals(2, rows.getAdapter().getCount());
        assertEquals("张三五金店", text(row(rows, 0), R.id.text_MerchantName));
        assertEquals("变更失败", text(row(rows, 0), R.id.text_state));

        // Row 1 is decided and opens the result screen, which shows the old fee 5 and the new fee
        // 3.
        rows.performItemClick(row(rows, 1), 1, 1);
        D0RateChangeResActivity result = next(list, D0RateChangeResActivity.class, server);
        View root = result.getWindow().getDecorView();
        assertEquals("变更成功", text(root, R.id.text_message));
        assertEquals("5", text(root, R.id.text_oldFloorFee));
        assertEquals("3", text(root, R.id.text_newFloorFee));
    }

    @Test
    public void aNewD0FeeIsConfirmedAndStored() throws Exception {
        D0RateChangeActivity list = openList();
        click(list.findViewById(R.id.text_title_right));
        ChooseD0userMerActivity choose = next(list, ChooseD0userMerActivity.class, server);
        ListView merchants = choose.findViewById(R.id.listview_choosemerchant);
        // Only the agent's enabled merchants that have D0.
        assertEquals(5, merchants.getAdapter().getCount());

        // An e-sign scan-code POS (row 1, 张三烧烤店) keeps its D0 rate.
        click(row(merchants, 1).findViewById(R.id.btn_change));
        assertEquals("商户信息D0费率不可调", ShadowToast.getTextOfLatestToast());

        click(row(merchants, 4).findViewById(R.id.btn_change)); // 张三便利店
        CommitD0RateChanageActivity commit = next(choose, CommitD0RateChanageActivity.class, server);
        View root = commit.getWindow().getDecorView();
        assertEquals("3", text(root, R.id.text_floorFee));
        // The hint gives the allowed range 2~5 next to the current fee 3; the 2.5 entered later
        // lies inside it.
        assertEquals("请输入2~5", ((EditText) commit.findViewById(R.id.edit_floorFee)).getHint().toString());

        // Even with the box empty the reminder opens first, and the empty check runs only after
        // 确定.
        click(commit.findViewById(R.id.btn_commit));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("信息不能为空！", ShadowToast.getTextOfLatestToast());

        ((EditText) commit.findViewById(R.id.edit_floorFee)).setText("2.5");
        click(commit.findViewById(R.id.btn_commit));
        assertEquals("DO手续费审核通过即时生效",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // The new record keeps the fee as typed, the old fee read from the form, and changeType
        // "3".
        server.awaitRequests();
        List<JsonObject> changes = server.records("rateChanges");
        JsonObject added = changes.get(changes.size() - 1);
        assertEquals("M10001", added.get("custId").getAsString());
        assertEquals("3", added.get("changeType").getAsString());
        assertEquals("2.5", added.get("floorFee").getAsString());
        assertEquals("3", added.get("oldFloorFee").getAsString());

        // Both screens finish within two seconds of a successful send.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(commit.isFinishing());
        assertTrue(choose.isFinishing());
    }

    /** No screen opens this older D0 picker; started directly, it lists the D0 merchants and applies. */
    @Test
    public void theUnreachedPickerStillOpensTheApplyScreen() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        ChooseD0RateChangeMerActivity picker = Robolectric.buildActivity(ChooseD0RateChangeMerActivity.class).setup().get();
        server.awaitRequests();
        ListView merchants = picker.findViewById(R.id.listview_choosemerchant);
        assertEquals(5, merchants.getAdapter().getCount());
        // Row 3 of this picker opens the same apply form as the current picker does.
        click(row(merchants, 3).findViewById(R.id.btn_change)); // 张三五金店
        CommitD0RateChanageActivity commit = next(picker, CommitD0RateChanageActivity.class, server);
        assertEquals("3", text(commit.getWindow().getDecorView(), R.id.text_floorFee));
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Restarting the stub server ends the session the app still holds, so the list's request
        // leads to LoginRegisterActivity.
        server.restart();
        D0RateChangeActivity list = Robolectric.buildActivity(D0RateChangeActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
