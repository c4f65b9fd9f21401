/*
 * Starts each of the three pages directly, with no extras and no login, and checks that its
 * content frame holds exactly one child view that is shown.
 */
package com.veltavex.agentmanage.signus;

import android.app.Activity;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The sign-up, sign-up success and signature pages show (no screen opens them: started directly). */
@RunWith(RobolectricTestRunner.class)
public class SignUsTest {

    @Test
    public void thePagesShowTheirLayouts() {
        for (Class<? extends Activity> page : java.util.Arrays.asList(
                SignUsActivity.class, SignUsSuccessActivity.class, AutographActivity.class)) {
            Activity screen = Robolectric.buildActivity(page).setup().get();
            ViewGroup content = screen.findViewById(android.R.id.content);
            // android.R.id.content is the frame that setContentView fills, so one shown child
            // means the page's layout was inflated and displayed.
            assertEquals(1, content.getChildCount());
            assertTrue(content.getChildAt(0).isShown());
        }
    }
}
