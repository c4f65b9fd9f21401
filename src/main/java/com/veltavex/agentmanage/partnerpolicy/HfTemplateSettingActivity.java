/*
 * Shows the agent's policy templates for one product category in a paged, pull-to-refresh list and
 * starts the screens for adding, editing, viewing and deleting them. The category comes from the
 * "cateFlag" extra read in initView: "SDB" selects one title and set of target activities, and any
 * other value, null included, selects the other. Every load goes through loadPolicyTemplates,
 * whose shared responseCallback fills the templates list that the adapter and the row click
 * handler both index by position. The page field is shared by the refresh, load-more and failure
 * paths, and the response handler reads it to decide between replacing and appending.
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
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.PolicyTemplateAdapter;
import app.agent.callback.PopupWindowListener;

import app.common.util.ActivityLauncher;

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

/**
 * Acts as both the refresh layout's delegate and the adapter's item-child click listener, so list
 * gestures and row button taps all land in this class.
 */
public class HfTemplateSettingActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGAOnItemChildClickListener {
    /**
     * 返回图标
     */
    ImageButton imageTitleBack;
    /**
     * 页面标题
     */
    TextView textTitleCenter;
    /**
     * 右侧文字
     */
    TextView textTitleRight;
    RecyclerView recyclerView;
    /**
     * Backing list for the adapter; it is cleared only when a page-1 response arrives, so later
     * pages append to it.
     */
    private List<PolicyTemplate> templates;
    BGARefreshLayout rlRefresh;

