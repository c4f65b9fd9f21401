/*
 * Shows a paged, swipeable list of policy templates for one device type, taken from the "macType"
 * extra, and routes taps to screens that view, create, edit or delete templates or list linked
 * accounts. onCreate binds the views, and initViews maps macType to a title and a numeric
 * templateType and wires the refresh layout and adapter before page 1 is requested. The shared
 * pageNo field drives paging: pull-to-refresh resets it to 1, load-more increments it, and
 * listCallback replaces or appends rows depending on its value. Item clicks index straight into
 * policyTemplates, which is also the list handed to the adapter.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.PolicyTemplateAdapter;

import app.common.util.ActivityLauncher;

import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TemplateSettingActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGAOnItemChildClickListener {
    /**
     * These view fields are filled by the generated binder during ButterKnife.bind, so they are
     * null before onCreate binds and after unbinding.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout llLookOver;
    Button btnAddTemplate;
    LinearLayout llLookover;
    LinearLayout linearEmpty;
    TextView tvDispose;
    RelativeLayout rlNegativeYieldReminder;
    private PolicyTemplateAdapter policyAdapter;
    /**
     * Adapter positions from item clicks are used as indexes into this list, so it must hold the
     * same rows in the same order as the adapter.
     */
    private List<PolicyTemplate> policyTemplates;
    /**
     * One-based page counter. listCallback reads it when a response arrives, not the page that the
     * request carried.
     */
    private int pageNo = 1;
    /**
     * Either extra may be null when the launching intent omits it. The literal-first equals checks
     * below then fall through to their default branches.
     */
    private String macType;
    private String cardAppType;
    /**
     * Stays 0 when macType matches none of the known values. It is only sent onward as the
     * "position" extra to MinusYieldActivity.
     */
    private int templateType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosepolicytemplate);
        // Binding must come before initViews, which writes to textTitleCenter, rlRefresh and
        // recyclerView.
        ButterKnife.bind(this);
        initViews();
        // Loading starts after initViews so that policyTemplates and the adapter exist before any
        // response is handled.
        loadTemplateList(pageNo);

    }

    private void initViews() {
        Intent intent = getIntent();
        macType = intent.getStringExtra("macType");
        cardAppType = intent.getStringExtra("cardAppType");
        // Each macType picks a title and a templateType. For example, "11" yields templateType 7,
        // and an unknown or null value keeps 0 with the generic title.
        if ("2".equals(macType)) {
            textTitleCenter.setText("传统POS政策模板");
            templateType = 5;
        } else if ("0".equals(macType)) {
            textTitleCenter.setText("扫码支付政策模板");
            templateType = 8;
        } else if ("8".equals(macType)) {
            textTitleCenter.setText("收款宝政策模板");
            templateType = 3;
        } else if ("9".equals(macType)) {
            textTitleCenter.setText("智能POS政策模板");
            templateType = 6;
        } else if ("11".equals(macType)) {
            textTitleCenter.setText("超级收款宝政策模板");
            templateType = 7;
        } else if ("13".equals(macType)) {
            textTitleCenter.setText("收款宝(19年活动)政策模板");
            templateType = 4;
        } else if ("14".equals(macType)) {
            textTitleCenter.setText("超级收款宝QM90政策模板");
            templateType = 9;
        } else if ("15".equals(macType)) {
            textTitleCenter.setText("传统POS活动版政策模板");
            templateType = 1;
        } else if ("16".equals(macType)) {
            textTitleCenter.setText("电签扫码POS政策模板");
            templateType = 2;
        } else {
            textTitleCenter.setText("政策模板");
        }
        textTitleRight.setText("添加新模板");
        policyTemplates = new ArrayList<>();
        // The refresh layout calls back into this activity for pull-to-refresh and load-more, so
        // both paths share pageNo.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        policyAdapter = new PolicyTemplateAdapter(this, recyclerView);
        policyAdapter.setOnItemChildClickListener(this);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Starting a drag closes any row that was left swiped open.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    policyAdapter.clearSwipeItems();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(policyAdapter);
    }

    /**
     * Two pairs of views share a behaviour: btn_add_template and text_title_right both open the
     * new-template screen, and ll_look_over and ll_lookover both open AllConnectedAccountActivity
     * with the same extras.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back: {
                finish();
            }
            break;
            case R.id.btn_add_template: {
                startNewTemplateActivity();
            }
            break;
            case R.id.text_title_right: {
                startNewTemplateActivity();
            }
            break;
            case R.id.ll_look_over: {
                Intent nintent = new Intent(this, AllConnectedAccountActivity.class);
                nintent.putExtra("macType", macType);
                nintent.putExtra("cardAppType", cardAppType);
                nintent.putExtra("mtag", "lklmbsz");
                startActivity(nintent);
            }
            break;
            case R.id.ll_lookover: {
                Intent nintent = new Intent(this, AllConnectedAccountActivity.class);
                nintent.putExtra("macType", macType);
                nintent.putExtra("cardAppType", cardAppType);
                nintent.putExtra("mtag", "lklmbsz");
                startActivity(nintent);
            }
            break;
            // templateType travels under the key "position". For example, macType "9" sends 6.
            case R.id.tv_dispose: {
                Bundle bundle = new Bundle();
                bundle.putInt("position", templateType);
                ActivityLauncher.launch(this, bundle, MinusYieldActivity.class);
            }
            break;
            default:
                break;
        }
    }

    /**
     * Picks the creation screen from macType: "0", "13", and "15" or "16" each have their own
     * screen, and any other value, including null, opens NewPolicyTemplateActivity.
     */
    private void startNewTemplateActivity() {
        Intent mintent = new Intent();
        if ("0".equals(macType)) {
            mintent.setClass(this, NewSMPolicyTemplateActivity.class);
        } else if ("13".equals(macType)) {
            mintent.setClass(this, NewSaleMposPtActivity.class);
        } else if ("15".equals(macType) || "16".equals(macType)) {
            mintent.setClass(this, NewTarpodfvPTActivity.class);
        } else {
            mintent.setClass(this, NewPolicyTemplateActivity.class);
        }
        mintent.putExtra("macType", macType);
        mintent.putExtra("tag", "lklmbsz");
        mintent.putExtra("cardAppType", cardAppType);
        startActivity(mintent);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 makes listCallback clear the list before adding the new rows instead of
        // appending them.
        pageNo = 1;
        loadTemplateList(pageNo);
        // The indicator is ended as soon as the request is queued, not when its response arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request. listCallback's onFailed steps it back if the
        // request fails.
        pageNo++;
        loadTemplateList(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, final int position) {
        switch (childView.getId()) {
            case R.id.ll_policy: {
                SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                // The detail screen gets the template's own cardAppType, whereas the other
                // launches here pass the activity's cardAppType.
                PolicyTemplate policyTemplate = policyTemplates.get(position);
                String mbid = policyTemplate.getMbId();
                String count1 = policyTemplate.getCount();
                String isNeg = policyTemplate.getIsNeg();
                String cardAppType1 = policyTemplate.getCardAppType();
                Intent mintent = new Intent(this, PolicyTempDetilActivity.class);
                // The template id and macType are concatenated into the query string of the detail
                // page address.
                mintent.putExtra("url", "http://portal.example/webpage/funcs/poma/profit/urlcollection2?templateId=" + mbid + "&mactype=" + macType);
                mintent.putExtra("tag", "1");
                mintent.putExtra("macType", macType);
                mintent.putExtra("cardAppType", cardAppType1);
                mintent.putExtra("mbid", mbid);
                mintent.putExtra("count", count1);
                mintent.putExtra("isNeg", isNeg);
                mintent.putExtra("mtag", "lklmbsz");
                startActivity(mintent);
            }
            break;
            case R.id.tv_compile: {
                final String mcount = policyTemplates.get(position).getCount();
                final String isNeg = policyTemplates.get(position).getIsNeg();
                final String mbId = policyTemplates.get(position).getMbId();
                // A template with count "0" opens the editor at once. Any other count, including
                // an empty one, first shows a confirmation whose positive callback opens the
                // editor. That message embeds DateUtils.getDate().
                if ("0".equals(mcount)) {
                    startCompileActivity(mbId, isNeg);
                } else {
                    new ConfirmDialog(this,
                            "温馨提示",
                            "编辑模板后提交，将会于" + DateUtils.getDate() + "0点，自动对所有对应的合作伙伴进行政策更新。 是否继续编辑？",
                            "否",
                            "是",
                            new PopupWindowListener() {
                                @Override
                                public void onPopupWindow(PopupWindow popupWindow) {
                                    startCompileActivity(mbId, isNeg);
                                }
                            });
                }
                // Open swipe rows are closed right after the tap, whether or not the dialog is
                // later accepted.
                policyAdapter.clearSwipeItems();
            }
            break;
            case R.id.tv_delete: {
                String count = policyTemplates.get(position).getCount();
                // Deletion is only reachable through the confirm callback when count is "0".
                // Otherwise the dialog's button just dismisses it.
                if ("0".equals(count)) {
                    new ConfirmDialog(this,
                            "温馨提示",
                            "是否确定删除该政策模板？",
                            "取消",
                            "确定",
                            new PopupWindowListener() {
                                @Override
                                public void onPopupWindow(PopupWindow popupWindow) {
                                    deleteTemplate(position);
                                }
                            });
                } else {
                    new ConfirmDialog(this,
                            "温馨提示",
                            "还有合作伙伴正在应用该政策模板,请先更换合作伙伴的政策模板,再删除该政策模板。",
                            "否",
                            "确定",
                            true,
                            false,
                            new PopupWindowListener() {
                                @Override
                                public void onPopupWindow(PopupWindow popupWindow) {
                                    popupWindow.dismiss();
                                }
                            });
                }
                policyAdapter.clearSwipeItems();
            }
            break;
            case R.id.tv_look_over: {
                String mbId = policyTemplates.get(position).getMbId();
                String cardAppType = policyTemplates.get(position).getCardAppType();
                Intent nintent = new Intent(this, ConnectedAccountActivity.class);
                // The template id is passed under "tempid", the key ConnectedAccountActivity is
                // started with here.
                nintent.putExtra("tempid", mbId);
                nintent.putExtra("cardAppType", cardAppType);
                nintent.putExtra("macType", macType);
                nintent.putExtra("mtag", "lklmbsz");
                startActivity(nintent);
            }
            break;
        }
    }

    /**
     * Chooses the edit screen with the same macType branches as startNewTemplateActivity, but
     * passes the activity's cardAppType rather than the template's.
     */
    private void startCompileActivity(String mbId, String isNeg) {
        Intent mintent = new Intent();
        if ("0".equals(macType)) {
            mintent.setClass(this, CompileSMPolicyTemplateActivity.class);
        } else if ("13".equals(macType)) {
            mintent.setClass(this, CompileSaleMposPtActivity.class);
        } else if ("15".equals(macType) || "16".equals(macType)) {
            mintent.setClass(this, CompiletraposfvPtActivity.class);
        } else {
            mintent.setClass(this, CompilePolicyTemplateActivity.class);
        }
        mintent.putExtra("mbid", mbId);
        mintent.putExtra("macType", macType);
        mintent.putExtra("isNeg", isNeg);
        mintent.putExtra("cardAppType", cardAppType);
        mintent.putExtra("mtag", "lklmbsz");
        startActivity(mintent);
    }

    /**
     * The index captured at click time is used both to read the template now and to remove it when
     * the response succeeds. The list must therefore keep its order until then.
     */
    private void deleteTemplate(final int position) {
        PolicyTemplate template = policyTemplates.get(position);
        String mbId = template.getMbId();
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/delAgentPolicyTemplate", RequestMethod.POST);
        request.add("tempid", mbId);
        HttpCallback<String> callback = new HttpCallback<String>() {
            @Override
            public void onFailed(int what, Response<String> response) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // rtState -1 triggers autoLogin, 0 removes the row, 1 shows the server
                    // message, and any other value changes nothing.
                    if (rtState == -1) {
                        autoLogin(TemplateSettingActivity.this);
                    } else if (rtState == 0) {
                        policyTemplates.remove(position);
                        policyAdapter.notifyDataSetChanged();
                        showSuccessDialog();
                        // When the last template is removed, the empty view appears over the
                        // now-empty list.
                        if (policyTemplates.size() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                        }
                    } else if (rtState == 1) {
                        ToastUtils.show(TemplateSettingActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };
        // Request id 2 keeps this call apart from the list request, which uses 1.
        request(2, request, callback, true, true);
    }// 删除政策模板


    /**
     * Shows the success layout and dismisses it after 2000 ms through a Runnable posted to a new
     * Handler.
     */
    public void showSuccessDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialogstyle);
        dialog.setContentView(R.layout.alertdialoglayout);
        dialog.show();
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        };
        handler.postDelayed(runnable, 2000);
    }

    /**
     * 加载政策模板
     *
     * @param page 页码
     */
    private void loadTemplateList(int page) {
        // 服务器地址
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getAgentTemplatePolicyList", RequestMethod.POST);
        // Every page asks for 10 rows, filtered by the card app type and machine type from the
        // intent.
        request.add("page", page);
        request.add("rows", "10");
        request.add("cardapptype", cardAppType);
        request.add("mactype", macType);
        // Id 1 is the only id listCallback processes, in both its success and failure paths.
        request(1, request, listCallback, true, true);
    }

    /**
     * This callback decides between replacing and appending from the current pageNo field, so its
     * effect depends on what that field holds when the response arrives.
     */
    private HttpCallback<String> listCallback = new HttpCallback<String>() {
        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more steps the counter back so the next load-more asks for the same
            // page again. For example, page 3 failing leaves pageNo at 2. A failure on page 1
            // leaves it at 1.
            if (what == 1 && pageNo > 1) {
                pageNo--;
            }
        }

        @Override
        public void onSucceed(int what, Response<String> response) {

            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String rtData = jsonObject.optString("rtData");
                    // A missing rtData gives an empty string, which is replaced by "{}" so parsing
                    // succeeds and isNeg reads as empty.
                    JSONObject jo = new JSONObject(rtData.isEmpty() ? "{}" : rtData);
                    String isNeg = jo.optString("isNeg");
                    // The reminder is shown only for isNeg "1". This runs before rtState is
                    // checked, so it updates even for -1 and 1 responses.
                    if ("1".equals(isNeg)) {
                        rlNegativeYieldReminder.setVisibility(View.VISIBLE);
                    } else {
                        rlNegativeYieldReminder.setVisibility(View.GONE);
                    }
                    if (rtState == -1) {
                        autoLogin(TemplateSettingActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        // If listData is absent, optString returns an empty string and new
                        // JSONArray throws JSONException. The catch below then leaves the list
                        // untouched.
                        JSONArray jsonArray = new JSONArray(listData);
                        // Page 1 clears the list and switches between the empty view and the list.
                        // Later pages append, so page 1 with 10 rows followed by page 2 with 3
                        // rows leaves 13 items.
                        if (pageNo == 1) {
                            policyTemplates.clear();
                            if (jsonArray.length() == 0) {
                                // 加载数据为0
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            PolicyTemplate temPlateList = new PolicyTemplate();
                            temPlateList.setTempName(jsonObject1.optString("tempName"));
                            temPlateList.setMbId(jsonObject1.optString("tempId"));
                            temPlateList.setCount(jsonObject1.optString("count"));
                            temPlateList.setPrdtId(jsonObject1.optString("prdtId"));
                            temPlateList.setCreateDate(jsonObject1.optString("createDate"));
                            temPlateList.setIsNeg(jsonObject1.optString("isNeg"));
                            temPlateList.setCardAppType(jsonObject1.optString("cardAppType"));
                            policyTemplates.add(temPlateList);
                        }
                        // The adapter receives the same list instance that item clicks and
                        // deletion index into.
                        policyAdapter.setData(policyTemplates);
                        policyAdapter.notifyDataSetChanged();
                        // The toast fires for zero rows on any page, including page 1, where the
                        // empty view is also shown.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(TemplateSettingActivity.this, "没有更多了！");
                        }
                    } else if (rtState == 1) {
                        ToastUtils.show(TemplateSettingActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
