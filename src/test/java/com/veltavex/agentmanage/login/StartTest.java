/*
 * Covers starting the app without a login. The splash screen hands over to MainActivity after a
 * delay. With no login, MainActivity opens the product tab, and its other three tabs start the
 * login screen instead of switching. The second test checks the two-page guide, whose start button
 * on either page and whose jump link each start MainActivity.
 */
package com.veltavex.agentmanage.login;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.ImageButton;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.ProductFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open the app (splash, four-tab main screen) and the first-run guide. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * A fresh stub server for each test, so the main screen's requests are answered.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void splashOpensMainOnProductTabAndOtherTabsAskForLogin() throws Exception {
        LoadActivity load = Robolectric.buildActivity(LoadActivity.class).setup().get();
        // The splash screen starts MainActivity only after a timed post, which three seconds of
        // main-looper time let run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(load).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(load.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        server.awaitRequests();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.layout) instanceof ProductFragment);
        // Each tap pops its own started intent, so each assertion sees only the start caused by
        // that tap.
        for (int tab : new int[]{R.id.btn_layout1, R.id.btn_layout3, R.id.btn_layout4}) {
            main.findViewById(tab).performClick();
            assertEquals(LoginRegisterActivity.class.getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // The refused taps left the product tab in place.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.layout) instanceof ProductFragment);
    }

    @Test
    public void guidePagesThenOpensMain() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.splash_vp);
        assertEquals(2, pager.getAdapter().getCount());
        // The start button already starts MainActivity on the first page.
        guide.findViewById(R.id.guide_ib_start).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        pager.setCurrentItem(1);
        // Idling lets the page change take effect before the button's image is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ImageButton start = guide.findViewById(R.id.guide_ib_start);
        // On the second page the start button shows that page's image, matched by the resource it
        // was created from.
        assertEquals(R.mipmap.qdy_page2_fy, shadowOf(start.getDrawable()).getCreatedFromResId());
        start.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());

        // The jump link also starts MainActivity.
        guide.findViewById(R.id.jump_to).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
