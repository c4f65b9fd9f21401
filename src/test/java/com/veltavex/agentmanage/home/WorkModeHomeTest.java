package com.veltavex.agentmanage.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.attestation.AgreementActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.mposarea.MachineActivationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J012 the work-mode home page (Fragment1): figures, rankings, notices and shortcuts. */
@RunWith(RobolectricTestRunner.class)
public class WorkModeHomeTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void workModeHomeShowsFiguresRankingsAndShortcuts() throws Exception {
        ActivityController<MainActivity> main = HomePageTest.start(server, "13800000001");
        View root = WorkModeHost.show(main.get(), server, new Fragment1()).getView();
        // The figures need the agent's real-name state from the agent info, which comes with them:
        // they show from the next time the page resumes.
        main.pause().resume();
        HomePageTest.settle(server);

        ViewPager figures = root.findViewById(R.id.myviewpage);
        assertEquals(5, figures.getAdapter().getCount());
        assertEquals("2860.40", text(figures.getChildAt(0), R.id.tv_income));
        assertEquals("15230.00", text(figures.getChildAt(0), R.id.tv_balance));
        assertEquals("65210.50", text(figures.getChildAt(1), R.id.tv_deal));

        View rewards = ((ViewPager) root.findViewById(R.id.billboard_viewpager)).getChildAt(0);
        assertEquals(View.VISIBLE, root.findViewById(R.id.ll_ranking_list).getVisibility());
        assertEquals("1200.00", text(rewards, R.id.tv_rewardsAmt_one));
        assertEquals("虚位以待", text(rewards, R.id.tv_rewardsAmt_three));
        assertEquals("首页通知：分润结算", text(((android.view.ViewGroup) root.findViewById(R.id.upview)).getChildAt(0), R.id.tv_title));

        GridView shortcuts = root.findViewById(R.id.gv_lanuch_start);
        assertEquals(6, shortcuts.getCount());
        assertEquals("机具激活", text(shortcuts.getChildAt(5), R.id.name_tv));
        shortcuts.performItemClick(shortcuts.getChildAt(5), 5, 5);
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(MachineActivationActivity.class.getName(), next.getComponent().getClassName());
    }
}
