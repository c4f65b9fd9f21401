/*
 * Lists connected accounts in a paged, pull-to-refresh list, filtered by device type and card-app
 * type from the launching intent and by a keyword returned from the search screen. loadPage posts
 * one page request. listCallback parses the reply and either replaces the list (page 1) or appends
 * to it (later pages), then refreshes the adapter. The page and keyword fields are shared between
 * the refresh handlers and the callback: page is moved before a request and moved back when it
 * fails. Tapping a row opens the policy-template detail screen with that row's ids.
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
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 所有合作伙伴
 */

public class AllConnectedAccountActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These view fields are assigned by the generated binder in onCreate.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout linearEmpty;
    LinearLayout llSearch;
    BGARefreshLayout rlRefresh;
    RecyclerView recyclerView;

    /**
     * This is the list instance given to the adapter; the callback clears and appends to it in
     * place and never reassigns it.
     */
    private List<ConnectedAccount> connectedAccounts;
    private ConnectedAccountAdapter adapter;

    /**
     * The page last requested. Load-more raises it before the request and the callback lowers it
     * on failure, but never below 1.
     */
    private int page = 1;
    /**
     * Starts empty, so the first load is unfiltered; it changes only when the search screen
     * returns, and later refreshes keep it.
     */
    private String keyword = "";

    private String macType;             //设备类型
    private String cardAppType;         //卡应用类型
    private String mtag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allconnected_account);
        ButterKnife.bind(this);
        setupViews();
        // The first load asks for page 1 with an empty keyword.
        loadPage(1);
    }

    private void setupViews() {
        Intent intent = getIntent();
        // A missing extra leaves the field null, which is then sent as a request value; in the row
        // URL it is concatenated as the text "null".
        macType = intent.getStringExtra("macType");
        cardAppType = intent.getStringExtra("cardAppType");
        mtag = intent.getStringExtra("mtag");

        textTitleCenter.setText("所有合作伙伴");

        connectedAccounts = new ArrayList<>();
        // Registers this activity for the pull-down and load-more callbacks below.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new ConnectedAccountAdapter(this, connectedAccounts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setClickListener(new ConnectedAccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes connectedAccounts directly.
                ConnectedAccount connectedAccount = connectedAccounts.get(position);
                // tempId is never empty here, because the callback stores "0" when the server
                // sends none.
                String tempId = connectedAccount.getTempId();       //模板ID
                String agentId = connectedAccount.getAgentId();     //代理商ID

                Intent mintent = new Intent(AllConnectedAccountActivity.this, PolicyTempDetilActivity.class);
                mintent.putExtra("url", "http://h5.example/webpage//funcs/poma/profit/urlcollection?agentid=" + agentId + "&mactype=" + macType + "&PagesType=Y");
                mintent.putExtra("tag", "2");
                mintent.putExtra("mbid", tempId);
                mintent.putExtra("macType", macType);
                mintent.putExtra("cardAppType", cardAppType);
                mintent.putExtra("agentId", agentId);
                mintent.putExtra("mtag", mtag);
                startActivity(mintent);
            }
        });

    }

    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;

            case R.id.ll_search:
                intent = new Intent(this, PolicyAllocationSearchActivity.class);
                // The request code equals the search screen's resultCode constant;
                // onActivityResult checks only the result code.
                startActivityForResult(intent, PolicyAllocationSearchActivity.resultCode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A search result resets to page 1, so the filtered reply replaces the list instead of
        // appending to it.
        if (resultCode == PolicyAllocationSearchActivity.resultCode) {
            keyword = data.getStringExtra("keyword");
            page = 1;
            loadPage(page);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {     //下拉刷新
        // Setting page back to 1 makes the callback clear the list before adding rows.
        page = 1;
        loadPage(page);
        // The indicator is closed right after the request is issued, without waiting for the
        // reply.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {  //加载更多
        // page is raised first so the callback can roll it back on failure. For example, if a
        // request for page 3 fails, page returns to 2 and the next load-more asks for 3 again.
        page++;
        loadPage(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    private void loadPage(int page) {
        String url = "http://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getCustomerInfoList";
        StringRequest request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Pages are a fixed 30 rows. tempid is always sent empty and keyword holds the current
        // filter.
        request.add("page", page);
        request.add("rows", "30");
        request.add("tempid", "");
        request.add("keyword", keyword);
        request.add("mactype", macType);
        request.add("cardapptype", cardAppType);
        // The tag 1 is what listCallback checks to decide whether to handle the reply.
        request(1, request, listCallback, true, true);
    }


    private HttpCallback<String> listCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Replies tagged with any value other than 1 are logged but otherwise ignored.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // Any non-success state undoes the load-more increment. page 1 is never
                    // lowered, so a failed refresh still leaves page at 1.
                    if (rtState != 0 && page > 1) {
                        page--;
                    }
                    // -1 starts an automatic login and leaves the list unchanged.
                    if (rtState == -1) {        //需要重新登录
                        autoLogin(AllConnectedAccountActivity.this);
                    } else if (rtState == 0) {  //成功
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);

                        // The empty view and the list visibility are switched only on page 1. An
                        // empty later page keeps the rows already shown and only shows the "no
                        // more" toast.
                        if (page == 1) {        //下拉刷新的时候，要清空数据源
                            connectedAccounts.clear();
                            if (jsonArray.length() == 0) {          //没有数据，显示加载空
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            ConnectedAccount connectedAccount = new ConnectedAccount();

                            //存json里的信息
                            connectedAccount.setAgentId(jsonObject1.optString("agentId"));          //代理商ID
                            connectedAccount.setCorporation(jsonObject1.optString("corporation"));  //公司名称
                            connectedAccount.setMobile(jsonObject1.optString("mobile"));            //手机号码
                            connectedAccount.setAgentName(jsonObject1.optString("agentName"));      //代理商姓名
                            connectedAccount.setPolicyType(jsonObject1.optString("policyType"));    //政策定义类型
                            String agentType = jsonObject1.optString("agentType");                  //代理商类型
                            String tempName = jsonObject1.optString("tempName");                    //模板名称(当前)
                            String tempId = jsonObject1.optString("tempId");                        //模板ID(当前)
                            String tempNameTomorow = jsonObject1.optString("tempNameTomorow");      //模板名称（下）
                            //如果有信息就存，如果为空就存要求的值
                            if (agentType != null && agentType.length() > 0) {
                                connectedAccount.setAgentType(agentType);
                            } else {
                                connectedAccount.setAgentType("P");
                            }
                            if (tempId != null && tempId.length() > 0) {
                                connectedAccount.setTempId(tempId);
                            } else {
                                connectedAccount.setTempId("0");
                            }
                            if (tempName != null && tempName.length() > 0) {
                                connectedAccount.setTempName(tempName);
                            } else {
                                connectedAccount.setTempName("无模板");
                            }
                            if (tempNameTomorow != null && tempNameTomorow.length() > 0) {
                                connectedAccount.setTempNameTomorow(tempNameTomorow);
                            } else {
                                connectedAccount.setTempNameTomorow("");
                            }
                            connectedAccounts.add(connectedAccount);
                        }
                        // The adapter is notified once, after the whole page has been added.
                        adapter.notifyDataSetChanged();
                        // This also fires on an empty page 1, alongside the empty view.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(AllConnectedAccountActivity.this, "没有更多了！");
                        }

                    } else if (rtState == 1) {  //失败
                        ToastUtils.show(AllConnectedAccountActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    // A malformed body is handled like a failed state: the load-more increment is
                    // undone and the list is left as it was.
                    if (page > 1) {
                        page--;
                    }
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure undoes the increment, so the same page is requested on the next
            // load-more.
            if (page > 1) {
                page--;
            }
        }
    };
}
