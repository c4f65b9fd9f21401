package com.veltavex.agentmanage.home;

import com.veltavex.agentmanage.MainActivity;

import java.io.IOException;

import stubs.server.AgentServer;
import stubs.server.ServerRule;

/** Helpers of the tab tests: open a tab of the main screen, end the server's session. */
final class TabSession {

    private TabSession() {
    }

    /** Taps a tab of the main screen and answers the requests its fragment sends. */
    static void open(MainActivity main, ServerRule server, int tab) throws Exception {
        main.findViewById(tab).performClick();
        server.awaitRequests();
    }

    /**
     * The server restarts and forgets its sessions: the app is pointed at a fresh stand-in, which the
     * caller stops after the test.
     */
    static AgentServer restartServer() throws IOException {
        AgentServer fresh = AgentServer.start(AgentServer.seedsDir(), 0);
        System.setProperty("agentapp.server", fresh.url());
        return fresh;
    }
}
