/*
 * Robolectric tests for the POS+ onboarding form, reusing OnboardingSteps for taps, camera scans,
 * gallery picks and bank choice against the stub server. The shared setup logs in, grants
 * permissions and opens the first form with type "1". One test fills the form, checks the merchant
 * record the server stored and the next screen's extras, then copies the sign link and ends the
 * flow from the success screen. The other test checks the result the company licence example
 * screen returns.
 */
package com.veltavex.agentmanage.openposjia;

import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.opentrapos.OnboardingSteps;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.common.util.ActivityLauncher;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.click;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.fill;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.merchant;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply for a POS+ merchant and share its link; the POS+ photo examples. */
@RunWith(RobolectricTestRunner.class)
public class OpenPosjiaTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Kept as a controller rather than the bare activity so pick can pause and resume the form
     * around the gallery step.
     */
    private ActivityController<OpenPosjiaFirstActivity> controller;

    @Before
    public void openTheForm() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        OnboardingSteps.allowCameraAndStorage();
        controller = Robolectric.buildActivity(OpenPosjiaFirstActivity.class, new Intent().putExtra("type", "1")).setup();
    }

    @Test
    public void aNewPosPlusMerchantIsSavedAndItsSignLinkShared() throws Exception {
        OpenPosjiaFirstActivity form = controller.get();
        // The numbers are the result codes the camera answers with for the three scan buttons; 203
        // also makes shoot accept the settlement card warning first, and the server's reading of
        // the pictures fills name and validity date.
        OnboardingSteps.shoot(server, form, R.id.image_idcard, 201);
        OnboardingSteps.shoot(server, form, R.id.image_idcardValidity, 202);
        OnboardingSteps.shoot(server, form, R.id.image_accountNo, 203);
        assertEquals("张三", text(form, R.id.edit_name));
        assertEquals("2035-01-01", text(form, R.id.edit_idcardValidity));
        OnboardingSteps.pick(controller, R.id.image_personal_handcard);
        OnboardingSteps.chooseBankAndBranch(form, "中国建设银行", "中国建设银行北京朝阳支行", "105100000012");
        fill(form, R.id.edit_email, "zhangsan@example.com");
        fill(form, R.id.edit_phone, "13900000098");

        click(form, R.id.btn_nextStep);
        server.awaitRequests();
        // A new merchant gets custId 900018 from the stub server, the same id the traditional POS
        // test sees for its new application.
        JsonObject stored = merchant(server, 900018);
        assertEquals(10001, stored.get("agentId").getAsInt());
        // POS+ is stored with macType "9", where the traditional POS first step stores "2".
        assertEquals("9", stored.get("macType").getAsString());
        assertEquals("张三", stored.get("accountName").getAsString());
        assertEquals("6222020000010001", stored.get("accountNo").getAsString());
        assertEquals("13900000098", stored.get("telephone").getAsString());
        assertEquals("未提交", stored.get("custStatusDesc").getAsString());
        Intent next = shadowOf(form).getNextStartedActivity();
        assertEquals(OpenPosjiaSecondActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("type"));
        assertEquals("900018", next.getStringExtra("custId"));

        // The digest is recomputed here from the custId bytes and the key bytes "ak10001", so the
        // check fails if the form signs a different id or uses a different key.
        assertEquals("https://promo.example/webpage/funcs/merchant/urlSignMerchant?custid=900018&digest="
                + ActivityLauncher.digest("900018".getBytes(), "ak10001".getBytes()), OnboardingSteps.copySignLink(form));

        // The success screen the last step opens ends the flow, this form included.
        OpenPosjisSuccessActivity done = Robolectric.buildActivity(OpenPosjisSuccessActivity.class,
                new Intent().putExtra("custId", "900018")).setup().get();
        assertEquals("提交申请成功", text(done, R.id.text_title_center));
        // Finishing the success screen also finishes the first form, which is still open because
        // the test never left it.
        click(done, R.id.btn_finish);
        assertTrue(done.isFinishing());
        assertTrue(form.isFinishing());
    }

    @Test
    public void aCompanyPhotoTileShowsItsExample() throws Exception {
        OpenPosjiaFirstActivity form = controller.get();
        // Company mode reveals the licence tile; tapping that tile starts the example screen for a
        // result with request code 104.
        click(form, R.id.togglebut_addCompany);
        click(form, R.id.image_company_license);
        ShadowActivity.IntentForResult open = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PosjiaPhotoExampleActivity.class.getName(), open.intent.getComponent().getClassName());
        assertEquals(104, open.requestCode);

        PosjiaPhotoExampleActivity example = Robolectric.buildActivity(PosjiaPhotoExampleActivity.class, open.intent).setup().get();
        assertEquals("拍照示例", text(example, R.id.text_title_center));
        assertEquals(R.mipmap.yingyezhizhao_img,
                shadowOf(((ImageView) example.findViewById(R.id.ape_iv_photo)).getDrawable()).getCreatedFromResId());
        click(example, R.id.ape_iv_takephoto);
        // Taking the photo answers with result code 2 and echoes the request code as "number", the
        // same reply pick gives the forms when it answers for the example screen.
        assertEquals(2, shadowOf(example).getResultCode());
        assertEquals(104, shadowOf(example).getResultIntent().getIntExtra("number", 0));
        assertTrue(example.isFinishing());
    }
}
