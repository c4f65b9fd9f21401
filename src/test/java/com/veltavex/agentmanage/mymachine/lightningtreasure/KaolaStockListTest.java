/*
 * Robolectric tests of the Kaola stock list, with its unused and used pages and the search screen
 * each page opens. The list is reached either by tapping a row of the Kaola stock report or
 * directly, by posting the agent id string as a sticky event and building the screen. It borrows
 * the page, row, filter and confirm helpers from PosStockListTest. Each filter is a
 * started-for-result round trip: filter builds the search screen, and confirm hands that screen's
 * result back and waits for the server's answer.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.machineallot.KlRySearchActivity;
import com.veltavex.agentmanage.mposarea.KlRepertorySearchActivity;
import com.veltavex.agentmanage.mymachine.KaoLaJJListActivity;
import com.veltavex.agentmanage.mymachine.MyRepertoryTest;
import com.veltavex.tools.utils.SharedPrefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mymachine.lightningtreasure.PosStockListTest.confirm;
import static com.veltavex.agentmanage.mymachine.lightningtreasure.PosStockListTest.filter;
import static com.veltavex.agentmanage.mymachine.lightningtreasure.PosStockListTest.fromMyStock;
import static com.veltavex.agentmanage.mymachine.lightningtreasure.PosStockListTest.page;
import static com.veltavex.agentmanage.mymachine.lightningtreasure.PosStockListTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Kaola stock, unused and used, and its filters (KaoLaRepertoryListActivity). */
@RunWith(RobolectricTestRunner.class)
public class KaolaStockListTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Before
    public void clearStickyEvents() {
        // EventBus.getDefault is one instance for the whole JVM, so sticky events outlive a test
        // unless they are removed here.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Opens the Kaola stock the way the stock report does: "" for my own row, else the partner's id, as a sticky event. */
    static KaoLaRepertoryListActivity open(ServerRule server, String agentId) throws Exception {
        // Posted before the screen is built, so the agent id is already waiting when the screen
        // starts.
        EventBus.getDefault().postSticky(agentId);
        KaoLaRepertoryListActivity stock = Robolectric.buildActivity(KaoLaRepertoryListActivity.class).setup().get();
        // Waits for the requests sent while the screen started, so its pages hold server data when
        // returned.
        server.awaitRequests();
        return stock;
    }

    @Test
    public void kaolaStockListsUnusedAndUsedTerminalsWithTheirTagCounts() throws Exception {
        // my own row of the Kaola stock report
        KaoLaJJListActivity report = MyRepertoryTest.tap(MyRepertoryTest.open(server, "13800000001"), R.id.linear_kaola,
                KaoLaJJListActivity.class, server);
        // Row 0 of the report is my own row, which passes "" as the agent.
        KaoLaRepertoryListActivity stock = PosStockListTest.tapRow(report, 0, KaoLaRepertoryListActivity.class, server);
        assertEquals("筛选", text(stock.getWindow().getDecorView(), R.id.text_title_right));

        View unused = page(stock, 0);
        assertEquals("1", text(unused, R.id.unused_number));
        assertEquals("[终端号：CBC3A3B00010005]", rows(unused, R.id.text_sn).toString());
        assertEquals("平台标签：2020年积分版销售机", rows(unused, R.id.text_pingtai_tag).get(0));
        assertEquals("[自定标签：常用]", rows(unused, R.id.text_tagsName).toString());
        assertEquals("入库时间：2025-03-01 14:00:00", rows(unused, R.id.text_time).get(0));

        // the label sheet counts the unused terminals by year, edition and kind
        click(unused.findViewById(R.id.ll_unfold));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        View counts = sheet.getWindow().getDecorView();
        assertEquals("未使用(台):", text(counts, R.id.tv_text));
        assertEquals("1", text(counts, R.id.tv_countMachine));
        // Of the one unused terminal, none is in the YXZJ count and one is a 2020 points-edition
        // sale machine, matching its platform tag above.
        assertEquals("0", text(counts, R.id.tv_machineYXZJ));
        assertEquals("1", text(counts, R.id.tv_2020machineJF));
        sheet.dismiss();

        View used = page(stock, 1);
        // 11 terminals are used but only 10 count as validly activated.
        assertEquals("11", text(used, R.id.tv_bytes_used));
        assertEquals("有效激活：10", text(used, R.id.tv_unactivated));
        // the merchants and times of the activation records, ten a page
        assertEquals(10, rows(used, R.id.text_merchantNo).size());
        // The fifth row jumps from M12000104 to M12000106, so M12000105 is not among the first
        // five rows.
        assertEquals("[商户号：M12000101, 商户号：M12000102, 商户号：M12000103, 商户号：M12000104, 商户号：M12000106]",
                rows(used, R.id.text_merchantNo).subList(0, 5).toString());
        // The expected time is built from the current month at day 02. For example, YearMonth
        // prints 2025-03, giving "2025-03-02 10:12:00".
        assertEquals("激活时间：" + java.time.YearMonth.now() + "-02 10:12:00", rows(used, R.id.text_time).get(0));
        // the report's figures are these pages: all my terminals, and the validly activated ones
        View figures = report.getWindow().getDecorView();
        // The report total equals 1 unused plus 11 used, which is 12, the same as the 12台 on my
        // stock screen.
        assertEquals(String.valueOf(Integer.parseInt(text(unused, R.id.unused_number)) + Integer.parseInt(text(used, R.id.tv_bytes_used))),
                text(figures, R.id.tv_totalCount_number));
        // The report's accumulated figure is the validly activated count, 10, not the 11 used.
        assertEquals("有效激活：" + text(figures, R.id.tv_accumulated), text(used, R.id.tv_unactivated));

        // a partner's row: his stock
        KaoLaRepertoryListActivity partner = fromMyStock(server, R.id.linear_kaola, KaoLaJJListActivity.class, 1,
                KaoLaRepertoryListActivity.class);
        // The partner's row shows 0 unused terminals and four used ones on page 1.
        assertEquals("0", text(page(partner, 0), R.id.unused_number));
        assertEquals("[终端号：CBC3A3B00020001, 终端号：CBC3A3B00020002, 终端号：CBC3A3B00020003, 终端号：CBC3A3B00020004]", rows(page(partner, 1), R.id.text_sn).toString());
    }

    @Test
    public void theUnusedAndUsedPagesAreFilteredByTheirSearchScreens() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // "" opens my own stock; the login before it gives the requests a session.
        KaoLaRepertoryListActivity stock = open(server, "");

        // unused: my tags load into the search screen; 待回收 marks none of the unused terminals
        KlRySearchActivity search = filter(stock, KlRySearchActivity.class);
        // The search screen loads my tags from the server, so the test waits before reading the
        // grid.
        server.awaitRequests();
        AdapterView<?> tags = search.findViewById(R.id.gridview_tag);
        assertEquals(2, tags.getAdapter().getCount());
        // Tag position 1 is 待回收, which leaves the unused page with no rows.
        tags.performItemClick(null, 1, 1);
        confirm(stock, search, server);
        assertEquals("[]", rows(page(stock, 0), R.id.text_sn).toString());

        // the serial number is typed without its fixed prefix
        search = filter(stock, KlRySearchActivity.class);
        server.awaitRequests();
        ((EditText) search.findViewById(R.id.edit_merchantNum)).setText("00010005");
        confirm(stock, search, server);
        // With the prefix added, "00010005" matches only CBC3A3B00010005.
        assertEquals("[终端号：CBC3A3B00010005]", rows(page(stock, 0), R.id.text_sn).toString());

        // used: my own stock offers the shop name
        ((ViewPager) stock.findViewById(R.id.viewpager)).setCurrentItem(1);
        // With the used page shown, 筛选 opens a different search screen class than on the unused
        // page.
        KlRepertorySearchActivity used = filter(stock, KlRepertorySearchActivity.class);
        server.awaitRequests();
        assertEquals(View.VISIBLE, used.findViewById(R.id.ll_dianpu).getVisibility());
        ((EditText) used.findViewById(R.id.edit_MerchantNo)).setText("M12000102");
        confirm(stock, used, server);
        // Merchant M12000102 leads to the one terminal CBC3A3B00010002.
        assertEquals("[终端号：CBC3A3B00010002]", rows(page(stock, 1), R.id.text_sn).toString());

        used = filter(stock, KlRepertorySearchActivity.class);
        server.awaitRequests();
        ((EditText) used.findViewById(R.id.edit_merchantName)).setText("没有这家店");
        confirm(stock, used, server);
        // A shop name that matches nothing shows the used page's empty view.
        assertEquals(View.VISIBLE, page(stock, 1).findViewById(R.id.linear_empty).getVisibility());

        // a partner's used stock offers no shop name
        KaoLaRepertoryListActivity partner = open(server, "10101");
        ((ViewPager) partner.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Only the shop field's visibility is read here, so no server answer is awaited.
        used = filter(partner, KlRepertorySearchActivity.class);
        assertEquals(View.GONE, used.findViewById(R.id.ll_dianpu).getVisibility());
    }

    @Test
    public void anActivationGiftSwitchedToTheDepositFreeEditionIsSearchedAsASaleMachine() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        KaoLaRepertoryListActivity stock = open(server, "");
        // Stores agent grade "0" in the preferences before the search screen opens, so the source
        // picker runs with that grade.
        SharedPrefs.putPref(stock, SharedPrefs.agentGradeKey, "0");
        KlRySearchActivity search = filter(stock, KlRySearchActivity.class);
        server.awaitRequests();

        // 2019年标准版激活赠机, then the edition turns to 免押版, which offers no 激活赠机
        click(search.findViewById(R.id.choose_laiyuan));
        // The picker is the latest dialog; its two wheels choose the edition and the kind.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Wheel 2 is turned before wheel 1, so the kind is set first, and the later edition change
        // must drop a kind the new edition lacks.
        turn(picker.findViewById(R.id.wheelview2), 1);
        turn(picker.findViewById(R.id.wheelview1), 2);
        click(picker.findViewById(R.id.tv_sure));
        assertEquals("2019年免押版销售机", ((EditText) search.findViewById(R.id.edit_source)).getText().toString());
        click(search.findViewById(R.id.text_confirm));
        // The confirmed search hands the list "XSJ" as machinetype, which is what the field's 销售机
        // shows.
        assertEquals("XSJ", shadowOf(search).getResultIntent().getStringExtra("machinetype"));
    }

    /**
     * NumberPicker.setValue does not notify the listener, so turn calls the listener the picker
     * holds with the old and new values, as a user's scroll would.
     */
    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    @Test
    public void anExpiredSessionSendsTheKaolaStockToLogin() throws Exception {
        // No login happens here, so the first screen the list starts is expected to be the login
        // screen.
        KaoLaRepertoryListActivity stock = open(server, "");
        Intent next = shadowOf(stock).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), next.getComponent().getClassName());
    }
}
