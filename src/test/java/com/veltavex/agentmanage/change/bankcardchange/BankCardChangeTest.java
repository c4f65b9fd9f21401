/*
 * Drives the bank-card change screens against the stub server held by ServerRule: the request list
 * and its date search, the merchant picker with its two tabs, the apply form with its bank, branch
 * and photo choosers, and the reminder dialog before sending. No screen starts another for real.
 * Each one is built by the ChangeSteps helpers from the Intent the previous one recorded, and
 * results are handed back with receiveResult. After any action that sends a request,
 * server.awaitRequests runs before views are read. Stored requests are checked through
 * server.records.
 */
package com.veltavex.agentmanage.change.bankcardchange;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.agentmanage.change.ChangePhotoExampleActivity;
import com.veltavex.agentmanage.change.ChooseChangeMerSearchActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.openmpos.BankBranchActivity;
import com.veltavex.agentmanage.openmpos.ChooseBankActivity;
import com.veltavex.agentmanage.openmpos.OpenMposSecondActivity;
import com.veltavex.extend.entity.BankList;
import com.veltavex.extend.entity.BankSearchInfoListBean;
import com.veltavex.extend.entity.MyMerchant;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import me.iwf.photopicker.PhotoPickerActivity;
import stubs.server.AgentServer;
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

/** The bank-card change requests and their results; apply to change a merchant's bank card. */
@RunWith(RobolectricTestRunner.class)
public class BankCardChangeTest {

