/*
 * Lists agents who are not yet real-name verified, fetched page by page from a remote endpoint and
 * shown in a RecyclerView inside a refresh layout. onCreateView sets the list up once and loads
 * page 1. Pull-down, load-more and a returned agent-name filter each change pageNo and call
 * loadPage. Every request is sent with 1 as its first argument, so the callback uses the current
 * pageNo to decide whether to clear the list. The adapter, the layout manager and the toasts use
 * the host activity stored in onAttach.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.addpartner.AllPartnersActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.powermanage.UnverifiedAgentAdapter;
import com.veltavex.extend.entity.MyAgent;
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

public class TeamUnverifiedFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    private UnverifiedAgentAdapter agentAdapter;
    private List<MyAgent> agents;
    private int pageNo = 1;
    private String agentName;
    private View rootView;
    /**
     * Set in onAttach, which runs before onCreateView, so it is available when initViews runs.
     */
    AllPartnersActivity activity;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Builds and loads only once per instance; returning the cached view skips the first load.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_teamverified, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            loadPage(pageNo);
        }
        return rootView;
    }

    private void initViews() {
        agents = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));
        agentAdapter = new UnverifiedAgentAdapter(activity, agents);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(agentAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries an agent-name filter; loading restarts from page 1 so the list is
        // rebuilt.
        if (resultCode == 1) {
            agentName = data.getStringExtra("agentname");
            pageNo = 1;
            loadPage(pageNo);
        }
    }

    /**
     * 加载页面
     */
    private void loadPage(int page) {
        com.yanzhenjie.nohttp.rest.Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        // keyword is always sent empty; only agentname narrows the search, and it is null until a
        // filter returns.
        request.add("keyword", "");
        request.add("agentname", agentName);
        request.add("realAuth", "N");//是否实名认证,N:未认证
        request.add("issecret", "0");
        // The first argument is 1 for every page, so onSucceed and onFailed see what == 1 whatever
        // page was requested.
        request(1, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, com.yanzhenjie.nohttp.rest.Response<String> response) {
            String info = response.get();
            Logger.json(info);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(info);
                    int rtState = jsonObject.optInt("rtState");// 0成功
                    String rtMsrg = jsonObject.optString("rtMsrg");//消息
                    if (rtState == 0) {
                        String listData = jsonObject.optString("listData");//返回数据 json
                        JSONArray jsonArray = new JSONArray(listData);
                        // Uses pageNo and not what: a page-1 answer that arrives after load-more
                        // raised pageNo to 2 is appended instead of resetting the list.
                        if (pageNo==1){
                            agents.clear();
                            // An empty first page shows the empty view and also leaves the refresh
                            // layout visible.
                            if (jsonArray.length()==0){
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            }else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws JSONException if an entry is not an object, and
                            // the catch below turns that into a toast.
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            MyAgent agent = new MyAgent();
                            agent.setRegMobileAll(jsonObject1.optString("regMobileAll"));//手机号
                            agent.setCreateDate(jsonObject1.optString("createDate"));//时间
                            agents.add(agent);
                        }
                        // Also fires for an empty first page, along with the empty view.
                        if (jsonArray.length() ==0){
                            ToastUtils.show(activity,"没有更多了！");
                        }
                        agentAdapter.notifyDataSetChanged();;
                    } else {
                        ToastUtils.show(activity, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(activity, "数据解析失败");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Example: load-more moved pageNo to 3 and the request fails, so pageNo goes back to 2
            // and the next load-more retries 3. pageNo never drops below 1.
            if (what == 1 && pageNo > 1) {
                pageNo = pageNo - 1;
            }
        }
    };
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not an AllPartnersActivity.
        activity=(AllPartnersActivity) context;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        loadPage(pageNo);
        // The refresh indicator is ended right after the request is queued; the list changes
        // later, when the response arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        pageNo = pageNo + 1;
        loadPage(pageNo);
        // The load-more indicator is also ended as soon as the request is queued.
        rlRefresh.endLoadingMore();
        return false;
    }
}
