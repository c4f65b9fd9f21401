package com.veltavex.agentmanage.addpartner;

import android.view.View;
import android.view.ViewGroup;

import com.veltavex.agentmanage.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The add-partner flow chart. No screen of the app opens it, so the test starts it. */
@RunWith(RobolectricTestRunner.class)
public class FlowChartTest {

    @Test
    public void theFlowChartShowsUnderItsTitleAndBackCloses() throws Exception {
        FlowChartActivity chart = Robolectric.buildActivity(FlowChartActivity.class).setup().get();
        assertEquals("招伙伴 共同致富", text(chart.getWindow().getDecorView(), R.id.text_title_center));
        // The chart picture, in the scroll view below the title bar, takes the 720 dp its layout gives it.
        ViewGroup page = (ViewGroup) ((ViewGroup) chart.findViewById(android.R.id.content)).getChildAt(0);
        View picture = ((ViewGroup) page.getChildAt(page.getChildCount() - 1)).getChildAt(0);
        assertEquals(Math.round(720 * chart.getResources().getDisplayMetrics().density), picture.getHeight());
        chart.findViewById(R.id.image_title_back).performClick();
        shadowOf(chart.getMainLooper()).idle();
        assertEquals(true, chart.isFinishing());
    }
}
