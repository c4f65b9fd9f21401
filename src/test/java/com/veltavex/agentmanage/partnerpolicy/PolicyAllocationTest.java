/*
 * Covers allocating a policy template to partners, changing one partner's template, and listing
 * partners, all on agent 10001's card product (macType 8, POLICY_RECEIPT). Screens are opened and
 * driven with the static helpers of PolicyTemplatesTest. Results are checked both on screen and in
 * the stub server's partnerPolicies records, which partner() reads. An allocation writes the
 * template's id and name into a partner's tempIdTomorow and tempNameTomorow fields, and the
 * partners list then shows the change as taking effect tomorrow. Search results are handed back
 * with receiveResult, because the search screen and its caller are built as separate activities.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.confirm;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.count;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.item;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.open;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.product;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.show;
import static com.veltavex.agentmanage.partnerpolicy.PolicyTemplatesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Allocate a template to partners; change one partner's template; partners and their templates. */
@RunWith(RobolectricTestRunner.class)
public class PolicyAllocationTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Agent 10001's record of this partner for the card product 8. */
    private JsonObject partner(int agentId) {
        // Scans every record and returns the first partner with this id on product 8, or null;
        // callers chain get() on the result, so a missing record surfaces as a
        // NullPointerException rather than as an assertion failure.
        for (JsonObject partner : server.records("partnerPolicies")) {
            if (partner.get("agentId").getAsInt() == agentId && "8".equals(partner.get("macType").getAsString())) {
                return partner;
            }
        }
        return null;
    }

    private static View row(ListView list, int position) {
        // Uses the same null-convertView binding as in PartnerPolicyTest: each call inflates and
        // binds a fresh row view.
        return list.getAdapter().getView(position, null, list);
    }

    /** Opens the allocation screen from a template's allocate button on the product's list. */
    private PolicyAllocationActivity allocate(int position) throws Exception {
        // Positions count from 0 in the product's template list; position 1 is the template whose
        // allocate button passes mbid 102 in PolicyTemplatesTest, which is why the allocations
        // below write template 102.
        ChoosePolicyTemplateActivity list = open(server, "13800000001", ChoosePolicyTemplateActivity.class,
                product("8", "POLICY_RECEIPT"));
        // tap returns the intent that the allocate button started, and show builds the allocation
        // screen from it and waits for its partner list to load.
        return show(server, PolicyAllocationActivity.class, tap(list, item(list, position).findViewById(R.id.tv_allocation)));
    }

    @Test
    public void aTemplateIsAllocatedToTheChosenPartners() throws Exception {
        PolicyAllocationActivity screen = allocate(1);
        ListView partners = screen.findViewById(R.id.lv_listview);
        // Product 8 has two partners: one already on the standard template, and one with no
        // template yet.
        assertEquals(2, partners.getAdapter().getCount());
        assertEquals("收款宝标准模板", text(row(partners, 0), R.id.tv_tempname));
        assertEquals("无模板", text(row(partners, 1), R.id.tv_tempname));

        // The template filter lists the product's templates and keeps the partners that use one.
        screen.findViewById(R.id.ll_allemplate).performClick();
        // Opening the filter fetches the product's templates, hence the wait before the pop-up
        // that lists them is read.
        server.awaitRequests();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView templates = popup.getContentView().findViewById(R.id.listview);
        assertEquals(3, templates.getAdapter().getCount());
        assertEquals("收款宝标准模板", text(row(templates, 0), R.id.tv_tempname));
        // Choosing the first template reloads the partners and keeps only the one using it, so the
        // count drops from 2 to 1.
        templates.performItemClick(row(templates, 0), 0, 0);
        server.awaitRequests();
        assertEquals(1, partners.getAdapter().getCount());
        assertEquals("李四", text(row(partners, 0), R.id.tv_name));

        // Check-all selects only the partners currently listed, so after the filter it counts 1,
        // not 2.
        tap(screen, screen.findViewById(R.id.tv_check_all));
        assertEquals("已选: 1", text(screen.getWindow().getDecorView(), R.id.tv_all));
        screen.findViewById(R.id.text_title_right).performClick();
        // Submitting asks for confirmation in a pop-up; confirm presses its OK button and waits
        // for the allocation request.
        confirm(server);

        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommitSuccessActivity.class.getName(), next.getComponent().getClassName());
        // Partner 10002, the one selected, now carries template 102 for tomorrow, while 10003,
        // which the filter removed before check-all, keeps an empty value.
        assertEquals("102", partner(10002).get("tempIdTomorow").getAsString());
        assertEquals("收款宝推广模板", partner(10002).get("tempNameTomorow").getAsString());
        assertEquals("", partner(10003).get("tempNameTomorow").getAsString());
        CommitSuccessActivity done = show(server, CommitSuccessActivity.class, next);
        assertEquals("提交成功", text(done.getWindow().getDecorView(), R.id.tv_commit));
    }

    @Test
    public void aSearchOrATemplateAfterLoadingMoreListsAndSelectsOnlyItsPartners() throws Exception {
        PolicyAllocationActivity screen = allocate(1);
        ListView partners = screen.findViewById(R.id.lv_listview);
        // A selection is made and a load-more page follows, so that the later search has to
        // replace both the list and the selection.
        partners.performItemClick(row(partners, 1), 1, 1);
        // The load-more callback is called directly with a null layout, so the activity's handler
        // has to work without that argument.
        screen.onBGARefreshLayoutBeginLoadingMore(null);
        server.awaitRequests();

        Intent search = tap(screen, screen.findViewById(R.id.ll_search));
        PolicyAllocationSearchActivity searchScreen = show(server, PolicyAllocationSearchActivity.class, search);
        ((EditText) searchScreen.findViewById(R.id.edit_search)).setText("王五");
        tap(searchScreen, searchScreen.findViewById(R.id.text_title_right));
        // The search screen's result code and intent are given to the allocation screen by hand;
        // the allocation screen then requests the matching partners, hence the wait.
        shadowOf(screen).receiveResult(search, shadowOf(searchScreen).getResultCode(), shadowOf(searchScreen).getResultIntent());
        server.awaitRequests();
        // Only the searched name matches, leaving one row.
        assertEquals(1, partners.getAdapter().getCount());
        assertEquals("王五", text(row(partners, 0), R.id.tv_name));

        partners.performItemClick(row(partners, 0), 0, 0);
        screen.onBGARefreshLayoutBeginLoadingMore(null);
        server.awaitRequests();
        screen.findViewById(R.id.ll_allemplate).performClick();
        server.awaitRequests();
        ListView templates = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.listview);
        templates.performItemClick(row(templates, 0), 0, 0);
        server.awaitRequests();
        // After the template filter, only the partner on the standard template remains, and the
        // selected count is back to 0 even though a row was picked before the load-more page.
        assertEquals(1, partners.getAdapter().getCount());
        assertEquals("李四", text(row(partners, 0), R.id.tv_name));
        assertEquals("已选: 0", text(screen.getWindow().getDecorView(), R.id.tv_all));
    }

    @Test
    public void anAllocationNeedsPartnersAndATemplateTheServerKnows() throws Exception {
        PolicyAllocationActivity screen = allocate(1);
        // Submitting with nothing chosen only shows a message and starts no activity.
        tap(screen, screen.findViewById(R.id.text_title_right));
        assertEquals("请选择分配对象", ShadowToast.getTextOfLatestToast());

        // Removing template 102 from the server's records after the screen opened means the app
        // still offers that template, so the server is the one that rejects the allocation.
        server.records("policyTemplates").removeIf(t -> t.get("tempId").getAsInt() == 102);
        ListView partners = screen.findViewById(R.id.lv_listview);
        // Row 1 is partner 10003, the partner with no template, so this selects exactly one.
        partners.performItemClick(row(partners, 1), 1, 1);
        assertEquals("已选: 1", text(screen.getWindow().getDecorView(), R.id.tv_all));
        screen.findViewById(R.id.text_title_right).performClick();
        confirm(server);
        assertEquals("政策模板不存在", ShadowToast.getTextOfLatestToast());
        // The rejected allocation leaves partner 10003 with no template for tomorrow.
        assertEquals("", partner(10003).get("tempIdTomorow").getAsString());
    }

    @Test
    public void partnersListWithTheirTemplatesAndAreSearched() throws Exception {
        ChoosePolicyTemplateActivity list = open(server, "13800000001", ChoosePolicyTemplateActivity.class,
                product("8", "POLICY_RECEIPT"));
        // The list's look-over link opens every partner of the product, each shown with its
        // current template.
        AllConnectedAccountActivity screen = show(server, AllConnectedAccountActivity.class,
                tap(list, list.findViewById(R.id.ll_lookover)));
        assertEquals("所有合作伙伴", text(screen.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals(2, count(screen));
        assertEquals("李四", text(item(screen, 0), R.id.tv_name));
        assertEquals("收款宝标准模板", text(item(screen, 0), R.id.tv_tempname));
        assertEquals("无模板", text(item(screen, 1), R.id.tv_tempname));

        Intent search = tap(screen, screen.findViewById(R.id.ll_search));
        PolicyAllocationSearchActivity searchScreen = show(server, PolicyAllocationSearchActivity.class, search);
        ((EditText) searchScreen.findViewById(R.id.edit_search)).setText("王五");
        tap(searchScreen, searchScreen.findViewById(R.id.text_title_right));
        shadowOf(screen).receiveResult(search, shadowOf(searchScreen).getResultCode(), shadowOf(searchScreen).getResultIntent());
        server.awaitRequests();
        assertEquals(1, count(screen));
        assertEquals("王五", text(item(screen, 0), R.id.tv_name));

        // Tapping a partner row opens its policy detail, with the partner's agent id passed as a
        // string extra.
        Intent next = tap(screen, item(screen, 0));
        assertEquals(PolicyTempDetilActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10003", next.getStringExtra("agentId"));
        PolicyTempDetilActivity detail = show(server, PolicyTempDetilActivity.class, next);
        // The page URL is matched exactly, double slash included, and it carries the agent id, the
        // product type and PagesType=Y.
        assertEquals("http://h5.example/webpage//funcs/poma/profit/urlcollection?agentid=10003&mactype=8&PagesType=Y",
                shadowOf((WebView) detail.findViewById(R.id.arpc_webview)).getLastLoadedUrl());
        // When opened for a partner, the title button offers a policy change rather than the edit
        // that a template detail shows.
        assertEquals("更改政策", text(detail.getWindow().getDecorView(), R.id.text_title_right));
    }

    /** The detail page of partner 10003's policy, as the partners list opens it. */
    private PolicyTempDetilActivity partnerDetail() throws Exception {
        // Row 1 of this list is partner 10003, and the mtag value lklfp is the one the template
        // list passes to allocation in PolicyTemplatesTest.
        AllConnectedAccountActivity partners = open(server, "13800000001", AllConnectedAccountActivity.class,
                product("8", "POLICY_RECEIPT").putExtra("mtag", "lklfp"));
        return show(server, PolicyTempDetilActivity.class, tap(partners, item(partners, 1)));
    }

    @Test
    public void onePartnersTemplateIsChangedFromItsPolicyDetail() throws Exception {
        PolicyTempDetilActivity detail = partnerDetail();
        // Changing the policy asks for confirmation first, and the template chooser starts only
        // after confirm.
        detail.findViewById(R.id.text_title_right).performClick();
        confirm(server);
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(TooChoosePolicyTemplateActivity.class.getName(), next.getComponent().getClassName());

        TooChoosePolicyTemplateActivity screen = show(server, TooChoosePolicyTemplateActivity.class, next);
        assertEquals("收款宝政策模板", text(screen.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals(3, count(screen));
        // Row 1's allocate button gives partner 10003 the second template, and it also asks for
        // confirmation.
        item(screen, 1).findViewById(R.id.tv_allocation).performClick();
        confirm(server);

        next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommitSuccessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("收款宝推广模板", partner(10003).get("tempNameTomorow").getAsString());
        // Partner 10002 is untouched, so the change reaches only the partner whose detail it came
        // from.
        assertEquals("", partner(10002).get("tempNameTomorow").getAsString());

        // Done: back to all partners, where the change shows for tomorrow.
        CommitSuccessActivity done = show(server, CommitSuccessActivity.class, next);
        AllConnectedAccountActivity partners = show(server, AllConnectedAccountActivity.class,
                tap(done, done.findViewById(R.id.btn_sure)));
        // Row 1 is partner 10003 again, now shown with the new template name and the tomorrow
        // marker.
        assertEquals("收款宝推广模板(明日生效)", text(item(partners, 1), R.id.tv_effect));
    }

    @Test
    public void aNegativeYieldPartnerGetsItsTemplateThroughTheOtherAllocation() throws Exception {
        // As the negative-yield list opens it for one partner.
        TooChoosePolicyTemplateActivity screen = open(server, "13800000001", TooChoosePolicyTemplateActivity.class,
                product("8", "POLICY_RECEIPT").putExtra("agentId", "10003").putExtra("tag", "MinusYieldfragmentAdapter")
                        .putExtra("isall", "0").putExtra("mtag", "fsy"));
        // Row 0 holds the standard template, which partner 10003 receives.
        item(screen, 0).findViewById(R.id.tv_allocation).performClick();
        confirm(server);

        Activity done = show(server, CommitSuccessActivity.class, shadowOf(screen).getNextStartedActivity());
        // This path ends on the success screen with a different message from the change-policy
        // path above.
        assertEquals("分配成功", text(done.getWindow().getDecorView(), R.id.tv_commit));
        assertEquals("收款宝标准模板", partner(10003).get("tempNameTomorow").getAsString());
        assertEquals("", partner(10002).get("tempNameTomorow").getAsString());
    }
}
