/*
 * Lists device activation rows for one agent and date, ten per page, taking the date and agent id
 * from the extras InvalidActivationActivity passes in. A stored preference chooses which of two
 * endpoints serves the list. Serial number and merchant number filters come back from
 * InvalidDetilSearchActivity. Refresh, load-more and new filters all reset or move the shared
 * pageNo before calling requestList, and the single responseCallback reads pageNo to decide
 * whether to replace or append rows, stepping it back when a later page fails.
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

import app.adapter.ActivateListAdapter2;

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

/*
*无效激活->查看
 */
public class InvalidDetilActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    private String date;
    private String agentId;
    /**
     * Read once in initViews with a default of "0". "0" selects the first endpoint, and any other
     * value selects the "New" one.
     */
    private String apiVersion;
    /**
     * Both start empty so the first request sends blank filters; onActivityResult replaces them.
     */
    private String merchantNo = "";
    private String serialNo = "";
    private int pageNo = 1;
    private List<ActivateList> activateList;
    private ActivateListAdapter2 listAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invaliddetil);
        ButterKnife.bind(this);
        initViews();
        requestList(pageNo);
    }

    private void initViews() {

        // The preference is read only here, so a change made while this screen is open applies
        // only when the screen is created again.
        apiVersion = (String) SharedPrefs.getPref(this, SharedPrefs.isShowJhfKey, "0");
        Bundle extras = getIntent().getExtras();
        // Without extras, date and agentId stay null and are sent as null.
        if (extras != null) {
            date = extras.getString("date");
            agentId = extras.getString("agentid");
        }
        textTitleCenter.setText("激活列表");
        textTitleRight.setText("筛选");
        // The adapter holds this same list, so the callback clears and refills it in place.
        activateList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        listAdapter = new ActivateListAdapter2(this, activateList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(listAdapter);

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Intent intent = new Intent(this, InvalidDetilSearchActivity.class);
                // Request code 1; on return only the result code is checked.
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 means new filters. Both values are replaced, and they become null if the
        // returned extras lack them.
        if (resultCode == 1) {
            serialNo = data.getStringExtra("sn");
            merchantNo = data.getStringExtra("merchantNo");
            pageNo = 1;
            requestList(pageNo);
        }

    }

    private void requestList(int page) {
        Request<String> request;
        // Writing "0".equals(...) sends a null apiVersion to the second branch instead of
        // throwing.
        if ("0".equals(apiVersion)) {
            request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPage", RequestMethod.POST);
        } else {
            request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/koma/merchant/getUserActivationListByPageNew", RequestMethod.POST);
        }
        request.add("page", page);
        request.add("rows", "10");
        request.add("sn", serialNo);
        request.add("date", date);
        request.add("agentid", agentId);
        request.add("userno", merchantNo);
        // "isact" is always "N" in this screen.
        request.add("isact", "N");
        request(1, request, responseCallback, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        requestList(pageNo);
        // The refresh indicator closes as soon as the request is queued, not when the response
        // arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Load-more advances pageNo before requesting, and onFailed undoes it. Example: from page
        // 1, a failed load-more moves 2 back to 1.
        pageNo++;
        requestList(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String s = response.get();
            Logger.json(s);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // Read before rtState is checked, but used only when rtState is 0.
                    String listData = jsonObject.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only page 1 clears the rows and picks between the list and the empty
                        // view; later pages only append.
                        if (pageNo == 1) {
                            activateList.clear();
                            if (jsonArray.length() == 0) {//暂无数据
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ActivateList product = new ActivateList();
                            JSONObject o = jsonArray.optJSONObject(i);
                            product.setDeviceNo(o.optString("deviceNo"));//设备编号
                            product.setAgentName(o.optString("agentName"));//代理商名称
                            product.setFirstAmount(o.optString("firstAmount"));
                            product.setActivationTime(o.optString("activationTime"));//激活时间
                            product.setMerchantName(o.optString("merchantName"));//商户名称
                            product.setIsZT(o.optString("isZT"));
                            product.setRemark(o.optString("remark"));
                            product.setAmount(o.optString("amount"));
                            product.setMemberNo(o.optString("memberNo"));//商户编号
                            activateList.add(product);
                        }
                        // Any empty page shows the toast, so page 1 with no rows shows both the
                        // empty view and the toast.
                        if (jsonArray.length() == 0) {//暂无数据
                            ToastUtils.show(InvalidDetilActivity.this, "没有更多了");
                        }
                        listAdapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(InvalidDetilActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        SProfitDetailListActivity sProfitDetailListActivity = new SProfitDetailListActivity();
                        sProfitDetailListActivity.autoLogin(InvalidDetilActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failure on page 1 leaves pageNo alone, so it never drops below 1.
            if (what == 1 && pageNo > 1) {
                pageNo--;
            }
        }

    };
}
