/*
 * Opens the product at row 7 for the third test account as SqBhProductActivity and checks its
 * figures. It follows the policy entry, whose intent carries macType and cardAppType extras. The
 * onboarding entry is tapped twice: without READ_PHONE_STATE the tap yields a permission request,
 * and after the grant it opens WebViewJinJianNewActivity with the full onboarding URL.
 */
package com.veltavex.product;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewJinJianNewActivity;
import com.veltavex.agentmanage.partnerpolicy.ChoosePolicyTemplateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.util.ActivityLauncher;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The receipt box product page. */
@RunWith(RobolectricTestRunner.class)
public class SqBhProductTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theReceiptBoxPageShowsItsFiguresAndOpensPoliciesAndOnboarding() throws Exception {
        SqBhProductActivity page = ProductPages.open(server, "13800000003", 7, SqBhProductActivity.class);
        View root = page.getWindow().getDecorView();

        assertEquals("拉卡拉收钱宝盒", text(root, R.id.text_title_center));
        assertEquals("24", text(root, R.id.tv_merchantTodayAll));
        assertEquals("68%", text(root, R.id.tv_averageActiveRate));
        assertEquals("¥4800.00", text(root, R.id.tv_transctionAmtSMJJ));
        assertEquals("2.00", text(root, R.id.tv_SMD0drawProfit));

        Intent policies = ProductPages.tap(page, R.id.ll_zcfp);
        assertEquals(ChoosePolicyTemplateActivity.class.getName(), policies.getComponent().getClassName());
        // This intent uses the camel-case key macType, unlike the mactype key the other product
        // tests read.
        assertEquals("10", policies.getStringExtra("macType"));
        assertEquals("WECHAT_PAY", policies.getStringExtra("cardAppType"));

        // onboarding asks for the phone-state permission first
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", ProductPages.tap(page, R.id.ll_shrw).getAction());
        // The grant is made on the application shadow, so the page's next permission check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent onboarding = ProductPages.tap(page, R.id.ll_shrw);
        assertEquals(WebViewJinJianNewActivity.class.getName(), onboarding.getComponent().getClassName());
        // Unlike CtPosAndDqPOsProductTest, the whole URL is compared, with the device code taken
        // from ActivityLauncher.getDeviceCode for this page.
        assertEquals("https://merchant.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid=10003&digest="
                + ActivityLauncher.digest("10003".getBytes(), "ak10003".getBytes())
                + "&deviceCode=" + ActivityLauncher.getDeviceCode(page) + "&mactype=10", onboarding.getStringExtra("url"));
    }
}
