/*
 * Shows a paged list of per-agent activation records for one date, fetched by POST and sortable in
 * either direction. onCreate reads the date and a count from the extras, wires the refresh layout
 * and an adapter over agentList, then requests page 1. Pull-to-refresh resets pageIndex to 1,
 * load-more increments it, and tapping the sort row flips sortDirection and reloads page 1; every
 * path goes through requestList. The shared callback replaces the list on page 1, appends on later
 * pages, and steps pageIndex back when a later page fails.
 */
package com.veltavex.agentmanage.mposarea;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.IntradayActivateAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.CropAgentActive;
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

public class IntradayActivateActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    LinearLayout linearEmpty;
    TextView textTitleCenter;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    ImageView ivImg1;
    LinearLayout ll1;
    TextView tvText1;
    TextView tvJhNum;

    private IntradayActivateAdapter adapter;
    /**
     * The callback only clears and appends to this instance before calling notifyDataSetChanged,
     * and it is never reassigned after initView.
     */
    private List<CropAgentActive> agentList;
    /**
     * This is the page shown or being loaded, starting at 1, and the callback checks each reply's
     * id against it.
     */
    private int pageIndex = 1;
    private String date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intradayactivate_list);
        ButterKnife.bind(this);
        initView();

        // The first load must follow initView, which sets date and creates the adapter that the
        // callback updates.
        requestList(pageIndex);
    }

    private void initView() {
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, date stays null and the count label keeps its layout text; getInt gives
        // 0 when activeCount is absent.
        if(bundle != null && bundle.size() > 0){
            date = bundle.getString("date");
            int activeCount = bundle.getInt("activeCount");
            tvJhNum.setText(activeCount+"");

        }

        agentList = new ArrayList<>();
        textTitleCenter.setText("当日有效激活");

        rlRefresh.setDelegate(this);
        adapter = new IntradayActivateAdapter(this, agentList);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
    /**
     * ascending mirrors sortDirection: false with DESC at start, true with ASC after the first tap
     * on the sort row.
     */
    private boolean ascending = false;
    private String sortDirection="DESC";
    /**
     * orderBy is never reassigned in this class, so only the direction changes between requests.
     */
    private String orderBy = "wActiveTotal";
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_1:
                // From the initial state, one tap gives ASC with the up icon and a second gives
                // DESC with the down icon; both branches apply the same highlight.
                if (!ascending) {//升序
                    sortDirection = "ASC";
                    ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_up_sel);
                    ll1.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText1.setTextColor(getResources().getColor(R.color.color_4775f7));
                    ascending = true;
                } else {//降序
                    sortDirection = "DESC";
                    ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_down_sel);
                    ll1.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText1.setTextColor(getResources().getColor(R.color.color_4775f7));
                    ascending = false;
                }
                // A new order invalidates the loaded pages, so loading restarts at page 1, which
                // also makes the callback clear the list.
                pageIndex = 1;
                requestList(pageIndex);
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageIndex = 1;
        requestList(pageIndex);
        rlRefresh.endRefreshing();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the reply arrives, and the callback steps it back if that
        // page fails to load or parse.
        pageIndex++;
        requestList(pageIndex);
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * The parameter shadows the field; every caller passes the current field value.
     */
    private void requestList(int pageIndex) {

        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/kots/businessprofit/getDailyMemberActiveList", RequestMethod.POST);
        // Each request sends the page, a fixed size of 10 rows, the date, and the sort field and
        // direction.
        request.add("page", pageIndex);
        request.add("rows", "10");
        request.add("date", date);
        request.add("order", orderBy);
        request.add("sort", sortDirection);

        // The request id is the page number, so the callback can drop replies for an outdated page.
        request(pageIndex, request, responseListener, true, true);

    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == pageIndex) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // rtState -1 triggers autoLogin, 0 carries the data and 1 shows the server's
                    // message; any other value is ignored.
                    if (rtState == -1) {
                        autoLogin(IntradayActivateActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Page 1 replaces the list and chooses between the empty view and the
                        // list; later pages only append.
                        if (pageIndex == 1) {
                            agentList.clear();
                            if (jsonArray.length() == 0) {

                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            CropAgentActive agentActivedExName = new CropAgentActive();
                            agentActivedExName.setActiveCount(jsonObject1.optString("activeCount"));
                            agentActivedExName.setAgentName(jsonObject1.optString("agentName"));
                            agentActivedExName.setActiveAmt(jsonObject1.optString("activeAmt"));
                            agentActivedExName.setDate(jsonObject1.optString("date"));
                            agentActivedExName.setAgentId(jsonObject1.optString("agentId"));
                            agentList.add(agentActivedExName);
                        }
                        adapter.notifyDataSetChanged();
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(IntradayActivateActivity.this, "没有更多了！");
                        }
                    } else if (rtState == 1) {
                        ToastUtils.show(IntradayActivateActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Rolling back only above page 1 keeps pageIndex from dropping below 1, so the
                    // next load-more retries the same page.
                    if (pageIndex > 1) {
                        pageIndex--;
                    }
                }

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failure of the current page above 1 is rolled back, matching the parse-error
            // path.
            if (what == pageIndex && pageIndex > 1) {
                pageIndex--;
            }
        }
    };
}
