/*
 * Shows a paged, sortable list of agent activation rows fetched by POST, and each row opens
 * InvalidDetilActivity with that row's date and agent id. onCreate binds the views, attaches the
 * adapter to activeList, then fetches page 1. Pull-to-refresh, load-more, the sort toggle and
 * filters returned by InvalidSearchActivity all call requestList and share pageNo. The single
 * responseCallback reads pageNo to decide whether to replace or append rows, so pageNo must be set
 * before each request, and a failed load of a later page steps it back by one.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.InvalidActivateAdapter;
import app.common.util.ActivityLauncher;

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

public class InvalidActivationActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Filled by the view binder during ButterKnife.bind and set to null again on unbind.
     */
    TextView textTitleCenter;
    LinearLayout linearEmpty;
    ImageView ivImg1;
    LinearLayout ll1;
    TextView tvText1;
    TextView tvJhNum;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout llFiltrate;

    /**
     * Filter values returned by InvalidSearchActivity. They stay null until a search returns, and
     * every request sends them as they are.
     */
    private String agentName;
    private String actEndDate, actEndDate2;
    private int pageNo = 1;//加载页数
    private List<CropAgentActive> activeList;//数据源
    private InvalidActivateAdapter listAdapter;
    /**
     * Direction of the ll_1 toggle; false matches the initial "DESC" in sortDirection.
     */
    private boolean sortAscending = false;// 当前的顺序

    /**
     * Sent as "sort". sortField is sent as "order" and is never changed in this class.
     */
    private String sortDirection = "DESC";
    private String sortField = "wActiveTotal";//排序字段


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invalidactivation_list);
        // Binding must come before initViews, which uses the view fields.
        ButterKnife.bind(this);
        initViews();
        requestList(pageNo);
    }

    private void initViews() {

        Bundle extras = getIntent().getExtras();
        // tvJhNum shows the launcher's "sxTotalCount" extra. With no extras the text keeps its
        // layout default.
        if (extras != null && extras.size() > 0) {
            String sxTotalCount = extras.getString("sxTotalCount");
            tvJhNum.setText(sxTotalCount);
        }

        // The adapter holds this same list, so the callback clears and refills it in place instead
        // of replacing it.
        activeList = new ArrayList<>();
        textTitleCenter.setText("无效激活");

        rlRefresh.setDelegate(this);
        listAdapter = new InvalidActivateAdapter(this, activeList);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);

        listAdapter.setOnItemClickListener(new InvalidActivateAdapter.InvalidActivateClickListener() {

            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                // position indexes activeList directly, so this relies on the adapter showing that
                // list in the same order.
                CropAgentActive cropAgentActive = activeList.get(position);
                String date = cropAgentActive.getDate();
                String agentid = cropAgentActive.getAgentId();
                bundle.putString("date", date);
                bundle.putString("agentid", agentid);
                ActivityLauncher.launch(InvalidActivationActivity.this, bundle, InvalidDetilActivity.class);
            }
        });

    }


    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back://返回
                finish();
                break;
            case R.id.ll_filtrate://筛选
                Intent intent = new Intent(InvalidActivationActivity.this, InvalidSearchActivity.class);
                // Request code 1. onActivityResult checks only the result code, which must be 1
                // for the filters to apply.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_1://切换排序顺序
                // Each tap flips the order. From the start state (false), a tap sends ASC, shows
                // the up icon and sets the flag true; the next tap sends DESC, shows the down icon
                // and sets it false. Both branches apply the same background and text colour.
                if (!sortAscending) {
                    sortDirection = "ASC";
                    ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_up_sel);
                    ll1.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText1.setTextColor(getResources().getColor(R.color.color_4775f7));
                    sortAscending = true;
                } else {
                    sortDirection = "DESC";
                    ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_down_sel);
                    ll1.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText1.setTextColor(getResources().getColor(R.color.color_4775f7));
                    sortAscending = false;
                }
                // A new order restarts at page 1 so the callback replaces the list instead of
                // appending to it.
                pageNo = 1;
                requestList(pageNo);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 brings new filters; any other result leaves the previous filters and
        // list untouched.
        if (resultCode == 1) {
            agentName = data.getStringExtra("agentname");
            actEndDate = data.getStringExtra("actbegin");//此处为激活时间开始时间
            actEndDate2 = data.getStringExtra("actend");//此处为激活时间结束时间
            pageNo = 1;
            requestList(pageNo);
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        requestList(pageNo);
        // endRefreshing runs as soon as the request is queued, without waiting for the response.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNo moves forward before the request so the callback appends. Example: on page 2,
        // load-more asks for page 3, and if that fails onFailed returns pageNo to 2.
        pageNo++;
        requestList(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String s = response.get();
            Logger.json(s);
            // Only responses tagged 1, the id requestList uses, are handled.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // rtState -1 calls the base activity's autoLogin, 0 carries rows and 1 shows
                    // rtMsrg; any other value is ignored.
                    if (rtState == -1) {
                        InvalidActivationActivity.this.autoLogin(InvalidActivationActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        // listData is read as a string and parsed again. A missing key gives an
                        // empty string, which makes JSONArray throw and lands in the catch.
                        JSONArray jsonArray = new JSONArray(listData);

                        // Only page 1 clears the old rows and picks between the list and the empty
                        // view by whether this page has rows; later pages only append.
                        if (pageNo == 1) {
                            activeList.clear();
                            if (jsonArray.length() == 0) {//暂无数据
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject o = jsonArray.getJSONObject(i);
                            CropAgentActive cropAgent = new CropAgentActive();
                            cropAgent.setActiveCount(o.optString("activeCount"));//激活台数
                            cropAgent.setAgentName(o.optString("agentName"));//合作代理商名称
                            cropAgent.setActiveAmt(o.optString("activeAmt"));//激活量
                            cropAgent.setDate(o.optString("date"));//日期
                            cropAgent.setAgentId(o.optString("agentId"));
                            activeList.add(cropAgent);
                        }
                        listAdapter.notifyDataSetChanged();
                        // Any empty page shows the toast, so page 1 with no rows shows both the
                        // empty view and the toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(InvalidActivationActivity.this, "没有更多了！");
                        }
                    } else if (rtState == 1) {
                        ToastUtils.show(InvalidActivationActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only loads after page 1 are rolled back, which keeps pageNo at 1 or more.
            if (what == 1 && pageNo > 1) {
                pageNo--;
            }
        }

    };


    //无效激活
    private void requestList(int page) {
        // Each call asks for one page of 10 rows with the current sort and filters, and always
        // sends an empty "date" and type "SX".
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/rept/agent/getCropAgentActiveList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("type", "SX");
        request.add("agentname", agentName);
        request.add("date", "");
        request.add("sort", sortDirection);
        request.add("order", sortField);
        request.add("actbegin", actEndDate);
        request.add("actend", actEndDate2);
        request(1, request, responseCallback, true, true);
    }

}
