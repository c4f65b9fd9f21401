/*
 * Shows the allotment-type choices together with a device count for each type. onCreate inflates
 * the layout, binds the views, sets the title, shows or hides the lienarHuifu row from a stored
 * flag and loads the remote icons. It then posts a count request, and requestCallback writes each
 * count into its row's text as a number followed by 台. Tapping a row opens a list screen, passing
 * either a mactype extra or a cateFlag extra that tells the list which kind of entry to show.
 */
package com.veltavex.agentmanage.machineallot;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.machineallot.lightningtreasure.LTMachineListActivity;
import com.veltavex.agentmanage.mymachine.lightningtreasure.LightningTreMacActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description: 选择划拨方式界面
 */
public class ChooseAllotTypeActivity extends BaseActivity {

    /**
     * These fields are package-visible because the generated binder assigns them directly. Each id
     * here must match the one the binder looks up.
     */
    @BindView(R.id.image_title_back)
    ImageButton imageTitleBack;
    @BindView(R.id.text_title_center)
    TextView textTitleCenter;
    @BindView(R.id.lienar_huifu)
    LinearLayout lienarHuifu;
    @BindView(R.id.text_skbMachine)
    TextView textSkbMachine;
    @BindView(R.id.text_sdbMachine)
    TextView textSdbMachine;
    @BindView(R.id.text_kaolaMachine)
    TextView textKaolaMachine;
    @BindView(R.id.text_huifumax)
    TextView textHuifumax;
    @BindView(R.id.text_sale_mpos)
    TextView textSaleMpos;
    /**
     * This field is bound to the text_ctposdjb row and receives the machineSeialCountDJ count.
     */
    @BindView(R.id.text_ctposdjb)
    TextView textsaletraposfv;
    @BindView(R.id.text_dqpos)
    TextView text_dqpos;
    @BindView(R.id.img_kaola)
    ImageView imgKaola;
    @BindView(R.id.img_ctpos)
    ImageView imgCtpos;
    @BindView(R.id.img_dqpos)
    ImageView imgDqpos;
    @BindView(R.id.img_skb)
    ImageView imgSkb;
    @BindView(R.id.img_skb19)
    ImageView imgSkb19;
    @BindView(R.id.img_huifu)
    ImageView imgHuifu;
    @BindView(R.id.img_huifumax)
    ImageView imgHuifumax;
    /**
     * Holds the category string of the last tapped row that uses it. It is only read right after
     * being set in onClick.
     */
    private String cateFlag="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the content view must exist before binding, binding must come before
        // initView touches the fields, and the request runs last so its callback finds bound
        // views.
        setContentView(R.layout.activity_choose_allot_type);
        ButterKnife.bind(this);
        initView();
        requestMachineCount();
    }

    private void initView() {
        textTitleCenter.setText("选择划分类型");

        // The stored flag defaults to "N", so a missing key hides the row. Only the exact string
        // "Y" makes it visible.
        String huifuMaxType = (String) SharedPrefs.getPref(this,SharedPrefs.huifuMaxTypeKey,"N");
        if ("Y".equals(huifuMaxType)) //是否有回拨max权限
            lienarHuifu.setVisibility(View.VISIBLE);
        else
            lienarHuifu.setVisibility(View.GONE);

        // A new loader is created for each icon, and each call fetches one remote image into its
        // ImageView. imgHuifu and imgHuifumax are given the same image path.
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png",imgKaola);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png",imgCtpos);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png",imgDqpos);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_skb.png",imgSkb);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_skb19.png",imgSkb19);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png",imgHuifu);
        new ImageLoader2(this).loadImage("http://static.assets.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png",imgHuifumax);
    }

    /**
     * These ids must match the ones the binder attaches listeners to, because the binder sends
     * every one of those taps here.
     */
    @OnClick({R.id.image_title_back,R.id.linear_lakala,R.id.linear_newActivation,R.id.linear_kaola
    ,R.id.ll_huifu_max,R.id.ll_sale_mpos,R.id.linear_ctposdjb,R.id.linear_dqpos})
    public void onClick(View view){
        // The back button branch never assigns the intent and only closes this screen.
        Intent intent = null;
        switch (view.getId()){
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_ctposdjb:
                intent = new Intent(this,TraditionPosXseListActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_dqpos:
                intent = new Intent(this,MachineListActivity.class);
                // Three rows open MachineListActivity and differ only in this mactype string: "16"
                // here, "8" for lakala and "13" for sale mpos.
                intent.putExtra("mactype","16");
                startActivity(intent);
                break;
            case R.id.linear_kaola:
                intent = new Intent(this,KaoLaListActivity.class);
                startActivity(intent);
                break;
            case R.id.linear_lakala:
                intent = new Intent(this,MachineListActivity.class);
                intent.putExtra("mactype","8");
                startActivity(intent);
                break;
            case R.id.linear_newActivation:
                // The two rows that open LTMachineListActivity differ only in the cateFlag value,
                // "SDB" here and "SDBMAX" for the max row.
                cateFlag = "SDB";
                intent = new Intent(this,LTMachineListActivity.class);
                intent.putExtra("cateFlag",cateFlag);
                startActivity(intent);
                break;
            case R.id.ll_huifu_max:
                cateFlag = "SDBMAX";
                intent = new Intent(this,LTMachineListActivity.class);
                intent.putExtra("cateFlag",cateFlag);
                startActivity(intent);
                break;
            case R.id.ll_sale_mpos:
                intent = new Intent(this,MachineListActivity.class);
                intent.putExtra("mactype","13");
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取机具数量
     */

    private void requestMachineCount(){
        // Requests counts with macstatus "N" and type "HF". The reply arrives in requestCallback.
        StringRequest request = NoHttp.createStringRequest("http://crm.agentapi.example/crmapi_v30/core/funcs/hfma/machinemanage/getMachineCount", RequestMethod.POST);
        request.add("macstatus", "N");
        request.add("type", "HF");
        // Request code 1 tags this call, and the callback handles a reply only when it carries
        // that same code.
        request(1, request, requestCallback, true, true);
    }

    /**
     * This field is initialized when the activity object is constructed, so it already exists when
     * onCreate issues the request.
     */
    private HttpCallback<String> requestCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String strMechineCount = response.get();
            Logger.json(strMechineCount);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(strMechineCount);
                    // optInt returns 0 when rtState is absent, so such a reply is handled as a
                    // success.
                    int nRtState = jsonObject.optInt("rtState");
                    String sRtMsg = jsonObject.optString("rtMsrg");
                    // There are three outcomes: -1 starts automatic login, 0 fills in the counts,
                    // and any other state shows the server's message as a toast.
                    if (nRtState == -1) {
                        //自动登录
                        new LightningTreMacActivity().autoLogin(ChooseAllotTypeActivity.this);
                    }else if (nRtState == 0) {
                        String sRtData = jsonObject.optString("rtData");
                        // rtData holds a JSON object encoded as a string, so it is parsed a second
                        // time. A value that is not an object throws into the catch below, and no
                        // counts are shown.
                        JSONObject macCount = new JSONObject(sRtData);
                        // optString returns an empty string for a missing key, so that row would
                        // show just 台. For example, skbMachine "5" displays as "5台".
                        String sdbCount = macCount.optString("sdbMachine");
                        String skbCount = macCount.optString("skbMachine");
                        String klcfCount = macCount.optString("klcfMachine");
                        String sdbMaxCount = macCount.optString("sdbMaxMachine");
                        String skbCountByandHZ = macCount.optString("skbMachineByHS");
                        String machineSeialCountDJ=macCount.optString("machineSeialCountDJ");
                        String machineSeialCountXJ=macCount.optString("machineSeialCountXJ");
                        textSkbMachine.setText(skbCount + "台");
                        textSdbMachine.setText(sdbCount + "台");
                        textKaolaMachine.setText(klcfCount + "台");
                        textHuifumax.setText(sdbMaxCount + "台");
                        textSaleMpos.setText(skbCountByandHZ + "台");
                        // The DJ count goes to the text_ctposdjb row and the XJ count to the
                        // text_dqpos row.
                        textsaletraposfv.setText(machineSeialCountDJ + "台");
                        text_dqpos.setText(machineSeialCountXJ + "台");
                    } else {
                        ToastUtils.show(ChooseAllotTypeActivity.this, sRtMsg);
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed, so the count texts keep whatever the layout
                    // gave them.
                    e.printStackTrace();
                }
            }
        }
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

}
