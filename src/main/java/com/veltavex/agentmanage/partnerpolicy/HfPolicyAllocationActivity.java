/*
 * Lets the user pick partner accounts and assign a policy template to them. onCreate binds the
 * views, reads the intent extras and loads the first page of accounts. All three server calls
 * share responseListener, and its what code selects the handling: 1 fills the template list and
 * opens a picker popup, 2 loads a page of accounts, 3 confirms the submission. accountList backs
 * the list adapter and checkedAccounts holds the selected entries. Item taps, select-all and
 * page-one reloads keep the two lists in step. Confirming builds a comma-separated agent id string
 * and posts it to one of two endpoints, chosen by mbid.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.CheckableAccountAdapter;
import app.adapter.PolicyTemplateAdapter2;

import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ConnectedAccount;
import com.veltavex.extend.entity.PolicyTemplate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.DateUtils;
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

/**
 * Acts as the refresh delegate of rlRefresh, so pull-to-refresh reloads page 1 and load-more
 * requests the next page.
 */
public class HfPolicyAllocationActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout llSearch;
    TextView tvCheckAll;
    TextView tvAll;
    TextView textTempName;
    LinearLayout llAllemplate;
    ListView lvListview;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    /**
     * One-based page counter shared by load-more, refresh, search and the failure handler. The
     * account response reads it to decide whether to reset the list.
     */
    private int page = 1;
    private List<PolicyTemplate> templateList;
    private List<ConnectedAccount> accountList;
    /**
     * Holds the same objects as accountList, not copies. Toggling an item therefore changes both
     * its checked flag and its membership here.
     */
    private List<ConnectedAccount> checkedAccounts;
    private CheckableAccountAdapter adapter;
    /**
     * Records whether the select-all label currently offers deselection. The tv_check_all click
     * flips it.
     */
    private boolean allChecked = false;
    /**
     * Taken from the intent. It is sent with the submission, and the value "0" selects the other
     * submission endpoint.
     */
    private String mbid = "";
    /**
     * Id of the template chosen in the popup. loadAccounts sends it as the mbid filter, and an
     * empty value is used until a template is picked.
     */
    private String templateId = "";
    private String cateFlag = "";
    private String tag;
    /**
     * Search text returned by the search screen and sent with every account request. Opening the
     * template popup clears it.
     */
    private String keyword = "";
    /**
     * Single callback for all requests, dispatched on the what code the request was queued with.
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
                        // rtState -1 triggers autoLogin, 0 means success, and 1 shows rtMsrg. Any
                        // other value falls through with no visible effect.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");

                        if (rtState == -1) {
                            autoLogin(HfPolicyAllocationActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            // listData arrives as a string and is parsed again as an array.
                            // Malformed JSON goes to the catch below and leaves the lists
                            // unchanged.
                            JSONArray jsonArray = new JSONArray(listData);
                            // The template list is replaced on every response, so the popup never
                            // shows entries from an earlier request.
                            templateList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                PolicyTemplate temPlateList = new PolicyTemplate();
                                temPlateList.setTempName(jsonObject1.optString("tempName"));
                                temPlateList.setMbId(jsonObject1.optString("mbId"));
                                temPlateList.setCount(jsonObject1.optString("count"));
                                temPlateList.setPrdtId(jsonObject1.optString("prdtId"));
                                temPlateList.setPrdtName(jsonObject1.optString("prdtName"));
                                temPlateList.setCreateDate(jsonObject1.optString("createDate"));
                                templateList.add(temPlateList);
                            }
                            //弹出选择政策模板PopupWindow
                            showTemplatePopup();
                        } else if (rtState == 1) {
                            ToastUtils.show(HfPolicyAllocationActivity.this, rtMsrg);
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
                            autoLogin(HfPolicyAllocationActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Tests the field page, not the page value that was sent. A template
                            // pick sends page 1 without resetting the field.
                            if (page == 1) {
                                // A first-page load discards the earlier selection, so the
                                // selected count drops to 0 before new rows arrive.
                                checkedAccounts.clear();
                                tvAll.setText("已选: " + checkedAccounts.size());
                                accountList.clear();

                                // The empty view is switched only on page 1. An empty later page
                                // leaves the existing list showing and only triggers the toast
                                // below.
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }

                            }

                            // Rows are appended. On page 1 they land in the list cleared above,
                            // and on later pages they are added after the rows already loaded.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                ConnectedAccount connectedAccount = new ConnectedAccount();
                                connectedAccount.setAgentId(jsonObject1.optString("agentId"));
                                connectedAccount.setCorporation(jsonObject1.optString("corporation"));
                                connectedAccount.setMobile(jsonObject1.optString("mobile"));
                                connectedAccount.setAgentName(jsonObject1.optString("agentName"));

                                connectedAccount.setPolicyType(jsonObject1.optString("policyType"));
                                String agentType = jsonObject1.optString("agentType");
                                String tempName = jsonObject1.optString("tempName");
                                String tempNameTomorow = jsonObject1.optString("tempNameTomorow");

                                // optString returns an empty string for absent keys. These checks
                                // substitute a fixed placeholder template name, an empty tomorrow
                                // name, and agent type "P".
                                if (tempName != null && tempName.length() > 0) {
                                    connectedAccount.setTempName(tempName);
                                } else {
                                    connectedAccount.setTempName("无模板");
                                }

                                if(tempNameTomorow != null && tempNameTomorow.length() > 0) {
                                    connectedAccount.setTempNameTomorow(tempNameTomorow);
                                } else {
                                    connectedAccount.setTempNameTomorow("");
                                }

                                if (agentType != null && agentType.length() > 0) {
                                    connectedAccount.setAgentType(agentType);
                                } else {
                                    connectedAccount.setAgentType("P");
                                }

                                accountList.add(connectedAccount);
                            }
                            // The select-all label is recounted after the append, because rows
                            // from a new page can make "all checked" false again.
                            updateCheckAllState();
                            adapter.notifyDataSetChanged();

                            // An empty array on any page ends in this toast, including a first
                            // page with no accounts.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(HfPolicyAllocationActivity.this, "没有更多了！");
                            }
                        } else if (rtState == 1) {
                            ToastUtils.show(HfPolicyAllocationActivity.this, rtMsrg);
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
                            autoLogin(HfPolicyAllocationActivity.this);
                        } else if (rtState == 0) {

                            // On success the result screen receives tag and cateFlag, and this
                            // activity finishes so that Back does not return to a submitted
                            // selection.
                            Intent mintent = new Intent(HfPolicyAllocationActivity.this, HfCommitSuccessActivity.class);
                            mintent.putExtra("tag", tag);
                            mintent.putExtra("cateFlag", cateFlag);
                            startActivity(mintent);
                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(HfPolicyAllocationActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the load-more increment when an account request fails. For example, if page 3
            // fails the counter returns to 2, so the next load-more asks for page 3 again.
            if (what == 2 && page > 1) {
                page--;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_allocation);
        // Binding must come before initViews, which writes to the bound views immediately.
        ButterKnife.bind(this);
        initViews();
        // Runs after initViews because the response handler uses the lists and adapter created
        // there. The first request sends page 1 with an empty template filter.
        loadAccounts(page, templateId);
    }

    private void initViews() {
        mbid = getIntent().getStringExtra("mbid");
        cateFlag = getIntent().getStringExtra("cateFlag");
        // The tag field is read from the "mtag" extra but is forwarded later under the key "tag".
        tag = getIntent().getStringExtra("mtag");
        Log.e("-----mbid-------","===" + mbid);
        textTitleCenter.setText("政策分配");
        textTitleRight.setText("确定");
        templateList = new ArrayList<>();
        accountList = new ArrayList<>();
        checkedAccounts = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        // The adapter holds the accountList reference itself, so changes to the list show once
        // notifyDataSetChanged is called.
        adapter = new CheckableAccountAdapter(this, accountList);
        lvListview.setDivider(null);
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the tapped row. remove(Object) relies on ConnectedAccount's equality to
                // find the entry in checkedAccounts.
                if (accountList.get(position).isChecked()) {
                    accountList.get(position).setChecked(false);
                    checkedAccounts.remove(accountList.get(position));
                } else {
                    accountList.get(position).setChecked(true);
                    checkedAccounts.add(accountList.get(position));
                }

                tvAll.setText("已选: " + checkedAccounts.size());

                // Matching sizes switch the label to deselect. For example, checking the last of 5
                // rows makes both counts 5.
                if (checkedAccounts.size() == accountList.size()) {
                    tvCheckAll.setText("取消全选");
                    allChecked = true;
                } else {
                    tvCheckAll.setText("全选");
                    allChecked = false;
                }

                adapter.notifyDataSetChanged();
                Log.e("AllFragment", "------=========" + checkedAccounts);

            }
        });


    }

    //startActivityForResult的请求回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The same constant is used as the request code in startActivityForResult and is compared
        // here against the result code.
        if (resultCode == PolicyAllocationSearchActivity.resultCode) {
            String receivedResult = data.getStringExtra("keyword");
            keyword = receivedResult;
            // A new keyword restarts paging from 1, so the response replaces the list instead of
            // appending to it.
            page = 1;
            loadAccounts(page, templateId);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_search:
                //搜索
                Intent intent = new Intent(this, PolicyAllocationSearchActivity.class);
                startActivityForResult(intent, PolicyAllocationSearchActivity.resultCode);
                break;
            case R.id.text_title_right:
                //确定
                if (checkedAccounts == null || !(checkedAccounts.size() > 0)) {
                    ToastUtils.show("请选择分配对象");
                } else {
                    // The dialog text includes the effective date from DateUtils. The callback
                    // runs only on confirmation, and it builds the id string at that moment from
                    // the current selection.
                    new ConfirmDialog(this, "温馨提示", "此政策分配给已选合作伙伴后,将于" + DateUtils.getEffectiveDate() + "0点生效，是否确认分配？", "否", "是", new PopupWindowListener() {

                        @Override
                        public void onPopupWindow(PopupWindow popupWindow) {
                            StringBuffer ids = new StringBuffer();
                            for (int i = 0; i < checkedAccounts.size(); i++) {
                                ConnectedAccount account = checkedAccounts.get(i);
                            String data = account.getAgentId();
                            ids.append(data);
                            ids.append(",");
                            }
                        // Removes only the trailing comma. For example, agents A1 and B2 give
                        // "A1,B2," and then "A1,B2".
                        StringBuffer mstring = ids.delete(ids.lastIndexOf(","), ids.length());
                        String agentids = mstring.toString();
                            // mbid "0" posts to the first endpoint and any other value to the
                            // second. Both receive the same three parameters.
                            if(mbid.equals("0")){
                                submitAllocation(agentids, "http://crm.example/crmapi_v30/core/funcs/poma/executepolicy/setGdPolicy");
                            }else{
                                submitAllocation(agentids, "http://crm.example/crmapi_v30/core/funcs/poma/executepolicy/allocPolicy");
                            }
                        }
                    });
                }
                break;
            case R.id.tv_check_all:
                // Deselecting removes only the rows now in accountList from checkedAccounts.
                if(allChecked){
                    tvCheckAll.setText("全选");
                    for(int i = 0; i< accountList.size(); i++){
                        accountList.get(i).setChecked(false);
                        checkedAccounts.remove(accountList.get(i));
                    }
                    Log.e("AllFragment--2", "------=========" + checkedAccounts);
                }else{
                    tvCheckAll.setText("取消全选");
                    for(int i = 0; i< accountList.size(); i++){
                        accountList.get(i).setChecked(true);
                        // The contains check keeps select-all from adding a row twice when it was
                        // already checked by tapping.
                        if(!checkedAccounts.contains(accountList.get(i))){
                            checkedAccounts.add(accountList.get(i));
                        }

                    }
                    Log.e("AllFragment--1", "------=========" + checkedAccounts);
                }
                tvAll.setText("已选: " + checkedAccounts.size());
                adapter.notifyDataSetChanged();
                // The flag is flipped after the branch so that it matches the label just set.
                allChecked = !allChecked;
                break;
            case R.id.ll_allemplate:
                requestTemplateList();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh restarts at page 1. The indicator is closed as soon as the request is queued.
        page = 1;
        loadAccounts(page, templateId);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances the page before requesting it. onFailed rolls the counter back if the request
        // fails.
        page++;
        loadAccounts(page, templateId);
        rlRefresh.endLoadingMore();
        return false;
    }

    private void showTemplatePopup() {
        // Opening the picker clears the keyword and the template filter. A picked template
        // therefore loads its accounts without the earlier search text.
        keyword = "";
        templateId = "";
        final View view = LayoutInflater.from(this).inflate(R.layout.choose_emails_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ListView listview = (ListView) view.findViewById(R.id.listview);
        TextView tvcancle = (TextView) view.findViewById(R.id.tv_cancle);
        PolicyTemplateAdapter2 chooseEmplateAdapter = new PolicyTemplateAdapter2(this, templateList);
        listview.setAdapter(chooseEmplateAdapter);
        // Sizing runs after setAdapter because adjustListHeight reads the adapter from the list.
        adjustListHeight(listview);

        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen template's mbId becomes the filter for this and later account
                // requests.
                templateId = templateList.get(position).getMbId();
                accountList.clear();
                adapter.notifyDataSetChanged();
                // Requests page 1 directly, while the field page keeps its current value.
                loadAccounts(1, templateId);
                popupWindow.dismiss();
            }
        });

    }

    //自适应显示传进的数据源的长度
    public void adjustListHeight(ListView listView) {
        // Sizes the list to show at most three rows and returns early when there is no adapter.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int newCount;
        // The row count is capped at 3. With 5 templates only the first 3 rows are measured.
        if (listAdapter.getCount() <= 3) {
            newCount = listAdapter.getCount();
        } else {
            newCount = 3;
        }
        for (int i = 0; i < newCount; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes unspecified specs, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of rows. For example, 3 rows of 60 px with 2 px
        // dividers give 180 + 4 = 184 px.
        params.height = totalHeight + (listView.getDividerHeight() * (newCount - 1));
        listView.setLayoutParams(params);
    }

    //获取模板列表
    private void requestTemplateList() {
        // Fetches a single page of up to 100 templates for the current cateFlag, and the picker
        // shows only those.
        Request<String> mRequest = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/poma/executepolicy/getPolicyTemplateList", RequestMethod.POST);
        mRequest.add("page", 1);
        mRequest.add("rows", 100);
        mRequest.add("cateflag", cateFlag);
        request(1, mRequest, responseListener, true, true);
    }


    //执行提交分配
    private void submitAllocation(String agentids,String url) {
        // Sent with what code 3, whose success path opens the result screen and finishes this
        // activity.
        Request<String> mRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
        mRequest.add("mbid", mbid);
        mRequest.add("agentids", agentids);
        mRequest.add("cateflag", cateFlag);
        request(3, mRequest, responseListener, true, true);
    }

    /**
     * Counts checked rows against the list size to set the label and allChecked. With an empty
     * list both counts are 0, so the label switches to the deselect text.
     */
    private void updateCheckAllState() {
        int count = 0;
        for (int i = 0; i < accountList.size(); i++) {
            if (accountList.get(i).isChecked()) {
                count++;
            }
        }

        if (count == accountList.size()) {
            tvCheckAll.setText("取消全选");
            allChecked = true;
        } else {
            tvCheckAll.setText("全选");
            allChecked = false;
        }

    }

    //获取人员列表信息
    private void loadAccounts(int page, String mbid) {
        // The second argument is sent as the mbid field, and callers pass templateId. Each page
        // holds 30 rows, filtered by keyword and cateFlag.
        Request<String> mRequest = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/poma/executepolicy/getCustomerInfoList", RequestMethod.POST);
        mRequest.add("page", page);
        mRequest.add("rows", "30");
        mRequest.add("keyword", keyword);
        mRequest.add("mbid", mbid);
        mRequest.add("cateflag", cateFlag);
        request(2, mRequest, responseListener, true, true);

    }
}
