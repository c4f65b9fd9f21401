/*
 * Opens the follow-us screen directly, taps its save button and checks three traces of the save.
 * These are the success toast, an insert into the external images content URI recorded by the
 * shadow content resolver, and a media-scanner broadcast as the latest broadcast sent. No stub
 * server or login is involved.
 */
package com.veltavex.agentmanage.aboutus;

import android.content.Intent;
import android.provider.MediaStore;

import com.veltavex.agentmanage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Save the follow-us QR image to the gallery (no screen opens this one: started directly). */
@RunWith(RobolectricTestRunner.class)
public class AttentionToUsTest {

    @Test
    public void theQrImageIsSavedToTheGallery() {
        AttentionToUsActivity screen = Robolectric.buildActivity(AttentionToUsActivity.class).setup().get();
        assertEquals("关注我们", text(screen.getWindow().getDecorView(), R.id.text_title_center));

        // click also idles the main looper, so anything the tap queued has run before the checks.
        click(screen.findViewById(R.id.aatu_btn));

        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(screen.getContentResolver()).getInsertStatements().get(0).getUri());
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        // Only the last broadcast is checked: the scan request must be the most recent one sent,
        // and earlier ones are ignored.
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, broadcasts.get(broadcasts.size() - 1).getAction());
    }
}
