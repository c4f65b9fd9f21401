/*
 * Tests of the version check run when MainActivity is set up after a real login through LoginTest.
 * A rule chain creates a temporary folder, copies the server's seed files into it, and points the
 * agentapp.seeds property at that copy before the server starts. publish can then rewrite the
 * version XML for a single test. Each test launches MainActivity with the intent the login screen
 * started, waits for the server, and inspects the latest AlertDialog and the static
 * UpdateManager.needCheckUpdate flag. The @After method clears that flag.
 */
package com.veltavex.agentmanage.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.tools.utils.updatemanager.UpdateManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.rules.RuleChain;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import stubs.server.AgentServer;
import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab checks /appcheckversion/appversionagentmange.xml through UpdateManager and offers a
 * higher version's download. The server serves a copy of the seeds, so a test can publish another version.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * Download address the dialog's positive button is expected to open with ACTION_VIEW.
     */
    private static final String APK = "http://www.vendor-one.example/appcheckversion/agentmanage.apk";

    private final TemporaryFolder seeds = new TemporaryFolder();
    private final ServerRule server = new ServerRule();

    @Rule
    public RuleChain rules = RuleChain.outerRule(seeds).around(new ExternalResource() {
        // Value the property held before this test, returned by setProperty and put back in
        // after().
        private String seedsDir;

        @Override
        protected void before() throws Throwable {
            Path from = AgentServer.seedsDir().toPath();
            // Files.walk lists the root and each directory before its contents, so copying a
            // directory creates it before its files are copied into it. The stream is closed by
            // try-with-resources.
            try (Stream<Path> files = Files.walk(from)) {
                // Casting the stream's iterator method to Iterable allows a for-each loop, so the
                // IOException that Files.copy throws propagates out of before().
                for (Path file : (Iterable<Path>) files::iterator) {
                    // Each file keeps its path relative to the seeds root, for example
                    // appcheckversion/appversionagentmange.xml.
                    Files.copy(file, seeds.getRoot().toPath().resolve(from.relativize(file).toString()),
                            StandardCopyOption.REPLACE_EXISTING);
                }
            }
            seedsDir = System.setProperty("agentapp.seeds", seeds.getRoot().getPath());
        }

        @Override
        protected void after() {
            System.setProperty("agentapp.seeds", seedsDir);
        }
    }).around(server);

    @After
    public void noCheckPending() {
        // The flag is static and survives the activity, so it is cleared after each test; a later
        // test then starts from false unless it sets the flag.
        UpdateManager.needCheckUpdate = false;
    }

    @Test
    public void higherVersionOffersItsDownload() throws Exception {
        Intent main = logIn();
        // Published after login but before MainActivity is built, so the check reads version 2.0,
        // not forced.
        publish(2, 0);
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse(APK));
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "Browser";
        // Gives Robolectric's package manager an activity for the APK view intent, so that intent
        // resolves to a browser.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(browser, info);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        server.awaitRequests();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The title carries versionName 2.0, which publish(2, 0) wrote.
        assertEquals("发现新版本 2.0", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the button click before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(APK, download.getDataString());
    }

    @Test
    public void sameVersionOffersNothingAndEndsAPendingCheck() throws Exception {
        Intent main = logIn();
        // Set beforehand, so the assertion below shows that the check itself turned it off; the
        // seed version is left unchanged here.
        UpdateManager.needCheckUpdate = true;
        Robolectric.buildActivity(MainActivity.class, main).setup();
        server.awaitRequests();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Another dialog may appear, as long as it is not the new-version offer; String.valueOf
        // tolerates a null title.
        assertTrue(dialog == null || !String.valueOf(shadowOf(dialog).getTitle()).startsWith("发现新版本"));
        assertFalse("the check ran and found the installed version current", UpdateManager.needCheckUpdate);
    }

    @Test
    public void forcedUpdateCannotBePutOffAndIsAskedAgain() throws Exception {
        Intent main = logIn();
        // forceUpdate 1 makes the offer mandatory.
        publish(2, 1);
        Robolectric.buildActivity(MainActivity.class, main).setup();
        server.awaitRequests();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A forced offer cannot be dismissed: it is not cancelable, has no negative button, and
        // leaves the flag set so the check repeats.
        assertFalse(shadowOf(dialog).isCancelable());
        assertFalse(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertTrue("checked again when the home screen comes back", UpdateManager.needCheckUpdate);
    }

    /** Logs in through the login screen; returns the main screen it opens. */
    private Intent logIn() throws Exception {
        // LoginTest.logIn returns the login screen; the main screen is the intent it started.
        return shadowOf(LoginTest.logIn(server, "13800000001", "abc123")).getNextStartedActivity();
    }

    /** The server's version file now names versionCode (versionName code.0) and forceUpdate. */
    private void publish(int versionCode, int forceUpdate) throws Exception {
        // The file is edited in the temporary copy, which the server serves, never in the original
        // seeds.
        File xml = new File(seeds.getRoot(), "appcheckversion/appversionagentmange.xml");
        // Each replaceFirst rewrites only the first matching tag and puts back the '<' its pattern
        // consumed. publish(2, 1) yields versionCode 2, versionName 2.0 and forceUpdate 1, and an
        // absent tag leaves the text unchanged.
        String text = new String(Files.readAllBytes(xml.toPath()), StandardCharsets.UTF_8)
                .replaceFirst("<versionCode>\\d+<", "<versionCode>" + versionCode + "<")
                .replaceFirst("<versionName>[^<]*<", "<versionName>" + versionCode + ".0<")
                .replaceFirst("<forceUpdate>\\d+<", "<forceUpdate>" + forceUpdate + "<");
        Files.write(xml.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }
}
