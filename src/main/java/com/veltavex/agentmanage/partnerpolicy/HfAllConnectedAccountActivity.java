/*
 * Lists partner accounts from a paged server query and opens a detail page for the tapped account.
 * onCreate binds the views, reads the cateFlag and mtag extras, and loads page 1. Pull-to-refresh,
 * load-more and a keyword returned from the search screen all reload through loadAccounts, which
 * always tags its request with what 1. The shared page field decides in the reply whether the list
 * is replaced or appended, and it is stepped back when a load fails. Empty fields in each reply
 * are replaced with defaults before the row is added.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ConnectedAccountAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ConnectedAccount;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有合作伙伴
 */
public class HfAllConnectedAccountActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Filled by the view binder during ButterKnife.bind and set back to null on unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout llSearch;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    private ConnectedAccountAdapter adapter;
    private List<ConnectedAccount> accountList;
    /**
     * Read from the mtag extra and only passed on to the detail screen.
     */
    private String mTag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allconnected_account);
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(this);

        initViews();

        // page still holds its initial 1 here, so this first reply replaces the list and chooses
        // the empty view.
        loadAccounts(page);
    }

    /**
     * From the cateFlag extra; sent as cateflag on every list request and forwarded to the detail
     * screen.
     */
    private String cateFlag = "";
    private void initViews() {
        cateFlag = getIntent().getStringExtra("cateFlag");
        mTag = getIntent().getStringExtra("mtag");
        textTitleCenter.setText("所有合作伙伴");

        accountList = new ArrayList<>();

        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

        adapter = new ConnectedAccountAdapter(this, accountList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setClickListener(new ConnectedAccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // tempId is "0" when the server gave none, because the callback fills in that
                // default.
                ConnectedAccount connectedAccount = accountList.get(position);
                String tempId = connectedAccount.getTempId();
                String agentId = connectedAccount.getAgentId();

                Intent mintent = new Intent(HfAllConnectedAccountActivity.this, HfPolicyTempDetilActivity.class);
                // The detail URL carries the agent id and a fixed prdtid of 10, and tag is fixed
                // at "2".
                mintent.putExtra("url", "http://portal.example/webpage/funcs/poma/executepolicy/listExecutePolicyPage?agentid=" + agentId+"&prdtid=10");
                mintent.putExtra("tag", "2");
                mintent.putExtra("mbid", tempId);
                mintent.putExtra("agentId", agentId);
                mintent.putExtra("cateFlag", cateFlag);
                mintent.putExtra("mtag", mTag);
                startActivity(mintent);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_search:
                Intent intent = new Intent(this, PolicyAllocationSearchActivity.class);
                // PolicyAllocationSearchActivity.resultCode is used as the request code here and
                // is also the result code checked in onActivityResult.
                startActivityForResult(intent, PolicyAllocationSearchActivity.resultCode);
                break;
        }
    }

    /**
     * Search text sent with every request; it is empty until a search returns one and is then kept
     * for later refreshes and load-more calls.
     */
    private String keyword = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only resultCode is compared, not requestCode; a matching result replaces the keyword and
        // restarts at page 1, so the reply clears the list.
        if (resultCode == PolicyAllocationSearchActivity.resultCode) {
            keyword = data.getStringExtra("keyword");
            page = 1;
            loadAccounts(page);
        }
    }

    private int page = 1;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadAccounts(page);
        // endRefreshing runs right after the request is queued, not when the reply arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is raised before the request; onFailed lowers it again if that load fails.
        page++;
        loadAccounts(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    private void loadAccounts(int page) {
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/poma/executepolicy/getCustomerInfoList", RequestMethod.POST);
        request.add("page", page);
        // what is always 1, so the reply carries no page number and the callback reads the page
        // field as it stands when the reply arrives.
        request.add("rows", "10");
        request.add("keyword", keyword);
        request.add("cateflag", cateFlag);
        request(1, request, requestCallback, true, true);
    }

    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String resultStr = response.get();
            Logger.json(resultStr);
            if (what == 1) {
                try {
                    JSONObject resultObject = new JSONObject(resultStr);
                    int rtState = resultObject.optInt("rtState");
                    String rtMsrg = resultObject.optString("rtMsrg");
                    // rtState -1 triggers autoLogin, 0 carries data and 1 shows the server
                    // message; any other value is ignored.
                    if (rtState == -1) {
                        autoLogin(HfAllConnectedAccountActivity.this);
                    } else if (rtState == 0) {
                        String listData = resultObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // page == 1 means the list is replaced and the empty view is chosen from
                        // this reply; otherwise the rows are appended to those already shown.
                        if (page == 1) {
                            accountList.clear();
                            if (jsonArray.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            }else{
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            ConnectedAccount member = new ConnectedAccount();

                            member.setAgentId(object.optString("agentId"));
                            member.setCorporation(object.optString("corporation"));
                            member.setMobile(object.optString("mobile"));
                            member.setAgentName(object.optString("agentName"));
                            member.setPolicyType(object.optString("policyType"));

                            String agenttype = object.optString("agentType");
                            String tempName = object.optString("tempName");
                            String tempId = object.optString("tempId");
                            String tempNameTomorow = object.optString("tempNameTomorow");

                            // Missing values get defaults: tempId "0", a placeholder template
                            // name, an empty tomorrow name and agent type "P".
                            if(tempId != null && tempId.length() > 0){
                                member.setTempId(tempId);
                            }else{
                                member.setTempId("0");
                            }

                            if(tempName != null && tempName.length() > 0){
                                member.setTempName(tempName);
                            }else{
                                member.setTempName("无模板");
                            }

                            if(tempNameTomorow != null && tempNameTomorow.length() > 0){
                                member.setTempNameTomorow(tempNameTomorow);
                            }else{
                                member.setTempNameTomorow("");
                            }

                            if(agenttype != null && agenttype.length() > 0){
                                member.setAgentType(agenttype);
                            }else{
                                member.setAgentType("P");
                            }


                            accountList.add(member);
                        }
                        adapter.notifyDataSetChanged();
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(HfAllConnectedAccountActivity.this, "没有更多了！");
                        }
                    } else if (rtState == 1) {
                        ToastUtils.show(HfAllConnectedAccountActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    // Parse errors are only printed: nothing is shown to the user and page is not
                    // rolled back.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more moves page back, for example from 3 to 2, so the next load-more
            // asks for page 3 again; page 1 is never lowered.
            if (what == 1 && page > 1) {
                page--;
            }
            ToastUtils.show(HfAllConnectedAccountActivity.this, "加载失败，请重试");
        }
    };

}
