/*
 * Shows merchant onboarding orders in a pull-to-refresh list and lets the user search, open or
 * delete them. Each onResume posts the list request with the stored filter fields. mHttpListener
 * handles the reply under id 1: it refills mOrders, sorts it and passes it to the adapter, so
 * mOrders stays the list that the adapter and every position-based handler index. The search
 * screen returns filters through onActivityResult, which only stores them, and the next onResume
 * sends them. Deletion goes out under id 2 and, on success, reloads with the same filters.
 */
package com.veltavex.agentmanage.openmacprogress;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGAOnRVItemLongClickListener;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewJinJianNewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.openmpos.RejectReasonActivity;
import com.veltavex.extend.entity.OrderData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.veltavex.tools.views.decoration.RecyclerDividerDecoration;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户进件进度列表
 */
public class OpenMacProgressActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate, BGAOnRVItemClickListener, BGAOnRVItemLongClickListener, BGAOnItemChildClickListener {

    /**
     * These fields are package-visible so the generated binder can assign them; they are null
     * until ButterKnife.bind runs in onCreate and again after unbinding.
     */
    BGARefreshLayout mRefreshLayout;
    RecyclerView mDataRv;
    LinearLayout relaNotify;
    LinearLayout linearEmpty;

    private OrderListAdapter mAdapter;
    /**
     * Created once in initView and refilled in place on each list reply, so positions passed by
     * the adapter map straight onto it.
     */
    private List<OrderData> mOrders;

    /**
     * Filters sent with every list request, with empty strings meaning no filter; mMacType comes
     * from the launching intent and pull-to-refresh leaves it alone.
     */
    private String mCustStatus = "", mMacType = "", mBeginDate = "", mEndDate = "", mCustName = "", mMobile = "", mAccountName = "";
    /**
     * onActivityResult compares this against the result code, so search filters are taken only
     * when that screen finishes with result code 1.
     */
    public static int REQUEST_CODE_SEARCH = 1;

