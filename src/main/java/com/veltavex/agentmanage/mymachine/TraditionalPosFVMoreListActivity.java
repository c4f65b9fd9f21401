/*
 * Shows a paged list of partners for one mactype, fetched ten rows per request by POST and
 * appended to the list behind a RecyclerView adapter. Every request reads the shared page,
 * agentName, sort, order and macType fields. Pull-to-refresh resets page to 1, load-more
 * increments it, and a result from the filter screen sets agentName and restarts at page 1. The
 * callback clears the list only when page is 1, so later pages append. Tapping a row posts a
 * sticky KCData event with that row's agent id and the mactype, then opens
 * TraPosFvRepertoryListActivity.
 */
package com.veltavex.agentmanage.mymachine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.TraditionalPosAdapter;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mymachine.lightningtreasure.TraPosFvRepertoryListActivity;
import com.veltavex.extend.entity.KCData;
import com.veltavex.extend.entity.TraditionalPosFV;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 传统pos更多
 */

public class TraditionalPosFVMoreListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    /**
     * The callback reads this field, not the loadPage argument, to decide whether to clear the
     * list, so callers must set it before calling loadPage.
     */
    private int page = 1;
    private ArrayList<TraditionalPosFV> dataList;
    private TraditionalPosAdapter adapter;
    /**
     * Read once from the launching intent's mactype extra; it is sent with every request and
     * copied into the row-click event.
     */
    private String macType;
    /**
     * Stays null until the filter screen returns a result; after that it is sent as agentname on
     * every request, including refresh and load-more.
     */
    private String agentName;
    /**
     * sortOrder and orderBy are sent as sort and order on each request and are never changed in
     * this class.
     */
    private String sortOrder = "DESC";
    private String orderBy = "activation";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traditionalposfv_list);
        // Binding has to come before initViews, because initViews sets up the bound views.
        ButterKnife.bind(this);
        initViews();
        // Page 1 makes the callback treat the first response as a fresh list and choose between
        // the list and the empty view.
        loadPage(1);
    }

    private void initViews() {
        // This single list is shared by the adapter, the row-click handler and the callback. It is
        // filled in place and then notifyDataSetChanged is called, rather than being replaced.
        dataList = new ArrayList<>();
        macType = getIntent().getStringExtra("mactype");
        textTitleCenter.setText("合作伙伴列表");
        textTitleRight.setText("筛选");
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new TraditionalPosAdapter(this, dataList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TraditionalPosAdapter.TraditionalPosClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped row is looked up in dataList by the position the adapter reports.
                String agentId = dataList.get(position).getAgentId();
                KCData data = new KCData();
                data.setAgentId(agentId);
                data.setMactype(macType);
                // Posted as sticky so the launched screen can still receive it when it registers
                // after it starts.
                EventBus.getDefault().postSticky(data);
                ActivityLauncher.launch(TraditionalPosFVMoreListActivity.this, null, TraPosFvRepertoryListActivity.class);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 is acted on, and requestCode is not checked. Setting page to 1 first
        // makes the callback drop the old rows before adding the filtered ones.
        if (resultCode == 1) {
            agentName = data.getStringExtra("agentname");
            page = 1;
            loadPage(page);
        }
    }

    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String jsonString = response.get();
            Logger.json(jsonString);
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // rtState -1 calls autoLogin and leaves the list as it is. 0 parses listData as an
                // array of rows. Any other value shows rtMsrg.
                if (rtState == -1) {
                    autoLogin(TraditionalPosFVMoreListActivity.this);
                } else if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                    // Only page 1 clears rows and switches between the refresh layout and the
                    // empty view. Later pages never change visibility, even when they come back
                    // empty.
                    if (page == 1) {
                        dataList.clear();
                        if (jsonArray.length() == 0) {
                            rlRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // Missing fields in a row become empty strings through optString rather than
                    // throwing.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        TraditionalPosFV manageUser = new TraditionalPosFV();
                        manageUser.setActivateNum(jsonObject1.optString("activateNum"));
                        manageUser.setAgentId(jsonObject1.optString("agentId"));
                        manageUser.setActivateRate(jsonObject1.optString("activateRate"));
                        manageUser.setAgentName(jsonObject1.optString("agentName"));
                        manageUser.setInventory(jsonObject1.optString("inventory"));
                        dataList.add(manageUser);
                    }
                    // An empty page shows the no-more toast, but page has already been
                    // incremented. For example, if page 3 comes back empty, page stays 3 and the
                    // next load-more requests 4.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show("没有更多了！");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                ToastUtils.show("数据解析失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }


    };

    /**
     * The parameter shadows the page field. Every caller passes the field itself, so both hold the
     * same number when the response arrives.
     */
    private void loadPage(int page) {
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/crma/machineSerial/getMachineSerialListDJ", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("agentname", agentName);
        request.add("sort",sortOrder);
        request.add("order",orderBy);
        request.add("mactype", macType);
        request(1, request, callback, true, true);
    }

    /**
     * Handles clicks from both title views wired by the binder. Back finishes the activity; the
     * right view opens the filter screen with request code 1, and its result is handled in
     * onActivityResult.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Intent intent = new Intent(this, TraPosFVMoreSearchActivity.class);
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // endRefreshing runs right after the request is queued, so the indicator closes without
        // waiting for the response.
        page = 1;
        loadPage(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is incremented before the request so it names the page being fetched. For example,
        // after page 1 has loaded, the first load-more requests page 2.
        page++;
        loadPage(page);
        rlRefresh.endLoadingMore();
        return false;
    }

}
