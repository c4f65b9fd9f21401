/*
 * Opens the product at row 4 for the third test account, taps its reward entry and checks that it
 * starts AwardingPolicyActivity. That page is then started with the captured intent and checked
 * for its title, its icon and the screen each of its four entries starts, the last a
 * WebViewActivity with title and url extras.
 */
package com.veltavex.product;

import android.content.Intent;
import android.widget.ImageView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.mypolicy.awardgrant.AwardGrantTotalActivity;
import com.veltavex.agentmanage.mypolicy.myaward.MyAwardListActivity;
import com.veltavex.agentmanage.mypolicy.setingpolicy.AwardPolicyListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.home.HomePageTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The award-policy entry of a product. */
@RunWith(RobolectricTestRunner.class)
public class AwardingPolicyTest {

    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void theProductsRewardEntryOpensTheAwardScreens() throws Exception {
        // ProductPages.open logs in, clicks the product row and asserts that HFProductActivity is
        // what gets started.
        HFProductActivity product = ProductPages.open(server, "13800000003", 4, HFProductActivity.class);
        Intent entry = ProductPages.tap(product, R.id.ll_rate_set);
        assertEquals(AwardingPolicyActivity.class.getName(), entry.getComponent().getClassName());
        // Building from the captured intent gives the page exactly the extras the product page put
        // on it.
        AwardingPolicyActivity page = Robolectric.buildActivity(AwardingPolicyActivity.class, entry).setup().get();

        assertEquals("奖励政策", text(page.getWindow().getDecorView(), R.id.text_title_center));
        // A non-null drawable shows an image was actually set on the view.
        assertNotNull(((ImageView) page.findViewById(R.id.image_myAward)).getDrawable());
        assertEquals(MyAwardListActivity.class.getName(), ProductPages.tap(page, R.id.image_myAward).getComponent().getClassName());
        assertEquals(AwardPolicyListActivity.class.getName(), ProductPages.tap(page, R.id.image_setAward).getComponent().getClassName());
        assertEquals(AwardGrantTotalActivity.class.getName(), ProductPages.tap(page, R.id.image_awardGrant).getComponent().getClassName());
        // ProductPages.tap idles the main looper after each click, so each debounced entry accepts
        // its tap and returns the intent it started.
        Intent rules = ProductPages.tap(page, R.id.text_awardPolicy);
        assertEquals(WebViewActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("奖励政策说明", rules.getStringExtra("title"));
        assertEquals("http://static.banner-cdn.example/app/banner_gonggao/2018_jlzc_sm.html", rules.getStringExtra("url"));
    }
}
