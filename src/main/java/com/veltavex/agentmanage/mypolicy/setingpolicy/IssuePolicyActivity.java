/*
 * Shows a paged, filterable list of award policies fetched from a server and lets the user tick
 * entries to build a selection, which starts from the list passed in under "awardlist". Each load
 * posts the page number together with the current name, template and mobile filters. One shared
 * callback rebuilds the list on page 1, appends on later pages, and re-checks every loaded entry
 * whose agentId is already selected. Pull-to-refresh and a returned search reset the page to 1,
 * load-more advances it, and a failed later page steps it back. Finishing posts the selection on
 * EventBus and closes the screen.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.AwardPolicyAdapter2;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.AwardPolicy;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssuePolicyActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * These fields are filled by the generated view binder during ButterKnife.bind, so they are
     * null before that call.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView textKong;
    RecyclerView rlRecyclerview;
    LinearLayout linearSearch;

    /**
     * This one-based page index is shared with the response callback, which reads it to decide
     * whether to replace the list or append to it.
     */
    private int page = 1;
    /**
     * This is the adapter's backing list; it is edited in place and the adapter is then notified,
     * and the list is never replaced.
     */
    private List<AwardPolicy> policies;
    private AwardPolicyAdapter2 adapter;
    /**
     * Entries in the selection are matched to loaded rows by agentId, not by object identity.
     */
    private ArrayList<AwardPolicy> selectedPolicies;

    /**
     * These filters stay null until the search page returns, and they are sent as they are with
     * every request.
     */
    private String agentName, tempName, mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issuepolicyact);
        // Binding has to happen before initViews, which uses the bound views.
        ButterKnife.bind(this);
        initViews();
        loadPolicies(page, agentName, tempName, mobile);

    }

    private void initViews() {

        textTitleCenter.setText("设置奖励政策");
        textTitleRight.setText("完成");
        // getExtras() is used directly, so the activity must be started with extras.
        selectedPolicies = getIntent().getExtras().getParcelableArrayList("awardlist");
        Log.e("---------", "sssss===" + selectedPolicies);
        policies = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new AwardPolicyAdapter2(this, policies);

        rlRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        rlRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new AwardPolicyAdapter2.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Unchecking removes every selected entry that has the same agentId, so duplicate
                // entries for one agent go together.
                if (policies.get(position).isChecked()) {
                    policies.get(position).setChecked(false);
                    for (int i = 0; i < selectedPolicies.size(); i++) {
                        if (selectedPolicies.get(i).getAgentId()==(policies.get(position).getAgentId())){
                            selectedPolicies.remove(i);
                            // Stepping i back keeps the element that shifted into slot i from
                            // being skipped: with selected ids [5, 5, 7] and agentId 5, index 0 is
                            // removed twice before 7 is reached.
                            i--;
                        }
                    }
                } else {
                    policies.get(position).setChecked(true);
                    // Checking adds the loaded object itself, so the selection can hold entries
                    // picked on several pages.
                    selectedPolicies.add(policies.get(position));
                }
                adapter.notifyDataSetChanged();
                Logger.d(selectedPolicies.toString());
            }
        });


    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                confirmSelection();
                break;
            case R.id.linear_search:
                Intent intent = new Intent(this, AwardpoSearchActivity.class);
                // Reusing AwardPolicyListActivity's request code means onActivityResult checks
                // that same constant.
                startActivityForResult(intent, AwardPolicyListActivity.REQUEST_CODE_SEARCH);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search page hands its filters back through the result code
        if (resultCode == AwardPolicyListActivity.REQUEST_CODE_SEARCH) {
            tempName = data.getStringExtra("mtvValue");
            agentName = data.getStringExtra("meditMerchantName");
            mobile = data.getStringExtra("meditPhoneNumber");
            Log.e("receiver---QLM", "------=========mtvValue===" + tempName + "meditMerchantName===" + agentName + "meditPhoneNumber===" + mobile);
            // A new filter always restarts from the first page, so the old results are replaced.
            page = 1;
            loadPolicies(page, agentName, tempName, mobile);

        }
    }


    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // An rtState of -1 triggers the base activity's re-login, 0 carries list data,
                    // and 1 carries a message to show.
                    if (rtState == -1) {
                        autoLogin(IssuePolicyActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only the first page clears the list and switches between the empty view
                        // and the list; later pages append, so an empty later page leaves the list
                        // visible.
                        if (page == 1) {
                            policies.clear();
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
                            AwardPolicy myAgent = new AwardPolicy();
                            myAgent.setTradeVipGdPolicy(jsonObject1.optString("tradeVipGdPolicy"));
                            myAgent.setTkPolicy(jsonObject1.optString("tkPolicy"));
                            myAgent.setTradeVipPolicy(jsonObject1.optString("tradeVipPolicy"));
                            myAgent.setTradeGdPolicy(jsonObject1.optString("tradeGdPolicy"));
                            myAgent.setAgentName(jsonObject1.optString("agentName"));
                            myAgent.setAgentId(jsonObject1.optInt("agentId"));
                            myAgent.setTkGdPolicy(jsonObject1.optString("tkGdPolicy"));
                            myAgent.setCreateDate(jsonObject1.optString("createDate"));
                            myAgent.setTradePolicy(jsonObject1.optString("tradePolicy"));
                            myAgent.setMobile(jsonObject1.optString("mobile"));
                            myAgent.setTempName(jsonObject1.optString("tempName"));
                            policies.add(myAgent);

                        }
                        // Mark the loaded entries that are already selected
                        for (int i = 0; i < selectedPolicies.size(); i++) {
                            AwardPolicy ROrderInfo = selectedPolicies.get(i);
                            int myAgentId = ROrderInfo.getAgentId();
                            for (int j = 0; j < policies.size(); j++) {
                                if (myAgentId == policies.get(j).getAgentId()) {
                                    policies.get(j).setChecked(true);
                                }
                            }
                        }

                        // An empty array on any page, the first page included, also produces this
                        // toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(IssuePolicyActivity.this, "没有更多了！");
                        }
                        adapter.notifyDataSetChanged();

                    } else if (rtState == 1) {
                        ToastUtils.show(IssuePolicyActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        autoLogin(IssuePolicyActivity.this);
                    }

                } catch (JSONException e) {
                    // A malformed body is only logged, and the list and the page counter stay as
                    // they were.
                    e.printStackTrace();
                }

            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // This undoes the increment made by load-more so the same page is asked for again: a
            // failed page 3 leaves page at 2, and the next load-more requests 3. Page 1 is never
            // decremented.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };


    private void confirmSelection() {
        // A null or empty selection keeps the screen open with a prompt instead of posting.
        if (selectedPolicies == null||selectedPolicies.size()<=0) {

            ToastUtils.show(this,"请选择合作伙伴");
            return;

        }
        // Subscribers receive the same list instance that was edited on this screen.
        EventBus.getDefault().post(selectedPolicies);
        finish();
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadPolicies(page, agentName, tempName, mobile);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request so that the callback appends; onFailed undoes
        // the increment if the request fails.
        page++;
        loadPolicies(page, agentName, tempName, mobile);
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * The page parameter shadows the field, but callers set the field to the same value first, and
     * the callback reads the field. Each request asks for 10 rows.
     */
    private void loadPolicies(int page, String agentname, String tempname, String mobile) {
        Request<String> request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/hfts/reward/getRewardPolicyList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("agentname", agentname);
        request.add("tempname", tempname);
        request.add("mobile", mobile);
        // The what value 1 is the tag that responseListener checks in both onSucceed and onFailed.
        request(1, request, responseListener, true, true);
    }
}
