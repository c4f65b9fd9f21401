/*
 * Checks the merchant detail screen, opened from the first row of the merchant list. Its data,
 * account and rate tabs show the stub server's record for that merchant. For a merchant of another
 * agent, the screen shows the server's message and leaves its fields empty. Tabs are switched by
 * tapping their buttons, and each field is read by id from the activity's decor view.
 */
package com.veltavex.agentmanage.merchant;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.merchantallot.MerchantListActivity;
import com.veltavex.agentmanage.merchantallot.MerchantListTest;
import com.veltavex.extend.entity.MyMerchant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.merchantallot.MerchantListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A merchant's data, account and terminal, opened from a row of the merchant list. */
@RunWith(RobolectricTestRunner.class)
public class MyMerchantDetailTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Builds the screen from the given intent and answers the detail request it sends during
     * setup.
     */
    private MyMerchantDetailActivity detail(Intent intent) throws Exception {
        MyMerchantDetailActivity screen = Robolectric.buildActivity(MyMerchantDetailActivity.class, intent).setup().get();
        server.awaitRequests();
        return screen;
    }

    /** Taps a tab; its page shows in the pager. */
    private static View show(MyMerchantDetailActivity screen, int tab) {
        // The decor view is returned instead of a single page, so callers look up the tab's fields
        // by id anywhere in the window.
        tap(screen.findViewById(tab));
        return screen.getWindow().getDecorView();
    }

    @Test
    public void theMerchantsDataAccountAndRatesShowOnTheirTabs() throws Exception {
        MerchantListActivity list = MerchantListTest.open(server, "13800000001");
        // Clicking the row's merchant area starts the detail screen, and that started intent is
        // used to build it.
        MerchantListTest.row(list, 0).findViewById(R.id.linear_merchant).performClick();
        MyMerchantDetailActivity screen = detail(shadowOf(list).getNextStartedActivity());

        View data = screen.getWindow().getDecorView();
        assertEquals("传统POS", text(data, R.id.text_macType));
        assertEquals("终端序列号", text(data, R.id.tv_serial_number));
        assertEquals("N0207310001", text(data, R.id.text_macNumber));
        assertEquals("822100058100001", text(data, R.id.text_merchantNum));
        assertEquals("深圳市福田区好又多便利店", text(data, R.id.text_merchantName));
        assertEquals("张三", text(data, R.id.text_contractPartner));
        assertEquals("未签约", text(data, R.id.text_signContract));
        assertEquals("481201", text(data, R.id.text_authCode));

        View account = show(screen, R.id.btn_account);
        // The account button moves the pager to item 1.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.layout)).getCurrentItem());
        assertEquals("陈小明", text(account, R.id.text_settlementPerson));
        // The account number appears masked, with only its first four and last four digits shown.
        assertEquals("6222 **** **** 1001", text(account, R.id.text_accountNo));
        assertEquals("中国工商银行福田支行", text(account, R.id.text_bankBranch));

        // Card rates for a traditional POS; the scan-code rows stay hidden.
        View rate = show(screen, R.id.btn_rate);
        assertEquals("0.60", text(rate, R.id.text_creditRate));
        assertEquals("3", text(rate, R.id.text_dorate));
        assertEquals("即刷即到", text(rate, R.id.text_dodaozhang));
        // The scan-code rows in ll_codefee stay GONE for a traditional POS, while the card rates
        // above them are filled.
        assertEquals(View.GONE, rate.findViewById(R.id.ll_codefee).getVisibility());
    }

    @Test
    public void aMerchantThatIsNotTheAgentsShowsTheServersMessage() throws Exception {
        MerchantListTest.open(server, "13800000001");
        // Merchant 900014 belongs to agent 李四, and only custId and macType are set before the
        // merchant goes into the mymerchant extra.
        MyMerchant other = new MyMerchant();
        other.setCustId("900014");
        other.setMacType("2");
        MyMerchantDetailActivity screen = detail(new Intent(RuntimeEnvironment.getApplication(), MyMerchantDetailActivity.class)
                .putExtra("mymerchant", other));
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
        // Nothing is filled from the refused request, so the merchant name stays empty.
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.text_merchantName));
    }
}
