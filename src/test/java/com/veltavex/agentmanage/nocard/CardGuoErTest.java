/*
 * Drives the card-free purchase screens under Robolectric with the server rule. The first test
 * starts from a logged-in home page and taps the exhibition fragment's tile to reach the card
 * activity. It then checks the two QR cards, saves the visible card as a numbered picture before
 * and after scrolling, and shares through the WeChat popup. The second test expects a restarted
 * server to send the card screen back to login. The recorder map from ShareRecorder.watch is the
 * state the first test shares with its final check.
 */
package com.veltavex.agentmanage.nocard;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.ExhibitionIndustryFragment;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.zhanye.ShareRecorder;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.WorkModeHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Swipe and share card-free purchase QR codes. */
@RunWith(RobolectricTestRunner.class)
public class CardGuoErTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theCardsShowTheirQrCodesAreSavedAsSwipedAndShared() throws Exception {
        // Watched before any tap so that, at the end, the map can be read for the url the WeChat
        // share sent.
        Map<String, Object> shared = ShareRecorder.watch(Wechat.NAME);
        // the exhibition page's card-free tile asks for the share list; a published list opens the cards
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        View root = WorkModeHost.show(main, server, new ExhibitionIndustryFragment()).getView();
        // The phone-state permission is granted before the tap, and the started-activity queue is
        // cleared so that the next started activity read below is the one the tile opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(main).clearNextStartedActivities();
        tap(root.findViewById(R.id.image_shouZuBao));
        server.awaitRequests();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CardGuoErActivity.class.getName(), next.getComponent().getClassName());
        // The card activity is built from the captured intent so that it gets whatever extras the
        // tile put on it.
        CardGuoErActivity page = Robolectric.buildActivity(CardGuoErActivity.class, next).setup().get();
        server.awaitRequests();
        RecyclerView cards = page.findViewById(R.id.rw_CardGuo);
        assertEquals(2, cards.getAdapter().getItemCount());
        // Idling the main looper runs the posted work, so the first row's QR image has a drawable
        // when it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(((ImageView) cards.getChildAt(0).findViewById(R.id.image_QRCode)).getDrawable());

        // The storage permission comes before saving. The files are expected in the public
        // Pictures directory, named after the visible card's position, so the save after scrolling
        // to position 1 writes kaguoer1.jpg.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        tap(page.findViewById(R.id.image_SaveImage));
        assertTrue(new File(pictures, "kaguoer0.jpg").length() > 0);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        cards.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idle();
        tap(page.findViewById(R.id.image_SaveImage));
        assertTrue(new File(pictures, "kaguoer1.jpg").length() > 0);

        tap(page.findViewById(R.id.image_share));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.ll_weichat).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://static.agent.example/app/share/kaguoer.html?agentid=10001", shared.get("url"));
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Restarting the server after login ends the session the test set up, so the first request
        // from the card screen should start the login activity instead of filling the cards.
        server.restart();
        CardGuoErActivity page = Robolectric.buildActivity(CardGuoErActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
