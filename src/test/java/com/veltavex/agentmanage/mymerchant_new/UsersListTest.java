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

/** J148 a product's direct and indirect merchants, from its chart's total, and their filter. */
@RunWith(RobolectricTestRunner.class)
public class UsersListTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The merchant list of a pager page. */
    static RecyclerView list(Activity screen, int page) {
        return ((ViewPager) screen.findViewById(R.id.layout)).getChildAt(page).findViewById(R.id.recyclerView);
    }

    /** Taps 筛选, fills the search screen the current tab opens and hands its answer back as the app does. */
    static void search(ServerRule server, UsersListActivity screen, Class<? extends Activity> form, int field, String value)
            throws Exception {
        UserSteps.tap(server, screen.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult opened = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(form.getName(), opened.intent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(form, opened.intent).setup().get();
        ((EditText) search.findViewById(field)).setText(value);
        UserSteps.tap(server, search.findViewById(R.id.text_confirm));
        assertEquals(true, search.isFinishing());
        shadowOf(screen).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
    }

    @Test
    public void theTotalOpensDirectAndIndirectMerchantsWhichFilter() throws Exception {
        MyMerchantNewActivity users = UserSteps.myUsers(server, "13800000001");
        MerchantChartActivity chart = UserSteps.product(server, users, 2, MerchantChartActivity.class);
        UserSteps.tap(server, chart.findViewById(R.id.linear_totalMerchant));
        UsersListActivity merchants = UserSteps.next(server, chart, UsersListActivity.class);

        // 直推商户: the first page of 10001's twelve direct 收款宝 merchants, newest first.
        RecyclerView direct = list(merchants, 0);
        assertEquals(10, UserSteps.count(direct));
        View first = WorkModeHost.row(direct, 0);
        assertEquals("西湖便利店", text(first, R.id.tv_custName));
        assertEquals("商户号： 822000000001", text(first, R.id.text_merchantNo));
        assertEquals("终端号： N8A0000001", text(first, R.id.text_sn));

        // 间接商户: its three indirect ones.
        UserSteps.tap(server, merchants.findViewById(R.id.btn_inNet));
        assertEquals(1, ((ViewPager) merchants.findViewById(R.id.layout)).getCurrentItem());
        RecyclerView indirect = list(merchants, 1);
        assertEquals(3, UserSteps.count(indirect));
        assertEquals("商户号： 822000000015", text(WorkModeHost.row(indirect, 0), R.id.text_merchantNo));

        // The filter of each tab narrows its own list: a terminal on the indirect tab, a merchant no. on the direct one.
        search(server, merchants, IndirectSearchActivity.class, R.id.edit_machineNum, "N8A0000014");
        assertEquals(1, UserSteps.count(list(merchants, 1)));
        UserSteps.tap(server, merchants.findViewById(R.id.btn_noNet));
        search(server, merchants, PushSMSearchActivity.class, R.id.edit_merchantNum, "822000000005");
        assertEquals(1, UserSteps.count(list(merchants, 0)));
        assertEquals("商户姓名： 周立伟", text(WorkModeHost.row(list(merchants, 0), 0), R.id.text_username));

        // The ranking opens its page for the agent and the product.
        UserSteps.tap(server, merchants.findViewById(R.id.iv_phb));
        assertEquals("http://pages.example/ranking/merchantList.html?agentId=10001&devicetype=Android&macType=8",
                shadowOf(merchants).getNextStartedActivity().getStringExtra("url"));

        // A 收款宝 merchant opens its detail.
        WorkModeHost.row(list(merchants, 0), 0).performClick();
        Intent detail = shadowOf(merchants).getNextStartedActivity();
        assertEquals(MyMerchantDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void aFilterWithoutMatchesShowsTheEmptyView() throws Exception {
        MyMerchantNewActivity users = UserSteps.myUsers(server, "13800000001");
        MerchantChartActivity chart = UserSteps.product(server, users, 1, MerchantChartActivity.class);
        UserSteps.tap(server, chart.findViewById(R.id.linear_totalMerchant));
        UsersListActivity merchants = UserSteps.next(server, chart, UsersListActivity.class);
        assertEquals(3, UserSteps.count(list(merchants, 0)));

        // 开始日期 picked in the date picker: 2025-04-01, after every merchant's opening.
        UserSteps.tap(server, merchants.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult opened = shadowOf(merchants).getNextStartedActivityForResult();
        PushSMSearchActivity search = Robolectric.buildActivity(PushSMSearchActivity.class, opened.intent).setup().get();
        UserSteps.tap(server, search.findViewById(R.id.edit_enableDateBegin));
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2025, 3, 1);
        picker.findViewById(R.id.confirm_btn).performClick();
        assertEquals("2025-04-01 ", ((EditText) search.findViewById(R.id.edit_enableDateBegin)).getText().toString());
        UserSteps.tap(server, search.findViewById(R.id.text_confirm));
        shadowOf(merchants).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();

        View page = ((ViewPager) merchants.findViewById(R.id.layout)).getChildAt(0);
        assertEquals(0, UserSteps.count(list(merchants, 0)));
        assertEquals(View.VISIBLE, page.findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals("没有更多的商户了！", ShadowToast.getTextOfLatestToast());
    }
}
