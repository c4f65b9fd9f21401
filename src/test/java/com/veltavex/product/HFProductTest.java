/*
 * Opens two related product pages from the third test account, row 4 as HFProductActivity and row
 * 5 as HFMaxProductActivity, and checks that each shows its own title, figures and rates. The
 * first test follows the share entry, whose intent carries the title and a URL that ends in the
 * agent's digest. It also reads the cateFlag the transfer entry sets. The second test checks the
 * transfer entry's target and cateFlag and the details web page.
 */
package com.veltavex.product;

import android.content.Intent;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.machineallot.lightningtreasure.LTMachineListActivity;
import com.veltavex.agentmanage.zhanye.LightningTreShareActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.util.ActivityLauncher;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;

/** The LT (HF, MAX) product pages. */
@RunWith(RobolectricTestRunner.class)
public class HFProductTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theLightningTreasurePageShowsItsFiguresAndRatesAndSharesItsLink() throws Exception {
        HFProductActivity page = ProductPages.open(server, "13800000003", 4, HFProductActivity.class);
        View root = page.getWindow().getDecorView();

        assertEquals("汇付闪电宝", text(root, R.id.text_title_center));
        assertEquals("15", text(root, R.id.tv_merchantTodayAll));
        assertEquals("¥182.50", text(root, R.id.tv_shareProfitAmtDay));
        assertEquals("0.48%", text(root, R.id.tv_VIPdebitRate));
        assertEquals("1.00", text(root, R.id.tv_D0drawProfit));

        Intent share = ProductPages.tap(page, R.id.ll_shrw);
        assertEquals(LightningTreShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("闪电宝", share.getStringExtra("title"));
        // The digest is computed from agent id "10003" and key "ak10003" with the helper the app
        // uses.
        assertEquals("https://wx.agent-portal.example/webpage/funcs/hfma/product/blitzsharepage?agentid=10003&digest="
                + ActivityLauncher.digest("10003".getBytes(), "ak10003".getBytes()), share.getStringExtra("url"));
        // Only the cateFlag extra is checked here; the Max test also checks that this entry opens
        // LTMachineListActivity, with flag "SDBMAX" instead of "SDB".
        assertEquals("SDB", ProductPages.tap(page, R.id.ll_zdhb).getStringExtra("cateFlag"));
    }

    @Test
    public void theLightningTreasureMaxPageShowsItsOwnFigures() throws Exception {
        HFMaxProductActivity page = ProductPages.open(server, "13800000003", 5, HFMaxProductActivity.class);
        View root = page.getWindow().getDecorView();

        assertEquals("汇付闪电宝Max", text(root, R.id.text_title_center));
        assertEquals("18", text(root, R.id.tv_merchantTodayAll));
        assertEquals("¥5400.00", text(root, R.id.tv_kjzf));
        assertEquals("0.65%", text(root, R.id.tv_KJZFcrebitRate));

        Intent transfer = ProductPages.tap(page, R.id.ll_zdhb);
        assertEquals(LTMachineListActivity.class.getName(), transfer.getComponent().getClassName());
        assertEquals("SDBMAX", transfer.getStringExtra("cateFlag"));
        // The title bar's right-hand text opens the product's details in WebViewActivity.
        Intent details = ProductPages.tap(page, R.id.text_title_right);
        assertEquals(WebViewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("http://static.agent.example/app/product/sdbmax_details.html", details.getStringExtra("url"));
    }
}
