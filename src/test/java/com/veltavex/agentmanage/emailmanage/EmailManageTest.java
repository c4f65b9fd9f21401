/*
 * Tests the e-mail address screens, checked against the stub server's emails records. The manage
 * screen is reached through my subscriptions or built directly. Taps go through
 * SubscriptionTest.click, and email and primaries read the emails records to check the server's
 * state. Rows come from the RecyclerView after scrolling to them and idling the looper, since only
 * attached rows have holders. A delete opens a dialog, and confirm clicks its positive button.
 */
package com.veltavex.agentmanage.emailmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.emailmanage.SubscriptionTest.click;
import static com.veltavex.agentmanage.emailmanage.SubscriptionTest.mySubscriptions;
import static com.veltavex.agentmanage.emailmanage.SubscriptionTest.open;
import static com.veltavex.agentmanage.home.HomePageTest.settle;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Manage e-mail addresses (primary, resend, delete); add or edit an address. */
@RunWith(RobolectricTestRunner.class)
public class EmailManageTest {

    @Rule
    public ServerRule server = new ServerRule();

    private EmailManageActivity addresses() throws Exception {
        // The manage screen is reached from the subscriptions screen by its title's right button.
        MySubscriptionActivity mine = mySubscriptions(server, "13800000001");
        click(server, mine.findViewById(R.id.text_title_right));
        return open(server, mine, EmailManageActivity.class);
    }

    private JsonObject email(String emailId) {
        // Scans every emails record for the id; returns null when none matches, as after a delete.
        for (JsonObject e : server.records("emails")) {
            if (e.get("emailId").getAsString().equals(emailId)) {
                return e;
            }
        }
        return null;
    }

    private List<String> primaries() {
        List<String> ids = new ArrayList<>();
        for (JsonObject e : server.records("emails")) {
            // Collects, in record order, the ids of agent 10001's records whose isPrimary is 1; an
            // empty list means no primary.
            if (e.get("agentId").getAsString().equals("10001") && e.get("isPrimary").getAsString().equals("1")) {
                ids.add(e.get("emailId").getAsString());
            }
        }
        return ids;
    }

    private static View row(EmailManageActivity screen, int position) {
        RecyclerView list = screen.findViewById(R.id.recycleview);
        // Scrolling and a 20 ms idle let the list lay out and attach the row;
        // findViewHolderForAdapterPosition returns null for an unattached row.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private void confirm() throws Exception {
        // The latest alert dialog is the delete confirmation just opened; its positive button is
        // clicked through the same helper as every other tap.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(server, dialog.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void chooseThePrimaryAddressResendAVerificationAndDeleteAnAddress() throws Exception {
        EmailManageActivity screen = addresses();
        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        assertEquals("邮箱地址: zhangsan.home@mail.example", text(row(screen, 1), R.id.tv_email));
        assertEquals("未认证", text(row(screen, 1), R.id.rz_text));
        assertEquals("设为默认邮箱", text(row(screen, 2), R.id.tv_moren));

        // Checking row 2 makes record 4 the only primary for the agent.
        click(server, row(screen, 2).findViewById(R.id.ll_check));
        assertEquals(Arrays.asList("4"), primaries());
        assertTrue(((CheckBox) row(screen, 2).findViewById(R.id.cb_check)).isChecked());

        click(server, row(screen, 1).findViewById(R.id.btn_zz));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        // Resend on the unverified row sets verifySent on record 2.
        assertFalse(email("2").get("verifySent").getAsString().isEmpty());

        click(server, row(screen, 1).findViewById(R.id.ll_delete));
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(null, email("2"));
        // After the delete, record 2 is gone and the list drops from 3 rows to 2.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recycleview)).getAdapter().getItemCount());

        // The address an active subscription sends to is refused, with the server's message.
        click(server, row(screen, 0).findViewById(R.id.ll_delete));
        confirm();
        assertEquals("该邮箱正用于接收订阅报表，不能删除", ShadowToast.getTextOfLatestToast());
        // Record 1 keeps its address, so the refused delete changed nothing.
        assertEquals("zhangsan@mail.example", email("1").get("email").getAsString());
    }

