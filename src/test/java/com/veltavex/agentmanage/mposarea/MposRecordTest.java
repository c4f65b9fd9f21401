/*
 * Drives the transaction-record screen under Robolectric against the server rule. Each test logs
 * in, builds MposRecordActivity directly rather than through another screen, waits for the pending
 * requests and then reads the bound list. The first test checks the title, the ten rows, and that
 * only the first row of each group (rows 0 and 4 here) shows its sticky header with the group
 * label. The second fires a refresh and checks the list still holds ten rows, not twenty.
 */
package com.veltavex.agentmanage.mposarea;

import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.count;
import static com.veltavex.agentmanage.mposarea.ActivationSteps.row;
import static org.junit.Assert.assertEquals;

/** Machine-activity transaction records, grouped under sticky headers (no screen opens this one). */
@RunWith(RobolectricTestRunner.class)
public class MposRecordTest {

    /**
     * JUnit builds a new test instance, and with it a new rule, for each test method.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theRecordsShowGroupedUnderTheirHeaders() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        MposRecordActivity records = Robolectric.buildActivity(MposRecordActivity.class).setup().get();
        // Waits for the request the screen sends during setup; the row counts below depend on its
        // answer.
        server.awaitRequests();
        assertEquals("交易记录", text(records.getWindow().getDecorView(), R.id.text_title_center));
        // The screen fills its list once the server answers (the code's own sample rows).
        assertEquals(10, count(records, R.id.recview_mposrecord));
        assertEquals(View.VISIBLE, row(records, R.id.recview_mposrecord, 0).findViewById(R.id.rela_sticky_header).getVisibility());
        assertEquals("吸附1", text(row(records, R.id.recview_mposrecord, 0), R.id.text_time));
        // Row 1 falls in the same group as row 0, so its header is hidden; row 4 opens the next
        // group and shows its own label.
        assertEquals(View.GONE, row(records, R.id.recview_mposrecord, 1).findViewById(R.id.rela_sticky_header).getVisibility());
        assertEquals(View.VISIBLE, row(records, R.id.recview_mposrecord, 4).findViewById(R.id.rela_sticky_header).getVisibility());
        assertEquals("吸附5", text(row(records, R.id.recview_mposrecord, 4), R.id.text_time));
    }

    @Test
    public void pullingToRefreshShowsTheRecordsOnce() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        MposRecordActivity records = Robolectric.buildActivity(MposRecordActivity.class).setup().get();
        server.awaitRequests();
        // Calls the refresh callback directly with a null layout, as a pull gesture would; the
        // reload must replace the list, so the count stays 10.
        records.onBGARefreshLayoutBeginRefreshing(null);
        server.awaitRequests();
        assertEquals(10, count(records, R.id.recview_mposrecord));
    }
}
