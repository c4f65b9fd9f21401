/*
 * Follows the path from my assets to the income details and then to the Lakala profit-share list.
 * Along the way it checks the extras each step hands on, the day's rows, and how a search result
 * filters them. A second test checks that the search screen's reset also empties its terminal and
 * merchant-name fields.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.shareprofit.LklShareSearchActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.drawcash.MyAssetsTest.tap;
import static com.veltavex.agentmanage.drawcash.MyAssetsTest.today;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The Lakala profit-share income of a product and day, from its income details, and its filter. */
@RunWith(RobolectricTestRunner.class)
public class LKLShareProfitTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theDaysEsignPosProfitsListAndFilterByMerchant() throws Exception {
        MyAssetsActivity assets = MyAssetsTest.openAssets(server, "13800000001");
        tap(assets.findViewById(R.id.rl_dq), server);
        // Each next screen is built from the intent the previous one started, so the extras flow
        // as they do in the app.
        MyAssetsDetailsActivity details = Robolectric.buildActivity(MyAssetsDetailsActivity.class,
                shadowOf(assets).getNextStartedActivity()).setup().get();
        server.awaitRequests();
        tap(details.findViewById(R.id.rl_fenrun), server);
        Intent next = shadowOf(details).getNextStartedActivity();
        assertEquals(LKLShareProfitActivity.class.getName(), next.getComponent().getClassName());
        // The product is handed on as the string extra "mactype", and the test pins its value.
        assertEquals("16", next.getStringExtra("mactype"));
        LKLShareProfitActivity profits = Robolectric.buildActivity(LKLShareProfitActivity.class, next).setup().get();
        server.awaitRequests();
        View root = profits.getWindow().getDecorView();

        assertEquals("拉卡拉分润收入", text(root, R.id.text_title_center));
        // With no filter the date label is today in yyyy-MM-dd.
        assertEquals(today("yyyy-MM-dd"), text(root, R.id.text_chooseDate));
        RecyclerView list = root.findViewById(R.id.recyclerView);
        View first = WorkModeHost.row(list, 0);
        assertEquals("终端类型：电签POS", text(first, R.id.text_tradeTypeDesc));
        assertEquals("¥18.00", text(first, R.id.text_mySProfitO));
        assertEquals("商户号：M8220001", text(first, R.id.text_mySProfit));
        assertEquals("签约代理：李四", text(WorkModeHost.row(list, 1), R.id.text_subProfit));

        // 筛选 opens the search; its answer (a merchant name, no dates) lists that merchant's profits of the day
        tap(root.findViewById(R.id.linear_Choose), server);
        Intent search = shadowOf(profits).getNextStartedActivity();
        assertEquals(LklShareSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search's answer is built by hand instead of running the search. It has result code
        // 1, and every extra is present as an empty string except merchantname, so only the name
        // filter applies to the day's list.
        shadowOf(profits).receiveResult(search, 1, new Intent().putExtra("merchantNo", "").putExtra("drawbegin", "")
                .putExtra("drawend", "").putExtra("profitdatebegin", "").putExtra("profitdateend", "")
                .putExtra("merchantname", "李四").putExtra("sn", ""));
        server.awaitRequests();
        // A single row is left: the merchant whose name matched.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("商户号：M8220002", text(WorkModeHost.row(list, 0), R.id.text_mySProfit));
    }

    @Test
    public void theFiltersResetAlsoEmptiesTheSerialNumberAndMerchantName() {
        LklShareSearchActivity search = Robolectric.buildActivity(LklShareSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_sn)).setText("SN8220001");
        ((EditText) search.findViewById(R.id.edit_merchant_name)).setText("李四");
        // text_cancel is the reset. Confirming afterwards returns the fields' current values,
        // which must be empty strings, since a missing extra would read as null and fail the
        // assertions.
        click(search.findViewById(R.id.text_cancel));
        click(search.findViewById(R.id.text_confirm));
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("", result.getStringExtra("sn"));
        assertEquals("", result.getStringExtra("merchantname"));
    }
}
