/*
 * Shows income details for one period and product category: a total plus a breakdown by trade
 * type. onCreate binds views, copies bill type, date type, date and category flag from the launch
 * extras, and posts them once to the income-detail endpoint. The callback fills the total and
 * rebuilds both the list and the adapter from the response. The right title button opens the
 * profit detail screen with the same date, date type and category flag.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.DetailsInfoHashAdapter;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.lightningtreasure.LightningTreSprofitActivity;
import com.veltavex.extend.entity.DetailsInfo;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LightningTreasureDetailsActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView lv;
    LinearLayout linearEmpty;
    TextView tvTotalAmt;
    TextView tvDate;
    TextView tvTitle;
    /**
     * Recreated on every successful response rather than reused, so it always receives the latest
     * total along with the rows.
     */
    private DetailsInfoHashAdapter<DetailsInfo> detailsAdapter;
    private List<DetailsInfo> detailsList;
    private String billType = "";
    private String dateType = "";
    private String date = "";
    private String totalAmt = "";
    private String cateFlag = "";    // SDB：汇付闪电宝，其他：汇付闪电宝MAX

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lightningtreasuredetails);
        ButterKnife.bind(this);
        initData();
        requestDetails();
    }

    private void initData() {
        textTitleCenter.setText("收入详情");
        textTitleRight.setText("明细");
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, since getExtras is dereferenced without a check.
        billType = extras.getString("billtype");
        dateType = extras.getString("datetype");
        date = extras.getString("date");
        cateFlag = extras.getString("cateFlag");
        tvDate.setText(date);
        if ("SDB".equals(cateFlag)) {
            tvTitle.setText("汇付闪电宝分润(元)");
        } else {
            tvTitle.setText("汇付闪电宝MAX分润(元)");
        }
        detailsList = new ArrayList<>();
    }

    private void requestDetails() {
        String url = "https://agent.example/crmapi_v30/core/funcs/rept/report/getAgentIncomeDetail";  //收入详情
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("date", date);
        request.add("datetype", dateType);
        request.add("billtype", billType);
        request.add("cateflag", cateFlag);

        // The what id 1 passed here is the value onSucceed checks before parsing; the two true
        // flags are passed through to the base class's request method.
        request(1, request, httpCallback, true, true);
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // On rtState 0 the total comes from the rtData object and the rows from
                    // listData. rtState 1 shows the server message, and -1 calls autoLogin. Other
                    // values change nothing.
                    if (rtState == 0) {
                        String rtData = jsonObject.optString("rtData");
                        JSONObject jsonObject1 = new JSONObject(rtData);
                        totalAmt = jsonObject1.optString("totalAmt");
                        tvTotalAmt.setText(totalAmt);
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // The list is cleared before refilling, so a repeated response replaces
                        // the rows rather than duplicating them.
                        detailsList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws JSONException for a non-object entry, which
                            // lands in the catch below and shows the failure toast.
                            JSONObject jb = jsonArray.getJSONObject(i);
                            DetailsInfo info = new DetailsInfo();
                            info.setAmount(jb.optString("amount"));
                            info.setTradeTypeDesc(jb.optString("tradeTypeDesc"));
                            info.setTradeType(jb.optString("tradeType"));
                            detailsList.add(info);
                        }
                        detailsAdapter = new DetailsInfoHashAdapter<>(LightningTreasureDetailsActivity.this, detailsList, totalAmt);
                        lv.setAdapter(detailsAdapter);
                    } else if (rtState == 1) {
                        ToastUtils.show(LightningTreasureDetailsActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        autoLogin(LightningTreasureDetailsActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(LightningTreasureDetailsActivity.this, "加载失败请稍后再试");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure shows the same toast as a parse failure, and the list and total
            // keep their previous contents.
            ToastUtils.show(LightningTreasureDetailsActivity.this, "加载失败请稍后再试");
        }
    };

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                //跳转分润详情界面
                Bundle bundle = new Bundle();
                // Only the date, date type and category flag are forwarded; the bill type stays
                // with this screen.
                bundle.putString("date", date);
                bundle.putString("datetype", dateType);
                bundle.putString("cateFlag", cateFlag);
                ActivityLauncher.launch(this, bundle, LightningTreSprofitActivity.class);
                break;
        }
    }
}
