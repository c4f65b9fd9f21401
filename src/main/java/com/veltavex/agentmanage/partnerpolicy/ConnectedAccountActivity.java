/*
 * Shows a paged list of the partners attached to one policy template, loaded ten rows at a time
 * from the server into a RecyclerView inside a pull-to-refresh layout. onCreate binds the views,
 * reads the template id and type values from the intent, builds the adapter around a list it
 * shares with this activity, and requests page 1. Pulling down resets pageNo to 1 and reloads;
 * pulling up increments it and fetches the next page. The callback replaces the list for page 1
 * and appends to it for later pages. The right title text opens PolicyAllocationActivity with the
 * same template values.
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

import app.adapter.ConnectedAccountAdapter2;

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
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 代理商政策管理-设置政策模板-合作伙伴
 */
public class ConnectedAccountActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    /**
     * The same list instance is handed to the adapter, so replies change it in place and then call
     * notifyDataSetChanged rather than giving the adapter a new list.
     */
    private List<ConnectedAccount> accounts;
    private ConnectedAccountAdapter2 adapter;
    /**
     * One-based page counter shared by the pager callbacks and the reply handler. It is reset to 1
     * on refresh, incremented before a load-more request, and stepped back when a request fails.
     */
    private int pageNo;
    private String templateId;
    private String macType;
    private String cardAppType;
    private String tag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_account);
        ButterKnife.bind(this);

        // pageNo is set before the first request because the reply handler checks for page 1 to
        // decide whether to clear the list.
        pageNo = 1;
        initListView();
        requestAccountList(pageNo);
    }

    /**
     * 初始化listview
     */
    private void initListView() {
        // This screen reads the template id from the tempid extra but forwards it under mbid when
        // it opens the allocation screen.
        Intent intent = getIntent();
        //政策模板id
        templateId = intent.getStringExtra("tempid");
        cardAppType = intent.getStringExtra("cardAppType");
        //机具类型
        macType = intent.getStringExtra("macType");
        //tag
        tag = intent.getStringExtra("mtag");

        textTitleCenter.setText("合作伙伴");
        textTitleRight.setText("添加合作伙伴");
        accounts = new ArrayList<>();
        // Registering this activity as the delegate routes pull-down and pull-up gestures to the
        // two BGARefreshLayout callbacks below.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

        adapter = new ConnectedAccountAdapter2(this, accounts);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // The allocation screen receives the template id, machine type, card app type and
                // tag taken from this screen's intent.
                Intent mintent = new Intent(ConnectedAccountActivity.this, PolicyAllocationActivity.class);
                //政策模板id
                mintent.putExtra("mbid", templateId);
                //机具类型
                mintent.putExtra("macType", macType);
                mintent.putExtra("cardAppType", cardAppType);
                //tag
                mintent.putExtra("mtag", tag);
                startActivity(mintent);

                break;
        }
    }

    /**
     * JSON解析数据
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {//重新登录
                            autoLogin(ConnectedAccountActivity.this);
                        } else if (rtState == 0) {//0成功

                            // listData must be JSON array text. If it is absent, optString gives
                            // an empty string, JSONArray throws, and the reply is only logged with
                            // the list unchanged.
                            String listData = jsonObject.optString("listData");
                            JSONArray jar = new JSONArray(listData);
                            //第一页时清除列表中的原数据
                            if (pageNo == 1) {
                                // Only a page-1 reply clears the list and toggles the empty view,
                                // so an empty later page keeps the existing rows visible.
                                accounts.clear();
                                if (jar.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }

                            for (int i = 0; i < jar.length(); i++) {
                                JSONObject jsonObject1 = jar.getJSONObject(i);
                                //合作伙伴id
                                String id = jsonObject1.optString("agentId");
                                String corporation = jsonObject1.optString("corporation");
                                //手机号
                                String mobile = jsonObject1.optString("mobile");
                                //合作伙伴
                                String agentName = jsonObject1.optString("agentName");
                                //合作伙伴类型
                                String agentType = jsonObject1.optString("agentType");

                                // Each row becomes one ConnectedAccount appended after the rows of
                                // earlier pages; fields missing from a row become empty strings
                                // through optString.
                                ConnectedAccount connectedAccount = new ConnectedAccount();
                                connectedAccount.setAgentId(id);
                                connectedAccount.setCorporation(corporation);
                                connectedAccount.setMobile(mobile);
                                connectedAccount.setAgentName(agentName);
                                connectedAccount.setAgentType(agentType);
                                accounts.add(connectedAccount);
                            }
                            adapter.notifyDataSetChanged();
                            // An empty page of any number shows the no-more toast, including a
                            // first page that also shows the empty view.
                            if (jar.length() == 0) {
                                ToastUtils.show(ConnectedAccountActivity.this, "没有更多了！");
                            }
                        } else if (rtState == 1) {//失败
                            ToastUtils.show(ConnectedAccountActivity.this, rtMsrg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Failure undoes the load-more increment so the next pull-up asks for the same page
            // again: if page 3 fails, pageNo drops to 2 and the next pull-up requests page 3. A
            // failed page 1 leaves pageNo at 1.
            if (what == 1 && pageNo > 1) {
                pageNo--;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        requestAccountList(pageNo);
        // endRefreshing is called right after requestAccountList returns, not from the reply
        // handler.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        pageNo++;
        requestAccountList(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * 合作伙伴列表接口
     */
    private void requestAccountList(int pageNo) {
        // Posts page, a fixed page size of 10 rows, the template id and both type values. The page
        // comes from the argument, which shadows the field, and the request uses what code 1, the
        // only code the callback handles.
        Request<String> request = NoHttp.createStringRequest("http://server.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getTempCustomerInfoList",
                RequestMethod.POST);
        //请求页
        request.add("page", pageNo);
        //每页数据条数
        request.add("rows", "10");
        //模板Id
        request.add("tempid", templateId);
        request.add("cardapptype", cardAppType);
        //机具类型
        request.add("mactype", macType);
        request(1, request, httpCallback, true, true);
    }
}
