/*
 * Robolectric tests of LightningTreSprofitActivity, the profit list split by payment type. The
 * first two tests start it with a month period in the extras and drive the filter popup. The first
 * picks one payment type; the second picks one and then resets it. The third starts it with no
 * extras, then starts it again after the server restarts and expects the login screen. Each test
 * logs in first and calls server.awaitRequests() after every step that loads data, so each
 * assertion reads the list only after that call.
 */
package com.veltavex.agentmanage.shareprofit.lightningtreasure;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.YearMonth;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.shareprofit.ProfitRows.column;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * LT (Huifu lightning) profit by payment type (LightningTreSprofitActivity, from my assets'
 * details with the period and product flag, or from today's share's 汇付闪电宝 row with none).
 */
@RunWith(RobolectricTestRunner.class)
public class LightningTreSprofitTest {

    /**
     * JUnit builds a new rule for each test, so logins, filters and the restart in one test do not
     * carry over to another.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void profitOfAMonthListsAndFiltersByPaymentType() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // YearMonth.toString gives the ISO year-dash-two-digit-month form, and the text_chooseDate
        // assertion below expects exactly this string back on screen.
        String month = YearMonth.now().minusMonths(1).toString();
        // The period comes as three extras: the month string, the type flag M and the product flag
        // SDB; the third test sends none of them.
        Intent extras = new Intent().putExtra("date", month).putExtra("datetype", "M").putExtra("cateFlag", "SDB");
        // setup() takes the activity through create, start and resume with these extras, so the
        // first load has begun before awaitRequests is called.
        LightningTreSprofitActivity screen = Robolectric.buildActivity(LightningTreSprofitActivity.class, extras).setup().get();
        server.awaitRequests();
        View root = screen.getWindow().getDecorView();
        assertEquals("汇付闪电宝分润", text(root, R.id.text_title_center));
        assertEquals(month, text(root, R.id.text_chooseDate));
        RecyclerView list = screen.findViewById(R.id.rv_recyclerview_data);
        // column gives one comma-joined string, so this checks the number of rows and their order
        // at once: two rows, in this order.
        assertEquals("张三水果店,张三便利店", column(list, R.id.text_merchantName));
        // Row index 1 is the second merchant; its amount, remark and user grade are each read from
        // that same row view.
        assertEquals("交易金额：3000.00元", text(WorkModeHost.row(list, 1), R.id.text_tranMoney));
        assertEquals("备注: 结算取现", text(WorkModeHost.row(list, 1), R.id.text_remark));
        assertEquals("用户等级：VIP用户", text(WorkModeHost.row(list, 1), R.id.text_userGrade));

        // The filter popup: 微信支付收款 only.
        click(screen.findViewById(R.id.linear_Choose));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView types = popup.getContentView().findViewById(R.id.gridview_tranType);
        // The view comes from the adapter rather than from the grid's children, and position and
        // id are both 2, picking the third payment type.
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        // The choice only takes effect on confirm, which starts a new load; awaitRequests waits
        // for it before the list is read.
        popup.getContentView().findViewById(R.id.text_confirm).performClick();
        server.awaitRequests();
        // A single value in the column means every row left after filtering has this payment type.
        assertEquals("微信支付收款", column(list, R.id.text_tradeTypeDesc));
        assertEquals("我的分润：1.80元", text(WorkModeHost.row(list, 0), R.id.text_mySProfit));
    }

    @Test
    public void resettingTheFilterListsEveryPaymentTypeAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        Intent extras = new Intent().putExtra("date", YearMonth.now().minusMonths(1).toString()).putExtra("datetype", "M").putExtra("cateFlag", "SDB");
        LightningTreSprofitActivity screen = Robolectric.buildActivity(LightningTreSprofitActivity.class, extras).setup().get();
        server.awaitRequests();
        RecyclerView list = screen.findViewById(R.id.rv_recyclerview_data);
        click(screen.findViewById(R.id.linear_Choose));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView types = popup.getContentView().findViewById(R.id.gridview_tranType);
        types.performItemClick(types.getAdapter().getView(2, null, types), 2, 2);
        popup.getContentView().findViewById(R.id.text_confirm).performClick();
        server.awaitRequests();
        assertEquals("微信支付收款", column(list, R.id.text_tradeTypeDesc));

        // 重置 then 确定: no payment type is sent any more
        click(screen.findViewById(R.id.linear_Choose));
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // text_cancel is the reset button. The popup is fetched again because the second tap on
        // linear_Choose can show a new PopupWindow, and getLatestPopupWindow returns the most
        // recent one.
        popup.getContentView().findViewById(R.id.text_cancel).performClick();
        popup.getContentView().findViewById(R.id.text_confirm).performClick();
        server.awaitRequests();
        // Both merchants are back, so the reset followed by confirm sent no payment type.
        assertEquals("张三水果店,张三便利店", column(list, R.id.text_merchantName));
    }

    @Test
    public void withoutAPeriodItListsAllTheAgentsProfitAndAnEndedSessionLeadsToLogin() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        LightningTreSprofitActivity screen = Robolectric.buildActivity(LightningTreSprofitActivity.class).setup().get();
        server.awaitRequests();
        // With no period or product flag, the list holds all six of the agent's rows.
        assertEquals(6, ((RecyclerView) screen.findViewById(R.id.rv_recyclerview_data)).getAdapter().getItemCount());

        // The restart comes after the login, so the second screen is built while the earlier login
        // no longer holds on the server.
        server.restart();
        screen = Robolectric.buildActivity(LightningTreSprofitActivity.class).setup().get();
        server.awaitRequests();
        // getNextStartedActivity takes the first intent the new screen started; it must be the
        // login screen.
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
