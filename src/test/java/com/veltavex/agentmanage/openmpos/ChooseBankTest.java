/*
 * Robolectric test for the bank list opened from the second MPOS step's bank field. It picks a
 * bank and a branch through MposSteps first, then opens the list. It checks the list's order and
 * the result the list returns, then delivers that result to the form with receiveResult. After
 * that the form shows the new bank, its branch field is cleared, and the branch search carries the
 * new bank. Going back from the list returns RESULT_CANCELED.
 */
package com.veltavex.agentmanage.openmpos;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.BankList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.openmpos.MposSteps.click;
import static com.veltavex.agentmanage.openmpos.MposSteps.next;
import static com.veltavex.agentmanage.openmpos.MposSteps.open;
import static com.veltavex.agentmanage.openmpos.MposSteps.rows;
import static com.veltavex.agentmanage.openmpos.MposSteps.tapRow;
import static com.veltavex.agentmanage.openmpos.MposSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Pick the opening bank from the bank list. */
@RunWith(RobolectricTestRunner.class)
public class ChooseBankTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theBankListInLetterOrderFillsTheBankAndClearsTheBranch() throws Exception {
        // A bank and a branch are set first so the test can see the branch cleared when the bank
        // changes.
        OpenMposSecondActivity second = MposSteps.secondStep(server, "13800000001", "SKB00000002").get();
        MposSteps.chooseBank(server, second, "工商银行");
        MposSteps.chooseBranch(server, second, "湖北省", "武汉市", "中国工商银行股份有限公司武汉洪山支行");

        click(second, R.id.edit_bank);
        Intent intent = next(second);
        ChooseBankActivity banks = open(server, intent, ChooseBankActivity.class).get();
        assertEquals("选择开户银行", text(banks, R.id.text_title_center));
        RecyclerView list = banks.findViewById(R.id.rv);
        // Six banks come from the server; only the first three are checked for order.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("工商银行", "建设银行", "交通银行"), rows(list).subList(0, 3));
        tapRow(list, "建设银行");
        assertTrue(banks.isFinishing());
        // The list returns REQUEST_CODE_CHOOSE_BANK as its result code rather than RESULT_OK, and
        // the form expects that code.
        assertEquals(OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK, shadowOf(banks).getResultCode());
        // The picked bank travels as a serialized BankList under the key banklist.
        BankList bank = (BankList) shadowOf(banks).getResultIntent().getSerializableExtra("banklist");
        // The seed data gives this bank the id 4, which the branch search later carries as text.
        assertEquals(4, bank.getBankId());
        // Handing the result back is what makes the form show the new bank.
        shadowOf(second).receiveResult(intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());

        assertEquals("建设银行", text(second, R.id.edit_bank));
        // A branch of the previous bank no longer fits, so the form empties the field.
        assertEquals("", text(second, R.id.edit_zhibank));
        click(second, R.id.edit_zhibank);
        Intent search = next(second);
        // The branch search receives the bank id as the string 4, not as an int extra.
        assertEquals("4", search.getStringExtra("bankId"));
        assertEquals("建设银行", search.getStringExtra("bankName"));

        // Back leaves the list without a bank.
        click(second, R.id.edit_bank);
        intent = next(second);
        banks = open(server, intent, ChooseBankActivity.class).get();
        // The back button in the title bar finishes the list without setting a result.
        click(banks, R.id.image_title_back);
        assertTrue(banks.isFinishing());
        // Without a result the code stays RESULT_CANCELED, so the form gets no bank.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(banks).getResultCode());
    }
}
