/*
 * Robolectric helpers that drive the authentication screens and answer for the screens those
 * screens launch. choose builds the type chooser, clicks an entry and builds the form from the
 * intent that was captured. shoot, pick and chooseBank each click a view, take the next started
 * intent and feed a prepared result back through receiveResult. picture copies the seed
 * placeholder image to a path so the screens find a real file. Steps that cause stub-server
 * traffic end in awaitRequests, and click idles the main looper, so the assertions that follow see
 * the settled state.
 */
package com.veltavex.agentmanage.authentication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.customcamera.Camera2Activity;
import com.veltavex.agentmanage.openmpos.ChooseBankActivity;
import com.veltavex.extend.entity.BankList;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;

import me.iwf.photopicker.PhotoPicker;
import stubs.server.AgentServer;
import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What a person does on the authentication screens, and the phone's camera, gallery and bank chooser answering. */
final class AuthSteps {

    private AuthSteps() {
    }

    /** The chooser the app opens for an uncertified agent, then the form the given entry opens. */
    static <T extends Activity> T choose(ServerRule server, int entry, Class<T> form) throws Exception {
        // setup() takes the chooser through create, start and resume, so its views exist before
        // the click.
        AuthenticationTypeActivity type = Robolectric.buildActivity(AuthenticationTypeActivity.class).setup().get();
        type.findViewById(entry).performClick();
        // The shadow only records the started intent. Building the form from that intent gives it
        // the extras the chooser put in, as a real start would.
        Intent next = shadowOf(type).getNextStartedActivity();
        assertEquals(form.getName(), next.getComponent().getClassName());
        T screen = Robolectric.buildActivity(form, next).setup().get();
        // Lets the stub server answer whatever the new form asked for while starting, before the
        // caller goes on.
        server.awaitRequests();
        return screen;
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Idling runs work the click posted to the main thread, such as toasts and handler
        // messages, so callers can assert right after.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static String text(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getText().toString();
    }

    static void allowCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Taps a photo tile; the camera screen takes a picture into the file it was given and returns its code. */
    static void shoot(ServerRule server, Activity screen, int tile, int code) throws Exception {
        click(screen, tile);
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals(Camera2Activity.class.getName(), camera.getComponent().getClassName());
        // The tile must start the camera with the request code the caller expects. The same number
        // is handed back below as the result code.
        assertEquals(code, camera.getIntExtra("resultCode", 0));
        String file = camera.getStringExtra("file");
        // The file must exist before the result arrives, because the screen works on that path as
        // soon as it gets the result.
        picture(file);
        shadowOf(screen).receiveResult(camera, code, new Intent().putExtra("file", file));
        server.awaitRequests();
    }

    /** Taps a photo tile; the gallery returns one picture. */
    static void pick(Activity screen, int tile) throws Exception {
        click(screen, tile);
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        // nanoTime makes each gallery file name distinct, so two picks in one test never overwrite
        // each other.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery" + System.nanoTime() + ".png");
        picture(file.getPath());
        // The result has the photo picker's shape: RESULT_OK and a one-item path list under its
        // selected-photos key. Unlike shoot, nothing is awaited here.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    /** Taps a bank field; the bank chooser returns the bank. */
    static void chooseBank(Activity screen, int field, String bankName) {
        click(screen, field);
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(ChooseBankActivity.class.getName(), chooser.getComponent().getClassName());
        // bankId is fixed at 1; the tests in this package compare only the bank name.
        BankList bank = new BankList();
        bank.setBankId(1);
        bank.setBankName(bankName);
        // The chosen bank travels as a serializable extra under "banklist", in reply to the
        // screen's own captured request.
        shadowOf(screen).receiveResult(chooser, 1, new Intent().putExtra("banklist", bank));
    }

    /** A picture file at that path. */
    static void picture(String path) throws Exception {
        File file = new File(path);
        // Creates any missing parent folders; the boolean result is ignored because the folders
        // may already exist.
        file.getParentFile().mkdirs();
        // REPLACE_EXISTING lets the same path be written again, for example when companyExtras is
        // called once per key in a loop.
        Files.copy(new File(AgentServer.seedsDir(), "placeholder.png").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** The agent's record on the server. */
    static JsonObject agent(ServerRule server, int agentId) {
        // Linear scan of the server's "agents" records; the first record whose agentId matches is
        // returned.
        for (JsonObject record : server.records("agents")) {
            if (record.get("agentId").getAsInt() == agentId) {
                return record;
            }
        }
        // A missing agent fails the test with the id as the message, instead of returning null.
        throw new AssertionError(agentId);
    }
}
