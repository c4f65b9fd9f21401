package com.veltavex.agentmanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.PixelCopy;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import stubs.server.ServerRule;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): boots the app under Robolectric from its launcher activity with the
 * server stand-in running, lets the splash end, and writes a screenshot and the view tree of the screen
 * that shows to target/run/. Not a test: surefire's default includes leave it out.
 *   mvn -q test -Dtest=LaunchApp [-Dlogin=user:password] [-Dactivity=com.veltavex.agentmanage.SomeActivity]
 *       [-Dtab=0..3 (a tab of the main screen)] [-Dextras=key=text,key2=text2 (string extras of -Dactivity)]
 *       [-Dfragment=com.veltavex.agentmanage.home.SomeFragment[,...] (fragments no screen hosts, shown one
 *       after the other in the main screen's content area after the login, before -Dactivity starts)]
 *       [-Dtap=view_id[,...] (then taps, in turn, the first view on screen with that id, a list's first row,
 *       and follows the screen it opens: a screen that needs an object extra, opened from its caller)]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("activity", "");
        String login = System.getProperty("login", "");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = null;
        if (!login.isEmpty()) {
            // Log in the way a person does: the login screen, its two fields and its button.
            activity = start(new Intent(RuntimeEnvironment.getApplication(), LoginRegisterActivity.class));
            ((EditText) activity.findViewById(R.id.edit_userName)).setText(login.substring(0, login.indexOf(':')));
            ((EditText) activity.findViewById(R.id.edit_passWord)).setText(login.substring(login.indexOf(':') + 1));
            activity.findViewById(R.id.but_login).performClick();
            activity = follow(activity);
        }
        for (String fragment : System.getProperty("fragment", "").split(",")) {
            if (fragment.isEmpty()) {
                continue;
            }
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layout, (Fragment) Class.forName(fragment).newInstance()).commitNow();
            for (int i = 0; i < 3; i++) { // its requests and pictures answered; the screens it opens are not followed
                Thread.sleep(500);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
                server.awaitRequests();
            }
            shadowOf(activity).clearNextStartedActivities();
        }
        if (!name.isEmpty()) {
            Intent screen = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
            for (String extra : System.getProperty("extras", "").split(",")) {
                if (extra.contains("=")) {
                    screen.putExtra(extra.substring(0, extra.indexOf('=')), extra.substring(extra.indexOf('=') + 1));
                }
            }
            activity = follow(start(screen));
        } else if (activity == null) {
            activity = follow(start(intent));
        }
        String tab = System.getProperty("tab", "");
        if (!tab.isEmpty()) {
            int[] tabs = {R.id.btn_layout1, R.id.btn_layout2, R.id.btn_layout3, R.id.btn_layout4};
            activity.findViewById(tabs[Integer.parseInt(tab)]).performClick();
            activity = follow(activity);
        }
        for (String id : System.getProperty("tap", "").split(",")) {
            if (!id.isEmpty()) {
                View root = activity.getWindow().getDecorView();
                for (int i = 0; i < 2; i++) { // frames that end a running scroll (a pager turned by the last tap)
                    root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
                }
                View view = shown(root,
                        activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
                if (view instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view;
                    list.performItemClick(list.getChildAt(0), list.getFirstVisiblePosition(), list.getFirstVisiblePosition());
                } else {
                    view.performClick();
                }
                activity = follow(activity);
            }
        }
        write(activity);
    }

    /** Runs the looper and the requests, and follows the screens the app opens by itself. */
    private Activity follow(Activity activity) throws Exception {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            server.awaitRequests();
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) {
                break;
            }
            activity = start(next);
        }
        return activity;
    }

    /** The first view with that id that shows on the screen (not on a pager's page off the screen). */
    private static View shown(View view, int id) {
        if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        server.awaitRequests();
        return activity;
    }

    private void write(Activity activity) throws Exception {
        File dir = new File("target/run");
        dir.mkdirs();
        String base = activity.getClass().getSimpleName();
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(root, "", tree);
        System.out.println(tree);
        try (PrintWriter out = new PrintWriter(new File(dir, base + "-views.txt"), "UTF-8")) {
            out.print(tree);
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        int[] result = {-1};
        PixelCopy.request(activity.getWindow(), bitmap, r -> result[0] = r, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        try (FileOutputStream out = new FileOutputStream(new File(dir, base + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen " + activity.getClass().getName() + " -> " + new File(dir, base + ".png").getAbsolutePath());
    }

    private static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                out.append(" #").append(view.getId());
            }
        }
        out.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " gone" : " invisible");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
