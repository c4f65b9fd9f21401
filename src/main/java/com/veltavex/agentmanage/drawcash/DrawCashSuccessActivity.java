/*
 * Shows the screen after a cash withdrawal completes, with an advertisement image below it.
 * onCreate binds the views, sets the title texts and hides the back button, then loadAd posts a
 * request tagged 1. resultCallback handles the JSON reply: on rtState 0 it stores the ad link in
 * redirectUrl and loads the ad picture into imageIcon, otherwise it shows rtMsrg. onClick closes
 * this screen, with the right title also closing DrawCashActivity, or opens the stored link in
 * WebViewActivity when the image is tapped.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * @category 提现成功的界面
 */

public class DrawCashSuccessActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ImageView imageIcon;
    /**
     * Stays null until a successful ad reply arrives, so tapping the icon before then passes a
     * null url.
     */
    private String redirectUrl;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawcashsuccess);
        ButterKnife.bind(this);
        initViews();
        loadAd();
    }

    private void initViews() {
        imageTitleBack.setVisibility(View.INVISIBLE);

        textTitleCenter.setText("提现完成");
        textTitleRight.setText("完成");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                finish();
                // Besides this screen, asks the application object to finish DrawCashActivity as
                // well.
                BaseApplication.getInstance().finishActivity("DrawCashActivity");
                break;
            case R.id.image_icon:
                Intent intent = new Intent(DrawCashSuccessActivity.this, WebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", redirectUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取图片
     */
    public void loadAd() {
        Request request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/main/getAdInfo", RequestMethod.POST);
        // The tag 1 comes back as what in resultCallback, which only handles replies that carry
        // it.
        request(1, request, resultCallback, true, true);
    }

    private HttpCallback<String> resultCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject object = new JSONObject(result);
                    int rtState = object.optInt("rtState");
                    String rtMsrg = object.optString("rtMsrg");
                    if (rtState == 0) {
                        String rtData = object.optString("rtData");
                        // rtData arrives as a nested JSON string and is parsed a second time to
                        // reach adImg and adUrl; a malformed string throws here and falls through
                        // to the catch.
                        JSONObject jortData = new JSONObject(rtData);
                        String adImg = jortData.optString("adImg");
                        redirectUrl = jortData.optString("adUrl");
                        // R.mipmap.banner is shown in imageIcon as the placeholder for the ad
                        // picture.
                        new ImageLoader2(DrawCashSuccessActivity.this).
                                loadImageWithPlaceholder(adImg, imageIcon,
                                        R.mipmap.banner);
                    } else {
                        ToastUtils.show(DrawCashSuccessActivity.this, rtMsrg);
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
}
