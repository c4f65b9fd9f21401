package com.veltavex.agentmanage.change;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.login.LoginTest;

import org.robolectric.Robolectric;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helper of the merchant-change tests: log in, tap, start the screen an intent names, read list rows. */
public final class ChangeSteps {

    private ChangeSteps() {
    }

    /** Logs in through the login screen and forgets the main screen it starts. */
    public static void logIn(ServerRule server, String user) throws Exception {
        shadowOf(LoginTest.logIn(server, user, "abc123")).clearNextStartedActivities();
    }

    /** Clicks and runs the main looper, which lets the next bound click through (ButterKnife debounces). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the screen the intent names, of the expected class, and answers its requests. */
    public static <A extends Activity> A open(ServerRule server, Intent intent, Class<A> screen) throws Exception {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        server.awaitRequests();
        return activity;
    }

    /** The next screen the activity started. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The view of a list row, built by the list's adapter. */
    public static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }
}
