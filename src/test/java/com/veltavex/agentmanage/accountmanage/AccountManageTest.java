/*
 * Drives the account-management screens through Robolectric against a stub server held in a JUnit
 * rule. Each test logs a user in and walks from the main screen's Mine tab, through the
 * account-details screen, to the list of linked accounts. From there it acts on rows or on the
 * add-account form. The private helpers share the fields details and main, which open fills in, so
 * backToMain and a second visit to the list only work after open has run. rows turns the whole
 * list into one comparable string, and choose taps a row and then a button of the popup that row
 * shows. switchTo lets other test classes reuse this walk with their own server rule.
 */
package com.veltavex.agentmanage.accountmanage;

import android.Manifest;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingTest;
import com.veltavex.agentmanage.accountdetails.AccountDetailsActivity;
import com.veltavex.agentmanage.drawcash.MyAssetsActivity;
import com.veltavex.agentmanage.drawcash.MyAssetsTest;
import com.veltavex.agentmanage.drawcash.PropertyAmountActivity;
import com.veltavex.agentmanage.drawcash.jhfx.ActivationCashbackTest;
import com.veltavex.agentmanage.drawcash.jhfx.IncomePayList_JHFX_Activity;
import com.veltavex.agentmanage.drawcash.jhfx.KACFFragment;
import com.veltavex.agentmanage.drawcash.jhfx.LightningTreJHFXFragment;
import com.veltavex.agentmanage.drawcash.jhfx.MposJHFXFragment;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * List, switch or unlink the linked accounts; link another account by user and password; the activation
 * cashback per product, reached by the top-grade (agentGrade 0) account switched to.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountManageTest {

    /**
     * Public and reassignable because switchTo builds a fresh instance and points this field at
     * the caller's server, so the helpers send their requests to that stub.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Kept from open so the first test can return to the same details screen after a switch
     * instead of walking the Mine tab again.
     */
    private AccountDetailsActivity details;
    /**
     * The controller is kept, not just the activity, so backToMain can drive pause and resume on
     * the same main screen.
     */
    private ActivityController<MainActivity> main;

    /**
     * JUnit runs this before each test method, but not when switchTo builds its own instance, so
     * that path relies on the calling test's setup.
     */
    @Before
    public void allowPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Mine tab, the avatar (account details), then "account management". */
    private AccountManageActivity open(String user) throws Exception {
        // The controller returned for this user is stored in main before anything else reads it.
        main = HomePageTest.start(server, user);
        // The header image on the Mine tab leads to the details screen; it is stored in details
        // for reuse by the first test.
        details = next(SettingTest.mineTab(server, main, R.id.image_header), AccountDetailsActivity.class, server);
        click(details.findViewById(R.id.rela_accountManage));
        return next(details, AccountManageActivity.class, server);
    }

    /** Each row's name, a "*" after the current one. */
    private static String rows(AccountManageActivity screen) {
        // Each row is built fresh with getView(i, null, list) instead of being read from the
        // ListView's children, so no measure or layout pass is needed.
        ListView list = screen.findViewById(R.id.listview_account);
        ListAdapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            // The comma is skipped at position 0, and "*" follows the row whose image_chick is
            // VISIBLE. For example, three rows with the first one current give "A*,B,C".
            out.append(i == 0 ? "" : ",").append(text(row, R.id.text_accountName))
                    .append(row.findViewById(R.id.image_chick).getVisibility() == View.VISIBLE ? "*" : "");
        }
        return out.toString();
    }

    /** Taps a row and one button of the popup it opens. */
    private void choose(AccountManageActivity screen, int position, int button) throws Exception {
        ListView list = screen.findViewById(R.id.listview_account);
        // A newly built row view is passed in, and the position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        // Reads the popup the application shadow recorded last, so it assumes the row click has
        // just shown one.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(button));
        // Lets the button's requests finish before the caller reads toasts, prefs or the list.
        server.awaitRequests();
    }

    /** Back on the main screen (pause, resume), the Mine tab reads the agent's info again. */
    private MainActivity backToMain() throws Exception {
        // Replaying pause and resume makes the Mine tab fetch again; awaitRequests lets the answer
        // land before the caller reads any view.
        main.pause().resume();
        server.awaitRequests();
        return main.get();
    }

    /** From user's Mine tab, switches to the linked account at that row: the main screen, back, shows that account. */
    public static MainActivity switchTo(ServerRule server, String user, int row) throws Exception {
        // JUnit has not set up this instance, so server is assigned by hand before open uses it.
        AccountManageTest steps = new AccountManageTest();
        steps.server = server;
        // row is the 0-based list position; the switch button is tapped in that row's popup.
        steps.choose(steps.open(user), row, R.id.but_changeaccount);
        return steps.backToMain();
    }

    @Test
    public void linkedAccountsAreListedSwitchedAndUnlinked() throws Exception {
        AccountManageActivity screen = open("13800000001");
        // After login the first of the three linked accounts carries the "*" as the current one.
        assertEquals("张三*,王五,钱一", rows(screen));

        choose(screen, 1, R.id.but_changeaccount);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        // The stored agent id becomes the chosen account's, and the list screen finishes.
        assertEquals("10003", SharedPrefs.getPref(screen, SharedPrefs.agentIdKey, ""));
        assertTrue(screen.isFinishing());
        // the session is now the chosen account: the Mine tab shows it
        assertEquals("王五", text(backToMain().getWindow().getDecorView(), R.id.text_nickName));

        // Reuses the details screen kept by open; the list is read again from the server.
        click(details.findViewById(R.id.rela_accountManage));
        AccountManageActivity again = next(details, AccountManageActivity.class, server);
        // The "*" has moved to position 1, the account switched to.
        assertEquals("张三,王五*,钱一", rows(again));
        // Unlinking position 0 refreshes the same screen, which drops to two rows without being
        // reopened.
        choose(again, 0, R.id.but_removebinding);
        assertEquals("王五*,钱一", rows(again));
        // Counts the server's bindAgents records for userId 20001; two remain after the unlink.
        assertEquals(2, server.records("bindAgents").stream()
                .filter(r -> r.get("userId").getAsInt() == 20001).count());
    }

    @Test
    public void theTopGradeAccountSwitchedToOpensTheCashbackPerProductFromItsAssets() throws Exception {
        // Row 2 is the third linked account; after the switch its stored agentGrade is "0".
        MainActivity mine = switchTo(server, "13800000001", 2);
        assertEquals("0", SharedPrefs.getPref(mine, SharedPrefs.agentGradeKey, ""));
        assertEquals("钱一", text(mine.getWindow().getDecorView(), R.id.text_nickName));

        MyAssetsActivity assets = MyAssetsTest.openAssets(server, mine);
        // The title bar's right-hand text opens the per-type property screen.
        click(assets.findViewById(R.id.text_title_right));
        PropertyAmountActivity property = next(assets, PropertyAmountActivity.class, server);
        ListView types = property.findViewById(R.id.listview_Property);
        // Row 0 of the property types is the activation cashback; its amount text is kept in
        // figure for the sum check at the end.
        assertEquals("激活返现", text(types.getAdapter().getView(0, null, types), R.id.text_title));
        String figure = text(types.getAdapter().getView(0, null, types), R.id.text_amount);
        types.performItemClick(types.getAdapter().getView(0, null, types), 0, 0);
        IncomePayList_JHFX_Activity cashback = next(property, IncomePayList_JHFX_Activity.class, server);
        assertEquals("CBC3A3B00010901", ActivationCashbackTest.column(cashback, KACFFragment.class, R.id.text_serialNo));
        assertEquals("SKB17030901", ActivationCashbackTest.column(cashback, MposJHFXFragment.class, R.id.text_serialNo));
        // 钱一 has every product (huifuMaxType Y): the third tab lists its lightning cashback
        TabLayout tabs = cashback.findViewById(R.id.tab_layout);
        // The third tab (index 2) is only checked here, for the account switched to.
        assertEquals("汇付闪电宝", tabs.getTabAt(2).getText().toString());
        // Tapping the tab and sliding the pager brings the third fragment in; awaitRequests lets
        // its list arrive before its column is read.
        click((View) tabs.getTabAt(2).view);
        ActivationCashbackTest.slide(cashback.findViewById(R.id.viewpager));
        server.awaitRequests();
        assertEquals("钱一超市", ActivationCashbackTest.column(cashback, LightningTreJHFXFragment.class, R.id.text_serialNo));
        // the 激活返现 figure is the sum of the three tabs' rows
        String amounts = ActivationCashbackTest.column(cashback, KACFFragment.class, R.id.text_amount) + ","
                + ActivationCashbackTest.column(cashback, MposJHFXFragment.class, R.id.text_amount) + ","
                + ActivationCashbackTest.column(cashback, LightningTreJHFXFragment.class, R.id.text_amount);
        // The three tabs' amounts are joined with commas and then split back into one list for
        // MyAssetsTest.plus. The total is parsed as a float and printed with Java's float
        // formatting plus "元", so a total of 30 must show as "30.0元".
        assertEquals(Float.parseFloat(MyAssetsTest.plus(Arrays.asList(amounts.split(",")))) + "元", figure);
    }

    @Test
    public void anotherAccountIsLinkedByItsUserAndPassword() throws Exception {
        // Logs in as the same user as the first test, whose list starts with three accounts.
        AccountManageActivity screen = open("13800000001");
        click(screen.findViewById(R.id.button_addAccount));
        AddAccountActivity add = next(screen, AddAccountActivity.class, server);
        ((EditText) add.findViewById(R.id.edit_userName)).setText("13800000004");
        ((EditText) add.findViewById(R.id.edit_passWord)).setText("abc123");
        click(add.findViewById(R.id.but_binding));
        server.awaitRequests();

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        // Linking a new account leaves the stored agent id at the logged-in account's 10001, so
        // the session does not switch.
        assertEquals("10001", SharedPrefs.getPref(add, SharedPrefs.agentIdKey, ""));
        // back on the list, it is read again and holds the new account
        AccountManageActivity back = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        server.awaitRequests();
        // The linked account is appended as the fourth row, and the current account keeps its "*".
        assertEquals("张三*,王五,钱一,赵六", rows(back));
    }

    @Test
    public void wrongOrMissingValuesShowTheirMessagesAndAnEndedSessionLeadsToLogin() throws Exception {
        AccountManageActivity screen = open("13800000001");
        click(screen.findViewById(R.id.button_addAccount));
        AddAccountActivity add = next(screen, AddAccountActivity.class, server);
        // With both fields empty the message appears without any request being awaited.
        click(add.findViewById(R.id.but_binding));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_userName)).setText("13800000004");
        click(add.findViewById(R.id.but_binding));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_passWord)).setText("abc124");
        // A wrong password goes to the server, hence the wait before reading the toast.
        click(add.findViewById(R.id.but_binding));
        server.awaitRequests();
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_userName)).setText("13800000003");
        ((EditText) add.findViewById(R.id.edit_passWord)).setText("abc123");
        // The account used here is already linked, which the server reports.
        click(add.findViewById(R.id.but_binding));
        server.awaitRequests();
        assertEquals("该账号已绑定", ShadowToast.getTextOfLatestToast());
        // After a failed link the add screen stays open.
        assertFalse(add.isFinishing());
        assertEquals(7, server.records("bindAgents").size());

        // After the restart the stored session no longer leads to the list; the screen built next
        // starts the login screen instead.
        server.restart();
        AccountManageActivity expired = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }
}
