/*
 * Checks the activation-income screens against stub-server data. These are the income-by-product
 * list reached from 我的资产 in month view, each product's terminal list and rule screen, and the
 * period screens that 资产明细 opens with string extras. The helpers open and row are also used by
 * BzjTest, while byProduct and product chain the navigation so each test starts from the screen it
 * checks. The income figure read from a product row is carried forward and compared with the next
 * screen's header and with the sum of its terminal rows. The empty period and the ended session
 * are covered too.
 */
package com.veltavex.agentmanage.drawcash;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.drawcash.MyAssetsTest.plus;
import static com.veltavex.agentmanage.drawcash.MyAssetsTest.sum;
import static com.veltavex.agentmanage.drawcash.MyAssetsTest.tap;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.month;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Activation income by product, Kaola activation income and its rule, activation
 * income of a period, e-sign POS activation income and its rule, the same by period.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationIncomeTest {

    /**
     * Each test gets its own stub server, and the helpers pass it along to wait for the requests
     * that a screen or a tap triggers.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in and starts the screen with the string extras its caller passes (key, value, ...). */
    static <T extends Activity> T open(ServerRule server, String user, Class<T> type, String... extras) throws Exception {
        // Logging in first gives the screen a session; this helper always uses the same password.
        LoginTest.logIn(server, user, "abc123");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        // Extras come in key, value pairs, so an odd count would make extras[i + 1] run past the
        // end of the array.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        // setup takes the activity through create, start and resume. The wait that follows lets
        // the requests it sends at start be answered before the screen is returned.
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        server.awaitRequests();
        return screen;
    }

    /** A row of a ListView, as its adapter draws it. */
    static View row(ListView list, int position) {
        // A fresh row is built with no recycled view, so it can be read whether or not the list
        // has laid out its children.
        return list.getAdapter().getView(position, null, list);
    }

    /** 我的资产 in month view, its 激活返现 row tapped: the income by product it opens, with that row's figure. */
    private ActtheincomeDetailsActivity byProduct() throws Exception {
        // Month view is chosen before the activation row is tapped, so the screen that opens
        // covers the month.
        MyPropertyActivity property = MyPropertyTest.openProperty(server, HomePageTest.logIn(server, "13800000001"));
        tap(property.findViewById(R.id.tv_month), server);
        tap(property.findViewById(R.id.ll_jh), server);
        return next(property, ActtheincomeDetailsActivity.class, server);
    }

    /** Taps a product of the income by product and hands back the screen it opens. */
    private <T extends Activity> T product(ActtheincomeDetailsActivity screen, int position, Class<T> type) throws Exception {
        ListView products = screen.findViewById(R.id.lv);
        // performItemClick fires the list's item listener with the row, its position, and the
        // position reused as the id.
        products.performItemClick(row(products, position), position, position);
        return next(screen, type, server);
    }

    @Test
    public void incomeByProductOpensEachProductsIncome() throws Exception {
        ActtheincomeDetailsActivity screen = byProduct();
        View root = screen.getWindow().getDecorView();
        assertEquals("激活总收入(元)", text(root, R.id.tv_title));
        // The date matches month(0), following the month view chosen in byProduct.
        assertEquals(month(0), text(root, R.id.tv_date));
        // the row's figure is the sum of the products' incomes, each product one the list names: Kaola, the e-sign POS
        ListView products = screen.findViewById(R.id.lv);
        // Rows are built through row, so every adapter item is read and not only the items on
        // screen.
        List<String> amounts = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < products.getAdapter().getCount(); i++) {
            amounts.add(text(row(products, i), R.id.tv_account));
            names.add(text(row(products, i), R.id.tv_type_name));
        }
        // The header total must equal what plus makes of the product amounts as text, and the
        // products must come in this order.
        assertEquals(text(root, R.id.tv_totalAmt), plus(amounts));
        assertEquals(Arrays.asList("考拉畅付", "电签扫码POS"), names);
    }

    @Test
    public void kaolaIncomeListsTheMonthsActivationsAndOpensItsRule() throws Exception {
        ActtheincomeDetailsActivity products = byProduct();
        // The Kaola row's figure is read before tapping, so the opened screen can be checked
        // against it.
        String income = text(row((ListView) products.findViewById(R.id.lv), 0), R.id.tv_account);
        ActivateIncomeActivity screen = product(products, 0, ActivateIncomeActivity.class);
        View root = screen.getWindow().getDecorView();
        assertEquals("考拉畅付激活收入", text(root, R.id.text_title_center));
        // This screen's header puts two spaces after the colon and ends in 元, unlike the period
        // screens, which use one space and no suffix.
        assertEquals("收入：  ￥" + income + "元", text(root, R.id.tv_disbursement));
        // The month's activated terminals, newest first, summing to the product's income; the one not activated is left out.
        List<View> terminals = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        assertEquals(3, terminals.size());
        assertEquals(income, sum(terminals, R.id.tv_today_account));
        assertEquals("终端号：CBC3A3B00010002", text(terminals.get(0), R.id.tv_type_name));
        assertEquals("店铺名称：张三水果店", text(terminals.get(0), R.id.tv_merchantname));
        // The first row shows -- as its custom label, while the second has a real one.
        assertEquals("自定标签：--", text(terminals.get(0), R.id.tv_id));
        assertEquals("自定标签：商圈A", text(terminals.get(1), R.id.tv_id));
        assertEquals("终端号：CBC3A3B00010004", text(terminals.get(2), R.id.tv_type_name));

        // The rule shows the agent's activation amount per terminal that came with the list.
        click(screen.findViewById(R.id.text_title_right));
        ActivationIncomeStatementActivity rule = next(screen, ActivationIncomeStatementActivity.class, server);
        assertEquals("80/台", text(rule.getWindow().getDecorView(), R.id.tv_jhAmt));
    }

    @Test
    public void incomeOfADayListsThatDaysKaolaActivations() throws Exception {
        // 资产明细 passes its period, its product and the income it shows.
        ActivateTheIncomeActivity screen = open(server, "13800000001", ActivateTheIncomeActivity.class,
                "datetype", "D", "date", month(0) + "-02", "mactype", "12", "activeAllAmt", "160.00");
        View root = screen.getWindow().getDecorView();
        // A day-type period shows the full date that was passed in, and the income is the
        // activeAllAmt extra as given.
        assertEquals(month(0) + "-02", text(root, R.id.text_chooseDate));
        assertEquals("收入： ￥160.00", text(root, R.id.tv_disbursement));
        List<View> terminals = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        // Product 12 on that day has two activations, listed with the higher terminal number
        // first.
        assertEquals(2, terminals.size());
        assertEquals("终端号：CBC3A3B00010002", text(terminals.get(0), R.id.tv_type_name));
        assertEquals("终端号：CBC3A3B00010001", text(terminals.get(1), R.id.tv_type_name));
    }

    @Test
    public void eSignPosIncomeListsTheMonthsActivationsAndOpensItsRule() throws Exception {
        ActtheincomeDetailsActivity products = byProduct();
        String income = text(row((ListView) products.findViewById(R.id.lv), 1), R.id.tv_account);
        // The e-sign POS row sits at position 1 of the product list, after Kaola.
        TraposFvActIncomeActivity screen = product(products, 1, TraposFvActIncomeActivity.class);
        View root = screen.getWindow().getDecorView();
        assertEquals("收入：  ￥" + income + "元", text(root, R.id.tv_disbursement));
        List<View> terminals = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        // Five terminals whose tv_today_account amounts add up to the product's income; each row
        // carries an amount, a merchant number and a shop name.
        assertEquals(5, terminals.size());
        assertEquals(income, sum(terminals, R.id.tv_today_account));
        assertEquals("终端号：DQ16000103", text(terminals.get(0), R.id.tv_type_name));
        assertEquals("￥120.00", text(terminals.get(0), R.id.tv_today_account));
        assertEquals("商户号：898310058160103", text(terminals.get(0), R.id.tv_id));
        assertEquals("店铺名称：张三面馆", text(terminals.get(0), R.id.tv_merchantname));

        // The rule shows the deposit and no-deposit amounts per terminal that came with the list.
        click(screen.findViewById(R.id.text_title_right));
        TraPosfvAISActivity rule = next(screen, TraPosfvAISActivity.class, server);
        assertEquals("150/台", text(rule.getWindow().getDecorView(), R.id.tv_yajin));
        assertEquals("120/台", text(rule.getWindow().getDecorView(), R.id.tv_noyajin));
    }

    @Test
    public void eSignPosIncomeOfAPeriodListsThatPeriodsActivations() throws Exception {
        // A month-type period is given with month(1) and product 16, with an income of 120.00
        // passed in.
        DqActivateTheIncomeActivity screen = open(server, "13800000001", DqActivateTheIncomeActivity.class,
                "datetype", "M", "date", month(1), "mactype", "16", "activeAllAmt", "120.00");
        View root = screen.getWindow().getDecorView();
        assertEquals("收入： ￥120.00", text(root, R.id.tv_disbursement));
        List<View> terminals = rows((RecyclerView) screen.findViewById(R.id.recyclerView));
        assertEquals(1, terminals.size());
        assertEquals("终端号：DQ16000106", text(terminals.get(0), R.id.tv_type_name));
        // This screen writes the merchant number label with an ASCII colon and a space, unlike the
        // full-width colon on the monthly e-sign list.
        assertEquals("商户号: 898310058160106", text(terminals.get(0), R.id.tv_id));
        assertEquals("店铺名称：张三文具店", text(terminals.get(0), R.id.tv_merchantname));
    }

    @Test
    public void aPeriodWithoutActivationsShowsTheEmptyView() throws Exception {
        ActivateTheIncomeActivity screen = open(server, "13800000001", ActivateTheIncomeActivity.class,
                "datetype", "D", "date", month(0) + "-03", "mactype", "12", "activeAllAmt", "0.00");
        // With no activations the refresh list is hidden, the empty view is shown, and a 没有更多了
        // toast is raised.
        assertEquals(View.GONE, screen.findViewById(R.id.rl_refresh).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty).getVisibility());
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The test relies on the restart ending the session that logIn opened.
        server.restart();
        // The screen is built straight from an Intent with a month, an empty amountPaid and type
        // M, without going through 我的资产.
        ActivateIncomeActivity screen = Robolectric.buildActivity(ActivateIncomeActivity.class, new Intent()
                .putExtra("date", month(0)).putExtra("amountPaid", "").putExtra("datetype", "M")).setup().get();
        server.awaitRequests();
        // The empty amountPaid extra is shown as 0.00 in the header.
        assertEquals("收入：  ￥0.00元", text(screen.getWindow().getDecorView(), R.id.tv_disbursement));
        // The refused session makes the login screen the next activity started.
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
