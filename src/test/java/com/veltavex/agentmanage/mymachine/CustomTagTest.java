/*
 * Tests the custom-tag screen for Kaola terminals: choosing rows, setting a typed or picked tag
 * through a popup, clearing the tags of a filtered selection, and refusing empty input. Each
 * change is checked twice: rows() flattens the on-screen list into "number tag" pairs, and
 * stored() reads agent 10001's records that the stub server holds under tagMachines. After a set
 * or a clear the screen shows a success dialog and then reloads, and settle() waits this out by
 * advancing the main looper two seconds between server waits. PAGE_REST and STORED_REST hold the
 * unchanged tails of the two strings.
 */
package com.veltavex.agentmanage.mymachine;

import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Custom tags on terminals (CustomTagActivity, from the Kaola stock): set, clear, filter. */
@RunWith(RobolectricTestRunner.class)
public class CustomTagTest {

    /**
     * Each test gets its own stub server holding the terminals and tags that the expected strings
     * start from.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The untagged terminals that follow 10001-10006 on the first page (ten rows) and on the server. */
    private static final String PAGE_REST = ",10007 --,10008 --,10101 --,10102 --", STORED_REST = ",,,,,,";

    private CustomTagActivity open() throws Exception {
        // Opens the Kaola stock screen, then taps its iv_label icon to reach the tag screen.
        return MyRepertoryTest.tap(KaoLaStockTest.open(server), R.id.iv_label, CustomTagActivity.class, server);
    }

