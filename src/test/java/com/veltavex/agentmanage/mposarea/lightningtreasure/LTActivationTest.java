/*
 * Drives the lightning-treasure member activation screens through Robolectric against the stub
 * server that ServerRule starts. The first test walks the whole path: log in, open the product
 * page, tap through to the summary web page, then call the page's JavaScript bridge to reach the
 * activation list. It then passes a filter screen's result back to the list by hand with
 * receiveResult, because Robolectric does not deliver activity results on its own. The other two
 * tests check that a list opened after a server restart leads to login, and that a link no
 * installed app handles leaves the page open.
 */
package com.veltavex.agentmanage.mposarea.lightningtreasure;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.login.LoginRegisterActivity;
import com.veltavex.agentmanage.login.LoginTest;
import com.veltavex.product.HFProductActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.ServerRule;

import static com.veltavex.agentmanage.SettingTest.click;
import static com.veltavex.agentmanage.SettingTest.next;
import static com.veltavex.agentmanage.home.HomePageTest.text;
import static com.veltavex.agentmanage.mposarea.PosActivationTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** LT member activations. */
@RunWith(RobolectricTestRunner.class)
public class LTActivationTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own stub server; every
     * step that sends a request is followed by awaitRequests before anything is read.
     */
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void memberActivationsOpenFromTheProductPageAndFilterByNameAndDate() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        // The product page is built with mactype "1", and the wait that follows lets its startup
        // requests finish before the tap.
        HFProductActivity product = Robolectric.buildActivity(HFProductActivity.class,
                new Intent().putExtra("mactype", "1")).setup().get();
        server.awaitRequests();
        // Drops whatever the product page started during setup, so the next started activity
        // checked is the one the ll_acticitv tap starts.
        shadowOf(product).clearNextStartedActivities();
        click(product.findViewById(R.id.ll_acticitv));
        LTActivationActivity summary = next(product, LTActivationActivity.class, server);
        assertEquals("闪电宝会员激活", text(summary.getWindow().getDecorView(), R.id.text_title_center));
        WebView web = summary.findViewById(R.id.arpc_webview);
        // The summary loads the summary list page with agentid=10001 in its query.
        assertEquals("https://wx.agent-portal.example/webpage/funcs/hfts/merchantdetail/summarylist?agentid=10001",
                shadowOf(web).getLastLoadedUrl());
        click(summary.findViewById(R.id.text_title_right));
        // The rules appear in a plain AlertDialog, and only the start of its message is checked.
        AlertDialog rules = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) rules.findViewById(android.R.id.message)).getText().toString().startsWith("激活："));

        // The page's 激活明细 link.
        ((LTActivationActivity.ShareJsInterface) shadowOf(web).getJavascriptInterface("share")).getDetails();
        // getDetails is called directly on the object registered under "share", standing in for
        // the page's own script, and next() turns the activity it started into the list.
        LTActivationListActivity list = next(summary, LTActivationListActivity.class, server);
        RecyclerView view = list.findViewById(R.id.rv_recyclerview_data);
        List<View> rows = rows(view);
        // Four rows come back before any filter, and row 0 is checked for name, activation time
        // and SN.
        assertEquals(4, rows.size());
        assertEquals("孙七餐馆", text(rows.get(0), R.id.text_MerchantName));
        assertEquals("激活时间：2024-09-03 09:10:00", text(rows.get(0), R.id.text_activationTime));
        assertEquals("SN号：SN2024090303", text(rows.get(0), R.id.text_snNo));

        // Activated in July and August.
        click(list.findViewById(R.id.text_title_right));
        // Peeks instead of popping, so next() can still take the intent and the same intent can
        // later be handed to receiveResult as the original request.
        Intent opened = shadowOf(list).peekNextStartedActivityForResult().intent;
        LTActivationSearchActivity search = next(list, LTActivationSearchActivity.class, server);
        ((EditText) search.findViewById(R.id.edit_BeginDate)).setText("2024-07-01");
        ((EditText) search.findViewById(R.id.edit_EndDate)).setText("2024-08-31");
        click(search.findViewById(R.id.text_confirm));
        // Robolectric does not route a finished activity's result back, so the search screen's
        // result code and intent are given to the list by hand, and the list then queries again.
        shadowOf(list).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        rows = rows(view);
        // The range 2024-07-01 to 2024-08-31 leaves two of the four rows.
        assertEquals(2, rows.size());
        assertEquals("周八药店", text(rows.get(0), R.id.text_MerchantName));
        assertEquals("赵六超市", text(rows.get(1), R.id.text_MerchantName));

        // A name none has: the empty view.
        search = Robolectric.buildActivity(LTActivationSearchActivity.class, opened).setup().get();
        ((EditText) search.findViewById(R.id.edit_MerchantName)).setText("花店");
        // A second search screen, built from the intent the list first sent, gets only a merchant
        // name that no record has.
        click(search.findViewById(R.id.text_confirm));
        shadowOf(list).receiveResult(opened, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        server.awaitRequests();
        // With nothing matching, the adapter is empty, linear_empty is shown and a toast says
        // there is no more data.
        assertEquals(0, view.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.findViewById(R.id.linear_empty).getVisibility());
        assertEquals("没有更多数据了！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anEndedSessionLeadsToLoginAgain() throws Exception {
        LoginTest.logIn(server, "13800000001", "abc123");
        server.restart();
        // The list is built after the server restart, and its first request is expected to end in
        // LoginRegisterActivity being started.
        LTActivationListActivity list = Robolectric.buildActivity(LTActivationListActivity.class).setup().get();
        server.awaitRequests();
        assertEquals(LoginRegisterActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLinkNoAppOpensLeavesThePageOpen() {
        // Built directly with title and url extras and without a login, because only the
        // WebViewClient's link handling is under test.
        LTActivationActivity summary = Robolectric.buildActivity(LTActivationActivity.class, new Intent()
                .putExtra("title", "闪电宝会员激活").putExtra("url", "http://wx.agent-portal.example/")).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        WebView web = summary.findViewById(R.id.arpc_webview);
        // A true result means the client took the link itself, and the page must stay open even
        // though no app could open it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/business"));
        assertFalse(summary.isFinishing());
    }
}
