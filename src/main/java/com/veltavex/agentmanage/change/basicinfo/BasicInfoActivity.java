/*
 * Lists merchant data-change applications page by page and lets the user open the audit result of
 * one, start a new application or filter the list. Each load posts the current page number plus
 * any filters returned by the search screen. The shared callback replaces the list on page 1 or
 * appends to it on later pages, then refreshes the adapter. The field page is state shared by the
 * pull gestures, the search result, onResume and the callback. It must be set before loadPage
 * runs, and it is stepped back when a request fails.
 */
package com.veltavex.agentmanage.change.basicinfo;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.ActivityLauncher;

/**
 * 商户资料变更
 *
 */
public class BasicInfoActivity extends BaseActivity{

    /**
     * Set by the generated view binder when ButterKnife.bind runs in onCreate.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    /**
     * Backing list for the adapter; it is cleared only when a page-1 response arrives, so later
     * pages accumulate in the order their responses arrive.
     */
    private List<MyMerchant> merchants;
    /**
     * Page that the current or next request asks for; the response callback reads this field, not
     * loadPage's argument, to choose between replacing and appending.
     */
    private int page = 1;
    private MerchantAdapter adapter;

    /**
     * These filters stay null until the search screen returns, then persist across refresh,
     * load-more and resume, since only onActivityResult changes them.
     */
    private String custStatus;       //审核状态
    private String applyDateBegin;   //提交开始时间
    private String applyDateEnd;     //提交结束时间
    private String merchantName;     //商户名
    private String settlement;       //申请人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratechange);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page every time the activity comes to the foreground, including
        // right after onCreate, which itself loads nothing.
        page = 1;
        loadPage(page);
    }

    private void initView() {
        textTitleCenter.setText("资料变更");
        textTitleRight.setText("新增");
        // The list is created before the adapter is attached because getCount reads it as soon as
        // the ListView asks.
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMerchant.setAdapter(adapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Status 2 or 3 only shows a toast; any other status opens the result screen with
                // the whole merchant in the intent. A missing billStatus was stored as an empty
                // string by optString, so it falls through to opening.
                if(merchants.get(position).getBillStatus().equals("2") || merchants.get(position).getBillStatus().equals("3")){
                    ToastUtils.show(BasicInfoActivity.this,"申请已提交，请耐心等耐审核结果！");
                } else {
                    Intent intent = new Intent(BasicInfoActivity.this,BasicInfoResActivity.class);
                    intent.putExtra("myMerchantList",merchants.get(position));
                    startActivity(intent);
                }

            }
        });

        // Pull-down restarts from page 1, and the spinner is hidden right after the request is
        // queued rather than when the response arrives.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener (){
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page);
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Pull-up asks for the next page; if that request fails, onFailed steps page back,
                // e.g. from 2 to 1, so the next pull-up requests page 2 again.
                page++;
                loadPage(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefresh() {
        swipeContainer.setChildView(listviewMerchant);
        // 设置圆圈的颜色
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    /**
     * Reached through the view binder for the back button, the right title text and the search
     * bar; any other id is ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                ActivityLauncher.launch(this, null, ChooseBasicInfoMerActivity.class);
                break;
            case R.id.liear_search:
                Intent intent = new Intent(this, ChangeMerSearchActivity.class);
                // ChangeMerSearchActivity.resultCode serves as the request code here, and
                // onActivityResult matches the returned result code against the same constant.
                startActivityForResult(intent, ChangeMerSearchActivity.resultCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; the values read below replace every earlier filter, so
        // a filter absent from the returned intent becomes null.
        if(resultCode == ChangeMerSearchActivity.resultCode){
            custStatus = data.getStringExtra("custstatus");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            merchantName = data.getStringExtra("merchantName");
            settlement = data.getStringExtra("settlement");
            Logger.d(custStatus+"----"+applyDateBegin+"----"+applyDateEnd+"----"+merchantName+"--------"+settlement);
            // A new filter set restarts paging so that the page-1 response replaces the old rows.
            page = 1;
            loadPage(page);
        }
    }

    /**
     * The parameter shadows the field but only sets the page number sent; callers keep the field
     * equal to it.
     */
    private void loadPage(int page) {

        Request<String> request = NoHttp.createStringRequest("http://crm.service.example/crmapi_v30/core/funcs/crma/change/merchant/getChangeInfoListByPage", RequestMethod.POST);
        // Ten rows per page and change type 2 are fixed, the filter fields are sent as they stand,
        // and the settlement account is always sent empty.
        request.add("rows", "10");
        request.add("page", page);
        request.add("changetype", 2);
        request.add("custname", merchantName);
        request.add("billstatus", custStatus);
        request.add("applyname", settlement);
        request.add("applydatebegin", applyDateBegin);
        request.add("applydateend", applyDateEnd);
        request.add("settleaccount", "");
        // Request tag 1 reaches the callback as its what argument, which the callback does not
        // inspect.
        request(1, request, responseListener, true, true);
    }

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
            // Position doubles as the row id, so ids shift when a page-1 reload replaces the rows.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BasicInfoActivity.MerchantAdapter.ViewHolder holder;
            // Row views are recycled, and the holder stored in the view's tag saves the
            // findViewById lookups when a row is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(BasicInfoActivity.this).inflate(
                        R.layout.listitem_merchantnamechange, null);
                holder = new BasicInfoActivity.MerchantAdapter.ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                holder.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerchantName);
                holder.proposerView = (TextView) convertView.findViewById(R.id.text_proposer);
                holder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                holder.stateView = (TextView) convertView.findViewById(R.id.text_state);

                convertView.setTag(holder);
            } else {
                holder = (BasicInfoActivity.MerchantAdapter.ViewHolder) convertView.getTag();
            }

            // 按机具类型显示图标
            if (merchants.get(position).getMacType().equals("8")) {
                // Each known machine type loads its own icon, and any other type falls back to the
                // launcher icon. Because every branch sets the image, a recycled row never keeps
                // the previous row's icon.
                new ImageLoader2(BasicInfoActivity.this).loadImage("http://static.service.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                new ImageLoader2(BasicInfoActivity.this).loadImage("http://static.service.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.icon);
            }else if (merchants.get(position).getMacType().equals("9")) {
                new ImageLoader2(BasicInfoActivity.this).loadImage("http://static.service.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.icon);
            }else if (merchants.get(position).getMacType().equals("10")) {
                new ImageLoader2(BasicInfoActivity.this).loadImage("http://static.service.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.icon);
            }else if (merchants.get(position).getMacType().equals("11")) {
                new ImageLoader2(BasicInfoActivity.this).loadImage("http://static.service.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.icon);
            }else if (merchants.get(position).getMacType().equals("14")) {
                new ImageLoader2(BasicInfoActivity.this).loadImage("http://static.service.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.icon);
            }else if (merchants.get(position).getMacType().equals("15")) {
                new ImageLoader2(BasicInfoActivity.this).loadImage("http://static.service.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.icon);
            }else if (merchants.get(position).getMacType().equals("16")) {
                new ImageLoader2(BasicInfoActivity.this).loadImage("http://static.service.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.icon);
            }else {
                new ImageLoader2(BasicInfoActivity.this).loadResourceImage(R.mipmap.ic_launcher,holder.icon);
            }

            holder.merchantNameView.setText(merchants.get(position).getCustName());
            holder.proposerView.setText("申请人：" + merchants.get(position).getApplyName());
            holder.timeView.setText(merchants.get(position).getApplyDate());
            holder.stateView.setText(merchants.get(position).getBillStatusDesc());
            // Status 5 is drawn in the red color resource and every other status in the grey one.
            // Setting both cases also resets the color on a recycled row.
            if (merchants.get(position).getBillStatus().equals("5")) {
                holder.stateView.setTextColor(getResources().getColor(R.color.color_FC4B52));
            } else {
                holder.stateView.setTextColor(getResources().getColor(R.color.color_666666));
            }
            return convertView;
        }

        class ViewHolder {
            private ImageView icon;
            private TextView merchantNameView;
            private TextView proposerView;
            private TextView timeView;
            private TextView stateView;
        }
    }

    /**
     * One callback serves every page request, so it learns the page only from the field.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                // rtState -1 hands off to autoLogin, 0 carries data, and any other value shows the
                // server's message. A missing rtState reads as 0 through optInt.
                if(rtState == -1) {
                    autoLogin(BasicInfoActivity.this);
                } else if(rtState == 0) {
                    String listData = jsonObject.optString("listData");
                    // listData is read as a string and then parsed; when it is absent, optString
                    // gives an empty string, which fails to parse and ends in the catch.
                    JSONArray jsonArray = new JSONArray(listData);

                    // On page 1 the old rows are dropped, and the empty placeholder replaces the
                    // list when nothing came back. Later pages never change visibility, so an
                    // empty page 3 leaves pages 1 and 2 on screen.
                    if (page == 1) {
                        merchants.clear();
                        if (jsonArray.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    // Every field is copied with optString, so absent keys become empty strings
                    // rather than null, which the adapter's equals calls depend on.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        MyMerchant myMerchant = new MyMerchant();
                        myMerchant.setCustId(json.optString("custId"));
                        myMerchant.setMacType(json.optString("macType"));
                        myMerchant.setMerchantNo(json.optString("merchantNo"));
                        myMerchant.setCustName(json.optString("custName"));
                        myMerchant.setApplyDate(json.optString("applyDate"));
                        myMerchant.setApplyName(json.optString("applyName"));
                        myMerchant.setBillStatusDesc(json.optString("billStatusDesc"));
                        myMerchant.setBillStatus(json.optString("billStatus"));
                        myMerchant.setAuditDate(json.optString("auditDate"));
                        myMerchant.setRejectReason(json.optString("rejectReason"));
                        myMerchant.setOldTelephone(json.optString("oldTelephone"));
                        myMerchant.setTelephone(json.optString("telephone"));
                        myMerchant.setOldEmail(json.optString("oldEmail"));
                        myMerchant.setEmail(json.optString("email"));

                        merchants.add(myMerchant);
                    }
                    adapter.notifyDataSetChanged();
                    // The no-data toast appears for any empty page, whether it is the first page
                    // or a later one.
                    if(jsonArray.length() == 0){
                        ToastUtils.show(BasicInfoActivity.this,"暂无变更的商户");
                    }
                } else {
                    ToastUtils.show(BasicInfoActivity.this,rtMsrg);
                }
            } catch (JSONException e) {
                // A parse failure only logs the stack trace; the list and the page number are left
                // as they were.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the load-more increment so the failed page is requested again; page 1 is
            // never lowered.
            if (page > 1) {
                page--;
            }
        }
    };
}
