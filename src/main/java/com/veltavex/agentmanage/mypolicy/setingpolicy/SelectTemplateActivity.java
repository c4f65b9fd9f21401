/*
 * Shows the user's reward templates as a paged list and lets the user pick, edit, create or delete
 * one. loadTemplates posts a list request tagged 1. The shared callback parses the reply into
 * templateList, clearing it first when the page field is 1, so onResume and pull-to-refresh reset
 * to page 1 while load-more steps the page up and appends. Picking an item posts that TemPlateList
 * on the default EventBus and finishes. Delete asks for confirmation, then posts a request tagged
 * 2 whose own callback removes the entry locally.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.TemplateAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.TemPlateList;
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

public class SelectTemplateActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView textTitleRight;
    /**
     * Shared between loadTemplates calls and the list callback. The callback reads it when the
     * reply arrives to decide whether to replace the list or append to it.
     */
    private  int page = 1;
    /**
     * Read once from the launching intent's isvip extra and sent unchanged with every list
     * request. It is null when the extra is absent.
     */
    private String isVip;
    /**
     * The same list instance is handed to TemplateAdapter, so changes made here show after
     * notifyDataSetChanged.
     */
    private List<TemPlateList> templateList;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    private TemplateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selecttemplate);
        ButterKnife.bind(this);
        initView();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume from page 1, so coming back from the edit or create
        // screen requests the list again and replaces it.
        page = 1;
        loadTemplates(page,isVip);
    }
    private void initView() {
        textTitleCenter.setText("选择模板");
        isVip = getIntent().getStringExtra("isvip");
        templateList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new TemplateAdapter(this, templateList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setButtonListener(new TemplateAdapter.TemplateButtonListener() {
            @Override
            public void onButtonClick(View view, int position, int tag) {
                // Tag 1 from the adapter means edit and tag 2 means delete; any other tag is
                // ignored.
                switch (tag) {
                    case 1:
                        editTemplate(position);
                        break;
                    case 2:
                        new AlertDialog.Builder(SelectTemplateActivity.this).setMessage("确定删除?")
                                .setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                                // position is the value captured when the button was tapped.
                                // deleteTemplate looks the entry up again only when the dialog is
                                // confirmed.
                                deleteTemplate(position);
                            }
                        }).setNegativeButton("取消", null).show();
                        break;
                }
            }
        });
         /*模板子项被点击*/
        adapter.setOnItemClickListener(new TemplateAdapter.TemplateItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The chosen entry goes to any subscriber for that type on the default EventBus.
                // The screen then closes without the broadcast that goBack sends.
                TemPlateList temPlateList1 = templateList.get(position);
                EventBus.getDefault().post(temPlateList1);
                finish();
            }
        });

    }

    private void editTemplate(int position) {
        // templateList is set in initView, so this check only guards calls made before that.
        // position must still be inside the list, or get throws.
        if(templateList != null){
            TemPlateList templist = templateList.get(position);
            String tkpolicy = templist.getTkPolicy();
            String sdpolicy = templist.getSdPolicy();
            String tempName = templist.getTempName();
            String mbId = templist.getMbId();
            String isvip = templist.getIsVip();
            Bundle bundle = new Bundle();
            bundle.putString("tkPolicy",tkpolicy);
            bundle.putString("sdPolicy",sdpolicy);
            bundle.putString("tempName",tempName);
            bundle.putString("mbId",mbId);
            bundle.putString("isvip",isvip);
            ActivityLauncher.launch(this,bundle,AmendTemplateActivity.class);

        }

    }

    private void deleteTemplate(int position) {
        // Removal after success uses this captured object, not the position, so indexes that shift
        // while the request is in flight cannot remove a different row.
        TemPlateList temPlateList = templateList.get(position);
        String mbId = temPlateList.getMbId();
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/poma/reward/delRewardTemplate",
                RequestMethod.POST);
        request.add("mbid",mbId);

        HttpCallback<String> callback = new HttpCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when rtState is missing or not a number, and 0 takes the
                    // success branch. -1 triggers autoLogin, 1 shows the server's rtMsrg, and
                    // other values do nothing.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(SelectTemplateActivity.this);
                    }  else if (rtState == 0) {
                        templateList.remove(temPlateList);
                        adapter.notifyDataSetChanged();
                        ToastUtils.show(SelectTemplateActivity.this,"删除成功");
                        // Removing the last entry shows the empty view here; the page-1 list reply
                        // also hides rlRefresh.
                        if(templateList.size() == 0){
                            linearEmpty.setVisibility(View.VISIBLE);
                        }
                    }else if (rtState ==1){
                        ToastUtils.show(SelectTemplateActivity.this, rtMsrg);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        };
        // Tag 2 marks the delete request. It carries its own callback, so the list callback's what
        // == 1 branch is not involved.
        request(2, request, callback, true, true);
    }

    /**
     * Shared by every list request and acts only on replies tagged 1. Each reply is logged as JSON
     * before it is parsed.
     */
    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(SelectTemplateActivity.this);
                    }  else if (rtState == 0) {
                        // If listData is missing or is not a JSON array, the JSONArray constructor
                        // throws and the catch leaves the list as it was.
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Page 1 replaces the list and toggles between the empty view and the
                        // list, while later pages only append. For example, page 1 with 10 items
                        // and then page 2 with 3 items leaves 13 entries. A page 1 with no items
                        // shows the empty view and hides rlRefresh.
                        if(page == 1){
                            templateList.clear();
                            if(jsonArray.length() == 0){
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            }else {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            TemPlateList temPlateList = new TemPlateList();
                            // A field missing from an item becomes an empty string through
                            // optString instead of failing the parse.
                            String sdPolicy = jsonObject1.optString("sdPolicy");
                            String prdtId = jsonObject1.optString("prdtId");
                            String tkPolicy = jsonObject1.optString("tkPolicy");
                            String mbId = jsonObject1.optString("mbId");
                            String tempName = jsonObject1.optString("tempName");
                            String isvip = jsonObject1.optString("isVip");
                            temPlateList.setSdPolicy(sdPolicy);
                            temPlateList.setPrdtId(prdtId);
                            temPlateList.setTkPolicy(tkPolicy);
                            temPlateList.setMbId(mbId);
                            temPlateList.setTempName(tempName);
                            temPlateList.setIsVip(isvip);
                            templateList.add(temPlateList);
                        }
                        adapter.notifyDataSetChanged();
                        // Any page with no items shows the no-more toast, including an empty first
                        // page.
                        if(jsonArray.length() == 0){
                            ToastUtils.show(SelectTemplateActivity.this, "没有更多了！");
                        }
                    }else if (rtState ==1){
                        ToastUtils.show(SelectTemplateActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };
    /**
     * The parameters shadow the page and isVip fields, and callers pass those fields in. Every
     * call sends rows as 10 and uses tag 1, which routes the reply to the shared callback.
     */
    private void loadTemplates(int page,String isvip) {
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/poma/reward/getRewardTemplateList",
                RequestMethod.POST);
        request.add("page",page);
        request.add("rows","10");
        request.add("tempname","");
        request.add("isvip",isvip);
        request(1, request, callback, true, false);
    }

    /**
     * The view binder wires both title views here. Ids not listed fall through with no action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                goBack();
                break;
            case R.id.text_title_right:
                ActivityLauncher.launch(this,null,NewTemplateActivity.class);
                break;
        }
    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        // Resets to page 1 so the reply replaces the list. endRefreshing runs right after the
        // request is posted, so the indicator does not wait for the reply.
        page = 1;
        loadTemplates(page,isVip);
        rlRefresh.endRefreshing();

    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // Incremented before the request so the reply is appended: after page 1, the first
        // load-more asks for page 2. The page is not stepped back when a page comes back empty, so
        // each later pull asks for the next number.
        page++;
        loadTemplates(page,isVip);
        rlRefresh.endLoadingMore();
        return false;
    }

    /***
     * 回退
     */
    private void goBack(){
        // Sends an intent with this action to any registered receiver and then finishes. Both the
        // back button and the system back key come through here.
        Intent mint = new Intent("com.veltavex.agentmanage.jumoto.settingpoact");
        sendBroadcast(mint);
        finish();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, because goBack finishes the activity itself.
        goBack();
    }
}