    /**
     * Page most recently requested: reset to 1 by onResume and pull-to-refresh, raised by
     * load-more, and lowered again when a list request fails.
     */
    private int page = 1;
    private PolicyTemplateAdapter adapter;
    LinearLayout llLookOver;
    TextView tvDispose;
    RelativeLayout rlNegativeYieldReminder;
    LinearLayout linearEmpty2;
    private String cateFlag = "";   //SDB为闪电宝模板,其他为闪电宝MAX模板
    /**
     * Sent as "position" to MinusYieldActivity: 10 for cateFlag "SDB", 11 otherwise. The click
     * handler's own position parameter shadows this field.
     */
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosepolicytemplate);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 1 makes the response replace the list rather than append, so returning from
        // an add or edit screen shows the current templates.
        page = 1;
        loadPolicyTemplates(page);
    }

    private void initView() {
        // A missing extra gives null, which fails the "SDB" check and falls through to the else
        // branch.
        cateFlag = getIntent().getStringExtra("cateFlag");
        if ("SDB".equals(cateFlag)) {
            position = 10;
            textTitleCenter.setText("汇付闪电宝政策模板");
        } else {
            position = 11;
            textTitleCenter.setText("汇付闪电宝MAX政策模板");
        }
        textTitleRight.setText("添加新模板");
        templates = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new PolicyTemplateAdapter(this, recyclerView);
        adapter.setOnItemChildClickListener(this);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Collapses any swiped-open row as soon as the user starts dragging the list.
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    adapter.clearSwipeItems();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Click target for the four views bound by the ViewBinder; it dispatches on the clicked view's
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Intent mintent = new Intent();
                if ("SDB".equals(cateFlag)) {
                    mintent.setClass(HfTemplateSettingActivity.this, HfNewPolicyTemplateActivity.class);
                } else {
                    mintent.setClass(HfTemplateSettingActivity.this, HfMaxNewPolicyTemplateActivity.class);
                }
                // Every screen started from here receives mtag "mbsz" together with the category
                // flag.
                mintent.putExtra("cateFlag", cateFlag);
                mintent.putExtra("mtag", "mbsz");
                startActivity(mintent);
                break;
            case R.id.ll_look_over:
                Intent nintent = new Intent(HfTemplateSettingActivity.this, HfAllConnectedAccountActivity.class);
                nintent.putExtra("cateFlag", cateFlag);
                nintent.putExtra("mtag", "mbsz");
                startActivity(nintent);
                break;
            case R.id.tv_dispose:
                // Only this branch reads the position field, passing the category-specific value
                // set in initView.
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                ActivityLauncher.launch(HfTemplateSettingActivity.this, bundle, MinusYieldActivity.class);
                break;
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadPolicyTemplates(page);
        // The refresh indicator is ended right after the request is queued, not when its response
        // arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incremented before the request; onFailed in responseCallback undoes it, e.g. a failed
        // page 3 leaves page at 2, so the next load-more asks for 3 again.
        page++;
        loadPolicyTemplates(page);
        rlRefresh.endLoadingMore();
        // Returning false means the layout does not stay in its loading-more state.
        return false;
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, final int position) {
        switch (childView.getId()) {
            case R.id.ll_policy:
                // The agent id comes from shared preferences, empty if unset, and goes into the
                // detail page URL together with the template id.
                String agentid = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                PolicyTemplate policyTemplate = templates.get(position);
                String mbid = policyTemplate.getMbId();
                String count1 = policyTemplate.getCount();
                String isNeg = policyTemplate.getIsNeg() ;
                Intent mintent = new Intent(HfTemplateSettingActivity.this, HfPolicyTempDetilActivity.class);
                mintent.putExtra("url", "http://portal.example/webpage/funcs/poma/executepolicy/listExecutePolicyPageNew?templateId=" + mbid + "&agentid=" + agentid);
                mintent.putExtra("tag", "1");
                mintent.putExtra("mbid", mbid);
                mintent.putExtra("count", count1);
                mintent.putExtra("isNeg", isNeg);
                mintent.putExtra("cateFlag", cateFlag);
                mintent.putExtra("mtag", "mbsz");
                startActivity(mintent);
                break;
            case R.id.tv_compile:
                String mcount = templates.get(position).getCount();
                final String isNeg1 = templates.get(position).getIsNeg();
                // A count string of exactly "0" opens the editor at once; any other value,
                // including an empty one, first shows a confirmation dialog.
                if ("0".equals(mcount)) {
                    String mbId = templates.get(position).getMbId();
                    Intent resinent = new Intent();
                    resinent.putExtra("mbid", mbId);
                    resinent.putExtra("isNeg", isNeg1);
                    resinent.putExtra("cateFlag", cateFlag);
                    resinent.putExtra("mtag", "mbsz");
                    if ("SDB".equals(cateFlag)) {
                        resinent.setClass(HfTemplateSettingActivity.this, HfCompilePolicyTemplateActivity.class);
                    } else {
                        resinent.setClass(HfTemplateSettingActivity.this, HfMaxCompilePolicyTemplateActivity.class);
                    }
                    startActivity(resinent);
                } else {
                    // 模板已被合作伙伴使用,编辑前先确认
                    if ("SDB".equals(cateFlag)) {
                        // The dialog text embeds the date from DateUtils.getNextMonthDate; the
                        // listener re-reads templates at the click position when it fires, so it
                        // sees the list as it is at that moment.
                        new ConfirmDialog(this, "温馨提示", "编辑模板后提交，将会于" + DateUtils.getNextMonthDate() + "0点，自动对所有对应的合作伙伴进行政策更新。 是否继续编辑？", "否", "是", new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow popupWindow) {
                                String mbId = templates.get(position).getMbId();
                                Intent resinent = new Intent(HfTemplateSettingActivity.this, HfCompilePolicyTemplateActivity.class);
                                resinent.putExtra("mbid", mbId);
                                resinent.putExtra("isNeg", isNeg1);
                                resinent.putExtra("cateFlag", cateFlag);
                                resinent.putExtra("mtag", "mbsz");
                                startActivity(resinent);
                            }
                        });
                    } else {
                        new ConfirmDialog(this, "温馨提示", "编辑模板后提交，将会于" + DateUtils.getNextMonthDate() + "0点，自动对所有对应的合作伙伴进行政策更新。 是否继续编辑？", "否", "是", new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow popupWindow) {
                                String mbId = templates.get(position).getMbId();
                                Intent resinent = new Intent(HfTemplateSettingActivity.this, HfMaxCompilePolicyTemplateActivity.class);
                                resinent.putExtra("mbid", mbId);
                                resinent.putExtra("isNeg", isNeg1);
                                resinent.putExtra("cateFlag", cateFlag);
                                resinent.putExtra("mtag", "mbsz");
                                startActivity(resinent);
                            }
                        });
                    }
                }
                // Collapses the swiped row whichever branch ran.
                adapter.clearSwipeItems();
                break;
            case R.id.tv_look_over:
                String mbId1 = templates.get(position).getMbId();
                Intent nintent1 = new Intent(HfTemplateSettingActivity.this, HfConnectedAccountActivity.class);
                nintent1.putExtra("mbid", mbId1);
                nintent1.putExtra("cateFlag", cateFlag);
                nintent1.putExtra("mtag", "mbsz");
                startActivity(nintent1);
                break;
            case R.id.tv_delete:
                String count = templates.get(position).getCount();
                // Deletion is offered only for a count of "0"; any other count gets a notice
                // dialog whose button just dismisses it.
                if ("0".equals(count)) {
                    new ConfirmDialog(HfTemplateSettingActivity.this, "温馨提示", "是否确定删除该政策模板？", "取消", "确定", new PopupWindowListener() {
                        @Override
                        public void onPopupWindow(PopupWindow popupWindow) {
                            deletePolicyTemplate(position);//调用接口
                        }
                    });
                } else {
                    new ConfirmDialog(HfTemplateSettingActivity.this, "温馨提示", "还有合作伙伴正在应用该政策模板,请先更换合作伙伴的政策模板,再删除该政策模板。", "否", "确定", true, false, new PopupWindowListener() {
                        @Override
                        public void onPopupWindow(PopupWindow popupWindow) {
                            popupWindow.dismiss();
                        }
                    });
                }
                adapter.clearSwipeItems();
                break;
        }
    }

    /**
     * Shared handler for list requests; a response with any what other than 1 is only logged.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // rtState picks the outcome: -1 logs in again, 0 applies listData, 1 shows
                    // rtMsrg; any other value only updates the reminder banner.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String rtData = jsonObject.optString("rtData");
                    //判断是否是负收益提醒
                    JSONObject jo;
                    // rtData may be absent or not an object; falling back to an empty object
                    // leaves isNeg empty, which hides the banner.
                    try {
                        jo = new JSONObject(rtData);
                    } catch (JSONException ex) {
                        jo = new JSONObject();
                    }
                    String isNeg = jo.optString("isNeg");
                    if ("1".equals(isNeg)) {
                        rlNegativeYieldReminder.setVisibility(View.VISIBLE);
                    } else {
                        rlNegativeYieldReminder.setVisibility(View.GONE);
                    }
                    if (rtState == -1) {
                        autoLogin(HfTemplateSettingActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        // A missing listData gives an empty string, which JSONArray rejects, so
                        // the outer catch skips the whole list update.
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only page 1 clears the list and switches between the empty view and the
                        // refresh layout; later pages leave both as they are.
                        if (page == 1) {
                            templates.clear();
                            if (jsonArray.length() == 0) {
                                linearEmpty2.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);   //刷新布局
                            } else {
                                linearEmpty2.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String tempName = jsonObject1.optString("tempName");
                            // 平台固定政策不在列表中显示
                            if (!"平台固定政策".equals(tempName)) {
                                PolicyTemplate temPlateList = new PolicyTemplate();
                                temPlateList.setTempName(tempName);
                                temPlateList.setMbId(jsonObject1.optString("mbId"));
                                temPlateList.setCount(jsonObject1.optString("count"));
                                temPlateList.setPrdtId(jsonObject1.optString("prdtId"));
                                temPlateList.setPrdtName(jsonObject1.optString("prdtName"));
                                temPlateList.setCreateDate(jsonObject1.optString("createDate"));
                                temPlateList.setIsNeg(jsonObject1.optString("isNeg"));
                                templates.add(temPlateList);
                            }
                        }
                        // The whole list is handed over again after each page, so appended rows
                        // appear after notifyDataSetChanged.
                        adapter.setData(templates);
                        adapter.notifyDataSetChanged();
                        // An empty array on any page, the first included, shows the "no more"
                        // toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(HfTemplateSettingActivity.this, "没有更多了！");
                        }
                    } else if (rtState == 1) {
                        ToastUtils.show(HfTemplateSettingActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Rolls back a failed load-more so the same page is requested next time; page never
            // drops below 1.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };

    //删除政策模板
    private void deletePolicyTemplate(final int position) {
        // The template is looked up when the request is built, and the success path later removes
        // the row at the same index.
        PolicyTemplate template = templates.get(position);
        String mbId = template.getMbId();
        Request request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/poma/executepolicy/delPolicyTemplate", RequestMethod.POST);
        request.add("mbid", mbId);
        // Sends the template id together with the current category flag.
        request.add("cateflag", cateFlag);
        HttpCallback callback = new HttpCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(HfTemplateSettingActivity.this);
                    } else if (rtState == 0) {
                        // The row is removed locally only after the server answers rtState 0, then
                        // the short tip dialog is shown.
                        templates.remove(position);
                        adapter.notifyDataSetChanged();
                        showTipDialog();//弹框
                    } else if (rtState == 1) {
                        ToastUtils.show(HfTemplateSettingActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        };
        // what is 2, so this response is handled only by the callback above and never by
        // responseCallback's list logic.
        request(2, request, callback, true, true);
    }

    /**
     * 弹框
     */
    public void showTipDialog() {
        // Shows the tip layout and closes it after 2000 ms through a Handler bound to the calling
        // thread's looper.
        final Dialog dialog = new Dialog(this, R.style.Dialogstyle);
        dialog.setContentView(R.layout.alertdialoglayout);
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 2000);
    }

    private void loadPolicyTemplates(int page) {
        // Each call asks for 10 rows of the given page in the current category; the response
        // reaches responseCallback with what 1.
        Request request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/poma/executepolicy/getPolicyTemplateList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("cateflag", cateFlag);
        request(1, request, responseCallback, true, true);
    }
}
