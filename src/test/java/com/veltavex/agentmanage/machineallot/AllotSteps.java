package com.veltavex.agentmanage.machineallot;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginTest;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the machine-allotment tests share: the choice screen, list rows, the partner pick. */
public final class AllotSteps {

    private AllotSteps() {
    }

    /** Logs in and opens the choice screen as the home page's 终端划分 entry does (no extras). */
    public static ChooseAllotTypeActivity openChoice(ServerRule server) throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        return choice(server);
    }

    /** The choice screen for the agent logged in already, its counts answered. */
    public static ChooseAllotTypeActivity choice(ServerRule server) throws Exception {
        ChooseAllotTypeActivity choose = Robolectric.buildActivity(ChooseAllotTypeActivity.class).setup().get();
        server.awaitRequests();
        shadowOf(choose).clearNextStartedActivities();
        return choose;
    }

    /** Taps a row of the choice screen and starts the list it opens. */
    public static <T extends Activity> T openList(ServerRule server, int row, Class<T> type) throws Exception {
        return openList(openChoice(server), row, type, server);
    }

    /** Taps a row of an open choice screen and starts the list it opens. */
    public static <T extends Activity> T openList(ChooseAllotTypeActivity choose, int row, Class<T> type, ServerRule server) throws Exception {
        click(choose.findViewById(row));
        return next(choose, type, server);
    }

    public static ListView list(Activity screen) {
        return screen.findViewById(R.id.listview_choosePartner);
    }

    public static View row(ListView list, int i) {
        return list.getAdapter().getView(i, null, list);
    }

    /** Ticks (or unticks) a row through its check box area. */
    public static void tick(ListView list, int i) {
        row(list, i).findViewById(R.id.linear_checkbox).performClick();
    }

    /** Opens a search screen from a list, runs it with what fill does, and hands its result back. */
    public static <T extends Activity> void search(Activity list, int searchView, Class<T> type, ServerRule server,
                                            Filler<T> fill, int confirm) throws Exception {
        click(list.findViewById(searchView));
        Intent request = shadowOf(list).peekNextStartedActivity();
        T search = next(list, type, server);
        fill.fill(search);
        click(search.findViewById(confirm));
        shadowOf(list).receiveResult(request, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
    }

    public interface Filler<T> {
        void fill(T screen) throws Exception;
    }

    /** Ticks one partner, taps the confirm control and answers 确定 in the 确认分配? dialog. */
    public static void allotTo(Activity partners, int partner, int confirm, ServerRule server) throws Exception {
        tick(list(partners), partner);
        click(partners.findViewById(confirm));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("确认分配?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(dialog.getButton(Dialog.BUTTON_POSITIVE));
        server.awaitRequests();
    }
}
