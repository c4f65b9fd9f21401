/*
 * Shows a paged list of merchants for one report id, loaded by POSTing filter fields to a server
 * and turning each JSON row into a NoTranMerchant. onCreate binds the views, wires row taps,
 * pull-to-refresh and load-more, then asks for page 1. The page field is shared by all of these
 * paths: refresh sets it to 1, load-more adds one, the callback clears the list only when it is 1,
 * and onFailed takes back a failed step. Search filters come back through onActivityResult and
 * restart the list at page 1, and tapping a row opens a detail screen with that merchant.
 */
package com.veltavex.agentmanage.notran;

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

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.NoTranMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NoTranMerchantActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate through NoTranMerchantActivity$$ViewBinder, and null
     * before that call.
     */
    ImageButton imageTitleBack;
    ImageView textTitleRight;
    ListView listviewNoTranMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    /**
     * The search screen must also return this value as its result code for onActivityResult to
     * apply the filters.
     */
    public static int SEARCH_REQUEST_CODE = 1;  //查询的请求码

    /**
     * Filter values sent with every request; reportId comes from the launching intent, and the
     * rest stay null until a search result sets some of them.
     */
    private String reportId,serial,merchantNo,openDateBegin,openDateEnd,macType,beginDate,endDate,custName,agentName,mobile,accountName;
    /**
     * Backing list read by the adapter, the row-click listener and the callback; a page 1 response
     * replaces its contents and a later page appends to them.
     */
    private List<NoTranMerchant> merchants;
    private MerchantAdapter adapter;
    /**
     * 1-based number of the page most recently asked for; the callback reads it to tell a fresh
     * load from load-more.
     */
    private int page = 1;
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Only responses tagged 1, the id requestPage uses, are handled.
            if (what == 1){

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when rtState is absent, so such a response goes down the
                    // success branch.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // optString gives "" for a missing listData, and new JSONArray("") throws
                    // JSONException, so the list is left as it was.
                    String listData = jsonObject.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only page 1 chooses between the list and the empty view; an empty later
                        // page keeps the rows already shown.
                        if (page == 1){
                            merchants.clear();
                            if (jsonArray.length() == 0) {
                                swipeContainer.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            }else {
                                swipeContainer.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0;i<jsonArray.length();i++){
                            NoTranMerchant merchant = new NoTranMerchant();
                            JSONObject jsonMerchant = jsonArray.optJSONObject(i);
                            // optString yields "" for a missing key, so each setter receives an
                            // empty string instead of null.
                            merchant.setMacType(jsonMerchant.optString("macType"));
                            merchant.setAgentGrade(jsonMerchant.optString("agentGrade"));
                            merchant.setAgentId(jsonMerchant.optString("agentId"));
                            merchant.setReportId(jsonMerchant.optString("reportId"));
                            merchant.setTranBeginDate(jsonMerchant.optString("tranBeginDate"));
                            merchant.setAccountName(jsonMerchant.optString("accountName"));
                            merchant.setMobile(jsonMerchant.optString("mobile"));
                            merchant.setAgentName(jsonMerchant.optString("agentName"));
                            merchant.setCustName(jsonMerchant.optString("custName"));
                            merchant.setTotalAmount(jsonMerchant.optString("totalAmount"));
                            merchant.setTranEndDate(jsonMerchant.optString("tranEndDate"));
                            merchant.setIsEnabled(jsonMerchant.optString("isEnabled"));
                            merchant.setCustId(jsonMerchant.optString("custId"));
                            merchant.setOpenDate(jsonMerchant.optString("openDate"));
                            merchant.setMerchantNo(jsonMerchant.optString("merchantNo"));
                            merchant.setSerial(jsonMerchant.optString("serial"));


                            merchants.add(merchant);
                        }
                        // 如果请求下来的条数为0,提示用户
                        if (jsonArray.length() == 0){
                            // On page 1 this toast appears together with the empty view.
                            ToastUtils.show(NoTranMerchantActivity.this,"没有更多了");
                        }
                        // Runs for empty pages too, so a page-1 reload that cleared the list is
                        // redrawn.
                        adapter.notifyDataSetChanged();
                    }else if (rtState == 1){
                        // rtState 1 carries a server message to show, and -1 triggers autoLogin;
                        // any other value changes nothing.
                        ToastUtils.show(NoTranMerchantActivity.this,rtMsrg);
                    }else if (rtState == -1){
                        autoLogin(NoTranMerchantActivity.this);
                    }

                } catch (JSONException e) {
                    // A parse failure is only printed; merchants, the adapter and page keep their
                    // current state.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Takes back the load-more step so the next load-more asks for the same page again,
            // e.g. page 3 fails, page returns to 2, and the next onLoad requests 3. Page 1 is
            // never lowered.
            if (what == 1 && page > 1) {
                page = page - 1;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notranmerchant);
        // Must run before initList and initSwipeContainer, which use the bound view fields.
        ButterKnife.bind(this);
        // Creates merchants and adapter before the first request, because the callback uses both.
        initList();
        initSwipeContainer();
        requestPage(page);
    }


    private void initList() {
        // The launching intent must carry extras; getExtras() would return null otherwise and this
        // line would throw.
        reportId = getIntent().getExtras().getString("ReportId");
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewNoTranMerchant.setAdapter(adapter);
        listviewNoTranMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NoTranMerchantActivity.this, NoTranDetailActivity.class);
                // The detail screen receives the tapped merchant under the key
                // "noTranMerchantList"; position indexes merchants directly.
                intent.putExtra("noTranMerchantList", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the callback clear the old rows before adding the new ones.
                page = 1;
                requestPage(page);
                // The spinner is hidden as soon as the request is queued, not when the response
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The increment happens before the request; onFailed undoes it if the request
                // fails.
                page = page + 1;
                requestPage(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initSwipeContainer() {
        swipeContainer.setChildView(listviewNoTranMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    /**
     * Reached through the binder's debounced listeners for the two title views; any other id falls
     * through and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Intent intent = new Intent(this, NoTranMerSearchActivity.class);
                startActivityForResult(intent, SEARCH_REQUEST_CODE);
                break;
        }
    }

    //接收回传查询数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == SEARCH_REQUEST_CODE) {
            serial = data.getExtras().getString("serial");//序列号
            merchantNo = data.getStringExtra("merchantNo");//商户号
            openDateBegin = data.getStringExtra("OpenDateBegin");//开通日期起始范围
            openDateEnd = data.getStringExtra("OpenDateEnd");//开通日期结束范围
            macType = data.getStringExtra("macType");//机具类型
            mobile = data.getStringExtra("phone");//手机号
            // The accountName filter is read from the extra keyed "serrlement".
            accountName = data.getStringExtra("serrlement");
            // New filters start again from page 1, so the response replaces the list instead of
            // appending to it.
            page = 1;
            requestPage(page);
        }
    }


    /**
     * The parameter shadows the field; each caller passes the field's current value, which the
     * callback reads later.
     */
    private void requestPage(int page){
        Request<String> request = NoHttp
                .createStringRequest("https://api.payment-crm.example/crmapi_v30/core/funcs/rtma/notranmerchant/getNoTranMerchantSubListByPage", RequestMethod.POST);
        request.add("page", page);
        // Fixed page size of 10 rows, sent as a string, while page is sent as an int.
        request.add("rows","10");
        request.add("reportid",reportId);
        request.add("begindate",beginDate);
        request.add("enddate",endDate);
        request.add("begindateopen",openDateBegin);
        request.add("enddateopen",openDateEnd);
        request.add("mactype",macType);
        request.add("merchantno",merchantNo);
        request.add("serial",serial);
        request.add("custname",custName);
        request.add("agentname",agentName);
        request.add("mobile",mobile);
        request.add("accountname",accountName);
        // Id 1 is the what value the callback checks, so this response reaches the parsing branch.
        request(1,request,httpCallback,true,true);
    }

    /**
     * Reads merchants directly, so notifyDataSetChanged must be called after every change to that
     * list.
     */
    private class MerchantAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return merchants.size();
        }

        @Override
        public Object getItem(int position) {
            return merchants.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            // A view is inflated and its children looked up only when no recycled view is offered;
            // the holder stored in the tag saves repeating findViewById for reused rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(NoTranMerchantActivity.this).inflate(R.layout.listitem_notranmerchant, null);
                viewHolder = new ViewHolder();
                viewHolder.iconView = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.accountNameView = (TextView) convertView.findViewById(R.id.text_accountName);
                viewHolder.tranMoneyView = (TextView) convertView.findViewById(R.id.text_tranMoney);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.stopView = (ImageView) convertView.findViewById(R.id.image_isstop);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.merchantNameView.setText(merchants.get(position).getCustName());
            viewHolder.accountNameView.setText("签约下级代理：" + merchants.get(position).getAgentName());
            viewHolder.tranMoneyView.setText("累计交易金额：" + merchants.get(position).getTotalAmount());
            viewHolder.timeView.setText("开通日期：" + merchants.get(position).getOpenDate());
            // The macType string picks which remote icon to load, e.g. "8" selects the first URL;
            // an unmatched value, including "", falls through to the launcher icon. A new
            // ImageLoader2 is built for every row bound.
            if (merchants.get(position).getMacType().equals("8")){
                new ImageLoader2(NoTranMerchantActivity.this).loadImage
                        ("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png",viewHolder.iconView);
            }else if (merchants.get(position).getMacType().equals("2")){
                new ImageLoader2(NoTranMerchantActivity.this).loadImage
                        ("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png",viewHolder.iconView);
            }else if (merchants.get(position).getMacType().equals("9")){
                new ImageLoader2(NoTranMerchantActivity.this).loadImage
                        ("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png",viewHolder.iconView);
            }else if (merchants.get(position).getMacType().equals("10")){
                new ImageLoader2(NoTranMerchantActivity.this).loadImage
                        ("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png",viewHolder.iconView);
            }else if (merchants.get(position).getMacType().equals("11")){
                new ImageLoader2(NoTranMerchantActivity.this).loadImage
                        ("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png",viewHolder.iconView);
            }else if (merchants.get(position).getMacType().equals("14")){
                new ImageLoader2(NoTranMerchantActivity.this).loadImage
                        ("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png",viewHolder.iconView);
            }else if (merchants.get(position).getMacType().equals("15")){
                new ImageLoader2(NoTranMerchantActivity.this).loadImage
                        ("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png",viewHolder.iconView);
            }else if (merchants.get(position).getMacType().equals("16")){
                new ImageLoader2(NoTranMerchantActivity.this).loadImage
                        ("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png",viewHolder.iconView);
            }else {
                new ImageLoader2(NoTranMerchantActivity.this).loadResourceImage
                        (R.mipmap.ic_launcher,viewHolder.iconView);
            }
            // isEnabled "0" shows the stop marker and any other value hides it; both branches set
            // visibility because a recycled row keeps whatever the previous row left.
            if (merchants.get(position).getIsEnabled().equals("0")){
                viewHolder.stopView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.stopView.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Holds the six child views of one row so a recycled row can be refilled without new
         * lookups.
         */
        class ViewHolder {
            ImageView iconView;
            TextView merchantNameView;
            TextView accountNameView;
            TextView tranMoneyView;
            TextView timeView;
            ImageView stopView;
        }
    }
}
