/*
 * Robolectric tests of the merchant-change menu and its web page. open logs in and shows the
 * tool-grid fragment on the main screen. It then taps the tile labelled 信息变更 and builds the menu
 * from the intent that started. The menu test taps each row and checks which change screen it
 * starts. The web page is started directly with a url extra and must load exactly that URL.
 */
package com.veltavex.agentmanage.change;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.bankcardchange.BankCardChangeActivity;
import com.veltavex.agentmanage.change.basicinfo.BasicInfoActivity;
import com.veltavex.agentmanage.change.merchantnamechange.MerchantNameChangeActivity;
import com.veltavex.agentmanage.change.quotachange.QuotaChangeActivity;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.Fragment2;
import com.veltavex.agentmanage.home.WorkModeHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.ChangeSteps.next;
import static com.veltavex.agentmanage.change.ChangeSteps.tap;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The merchant-change menu; the payment-product change web page (opened by no other class). */
@RunWith(RobolectricTestRunner.class)
public class MerchantInfoChanageTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in as 13800000001 and taps 信息变更 in the tool grid (Fragment2), which opens the menu. */
    public static MerchantInfoChanageActivity open(ServerRule server) throws Exception {
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        View root = WorkModeHost.show(main, server, new Fragment2()).getView();
        // Clears the screens started by login, so next(main) returns the one the tile starts.
        shadowOf(main).clearNextStartedActivities();
        // The tile is found by its label in the grid's recycler view, not by its position.
        WorkModeHost.tile(root.findViewById(R.id.recyclerView), "信息变更").performClick();
        return ChangeSteps.open(server, next(main), MerchantInfoChanageActivity.class);
    }

    @Test
    public void theHomeServiceOpensTheMenuAndEachRowItsChangeList() throws Exception {
        MerchantInfoChanageActivity menu = open(server);
        assertEquals("商户信息变更", text(menu.getWindow().getDecorView(), R.id.text_title_center));

        // rows and screens are parallel arrays: row i must start screens[i]; for example, the last
        // row opens BankCardChangeActivity.
        int[] rows = {R.id.linear_merChange, R.id.linear_dataChange, R.id.linear_rateChange, R.id.linear_shoudanTie, R.id.linear_bankcardChange};
        Class<?>[] screens = {MerchantNameChangeActivity.class, BasicInfoActivity.class, RateChangeChooseActivity.class,
                QuotaChangeActivity.class, BankCardChangeActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // tap idles the looper after each click, which lets the next bound click pass its
            // debounce; without it, later rows would not start anything.
            tap(menu.findViewById(rows[i]));
            assertEquals(screens[i].getName(), next(menu).getComponent().getClassName());
        }
        tap(menu.findViewById(R.id.image_title_back));
        assertTrue(menu.isFinishing());
    }

    @Test
    public void theWebPageOpensTheUrlItIsGiven() throws Exception {
        String url = "http://portal.example/merchantManage/html/payProductChange.html?agentId=10001";
        MerchantChanageWebViewActivity page = Robolectric.buildActivity(MerchantChanageWebViewActivity.class,
                new Intent().putExtra("url", url)).setup().get();
        // The page's web view is reached through its agentWeb field.
        WebView web = page.agentWeb.getWebCreator().getWebView();
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
    }
}
