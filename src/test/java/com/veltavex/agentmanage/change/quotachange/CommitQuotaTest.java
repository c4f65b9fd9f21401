/*
 * Follows one application for a higher quota, from the chooser's 提额 on a 45万 merchant through the
 * form's checks to the stored request. The form asks for its fields first, then each photo in
 * turn, one toast per refused commit. Each photo comes through ChangeSteps.photoAfterExample,
 * which walks the example screen and hands a gallery picture back to the form's controller. The
 * form and the chooser close only after the success wait.
 */
package com.veltavex.agentmanage.change.quotachange;

import android.widget.ListView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.ChangePhotoExampleActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.fill;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.photoAfterExample;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.tap;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.where;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Apply for a higher quota (a merchant at 30万 to 60万) with the licence number, a reason and two photos. */
@RunWith(RobolectricTestRunner.class)
public class CommitQuotaTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theApplicationGoesWithItsPhotosAndClosesTheChooser() throws Exception {
        ChooseQuotaMerActivity chooser = ChooseQuotaMerTest.choose(server);
        ChooseQuotaMerTest.raise(server, (ListView) chooser.findViewById(R.id.listview_choosemerchant), 4); // 张三五金店, 45万
        ActivityController<CommitQuotaActivity> screen = ChangeSteps.follow(server, chooser, CommitQuotaActivity.class);
        CommitQuotaActivity form = screen.get();
        // Taken before any commit, so the later check proves none of the refused taps stored
        // anything.
        int before = server.records("quotaChanges").size();

        // Each field and each photo is asked for in turn; spaces count as empty.
        tap(server, form.findViewById(R.id.btn_commit));
        assertEquals("信息不能为空！", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.edit_licensenumber, "91310000MA1K000001");
        // A reason of only spaces is refused like an empty one.
        fill(form, R.id.edit_reason, "   ");
        tap(server, form.findViewById(R.id.btn_commit));
        assertEquals("信息不能为空！", ShadowToast.getTextOfLatestToast());
        fill(form, R.id.edit_reason, "经营规模扩大");
        tap(server, form.findViewById(R.id.btn_commit));
        assertEquals("请完成营业执照拍照！", ShadowToast.getTextOfLatestToast());

        // The controller, not just the activity, is passed because the form is paused and resumed
        // around the photo result.
        photoAfterExample(server, screen, form.findViewById(R.id.rela_licensepath), ChangePhotoExampleActivity.class);
        tap(server, form.findViewById(R.id.btn_commit));
        assertEquals("请完成门店照拍照！", ShadowToast.getTextOfLatestToast());
        photoAfterExample(server, screen, form.findViewById(R.id.rela_storephotopath), ChangePhotoExampleActivity.class);

        // Four refused commits so far and nothing stored; the next commit is the first to send.
        assertEquals(before, server.records("quotaChanges").size());
        tap(server, form.findViewById(R.id.btn_commit));
        List<JsonObject> stored = where(server, "quotaChanges", "custId", "M10002");
        // The newest M10002 record; each photo path names the slot its picture was taken for, and
        // the old limit is 45.
        JsonObject request = stored.get(stored.size() - 1);
        assertEquals("2", request.get("billStatus").getAsString());
        assertEquals("91310000MA1K000001", request.get("licenseNumber").getAsString());
        assertEquals("经营规模扩大", request.get("reason").getAsString());
        assertTrue(request.get("licensePath").getAsString().contains("licensepath"));
        assertTrue(request.get("storePhotoPath").getAsString().contains("storephotopath"));
        assertEquals("45", request.get("oldPerLimit").getAsString());

        // Right after sending the form stays open; only once wait2s idles past the success dialog
        // do the form and the chooser beneath it close.
        assertFalse(form.isFinishing());
        ChangeSteps.wait2s();
        assertTrue(form.isFinishing());
        assertTrue(chooser.isFinishing());
    }
}
