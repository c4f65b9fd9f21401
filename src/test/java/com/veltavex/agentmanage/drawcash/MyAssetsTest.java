package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingTest;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.mposarea.PosActivationTest;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.shareprofit.ProfitRows.column;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J213 my assets per product and period; J215 the income details of a period and product. */
@RunWith(RobolectricTestRunner.class)
public class MyAssetsTest {

    @Rule
    public ServerRule server = new ServerRule();

    static String today(String format) {
        return new SimpleDateFormat(format).format(new Date());
    }

    /** Logs in, opens 我的资产 on the Mine tab (a row that clicks 400 ms later) and starts the screen it opens. */
    static MyAssetsActivity openAssets(ServerRule server, String user) throws Exception {
        MainActivity main = HomePageTest.logIn(server, user);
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

    @Test
    public void assetsShowTheBalanceTodaysAndThisMonthsIncomePerProduct() throws Exception {
        MyAssetsActivity assets = openAssets(server, "13800000001");
        View root = assets.getWindow().getDecorView();

        assertEquals(today("yyyy-MM-dd"), text(root, R.id.tv_date));
        assertEquals("1560.25", text(root, R.id.tv_show_count));
        assertEquals("冻结金额：200.00元", text(root, R.id.tv_frozen_capital));
        assertEquals("257.70", text(root, R.id.tv_income));
        assertEquals("520.00", text(root, R.id.text_spending));
        assertEquals("交易金额:   11.50万元", text(root, R.id.tv_transcationAmtAll));
        assertEquals("120.50", text(root, R.id.koala_income));
        assertEquals("交易金额  8.60", text(root, R.id.koala_transcationAmt));
        assertEquals("35.20", text(root, R.id.dq_amount));
        assertEquals("500.00", text(root, R.id.tx_disburse));
        // the server decides which product rows show: isShow "1" shows, "0" hides
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_koala).getVisibility());
        assertEquals(View.VISIBLE, root.findViewById(R.id.rl_skb).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.rl_zn_pos).getVisibility());

        tap(root.findViewById(R.id.tv_month), server);
        assertEquals(today("yyyy-MM"), text(root, R.id.tv_date));
        assertEquals("4380.00", text(root, R.id.tv_income));
        assertEquals("2350.00", text(root, R.id.koala_income));
        assertEquals("500.00", text(root, R.id.tx_disburse));
        assertEquals("520.00", text(root, R.id.text_spending));
    }

    @Test
    public void aProductRowOpensItsIncomeDetailsForThatPeriod() throws Exception {
        MyAssetsActivity assets = openAssets(server, "13800000001");
        tap(assets.findViewById(R.id.tv_month), server);
        tap(assets.findViewById(R.id.ll_koala), server);
        Intent next = shadowOf(assets).getNextStartedActivity();
        assertEquals(MyAssetsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("12", next.getStringExtra("mactype"));
        assertEquals("M", next.getStringExtra("datetype"));

        MyAssetsDetailsActivity details = Robolectric.buildActivity(MyAssetsDetailsActivity.class, next).setup().get();
        server.awaitRequests();
        View root = details.getWindow().getDecorView();
        assertEquals(today("yyyy-MM"), text(root, R.id.tv_date));
        assertEquals("2350.00", text(root, R.id.tv_totalAmt));
        assertEquals("1550.00", text(root, R.id.fr_amount));
        assertEquals("240.00", text(root, R.id.tv_jhamount)); // the month's 3 Kaola activations at 80
        assertEquals("980.00", text(root, R.id.tv_sk_djk));
        assertEquals("1680000.00", text(root, R.id.tv_jyje));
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
        tap(root.findViewById(R.id.rl_activate), server);
        ActivateTheIncomeActivity income = SettingTest.next(details, ActivateTheIncomeActivity.class, server);
        assertEquals("收入： ￥240.00", text(income.getWindow().getDecorView(), R.id.tv_disbursement));
        List<View> terminals = PosActivationTest.rows((RecyclerView) income.findViewById(R.id.recyclerView));
        assertEquals(3, terminals.size());
        for (View terminal : terminals) {
            assertEquals("￥80.00", text(terminal, R.id.tv_today_account));
        }
    }

    @Test
    public void aTopGradeAgentsDepositIncomeListsTheMonthsDeposits() throws Exception {
        MyAssetsActivity assets = openAssets(server, "13800000001");
        SharedPrefs.putPref(assets, SharedPrefs.agentGradeKey, "0"); // the grade the login stores for a top agent
        tap(assets.findViewById(R.id.tv_month), server);
        tap(assets.findViewById(R.id.ll_koala), server);
        MyAssetsDetailsActivity details = SettingTest.next(assets, MyAssetsDetailsActivity.class, server);
        assertEquals("495.00", text(details.getWindow().getDecorView(), R.id.tv_bzjamount));
        tap(details.findViewById(R.id.rl_bzj), server);
        BzjIncomeActivity deposits = SettingTest.next(details, BzjIncomeActivity.class, server);
        assertEquals("收入： ￥495.00", text(deposits.getWindow().getDecorView(), R.id.tv_disbursement));
        assertEquals(5, PosActivationTest.rows((RecyclerView) deposits.findViewById(R.id.recyclerView)).size());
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