    @Test
    public void addANewPrimaryAddress() throws Exception {
        EmailManageActivity screen = addresses();
        click(server, screen.findViewById(R.id.btn_newemail));
        NewEmailActivity form = open(server, screen, NewEmailActivity.class);
        EditText name = form.findViewById(R.id.remark_name);
        EditText address = form.findViewById(R.id.ed_email_address);

        // The empty name is refused before the address is looked at.
        click(server, form.findViewById(R.id.btn_save));
        assertEquals("请输入备注名", ShadowToast.getTextOfLatestToast());
        name.setText("销售邮箱");
        address.setText("sales@mail");
        click(server, form.findViewById(R.id.btn_save));
        assertEquals("请输入正确的邮箱地址", ShadowToast.getTextOfLatestToast());

        // An address the agent has already is refused, and the primary stays.
        address.setText("finance@mail.example");
        ((CheckBox) form.findViewById(R.id.cb_check)).setChecked(true);
        click(server, form.findViewById(R.id.btn_save));
        assertEquals("该邮箱地址已添加", ShadowToast.getTextOfLatestToast());
        // The duplicate was refused even with 设为默认 checked, so record 1 stays the only primary.
        assertEquals(Arrays.asList("1"), primaries());

        // The checkbox is still checked from the refused attempt, so new record 5 becomes the only
        // primary.
        address.setText("sales@mail.example");
        click(server, form.findViewById(R.id.btn_save));
        JsonObject added = email("5");
        assertEquals("sales@mail.example", added.get("email").getAsString());
        assertEquals("N", added.get("isAuth").getAsString());
        assertEquals(Arrays.asList("5"), primaries());
        // After saving, a popup asks for confirmation within 24 hours; its button finishes the
        // form.
        PopupWindow sent = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("请在24小时内登录sales@mail.example邮件点击链接进行有效性确认。", text(sent.getContentView(), R.id.tv_content));
        click(server, sent.getContentView().findViewById(R.id.btn_sure));
        assertTrue(form.isFinishing());

        // A newly built screen lists four addresses, the three plus the new one.
        screen = Robolectric.buildActivity(EmailManageActivity.class).setup().get();
        settle(server);
        assertEquals(4, ((RecyclerView) screen.findViewById(R.id.recycleview)).getAdapter().getItemCount());
    }

    @Test
    public void editAnAddressesNameAndMakeItPrimary() throws Exception {
        EmailManageActivity screen = addresses();
        // Editing row 2 opens the form filled from record 4, with the address locked.
        click(server, row(screen, 2).findViewById(R.id.ll_editor));
        AmendAddressActivity form = open(server, screen, AmendAddressActivity.class);
        EditText name = form.findViewById(R.id.remark_name);
        assertEquals("财务邮箱", name.getText().toString());
        assertFalse(form.findViewById(R.id.ed_email_address).isEnabled());

        name.setText("");
        click(server, form.findViewById(R.id.btn_save));
        assertEquals("邮箱备注为空", ShadowToast.getTextOfLatestToast());

        name.setText("报表邮箱");
        ((CheckBox) form.findViewById(R.id.cb_check)).setChecked(true);
        click(server, form.findViewById(R.id.btn_save));
        // Both the name and the primary flag of record 4 are updated.
        assertEquals("报表邮箱", email("4").get("name").getAsString());
        assertEquals(Arrays.asList("4"), primaries());
        assertTrue(form.isFinishing());
    }

    @Test
    public void anEditShowsOnReturnAfterMoreWasLoaded() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        ActivityController<EmailManageActivity> controller = Robolectric.buildActivity(EmailManageActivity.class).setup();
        settle(server);
        EmailManageActivity screen = controller.get();
        // Loading more finds nothing, so the list still holds the three first-page rows.
        screen.onBGARefreshLayoutBeginLoadingMore((BGARefreshLayout) screen.findViewById(R.id.rl_refresh));
        settle(server);
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());

        click(server, row(screen, 2).findViewById(R.id.ll_editor));
        AmendAddressActivity form = open(server, screen, AmendAddressActivity.class);
        ((EditText) form.findViewById(R.id.remark_name)).setText("报表邮箱");
        click(server, form.findViewById(R.id.btn_save));
        // Pause and resume stand for returning from the form; after settling, the list must hold 3
        // rows, not duplicates, with row 2 showing the new name.
        controller.pause().resume();
        settle(server);

        assertEquals(3, ((RecyclerView) screen.findViewById(R.id.recycleview)).getAdapter().getItemCount());
        assertEquals("报表邮箱", text(row(screen, 2), R.id.tv_name));
    }

    @Test
    public void savingAnAddressDeletedMeanwhileShowsTheServersMessage() throws Exception {
        // Agent 13800000002 has a single address.
        LoginTest.logIn(server, "13800000002", "abc123");
        // Empties the started-activity queue of the login's screens, so the intent taken after the
        // edit tap is the form's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the login's screens
        }
        EmailManageActivity screen = Robolectric.buildActivity(EmailManageActivity.class).setup().get();
        settle(server);
        click(server, row(screen, 0).findViewById(R.id.ll_editor));
        // The form's intent is kept but not built until the address has been deleted.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        click(server, row(screen, 0).findViewById(R.id.ll_delete));
        confirm();
        // Deleting the only address shows the empty view.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty).getVisibility());

        AmendAddressActivity form = Robolectric.buildActivity(AmendAddressActivity.class, edit).setup().get();
        click(server, form.findViewById(R.id.btn_save));
        assertEquals("邮箱不存在", ShadowToast.getTextOfLatestToast());
        // The form, built for the deleted address, shows the server's 邮箱不存在 and stays open.
        assertFalse(form.isFinishing());
    }
}
