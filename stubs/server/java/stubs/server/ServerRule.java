/*
 * Part of the stand-in of the app's back end (see AgentServer): a JUnit rule that starts a fresh
 * AgentServer on a free port before each test, points the app at it (system property "agentapp.server")
 * and stops it after the test; plain HTTP fetched with the JDK (image loaders) goes to it as the proxy.
 * Seeds come from the system property "agentapp.seeds".
 * Under Robolectric, awaitRequests() lets queued NoHttp requests finish and runs the main looper.
 */
package stubs.server;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.yanzhenjie.nohttp.rest.RequestQueue;

import org.junit.rules.ExternalResource;
import org.robolectric.Shadows;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;

public class ServerRule extends ExternalResource {

    private AgentServer server;

    @Override
    protected void before() throws Throwable {
        restart();
    }

    @Override
    protected void after() {
        System.clearProperty("agentapp.server");
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
        // Each test starts with a fresh EventBus, as a new app process has: screens a test leaves
        // open stay registered otherwise, and take the next test's events.
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The server restarts: a fresh one (fresh data, no sessions) takes the place of the running one. */
    public void restart() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = AgentServer.start(AgentServer.seedsDir());
        System.setProperty("agentapp.server", server.url());
        // Image loaders (Glide, Universal Image Loader) fetch the URLs they are given with the JDK's
        // HttpURLConnection: they go to this server too, as their proxy, and never off this machine.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", server.url().substring(server.url().lastIndexOf(':') + 1));
    }

    /** Requests sent from now on get no answer: the app is pointed at a port where no server listens. */
    public void stopAnswering() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("agentapp.server", "http://127.0.0.1:" + socket.getLocalPort());
        }
    }

    /** Requests sent from now on reach the running server again. */
    public void answerAgain() {
        System.setProperty("agentapp.server", server.url());
    }

    /** The server's records of a table, e.g. to see what a write stored. */
    public List<JsonObject> records(String table) {
        return server.records(table);
    }

    /**
     * Robolectric: waits for every queued request, runs the main looper (which delivers the answers), and
     * repeats while the delivered callbacks queue more requests.
     */
    public void awaitRequests() throws InterruptedException {
        for (int round = 0; round < 50; round++) {
            if (!RequestQueue.awaitIdle(15000)) {
                throw new AssertionError("requests still running after 15 s");
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (RequestQueue.awaitIdle(0)) {
                return;
            }
        }
    }
}
