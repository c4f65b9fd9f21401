/*
 * Checks the Kaola activation cashback list for several seed agents. Each test logs one agent in,
 * builds the screen, waits for its requests and reads the ListView's columns or its empty state.
 * The last test restarts the stub server and expects the screen to send the user to login.
 */
package com.veltavex.agentmanage.drawcash;

import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.column;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Kaola activation cashback (KaoLaJHFXActivity, which my assets' accumulated assets open with no
 * extras for an agent below the top grade, as the seed users are).
 */
@RunWith(RobolectricTestRunner.class)
public class KaoLaJHFXTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Can be called more than once in a test. Each call builds a new screen for the user who has
     * just logged in.
     */
    private KaoLaJHFXActivity open(String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
        KaoLaJHFXActivity screen = Robolectric.buildActivity(KaoLaJHFXActivity.class).setup().get();
        server.awaitRequests();
        return screen;
    }

    @Test
    public void myValidKaolaActivationsListWithTheirCashback() throws Exception {
        KaoLaJHFXActivity screen = open("13800000001");
        assertEquals("激活返现", text(screen.getWindow().getDecorView(), R.id.text_title_center));
        ListView list = screen.findViewById(R.id.listview_incomePay);
        // Newest first (this month's, the last months', then 2025's); the invalid activations and the other
        // agents' ones are not listed.
        assertEquals(10, list.getAdapter().getCount());
        // The whole order is compared, so a change in the sorting, or in which activations are
        // listed, fails here.
        assertEquals("CBC3A3B00010002,CBC3A3B00010001,CBC3A3B00010004,CBC3A3B00010006,CBC3A3B00010007,CBC3A3B00010008,"
                + "CBC3A3B00010102,CBC3A3B00010101,CBC3A3B00010103,CBC3A3B00010104", column(list, R.id.text_serialNo));
        // Only the last four rows are checked for time and amount, since the comment above places
        // the earlier ones in the current and recent months.
        assertTrue(column(list, R.id.text_Time).endsWith("2025-03-05 14:30:00,2025-03-02 10:15:00,2025-02-20 09:00:00,2025-01-18 16:40:00"));
        assertTrue(column(list, R.id.text_amount).endsWith("80.00,100.00,120.00,60.00"));
        assertEquals(View.GONE, screen.findViewById(R.id.linear_empty).getVisibility());

        // Another agent sees his own.
        screen = open("13800000002");
        assertEquals("CBC3A3B00020002,CBC3A3B00020001,CBC3A3B00020004", column(screen.findViewById(R.id.listview_incomePay), R.id.text_serialNo));
    }

    @Test
    public void noActivationsShowTheEmptyViewAndAnEndedSessionLeadsToLogin() throws Exception {
        KaoLaJHFXActivity screen = open("13800000004");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.linear_empty).getVisibility());
        // With no rows the refresh container is hidden, and the toast is the end-of-list message.
        assertEquals(View.GONE, screen.findViewById(R.id.swipe_container).getVisibility());
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

        // After restart() the login made by open() is expected to no longer hold, so the new
        // screen starts LoginRegisterActivity instead of listing.
        server.restart();
        screen = Robolectric.buildActivity(KaoLaJHFXActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
