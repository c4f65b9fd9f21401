/*
 * Checks the scan-code request list, its merchant chooser and its result and commit screens, each
 * started from an explicit intent after a ChangeSteps login. open builds a screen from an intent
 * and lets the server answer. next reads the intent a screen started, and that intent can be
 * passed back into open to follow it. Taps from these screens lead into the basic-info screens,
 * which the tests check by class name.
 */
package com.veltavex.agentmanage.change.scancode;

import android.content.Intent;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.change.basicinfo.BasicInfoResActivity;
import com.veltavex.agentmanage.change.basicinfo.ChooseBasicInfoMerActivity;
import com.veltavex.agentmanage.change.basicinfo.CommitBasicInfoActivity;
import com.veltavex.agentmanage.login.LoginRegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.change.ChangeSteps.logIn;
import static com.veltavex.agentmanage.change.ChangeSteps.next;
import static com.veltavex.agentmanage.change.ChangeSteps.open;
import static com.veltavex.agentmanage.change.ChangeSteps.row;
import static com.veltavex.agentmanage.change.ChangeSteps.tap;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;

/**
 * The scan-code change requests, and starting one. No class opens these screens (nothing in the
 * code names a way to them), so they are started on their own.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeTest {

    @Rule
    public ServerRule server = new ServerRule();

    private static Intent intent(Class<?> screen) {
        // An explicit intent on the application context, so a screen can be opened without a
        // calling screen.
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void theRequestsAreListedAndANewOneStartsFromTheMerchants() throws Exception {
        logIn(server, "13800000001");
        ScanCodeActivity screen = open(server, intent(ScanCodeActivity.class), ScanCodeActivity.class);
        ListView list = screen.findViewById(R.id.listview_merchant);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("王记餐饮有限公司", text(row(list, 0), R.id.text_MerchantName));
        list.performItemClick(row(list, 1), 1, 1);
        // A row tap leads to the basic-info result screen. Only the class of the started intent is
        // checked; that screen is not built.
        assertEquals(BasicInfoResActivity.class.getName(), next(screen).getComponent().getClassName());

        tap(screen.findViewById(R.id.text_title_right));
        // The intent the list started is built into a real screen here so its merchant rows can be
        // counted.
        ChooseBasicInfoMerActivity choose = open(server, next(screen), ChooseBasicInfoMerActivity.class);
        assertEquals(9, ((ListView) choose.findViewById(R.id.listview_choosemerchant)).getAdapter().getCount());
    }

    @Test
    public void theMerchantChoiceAndThePagesNoClassOpensShow() throws Exception {
        logIn(server, "13800000001");
        ChooseScanCodeMerActivity choose = open(server, intent(ChooseScanCodeMerActivity.class), ChooseScanCodeMerActivity.class);
        ListView merchants = choose.findViewById(R.id.listview_choosemerchant);
        assertEquals(10, merchants.getAdapter().getCount()); // a page of the 24: this list asks for disabled merchants too
        assertEquals("深圳市福田区好又多便利店", text(row(merchants, 0), R.id.text_MerchantName)); // not enabled (waits to sign), the newest
        assertEquals("2025-02-10 09:15:00", text(row(merchants, 0), R.id.text_time));
        // The row's change button leads to the basic-info commit screen, again checked by class
        // alone.
        row(merchants, 0).findViewById(R.id.btn_change).performClick();
        assertEquals(CommitBasicInfoActivity.class.getName(), next(choose).getComponent().getClassName());

        // These two screens are only built, with no session and no assertion. The check is that
        // they create without throwing.
        Robolectric.buildActivity(ScanCodeResActivity.class).setup();
        Robolectric.buildActivity(CommitScanCodeActivity.class).setup();
    }

    @Test
    public void withoutASessionTheListSendsToLogin() throws Exception {
        // There is no logIn here, so the list has no session and starts the login screen.
        ScanCodeActivity screen = open(server, intent(ScanCodeActivity.class), ScanCodeActivity.class);
        assertEquals(LoginRegisterActivity.class.getName(), next(screen).getComponent().getClassName());
    }
}
