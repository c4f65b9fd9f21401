/*
 * Covers the activity-POS cashback setting screen, opened after login with amounttype "1".
 * setFirst drives the single-partner path: tap the first row's 设置, turn the popup's wheel to an
 * amount, confirm and wait. The first test checks the range text, the rows and the wheel's start,
 * then sets a new amount and reads it back from the server with amount. The second checks that
 * both refusals, too low and too high, leave the stored amounts as they were. The third uses the
 * batch path: pick an amount, filter partners by their current amount, select all, confirm, and
 * check the stored amounts afterwards.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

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
import static com.veltavex.agentmanage.mposarea.CashbackSteps.rows;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.shown;
import static com.veltavex.agentmanage.mposarea.CashbackSteps.turn;
import static org.junit.Assert.assertEquals;

/** Set activity-POS activation cashback, one partner or in batch. */
@RunWith(RobolectricTestRunner.class)
public class LkLEnablebacksetTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The screen as the activity-POS activation screen opens it for the 199 frozen edition (type 1). */
    private LkLEnablebacksetActivity open(String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        // The intent names the screen explicitly and passes amounttype "1", the edition every test
        // here works with.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LkLEnablebacksetActivity.class)
                .putExtra("amounttype", "1");
        LkLEnablebacksetActivity screen = Robolectric.buildActivity(LkLEnablebacksetActivity.class, intent)
                .setup().get();
        // The wait lets the partner rows load before any test reads or taps them.
        server.awaitRequests();
        return screen;
    }

    /** Taps the first partner's 设置, turns the wheel to that amount and confirms. */
    private void setFirst(LkLEnablebacksetActivity screen, String to) throws Exception {
        // getChildAt(0) is the first laid-out row, so it is the first partner only while the list
        // sits at its top.
        rows(screen).getChildAt(0).findViewById(R.id.tv_seting).performClick();
        View content = popup().getContentView();
        // turn moves the wheel to the item with the text given; the popup is whichever was shown
        // last.
        turn((LoopView) content.findViewById(R.id.loopView), to);
        click(content.findViewById(R.id.btn_sure));
        // Saving goes to the server, so the wait comes before the toast and the stored amount are
        // read.
        server.awaitRequests();
    }

    @Test
    public void aPartnersActivityPosCashbackIsSet() throws Exception {
        LkLEnablebacksetActivity screen = open("13800000001");
        assertEquals("您可以选择个别或批量的合作伙伴来进行激活返单价设置，设置的区间在【0，219】元之间（立即生效）。",
                text(screen.getWindow().getDecorView(), R.id.tv_seting_money));
        RecyclerView list = rows(screen);
        // The adapter count covers all 5 partners, whether or not their rows are laid out.
        assertEquals(5, list.getAdapter().getItemCount());
        assertEquals("150元", text(list.getChildAt(0), R.id.tv_jhf_money));

        list.getChildAt(0).findViewById(R.id.tv_seting).performClick();
        View content = popup().getContentView();
        assertEquals("可调整到0~219元内", text(content, R.id.tv_resize_money));
        // The wheel starts at the row's current 150, inside the 0 to 219 range the popup states.
        assertEquals("150", shown((LoopView) content.findViewById(R.id.loopView)));
        // The inspection popup is dismissed without saving, so setFirst's tap opens a fresh one.
        popup().dismiss();

        setFirst(screen, "160");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // amount reads partner 10002's stored type-1 cashback from the server, checking the save
        // at its source before the reloaded row is checked.
        assertEquals("160", amount(server, 10002, null, "1"));
        assertEquals("160元", text(rows(screen).getChildAt(0), R.id.tv_jhf_money));
    }

    @Test
    public void anAmountBelowThePartnersOwnGrantsOrAboveTheAgentsOwnIsRefused() throws Exception {
        // 李四 gave its partner 赵六 130.
        setFirst(open("13800000001"), "120");
        // The refusal comes as a toast, and the stored amount is checked next to prove nothing was
        // saved.
        assertEquals("激活返金额不能低于该合作伙伴为其合作伙伴设置的最高金额", ShadowToast.getTextOfLatestToast());
        // 120 is below the 130 that partner grants its own partner, so it is refused and the
        // stored 150 stays.
        assertEquals("150", amount(server, 10002, null, "1"));

        // 李四 itself gets 150, the wheel offers up to 219.
        setFirst(open("13800000002"), "200");
        // 200 lies within the wheel's range but above the second login's own 150, so it is
        // refused.
        assertEquals("激活返金额不能高于您自己的激活返金额", ShadowToast.getTextOfLatestToast());
        // Partner 10004 keeps its 130.
        assertEquals("130", amount(server, 10004, null, "1"));
    }

    @Test
    public void anAmountChosenInBatchIsGivenToThePartnersFoundAtAnAmount() throws Exception {
        LkLEnablebacksetActivity screen = open("13800000001");
        click(screen.findViewById(R.id.text_title_right));
        // The title's right button opens the batch amount screen.
        LKLVolumeSetMoneyActivity volume = next(screen, LKLVolumeSetMoneyActivity.class, server);
        LoopView wheel = volume.findViewById(R.id.loopView);
        // The batch wheel starts at 140, and the test turns it to 150.
        assertEquals("140", shown(wheel));
        turn(wheel, "150");
        click(volume.findViewById(R.id.btn_next_step));

        LKLChooseSessionActivity choose = next(volume, LKLChooseSessionActivity.class, server);
        ListView list = choose.findViewById(R.id.lv_listview);
        // All 5 partners are listed before the amount filter is applied.
        assertEquals(5, list.getAdapter().getCount());
        // The amount filter starts at 140: only 王五 has it.
        click(choose.findViewById(R.id.ll_allemplate));
        View content = popup().getContentView();
        assertEquals("140", shown((LoopView) content.findViewById(R.id.loopView)));
        // Confirming the filter popup at its starting 140 reloads the list, and one partner is
        // left.
        click(content.findViewById(R.id.btn_sure));
        server.awaitRequests();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("王五", text(list.getAdapter().getView(0, null, list), R.id.tv_agentname));

        click(choose.findViewById(R.id.text_title_right));
        // The title's right button selects the rows shown; with one row left, the count reads 1.
        assertEquals("已选择: 1", text(choose.getWindow().getDecorView(), R.id.tv_all));
        click(choose.findViewById(R.id.tv_setting));
        // The confirm popup's OK sends the batch save, and the success screen follows.
        click(popup().getContentView().findViewById(R.id.text_confirm_ok));
        server.awaitRequests();
        next(choose, JhCommitSuccessActivity.class, server);
        // Partner 10003, the one the filter left, moves to the chosen 150.
        assertEquals("150", amount(server, 10003, null, "1"));
        // Partner 10002 was not in the filtered selection and keeps the 150 it already had.
        assertEquals("150", amount(server, 10002, null, "1"));
    }
}
