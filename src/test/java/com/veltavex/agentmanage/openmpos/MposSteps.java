package com.veltavex.agentmanage.openmpos;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.citypicker.CityActivity;
import com.veltavex.agentmanage.citypicker.DistrictActivity;
import com.veltavex.agentmanage.citypicker.ProvinceActivity;
import com.veltavex.agentmanage.customcamera.Camera2Activity;
import com.veltavex.agentmanage.login.LoginTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;
import stubs.server.AgentServer;
import stubs.server.ServerRule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** What a person does on the MPOS application screens, and the phone's camera and gallery answering. */
public final class MposSteps {

    private MposSteps() {
    }

    /** Logs in through the login screen (the main screen it opens is left aside). */
    public static void logIn(ServerRule server, String user) throws Exception {
        shadowOf(LoginTest.logIn(server, user, "abc123")).clearNextStartedActivities();
    }

    /** Starts the screen the intent names, its requests answered. */
    public static <T extends Activity> ActivityController<T> open(ServerRule server, Intent intent, Class<T> screen) throws Exception {
        assertNotNull("no screen started", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        server.awaitRequests();
        return controller;
    }

    /** The screen the activity started last. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void fill(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The texts (ip_textview) of the rows a list shows. */
    public static List<String> rows(ViewGroup list) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.ip_textview);
            if (row != null) {
                texts.add(row.getText().toString());
            }
        }
        return texts;
    }

    /** Taps the row that shows the text (on its text view, where the lists listen, or as a list item). */
    public static void tapRow(ViewGroup list, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            TextView row = child.findViewById(R.id.ip_textview);
            if (row != null && row.getText().toString().equals(text)) {
                if (list instanceof ListView && !row.hasOnClickListeners()) {
                    ((ListView) list).performItemClick(child, ((ListView) list).getPositionForView(child), i);
                } else {
                    row.performClick();
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows(list));
    }

    /** A seed user on the first step of a new application, which the server stores and answers with the data step. */
    public static ActivityController<OpenMposSecondActivity> secondStep(ServerRule server, String user, String serial) throws Exception {
        logIn(server, user);
        OpenMposFirstActivity first = open(server, new Intent(RuntimeEnvironment.getApplication(), OpenMposFirstActivity.class)
                .putExtra("type", "1"), OpenMposFirstActivity.class).get();
        fill(first, R.id.edit_phone, "13900000201");
        fill(first, R.id.edit_machineNumber, serial);
        click(first, R.id.btn_nextStep);
        server.awaitRequests();
        return open(server, next(first), OpenMposSecondActivity.class);
    }

    /** Taps the bank field; the bank list opens and the bank is tapped there. */
    public static void chooseBank(ServerRule server, Activity form, String bankName) throws Exception {
        click(form, R.id.edit_bank);
        Intent intent = next(form);
        ChooseBankActivity banks = open(server, intent, ChooseBankActivity.class).get();
        tapRow(banks.findViewById(R.id.rv), bankName);
        shadowOf(form).receiveResult(intent, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
    }

    /** Taps the branch field; the branch search opens, takes the area and keyword, and its result list the branch. */
    public static void chooseBranch(ServerRule server, Activity form, String province, String city, String subBank) throws Exception {
        click(form, R.id.edit_zhibank);
        BankBranchActivity search = open(server, next(form), BankBranchActivity.class).get();
        pickArea(server, search, R.id.edit_province, province);
        pickArea(server, search, R.id.edit_city, city);
        click(search, R.id.abs_search);
        BankBranchResultActivity result = open(server, next(search), BankBranchResultActivity.class).get();
        tapRow(result.findViewById(R.id.listview_bankBranckResult), subBank);
    }

    /** Taps a province or city field of the branch search; the area list opens and the name is tapped there. */
    public static void pickArea(ServerRule server, BankBranchActivity search, int field, String name) throws Exception {
        click(search, field);
        Intent intent = next(search);
        AreaChooseActivity area = open(server, intent, AreaChooseActivity.class).get();
        tapRow(area.findViewById(R.id.rv), name);
        shadowOf(search).receiveResult(intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
    }

    /** Taps the address field; province, city and district are tapped in their lists, and the form shows the area on return. */
    public static void pickAddress(ServerRule server, ActivityController<? extends Activity> form, String province, String city,
            String district) throws Exception {
        Activity screen = form.get();
        click(screen, R.id.edit_addres);
        ProvinceActivity provinces = open(server, next(screen), ProvinceActivity.class).get();
        tapRow(provinces.findViewById(R.id.rv), province);
        CityActivity cities = open(server, next(provinces), CityActivity.class).get();
        tapRow(cities.findViewById(R.id.rv), city);
        DistrictActivity districts = open(server, next(cities), DistrictActivity.class).get();
        tapRow(districts.findViewById(R.id.rv), district);
        form.pause().resume();
    }

    /** Taps the main-business field; the business list opens, a group (if given) and then an entry is tapped there. */
    public static MainBusChooseActivity pickMainBusiness(ServerRule server, Activity form, String group, String entry) throws Exception {
        click(form, R.id.edit_mainbus);
        Intent intent = next(form);
        MainBusChooseActivity choose = open(server, intent, MainBusChooseActivity.class).get();
        if (group != null) {
            tapRow(choose.findViewById(R.id.listview_menu), group);
        }
        if (entry != null) {
            tapRow(choose.findViewById(R.id.listview_item), entry);
        }
        if (choose.isFinishing()) {
            shadowOf(form).receiveResult(intent, shadowOf(choose).getResultCode(), shadowOf(choose).getResultIntent());
        }
        return choose;
    }

    /** Taps a photo tile: its sample shows, "take photo" goes back, and the gallery (opened on return) gives a picture. */
    public static void photo(ServerRule server, ActivityController<? extends Activity> form, int tile) throws Exception {
        Activity screen = form.get();
        click(screen, tile);
        Intent intent = next(screen);
        PhotoExampleActivity example = open(server, intent, PhotoExampleActivity.class).get();
        click(example, R.id.ape_iv_takephoto);
        shadowOf(screen).receiveResult(intent, shadowOf(example).getResultCode(), shadowOf(example).getResultIntent());
        form.pause().resume();
        Intent gallery = next(screen);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery" + System.nanoTime() + ".png");
        picture(file.getPath());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoPicker.KEY_SELECTED_PHOTOS, new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    /** The camera screen (opened by a scan button) takes a picture into its file and returns its code; the server reads it. */
    public static void scan(ServerRule server, Activity screen, int code) throws Exception {
        Intent camera = next(screen);
        assertEquals(Camera2Activity.class.getName(), camera.getComponent().getClassName());
        assertEquals(code, camera.getIntExtra("resultCode", 0));
        String file = camera.getStringExtra("file");
        picture(file);
        shadowOf(screen).receiveResult(camera, code, new Intent().putExtra("file", file));
        server.awaitRequests();
    }

    static void allowCameraAndStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A picture file at that path. */
    static void picture(String path) throws Exception {
        File file = new File(path);
        file.getParentFile().mkdirs();
        Files.copy(new File(AgentServer.seedsDir(), "placeholder.png").toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    /** A merchant's record on the server. */
    public static JsonObject merchant(ServerRule server, int custId) {
        for (JsonObject record : server.records("merchants")) {
            if (record.get("custId").getAsString().equals(String.valueOf(custId))) {
                return record;
            }
        }
        throw new AssertionError(custId);
    }

    public static String field(JsonObject record, String name) {
        return record.has(name) ? record.get(name).getAsString() : null;
    }
}
