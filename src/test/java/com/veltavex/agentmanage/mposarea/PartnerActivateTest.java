/*
 * Checks the Kaola activation report's drill-down screens, each reached by logging in, opening the
 * report through openKaola and tapping a section of a day row. PartnerActivateActivity serves both
 * partners' valid activations and my retained cashback, depending on which section opened it.
 * MyActiveActivity lists terminals, either mine or, when opened from a partner row, that
 * partner's. Tests read header totals and row texts, toggle the sort headers, and run the filter
 * screens: start one, fill a field, feed its result back with returnResult, then reread the list.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.MONTH;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.count;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.openKaola;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.returnResult;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Partners' activations and cashback of a day; my or a partner's valid activations, as a day row counts them. */
@RunWith(RobolectricTestRunner.class)
public class PartnerActivateTest {

    /**
     * JUnit builds a new instance, and so a new rule, for each test.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** Taps a section of the Kaola report's first day and starts the screen it opens. */
    private <T extends android.app.Activity> T openSection(int section, Class<T> screen) throws Exception {
        // Row 0 of the report is day 02 of MONTH, as the date check below shows; row 1 is day 01.
        ActivateKaoLaActivity kaola = openKaola(server, "13800000001");
        // section is a view id inside that row (rl_other_activate, rl_preserve or rl_my_activate),
        // and it decides which screen opens and in which mode.
        click(row(kaola, R.id.recyclerView, 0).findViewById(section));
        // next waits on the server and hands back the screen the tap started, typed as the
        // requested class.
        return next(kaola, screen, server);
    }

    /**
     * Reads a partner row's name field; the sort checks use it to see which partner comes first.
     */
    private static String name(PartnerActivateActivity partners, int position) {
        return text(row(partners, R.id.recyclerView, position), R.id.tv_name);
    }

    @Test
    public void partnersActivationsAndCashbackOfTheDaySortAndFilter() throws Exception {
        PartnerActivateActivity partners = openSection(R.id.rl_other_activate, PartnerActivateActivity.class);
        View root = partners.getWindow().getDecorView();
        assertEquals("合作伙伴有效激活", text(root, R.id.text_title_center));
        // MONTH is yyyy-MM, so substring(0, 4) is the year and substring(5) the two-digit month;
        // the header reads year年month月02日.
        assertEquals(MONTH.substring(0, 4) + "年" + MONTH.substring(5) + "月02日", text(root, R.id.tv_date));
        assertEquals("3台", text(root, R.id.tv1_set_number));
        assertEquals("190.00元", text(root, R.id.tv_2_money));
        assertEquals(2, count(partners, R.id.recyclerView));
        View first = row(partners, R.id.recyclerView, 0);
        assertEquals("李四", text(first, R.id.tv_name));
        // The first row carries 2 of the day's 3 machines and 140.00 of the header's 190.00.
        assertEquals("有效激活：2台", text(first, R.id.tv_activate_num));
        assertEquals("激活返金额：", text(first, R.id.tv_content));
        assertEquals("140.00元", text(first, R.id.text_jhf_money));

        // Fewest activations first, then by activation rate.
        click(partners.findViewById(R.id.ll_1));
        // Each sort tap sends a new request, so the order is read only after the answer arrives.
        server.awaitRequests();
        assertEquals("深圳市华联商贸有限公司", name(partners, 0));
        click(partners.findViewById(R.id.ll_2));
        server.awaitRequests();
        assertEquals("李四", name(partners, 0));
        // A second tap on the same header reverses its order and brings the other partner back to
        // the top.
        click(partners.findViewById(R.id.ll_2));
        server.awaitRequests();
        assertEquals("深圳市华联商贸有限公司", name(partners, 0));

        click(partners.findViewById(R.id.text_title_right));
        // Peeking reads the launch intent but leaves it queued for next below; the kept intent is
        // what pairs the filter's result with its request.
        Intent request = shadowOf(partners).peekNextStartedActivity();
        KlHzhbSearchActivity filter = next(partners, KlHzhbSearchActivity.class, server);
        ((EditText) filter.findViewById(R.id.edit_agentname)).setText("李");
        // returnResult feeds the filter's answer back to the partners screen; a one-character name
        // filter leaves a single partner.
        returnResult(partners, request, filter, server);
        assertEquals(1, count(partners, R.id.recyclerView));
        assertEquals("李四", name(partners, 0));
    }

    @Test
    public void myRetainedCashbackListsThePartnersItComesFrom() throws Exception {
        // rl_preserve opens the same activity class in its retained-cashback mode, with its own
        // title and row label.
        PartnerActivateActivity kept = openSection(R.id.rl_preserve, PartnerActivateActivity.class);
        View root = kept.getWindow().getDecorView();
        assertEquals("我的激活返留存", text(root, R.id.text_title_center));
        assertEquals("5台", text(root, R.id.tv1_set_number));
        assertEquals("50.00元", text(root, R.id.tv_2_money));
        assertEquals(2, count(kept, R.id.recyclerView));
        // Rows in this mode label their money as retained cashback instead of activation cashback.
        assertEquals("激活返留存：", text(row(kept, R.id.recyclerView, 0), R.id.tv_content));
        assertEquals("20.00元", text(row(kept, R.id.recyclerView, 0), R.id.text_jhf_money));
    }

