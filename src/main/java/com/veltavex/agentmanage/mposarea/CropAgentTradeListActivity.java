/*
 * Shows partner merchant trade totals for a date passed in the launch extras, paged ten rows at a
 * time from one POST endpoint. onCreate binds the views, builds the adapter over a shared list and
 * requests page 1. Changing the sort order, returning from CropSearchActivity with agent-name and
 * amount filters, or pulling to refresh resets the page to 1 and reloads. Load-more advances the
 * page. requestListener fills the total label and the list, toggles the empty view, and rolls the
 * page back on failure. Tapping a row opens KlTransactionDetailActivity for that row's date and
 * agent.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.CropAgentAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.profit.KlTransactionDetailActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.CropAgentList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CropAgentTradeListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * Stays null when the activity is started without extras, and is sent as-is in every request.
     */
    private String date;
    TextView textTitleCenter;
    LinearLayout linearEmpty;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout llFiltrate;
    private List<CropAgentList> cropAgentList;
    private CropAgentAdapter adapter;
    private int page = 1;
    ImageView ivImg1;
    LinearLayout ll1;
    TextView tvText1;
    /**
     * Kept in step with sortOrder: false pairs with "DESC", true with "ASC".
     */
    private boolean sortAscending = false;
    private String sortOrder = "DESC";

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_cropagenttradelist);
        ButterKnife.bind(this);
        initViews();
        loadData(page);
    }

    TextView tvTradingMoney;
    private String agentName;
    /**
     * These filter bounds stay null until a filter result arrives.
     */
    private String moneyBegin;
    private String moneyEnd;

    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            date = bundle.getString("date");

        }
        cropAgentList = new ArrayList<>();
        textTitleCenter.setText("合作伙伴商户交易");
        rlRefresh.setDelegate(this);//刷新和加载
        adapter = new CropAgentAdapter(this, cropAgentList);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // position indexes cropAgentList, the same list the adapter was built with, so it matches
        // the row tapped.
        adapter.setOnItemClickListener(new CropAgentAdapter.CropAgentClickListener() {
            @Override
            public void onItemClick(int position) {

                CropAgentList cropAgentList2 = cropAgentList.get(position);

                // Uses the row's own date, not the activity's date field.
                String date = cropAgentList2.getDate();
                String agentId = cropAgentList2.getAgentId();
                Bundle bundle = new Bundle();
                bundle.putString("date", date);
                bundle.putString("agentid", agentId);
                bundle.putString("type", "HZ");
                ActivityLauncher.launch(CropAgentTradeListActivity.this, bundle, KlTransactionDetailActivity.class);
            }
        });
    }

    /**
     * Only reached through the listeners the view binder installs on the filter, sort and back
     * views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_filtrate:
                Intent intent = new Intent(this, CropSearchActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_1:
                //升降序
                if (!sortAscending) {
                    ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_up_sel);
                    ll1.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText1.setTextColor(getResources().getColor(R.color.color_4775f7));
                    sortAscending = true;
                    sortOrder = "ASC";

                } else {
                    sortOrder = "DESC";
                    ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_down_sel);
                    ll1.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText1.setTextColor(getResources().getColor(R.color.color_4775f7));

                    sortAscending = false;
                }
                // Starts over from page 1 so the re-sorted reply replaces the list.
                CropAgentTradeListActivity.this.page = 1;
                loadData(page);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is acted on. The three filter values are replaced together and the
        // list reloads from page 1.
        if (resultCode == 1) {
            agentName = data.getStringExtra("agentname");
            moneyBegin = data.getStringExtra("moneybegin");
            moneyEnd = data.getStringExtra("moneyend");
            Log.e("receiver---ZBB", "------=========agentname===" + agentName + "moneybegin===" + moneyBegin + "moneyend===" + moneyEnd);
            CropAgentTradeListActivity.this.page = 1;
            loadData(page);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        this.page = 1;
        loadData(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        this.page++;
        loadData(page);
        // The indicator ends right after loadData returns, not when the reply is handled.
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * The page parameter shadows the field. Callers pass the field, which requestListener reads
     * when the reply comes back.
     */
    private void loadData(int page) {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/rept/agent/getCropAgentTradeList",
                RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("date", date);
        request.add("moneybegin", moneyBegin);
        request.add("moneyend", moneyEnd);
        request.add("agentname", agentName);
        request.add("sort", sortOrder);
        // Rows are always ordered by this column. Only the direction comes from sortOrder.
        request.add("order", "xjagentTrantAmt");
        // Id 1 matches the what check in requestListener.
        request(1, request, requestListener, true, true);
    }


    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String gifResult = response.get();
            Logger.json(gifResult);
            JSONObject jsonObject1 = null;
            if (what == 1) {
                try {
                    jsonObject1 = new JSONObject(gifResult);
                    int rtState = jsonObject1.optInt("rtState");
                    String rtMsrg = jsonObject1.optString("rtMsrg");
                    String rtData = jsonObject1.optString("rtData");
                    String listData = jsonObject1.optString("listData");
                    // The label is set before rtState is checked, so any reply that parses
                    // overwrites it, with "" when rtData is absent.
                    tvTradingMoney.setText(rtData);
                    if (rtState == 0) {
                        // A missing listData gives "", which throws here. The catch then leaves
                        // the list as it was.
                        JSONArray jsonArray = new JSONArray(listData);
                        // Reads the field, so a page-1 reply clears the old rows and picks the
                        // empty view or the list before appending.
                        if (CropAgentTradeListActivity.this.page == 1) {
                            cropAgentList.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        CropAgentList agentList = null;
                        JSONObject jsonObject = null;
                        for (int i = 0; i < jsonArray.length(); i++) {
                            agentList = new CropAgentList();
                            jsonObject = jsonArray.optJSONObject(i);
                            agentList.setDate(jsonObject.optString("date"));
                            agentList.setActiveCount(jsonObject.optString("activeCount"));
                            agentList.setTradeAmt(jsonObject.optString("tradeAmt"));
                            agentList.setAgentId(jsonObject.optString("agentId"));
                            agentList.setLastTradeAmt(jsonObject.optString("lastTradeAmt"));
                            agentList.setAgentName(jsonObject.optString("agentName"));
                            agentList.setAmtStatus(jsonObject.optString("amtStatus"));
                            cropAgentList.add(agentList);
                        }
                        // An empty page, including an empty first page, also shows this toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(CropAgentTradeListActivity.this, "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(CropAgentTradeListActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        // rtState -1 calls autoLogin on a new SProfitDetailListActivity instance,
                        // passing this activity.
                        SProfitDetailListActivity sProfitDetailListActivity = new SProfitDetailListActivity();
                        sProfitDetailListActivity.autoLogin(CropAgentTradeListActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the load-more increment for any failed request, so the next load-more retries
            // the same page. For example, a failure on page 4 leaves page at 3. Page 1 is never
            // reduced.
            if (CropAgentTradeListActivity.this.page > 1) {
                CropAgentTradeListActivity.this.page--;
            }
            ToastUtils.show(CropAgentTradeListActivity.this, "加载失败");
        }
    };
}
