/*
 * Shows a paged list of users with telephone and registration date, fetched by POST with 10 rows
 * per page and a 30-second connect timeout. onCreate binds views, sets up the adapter and requests
 * page 1; refresh resets the shared page field to 1 and load-more advances it before each request.
 * The callback checks the page field at response time: on page 1 it clears merchants and switches
 * between the list and the empty view, then it appends the rows and hands the whole list to the
 * adapter. A failed request moves page back by one whenever it is above 1.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.MerchantAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyMerchant;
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

public class KaGuoErUserListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ImageButton imageTitleBack;
    TextView textTitleCenter;

    RecyclerView rvRecyclerviewData;
    BGARefreshLayout rlRecyclerviewRefresh;
    LinearLayout linearEmpty;

    private MerchantAdapter adapter;
    /**
     * Holds the rows of every loaded page; the full list is passed to the adapter after each
     * successful response.
     */
    private List<MyMerchant> merchants;
    /**
     * Current page, starting at 1; refresh sets it to 1, load-more adds one, failure takes one
     * back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaguoeruserlist);
        ButterKnife.bind(this);
        //初始化数据
        initView();
        loadData(page); //加载数据
    }

    private void initView() {
        textTitleCenter.setText("云闪付用户");
        merchants = new ArrayList<>();
        rlRecyclerviewRefresh.setDelegate(this);
        // The adapter receives the RecyclerView, not the list; rows reach it later through
        // setData.
        adapter = new MerchantAdapter(this,rvRecyclerviewData);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        rlRecyclerviewRefresh.setRefreshViewHolder(refreshViewHolder);
        rvRecyclerviewData.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerviewData.setAdapter(adapter);
    }

    /**
     * 返回键
     */
    public void onClick() {
        finish();
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadData(page);
        // Called right after loadData returns, not from the response callback.
        rlRecyclerviewRefresh.endRefreshing();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advanced before the request; a failure on page 3 returns it to 2, so the next load-more
        // retries page 3.
        page++;
        loadData(page);
        rlRecyclerviewRefresh.endLoadingMore();
        return false;
    }

    private void loadData(int page) {
        String url = "https://crm.example/crmapi_v30/core/funcs/fise/unionpay/getUserInfoList";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // 30000 milliseconds, a 30-second limit on connecting.
        request.setConnectTimeout(30000);
        request.add("page", page);
        // Each page asks for up to 10 rows.
        request.add("rows", "10");
        request(1, request, httpCallback, true, true);
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {

            String json = response.get();
            Logger.json(json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                // Read before the state check but parsed only in state 0; a missing value is an
                // empty string that fails to parse and lands in the catch.
                String listData = jsonObject.optString("listData");

                // A missing rtState reads as 0 through optInt and is handled as success.
                if (rtState == -1) {
                    autoLogin(KaGuoErUserListActivity.this);
                } else if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);

                    // Uses the page field as it is now, not the page the request carried.
                    if (page==1){
                        merchants.clear();
                        if (jsonArray.length() == 0){
                            rlRecyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        }else {
                            rlRecyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    for ( int i = 0 ; i < jsonArray.length(); i++){
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        MyMerchant myMerchant = new MyMerchant();
                        myMerchant.setTelephone(jsonObject1.optString("telephone"));
                        myMerchant.setRegDate(jsonObject1.optString("regDate"));
                        merchants.add(myMerchant);
                    }

                    // The whole accumulated list is handed over each time, so page 1 replaces the
                    // old rows and later pages extend them.
                    adapter.setData(merchants);


                    // An empty page shows the toast; on page 1 the empty view is also shown.
                    if (jsonArray.length() == 0){
                        ToastUtils.show(KaGuoErUserListActivity.this,"没有更多的商户了！");
                    }

                 }else{
                    // Any state other than -1 and 0 shows the server message.
                    ToastUtils.show(KaGuoErUserListActivity.this,rtMsrg);
                }
            }catch (JSONException e){
                // A parse error leaves the list and views as they were.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // This runs whatever the request code is, and never lowers page below 1.
            if (page > 1) {
                page--;
            }
        }
    };
}
