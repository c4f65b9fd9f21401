/*
 * Shows cumulative profit-share totals and a per-type breakdown. It uses the same layout as the
 * daily screen, recoloured and retitled, with the total-share row hidden. After binding and setup,
 * onCreate posts one request for the totals. The callback fills the three amount texts and appends
 * one ShareProfit per dataList entry to the list behind the adapter. It also handles error and
 * re-login replies the same way as the daily screen. The eye icon toggles and saves the shared
 * "showNumber" preference, and the right-hand title opens the asset screen.
 */
package com.veltavex.agentmanage.shareprofit;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ShareProfitAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.drawcash.PropertyAmountActivity;
import com.veltavex.extend.entity.ShareProfit;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.ListViewForScrollView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：分润界面
 **/

public class TotalShareProfitActivity extends BaseActivity{
    /**
     * Assigned by the generated binder during ButterKnife.bind, which is why these fields are not
     * private.
     */
    Toolbar toolbar;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView imageShowCount;
    LinearLayout linearTotalSP;
    TextView textTotalAmount;
    TextView textMyProfit;
    TextView textSubProfit;
    ListViewForScrollView listviewData;
    LinearLayout linearTotalSPTop;
    LinearLayout linearMyAndSubSp;
    TextView textTitleRight;
    /**
     * Unmasked cumulative total, null until the first successful response arrives.
     */
    private String totalAmount;
    private boolean showNumber;//是否显示数字

    private List<ShareProfit> profitList;
    private ShareProfitAdapter profitAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Reuses the daily screen's layout. Every id the binder requires, including the two
        // coloured layouts, must exist in it.
        setContentView(R.layout.activity_share_profit);
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);

        setupViews();
        requestProfitInfo();
    }

    private void setupViews() {
        // Reads the same key the daily screen writes, defaulting to visible when nothing has been
        // stored.
        showNumber=(boolean) SharedPrefs.getPref(this,"showNumber",true);
        textTitleCenter.setText("累计分润");
        textTitleRight.setText("累计资产");
        // INVISIBLE keeps the row's space in the layout, unlike GONE. Its click is not bound on
        // this screen.
        linearTotalSP.setVisibility(View.INVISIBLE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_7947F7));
        linearTotalSPTop.setBackgroundColor(getResources().getColor(R.color.color_7947F7));
        linearMyAndSubSp.setBackgroundColor(getResources().getColor(R.color.color_7343EA));

        profitList = new ArrayList<>();
        profitAdapter = new ShareProfitAdapter(this,profitList);
        // No item click listener is set, so rows here do not open detail screens.
        listviewData.setAdapter(profitAdapter);
    }

    /**
     * The binder calls this for the back image, the right-hand title and the eye icon.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                ActivityLauncher.launch(this,null, PropertyAmountActivity.class);
                break;

            case R.id.image_showCount:
                showNumber = !showNumber;
                // Saved before redrawing, so both profit screens open with the same masked or
                // shown state.
                SharedPrefs.putPref(this,"showNumber",showNumber);
                refreshAmountView();
                break;
        }
    }
    /**
     * Chooses the icon and total text from showNumber. For example, "3,200.00" is shown as is when
     * true and replaced by "******" when false.
     */
    private void refreshAmountView() {
        if (showNumber) {
            imageShowCount.setImageResource(R.mipmap.fenrun_icon_eye_open);
            textTotalAmount.setText(totalAmount);
        }else {
            imageShowCount.setImageResource(R.mipmap.fenrun_icon_eye_close);
            textTotalAmount.setText("******");
        }
    }
    /**
     * 查询分润信息
     */
    private void requestProfitInfo() {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/profit/getTotalProfitInfo",RequestMethod.POST);
        // The what value 1 returns to the callback, which only processes responses that carry it.
        request(1,request,responseCallback,true,true);
    }

    //分润信息的回调
    private HttpCallback<String> responseCallback= new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject rObject = new JSONObject(result);
                    // A missing or non-numeric rtState reads as 0 and is handled as success.
                    int rtState = rObject.optInt("rtState");
                    String rtMsrg = rObject.optString("rtMsrg");
                    if (rtState == 0) {//请求成功
                        String rtData = rObject.optString("rtData");
                        JSONObject rData=new JSONObject(rtData);
                        // The server sends total* keys. Their values go into today-named
                        // ShareProfit setters, so on this screen those fields carry cumulative
                        // figures.
                        String totalProfitOutAmount=rData.optString("totalProfitOutAmount");
                        totalAmount=rData.optString("totalProfitAmount");
                        String totalProfit=rData.optString("totalProfit");
                        // Set through refreshAmountView, which shows the mask when showNumber is false.
                        refreshAmountView();
                        textMyProfit.setText(totalProfit);
                        textSubProfit.setText(totalProfitOutAmount);

                        // Read as text and parsed again. An absent dataList becomes an empty
                        // string, which throws and skips the list update.
                        String dataList=rData.optString("dataList");
                        JSONArray dataArray=new JSONArray(dataList);
                        for (int i = 0; i <dataArray.length() ; i++) {
                            JSONObject jsonObject=dataArray.optJSONObject(i);
                            ShareProfit entity=new ShareProfit();
                            entity.setType(jsonObject.optString("type"));
                            entity.setTodayProfitOutAmount(jsonObject.optString("totalProfitOutAmount"));
                            entity.setTodayProfitAmount(jsonObject.optString("totalProfitAmount"));
                            entity.setTodayProfit(jsonObject.optString("totalProfit"));
                            entity.setTodayJLProfitAmount(jsonObject.optString("totalJLProfitAmount"));
                            // Appended to the adapter's list. The single request from onCreate
                            // starts with the list empty.
                            profitList.add(entity);
                        }
                        profitAdapter.notifyDataSetChanged();
                        refreshAmountView();
                    } else if (rtState == 1) {//请求失败
                        ToastUtils.show(TotalShareProfitActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        // rtState -1 triggers the base activity's autoLogin. Values other than 0,
                        // 1 and -1 produce no reaction.
                        autoLogin(TotalShareProfitActivity.this);
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed. Amounts set before the failing step stay on
                    // screen.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Covers transport failures, which are separate from server replies with rtState 1.
            ToastUtils.show(TotalShareProfitActivity.this, "加载失败请稍后再试");
        }
    };


}
