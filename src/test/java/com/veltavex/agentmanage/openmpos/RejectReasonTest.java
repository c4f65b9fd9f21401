/*
 * Robolectric tests for the rejection-reason screen. A helper builds the order the progress list
 * would pass and opens the screen through MposSteps against the stub server. The tests then check
 * the reason shown, whether the modify button is visible, and the web application page that button
 * opens. The result depends on the order's machine type and status text. Type "1" adds a
 * re-verification line and keeps the button, while type "8" with the rejected status hides the
 * button.
 */
package com.veltavex.agentmanage.openmpos;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewJinJianNewActivity;
import com.veltavex.extend.entity.OrderData;
import com.veltavex.tools.utils.SharedPrefs;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.util.ActivityLauncher;
import stubs.server.ServerRule;

import static com.veltavex.agentmanage.openmpos.MposSteps.click;
import static com.veltavex.agentmanage.openmpos.MposSteps.next;
import static com.veltavex.agentmanage.openmpos.MposSteps.open;
import static com.veltavex.agentmanage.openmpos.MposSteps.text;
import static org.junit.Assert.assertEquals;

/** See why an application was rejected (opened from the application progress list with its order). */
@RunWith(RobolectricTestRunner.class)
public class RejectReasonTest {

    @Rule
    public ServerRule server = new ServerRule();

    private final Context app = RuntimeEnvironment.getApplication();

    /** The screen as the progress list opens it for a rejected order. */
    private RejectReasonActivity reason(String macType, String state) throws Exception {
        // Only macType and the status description vary between calls; custId "1" and the reason
        // text feed the assertions on the shown reason and on the application URL.
        OrderData order = new OrderData();
        order.setCustId("1");
        order.setMacType(macType);
        order.setCustStatus("1");
        order.setCustStatusDesc(state);
        order.setAuditId("501");
        order.setReason("身份证照片模糊，请重新拍摄");
        Bundle bundle = new Bundle();
        // The order travels as a Serializable under "orderdata", the extra the screen is opened
        // with.
        bundle.putSerializable("orderdata", order);
        return open(server, new Intent(app, RejectReasonActivity.class).putExtras(bundle), RejectReasonActivity.class).get();
    }

    @Test
    public void theReasonShowsAndModifyingOpensTheApplicationPage() throws Exception {
        MposSteps.logIn(server, "13800000001");
        RejectReasonActivity screen = reason("1", "未提交(驳回)");
        assertEquals("驳回原因", text(screen, R.id.text_title_center));
        assertEquals("身份证照片模糊，请重新拍摄\n如需开通即刷即到，请重新认证商户个人信息。", text(screen, R.id.text_reason));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.but_gomodify).getVisibility());

        click(screen, R.id.but_gomodify);
        Intent page = next(screen);
        assertEquals(WebViewJinJianNewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("拉卡拉进件", page.getStringExtra("title"));
        // The expected digest is computed over the agent id "10001", keyed with the app key from
        // the preferences, or "123" when none is stored, so the URL check follows whichever key
        // login saved.
        String digest = ActivityLauncher.digest("10001".getBytes(), SharedPrefs.getPref(app, SharedPrefs.appKeyKey, "123").toString().getBytes());
        assertEquals("https://merchant.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid=10001&custid=1&digest="
                + digest + "&deviceCode=" + ActivityLauncher.getDeviceCode(app), page.getStringExtra("url"));
    }

    @Test
    public void aRejectedMposOrderShowsOnlyTheReason() throws Exception {
        MposSteps.logIn(server, "13800000001");
        RejectReasonActivity mpos = reason("8", "未提交(驳回)");
        assertEquals("身份证照片模糊，请重新拍摄", text(mpos, R.id.text_reason));
        // Type "8" with the rejected status shows the bare reason, without the re-verification
        // line, and hides the modify button.
        assertEquals(View.GONE, mpos.findViewById(R.id.but_gomodify).getVisibility());

        // In another state an MPOS order may still be completed.
        RejectReasonActivity other = reason("8", "未提交");
        assertEquals(View.VISIBLE, other.findViewById(R.id.but_gomodify).getVisibility());
    }
}
