/*
 * Robolectric tests for choosing a merchant's main business from the third MPOS step. third()
 * starts that step from a bare intent. The extras make it either a new application (type 1 with a
 * custId) or an edited merchant (type 2 with a MerchantInfo in a bundle). The step's main-business
 * field opens a screen with a group list and an entry list, and a search screen reached from the
 * title bar. Each result travels back one screen at a time through receiveResult: from the search
 * to the groups screen, then to the form. The last test restarts the server to check the
 * expired-session path.
 */
package com.veltavex.agentmanage.openmpos;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.extend.entity.MerchantInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.openmpos.MposSteps.click;
import static com.veltavex.agentmanage.openmpos.MposSteps.fill;
import static com.veltavex.agentmanage.openmpos.MposSteps.next;
import static com.veltavex.agentmanage.openmpos.MposSteps.open;
import static com.veltavex.agentmanage.openmpos.MposSteps.rows;
import static com.veltavex.agentmanage.openmpos.MposSteps.tapRow;
import static com.veltavex.agentmanage.openmpos.MposSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick a merchant's main business (MCC) from the groups, or by searching. */
@RunWith(RobolectricTestRunner.class)
public class MainBusChooseTest {

    /**
     * Each test gets this server, which answers the login, group and entry requests and can be
     * restarted to end the session.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * setClass points a bare intent at the third step. open then checks that target, runs setup
     * and waits for the requests.
     */
    private OpenMposThirdActivity third(Intent intent) throws Exception {
        return open(server, intent.setClass(RuntimeEnvironment.getApplication(), OpenMposThirdActivity.class),
                OpenMposThirdActivity.class).get();
    }

