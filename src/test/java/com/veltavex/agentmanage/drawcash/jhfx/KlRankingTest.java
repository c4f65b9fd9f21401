/*
 * Checks the two ranking pages of the work-mode home page once the server's figures are in. board
 * clears sticky events, starts the main screen for a user and shows Fragment1 in work mode. It
 * then pauses and resumes the activity and settles before returning the pager. Child 0 of the
 * pager is the rewards page and child 1 the volume page.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.Fragment1;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;

/**
 * The Kaola reward and volume top-three rankings (KlRewardAmountFragment and KlVolumeFragment, the
 * two pages of the work-mode home page's ranking board, filled from the figures it posts).
 */
@RunWith(RobolectricTestRunner.class)
public class KlRankingTest {

    @Rule
    public ServerRule server = new ServerRule();

    private ViewPager board(String user) throws Exception {
        // The event bus outlives a test: no ranking of an earlier one may stand in for this one's.
        EventBus.getDefault().removeAllStickyEvents();
        ActivityController<MainActivity> main = HomePageTest.start(server, user);
        View root = WorkModeHost.show(main.get(), server, new Fragment1()).getView();
        // The pause-resume cycle comes after the fragment is shown and before settle, so anything
        // sent on resume is also awaited.
        main.pause().resume();
        HomePageTest.settle(server);
        // The pager is found in the fragment's view, not the activity's.
        return root.findViewById(R.id.billboard_viewpager);
    }

    private static String row(View page, int first, int trade, int lastTrade) {
        // Joins the three texts with spaces, e.g. "1200.00 560000.00 420000.00" for first place.
        return text(page, first) + " " + text(page, trade) + " " + text(page, lastTrade);
    }

    @Test
    public void rewardAndVolumeRankingsShowTheTopThreeAndAnEmptyPlace() throws Exception {
        ViewPager board = board("13800000001");
        View rewards = board.getChildAt(0);
        assertEquals("1200.00 560000.00 420000.00", row(rewards, R.id.tv_rewardsAmt_one, R.id.tv_tradeAmt_one, R.id.tv_lastTradeAmt_one));
        assertEquals("860.00 310000.00 290000.00", row(rewards, R.id.tv_rewardsAmt_two, R.id.tv_tradeAmt_two, R.id.tv_lastTradeAmt_two));
        // A zero reward leaves the place open.
        assertEquals("虚位以待 -- --", row(rewards, R.id.tv_rewardsAmt_three, R.id.tv_tradeAmt_three, R.id.tv_lastTradeAmt_three));

        View volume = board.getChildAt(1);
        // The volume page shows a percentage ratio where the rewards page shows the reward.
        assertEquals("35.20% 120000.00 88770.00", row(volume, R.id.tv_ratio_one, R.id.tv_tradeAmt_one, R.id.tv_lastTradeAmt_one));
        assertEquals("18.60% 95000.00 80100.00", row(volume, R.id.tv_ratio_two, R.id.tv_tradeAmt_two, R.id.tv_lastTradeAmt_two));
        assertEquals("6.10% 42000.00 39580.00", row(volume, R.id.tv_ratio_three, R.id.tv_tradeAmt_three, R.id.tv_lastTradeAmt_three));
    }
}
