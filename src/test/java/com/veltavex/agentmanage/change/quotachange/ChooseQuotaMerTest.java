/*
 * Tests choosing a merchant for a quota raise, where a row's 提额 leads, by the merchant's limit, to
 * a confirm dialog, the application form or a refusal toast. choose and raise are shared with
 * CommitQuotaTest: choose logs in, opens the quota list and its 新增, and returns the chooser; raise
 * taps a row's button and awaits its requests. Stored requests are read back from the stub
 * server's quotaChanges table. One test seeds extra merchants to check paging when a load-more
 * request gets no answer.
 */
package com.veltavex.agentmanage.change.quotachange;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MyMerchant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.follow;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.open;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.pullUp;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.row;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.tap;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.where;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Raise a merchant's quota to the standard limit (30万), and what the merchant's limit decides. */
@RunWith(RobolectricTestRunner.class)
public class ChooseQuotaMerTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The quota list's 新增: my enabled merchants to choose from. */
    static ChooseQuotaMerActivity choose(ServerRule server) throws Exception {
        // Always this user, whose enabled merchants fill the chooser.
        ChangeSteps.logIn(server, "13800000001");
        // A null intent opens the list with no extras.
        QuotaChangeActivity quota = open(server, QuotaChangeActivity.class, null).get();
        tap(server, quota.findViewById(R.id.text_title_right));
        return follow(server, quota, ChooseQuotaMerActivity.class).get();
    }

    /** 提额 on a row: the merchant's limits are read, then a dialog, a toast or the next screen. */
    static void raise(ServerRule server, ListView list, int position) throws Exception {
        tap(server, row(list, position).findViewById(R.id.btn_change));
    }

    @Test
    public void aMerchantBelowThirtyIsRaisedAfterConfirming() throws Exception {
        ChooseQuotaMerActivity screen = choose(server);
        ListView list = screen.findViewById(R.id.listview_choosemerchant);
        assertEquals(9, list.getAdapter().getCount()); // newest first; the disabled 张三花店 and 老街茶馆 are left out
        // Row 6 is 张三便利店, custId M10001, whose old limit of 20 is below 30.
        assertEquals("张三便利店", text(row(list, 6), R.id.text_MerchantName));
        assertEquals("提额", text(row(list, 6), R.id.btn_change));

        raise(server, list, 6);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前商户额度为30万以下，是否提额到30万？", shadowOf(ask).getMessage().toString());
        // Only confirming sends the request; exactly one record for M10001 afterwards means none
        // was stored before.
        tap(server, ask.getButton(DialogInterface.BUTTON_POSITIVE));

        List<JsonObject> stored = where(server, "quotaChanges", "custId", "M10001");
        assertEquals(1, stored.size());
        assertEquals("张三便利店", stored.get(0).get("custName").getAsString());
        assertEquals("2", stored.get(0).get("billStatus").getAsString());
        assertEquals("20", stored.get(0).get("oldPerLimit").getAsString());
        assertEquals("张三", stored.get(0).get("applyName").getAsString());
        // wait2s idles the main looper three seconds, past the success dialog's two, after which
        // the chooser finishes.
        ChangeSteps.wait2s();
        assertTrue(screen.isFinishing());

        // The list it came from shows the new request first.
        QuotaChangeActivity quota = open(server, QuotaChangeActivity.class, null).get();
        ListView requests = quota.findViewById(R.id.listview_merchant);
        assertEquals("张三便利店", text(row(requests, 0), R.id.text_MerchantName));
        assertEquals("审核中", text(row(requests, 0), R.id.text_state));
    }

    @Test
    public void theLimitDecidesAndTheServerRefusesASecondRequest() throws Exception {
        ChooseQuotaMerActivity screen = choose(server);
        ListView list = screen.findViewById(R.id.listview_choosemerchant);

        // 45万 needs the application with photos.
        raise(server, list, 4); // 张三五金店
        // At 45万 no dialog shows: the chooser starts the application form directly, with type "1"
        // and the merchant as a serializable extra.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommitQuotaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("M10002", ((MyMerchant) next.getSerializableExtra("myMerchantList")).getCustId());

        // getNextStartedActivity removes the intent it returns, so the null below concerns only
        // this tap: at 60万 the toast is all that happens.
        raise(server, list, 3); // 张三茶饮店, 60万
        assertEquals("已达到最大限额度", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // 张三水果店 has a request in review.
        raise(server, list, 2);
        // The confirm dialog still shows, but the server refuses; one record for M10004 means only
        // the request already in review is stored.
        tap(server, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("该商户已有审核中的提额申请，请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertEquals(1, where(server, "quotaChanges", "custId", "M10004").size());
    }

    @Test
    public void aPageThatGetsNoAnswerComesWithTheNextPullUp() throws Exception {
        // Three older enabled merchants more: twelve, the second page holds two.
        JsonObject shop = where(server, "merchants", "custId", "M10001").get(0);
        for (int i = 1; i <= 3; i++) {
            JsonObject older = shop.deepCopy();
            older.addProperty("custId", "M1009" + i);
            older.addProperty("custName", "张三老店" + i);
            older.addProperty("createDate", "2023-01-0" + i + " 09:00:00");
            server.records("merchants").add(older);
        }
        ChooseQuotaMerActivity screen = choose(server);
        ListView list = screen.findViewById(R.id.listview_choosemerchant);
        assertEquals(10, list.getAdapter().getCount());

        // No server answers the first pull up; the next one brings the second page.
        pullUp(server, list, false);
        assertEquals(10, list.getAdapter().getCount());
        pullUp(server, list, true);
        assertEquals(12, list.getAdapter().getCount());
        // Row 11, the last, is 张三老店1, dated 2023-01-01, the earliest of the three copies.
        assertEquals("张三老店1", text(row(list, 11), R.id.text_MerchantName));
    }
}
