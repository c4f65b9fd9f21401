/*
 * Shows a paged list of merchants from the invite activity, fetched by POST with istg set to Y,
 * plus a total count and an empty-state view. onCreate binds the views, builds the adapter over
 * userList and requests page 1. The refresh callbacks reset or advance the shared page field and
 * request that page. httpCallback reads the same field when the response arrives: on page 1 it
 * clears the list and toggles the empty view, on any page it appends the rows and notifies the
 * adapter. A failed request steps page back so the next load-more asks for the same page again.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.KoalaUserAdapter2;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.KoalaUser;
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
 * 畅付邀新
 */

public class InviteNewActivitiesActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView tvAmount;
    /**
     * The same list object is handed to the adapter; the callback clears and appends to it in
     * place, then calls notifyDataSetChanged.
     */
    private List<KoalaUser> userList;
    private KoalaUserAdapter2 adapter;
    /**
     * Current page, starting at 1; refresh sets it to 1, load-more adds one, a failed request
     * takes one back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoxin_act);
        ButterKnife.bind(this);
        initView();
        loadData(page);  //加载数据
    }

    private void initView() {
        textTitleCenter.setText("畅付邀新");
        userList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new KoalaUserAdapter2(this, userList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes the callback clear the old rows before adding the fresh ones.
        page = 1;
        loadData(page);   //刷新加载数据
        // The indicator is ended right after loadData returns, not from the response callback.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page moves ahead before the request; if page 2 fails, onFailed sets it back to 1 and
        // the next load-more asks for page 2 again.
        page++;
        loadData(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * 邀请商户我的活动
     */
    private void loadData(int page) {
        String url = "https://crm.example/crmapi_v30/core/funcs/koma/merchant/getMerchantListByPage";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // The page number sent is the parameter, which shadows the field of the same name; each
        // page holds up to 30 rows.
        request.add("page", page);
        request.add("rows", "30");
        request.add("istg", "Y"); // 邀新活动
        // The code 1 tags this request; the callback only handles responses whose what is 1.
        request(1, request, httpCallback, true, true);
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);

            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt gives 0 when rtState is missing or not a number, so such a response
                    // takes the success branch.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String totalRecord = jsonObject.optString("totalRecord");
                    // The total is set before the state is checked, so it changes for every state;
                    // a missing totalRecord shows as an empty string.
                    tvAmount.setText("通过活动获得的新商户总数："+totalRecord);
                    if (rtState == -1) {
                        autoLogin(InviteNewActivitiesActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        // listData is read as text and parsed again; when it is missing the empty
                        // string fails to parse and the catch below handles it.
                        JSONArray jsonArray = new JSONArray(listData);
                        // This reads the page field as it is when the response arrives, not the
                        // page the request was sent with.
                        if (page ==1){
                        userList.clear();
                            if (jsonArray.length() == 0){
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            }else {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        // Rows are appended, so load-more pages build on the earlier ones, while
                        // page 1 starts from the cleared list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            KoalaUser koalaUser = new KoalaUser();
                            koalaUser.setMemberNo(jsonObject1.optString("memberNo"));
                            koalaUser.setActivationTime(jsonObject1.optString("activationTime"));
                            koalaUser.setShareMemberNo(jsonObject1.optString("shareMemberNo"));
                            koalaUser.setDeviceNo(jsonObject1.optString("deviceNo"));
                            koalaUser.setMerchantName(jsonObject1.optString("merchantName"));

                            userList.add(koalaUser);
                        }
                        adapter.notifyDataSetChanged();


                        // An empty page shows the no-more toast; on page 1 this comes together
                        // with the empty view.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(InviteNewActivitiesActivity.this, "没有更多了！");

                        }

                    } else if (rtState == 1) {
                        ToastUtils.show(InviteNewActivitiesActivity.this, rtMsrg);

                    }

                } catch (JSONException e) {
                    // On a parse error the list and views keep their previous state.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Page 1 is never taken below 1, so a failed first load still refreshes from page 1.
            if (what == 1 && page > 1) {
                page--;
            }

        }
    };


}
