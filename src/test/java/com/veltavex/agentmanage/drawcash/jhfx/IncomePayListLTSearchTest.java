/*
 * Checks the lightning filter's cancel and confirm buttons on a screen built with no intent, where
 * cancel empties the fields and confirm returns trimmed values under the keys the lightning tab
 * reads.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.content.Intent;
import android.widget.EditText;

import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The lightning cashback filter IncomePayListLTSearchActivity, which no screen opens (the lightning tab
 * opens LTActivationSearchActivity): started here, it hands back the keys the lightning tab reads.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomePayListLTSearchTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void confirmHandsBackTheMerchantAndDatesAndCancelClearsThem() {
        // Built with no extras, so every field starts empty.
        IncomePayListLTSearchActivity search = Robolectric.buildActivity(IncomePayListLTSearchActivity.class).setup().get();
        assertEquals("激活筛选", text(search.getWindow().getDecorView(), R.id.text_title_center));
        EditText merchant = search.findViewById(R.id.edit_MerchantName);
        merchant.setText("超市");
        ((EditText) search.findViewById(R.id.edit_BeginDate)).setText("2024-07-01");
        // Cancel also clears the begin date set before it, which is why beginDate comes back "".
        click(search.findViewById(R.id.text_cancel));
        assertEquals("", merchant.getText().toString());

        // The surrounding spaces are trimmed, so " 超市 " returns as 超市.
        merchant.setText(" 超市 ");
        ((EditText) search.findViewById(R.id.edit_EndDate)).setText("2024-08-31");
        click(search.findViewById(R.id.text_confirm));
        assertTrue(search.isFinishing());
        // The result code is 1, not RESULT_OK (-1); whoever reads this result must expect 1.
        assertEquals(1, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals("超市", result.getStringExtra("merchantName"));
        assertEquals("", result.getStringExtra("beginDate"));
        assertEquals("2024-08-31", result.getStringExtra("endDate"));
    }
}