    @Test
    public void groupsShowTheirEntriesAndAPickOrASearchFillsTheMainBusiness() throws Exception {
        // Logs in without building the whole application, which these tests do not need.
        MposSteps.logIn(server, "13800000001");
        // Type 1 with custId 3 opens the third step for a new application.
        OpenMposThirdActivity third = third(new Intent().putExtra("type", "1").putExtra("custId", "3"));

        // The first group's entries show; another group's replace them; an entry returns the group's code.
        MainBusChooseActivity choose = MposSteps.pickMainBusiness(server, third, null, null);
        assertEquals("主营业务", text(choose, R.id.text_title_center));
        ListView groups = choose.findViewById(R.id.listview_menu);
        ListView entries = choose.findViewById(R.id.listview_item);
        assertEquals(Arrays.asList("零售超市", "五金建材", "餐饮", "百货", "美容美发", "电子产品"), rows(groups));
        // The first group's entries show at once, without tapping a group.
        assertEquals(Arrays.asList("便利店", "超市", "水果店"), rows(entries));
        tapRow(groups, "餐饮");
        assertEquals(Arrays.asList("中餐厅", "茶馆", "快餐店"), rows(entries));
        // An entry finishes the groups screen, setting the MCC of the entry's group.
        tapRow(entries, "茶馆");
        assertTrue(choose.isFinishing());
        // The result code is mainBusRequestCode, not RESULT_OK, and the form matches on it.
        assertEquals(OpenMposThirdActivity.mainBusRequestCode, shadowOf(choose).getResultCode());
        assertEquals("5812", shadowOf(choose).getResultIntent().getStringExtra("mccno"));

        // A group without entries is itself the pick.
        MposSteps.pickMainBusiness(server, third, "美容美发", null);
        // With no entry given, pickMainBusiness sees the screen finishing after the group tap and
        // hands the result to the form.
        assertEquals("美容美发", text(third, R.id.edit_mainbus));

        // The search lists every entry holding the text; a pick goes back through the groups screen.
        click(third, R.id.edit_mainbus);
        // The intent is kept so the groups screen's result can be delivered to the form at the
        // end.
        Intent groupsIntent = next(third);
        choose = open(server, groupsIntent, MainBusChooseActivity.class).get();
        // The title bar's right button opens the search.
        click(choose, R.id.text_title_right);
        Intent searchIntent = next(choose);
        MainBusSearchActivity search = open(server, searchIntent, MainBusSearchActivity.class).get();
        fill(search, R.id.edit_search, "店");
        ListView results = search.findViewById(R.id.listview_item);
        // Typing 店 lists every entry that holds it, across all the groups, in the order shown.
        assertEquals(Arrays.asList("便利店", "水果店", "五金店", "建材店", "快餐店", "百货商店", "手机店", "电脑店"), rows(results));
        fill(search, R.id.edit_search, "");
        // Emptying the text empties the results instead of listing every entry.
        assertEquals(0, rows(results).size());
        fill(search, R.id.edit_search, "手机");
        tapRow(results, "手机店");
        assertTrue(search.isFinishing());
        // The groups screen passes the search's result on and finishes itself.
        shadowOf(choose).receiveResult(searchIntent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertTrue(choose.isFinishing());
        shadowOf(third).receiveResult(groupsIntent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        assertEquals("手机店", text(third, R.id.edit_mainbus));
        // The MCC goes back with the name: 5732 for this entry.
        assertEquals("5732", shadowOf(choose).getResultIntent().getStringExtra("mccno"));
    }

    @Test
    public void aCategoryWithoutEntriesShowsNoGroups() throws Exception {
        MposSteps.logIn(server, "13800000001");
        MerchantInfo info = new MerchantInfo();
        info.setCustId(2);
        info.setCustName("上海李记手机店");
        info.setCateid("5");
        // Category 5 has no groups on the server, which leaves the menu empty.
        info.setIsSecond("0");
        Bundle merchant = new Bundle();
        merchant.putSerializable("merchantInfo", info);
        OpenMposThirdActivity third = third(new Intent().putExtra("type", "2").putExtra("merchant", merchant));

        MainBusChooseActivity choose = MposSteps.pickMainBusiness(server, third, null, null);
        assertEquals(0, rows(choose.findViewById(R.id.listview_menu)).size());
        // An empty menu does not close the screen.
        assertFalse(choose.isFinishing());
    }

    @Test
    public void anEditedMerchantSeesItsCategoryAndCancelOrAnExpiredSessionPickNothing() throws Exception {
        MposSteps.logIn(server, "13800000001");
        MerchantInfo info = new MerchantInfo();
        info.setCustId(2);
        info.setCustName("上海李记手机店");
        info.setCateid("3");
        // With category 3 and MCC 5732, the screen shows only that category's group and its
        // entries.
        info.setMccNo("5732");
        info.setIsSecond("0");
        Bundle merchant = new Bundle();
        merchant.putSerializable("merchantInfo", info);
        OpenMposThirdActivity third = third(new Intent().putExtra("type", "2").putExtra("merchant", merchant));

        MainBusChooseActivity choose = MposSteps.pickMainBusiness(server, third, null, null);
        assertEquals(Arrays.asList("电子产品"), rows(choose.findViewById(R.id.listview_menu)));
        assertEquals(Arrays.asList("手机店", "电脑店"), rows(choose.findViewById(R.id.listview_item)));

        // Cancelling the search keeps the groups screen open with nothing picked.
        click(choose, R.id.text_title_right);
        MainBusSearchActivity search = open(server, next(choose), MainBusSearchActivity.class).get();
        // The search's title-bar button cancels. It closes the search only, with nothing picked.
        click(search, R.id.text_title_right);
        assertTrue(search.isFinishing());
        assertFalse(choose.isFinishing());

        // An expired session sends the agent to log in again.
        server.restart();
        click(third, R.id.edit_mainbus);
        MainBusChooseActivity expired = open(server, next(third), MainBusChooseActivity.class).get();
        // The expired answer makes the screen open the login screen, and no groups are loaded.
        assertEquals(LoginRegisterActivity.class.getName(), next(expired).getComponent().getClassName());
        assertEquals(0, rows(expired.findViewById(R.id.listview_menu)).size());
    }
}
