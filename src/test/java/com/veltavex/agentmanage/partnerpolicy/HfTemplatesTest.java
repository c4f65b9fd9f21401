/*
 * Checks the HF template list screens against the stub. The choose screen lists an agent's
 * templates with allocation and detail actions and a negative-yield reminder; the settings screen
 * lists them too and deletes them. Each test logs in, starts a screen with a cateFlag extra, lays
 * out rows through HfSession.row and reads their TextViews. It then follows a tap either to the
 * intent it fires or to the stub's records after awaitRequests. Deletion meets two guards, tested
 * separately: the screen's own check of a row's partner count, and the server refusing when a
 * partner will move to the template.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.click;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.intent;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.logIn;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.row;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.start;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.topWindow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List HF templates and the fixed policy; manage HF templates: list and delete. */
@RunWith(RobolectricTestRunner.class)
public class HfTemplatesTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void chooseListsTheProductsTemplatesAndOpensAllocationAndDetail() throws Exception {
        logIn(server, "13800000001");
        // As the partner policy screen opens it for the HF product (macType 1).
        HfChoosePolicyTemplateActivity choose = start(server, HfChoosePolicyTemplateActivity.class,
                intent(HfChoosePolicyTemplateActivity.class, "cateFlag", "SDB"));

        assertEquals("汇付闪电宝政策模板", HfSession.text(choose, R.id.text_title_center));
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        // The platform's fixed policy comes with the list but the screen leaves it out.
        assertEquals(3, list.getAdapter().getItemCount());
        // Rows are read through row(), which scrolls and lays out the list again, because the
        // RecyclerView binds only the rows in view.
        assertEquals("标准模板", text(row(list, 0), R.id.tv_fixation_policy));
        assertEquals("已应用于1个合作伙伴", text(row(list, 0), R.id.tv_connected_account));
        assertEquals("创建于2024-03-01", text(row(list, 0), R.id.tv_time));
        // A negative-yield template shows its badge and cannot be allocated; the reminder shows.
        assertEquals("低价冲量模板", text(row(list, 2), R.id.tv_fixation_policy));
        // Row 2 is the negative-yield template: its badge shows, its allocation is disabled, and
        // the reminder over the list shows too.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.tv_minus_yield).getVisibility());
        assertFalse(row(list, 2).findViewById(R.id.tv_allocation).isEnabled());
        assertEquals(View.VISIBLE, choose.findViewById(R.id.rl_negative_yield_reminder).getVisibility());
        // The reminder's button opens MinusYieldActivity at position 10, the tab MinusYieldTest
        // selects for HfFragment.
        click(choose.findViewById(R.id.tv_dispose));
        Intent minusYield = shadowOf(choose).getNextStartedActivity();
        assertEquals(MinusYieldActivity.class.getName(), minusYield.getComponent().getClassName());
        assertEquals(10, minusYield.getIntExtra("position", -1));

        // Allocation carries the row's mbid and the screen's own cateFlag.
        click(row(list, 0).findViewById(R.id.tv_allocation));
        Intent allocate = shadowOf(choose).getNextStartedActivity();
        assertEquals(HfPolicyAllocationActivity.class.getName(), allocate.getComponent().getClassName());
        assertEquals("1", allocate.getStringExtra("mbid"));
        assertEquals("SDB", allocate.getStringExtra("cateFlag"));

        // Tapping the row itself opens the detail page; the url is built from template id 2 and
        // agent 10001, and the partner count goes as the string "0".
        click(row(list, 1));
        Intent detail = shadowOf(choose).getNextStartedActivity();
        assertEquals(HfPolicyTempDetilActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("http://portal.example/webpage/funcs/poma/executepolicy/listExecutePolicyPageNew?templateId=2&agentid=10001",
                detail.getStringExtra("url"));
        assertEquals("0", detail.getStringExtra("count"));
    }

    @Test
    public void maxTemplatesOfAnotherAgentAndAnEmptyListAndALostSession() throws Exception {
        // Without a session the server answers rtState -1: the login screen opens.
        HfChoosePolicyTemplateActivity choose = start(server, HfChoosePolicyTemplateActivity.class,
                intent(HfChoosePolicyTemplateActivity.class, "cateFlag", "SDB"));
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(choose).getNextStartedActivity().getComponent().getClassName());

