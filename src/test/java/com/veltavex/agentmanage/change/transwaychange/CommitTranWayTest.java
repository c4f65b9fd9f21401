/*
 * Submits a settlement-way change with a photo from a screen opened by an explicit intent. A
 * chooser from ChooseTransWayMerTest.choose sits underneath so its closing can be checked. The
 * intent carries type "1" and a MyMerchant that holds only the custId, which the stored request is
 * looked up by. ChangeSteps.pick supplies the photo after the image tap, and where() reads the
 * stored requests for that merchant.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.quotachange.ChangeSteps;
import com.veltavex.extend.entity.MyMerchant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.open;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.tap;
import static com.veltavex.agentmanage.change.quotachange.ChangeSteps.where;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Apply for a settlement change with a photo. No class opens this screen; it is started here the way
 * its code expects: over the merchant chooser (type "1", which it closes after a submit) with the merchant.
 */
@RunWith(RobolectricTestRunner.class)
public class CommitTranWayTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theChangeGoesWithItsPhotoAndASecondOneIsRefused() throws Exception {
        // The chooser has to be open first so the submit can close it, as the last assertion
        // checks.
        ChooseTransWayMerActivity chooser = ChooseTransWayMerTest.choose(server);
        MyMerchant merchant = new MyMerchant();
        // Only the custId is set, and the stored request below is found by it.
        merchant.setCustId("M10002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommitTranWayActivity.class)
                .putExtra("type", "1").putExtra("myMerchantList", merchant);
        CommitTranWayActivity screen = open(server, CommitTranWayActivity.class, intent).get();

        tap(server, screen.findViewById(R.id.btn_goChanage));
        // Without a photo the submit stops at a toast.
        assertEquals("请完成拍照", ShadowToast.getTextOfLatestToast());

        tap(server, screen.findViewById(R.id.image_opensecondpath));
        // pick hands the screen a photo for the image tap just made.
        ChangeSteps.pick(screen);
        tap(server, screen.findViewById(R.id.btn_goChanage));
        List<JsonObject> stored = where(server, "rateChanges", "custId", "M10002");
        JsonObject request = stored.get(stored.size() - 1);
        assertEquals("2", request.get("changeType").getAsString());
        assertEquals("1", request.get("isSecond").getAsString());
        // The stored photo path contains the image field's name.
        assertTrue(request.get("openSecondPath").getAsString().contains("opensecondpath"));

        // Sent again before the screen closes: the server refuses it.
        tap(server, screen.findViewById(R.id.btn_goChanage));
        assertEquals("该商户已有审核中的到账方式变更，请勿重复提交", ShadowToast.getTextOfLatestToast());
        // No second record was added for this merchant.
        assertEquals(stored.size(), where(server, "rateChanges", "custId", "M10002").size());

        // After the refused resend the screen still waits out its delay, then closes together with
        // the chooser under it.
        assertFalse(screen.isFinishing());
        ChangeSteps.wait2s();
        assertTrue(screen.isFinishing());
        assertTrue(chooser.isFinishing());
    }
}
