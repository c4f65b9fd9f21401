/*
 * Robolectric tests drive the first MPOS step against the stub server held by the JUnit rule. Each
 * test logs an agent in and launches the screen with a "type" extra, plus an OrderData when an
 * existing application is edited. It then fills the phone and terminal number, taps next and waits
 * for the server. Finally it checks the toast, the stored merchant record and the Intent the
 * screen started. Type "1" starts a blank application and type "2" loads the order's merchant. Bad
 * input, another agent's terminal or merchant, and a restarted server all stop the flow on this
 * screen.
 */
package com.veltavex.agentmanage.openmpos;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.extend.entity.MerchantInfo;
import com.veltavex.extend.entity.OrderData;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.openmpos.MposSteps.click;
import static com.veltavex.agentmanage.openmpos.MposSteps.field;
import static com.veltavex.agentmanage.openmpos.MposSteps.fill;
import static com.veltavex.agentmanage.openmpos.MposSteps.merchant;
import static com.veltavex.agentmanage.openmpos.MposSteps.next;
import static com.veltavex.agentmanage.openmpos.MposSteps.open;
import static com.veltavex.agentmanage.openmpos.MposSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Start an MPOS application: the first step (merchant phone and terminal) stores the merchant and
 * opens the data step. No screen opens this one (the MPOS entry on the acquisition menu says it is
 * closed), so it is started with the extras its code reads.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenMposFirstTest {

    /**
     * Each test gets its own stub server; server.restart() is used later so the server no longer
     * knows the session that logIn created.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Builds the activity from the given Intent through the shared open helper; every test here
     * calls logIn before it.
     */
    private OpenMposFirstActivity first(Intent intent) throws Exception {
        return open(server, intent, OpenMposFirstActivity.class).get();
    }

    /**
     * Type "1" marks a new application; unlike the edit cases, no "orderdata" Serializable is
     * attached.
     */
    private static Intent newApplication() {
        return new Intent(RuntimeEnvironment.getApplication(), OpenMposFirstActivity.class).putExtra("type", "1");
    }

    @Test
    public void aNewApplicationStoresTheMerchantAndOpensTheDataStep() throws Exception {
        // The stored agentId "10001" checked below shows that this phone logs in agent 10001.
        MposSteps.logIn(server, "13800000001");
        OpenMposFirstActivity first = first(newApplication());
        assertEquals("收款宝进件", text(first, R.id.text_title_center));
        fill(first, R.id.edit_phone, "13900000201");
        fill(first, R.id.edit_machineNumber, "SKB00000002");
        click(first, R.id.btn_nextStep);
        // The save goes to the server asynchronously, so the toast and the record are read only
        // after the pending requests finish.
        server.awaitRequests();

        assertEquals("商户信息保存成功", ShadowToast.getTextOfLatestToast());
        // 900018 is the id the server gives the new record, and the same value arrives as the
        // "custId" extra of the next step.
        JsonObject stored = merchant(server, 900018);
        assertEquals("10001", field(stored, "agentId"));
        assertEquals("13900000201", field(stored, "telephone"));
        assertEquals("SKB00000002", field(stored, "macSerial"));
        // macType "8" and step "1" are never typed on the screen; step grows to "2" and "3" as the
        // later screens save.
        assertEquals("8", field(stored, "macType"));
        assertEquals("1", field(stored, "step"));
        Intent second = next(first);
        assertEquals(OpenMposSecondActivity.class.getName(), second.getComponent().getClassName());
        assertEquals("900018", second.getStringExtra("custId"));
        assertEquals("1", second.getStringExtra("type"));
        // A new application has no audit yet, so "0" is passed on.
        assertEquals("0", second.getStringExtra("auditId"));

        // The terminal-number help opens its page.
        click(first, R.id.text_getMachineNum);
        // next() hands over started Intents one at a time, so after the data-step Intent was taken
        // above, this one is the help page.
        Intent help = next(first);
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://www.acquirer.example/app/serialnumber/explain.html", help.getStringExtra("url"));
    }

    @Test
    public void aRejectedApplicationLoadsItsMerchantAndGoesOnWithIt() throws Exception {
        MposSteps.logIn(server, "13800000001");
        // Counting the records first lets the check further down prove the edit updated merchant 1
        // in place instead of adding a record.
        int seeded = server.records("merchants").size();
        OrderData order = new OrderData();
        order.setCustId("1");
        order.setAuditId("501");
        Bundle extras = new Bundle();
        extras.putString("type", "2");
        extras.putSerializable("orderdata", order);
        // Type "2" with an order for custId "1" and auditId "501" makes the screen load that
        // merchant's phone and terminal.
        OpenMposFirstActivity first = first(new Intent(RuntimeEnvironment.getApplication(), OpenMposFirstActivity.class).putExtras(extras));

        assertEquals("13900000101", text(first, R.id.edit_phone));
        assertEquals("SKB00000001", text(first, R.id.edit_machineNumber));
        // On an edit the loaded terminal number can't take focus, so only the phone is changed.
        assertFalse(first.findViewById(R.id.edit_machineNumber).isFocusable());
        fill(first, R.id.edit_phone, "13900000111");
        click(first, R.id.btn_nextStep);
        server.awaitRequests();

        assertEquals("13900000111", field(merchant(server, 1), "telephone"));
        assertEquals(seeded, server.records("merchants").size());
        Intent second = next(first);
        assertEquals("2", second.getStringExtra("type"));
        assertEquals("501", second.getStringExtra("auditId"));
        // The loaded merchant travels on as a Bundle extra "merchant" under the key
        // "merchantInfo", carrying fields the first screen never shows, such as the account name
        // and branch.
        MerchantInfo info = (MerchantInfo) second.getBundleExtra("merchant").getSerializable("merchantInfo");
        assertEquals("王小明", info.getAccountName());
        assertEquals("中国工商银行股份有限公司武汉洪山支行", info.getSubBank());
    }

    @Test
    public void wrongFieldsAndRefusedTerminalsStayOnTheStep() throws Exception {
        MposSteps.logIn(server, "13800000001");
        int seeded = server.records("merchants").size();
        OpenMposFirstActivity first = first(newApplication());
        // "1390000" has only seven digits; the check runs on the screen, so the toast is read with
        // no awaitRequests.
        fill(first, R.id.edit_phone, "1390000");
        fill(first, R.id.edit_machineNumber, "SKB00000002");
        click(first, R.id.btn_nextStep);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        fill(first, R.id.edit_phone, "13900000201");
        fill(first, R.id.edit_machineNumber, "");
        click(first, R.id.btn_nextStep);
        assertEquals("终端号不能为空", ShadowToast.getTextOfLatestToast());

        // Another agent's terminal is refused with the server's message.
        fill(first, R.id.edit_machineNumber, "SKB00000008");
        // SKB00000008 is not one of agent 10001's terminals; the server's message is shown, no
        // next step starts and no record is added.
        click(first, R.id.btn_nextStep);
        server.awaitRequests();
        assertEquals("终端号不存在或不属于您，请核对后重新输入", ShadowToast.getTextOfLatestToast());
        assertNull(next(first));
        assertEquals(seeded, server.records("merchants").size());

        // Another agent's merchant is not loaded.
        OrderData order = new OrderData();
        order.setCustId("2");
        order.setAuditId("0");
        Bundle extras = new Bundle();
        extras.putString("type", "2");
        extras.putSerializable("orderdata", order);
        // Merchant 2 belongs to another agent, so loading it fails with the server's toast and the
        // phone field stays empty.
        OpenMposFirstActivity other = first(new Intent(RuntimeEnvironment.getApplication(), OpenMposFirstActivity.class).putExtras(extras));
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(other, R.id.edit_phone));

        // A session the server no longer knows sends the agent to log in again.
        server.restart();
        fill(first, R.id.edit_machineNumber, "SKB00000002");
        click(first, R.id.btn_nextStep);
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), next(first).getComponent().getClassName());
    }
}
