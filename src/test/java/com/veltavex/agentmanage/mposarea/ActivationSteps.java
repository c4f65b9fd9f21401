package com.veltavex.agentmanage.mposarea;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.WorkModeHost;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static org.robolectric.Shadows.shadowOf;

/** Helper of the activation-report tests: the Kaola report as the menu opens it, its month picker, list rows. */
final class ActivationSteps {

    /** The month the server's "$month" seeds stand for (the month the test runs in). */
    static final String MONTH = new SimpleDateFormat("yyyy-MM", Locale.ROOT).format(new Date());

    private ActivationSteps() {
    }

    /** Logs in, opens the activation menu from the tool grid and its 考拉畅付 row; the current month answered. */
    static ActivateKaoLaActivity openKaola(ServerRule server, String user) throws Exception {
        // The day lists hand their choice on as a sticky event; a test starts with none.
        EventBus.getDefault().removeAllStickyEvents();
        MachineActivationActivity menu = MachineActivationTest.openMenu(server, user);
        click(menu.findViewById(R.id.linear_koala));
        return next(menu, ActivateKaoLaActivity.class, server);
    }

    /** Picks a month in the report's month picker and confirms it. */
    static void pickMonth(ActivateKaoLaActivity kaola, ServerRule server, int year, int month) throws Exception {
        click(kaola.findViewById(R.id.ll_dateChoose));
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = find(picker.getWindow().getDecorView(), NumberPicker.class, new ArrayList<NumberPicker>());
        turn(wheels.get(0), year);
        turn(wheels.get(1), month);
        for (TextView button : find(picker.getWindow().getDecorView(), TextView.class, new ArrayList<TextView>())) {
            if ("确定".contentEquals(button.getText())) {
                click(button);
            }
        }
        server.awaitRequests();
    }

    private static void turn(NumberPicker wheel, int value) {
        int old = wheel.getValue();
        wheel.setValue(value);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, value);
    }

    static <T extends View> List<T> find(View view, Class<T> type, List<T> found) {
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            find(((ViewGroup) view).getChildAt(i), type, found);
        }
        return found;
    }

    /** The row of a list at a position. */
    static View row(Activity screen, int list, int position) {
        return WorkModeHost.row((RecyclerView) screen.findViewById(list), position);
    }

    static int count(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    /** Confirms a filter screen and hands its result to the screen that opened it, as the system does. */
    static void returnResult(Activity caller, Intent request, Activity filter, ServerRule server) throws Exception {
        click(filter.findViewById(R.id.text_confirm));
        shadowOf(caller).receiveResult(request, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        server.awaitRequests();
    }
}
