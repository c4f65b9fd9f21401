/*
 * Lists the user's invoice records page by page in a RecyclerView, with pull-to-refresh and
 * load-more driven by a BGARefreshLayout. onCreate binds views, initView creates the shared
 * records list and hands it to the adapter, and then loadPage requests page 1. The refresh
 * callbacks reset or increment page and call loadPage. The listener parses each reply, replaces
 * records on page 1 or appends to them otherwise, and passes the whole list to the adapter again.
 * A load-more whose request fails steps page back, so the next attempt asks for the same page.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.InvoiceRecordAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.InvoiceRecordData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InvoiceRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    TextView textTitleCenter;
    RecyclerView mDataRv;
    BGARefreshLayout mRefreshLayout;
    LinearLayout linearEmpty;
    ImageButton imageTitleBack;
    TextView textTitleRight;

    private InvoiceRecordAdapter adapter;
    private int page = 1; //页数
    /**
     * The same list object is given to the adapter in initView and again after every reply.
     */
    private List<InvoiceRecordData> records;
    private HttpCallback<String> listener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jAObj = new JSONObject(result);
                    String rtMsrg = jAObj.optString("rtMsrg");
                    int rtState = jAObj.optInt("rtState");
                    // rtState -1 calls BaseActivity's autoLogin instead of showing data, 0 is
                    // success, and any other value shows rtMsrg.
                    if (rtState == -1) {
                        autoLogin(InvoiceRecordActivity.this);
                    } else if (rtState == 0) {
                        String rtData = jAObj.optString("rtData");
                        JSONObject jAo2 = new JSONObject(rtData);
                        String list = jAo2.optString("list");
                        JSONArray jAlistData = new JSONArray(list);
                        // Only the first page clears old rows and chooses between the empty view
                        // and the list.
                        if (page == 1) {
                            records.clear();
                            if (jAlistData.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jAlistData.length(); i++) {
                            // getJSONObject throws JSONException on an element that is not an
                            // object; the catch below then skips adapter.setData for this reply.
                            JSONObject jAodata = jAlistData.getJSONObject(i);

                            InvoiceRecordData invoiceRecordData = new InvoiceRecordData();
                            invoiceRecordData.setReason(jAodata.optString("reason"));
                            invoiceRecordData.setAmount(jAodata.optString("amount"));
                            invoiceRecordData.setSubmitDate(jAodata.optString("submitDate"));
                            invoiceRecordData.setPhoto(jAodata.optString("photo"));
                            invoiceRecordData.setTax(jAodata.optString("tax"));
                            invoiceRecordData.setBillStatus(jAodata.optString("billStatus"));
                            invoiceRecordData.setAuditStatus(jAodata.optString("auditStatus"));
                            invoiceRecordData.setInvoiceNo(jAodata.optString("invoiceNo"));

                            records.add(invoiceRecordData);
                        }

                        // An empty reply on any page, page 1 included, also shows the "no more
                        // data" toast.
                        if (jAlistData.length() == 0) {
                            ToastUtils.show(InvoiceRecordActivity.this, "没有更多数据了！");
                        }

                        // The adapter receives the whole accumulated list, not only the new rows.
                        adapter.setData(records);
                    } else {
                        ToastUtils.show(InvoiceRecordActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        @Override
        public void onFailed(int what, Response<String> response) {
            // On a failed load-more page goes back by one, for example from 3 to 2, so the next
            // load-more asks for page 3 again; page 1 is never lowered.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoicerecord);
        ButterKnife.bind(this);
        initView();
        loadPage(page);
    }

    private void initView() {
        textTitleCenter.setText("发票记录");

        // records must exist before setData here and before any reply arrives; onCreate ensures
        // this by calling loadPage after initView.
        records = new ArrayList<>();
        //绑定刷新监听
        mRefreshLayout.setDelegate(this);
        adapter = new InvoiceRecordAdapter(this,mDataRv);
        adapter.setData(records);

        // The true argument turns on load-more in the BGA refresh view holder.
        BGANormalRefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        //显示刷新头部
        mRefreshLayout.setRefreshViewHolder(viewHolder);
        //绑定布局管理器
        mDataRv.setLayoutManager(new LinearLayoutManager(this));
        // 绑定适配器
        mDataRv.setAdapter(adapter);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Going back to page 1 makes the reply clear records before adding rows.
        page = 1;

        loadPage(page);
        // Refreshing ends as soon as the request is queued, not when the reply arrives.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incremented before the request; onFailed steps it back if the request fails.
        page++;
        loadPage(page);
        mRefreshLayout.endLoadingMore();
        return false;
    }


    public void onClick() {

    }

    /**
     * Called by the binder's back-button listener right after onClick; only the back id is
     * handled.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }


    /**
     * 网络请求
     */
    private void loadPage(int page) {
        // The page argument hides the field, and every caller passes the field. Only the page and
        // a fixed size of 10 are sent, with no filters.
        StringRequest request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/fima/invoice/getInvoiceListByPage", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request(1, request, listener, true, true);
    }
}
