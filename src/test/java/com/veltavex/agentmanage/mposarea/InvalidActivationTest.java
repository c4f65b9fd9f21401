/*
 * Walks the invalid-activation screens reached from the Kaola report. The first test stores the
 * jump switch as "1" before the report opens, so tapping the invalid figure opens the per-partner
 * list. It checks that list's header and rows, then filters by a date range through
 * InvalidSearchActivity, whose fields are handed back with returnResult. Finally it opens one
 * partner's day and checks the single detail row. The second test sets no switch, so the same tap
 * opens the detail list directly. It checks that the report's figure equals that list's row count,
 * then filters twice by terminal and merchant fields, the second filter matching nothing.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.count;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.openKaola;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.returnResult;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Invalid activations per partner, a partner's invalid activations of a day, and their filters. */
@RunWith(RobolectricTestRunner.class)
public class InvalidActivationTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void invalidActivationsPerPartnerOpenAPartnersDayAndFilterByDate() throws Exception {
        // openMenu logs in and reaches the activation menu through the home tool grid; the switch
        // has to be stored before linear_koala starts the report.
        MachineActivationActivity menu = MachineActivationTest.openMenu(server, "13800000001");
        // The version file's invalidjump switch, read as the report opens: "0" skips the per-partner list.
        SharedPrefs.putPref(menu, SharedPrefs.invalidJumpKey, "1");
        click(menu.findViewById(R.id.linear_koala));
        // next picks up the activity started by the preceding click, as the given class, using the
        // same server.
        ActivateKaoLaActivity kaola = next(menu, ActivateKaoLaActivity.class, server);
        click(kaola.findViewById(R.id.rl_invalid_activation));
        InvalidActivationActivity invalid = next(kaola, InvalidActivationActivity.class, server);
        // the header counts the invalid activations its rows list, one terminal each, my own row among them
        assertEquals("4", text(invalid.getWindow().getDecorView(), R.id.tv_jh_num));
        // The row count equals the header figure of 4; row order is fixed by checking the first
        // and the last row.
        assertEquals(4, count(invalid, R.id.recyclerView));
        assertEquals("李四", text(row(invalid, R.id.recyclerView, 0), R.id.tv_agentName));
        assertEquals("1台", text(row(invalid, R.id.recyclerView, 0), R.id.tv_invalid_num));
        assertEquals("张三", text(row(invalid, R.id.recyclerView, 3), R.id.tv_agentName));

        click(invalid.findViewById(R.id.ll_filtrate));
        // The start request is only peeked, so next can still take it, and it is kept to hand back
        // to returnResult as the request the filter answers.
        Intent request = shadowOf(invalid).peekNextStartedActivity();
        InvalidSearchActivity filter = next(invalid, InvalidSearchActivity.class, server);
        ((EditText) filter.findViewById(R.id.edit_Begin)).setText("2025-03-01");
        ((EditText) filter.findViewById(R.id.edit_End)).setText("2025-03-31");
        // returnResult delivers the filter's dates to the list as an activity result; after the
        // list reloads, one partner has invalid activations in that range.
        returnResult(invalid, request, filter, server);
        assertEquals(1, count(invalid, R.id.recyclerView));
        assertEquals("王五", text(row(invalid, R.id.recyclerView, 0), R.id.tv_agentName));

        // Tapping the partner row passes that row's day to the detail screen in the date extra,
        // which is checked next.
        row(invalid, R.id.recyclerView, 0).performClick();
        // The detail screen loads that partner's invalid activations for that day; one terminal
        // remains, with its partner and reason shown.
        InvalidDetilActivity detail = next(invalid, InvalidDetilActivity.class, server);
        assertEquals("2025-03-12", detail.getIntent().getStringExtra("date"));
        assertEquals(1, count(detail, R.id.recyclerView));
        View only = row(detail, R.id.recyclerView, 0);
        assertEquals("终端号：CBC3A3B00030002", text(only, R.id.text_merchantName));
        assertEquals("合作伙伴：王五", text(only, R.id.text_partner));
        assertEquals("首刷金额不足", text(only, R.id.tv_reason));
    }

    @Test
    public void theInvalidFigureOpensTheInvalidActivationsItCountsAndTheyFilterByTerminalAndMerchant() throws Exception {
        ActivateKaoLaActivity kaola = openKaola(server, "13800000001");
        // The figure is read before the tap, while the report is still the shown screen.
        String figure = text(kaola.getWindow().getDecorView(), R.id.tv_sxTotalCount);
        click(kaola.findViewById(R.id.rl_invalid_activation));
        InvalidDetilActivity detail = next(kaola, InvalidDetilActivity.class, server);
        // mine and my partners', the latest first: the figure counts the rows the list it opens shows
        assertEquals(4, count(detail, R.id.recyclerView));
        // The expected text is built from the live row count, so the figure and the list must
        // agree, 4 and "无效激活：4台".
        assertEquals("无效激活：" + count(detail, R.id.recyclerView) + "台", figure);
        assertEquals("终端号：CBC3A3B01010002", text(row(detail, R.id.recyclerView, 0), R.id.text_merchantName));
        assertEquals("合作伙伴：深圳市华联商贸有限公司", text(row(detail, R.id.recyclerView, 0), R.id.text_partner));
        assertEquals("商户ID：M12000103", text(row(detail, R.id.recyclerView, 1), R.id.text_merchant));

        // The title's right button opens the filter screen for the detail list.
        click(detail.findViewById(R.id.text_title_right));
        Intent request = shadowOf(detail).peekNextStartedActivity();
        InvalidDetilSearchActivity filter = next(detail, InvalidDetilSearchActivity.class, server);
        ((EditText) filter.findViewById(R.id.edit_merchantNum)).setText("00010003");
        ((EditText) filter.findViewById(R.id.edit_agentname)).setText("M12000103");
        // The terminal-number part and the merchant ID are sent together, and only one row
        // satisfies both.
        returnResult(detail, request, filter, server);
        assertEquals(1, count(detail, R.id.recyclerView));

        click(detail.findViewById(R.id.text_title_right));
        request = shadowOf(detail).peekNextStartedActivity();
        filter = next(detail, InvalidDetilSearchActivity.class, server);
        ((EditText) filter.findViewById(R.id.edit_agentname)).setText("M12000101");
        returnResult(detail, request, filter, server);
        assertEquals(0, count(detail, R.id.recyclerView));
        // With no rows, linear_empty is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.linear_empty).getVisibility());
    }
}
