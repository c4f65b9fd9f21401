/*
 * Shows a paged list of policy templates for one category, which the cateFlag intent extra
 * chooses. From each row the user can open the template's detail page or allocation screen, or add
 * a new template. onCreate binds the views and wires the adapter's listeners, then the first load
 * happens in onResume. onResume and pull-to-refresh reload page 1, and load-more moves to the next
 * page, all through requestPolicyList. responseCallback parses each reply: it toggles the
 * negative-yield banner, clears or appends rows in policyList and sets the empty view. Title-bar,
 * banner and row clicks start other activities, most of them passing cateFlag and the mtag "fp".
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.PolicyTemplateAdapter3;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.PolicyTemplate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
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
 * Implementing the delegate lets rlRefresh call back into this activity for both pull-down refresh
 * and load-more.
 */
public class HfChoosePolicyTemplateActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Package-visible so the view binder can assign these during ButterKnife.bind and null them on
     * unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout llLookOver;
    TextView tvDispose;
    RelativeLayout rlNegativeYieldReminder;
    LinearLayout linearEmpty;
    LinearLayout linearEmpty2;

    /**
     * Handed to the adapter at construction and afterwards only cleared or appended in place,
     * never replaced, with notifyDataSetChanged after each update.
     */
    private List<PolicyTemplate> policyList;
    private PolicyTemplateAdapter3 adapter;
    /**
     * 1-based page number sent with the list request. The response handler tells a first-page
     * reply from a later one by the request's what value, not by this field.
     */
    private int page = 1;
    /**
     * The category read from the intent: "SDB" selects one variant of title and new-template
     * screen, and any other value, including null when the extra is absent, selects the MAX
     * variant. It is sent as cateflag in every list request.
     */
    private String cateFlag = "";
    /**
     * Set to 10 or 11 from cateFlag in initViews and read only as the position extra for
     * MinusYieldActivity.
     */
    private int position = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosepolicytemplate);
        // Binding must come before initViews, which writes to the bound views straight away.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs after onCreate and on every return to the screen, it performs the
        // first load and also reloads page 1 after the add or allocation screens close, discarding
        // load-more progress.
        page = 1;
        requestPolicyList(page);
    }

    private void initViews() {
        // getStringExtra gives null when the extra is missing; the constant-first equals below
        // sends null to the MAX branch instead of throwing.
        cateFlag = getIntent().getStringExtra("cateFlag");
        if ("SDB".equals(cateFlag)) {
            position = 10;
            textTitleCenter.setText("汇付闪电宝政策模板");
        } else {
            position = 11;
            textTitleCenter.setText("汇付闪电宝MAX政策模板");
        }

        textTitleRight.setText("添加新模板");
        policyList = new ArrayList<>();

        //配置下拉刷新
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

        adapter = new PolicyTemplateAdapter3(this, policyList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // 为RecyclerView的子组件设置点击事件
        adapter.setButtonListener(new PolicyTemplateAdapter3.PolicyButtonListener() {

            @Override
            public void onButtonClick(View v, int position, int tag) {
                // Only tag 1 is acted on; other tags from the adapter do nothing. The position
                // parameter here is the row index and hides the field of the same name.
                if (tag == 1) {//选择模板
                    String mbId = policyList.get(position).getMbId();
                    Intent mintent = new Intent(HfChoosePolicyTemplateActivity.this, HfPolicyAllocationActivity.class);
                    mintent.putExtra("mbid", mbId);
                    mintent.putExtra("cateFlag", cateFlag);
                    mintent.putExtra("mtag", "fp");
                    startActivity(mintent);
                }
            }
        });
        adapter.setOnItemClickListener(new PolicyTemplateAdapter3.PolicyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The stored agent id defaults to an empty string and is joined with the template
                // id into the detail page address.
                String agentid = SharedPrefs.getPref(HfChoosePolicyTemplateActivity.this, SharedPrefs.agentIdKey, "").toString();
                PolicyTemplate policyTemplate = policyList.get(position);
                String mbid = policyTemplate.getMbId();
                String count = policyTemplate.getCount();
                String isNeg = policyTemplate.getIsNeg();

                Intent mintent = new Intent(HfChoosePolicyTemplateActivity.this, HfPolicyTempDetilActivity.class);
                mintent.putExtra("url", "http://portal.example/webpage/funcs/poma/executepolicy/listExecutePolicyPageNew?templateId="
                        + mbid + "&agentid=" + agentid);
                mintent.putExtra("tag", "1");
                mintent.putExtra("mbid", mbid);
                mintent.putExtra("count", count);
                mintent.putExtra("isNeg", isNeg);
                mintent.putExtra("cateFlag", cateFlag);
                mintent.putExtra("mtag", "fp");
                startActivity(mintent);
            }
        });
    }

    /**
     * One handler for all four clickable views, chosen by view id; any other id matches no case
     * and does nothing.
     */
    public void onViewClicked(View view) {
        Intent mintent;
        switch (view.getId()) {
            case R.id.image_title_back://返回
                finish();
                break;
            case R.id.ll_look_over:
                mintent = new Intent(this, HfAllConnectedAccountActivity.class);
                mintent.putExtra("cateFlag", cateFlag);
                mintent.putExtra("mtag", "fp");
                startActivity(mintent);
                break;
            case R.id.text_title_right://添加模板
                mintent = new Intent();
                // The same cateFlag test as the title in initViews picks between the standard and
                // MAX new-template screens.
                if ("SDB".equals(cateFlag)) {
                    mintent.setClass(this, HfNewPolicyTemplateActivity.class);
                } else {
                    mintent.setClass(this, HfMaxNewPolicyTemplateActivity.class);
                }
                mintent.putExtra("cateFlag", cateFlag);
                mintent.putExtra("mtag", "fp");
                startActivity(mintent);
                break;
            case R.id.tv_dispose://点击去处理
                // Unlike the other cases, this passes only position, through ActivityLauncher, and
                // no cateFlag or mtag.
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                ActivityLauncher.launch(this, bundle, MinusYieldActivity.class);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        // The refresh indicator is ended right after the request is queued, not when the reply
        // arrives.
        requestPolicyList(page);
        //暂停刷新
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is advanced before sending, and onFailed steps it back for later pages so the next
        // load-more asks for the same page again. Example: with page 1 shown, load-more sends page
        // 2; if that fails, page returns to 1.
        page++;
        requestPolicyList(page);
        //暂停刷新
        rlRefresh.endLoadingMore();

        return false;
    }

    /**
     * 获取模板列表
     *
     * @param page
     */
    private void requestPolicyList(int page) {
        // Ten rows per page. The page value is not echoed back, so the what value marks a
        // first-page request.
        Request request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/poma/executepolicy/getPolicyTemplateList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("cateflag", cateFlag);
        // what = 1 for page 1 and 2 for later pages; both reach the list case of responseCallback.
        request(page == 1 ? 1 : 2, request, responseCallback, true, true);
    }

    /**
     * One callback serves every list request; the what value chosen in requestPolicyList sets how
     * the reply is merged.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);

            switch (what) {
                case 1://模板列表接口回调
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt yields 0 when rtState is missing, which takes the success branch;
                        // optString yields an empty string for a missing rtMsrg or rtData.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // rtData is parsed as an object below, with an empty value swapped for {}
                        // so a missing rtData hides the banner; a non-object rtData throws
                        // JSONException and skips the rest of the handling.
                        String rtData = jsonObject.optString("rtData");

                        //负收益提醒
                        JSONObject jo = new JSONObject(rtData.isEmpty() ? "{}" : rtData);
                        String isNeg = jo.optString("isNeg");
                        // The banner is set before rtState is checked, so even error replies
                        // change it.
                        if ("1".equals(isNeg)) {
                            rlNegativeYieldReminder.setVisibility(View.VISIBLE);
                        } else {
                            rlNegativeYieldReminder.setVisibility(View.GONE);
                        }

                        if (rtState == -1) {//账号问题，重新登录
                            autoLogin(HfChoosePolicyTemplateActivity.this);

                        } else if (rtState == 0) {
                            // listData is read from the top level, not from rtData; if it is
                            // missing, new JSONArray gets an empty string and throws, leaving the
                            // list as it was.
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only a first-page reply clears the list and sets the empty view;
                            // later pages just append. Example: page 1 with 10 rows shows 10, then
                            // a page 2 reply with 3 rows brings the list to 13, less any skipped
                            // rows.
                            if (what == 1) {
                                policyList.clear();
                                // Emptiness is judged on the raw array, before rows are skipped,
                                // so a first page made only of fixed-policy rows still shows the
                                // list area with no rows in it.
                                if (jsonArray.length() == 0) {
                                    linearEmpty2.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                } else {
                                    linearEmpty2.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }

                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                String tempName = jsonObject1.optString("tempName");
                                // Rows whose tempName equals this fixed label are skipped and
                                // never reach policyList.
                                if (!"平台固定政策" .equals(tempName)) {
                                    PolicyTemplate temPlateList = new PolicyTemplate();
                                    temPlateList.setTempName(tempName);
                                    temPlateList.setMbId(jsonObject1.optString("mbId"));
                                    temPlateList.setCount(jsonObject1.optString("count"));
                                    temPlateList.setPrdtId(jsonObject1.optString("prdtId"));
                                    temPlateList.setPrdtName(jsonObject1.optString("prdtName"));
                                    temPlateList.setCreateDate(jsonObject1.optString("createDate"));
                                    temPlateList.setIsNeg(jsonObject1.optString("isNeg"));
                                    policyList.add(temPlateList);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // An empty array on any page shows the no-more toast, including an
                            // empty first page.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(HfChoosePolicyTemplateActivity.this, "没有更多了！");
                            }

                        } else if (rtState == 1) {//失败
                            ToastUtils.show(HfChoosePolicyTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed; the list and views keep whatever state
                        // they had reached before the error.
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only later-page failures undo the increment; a failed first-page request leaves page
            // at 1.
            if (what == 2 && page > 1) {
                page--;
            }
        }
    };


}
