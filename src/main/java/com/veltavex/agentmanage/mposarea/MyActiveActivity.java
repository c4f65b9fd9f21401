/*
 * Shows a paged list of activation records for one tag value. The records come from one of two
 * list endpoints, chosen by a stored preference. onCreate binds the views, reads the tag, date,
 * agent id and type from the intent extras, and requests page 1. Pull-to-refresh resets pageNo to
 * 1, load-more increments it, and a filter result stores the new filter values and resets it; each
 * of these then calls requestList with pageNo. The shared callback parses the JSON reply into
 * activateLists, which the adapter renders, and on page 1 it switches between the list and the
 * empty view.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ActivateListAdapter3;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.ActivateList;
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

public class MyActiveActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These are assigned by the view binder during ButterKnife.bind in onCreate, so they are null
     * before that call and after unbinding.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    private ActivateListAdapter3 adapter;
    /**
     * The adapter is given this same list instance in initView, and the callback changes it in
     * place before notifying, so replacing the list would detach it from the adapter.
     */
    private List<ActivateList> activateLists;
    /**
     * The response callback drops replies for a page above this field; page 1 replaces the list
     * and any higher page appends, so set it before every request.
     */
    private int pageNo = 1;
    /**
     * The four filter values start empty, so requests made before any filtering send empty sn,
     * userno, merchantname and saletype parameters; onActivityResult overwrites them.
     */
    private String sn = "";                 //Pos机号
    private String merchantNo = "";         //商户编号
    private String merchantName = "";       //商户名称
    private String saleType = "";
    /**
     * tag, date, agentId and type are set only from the intent extras and are never changed
     * afterwards.
     */
    private String tag;                     //标签
    private String date;
    private String agentId;
    private String type;
    /**
     * Read from SharedPrefs with "0" as the default; "0" selects the first list endpoint and any
     * other value selects the second.
     */
    private String apiVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_active);
        // Binding must come before initView, which dereferences the bound views.
        ButterKnife.bind(this);
        initView();
        requestList(pageNo);
    }

    private void initView() {
        apiVersion = (String) SharedPrefs.getPref(MyActiveActivity.this, SharedPrefs.isShowJhfKey, "0");

        Bundle bundle = getIntent().getExtras();
        // A missing or empty extras bundle leaves tag, date, agentId and type null; a tag other
        // than the three checked leaves the title text unchanged.
        if (bundle != null && bundle.size() > 0) {
            tag = bundle.getString("tag");
            date = bundle.getString("date");
            agentId = bundle.getString("agentid");
            type = bundle.getString("type");
            if ("my".equals(tag)) {
                textTitleCenter.setText("我的有效激活明细");
            } else if ("hzhb".equals(tag)) {
                textTitleCenter.setText("合作伙伴有效激活明细");
            } else if ("jhlc".equals(tag)) {
                textTitleCenter.setText("我的激活返留存明细");
            }
        }

        textTitleRight.setText("筛选");
        activateLists = new ArrayList<>();
        rlRefresh.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(MyActiveActivity.this, true);
        rlRefresh.setRefreshViewHolder(refreshViewHolder);
        // The adapter gets the same list instance and the tag read above.
        adapter = new ActivateListAdapter3(this, activateLists, tag);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Only the tag goes to the filter screen; the current filter values are not passed
                // along.
                Intent intent = new Intent(MyActiveActivity.this, KlActiveSearchActivity.class);
                intent.putExtra("tag", tag);
                // Request code 1 is sent here, but onActivityResult branches on the result code,
                // not on the request code.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //筛选之后的回调
        if (resultCode == 1) {
            // Reached when the filter screen finishes with result code 1. Its four extras replace
            // the filter fields, and getStringExtra yields null for any extra that is absent.
            sn = data.getStringExtra("sn");
            merchantNo = data.getStringExtra("merchantNo");
            merchantName = data.getStringExtra("merchantname");
            saleType = data.getStringExtra("saleType");
            // Going back to page 1 makes the reply clear the list instead of appending to it, and
            // makes the page check drop replies for higher pages of the earlier query.
            pageNo = 1;
            requestList(pageNo);
        }
    }

    /**
     * The parameter shadows the field; it is also the request code, which the callback compares
     * with the field, so callers set the field and pass the same value.
     */
    private void requestList(int pageNo) {
        Request<String> request;
        if ("0".equals(apiVersion)) {
            request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPage",
                    RequestMethod.POST);
        } else {
            request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPageNew",
                    RequestMethod.POST);
        }
        request.add("page", pageNo);
        request.add("rows", "10");
        request.add("sn", sn);
        request.add("userno", merchantNo);
        request.add("date", date);
        request.add("agentid", agentId);
        request.add("type", type);
        request.add("saletype", saleType);
        request.add("merchantname", merchantName);
        request.add("isact", "Y");
        request(pageNo, request, callback, true, true);
    }

    /**
     * Created as a field initializer, so it exists before onCreate issues the first request.
     */
    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // what carries the requested page; a page above the current one is from before a reload.
            if (what > pageNo) {
                return;
            }
            // With only a default branch, every reply that passes the page check is parsed the
            // same way.
            switch (what) {
                default:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt gives 0 when rtState is absent, which takes the success branch
                        // below.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String totalRecord = jsonObject.optString("totalRecord");
                        String listData = jsonObject.optString("listData");
                        if (rtState == 0) {
                            // If listData does not parse as an array, the JSONException is caught
                            // below before the list is cleared, so the shown rows stay as they
                            // were.
                            JSONArray jsonArray = new JSONArray(listData);
                            // Example: pageNo is 3 after two load-mores, and a refresh sets it to
                            // 1. The late page-3 reply is dropped above, and the page-1 reply
                            // arrives here with what 1, so it clears the list before adding its
                            // rows.
                            if (what == 1) {
                                activateLists.clear();
                                // An empty first page hides the refresh layout and shows the empty
                                // view; a non-empty one restores the list.
                                if (jsonArray.length() == 0) {
                                    rlRefresh.setVisibility(View.GONE);
                                    linearEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    rlRefresh.setVisibility(View.VISIBLE);
                                    linearEmpty.setVisibility(View.GONE);
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                ActivateList activateList = new ActivateList();
                                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                activateList.setDeviceNo(jsonObject1.optString("deviceNo"));
                                activateList.setAgentName(jsonObject1.optString("agentName"));
                                activateList.setFirstAmount(jsonObject1.optString("firstAmount"));
                                activateList.setActivationTime(jsonObject1.optString("activationTime"));
                                activateList.setMerchantName(jsonObject1.optString("merchantName"));
                                activateList.setIsZT(jsonObject1.optString("isZT"));
                                activateList.setAmount(jsonObject1.optString("amount"));
                                activateList.setMemberNo(jsonObject1.optString("memberNo"));
                                activateList.setSaleType(jsonObject1.optString("saleType"));
                                activateList.setTagsName(jsonObject1.optString("tagsName"));
                                // The remark is not read from this reply and is set to an empty
                                // string.
                                activateList.setRemark("");
                                activateLists.add(activateList);
                            }
                            // The no-more toast appears for any empty page, including an empty
                            // first page.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(MyActiveActivity.this, "没有更多了");
                            }
                            adapter.notifyDataSetChanged();
                        } else if (rtState == 1) {
                            // rtState 1 shows the server's message, -1 runs auto-login through a
                            // new SProfitDetailListActivity instance, and other values change
                            // nothing.
                            ToastUtils.show(MyActiveActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            new SProfitDetailListActivity().autoLogin(MyActiveActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh keeps the current filter values and restarts at page 1.
        pageNo = 1;
        requestList(pageNo);
        // This is called right after the request is sent, so the refresh indicator closes before
        // the reply arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example: with pages 1 and 2 loaded, this sets pageNo to 3, and the page-3 reply passes
        // the page check and is appended.
        pageNo += 1;
        requestList(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }
}
