package com.veltavex.agentmanage.home;

import android.support.v4.app.Fragment;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;

import stubs.server.ServerRule;

/**
 * Helper of the work-mode home tests: no screen of the app hosts these home pages, so a test shows
 * one in the main screen's content area, the host their code casts to, and answers its requests.
 */
final class WorkModeHost {

    private WorkModeHost() {
    }

    static <F extends Fragment> F show(MainActivity main, ServerRule server, F page) throws Exception {
        main.getSupportFragmentManager().beginTransaction().replace(R.id.layout, page).commitNow();
        HomePageTest.settle(server);
        return page;
    }
}
