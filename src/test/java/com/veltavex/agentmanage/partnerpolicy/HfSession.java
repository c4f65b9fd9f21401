package com.veltavex.agentmanage.partnerpolicy;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;

import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helper of the HF policy template tests: log in, start a screen the way its caller does, follow the next one. */
final class HfSession {

    private HfSession() {
    }

    /** Logs in as a seed user through the login screen. */
    static void logIn(ServerRule server, String user) throws Exception {
        LoginTest.logIn(server, user, "abc123");
    }

    /** An intent for a screen with string extras given as key, value, key, value... */
    static Intent intent(Class<? extends Activity> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** Starts a screen and answers the requests it sends. */
    static <T extends Activity> T start(ServerRule server, Class<T> screen, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        server.awaitRequests();
        return activity;
    }

    /** Starts the screen the given one opened (it must be the expected one) and answers its requests. */
    static <T extends Activity> T open(ServerRule server, Activity from, Class<T> expected) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return start(server, expected, next);
    }

    /**
     * Taps a view and runs the main looper, which lets ButterKnife's click debouncing (one flag for
     * the whole app) take the next tap.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The content of the window shown last (a pop-up over the screen). */
    static View topWindow() {
        Object windows = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(
                HfSession.class.getClassLoader(), "android.view.WindowManagerGlobal"), "getInstance");
        List<View> views = ReflectionHelpers.getField(windows, "mViews");
        return views.get(views.size() - 1);
    }

    /** The text of a TextView of a screen. */
    static String text(Activity screen, int id) {
        return HomePageTest.text(screen.getWindow().getDecorView(), id);
    }

    /** The view of a list's row, scrolled into view. */
    static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
