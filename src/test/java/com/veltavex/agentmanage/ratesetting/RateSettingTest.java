/*
 * Checks the rate screen against the ServerRule's records for agent 13800000001. Each test logs
 * in, opens RateSettingActivity either through the main screen's menu or with a macType extra, and
 * reads one tab's page through the support fragment manager. Edits are saved with button_save, and
 * the saved values are then read back from the "agentPolicies" record of agent 10001 for that
 * macType. The success screen is built from the intent the rate screen starts. Its 完成 button
 * decides whether a share to Wechat lands in shared. The helpers open, tab and page await the
 * server's requests before any view is read.
 */
package com.veltavex.agentmanage.ratesetting;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.home.HomePageTest;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.zhanye.ShareRecorder;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import cn.sharesdk.wechat.friends.Wechat;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Set each product's default onboarding rates, share the onboarding link after saving them. */
@RunWith(RobolectricTestRunner.class)
public class RateSettingTest {

    /**
     * A JUnit rule field is created again for every test instance. A test may therefore change the
     * records freely, as aFixedBoundIsHintedAsTheServerGivesIt does, provided it does so before
     * logging in so the screen loads the changed values.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by ShareRecorder.watch for Wechat.NAME and read by the keys "title" and "url". It is
     * expected to stay empty when the rate screen was opened without a product.
     */
    private Map<String, Object> shared;

    @Before
    public void watchShares() {
        // The permission is granted on the application's shadow before any screen is built, so
        // every test starts with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Watching starts before each test, so a share made by any screen the test opens is
        // captured.
        shared = ShareRecorder.watch(Wechat.NAME);
    }

    @Test
    public void theProductTabsRatesAreShownAndSaved() throws Exception {
        // The menu path is taken here instead of an intent, so the rate screen gets whatever
        // intent the main screen starts, with no product asked for.
        MainActivity main = HomePageTest.logIn(server, "13800000001");
        main.findViewById(R.id.btn_layout2).performClick();
        server.awaitRequests();
        // Each click that leads to server traffic is followed by awaitRequests, so the next screen
        // or intent exists before it is read.
        main.findViewById(R.id.ll_sh_rw).performClick(); // 商户费率
        server.awaitRequests();
        // open builds the activity from the intent the main screen actually started, not from a
        // hand-made one.
        RateSettingActivity rates = open(shadowOf(main).getNextStartedActivity());

        // the first tab (传统POS活动版) shows its bounds
        View first = page(rates, TraposFVRateSettingFragment.class);
        // The hint joins the server's lower and upper bounds with "~": 0.55 and 0.70 give
        // "0.55~0.70".
        assertEquals("0.55~0.70", ((EditText) first.findViewById(R.id.edit_creditChargeFee)).getHint().toString());
        assertEquals("0.38", text(first, R.id.edit_codeFee));

        // tab() selects index 3 and awaits its rates, so the page's fields already hold the stored
        // values when they are read.
        View pos = tab(rates, 3, TraposRateSettingFragment.class); // 传统POS: agent 10001's rates and bounds
        assertEquals("0.50", text(pos, R.id.text_chargeFee));
        assertEquals("20", text(pos, R.id.text_capValue));
        // The editable credit fee starts from the policy's stored 0.60, while text_chargeFee shows
        // the separate 0.50.
        assertEquals("0.60", text(pos, R.id.edit_creditChargeFee));
        assertEquals("3", text(pos, R.id.edit_floorFee));
        // The bounds 2 and 3 give "2~3". The 2 typed below lies inside them, so the save is
        // accepted.
        assertEquals("2~3", ((EditText) pos.findViewById(R.id.edit_floorFee)).getHint().toString());

        ((EditText) pos.findViewById(R.id.text_capValue)).setText("25");
        ((EditText) pos.findViewById(R.id.edit_creditChargeFee)).setText("0.65");
        ((EditText) pos.findViewById(R.id.edit_floorFee)).setText("2");
        // All three edits go out with one save. policy("2") then proves each reached the server's
        // record rather than only the screen.
        pos.findViewById(R.id.button_save).performClick();
        server.awaitRequests();
        JsonObject policy = policy("2");
        assertEquals("25", policy.get("capValue").getAsString());
        assertEquals("0.65", policy.get("creditChargeFee").getAsString());
        assertEquals("2", policy.get("floorFee").getAsString());

        // opened from the menu, no product asked for: 完成 closes both screens and shares nothing
        Intent success = shadowOf(rates).getNextStartedActivity();
        // The success screen is told which product was saved, here macType "2".
        assertEquals("2", success.getStringExtra("currentMacType"));
        // The success activity is built by hand from the started intent, because Robolectric
        // records started intents without launching them.
        RateSetSuccessActivity done = Robolectric.buildActivity(RateSetSuccessActivity.class, success).setup().get();
        assertEquals("费率设置成功", text(done.getWindow().getDecorView(), R.id.text_title_center));
        done.findViewById(R.id.text_title_right).performClick();
        // The main looper is idled so work posted by the click runs before the finishing checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.isFinishing());
        assertTrue(rates.isFinishing());
        // Nothing is shared, because no product was asked for when the screen opened.
        assertTrue(shared.isEmpty());
    }

