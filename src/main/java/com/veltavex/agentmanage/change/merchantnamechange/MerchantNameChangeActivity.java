/*
 * Shows a paged list of merchant name-change applications and lets the user filter, refresh, load
 * more pages and open entries. onResume, pull-to-refresh, load-more and a returned search result
 * each set the shared page field and call requestMerchantList, which posts the current filters.
 * responseListener parses the reply, replaces merchantList on page 1 or appends to it otherwise,
 * and notifies MerchantAdapter, which renders merchantList. Tapping a row opens a detail screen
 * unless its bill status is "2" or "3". Filters set from the search screen stay in effect for
 * later refreshes and pages.
 */
package com.veltavex.agentmanage.change.merchantnamechange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 名称变更信息
 */

public class MerchantNameChangeActivity extends BaseActivity {
    /**
     * Assigned by the view binder during ButterKnife.bind; these fields are null before that call
     * and after unbinding.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    /**
     * Backing list for MerchantAdapter. It is created once in initViews, then cleared and refilled
     * for page 1 or appended to for later pages.
     */
    private List<MyMerchant> merchantList;
    private MerchantAdapter merchantAdapter;
    /**
     * Shared by every request path and read by responseListener to choose between clearing and
     * appending, so it must hold the requested page before the request is sent.
     */
    private int page = 1;//当前请求页数
    /**
     * The five filters start as null and are set only from the search screen's result; they go out
     * with every request until a new search replaces them.
     */
    private String custStatus;//审核状态
    private String applyDateBegin;//查询开始日期
    private String applyDateEnd;//查询结束日期
    private String merchantName;//商户名称
    private String settlement;//结算账户

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantnamechange);
        // Binding must come before initViews and initSwipeRefresh because both use the bound view
        // fields.
        ButterKnife.bind(this);
        initViews();
        initSwipeRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen returns to the foreground, the list reloads from the first page, so
        // a response for page 1 clears whatever deeper pages were shown.
        page = 1;
        requestMerchantList(page);
    }

    private void initViews() {
        textTitleCenter.setText("商户名称变更");
        merchantList = new ArrayList<>();
        merchantAdapter = new MerchantAdapter();
        listviewMerchant.setAdapter(merchantAdapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
//                    状态为2或3时只提示，其余状态进入详情
                if(!merchantList.get(position).getBillStatus().equals("2")&&
                        !merchantList.get(position).getBillStatus().equals("3")){
                    // Reached only for statuses other than "2" and "3"; the tapped MyMerchant is
                    // passed as a Serializable extra under "myMerchantList".
                    Intent intent = new Intent(MerchantNameChangeActivity.this, MerNameChanageResActivity.class);
                    intent.putExtra("myMerchantList", (Serializable) merchantList.get(position));
                    startActivity(intent);
                }else {
                    ToastUtils.show(MerchantNameChangeActivity.this, "申请已提交，请耐心等耐审核结果！");
                }

            }
        });
//       下拉刷新
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                requestMerchantList(page);
                // Clears the refresh indicator right after requestMerchantList is called, without
                // waiting for onSucceed.
                swipeContainer.setRefreshing(false);
            }
        });
