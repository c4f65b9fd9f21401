/*
 * These tests cover the trading record screens reached from the 交易记录 tile of the tool grid. choice
 * logs a user in and shows Fragment2 in WorkModeHost. It then taps the tile and starts
 * LTPosTypeChoiceActivity through tapTo, which asserts the class of the started intent before
 * building the screen with start. start records each controller in started, so closeScreens can
 * destroy it after the test and clear sticky EventBus events. The product type handed to
 * TransactionDataActivity is posted as a sticky event, and clearing it keeps that type out of
 * later tests. Results from the date and search screens are passed back to their caller with
 * receiveResult.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.Fragment2;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.profit.ChooseTypeTranActivity;
import com.veltavex.agentmanage.profit.CollectionRecordSerchActivity;
import com.veltavex.agentmanage.profit.KaoLaTradingRecordActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.home.WorkModeHost.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Choose a product to see its trading records, LT trades by type and date, the
 * collection and withdrawal trading data of a product.
 */
@RunWith(RobolectricTestRunner.class)
public class TradingRecordsTest {

    /**
     * A new server per test, so each test logs in again and sees its own data.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Screens started here, destroyed after the test so that their fragments leave the event bus. */
    private final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * EventBus.getDefault is shared by every test in the JVM, so screens left alive or sticky
     * events left behind would carry over into the next test. The screens are paused, stopped and
     * destroyed in lifecycle order.
     */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : started) {
            screen.pause().stop().destroy();
        }
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** Logs in and taps 交易记录 in the tool grid (Fragment2); 13800000001 has the Huifu products (huifuMaxType Y). */
    private LTPosTypeChoiceActivity choice(String user) throws Exception {
        // WorkModeHost.show puts Fragment2 into the main screen, and the requests of both are
        // answered, so the grid is filled before its tile is looked up.
        MainActivity main = HomePageTest.logIn(server, user);
        View root = WorkModeHost.show(main, server, new Fragment2()).getView();
        // Clears the intents queued during login, so tapTo reads the intent the tile started.
        shadowOf(main).clearNextStartedActivities();
        return tapTo(main, WorkModeHost.tile(root.findViewById(R.id.recyclerView), "交易记录"), LTPosTypeChoiceActivity.class);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) throws Exception {
        // setup runs create, start and resume. The controller is kept so the screen can be torn
        // down after the test even when an assertion fails.
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        started.add(screen);
        server.awaitRequests();
        return screen.get();
    }

    /** Taps a view and starts the screen it opens, which must be of that class. */
    private <T extends Activity> T tapTo(Activity from, int id, Class<T> type) throws Exception {
        // Looks the view up by id in the screen that opens the next one.
        return tapTo(from, from.findViewById(id), type);
    }

    private <T extends Activity> T tapTo(Activity from, View view, Class<T> type) throws Exception {
        click(view);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Compares class names before building, so a tap that opens a different screen fails here
        // with both names shown.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    @Test
    public void eachProductOpensItsOwnTradingRecords() throws Exception {
        LTPosTypeChoiceActivity choice = choice("13800000003");
        assertEquals("选择产品", text(choice.getWindow().getDecorView(), R.id.text_title_center));
        // Agent 13800000003 has no Huifu product, so that row is hidden.
        assertEquals(View.GONE, choice.findViewById(R.id.linear_huifusdb).getVisibility());

        click(choice.findViewById(R.id.linear_lakala));
        assertEquals(ChooseTypeTranActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        click(choice.findViewById(R.id.linear_kaola));
        assertEquals(KaoLaTradingRecordActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        // a terminal product hands its type on to the trading data
        click(choice.findViewById(R.id.linear_electricity_to_sign));
        assertEquals(TransactionDataActivity.class.getName(), shadowOf(choice).getNextStartedActivity().getComponent().getClassName());
        // The electricity-to-sign tap leaves "16" as the sticky String event, which the trading
        // data screen will find when it is built.
        assertEquals("16", EventBus.getDefault().getStickyEvent(String.class));

        // A second login in the same test, as the Huifu user, on whose choice screen the Huifu Max
        // row is shown.
        LTPosTypeChoiceActivity huifu = choice("13800000001");
        assertEquals(View.VISIBLE, huifu.findViewById(R.id.linear_huifu_max).getVisibility());
        click(huifu.findViewById(R.id.linear_huifu_max));
        assertEquals("SDBMAX", shadowOf(huifu).getNextStartedActivity().getStringExtra("cateFlag"));
    }

    @Test
    public void ltTradesListTodayThenTheChosenDatesAndType() throws Exception {
        LTMyTranActivity trades = tapTo(choice("13800000001"), R.id.linear_huifusdb, LTMyTranActivity.class);
        View root = trades.getWindow().getDecorView();
        assertEquals("汇付闪电宝交易", text(root, R.id.text_title_center));
        RecyclerView rows = trades.findViewById(R.id.rv_recyclerview_data);
        // Before any date is chosen, the list holds only today's three trades.
        assertEquals(3, rows.getAdapter().getItemCount()); // today's
        assertEquals("收款(万元)：¥0.2350   提款(万元)：¥0.1800", text(root, R.id.text_TotalAmount));
        View first = row(rows, 0);
        assertEquals("深圳市福田区好又多便利店", text(first, R.id.text_merchantName));
        assertEquals("取现", text(first, R.id.text_tradeTypeDesc));
        assertEquals("处理中  " + LocalDate.now() + " 15:30:00", text(first, R.id.text_tradeStaus));
        assertEquals("交易手续费：2.00元", text(first, R.id.text_tranFee));
        // Tapping the arrow expands the row's hidden detail section.
        click(first.findViewById(R.id.linear_imageDown));
        assertEquals(View.VISIBLE, first.findViewById(R.id.linear_down).getVisibility());

        // from the first day of last month to today
        click(trades.findViewById(R.id.image_dateChoose));
        // The date screen is started for a result, so its intent is taken from the for-result
        // queue and built with start.
        ShadowActivity.IntentForResult pick = shadowOf(trades).getNextStartedActivityForResult();
        LTDateChooseActivity dates = start(LTDateChooseActivity.class, pick.intent);
        // The first day of last month; for example, on 2024-03-15 the range is 2024-02-01 to
        // 2024-03-15.
        String begin = LocalDate.now().minusMonths(1).withDayOfMonth(1).toString();
        ((EditText) dates.findViewById(R.id.edit_enableDateBegin)).setText(begin);
        ((EditText) dates.findViewById(R.id.edit_enableDateEnd)).setText(LocalDate.now().toString());
        click(dates.findViewById(R.id.btn_Search));
        // The two screens run under separate controllers and the result is not delivered between
        // them, so the test hands the date screen's result code and intent to the list itself.
        shadowOf(trades).receiveResult(pick.intent, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        server.awaitRequests();
        assertEquals(begin + "至" + LocalDate.now(), text(root, R.id.text_chooseDate));
        assertEquals(5, rows.getAdapter().getItemCount());

        // Alipay collections of those days only
        click(trades.findViewById(R.id.linear_Choose));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView types = filter.getContentView().findViewById(R.id.gridview_tranType);
        // Item 3 of the type grid is the Alipay collection type; performItemClick is given that
        // item's view, position and id.
        types.performItemClick(types.getAdapter().getView(3, null, types), 3, 3);
        click(filter.getContentView().findViewById(R.id.text_confirm));
        server.awaitRequests();
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("广州市天河区老王烧烤", text(row(rows, 0), R.id.text_merchantName));
        // With only Alipay collections in the range, the withdrawal total is ¥0 and the collection
        // total is that one trade's amount.
        assertEquals("收款(万元)：¥0.0680   提款(万元)：¥0", text(root, R.id.text_TotalAmount));
    }

    @Test
    public void aClearedVipFilterListsEveryTradeAgain() throws Exception {
        LTMyTranActivity trades = tapTo(choice("13800000001"), R.id.linear_huifusdb, LTMyTranActivity.class);
        RecyclerView rows = trades.findViewById(R.id.rv_recyclerview_data);
        click(trades.findViewById(R.id.linear_Choose));
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        GridView vip = filter.getContentView().findViewById(R.id.gridview_userGrade);
        // Item 0 of the user grade grid narrows today's three trades to two.
        vip.performItemClick(vip.getAdapter().getView(0, null, vip), 0, 0);
        click(filter.getContentView().findViewById(R.id.text_confirm));
        server.awaitRequests();
        assertEquals(2, rows.getAdapter().getItemCount());

        click(trades.findViewById(R.id.linear_Choose));
        filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The cancel button clears the chosen filter, and confirming with no filter lists all
        // three trades of today again.
        click(filter.getContentView().findViewById(R.id.text_cancel));
        click(filter.getContentView().findViewById(R.id.text_confirm));
        server.awaitRequests();
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void collectionsAndWithdrawalsOfAProductFollowTheSearchAndTheDates() throws Exception {
        TransactionDataActivity data = tapTo(choice("13800000001"), R.id.linear_skb, TransactionDataActivity.class);
        ViewPager pages = data.findViewById(R.id.viewpager);
        // The pager adapter's first fragment holds the collections and its second the withdrawals;
        // their views are read once and stay valid while the screen lives.
        View collections = ((TransactionDataActivity.TransactionPagerAdapter) pages.getAdapter()).getItem(0).getView();
        View withdrawals = ((TransactionDataActivity.TransactionPagerAdapter) pages.getAdapter()).getItem(1).getView();
        assertEquals("交易数据", text(data.getWindow().getDecorView(), R.id.text_title_center));

        // the collection terminals' last three months
        RecyclerView collected = collections.findViewById(R.id.recyclerView);
        // By default each list covers the product's last three months, giving four collection rows
        // and three withdrawal rows.
        assertEquals(4, collected.getAdapter().getItemCount());
        assertEquals("¥2250.00", text(collections, R.id.tv_totalAmount));
        assertEquals("店铺名称：张三便利店", text(row(collected, 0), R.id.text_custname));
        RecyclerView drawn = withdrawals.findViewById(R.id.recyclerView);
        assertEquals(3, drawn.getAdapter().getItemCount());
        assertEquals("¥1933.00", text(withdrawals, R.id.tv_totalAmount));

        // a merchant looked up on the search screen
        click(data.findViewById(R.id.text_title_right));
        ShadowActivity.IntentForResult search = shadowOf(data).getNextStartedActivityForResult();
        CollectionRecordSerchActivity form = start(CollectionRecordSerchActivity.class, search.intent);
        ((EditText) form.findViewById(R.id.edit_merchantNum)).setText("822100058100009");
        click(form.findViewById(R.id.text_confirm));
        // As with the date screen, the result is handed back manually, and the reload is awaited
        // before the lists are checked.
        shadowOf(data).receiveResult(search.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        server.awaitRequests();
        assertEquals(1, collected.getAdapter().getItemCount());
        // The search narrows the collections to one trade and recomputes the total from it.
        assertEquals("¥150.00", text(collections, R.id.tv_totalAmount));

        // last month's withdrawals
        click(withdrawals.findViewById(R.id.ll_dateChoose));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LocalDate lastMonth = LocalDate.now().minusMonths(1);
        String begin = lastMonth.withDayOfMonth(1).toString();
        // lengthOfMonth gives the last day, e.g. 29 for February 2024, so the range covers the
        // whole month.
        String end = lastMonth.withDayOfMonth(lastMonth.lengthOfMonth()).toString();
        ((EditText) popup.getContentView().findViewById(R.id.tvStartDate)).setText(begin);
        ((EditText) popup.getContentView().findViewById(R.id.tvEndDate)).setText(end);
        click(popup.getContentView().findViewById(R.id.text_title_right));
        server.awaitRequests();
        // This screen writes the range with spaces around 至, unlike the LT trade list, which
        // writes it without spaces.
        assertEquals(begin + " 至 " + end, text(withdrawals, R.id.tv_time));
        assertEquals(1, drawn.getAdapter().getItemCount());
        assertEquals("¥1270.00", text(withdrawals, R.id.tv_totalAmount));
    }

    @Test
    public void theSearchStillOpensOnARecreatedTradingDataScreen() throws Exception {
        LTPosTypeChoiceActivity choice = choice("13800000001");
        click(choice.findViewById(R.id.linear_skb));
        ActivityController<TransactionDataActivity> data =
                Robolectric.buildActivity(TransactionDataActivity.class, shadowOf(choice).getNextStartedActivity()).setup();
        // Built directly instead of through start, so it is added to started here to be destroyed
        // after the test.
        started.add(data);
        server.awaitRequests();
        // recreate destroys the screen and builds it again, and its requests are answered again
        // before the search button is tapped.
        data.recreate();
        server.awaitRequests();
        click(data.get().findViewById(R.id.text_title_right));
        assertEquals(CollectionRecordSerchActivity.class.getName(),
                shadowOf(data.get()).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void anEndedSessionSendsTheTradingScreensToLogin() throws Exception {
        HomePageTest.logIn(server, "13800000001");
        server.restart();
        // Posted before the screen is built, in the same way the product tap posts the type,
        // because this test does not go through the choice screen.
        EventBus.getDefault().postSticky("8");
        Activity data = start(TransactionDataActivity.class, new Intent());
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(data).getNextStartedActivity().getComponent().getClassName());
        Activity trades = start(LTMyTranActivity.class, new Intent().putExtra("cateFlag", "SDB"));
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(trades).getNextStartedActivity().getComponent().getClassName());
        // Runs the tasks still queued on the main looper before the test ends and closeScreens
        // tears the screens down.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
