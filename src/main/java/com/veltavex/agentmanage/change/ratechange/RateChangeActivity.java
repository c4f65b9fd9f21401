/*
 * Shows a paged merchant rate-change list with pull-to-refresh and load-more, filtered by criteria
 * that a search screen returns. onResume, refresh and a returned search set page to 1, and
 * load-more increments it; each of these then calls loadMerchants, which posts the current
 * filters. The shared callback parses listData into MyMerchant objects. On page 1 it replaces the
 * merchants list and toggles the empty view; on later pages it appends. MerchantAdapter renders
 * merchants, and a row tap opens RateChangeResActivity unless the bill status is 2 or 3.
 */
package com.veltavex.agentmanage.change.ratechange;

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

import app.common.util.ActivityLauncher;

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
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**费率变更
*/

public class RateChangeActivity extends BaseActivity {
    /**
     * These view fields are package-visible because the generated ViewBinder assigns them
     * directly; they are null until ButterKnife.bind runs.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    private MerchantAdapter adapter;
    /**
     * Shared by the adapter and the callback; it is created in initViews before the first load in
     * onResume.
     */
    private List<MyMerchant> merchants;
    /**
     * A 1-based page number. The callback reads this field, not the loadMerchants argument, to
     * decide between replacing and appending.
     */
    private int page=1;
    /**
     * Search filters stay null until a search returns, and they are then sent with every later
     * page request.
     */
    private String merchantName,applyName;
    private String applyDateBegin,applyDateEnd;
    private String custStatus;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratechange);
        // Must come before initViews and initSwipeRefresh, because both use the fields that
        // binding fills.
        ButterKnife.bind(this);
        initViews();
        initSwipeRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume after onCreate and on every return from another screen, so the
        // list reloads from page 1 each time.
        page=1;
        loadMerchants(page);
    }

    private void initViews() {
        textTitleCenter.setText("费率变更");
        textTitleRight.setText("新增");
        merchants=new ArrayList<>();
        adapter=new MerchantAdapter();
        listviewMerchant.setAdapter(adapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // billStatus comes from optString, so a missing key gives an empty string, not
                // null, and this comparison does not throw.
                if(merchants.get(position).getBillStatus().equals("2") || merchants.get(position).getBillStatus().equals("3")){//待审核/审核中
                    ToastUtils.show(RateChangeActivity.this,"申请已提交，请耐心等耐审核结果！");
                }else {
                    Intent intent=new Intent(RateChangeActivity.this, RateChangeResActivity.class);
                    // The cast requires MyMerchant to implement Serializable; otherwise a
                    // ClassCastException is thrown here at tap time.
                    intent.putExtra("myMerchantList", (Serializable) merchants.get(position));
                    startActivity(intent);
                }
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                loadMerchants(page);
                // The refresh spinner is cleared right after the request is queued, not when the
                // response arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page is advanced before loading. If that page comes back empty, the callback
                // steps it back.
                page++;
                loadMerchants(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initSwipeRefresh() {
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    /* 商户变更列表回调 */
    private HttpCallback<String> callback=new HttpCallback<String>() {
        // The result code is read from rtState: -1 triggers autoLogin, 0 means list data follows,
        // and any other value shows rtMsrg.
        @Override
        public void onSucceed(int i, Response<String> response) {
            String resultStr = response.get();
            Logger.json(resultStr);
            JSONObject jsonObject= null;
            try {
                jsonObject = new JSONObject(resultStr);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                if (rtState == -1) {
                    autoLogin(RateChangeActivity.this);
                } else if (rtState == 0) {
                    MyMerchant myMerchant;
                    String listdata = jsonObject.optString("listData");
                    // listData is read as a string and parsed again as an array. If the key is
                    // missing, the parse throws a JSONException that is caught at the end, and the
                    // list is left unchanged.
                    JSONArray jsonArray = new JSONArray(listdata);
                    // Only page 1 clears the list and switches between the empty view and the
                    // list. An empty later page therefore leaves the earlier rows on screen.
                    if(page==1) {
                        merchants.clear();
                        if(jsonArray.length()==0){
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        }else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    // Each element becomes one MyMerchant. Current and old fee values are copied
                    // side by side, and the setter names differ in case from some JSON keys, such
                    // as chargeFee and setChargefee.
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject object = jsonArray.getJSONObject(j);
                        myMerchant = new MyMerchant();
                        myMerchant.setCustId(object.optString("custId"));
                        myMerchant.setMacType(object.optString("macType"));
                        myMerchant.setMerchantNo(object.optString("merchantNo"));
                        myMerchant.setCustName(object.optString("custName"));
                        myMerchant.setOldCustName(object.optString("oldCustName"));
                        myMerchant.setApplyDate(object.optString("applyDate"));
                        myMerchant.setApplyName(object.optString("applyName"));
                        myMerchant.setBillStatusDesc(object.optString("billStatusDesc"));
                        myMerchant.setBillStatus(object.optString("billStatus"));
                        myMerchant.setAuditDate(object.optString("auditDate"));
                        myMerchant.setRejectReason(object.optString("rejectReason"));
                        myMerchant.setChargefee(object.optString("chargeFee"));
                        myMerchant.setCapValue(object.optString("capValue"));
                        myMerchant.setCreditChargeFee(object.optString("creditChargeFee"));
                        myMerchant.setFloorFee(object.optString("floorFee"));
                        myMerchant.setDrawFee(object.optString("drawFee"));
                        myMerchant.setOldChargefee(object.optString("oldChargeFee"));
                        myMerchant.setOldCapValue(object.optString("oldCapValue"));
                        myMerchant.setOldCreditChargeFee(object.optString("oldCreditChargeFee"));
                        myMerchant.setOldFloorFee(object.optString("oldFloorFee"));
                        myMerchant.setOlddrawFee(object.optString("olddrawFee"));
                        merchants.add(myMerchant);
                    }
                    adapter.notifyDataSetChanged();
                    // An empty page past the first undoes the load-more step. For example, if page
                    // 3 comes back empty, page is set back to 2, so the next onLoad asks for page
                    // 3 again. An empty first page only shows a toast.
                    if(jsonArray.length()==0){
                        if(page>1){
                            page--;
                        }else {
                            ToastUtils.show(RateChangeActivity.this,"暂无变更的商户");
                        }
                    }
                } else {
                    ToastUtils.show(RateChangeActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        @Override
        public void onFailed(int i, Response<String> response) {

        }
    };
    /**
     * The generated binder calls this for the back, right-title and search views; the switch on
     * the view id picks the action.
     */
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.text_title_right://新增
                ActivityLauncher.launch(RateChangeActivity.this,null, SelectMerchantActivity.class);
                break;
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                intent = new Intent(RateChangeActivity.this, ChangeMerSearchActivity.class);
                // The search screen's resultCode constant is used as the request code, and
                // onActivityResult checks the returned result code against that same constant.
                startActivityForResult(intent, ChangeMerSearchActivity.resultCode);
                break;
        }
    }
    /**
     * 方法描述：接受搜索条件
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared, so any result carrying that code is treated as new search
        // criteria.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            // Extra keys map onto fields: "custstatus" fills custStatus, which is later sent as
            // billstatus, and "settlement" fills applyName.
            custStatus = data.getStringExtra("custstatus");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            merchantName = data.getStringExtra("merchantName");
            applyName = data.getStringExtra("settlement");

            Logger.d(custStatus + "----" + applyDateBegin + "----" + applyDateEnd+ "----" + merchantName +
                    "--------" + applyName);
            // New filters restart paging so that the callback replaces the list rather than
            // appending to it.
            page=1;
            loadMerchants(page);
        }
    }
    /**
     * 方法描述：加载商户
     */
    private void loadMerchants(int page) {
        // Posts one request for 10 rows of the given page with the current filters, and the
        // response goes to callback. The parameter shadows the page field, and every caller passes
        // that field after setting it, which keeps the two in step.
        Request<String> request= NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/change/rate/getChangeListInfoByPage", RequestMethod.POST);
        request.add("rows","10");
        request.add("page",page);
        request.add("changetype",1);
        request.add("custname",merchantName);
        request.add("billstatus",custStatus);
        request.add("applyname",applyName);
        request.add("applydatebegin",applyDateBegin);
        request.add("applydateend",applyDateEnd);
        request(1,request,callback,true,true);
    }

    /*适配器*/
    private class MerchantAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            // Follows merchants directly, so notifyDataSetChanged after the callback edits the
            // list is enough to redraw.
            return merchants.size();
        }

        @Override
        public Object getItem(int position) {
            return merchants.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, because merchants carry no separate numeric key.
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Recycles row views: a new view is inflated and its children are cached in a
            // ViewHolder tag only when no convertView is given.
            if (convertView == null) {
                convertView = LayoutInflater.from(RateChangeActivity.this).inflate(R.layout.listitem_merchantnamechange, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView
                        .findViewById(R.id.image_icon);
                holder.merchantName = (TextView) convertView
                        .findViewById(R.id.text_MerchantName);
                holder.proposer = (TextView) convertView
                        .findViewById(R.id.text_proposer);
                holder.time= (TextView) convertView
                        .findViewById(R.id.text_time);
                holder.state= (TextView) convertView
                        .findViewById(R.id.text_state);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Chooses the icon by macType, and any code not listed falls back to the launcher
            // icon. A new ImageLoader2 is created on each bind.
            if (merchants.get(position).getMacType().equals("8")) {
                new ImageLoader2(RateChangeActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                new ImageLoader2(RateChangeActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("9")) {
                new ImageLoader2(RateChangeActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("10")) {
                new ImageLoader2(RateChangeActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("11")) {
                new ImageLoader2(RateChangeActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("14")) {
                new ImageLoader2(RateChangeActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("15")) {
                new ImageLoader2(RateChangeActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("16")) {
                new ImageLoader2(RateChangeActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.icon);
            } else {
                new ImageLoader2(RateChangeActivity.this).loadResourceImage(R.mipmap.ic_launcher, holder.icon);
            }
            holder.merchantName.setText(merchants.get(position).getCustName());
            holder.proposer.setText("申请人："+merchants.get(position).getApplyName());
            holder.time.setText(merchants.get(position).getApplyDate());
            holder.state.setText(merchants.get(position).getBillStatusDesc());
            // Both colour branches are needed because recycled rows keep their old text colour.
            // Status 5 gets the theme colour and all other statuses get grey.
            if(merchants.get(position).getBillStatus().equals("5")){
                holder.state.setTextColor(getResources().getColor(R.color.themecolor));
            }else {
                holder.state.setTextColor(getResources().getColor(R.color.color_666666));
            }
            return convertView;
        }
        /**
         * Caches the child views of one row so that recycling skips repeated findViewById calls.
         */
        class ViewHolder {
            private ImageView icon;//机具类型图标
            private TextView merchantName;// 商户名称
            private TextView proposer;//申请人
            private TextView time;//申请时间
            private TextView state;//审核状态
        }
    }
}
