/*
 * Tests the add-partner screen, which the test starts directly after logging in. Its ViewPager
 * holds a company page at index 0 and a personal page at index 1. fill types into a page's fields,
 * the title bar's right-hand text submits, and results are checked both on screen and in the stub
 * server's "agents" records, whose last entry is the newest partner. The company test follows the
 * success intent into AddPartnerSuccessActivity and on to PartnerPolicyActivity. The other tests
 * cover messages from the server, a phone number already in use, and a restarted server sending
 * the user to login.
 */
package com.veltavex.agentmanage.addpartner;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.partnerpolicy.PartnerPolicyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Add a company or a personal partner directly (添加下级; no screen of the app opens it, so the test
 * starts it), then the success screen and its way on to policy allocation.
 */
@RunWith(RobolectricTestRunner.class)
public class AddPartnerTest {

    @Rule
    public ServerRule server = new ServerRule();

    private AddPartnerActivity open() throws Exception {
        HomePageTest.logIn(server, "13800000001");
        AddPartnerActivity add = Robolectric.buildActivity(AddPartnerActivity.class).setup().get();
        server.awaitRequests();
        // Clears intents started during setup, so later getNextStartedActivity calls see only the
        // ones the test's taps cause.
        shadowOf(add).clearNextStartedActivities();
        return add;
    }

    private static void fill(View page, int id, String value) {
        ((EditText) page.findViewById(id)).setText(value);
    }

    private static View page(AddPartnerActivity add, int index) {
        // Assumes the pager's children sit in page order, with both pages attached.
        return ((ViewPager) add.findViewById(R.id.layout)).getChildAt(index);
    }

    private JsonObject last() {
        List<JsonObject> partners = server.records("agents");
        // The newest record is last in the list; an empty list would throw here.
        return partners.get(partners.size() - 1);
    }

    @Test
    public void aCompanyPartnerIsAddedAndShownWithItsAccount() throws Exception {
        AddPartnerActivity add = open();
        View company = page(add, 0);
        fill(company, R.id.edit_agentName, "成都远景科技有限公司");
        fill(company, R.id.edit_legalPerson, "何远");
        // The ID card is typed with spaces: 22 characters in, stored as 18 with the spaces
        // removed.
        fill(company, R.id.edit_idCard, "5101 0419 8001 0100 11");
        fill(company, R.id.edit_licenceNo, "91510100MA61234567");
        fill(company, R.id.edit_phone, "13900000301");
        // Tapping the account-nature field opens an AlertDialog. Item 0 sets the corporate nature
        // and shows the linear_nature block that holds the bank fields filled next.
        company.findViewById(R.id.edit_nature).performClick();
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0);
        server.awaitRequests();
        assertEquals("对公", text(company, R.id.edit_nature));
        assertEquals(View.VISIBLE, company.findViewById(R.id.linear_nature).getVisibility());
        fill(company, R.id.edit_accName, "成都远景科技有限公司");
        fill(company, R.id.edit_openAcc, "6222020000030100");
        fill(company, R.id.edit_bankPhone, "13900000302");
        add.findViewById(R.id.text_title_right).performClick();
        server.awaitRequests();

        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject stored = last();
        assertEquals("成都远景科技有限公司", stored.get("agentName").getAsString());
        // The company page stores agentType "C", and parentId is the logged-in agent, 10001.
        assertEquals("C", stored.get("agentType").getAsString());
        assertEquals("510104198001010011", stored.get("corporationId").getAsString());
        assertEquals("对公", stored.get("accountNature").getAsString());
        assertEquals(10001, stored.get("parentId").getAsInt());
        Intent next = shadowOf(add).getNextStartedActivity();
        assertEquals(AddPartnerSuccessActivity.class.getName(), next.getComponent().getClassName());
        // The success screen is started with the new partner's agentId as an int extra.
        assertEquals(stored.get("agentId").getAsInt(), next.getIntExtra("agentId", 0));

        AddPartnerSuccessActivity success = Robolectric.buildActivity(AddPartnerSuccessActivity.class, next)
                .setup().get();
        View root = success.getWindow().getDecorView();
        assertEquals("成都远景科技有限公司", text(root, R.id.text_partnerName));
        assertEquals("13900000301", text(root, R.id.text_systemAcc));
        // The screen shows the password the server stored for the new partner.
        assertEquals(stored.get("password").getAsString(), text(root, R.id.text_systemPassword));
        // The allocation button starts PartnerPolicyActivity with jumpChooseList true and the same
        // agentId, and finishes the success screen.
        success.findViewById(R.id.but_allocationPolicy).performClick();
        server.awaitRequests();
        Intent policy = shadowOf(success).getNextStartedActivity();
        assertEquals(PartnerPolicyActivity.class.getName(), policy.getComponent().getClassName());
        assertEquals(true, policy.getBooleanExtra("jumpChooseList", false));
        assertEquals(stored.get("agentId").getAsInt(), policy.getIntExtra("agentId", 0));
        assertEquals(true, success.isFinishing());
    }

    @Test
    public void thePersonalPageAddsAPersonalPartnerAndMissingFieldsGetTheServersMessage() throws Exception {
        AddPartnerActivity add = open();
        int before = server.records("agents").size();
        // The personal button moves the pager to item 1.
        add.findViewById(R.id.btn_Personalagent).performClick();
        server.awaitRequests();
        assertEquals(1, ((ViewPager) add.findViewById(R.id.layout)).getCurrentItem());

        // An empty personal page stores nothing and starts no screen; only the message is shown.
        add.findViewById(R.id.text_title_right).performClick();
        server.awaitRequests();
        assertEquals("请输入代理商名称", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.records("agents").size());
        assertNull(shadowOf(add).getNextStartedActivity());

        View personal = page(add, 1);
        fill(personal, R.id.edit_agentName, "冯十一");
        fill(personal, R.id.edit_legalPerson, "冯十一");
        fill(personal, R.id.edit_idCard, "5101 0419 9001 0100 22");
        fill(personal, R.id.edit_phone, "13900000102");
        add.findViewById(R.id.text_title_right).performClick();
        server.awaitRequests();
        // This phone already belongs to a partner, so nothing is added.
        assertEquals("该手机号已是合作伙伴", ShadowToast.getTextOfLatestToast());

        // With a new phone the partner is stored as "P", with the private-account nature set
        // without any dialog.
        fill(personal, R.id.edit_phone, "13900000303");
        add.findViewById(R.id.text_title_right).performClick();
        server.awaitRequests();
        JsonObject stored = last();
        assertEquals("P", stored.get("agentType").getAsString());
        assertEquals("对私", stored.get("accountNature").getAsString());
        assertEquals("510104199001010022", stored.get("corporationId").getAsString());
        assertEquals(AddPartnerSuccessActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        AddPartnerActivity add = open();
        // Restarting the stub server makes the next submit lead to the login screen.
        server.restart();
        add.findViewById(R.id.text_title_right).performClick();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(add).getNextStartedActivity().getComponent().getClassName());
    }
}
