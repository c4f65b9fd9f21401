/*
 * Tests the new-template form, reached from the template list's title button. save fills the name,
 * rate and fee and taps the save button, and last reads the newest stored rewardTemplates record,
 * which the tests take to be the one just saved. One test saves a standard template, checks its
 * stored fields and checks that it heads the list that opens next. Another walks the empty-field
 * toasts, then switches the type to VIP through a popup list and saves with the fee row hidden.
 * The last test expects the login screen after the stub server restarts.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mypolicy.setingpolicy.AwardPolicyListTest.item;
import static com.veltavex.agentmanage.mypolicy.setingpolicy.AwardPolicyListTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Create an award template. */
@RunWith(RobolectricTestRunner.class)
public class NewTemplateTest {

    /**
     * JUnit creates the test class anew for each test method, so each test gets its own
     * ServerRule.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Opens the new-template form from the template list's title button. */
    private NewTemplateActivity open() throws Exception {
        SelectTemplateActivity templates = SelectTemplateTest.open(server, "13800000001");
        click(templates.findViewById(R.id.text_title_right));
        return next(templates, NewTemplateActivity.class, server);
    }

    /**
     * Only taps save; callers wait for requests themselves when a save should reach the server.
     */
    private void save(NewTemplateActivity form, String name, String rate, String fee) {
        ((EditText) form.findViewById(R.id.edit_newtemplate)).setText(name);
        ((EditText) form.findViewById(R.id.edit_atm_award)).setText(rate);
        ((EditText) form.findViewById(R.id.edit_ts_award)).setText(fee);
        click(form.findViewById(R.id.btn_newTem));
    }

    /**
     * Assumes the rule lists a newly stored record last.
     */
    private JsonObject last() {
        List<JsonObject> records = server.records("rewardTemplates");
        return records.get(records.size() - 1);
    }

    @Test
    public void aSavedTemplateHeadsTheTemplateList() throws Exception {
        NewTemplateActivity form = open();
        View root = form.getWindow().getDecorView();
        assertEquals("新建模板", text(root, R.id.text_title_center));
        assertEquals("闪电宝", text(root, R.id.tv_typename));
        // The hint gives the allowed rate range as 0.46 to 0.51, and the 0.49 saved below lies
        // inside it.
        assertEquals("请输入0.46~0.51", ((EditText) form.findViewById(R.id.edit_atm_award)).getHint().toString());

        save(form, "秒到新模板", "0.49", "1.2");
        server.awaitRequests();
        assertTrue(form.isFinishing());
        JsonObject template = last();
        // mbId 4 follows the seed's three templates, and isVip 2 goes with the default 闪电宝 type.
        assertEquals(10001, template.get("agentId").getAsInt());
        assertEquals(4, template.get("mbId").getAsInt());
        assertEquals("秒到新模板", template.get("tempName").getAsString());
        assertEquals("2", template.get("isVip").getAsString());
        assertEquals("0.49", template.get("sdPolicy").getAsString());
        assertEquals("1.2", template.get("tkPolicy").getAsString());

        // Saving starts a template list, built here like any next screen, and the new template is
        // its first row.
        SelectTemplateActivity templates = next(form, SelectTemplateActivity.class, server);
        View first = item(templates.findViewById(R.id.recyclerView), 0);
        assertEquals("秒到新模板", text(first, R.id.tv_temname));
        assertEquals("秒到手续费: 1.2元", text(first, R.id.tv_ratio));
    }

    @Test
    public void emptyFieldsShowTheirMessagesAndTheVipTypeNeedsNoFee() throws Exception {
        NewTemplateActivity form = open();
        // Counts the stored records before the failing saves so the test can show none of them
        // stored anything.
        int stored = server.records("rewardTemplates").size();
        // Each save leaves one field empty in turn (name, rate, then fee), and each fails with a
        // toast naming that field.
        save(form, "", "0.49", "1.2");
        assertEquals("模板名称为空", ShadowToast.getTextOfLatestToast());
        save(form, "秒到新模板", "", "1.2");
        assertEquals("贷记卡费率为空", ShadowToast.getTextOfLatestToast());
        save(form, "秒到新模板", "0.49", "");
        assertEquals("秒到手续费为空", ShadowToast.getTextOfLatestToast());
        // Waits for any request before comparing the counts, so a save that slipped through would
        // show.
        server.awaitRequests();
        assertEquals(stored, server.records("rewardTemplates").size());
        assertFalse(form.isFinishing());

        // The type row opens a popup list; its item 1 is the VIP type.
        click(form.findViewById(R.id.rl_choose_type));
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.listview);
        types.performItemClick(null, 1, 1);
        assertEquals("闪电宝VIP", text(form.getWindow().getDecorView(), R.id.tv_typename));
        assertEquals(View.GONE, form.findViewById(R.id.ll_atm_award).getVisibility());
        // The hidden fee field still holds 1.2, yet the VIP save stores an empty tkPolicy and
        // isVip 1.
        save(form, "VIP新模板", "0.50", "1.2");
        server.awaitRequests();
        assertTrue(form.isFinishing());
        assertEquals("1", last().get("isVip").getAsString());
        assertEquals("", last().get("tkPolicy").getAsString());
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws Exception {
        NewTemplateActivity form = open();
        // The restart comes after the form is open, so the save itself is what is expected to lead
        // to login.
        server.restart();
        save(form, "秒到新模板", "0.49", "1.2");
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }
}
