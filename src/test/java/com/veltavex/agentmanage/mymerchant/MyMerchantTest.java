/*
 * Tests for my merchants, split by product into fragment pages, each with its own ListView. open
 * logs in when asked, builds the screen and waits for its requests. list and row read a page's
 * rows by inflating them from the adapter. signDetailOf switches to the 传统POS tab, taps a row and
 * returns the intent that tap started; MyMerchantSignDetailTest also uses it. A 收款宝 row opens the
 * merchant's data, a 传统POS row opens its signing detail, and a screen with no session goes to
 * login.
 */
package com.veltavex.agentmanage.mymerchant;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.extend.entity.MyMerchant;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My merchants per product with their signing state. No class of the app opens the screen (the
 * home pages' 我的商户 open the newer merchant chart), so it is started on its own, as it takes no extras.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMerchantTest {

    @Rule
    public ServerRule server = new ServerRule();

    /** Logs in (unless user is null) and opens the screen. */
    static MyMerchantActivity open(ServerRule server, String user) throws Exception {
        if (user != null) {
            // Clearing the activities the login started keeps them out of the
            // getNextStartedActivity calls made later on this screen.
            shadowOf(LoginTest.logIn(server, user, "abc123")).clearNextStartedActivities();
        }
        MyMerchantActivity screen = Robolectric.buildActivity(MyMerchantActivity.class).setup().get();
        server.awaitRequests();
        return screen;
    }

    /**
     * Finds the page by fragment class among the attached fragments. It fails with an
     * AssertionError naming the type when that page has not been added yet, for example the 传统POS
     * page before its tab is tapped.
     */
    static <F extends Fragment> ListView list(MyMerchantActivity screen, Class<F> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                // Every product page uses the same list id, so only the fragment type tells the
                // pages apart.
                return fragment.getView().findViewById(R.id.listview_myMerchant);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    static View row(ListView list, int position) {
        // With no recycled view, each call inflates a new row. Two calls for the same position
        // therefore give two separate views, each bound to the same item.
        return list.getAdapter().getView(position, null, list);
    }

    /** Opens the 传统POS tab and taps a merchant: the intent of its signing detail. */
    static Intent signDetailOf(ServerRule server, MyMerchantActivity screen, int position) throws Exception {
        // Tapping the tab adds the 传统POS page and sends its request. The wait lets its rows arrive
        // before the list is read.
        screen.findViewById(R.id.btn_trapos).performClick();
        server.awaitRequests();
        ListView traPos = list(screen, TraposMerFragment.class);
        // The position is passed as both the position and the id of the click.
        traPos.performItemClick(row(traPos, position), position, position);
        // Returns null when the tap started no activity.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void eachProductListsMyMerchantsWithTheirSigningState() throws Exception {
        MyMerchantActivity screen = open(server, "13800000001");
        assertEquals("我的商户", text(screen.getWindow().getDecorView(), R.id.text_title_center));

        // 收款宝: signed or not, the merchant opens its data.
        ListView mpos = list(screen, MposMerFragment.class);
        // The 收款宝 page lists five merchants.
        assertEquals(5, mpos.getAdapter().getCount());
        assertEquals("珠海市香洲区海风书店", text(row(mpos, 0), R.id.text_custName));
        assertEquals("3元", text(row(mpos, 0), R.id.text_d0handfee));
        // Tapping the second row opens the merchant data screen. Its custid is checked on the
        // serialized merchant in the intent.
        mpos.performItemClick(row(mpos, 1), 1, 1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyMerchantDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("900010", ((MyMerchant) detail.getSerializableExtra("mymerchant")).getCustId());

        // 传统POS: the unsigned ones offer 去签约, the signed ones show the e-contract mark.
        Intent sign = signDetailOf(server, screen, 1);
        ListView traPos = list(screen, TraposMerFragment.class);
        assertEquals(6, traPos.getAdapter().getCount());
        View unsigned = row(traPos, 1);
        assertEquals("深圳市南山区鲜果时光水果店", text(unsigned, R.id.text_custName));
        assertEquals("去签约", text(unsigned, R.id.text_signState));
        // The e-contract mark is INVISIBLE rather than GONE, so unsigned rows keep the space it
        // would take.
        assertEquals(View.INVISIBLE, unsigned.findViewById(R.id.image_electronicProtocol).getVisibility());
        assertEquals("未开通", text(unsigned, R.id.text_d0handfee));
        assertEquals("0.60%", text(unsigned, R.id.text_creditRate));
        View signed = row(traPos, 2);
        assertEquals("深圳市宝安区兴旺餐馆", text(signed, R.id.text_custName));
        // A signed row hides 去签约 and shows the e-contract mark instead.
        assertEquals(View.INVISIBLE, signed.findViewById(R.id.text_signState).getVisibility());
        assertEquals(View.VISIBLE, signed.findViewById(R.id.image_electronicProtocol).getVisibility());
        assertEquals(MyMerchantSignDetailActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("900002", ((MyMerchant) sign.getSerializableExtra("mymerchant")).getCustId());
    }

    @Test
    public void withoutASessionTheListSendsToLogin() throws Exception {
        // Passing null skips the login, so the screen is built with no session.
        MyMerchantActivity screen = open(server, null);
        assertEquals(LoginRegisterActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
