/*
 * Builds the policy activity with no intent extras, checks its centred title, that the scroll view
 * under the toolbar holds content taller than itself, and that tapping the back image finishes the
 * activity.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.view.ViewGroup;
import android.widget.ScrollView;

import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Read the QuickPass activity policy (opened with no extras, as the platform policy list does). */
@RunWith(RobolectricTestRunner.class)
public class YsfPolicyTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void thePolicyPageShowsUnderItsTitleAndBackCloses() {
        YsfPolicyActivity page = Robolectric.buildActivity(YsfPolicyActivity.class).setup().get();
        assertEquals("云闪付活动政策", text(page.getWindow().getDecorView(), R.id.text_title_center));
        // The scroll view is found by position, as the second child of the toolbar's parent, so
        // reordering that layout's children breaks this cast.
        ScrollView policy = (ScrollView) ((ViewGroup) page.findViewById(R.id.toolbar).getParent()).getChildAt(1);
        assertTrue(policy.getChildAt(0).getHeight() > policy.getHeight());
        click(page.findViewById(R.id.image_title_back));
        assertTrue(page.isFinishing());
    }
}
