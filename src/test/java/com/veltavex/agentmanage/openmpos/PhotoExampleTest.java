/*
 * Robolectric tests cover the sample-photo screens reached from the data step's photo tiles. A
 * tile starts PhotoExampleActivity, which shows a sample drawable and a hint. Tapping the sample
 * starts PhotoExampleZoomActivity with the image id in the int extra "photo". "Take photo"
 * finishes the sample screen with result code 2, and the data step then opens the gallery picker.
 * Without the storage permission a tile only asks for it.
 */
package com.veltavex.agentmanage.openmpos;

import android.Manifest;
import android.content.Intent;
import android.widget.ImageView;

import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import me.iwf.photopicker.PhotoPickerActivity;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.openmpos.MposSteps.click;
import static com.veltavex.agentmanage.openmpos.MposSteps.next;
import static com.veltavex.agentmanage.openmpos.MposSteps.open;
import static com.veltavex.agentmanage.openmpos.MposSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** See the sample photo of each capture, and zoomed. */
@RunWith(RobolectricTestRunner.class)
public class PhotoExampleTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Compares pictures by the resource id the drawable was created from, so asserts use R.mipmap
     * ids instead of bitmaps.
     */
    private static int picture(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Taps a tile; its sample shows; tapping the sample zooms it. Returns the sample screen. */
    private PhotoExampleActivity sample(OpenMposSecondActivity second, int tile, int shown, int zoomed, String hint) throws Exception {
        click(second, tile);
        // Robolectric only records started activities, so the sample screen is built by hand from
        // the Intent the tile started.
        PhotoExampleActivity example = open(server, next(second), PhotoExampleActivity.class).get();
        assertEquals("拍照示例", text(example, R.id.text_title_center));
        assertEquals(shown, picture(example.findViewById(R.id.ape_iv_photo)));
        assertEquals(hint, text(example, R.id.ape_desc));
        click(example, R.id.ape_iv_photo);
        Intent zoom = next(example);
        // The zoomed id can differ from the one shown: personal tiles reuse the same image, while
        // the agreement page zooms into its _big version.
        assertEquals(zoomed, zoom.getIntExtra("photo", 0));
        PhotoExampleZoomActivity large = open(server, zoom, PhotoExampleZoomActivity.class).get();
        assertEquals(zoomed, picture(large.findViewById(R.id.image_zoom)));
        click(large, R.id.image_title_back);
        assertTrue(large.isFinishing());
        return example;
    }

    @Test
    public void eachCaptureShowsItsSampleZoomsItAndTakingThePhotoOpensTheGallery() throws Exception {
        ActivityController<OpenMposSecondActivity> form = MposSteps.secondStep(server, "13800000001", "SKB00000002");
        OpenMposSecondActivity second = form.get();

        // Without the storage permission the tile asks for it and shows no sample.
        click(second, R.id.linear_personal_IdcardBank);
        // Without permissions the tile requests WRITE_EXTERNAL_STORAGE, and the permission request
        // is the only Intent started.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(second).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(second).getAction());
        assertNull(next(second));
        MposSteps.allowCameraAndStorage();

        sample(second, R.id.linear_personal_IdcardBank, R.mipmap.scsfzyhk_img, R.mipmap.scsfzyhk_img,
                "背景干净，本人五官清晰（勿佩戴墨镜、帽子），穿戴整洁的照片更容易通过噢。");
        sample(second, R.id.linear_personal_zhengIdcard, R.mipmap.sfzzm_img, R.mipmap.sfzzm_img,
                "拍摄的照片尽量充满相框，无反光、无水印、清晰可见。");

        // A company's agreement page zooms into its large sample; "take photo" returns and the gallery opens for it.
        click(second, R.id.togglebut_addCompany);
        PhotoExampleActivity example = sample(second, R.id.image_company_coopAgreements1, R.mipmap.example_img_hzxy1,
                R.mipmap.example_img_hzxy1_big, "请严格按照示例图拍摄对应单张页面，勿合并多页拍摄。");
        click(example, R.id.ape_iv_takephoto);
        assertTrue(example.isFinishing());
        assertEquals(2, shadowOf(example).getResultCode());
        // The example's result code 2 and result Intent are delivered to the data step by hand,
        // just as the system would on return.
        shadowOf(second).receiveResult(example.getIntent(), 2, shadowOf(example).getResultIntent());
        // The pause and resume come before reading the started Intent, which the test expects to
        // be the gallery pick.
        form.pause().resume();
        Intent gallery = shadowOf(second).peekNextStartedActivityForResult().intent;
        assertEquals(PhotoPickerActivity.class.getName(), gallery.getComponent().getClassName());
        // 106 is the request code the data step uses for this gallery pick; the peek on the line
        // before leaves the Intent in place for this read.
        assertEquals(106, shadowOf(second).getNextStartedActivityForResult().requestCode);
    }
}
