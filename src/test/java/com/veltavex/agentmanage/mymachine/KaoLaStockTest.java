/*
 * Tests the Kaola stock screen and the partner list behind its ll_more entry. open() reaches the
 * stock screen from my stock through MyRepertoryTest, and names() lays out a RecyclerView at a
 * fixed size so that a holder exists for every row before names are read. The first test checks
 * the totals, the rate hint, and that a row tap opens KaoLaRepertoryListActivity after posting a
 * sticky String on EventBus: 10002 for the partner's row, an empty string for my own. The second
 * test sorts by stock both ways and filters through KlJjMoreSearchActivity, whose result is handed
 * back with receiveResult.
 */
package com.veltavex.agentmanage.mymachine;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.mposarea.ActivateKaoLaActivity;
import com.veltavex.agentmanage.mymachine.lightningtreasure.KaoLaRepertoryListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Kaola stock and activation rate (KaoLaJJListActivity); partners' Kaola stock, sorted and filtered. */
@RunWith(RobolectricTestRunner.class)
public class KaoLaStockTest {

    /**
     * Each test gets its own stub server holding the stock and activation records the expected
     * numbers come from.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Opens the Kaola stock from my stock. */
    static KaoLaJJListActivity open(ServerRule server) throws Exception {
        // Logs in as 13800000001 and opens my stock, then taps linear_kaola.
        MyRepertoryActivity stock = MyRepertoryTest.open(server, "13800000001");
        return MyRepertoryTest.tap(stock, R.id.linear_kaola, KaoLaJJListActivity.class, server);
    }

