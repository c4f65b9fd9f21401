/*
 * Robolectric tests that drive the terminal list screen, opened from my stock, against a stub
 * server rule. They check the tab counts, the rows of the off-network and on-network tabs, what
 * the filter screen does to those rows, and the detail screen a row opens. The helpers find a
 * tab's ListView among the attached fragments and join its rows' terminal numbers. They also split
 * the filter round trip in two. search opens the filter screen from the started-for-result intent
 * and keeps that intent in a field. confirm must come after it: it feeds the filter's result back
 * under that same intent and waits for the server.
 */
package com.veltavex.agentmanage.mymachine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.MachineNo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** MPOS terminals off and on the network (MyMachineActivity, from my stock), searched, one's details. */
@RunWith(RobolectricTestRunner.class)
public class MyMachineTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The list of the tab's fragment. */
    private static ListView list(MyMachineActivity machines, Class<? extends Fragment> tab) {
        // Takes the first attached fragment of the tab's class. Its view must already exist,
        // because the list is read from it.
        for (Fragment fragment : machines.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.listview_merchant);
            }
        }
        // Reaching here means no fragment of that class is attached, and the test fails naming the
        // tab.
        throw new AssertionError("no " + tab.getSimpleName());
    }

    /** The terminal numbers the list shows. */
    private static String rows(ListView list) {
        StringBuilder out = new StringBuilder();
        // Each row is built fresh from the adapter with no convert view, so the result follows the
        // adapter's data rather than what is drawn. Three rows A, B, C give "A,B,C", with commas
        // only between items.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.append(i == 0 ? "" : ",").append(text(list.getAdapter().getView(i, null, list), R.id.text_machineNum));
        }
        return out.toString();
    }

    /** Taps 筛选, lets the search screen be filled, confirms it and hands its result to the tab. */
    private MyMachineSearchActivity search(MyMachineActivity machines) throws Exception {
        click(machines.findViewById(R.id.text_title_right));
        // getNextStartedActivityForResult takes this start off the shadow's queue, so a later
        // search sees only the next tap.
        ShadowActivity.IntentForResult started = shadowOf(machines).getNextStartedActivityForResult();
        assertEquals(MyMachineSearchActivity.class.getName(), started.intent.getComponent().getClassName());
        // Kept so that confirm can return the result under the very intent the list screen started
        // with.
        searching = started.intent;
        // The filter screen is built by hand from the started intent, because Robolectric records
        // started activities but does not run them.
        return Robolectric.buildActivity(MyMachineSearchActivity.class, started.intent).setup().get();
    }

    private Intent searching;

    /**
     * Taps confirm on the filter screen and delivers its result code and data to the list screen
     * as if it had returned. It then waits for the requests the new filter causes. It relies on
     * the intent stored by search, so it must follow search.
     */
    private void confirm(MyMachineActivity machines, MyMachineSearchActivity search) throws Exception {
        click(search.findViewById(R.id.text_confirm));
        shadowOf(machines).receiveResult(searching, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
    }

    /** Opens the date picker of a date field and picks that day. */
    private static void pickDate(MyMachineSearchActivity search, int field, int year, int month, int day) {
        click(search.findViewById(field));
        // The date picker shows in a popup window; the latest popup the application shadow
        // recorded is taken to be the one this click opened.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(year, month - 1, day);
        // Confirming in the popup writes the day into the field as "2025-02-15 ", with a trailing
        // space, as checked below.
        click(picker.findViewById(R.id.confirm_btn));
    }

    @Test
    public void terminalsOffAndOnTheNetworkAreListedSearchedAndShown() throws Exception {
        MyRepertoryActivity stock = MyRepertoryTest.open(server, "13800000001");
        MyMachineActivity machines = MyRepertoryTest.tap(stock, R.id.linear_lakala, MyMachineActivity.class, server);
        View root = machines.getWindow().getDecorView();
        assertEquals("拉卡拉收款宝终端", text(root, R.id.text_title_center));
        // Both tabs show their counts in parentheses, here three terminals each for agent
        // 13800000001.
        assertEquals("(3)", text(root, R.id.text_noNetNum));
        assertEquals("(3)", text(root, R.id.text_inNetNum));
        ListView noNet = list(machines, NoNetFragment.class);
        assertEquals("CBC3A3B00000001,CBC3A3B00000002,CBC3A3B00000003", rows(noNet));
        assertEquals("所属账号: 张三", text(noNet.getAdapter().getView(0, null, noNet), R.id.text_MerName));
        assertEquals("未入网", text(noNet.getAdapter().getView(0, null, noNet), R.id.text_state));
        ListView inNet = list(machines, InNetFragment.class);
        assertEquals("CBC3A3B00000004,CBC3A3B00000005,CBC3A3B00000009", rows(inNet));

        // off the network, from a terminal number on (the search adds the number's prefix)
        MyMachineSearchActivity search = search(machines);
        ((EditText) search.findViewById(R.id.edit_paramBegin)).setText("00000002");
        confirm(machines, search);
        // With "00000002" typed as the start, 00000002 and 00000003 remain and 00000001 drops, so
        // the typed digits act as a lower bound once the prefix is added.
        assertEquals("CBC3A3B00000002,CBC3A3B00000003", rows(noNet));

        // on the network, stocked in on one day
        click(machines.findViewById(R.id.btn_inNet));
        search = search(machines);
        // The same day as start and end keeps only terminals stocked in on 2025-02-15: 00000004
        // and 00000005 remain, and 00000009 drops.
        pickDate(search, R.id.edit_applyDateBegin, 2025, 2, 15);
        pickDate(search, R.id.edit_applyDateEnd, 2025, 2, 15);
        assertEquals("2025-02-15 ", text(search.getWindow().getDecorView(), R.id.edit_applyDateBegin));
        confirm(machines, search);
        assertEquals("CBC3A3B00000004,CBC3A3B00000005", rows(inNet));

        // a terminal's details
        inNet.performItemClick(inNet.getAdapter().getView(1, null, inNet), 1, 1);
        // Position 1 of the filtered list is CBC3A3B00000005, and the detail intent carries it
        // with the product type "8" that the stock screen gave the list.
        Intent detail = shadowOf(machines).getNextStartedActivity();
        assertEquals(MachineDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", detail.getStringExtra("mactype"));
        assertEquals("CBC3A3B00000005", ((MachineNo) detail.getSerializableExtra("machineNo")).getPsamNo());
        // The detail screen is built from the captured intent, so it shows exactly the MachineNo
        // and mactype the row handed on.
        View shown = Robolectric.buildActivity(MachineDetailActivity.class, detail).setup().get().getWindow().getDecorView();
        assertEquals("收款宝", text(shown, R.id.text_macType));
        assertEquals("CBC3A3B00000005", text(shown, R.id.text_terminalNum));
        assertEquals("张三", text(shown, R.id.text_agentName));
        assertEquals("2025-02-15 10:00:00", text(shown, R.id.text_RuKuTime));
    }

    @Test
    public void aSearchThatFindsNothingShowsTheEmptyViewAndTheDirectSaleTypeItsOwnTerminals() throws Exception {
        MyRepertoryActivity stock = MyRepertoryTest.open(server, "13800000001");
        MyMachineActivity machines = MyRepertoryTest.tap(stock, R.id.ll_sale_mpos, MyMachineActivity.class, server);
        // The 19年活动 product opens the same list screen class, with its own title and a single
        // off-network terminal.
        assertEquals("拉卡拉收款宝(19年活动)终端", text(machines.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals("(1)", text(machines.getWindow().getDecorView(), R.id.text_noNetNum));
        ListView noNet = list(machines, NoNetFragment.class);
        assertEquals("CBC3A3B00000006", rows(noNet));

        MyMachineSearchActivity search = search(machines);
        ((EditText) search.findViewById(R.id.edit_agentName)).setText("王五");
        confirm(machines, search);
        // Filtering by agent name 王五 leaves no rows.
        assertEquals(0, noNet.getAdapter().getCount());
        // The empty view sits in the tab's layout two parents above the list, not inside the list.
        View tab = (View) noNet.getParent().getParent();
        assertEquals(View.VISIBLE, tab.findViewById(R.id.linear_empty).getVisibility());
        // Besides the empty view, the screen reports the empty answer with a 没有更多了 toast.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
    }
}
