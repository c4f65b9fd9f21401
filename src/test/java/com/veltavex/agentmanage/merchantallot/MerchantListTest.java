/*
 * Drives the merchant-list screen under Robolectric against the stub server held by the
 * ServerRule. Each test logs in, builds the screen and waits on the server before it reads adapter
 * rows. The public static helpers open, list, row and tap let other tests reach the same screen
 * the same way. The tests cover three paths: ticked merchants' ids passed on to
 * ChooseAgentActivity, the list filtered by machine types chosen on the search screen, and the
 * list going back to its first page after a merchant's detail screen is left.
 */
package com.veltavex.agentmanage.merchantallot;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.quotachange.ChangeSteps;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick merchants to hand over (商户划分 on the home pages opens the screen, no extras). */
@RunWith(RobolectricTestRunner.class)
public class MerchantListTest {

    /**
     * JUnit makes a new test-class instance for each test method, so each test gets its own
     * ServerRule object.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in and opens the merchant list as the home page's tool does. */
    public static MerchantListActivity open(ServerRule server, String user) throws Exception {
        // The screens that the login started are cleared from the returned activity's record, so
        // that a later getNextStartedActivity sees only what the merchant screen starts.
        shadowOf(LoginTest.logIn(server, user, "abc123")).clearNextStartedActivities();
        // setup() runs the activity through creation to resume, which is when the screen asks for
        // its first page; awaitRequests lets that request finish before any caller reads the list.
        MerchantListActivity screen = Robolectric.buildActivity(MerchantListActivity.class).setup().get();
        server.awaitRequests();
        return screen;
    }

    public static ListView list(MerchantListActivity screen) {
        return screen.findViewById(R.id.listview_choosemerchant);
    }

    public static View row(MerchantListActivity screen, int position) {
        ListView list = list(screen);
        // With a null convertView the adapter builds a new row on every call, so a row fetched
        // before a click does not show later changes; the test re-fetches row 2 to check its box.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a control the view binder debounces, then lets it take the next tap. */
    public static void tap(View view) {
        view.performClick();
        // Idling the main looper runs what the click posted, so a second tap on the same control
        // is not swallowed by the debounce.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tickedMerchantsGoToThePartnerChoice() throws Exception {
        MerchantListActivity screen = open(server, "13800000001");
        // The first page holds ten merchants.
        assertEquals(10, list(screen).getAdapter().getCount());
        View first = row(screen, 0);
        assertEquals("深圳市福田区好又多便利店", text(first, R.id.text_MerchantName));
        assertEquals("商户号：822100058100001", text(first, R.id.text_MerchantNo));
        assertEquals("手机号：13912340001", text(first, R.id.text_MerchantPhone));
        assertEquals("开通日期：2025-02-10", text(first, R.id.text_time));

        // With nothing ticked, the title's right action shows a toast and starts no screen.
        tap(screen.findViewById(R.id.text_title_right));
        assertEquals("请选择商户！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Tapping a row's checkbox area toggles that merchant; rows 0 and 2 send ids 900001 and
        // 900003, joined by commas in list order.
        row(screen, 0).findViewById(R.id.linear_checkbox).performClick();
        row(screen, 2).findViewById(R.id.linear_checkbox).performClick();
        assertTrue(((CheckBox) row(screen, 2).findViewById(R.id.ig_checkbox)).isChecked());
        tap(screen.findViewById(R.id.text_title_right));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseAgentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("900001,900003", next.getStringExtra("custIds"));

        // 全选 ticks every merchant shown.
        tap(screen.findViewById(R.id.text_allSelected));
        // Once every row is ticked the select-all label turns into 取消; rows 0 and 2, ticked
        // before, appear once each among the ten ids, still in list order.
        assertEquals("取消", text(screen.getWindow().getDecorView(), R.id.text_allSelected));
        tap(screen.findViewById(R.id.text_title_right));
        assertEquals("900001,900002,900003,900004,900005,900006,900007,900008,900009,900010",
                shadowOf(screen).getNextStartedActivity().getStringExtra("custIds"));
    }

    @Test
    public void theSearchScreensMachineTypesFilterTheList() throws Exception {
        MerchantListActivity screen = open(server, "13800000001");
        // liear_search starts the search screen for a result, so the test builds that screen from
        // the same intent and later hands its result back.
        tap(screen.findViewById(R.id.liear_search));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        MerchantListSearchActivity search = Robolectric.buildActivity(MerchantListSearchActivity.class, started.intent).setup().get();
        GridView types = search.findViewById(R.id.gridview_mactype);
        assertEquals("收款宝", text(types.getAdapter().getView(0, null, types), R.id.text_orderstate));
        // Two types are ticked by grid position, and the confirm button returns them comma-joined
        // in the mactype extra as "8,9".
        types.performItemClick(null, 0, 0); // 收款宝
        types.performItemClick(null, 2, 2); // 智能POS
        tap(search.findViewById(R.id.text_confirm));
        assertEquals("8,9", shadowOf(search).getResultIntent().getStringExtra("mactype"));
        // Delivering the result makes the list screen reload with the filter, so the test waits on
        // the server before counting rows.
        shadowOf(screen).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();

        // Nine merchants match the two chosen types.
        assertEquals(9, list(screen).getAdapter().getCount());
        assertEquals("东莞市长安镇美佳服饰", text(row(screen, 0), R.id.text_MerchantName));
        assertEquals("珠海市香洲区海风书店", text(row(screen, 1), R.id.text_MerchantName));
    }

    @Test
    public void comingBackFromAMerchantAfterALoadMoreShowsEachMerchantOnce() throws Exception {
        ChangeSteps.logIn(server, "13800000001");
        // The ActivityController is kept so that the test can later drive the screen's lifecycle
        // by hand.
        ActivityController<MerchantListActivity> controller = ChangeSteps.open(server, MerchantListActivity.class, null);
        MerchantListActivity screen = controller.get();
        // A pull-up loads the second page onto the first, giving twenty rows.
        ChangeSteps.pullUp(server, list(screen), true);
        assertEquals(20, list(screen).getAdapter().getCount());

        row(screen, 0).findViewById(R.id.linear_merchant).performClick();
        assertEquals(MyMerchantDetailActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // Stop and restart stand for leaving for the detail screen and coming back; the reload on
        // return must replace the rows, so ten remain rather than twenty or thirty with repeats.
        controller.pause().stop().restart().start().resume();
        server.awaitRequests();

        // The list starts again at page 1.
        assertEquals(10, list(screen).getAdapter().getCount());
        assertEquals("深圳市福田区好又多便利店", text(row(screen, 0), R.id.text_MerchantName));
    }
}
