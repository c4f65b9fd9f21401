package com.veltavex.agentmanage.mposarea;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.weigan.loopview.LoopView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Steps the activation-cashback tests share: the list's rows, the amount wheel, the search screen. */
final class CashbackSteps {

    private CashbackSteps() {
    }

    /** The screen's partner list, its rows laid out. */
    static RecyclerView rows(Activity screen) {
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 20000);
        return list;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The item the wheel shows. */
    static String shown(LoopView wheel) {
        return wheel.getDisplayedValues()[wheel.getValue()];
    }

    /** Turns the wheel to the item with that text, as a person scrolling it does. */
    static void turn(LoopView wheel, String item) {
        int old = wheel.getValue();
        int index = java.util.Arrays.asList(wheel.getDisplayedValues()).indexOf(item);
        wheel.setValue(index);
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, index);
    }

    /** Taps 搜索, fills the filter screen and hands its result back as the app does. */
    static void search(ServerRule server, Activity host, int searchId, String agentName, String legalPerson)
            throws Exception {
        click(host.findViewById(searchId));
        ShadowActivity.IntentForResult request = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(JhfSearchActivity.class.getName(), request.intent.getComponent().getClassName());
        JhfSearchActivity filter = Robolectric.buildActivity(JhfSearchActivity.class, request.intent).setup().get();
        ((EditText) filter.findViewById(R.id.edit_agentname)).setText(agentName);
        ((EditText) filter.findViewById(R.id.edit_legal_person_name)).setText(legalPerson);
        click(filter.findViewById(R.id.text_confirm));
        shadowOf(host).receiveResult(request.intent, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        server.awaitRequests();
    }

    /** The stored amount of one agent for one product and amount type (mactype null: activity POS). */
    static String amount(ServerRule server, int agentId, String mactype, String amounttype) {
        for (JsonObject record : server.records("activationParams")) {
            if (record.get("agentId").getAsString().equals(String.valueOf(agentId))
                    && String.valueOf(mactype).equals(record.has("mactype") ? record.get("mactype").getAsString() : "null")
                    && record.get("amounttype").getAsString().equals(amounttype)) {
                return record.get("amount").getAsString();
            }
        }
        return null;
    }
}
