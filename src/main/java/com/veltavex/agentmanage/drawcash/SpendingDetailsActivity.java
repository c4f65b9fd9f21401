/*
 * Shows a spending-detail screen that, in the code here, sets its title and closes when the back
 * button is pressed. It also declares a response handler for replies tagged with what value 1.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * 支出明细
 *
 */
public class SpendingDetailsActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;

    /**
     * For what value 1, rtState 0 parses rtData as a JSON object and reads adImg into a local
     * variable. Any other state shows rtMsrg as a toast. Exceptions from malformed JSON are caught
     * and only printed.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responseStr = response.get();
            Logger.json(responseStr);

            if (what == 1) {
                try {
                    JSONObject object = new JSONObject(responseStr);
                    int rtState = object.optInt("rtState");
                    String rtMsrg = object.optString("rtMsrg");
                    if (rtState == 0) {
                        String rtData = object.optString("rtData");
                        JSONObject dataObject = new JSONObject(rtData);
                        String adImg = dataObject.optString("adImg");

                    } else {
                        ToastUtils.show(SpendingDetailsActivity.this, rtMsrg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spending_details);
        // Binding must come before initViews, because initViews writes the title into the bound
        // view.
        ButterKnife.bind(this);
        initViews();

    }

    private void initViews() {
        textTitleCenter.setText("支出明细");
    }


    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }



}
