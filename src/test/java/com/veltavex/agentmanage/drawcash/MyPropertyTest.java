package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.home.Fragment2;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.mposarea.PosActivationTest;
import com.veltavex.agentmanage.shareprofit.KoalaDetailListActivity;
import com.veltavex.agentmanage.shareprofit.lightningtreasure.LightningTreSprofitActivity;
import com.veltavex.tools.utils.NumberUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.drawcash.MyAssetsTest.plus;
import static com.veltavex.agentmanage.drawcash.MyAssetsTest.sum;
import static com.veltavex.agentmanage.drawcash.MyAssetsTest.tap;
import static com.veltavex.agentmanage.drawcash.MyAssetsTest.today;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My income and spending (the property view); a product's income detail; the Lakala detail's groups. */
@RunWith(RobolectricTestRunner.class)
public class MyPropertyTest {

    @Rule
    public ServerRule server = new ServerRule();

    private MyPropertyActivity openProperty() throws Exception {
        return openProperty(server, HomePageTest.logIn(server, "13800000001"));
    }

    /** From the main screen: 我的资产 on the tool-grid home page, the way its row starts the screen. */
    static MyPropertyActivity openProperty(ServerRule server, MainActivity main) throws Exception {
        View grid = WorkModeHost.show(main, server, new Fragment2()).getView().findViewById(R.id.recyclerView);
        WorkModeHost.row((android.support.v7.widget.RecyclerView) grid, 4).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyPropertyActivity.class.getName(), next.getComponent().getClassName());
        MyPropertyActivity property = Robolectric.buildActivity(MyPropertyActivity.class, next).setup().get();
        server.awaitRequests();
        return property;
    }

    /** The sum of the property view's kinds of income that show (the deposit row shows to top-grade agents only). */
    private static String incomes(View root) {
        return MyAssetsTest.shown(root, new int[][]{{R.id.ll_lkl_pos, R.id.lkl_income}, {R.id.ll_koala, R.id.koala_income},
                {R.id.ll_jh, R.id.jh_income}, {R.id.ll_bzj, R.id.bzj_income}, {R.id.ll_hf, R.id.hf_income},
                {R.id.ll_hf_max, R.id.hf_max_income}, {R.id.ll_xjs, R.id.xjs_income}, {R.id.ll_bk, R.id.bk_income}, {R.id.ll_jlsr, R.id.jlsr_income}});
    }

    private <T> T follow(android.app.Activity from, Class<T> screen) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T opened = (T) Robolectric.buildActivity((Class) screen, next).setup().get();
        server.awaitRequests();
        return opened;
    }

    @Test
    public void propertyShowsIncomeSharesAndSpendingOfTheDay() throws Exception {
        MyPropertyActivity property = openProperty();
        View root = property.getWindow().getDecorView();

        assertEquals(today("yyyy-MM-dd"), text(root, R.id.tv_date));
        // 收入 is the sum of the income rows it heads, each row's bar its share of it
        assertEquals("+" + incomes(root), text(root, R.id.tv_income));
        assertEquals("-520.00", text(root, R.id.text_spending));
        assertEquals("47.20", text(root, R.id.lkl_income)); // the day's Lakala profits
        double share = NumberUtils.multiply(Double.parseDouble(text(root, R.id.koala_income))
                / Double.parseDouble(text(root, R.id.tv_income)), 100);
        assertEquals(share > 1 ? (int) share : 1, ((ProgressBar) root.findViewById(R.id.koala_progressbar)).getProgress());
        assertEquals("0.00", text(root, R.id.xjs_income)); // a type the day has not
        assertEquals("0.0%", text(root, R.id.tv_xjs_percentage));
        assertEquals("500.00", text(root, R.id.tx_disburse));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_hf).getVisibility()); // the seed agent is a HuiFu MAX agent
        // the balance shows once the eye is tapped
        assertEquals("******", text(root, R.id.tv_show_count));
        tap(root.findViewById(R.id.iv_show_count), server);
        assertEquals("1560.25", text(root, R.id.tv_show_count));

        tap(root.findViewById(R.id.tv_month), server);
        assertEquals("+" + incomes(root), text(root, R.id.tv_income));

        // a past month, picked as the screen does: each row sums that month's records, which its list shows
        tap(root.findViewById(R.id.ll_date), server);
        PosActivationTest.pickMonth(server, "2025-03");
        assertEquals("+" + incomes(root), text(root, R.id.tv_income));
        assertEquals("200.00", text(root, R.id.jlsr_income));
        assertEquals("66.00", text(root, R.id.xjs_income));
        assertEquals("-1075.50", text(root, R.id.text_spending)); // 提现 800.00, 扣款 75.00, 奖励支出 200.50
        tap(root.findViewById(R.id.ll_jh), server);
        ActtheincomeDetailsActivity products = follow(property, ActtheincomeDetailsActivity.class);
        assertEquals("180.00", text(root, R.id.jh_income)); // 2 Kaola activations, 100.00 + 80.00
        assertEquals(text(root, R.id.jh_income), plus(column(products.findViewById(R.id.lv), R.id.tv_account)));
    }

    @Test
    public void theKaolaRowShowsTheMonthsIncomeDetailAndItsProfitPage() throws Exception {
        MyPropertyActivity property = openProperty();
        tap(property.findViewById(R.id.tv_month), server);
        String row = text(property.getWindow().getDecorView(), R.id.koala_income);
        tap(property.findViewById(R.id.ll_koala), server);
        KaoLaDetailsActivity kaola = follow(property, KaoLaDetailsActivity.class);
        View root = kaola.getWindow().getDecorView();

        assertEquals("考拉畅付分润(元)", text(root, R.id.tv_title));
        // the row's figure is the detail's total, my profit, and the sum of its trade types
        assertEquals(row, text(root, R.id.tv_totalAmt));
        assertEquals(row, text(root, R.id.tv_totalProfit));
        assertEquals(text(root, R.id.tv_totalProfitAmt), plus(Arrays.asList(row, text(root, R.id.tv_totalProfitOutAmt))));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_marked_words).getVisibility()); // this month
        ListView list = root.findViewById(R.id.lv);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals(row, plus(column(list, R.id.tv_account)));
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("刷卡(贷记卡)", text(first, R.id.tv_type_name));

        // the month's profit page opens with the agent's digest and the month
        tap(root.findViewById(R.id.tv_lookup), server);
        Intent page = shadowOf(kaola).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra("url");
        assertTrue(url, url.startsWith("http://share.example/activate/shareProfit.html?agentid=10001&digest="));
        assertTrue(url, url.endsWith("&dateType=month&dateParam=" + today("yyyy-MM") + "&devicetype=Android"));
        // 明细: the month's Kaola trades, whose profits make up the total and each trade type's amount
        tap(root.findViewById(R.id.text_title_right), server);
        KoalaDetailListActivity trades = follow(kaola, KoalaDetailListActivity.class);
        List<View> rows = PosActivationTest.rows((RecyclerView) trades.findViewById(R.id.recyclerView));
        assertEquals(row, sum(rows, R.id.text_mySProfitO));
        rows.removeIf(trade -> !text(trade, R.id.text_merchantName).equals("SK_C"));
        assertEquals(sum(rows, R.id.text_mySProfitO), text(first, R.id.tv_account));
    }

    @Test
    public void theLakalaDetailGroupsTerminalTypesAndTradeTypes() throws Exception {
        MyPropertyActivity property = openProperty();
        tap(property.findViewById(R.id.tv_month), server);
        String row = text(property.getWindow().getDecorView(), R.id.lkl_income);
        tap(property.findViewById(R.id.ll_lkl_pos), server);
        LKLDetailsActivity lkl = follow(property, LKLDetailsActivity.class);
        View root = lkl.getWindow().getDecorView();

        assertEquals(row, text(root, R.id.tv_totalAmt));
        ListView list = root.findViewById(R.id.lv);
        List<String> amounts = column(list, R.id.tv_account);
        assertEquals(6, amounts.size()); // a header and 2 terminal types, a header and 2 trade types
        assertEquals("终端类型", text(list.getAdapter().getView(0, null, list), R.id.tv_type));
        assertEquals(today("yyyy-MM"), text(list.getAdapter().getView(0, null, list), R.id.tv_date));
        assertEquals("电签POS", text(list.getAdapter().getView(1, null, list), R.id.tv_type_name));
        assertEquals("交易类型", text(list.getAdapter().getView(3, null, list), R.id.tv_type));
        assertEquals("刷卡(借记卡)", text(list.getAdapter().getView(5, null, list), R.id.tv_type_name));
        // each group shares out the whole figure
        assertEquals(row, plus(amounts.subList(1, 3)));
        assertEquals(row, plus(amounts.subList(4, 6)));
        // a row's share of the whole, rounded to two places (80.20 of 92.20)
        assertEquals("86.98%", text(list.getAdapter().getView(1, null, list), R.id.tv_percentage));
    }

    /** One text of each row of a ListView, as its adapter draws them. */
    private static List<String> column(ListView list, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView view = list.getAdapter().getView(i, null, list).findViewById(id);
            texts.add(view == null ? "" : view.getText().toString());
        }
        return texts;
    }

    @Test
    public void theHuifuRowOpensItsMonthsDetail() throws Exception {
        MyPropertyActivity property = openProperty();
        tap(property.findViewById(R.id.tv_month), server);
        String row = text(property.getWindow().getDecorView(), R.id.hf_income);
        assertEquals("10.80", row); // the month's 闪电宝 profits
        tap(property.findViewById(R.id.ll_hf), server);
        LightningTreasureDetailsActivity hf = follow(property, LightningTreasureDetailsActivity.class);
        View root = hf.getWindow().getDecorView();

        assertEquals("汇付闪电宝分润(元)", text(root, R.id.tv_title));
        assertEquals(today("yyyy-MM"), text(root, R.id.tv_date));
        // the row's figure is the detail's total and the sum of its trade types
        assertEquals(row, text(root, R.id.tv_totalAmt));
        ListView list = root.findViewById(R.id.lv);
        assertEquals(row, plus(column(list, R.id.tv_account)));
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("刷卡支付收款", text(first, R.id.tv_type_name));
        assertEquals("88.89%", text(first, R.id.tv_percentage)); // its share of the total, 9.60 of 10.80

        // 明细: the month's 闪电宝 profits, summing to the total and, by trade type, to each type's amount
        tap(root.findViewById(R.id.text_title_right), server);
        LightningTreSprofitActivity profits = follow(hf, LightningTreSprofitActivity.class);
        List<View> rows = PosActivationTest.rows((RecyclerView) profits.findViewById(R.id.rv_recyclerview_data));
        assertEquals(row, sum(rows, R.id.text_mySProfitO));
        rows.removeIf(trade -> !text(trade, R.id.text_tradeTypeDesc).equals("刷卡支付收款"));
        assertEquals(sum(rows, R.id.text_mySProfitO), text(first, R.id.tv_account));
    }
}
