/*
 * Robolectric tests for the branch search reached from the second MPOS step's branch field.
 * MposSteps opens the form with a seed user and a new application, and chooses a bank. The test
 * then opens BankBranchActivity, picks a province and a city through AreaChooseActivity, and runs
 * the search into BankBranchResultActivity. Area results are handed back to the search screen with
 * receiveResult, since Robolectric does not deliver them itself. The checks cover the toasts for a
 * missing province, the branch lists for each area and keyword, and how a pick reaches the form.
 */
package com.veltavex.agentmanage.openmpos;

import android.content.Intent;
import android.widget.ListView;

import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.openmpos.MposSteps.click;
import static com.veltavex.agentmanage.openmpos.MposSteps.fill;
import static com.veltavex.agentmanage.openmpos.MposSteps.next;
import static com.veltavex.agentmanage.openmpos.MposSteps.open;
import static com.veltavex.agentmanage.openmpos.MposSteps.rows;
import static com.veltavex.agentmanage.openmpos.MposSteps.tapRow;
import static com.veltavex.agentmanage.openmpos.MposSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Find a bank branch by bank, province and city (and a keyword), and take it into the form. */
@RunWith(RobolectricTestRunner.class)
public class BankBranchTest {

    /**
     * Each test gets this server, which answers the bank, area and branch requests.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Taps search and opens the screen it started. This assumes a province is set: without one
     * nothing starts, and open fails on the null intent.
     */
    private BankBranchResultActivity search(BankBranchActivity branch) throws Exception {
        click(branch, R.id.abs_search);
        return open(server, next(branch), BankBranchResultActivity.class).get();
    }

    @Test
    public void theBanksBranchesOfTheAreaAndKeywordListAndAPickFillsTheForm() throws Exception {
        // The application is started for seed user 13800000001 with machine serial SKB00000002.
        OpenMposSecondActivity second = MposSteps.secondStep(server, "13800000001", "SKB00000002").get();
        MposSteps.chooseBank(server, second, "工商银行");
        // The branch field starts the branch search for the chosen bank.
        click(second, R.id.edit_zhibank);
        BankBranchActivity branch = open(server, next(second), BankBranchActivity.class).get();
        assertEquals("开户行查询", text(branch, R.id.text_title_center));
        assertEquals("工商银行", text(branch, R.id.edit_bank));

        // Without a province neither the city list nor the search opens.
        click(branch, R.id.edit_city);
        // The city field needs a province first. Tapping it shows this toast and starts nothing.
        assertEquals("请选择省份", ShadowToast.getTextOfLatestToast());
        click(branch, R.id.abs_search);
        assertEquals(" 请选择开户省份", ShadowToast.getTextOfLatestToast());
        // A null intent shows the search started no screen.
        assertNull(next(branch));

        // A province alone lists the bank's branches in all its cities.
        MposSteps.pickArea(server, branch, R.id.edit_province, "湖北省");
        // The area result handed back by pickArea fills the province field.
        assertEquals("湖北省", text(branch, R.id.edit_province));
        // With no city, the search lists the bank's branches in every city of the province, in
        // this case Wuhan and Huangshi.
        BankBranchResultActivity result = search(branch);
        assertEquals("开户行查询", text(result, R.id.text_title_center));
        assertEquals(Arrays.asList("中国工商银行股份有限公司武汉洪山支行", "中国工商银行股份有限公司武汉光谷支行",
                "中国工商银行股份有限公司黄石分行"), rows(result.findViewById(R.id.listview_bankBranckResult)));

        // A city and a keyword narrow it; an unknown keyword finds nothing.
        click(branch, R.id.edit_city);
        // The intent is kept so the city list's result can be delivered back against it.
        Intent cityIntent = next(branch);
        AreaChooseActivity cities = open(server, cityIntent, AreaChooseActivity.class).get();
        // The city list holds only the cities of the picked province.
        assertEquals(Arrays.asList("黄石市", "武汉市"), rows(cities.findViewById(R.id.rv)));
        tapRow(cities.findViewById(R.id.rv), "武汉市");
        // Delivering the city list's result is what fills the city field.
        shadowOf(branch).receiveResult(cityIntent,
                shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("武汉市", text(branch, R.id.edit_city));
        fill(branch, R.id.edit_keyword, "银座");
        result = search(branch);
        // An unknown keyword gives an empty list and the toast below instead of an error.
        assertEquals(0, rows(result.findViewById(R.id.listview_bankBranckResult)).size());
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
        fill(branch, R.id.edit_keyword, "光谷");
        result = search(branch);
        ListView list = result.findViewById(R.id.listview_bankBranckResult);
        // The keyword narrows the Wuhan branches to the single one whose name holds it.
        assertEquals(Collections.singletonList("中国工商银行股份有限公司武汉光谷支行"), rows(list));

        // The pick reaches the form, and both search screens close.
        tapRow(list, "中国工商银行股份有限公司武汉光谷支行");
        // Tapping a result finishes the result screen and the search screen at once.
        assertTrue(result.isFinishing());
        assertTrue(branch.isFinishing());
        // No result is handed back to the form here, yet its branch field shows the pick.
        assertEquals("中国工商银行股份有限公司武汉光谷支行", text(second, R.id.edit_zhibank));
    }

    @Test
    public void anotherProvinceDropsTheCityPickedBefore() throws Exception {
        OpenMposSecondActivity second = MposSteps.secondStep(server, "13800000001", "SKB00000002").get();
        MposSteps.chooseBank(server, second, "工商银行");
        click(second, R.id.edit_zhibank);
        BankBranchActivity branch = open(server, next(second), BankBranchActivity.class).get();
        MposSteps.pickArea(server, branch, R.id.edit_province, "湖北省");
        MposSteps.pickArea(server, branch, R.id.edit_city, "武汉市");
        // Picking Beijing after Wuhan drops the city. The search then lists the bank's Beijing
        // branches and none from Wuhan.
        MposSteps.pickArea(server, branch, R.id.edit_province, "北京市");
        assertEquals(Arrays.asList("中国工商银行股份有限公司北京朝阳支行", "中国工商银行股份有限公司北京东城支行"),
                rows(search(branch).findViewById(R.id.listview_bankBranckResult)));
    }
}
