/*
 * Shows a paged list of deposit detail rows fetched from a server, with an income header and a
 * date taken from the launching intent. onCreate inflates and binds the views, and initViews reads
 * the intent extras and wires the refresh layout and adapter over the shared bondDetails list. The
 * first page is then requested. Pull-to-refresh, load-more and a device chosen in the search
 * screen each set the page field and call requestList. The shared callback parses the JSON reply,
 * clears the list when page is 1, appends the items and refreshes the adapter.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.BzjAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mposarea.LKLBzjSearchActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.BzjDatail;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LKLBzjDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Request code for the search screen; onActivityResult also compares the result code with this
     * value.
     */
    public static int SEARCH_REQUEST_CODE = 0x01;

    LinearLayout linearEmpty;
    TextView textTitleCenter;
    TextView tvDate;
    TextView tvDisbursement;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearChoose;
    private BzjAdapter adapter;
    private List<BzjDatail> bondDetails;
    /**
     * Page number of the latest request, starting at 1; the callback reads it back to decide
     * whether to clear the list.
     */
    private int page = 1;
    private String date = "";
    /**
     * Stays empty until a device is picked in the search screen, so the first request sends an
     * empty device filter.
     */
    private String deviceNo = "";
    private String dateType;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bzjdetail_act);
        // Must follow setContentView so the views exist; it fills the fields that initViews uses.
        ButterKnife.bind(this);
        initViews();
        requestList(page);
    }

    private void initViews() {
        bondDetails = new ArrayList<>();
        textTitleCenter.setText("传统POS活动版保证金明细");
        // getExtras returns null when the intent carries no extras, so this screen expects to be
        // started with them.
        Bundle extras = getIntent().getExtras();
        date = extras.getString("date");
        String money = extras.getString("amount");
        dateType = extras.getString("datetype");
        type = extras.getString("type");
        // A null or empty amount falls back to a zero display; an amount of "12.50" is shown
        // inside the income text.
        if (money != null && money.length() != 0) {
            tvDisbursement.setText("收入：  ￥" + money + "元");
        } else {
            tvDisbursement.setText("收入：  ￥0.00元");
        }
        if (date != null && date.length() > 0) {
            tvDate.setText(date);
        }
        rlRefresh.setDelegate(this);
        // The adapter holds the same list instance that the callback clears and fills, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = new BzjAdapter(this, bondDetails, "15");
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_Choose:
                Intent intent = new Intent(this, LKLBzjSearchActivity.class);
                startActivityForResult(intent, SEARCH_REQUEST_CODE);
                break;
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs only when the search screen returns a result code equal to SEARCH_REQUEST_CODE (1);
        // the device number then becomes the new filter and the list restarts from page 1.
        if (resultCode == SEARCH_REQUEST_CODE) {
            deviceNo = data.getStringExtra("deviceno");
            page = 1;
            requestList(page);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        requestList(page);
        // Called right after the request is queued, so the refresh indicator stops before the
        // reply arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances the shared page before the request, and onFailed steps it back if the request
        // fails.
        page++;
        requestList(page);
        rlRefresh.endLoadingMore();                //结束加载更多
        return false;
    }

    /**
     * The parameter shadows the field, but every caller passes the field's current value.
     */
    private void requestList(int page) {
        String url = "https://crm.example/crmapi_v30/core/funcs/tran/agentbond/getAgentBondBalanceList";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("page", page);
        // Fixes the page size at ten rows.
        request.add("rows", "10");
        request.add("deviceno", deviceNo);
        request.add("date", date);
        request.add("datetype", dateType);
        request.add("type", type);
        // Passes what = 1 so the callback's switch takes the parsing branch.
        request(1, request, callback, true, true);
    }

    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responseData = response.get();
            Logger.json(responseData);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(responseData);
                        // rtState selects the outcome: 0 parses the list, 1 shows the server's
                        // message, -1 triggers a new login, and any other value is ignored.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String listData = jsonObject.optString("listData");
                        if (rtState == 0) {
                            JSONArray jsonArray = new JSONArray(listData);
                            // Reads the page field rather than the request's value, so it reflects
                            // the most recent request, not necessarily the one being answered.
                            if (page == 1) {
                                bondDetails.clear();
                                if (jsonArray.length() == 0) {
                                    //没有数据
                                    rlRefresh.setVisibility(View.GONE);
                                    linearEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    rlRefresh.setVisibility(View.VISIBLE);
                                    linearEmpty.setVisibility(View.GONE);
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                BzjDatail entity = new BzjDatail();
                                JSONObject item = jsonArray.optJSONObject(i);
                                entity.setDate(item.optString("date"));
                                entity.setAmount(item.optString("amount"));
                                entity.setDeviceNo(item.optString("deviceNo"));
                                bondDetails.add(entity);
                            }
                            // Fires on any empty page, including page 1, where the empty view is
                            // also shown.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(LKLBzjDetailActivity.this, "没有更多了");
                            }
                            adapter.notifyDataSetChanged();
                        } else if (rtState == 1) {
                            ToastUtils.show(LKLBzjDetailActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            // The automatic login is done by constructing another activity
                            // directly and passing this activity to it.
                            new SProfitDetailListActivity().autoLogin(LKLBzjDetailActivity.this);
                        }
                    } catch (JSONException e) {
                        // A malformed reply is only logged, and the list and page stay as they
                        // were.
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the load-more increment so the next attempt asks for the same page; page 1 is
            // never lowered.
            if (page > 1) {
                page--;
            }
        }
    };

}
