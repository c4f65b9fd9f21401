/*
 * Opens a merchant's signing detail the way the app does: my merchants' 传统POS list is tapped, and
 * the detail is built from the intent that tap starts. An unsigned merchant shows a share button;
 * its copy-link entry puts the signing link on the clipboard, shows a toast and closes the popup.
 * A signed merchant's share button is gone.
 */
package com.veltavex.agentmanage.mymerchant;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.util.ActivityLauncher;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** A merchant's signing detail and its signing link, opened from my merchants' 传统POS list. */
@RunWith(RobolectricTestRunner.class)
public class MyMerchantSignDetailTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * position is the row index in the 传统POS list. Row 0 is unsigned and row 2 is signed.
     */
    private MyMerchantSignDetailActivity open(int position) throws Exception {
        MyMerchantActivity merchants = MyMerchantTest.open(server, "13800000001");
        MyMerchantSignDetailActivity screen = Robolectric.buildActivity(MyMerchantSignDetailActivity.class,
                MyMerchantTest.signDetailOf(server, merchants, position)).setup().get();
        server.awaitRequests();
        return screen;
    }

    @Test
    public void anUnsignedMerchantsLinkIsShared() throws Exception {
        MyMerchantSignDetailActivity screen = open(0);
        View data = screen.getWindow().getDecorView();
        assertEquals("拉卡拉传统POS", text(data, R.id.text_macType));
        assertEquals("N0207310001", text(data, R.id.text_macNumber));
        assertEquals("深圳市福田区好又多便利店", text(data, R.id.text_merchantName));
        assertEquals("未签约", text(data, R.id.text_signContract));

        // Phone-state permission is granted before the tap, so the share path runs with that
        // permission already in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        data.findViewById(R.id.btn_share).performClick();
        // Robolectric records the most recent popup window, which here is the share popup the tap
        // just opened.
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        share.getContentView().findViewById(R.id.ll_copylink).performClick();
        // The expected digest is computed from the stored app key (or "123" when none is stored)
        // and the merchant's custid, using the same ActivityLauncher helpers. The test therefore
        // hard-codes no digest or device code.
        String appKey = SharedPrefs.getPref(screen, SharedPrefs.appKeyKey, "123").toString();
        assertEquals("https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=900001&digest="
                        + ActivityLauncher.digest("900001".getBytes(), appKey.getBytes())
                        + "&deviceCode=" + ActivityLauncher.getDeviceCode(screen),
                ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        // Copying the link also dismisses the popup.
        assertFalse(share.isShowing());
    }

    @Test
    public void aSignedMerchantHasNoLinkToShare() throws Exception {
        MyMerchantSignDetailActivity screen = open(2);
        View data = screen.getWindow().getDecorView();
        assertEquals("深圳市宝安区兴旺餐馆", text(data, R.id.text_merchantName));
        assertEquals("已签约", text(data, R.id.text_signContract));
        // GONE rather than INVISIBLE, so the button takes no space in the layout.
        assertEquals(View.GONE, data.findViewById(R.id.btn_share).getVisibility());
    }
}
