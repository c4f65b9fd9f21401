/*
 * Robolectric test that starts the call-center screen on its own and taps its three rows. Each of
 * the two hotlines must start a dial intent with a fixed number. Online service must open the chat
 * screen carrying the agent name from shared preferences. No stub server is used.
 */
package com.veltavex.agentmanage.callcenter;

import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static com.veltavex.agentmanage.SettingTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Call customer service (no screen opens this one: started directly). */
@RunWith(RobolectricTestRunner.class)
public class CallCenterTest {

    @Test
    public void hotlinesDialAndOnlineServiceOpensTheChatWithTheAgent() {
        CallCenterActivity screen = Robolectric.buildActivity(CallCenterActivity.class).setup().get();
        // Stored after setup but before the tap, so the name is read when online service is
        // tapped.
        SharedPrefs.putPref(screen, SharedPrefs.agentNameKey, "张三");

        click(screen.findViewById(R.id.linearlayout_kefurexian));
        Intent dial = shadowOf(screen).getNextStartedActivity();
        // ACTION_DIAL only opens the dialer with the number filled in; no call is placed.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        click(screen.findViewById(R.id.linearlayout_qudaozhici));
        assertEquals("tel:02100000000", shadowOf(screen).getNextStartedActivity().getDataString());

        click(screen.findViewById(R.id.linearlayout_onlinekefu));
        Intent chat = shadowOf(screen).getNextStartedActivity();
        assertEquals(MQConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent carries a client-info map whose "name" entry is the stored agent name.
        assertEquals("张三", ((Map<?, ?>) chat.getSerializableExtra(MQConversationActivity.CLIENT_INFO)).get("name"));
    }
}