    @Test
    public void savingTheAskedProductsRatesSharesItsOnboardingLink() throws Exception {
        // No main screen is kept here. The rate screen is opened directly with macType "9", as the
        // work-mode home does.
        HomePageTest.logIn(server, "13800000001");
        // the work-mode home opens the rates of a product whose policy is low (智能POS)
        RateSettingActivity rates = open(new Intent(RuntimeEnvironment.getApplication(), RateSettingActivity.class)
                .putExtra("macType", "9"));
        View smart = page(rates, ZhiNengposRateSettingFragment.class);
        TabLayout tabs = rates.findViewById(R.id.tab_layout);
        // Asking for macType 9 selects tab 4 at start-up without any tap.
        assertEquals(4, tabs.getSelectedTabPosition());
        // The scan-code fee row is shown for this product's page.
        assertEquals(View.VISIBLE, smart.findViewById(R.id.rl_codeFee).getVisibility());
        assertEquals("扫码秒到手续费(元/笔)", text(smart, R.id.tv_sm_service_charge));
        assertEquals("1~3", ((EditText) smart.findViewById(R.id.edit_sm_service_charge)).getHint().toString());

        ((EditText) smart.findViewById(R.id.edit_codeFee)).setText("0.45");
        ((EditText) smart.findViewById(R.id.edit_sm_service_charge)).setText("2");
        // Only codeFee and the scan-code service charge are typed in. The other fields of the
        // record are read after the save as they come back from the server.
        smart.findViewById(R.id.button_save).performClick();
        server.awaitRequests();
        JsonObject policy = policy("9");
        assertEquals("0.45", policy.get("codeFee").getAsString());
        assertEquals("2", policy.get("codeDrawFee").getAsString());
        assertEquals("P", policy.get("codeDrawFeeType").getAsString());
        // isLowPolicy is expected to read "0" once this product's rates are saved.
        assertEquals("0", policy.get("isLowPolicy").getAsString());

        // This time 完成 also shares, because a product was asked for when the screen opened.
        RateSetSuccessActivity done = Robolectric.buildActivity(RateSetSuccessActivity.class,
                shadowOf(rates).getNextStartedActivity()).setup().get();
        done.findViewById(R.id.text_title_right).performClick(); // 完成
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rates.isFinishing());
        assertEquals("智能POS商户入网申请", shared.get("title"));
        String url = (String) shared.get("url");
        // The url is passed as the assertion message, so a mismatch prints the whole link. The
        // product is carried as mactype=9 ahead of deviceCode.
        assertTrue(url, url.startsWith("http://share-a.merchant.example/webpage/funcs/merchant/collectionofalipayone2?mactype=9&deviceCode="));
        // The agent id 10001 is followed by a digest parameter.
        assertTrue(url, url.contains("&agentid=10001&digest="));
    }

    @Test
    public void emptyOutOfRangeAndUnknownRatesAreRefused() throws Exception {
        HomePageTest.logIn(server, "13800000001");
        // With macType "2" the screen opens on the 传统POS page, tab 3, as the next assertions
        // confirm.
        RateSettingActivity rates = open(new Intent(RuntimeEnvironment.getApplication(), RateSettingActivity.class)
                .putExtra("macType", "2"));
        View pos = page(rates, TraposRateSettingFragment.class);
        EditText credit = pos.findViewById(R.id.edit_creditChargeFee);
        assertEquals(3, ((TabLayout) rates.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        assertEquals("0.60", credit.getText().toString());

        // An empty credit fee is the first case, checked before any range test.
        credit.setText("");
        pos.findViewById(R.id.button_save).performClick();
        // Only the main looper is idled, with no server requests awaited, before the toast is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("贷记卡费率不能为空", ShadowToast.getTextOfLatestToast());

        // 0.90 lies above the upper bound 0.70, so the save is refused.
        credit.setText("0.90"); // above the 0.70 the hint names
        pos.findViewById(R.id.button_save).performClick();
        server.awaitRequests();
        assertEquals("贷记卡费率超出可设置范围", ShadowToast.getTextOfLatestToast());
        // The stored value is still 0.60, so the refused rate never reached the record.
        assertEquals("0.60", policy("2").get("creditChargeFee").getAsString());

        // agent 10001 has no 传统POS活动版 policy: the server refuses its rates
        View first = tab(rates, 0, TraposFVRateSettingFragment.class);
        ((EditText) first.findViewById(R.id.edit_creditChargeFee)).setText("0.60");
        // The server itself refuses this save, because agent 10001 has no policy for this product.
        first.findViewById(R.id.button_save).performClick();
        server.awaitRequests();
        // The server's refusal text is shown as a toast.
        assertEquals("未找到该机具的政策", ShadowToast.getTextOfLatestToast());
        // No success screen is started after any of the refusals.
        assertNull(shadowOf(rates).getNextStartedActivity());
    }

    @Test
    public void aFixedBoundIsHintedAsTheServerGivesIt() throws Exception {
        // The bounds are changed before logIn, so the page loads a minimum equal to its maximum
        // for macType 2.
        for (JsonObject b : server.records("rateBounds")) {
            if ("2".equals(b.get("macType").getAsString())) {
                b.addProperty("floorFeeMin", "2");
                b.addProperty("floorFeeMax", "2");
                b.addProperty("creditChargeFeeMin", "0.60");
                b.addProperty("creditChargeFeeMax", "0.60");
            }
        }
        HomePageTest.logIn(server, "13800000001");
        View pos = page(open(new Intent(RuntimeEnvironment.getApplication(), RateSettingActivity.class)
                .putExtra("macType", "2")), TraposRateSettingFragment.class);
        // With min and max both 2 the hint reads "2", not "2~2". Equal bounds are shown as one
        // value.
        assertEquals("2", ((EditText) pos.findViewById(R.id.edit_floorFee)).getHint().toString());
        assertEquals("0.60", ((EditText) pos.findViewById(R.id.edit_creditChargeFee)).getHint().toString());
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        HomePageTest.logIn(server, "13800000001");
        // After server.restart() the session from logIn is treated as ended. The rate screen,
        // opened without extras, is expected to send the user to LoginRegisterActivity.
        server.restart();
        RateSettingActivity rates = open(new Intent(RuntimeEnvironment.getApplication(), RateSettingActivity.class));
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(rates).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the rate screen with its caller's intent and lets its tab and first page load. */
    private RateSettingActivity open(Intent intent) throws Exception {
        // setup() takes the activity through create, start and resume. HomePageTest.settle then
        // lets the tab and first page finish loading before the caller reads them.
        RateSettingActivity rates = Robolectric.buildActivity(RateSettingActivity.class, intent).setup().get();
        HomePageTest.settle(server);
        return rates;
    }

    /** Taps a tab and returns its page, its rates loaded. */
    private View tab(RateSettingActivity rates, int index, Class<? extends Fragment> type) throws Exception {
        ((TabLayout) rates.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // Selecting a tab triggers its page's load. The requests are awaited so the returned view
        // holds the loaded rates.
        server.awaitRequests();
        return page(rates, type);
    }

    /**
     * Returns the view of the first attached fragment that is an instance of type. A subclass
     * would match too, and the view may be null if the fragment has none.
     */
    private static View page(RateSettingActivity rates, Class<? extends Fragment> type) {
        for (Fragment f : rates.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        // The AssertionError names the missing page type, so a wrong tab shows clearly in the
        // failure.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /**
     * Saved values are checked here, in the server's records, not on the screen. The first record
     * with agentId 10001 and the given macType is returned.
     */
    private JsonObject policy(String macType) {
        for (JsonObject p : server.records("agentPolicies")) {
            if (p.get("agentId").getAsInt() == 10001 && macType.equals(p.get("macType").getAsString())) {
                return p;
            }
        }
        throw new AssertionError("no policy " + macType);
    }
}
