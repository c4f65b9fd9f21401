/*
 * Runs one pass through the POS merchant form's hand-held photo tile under Robolectric, against
 * the stub server. A logged-in agent opens the second form for customer 3007 and taps the tile.
 * The test then checks the example screen's title, hint and image, and opens its zoom view.
 * Finally it takes the photo: the example's result is fed back to the form by hand, and the form
 * is paused and resumed before the test reads the photo picker it starts.
 */
package com.veltavex.agentmanage.opentrapos;

import android.content.Intent;
import android.widget.ImageView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.openmpos.PhotoExampleZoomActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import me.iwf.photopicker.PhotoPickerActivity;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.click;
import static com.veltavex.agentmanage.opentrapos.OnboardingSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** See the photo example of a POS merchant photo, then go on to take it. */
@RunWith(RobolectricTestRunner.class)
public class TraposPhotoExampleTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void aPhotoTileShowsItsExampleThenOpensTheGallery() throws Exception {
        // The session and permissions are set before setup, because setup already sends the form's
        // first requests, which awaitRequests then drains.
        LoginTest.logIn(server, "13800000001", "abc123");
        OnboardingSteps.allowCameraAndStorage();
        ActivityController<OpenTraposSecondActivity> controller = Robolectric.buildActivity(OpenTraposSecondActivity.class,
                new Intent().putExtra("type", "1").putExtra("custId", "3007")).setup();
        OpenTraposSecondActivity form = controller.get();
        server.awaitRequests();

        click(form, R.id.image_personal_handcard);
        // getNextStartedActivity takes the start off the queue, so each start is read once, in
        // order.
        Intent open = shadowOf(form).getNextStartedActivity();
        assertEquals(TraposPhotoExampleActivity.class.getName(), open.getComponent().getClassName());
        TraposPhotoExampleActivity example = Robolectric.buildActivity(TraposPhotoExampleActivity.class, open).setup().get();
        assertEquals("拍照示例", text(example, R.id.text_title_center));
        assertEquals("背景干净，本人五官清晰（勿佩戴墨镜、帽子），穿戴整洁的照片更容易通过喔。", text(example, R.id.ape_desc));
        ImageView photo = example.findViewById(R.id.ape_iv_photo);
        assertEquals(R.mipmap.scsfz_img, shadowOf(photo.getDrawable()).getCreatedFromResId());

        click(example, R.id.ape_iv_photo);
        Intent zoom = shadowOf(example).getNextStartedActivity();
        assertEquals(PhotoExampleZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // The default of 0 makes a missing photo extra fail the compare instead of matching by
        // chance.
        assertEquals(R.mipmap.scsfz_img, zoom.getIntExtra("photo", 0));

        click(example, R.id.ape_iv_takephoto);
        assertTrue(example.isFinishing());
        assertEquals(2, shadowOf(example).getResultCode());
        // Robolectric does not route a finished activity's result by itself, so result code 2 and
        // the example's intent are handed to the form as the reply to the start held in open.
        shadowOf(form).receiveResult(open, 2, shadowOf(example).getResultIntent());
        // The form is cycled through pause and resume, as on a real return from the example
        // screen, before its next start is read.
        controller.pause().resume();
        ShadowActivity.IntentForResult gallery = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), gallery.intent.getComponent().getClassName());
        assertEquals(4, gallery.requestCode); // the hand-held photo's tile takes the picture
    }
}
