/*
 * Shows a paged list of activation records fetched from a server and lets the user filter it
 * through the search screen. onCreate binds the views and requests page 1. Pull-to-refresh resets
 * to page 1, load-more increments the page, and a returned filter restarts at page 1 with a new
 * begin date, end date and merchant name. Every request goes through loadList, and its response
 * lands in requestListener, which rebuilds or extends the shared users list and pushes it into the
 * adapter. The page field is shared between the triggers and the callback: the callback reads it
 * to choose between replacing and appending, and rolls it back on failure.
 */
package com.veltavex.agentmanage.mposarea.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.LightningTreActivationAdapter;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.LightningTreUser;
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

/**
 * 激活列表界面
 */
public class LTActivationListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Filled by the binder during ButterKnife.bind in onCreate, so it is null before that and
     * after unbind.
     */
    RecyclerView rvRecyclerviewData;
    BGARefreshLayout rlRecyclerviewRefresh;
    LinearLayout linearEmpty;
    TextView textTitleCenter;
    private LightningTreActivationAdapter adapter;
    /**
     * Accumulates rows across pages and is cleared only when a page-1 response arrives.
     */
    private List<LightningTreUser> users;//用户数据集合
    /**
     * Starts at 1. The callback compares it against 1 to choose between replacing the list and
     * appending to it.
     */
    private int page = 1;//加载页码
    /**
     * Filter values from the search screen. They are null until a search result arrives and are
     * sent as they are on every request.
     */
    private String beginDate,endDate,merchantName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ltactivationlist);
        // Binding must come before initViews, which dereferences the bound fields.
        ButterKnife.bind(this);
        initViews();
        loadList(page);
    }
    public void onClick(View view){
        switch (view.getId()){
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Opens the search screen with request code 1. onActivityResult then acts on the
                // result code alone.
                ActivityLauncher.startForResult(LTActivationListActivity.this, null, LTActivationSearchActivity.class,1);
                break;
        }
    }
    private void initViews() {
        textTitleCenter.setText("激活列表");
        users = new ArrayList<>();
        rlRecyclerviewRefresh.setDelegate(this);

        adapter = new LightningTreActivationAdapter(LTActivationListActivity.this,rvRecyclerviewData);

        rlRecyclerviewRefresh.setRefreshViewHolder(new BGANormalRefreshViewHolder(this, true));
        rvRecyclerviewData.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerviewData.setAdapter(adapter);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadList(page);
        // endRefreshing is called right after loadList returns, not from the response callback.
        rlRecyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout)  {
        page++;
        loadList(page);
        rlRecyclerviewRefresh.endLoadingMore();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode , int resultCode , Intent data) {
        super.onActivityResult(requestCode , resultCode , data);
        // The search screen sets result code 1 on confirm. Any other code, such as the one from a
        // back press, leaves the filters untouched.
        if (resultCode == 1) {
            beginDate = data.getStringExtra("beginDate");
            endDate = data.getStringExtra("endDate");
            merchantName = data.getStringExtra("merchantName");
            // Filtering restarts paging so that the page-1 response replaces the old rows.
            page = 1;
            loadList(page);
        }
    }



    /**
     * The argument is sent as the page number, and rows is fixed at 10 per request. The response
     * is handled by requestListener under what = 1.
     */
    private void loadList(int page) {
        Request<String> request = NoHttp.createStringRequest("http://service.example/crmapi_v30/core/funcs/hfts/merchantactivitydetail/getMerchantActivityDetailListByPage", RequestMethod.POST);
        request.add("page",page);
        request.add("rows", "10");
        request.add("begindate",beginDate);
        request.add("enddate", endDate);
        request.add("merchantname",merchantName);
        request(1 , request, requestListener , true , true);
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // rtState -1 triggers autoLogin. 0 means success, with listData holding a JSON
                // array string. Any other state shows rtMsrg as a toast.
                if (rtState == -1) {
                    autoLogin(LTActivationListActivity.this);
                } else if(rtState ==0){
                    JSONArray jsonArray = new JSONArray(listData);
                    // A page-1 response replaces the list and switches between the list and the
                    // empty view. Later pages only append, so an empty later page leaves the list
                    // visible.
                    if(page==1){
                        users.clear();
                        if(jsonArray.length()==0){
                            rlRecyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        }else {
                            rlRecyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        LightningTreUser lightningTreUser = new LightningTreUser();
                        lightningTreUser.setActivationTime(jsonObject1.optString("jhDate"));
                        lightningTreUser.setMerchantName(jsonObject1.optString("merchantName"));
                        lightningTreUser.setSn(jsonObject1.optString("sn"));
                        users.add(lightningTreUser);
                    }
                    adapter.setData(users);
                    // An empty array on any page also shows the no-more-data toast.
                    if(jsonArray.length()==0){
                        ToastUtils.show(LTActivationListActivity.this, "没有更多数据了！");
                    }
                }else {
                    ToastUtils.show(LTActivationListActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Undoes the load-more increment so the next attempt asks for the same page. Page
                // 1 is never decremented.
                if (page > 1) page--;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed request rolls back in the same way. For example, a failure on page 3
            // returns page to 2, so the next load-more asks for 3 again.
            if (page > 1) page--;

        }
    };

}
