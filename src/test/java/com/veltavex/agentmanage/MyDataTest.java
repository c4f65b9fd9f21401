/*
 * Walks a logged-in agent from the Mine tab to the profile screen and checks the three pages of
 * profile data that the stub server returns. The header avatar opens the account details, and its
 * "my data" row opens a screen that holds all its fields in one ViewPager. Each SettingTest.next
 * call checks the class of the last started intent, builds that screen and waits for its requests,
 * so the steps must run in this order.
 */
package com.veltavex.agentmanage;

import android.support.v4.view.ViewPager;

import com.veltavex.agentmanage.accountdetails.AccountDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;

/** View my profile data: Mine tab, avatar, "my data". */
@RunWith(RobolectricTestRunner.class)
public class MyDataTest {

    /**
     * A fresh stub server for each test, so the agent's records start the same on every run.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theAgentsBasicAccountAndCooperationDataShow() throws Exception {
        MainActivity main = SettingTest.mineTab(server, "13800000001", R.id.image_header);
        AccountDetailsActivity details = next(main, AccountDetailsActivity.class, server);
        click(details.findViewById(R.id.rela_myData));
        MyDataActivity data = next(details, MyDataActivity.class, server);

        // The basic fields are read while page 0 is still current, before any tab button is
        // pressed.
        ViewPager pages = data.findViewById(R.id.layout);
        assertEquals("张三", text(pages, R.id.text_agentName));
        assertEquals("13800000001", text(pages, R.id.text_jobNum));
        assertEquals("个人", text(pages, R.id.text_agentType));
        assertEquals("13800000001", text(pages, R.id.text_phone));
        // The account-data button moves the pager to page 1, which holds the card number and bank.
        // The current item is asserted before those fields are read, so a failed switch fails here
        // rather than on a missing field.
        click(data.findViewById(R.id.btn_accountData));
        assertEquals(1, pages.getCurrentItem());
        assertEquals("6222020000010001", text(pages, R.id.text_openAccount));
        assertEquals("工商银行", text(pages, R.id.text_openBank));
        // The cooperation button moves the pager to page 2, which holds the contracting party.
        click(data.findViewById(R.id.btn_cooperateData));
        assertEquals(2, pages.getCurrentItem());
        assertEquals("平台", text(pages, R.id.text_signContract));
    }
}
