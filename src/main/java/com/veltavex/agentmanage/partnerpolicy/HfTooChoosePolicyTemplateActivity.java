/*
 * Lists the policy templates for one product category in a paged pull-to-refresh list and lets the
 * user assign a chosen template to the agent ids passed in through the intent. onCreate binds the
 * views, reads the intent extras in initView, wires the adapter and listeners, and then loads page
 * 1. Refresh resets page to 1 and load-more increments it. Every response arrives in the shared
 * responseListener, keyed by request code: 1 for the list, 2 for a plain allocation, 3 for an
 * allocation carrying isall. A successful allocation opens a success screen and finishes this
 * activity.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.PolicyTemplateAdapter3;

import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.PolicyTemplate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HfTooChoosePolicyTemplateActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These views are filled by the view binder, so they are null before ButterKnife.bind runs.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    TextView tvDispose;
    RelativeLayout rlNegativeYieldReminder;
    LinearLayout linear_empty;


    /**
     * The backing list is shared with the adapter: it is changed in place and then
     * notifyDataSetChanged is called.
     */
    private List<PolicyTemplate> policyTemplates;
    private PolicyTemplateAdapter3 adapter;
    private String agentId;
    /**
     * The page last requested; the list handler reads it to decide between replacing and
     * appending, and onFailed rolls it back.
     */
    private int page = 1;
    private String cateFlag = "";
    private String menuTag;


    /**
     * Sent to MinusYieldActivity; initView sets it to 10 for the SDB category and 11 otherwise.
     */
    private int position = 0;
    /**
     * Caller tag from the intent; it picks which allocation request is sent for a template whose
     * mbId is not "0".
     */
    private String tag = "";
    private String isAll = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_too_choosepolicytemplate);
        // Binding must come before initView, because initView writes to textTitleCenter and
        // configures the bound list views.
        ButterKnife.bind(this);


        initView();
        requestPolicyTemplates(page);

    }

    private void initView() {
        // getStringExtra returns null for an absent extra, so every one of these fields may be
        // null and is then sent or forwarded as null.
        agentId = getIntent().getStringExtra("agentId");
        cateFlag = getIntent().getStringExtra("cateFlag");
        tag = getIntent().getStringExtra("tag");
        isAll = getIntent().getStringExtra("isall");
        menuTag = getIntent().getStringExtra("mtag");

        // The equals check is null-safe: any other value, including null, takes the else branch.
        if ("SDB".equals(cateFlag)) {
            position = 10;
            textTitleCenter.setText("汇付闪电宝政策模板");
        } else {
            position = 11;
            textTitleCenter.setText("汇付闪电宝MAX政策模板");
        }


        // Created before the adapter so that the adapter and this activity share the same list
        // instance.
        policyTemplates = new ArrayList<>();

        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new PolicyTemplateAdapter3(this, policyTemplates);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setButtonListener(new PolicyTemplateAdapter3.PolicyButtonListener() {
            @Override
            public void onButtonClick(View v, final int position, int tag) {
                // Only button tag 1 (allocate) is handled; any other tag does nothing.
                switch (tag) {
                    case 1://分配
                        new ConfirmDialog(HfTooChoosePolicyTemplateActivity.this, "温馨提示", "此政策分配给已选合作伙伴后,将于" + DateUtils.getEffectiveDate() + "0点生效，是否确认分配？", "否", "是",
                                new PopupWindowListener() {
                                    @Override
                                    public void onPopupWindow(PopupWindow mPopupWindow) {

                                        // Read when the user confirms, so position refers to the
                                        // list as it stands at that moment.
                                        String mbId = policyTemplates.get(position).getMbId();

                                        // A template id of "0" goes to a separate endpoint,
                                        // whatever the caller tag is.
                                        if (mbId.equals("0")) {
                                            submitAllocation(mbId, "http://crm.example/crmapi_v30/core/funcs/poma/executepolicy/setGdPolicy");

                                        } else {
                                            // When the caller is the minus-yield adapter, the
                                            // variant sends isall and passes the category as
                                            // prdtflag, with request code 3.
                                            if ("MinusYieldfragmentAdapter".equals(HfTooChoosePolicyTemplateActivity.this.tag)) {
                                                submitAllocationWithIsAll(mbId, "http://crm.example/crmapi_v30/core/funcs/poma/executepolicy/allocPolicy");

                                            } else {
                                                submitAllocation(mbId, "http://crm.example/crmapi_v30/core/funcs/poma/executepolicy/allocPolicy");

                                            }
                                        }


                                    }
                                });
                        break;

                }
            }
        });

        adapter.setOnItemClickListener(new PolicyTemplateAdapter3.PolicyItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // The logged-in agent id from preferences goes into the detail URL; the intent's
                // agentId is forwarded separately below.
                String agentid = SharedPrefs.getPref(HfTooChoosePolicyTemplateActivity.this, SharedPrefs.agentIdKey, "").toString();

                PolicyTemplate policyTemplate = policyTemplates.get(position);

                String mbid = policyTemplate.getMbId();
                String count1 = policyTemplate.getCount();
                String isNeg = policyTemplate.getIsNeg();

                // Forwards the template and the caller context, so the detail screen can carry on
                // the same assignment.
                Intent mintent = new Intent(HfTooChoosePolicyTemplateActivity.this, HfPolicyTempDetilActivity.class);
                mintent.putExtra("url", "http://portal.example/webpage/funcs/poma/executepolicy/listExecutePolicyPageNew?templateId=" + mbid + "&agentid=" + agentid);
                mintent.putExtra("tag", "1");
                mintent.putExtra("mbid", mbid);
                mintent.putExtra("count", count1);
                mintent.putExtra("isNeg", isNeg);
                mintent.putExtra("cateFlag", cateFlag);
                mintent.putExtra("mtag", menuTag);
                mintent.putExtra("agentId", agentId);
                mintent.putExtra("isall", isAll);

                startActivity(mintent);
            }
        });
    }

    /**
     * Reached through the listeners installed by the view binder on the back button and the
     * dispose text.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;

            case R.id.tv_dispose://负收益处理
                Bundle bundle = new Bundle();
                bundle.putInt("position",position);
                ActivityLauncher.launch(this,bundle,MinusYieldActivity.class);
                break;

        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resetting to 1 makes the response handler replace the list rather than append to it.
        page = 1;
        requestPolicyTemplates(page);

        // The refresh indicator is closed right after the request is queued, not when its response
        // arrives.
        rlRefresh.endRefreshing();//结束下拉刷新
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Incremented before the request; onFailed undoes this if the list request fails.
        page++;
        requestPolicyTemplates(page);

        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * The parameter shadows the page field, so only the value passed in is sent; each page asks
     * for 10 rows.
     */
    private void requestPolicyTemplates(int page) {
        Request<String> mRequest = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/poma/executepolicy/getPolicyTemplateList",RequestMethod.POST);
        mRequest.add("page", page);
        mRequest.add("rows", "10");
        mRequest.add("cateflag", cateFlag);

        // Code 1 routes the response to the list branch of responseListener.
        request(1, mRequest, responseListener, true, true);
    }


    //分配操作
    private void submitAllocation(String mbid, String url) {
        Request<String> mRequest = NoHttp.createStringRequest(url,RequestMethod.POST);
        mRequest.add("mbid", mbid);
        mRequest.add("agentids", agentId);
        mRequest.add("cateflag", cateFlag);

        // Code 2 routes the response to the plain-allocation branch.
        request(2, mRequest, responseListener, true, true);
    }

    //全部分配
    private void submitAllocationWithIsAll(String mbid, String url) {
        Request<String> mRequest = NoHttp.createStringRequest(url,RequestMethod.POST);
        mRequest.add("mbid", mbid);
        mRequest.add("agentids", agentId);
        mRequest.add("isall", isAll);
        mRequest.add("prdtflag", cateFlag);

        // Code 3 routes the response to the branch that opens the success screen with the
        // minus-yield tag.
        request(3, mRequest, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1://政策模板
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");

                        // An empty rtData is replaced with "{}" so that parsing succeeds; any
                        // non-JSON text throws, and the catch below then skips the rest of the
                        // branch.
                        JSONObject jo = new JSONObject(rtData.isEmpty() ? "{}" : rtData);
                        String isNeg = jo.optString("isNeg");
                        if ("1".equals(isNeg)) {
                            rlNegativeYieldReminder.setVisibility(View.VISIBLE);
                        } else {
                            rlNegativeYieldReminder.setVisibility(View.GONE);
                        }

                        // rtState -1 triggers autoLogin, 0 means success and 1 shows the server
                        // message; any other value is ignored.
                        if (rtState == -1) {
                            autoLogin(HfTooChoosePolicyTemplateActivity.this);

                        } else if (rtState == 0) {

                            String listData = jsonObject.optString("listData");

                            // A missing listData gives an empty string, and the JSONArray
                            // constructor throws on it, so nothing is updated.
                            JSONArray jsonArray = new JSONArray(listData);

                            // This reads the page field: page 1 replaces the list, and a later
                            // page appends to it.
                            if (page == 1) policyTemplates.clear();


                            // The empty view is toggled only on the first page, so an empty later
                            // page leaves the existing list visible.
                            if (page == 1) {
                                if (jsonArray.length() == 0) {
                                    linear_empty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);

                                } else {
                                    linear_empty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }

                            }

                            // The loop counts raw entries, including skipped ones, so a page of 10
                            // rows that contains the skipped name adds 9 templates.
                            for (int i = 0; i < jsonArray.length(); i++) {

                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String tempName = jsonObject1.optString("tempName");

                                //跳过平台固定政策
                                if (!"平台固定政策".equals(tempName)) {

                                    PolicyTemplate temPlateList = new PolicyTemplate();
                                    temPlateList.setTempName(tempName);
                                    temPlateList.setMbId(jsonObject1.optString("mbId"));
                                    temPlateList.setCount(jsonObject1.optString("count"));
                                    temPlateList.setPrdtId(jsonObject1.optString("prdtId"));
                                    temPlateList.setPrdtName(jsonObject1.optString("prdtName"));
                                    temPlateList.setCreateDate(jsonObject1.optString("createDate"));
                                    temPlateList.setIsNeg(jsonObject1.optString("isNeg"));

                                    policyTemplates.add(temPlateList);
                                }
                            }

                            adapter.notifyDataSetChanged();

                            // The empty-page toast also appears on page 1, together with the empty
                            // view.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(HfTooChoosePolicyTemplateActivity.this, "没有更多了！");
                            }

                        } else if (rtState == 1) {
                            ToastUtils.show(HfTooChoosePolicyTemplateActivity.this, rtMsrg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 2://分配
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");

                        if (rtState == -1) {
                            autoLogin(HfTooChoosePolicyTemplateActivity.this);

                        } else if (rtState == 0) {
                            // Finishing after starting the success screen means pressing Back
                            // there does not return to this list.
                            Intent mintent = new Intent(HfTooChoosePolicyTemplateActivity.this, HfCommitSuccessActivity.class);
                            mintent.putExtra("tag", "TooChoosePolicyTemplateActivity");
                            mintent.putExtra("cateFlag", cateFlag);

                            startActivity(mintent);

                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(HfTooChoosePolicyTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");

                        if (rtState == -1) {
                            autoLogin(HfTooChoosePolicyTemplateActivity.this);

                        } else if (rtState == 0) {
                            // Same as the code 2 success path, except that the tag tells the
                            // success screen the allocation came from the minus-yield flow.
                            Intent mintent = new Intent(HfTooChoosePolicyTemplateActivity.this, HfCommitSuccessActivity.class);
                            mintent.putExtra("tag", "MinusYield");
                            mintent.putExtra("cateFlag", cateFlag);

                            startActivity(mintent);

                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(HfTooChoosePolicyTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;


            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only list requests beyond the first page roll back; for example, if page 3 fails,
            // page returns to 2, so the next load-more asks for 3 again.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };



}
