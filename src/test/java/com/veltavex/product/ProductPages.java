package com.veltavex.product;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;

import org.robolectric.Robolectric;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helper of the product page tests: the way a person opens a product page, from the Products tab. */
final class ProductPages {

    private ProductPages() {
    }

    /** Logs in, taps the Products tab and the agent's product at that position; starts the page it opens. */
    static <A extends Activity> A open(ServerRule server, String user, int position, Class<A> page) throws Exception {
        MainActivity main = HomePageTest.logIn(server, user);
        main.findViewById(R.id.btn_layout2).performClick();
        server.awaitRequests();
        shadowOf(main).clearNextStartedActivities();
        WorkModeHost.row((RecyclerView) main.findViewById(R.id.myproduct_recyclerView), position).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), next.getComponent().getClassName());
        A screen = Robolectric.buildActivity(page, next).setup().get();
        server.awaitRequests();
        return screen;
    }

    /** Taps a view the view binder debounces, and lets the binder take the next tap. */
    static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(screen).getNextStartedActivity();
    }
}
