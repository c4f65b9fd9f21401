/*
 * Lets the logged-in agent pick one whole amount, from 0 up to a maximum sent by the server, to
 * apply in bulk to activation rebates for one device type. The chosen amount is then passed to the
 * screen that chooses allocation targets. onCreate reads the agent id from shared preferences and
 * the device and amount types from the intent extras, then posts the range request.
 * responseCallback fills the wheel picker and records each pick in selectedAmount. The next-step
 * button forwards selectedAmount, macType and amountType in a bundle.
 */
package com.veltavex.agentmanage.mposarea;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.TextHighlighter;
import com.veltavex.tools.utils.ToastUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活返批量设置金额
 */
public class VolumeSetMoneyActivity extends BaseActivity {

    /**
     * 返回按钮
     */
    ImageButton imageTitleBack;
    /**
     * 标题
     */
    TextView textTitleCenter;
    /**
     * 进入下一步按钮
     */
    Button btnNextStep;
    /**
     * 批量设置金额能否生效的提示
     */
    TextView tvTent;
    /**
     * 循环滚动的选择框
     */
    LoopView loopView;

    Request request;
    private String agentId;//用户id
    private String macType;//机具类型
    private String amountType = "";//批量设置金额类型
    private String selectedAmount = "";//选择要批量设置的金额
    /**
     * Built by responseCallback; index i holds the string of i, so a wheel index maps straight to
     * its amount.
     */
    private ArrayList<String> amountItems; //该用户金额的返回范围
    private String tipText = "若“批量设置金额”低于部分被分配对象为其合作伙伴设置的最高金额时，该对象的此次设置将失败。图解：";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_volumesetmoney);
        // Binding must come before initArguments, which writes to textTitleCenter and tvTent.
        ButterKnife.bind(this);
        initArguments();
        // The request sends macType and agentId, so it must follow initArguments.
        requestActivationParam();
    }

    private void initArguments() {
        /**
         * 获取当前登录用户的编号
         */
        agentId = (String) SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            macType = bundle.getString("mactype");
            amountType = bundle.getString("amounttype");
            // Matches the wheel's first item, so next step sends "0" if the user never scrolls;
            // without extras the value stays "".
            selectedAmount = "0";
            // Device type "12" gets its own title; every other value, null included, uses the
            // electronic-signature POS title.
            if ("12".equals(macType)) {
                textTitleCenter.setText("考拉畅付激活返批量设置");
            } else {
                textTitleCenter.setText("电签扫码POS激活返批量设置");
            }
        }
        // Emphasises three phrases of the tip; this runs even when there are no extras.
        TextHighlighter.highlight(tvTent, tipText, "低于", "最高金额", "失败");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_next_step:
                 //跳转选择分配对象界面
                Bundle bundle=new Bundle();
                bundle.putString("mamount",selectedAmount);
                bundle.putString("mactype",macType);
                bundle.putString("amounttype",amountType);
                ActivityLauncher.launch(VolumeSetMoneyActivity.this,bundle,ChooseAllocateObjectsActivity.class);
                break;
        }
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responeseData = response.get();
            Logger.json(responeseData);
            // Only request code 1 is handled, the code requestActivationParam uses.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(responeseData);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // rtState -1 starts an automatic login, 0 carries the range, and 1 shows the
                    // server's message; other values do nothing.
                    if (rtState == -1) {
                        autoLogin(VolumeSetMoneyActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("rtData");
                        JSONObject jso = new JSONObject(listData);
                        String max = jso.optString("max");
                        amountItems = new ArrayList<>();
                        // max is inclusive: for max "3" the list is "0","1","2","3". An empty or
                        // non-numeric max throws NumberFormatException, caught below, and the
                        // wheel gets no items.
                        for (int i = 0; i <= Integer.parseInt(max); i++) {
                            amountItems.add(i + "");
                        }
                        // The wheel stops at its ends instead of wrapping from the highest amount
                        // back to 0.
                        loopView.setNotLoop();
                        loopView.setListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index) {
                                selectedAmount = amountItems.get(index);
                            }
                        });//设置选择监听
                        loopView.setItems(amountItems);
                        // Shows amount 0 first, which matches the selectedAmount that
                        // initArguments sets.
                        loopView.setInitPosition(0);
                    } else if (rtState == 1) {
                        ToastUtils.show(VolumeSetMoneyActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * 根据用户编号和机具类型来获取当前用户可以设置的金额范围
     */
    private void requestActivationParam() {
        request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/koma/userActivationParam/getUserActivationParam", RequestMethod.POST);
        // Type "12" sends the amount type from the intent; all other types send the fixed value
        // "100".
        if ("12".equals(macType)) {
            request.add("amounttype", amountType);
        } else {
            request.add("amounttype", "100");
        }
        request.add("agentid", agentId);
        request.add("mactype", macType);
        // Code 1 ties the response to the branch in responseCallback.onSucceed.
        request(1, request, responseCallback, true, true);
    }
}
