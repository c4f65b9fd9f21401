package com.veltavex.agentmanage.mymerchant_new;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.home.WorkModeHost;

import org.robolectric.Robolectric;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a person does on the my-users screens: open them the way the app does, tap, read rows. */
final class UserSteps {

    private UserSteps() {
    }

    /** Logs in, taps 我的商户 on the Mine tab and opens the my-users screen it starts. */
    static MyMerchantNewActivity myUsers(ServerRule server, String user) throws Exception {
        MainActivity main = HomePageTest.logIn(server, user);
        main.findViewById(R.id.btn_layout4).performClick();
        server.awaitRequests();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.linear_myMerchant).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return next(server, main, MyMerchantNewActivity.class);
    }

    /** Taps the product of a row of the my-users grid and opens the chart screen it starts. */
    static <T extends Activity> T product(ServerRule server, MyMerchantNewActivity users, int position, Class<T> chart)
            throws Exception {
        WorkModeHost.row(users.findViewById(R.id.rw_Product), position).findViewById(R.id.image_policy).performClick();
        return next(server, users, chart);
    }

    /** The screen the given one started last, of the expected class, created with its intent. */
    static <T extends Activity> T next(ServerRule server, Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(server, expected, next);
    }

    /** Starts a screen with the intent its caller gives and answers its requests. */
    static <T extends Activity> T start(ServerRule server, Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        server.awaitRequests();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Taps a view and runs the main looper (the view binder re-enables taps with a posted runnable). */
    static void tap(ServerRule server, View view) throws Exception {
        view.performClick();
        server.awaitRequests();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The rows a list holds now. */
    static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }
}
