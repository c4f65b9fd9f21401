/*
 * Covers the quota-change request list reached from the merchant-info change menu. Rows come
 * newest first with applicant and state, and tapping a row either toasts or opens its result. The
 * search screen's filter result is delivered back to the list by hand before the list loads again.
 * The last test restarts the stub server after login, so the list finds no session and starts the
 * login screen.
 */
package com.veltavex.agentmanage.change.quotachange;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.agentmanage.change.MerchantInfoChanageActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.fill;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.follow;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.open;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.row;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.tap;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.tapRow;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** List quota-change requests and results, search them, and open a finished one. */
@RunWith(RobolectricTestRunner.class)
public class QuotaChangeTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Opens the list as a user does, through the menu's linear_shoudanTie entry, checking that
     * this entry starts QuotaChangeActivity.
     */
    private QuotaChangeActivity openFromMenu() throws Exception {
        ChangeSteps.logIn(server, "13800000001");
        MerchantInfoChanageActivity menu = open(server, MerchantInfoChanageActivity.class, null).get();
        tap(server, menu.findViewById(R.id.linear_shoudanTie));
        return follow(server, menu, QuotaChangeActivity.class).get();
    }

    @Test
    public void myRequestsListNewestFirstAndFinishedOnesOpenTheirResult() throws Exception {
        QuotaChangeActivity screen = openFromMenu();
        ListView list = screen.findViewById(R.id.listview_merchant);
        // This user's three requests: the newest, 张三水果店, in review, then one failed and one done.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("张三水果店", text(row(list, 0), R.id.text_MerchantName));
        assertEquals("申请人：张三", text(row(list, 0), R.id.text_proposer));
        assertEquals("审核中", text(row(list, 0), R.id.text_state));
        assertEquals("变更失败", text(row(list, 1), R.id.text_state));
        assertEquals("变更成功", text(row(list, 2), R.id.text_state));

        // One in review only says so.
        tapRow(server, list, 0);
        assertEquals("申请已提交，请耐心等耐审核结果！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // A finished row opens QuotaChangeResActivity with its message, time and limit values.
        tapRow(server, list, 2);
        View result = follow(server, screen, QuotaChangeResActivity.class).get().getWindow().getDecorView();
        assertEquals("变更成功", text(result, R.id.text_message));
        assertEquals("2025-01-08 15:00:00", text(result, R.id.text_time));
        assertEquals("60", text(result, R.id.text_debitPen));
        assertEquals("1800", text(result, R.id.text_debitMonth));
        assertEquals("20", text(result, R.id.text_creditPen));

        // A failed row opens the same result screen, here with the refusal remark.
        tapRow(server, list, 1);
        result = follow(server, screen, QuotaChangeResActivity.class).get().getWindow().getDecorView();
        assertEquals("变更失败", text(result, R.id.text_message));
        assertEquals("营业执照照片不清晰，请重新拍摄", text(result, R.id.text_remarks));
    }

    @Test
    public void searchFiltersByNameStateAndApplyDates() throws Exception {
        QuotaChangeActivity screen = openFromMenu();
        ListView list = screen.findViewById(R.id.listview_merchant);

        // An empty string leaves that filter unset, so the name alone keeps only 张三五金店.
        search(screen, "五金", "", "");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("张三五金店", text(row(list, 0), R.id.text_MerchantName));

        // Dates alone, from 2025-02-01 to 2025-03-03, keep two, still newest first.
        search(screen, "", "2025-02-01", "2025-03-03");
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("张三水果店", text(row(list, 0), R.id.text_MerchantName));

        // Name and start date together match nothing: the empty view shows and a toast says so.
        search(screen, "茶饮", "2025-02-01", "");
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty).getVisibility());
        assertEquals("暂无变更的商户", ShadowToast.getTextOfLatestToast());
    }

    /** The search screen the list opens, filled and confirmed; its result goes back to the list. */
    private void search(QuotaChangeActivity screen, String name, String from, String to) throws Exception {
        // Every call fills all three fields, empty strings included, on a search screen opened
        // from the list's search bar.
        tap(server, screen.findViewById(R.id.liear_search));
        Intent request = shadowOf(screen).getNextStartedActivity();
        ChangeMerSearchActivity form = open(server, ChangeMerSearchActivity.class, request).get();
        fill(form, R.id.edit_MerchantName, name);
        fill(form, R.id.edit_applyDateBegin, from);
        fill(form, R.id.edit_applyDateEnd, to);
        tap(server, form.findViewById(R.id.text_confirm));
        // Robolectric does not return the search screen's result on its own, so its code and
        // intent go to the list by hand; the await then answers the filtered list request before
        // rows are read.
        shadowOf(screen).receiveResult(request, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        server.awaitRequests();
    }

    @Test
    public void anEndedSessionSendsToLogin() throws Exception {
        ChangeSteps.logIn(server, "13800000001");
        // Restarting the stub server after login leaves no session, so the list opened next starts
        // the login screen.
        server.restart();
        QuotaChangeActivity screen = open(server, QuotaChangeActivity.class, null).get();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
