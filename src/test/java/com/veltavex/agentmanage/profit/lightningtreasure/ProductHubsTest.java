/*
 * These tests check the hub screens of the Products tab, each reached by logging in a seeded user.
 * productsTab logs in, taps the tab, waits for its requests and clears the started-activity queue.
 * After that, each getNextStartedActivity call returns only what the test's own taps started.
 * openProduct taps a row of the agent's product list and starts the screen it opened. The tests
 * assert the figures shown, the target class and url extras of the intents each tile starts, the
 * WeChat shares recorded in shared, and the toasts. They also check that screens built after
 * server.restart go to LoginRegisterActivity.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingTest;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.WebViewJinJianNewActivity;
import com.veltavex.agentmanage.antiactivation.AntiActivationActivity;
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.carddebitmarket.ShareToOthersActivity;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.machineallot.KaoLaListActivity;
import com.veltavex.agentmanage.machineallot.MachineListActivity;
import com.veltavex.agentmanage.ratesetting.RateSettingActivity;
import com.veltavex.agentmanage.stopmachine.StopMachineActivity;
import com.veltavex.agentmanage.zhanye.ShareRecorder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Kaola product page, the card supermarket page and its share, terminal management
 * per product, merchant onboarding per product, a product's merchant management: the hubs
 * of the Products tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductHubsTest {

    /**
     * A new rule for each test, so records changed in one test, such as the agent's noEntry flag,
     * do not reach the others.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** What was shared to WeChat, as the share stand-in reports it. */
    private Map<String, Object> shared;

    /**
     * Runs before every test. It grants READ_PHONE_STATE on the application's shadow and starts a
     * new WeChat watch, so shared holds only that test's shares; the onboarding test relies on
     * this when it expects the map to be empty.
     */
    @Before
    public void watchShares() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shared = ShareRecorder.watch(Wechat.NAME);
    }

    /** Logs in and opens the Products tab, its requests answered. */
    static MainActivity productsTab(ServerRule server, String user) throws Exception {
        // logIn and the tab tap both cause requests, which awaitRequests answers before any view
        // of the tab is read.
        MainActivity main = HomePageTest.logIn(server, user);
        main.findViewById(R.id.btn_layout2).performClick();
        server.awaitRequests();
        // Clears the intents queued by logging in and showing the tab. Without this, the next
        // getNextStartedActivity would return one of those intents instead of the page the test
        // tapped.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** Taps one of the agent's products on the Products tab and starts the page it opens. */
    private <T extends Activity> T openProduct(MainActivity main, int position, Class<T> type) throws Exception {
        // findViewByPosition returns null for a row that is not laid out, so position must be a
        // row that is on screen; positions 1 and 2 are used here.
        RecyclerView mine = main.findViewById(R.id.myproduct_recyclerView);
        click(mine.getLayoutManager().findViewByPosition(position));
        return next(main, type, server);
    }

    @Test
    public void theKaolaProductPageShowsTheAgentsFiguresAndOpensItsDetails() throws Exception {
        MainActivity main = productsTab(server, "13800000003");
        ProductPageActivity page = openProduct(main, 1, ProductPageActivity.class);
        View root = page.getWindow().getDecorView();

        assertEquals("拉卡拉考拉畅付", text(root, R.id.text_title_center));
        // The stock, profit, volume and rate figures are the server's seeded values for agent
        // 13800000003, formatted by the page with ¥ and % signs.
        assertEquals("25", text(root, R.id.tv_inventoryAll));
        assertEquals("25", text(root, R.id.tv_inventoryOwn));
        assertEquals("0", text(root, R.id.tv_inventorySubordinate));
        assertEquals("¥96.30", text(root, R.id.tv_shareProfitAmtMonth));
        assertEquals("¥42000.00", text(root, R.id.tv_transctionAmtMonth));
        assertEquals("20%", text(root, R.id.tv_averageActiveRate));
        assertEquals("5", text(root, R.id.tv_merchantAll));
        assertEquals("0.38%", text(root, R.id.tv_SMcodeRate));
        assertEquals("返现70元", text(root, R.id.tv_activeParam99));

        click(page.findViewById(R.id.text_title_right));
        // getNextStartedActivity removes the intent it returns, so the later tile tap is read as a
        // separate next intent.
        Intent details = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("http://static.agent.example/app/product/klcf/details.html", details.getStringExtra("url"));
        click(page.findViewById(R.id.ll_zdhb));
        assertEquals(KaoLaListActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCardSupermarketShowsItsCardsAndSharesItsPage() throws Exception {
        MainActivity main = productsTab(server, "13800000003");
        CardSupermarketActivity market = openProduct(main, 2, CardSupermarketActivity.class);
        View root = market.getWindow().getDecorView();

        assertEquals("申卡超市", text(root, R.id.text_title_center));
        assertEquals("¥240.00", text(root, R.id.tv_shareProfitAmt));
        assertEquals("4", text(root, R.id.tv_merchantOwn));
        RecyclerView cards = market.findViewById(R.id.recyclerView);
        // The server holds one card for this agent, so exactly one row exists and position 0 can
        // be read.
        assertEquals(1, cards.getAdapter().getItemCount());
        View card = cards.getLayoutManager().findViewByPosition(0);
        assertEquals("招商银行信用卡", text(card, R.id.bank_name));
        assertEquals("70元/张", text(card, R.id.bank_rate));

        click(market.findViewById(R.id.ll_recommend));
        // The recommend tile starts ShareToOthersActivity and passes the share title and page url
        // as extras, so this share is not recorded by the WeChat watch.
        Intent share = shadowOf(market).getNextStartedActivity();
        assertEquals(ShareToOthersActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("申卡超市", share.getStringExtra("title"));
        assertEquals("http://static.example/webpage/funcs/fise/creditcard/sharepage", share.getStringExtra("url"));
        click(market.findViewById(R.id.text_title_right));
        Intent details = shadowOf(market).getNextStartedActivity();
        // The details button of this page opens UploadPixWebViewActivity, a different web screen
        // from the one the Kaola page's details button opens.
        assertEquals(UploadPixWebViewActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("http://static.agent.example/app/product/kdcs/details.html", details.getStringExtra("url"));
    }

    @Test
    public void productPagesTellAnAgentWithoutTheProductAndSendAnEndedSessionToLogin() throws Exception {
        // Agent 13800000002 lacks the card supermarket, so the page shows a toast once its request
        // is answered.
        HomePageTest.logIn(server, "13800000002");
        Robolectric.buildActivity(CardSupermarketActivity.class).setup();
        server.awaitRequests();
        assertEquals("您暂未开通该产品", ShadowToast.getTextOfLatestToast());

        // Restarting the server ends the logged-in session, so each screen built afterwards gets a
        // refused request.
        server.restart();
        for (Class<? extends Activity> type : new Class[]{ProductPageActivity.class, CardSupermarketActivity.class,
                DeviceManagementActivity.class}) {
            Activity screen = Robolectric.buildActivity(type).setup().get();
            server.awaitRequests();
            // The simple class name is the assertion message, so a failure names the screen that
            // did not redirect.
            assertEquals(type.getSimpleName(), LoginRegisterActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void terminalManagementShowsTheAgentsProductsAndOpensTheirTerminals() throws Exception {
        MainActivity main = productsTab(server, "13800000001");
        click(main.findViewById(R.id.ll_device_management));
        DeviceManagementActivity devices = next(main, DeviceManagementActivity.class, server);

        assertEquals("终端管理", text(devices.getWindow().getDecorView(), R.id.text_title_center));
        // The section visibilities follow which products agent 13800000001 has on the server, with
        // sections for products the agent lacks set to GONE.
        assertEquals(View.VISIBLE, devices.findViewById(R.id.ll_kaola).getVisibility());
        assertEquals(View.VISIBLE, devices.findViewById(R.id.ll_skb).getVisibility());
        assertEquals(View.GONE, devices.findViewById(R.id.ll_skb_19).getVisibility());
        assertEquals(View.GONE, devices.findViewById(R.id.ll_qm90).getVisibility());
        assertEquals(View.VISIBLE, devices.findViewById(R.id.linear_huifusdb).getVisibility());
        assertEquals(View.GONE, devices.findViewById(R.id.linear_huifu_max).getVisibility());

        click(devices.findViewById(R.id.ll_hb_skb));
        Intent terminals = shadowOf(devices).getNextStartedActivity();
        assertEquals(MachineListActivity.class.getName(), terminals.getComponent().getClassName());
        // The terminal list receives the product type as a String extra, not an int.
        assertEquals("8", terminals.getStringExtra("mactype"));
        click(devices.findViewById(R.id.rl_set_rate_dq));
        // The rate page url is built from the agent id and the product type and is compared whole,
        // because it contains nothing variable.
        assertEquals("https://web.agentportal.example/setRate/setRate.html?agentId=10001&macType=16",
                shadowOf(devices).getNextStartedActivity().getStringExtra("url"));
        click(devices.findViewById(R.id.rl_zdgl));
        String page = shadowOf(devices).getNextStartedActivity().getStringExtra("url");
        // The digest after the prefix is not fixed, so only the prefix is checked.
        assertTrue(page, page.startsWith("https://web.agentportal.example/activatenew/changeTools/allIndex.html?agentId=10001&digest="));

        // another agent sees his own products only
        DeviceManagementActivity other = next(productsTabTapping("13800000003", R.id.ll_device_management),
                DeviceManagementActivity.class, server);
        assertEquals(View.GONE, other.findViewById(R.id.ll_dqsm_pos).getVisibility());
        assertEquals(View.VISIBLE, other.findViewById(R.id.ll_kaola).getVisibility());
    }

    @Test
    public void merchantOnboardingOpensTheSignUpPageOrSharesThePolicysLink() throws Exception {
        MainActivity main = productsTab(server, "13800000001");
        click(main.findViewById(R.id.ll_merchants_net));
        MerchantsNetActivity net = next(main, MerchantsNetActivity.class, server);
        assertEquals("商户入网", text(net.getWindow().getDecorView(), R.id.text_title_center));

        click(net.findViewById(R.id.ll_dq_netin));
        // The tap triggers a request, and the sign-up page is only started after the answer.
        server.awaitRequests();
        Intent signUp = shadowOf(net).getNextStartedActivity();
        assertEquals(WebViewJinJianNewActivity.class.getName(), signUp.getComponent().getClassName());
        String url = signUp.getStringExtra("url");
        // The digest sits between fixed parts, so the url is checked by its prefix and its suffix.
        assertTrue(url, url.startsWith("https://tg.agentapp.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid=10001&digest="));
        assertTrue(url, url.endsWith("&mactype=16"));

        click(net.findViewById(R.id.ll_share_ctpos));
        // This policy shares through WeChat instead of starting a screen, so its title and url are
        // read from the recorded share.
        server.awaitRequests();
        assertEquals("传统POS商户入网申请", shared.get("title"));
        url = (String) shared.get("url");
        assertTrue(url, url.startsWith("http://wx.agentapp.example/webpage/funcs/merchant/collectionofalipayone?mactype=2&deviceCode="));
        assertTrue(url, url.contains("&agentid=10001&digest="));
    }

    @Test
    public void onboardingAsksForTheRatesOrShowsWhyItCannotGoOn() throws Exception {
        MainActivity main = productsTab(server, "13800000001");
        click(main.findViewById(R.id.ll_merchants_net));
        MerchantsNetActivity net = next(main, MerchantsNetActivity.class, server);

        // After its request, this tile goes to RateSettingActivity and passes the product type as
        // the macType extra.
        click(net.findViewById(R.id.ll_share_znpos)); // a low policy
        server.awaitRequests();
        Intent rates = shadowOf(net).getNextStartedActivity();
        assertEquals(RateSettingActivity.class.getName(), rates.getComponent().getClassName());
        assertEquals("9", rates.getStringExtra("macType"));
        // Without default rates the tap stops at a toast; the empty map shows that no share was
        // sent either.
        click(net.findViewById(R.id.ll_share_skb)); // its default rates not set
        server.awaitRequests();
        assertEquals("请先设置该机具的默认费率", ShadowToast.getTextOfLatestToast());
        assertTrue(shared.isEmpty());

        // The server's agent records are JSON objects, and setting noEntry on agent 10001 changes
        // the answers to later requests during this test.
        server.records("agents").stream().filter(a -> a.get("agentId").getAsInt() == 10001)
                .forEach(a -> a.addProperty("noEntry", "1")); // the upper agent closed the entry
        click(net.findViewById(R.id.ll_netin_skb));
        server.awaitRequests();
        assertEquals("进件功能已关闭，如有疑问，请联系上级代理商", ShadowToast.getTextOfLatestToast());
        // With entry closed, the tile only shows the toast and starts no screen.
        assertEquals(null, shadowOf(net).getNextStartedActivity());
    }

    @Test
    public void aProductsMerchantManagementOffersTheAgentsRequests() throws Exception {
        MainActivity main = productsTab(server, "13800000001");
        click(main.findViewById(R.id.ll_business_management));
        // The merchant management tile goes through a product choice screen before the management
        // screen.
        SelectaproductActivity products = next(main, SelectaproductActivity.class, server);
        assertEquals("选择产品", text(products.getWindow().getDecorView(), R.id.text_title_center));

        click(products.findViewById(R.id.linear_ctpos));
        BusinessManagementActivity manage = next(products, BusinessManagementActivity.class, server);
        // The chosen product reaches the management screen as the mactype extra, which it uses in
        // the url it builds for the info change page.
        assertEquals("2", manage.getIntent().getStringExtra("mactype"));
        assertEquals("商户管理", text(manage.getWindow().getDecorView(), R.id.text_title_center));
        click(manage.findViewById(R.id.rl_xxbg));
        assertEquals("http://portal.example/merchantManage/html/infoSelectMer.html?agentId=10001&macType=2",
                shadowOf(manage).getNextStartedActivity().getStringExtra("url"));
    }

    /** Logs in, opens the Products tab and taps a view of it. */
    private MainActivity productsTabTapping(String user, int id) throws Exception {
        // Unlike openProduct, this does not start the tapped screen; the caller passes the result
        // to next.
        MainActivity main = productsTab(server, user);
        click(main.findViewById(id));
        return main;
    }
}
