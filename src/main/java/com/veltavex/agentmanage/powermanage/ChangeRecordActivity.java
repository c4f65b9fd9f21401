/*
 * Lists business change records page by page, with pull-to-refresh, load-more and keyword search,
 * and opens a detail screen for a tapped record. onCreate binds views, sets up the adapter over
 * the shared records list and loads page 1. loadPage posts the keyword, the page and a page size
 * of 10 as request id 1. requestListener parses listData into PowerManageRes objects, clears the
 * list first when currentPage is 1, appends the new items and notifies the adapter. Refresh and
 * search reset currentPage to 1, load-more increments it, and a failed request above page 1 steps
 * it back.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.PolicyTemplateAdapter3;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.partnerpolicy.PartnerSearchActivity;
import com.veltavex.agentmanage.partnerpolicy.PolicyAllocationSearchActivity;
import com.veltavex.extend.entity.PowerManageRes;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout llSearch;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    private PowerManageResAdapter adapter;
    /**
     * The same list instance the adapter shows; it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<PowerManageRes> records;
    /**
     * Null until a search result arrives; sent as is with every page request.
     */
    private String keyword;
    private int currentPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changerecord);
        ButterKnife.bind(this);
        initViews();
        loadPage(currentPage);
    }

    private void initViews(){
        textTitleCenter.setText("变更记录");
        records = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new PowerManageResAdapter(this,records);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setButtonListener(new PolicyTemplateAdapter3.PolicyButtonListener() {
            @Override
            public void onButtonClick(View v, int position, int flag) {
                // position indexes records directly; flag is not used here. "2".equals tolerates a
                // null billStatus.
                String billStatus = records.get(position).getBillStatus();
                // Records with bill status "2" only show a toast; any other status opens the
                // detail screen with the record under "PowerManageRes".
                if ("2".equals(billStatus)) {
                    ToastUtils.show("正在审核中");
                } else {
                    Intent intent = new Intent(ChangeRecordActivity.this, ChangeRecordDetilActivity.class);
                    // The cast fails at runtime unless PowerManageRes implements Serializable.
                    intent.putExtra("PowerManageRes",(Serializable)records.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_search:
                Intent intent = new Intent(this, PartnerSearchActivity.class);
                // Started for result with request code PartnerSearchActivity.mode;
                // onActivityResult checks only the result code.
                startActivityForResult(intent, PartnerSearchActivity.mode);
                break;
            default:
                break;
        }
    }

    /**
     * 加载页面
     */
    private void loadPage(int page) {
        Request<String> request = NoHttp.createStringRequest("http://crm.agent.example/crmapi_v30/core/funcs/crma/businesschange/getBusinessChangeInfoListByPage", RequestMethod.POST);
        request.add("keyword", keyword);
        // page comes from the caller and rows is fixed at "10", so load-more fetches the next ten.
        request.add("page", page);
        request.add("rows", "10");
        request(1, request, requestListener, true, true);
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // rtState -1 hands off to PowerManageActivity.autoLogin, 0 parses the list,
                    // and any other value shows rtMsrg.
                    if(rtState == -1) {
                        PowerManageActivity powerManageActivity = new PowerManageActivity();
                        powerManageActivity.autoLogin(ChangeRecordActivity.this);
                    }else if(rtState == 0){
                        // listData is read as a string and parsed again. If the key is missing,
                        // optString gives "" and new JSONArray throws, which the catch below only
                        // logs.
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonAlistData = new JSONArray(listData);
                        // Only the first page clears the list and toggles the empty view. For
                        // example, page 1 with 0 items shows linearEmpty and hides rlRefresh,
                        // while page 3 with 0 items leaves both as they were.
                        if(currentPage == 1) {
                            records.clear();
                            if (jsonAlistData.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i<jsonAlistData.length();i++){
                            JSONObject jsonObject1 = jsonAlistData.optJSONObject(i);
                            PowerManageRes powerManageRes = new PowerManageRes();
                            powerManageRes.setAuditDate(jsonObject1.optString("auditDate"));
                            powerManageRes.setBillStatusDesc(jsonObject1.optString("billStatusDesc"));
                            powerManageRes.setApplyName(jsonObject1.optString("applyName"));
                            powerManageRes.setAgentName(jsonObject1.optString("agentName"));
                            powerManageRes.setNoWithDraw(jsonObject1.optString("noWithDraw"));
                            powerManageRes.setNoEntry(jsonObject1.optString("noEntry"));
                            powerManageRes.setBillStatus(jsonObject1.optString("billStatus"));
                            powerManageRes.setBusiType(jsonObject1.optString("busiType"));
                            powerManageRes.setReason(jsonObject1.optString("reason"));
                            powerManageRes.setCorporation(jsonObject1.optString("corporation"));
                            powerManageRes.setMobile(jsonObject1.optString("mobile"));
                            // optString returns "" for a missing key, which falls to the else
                            // branch and stores "P".
                            String agentType = jsonObject1.optString("agentType");
                            if (agentType != null && agentType.length() > 0) {
                                //拿到代理商类型（如果返回为空就是 P）
                                powerManageRes.setAgentType(agentType);
                            } else {
                                powerManageRes.setAgentType("P");
                            }
                            powerManageRes.setNoProfit(jsonObject1.optString("noProfit"));
                            powerManageRes.setRejectReason(jsonObject1.optString("rejectReason"));
                            powerManageRes.setReason(jsonObject1.optString("reason"));
                            powerManageRes.setBillsType(jsonObject1.optString("billsType"));
                            powerManageRes.setChangeRangeDesc(jsonObject1.optString("changeRangeDesc"));
                            records.add(powerManageRes);
                        }
                        // An empty page of any number shows the "no more" toast, so an empty first
                        // page shows both the empty view and the toast.
                        if (jsonAlistData.length() == 0) {
                            ToastUtils.show(ChangeRecordActivity.this, "没有更多了！");
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        ToastUtils.show(ChangeRecordActivity.this,rtMsrg);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Example: load-more raised currentPage from 2 to 3 and the request failed, so it
            // drops back to 2 and the next load-more asks for page 3 again. A failure on page 1
            // leaves it at 1.
            if (what == 1 && currentPage > 1) {
                currentPage--;
            }
        }
    };



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared. The keyword is read from data, and the list restarts
        // at page 1, which the response handler clears.
        if (resultCode == PolicyAllocationSearchActivity.resultCode) {
            keyword = data.getStringExtra("keyword");
            currentPage = 1;
            loadPage(currentPage);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // endRefreshing is called right after the request is queued, so the indicator stops
        // without waiting for the response.
        currentPage = 1;
        loadPage(currentPage);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The page is raised before loading so the response handler appends rather than clears,
        // and the load-more indicator is stopped at once.
        currentPage++;
        loadPage(currentPage);
        rlRefresh.endLoadingMore();
        return false;
    }
}
