/*
 * Shows a device management screen and routes taps on it to other screens; a server list decides
 * which of its rows are shown. onCreate inflates the layout, binds views, styles the status bar
 * and toolbar, loads one remote icon per row, then posts a single request. The response callback
 * walks the returned list and shows or hides rows by tradeType and by billType. Taps arrive at
 * onClick through the generated binder, and each one opens either a native list screen or a web
 * page whose address carries the stored agent id.
 */
package com.veltavex.agentmanage.profit.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.attestation.UploadPixWebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.machineallot.KaoLaListActivity;
import com.veltavex.agentmanage.machineallot.MachineListActivity;
import com.veltavex.agentmanage.machineallot.TraditionPosXseListActivity;
import com.veltavex.agentmanage.machineallot.lightningtreasure.LTMachineListActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//闪电宝——终端管理
public class DeviceManagementActivity extends BaseActivity {
    /**
     * All fields below are filled by the generated binder during ButterKnife.bind in onCreate and
     * reset to null when its unbinder runs, so using them before bind or after unbind finds null.
     */
    @BindView(R.id.text_title_center)
    TextView textTitleCenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.linear_huifusdb)
    LinearLayout linearHuifusdb;
    @BindView(R.id.linear_huifu_max)
    LinearLayout linearHuifuMax;
    @BindView(R.id.iv_img_kaola)
    ImageView ivImgKaola;
    @BindView(R.id.iv_img_dq)
    ImageView iv_img_dq;
    @BindView(R.id.iv_img_ctposhdb)
    ImageView iv_img_ctposhdb;
    @BindView(R.id.iv_img_skb)
    ImageView ivImgSkb;
    @BindView(R.id.iv_img_skb19)
    ImageView ivimgskb19;
    @BindView(R.id.iv_img_ctpos)
    ImageView ivImgCtpos;
    @BindView(R.id.iv_img_znpos)
    ImageView ivImgZnpos;
    @BindView(R.id.iv_img_super_skb)
    ImageView ivImgSuperSkb;
    @BindView(R.id.ivImg_CollectMoneyBox)
    ImageView ivImgCollectMoneyBox;
    @BindView(R.id.iv_img_qm90)
    ImageView ivImgQm90;
    @BindView(R.id.iv_img_huifusdb)
    ImageView ivImgHuifusdb;
    @BindView(R.id.iv_img_huifu_max)
    ImageView ivImgHuifuMax;

    /**
     * These rows keep whatever visibility the layout gives them until the machine list response
     * sets it. A row whose tradeType never appears in the response stays unchanged.
     */
    @BindView(R.id.ll_kaola)
    LinearLayout ll_kaola;
    @BindView(R.id.ll_dqsm_pos)
    LinearLayout ll_dqsm_pos;
    @BindView(R.id.ll_ctpos_hdb)
    LinearLayout ll_ctpos_hdb;
    @BindView(R.id.ll_skb)
    LinearLayout ll_skb;
    @BindView(R.id.ll_skb_19)
    LinearLayout ll_skb_19;
    @BindView(R.id.ll_ct_pos)
    LinearLayout ll_ct_pos;
    @BindView(R.id.ll_zn_pos)
    LinearLayout ll_zn_pos;
    @BindView(R.id.ll_super_skb)
    LinearLayout ll_super_skb;
    @BindView(R.id.ll_sqbh)
    LinearLayout ll_sqbh;
    @BindView(R.id.ll_qm90)
    LinearLayout ll_qm90;

    /**
     * Order matters here. The layout must be set before bind, because bind looks views up in it
     * and throws on any missing id. The toolbar must be bound before fitToolbar uses it. The
     * request is sent last, so the response handler finds every row field set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devicemanagement);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this,false);
        StatusBarUtils.fitToolbar(this,toolbar);
        setupViews();

        requestMachineList();
    }

    /**
     * Each icon is loaded through a new ImageLoader2 instance; the last two views are given the
     * same image address.
     */
    private void setupViews() {
        textTitleCenter.setText("终端管理");
        String huifuType = (String) SharedPrefs.getPref(this,SharedPrefs.huifuMaxTypeKey,"N");

        new ImageLoader2(this).loadImage("http://static.agentportal.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png",ivImgKaola);
        new ImageLoader2(this).loadImage("http://static.agentportal.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png",iv_img_dq);
        new ImageLoader2(this).loadImage("http://static.agentportal.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png",iv_img_ctposhdb);
        new ImageLoader2(this).loadImage("http://static.agentportal.example/app/app_tuku/jiju_tuku/kc_icon_skb.png",ivImgSkb);
        new ImageLoader2(this).loadImage("http://static.agentportal.example/app/app_tuku/jiju_tuku/kc_icon_skb19.png",ivimgskb19);
        new ImageLoader2(this).loadImage("http://static.agentportal.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png",ivImgCtpos);
        new ImageLoader2(this).loadImage("http://static.agentportal.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png",ivImgZnpos);
        new ImageLoader2(this).loadImage("http://static.agentportal.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png",ivImgSuperSkb);
        new ImageLoader2(this).loadImage("http://static.agentportal.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png",ivImgCollectMoneyBox);
        new ImageLoader2(this).loadImage("http://static.agentportal.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png",ivImgQm90);
        new ImageLoader2(this).loadImage("http://static.agentportal.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png",ivImgHuifusdb);
        new ImageLoader2(this).loadImage("http://static.agentportal.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png",ivImgHuifuMax);
    }

    /**
     * Handles the reply to requestMachineList. The what argument is the request id passed there,
     * so only id 1 is processed and any other id is ignored.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>(){
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Logged as JSON before the id check, so every successful response reaches the log.
            final String resultString = response.get();
            Logger.json(resultString);
            if (what == 1){
                try {
                    JSONObject jsonObject = new JSONObject(resultString);
                    String rtMsg = jsonObject.optString("rtMsrg");
                    // optInt returns 0 when rtState is absent or not numeric, so such a response
                    // takes the success path.
                    int rtState = jsonObject.optInt("rtState");
                    if (rtState == 0){
                        // If listData is missing, optString yields an empty string and the
                        // JSONArray constructor throws. The catch below absorbs that exception,
                        // and no row is changed.
                        String listData = jsonObject.optString("listData");
                        JSONArray listdata = new JSONArray(listData);
                        // Each entry can toggle one row by tradeType and another by billType, and
                        // when several entries share a tradeType the last one wins. For example,
                        // an entry with tradeType "8" and isShow "0" hides ll_skb, while isShow
                        // "1" shows it. Any other isShow value, including a missing one, hides the
                        // row.
                        for (int i=0;i<listdata.length();i++){
                            JSONObject jsonObject1 = listdata.getJSONObject(i);
                            String isShow = jsonObject1.optString("isShow");
                            String tradeType = jsonObject1.optString("tradeType");
                            String billType = jsonObject1.optString("billType");
                            // The codes checked here are the same ones onClick passes to
                            // openSetRate and MachineListActivity for the matching rows, e.g. "16"
                            // for ll_dqsm_pos and rl_set_rate_dq, and "13" for ll_skb_19 and
                            // ll_hb_19hd. An unknown code changes no row by type.
                            if ("12".equals(tradeType)){
                                if ("1".equals(isShow)){
                                    ll_kaola.setVisibility(View.VISIBLE);
                                }else {
                                    ll_kaola.setVisibility(View.GONE);
                                }
                            }else if ("16".equals(tradeType)){
                                if ("1".equals(isShow)){
                                    ll_dqsm_pos.setVisibility(View.VISIBLE);
                                }else {
                                    ll_dqsm_pos.setVisibility(View.GONE);
                                }
                            }else if ("15".equals(tradeType)){
                                if ("1".equals(isShow)){
                                    ll_ctpos_hdb.setVisibility(View.VISIBLE);
                                }else {
                                    ll_ctpos_hdb.setVisibility(View.GONE);
                                }
                            }else if ("8".equals(tradeType)){
                                if ("1".equals(isShow)){
                                    ll_skb.setVisibility(View.VISIBLE);
                                }else {
                                    ll_skb.setVisibility(View.GONE);
                                }
                            }else if ("13".equals(tradeType)){
                                if ("1".equals(isShow)){
                                    ll_skb_19.setVisibility(View.VISIBLE);
                                }else {
                                    ll_skb_19.setVisibility(View.GONE);
                                }
                            }else if ("2".equals(tradeType)){
                                if ("1".equals(isShow)){
                                    ll_ct_pos.setVisibility(View.VISIBLE);
                                }else {
                                    ll_ct_pos.setVisibility(View.GONE);
                                }
                            }else if ("9".equals(tradeType)){
                                if ("1".equals(isShow)){
                                    ll_zn_pos.setVisibility(View.VISIBLE);
                                }else {
                                    ll_zn_pos.setVisibility(View.GONE);
                                }
                            }else if ("11".equals(tradeType)){
                                if ("1".equals(isShow)){
                                    ll_super_skb.setVisibility(View.VISIBLE);
                                }else {
                                    ll_super_skb.setVisibility(View.GONE);
                                }
                            }else if ("10".equals(tradeType)){
                                if ("1".equals(isShow)){
                                    ll_sqbh.setVisibility(View.VISIBLE);
                                }else {
                                    ll_sqbh.setVisibility(View.GONE);
                                }
                            }else if ("14".equals(tradeType)){
                                if ("1".equals(isShow)){
                                    ll_qm90.setVisibility(View.VISIBLE);
                                }else {
                                    ll_qm90.setVisibility(View.GONE);
                                }
                            }

                            // Checked separately from tradeType, so one entry may set both a row
                            // above and one of these two layouts.
                            if ("HFFR".equals(billType)){
                                if ("1".equals(isShow)){
                                    linearHuifusdb.setVisibility(View.VISIBLE);
                                }else {
                                    linearHuifusdb.setVisibility(View.GONE);
                                }
                            }else if ("HFFRMAX".equals(billType)){
                                if ("1".equals(isShow)){
                                    linearHuifuMax.setVisibility(View.VISIBLE);
                                }else {
                                    linearHuifuMax.setVisibility(View.GONE);
                                }
                            }
                        }

                    }else {
                        // A state of -1 calls autoLogin with this activity; any other nonzero
                        // state shows the server's message as a toast. No row is changed in either
                        // case.
                        if (rtState == -1){
                            new MainActivity().autoLogin(DeviceManagementActivity.this);
                        }else {
                            ToastUtils.show(DeviceManagementActivity.this,rtMsg);
                        }
                    }
                } catch (JSONException e) {
                    // A malformed entry stops processing at that point, and rows set by earlier
                    // entries keep the visibility they were just given.
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }

    };

    /**
     * Receives every click wired by the generated binder and dispatches on view id; an id not
     * listed here does nothing. For instance, a tap on rl_set_rate_skb calls openSetRate("8"),
     * which opens the rate page with macType=8.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back://返回
                finish();
                break;
            case R.id.linear_kaola:
                Intent intent5 = new Intent(this,KaoLaListActivity.class);
                startActivity(intent5);
                break;
            // Both cases open the same list screen and differ only in the cateFlag extra.
            case R.id.rl_hb_huifu:
                Intent intent6 = new Intent(this,LTMachineListActivity.class);
                intent6.putExtra("cateFlag","SDB");
                startActivity(intent6);
                break;
            case R.id.rl_hb_huifumax:
                Intent intent9 = new Intent(this,LTMachineListActivity.class);
                intent9.putExtra("cateFlag","SDBMAX");
                startActivity(intent9);
                break;
            // The mactype extra is put as a String, not an int, and the three MachineListActivity
            // cases differ only in this value.
            case R.id.ll_dq_hf:
                Intent intent = new Intent(this,MachineListActivity.class);
                intent.putExtra("mactype","16");
                startActivity(intent);
                break;
            case R.id.ll_hb_ctposhdb:
                Intent intent0 = new Intent(this,TraditionPosXseListActivity.class);
                startActivity(intent0);
                break;
            case R.id.ll_hb_skb:
                Intent intent1 = new Intent(this,MachineListActivity.class);
                intent1.putExtra("mactype","8");
                startActivity(intent1);
                break;
            case R.id.ll_hb_19hd:
                Intent intent2 = new Intent(this,MachineListActivity.class);
                intent2.putExtra("mactype","13");
                startActivity(intent2);
                break;
            case R.id.rl_set_rate_dq:
                openSetRate("16");
                break;
            case R.id.rl_set_rate_skb:
                openSetRate("8");
                break;
            case R.id.rl_set_rate_ctposhdb:
                openSetRate("15");
                break;
            case R.id.rl_set_rate_ctpos:
                openSetRate("2");
                break;
            case R.id.rl_set_rate_znpos:
                openSetRate("9");
                break;
            case R.id.rl_set_rate_superpos:
                openSetRate("11");
                break;
            case R.id.rl_set_rate_sqbh:
                openSetRate("10");
                break;
            case R.id.rl_set_rate_qm90:
                openSetRate("14");
                break;
            case R.id.rl_zdgl://终端管理
                openWebView("https://web.agentportal.example/activatenew/changeTools/allIndex.html");
                break;
        }
    }

    /**
     * Appends agentId, digest and devicetype to the given address after a leading "?", so url must
     * not already carry a query string. An agent id that was never stored becomes an empty string.
     * Example: agent id A1 gives url + "?agentId=A1&digest=" + the digest + "&devicetype=Android".
     */
    public void openWebView(String url) {
        Object object = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "");
        String id = object.toString();
        // The digest is computed by ActivityLauncher.digest over the agent id bytes and the stored
        // app key bytes. getBytes uses the platform default charset, so the bytes depend on it for
        // non-ASCII values.
        String md5 = ActivityLauncher.digest(id.getBytes(), SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString().getBytes());
        String param = "?agentId=" + id + "&digest=" + md5+"&devicetype="+"Android";
        Intent intent1 = new Intent(this, WebViewActivity.class);
        intent1.putExtra("title","");
        intent1.putExtra("url",url+param);
        startActivity(intent1);
    }

    /**
     * Unlike openWebView, this address carries only agentId and macType, with no digest, and the
     * page opens in UploadPixWebViewActivity rather than WebViewActivity. The mactype codes come
     * from onClick and match the tradeType codes used for row visibility.
     */
    public void openSetRate(String mactype){
        String agentId = SharedPrefs.getPref(this,SharedPrefs.agentIdKey,"").toString();
        Intent intent = new Intent(this, UploadPixWebViewActivity.class);
        intent.putExtra("title","");
        intent.putExtra("url","https://web.agentportal.example/setRate/setRate.html?agentId="+agentId+"&macType="+mactype);
        startActivity(intent);
    }


    /**
     * Sends a POST with no parameters added here; the id 1 is what lets responseListener recognize
     * the reply. The two boolean flags go to the request method inherited from BaseActivity and
     * are not read in this class.
     */
    private void requestMachineList(){
        Request<String> request = NoHttp.createStringRequest("https://api.paygateway.example/crmapi_v30/core/funcs/transction/getMachineManage", RequestMethod.POST);
        request(1,request,responseListener,true,true);
    }
}
