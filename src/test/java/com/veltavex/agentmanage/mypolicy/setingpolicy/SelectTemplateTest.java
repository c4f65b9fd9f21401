/*
 * Tests the template list reached from the award policy filter, and provides open, which
 * NewTemplateTest and AmendTemplateTest reuse. open logs in, builds the filter screen, drops what
 * that screen started while being set up and taps its template row. delete taps a row's delete
 * button and confirms the dialog, and stored checks the rewardTemplates records by mbId. The tests
 * cover listing, deleting an unused template and the refusal to delete one in use, the empty view
 * with the broadcast sent on back, and login after the stub server restarts.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mypolicy.setingpolicy.AwardPolicyListTest.item;
import static com.veltavex.agentmanage.mypolicy.setingpolicy.AwardPolicyListTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List award templates, pick or delete one. */
@RunWith(RobolectricTestRunner.class)
public class SelectTemplateTest {

    /**
     * JUnit creates the test class anew for each test method, so each test gets its own
     * ServerRule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in and opens the template list from the award policy filter's template row. */
    static SelectTemplateActivity open(ServerRule server, String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        AwardpoSearchActivity search = Robolectric.buildActivity(AwardpoSearchActivity.class).setup().get();
        server.awaitRequests();
        // Clears whatever the filter screen started while being set up, so next reads the intent
        // from the tap below.
        shadowOf(search).clearNextStartedActivities();
        click(search.findViewById(R.id.rl_choose_policy));
        return next(search, SelectTemplateActivity.class, server);
    }

    private void delete(SelectTemplateActivity templates, int position) throws Exception {
        // ll_delete is the row's delete button; the dialog's positive button is tapped before the
        // request is awaited.
        click(item(templates.findViewById(R.id.recyclerView), position).findViewById(R.id.ll_delete));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除?", shadowOf(dialog).getMessage().toString());
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        server.awaitRequests();
    }

    /**
     * True when any stored template has this mbId.
     */
    private boolean stored(int mbId) {
        List<JsonObject> records = server.records("rewardTemplates");
        return records.stream().anyMatch(r -> r.get("mbId").getAsInt() == mbId);
    }

    @Test
    public void theAgentsTemplatesListAndAnUnusedOneIsDeleted() throws Exception {
        SelectTemplateActivity templates = open(server, "13800000001");
        RecyclerView rows = templates.findViewById(R.id.recyclerView);
        // Agent 13800000001 has two templates: the VIP one in row 0 and the standard one in row 1.
        assertEquals(2, rows.getAdapter().getItemCount());
        View vip = item(rows, 0);
        assertEquals("VIP奖励", text(vip, R.id.tv_temname));
        assertEquals("贷记卡费率: 0.50%", text(vip, R.id.tv_atmpo));
        // The VIP row hides its fee text with INVISIBLE, so the text keeps its space in the row.
        assertEquals(View.INVISIBLE, vip.findViewById(R.id.tv_ratio).getVisibility());
        assertEquals("闪电宝标准奖励", text(item(rows, 1), R.id.tv_temname));
        assertEquals("秒到手续费: 1.5元", text(item(rows, 1), R.id.tv_ratio));

        // Row 0, the VIP template with mbId 2, is deleted, and both the adapter and the stored
        // records drop it.
        delete(templates, 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(false, stored(2));

        // A template a partner's policy uses stays: the server refuses and says why.
        delete(templates, 0);
        // The remaining row is the standard template, mbId 1; after the refusal it is still in the
        // adapter and in the records.
        assertEquals("该模板正在被合作伙伴使用，不能删除", ShadowToast.getTextOfLatestToast());
        assertEquals(1, rows.getAdapter().getItemCount());
        assertTrue(stored(1));
    }

    @Test
    public void noTemplatesShowTheEmptyViewAndBackTellsThePolicyScreen() throws Exception {
        // Agent 13800000003 has no templates.
        SelectTemplateActivity templates = open(server, "13800000003");
        assertEquals(View.VISIBLE, templates.findViewById(R.id.linear_empty).getVisibility());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());

        // Back finishes the list, and the last broadcast the application sent carries the
        // settingpoact action.
        click(templates.findViewById(R.id.image_title_back));
        assertTrue(templates.isFinishing());
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("com.veltavex.agentmanage.jumoto.settingpoact", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws Exception {
        SelectTemplateActivity templates = open(server, "13800000001");
        // The restart comes after the list has loaded, so the delete request is what is expected
        // to lead to login.
        server.restart();
        delete(templates, 0);
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(templates).getNextStartedActivity().getComponent().getClassName());
    }
}
