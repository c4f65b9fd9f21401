/*
 * Shows today's profit-share summary and a per-type breakdown list. On create it binds the views,
 * restores the saved show/hide choice, makes each list row open a detail screen for its type, and
 * posts one request for today's figures. The response callback reads a JSON envelope whose rtState
 * leads to one of three outcomes: fill the amounts and list, show the server message, or log in
 * again. The total is shown or masked by refreshAmountView. The eye icon flips showNumber and
 * stores it under the "showNumber" preference, which the cumulative screen also reads.
 */
package com.veltavex.agentmanage.shareprofit;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import app.adapter.ProfitProductAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.lightningtreasure.LightningTreSprofitActivity;
import com.veltavex.agentmanage.shareprofit.supermarket.SupermarketSProfitActivity;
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

public class ShareProfitActivity extends BaseActivity{
    /**
     * Filled in by the generated view binder during ButterKnife.bind. The fields are
     * package-private because that binder assigns them from the same package.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
    TextView textTotalAmount;
    TextView textMyProfit;
    TextView textSubProfit;
    ListViewForScrollView listviewData;
    ImageView imageShowCount;
    private boolean showNumber;//是否显示数字

    /**
     * The same list object is given to the adapter, so rows appear once entries are added here and
     * notifyDataSetChanged is called.
     */
    private List<ShareProfit> profitList;
    private ProfitProductAdapter profitAdapter;
    /**
     * Holds the unmasked total from the last successful response. It is null before that, which
     * the TextView shows as empty if the eye is toggled early.
     */
    private String totalAmount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_profit);
        // Must follow setContentView, because the binder looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, toolbar);

        setupViews();
        // Runs after setupViews so that profitList and the adapter exist before the callback fills
        // them.
        requestProfitInfo();
    }

    private void setupViews() {
        // Defaults to showing amounts when no preference has been stored yet.
        showNumber=(boolean)SharedPrefs.getPref(this,"showNumber",true);
        toolbar.setBackgroundResource(R.color.color_4876f7);
        textTitleCenter.setText("今日分润");

        profitList = new ArrayList<>();
        profitAdapter = new ProfitProductAdapter(this,profitList);
        listviewData.setAdapter(profitAdapter);
        listviewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picks the detail screen from the row's type code. A type not listed here makes
                // the click do nothing.
                switch (profitList.get(position).getType()){
                    case "POS":
                        ActivityLauncher.launch(ShareProfitActivity.this,null, SProfitDetailListActivity.class);
                        break;
                    case "KGE":
                        ActivityLauncher.launch(ShareProfitActivity.this,null, NocardProfitListActivity.class);
                        break;
                    case "KDCS":
                        ActivityLauncher.launch(ShareProfitActivity.this,null, SupermarketSProfitActivity.class);
                        break;
                    case "SDB":
                        ActivityLauncher.launch(ShareProfitActivity.this,null, LightningTreSprofitActivity.class);
                        break;
                }
            }
        });
    }

    /**
     * 查询分润信息
     */
    private void requestProfitInfo() {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/profit/getTodayProfitInfo",RequestMethod.POST);
        // The what value 1 is passed back to the callback, which only handles responses that carry
        // it.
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
                    // optInt gives 0 when rtState is absent or not a number, so such a reply takes
                    // the success branch.
                    int rtState = rObject.optInt("rtState");
                    String rtMsrg = rObject.optString("rtMsrg");
                    if (rtState == 0) {//请求成功
                        // rtData arrives as JSON text and is parsed a second time. If it is
                        // absent, optString gives an empty string, new JSONObject throws, and the
                        // catch below stops all further processing.
                        String rtData = rObject.optString("rtData");
                        JSONObject rData=new JSONObject(rtData);
                        String todayProfitOutAmount=rData.optString("todayProfitOutAmount");
                        totalAmount=rData.optString("todayProfitAmount");
                        String todayProfit=rData.optString("todayProfit");
                        // The amount is set through refreshAmountView, which shows the mask
                        // when showNumber is false.
                        refreshAmountView();
                        textMyProfit.setText(todayProfit);
                        textSubProfit.setText(todayProfitOutAmount);

                        String dataList=rData.optString("dataList");
                        JSONArray dataArray=new JSONArray(dataList);
                        for (int i = 0; i <dataArray.length() ; i++) {
                            JSONObject jsonObject=dataArray.optJSONObject(i);
                            ShareProfit entity=new ShareProfit();
                            entity.setType(jsonObject.optString("type"));
                            entity.setTodayProfitOutAmount(jsonObject.optString("todayProfitOutAmount"));
                            entity.setTodayProfitAmount(jsonObject.optString("todayProfitAmount"));
                            entity.setTodayProfit(jsonObject.optString("todayProfit"));
                            entity.setTodayJLProfitAmount(jsonObject.optString("todayJLProfitAmount"));
                            // Rows are appended rather than replaced. The single request made in
                            // onCreate starts from an empty list.
                            profitList.add(entity);
                        }
                        profitAdapter.notifyDataSetChanged();
                        refreshAmountView();
                    } else if (rtState == 1) {//请求失败
                        ToastUtils.show(ShareProfitActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        // An rtState of -1 hands off to the base activity's autoLogin. Any value
                        // other than 0, 1 or -1 is ignored.
                        autoLogin(ShareProfitActivity.this);
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed, and whatever was set before it stays. For
                    // example, a malformed dataList leaves the three amounts shown and the list
                    // empty.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A transport-level failure, which is separate from a server reply that carries
            // rtState 1.
            ToastUtils.show(ShareProfitActivity.this, "加载失败请稍后再试");
        }
    };

    /**
     * The view binder calls this for the back image, the eye icon and the total-share layout.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.image_showCount:
                showNumber = !showNumber;
                // Stored before redrawing so the choice persists. The cumulative screen reads the
                // same key, so it opens in the same state.
                SharedPrefs.putPref(this,"showNumber",showNumber);
                refreshAmountView();
                break;
            case R.id.linear_totalSP:
                ActivityLauncher.launch(this,null, TotalShareProfitActivity.class);
                break;
        }
    }
    /**
     * The only place in this class that writes textTotalAmount. With totalAmount "128.50",
     * showNumber true shows "128.50" with the open-eye icon, and false shows "******" with the
     * closed-eye icon.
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

}
