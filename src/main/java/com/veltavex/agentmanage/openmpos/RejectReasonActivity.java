/*
 * Shows why a merchant application was rejected, using the OrderData passed as the serializable
 * extra "orderdata". showRejectReason stores that object in orderData, sets the reason text and
 * decides whether the modify button is shown. onClick relies on that stored object when the button
 * is tapped. It builds a URL from the stored agent id, a digest, the customer id and the device
 * code, and opens it in WebViewJinJianNewActivity.
 */
package com.veltavex.agentmanage.openmpos;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewJinJianNewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.OrderData;
import com.veltavex.tools.utils.SharedPrefs;

public class RejectReasonActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    TextView textReason;
    Button butGomodify;

    private OrderData orderData;

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.but_gomodify:
                // Agent id and app key come from SharedPrefs. ActivityLauncher.digest combines
                // their bytes into the digest query value.
                final String csagentid = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                final String appkey = SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString();
                final String digest = ActivityLauncher.digest(csagentid.getBytes(), appkey.getBytes());
                final String devcode = ActivityLauncher.getDeviceCode(this);

                // the digest stays out of the log
                Logger.d("https://merchant.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid="
                        + csagentid + "&custid=" + orderData.getCustId() + "&deviceCode=" + devcode);

                String url = "https://merchant.example/webmerchant/core/funcs/crma/merchant/regMerchant?agentid="
                        + csagentid + "&custid=" + orderData.getCustId() + "&digest=" + digest+"&deviceCode="+devcode;

                Intent intent = new Intent(this, WebViewJinJianNewActivity.class);
                intent.putExtra("title", "拉卡拉进件");
                intent.putExtra("url", url);
                startActivity(intent);

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rejectreason);
        ButterKnife.bind(this);
        showRejectReason();
    }

    private void showRejectReason() {
        textTitleCenter.setText("驳回原因");
        // orderData is assigned here, before any tap can reach onClick.
        orderData = (OrderData) getIntent().getExtras().getSerializable("orderdata");
        String custstatus = orderData.getCustStatusDesc();
        // Mac type "8" shows the bare reason. Any other type appends an extra line to it.
        if (orderData.getMacType().equals("8"))
            textReason.setText(orderData.getReason());
        else
            textReason.setText(orderData.getReason() + "\n如需开通即刷即到，请重新认证商户个人信息。");
        // Button visibility by case: this status with mac type "8" hides it. The same status with
        // another type, or any other status, shows it.
        if ("未提交(驳回)".equals(custstatus)) {
            if (orderData.getMacType().equals("8"))
                butGomodify.setVisibility(View.GONE);
            else
                butGomodify.setVisibility(View.VISIBLE);
        } else {
            butGomodify.setVisibility(View.VISIBLE);
        }

    }
}