//        上拉加载
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: with pages 1 and 2 shown, page becomes 3, and because the field is no
                // longer 1 the response rows are appended to the list.
                page += 1;
                requestMerchantList(page);
                swipeContainer.setLoading(false);
            }
        });

    }

    private void initSwipeRefresh() {
        // Hands the list view to the RefreshLayout before the colour scheme is set.
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green,
                R.color.themecolor);
    }

    /**
     * Called through the view binder's debounced listeners for the three clickable views; any
     * other id falls through the switch with no action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                ActivityLauncher.launch(this, null, ChooseChangeMerNameActivity.class);
                break;
            case R.id.liear_search:
                Intent intent = new Intent(this, ChangeMerSearchActivity.class);
                // The search screen's resultCode constant is used here as the request code, and
                // onActivityResult compares the returned result code against the same constant.
                startActivityForResult(intent, ChangeMerSearchActivity.resultCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not the request code. A match replaces all five
        // filters, and any extra that is absent becomes null.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            custStatus = data.getStringExtra("custstatus");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            merchantName = data.getStringExtra("merchantName");
            settlement = data.getStringExtra("settlement");
            Logger.d(custStatus + "----" + applyDateBegin + "----" + applyDateEnd + "----" + merchantName + "--------" + settlement);
            // A new search restarts at page 1 so the response handler clears the old rows.
            page = 1;
            requestMerchantList(page);
        }
    }

    /**
     * 请求商户列表
     *
     * @param page 请求页数
     */
    private void requestMerchantList(int page) {
        // The parameter hides the field of the same name. The request uses the argument while
        // responseListener checks the field, so every caller passes the field. Page size is fixed
        // at 10 rows.
        StringRequest request = NoHttp.createStringRequest("https://api.merchant.example/crmapi_v30/core/funcs/crma/change/merchant/getChangeInfoListByPage", RequestMethod.POST);
        request.add("rows", "10");
        request.add("page", page);
        request.add("changetype", 1);//名称变更
        request.add("custname", merchantName);//商户名称
        request.add("billstatus", custStatus);//审核状态
        request.add("applyname", settlement);//结算账户
        request.add("applydatebegin", applyDateBegin);//查询开始日期
        request.add("applydateend", applyDateEnd);//查询结束日期
        // The settlement filter goes out under applyname, and settleaccount is always sent as an
        // empty string.
        request.add("settleaccount", "");//结算账号
        // Replies go to responseListener. The what value 1 is passed through, but onSucceed does
        // not check it.
        request(1, request, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                // An rtState of -1 calls autoLogin and leaves the list untouched, 0 means success,
                // and any other value shows the server message rtMsrg.
                if (rtState == -1) {
                    autoLogin(MerchantNameChangeActivity.this);
                } else if (rtState == 0) {
//                    记录分页数据
                    String listData = jsonObject.optString("listData");
                    JSONArray jsonArray = new JSONArray(listData);
                    // Example: a refresh whose listData is [] clears the list, shows linearEmpty,
                    // hides the swipe container and shows a toast; an empty page 3 leaves the list
                    // and visibility as they were and only shows the toast.
                    if (page == 1) {
                        merchantList.clear();
                        if (jsonArray.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    // optString returns "" for a missing key, so every value stored on MyMerchant
                    // here is a non-null string.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        MyMerchant myMerchant = new MyMerchant();
                        myMerchant.setCustId(jsonObject1.optString("custId"));//客商ID
                        myMerchant.setMacType(jsonObject1.optString("macType"));//机具类型
                        myMerchant.setMerchantNo(jsonObject1.optString("merchantNo"));//商户编号
                        myMerchant.setCustName(jsonObject1.optString("custName"));//商户名称
                        myMerchant.setOldCustName(jsonObject1.optString("oldCustName"));//原商户名称
                        myMerchant.setApplyDate(jsonObject1.optString("applyDate"));//申请时间
                        myMerchant.setApplyName(jsonObject1.optString("applyName"));//申请人
                        myMerchant.setBillStatusDesc(jsonObject1.optString("billStatusDesc"));//审核状态描述
                        myMerchant.setBillStatus(jsonObject1.optString("billStatus"));//审核状态
                        myMerchant.setAuditDate(jsonObject1.optString("auditDate"));//审批时间
                        myMerchant.setRejectReason(jsonObject1.optString("rejectReason"));//退回原因
                        merchantList.add(myMerchant);
                    }
                    merchantAdapter.notifyDataSetChanged();

                    if (jsonArray.length() == 0) {
                        ToastUtils.show(MerchantNameChangeActivity.this, "暂无变更的商户");
                    }
                } else {
                    ToastUtils.show(MerchantNameChangeActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };


    private class MerchantAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return merchantList.size();
        }

        @Override
        public Object getItem(int position) {
            return merchantList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so ids do not follow an item when the list is
            // reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only
            // once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(MerchantNameChangeActivity.this).inflate(R.layout.listitem_merchantnamechange, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.merchantNameText = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.proposerText = (TextView) convertView.findViewById(R.id.text_proposer);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.stateText = (TextView) convertView.findViewById(R.id.text_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // macType values "8", "2", "9", "10" and "11" each load a remote icon; any other
            // value, including "", falls back to the launcher icon resource.
            if (merchantList.get(position).getMacType().equals("8")) {//扫码宝
                new ImageLoader2(MerchantNameChangeActivity.this).loadImage("https://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("2")) {
                new ImageLoader2(MerchantNameChangeActivity.this).loadImage("https://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("9")) {
                new ImageLoader2(MerchantNameChangeActivity.this).loadImage("https://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("10")) {
                new ImageLoader2(MerchantNameChangeActivity.this).loadImage("https://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("11")) {
                new ImageLoader2(MerchantNameChangeActivity.this).loadImage("https://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.icon);
            } else {
                new ImageLoader2(MerchantNameChangeActivity.this).loadResourceImage(R.mipmap.ic_launcher, viewHolder.icon);
            }

            // The row title shows the old merchant name, not the requested new one.
            viewHolder.merchantNameText.setText(merchantList.get(position).getOldCustName());
            viewHolder.proposerText.setText("申请人：" + merchantList.get(position).getApplyName());
            viewHolder.timeText.setText(merchantList.get(position).getApplyDate());
            viewHolder.stateText.setText(merchantList.get(position).getBillStatusDesc());
            // Bill status "5" gets a different text colour. The else branch resets the colour
            // because a recycled row keeps the colour of its previous item.
            if (merchantList.get(position).getBillStatus().equals("5")) {
                viewHolder.stateText.setTextColor(getResources().getColor(R.color.color_FC4B52));
            } else {
                viewHolder.stateText.setTextColor(getResources().getColor(R.color.color_666666));
            }
            return convertView;
        }

        /**
         * Holds the five row views looked up once when a row is inflated.
         */
        class ViewHolder {
            private ImageView icon;
            private TextView merchantNameText;
            private TextView proposerText;
            private TextView timeText;
            private TextView stateText;
        }
    }
}
