/*
 * Shows a paged list of policy templates for one device type and lets the user assign a chosen
 * template to the agent passed in the launching Intent. The Intent extras read in initViews decide
 * the title, the request parameters and which creation screen opens. The list loads on create and
 * again on every onStart; pull-to-refresh resets to page 1 and load-more advances the page. Every
 * request reports to the single responseListener, which dispatches on the request code: 1 for the
 * list, 2 for custom allocation and 3 for allocate-all. Codes 2 and 3 open a success screen and
 * close this one when rtState is 0.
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
import app.common.util.ActivityLauncher;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TooChoosePolicyTemplateActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView textTitleRight;
    TextView tvDispose;
    RelativeLayout rlNegativeYieldReminder;
    private String agentId;
    private String macType;
    private String tag;
    private String cardAppType;
    /**
     * Set from macType in initViews and passed on to MinusYieldActivity; it stays 0 when macType
     * matches none of the known values.
     */
    private int titleType = 0;
    private String isall;
    private String mtag;
    /**
     * 1-based page shared by the refresh handlers, loadPolicyList and the response callback; the
     * callback reads this field, not the page argument that was sent.
     */
    private int page = 1;

    private PolicyTemplateAdapter3 adapter;
    private List<PolicyTemplate> templates;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_too_choosepolicytemplate);
        ButterKnife.bind(this);
        initViews();
        // onStart runs right after onCreate and loads page 1 again, so a fresh launch requests the
        // first page twice.
        loadPolicyList(page);
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Reset so that coming back from the detail or creation screen reloads from the first
        // page, which makes the callback clear the list.
        page = 1;
        loadPolicyList(page);
    }

    private void initViews(){

        Intent intent =getIntent();
        agentId = intent.getStringExtra("agentId");
        macType = intent.getStringExtra("macType");
        tag = intent.getStringExtra("tag");
        cardAppType = intent.getStringExtra("cardAppType");
        isall = intent.getStringExtra("isall");
        mtag = intent.getStringExtra("mtag");

        // For example, "2" gives the traditional POS title and titleType 5, while any other value,
        // including a null extra, gives the generic title.
        if ("2".equals(macType)) {
            textTitleCenter.setText("传统POS政策模板");
            titleType = 5;
        } else if ("0".equals(macType)) {
            textTitleCenter.setText("扫码支付政策模板");
            titleType = 8;
        } else if ("8".equals(macType)) {
            textTitleCenter.setText("收款宝政策模板");
            titleType = 3;
        } else if ("9".equals(macType)) {
            textTitleCenter.setText("智能POS政策模板");
            titleType = 6;
        } else if ("11".equals(macType)) {
            textTitleCenter.setText("超级收款宝政策模板");
            titleType = 7;
        } else if ("13".equals(macType)) {
            textTitleCenter.setText("收款宝(19年活动)政策模板");
            titleType = 4;
        } else if ("14".equals(macType)) {
            textTitleCenter.setText("超级收款宝QM90政策模板");
            titleType = 9;
        } else if ("15".equals(macType)) {
            textTitleCenter.setText("传统POS活动版政策模板");
            titleType = 1;
        } else if ("16".equals(macType)) {
            textTitleCenter.setText("电签扫码POS政策模板");
            titleType = 2;
        } else {
            textTitleCenter.setText("政策模板");
        }
        textTitleRight.setText("添加新模板");
        // The adapter is given this same list; the callback clears and refills it in place and
        // then notifies, so the field must not be reassigned.
        templates = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new PolicyTemplateAdapter3(this, templates);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setButtonListener(new PolicyTemplateAdapter3.PolicyButtonListener() {
            @Override
            public void onButtonClick(View view, final int position, int tag) {
                // Only button tag 1 is acted on; the allocation request is sent from the confirm
                // dialog's listener.
                if (tag == 1) {
                    new ConfirmDialog(TooChoosePolicyTemplateActivity.this, "温馨提示","此政策分配给已选合作伙伴后,将于"+ DateUtils.getEffectiveDate() +"0点生效，是否确认分配？", "否", "是", new PopupWindowListener() {
                        @Override
                        public void onPopupWindow(PopupWindow popupWindow) {
                            String mbId = templates.get(position).getMbId();
                            // This is the activity's Intent "tag", not the button tag parameter:
                            // "MinusYieldfragmentAdapter" sends allocate-all (code 3), and any
                            // other value sends custom allocation (code 2).
                            if ("MinusYieldfragmentAdapter".equals(TooChoosePolicyTemplateActivity.this.tag)) {
                                allocAllPolicy(mbId, "http://agent-api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/allocTempPolicy");
                            } else {
                                allocCustomPolicy(mbId, "http://agent-api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/allocZDYPolicy");//定制化政策模板
                            }

                        }
                    });
                }

            }
        });
        adapter.setOnItemClickListener(new PolicyTemplateAdapter3.PolicyItemClickListener() {
            @Override
            public void onItemClick(int position) {
                SharedPrefs.getPref(TooChoosePolicyTemplateActivity.this, SharedPrefs.agentIdKey, "").toString();
                PolicyTemplate policyTemplate = templates.get(position);
                String mbid = policyTemplate.getMbId();
                String count1 = policyTemplate.getCount();
                String isNeg = policyTemplate.getIsNeg();
                String appType = policyTemplate.getCardAppType();
                Intent mintent = new Intent(TooChoosePolicyTemplateActivity.this, PolicyTempDetilActivity.class);
                // The detail URL carries the template id and macType as query parameters; the same
                // values also travel as separate extras.
                mintent.putExtra("url","http://portal.example/webpage/funcs/poma/profit/urlcollection2?templateId=" + mbid+"&mactype="+macType);
                mintent.putExtra("tag","1");
                mintent.putExtra("mbid",mbid);
                mintent.putExtra("count",count1);
                mintent.putExtra("macType",macType);
                mintent.putExtra("cardAppType",appType);
                mintent.putExtra("isNeg",isNeg);
                mintent.putExtra("mtag",mtag);
                mintent.putExtra("agentId",agentId);
                mintent.putExtra("isall",isall);
                startActivity(mintent);
            }
        });
    }

    /**
     * Ids other than these three fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                openNewTemplateActivity();
                break;
            case R.id.tv_dispose:
                Bundle bundle = new Bundle();
                // Sent under the key "position"; for an unmatched macType that value is 0.
                bundle.putInt("position", titleType);
                ActivityLauncher.launch(this, bundle, MinusYieldActivity.class);
                break;
        }
    }

    private void openNewTemplateActivity(){
        Intent mintent = new Intent();

        // Picks the creation screen by macType: "0" and "13" each have their own screen, "15" and
        // "16" share one, and every other value uses the generic one. All of them receive the same
        // three extras.
        if ("0".equals(macType)){//扫码支付
            mintent.setClass(this,NewSMPolicyTemplateActivity.class);
        }else if ("13".equals(macType)){//收款宝(19年活动)
            mintent.setClass(this,NewSaleMposPtActivity.class);
        }
        else if ("15".equals(macType) || "16".equals(macType)){//传统POS活动版、电签扫码POS
            mintent.setClass(this,NewTarpodfvPTActivity.class);
        }else {
            mintent.setClass(this,NewPolicyTemplateActivity.class);
        }
        mintent.putExtra("macType",macType);
        mintent.putExtra("tag",tag);
        mintent.putExtra("cardAppType",cardAppType);
        startActivity(mintent);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh always restarts at page 1, and the indicator is ended here rather than
        // in responseListener.
        this.page = 1;
        loadPolicyList(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request; if it fails, onFailed steps it back. For
        // example, if page 3 fails, page returns to 2 and the next load-more asks for 3 again.
        this.page++;
        loadPolicyList(page);
        rlRefresh.endLoadingMore();
        return false;
    }
    private void loadPolicyList(int page) {
        // The page size is fixed at 10 rows, and the filter is the device type and card app type
        // taken from the Intent.
        Request request = NoHttp.createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getAgentTemplatePolicyList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("cardapptype", cardAppType);
        request.add("mactype", macType);
        // Code 1 routes the response to the list branch of responseListener.
        request(1,request,responseListener,true,true);
    }

    /**
     * A single callback serves all three request kinds, told apart by the request code; JSON
     * errors are only printed and leave the screen unchanged.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {

            String result = response.get();
            Logger.json(result);

            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        // An empty rtData is replaced with "{}" so that parsing does not throw; a
                        // missing isNeg then hides the reminder.
                        JSONObject jo = new JSONObject(rtData.isEmpty() ? "{}" : rtData);
                        String isNeg = jo.optString("isNeg");
                        // Visibility is set before rtState is checked, so the reminder updates
                        // even when the call reports an error.
                        if("1".equals(isNeg)){//负收益，展示提醒
                            rlNegativeYieldReminder.setVisibility(View.VISIBLE);
                        }else {//非负收益
                            rlNegativeYieldReminder.setVisibility(View.GONE);
                        }
                        // -1 triggers autoLogin, 0 is success and 1 shows the server message; any
                        // other state is ignored.
                        if (rtState == -1) {
                            autoLogin(TooChoosePolicyTemplateActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            // When listData is absent, optString returns "", and new JSONArray("")
                            // throws, so control jumps to the catch with the list unchanged.
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only page 1 clears the list and switches between the empty view and
                            // the list; later pages append.
                            if (page == 1) {
                                templates.clear();
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }
                            // The server's tempId is stored as mbId, which later becomes the
                            // "tempid" sent for allocation and the "mbid" extra sent to the detail
                            // screen.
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

                                templates.add(temPlateList);
                            }
                            adapter.notifyDataSetChanged();
                            // An empty array on any page shows the "no more" toast, but page is
                            // not rolled back: after page 3 comes back empty, the next load-more
                            // asks for page 4.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(TooChoosePolicyTemplateActivity.this, "没有更多了！");
                            }
                        } else if (rtState == 1) {
                            ToastUtils.show(TooChoosePolicyTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(TooChoosePolicyTemplateActivity.this);
                        } else if (rtState == 0) {
                            Intent mintent = new Intent(TooChoosePolicyTemplateActivity.this, CommitSuccessActivity.class);
                            // The tag tells CommitSuccessActivity which allocation path succeeded;
                            // code 3 sends "MinusYield" instead.
                            mintent.putExtra("tag", "TooChoosePolicyTemplateActivity");
                            mintent.putExtra("mactype", macType);
                            mintent.putExtra("cardAppType", cardAppType);
                            startActivity(mintent);
                            // Finishing means back navigation from the success screen does not
                            // return to this list.
                            finish();

                        } else if (rtState == 1) {
                            ToastUtils.show(TooChoosePolicyTemplateActivity.this, rtMsrg);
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
                            autoLogin(TooChoosePolicyTemplateActivity.this);
                        } else if (rtState == 0) {
                            Intent mintent = new Intent(TooChoosePolicyTemplateActivity.this, CommitSuccessActivity.class);
                            mintent.putExtra("tag", "MinusYield");
                            mintent.putExtra("mactype", macType);
                            mintent.putExtra("cardAppType", cardAppType);
                            startActivity(mintent);
                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(TooChoosePolicyTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        @Override
        public void onFailed(int what, Response<String> response) {
            // Only list requests past page 1 roll back the page; allocation failures and page-1
            // failures change nothing.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };
    /**
     * Sends only the template id and the agent id from the Intent, and reports under code 2.
     */
    private void allocCustomPolicy(String mbid,String url) {
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("tempid", mbid);
        request.add("agentids", agentId);
        request(2,request,responseListener,true,true);
    }

    /**
     * Adds the isall, card app type and device type extras to the custom allocation parameters,
     * and reports under code 3.
     */
    private void allocAllPolicy(String mbid,String url) {
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("tempid", mbid);
        request.add("agentids", agentId);
        request.add("isall", isall);
        request.add("cardapptype", cardAppType);
        request.add("mactype", macType);
        request(3,request,responseListener,true,true);
    }
}
