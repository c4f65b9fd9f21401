/*
 * Robolectric tests of the two stock report screens opened from my stock, e-sign POS and activity
 * POS, run against the stub server. They check each report's totals, activation rate and partner
 * rows, and the screens that its rows and links open. openRow taps a partner row and checks the
 * next screen's class. It also checks the sticky KCData on the default EventBus, which carries the
 * partner's agent id and product type to that screen. The activity POS test additionally runs the
 * partner list's name filter through its started-for-result round trip.
 */
package com.veltavex.agentmanage.mymachine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.mposarea.DqPosActivateActivity;
import com.veltavex.agentmanage.mposarea.TraPosFvActivateActivity;
import com.veltavex.agentmanage.mymachine.lightningtreasure.DqRepertoryListActivity;
import com.veltavex.agentmanage.mymachine.lightningtreasure.TraPosFvRepertoryListActivity;
import com.veltavex.extend.entity.KCData;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mymachine.KaoLaStockTest.names;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** E-sign POS stock (DqPosKcActivity); activity-POS stock (TraditionalPosFVActivity) and its partners. */
@RunWith(RobolectricTestRunner.class)
public class PosStockTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Taps a partner's row: his stock opens with his id and the product type handed on. */
    private static void openRow(android.app.Activity screen, int position, Class<?> next, String agentId, String mactype) {
        // The row is found by adapter position, so the list must hold a view holder for that
        // position when it is clicked.
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        names(list);
        click(list.findViewHolderForAdapterPosition(position).itemView);
        assertEquals(next.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The row hands its data on as a sticky event rather than intent extras. Each post
        // replaces the earlier sticky KCData, so this reads the one this tap sent.
        KCData handed = EventBus.getDefault().getStickyEvent(KCData.class);
        assertEquals(agentId, handed.getAgentId());
        assertEquals(mactype, handed.getMactype());
    }

    @Test
    public void eSignPosStockShowsTheTotalsAndThePartnersStock() throws Exception {
        DqPosKcActivity dq = MyRepertoryTest.tap(MyRepertoryTest.open(server, "13800000001"), R.id.linear_dqpos,
                DqPosKcActivity.class, server);
        View root = dq.getWindow().getDecorView();
        assertEquals("电签扫码POS终端", text(root, R.id.text_title_center));
        assertEquals("5", text(root, R.id.tv_totalCount_number));
        // 40% agrees with 2 activated out of 5 in total, the figures checked on either side.
        assertEquals("40%", text(root, R.id.tv_activeRate));
        assertEquals("2", text(root, R.id.tv_accumulated));
        assertEquals("张三,孙七,周八", names((RecyclerView) dq.findViewById(R.id.recyclerView)));
        // Row 1 is 孙七, whose agent id 10102 and the e-sign product type "16" go to his stock list.
        openRow(dq, 1, DqRepertoryListActivity.class, "10102", "16");

        click(dq.findViewById(R.id.ll_look_over));
        assertEquals(DqPosActivateActivity.class.getName(), shadowOf(dq).getNextStartedActivity().getComponent().getClassName());
        // The more list gets mactype "16" from the e-sign report, so one more-list class serves
        // both products.
        TraditionalPosFVMoreListActivity more = MyRepertoryTest.tap(dq, R.id.ll_more, TraditionalPosFVMoreListActivity.class, server);
        assertEquals("16", more.getIntent().getStringExtra("mactype"));
        assertEquals("张三,孙七,周八", names((RecyclerView) more.findViewById(R.id.recyclerView)));
    }

    @Test
    public void activityPosStockShowsTheTotalsAndPartnersFoundByName() throws Exception {
        TraditionalPosFVActivity pos = MyRepertoryTest.tap(MyRepertoryTest.open(server, "13800000001"), R.id.linear_ctposdjb,
                TraditionalPosFVActivity.class, server);
        View root = pos.getWindow().getDecorView();
        assertEquals("传统POS活动版终端", text(root, R.id.text_title_center));
        assertEquals("5", text(root, R.id.tv_totalCount_number));
        assertEquals("40%", text(root, R.id.tv_activeRate));
        assertEquals("2", text(root, R.id.tv_accumulated));
        RecyclerView list = pos.findViewById(R.id.recyclerView);
        assertEquals("张三,李四,王五,深圳市华联商贸有限公司", names(list));
        // Row 1, 李四, holds 2 terminals, and his rate of 50% means one of the two is activated.
        assertEquals("2", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_serialCount));
        assertEquals("50%", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.tv_activeRatio));
        // The activity POS product hands on type "15"; row 1 is 李四's id, 10002.
        openRow(pos, 1, TraPosFvRepertoryListActivity.class, "10002", "15");
        click(pos.findViewById(R.id.ll_look_over));
        assertEquals(TraPosFvActivateActivity.class.getName(), shadowOf(pos).getNextStartedActivity().getComponent().getClassName());

        // the partners' list, filtered by name
        TraditionalPosFVMoreListActivity more = MyRepertoryTest.tap(pos, R.id.ll_more, TraditionalPosFVMoreListActivity.class, server);
        assertEquals("合作伙伴列表", text(more.getWindow().getDecorView(), R.id.text_title_center));
        // 筛选 starts the partner filter for a result. The test builds that screen from the started
        // intent, types part of a name, confirms, passes the result back to the more list and
        // waits for the refreshed rows.
        click(more.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult started = shadowOf(more).getNextStartedActivityForResult();
        TraPosFVMoreSearchActivity search = Robolectric.buildActivity(TraPosFVMoreSearchActivity.class, started.intent).setup().get();
        ((EditText) search.findViewById(R.id.edit_agentname)).setText("深圳");
        click(search.findViewById(R.id.text_confirm));
        shadowOf(more).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // "深圳" keeps only the one partner whose name contains it.
        assertEquals("深圳市华联商贸有限公司", names((RecyclerView) more.findViewById(R.id.recyclerView)));
        // After filtering, row 0 is that company, and its id 10101 goes to the stock list with
        // product type "15".
        openRow(more, 0, TraPosFvRepertoryListActivity.class, "10101", "15");
    }
}
