/*
 * Robolectric tests for the basics form, where the machine type picked in a separate list decides
 * which field groups the form shows. The choose helper drives the full round trip. It taps the
 * type row, builds the list from the captured intent and taps an option. It then hands the list's
 * result code and intent back to the form and pauses and resumes the form before the test reads
 * it.
 */
package com.veltavex.agentmanage.openmposnew;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Enter the basics and choose a machine type. No screen opens the basics screen (nothing in the
 * code leads to it), so it is started on its own.
 */
@RunWith(RobolectricTestRunner.class)
public class BasicsInformationTest {

    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Idling the main looper after the tap runs anything the click posted, before the test
     * inspects the screen.
     */
    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the type row; the type list opens and the option is tapped there; the answer comes back. */
    private static ChooseMachineTypeActivity choose(ActivityController<BasicsInformationActivity> form, int option) {
        BasicsInformationActivity basics = form.get();
        click(basics, R.id.view_choose_type);
        // getNextStartedActivity removes the intent it returns, so each call to choose reads the
        // intent its own tap started.
        Intent intent = shadowOf(basics).getNextStartedActivity();
        assertEquals(ChooseMachineTypeActivity.class.getName(), intent.getComponent().getClassName());
        ChooseMachineTypeActivity types = Robolectric.buildActivity(ChooseMachineTypeActivity.class, intent).setup().get();
        // option may be a type row or the list's back button; either way the list must be
        // finishing afterwards.
        click(types, option);
        assertTrue(types.isFinishing());
        // Whatever code and intent the list set are delivered unchanged, so a back tap reaches the
        // form as RESULT_CANCELED and must leave the shown type as it was.
        shadowOf(basics).receiveResult(intent, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        form.pause().resume();
        return types;
    }

    @Test
    public void theChosenTypeShowsWithTheFieldsItNeeds() throws Exception {
        ActivityController<BasicsInformationActivity> form = Robolectric.buildActivity(BasicsInformationActivity.class).setup();
        BasicsInformationActivity basics = form.get();
        // A cover layer shows on first open until btn_check dismisses it, and the phone group
        // stays hidden until a type is chosen.
        assertEquals(View.VISIBLE, basics.findViewById(R.id.view_meng_Layer).getVisibility());
        click(basics, R.id.btn_check);
        assertEquals(View.GONE, basics.findViewById(R.id.view_meng_Layer).getVisibility());
        assertEquals(View.GONE, basics.findViewById(R.id.group_phone).getVisibility());

        // Traditional POS shows the phone group and the choose background but not the serial
        // number group, with its own label and icon resource.
        choose(form, R.id.view_ctpos);
        assertEquals(View.VISIBLE, basics.findViewById(R.id.group_phone).getVisibility());
        assertEquals(View.GONE, basics.findViewById(R.id.group_serial_number).getVisibility());
        assertEquals(View.VISIBLE, basics.findViewById(R.id.group_choose_bg).getVisibility());
        assertEquals("拉卡拉传统POS", ((TextView) basics.findViewById(R.id.tv_type)).getText().toString());
        assertEquals(R.mipmap.jinjian_icon_ctpos,
                shadowOf(((ImageView) basics.findViewById(R.id.iv_type)).getDrawable()).getCreatedFromResId());

        // The MPOS type also needs the terminal's serial number.
        choose(form, R.id.view_mpos);
        assertEquals(View.VISIBLE, basics.findViewById(R.id.group_serial_number).getVisibility());
        assertEquals("拉卡拉收款宝", ((TextView) basics.findViewById(R.id.tv_type)).getText().toString());

        // Back from the list keeps the type.
        ChooseMachineTypeActivity types = choose(form, R.id.image_title_back);
        // The back tap set RESULT_CANCELED, and the label still reads the MPOS type chosen before
        // it.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(types).getResultCode());
        assertEquals("拉卡拉收款宝", ((TextView) basics.findViewById(R.id.tv_type)).getText().toString());
    }
}
