/*
 * Covers UsersListActivity reached from the chart total of grid row 12: its direct and indirect
 * pager pages, the 筛选 filter of each tab, the ranking page and a merchant's detail. Filters run
 * through a search screen that the list starts for a result. The search helper builds that screen
 * from the started intent, fills one field, confirms and hands the result back, and awaitRequests
 * lets the reload reach the stub server. The list and search helpers are also used by the chart
 * tests in this package, and each test gets its own stub server.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.agentmanage.mposarea.UsersListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A product's direct and indirect merchants, from its chart's total, and their filter. */
@RunWith(RobolectricTestRunner.class)
public class UsersListTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The merchant list of a pager page. */
    static RecyclerView list(Activity screen, int page) {
        // Page 0 holds direct merchants and page 1 indirect ones. The recycler id here is
        // recyclerView, not the rv_recyclerview_data used on the other list screens.
        return ((ViewPager) screen.findViewById(R.id.layout)).getChildAt(page).findViewById(R.id.recyclerView);
    }

    /** Taps 筛选, fills the search screen the current tab opens and hands its answer back as the app does. */
    static void search(ServerRule server, UsersListActivity screen, Class<? extends Activity> form, int field, String value)
            throws Exception {
        // The tab that is showing decides which search screen opens, so callers select the tab
        // before calling this.
        UserSteps.tap(server, screen.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        // The started form is checked before it is built, so a tab mix-up fails here.
        assertEquals(form.getName(), opened.intent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(form, opened.intent).setup().get();
        ((EditText) search.findViewById(field)).setText(value);
        UserSteps.tap(server, search.findViewById(R.id.text_confirm));
        // Confirm must finish the search screen; only then are its result code and data read and
        // passed back.
        assertEquals(true, search.isFinishing());
        shadowOf(screen).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
    }

    /** Logs in and opens the merchant list from the 收款宝 chart's total. */
    private UsersListActivity skbMerchants() throws Exception {
        MyMerchantNewActivity users = UserSteps.myUsers(server, "13800000001");
        MerchantChartActivity chart = UserSteps.product(server, users, 12, MerchantChartActivity.class);
        UserSteps.tap(server, chart.findViewById(R.id.linear_totalMerchant));
        return UserSteps.next(server, chart, UsersListActivity.class);
    }

    @Test
    public void theTotalOpensDirectAndIndirectMerchantsWhichFilter() throws Exception {
        UsersListActivity merchants = skbMerchants();

        // 直推商户: 10001's direct 收款宝 merchants, newest first.
        RecyclerView direct = list(merchants, 0);
        // 4 direct merchants, the same as the chart's direct figure for this product.
        assertEquals(4, UserSteps.count(direct));
        View first = WorkModeHost.row(direct, 0);
        assertEquals("珠海市香洲区海风书店", text(first, R.id.tv_custName));
        assertEquals("商户号： 822100058100009", text(first, R.id.text_merchantNo));
        assertEquals("终端号： N0807310009", text(first, R.id.text_sn));
        // The field texts keep a space after the colon as the list renders them, and the asserts
        // compare them exactly.
        assertEquals("开通日期： 2025-01-12", text(first, R.id.text_opening_date));

        // 间接商户: its indirect one.
        UserSteps.tap(server, merchants.findViewById(R.id.btn_inNet));
        // The indirect tab moves the pager to page 1.
        assertEquals(1, ((ViewPager) merchants.findViewById(R.id.layout)).getCurrentItem());
        RecyclerView indirect = list(merchants, 1);
        assertEquals(1, UserSteps.count(indirect));
        assertEquals("商户号： 898310000000004", text(WorkModeHost.row(indirect, 0), R.id.text_merchantNo));

        // The direct tab's filter: a merchant no.
        UserSteps.tap(server, merchants.findViewById(R.id.btn_noNet));
        // PushSMSearchActivity is the direct tab's form. Filling it with one merchant number
        // leaves 1 row.
        search(server, merchants, PushSMSearchActivity.class, R.id.edit_merchantNum, "898310000000001");
        assertEquals(1, UserSteps.count(list(merchants, 0)));
        assertEquals("商户号： 898310000000001", text(WorkModeHost.row(list(merchants, 0), 0), R.id.text_merchantNo));
        assertEquals("商户姓名： 张三", text(WorkModeHost.row(list(merchants, 0), 0), R.id.text_username));

        // The ranking opens its page for the agent and the product.
        UserSteps.tap(server, merchants.findViewById(R.id.iv_phb));
        // The whole URL is compared, so the agent id 10001, the device type, macType 8 and their
        // order must all match.
        assertEquals("http://pages.example/ranking/merchantList.html?agentId=10001&devicetype=Android&macType=8",
                shadowOf(merchants).getNextStartedActivity().getStringExtra("url"));

        // A 收款宝 merchant opens its detail.
        WorkModeHost.row(list(merchants, 0), 0).performClick();
        Intent detail = shadowOf(merchants).getNextStartedActivity();
        assertEquals(MyMerchantDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aFilterWithoutMatchesShowsTheEmptyView() throws Exception {
        UsersListActivity merchants = skbMerchants();
        UserSteps.tap(server, merchants.findViewById(R.id.btn_inNet));
        // Before filtering, the indirect page holds its 1 merchant.
        assertEquals(1, UserSteps.count(list(merchants, 1)));

        // 开始日期 picked in the date picker: 2023-12-01, after the indirect merchant opened.
        UserSteps.tap(server, merchants.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult opened = shadowOf(merchants).getNextStartedActivityForResult();
        // The indirect tab opens IndirectSearchActivity. Its date field is filled through a popup
        // picker, not by typing.
        IndirectSearchActivity search = Robolectric.buildActivity(IndirectSearchActivity.class, opened.intent).setup().get();
        UserSteps.tap(server, search.findViewById(R.id.edit_enableDateBegin));
        // The picker is the latest popup window shown by the application, reached through its
        // content view.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2023, 11, 1);
        // DatePicker months count from zero, so updateDate(2023, 11, 1) above selects 1 December
        // 2023.
        picker.findViewById(R.id.confirm_btn).performClick();
        // The field shows 2023-12-01 with a trailing space, and the assert compares that text as
        // it is.
        assertEquals("2023-12-01 ", ((EditText) search.findViewById(R.id.edit_enableDateBegin)).getText().toString());
        UserSteps.tap(server, search.findViewById(R.id.text_confirm));
        shadowOf(merchants).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();

        View page = ((ViewPager) merchants.findViewById(R.id.layout)).getChildAt(1);
        // With this start date the indirect page is empty: the empty view shows and the refresh
        // layout hides.
        assertEquals(0, UserSteps.count(list(merchants, 1)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_refresh).getVisibility());
        // The empty result is also announced by a toast.
        assertEquals("没有更多的商户了！", ShadowToast.getTextOfLatestToast());
        // The filter touched only the indirect page, so the direct page keeps its 4 rows.
        assertEquals(4, UserSteps.count(list(merchants, 0)));
    }
}
