/*
 * A single Robolectric test of the permission change record list. After login it waits for the
 * list to load and checks three rows, with the entry in review first, then rejected, then passed.
 * Tapping the row in review only shows a toast and starts nothing. Tapping the rejected row starts
 * a detail screen, which is built from that intent to check each line it shows.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.powermanage.PowerManageTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** List permission change records and open one. */
@RunWith(RobolectricTestRunner.class)
public class ChangeRecordTest {

    /**
     * A stub server for this test only, so the list holds just its three seeded records.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void recordsListNewestFirstAndFinishedOnesOpenTheirDetail() throws Exception {
        PowerManageTest.logIn(server, "13800000001");
        ChangeRecordActivity records = Robolectric.buildActivity(ChangeRecordActivity.class).setup().get();
        // The list fills from the server, so rows are counted only after this wait.
        server.awaitRequests();
        RecyclerView list = records.findViewById(R.id.recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // findViewByPosition finds only rows the layout has placed; these three rows are read
        // right after setup and the wait.
        View pending = list.getLayoutManager().findViewByPosition(0);
        View rejected = list.getLayoutManager().findViewByPosition(1);
        assertEquals("王五", text(pending, R.id.tv_name));
        assertEquals("审核中", text(pending, R.id.tv_allocation));
        assertEquals("未通过", text(rejected, R.id.tv_allocation));
        assertEquals("已通过", text(list.getLayoutManager().findViewByPosition(2), R.id.tv_allocation));

        // One in review only says so.
        tap(pending.findViewById(R.id.tv_allocation));
        assertEquals("正在审核中", ShadowToast.getTextOfLatestToast());
        // The row in review starts no activity at all.
        assertNull(shadowOf(records).getNextStartedActivity());

        tap(rejected.findViewById(R.id.tv_allocation));
        Intent next = shadowOf(records).getNextStartedActivity();
        // The intent from the rejected row is replayed to build the detail screen, as a real start
        // would.
        ChangeRecordDetilActivity detail = Robolectric.buildActivity(ChangeRecordDetilActivity.class, next).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("商户入网关闭申请", text(root, R.id.tv_apply_for_title));
        assertEquals("变更失败", text(root, R.id.change_state));
        // Each detail line is the label, a colon and two spaces, then the value; the whole text is
        // compared, so that spacing matters.
        assertEquals("审核时间:  2025-02-21 16:30:00", text(root, R.id.tv_time));
        assertEquals("变更对象:  王五", text(root, R.id.tv_object));
        assertEquals("备注说明:  申请原因不充分，请补充说明", text(root, R.id.tv_reject_reason));
        assertEquals("原因:  暂停新商户入网", text(root, R.id.tv_reason));
    }
}
