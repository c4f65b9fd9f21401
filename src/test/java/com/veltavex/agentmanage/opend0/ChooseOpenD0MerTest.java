/*
 * Tests the D0 opening request from the D0 list, through the merchant chooser and a dialog of two
 * ways, to the upload form. The credit-card way needs a fee and two screenshots, the phone way a
 * fee and one screenshot. Each submission is checked in the server rule's rateChanges records, and
 * a repeated phone submission is refused and adds no record. The last test adds eight merchant
 * records and checks paging: ten rows first, an unanswered pull-up that changes nothing, then the
 * remaining two.
 */
package com.veltavex.agentmanage.opend0;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.quotachange.ChangeSteps;
import com.veltavex.tools.views.nicedialog.NiceDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.fill;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.follow;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.open;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.photoAfterExample;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.pullUp;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.row;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.tap;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.where;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Apply to open D0 for a merchant with the fee and screenshots (credit card, or phone authentication). */
@RunWith(RobolectricTestRunner.class)
public class ChooseOpenD0MerTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** The D0 list's 新增, then 开通D0 on a merchant and one of the dialog's two ways. */
    private ActivityController<UploadInfoActivity> apply(int position, int way) throws Exception {
        ChangeSteps.logIn(server, "13800000001");
        OpenD0Activity list = open(server, OpenD0Activity.class, null).get();
        tap(server, list.findViewById(R.id.text_title_right));
        ChooseOpenD0MerActivity chooser = follow(server, list, ChooseOpenD0MerActivity.class).get();
        ListView merchants = chooser.findViewById(R.id.listview_choosemerchant);
        assertEquals(4, merchants.getAdapter().getCount()); // 张三茶饮店 (newest) and the three enabled merchant-change merchants without D0
        View row = row(merchants, position);
        assertEquals("开通D0", text(row, R.id.btn_change));
        tap(server, row.findViewById(R.id.btn_change));
        Dialog ways = null;
        // The dialog is found among the chooser's fragments, and the loop keeps the last
        // NiceDialog it meets. If none is shown, ways stays null and the next line throws.
        for (Fragment shown : chooser.getSupportFragmentManager().getFragments()) {
            ways = shown instanceof NiceDialog ? ((NiceDialog) shown).getDialog() : ways;
        }
        assertTrue(ways.isShowing());
        tap(server, ways.findViewById(way));
        // Tapping a way must dismiss the dialog before the upload form is followed.
        assertFalse(ways.isShowing());
        return follow(server, chooser, UploadInfoActivity.class);
    }

    @Test
    public void theCreditCardWayGoesWithTheFeeAndBothScreenshots() throws Exception {
        ActivityController<UploadInfoActivity> screen = apply(0, R.id.but_uploadCredit);
        UploadInfoActivity form = screen.get();
        // Both ways share the fee field with its 0-5 hint. Only the section that matches the
        // chosen way is visible.
        assertEquals("请输入0-5之间", ((EditText) form.findViewById(R.id.edit_D0Fee)).getHint().toString());
        assertEquals(View.GONE, form.findViewById(R.id.liear_phone).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.linear_credit).getVisibility());

        // An empty fee is refused first. With a fee but only the hand-held screenshot, the form
        // still asks for pictures, so both images are needed.
        tap(server, form.findViewById(R.id.btn_commit));
        assertEquals("D0手续费不能为空!", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.edit_D0Fee, "3");
        photoAfterExample(server, screen, form.findViewById(R.id.image_handCredit), OpenD0PhotoExampleActivity.class);
        tap(server, form.findViewById(R.id.btn_commit));
        assertEquals("请选择添加图片!", ShadowToast.getTextOfLatestToast());
        photoAfterExample(server, screen, form.findViewById(R.id.image_Credit), OpenD0PhotoExampleActivity.class);

        tap(server, form.findViewById(R.id.btn_commit));
        // The newest rateChanges record with changeType 4 is taken as this submission. M10003 is
        // the merchant in chooser row 0.
        List<JsonObject> stored = where(server, "rateChanges", "changeType", "4");
        JsonObject request = stored.get(stored.size() - 1);
        assertEquals("M10003", request.get("custId").getAsString());
        assertEquals("3", request.get("floorFee").getAsString());
        assertEquals("张三茶饮店", request.get("custName").getAsString());
        // The stored paths are checked only for containing their field's name.
        assertTrue(request.get("handCreditPath").getAsString().contains("handCreditPath"));
        assertTrue(request.get("creditCardPath").getAsString().contains("creditCardPath"));
        // wait2s comes before the finishing check because the form is expected to close only after
        // that wait.
        ChangeSteps.wait2s();
        assertTrue(form.isFinishing());

        // The D0 list shows it in review.
        OpenD0Activity list = open(server, OpenD0Activity.class, null).get();
        // Reopening the list shows the new request in row 0 in the in-review state.
        assertEquals("张三茶饮店", text(row((ListView) list.findViewById(R.id.listview_merchant), 0), R.id.text_MerchantName));
        assertEquals("审核中", text(row((ListView) list.findViewById(R.id.listview_merchant), 0), R.id.text_state));
    }

    @Test
    public void thePhoneWayNeedsItsScreenshotAndASecondRequestIsRefused() throws Exception {
        ActivityController<UploadInfoActivity> screen = apply(0, R.id.but_uploadPhone);
        UploadInfoActivity form = screen.get();
        assertEquals("请输入0-5之间", ((EditText) form.findViewById(R.id.edit_D0Fee)).getHint().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.liear_phone).getVisibility());
        assertEquals(View.GONE, form.findViewById(R.id.linear_credit).getVisibility());

        // 0.5 lies inside the hinted 0-5 range and is expected to be stored as typed.
        fill(form, R.id.edit_D0Fee, "0.5");
        tap(server, form.findViewById(R.id.btn_commit));
        assertEquals("请选择添加图片!", ShadowToast.getTextOfLatestToast());
        photoAfterExample(server, screen, form.findViewById(R.id.liear_phone), OpenD0PhotoExampleActivity.class);
        tap(server, form.findViewById(R.id.btn_commit));
        List<JsonObject> stored = where(server, "rateChanges", "custId", "M10003");
        assertEquals("0.5", stored.get(stored.size() - 1).get("floorFee").getAsString());
        assertTrue(stored.get(stored.size() - 1).get("mobileAuthPath").getAsString().contains("mobileAuthPath"));

        // A second submission while the first is in review is refused with a toast, and M10003's
        // record count stays the same.
        tap(server, form.findViewById(R.id.btn_commit));
        assertEquals("该商户已有审核中的D0开通申请，请勿重复提交", ShadowToast.getTextOfLatestToast());
        assertEquals(stored.size(), where(server, "rateChanges", "custId", "M10003").size());
    }

    @Test
    public void aPageThatGetsNoAnswerComesWithTheNextPullUp() throws Exception {
        // Eight older merchants more without D0: twelve, the second page holds two.
        JsonObject shop = where(server, "merchants", "custId", "M10003").get(0);
        // The copies get custIds M10091 to M10098 and creation dates 2023-01-01 to 2023-01-08.
        // Together with the four merchants seen in apply, that makes twelve, of which the first
        // page shows ten.
        for (int i = 1; i <= 8; i++) {
            JsonObject older = shop.deepCopy();
            older.addProperty("custId", "M1009" + i);
            older.addProperty("custName", "张三老店" + i);
            older.addProperty("createDate", "2023-01-0" + i + " 09:00:00");
            server.records("merchants").add(older);
        }
        ChangeSteps.logIn(server, "13800000001");
        OpenD0Activity d0 = open(server, OpenD0Activity.class, null).get();
        tap(server, d0.findViewById(R.id.text_title_right));
        ChooseOpenD0MerActivity chooser = follow(server, d0, ChooseOpenD0MerActivity.class).get();
        ListView merchants = chooser.findViewById(R.id.listview_choosemerchant);
        assertEquals(10, merchants.getAdapter().getCount());

        // No server answers the first pull up; the next one brings the second page.
        pullUp(server, merchants, false);
        assertEquals(10, merchants.getAdapter().getCount());
        pullUp(server, merchants, true);
        assertEquals(12, merchants.getAdapter().getCount());
        assertEquals("张三老店1", text(row(merchants, 11), R.id.text_MerchantName));
    }
}
