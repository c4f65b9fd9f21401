package com.veltavex.agentmanage.change.quotachange;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.demievil.library.RefreshLayout;
import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import stubs.server.AgentServer;
import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a person does on the quota, settlement-way and D0 change screens, and the phone's gallery answering. */
public final class ChangeSteps {

    private ChangeSteps() {
    }

    /** Logs in through the login screen and forgets the main screen it starts. */
    public static void logIn(ServerRule server, String user) throws Exception {
        shadowOf(LoginTest.logIn(server, user, "abc123")).clearNextStartedActivities();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Starts a screen with the intent its caller gives (null: none) and answers its requests. */
    public static <T extends Activity> ActivityController<T> open(ServerRule server, Class<T> screen, Intent intent)
            throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        server.awaitRequests();
        return controller;
    }

    /** The screen the given one started last, started in its turn. */
    public static <T extends Activity> ActivityController<T> follow(ServerRule server, Activity from, Class<T> screen)
            throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return open(server, screen, next);
    }

    /** Clicks, then answers the requests the click sends (the looper also lets the next bound click through). */
    public static void tap(ServerRule server, View view) throws Exception {
        view.performClick();
        server.awaitRequests();
    }

    public static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The row shown at that position of a list, laid out on a phone-sized screen. */
    public static View row(ListView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Taps a list row (the list's item click). */
    public static void tapRow(ServerRule server, ListView list, int position) throws Exception {
        list.performItemClick(row(list, position), position, position);
        server.awaitRequests();
    }

    /**
     * A finger pulls the list up at its last row (load-more), and the request it sends is answered; when
     * answered is false, no server listens for that one request.
     */
    public static void pullUp(ServerRule server, ListView list, boolean answered) throws Exception {
        row(list, list.getAdapter().getCount() - 1);
        if (!answered) {
            server.stopAnswering();
        }
        pullUp((RefreshLayout) list.getParent());
        server.awaitRequests();
        server.answerAgain();
    }

    /** A finger pulls the list up from the bottom of the screen. */
    public static void pullUp(RefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 800, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
    }

    /** Lets the success dialog's two seconds pass. */
    public static void wait2s() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /**
     * Taps a photo slot whose example screen opens first: the example's "take photo" (and its notice, where
     * it has one) returns code 2, the slot's screen comes back to the front and opens the gallery, and the
     * gallery returns one picture.
     */
    public static void photoAfterExample(ServerRule server, ActivityController<? extends Activity> screen, View slot,
                                         Class<? extends Activity> example) throws Exception {
        tap(server, slot);
        Intent request = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(example.getName(), request.getComponent().getClassName());
        Activity shown = open(server, example, request).get();
        tap(server, shown.findViewById(R.id.ape_iv_takephoto));
        if (!shown.isFinishing()) {
            tap(server, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        }
        assertEquals(2, shadowOf(shown).getResultCode());
        screen.pause();
        shadowOf(screen.get()).receiveResult(request, 2, shadowOf(shown).getResultIntent());
        screen.resume();
        pick(screen.get());
    }

    /** The gallery the screen opened returns one picture. */
    public static void pick(Activity screen) throws Exception {
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery" + System.nanoTime() + ".png");
        Files.copy(new File(AgentServer.seedsDir(), "placeholder.png").toPath(), file.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    /** The records of a table with that field value. */
    public static List<JsonObject> where(ServerRule server, String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject record : server.records(table)) {
            if (record.has(field) && record.get(field).getAsString().equals(value)) {
                found.add(record);
            }
        }
        return found;
    }
}
