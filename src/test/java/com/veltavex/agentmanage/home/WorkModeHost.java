package com.veltavex.agentmanage.home;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;

import java.time.Duration;

import stubs.server.ServerRule;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helper of the work-mode home tests: no screen of the app hosts these home pages, so a test shows
 * one in the main screen's content area, the host their code casts to, and answers its requests.
 */
public final class WorkModeHost {

    private WorkModeHost() {
    }

    public static <F extends Fragment> F show(MainActivity main, ServerRule server, F page) throws Exception {
        main.getSupportFragmentManager().beginTransaction().replace(R.id.layout, page).commitNow();
        HomePageTest.settle(server);
        return page;
    }

    /**
     * Taps a view whose click the view binder debounces, then runs the main looper so that the next
     * tap is taken (the binder re-enables clicks with a posted runnable).
     */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list at an adapter position, the list laid out tall enough to hold it. */
    public static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    /** The tile of a tool grid that bears the name. */
    public static View tile(RecyclerView grid, String name) {
        for (int i = 0; ; i++) {
            TextView label = row(grid, i).findViewById(R.id.tvCity);
            if (label != null && name.equals(label.getText().toString())) {
                return row(grid, i);
            }
        }
    }
}
