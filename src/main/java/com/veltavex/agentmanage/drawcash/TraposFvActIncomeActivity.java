/*
 * Shows a paged list of terminal activations and the income they earned for one date, passed in by
 * the launching screen. onCreate binds the views, fills the header from intent extras and requests
 * page 1. Pull-to-refresh resets the page to 1, and load-more advances it. Each request carries
 * the date, its type and fixed filters, and results come back in responseCallback, which parses
 * the JSON rows into activateList and refreshes the adapter. The reward amounts in the response
 * are kept and passed on when the title-right explanation button is pressed.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.TraActivateAdapter2;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.TraActivateList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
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

/**
 * describe:电签扫码POS激活收入
 */
public class TraposFvActIncomeActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    LinearLayout linearEmpty;

    TextView textTitleCenter;

    TextView tvDate;

    TextView tvDisbursement;

    RecyclerView recyclerView;

    BGARefreshLayout rlRefresh;

    TextView textTitleRight;

    private TraActivateAdapter2 adapter;

    /**
     * This list is shared with the adapter by reference. It is cleared and appended in place, then
     * notifyDataSetChanged redraws it.
     */
    private List<TraActivateList> activateList;

    /**
     * date and dateType are read once from the intent extras and sent unchanged with every page
     * request.
     */
    private String date;

    private String dateType;

    /**
     * Both reward amounts stay null until a successful response carries a non-null rtData object.
     * After that they keep the last values received.
     */
    private String activeRewardsAmtTwo;

    private String activeRewardsAmtOne;

    /**
     * The current page is 1-based. Load-more raises it, refresh resets it to 1, and a failed
     * request above page 1 lowers it again.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activateincome_act);
        ButterKnife.bind(this);
        initViews();
        loadData(page);
    }

    private void initViews() {
        activateList = new ArrayList<>();
        textTitleCenter.setText("电签扫码POS激活收入");
        textTitleRight.setText("激活收入说明");

        // The launching intent must carry extras, because getExtras is dereferenced directly here.
        Bundle extras = getIntent().getExtras();
        date = extras.getString("date");
        String amountPaid = extras.getString("amountPaid");
        dateType = extras.getString("datetype");


        //收入金额
        if (amountPaid == null || amountPaid.length() == 0) {
            tvDisbursement.setText("收入：  ￥0.00元");
        } else {
            tvDisbursement.setText("收入：  ￥" + amountPaid  + "元");
        }
        tvDate.setText(date);
        rlRefresh.setDelegate(this);
        adapter = new TraActivateAdapter2(this, activateList);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Bundle bundle = new Bundle();
                bundle.putString("activeRewardsAmtOne", activeRewardsAmtOne);
                bundle.putString("activeRewardsAmtTwo", activeRewardsAmtTwo);
                // This forwards whatever amounts the latest response supplied, which can be null
                // if no rtData has arrived yet.
                ActivityLauncher.launch(this, bundle, TraPosfvAISActivity.class);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the callback clear the list and re-evaluate the empty view
        // before it adds rows.
        this.page = 1;
        loadData(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // endLoadingMore runs right after the request is issued, not after its response arrives.
        this.page++;
        loadData(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    private void loadData(int page) {
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/market/terminallActivationDetail/getTerminallActivationDetailList", RequestMethod.POST);
        // Each page asks for 10 rows.
        request.add("page", page);
        request.add("rows", "10");
        request.add("date", date);
        request.add("datetype", dateType);
        request.add("agentid", "");
        request.add("mactype", "16");
        request.add("type", "JHSR");
        request.add("servicefeetype", "N");
        // The request tag 1 is the only value both callbacks act on.
        request(1, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    //接收listData
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String rtData = jsonObject.optString("rtData");
                    // isNull is true both when rtData is absent and when it is JSON null, so in
                    // either case the stored reward amounts are left unchanged.
                    if (!jsonObject.isNull("rtData")) {
                        JSONObject jo = new JSONObject(rtData);

                        activeRewardsAmtTwo = jo.optString("activeRewardsAmtTwo");
                        activeRewardsAmtOne = jo.optString("activeRewardsAmtOne");
                    }
                    String listData = jsonObject.optString("listData");
                    // rtState 0 means success and fills the list, 1 shows the server's message,
                    // and -1 hands the screen to autoLogin. Any other value is ignored.
                    if (rtState == 0) {
                        // If listData is absent, optString yields "", and parsing that throws
                        // JSONException. The exception is caught below, so the list and views stay
                        // as they were.
                        JSONArray jsonArray = new JSONArray(listData);
                        // This reads the page field at response time. A page-1 response clears the
                        // old rows and switches to the empty layout only when the first page has
                        // no rows.
                        if (page == 1) {
                            activateList.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            }else{
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }

                        }

                        for (int i = 0; i <jsonArray.length(); i++){
                            TraActivateList traActivateList = new TraActivateList();
                              JSONObject jsonObject1 = jsonArray.optJSONObject(i);

                                traActivateList.setAmount(jsonObject1.optString("amount"));
                                traActivateList.setSerial(jsonObject1.optString("serial"));
                                traActivateList.setActiveDate(jsonObject1.optString("activeDate"));
                                traActivateList.setFirstAmount(jsonObject1.optString("firstAmount"));
                                traActivateList.setCustName(jsonObject1.optString("custName"));
                                traActivateList.setMerchantNo(jsonObject1.optString("merchantNo"));
                                activateList.add(traActivateList);
                        }


                        // Any empty page shows the no-more toast, including page 1. The page
                        // counter is not rolled back here.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(TraposFvActIncomeActivity.this, "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(TraposFvActIncomeActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        SProfitDetailListActivity profitDetailListActivity = new SProfitDetailListActivity();
                        profitDetailListActivity.autoLogin(TraposFvActIncomeActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Rolling back keeps the next load-more on the page that failed. For example, if page
            // 3 fails, page returns to 2, and the next load-more asks for 3 again. A failed page 1
            // is left as is.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };
}
