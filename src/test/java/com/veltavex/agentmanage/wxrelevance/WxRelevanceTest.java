/*
 * Robolectric tests of linking a WeChat account from the settings screen. The account the
 * authorization yields is set as a system property named by ACCOUNT. The property is cleared after
 * each test, and the agents records on the server show the stored wechatKey. authorize goes from
 * settings through WxInviteActivity and taps open. The first test links, goes through the success
 * page and then unlinks from settings. The second gives another agent record the same key first
 * and expects a refusal with nothing stored.
 */
package com.veltavex.agentmanage.wxrelevance;

import android.os.Looper;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.SettingActivity;
import com.veltavex.agentmanage.SettingTest;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Link my WeChat account from the settings, and unlink it again. */
@RunWith(RobolectricTestRunner.class)
public class WxRelevanceTest {

    /**
     * Name of the system property that supplies the account id the authorization step yields.
     */
    private static final String ACCOUNT = "agentapp.wechat.unionid";

    @Rule
    public ServerRule server = new ServerRule();

    @After
    public void noWechatAccount() {
        // Cleared after each test because system properties outlive a single test and would leak
        // into the next one.
        System.clearProperty(ACCOUNT);
    }

    private String wechatKey() {
        // Reads the wechatKey field of the first agent record; after unlinking or a refusal it is
        // the empty string.
        return server.records("agents").get(0).get("wechatKey").getAsString();
    }

    /** Settings, "link WeChat", then "open" on the invitation: WeChat authorizes and the app links it. */
    private WxInviteActivity authorize() throws Exception {
        SettingActivity setting = SettingTest.open(server, "13800000001");
        assertEquals("点击关联", text(setting.getWindow().getDecorView(), R.id.text_wxrelevance));
        click(setting.findViewById(R.id.rl_wxrelevance));
        // Tapping the link row finishes the settings screen, so the invite screen is taken from
        // the intent it started.
        assertTrue(setting.isFinishing());
        WxInviteActivity invite = next(setting, WxInviteActivity.class, server);
        click(invite.findViewById(R.id.btn_open_inform));
        // Opening the invitation sends the link request; waiting here lets callers read the stored
        // key or the toast at once.
        server.awaitRequests();
        return invite;
    }

    @Test
    public void weChatIsLinkedThenUnlinked() throws Exception {
        System.setProperty(ACCOUNT, "wx-union-10001");
        WxInviteActivity invite = authorize();
        assertEquals("wx-union-10001", wechatKey());
        WxRelevanceSuccessActivity success = next(invite, WxRelevanceSuccessActivity.class, server);
        click(success.findViewById(R.id.btn_open_inform));
        // The success page's button finishes both the success page and the invite screen under it.
        assertTrue(success.isFinishing());
        assertTrue(invite.isFinishing());

        // Settings is opened afresh so its label reflects the stored link.
        SettingActivity setting = SettingTest.open(server, "13800000001");
        assertEquals("已关联", text(setting.getWindow().getDecorView(), R.id.text_wxrelevance));
        click(setting.findViewById(R.id.rl_wxrelevance));
        View confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // When linked, the row opens a confirm popup instead of the invite screen; its OK button
        // sends the unlink.
        click(confirm.findViewById(R.id.text_confirm_ok));
        server.awaitRequests();
        assertEquals("", wechatKey());
        // The label changes back only after the main looper has run for two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("点击关联", text(setting.getWindow().getDecorView(), R.id.text_wxrelevance));
    }

    @Test
    public void aWeChatLinkedToAnotherAccountIsRefused() throws Exception {
        // Agent record index 2 is given this key first, so the authorized account is already taken
        // by another agent.
        server.records("agents").get(2).addProperty("wechatKey", "wx-union-10003");
        System.setProperty(ACCOUNT, "wx-union-10003");
        WxInviteActivity invite = authorize();
        assertEquals("该微信已关联其他账号", ShadowToast.getTextOfLatestToast());
        // No success page is started and the first agent's key stays empty.
        assertNull(shadowOf(invite).getNextStartedActivity());
        assertEquals("", wechatKey());
    }
}
