/*
 * Runs the Kaola income-detail screen against the stub server. It lists today's records first. The
 * test then opens the filter, fills a trade-date range in the search activity built from the
 * started intent, and feeds the result back. It checks that the date label and the list widen.
 */
package com.veltavex.agentmanage.drawcash;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.time.YearMonth;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.shareprofit.ProfitRows.column;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Kaola income details (KaoLaParticularsActivity, which no screen opens: started here as it is,
 * without extras): today's records, then a trade-date range chosen in its filter.
 */
@RunWith(RobolectricTestRunner.class)
public class KaoLaParticularsTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void todaysIncomeListsAndAChosenRangeWidensIt() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        KaoLaParticularsActivity screen = Robolectric.buildActivity(KaoLaParticularsActivity.class).setup().get();
        server.awaitRequests();
        View root = screen.getWindow().getDecorView();
        assertEquals("考拉畅付收入明细", text(root, R.id.text_title_center));
        RecyclerView list = screen.findViewById(R.id.rv_recyclerview_data);
        // Three rows for today, in screen order. column joins the given text of every row.
        assertEquals("李四超市,张三便利店,张三水果店", column(list, R.id.text_merchantName));
        assertEquals("交易金额：1500.00元,交易金额：6000.00元,交易金额：800.00元", column(list, R.id.text_tranMoney));
        assertEquals("2.30,9.60,1.20", column(list, R.id.text_mySProfitO));

        click(screen.findViewById(R.id.linear_Choose));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(KLdetailSearchActivity.class.getName(), started.intent.getComponent().getClassName());
        KLdetailSearchActivity search = Robolectric.buildActivity(KLdetailSearchActivity.class, started.intent).setup().get();
        // Runs from the first day of last month to today. YearMonth handles the turn of the year,
        // so in January the range begins in December of the year before.
        String begin = YearMonth.now().minusMonths(1).atDay(1).toString();
        String end = LocalDate.now().toString();
        ((EditText) search.findViewById(R.id.edit_TranDateBegin)).setText(begin + " ");
        ((EditText) search.findViewById(R.id.edit_TranDateEnd)).setText(end + " ");
        click(search.findViewById(R.id.text_confirm));
        // receiveResult hands the search's result to the screen, and awaitRequests() waits for the
        // reload it starts.
        shadowOf(screen).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        assertEquals(begin + " 至 " + end, text(root, R.id.text_chooseDate));
        // Six rows now: the first three names match today's list in the same order, then three
        // more follow.
        assertEquals("李四超市,张三便利店,张三水果店,李四超市,张三水果店,张三便利店", column(list, R.id.text_merchantName));
    }
}
