/*
 * Tests the HF template screens against the stub server, using HfSession helpers. The helpers log
 * in, start a screen from an intent built from key-value extras, open the screen another one
 * started, and tap views or the top window. An allocation writes the chosen template into
 * tempIdTomorow and tempNameTomorow of each partner's record for the product line named by
 * cateFlag. The other line's record is left unchanged, and the lists then show the template as
 * taking effect tomorrow. The tests also cover the empty-selection toast, the name search, the
 * template filter, changing one partner's template from its detail or from the negative-yield
 * list, and listing a template's linked partners.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.click;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.intent;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.logIn;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.open;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.row;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.start;
import static com.veltavex.agentmanage.partnerpolicy.HfSession.topWindow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Allocate an HF template to partners; change the HF template one partner uses; list
 * partners linked to an HF template.
 */
@RunWith(RobolectricTestRunner.class)
public class HfAllocationTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The partner record of a product line. */
    private JsonObject partner(int agentId, String cateFlag) {
        // A partner has one record per product line, so both agentId and cateFlag must match; SDB
        // and SDBMAX records are checked separately.
        for (JsonObject partner : server.records("partners")) {
            if (partner.get("agentId").getAsInt() == agentId && cateFlag.equals(partner.get("cateFlag").getAsString())) {
                return partner;
            }
        }
        throw new AssertionError("no partner " + agentId);
    }

    /** A row of the allocation screen's list. */
    private static View listRow(HfPolicyAllocationActivity screen, int position) {
        ListView list = screen.findViewById(R.id.lv_listview);
        // Builds a new row through the adapter rather than reading the one on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static void select(HfPolicyAllocationActivity screen, int position) {
        ListView list = screen.findViewById(R.id.lv_listview);
        // Passes the position as both position and id to the list's item click handler.
        list.performItemClick(listRow(screen, position), position, position);
    }

    @Test
    public void allocateATemplateToTheSelectedPartners() throws Exception {
        logIn(server, "13800000001");
        // As the template list's allocate button opens it for template 2.
        HfPolicyAllocationActivity allocate = start(server, HfPolicyAllocationActivity.class,
                intent(HfPolicyAllocationActivity.class, "mbid", "2", "cateFlag", "SDB", "mtag", "fp"));
        ListView list = allocate.findViewById(R.id.lv_listview);
        // Template 2's allocation list shows the two SDB partners; row 0, 李四, is on 标准模板.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("李四", text(listRow(allocate, 0), R.id.tv_name));
        assertEquals("标准模板", text(listRow(allocate, 0), R.id.tv_tempname));

        click(allocate.findViewById(R.id.tv_check_all));
        // Check all counts both rows, shown as 已选: 2.
        assertEquals("已选: 2", text(allocate.getWindow().getDecorView(), R.id.tv_all));
        click(allocate.findViewById(R.id.text_title_right));
        // The commit asks for confirmation in a window; the confirm tap sends the request, which
        // is then drained.
        click(topWindow().findViewById(R.id.text_confirm_ok));
        server.awaitRequests();

        // Both partners' SDB records now hold template 2, 推广模板, for tomorrow, while the SDBMAX
        // record of 10002 keeps an empty tempIdTomorow.
        assertEquals("推广模板", partner(10002, "SDB").get("tempNameTomorow").getAsString());
        assertEquals("2", partner(10003, "SDB").get("tempIdTomorow").getAsString());
        assertEquals("", partner(10002, "SDBMAX").get("tempIdTomorow").getAsString());
        // The success screen is the one the allocation screen started after the request.
        HfCommitSuccessActivity success = open(server, allocate, HfCommitSuccessActivity.class);
        assertEquals("提交成功", text(success.getWindow().getDecorView(), R.id.tv_commit));

        // The partners show the template they get tomorrow.
        allocate = start(server, HfPolicyAllocationActivity.class,
                intent(HfPolicyAllocationActivity.class, "mbid", "1", "cateFlag", "SDB", "mtag", "fp"));
        // Reopened for template 1, row 1 shows the pending template with the (明日0点生效) suffix.
        assertEquals("推广模板(明日0点生效)", text(listRow(allocate, 1), R.id.tv_effect));
    }

    @Test
    public void allocationNeedsAPartnerAndFiltersByTemplateAndName() throws Exception {
        logIn(server, "13800000001");
        HfPolicyAllocationActivity allocate = start(server, HfPolicyAllocationActivity.class,
                intent(HfPolicyAllocationActivity.class, "mbid", "2", "cateFlag", "SDB", "mtag", "fp"));
        click(allocate.findViewById(R.id.text_title_right));
        // With no partner selected, the commit stops at a toast before any confirmation.
        assertEquals("请选择分配对象", ShadowToast.getTextOfLatestToast());

        // A search by name, as the search screen hands it back.
        click(allocate.findViewById(R.id.ll_search));
        Intent search = shadowOf(allocate).getNextStartedActivityForResult().intent;
        assertEquals(PolicyAllocationSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search screen is never built: its result code and the keyword 李 are handed back
        // directly, and the list reloads to the single match.
        shadowOf(allocate).receiveResult(search, PolicyAllocationSearchActivity.resultCode, new Intent().putExtra("keyword", "李"));
        server.awaitRequests();
        ListView list = allocate.findViewById(R.id.lv_listview);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("李四", text(listRow(allocate, 0), R.id.tv_name));
        select(allocate, 0);
        assertEquals("已选: 1", text(allocate.getWindow().getDecorView(), R.id.tv_all));

        // The template filter (it clears the search) lists every template of the product, the fixed policy too.
        click(allocate.findViewById(R.id.ll_allemplate));
        server.awaitRequests();
        ListView templates = topWindow().findViewById(R.id.listview);
        // The filter lists the product's four templates in the top window; picking position 3
        // reloads the list to 王五 alone.
        assertEquals(4, templates.getAdapter().getCount());
        // The click is given no view, only position and id 3.
        templates.performItemClick(null, 3, 3);
        server.awaitRequests();
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("王五", text(listRow(allocate, 0), R.id.tv_name));
    }

    @Test
    public void changeThePartnersTemplateFromItsPolicyDetail() throws Exception {
        logIn(server, "13800000001");
        HfAllConnectedAccountActivity all = start(server, HfAllConnectedAccountActivity.class,
                intent(HfAllConnectedAccountActivity.class, "cateFlag", "SDB", "mtag", "fp"));
        RecyclerView partners = all.findViewById(R.id.recyclerView);
        // The connected-accounts list shows the two SDB partners; row 1 is on 低价冲量模板.
        assertEquals(2, partners.getAdapter().getItemCount());
        assertEquals("低价冲量模板", text(row(partners, 1), R.id.tv_tempname));

        click(row(partners, 0));
        HfPolicyTempDetilActivity detail = open(server, all, HfPolicyTempDetilActivity.class);
        // The detail's url carries the partner's agent id 10002 and product id 10 as query
        // parameters.
        assertEquals("http://portal.example/webpage/funcs/poma/executepolicy/listExecutePolicyPage?agentid=10002&prdtid=10",
                detail.getIntent().getStringExtra("url"));
        assertEquals("更改政策", HfSession.text(detail, R.id.text_title_right));
        // The 更改政策 button asks for confirmation before it opens the template chooser.
        click(detail.findViewById(R.id.text_title_right));
        click(topWindow().findViewById(R.id.text_confirm_ok));
        HfTooChoosePolicyTemplateActivity change = open(server, detail, HfTooChoosePolicyTemplateActivity.class);

        RecyclerView templates = change.findViewById(R.id.recyclerView);
        // The chooser lists three templates; allocating row 1 and confirming sets partner 10002 to
        // template 2.
        assertEquals(3, templates.getAdapter().getItemCount());
        click(row(templates, 1).findViewById(R.id.tv_allocation));
        click(topWindow().findViewById(R.id.text_confirm_ok));
        server.awaitRequests();

        assertEquals("2", partner(10002, "SDB").get("tempIdTomorow").getAsString());
        // Only the chosen partner changes, so 10003 keeps an empty tempIdTomorow.
        assertEquals("", partner(10003, "SDB").get("tempIdTomorow").getAsString());
        HfCommitSuccessActivity success = open(server, change, HfCommitSuccessActivity.class);
        // The success screen's button returns to the connected-accounts list, whose row 0 then
        // shows the pending template with (明日生效).
        click(success.findViewById(R.id.btn_sure));
        all = open(server, success, HfAllConnectedAccountActivity.class);
        assertEquals("推广模板(明日生效)", text(row((RecyclerView) all.findViewById(R.id.recyclerView), 0), R.id.tv_effect));
    }

    @Test
    public void changeTheTemplateOfANegativeYieldPartner() throws Exception {
        logIn(server, "13800000001");
        // As the negative-yield list's change button opens it for one partner.
        HfTooChoosePolicyTemplateActivity change = start(server, HfTooChoosePolicyTemplateActivity.class,
                intent(HfTooChoosePolicyTemplateActivity.class, "agentId", "10003", "tag", "MinusYieldfragmentAdapter",
                        "cateFlag", "SDBMAX", "isall", "0", "mtag", "fsy"));
        // With cateFlag SDBMAX, the chooser's title names the MAX product.
        assertEquals("汇付闪电宝MAX政策模板", HfSession.text(change, R.id.text_title_center));
        RecyclerView templates = change.findViewById(R.id.recyclerView);
        click(row(templates, 1).findViewById(R.id.tv_allocation));
        click(topWindow().findViewById(R.id.text_confirm_ok));
        server.awaitRequests();

        // Only the SDBMAX record of 10003 gets the MAX template; its SDB record stays empty.
        assertEquals("MAX推广模板", partner(10003, "SDBMAX").get("tempNameTomorow").getAsString());
        assertEquals("", partner(10003, "SDB").get("tempIdTomorow").getAsString());
        HfCommitSuccessActivity success = open(server, change, HfCommitSuccessActivity.class);
        // This path's success screen reads 分配成功, unlike the 提交成功 shown after a batch allocation.
        assertEquals("分配成功", HfSession.text(success, R.id.tv_commit));
    }

    @Test
    public void listThePartnersOfATemplateAndAddOne() throws Exception {
        logIn(server, "13800000001");
        HfTemplateSettingActivity setting = start(server, HfTemplateSettingActivity.class,
                intent(HfTemplateSettingActivity.class, "cateFlag", "SDB"));
        // Tapping the look-over view on template row 0 opens that template's linked partners.
        click(row((RecyclerView) setting.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_look_over));
        HfConnectedAccountActivity linked = open(server, setting, HfConnectedAccountActivity.class);

        RecyclerView partners = linked.findViewById(R.id.recyclerView);
        // Only 李四 is linked to template 1, and the row shows the phone number after a 手机号码 prefix.
        assertEquals(1, partners.getAdapter().getItemCount());
        assertEquals("李四", text(row(partners, 0), R.id.tv_name));
        assertEquals("手机号码: 13800000002", text(row(partners, 0), R.id.tv_phone_number));

        // The add button opens allocation for the same template, mbid 1, which lists the two SDB
        // partners.
        click(linked.findViewById(R.id.text_title_right));
        HfPolicyAllocationActivity allocate = open(server, linked, HfPolicyAllocationActivity.class);
        assertEquals("1", allocate.getIntent().getStringExtra("mbid"));
        assertEquals(2, ((ListView) allocate.findViewById(R.id.lv_listview)).getAdapter().getCount());
    }
}