        // Agent 10002 has only the platform's fixed MAX policy: the list stays empty.
        logIn(server, "13800000002");
        choose = start(server, HfChoosePolicyTemplateActivity.class,
                intent(HfChoosePolicyTemplateActivity.class, "cateFlag", "SDBMAX"));
        // The title follows cateFlag: SDBMAX gives the MAX title.
        assertEquals("汇付闪电宝MAX政策模板", HfSession.text(choose, R.id.text_title_center));
        assertEquals(0, ((RecyclerView) choose.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.GONE, choose.findViewById(R.id.rl_negative_yield_reminder).getVisibility());

        // Agent 10003 has no HF templates at all: the empty view and the code's own message.
        logIn(server, "13800000003");
        choose = start(server, HfChoosePolicyTemplateActivity.class,
                intent(HfChoosePolicyTemplateActivity.class, "cateFlag", "SDB"));
        // An agent with no records gets the empty view in place of the refresh layout, plus a
        // toast saying there is no more.
        assertEquals(View.VISIBLE, choose.findViewById(R.id.linear_empty2).getVisibility());
        assertEquals(View.GONE, choose.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingListsTheTemplatesAndDeletesAnUnusedOne() throws Exception {
        logIn(server, "13800000001");
        HfTemplateSettingActivity setting = start(server, HfTemplateSettingActivity.class,
                intent(HfTemplateSettingActivity.class, "cateFlag", "SDB"));
        RecyclerView list = setting.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("推广模板", text(row(list, 1), R.id.tv_fixation_policy));
        assertEquals("已应用于0个合作伙伴", text(row(list, 1), R.id.tv_connected_account));

        // Row 1 counts 0 partners, so delete asks for confirmation, and OK sends the request.
        click(row(list, 1).findViewById(R.id.tv_delete));
        assertEquals("是否确定删除该政策模板？", text(topWindow(), R.id.text_confirm_content));
        click(topWindow().findViewById(R.id.text_confirm_ok));
        server.awaitRequests();

        // No stored record keeps the name, so the server deleted it.
        for (JsonObject template : server.records("hfTemplates")) {
            assertFalse("推广模板".equals(template.get("tempName").getAsString()));
        }
        // The open screen's list also shrinks from 3 rows to 2.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The list read again no longer has it.
        setting = start(server, HfTemplateSettingActivity.class, intent(HfTemplateSettingActivity.class, "cateFlag", "SDB"));
        assertEquals(2, ((RecyclerView) setting.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void aTemplateInUseIsNotDeleted() throws Exception {
        logIn(server, "13800000001");
        HfTemplateSettingActivity setting = start(server, HfTemplateSettingActivity.class,
                intent(HfTemplateSettingActivity.class, "cateFlag", "SDB"));
        RecyclerView list = setting.findViewById(R.id.recyclerView);
        int templates = server.records("hfTemplates").size();

        // Applied to a partner: the screen refuses by itself and sends nothing.
        click(row(list, 0).findViewById(R.id.tv_delete));
        // Row 0 counts 1 partner, so the pop-up shows the in-use message instead of a delete
        // question; the unchanged count below shows OK sends no delete.
        assertEquals("还有合作伙伴正在应用该政策模板,请先更换合作伙伴的政策模板,再删除该政策模板。",
                text(topWindow(), R.id.text_confirm_content));
        click(topWindow().findViewById(R.id.text_confirm_ok));
        server.awaitRequests();
        assertEquals(templates, server.records("hfTemplates").size());

        // A partner moves to it tomorrow (the list still counts 0): the server refuses with its message.
        server.records("partners").get(0).addProperty("tempIdTomorow", "2");
        // The list was read before the partner record changed, so row 1 still counts 0 and the
        // request goes out; the refusal comes back from the server as a toast with the same text.
        click(row(list, 1).findViewById(R.id.tv_delete));
        click(topWindow().findViewById(R.id.text_confirm_ok));
        server.awaitRequests();
        assertEquals("还有合作伙伴正在应用该政策模板,请先更换合作伙伴的政策模板,再删除该政策模板。", ShadowToast.getTextOfLatestToast());
        assertEquals(templates, server.records("hfTemplates").size());
        // The row stays, since the delete failed.
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
