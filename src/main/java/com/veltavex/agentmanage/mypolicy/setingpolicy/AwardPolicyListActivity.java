/*
 * Shows a paged list of partner award policies from the server and opens the policy editor for one
 * tapped entry or for several chosen in batch mode. loadPolicyList posts a page request whose
 * what-id is the page number, and requestCallback acts only on replies for the current pageNo. It
 * clears the list on page 1 and appends on later pages. Pull-to-refresh, load-more and search
 * results change pageNo and the filters agentName, tempName and mobile before reloading.
 * isBatchMode, selectedPolicies and the right title text track the selection, which resetState
 * clears on every resume and on back in batch mode.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.AwardPolicyListAdapter;
import app.common.util.ActivityLauncher;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AwardPolicyListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    BGARefreshLayout rlRefresh;
    ListView lvListview;
    LinearLayout linearSearch;
    LinearLayout linearEmpty;
    /**
     * Current page, starting at 1. It is also the request what-id, so replies for any other page
     * are ignored.
     */
    private int pageNo = 1;
    /**
     * Backs the adapter directly, so changes show only after notifyDataSetChanged.
     */
    private List<AwardPolicy> policyList = null;
    /**
     * Holds the same AwardPolicy objects as policyList; remove finds an entry through
     * AwardPolicy's equals. In single-tap mode it is rebuilt with just the tapped policy.
     */
    private List<AwardPolicy> selectedPolicies = null;
    private AwardPolicyListAdapter policyAdapter;
    private boolean isBatchMode = false;
    private String agentName;
    /**
     * onActivityResult compares the result code from the search screen against this value.
     */
    public static int REQUEST_CODE_SEARCH = 1;
    private String tempName;
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awardpolicylist);
        ButterKnife.bind(this);
        initViews();
        // The first load asks for page 1 with all three filters still null.
        loadPolicyList(pageNo, agentName, tempName, mobile);
    }

    private void initViews() {
        lvListview.setDivider(null);//隐藏listview的分割线
        textTitleCenter.setText("设置奖励政策");
        textTitleRight.setText("批量设置");
        selectedPolicies = new ArrayList<>();
        policyList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

        policyAdapter = new AwardPolicyListAdapter(this, policyList);
        lvListview.setAdapter(policyAdapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // In batch mode a tap flips the item's checked flag and its membership in
                // selectedPolicies together. For example, tapping the same row twice adds it and
                // then removes it.
                if (isBatchMode == true) {
                    if (policyList.get(position).isChecked() == true) {
                        policyList.get(position).setChecked(false);
                        selectedPolicies.remove(policyList.get(position));
                    } else {
                        policyList.get(position).setChecked(true);
                        selectedPolicies.add(policyList.get(position));
                    }
                    policyAdapter.notifyDataSetChanged();
                    Log.e("AwardPolicyListActivity", "------=========" + selectedPolicies + "");

                } else {
                    // Outside batch mode only the tapped policy is passed on; clearing first keeps
                    // any earlier selection from travelling with it.
                    AwardPolicy policy = policyList.get(position);
                    selectedPolicies.clear();
                    selectedPolicies.add(policy);
                    Bundle bundle = new Bundle();
                    // The cast holds because initViews creates selectedPolicies as an ArrayList.
                    // The editor screen receives it under the key awardlist.
                    bundle.putParcelableArrayList("awardlist", (ArrayList<? extends Parcelable>) selectedPolicies);
                    ActivityLauncher.launch(AwardPolicyListActivity.this, bundle, SettingpolicyActivity.class);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // Back leaves batch mode first, and closes the screen only when batch mode is
                // already off.
                if (isBatchMode) {
                    resetState();
                } else {
                    finish();
                }
                break;
            case R.id.text_title_right:
                handleTitleRightClick();
                break;
            case R.id.linear_search:

                Intent intent2 = new Intent(AwardPolicyListActivity.this, AwardpoSearchActivity.class);

                startActivityForResult(intent2, REQUEST_CODE_SEARCH);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On a matching result code, the three filter extras replace the current ones and the list
        // reloads from page 1. Later refresh and load-more calls keep these filters.
        if (resultCode == REQUEST_CODE_SEARCH) {
            tempName = data.getStringExtra("mtvValue");//模板名称
            agentName = data.getStringExtra("meditMerchantName");//合作伙伴名称
            mobile = data.getStringExtra("meditPhoneNumber");//合作伙伴手机号码
            Log.e("receiver---ZBB", "------=========mtvValue===" + tempName + "meditMerchantName===" + agentName + "meditPhoneNumber===" + mobile);

            pageNo = 1;
            loadPolicyList(pageNo, agentName, tempName, mobile);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate and the return from the
        // editor, so a batch selection does not survive leaving the screen.
        resetState();
    }

    /**
     * 重置状态
     */
    private void resetState() {
        // Checked flags live on the AwardPolicy objects, so each one must be unset; clearing
        // selectedPolicies alone would leave rows marked.
        for (int i = 0; i < policyList.size(); i++) {
            policyList.get(i).setChecked(false);
        }
        selectedPolicies.clear();
        policyAdapter.setShowCheckbox(false);
        textTitleCenter.setText("设置奖励政策");
        textTitleRight.setText("批量设置");
        policyAdapter.notifyDataSetChanged();
        isBatchMode = false;
    }

    /**
     * 处理标题右边文字点击事件
     */
    private void handleTitleRightClick() {
        // The right title text acts as the mode switch. Its initial label enters batch mode, and
        // any other label means the user is finishing a batch selection.
        if (textTitleRight.getText().toString().equals("批量设置")) {
            policyAdapter.setShowCheckbox(true);
            textTitleRight.setText("完成");
            selectedPolicies.clear();
            policyAdapter.notifyDataSetChanged();
            isBatchMode = true;
        } else {
            // Finishing with at least one selection opens the editor with every selected policy.
            // With none, a toast asks for a choice and batch mode stays on.
            if (selectedPolicies != null && selectedPolicies.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("awardlist", (ArrayList<? extends Parcelable>) selectedPolicies);
                ActivityLauncher.launch(AwardPolicyListActivity.this, bundle, SettingpolicyActivity.class);
            } else {
                ToastUtils.show(AwardPolicyListActivity.this, "请选择合作伙伴");
            }
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page 1 with the current filters. selectedPolicies is emptied because
        // page 1's reply replaces every item in policyList with new objects.
        selectedPolicies.clear();
        pageNo = 1;
        loadPolicyList(pageNo, agentName, tempName, mobile);
        // endRefreshing is called right after loadPolicyList returns, not from the callback.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more advances pageNo before sending. If that page fails, onFailed steps it back: a
        // failed page 3 returns pageNo to 2, so the next load-more asks for page 3 again.
        pageNo++;
        loadPolicyList(pageNo, agentName, tempName, mobile);
        rlRefresh.endLoadingMore();
        return false;

    }

    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failure of the current page, and only above page 1, is undone. A failed page
            // 1 leaves pageNo at 1, and a stale page's failure changes nothing.
            if (what == pageNo && pageNo > 1) {
                pageNo--;
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {
            String  result = response.get();
            Logger.json(result);
            // Only the response for the latest page is handled; its id is the page loadPolicyList sends.
            if (what == pageNo) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");

                    // Same rtState convention as the save screen: -1 re-logs in, 0 carries data, 1
                    // carries a message for a toast.
                    if (rtState == -1) {
                        autoLogin(AwardPolicyListActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Page 1 replaces the list and uses its size to choose between the empty
                        // view and the list. Later pages only append, so they never switch to the
                        // empty view.
                        if(pageNo==1)
                        {
                            policyList.clear();
                            if(jsonArray.length()==0)
                            {
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            }
                            else
                            {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }

                        }

                        // Each array element becomes a new AwardPolicy with a cleared check state.
                        // Missing string keys become empty strings and a missing agentId becomes
                        // 0, through the opt getters.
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
                            policyList.add(myAgent);
                        }
                        // An empty page shows the no-more toast. On page 1 this happens together
                        // with showing the empty view.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(AwardPolicyListActivity.this, "没有更多了！");
                        }
                        policyAdapter.notifyDataSetChanged();

                    } else if (rtState == 1) {
                        ToastUtils.show(AwardPolicyListActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }


    };

    private void loadPolicyList(int page, String agentname, String tempname, String mobile) {
        Request<String> mRequest = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/hfts/reward/getRewardPolicyList", RequestMethod.POST);
        // Page size is fixed at 10 rows per request.
        mRequest.add("page", page);
        mRequest.add("rows", "10");
        mRequest.add("agentname", agentname);
        mRequest.add("tempname", tempname);
        mRequest.add("mobile", mobile);
        // The page comes back as "what" and must match the check in requestCallback.
        request(page, mRequest, requestCallback, true, true);

    }
}
