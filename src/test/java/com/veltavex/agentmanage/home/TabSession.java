package com.veltavex.agentmanage.home;

import com.veltavex.agentmanage.MainActivity;

import stubs.server.ServerRule;

/** Helper of the tab tests: open a tab of the main screen. */
final class TabSession {

    private TabSession() {
    }

    /** Taps a tab of the main screen and answers the requests its fragment sends. */
    static void open(MainActivity main, ServerRule server, int tab) throws Exception {
        main.findViewById(tab).performClick();
        server.awaitRequests();
    }
}