    /** The terminal numbers and tags the list shows. */
    private static String rows(CustomTagActivity screen) {
        // Returns an empty string for an empty list, since no position is appended.
        ListView list = screen.findViewById(R.id.lv_listview);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // The fixed "终端号：CBC3A3B000" prefix is cut from each SN and "自定标签：" becomes a space,
            // so CBC3A3B00010003 with no tag reads "10003 --"; positions after the first are
            // preceded by a comma.
            out.append(i == 0 ? "" : ",").append(text(row, R.id.text_sn).replace("终端号：CBC3A3B000", ""))
                    .append(text(row, R.id.text_tagsName).replace("自定标签：", " "));
        }
        return out.toString();
    }

    private static void pick(AdapterView<?> list, int position) {
        // The click passes the row's position as its id too, and idling the main looper runs the
        // work the click posted before the next step.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tag of each of the agent's terminals on the server. */
    private String stored() {
        StringBuilder out = new StringBuilder();
        // Keeps the server's record order and only agent 10001's records, so an untagged terminal
        // becomes an empty field, as in "常用,,,待回收".
        for (JsonObject machine : server.records("tagMachines")) {
            if (machine.get("agentId").getAsInt() == 10001) {
                out.append(out.length() == 0 ? "" : ",").append(machine.get("tagsName").getAsString());
            }
        }
        return out.toString();
    }

    /** Lets the success dialog close and the screen reload its list and tags. */
    private void settle() throws Exception {
        server.awaitRequests();
        // The first wait lets the set or clear request finish, the 2000 ms idle lets the dialog
        // close and the reload start, and the second wait lets the reload's requests finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        server.awaitRequests();
    }

    /** The text of the success dialog. */
    private static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_text)).getText().toString();
    }

    private static View popup() {
        // The set and clear prompts are popup windows, not dialogs, so they are reached through
        // the application shadow.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void chosenTerminalsGetANewTagOrAnExistingOne() throws Exception {
        CustomTagActivity screen = open();
        // The total counts all twelve terminals, while the first page shows ten rows.
        assertEquals("(共计12)", text(screen.getWindow().getDecorView(), R.id.tv_sum));
        assertEquals("10001 常用,10002 常用,10003 --,10004 待回收,10005 常用,10006 --" + PAGE_REST, rows(screen));
        ListView list = screen.findViewById(R.id.lv_listview);
        assertEquals("终端归属：张三", text(list.getAdapter().getView(5, null, list), R.id.text_affiliationName));

        // two terminals get a new tag
        pick(list, 2);
        pick(list, 4);
        click(screen.findViewById(R.id.set_tag));
        // The counter reports the two tags the agent already has, 常用 and 待回收.
        assertEquals("您最多可设20个标签，现在已设2个。", text(popup(), R.id.tv_Setthenumberof));
        ((EditText) popup().findViewById(R.id.ed_tag)).setText("重点");
        click(popup().findViewById(R.id.bt_sure));
        server.awaitRequests();
        assertEquals("设置成功", dialogText());
        // The server already holds the new tag before settle(), while the screen has not yet
        // reloaded.
        assertEquals("常用,常用,重点,待回收,重点," + STORED_REST, stored());
        settle();
        assertEquals("10001 常用,10002 常用,10003 重点,10004 待回收,10005 重点,10006 --" + PAGE_REST, rows(screen));

        // one more gets a tag picked from the ones the agent has
        pick(list, 5);
        click(screen.findViewById(R.id.set_tag));
        // The counter has risen to 3 now that 重点 exists.
        assertEquals("您最多可设20个标签，现在已设3个。", text(popup(), R.id.tv_Setthenumberof));
        click(popup().findViewById(R.id.bt_dropdown));
        assertEquals(View.VISIBLE, popup().findViewById(R.id.ll_taglist).getVisibility());
        // Picking grid position 1 copies 待回收 into the input, so the existing name is sent instead
        // of a typed one.
        pick((GridView) popup().findViewById(R.id.gridview_mactype), 1);
        assertEquals("待回收", ((EditText) popup().findViewById(R.id.ed_tag)).getText().toString());
        click(popup().findViewById(R.id.bt_sure));
        settle();
        assertEquals("10001 常用,10002 常用,10003 重点,10004 待回收,10005 重点,10006 待回收" + PAGE_REST, rows(screen));
        // Reusing 待回收 adds no tag record, so agent 10001 still has exactly three.
        assertEquals(3, server.records("tags").stream().filter(t -> t.get("agentId").getAsInt() == 10001).count());
    }

    @Test
    public void selectAllClearsTheTagsOfTheFilteredTerminalsOnly() throws Exception {
        CustomTagActivity screen = open();
        click(screen.findViewById(R.id.linear_Choose));
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        // The search screen is built from the intent the tag screen started for a result.
        CustomSearchActivity search = Robolectric.buildActivity(CustomSearchActivity.class, started.intent).setup().get();
        server.awaitRequests();
        GridView tags = search.findViewById(R.id.gridview_tag);
        // The tag grid offers the agent's two tags.
        assertEquals(2, tags.getAdapter().getCount());
        pick(tags, 0); // 常用
        pick((GridView) search.findViewById(R.id.gridview_mactype), 1); // 考拉积分版
        click(search.findViewById(R.id.text_confirm));
        shadowOf(screen).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // 10001 is also tagged 常用 but drops out under the type picked at position 1, which leaves
        // 10002 and 10005.
        assertEquals("10002 常用,10005 常用", rows(screen));
        assertEquals("(共计2)", text(screen.getWindow().getDecorView(), R.id.tv_sum));

        // Select-all chooses only the two rows the filter left.
        click(screen.findViewById(R.id.ll_checkall));
        server.awaitRequests();
        click(screen.findViewById(R.id.clear_tag));
        assertEquals("您是否清除选中终端的自定标签？", text(popup(), R.id.text_confirm_content));
        click(popup().findViewById(R.id.text_confirm_ok));
        server.awaitRequests();
        assertEquals("删除成功", dialogText());
        // Only 10002 and 10005 lose their tags on the server, while 10001 and 10004 keep theirs.
        assertEquals("常用,,,待回收,," + STORED_REST, stored());
        settle(); // the filters are dropped again
        // After the reload the full list returns, with the unselected terminals' tags intact.
        assertEquals("10001 常用,10002 --,10003 --,10004 待回收,10005 --,10006 --" + PAGE_REST, rows(screen));
    }

    @Test
    public void settingOrClearingNeedsChosenTerminalsAndANonEmptyName() throws Exception {
        CustomTagActivity screen = open();
        click(screen.findViewById(R.id.set_tag));
        // With no row chosen, set and clear each only show a toast and open no popup.
        assertEquals("请先选择标签进行设置", ShadowToast.getTextOfLatestToast());
        click(screen.findViewById(R.id.clear_tag));
        assertEquals("请先选择标签进行清除", ShadowToast.getTextOfLatestToast());

        pick((ListView) screen.findViewById(R.id.lv_listview), 0);
        click(screen.findViewById(R.id.set_tag));
        ((EditText) popup().findViewById(R.id.ed_tag)).setText("  ");
        // A name of spaces only is refused: the popup stays open and no request changes the
        // server, so 10001 still reads 常用.
        click(popup().findViewById(R.id.bt_sure));
        server.awaitRequests();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        assertEquals("常用,常用,,待回收,常用," + STORED_REST, stored());
    }
}
