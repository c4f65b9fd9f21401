/*
 * Robolectric tests of SupermarketSProfitActivity, which shows credit-card profit and loan profit
 * on two ViewPager pages. After logging in, the first test reads the credit-card page's list,
 * switches tabs with btn_drawIncome and reads the loan page. The second restarts the server after
 * login and expects the screen to send the user to login. Both pages keep their list under the
 * same view id, so the list helper finds a page by fragment class.
 */
package com.veltavex.agentmanage.shareprofit.supermarket;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.column;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Small-market credit-card and loan profit (SupermarketSProfitActivity, from today's share's
 * 小集市 row, no extras): one tab each.
 */
@RunWith(RobolectricTestRunner.class)
public class SupermarketSProfitTest {

    /**
     * Each test gets its own server, so the restart in the second test cannot affect the first.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** The list of the page fragment of the given type. */
    private static ListView list(SupermarketSProfitActivity screen, Class<? extends Fragment> type) {
        // Looks through every fragment the activity's support manager holds and returns the
        // listview_loan view of the first one of the requested class.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView().findViewById(R.id.listview_loan);
            }
        }
        // Fails the test with the class name when no page of that type has been added, rather than
        // returning null.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    @Test
    public void creditCardAndLoanProfitListOnTheirTabs() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        SupermarketSProfitActivity screen = Robolectric.buildActivity(SupermarketSProfitActivity.class).setup().get();
        server.awaitRequests();
        assertEquals("小集市分润", text(screen.getWindow().getDecorView(), R.id.text_title_center));
        ListView cards = list(screen, CreditCardFragment.class);
        assertEquals("招商银行信用卡,广发银行信用卡", column(cards, R.id.text_bankName));
        assertEquals("+120.00,+80.00", column(cards, R.id.text_Money));
        assertEquals("陈**,刘**", column(cards, R.id.text_Name));
        // The time column starts with the today label followed by a line break, so at least the
        // first row is dated today; only the prefix is checked.
        assertTrue(column(cards, R.id.text_Time).startsWith("今天\n"));

        // btn_drawIncome switches tabs: the pager's current item moves from 0 to 1, the loan page.
        click(screen.findViewById(R.id.btn_drawIncome));
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.layout)).getCurrentItem());
        ListView loans = list(screen, LoanFragment.class);
        assertEquals("微粒贷", column(loans, R.id.text_bankName));
        assertEquals("+45.50", column(loans, R.id.text_Money));
    }

    @Test
    public void anEndedSessionLeadsToLogin() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // Restarting right after login means the screen's first load meets a server that no longer
        // holds that login.
        server.restart();
        SupermarketSProfitActivity screen = Robolectric.buildActivity(SupermarketSProfitActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
