/*
 * Robolectric tests of the app-download sharing page and its poster list. The first test opens
 * KaoLaShareDownloadLinkActivity from the exhibition home tile. It checks that sharing waits for
 * the phone-state permission, then checks the shared title and link, the copied link and the
 * activities started from a poster and from the more button. The second opens KlPosterActivity
 * directly. It loads two pages of posters, gets the no-more toast on a third load, and saves a
 * poster file once write permission is granted. ShareRecorder captures the parameters handed to
 * the Wechat platform.
 */
package com.veltavex.agentmanage.zhanye;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.ExhibitionIndustryFragment;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.sharesdk.wechat.friends.Wechat;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.home.WorkModeHost.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Share the Kaola app link and download posters. */
@RunWith(RobolectricTestRunner.class)
public class KaoLaShareDownloadLinkTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theDownloadLinkIsSharedOrCopiedAndAPosterOpensLarge() throws Exception {
        // The returned map fills with the parameters of a share to the Wechat platform, so it
        // stays empty until a share actually happens.
        Map<String, Object> shared = ShareRecorder.watch(Wechat.NAME);
        // the exhibition page's Kaola tile opens the page
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        View root = WorkModeHost.show(main, server, new ExhibitionIndustryFragment()).getView();
        // Clears earlier intents so the next started activity can only come from the tile tap.
        shadowOf(main).clearNextStartedActivities();
        tap(root.findViewById(R.id.img_kaola));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(KaoLaShareDownloadLinkActivity.class.getName(), next.getComponent().getClassName());
        // The page is built from the intent the tile produced, so it receives the home page's
        // extras.
        KaoLaShareDownloadLinkActivity page = Robolectric.buildActivity(KaoLaShareDownloadLinkActivity.class, next).setup().get();
        server.awaitRequests();

        assertEquals("邀请下载考拉畅付APP", text(page.getWindow().getDecorView(), R.id.text_title_center));
        RecyclerView posters = page.findViewById(R.id.recyclerView);
        // Six posters are shown on this page.
        assertEquals(6, posters.getAdapter().getItemCount());

        // sharing asks for the phone-state permission first
        tap(page.findViewById(R.id.ll_weichat));
        // Without READ_PHONE_STATE granted the first tap shares nothing; the same tap works once
        // the permission is granted.
        assertTrue(shared.isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        tap(page.findViewById(R.id.ll_weichat));
        assertEquals("您的好友张三邀请您下载考拉畅付!", shared.get("title"));
        assertEquals("http://download.example/kola/regDown/download.html", shared.get("url"));
        tap(page.findViewById(R.id.ll_copylink));
        // Copy puts the same link on the clipboard that the share used, and shows the copied
        // toast.
        assertEquals("http://download.example/kola/regDown/download.html",
                ((ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        WorkModeHost.row(posters, 1).performClick();
        Intent large = shadowOf(page).getNextStartedActivity();
        assertEquals(BigImageActivity.class.getName(), large.getComponent().getClassName());
        // Row 1, the second poster, opens the large view with that poster's image URL as the
        // imageUrl extra.
        assertEquals("http://static.agent.example/app/poster/kl_poster_02.png", large.getStringExtra("imageUrl"));
        tap(page.findViewById(R.id.but_more));
        assertEquals(KlPosterActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void thePosterPagePagesItsListAndSavesAPoster() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        KlPosterActivity page = Robolectric.buildActivity(KlPosterActivity.class).setup().get();
        server.awaitRequests();
        RecyclerView posters = page.findViewById(R.id.recyclerView);
        // The first load gives ten posters and the empty view is hidden.
        assertEquals(10, posters.getAdapter().getItemCount());
        assertEquals(View.GONE, page.findViewById(R.id.linear_empty).getVisibility());

        BGARefreshLayout refresh = page.findViewById(R.id.rl_refresh);
        // The load-more callback is called directly rather than through a pull gesture.
        page.onBGARefreshLayoutBeginLoadingMore(refresh);
        server.awaitRequests();
        // The second page adds two posters; the next load adds none and shows the no-more toast.
        assertEquals(12, posters.getAdapter().getItemCount());
        page.onBGARefreshLayoutBeginLoadingMore(refresh);
        server.awaitRequests();
        assertEquals(12, posters.getAdapter().getItemCount());
        assertEquals("没有更多了！", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The poster is expected under the public Pictures directory with this fixed file name.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "zym_posters.jpg");
        WorkModeHost.row(posters, 0).findViewById(R.id.but_save).performClick();
        // The file is written off the main thread, so the test polls up to 50 times at 100 ms,
        // five seconds in all, until it exists.
        for (int i = 0; i < 50 && !saved.exists(); i++) {
            Thread.sleep(100);
        }
        // The extra sleep and idle let the write finish and run the toast posted back to the main
        // thread before the size and toast are checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(saved.length() > 0);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }
}
