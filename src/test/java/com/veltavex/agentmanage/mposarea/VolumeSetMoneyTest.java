/*
 * Exercises batch setting of activation cashback for Kaola amount type 99 on machine type 12. The
 * batch screen's wheel chooses an amount, the partner picker selects partners, and the
 * confirmation popup sends the allocation. After each allocation, tests read back each partner's
 * stored amount through amount(server, agent, mactype, amounttype) to see which changes took
 * effect. The outcome opens a success, partial-success or failure screen depending on how many
 * partners accepted the amount. One test first edits the server's records so the agent's own
 * amount has cents.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;
import com.weigan.loopview.LoopView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.amount;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.popup;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.shown;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.turn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Set activation cashback in batch. */
@RunWith(RobolectricTestRunner.class)
public class VolumeSetMoneyTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The partner picker as the batch amount screen opens it for Kaola amount type 99 and that amount. */
    private ChooseAllocateObjectsActivity choose(String amount) throws Exception {
        // Building the picker directly skips the wheel, so the chosen amount arrives only through
        // the mamount extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseAllocateObjectsActivity.class)
                .putExtra("mamount", amount).putExtra("mactype", "12").putExtra("amounttype", "99");
        ChooseAllocateObjectsActivity screen = Robolectric.buildActivity(ChooseAllocateObjectsActivity.class, intent)
                .setup().get();
        // The picker loads its partners on setup; waiting here lets callers read the list at once.
        server.awaitRequests();
        return screen;
    }

    private static void pick(ChooseAllocateObjectsActivity screen, int... positions) {
        ListView list = screen.findViewById(R.id.lv_listview);
        for (int position : positions) {
            // The row view is freshly built from the adapter because no layout pass has created
            // the list's own row views.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        }
    }

    /** Taps 分配 and 是 in the confirmation. */
    private void allocate(ChooseAllocateObjectsActivity screen) throws Exception {
        click(screen.findViewById(R.id.tv_setting));
        // popup returns the confirmation window the 分配 tap opened; its content holds the message
        // and the buttons.
        View confirm = popup().getContentView();
        assertEquals("分配后立即生效，是否确认分配？", text(confirm, R.id.text_confirm_content));
        click(confirm.findViewById(R.id.text_confirm_ok));
        // Confirming sends the allocation; waiting lets the result screen start before callers use
        // next.
        server.awaitRequests();
    }

    @Test
    public void anAmountChosenInBatchIsGivenToTheChosenPartners() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The partner cashback screen gets only amounttype 99; its title button leads to the batch
        // screen.
        ActivateTheReturnSetActivity partners = Robolectric.buildActivity(ActivateTheReturnSetActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivateTheReturnSetActivity.class)
                        .putExtra("amounttype", "99")).setup().get();
        server.awaitRequests();
        click(partners.findViewById(R.id.text_title_right));
        VolumeSetMoneyActivity volume = next(partners, VolumeSetMoneyActivity.class, server);
        assertEquals("考拉畅付激活返批量设置", text(volume.getWindow().getDecorView(), R.id.text_title_center));
        // Agent 10001 gets 80 itself, so 0..80 can be given.
        LoopView wheel = volume.findViewById(R.id.loopView);
        // 0 through 80 inclusive is 81 entries, one per whole yuan.
        assertEquals(81, wheel.getDisplayedValues().length);
        // turn rolls the wheel to the entry reading 68, which the next-step tap carries forward.
        turn(wheel, "68");
        click(volume.findViewById(R.id.btn_next_step));

        ChooseAllocateObjectsActivity choose = next(volume, ChooseAllocateObjectsActivity.class, server);
        ListView list = choose.findViewById(R.id.lv_listview);
        assertEquals(5, list.getAdapter().getCount());
        // Tapping 分配 with nobody picked raises a toast.
        click(choose.findViewById(R.id.tv_setting));
        assertEquals("请选择分配对象", ShadowToast.getTextOfLatestToast());

        // Two of the five partners are picked; the stored amounts below show 10002 and 10101 took
        // 68 while 10003, not picked, kept 60.
        pick(choose, 0, 2);
        assertEquals("已选择: 2", text(choose.getWindow().getDecorView(), R.id.tv_all));
        allocate(choose);
        next(choose, JhCommitSuccessActivity.class, server);
        // amount reads a partner's stored value for machine type 12 and amount type 99 straight
        // from the server.
        assertEquals("68", amount(server, 10002, "12", "99"));
        assertEquals("68", amount(server, 10101, "12", "99"));
        assertEquals("60", amount(server, 10003, "12", "99"));
    }

    @Test
    public void partnersWhoGaveTheirOwnPartnersMoreKeepTheirAmount() throws Exception {
        // 李四 gave its partner 65: 60 fails for it among all five, and for it alone.
        LoginTest.logIn(server, "13800000001", "abc123");
        // A picker for amount 60, reached without going through the batch screen.
        ChooseAllocateObjectsActivity choose = choose("60");
        // The title's right button selects all five partners and changes to the deselect-all
        // label.
        click(choose.findViewById(R.id.text_title_right));
        assertEquals("已选择: 5", text(choose.getWindow().getDecorView(), R.id.tv_all));
        assertEquals("取消全选", text(choose.getWindow().getDecorView(), R.id.text_title_right));
        allocate(choose);
        PortionSetSuccessActivity portion = next(choose, PortionSetSuccessActivity.class, server);
        assertEquals("本次批量设置5, 成功4(已生效）", text(portion.getWindow().getDecorView(), R.id.tv_text));
        // 10002 is the partner that refused and keeps 70, while 10104 took the new 60.
        assertEquals("70", amount(server, 10002, "12", "99"));
        assertEquals("60", amount(server, 10104, "12", "99"));

        choose = choose("60");
        // Picking only position 0, the partner that refused before, makes every allocation fail,
        // so the failure screen opens and 10002 still holds 70.
        pick(choose, 0);
        allocate(choose);
        next(choose, FailureActivity.class, server);
        assertEquals("70", amount(server, 10002, "12", "99"));
    }

    @Test
    public void theAmountFilterListsThePartnersAtThatAmount() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        ChooseAllocateObjectsActivity choose = choose("60");
        // ll_allemplate opens the amount filter popup once its request returns.
        click(choose.findViewById(R.id.ll_allemplate));
        server.awaitRequests();
        View content = popup().getContentView();
        LoopView wheel = content.findViewById(R.id.loopView);
        // The filter wheel starts at 0.
        assertEquals("0", shown(wheel));
        turn(wheel, "50");
        click(content.findViewById(R.id.btn_sure));
        server.awaitRequests();
        // The header shows the chosen amount, and the list narrows to the partners now at 50, just
        // one.
        assertEquals("激活返金额：50", text(choose.getWindow().getDecorView(), R.id.text_TempName));
        ListView list = choose.findViewById(R.id.lv_listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("深圳市华联商贸有限公司",
                text(list.getAdapter().getView(0, null, list), R.id.tv_agentname));
    }

    @Test
    public void anAmountWithCentsOfItsOwnLeavesTheBatchScreenOpen() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Rewrites the agent's own record for machine type 12 and amount type 99 to 80.5 before
        // the batch screen loads, so the screen reads an amount with cents.
        for (JsonObject record : server.records("activationParams")) {
            // has guards records without mactype, since JsonObject.get returns null for a missing
            // member and getAsString on it would throw.
            if (record.get("agentId").getAsInt() == 10001 && record.has("mactype")
                    && "12".equals(record.get("mactype").getAsString())
                    && "99".equals(record.get("amounttype").getAsString())) {
                record.addProperty("amount", "80.5");
            }
        }
        VolumeSetMoneyActivity volume = Robolectric.buildActivity(VolumeSetMoneyActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VolumeSetMoneyActivity.class)
                        .putExtra("mactype", "12").putExtra("amounttype", "99")).setup().get();
        server.awaitRequests();
        // With a fractional own amount, the batch screen stays open instead of finishing.
        assertFalse(volume.isFinishing());
    }
}
