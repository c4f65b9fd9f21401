/*
 * Lists agents of every type in a RecyclerView with pull-down refresh and pull-up paging. Tapping
 * an agent opens ChoosePowerActivity, and the title bar leads to change records or a search.
 * onCreate binds the views, builds the adapter and refresh layout in initViews, then loads page 1.
 * Refresh, load-more and a search result all go through loadAgents, which tags each request with
 * its page number. httpCallback uses that tag to separate first pages from later ones, fills the
 * shared agents list the adapter reads, and rolls page back when the latest later page fails.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;
import app.adapter.PolicyTemplateAdapter3;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.partnerpolicy.PartnerSearchActivity;
import com.veltavex.agentmanage.partnerpolicy.PolicyAllocationSearchActivity;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PowerManageActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout llSearch;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    private List<MyAgent> agents;
    /**
     * Holds the page of the most recent request. Replies carry their page as the tag, so they can
     * be compared against this value.
     */
    private int page = 1;
    private MyAgentAdapter agentAdapter;
    /**
     * It is null until a search result arrives. After that, every load filters by it, refreshes
     * included.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_powermanage);
        ButterKnife.bind(this);
        initViews();
        // initViews has to run before the first load, because the callback writes into agents and
        // agentAdapter, which are created there.
        loadAgents(page);
    }

    private void initViews() {
        textTitleCenter.setText("权限管理");
        textTitleRight.setText("变更记录");

        agents = new ArrayList<>();

        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

        // The adapter reads the same agents list that the callback clears and fills.
        agentAdapter = new MyAgentAdapter(this, agents);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(agentAdapter);
        // The tag argument is ignored, and position indexes agents directly.
        agentAdapter.setButtonListener(new PolicyTemplateAdapter3.PolicyButtonListener() {
            @Override
            public void onButtonClick(View view, int position, int tag) {
                Intent intent = new Intent(PowerManageActivity.this, ChoosePowerActivity.class);
                intent.putExtra("myagent", (Serializable) agents.get(position));
                startActivity(intent);
            }
        });
    }

    /**
     * This is reached only through the binder's debouncing listeners. Ids other than the three
     * listed do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                ActivityLauncher.launch(this, null, ChangeRecordActivity.class);
                break;
            case R.id.ll_search:
                Intent intent = new Intent(this, PartnerSearchActivity.class);
                // PartnerSearchActivity.mode is passed as the request code. onActivityResult
                // ignores the request code and reacts to
                // PolicyAllocationSearchActivity.resultCode.
                startActivityForResult(intent, PartnerSearchActivity.mode);
                break;
        }
    }

    private void loadAgents(int page) {
        // An empty agenttype puts no type filter on the query. Each request asks for 10 rows with
        // audit status Y.
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("keyword", keyword);
        request.add("agenttype", "");
        request.add("auditstatus", "Y");
        // The page number is also the tag, so the third page is sent with the tag 3.
        request(page, request, httpCallback, true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching result reloads page 1 at once with the new keyword. data is expected to be
        // non-null here.
        if (resultCode == PolicyAllocationSearchActivity.resultCode) {
            keyword = data.getStringExtra("keyword");
            page = 1;
            loadAgents(page);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        page = 1;
        loadAgents(page);
        // The refresh indicator ends as soon as the request is queued, before any reply.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // The page is incremented before the request. The callback decrements it again if this
        // request fails while still the latest.
        page++;
        loadAgents(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Replies for pages past the current one are dropped. After a refresh resets page to
            // 1, a late reply tagged 3 is ignored. A late page 2 reply while page is 3 still
            // appends.
            if (what <= page) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        new PowerManageActivity().autoLogin(PowerManageActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // The requested page arrives as what. Only the first page clears
                        // the list and decides between the empty view and the list.
                        if (what == 1) {
                            agents.clear();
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
                            MyAgent myAgent = new MyAgent();
                            myAgent.setAgentId(jsonObject1.optInt("agentId"));
                            myAgent.setAgentName(jsonObject1.optString("agentName"));
                            // A missing or empty agentType becomes P, so every MyAgent carries a
                            // type.
                            String agentType = jsonObject1.optString("agentType");
                            if (null != agentType && agentType.length() > 0) {
                                myAgent.setAgentType(agentType);
                            } else {
                                myAgent.setAgentType("P");
                            }
                            myAgent.setCorporation(jsonObject1.optString("corporation"));
                            myAgent.setEmail(jsonObject1.optString("email"));
                            myAgent.setMobile(jsonObject1.optString("mobile"));
                            myAgent.setCreateDate(jsonObject1.optString("createDate"));

                            myAgent.setNoWithDraw(jsonObject1.optString("noWithDraw"));
                            myAgent.setNoEntry(jsonObject1.optString("noEntry"));
                            myAgent.setNoProfit(jsonObject1.optString("noProfit"));
                            agents.add(myAgent);
                        }
                        // An empty page shows the no-more toast but leaves page at its incremented
                        // value.
                        if (jsonArray.length() == 0){
                            ToastUtils.show(PowerManageActivity.this, "没有更多了！");
                        }
                        agentAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(PowerManageActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure on the latest later page steps page back. A failing page 3
                    // sets page to 2, so the next pull-up asks for 3 again. Page 1 failures and
                    // stale replies leave it unchanged.
                    if (what > 1 && what == page) {
                        page = what - 1;
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // The same rollback applies to failed requests: only the newest page above 1 is
            // undone, so page never drops below 1.
            if (what > 1 && what == page) {
                page = what - 1;
            }
        }
    };
}