    @Test
    public void myValidActivationsOfTheDayShowTheirShopsAndFilterByMachineType() throws Exception {
        // rl_my_activate opens the terminal list rather than the partner list.
        MyActiveActivity mine = openSection(R.id.rl_my_activate, MyActiveActivity.class);
        assertEquals("我的有效激活明细", text(mine.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals(2, count(mine, R.id.recyclerView));
        View first = row(mine, R.id.recyclerView, 0);
        assertEquals("终端号：CBC3A3B00010002", text(first, R.id.text_merchantName));
        assertEquals("激活返金额：", text(first, R.id.tv_text));
        assertEquals("80.00元", text(first, R.id.text_jhf_money));
        assertEquals("店铺名称：张三水果店", text(first, R.id.text_dpName));
        // The shop-name line is shown for my own terminals; the partner detail test below expects
        // it hidden.
        assertEquals(View.VISIBLE, first.findViewById(R.id.text_dpName).getVisibility());
        // The second terminal shows a custom tag line instead.
        assertEquals("自定标签：商圈A", text(row(mine, R.id.recyclerView, 1), R.id.text_tagsName));

        click(mine.findViewById(R.id.text_title_right));
        Intent request = shadowOf(mine).peekNextStartedActivity();
        KlActiveSearchActivity filter = next(mine, KlActiveSearchActivity.class, server);
        // Opened from my activations, the filter offers the shop field.
        assertEquals(View.VISIBLE, filter.findViewById(R.id.ll_dianpu).getVisibility());
        GridView types = filter.findViewById(R.id.gridview_mactype);
        assertEquals(2, types.getAdapter().getCount()); // a grade-1 agent: 邀新赠机 and 考拉积分版
        // Position 1 selects the second machine type; after the result returns, only the first
        // terminal remains.
        types.performItemClick(types.getAdapter().getView(1, null, types), 1, 1);
        returnResult(mine, request, filter, server);
        assertEquals(1, count(mine, R.id.recyclerView));
        assertEquals("终端号：CBC3A3B00010002", text(row(mine, R.id.recyclerView, 0), R.id.text_merchantName));
    }

    @Test
    public void aDaysOwnAndPartnerCountsListTheirActivations() throws Exception {
        // Row 1 is the earlier day, day 01 of MONTH; its own count 1 plus partner count 1 gives
        // the all count 2.
        ActivateKaoLaActivity kaola = openKaola(server, "13800000001");
        View day = row(kaola, R.id.recyclerView, 1);
        assertEquals(MONTH.substring(5) + "月01日", text(day, R.id.tv_date));
        assertEquals("1", text(day, R.id.tv_activeOwnCount));
        assertEquals("￥80.00", text(day, R.id.tv_activeOwnAmt));
        assertEquals("1", text(day, R.id.tv_activeTheCount));
        assertEquals("2", text(day, R.id.tv_activeAllCount));
        // The own-count section of this row lists that day's terminals only: one terminal, not the
        // two of day 02.
        click(day.findViewById(R.id.rl_my_activate));
        MyActiveActivity mine = next(kaola, MyActiveActivity.class, server);
        assertEquals(1, count(mine, R.id.recyclerView));
        assertEquals("终端号：CBC3A3B00010004", text(row(mine, R.id.recyclerView, 0), R.id.text_merchantName));
        assertEquals("80.00元", text(row(mine, R.id.recyclerView, 0), R.id.text_jhf_money));

        // The partner section of the same day shows a single partner, whose 60.00 equals the
        // header total.
        click(row(kaola, R.id.recyclerView, 1).findViewById(R.id.rl_other_activate));
        PartnerActivateActivity partners = next(kaola, PartnerActivateActivity.class, server);
        assertEquals("1台", text(partners.getWindow().getDecorView(), R.id.tv1_set_number));
        assertEquals("60.00元", text(partners.getWindow().getDecorView(), R.id.tv_2_money));
        assertEquals(1, count(partners, R.id.recyclerView));
        assertEquals("王五", name(partners, 0));
        assertEquals("60.00元", text(row(partners, R.id.recyclerView, 0), R.id.text_jhf_money));
    }

    @Test
    public void aPartnersRowListsThatPartnersValidActivations() throws Exception {
        PartnerActivateActivity partners = openSection(R.id.rl_other_activate, PartnerActivateActivity.class);
        // Tapping row 1, the second partner, opens that partner's terminal list.
        row(partners, R.id.recyclerView, 1).performClick();
        MyActiveActivity detail = next(partners, MyActiveActivity.class, server);
        // agentid is the tapped partner's id, and type is the mode string that gives the detail
        // screen its partner title.
        assertEquals("10101", detail.getIntent().getStringExtra("agentid"));
        assertEquals("HZ", detail.getIntent().getStringExtra("type"));
        assertEquals("合作伙伴有效激活明细", text(detail.getWindow().getDecorView(), R.id.text_title_center));
        assertEquals(1, count(detail, R.id.recyclerView));
        View only = row(detail, R.id.recyclerView, 0);
        assertEquals("终端号：CBC3A3B01010001", text(only, R.id.text_merchantName));
        // Partner terminals hide the shop-name line.
        assertEquals(View.GONE, only.findViewById(R.id.text_dpName).getVisibility());
    }
}
