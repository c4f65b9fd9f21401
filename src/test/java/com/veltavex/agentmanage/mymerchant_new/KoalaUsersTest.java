/*
 * Starts the Kaola users list directly, after logging in through my users to get a session. It
 * checks the unfiltered list, then runs the filter twice: once by device number and once by
 * activation dates. Each time, the search screen is built from the intent the list started for
 * result, and its result is handed back by hand. Finally it checks that 活动设置 opens the web page
 * with the agent and a digest.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.home.WorkModeHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Kaola direct-push users and their filter. No screen opens this list (nothing in the code
 * names it), so the test starts it as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class KoalaUsersTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theKaolaUsersAndTheirFilter() throws Exception {
        // Only the login matters here; the my-users screen this returns is not used.
        UserSteps.myUsers(server, "13800000001");
        KoalaUsersActivity users = UserSteps.start(server, KoalaUsersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KoalaUsersActivity.class));
        RecyclerView list = users.findViewById(R.id.recyclerView);
        // Six users before any filter is set.
        assertEquals(6, UserSteps.count(list));
        View first = WorkModeHost.row(list, 0);
        assertEquals("文二路牛肉面", text(first, R.id.tv_store_name));
        assertEquals("商户号   K00020001", text(first, R.id.tv_merno));
        assertEquals("终端号  ：CBC3A3B00001", text(first, R.id.tv_deviceNo));

        // The filter's device number (the code adds the terminal prefix) and activation dates.
        UserSteps.tap(server, users.findViewById(R.id.text_title_right));
        // Robolectric records the search launch instead of running it, so the test builds the
        // search screen itself from that recorded intent.
        ShadowActivity.IntentForResult opened = shadowOf(users).getNextStartedActivityForResult();
        KaoLaUsersSearchActivity search = Robolectric.buildActivity(KaoLaUsersSearchActivity.class, opened.intent).setup().get();
        ((EditText) search.findViewById(R.id.edit_deviceno)).setText("00003");
        UserSteps.tap(server, search.findViewById(R.id.text_confirm));
        // The search screen's result is fed back by hand because Robolectric does not deliver it.
        // The list then reloads with the filter, and awaitRequests waits for that reload.
        shadowOf(users).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // Only one user's terminal matches the filtered device number.
        assertEquals(1, UserSteps.count(list));
        assertEquals("紫荆花便利店", text(WorkModeHost.row(list, 0), R.id.tv_store_name));

        UserSteps.tap(server, users.findViewById(R.id.text_title_right));
        opened = shadowOf(users).getNextStartedActivityForResult();
        search = Robolectric.buildActivity(KaoLaUsersSearchActivity.class, opened.intent).setup().get();
        ((EditText) search.findViewById(R.id.edit_BeginDate)).setText("2025-03-04 ");
        ((EditText) search.findViewById(R.id.edit_EndDate)).setText("2025-03-05 ");
        UserSteps.tap(server, search.findViewById(R.id.text_confirm));
        shadowOf(users).receiveResult(opened.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // Two users were activated within the date range.
        assertEquals(2, UserSteps.count(list));
        assertEquals("万塘路烧烤", text(WorkModeHost.row(list, 0), R.id.tv_store_name));

        // 活动设置 opens the points page with the agent and its digest.
        UserSteps.tap(server, users.findViewById(R.id.tv_setting));
        Intent page = shadowOf(users).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The URL must carry agentid 10001, a 32-character lowercase hex digest and the Android
        // device type. The URL itself is the failure message, so a mismatch shows what was opened.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url")
                .matches("https://points\\.example/points/html/setAct\\.html\\?agentid=10001&digest=[0-9a-f]{32}&devicetype=Android"));
    }
}
