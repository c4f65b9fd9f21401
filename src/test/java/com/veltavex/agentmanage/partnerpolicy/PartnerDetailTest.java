/*
 * Covers PartnerDetailActivity, which shows one partner's policy fetched from the stub and can
 * stop it. Helpers from ChoosePartnerListTest log in, open the partner choice and read stored
 * policies; detail() builds the screen from an intent and answers its requests. The first test
 * follows the path from the choice list through stopping a policy and back again. The other two
 * start the screen with a hand-built intent carrying a stored policy and an agent id, to check the
 * scan-code layout and the server's no-policy answer.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.partnerpolicy.ChoosePartnerListTest.check;
import static com.veltavex.agentmanage.partnerpolicy.ChoosePartnerListTest.logIn;
import static com.veltavex.agentmanage.partnerpolicy.ChoosePartnerListTest.open;
import static com.veltavex.agentmanage.partnerpolicy.ChoosePartnerListTest.policy;
import static com.veltavex.agentmanage.partnerpolicy.ChoosePartnerListTest.popupButton;
import static com.veltavex.agentmanage.partnerpolicy.ChoosePartnerListTest.row;
import static com.veltavex.agentmanage.partnerpolicy.MinusYieldTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** View a partner's policy and stop it; opened from the partner choice. */
@RunWith(RobolectricTestRunner.class)
public class PartnerDetailTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Answers the requests the screen sends while starting, so assertions see the loaded fields.
     */
    private PartnerDetailActivity detail(Intent intent) throws Exception {
        PartnerDetailActivity screen = Robolectric.buildActivity(PartnerDetailActivity.class, intent).setup().get();
        server.awaitRequests();
        return screen;
    }

    /**
     * Fails with the missing id right here instead of returning null, which would only surface
     * later as a NullPointerException.
     */
    private JsonObject stored(int policyId) {
        for (JsonObject record : server.records("policies")) {
            if (record.get("policyId").getAsInt() == policyId) {
                return record;
            }
        }
        throw new AssertionError("no policy " + policyId);
    }

    @Test
    public void aPartnersCardPolicyIsShownAndStopped() throws Exception {
        // Starts the partner choice for policy 5001; the click on row 0 starts the detail page,
        // which is then built from that same intent.
        ChoosePartnerListActivity choose = open(server, "13800000001", 5001);
        ListView list = choose.findViewById(R.id.listview_choosePartner);
        list.performItemClick(row(choose, 0), 0, 0);
        PartnerDetailActivity screen = detail(shadowOf(choose).getNextStartedActivity());
        View root = screen.getWindow().getDecorView();
        assertEquals("收款宝政策", text(root, R.id.text_title_center));
        assertEquals("2025-01-01", text(root, R.id.tv_begin_date));
        assertEquals("0.55", text(root, R.id.tv_creditCardRate));
        assertEquals("50", text(root, R.id.tv_acquiringProportion));
        assertEquals("刷卡秒到手续费(元/笔)", text(root, R.id.text_tikuai));
        assertEquals("0.20", text(root, R.id.tv_drawCounterFee));
        assertEquals("60", text(root, R.id.tv_drawProportion));
        // A card policy shows ll_layout and hides the code-fee row; the scan-code test below sees
        // the reverse.
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_layout).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_codeFee).getVisibility());

        // Stopping asks for confirmation in a pop-up, and popupButton is its confirm button.
        tap(screen.findViewById(R.id.btn_disable));
        tap(popupButton());
        server.awaitRequests();
        assertEquals("政策已停用", ShadowToast.getTextOfLatestToast());
        assertEquals("当前政策已失效", text(root, R.id.btn_disable));
        // The stop is checked on stored policy 5006, whose status becomes "0".
        assertEquals("0", stored(5006).get("status").getAsString());

        // Back on the partner choice, the partner can now be given a card policy.
        ChoosePartnerListActivity again = Robolectric.buildActivity(ChoosePartnerListActivity.class, choose.getIntent()).setup().get();
        server.awaitRequests();
        // A new choice screen built from the same intent reads the list again; the partner can now
        // be checked and is passed on as agentIds.
        check(again, 0);
        tap(again.findViewById(R.id.text_title_right));
        assertEquals("10101", shadowOf(again).getNextStartedActivity().getStringExtra("agentIds"));
    }

    @Test
    public void aScanCodePolicyShowsItsFeeRows() throws Exception {
        logIn(server, "13800000001");
        // Built by hand, with extras carrying stored policy 5101 and agent 10002.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartnerDetailActivity.class)
                .putExtra("partnerpolicy", policy(server, 5101)).putExtra("agentId", 10002);
        View root = detail(intent).getWindow().getDecorView();
        assertEquals("拉卡拉扫码政策", text(root, R.id.text_title_center));
        assertEquals("0.40", text(root, R.id.tv_codeFee));
        assertEquals("扫码秒到手续费(元/笔)", text(root, R.id.text_tikuai));
        // Under the scan-code label the draw fee shows as "2", without the two decimals the card
        // test shows.
        assertEquals("2", text(root, R.id.tv_drawCounterFee));
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_codeFee).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.ll_layout).getVisibility());
    }

    @Test
    public void aPartnerWithoutThatPolicyGetsTheServersMessage() throws Exception {
        logIn(server, "13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartnerDetailActivity.class)
                .putExtra("partnerpolicy", policy(server, 5001)).putExtra("agentId", 10003);
        PartnerDetailActivity screen = detail(intent);
        // Agent 10003 has no such policy: the server's message shows as a toast and the fields
        // stay empty.
        assertEquals("该合作伙伴暂无政策", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(screen.getWindow().getDecorView(), R.id.tv_begin_date));
    }
}
