/*
 * Exercises the basic-info change flow against the stub server: the request list, a decided
 * request's result, choosing a merchant with the search screen, and the form that sends a new
 * phone and e-mail. openList logs in, builds the list and keeps its controller in listing.
 * chooseMerchant and the later pause/resume reload read that controller, so openList must run
 * first. form taps a merchant row's change button and opens the form from the recorded Intent.
 * Stored requests are read back through server.records.
 */
package com.veltavex.agentmanage.change.basicinfo;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.ChooseChangeMerSearchActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.ChangeSteps.logIn;
import static com.veltavex.agentmanage.change.ChangeSteps.next;
import static com.veltavex.agentmanage.change.ChangeSteps.open;
import static com.veltavex.agentmanage.change.ChangeSteps.row;
import static com.veltavex.agentmanage.change.ChangeSteps.tap;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The basic-info change requests and their results; apply to change a merchant's e-mail and phone. */
@RunWith(RobolectricTestRunner.class)
public class BasicInfoTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by openList and null until then, so chooseMerchant throws if it is called first.
     */
    private ActivityController<BasicInfoActivity> listing;

    private BasicInfoActivity openList(String user) throws Exception {
        logIn(server, user);
        // logIn ran before setup, so the list starts with a session and its request is then
        // awaited.
        listing = Robolectric.buildActivity(BasicInfoActivity.class).setup();
        server.awaitRequests();
        return listing.get();
    }

    @Test
    public void theRequestsAreListedAndADecidedOneOpensItsResult() throws Exception {
        BasicInfoActivity screen = openList("13800000001");
        ListView list = screen.findViewById(R.id.listview_merchant);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("王记餐饮有限公司", text(row(list, 0), R.id.text_MerchantName));
        assertEquals("审核中", text(row(list, 0), R.id.text_state));
        // Row 0 is under review, so tapping it only shows a toast.
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals("申请已提交，请耐心等耐审核结果！", ShadowToast.getTextOfLatestToast());

        // Row 1 is decided and opens BasicInfoResActivity.
        list.performItemClick(row(list, 1), 1, 1);
        BasicInfoResActivity result = open(server, next(screen), BasicInfoResActivity.class);
        View page = result.getWindow().getDecorView();
        assertEquals("变更成功", text(page, R.id.text_message));
        assertEquals("13900000030", text(page, R.id.text_oldPhone));
        assertEquals("13900000003", text(page, R.id.text_newPhone));
        assertEquals("lishi@tools.example", text(page, R.id.text_newEmail));
        assertEquals("2025-01-16 10:00:00", text(page, R.id.text_time));
    }

    /** From the list's 新增, the merchants to choose from. */
    private ChooseBasicInfoMerActivity chooseMerchant() throws Exception {
        tap(listing.get().findViewById(R.id.text_title_right));
        return open(server, next(listing.get()), ChooseBasicInfoMerActivity.class);
    }

    private CommitBasicInfoActivity form(ChooseBasicInfoMerActivity choose, int position) throws Exception {
        ListView merchants = choose.findViewById(R.id.listview_choosemerchant);
        row(merchants, position).findViewById(R.id.btn_change).performClick();
        Intent applying = next(choose);
        // Each merchant form is started with the type extra "1".
        assertEquals("1", applying.getStringExtra("type"));
        return open(server, applying, CommitBasicInfoActivity.class);
    }

    @Test
    public void aMerchantFoundByPhoneGetsANewPhoneAndEmailUnderReview() throws Exception {
        openList("13800000001");
        ChooseBasicInfoMerActivity choose = chooseMerchant();
        ListView merchants = choose.findViewById(R.id.listview_choosemerchant);
        assertEquals(9, merchants.getAdapter().getCount()); // the disabled 老街茶馆 and 张三花店 are left out
        tap(choose.findViewById(R.id.liear_search));
        Intent searching = next(choose);
        ChooseChangeMerSearchActivity search = open(server, searching, ChooseChangeMerSearchActivity.class);
        ((EditText) search.findViewById(R.id.edit_MerchantNo)).setText("898310000000002");
        tap(search.findViewById(R.id.text_cancel)); // 取消 empties every box, the merchant number too
        ((EditText) search.findViewById(R.id.edit_phone)).setText("13900000003");
        tap(search.findViewById(R.id.text_confirm));
        // The search result is delivered to the picker against the Intent that started the search.
        // The picker queries again, which the wait covers, and the phone then matches one
        // merchant.
        shadowOf(choose).receiveResult(searching, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        assertEquals(1, merchants.getAdapter().getCount());
        assertEquals("李氏五金店", text(row(merchants, 0), R.id.text_MerchantName));

        CommitBasicInfoActivity commit = form(choose, 0);
        View page = commit.getWindow().getDecorView();
        assertEquals("上海市闵行区七莘路300号", text(page, R.id.text_oldAddress));
        assertEquals("李强", text(page, R.id.text_oldName));
        assertEquals("13900000003", text(page, R.id.text_oldPhone));
        ((EditText) commit.findViewById(R.id.edit_newPhone)).setText("13911112222");
        ((EditText) commit.findViewById(R.id.edit_newEmail)).setText("li@new.example");
        // Unlike the bank-card form, this form sends on the first tap without a reminder dialog.
        tap(commit.findViewById(R.id.btn_commit));
        server.awaitRequests();

        // The newest record stores changeType "2" and keeps the old telephone next to the new one.
        JsonObject stored = last(server.records("merchantChanges"));
        assertEquals("2", stored.get("changeType").getAsString());
        assertEquals("30003", stored.get("custId").getAsString());
        assertEquals("13900000003", stored.get("oldTelephone").getAsString());
        assertEquals("13911112222", stored.get("telephone").getAsString());
        assertEquals("li@new.example", stored.get("email").getAsString());
        // Both the form and the picker close once the looper has run three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(commit.isFinishing());
        assertTrue(choose.isFinishing());

        // Pausing and resuming the kept controller reloads the list, which now holds three
        // requests with the new one first.
        listing.pause().resume();
        server.awaitRequests();
        ListView list = listing.get().findViewById(R.id.listview_merchant);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("李氏五金店", text(row(list, 0), R.id.text_MerchantName));
        assertEquals("审核中", text(row(list, 0), R.id.text_state));
    }

    @Test
    public void emptyEntriesShowTheirMessageAndAPendingMerchantTheServers() throws Exception {
        openList("13800000001");
        ChooseBasicInfoMerActivity choose = chooseMerchant();
        int before = server.records("merchantChanges").size();

        // 李氏五金店 (a smart POS) needs both; 张三便利店 (a 收款宝) only shows and needs the e-mail.
        CommitBasicInfoActivity commit = form(choose, 5);
        // The checks run phone first, then e-mail, and each tap stops at the first empty box.
        tap(commit.findViewById(R.id.btn_commit));
        assertEquals("电话不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) commit.findViewById(R.id.edit_newPhone)).setText("13911112222");
        tap(commit.findViewById(R.id.btn_commit));
        assertEquals("邮箱不能为空！", ShadowToast.getTextOfLatestToast());
        CommitBasicInfoActivity scanBox = form(choose, 8);
        assertEquals(View.GONE, scanBox.findViewById(R.id.rela_phone).getVisibility());
        tap(scanBox.findViewById(R.id.btn_commit));
        assertEquals("邮箱不能为空！", ShadowToast.getTextOfLatestToast());
        // Every attempt so far stopped at a check, so nothing was stored.
        assertEquals(before, server.records("merchantChanges").size());

        // 王记餐饮 already has a request under review.
        CommitBasicInfoActivity pending = form(choose, 7);
        ((EditText) pending.findViewById(R.id.edit_newPhone)).setText("02188889999");
        ((EditText) pending.findViewById(R.id.edit_newEmail)).setText("boss@wangji.example");
        // Both boxes are filled, so only the server can refuse. The form stays open and no record
        // is added.
        tap(pending.findViewById(R.id.btn_commit));
        server.awaitRequests();
        assertEquals("该商户已有审核中的变更申请，请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertFalse(pending.isFinishing());
        assertEquals(before, server.records("merchantChanges").size());
    }

    @Test
    public void withoutASessionTheListAndTheMerchantsSendToLogin() throws Exception {
        // No logIn here, so both screens start the login screen.
        BasicInfoActivity screen = open(server, new Intent(RuntimeEnvironment.getApplication(), BasicInfoActivity.class), BasicInfoActivity.class);
        assertEquals(LoginRegisterActivity.class.getName(), next(screen).getComponent().getClassName());
        ChooseBasicInfoMerActivity choose = open(server,
                new Intent(RuntimeEnvironment.getApplication(), ChooseBasicInfoMerActivity.class), ChooseBasicInfoMerActivity.class);
        assertEquals(LoginRegisterActivity.class.getName(), next(choose).getComponent().getClassName());
    }

    private static JsonObject last(List<JsonObject> records) {
        return records.get(records.size() - 1);
    }
}
