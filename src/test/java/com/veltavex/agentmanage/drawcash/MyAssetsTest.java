package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingTest;
import com.veltavex.agentmanage.accountmanage.AccountManageTest;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.mposarea.PosActivationTest;
import com.veltavex.agentmanage.shareprofit.lightningtreasure.LightningTreSprofitActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.shareprofit.ProfitRows.column;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** My assets per product and period; the income details of a period and product. */
@RunWith(RobolectricTestRunner.class)
public class MyAssetsTest {

    @Rule
    public ServerRule server = new ServerRule();

    static String today(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /** Logs in, opens 我的资产 on the Mine tab (a row that clicks 400 ms later) and starts the screen it opens. */
    static MyAssetsActivity openAssets(ServerRule server, String user) throws Exception {
        return openAssets(server, HomePageTest.logIn(server, user));
    }

    /** From the main screen: the Mine tab, 我的资产, and the screen it starts. */
    public static MyAssetsActivity openAssets(ServerRule server, MainActivity main) throws Exception {
        main.findViewById(R.id.btn_layout4).performClick();
        server.awaitRequests();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.mylayout_asset).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAssetsActivity.class.getName(), next.getComponent().getClassName());
        MyAssetsActivity assets = Robolectric.buildActivity(MyAssetsActivity.class, next).setup().get();
        server.awaitRequests();
        return assets;
    }

    static void tap(View view, ServerRule server) throws Exception {
        view.performClick();
        server.awaitRequests();
    }

    /** The sum of amounts as the screens show them ("￥" left out), to the cent. */
    public static String plus(List<String> amounts) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (String amount : amounts) {
            sum = sum.add(new BigDecimal(amount.replace("￥", "")));
        }
        return sum.toPlainString();
    }

    /** The sum of one amount of each row of a list. */
    static String sum(List<View> rows, int amount) {
        List<String> amounts = new ArrayList<>();
        rows.forEach(row -> amounts.add(text(row, amount)));
        return plus(amounts);
    }

    /** The sum of the amounts of the rows shown, each row given as {row, its amount}. */
    static String shown(View root, int[][] rows) {
        List<String> amounts = new ArrayList<>();
        for (int[] row : rows) {
            if (root.findViewById(row[0]).getVisibility() == View.VISIBLE) {
                amounts.add(text(root, row[1]));
            }
        }
        return plus(amounts);
    }

    /** 我的资产's income rows: the products and the bonus income. */
    private static final int[][] INCOME_ROWS = {{R.id.ll_hf, R.id.hf_income}, {R.id.ll_hf_max, R.id.hf_max_income},
            {R.id.ll_koala, R.id.koala_income}, {R.id.rl_dq, R.id.dq_amount}, {R.id.rl_skb, R.id.skb_amount},
            {R.id.rl_skb_19, R.id.skb19_amount}, {R.id.rl_ct_pos, R.id.ctpos_amount}, {R.id.rl_ctpos_hdb, R.id.ctposhdb_amount},
            {R.id.rl_zn_pos, R.id.znpos_amount}, {R.id.rl_superskb, R.id.superskb_amount}, {R.id.rl_skb_qm90, R.id.qm90_amount},
            {R.id.rl_sqbh, R.id.sqbh_amount}, {R.id.ll_xjs, R.id.xjs_income}, {R.id.ll_bk, R.id.bk_income}, {R.id.ll_jlsr, R.id.jlsr_income}};

    @Test
    public void assetsShowTheBalanceTodaysAndThisMonthsIncomePerProduct() throws Exception {
        MyAssetsActivity assets = openAssets(server, "13800000001");
        View root = assets.getWindow().getDecorView();

        assertEquals(today("yyyy-MM-dd"), text(root, R.id.tv_date));
        assertEquals("1560.25", text(root, R.id.tv_show_count));
        assertEquals("冻结金额：200.00元", text(root, R.id.tv_frozen_capital));
        // 收入 is the sum of the income rows it heads
        assertEquals(shown(root, INCOME_ROWS), text(root, R.id.tv_income));
        assertEquals("520.00", text(root, R.id.text_spending));
        // the products' 交易金额 (万元): Kaola 8.60, e-sign POS 2.10, 收款宝 0.80, 闪电宝 0.68, 闪电宝MAX 0.15
        assertEquals("交易金额:   12.33万元", text(root, R.id.tv_transcationAmtAll));
        assertEquals("交易金额  8.60", text(root, R.id.koala_transcationAmt));
        assertEquals("500.00", text(root, R.id.tx_disburse));
        // the server decides which product rows show: isShow "1" shows, "0" hides
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_koala).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_skb).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_zn_pos).getVisibility());

        tap(root.findViewById(R.id.tv_month), server);
        assertEquals(today("yyyy-MM"), text(root, R.id.tv_date));
        assertEquals(shown(root, INCOME_ROWS), text(root, R.id.tv_income));
        assertEquals("500.00", text(root, R.id.tx_disburse));
        assertEquals("520.00", text(root, R.id.text_spending));

        // a past month, picked as the screen does: each figure sums that month's records, which its list shows
        tap(root.findViewById(R.id.ll_date), server);
        PosActivationTest.pickMonth(server, "2025-03");
        assertEquals("180.00", text(root, R.id.koala_income)); // 2 Kaola activations, 100.00 + 80.00
        assertEquals("200.00", text(root, R.id.jlsr_income)); // the list's 收入 row; 120.00 and 80.50 are 支出
        assertEquals("50.00", text(root, R.id.bk_income));
        assertEquals("66.00", text(root, R.id.xjs_income));
        assertEquals(shown(root, INCOME_ROWS), text(root, R.id.tv_income));
        assertEquals("800.00", text(root, R.id.tx_disburse)); // 500.00 + 300.00
        assertEquals("75.00", text(root, R.id.kk_disburse)); // 45.00 + 30.00
        assertEquals("200.50", text(root, R.id.jl_disburse)); // 120.00 + 80.50
        assertEquals("1075.50", text(root, R.id.text_spending));
        assertEquals("交易金额:   0.00万元", text(root, R.id.tv_transcationAmtAll));
        tap(root.findViewById(R.id.rl_award), server);
        TodayIncomeActivity payouts = SettingTest.next(assets, TodayIncomeActivity.class, server);
        assertEquals("支出：  ￥" + text(root, R.id.jl_disburse) + "元", text(payouts.getWindow().getDecorView(), R.id.tv_disbursement));
    }

    @Test
    public void aProductRowOpensItsIncomeDetailsForThatPeriod() throws Exception {
        MyAssetsActivity assets = openAssets(server, "13800000001");
        tap(assets.findViewById(R.id.tv_month), server);
        String row = text(assets.getWindow().getDecorView(), R.id.koala_income);
        tap(assets.findViewById(R.id.ll_koala), server);
        Intent next = shadowOf(assets).getNextStartedActivity();
        assertEquals(MyAssetsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("mactype"));
        assertEquals("M", next.getStringExtra("datetype"));

        MyAssetsDetailsActivity details = Robolectric.buildActivity(MyAssetsDetailsActivity.class, next).setup().get();
        server.awaitRequests();
        View root = details.getWindow().getDecorView();
        assertEquals(today("yyyy-MM"), text(root, R.id.tv_date));
        // the row's figure is the total of the screen it opens: the kinds of income it shows (no deposit below grade 0)
        assertEquals(row, text(root, R.id.tv_totalAmt));
        assertEquals(row, shown(root, new int[][]{{R.id.rl_fenrun, R.id.fr_amount}, {R.id.rl_activate, R.id.tv_jhamount}, {R.id.rl_bzj, R.id.tv_bzjamount}}));
        // its 分润来源 lines and its 交易金额 lines, those the screen shows for Kaola, add up to their figures
        assertEquals(text(root, R.id.fr_amount), shown(root, new int[][]{{R.id.rl_djk, R.id.tv_sk_djk}, {R.id.rl_jjk, R.id.tv_sk_jjk},
                {R.id.rl_smjy, R.id.tv_smjy}, {R.id.rl_d0_tk, R.id.tv_d0tk}, {R.id.rl_KJZFAmt, R.id.tv_KJZFAmt}}));
        assertEquals("1680000.00", text(root, R.id.tv_jyje));
        assertEquals(text(root, R.id.tv_jyje), shown(root, new int[][]{{R.id.rl_jy_djk, R.id.tv_jy_djk}, {R.id.rl_jy_jjk, R.id.tv_jy_jjk},
                {R.id.rl_jy_smjy, R.id.tv_jy_sm}, {R.id.rl_jy_kjzf, R.id.tv_jy_kjzf}}));
        // Kaola has no D0 or debit-card rows, and shows no deposit row below grade 0
        assertEquals(View.GONE, root.findViewById(R.id.rl_d0_tk).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_bzj).getVisibility());

        // its profit opens the Kaola share-profit list, its activation income the Kaola activation list
        tap(root.findViewById(R.id.rl_fenrun), server);
        Intent profit = shadowOf(details).getNextStartedActivity();
        assertEquals(ShareProfitActivity.class.getName(), profit.getComponent().getClassName());
        ShareProfitActivity profits = Robolectric.buildActivity(ShareProfitActivity.class, profit).setup().get();
        server.awaitRequests();
        assertEquals("￥50.20,￥20.10,￥10.20,￥80.00", column(profits.findViewById(R.id.recyclerView), R.id.text_mySProfitO));
        List<View> trades = PosActivationTest.rows((RecyclerView) profits.findViewById(R.id.recyclerView));
        assertEquals(sum(trades, R.id.text_mySProfitO), text(root, R.id.fr_amount));
        // its source by card: the listed profits of credit-card trades
        trades.removeIf(trade -> !text(trade, R.id.text_merchantName).equals("SK_C"));
        assertEquals(sum(trades, R.id.text_mySProfitO), text(root, R.id.tv_sk_djk));
        tap(root.findViewById(R.id.rl_activate), server);
        ActivateTheIncomeActivity income = SettingTest.next(details, ActivateTheIncomeActivity.class, server);
        List<View> terminals = PosActivationTest.rows((RecyclerView) income.findViewById(R.id.recyclerView));
        assertEquals(3, terminals.size()); // the month's Kaola activations
        assertEquals(sum(terminals, R.id.tv_today_account), text(root, R.id.tv_jhamount));
        assertEquals("收入： ￥" + text(root, R.id.tv_jhamount), text(income.getWindow().getDecorView(), R.id.tv_disbursement));
    }

    @Test
    public void aHuifuProductsIncomeIsItsListedProfit() throws Exception {
        MyAssetsActivity assets = openAssets(server, "13800000001");
        tap(assets.findViewById(R.id.tv_month), server);
        String row = text(assets.getWindow().getDecorView(), R.id.hf_max_income);
        tap(assets.findViewById(R.id.ll_hf_max), server);
        MyAssetsDetailsActivity details = SettingTest.next(assets, MyAssetsDetailsActivity.class, server);
        View root = details.getWindow().getDecorView();
        // no activation or deposit income: the total is its profit, the sum of its 闪电宝MAX profit list
        assertEquals(row, text(root, R.id.tv_totalAmt));
        assertEquals(row, text(root, R.id.fr_amount));
        assertEquals(View.GONE, root.findViewById(R.id.rl_activate).getVisibility());
        tap(root.findViewById(R.id.rl_fenrun), server);
        LightningTreSprofitActivity profits = SettingTest.next(details, LightningTreSprofitActivity.class, server);
        List<View> trades = PosActivationTest.rows((RecyclerView) profits.findViewById(R.id.rv_recyclerview_data));
        assertEquals(1, trades.size());
        assertEquals(row, sum(trades, R.id.text_mySProfitO));
        assertEquals(row, text(root, R.id.tv_sk_djk)); // its one trade, a card payment
    }

    @Test
    public void aTopGradeAgentsDepositIncomeListsTheMonthsDeposits() throws Exception {
        // 钱一 (agentGrade 0), switched to from 张三's linked accounts
        MyAssetsActivity assets = openAssets(server, AccountManageTest.switchTo(server, "13800000001", 2));
        tap(assets.findViewById(R.id.tv_month), server);
        tap(assets.findViewById(R.id.ll_koala), server);
        MyAssetsDetailsActivity details = SettingTest.next(assets, MyAssetsDetailsActivity.class, server);
        View root = details.getWindow().getDecorView();
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_bzj).getVisibility());
        tap(details.findViewById(R.id.rl_bzj), server);
        BzjIncomeActivity deposits = SettingTest.next(details, BzjIncomeActivity.class, server);
        List<View> rows = PosActivationTest.rows((RecyclerView) deposits.findViewById(R.id.recyclerView));
        assertEquals(2, rows.size());
        assertEquals(sum(rows, R.id.tv_today_account), text(root, R.id.tv_bzjamount));
        assertEquals("收入： ￥" + text(root, R.id.tv_bzjamount), text(deposits.getWindow().getDecorView(), R.id.tv_disbursement));
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        MyAssetsActivity assets = openAssets(server, "13800000001");
        server.restart();
        tap(assets.findViewById(R.id.tv_month), server);
        Intent next = shadowOf(assets).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
    }
}
