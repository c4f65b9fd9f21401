/*
 * Starts MerchantNewListActivity with flag 2 for a logged-in agent and checks its six user rows.
 * It then filters them by signing state through MyMerchantSearchActivity and opens one row's
 * signing detail. The search screen is built from the intent the list started for a result, and
 * its result is handed back with receiveResult, after which the list reloads from the stub server.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.mymerchant.MyMerchantSignDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Users of a product and their search by signing state. No screen opens this list (nothing in
 * the code names it), so the test starts it with the product flag it reads.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantNewListTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The row of the list at a position. */
    private static View row(ListView list, int position) {
        // This builds a new row view from the adapter instead of reading an attached child, so any
        // position can be checked whether or not it is on screen. Each call creates a separate
        // view.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void theUsersListAndItsSigningStateSearch() throws Exception {
        // Only the login is needed here; the my-users screen it returns is not used.
        UserSteps.myUsers(server, "13800000001");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MerchantNewListActivity.class).putExtra("cateFlag", "2");
        MerchantNewListActivity users = UserSteps.start(server, MerchantNewListActivity.class, open);
        ListView list = users.findViewById(R.id.listview_myMerchant);
        assertEquals(6, list.getAdapter().getCount());
        View first = row(list, 0);
        assertEquals("商户号 ：822100058100001", text(first, R.id.text_MerchantNo));
        assertEquals("商户姓名 ：陈*明", text(first, R.id.text_merchantName));
        assertEquals("3元", text(first, R.id.text_d0handfee));
        assertEquals("去签约", text(first, R.id.text_signState));
        // Row 2 is a user whose electronic protocol icon is visible.
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.image_electronicProtocol).getVisibility());

        // 筛选 with 未签约 chosen: the unsigned users, each offering 去签约.
        UserSteps.tap(server, users.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult opened = shadowOf(users).getNextStartedActivityForResult();
        // The search screen receives the list's flag under the key mactype, not cateFlag.
        assertEquals("2", opened.intent.getStringExtra("mactype"));
        MyMerchantSearchActivity search = Robolectric.buildActivity(MyMerchantSearchActivity.class, opened.intent).setup().get();
        GridView states = search.findViewById(R.id.gridview_mactype);
        // Item 1 of the state grid is 未签约, and performItemClick at position 1 selects it before
        // confirming.
        assertEquals("未签约", text(states.getAdapter().getView(1, null, states), R.id.text_orderstate));
        states.performItemClick(null, 1, 1);
        UserSteps.tap(server, search.findViewById(R.id.text_confirm));
        shadowOf(users).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();

        // Two of the six users are unsigned, and both rows offer 去签约.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("去签约", text(row(list, 1), R.id.text_signState));
        assertEquals("商户号 ：822100058100002", text(row(list, 1), R.id.text_MerchantNo));

        // A user opens its signing detail.
        list.performItemClick(row(list, 0), 0, 0);
        // The detail is started without a request for a result, so getNextStartedActivity finds it
        // and the for-result variant does not.
        Intent detail = shadowOf(users).getNextStartedActivity();
        assertEquals(MyMerchantSignDetailActivity.class.getName(), detail.getComponent().getClassName());
    }
}
