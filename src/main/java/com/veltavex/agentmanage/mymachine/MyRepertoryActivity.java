/*
 * Shows the user's stock count for each machine type and opens a detail screen for the row that is
 * tapped. onCreate inflates the layout, binds the view fields, and sets the title. It shows the
 * lienarHuifu row only when a stored preference is "Y", loads the icons, and then posts one
 * request for the counts. The callback fills each count text when rtState is 0, calls autoLogin on
 * -1, and otherwise shows the returned message. onClick routes each tapped row by id, and some
 * rows also post a sticky EventBus string and pass the same value in the launch Bundle.
 */
package com.veltavex.agentmanage.mymachine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mymachine.lightningtreasure.LightningTreMacActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的库存页面
 */

public class MyRepertoryActivity extends BaseActivity {

    /**
     * Package-private rather than private because the binder in this package assigns them
     * directly. They stay null until ButterKnife.bind runs.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Toolbar toolbar;
    LinearLayout lienarHuifu;
    TextView textSkbMachine;
    TextView textSdbMachine;
    TextView textKaolaMachine;
    TextView textHuifumax;
    TextView textSaleMpos;
    TextView textCtposdjb;
    TextView text_dqpos;
    ImageView imgKaola;
    ImageView imgCtpos;
    ImageView imgDqpos;
    ImageView imgSkb;
    ImageView imgSkb19;
    ImageView imgHuifu;
    ImageView imgHuifumax;

    /**
     * Holds the category picked from one of the two LightningTreMacActivity rows; it is set just
     * before use in onClick.
     */
    private String cateFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myrepertory);
        // Must run before initViews and requestMachineCount, which both use bound fields;
        // otherwise those fields are still null.
        ButterKnife.bind(this);
        initViews();
        requestMachineCount();
    }

    private void initViews() {
        textTitleCenter.setText("我的库存");
        // The preference defaults to "N" when unset, so the row is hidden unless the stored value
        // is exactly "Y". The cast expects the value to be stored as a String.
        String  huifuMaxType = (String) SharedPrefs.getPref(MyRepertoryActivity.this,SharedPrefs.huifuMaxTypeKey,"N");
        if ("Y".equals(huifuMaxType)){
            lienarHuifu.setVisibility(View.VISIBLE);
        }else {
            lienarHuifu.setVisibility(View.GONE);
        }
        // Each icon gets its own ImageLoader2. imgHuifu and imgHuifumax are given the same image
        // address.
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png", imgKaola); // 考拉超肺机
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", imgCtpos);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", imgDqpos);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", imgSkb);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_skb19.png", imgSkb19);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", imgHuifu);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", imgHuifumax);
    }

    /**
     * The one handler for all eight views the binder wires. An id not listed here falls to default
     * and is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back: // 返回
                finish();
                break;
            case R.id.linear_kaola: // 考拉
                ActivityLauncher.launch( this, null,
                        KaoLaJJListActivity.class);
                break;
            case R.id.linear_lakala: // 拉卡拉机具
                // A sticky post keeps the latest string of this type on EventBus, so a subscriber
                // that registers after the post still receives it. The same value also goes in the
                // Bundle under "mactype".
                EventBus.getDefault().postSticky("8");
                // Declared in this case but reused below because all switch cases share one scope;
                // the later cases assign it rather than redeclare it.
                Bundle bundle = new Bundle();
                bundle.putString("mactype", "8");
                ActivityLauncher.launch( this, bundle,
                        MyMachineActivity.class);
                break;

            case R.id.linear_ctposdjb: // 超拍pos
                ActivityLauncher.launch( this, null,
                        TraditionalPosFVActivity.class);
                break;
            case R.id.linear_dqpos:
                ActivityLauncher.launch( this, null,
                        DqPosKcActivity.class);
                break;

            case R.id.linear_newActivation: // 闪电宝激活
                // The flag is set first so the sticky event and the "cateFlag" extra carry the
                // same value. ll_huifu_max does the same with "SDBMAX", and both rows open
                // LightningTreMacActivity.
                cateFlag = "SDB";
                EventBus.getDefault().postSticky(cateFlag);
                bundle = new Bundle();
                bundle.putString("cateFlag", cateFlag);
                ActivityLauncher.launch( this, bundle,
                        LightningTreMacActivity.class);
                break;
            case R.id.ll_huifu_max: // 闪电宝2, 回复 激活
                cateFlag = "SDBMAX";
                EventBus.getDefault().postSticky(cateFlag);
                bundle = new Bundle();
                bundle.putString("cateFlag", cateFlag);
                ActivityLauncher.launch( this, bundle,
                        LightningTreMacActivity.class);
                break;
            case R.id.ll_sale_mpos: // 直销mpos
                EventBus.getDefault().postSticky("13");
                bundle = new Bundle();
                bundle.putString("mactype", "13");
                ActivityLauncher.launch( this, bundle,
                        MyMachineActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 请求我的库存机具数量
     */
    private void requestMachineCount(){
        Request<String> request = NoHttp.createStringRequest("http://api.agent.example/crmapi_v30/core/funcs/hfma/machinemanage/getMachineCount", RequestMethod.POST);
        // The what value 1 tags this request, and the callback only parses responses whose what is
        // 1.
        request(1, request, callback, true, true);
    }
    /**
     * Initialised as a field, so it exists before onCreate calls requestMachineCount.
     */
    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String srt = response.get();
            Logger.json(srt);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(srt);
                    // optInt gives 0 when rtState is missing or not numeric, so such a reply takes
                    // the success branch.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        // When rtState is -1, the counts are not shown; autoLogin is called with
                        // this activity instead.
                        LightningTreMacActivity treasureMachine = new LightningTreMacActivity();
                        treasureMachine.autoLogin(MyRepertoryActivity.this);
                    } else if (rtState == 0) {
                        String rtData = jsonObject.optString("rtData");
                        // rtData is JSON text parsed a second time. If it is missing or malformed,
                        // a JSONException is thrown and caught below, and the texts keep their
                        // layout values.
                        JSONObject jsonobject = new JSONObject(rtData);
                        String sdbMachine = jsonobject.optString("sdbMachine");
                        String skbMachine = jsonobject.optString("skbMachine");
                        String klcfMachine = jsonobject.optString("klcfMachine");//考拉
                        String sdbMaxMachine = jsonobject.optString("sdbMaxMachine");//回复
                        String skbMachineByHS = jsonobject.optString("skbMachineByHS");//MPOS
                        String machineSeialCountDJ = jsonobject.optString("machineSeialCountDJ");//冲拍pos
                        String  machineSeialCountXJ =jsonobject.optString("machineSeialCountXJ");  //当前


                        // Each count is shown as returned with the "台" suffix, so a skbMachine of
                        // "5" displays as "5台".
                        textSkbMachine.setText(skbMachine + "台");
                        textSdbMachine.setText(sdbMachine + "台");
                        textKaolaMachine.setText(klcfMachine + "台");
                        textHuifumax.setText(sdbMaxMachine + "台");
                        textSaleMpos.setText(skbMachineByHS + "台");
                        textCtposdjb.setText(machineSeialCountDJ + "台");
                        text_dqpos.setText(machineSeialCountXJ + "台");

                    } else {
                        // Any state other than 0 or -1 only shows rtMsrg in a toast, and the
                        // counts stay unchanged.
                        ToastUtils.show(MyRepertoryActivity.this, rtMsrg);
                    }

                } catch (JSONException e) {
                    // Parse errors are only printed, and the screen shows whatever the views
                    // already held.
                    e.printStackTrace();
                }

            }

        }

        // Nothing happens on a failed request, so the counts keep their layout text.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