    /**
     * JUnit makes a new instance, and so a new rule, for each test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Runs before each test: it grants the camera and storage permissions and copies a placeholder
     * image to DCIM/card.png on the emulated external storage.
     */
    @Before
    public void aPictureOnTheDevice() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // Files.copy does not create parent directories, so without mkdirs the copy would throw
        // NoSuchFileException.
        pictures.mkdirs();
        Files.copy(new File(AgentServer.seedsDir(), "placeholder.png").toPath(), new File(pictures, "card.png").toPath());
    }

    /**
     * The login must happen before the screen is created; the session-less test shows that a list
     * opened without one starts the login screen instead.
     */
    private BankCardChangeActivity openList(String user) throws Exception {
        logIn(server, user);
        return open(server, new Intent(RuntimeEnvironment.getApplication(), BankCardChangeActivity.class), BankCardChangeActivity.class);
    }

    @Test
    public void theRequestsAreListedSearchedAndOpenTheirResult() throws Exception {
        // The list expects two requests, with the failed one first.
        BankCardChangeActivity screen = openList("13800000001");
        ListView list = screen.findViewById(R.id.listview_merchant);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("李氏五金店", text(row(list, 0), R.id.text_MerchantName));
        assertEquals("变更失败", text(row(list, 0), R.id.text_state));
        assertEquals("申请人：张三", text(row(list, 1), R.id.text_proposer));
        assertEquals("2025-01-20 11:00:00", text(row(list, 1), R.id.text_time));

        // Position 1 is a decided request, so tapping it starts the result screen; tapping an
        // under-review row only shows a toast.
        list.performItemClick(row(list, 1), 1, 1);
        BankCardChangeResActivity result = open(server, next(screen), BankCardChangeResActivity.class);
        View page = result.getWindow().getDecorView();
        assertEquals("变更成功", text(page, R.id.text_message));
        // This label is 账户名称 for a corporate account, while the private form in the apply test
        // labels the same name 结算人姓名.
        assertEquals("账户名称", text(page, R.id.tv_newAccountName));
        assertEquals("交通银行", text(page, R.id.text_oldOpenName));
        assertEquals("王记餐饮有限公司", text(page, R.id.text_newAccountName));
        assertEquals("建设银行上海徐汇支行", text(page, R.id.text_newSubbranch));
        assertEquals("31050161373600000002", text(page, R.id.text_newBankNo));

        // The search screen's dates keep only the requests made in February.
        tap(screen.findViewById(R.id.liear_search));
        // The search Intent is kept so the search screen's result can be delivered back to the
        // list against the Intent that started it.
        Intent searching = next(screen);
        ChangeMerSearchActivity search = open(server, searching, ChangeMerSearchActivity.class);
        ((EditText) search.findViewById(R.id.edit_applyDateBegin)).setText("2025-02-01");
        ((EditText) search.findViewById(R.id.edit_applyDateEnd)).setText("2025-02-28");
        // Confirming sets the search screen's result. receiveResult hands its code and Intent to
        // the list as if the search had finished, and the list then queries again, which
        // awaitRequests waits for.
        tap(search.findViewById(R.id.text_confirm));
        shadowOf(screen).receiveResult(searching, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // Only one request falls within the entered range. getItem exposes its MyMerchant, so the
        // reject reason is checked on the data rather than on a view.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("银行卡号与结算人姓名不符", ((MyMerchant) list.getAdapter().getItem(0)).getRejectReason());
    }

    @Test
    public void aPrivateMerchantsNewCardIsAppliedForAndShownUnderReview() throws Exception {
        // buildActivity does not create the activity yet, so the login on the next line is in
        // place before setup runs onCreate. The controller is kept so the list can be paused and
        // resumed later to reload.
        ActivityController<BankCardChangeActivity> listing = Robolectric.buildActivity(BankCardChangeActivity.class);
        logIn(server, "13800000001");
        BankCardChangeActivity screen = listing.setup().get();
        server.awaitRequests();
        tap(screen.findViewById(R.id.text_title_right));
        ChooseBankCardChangeMerActivity choose = open(server, next(screen), ChooseBankCardChangeMerActivity.class);

        // The corporate tab's list sits under R.id.layout and holds one merchant.
        ListView corporate = choose.findViewById(R.id.layout).findViewById(R.id.listview_merchant);
        assertEquals(1, corporate.getAdapter().getCount());
        assertEquals("王记餐饮有限公司", text(row(corporate, 0), R.id.text_MerchantName));
        // Tapping btn_duiSi shows the second fragment, which loads its own list by a request, so
        // the test waits before reading it.
        tap(choose.findViewById(R.id.btn_duiSi));
        server.awaitRequests();
        // Index 1 is the fragment shown by btn_duiSi; applyFor relies on the same order.
        ListView personal = ((DuiSiFragment) choose.getSupportFragmentManager().getFragments().get(1)).getView().findViewById(R.id.listview_merchant);
        assertEquals(8, personal.getAdapter().getCount()); // the disabled 老街茶馆 and 张三花店 are left out
        assertEquals("张三便利店", text(row(personal, 7), R.id.text_MerchantName));
        // Row 7 is the last of the eight. Its change button starts the form, and the Intent
        // carries the type extra "1".
        row(personal, 7).findViewById(R.id.btn_change).performClick();
        Intent applying = next(choose);
        assertEquals("1", applying.getStringExtra("type"));
        // The form's controller is kept because takePhoto pauses and resumes it around the example
        // screen's result.
        ActivityController<CommitBankCardChangeActivity> form = Robolectric.buildActivity(CommitBankCardChangeActivity.class, applying).setup();
        server.awaitRequests();
        CommitBankCardChangeActivity commit = form.get();
        View page = commit.getWindow().getDecorView();
        assertEquals("结算人姓名", text(page, R.id.tv_oldAccountName));
        assertEquals("张三", text(page, R.id.text_oldAccountName));
        assertEquals("工商银行上海浦东支行", text(page, R.id.text_oldSubbranch));
        assertEquals("6222020000030001", text(page, R.id.text_oldBankNo));
        // The corporate-only block rela_duigong stays hidden for a private merchant.
        assertEquals(View.GONE, commit.findViewById(R.id.rela_duigong).getVisibility());

        ((EditText) commit.findViewById(R.id.edit_newAccountName)).setText("张三");
        ((EditText) commit.findViewById(R.id.edit_newBankNo)).setText("6217000000030001");
        // The bank must be chosen before the branch, because the branch chooser is sent the bank
        // id and tapping the branch first only shows a toast.
        chooseBankAndBranch(commit);
        // Each photo row puts its own number in the example Intent (2 and 3 here), and takePhoto
        // asserts it.
        takePhoto(form, R.id.rela_settlefront, 2);
        takePhoto(form, R.id.rela_cardfront, 3);
        confirm(commit);

        // last takes the newest record, the one this submission added. It keeps both the new and
        // the old card number and the branch number and name set by chooseBankAndBranch, and
        // changeType is stored as "3".
        JsonObject stored = last(server.records("merchantChanges"));
        assertEquals("30001", stored.get("custId").getAsString());
        assertEquals("3", stored.get("changeType").getAsString());
        assertEquals("6217000000030001", stored.get("settleAccount").getAsString());
        assertEquals("6222020000030001", stored.get("oldSettleAccount").getAsString());
        assertEquals("105584000108", stored.get("bankNo").getAsString());
        assertEquals("建设银行", stored.get("bank").getAsString());
        assertEquals("中国建设银行股份有限公司深圳南山支行", stored.get("subBank").getAsString());
        assertEquals("settlefrontpath.png", stored.get("settleFrontPath").getAsString());
        // The screens close only after the main looper is advanced, so their finish is posted to
        // run later, within three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(commit.isFinishing());
        assertTrue(choose.isFinishing());

        // Back on the list the new request is on top, under review, and only says so when tapped.
        listing.pause().resume();
        server.awaitRequests();
        ListView list = screen.findViewById(R.id.listview_merchant);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("审核中", text(row(list, 0), R.id.text_state));
        // An under-review row answers with a toast only.
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals("申请已提交，请耐心等耐审核结果！", ShadowToast.getTextOfLatestToast());
    }

    /** From the list's 新增, the merchant at that row of the tab (btn_duiGong or btn_duiSi), its change form. */
    private ActivityController<CommitBankCardChangeActivity> applyFor(String user, int tab, int position) throws Exception {
        BankCardChangeActivity screen = openList(user);
        tap(screen.findViewById(R.id.text_title_right));
        ChooseBankCardChangeMerActivity choose = open(server, next(screen), ChooseBankCardChangeMerActivity.class);
        // Only the second tab needs a tap and a wait for its list; the first tab's list is already
        // loaded when the picker opens.
        if (tab == R.id.btn_duiSi) {
            tap(choose.findViewById(tab));
            server.awaitRequests();
        }
        // The fragment index is 1 for btn_duiSi and 0 for any other tab id, so an unknown id reads
        // the corporate list.
        ListView list = choose.getSupportFragmentManager().getFragments().get(tab == R.id.btn_duiSi ? 1 : 0)
                .getView().findViewById(R.id.listview_merchant);
        row(list, position).findViewById(R.id.btn_change).performClick();
        // The controller is returned rather than the activity so that callers can pass it to
        // takePhoto.
        ActivityController<CommitBankCardChangeActivity> form = Robolectric.buildActivity(CommitBankCardChangeActivity.class, next(choose)).setup();
        server.awaitRequests();
        return form;
    }

    @Test
    public void aCorporateFormAsksForEachEntryInTurnAndSendsNothing() throws Exception {
        // Row 0 of the corporate tab gives a corporate form: the 账户名称 label, the corporate block
        // shown and the private block linear_duisi hidden.
        ActivityController<CommitBankCardChangeActivity> form = applyFor("13800000001", R.id.btn_duiGong, 0);
        CommitBankCardChangeActivity commit = form.get();
        assertEquals("账户名称", text(commit.getWindow().getDecorView(), R.id.tv_oldAccountName));
        assertEquals("请输入新的账户名称", ((EditText) commit.findViewById(R.id.edit_newAccountName)).getHint().toString());
        assertEquals(View.VISIBLE, commit.findViewById(R.id.rela_duigong).getVisibility());
        assertEquals(View.GONE, commit.findViewById(R.id.linear_duisi).getVisibility());
        // The record count taken before any tap lets the last line prove that nothing was stored.
        int before = server.records("merchantChanges").size();

        // The branch box refuses while no bank has been chosen.
        tap(commit.findViewById(R.id.edit_newSubbranch));
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        // Each confirm reports the first missing entry in turn: the general message while
        // everything is empty, then the bank number, then the bank, then the licence photo.
        confirm(commit);
        assertEquals("信息不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) commit.findViewById(R.id.edit_newAccountName)).setText("王记餐饮有限公司");
        confirm(commit);
        assertEquals("银行账号不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) commit.findViewById(R.id.edit_newBankNo)).setText("31050161373600000099");
        confirm(commit);
        assertEquals("开户银行不能为空", ShadowToast.getTextOfLatestToast());
        chooseBankAndBranch(commit);
        confirm(commit);
        assertEquals("请选择开户许可证照片", ShadowToast.getTextOfLatestToast());
        // Every attempt stopped at a check, so the store still has the same number of records.
        assertEquals(before, server.records("merchantChanges").size());
    }

    @Test
    public void aSecondRequestWhileOneIsUnderReviewShowsTheServersMessage() throws Exception {
        // The second user's private row 1 already has a request under review, so the server
        // refuses even a complete form.
        ActivityController<CommitBankCardChangeActivity> form = applyFor("13800000002", R.id.btn_duiSi, 1);
        CommitBankCardChangeActivity commit = form.get();
        assertEquals("李四", text(commit.getWindow().getDecorView(), R.id.text_oldAccountName));
        ((EditText) commit.findViewById(R.id.edit_newAccountName)).setText("李四");
        ((EditText) commit.findViewById(R.id.edit_newBankNo)).setText("6222020000030099");
        chooseBankAndBranch(commit);
        takePhoto(form, R.id.rela_settlefront, 2);
        takePhoto(form, R.id.rela_cardfront, 3);
        confirm(commit);

        // The server's own message is shown, and unlike after a success the form is still open
        // three seconds later.
        assertEquals("该商户已有审核中的银行卡变更申请，请勿重复提交", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(commit.isFinishing());
    }

    @Test
    public void withoutASessionTheListAndTheMerchantsSendToLogin() throws Exception {
        // With no logIn, both the list and the picker start LoginRegisterActivity as soon as they
        // open.
        BankCardChangeActivity screen = open(server, new Intent(RuntimeEnvironment.getApplication(), BankCardChangeActivity.class), BankCardChangeActivity.class);
        assertEquals(LoginRegisterActivity.class.getName(), next(screen).getComponent().getClassName());
        ChooseBankCardChangeMerActivity choose = open(server,
                new Intent(RuntimeEnvironment.getApplication(), ChooseBankCardChangeMerActivity.class), ChooseBankCardChangeMerActivity.class);
        assertEquals(LoginRegisterActivity.class.getName(), next(choose).getComponent().getClassName());
    }

    /** The bank from the bank list, then the branch the branch search sends back. */
    private void chooseBankAndBranch(CommitBankCardChangeActivity commit) {
        tap(commit.findViewById(R.id.edit_newOpenBank));
        // The bank screen is never built. Its answer, a BankList with id 4, is delivered straight
        // back with OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK passed as the result code.
        Intent banks = next(commit);
        assertEquals(ChooseBankActivity.class.getName(), banks.getComponent().getClassName());
        BankList bank = new BankList();
        bank.setBankId(4);
        bank.setBankName("建设银行");
        shadowOf(commit).receiveResult(banks, OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK, new Intent().putExtra("banklist", bank));
        tap(commit.findViewById(R.id.edit_newSubbranch));
        Intent branches = next(commit);
        assertEquals(BankBranchActivity.class.getName(), branches.getComponent().getClassName());
        // The branch chooser gets the bank id as the string "4", taken from the bank just
        // delivered.
        assertEquals("4", branches.getStringExtra("bankId"));
        BankSearchInfoListBean branch = new BankSearchInfoListBean();
        branch.setBankNo("105584000108");
        branch.setSubBank("中国建设银行股份有限公司深圳南山支行");
        // The branch comes back by a broadcast with the action MposMertInfoActivityBroadCast
        // rather than an activity result. Idling the main looper lets the form's receiver run
        // before the branch name is read.
        commit.sendBroadcast(new Intent("MposMertInfoActivityBroadCast").putExtra("BankSearchInfoListBean", branch));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("中国建设银行股份有限公司深圳南山支行", text(commit.getWindow().getDecorView(), R.id.edit_newSubbranch));
    }

    /** Taps a photo row: its example, "take photo", back on the form the picker opens and gives the picture. */
    static void takePhoto(ActivityController<? extends android.app.Activity> form, int tile, int number) throws Exception {
        android.app.Activity screen = form.get();
        tap(screen.findViewById(tile));
        // The example Intent's number extra tells which photo row was tapped; 0 means it was
        // missing.
        Intent example = next(screen);
        assertEquals(number, example.getIntExtra("number", 0));
        ChangePhotoExampleActivity shown = open0(example);
        // Tapping take-photo sets the example screen's result.
        tap(shown.findViewById(R.id.ape_iv_takephoto));
        // The form is paused while the result arrives and resumed afterwards, as on a real return.
        // Handling that result is what starts the picker read on the next line.
        form.pause();
        shadowOf(screen).receiveResult(example, shadowOf(shown).getResultCode(), shadowOf(shown).getResultIntent());
        form.resume();
        Intent picking = next(screen);
        // The picker is built from its Intent, and its first list child is clicked, which needs at
        // least one child laid out.
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class, picking).setup().get();
        ListView photos = picker.findViewById(me.iwf.photopicker.R.id.stubs_picker_list);
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        // The picker's result goes back to the form against the picker Intent, the same way the
        // example's did.
        shadowOf(screen).receiveResult(picking, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Fails early if the photo row started some other screen.
     */
    private static ChangePhotoExampleActivity open0(Intent example) {
        assertEquals(ChangePhotoExampleActivity.class.getName(), example.getComponent().getClassName());
        return Robolectric.buildActivity(ChangePhotoExampleActivity.class, example).setup().get();
    }

    /** 提交, then 确定 in the reminder. */
    private void confirm(CommitBankCardChangeActivity commit) throws Exception {
        // The reminder must be accepted before anything is checked or sent. In the corporate test
        // the validation toasts are read only after this step.
        tap(commit.findViewById(R.id.btn_commit));
        AlertDialog reminder = ShadowAlertDialog.getLatestAlertDialog();
        reminder.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        server.awaitRequests();
    }

    /**
     * Throws on an empty list; it is called only after a submission has added a record.
     */
    private static JsonObject last(List<JsonObject> records) {
        return records.get(records.size() - 1);
    }
}
