/*
 * Tests the 待签约商户 screen, whose tabs each hold a product page that lists merchants still to sign.
 * Screens are built with Robolectric after an optional login against the stub server.
 * awaitRequests is called after every step that sends a request, so each list is filled before it
 * is read. Pages are found among the activity's fragments by class. The tests cover copying a
 * signing link, a search result feeding back into the list, a product with no merchants and the
 * redirect to login without a session.
 */
package com.veltavex.agentmanage.merchant;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import app.common.util.ActivityLauncher;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Merchants waiting to sign, per product, and their signing link. The home pages' tools
 * (待签约商户, 商户管理) open the screen with no extras.
 */
@RunWith(RobolectricTestRunner.class)
public class MerchantManageTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in (unless user is null) and opens the screen as the home page's tool does. */
    private MerchantManageActivity open(String user) throws Exception {
        // Logging in starts another screen. Clearing those started activities keeps them from
        // being taken for ones this screen starts, which the no-session test relies on.
        if (user != null) {
            shadowOf(LoginTest.logIn(server, user, "abc123")).clearNextStartedActivities();
        }
        // setup() runs the activity through create, start and resume, where the first page asks
        // for its list, and awaitRequests answers that request before the screen is returned.
        MerchantManageActivity screen = Robolectric.buildActivity(MerchantManageActivity.class).setup().get();
        server.awaitRequests();
        return screen;
    }

    /** Selects a product tab and answers the list request its page sends. */
    private static void selectTab(MerchantManageActivity screen, ServerRule server, int index) throws Exception {
        ((TabLayout) screen.findViewById(R.id.tab_layout)).getTabAt(index).select();
        // Selecting a tab makes its page ask for its list, and the request is answered here before
        // any list is read.
        server.awaitRequests();
    }

    /**
     * Returns the first fragment of the given class held by the activity's fragment manager. If
     * that page has not been created, the test fails with the page's class name.
     */
    private static <F extends Fragment> F page(MerchantManageActivity screen, Class<F> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static ListView list(Fragment page) {
        // Several pages use the same list id, so the search stays inside this page's own view.
        return page.getView().findViewById(R.id.listview_myMerchant);
    }

    /**
     * Builds the row straight from the adapter with no convert view, so the row reflects the
     * adapter's data without a layout pass.
     */
    private static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void eachProductListsItsMerchantsToSignAndCopiesTheirSigningLink() throws Exception {
        MerchantManageActivity screen = open("13800000001");
        assertEquals("待签约商户", text(screen.getWindow().getDecorView(), R.id.text_title_center));

        // 传统POS: agent 10001's two unsigned traditional-POS merchants, newest first, names masked.
        ListView traPos = list(page(screen, TraPosFragment.class));
        assertEquals(2, traPos.getAdapter().getCount());
        assertEquals("深圳市福田区好又多便利店", text(row(traPos, 0), R.id.text_custName));
        assertEquals("商户姓名 ：陈*明", text(row(traPos, 0), R.id.text_merchantName));
        assertEquals("进件日期 ：2025-02-10 09:15:00", text(row(traPos, 0), R.id.text_createDate));
        assertEquals("商户姓名 ：刘*", text(row(traPos, 1), R.id.text_merchantName));
        // The second merchant's credit-affirm icon is INVISIBLE, so it keeps its space in the row
        // instead of being GONE.
        assertEquals(View.INVISIBLE, row(traPos, 1).findViewById(R.id.image_creditAffirm).getVisibility());

        // Tab 2 brings up the LakaLaPosFragment page, whose request is answered before its list is
        // read.
        selectTab(screen, server, 2);
        ListView smartPos = list(page(screen, LakaLaPosFragment.class));
        assertEquals(1, smartPos.getAdapter().getCount());
        assertEquals("东莞市长安镇美佳服饰", text(row(smartPos, 0), R.id.text_custName));

        // 签约 offers the link; copying puts it on the clipboard.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        row(smartPos, 0).findViewById(R.id.linear_sign).performClick();
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(share.isShowing());
        share.getContentView().findViewById(R.id.ll_copylink).performClick();
        // The expected link is rebuilt the same way the screen builds it. It uses a digest of
        // custid 900004 keyed with the stored appKey, with "123" used when none is stored, plus
        // the device code, so the test does not depend on their values.
        String appKey = SharedPrefs.getPref(screen, SharedPrefs.appKeyKey, "123").toString();
        String link = "https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=900004&digest="
                + ActivityLauncher.digest("900004".getBytes(), appKey.getBytes())
                + "&deviceCode=" + ActivityLauncher.getDeviceCode(screen);
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying puts the whole link on the clipboard, shows the 已复制 toast and dismisses the
        // popup.
        assertEquals(link, clipboard.getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        assertTrue(!share.isShowing());
    }

    @Test
    public void theSearchScreensFiltersNarrowTheShownProduct() throws Exception {
        MerchantManageActivity screen = open("13800000001");
        // The title's right button starts the search screen for a result.
        screen.findViewById(R.id.text_title_right).performClick();
        // Idling the main looper runs the queued main-thread work before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MerchantManageSearchActivity.class.getName(), started.intent.getComponent().getClassName());

        // The search screen is built from the very intent the list screen started.
        MerchantManageSearchActivity search = Robolectric.buildActivity(MerchantManageSearchActivity.class, started.intent).setup().get();
        search.findViewById(R.id.edit_enableDateBegin).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2025, 1, 9);
        // DatePicker months are zero-based, so (2025, 1, 9) is 9 February, shown as "2025-02-09 "
        // with a trailing space.
        picker.findViewById(R.id.confirm_btn).performClick();
        assertEquals("2025-02-09 ", text(search.getWindow().getDecorView(), R.id.edit_enableDateBegin));
        ((EditText) search.findViewById(R.id.edit_phone)).setText("1391234000");
        // Confirming with the date and phone filters sets a result and finishes the search screen.
        search.findViewById(R.id.text_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(search.isFinishing());
        // The search's result code and intent are handed back to the list screen by hand. The
        // filtered request that follows is answered on the next line.
        shadowOf(screen).receiveResult(started.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();

        ListView traPos = list(page(screen, TraPosFragment.class));
        // The phone filter 1391234000 together with the start date leaves one traditional-POS
        // merchant.
        assertEquals(1, traPos.getAdapter().getCount());
        assertEquals("深圳市福田区好又多便利店", text(row(traPos, 0), R.id.text_custName));
    }

    @Test
    public void aProductWithoutMerchantsShowsTheEmptyView() throws Exception {
        MerchantManageActivity screen = open("13800000001");
        // Tab 5 is the Qm90Sh page, and its product has no merchants for this agent.
        selectTab(screen, server, 5);
        Fragment qm90 = page(screen, Qm90ShFragment.class);
        // With no rows, the empty view is VISIBLE, the swipe container is GONE and the page shows
        // the 没有更多的商户了！ toast.
        assertEquals(View.VISIBLE, qm90.getView().findViewById(R.id.linear_empty).getVisibility());
        assertEquals(View.GONE, qm90.getView().findViewById(R.id.swipe_container).getVisibility());
        assertEquals("没有更多的商户了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutASessionTheListSendsToLogin() throws Exception {
        // With no login, opening the screen and answering its request ends with
        // LoginRegisterActivity being started.
        MerchantManageActivity screen = open(null);
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
