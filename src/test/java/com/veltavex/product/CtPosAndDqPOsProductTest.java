/*
 * Both tests open CtPosAndDqPOsProductActivity, but from different accounts and product rows
 * (first account at row 1, third at row 3), and check that the same activity shows different
 * titles, labels, reward tiers and hidden sections. The first test also follows the rates and
 * onboarding entries. Both of their URLs embed the digest ActivityLauncher.digest computes from
 * the agent id and key bytes, and onboarding is tapped only after READ_PHONE_STATE is granted.
 */
package com.veltavex.product;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewJinJianNewActivity;
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.mposarea.DqPosActivateActivity;
import com.veltavex.agentmanage.mposarea.TraPosFvActivateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.util.ActivityLauncher;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The activity / e-sign POS product page. */
@RunWith(RobolectricTestRunner.class)
public class CtPosAndDqPOsProductTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theESignPosPageShowsItsFiguresAndActivationRewardsAndOpensOnboarding() throws Exception {
        // The account and row decide which variant of the page opens; here the variant titled as
        // an e-sign POS.
        CtPosAndDqPOsProductActivity page = ProductPages.open(server, "13800000001", 1, CtPosAndDqPOsProductActivity.class);
        View root = page.getWindow().getDecorView();

        assertEquals("拉卡拉电签扫码POS", text(root, R.id.text_title_center));
        assertEquals("今日激活(台）", text(root, R.id.tv_today_jhtext));
        assertEquals("6", text(root, R.id.tv_merchantTodayAll));
        assertEquals("¥73.00", text(root, R.id.tv_shareProfitAmtDay));
        assertEquals("¥900.00", text(root, R.id.tv_activeAllAmt));
        assertEquals("非押版", text(root, R.id.text_activeParam));
        assertEquals("50.00", text(root, R.id.tv_activeParam));
        assertEquals("120.00", text(root, R.id.tv_activeParam1));
        assertEquals("0.38%", text(root, R.id.tv_SMcodeRate));
        // a grade-1 agent has no deposit line
        assertEquals(View.GONE, root.findViewById(R.id.rl_ensureAmt).getVisibility());

        // The reward entry for this variant opens DqPosActivateActivity, while the other variant
        // opens TraPosFvActivateActivity.
        Intent rewards = ProductPages.tap(page, R.id.ll_jr_activate);
        assertEquals(DqPosActivateActivity.class.getName(), rewards.getComponent().getClassName());
        Intent rates = ProductPages.tap(page, R.id.ll_rate_set);
        assertEquals(UploadPixWebViewActivity.class.getName(), rates.getComponent().getClassName());
        // The expected digest is computed with the same helper from agent id "10001" and key
        // "ak10001", so the URL must contain it exactly.
        String digest = ActivityLauncher.digest("10001".getBytes(), "ak10001".getBytes());
        assertEquals("https://promo.payapp.example/setRate/setRate.html?agentId=10001&macType=16&digest=" + digest
                + "&devicetype=Android", rates.getStringExtra("url"));

        // The permission is granted before the tap so the click opens the onboarding page;
        // SqBhProductTest shows that without it the tap yields a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Intent onboarding = ProductPages.tap(page, R.id.ll_shrw);
        assertEquals(WebViewJinJianNewActivity.class.getName(), onboarding.getComponent().getClassName());
        assertEquals("拉卡拉进件", onboarding.getStringExtra("title"));
        // Only the prefix and suffix are compared, so the device code between them is not checked
        // here; the url is the failure message.
        assertTrue(onboarding.getStringExtra("url"), onboarding.getStringExtra("url").startsWith(
                "https://merchant.payapp.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid=10001&digest=" + digest + "&deviceCode="));
        assertTrue(onboarding.getStringExtra("url").endsWith("&mactype=16"));
    }

    @Test
    public void theActivityPosPageShowsTheFrozenDepositRewards() throws Exception {
        // The third account's row 3 gives the variant with two frozen-deposit reward tiers instead
        // of one activation parameter.
        CtPosAndDqPOsProductActivity page = ProductPages.open(server, "13800000003", 3, CtPosAndDqPOsProductActivity.class);
        View root = page.getWindow().getDecorView();

        assertEquals("拉卡拉传统POS活动版", text(root, R.id.text_title_center));
        assertEquals("今日有效激活(台）", text(root, R.id.tv_today_jhtext));
        assertEquals("199冻结版", text(root, R.id.text_activeParam));
        assertEquals("150.00", text(root, R.id.tv_activeParam));
        assertEquals("299冻结版", text(root, R.id.text_activeParam1));
        assertEquals("200.00", text(root, R.id.tv_activeParam1));
        // This variant hides the rl_activate section.
        assertEquals(View.GONE, root.findViewById(R.id.rl_activate).getVisibility());
        assertEquals(TraPosFvActivateActivity.class.getName(),
                ProductPages.tap(page, R.id.ll_jr_activate).getComponent().getClassName());
    }
}