    /**
     * One callback serves both requests; the what value given to request picks the branch, with 1
     * for the list and 2 for deletion.
     */
    private HttpCallback<String> mHttpListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        // rtState -1 starts automatic login, 0 means data is present, and any
                        // other value shows the server's message.
                        if (rtState == -1) {
                            autoLogin(OpenMacProgressActivity.this);//自动登录
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("listData");
                            // Cleared before parsing, so a JSONException part way leaves only the
                            // rows read so far, which the catch block still hands to the adapter.
                            mOrders.clear();
                            JSONArray jsonArray = new JSONArray(rtData);
                            // An empty array replaces the refresh layout with the empty-state
                            // view; a non-empty one restores the list.
                            if (jsonArray.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObjData = jsonArray.getJSONObject(i);
                                String custStatusDesc = jsonObjData.optString("custStatusDesc");//状态描述
                                String custId = jsonObjData.optString("custId");//编号
                                String macType = jsonObjData.optString("macType");//机器类型
                                String merchantNo = jsonObjData.optString("merchantNo");//商户编号
                                String telephone = jsonObjData.optString("telephone");//手机号
                                telephone = ValidateUtils.formatMobile(telephone);
                                String custStatus = jsonObjData.optString("custStatus");//订单状态
                                String custName = jsonObjData.optString("custName");//商户名称
                                String createDate = jsonObjData.optString("createDate");//申请时间
                                String auditId = jsonObjData.optString("auditId");//审核编号
                                String reason = jsonObjData.optString("reason");//驳回原因
                                OrderData orderData = new OrderData();
                                orderData.setCustId(custId);
                                orderData.setCustStatusDesc(custStatusDesc);
                                orderData.setMacType(macType);
                                orderData.setMerchantNo(merchantNo);
                                orderData.setTelephone(telephone);
                                orderData.setCustStatus(custStatus);
                                orderData.setCustName(custName);
                                orderData.setCreateDate(createDate);
                                orderData.setAuditId(auditId);
                                orderData.setReason(reason);
                                mOrders.add(orderData);
                            }
                            // Collections.sort is stable, so the second sort decides the order and
                            // this one only breaks its ties. Rows come out by createDate text
                            // descending, and rows with equal dates by custStatusDesc descending.
                            // Example: (A,"y"), (B,"x"), (B,"z") with B after A ends as (B,"z"),
                            // (B,"x"), (A,"y").
                            Collections.sort(mOrders, new Comparator<OrderData>() {
                                @Override
                                public int compare(OrderData lhs, OrderData rhs) {
                                    return (rhs.getCustStatusDesc().compareTo(lhs.getCustStatusDesc()));
                                }
                            });
                            Collections.sort(mOrders, new Comparator<OrderData>() {
                                @Override
                                public int compare(OrderData lhs, OrderData rhs) {
                                    return (rhs.getCreateDate().compareTo(lhs.getCreateDate()));
                                }
                            });
                            mAdapter.setData(mOrders);
                        } else {
                            ToastUtils.show(OpenMacProgressActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mAdapter.setData(mOrders);
                        ToastUtils.show(OpenMacProgressActivity.this, "数据解析失败");
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        // When checkState rejects the state, handling stops here with no toast and
                        // no reload.
                        if (!ActivityLauncher.checkState(rtState, OpenMacProgressActivity.this)) {
                            return;
                        }
                        ToastUtils.show(OpenMacProgressActivity.this, rtMsrg);
                        // After a successful delete the list is fetched again with the current
                        // filters so the removed row disappears.
                        if (rtState == 0) {
                            requestMerchantList(mCustStatus, mBeginDate, mEndDate, mCustName, mMobile, mAccountName);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_openmacprogress);
        // Binding must come before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return, including from the search screen, so filters
        // stored in onActivityResult take effect here.
        requestMerchantList(mCustStatus, mBeginDate, mEndDate, mCustName, mMobile, mAccountName);
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mMacType = bundle.getString("mactype");
        }
        mOrders = new ArrayList<>();
        mRefreshLayout.setDelegate(this);
        mAdapter = new OrderListAdapter(this, mDataRv);
        mAdapter.setData(mOrders);
        mAdapter.setOnRVItemClickListener(this);
        mAdapter.setOnRVItemLongClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        // Starting a drag closes any row left swiped open.
        mDataRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (RecyclerView.SCROLL_STATE_DRAGGING == newState) {
                    //滑动时关闭Item菜单
                    mAdapter.closeOpenedSwipeItems();
                }
            }
        });

        mRefreshLayout.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true));
        mDataRv.setLayoutManager(new LinearLayoutManager(this));
        mDataRv.addItemDecoration(new RecyclerDividerDecoration(this, LinearLayoutManager.VERTICAL));
        mDataRv.setAdapter(mAdapter);
        // A stored "1" means the banner was dismissed earlier through the close button, so it
        // stays hidden on later launches.
        if(SharedPrefs.getPref(this,SharedPrefs.closeNotifyKey,"0").equals("1")){
            relaNotify.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh drops every search filter except the machine type before reloading.
        mCustStatus = "";
        mBeginDate = "";
        mEndDate = "";
        mCustName = "";
        mMobile = "";
        mAccountName = "";
        requestMerchantList(mCustStatus, mBeginDate, mEndDate, mCustName, mMobile, mAccountName);
        // The refresh indicator is ended at once instead of after the reply arrives.
        mRefreshLayout.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // There is no paging: loading more ends immediately and returning false reports that no
        // more data was started.
        mRefreshLayout.endLoadingMore();
        return false;
    }

    /**
     * Receives clicks from the back, search and close-notice views through the generated binder.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.image_search:
                Intent intent = new Intent(this, OrderSearchActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SEARCH);
                break;
            case R.id.image_CloseNotify:
                SharedPrefs.putPref(this,SharedPrefs.closeNotifyKey,"1");
                relaNotify.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters are only stored here; the request is made by onResume, which runs after this
        // callback.
        if (resultCode == REQUEST_CODE_SEARCH) {
            mCustStatus = data.getStringExtra("custstatus");
            mBeginDate = data.getStringExtra("applyDateBegin");
            mEndDate = data.getStringExtra("applyDateEnd");
            mCustName = data.getStringExtra("merchantName");
            mMobile = data.getStringExtra("phonrNum");
            mAccountName = data.getStringExtra("settlement");
            Logger.d(mCustStatus + "----" + mBeginDate + "----" + mEndDate + "----" + mCustName + "----" + mMobile + "----" + mAccountName);
        }
    }

    /**
     * Besides the six arguments, the machine type is always read from mMacType, and the reply
     * arrives in mHttpListener under id 1.
     */
    private void requestMerchantList(String custstatus, String begindate, String enddate, String custname, String mobile, String accountname) {
        Request<String> milkRequest = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/merchant/getInputMerchantList", RequestMethod.POST);
        milkRequest.add("custstatus", custstatus);//进件状态
        milkRequest.add("mactype", mMacType);//机器类型
        milkRequest.add("begindate", begindate);//申请时间开始
        milkRequest.add("enddate", enddate);//申请时间结束
        milkRequest.add("custname", custname);//商户名称
        milkRequest.add("mobile", mobile);//手机号
        milkRequest.add("accountname", accountname);//开户名
        request(1, milkRequest, mHttpListener, true, true);
    }

    //    删除商户信息
    private void deleteMerchant(String custid) {
        // The reply arrives under id 2, which shows the server message and reloads the list on
        // success.
        Request<String> milkRequest = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/merchant/deleteMerchantInfo", RequestMethod.POST);
        milkRequest.add("custid", custid);
        request(2, milkRequest, mHttpListener, true, true);
    }

    @Override
    public void onItemChildClick(ViewGroup parent, View childView, int position) {
        // The dialog listeners use the captured position. The status check runs only when the user
        // confirms, so only orders with custStatus "1" are deleted, and either answer closes the
        // swiped-open row.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage("是否删除" + mOrders.get(position).getCustName() + "进件订单信息？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (mOrders.get(position).getCustStatus().equals("1")) {
                            deleteMerchant(mOrders.get(position).getCustId());
                        } else {
                            ToastUtils.show(OpenMacProgressActivity.this, "该商户不能删除");
                        }
                        mAdapter.closeOpenedSwipeItems();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mAdapter.closeOpenedSwipeItems();
                    }
                })
                .create();
        alertDialog.show();
    }

    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        // Request code 1 matches the one onRequestPermissionsResult forwards to PermissionUtils;
        // without the permission a snackbar points to the settings screen.
        if (PermissionUtils.checkPermission(this, "android.permission.READ_PHONE_STATE", 1)) {
            if (mOrders.get(position).getCustStatus().equals("1")) {
                // auditId "0" opens the web form with agent id, customer id, a digest of the agent
                // id made with the stored app key, and the device code. Any other auditId opens
                // the rejection screen with the whole OrderData passed as a Serializable.
                if (mOrders.get(position).getAuditId().equals("0")) {
                    String agentid = SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "").toString();
                    String digest = ActivityLauncher.digest(agentid.getBytes(), SharedPrefs.getPref(this, SharedPrefs.appKeyKey, "123").toString().getBytes());
                    String deviceCode = ActivityLauncher.getDeviceCode(this);
                    Logger.d("https://web.example/webmerchant/core/funcs/crma/merchant/regMerchant" + "?agentid=" + agentid + "&custid=" + mOrders.get(position).getCustId() + "&deviceCode=" + deviceCode);
                    Intent intqq = new Intent(this, WebViewJinJianNewActivity.class);
                    intqq.putExtra("title", "拉卡拉进件");
                    intqq.putExtra("url", "https://web.example/webmerchant/core/funcs/crma/merchant/regMerchant" + "?agentid=" + agentid + "&custid=" + mOrders.get(position).getCustId() + "&digest=" + digest + "&deviceCode=" + deviceCode);
                    startActivity(intqq);
                } else {
                    Intent intent = new Intent(this, RejectReasonActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("orderdata", mOrders.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            } else if (mOrders.get(position).getCustStatus().equals("2")) {
                ToastUtils.show(this, "订单提交审核中，请耐心等待结果!");
            } else if (mOrders.get(position).getCustStatus().equals("3")) {
                ToastUtils.show(this, "订单提交审核中，请耐心等待结果!");
            } else if (mOrders.get(position).getCustStatus().equals("4")) {
                ToastUtils.show(this, "订单提交审核中，请耐心等待结果!");
            }
        } else {
            showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
        }
    }

    @Override
    public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(this, "android.permission.READ_PHONE_STATE",
                    requestCode, permissions, grantResults);
        }
    }

    private void showPermissionSnackbar(int res) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        // The action opens the system app-details settings for this package, where the user can
        // grant the denied permission.
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

}
