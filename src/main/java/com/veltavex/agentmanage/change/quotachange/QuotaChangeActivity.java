/*
 * Shows a paged list of merchant quota-change applications, fetched by POST and filtered by
 * criteria returned from a search screen. Every load goes through loadPage, which sends the
 * current filters and page number. responseCallback parses the reply into MyMerchant objects,
 * replacing the list on page 1 and appending on later pages, and the inner adapter renders the
 * shared merchants list. The page field is shared state: onResume, pull-to-refresh and a new
 * search reset it to 1, load-more raises it, and the callback lowers it again when a later page
 * fails or comes back empty. Tapping a row opens a detail screen unless its bill status is 2 or 3.
 */
package com.veltavex.agentmanage.change.quotachange;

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

import app.common.util.ActivityLauncher;

/**
 * 商户限额变更
 */

public class QuotaChangeActivity extends BaseActivity {

    /**
     * Package-private so the ViewBinder can assign them directly; they are null before
     * ButterKnife.bind runs in onCreate.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    private QuotaChangeAdapter adapter;
    /**
     * Backing list for the adapter; created in initViews, cleared by a page 1 reply and appended
     * to by later pages.
     */
    private List<MyMerchant> merchants;
    /**
     * Search filters taken from the ChangeMerSearchActivity result; each stays null until a search
     * returns it.
     */
    private String custStatus;
    private String applyDateBegin;
    private String applyDateEnd;
    private String merchantName;
    private String settlement;
    /**
     * One-based page last requested. responseCallback reads this field, not the loadPage argument,
     * to decide between replacing and appending.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotachange);
        // Must run after setContentView so the views exist, and before initViews, which uses the
        // bound fields.
        ButterKnife.bind(this);
        initViews();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each time the screen comes back to the front it reloads from page 1, so the list
        // replaces whatever was shown before.
        page = 1;
        loadPage(page);
    }

    //初始化view
    private void initViews() {
        textTitleCenter.setText("收单提额变更");
        textTitleRight.setText("新增");
        merchants = new ArrayList<>();
        adapter = new QuotaChangeAdapter();
        listviewMerchant.setAdapter(adapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Statuses 2 and 3 only show a wait message. Any other status passes the whole
                // MyMerchant to QuotaChangeResActivity, cast to Serializable as an extra.
                if (merchants.get(position).getBillStatus().equals("2") || merchants.get(position).getBillStatus().equals("3")) {
                    ToastUtils.show(QuotaChangeActivity.this, "申请已提交，请耐心等耐审核结果！");
                } else {
                    Intent intent = new Intent(QuotaChangeActivity.this, QuotaChangeResActivity.class);
                    intent.putExtra("myMerchantList", (Serializable) merchants.get(position));
                    startActivity(intent);
                }
            }
        });
        //下拉刷新
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1. setRefreshing(false) runs as soon as loadPage
                // returns, not when the reply arrives.
                page = 1;
                loadPage(page);
                swipeContainer.setRefreshing(false);
            }
        });
        //上拉加载
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more raises page before asking. If the reply is empty or fails, the
                // callback lowers it again, so the next pull asks for the same page: page 3 comes
                // back empty, page returns to 2, and the next pull requests 3 again.
                page += 1;
                loadPage(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    //设置加载样式
    private void initRefreshLayout() {
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(
                R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    /**
     * Receives the clicks set up by the ViewBinder. The search screen is started with
     * ChangeMerSearchActivity.resultCode as its request code, and onActivityResult checks the same
     * constant as the result code.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                ActivityLauncher.launch(this, null, ChooseQuotaMerActivity.class);
                break;
            case R.id.liear_search:
                Intent intent = new Intent(this, ChangeMerSearchActivity.class);
                startActivityForResult(intent, ChangeMerSearchActivity.resultCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, and data is read directly, so a result with this code is
        // expected to carry an Intent. A missing extra leaves its filter null.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            custStatus = data.getStringExtra("custstatus");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            merchantName = data.getStringExtra("merchantName");
            settlement = data.getStringExtra("settlement");
            Logger.d(custStatus + "----" + applyDateBegin + "----" + applyDateEnd + "----" + merchantName + "--------" + settlement);
            // A new search restarts at page 1 so the reply replaces the list instead of appending
            // to it.
            page = 1;
            loadPage(page);
        }
    }

    //收单提额列表
    private void loadPage(int page) {
        // The parameter shadows the page field; every caller passes the field, so both hold the
        // same number when the request is built. Each request asks for 10 rows with changetype 1.
        Request<String> requestMerChantList = NoHttp.createStringRequest("http://api.merchant.example/crmapi_v30/core/funcs/crma/change/quota/getChangeListInfoByPage", RequestMethod.POST);
        requestMerChantList.add("rows", "10");
        requestMerChantList.add("page", page);
        requestMerChantList.add("changetype", 1);
        requestMerChantList.add("custname", merchantName);
        requestMerChantList.add("billstatus", custStatus);
        requestMerChantList.add("applyname", settlement);
        //申请日期开始
        requestMerChantList.add("applydatebegin", applyDateBegin);
        //申请日期结束
        requestMerChantList.add("applydateend", applyDateEnd);
        requestMerChantList.add("settleaccount", "");
        // Inherited from BaseActivity, with 1 as the what id; the reply arrives in
        // responseCallback.
        request(1, requestMerChantList, responseCallback, true, true);
    }

    /**
     * Handles every list reply. It reads the page field when the reply arrives, so it assumes the
     * field still holds the page that was requested.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject object = new JSONObject(result);
                String rtMsrg = object.optString("rtMsrg");
                int rtState = object.optInt("rtState");
                // rtState -1 calls autoLogin and leaves the list and page unchanged. 0 is success,
                // and any other value shows rtMsrg and steps a later page back.
                if (rtState == -1) {
                    autoLogin(QuotaChangeActivity.this);
                } else if (rtState == 0) {
                    String listData = object.optString("listData");
                    // listData holds the array as a string, so it is parsed a second time. A
                    // missing key gives an empty string, which makes the JSONArray constructor
                    // throw, and that is handled in the catch below.
                    JSONArray array = new JSONArray(listData);
                    // Only page 1 clears the list and chooses between the empty view and the list.
                    // Later pages append, so an empty later page keeps the list on screen.
                    if (page == 1) {
                        merchants.clear();
                        if (array.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    for (int j = 0; j < array.length(); j++) {
                        JSONObject jsonObject = array.getJSONObject(j);
                        MyMerchant merchant = new MyMerchant();
                        // optString turns a missing field into an empty string, so the equals
                        // calls on billStatus and macType elsewhere get a non-null value.
                        merchant.setCustId(jsonObject.optString("custId"));
                        merchant.setMacType(jsonObject.optString("macType"));
                        merchant.setMerchantNo(jsonObject.optString("merchantNo"));
                        merchant.setCustName(jsonObject.optString("custName"));
                        merchant.setApplyDate(jsonObject.optString("applyDate"));
                        merchant.setApplyName(jsonObject.optString("applyName"));
                        merchant.setBillStatusDesc(jsonObject.optString("billStatusDesc"));
                        merchant.setBillStatus(jsonObject.optString("billStatus"));
                        merchant.setAuditDate(jsonObject.optString("auditDate"));
                        merchant.setRejectReason(jsonObject.optString("rejectReason"));

                        merchant.setOldCreditDayLimit(jsonObject.optString("oldCreditDayLimit"));
                        merchant.setOldDayLimit(jsonObject.optString("oldDayLimit"));
                        merchant.setOldMonthLimit(jsonObject.optString("oldMonthLimit"));
                        merchant.setMonthLimit(jsonObject.optString("monthLimit"));
                        merchant.setCreditDayLimit(jsonObject.optString("creditDayLimit"));
                        merchant.setOldCreditPerLimit(jsonObject.optString("oldCreditPerLimit"));
                        merchant.setCreditMonthLimit(jsonObject.optString("creditMonthLimit"));
                        merchant.setCreditPerLimit(jsonObject.optString("creditPerLimit"));
                        merchant.setDayLimit(jsonObject.optString("dayLimit"));
                        merchant.setOldPerLimit(jsonObject.optString("oldPerLimit"));
                        merchant.setOldCreditMonthLimit(jsonObject.optString("oldCreditMonthLimit"));
                        merchant.setPerLimit(jsonObject.optString("perLimit"));
                        merchants.add(merchant);
                    }
                    adapter.notifyDataSetChanged();
                    // An empty reply always shows a toast. On page 1 the empty view is already
                    // shown; on a later page, page steps back, for example from 2 to 1.
                    if (array.length() == 0) {
                        if (page > 1) {
                            page -= 1;
                        }
                        ToastUtils.show(QuotaChangeActivity.this, "暂无变更的商户");
                    }
                } else {
                    if (page > 1) {
                        page -= 1;
                    }
                    ToastUtils.show(QuotaChangeActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure steps a later page back the same way, so the next load-more asks
                // for that page again.
                if (page > 1) {
                    page -= 1;
                }
                ToastUtils.show(QuotaChangeActivity.this, "数据解析失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed request only steps page back. It shows no message and leaves the list as it
            // was.
            if (page > 1) {
                page -= 1;
            }
        }
    };

    /**
     * Reads the activity's merchants list directly, so notifyDataSetChanged must follow any change
     * to that list.
     */
    private class QuotaChangeAdapter extends BaseAdapter {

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
            // The position doubles as the id, so ids shift whenever page 1 replaces the list.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Inflates a row and caches its five views in a ViewHolder tag only when no recycled
            // view is given; a recycled row reuses its tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(QuotaChangeActivity.this).inflate(R.layout.listitem_merchantnamechange, null);
                holder = new ViewHolder();
                holder.imageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
                holder.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerchantName);
                holder.proposerView = (TextView) convertView.findViewById(R.id.text_proposer);
                holder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                holder.stateView = (TextView) convertView.findViewById(R.id.text_state);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            //按机具类型显示图标
            if (merchants.get(position).getMacType().equals("8")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(QuotaChangeActivity.this);
                imageLoader2.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(QuotaChangeActivity.this);
                imageLoader2.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("9")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(QuotaChangeActivity.this);
                imageLoader2.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("10")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(QuotaChangeActivity.this);
                imageLoader2.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("11")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(QuotaChangeActivity.this);
                imageLoader2.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("14")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(QuotaChangeActivity.this);
                imageLoader2.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("15")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(QuotaChangeActivity.this);
                imageLoader2.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("16")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(QuotaChangeActivity.this);
                imageLoader2.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.imageIcon);
            } else {
                ImageLoader2 imageLoader2 = new ImageLoader2(QuotaChangeActivity.this);
                imageLoader2.loadResourceImage(R.mipmap.ic_launcher, holder.imageIcon);
            }
            holder.merchantNameView.setText(merchants.get(position).getCustName());
            holder.proposerView.setText("申请人：" + merchants.get(position).getApplyName());
            holder.timeView.setText(merchants.get(position).getApplyDate());
            holder.stateView.setText(merchants.get(position).getBillStatusDesc());

            // Status 5 gets the theme colour and every other status gets grey. Both branches set
            // the colour because a recycled row keeps the colour of the row it last showed.
            if (merchants.get(position).getBillStatus().equals("5")) {
                holder.stateView.setTextColor(getResources().getColor(R.color.themecolor));
            } else {
                holder.stateView.setTextColor(getResources().getColor(R.color.color_666666));
            }
            return convertView;
        }

        /**
         * Row views stored as the row's tag, so getView skips findViewById when a row is reused.
         */
        class ViewHolder {
            private ImageView imageIcon;
            private TextView merchantNameView;
            private TextView proposerView;
            private TextView timeView;
            private TextView stateView;
        }
    }
}