    /** The agent names the list shows, in order. */
    static String names(RecyclerView list) {
        // A RecyclerView creates holders only during layout; at 720 by 20000 pixels every row
        // fits, while a row left off screen would give a null holder and a NullPointerException on
        // itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(i == 0 ? "" : ",").append(text(list.findViewHolderForAdapterPosition(i).itemView, R.id.tv_agentName));
        }
        return out.toString();
    }

    @Test
    public void kaolaStockShowsTheTotalsAndTheFirstPartnersAndOpensTheirStock() throws Exception {
        KaoLaJJListActivity kaola = open(server);
        View root = kaola.getWindow().getDecorView();
        assertEquals("考拉畅付终端", text(root, R.id.text_title_center));
        // my twelve Kaola terminals, ten validly activated (each an activation record); the invalid activations of me and my partners, as the report counts them
        assertEquals("12", text(root, R.id.tv_totalCount_number));
        // 83.33% is 10 valid activations ÷ 12 in stock × 100, rounded to two places, matching the
        // formula in the hint.
        assertEquals("83.33%", text(root, R.id.tv_activeRate));
        assertEquals("10", text(root, R.id.tv_accumulated));
        assertEquals("无效激活：4台", text(root, R.id.tv_sxTotalCount));
        // my own row first, then nine rows at most, the most activations first
        RecyclerView list = kaola.findViewById(R.id.recyclerView);
        assertEquals("张三,李四,王五,深圳市华联商贸有限公司,孙七,周八,广州宏达科技有限公司,吴九,郑十", names(list));
        View partner = list.findViewHolderForAdapterPosition(1).itemView;
        // 李四 has 4 in stock and 3 activated, so 3 ÷ 4 × 100 shows as 75%, with no decimals.
        assertEquals("4", text(partner, R.id.tv_serialCount));
        assertEquals("3", text(partner, R.id.tv_activeCount));
        assertEquals("75%", text(partner, R.id.tv_activeRatio));

        click(kaola.findViewById(R.id.ll_hint));
        // The hint is a popup window, so it is read through the application shadow.
        View hint = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("激活率=累计有效激活数÷总库存数×100%", text(hint, R.id.text_confirm_content));

        // a partner's row opens his stock, my own row mine
        click(partner);
        assertEquals(KaoLaRepertoryListActivity.class.getName(), shadowOf(kaola).getNextStartedActivity().getComponent().getClassName());
        // The partner's row posts his id, 10002, as a sticky String before the stock screen opens.
        assertEquals("10002", EventBus.getDefault().getStickyEvent(String.class));
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(KaoLaRepertoryListActivity.class.getName(), shadowOf(kaola).getNextStartedActivity().getComponent().getClassName());
        // EventBus keeps one sticky event per type, so my own row's empty string replaces 10002.
        assertEquals("", EventBus.getDefault().getStickyEvent(String.class));

        click(kaola.findViewById(R.id.ll_look_over));
        // ll_look_over opens the Kaola activation screen.
        assertEquals(ActivateKaoLaActivity.class.getName(), shadowOf(kaola).getNextStartedActivity().getComponent().getClassName());
        MyRepertoryTest.tap(kaola, R.id.ll_more, KaoLaJJMoreListActivity.class, server);
        MyRepertoryTest.tap(kaola, R.id.iv_label, CustomTagActivity.class, server);
    }

    /** Taps 筛选, fills the filter screen and hands its result back. */
    private void filter(KaoLaJJMoreListActivity more, String name, String stockBegin, String ratioBegin) throws Exception {
        click(more.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult started = shadowOf(more).getNextStartedActivityForResult();
        KlJjMoreSearchActivity search = Robolectric.buildActivity(KlJjMoreSearchActivity.class, started.intent).setup().get();
        ((EditText) search.findViewById(R.id.edit_agentname)).setText(name);
        ((EditText) search.findViewById(R.id.edit_stockbegin)).setText(stockBegin);
        ((EditText) search.findViewById(R.id.edit_ratiobegin)).setText(ratioBegin);
        click(search.findViewById(R.id.text_confirm));
        // Robolectric does not return the search screen's result, so the test hands the result
        // code and intent to the list and then waits for the new query.
        shadowOf(more).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
    }

    @Test
    public void partnersKaolaStockIsSortedAndFiltered() throws Exception {
        KaoLaJJMoreListActivity more = MyRepertoryTest.tap(open(server), R.id.ll_more, KaoLaJJMoreListActivity.class, server);
        assertEquals("合作伙伴列表", text(more.getWindow().getDecorView(), R.id.text_title_center));
        RecyclerView list = more.findViewById(R.id.recyclerView);
        // The first load shows ten rows.
        assertEquals(10, list.getAdapter().getItemCount());

        // by stock: the smallest first, then (tapped again) the largest first; my own row stays on top
        click(more.findViewById(R.id.ll_2));
        // The first tap on ll_2 sorts by stock with the smallest first, and 张三 stays on top as my
        // own row.
        server.awaitRequests();
        assertEquals("张三,孙七,周八,广州宏达科技有限公司,吴九,郑十,杭州百川网络有限公司,13900000108,深圳市华联商贸有限公司,王五", names(list));
        // The active sort header's text turns color_4775f7.
        assertEquals(more.getResources().getColor(R.color.color_4775f7), ((android.widget.TextView) more.findViewById(R.id.tv_text2)).getCurrentTextColor());
        click(more.findViewById(R.id.ll_2));
        server.awaitRequests();
        // The second tap reverses the sort, giving the same order as the stock screen plus
        // 杭州百川网络有限公司.
        assertEquals("张三,李四,王五,深圳市华联商贸有限公司,孙七,周八,广州宏达科技有限公司,吴九,郑十,杭州百川网络有限公司", names(list));

        // at least 2 in stock and a rate of at least 60% (李四's 3 of 4, 王五's 2 of 3, not 华联's 1 of 2)
        filter(more, "", "2", "60");
        // 张三's own 12 in stock and 83.33% also pass both bounds.
        assertEquals("张三,李四,王五", names(list));

        // a name nobody has: the empty view
        filter(more, "不存在", "", "");
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, more.findViewById(R.id.linear_empty).getVisibility());
        // With nothing found, the empty view replaces the refresh layout and a toast says there is
        // no more.
        assertEquals(View.GONE, more.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());
        // Idles the main looper once more, so queued main-thread work runs before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
