/*
 * Opens the product at row 6 for the third test account as Skb19ProductActivity and checks its
 * title, counts, profit and rates. It then follows two entries: the stock entry opens
 * MyMachineActivity with mactype "13", and the merchant entry opens MposSaleMerchantChartActivity.
 */
package com.veltavex.product;

import android.content.Intent;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.mymachine.MyMachineActivity;
import com.veltavex.agentmanage.mymerchant_new.MposSaleMerchantChartActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;

/** The MPOS 2019 product page. */
@RunWith(RobolectricTestRunner.class)
public class Skb19ProductTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theMpos2019PageShowsItsFiguresAndOpensItsStock() throws Exception {
        Skb19ProductActivity page = ProductPages.open(server, "13800000003", 6, Skb19ProductActivity.class);
        View root = page.getWindow().getDecorView();

        assertEquals("拉卡拉收款宝(19年活动)", text(root, R.id.text_title_center));
        assertEquals("21", text(root, R.id.tv_merchantTodayAll));
        assertEquals("175", text(root, R.id.tv_inventoryOwn));
        assertEquals("¥255.50", text(root, R.id.tv_shareProfitAmtDay));
        assertEquals("0.60%", text(root, R.id.tv_DJKcreditRate));
        assertEquals("0.05%", text(root, R.id.tv_SKcreditProfitPercent));

        // This page's stock entry is ll_kuncun_skb19 rather than the ll_kucun used by
        // LklSynthesizeProductTest.
        Intent stock = ProductPages.tap(page, R.id.ll_kuncun_skb19);
        assertEquals(MyMachineActivity.class.getName(), stock.getComponent().getClassName());
        assertEquals("13", stock.getStringExtra("mactype"));
        assertEquals(MposSaleMerchantChartActivity.class.getName(),
                ProductPages.tap(page, R.id.ll_my_merchant).getComponent().getClassName());
    }
}
