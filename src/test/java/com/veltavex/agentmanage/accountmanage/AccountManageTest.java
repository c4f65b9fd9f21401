package com.veltavex.agentmanage.accountmanage;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingTest;
import com.veltavex.agentmanage.accountdetails.AccountDetailsActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Before;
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J023 list, switch or unlink the linked accounts; J024 link another account by user and password. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageTest {

    @Rule
    public ServerRule server = new ServerRule();

    private AccountDetailsActivity details;

    @Before
    public void allowPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    /** Mine tab, the avatar (account details), then "account management". */
    private AccountManageActivity open(String user) throws Exception {
        MainActivity main = SettingTest.mineTab(server, user, R.id.image_header);
        details = next(main, AccountDetailsActivity.class, server);
        click(details.findViewById(R.id.rela_accountManage));
        return next(details, AccountManageActivity.class, server);
    }

    /** Each row's name, a "*" after the current one. */
    private static String rows(AccountManageActivity screen) {
        ListView list = screen.findViewById(R.id.listview_account);
        ListAdapter adapter = list.getAdapter();
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            out.append(i == 0 ? "" : ",").append(text(row, R.id.text_accountName))
                    .append(row.findViewById(R.id.image_chick).getVisibility() == View.VISIBLE ? "*" : "");
        }
        return out.toString();
    }

    /** Taps a row and one button of the popup it opens. */
    private void choose(AccountManageActivity screen, int position, int button) throws Exception {
        ListView list = screen.findViewById(R.id.listview_account);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(popup.findViewById(button));
        server.awaitRequests();
    }

    @Test
    public void linkedAccountsAreListedSwitchedAndUnlinked() throws Exception {
        AccountManageActivity screen = open("13800000001");
        assertEquals("张三*,王五", rows(screen));

        choose(screen, 1, R.id.but_changeaccount);
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("10003", SharedPrefs.getPref(screen, SharedPrefs.agentIdKey, ""));
        assertTrue(screen.isFinishing());

        click(details.findViewById(R.id.rela_accountManage));
        AccountManageActivity again = next(details, AccountManageActivity.class, server);
        assertEquals("张三,王五*", rows(again));
        choose(again, 0, R.id.but_removebinding);
        assertEquals("王五*", rows(again));
        assertEquals(1, server.records("p04_bindAgents").stream()
                .filter(r -> r.get("userId").getAsInt() == 20001).count());
    }

    @Test
    public void anotherAccountIsLinkedByItsUserAndPassword() throws Exception {
        AccountManageActivity screen = open("13800000001");
        click(screen.findViewById(R.id.button_addAccount));
        AddAccountActivity add = next(screen, AddAccountActivity.class, server);
        ((EditText) add.findViewById(R.id.edit_userName)).setText("13800000004");
        ((EditText) add.findViewById(R.id.edit_passWord)).setText("abc123");
        click(add.findViewById(R.id.but_binding));
        server.awaitRequests();

        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());
        assertEquals("10001", SharedPrefs.getPref(add, SharedPrefs.agentIdKey, ""));
        // back on the list, it is read again and holds the new account
        AccountManageActivity back = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        server.awaitRequests();
        assertEquals("张三*,王五,赵六", rows(back));
    }

    @Test
    public void wrongOrMissingValuesShowTheirMessagesAndAnEndedSessionLeadsToLogin() throws Exception {
        AccountManageActivity screen = open("13800000001");
        click(screen.findViewById(R.id.button_addAccount));
        AddAccountActivity add = next(screen, AddAccountActivity.class, server);
        click(add.findViewById(R.id.but_binding));
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_userName)).setText("13800000004");
        click(add.findViewById(R.id.but_binding));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_passWord)).setText("abc124");
        click(add.findViewById(R.id.but_binding));
        server.awaitRequests();
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.edit_userName)).setText("13800000003");
        ((EditText) add.findViewById(R.id.edit_passWord)).setText("abc123");
        click(add.findViewById(R.id.but_binding));
        server.awaitRequests();
        assertEquals("该账号已绑定", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertEquals(5, server.records("p04_bindAgents").size());

        server.restart();
        AccountManageActivity expired = Robolectric.buildActivity(AccountManageActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(expired).getNextStartedActivity().getComponent().getClassName());
    }
}
