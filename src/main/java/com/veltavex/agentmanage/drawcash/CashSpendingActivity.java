/*
 * Shows a paged list of cash-withdrawal records for one day or one month, with the total paid
 * amount in the header. initView reads the date, amountPaid and datetype extras, turns them into a
 * dateBegin/dateEnd range and sets up the adapter and pull-to-refresh. loadPage posts the page
 * number, a page size of 10 and that range, and requestCallback parses the reply into records. The
 * page field is shared: refresh resets it to 1, load-more advances it, and the callback steps it
 * back when a later page fails; page 1 replaces the list while later pages append to it.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.DCRecordAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.DCRecordData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CashSpendingActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    LinearLayout linearEmpty;
    TextView textTitleCenter;
    TextView tvDate;
    TextView tvDisbursement;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    private DCRecordAdapter adapter;
    /**
     * Shared with the adapter; the callback fills it in place and then notifies the adapter.
     */
    private List<DCRecordData> records;

    /**
     * One-based; the callback reads this field, not the argument passed to loadPage, to decide
     * between replacing and appending.
     */
    private int   page   =1;
    private String selectedDate;

    /**
     * Both stay empty when datetype is missing or empty, and are then sent as empty strings.
     */
    private String dateBegin="";
    private String dateEnd="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashspending_act);
        ButterKnife.bind(this);
        initView();
        loadPage(page);
    }

    private void initView() {
        textTitleCenter.setText("提现支出");
        Bundle extras = getIntent().getExtras();
        selectedDate = extras.getString("date");
        String amountPaid = extras.getString("amountPaid");
        String datetype = extras.getString("datetype");
        // A null or empty amount is shown as 0.00 rather than left blank.
        if (amountPaid != null && amountPaid.length() != 0) {
            tvDisbursement.setText("支出：  ￥" + amountPaid + "元");
        } else {
            tvDisbursement.setText("支出：  ￥0.00元");
        }
        tvDate.setText(selectedDate);
        /*类型为“D”时按日查询，起止日期都取date；否则date为yyyy-MM格式，按整月查询。*/
        if(datetype != null && datetype.length()>0) {
            if ("D".equals(datetype)) {
                dateBegin = selectedDate;
                dateEnd = selectedDate;
            } else {
                if (selectedDate != null && selectedDate.length()>0) {
                    // For the yyyy-MM form the year is the text before the first dash and the
                    // month is everything from index 5, which assumes a four-digit year; a part
                    // that isn't numeric makes parseInt throw here.
                    String year = selectedDate.substring(0, selectedDate.indexOf("-"));
                    String month = selectedDate.substring(5);
                    Log.e("year---",year);
                    Log.e("month---",month);
                    String endDate = DateUtils.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(month));
                    // The range opens on the first day of the month and closes on whatever
                    // DateUtils.getLastDayOfMonth returns for that year and month.
                    dateBegin = selectedDate + "-01";
                    dateEnd = endDate;
                }
            }
        }

        records = new ArrayList<>();
        rlRefresh.setDelegate(this);
        adapter = new DCRecordAdapter(this, records);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            /**
             * 点击返回键
             */
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the callback clear the old records before adding the new ones.
        page=1;
        loadPage(page);
        // The indicator is ended as soon as loadPage returns, not from the callback.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // page is advanced before the response arrives; the callback steps it back when the request
        // fails or the server refuses it.
        page++;
        loadPage(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * The parameter shadows the field; callers always pass the field's current value.
     */
    private void  loadPage(int page){
        StringRequest request = NoHttp.createStringRequest("https://api.agentpay.example/crmapi_v30/core/funcs/fima/agentapply/getAgentApplyCashListByPage", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("page",page);
        request.add("rows", "10");
        request.add("datebegin", dateBegin);
        request.add("dateend", dateEnd);
        // Tag 1 is the only value the callback acts on, in both onSucceed and onFailed.
        request(1,request,requestCallback,true,true);
    }

    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String body = response.get();
            Logger.json(body);
            if (what == 1) {
                try {
                    JSONObject object = new JSONObject(body);
                    String rtMsrg = object.optString("rtMsrg");
                    int RtState = object.optInt("rtState");
                    String data = object.optString("rtData");
                    // A refused later page is undone so the next load-more asks for it again: a
                    // load-more moves page from 2 to 3, the reply fails, page drops back to 2, and
                    // the next load-more requests 3 again.
                    if (RtState != 0 && page > 1) page--;
                    // rtState -1 triggers autoLogin, 0 carries data, and any other value only
                    // shows rtMsrg.
                    if (RtState == -1) {
                        autoLogin(CashSpendingActivity.this);
                    } else if (RtState == 0) {
                        JSONObject jsonObject = new JSONObject(data);
                        String list1 = jsonObject.optString("list");
                        JSONArray listJA = new JSONArray(list1);
                        // Only the first page decides whether the empty view or the list is shown;
                        // later pages never change that.
                        if(page==1){
                            records.clear();
                            if(listJA.length()==0){
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            }else{
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < listJA.length(); i++) {
                            JSONObject js1 = listJA.optJSONObject(i);
                            DCRecordData dcrecord = new DCRecordData();
                            dcrecord.setApplyMoney(js1.optString("applyMoney"));
                            dcrecord.setFee(js1.optString("fee"));
                            dcrecord.setAppId(js1.optString("appId"));
                            dcrecord.setBillStatus(js1.optString("billStatus"));
                            dcrecord.setBillStatusDesc(js1.optString("billStatusDesc"));
                            dcrecord.setCreateDate(js1.optString("createDate"));
                            dcrecord.setAccountNo(js1.optString("accountNo"));
                            dcrecord.setName(js1.optString("name"));
                            dcrecord.setBankName(js1.optString("bankName"));
                            // The month key is the first seven characters of createDate; a shorter
                            // value throws, the catch below ends this reply's parsing, and records
                            // already added are not shown until the next notify.
                            dcrecord.setMonth(js1.optString("createDate").substring(0, 7));
                            records.add(dcrecord);
                        }
                        // An empty page also shows the no-more toast when it is page 1, next to
                        // the empty view.
                        if(listJA.length()==0)
                            ToastUtils.show("没有更多了！");
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(rtMsrg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure on a later page undoes the load-more increment, as a refused reply
            // does above.
            if (what == 1 && page > 1) page--;
        }
    };
}
