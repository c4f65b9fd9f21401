/*
 * Lists merchants' requests to open D0 in pages of 10 rows fetched by POST, with pull-to-refresh,
 * load-more, search filters and an add button. onResume, refresh and a search result reset
 * pageNumber to 1 and reload, while load-more increments it first. loadMerchants passes the page
 * as the request's first argument, and onSucceed treats its what as that page. It drops stale
 * replies, replaces the list on page 1 and appends on later pages, then notifies MerchantAdapter.
 * The adapter and the row-click listener both read the shared merchants list. Rows with billStatus
 * "2" or "3" only show a toast; the rest open OpenD0ResActivity with the chosen merchant.
 */
package com.veltavex.agentmanage.opend0;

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
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenD0Activity extends BaseActivity {

    /**
     * Assigned by the view binder during ButterKnife.bind in onCreate, and set back to null when
     * the bindings are released.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * The five search filters stay null until the search screen returns, and every request sends
     * them as they are.
     */
    private String custStatus;
    private String applyDateBegin;
    private String applyDateEnd;
    private String merchantName;
    private String settlementName;
    /**
     * Shared state: onSucceed fills it, MerchantAdapter renders it, and the item-click listener
     * indexes it by row position.
     */
    private List<MyMerchant> merchants;
    /**
     * This is the 1-based page of the last request. The response handler drops a response whose
     * sent page no longer matches this field.
     */
    private int pageNumber = 1;
    private MerchantAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opend0);
        // Binding must come before initViews and initRefresh, which use the bound views straight
        // away.
        ButterKnife.bind(this);

        initViews();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen, such as from the add or detail screen, reloads from page 1
        // instead of appending.
        pageNumber = 1;
        loadMerchants(pageNumber);
    }

    private void initViews() {
        textTitleCenter.setText("开通D0");
        textTitleRight.setText("新增");

        // The list is created before the adapter is attached, because getCount reads
        // merchants.size().
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMerchant.setAdapter(adapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getBillStatus is filled from optString, which gives "" for a missing key, so
                // equals sees a string here; the list has no header, so position indexes merchants
                // directly.
                if (merchants.get(position).getBillStatus().equals("2") || merchants.get(position).getBillStatus().equals("3")){
                    ToastUtils.show(OpenD0Activity.this, "申请已提交，请耐心等耐审核结果！");
                }else {
                    Intent intent=new Intent(OpenD0Activity.this,OpenD0ResActivity.class);
                    // The merchant is passed whole under "myMerchantList"; the cast needs
                    // MyMerchant to be Serializable, or putExtra fails at runtime.
                    intent.putExtra("myMerchantList",(Serializable) merchants.get(position));
                    startActivity(intent);
                }
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadMerchants(pageNumber);
                // The spinner is turned off as soon as the request is sent, not when its reply
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page is raised before the request. Example: page 3 is in flight and the user
                // pulls to refresh, so pageNumber becomes 1; the reply with what=3 no longer
                // matches and is dropped.
                pageNumber ++;
                loadMerchants(pageNumber);
                swipeContainer.setLoading(false);
            }
        });

    }

    private void initRefresh() {
        // Gives RefreshLayout the list it wraps, for its load-more handling.
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    /**
     * Called by the binder's listeners for the three clickable views; any other id does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Opens the add screen with no extras.
                ActivityLauncher.launch(this, null, ChooseOpenD0MerActivity.class);
                break;
            case R.id.liear_search:
                Intent intet = new Intent(this, ChangeMerSearchActivity.class);
                // ChangeMerSearchActivity.resultCode is used here as the request code as well.
                startActivityForResult(intet, ChangeMerSearchActivity.resultCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This compares resultCode, not requestCode, so the search screen must finish with
        // resultCode as its result code. All five filters are replaced, and any extra it leaves
        // out becomes null.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            custStatus = data.getStringExtra("custstatus");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            merchantName = data.getStringExtra("merchantName");
            settlementName = data.getStringExtra("settlement");
            Logger.d(custStatus + "----" + applyDateBegin + "----" +
                    applyDateEnd + "----" + merchantName + "--------" + settlementName);
            // New filters start again from page 1 so the reply replaces the list rather than
            // appending to it.
            pageNumber = 1;
            loadMerchants(pageNumber);
        }
    }

    /**
     * Builds one page request: 10 rows, changetype 4, and the five filters, which are added even
     * when null.
     */
    private void loadMerchants(int page) {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("http://api-host.example/crmapi_v30/core/funcs/crma/change/rate/getChangeListInfoByPage"
                , RequestMethod.POST);
        request.add("rows", "10");
        request.add("page", page);
        request.add("changetype", 4);
        request.add("custname", merchantName);
        request.add("billstatus", custStatus);
        request.add("applyname", settlementName);
        request.add("applydatebegin", applyDateBegin);
        request.add("applydateend", applyDateEnd);
        // The page goes in as the first argument; onSucceed receives it as what and compares it
        // with pageNumber.
        request(page, request, httpCallback, true, true);
    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                // rtState -1 triggers autoLogin and leaves the list as it is, 0 is success, and
                // any other value shows the server's rtMsrg.
                if (rtState == -1) {
                    autoLogin(OpenD0Activity.this);
                } else if (rtState == 0) {
                    // Stale replies are dropped, such as a load-more reply that arrives after a
                    // refresh has reset pageNumber.
                    if (what != pageNumber) {
                        return;
                    }
                    // listData is read as a string and then parsed; a missing key gives "", which
                    // new JSONArray rejects with JSONException, so the list stays unchanged.
                    String listData = jsonObject.optString("listData");
                    JSONArray jsonArray = new JSONArray(listData);
                    // Only page 1 clears the list and sets empty-view visibility, so an empty
                    // later page appends nothing and leaves the list showing.
                    if (pageNumber == 1) {
                        merchants.clear();
                        if (jsonArray.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    // Each field uses optString, so a missing key becomes "", never null, which
                    // keeps the equals checks in the adapter and click listener working.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        MyMerchant myMerchant = new MyMerchant();

                        myMerchant.setCustId(jsonObject1.optString("custId"));
                        myMerchant.setMacType(jsonObject1.optString("macType"));
                        myMerchant.setBillStatus(jsonObject1.optString("billStatus"));
                        myMerchant.setApplyName(jsonObject1.optString("applyName"));
                        myMerchant.setApplyDate(jsonObject1.optString("applyDate"));
                        myMerchant.setCustName(jsonObject1.optString("custName"));
                        myMerchant.setBillStatusDesc(jsonObject1.optString("billStatusDesc"));
                        myMerchant.setAuditDate(jsonObject1.optString("auditDate"));
                        myMerchant.setMerchantNo(jsonObject1.optString("merchantNo"));
                        myMerchant.setFloorFee(jsonObject1.optString("floorFee"));
                        myMerchant.setRejectReason(jsonObject1.optString("rejectReason"));
                        merchants.add(myMerchant);

                    }
                    adapter.notifyDataSetChanged();
                    // This toast also appears when a load-more goes past the last page, because
                    // the check runs for every page.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(OpenD0Activity.this, "暂无开通D0的商户");
                    }

                } else {
                    ToastUtils.show(OpenD0Activity.this, rtMsrg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // A failed request changes nothing, and the spinners were already turned off when it was
        // sent.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };


    /**
     * Reads merchants directly, so every change to that list must be followed by
     * notifyDataSetChanged, as onSucceed does.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row reuses its ViewHolder from the tag, so findViewById runs only when a
            // row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(OpenD0Activity.this)
                        .inflate(R.layout.listitem_merchantnamechange, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.merchantName = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.proposer = (TextView) convertView.findViewById(R.id.text_proposer);
                viewHolder.time = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.state = (TextView) convertView.findViewById(R.id.text_state);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // macType picks a remote icon for eight known codes; any other value, including "",
            // gets the launcher icon. A new ImageLoader2 is created on each bind.
            if (merchants.get(position).getMacType().equals("8")) {
                new ImageLoader2(OpenD0Activity.this)
                        .loadImage("http://img-host.example/app/app_tuku/jiju_tuku/kc_icon_skb.png",
                                viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                new ImageLoader2(OpenD0Activity.this)
                        .loadImage("http://img-host.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("9")) {
                new ImageLoader2(OpenD0Activity.this)
                        .loadImage("http://img-host.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("10")) {
                new ImageLoader2(OpenD0Activity.this)
                        .loadImage("http://img-host.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("11")) {
                new ImageLoader2(OpenD0Activity.this)
                        .loadImage("http://img-host.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("14")) {
                new ImageLoader2(OpenD0Activity.this)
                        .loadImage("http://img-host.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("15")) {
                new ImageLoader2(OpenD0Activity.this)
                        .loadImage("http://img-host.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("16")) {
                new ImageLoader2(OpenD0Activity.this)
                        .loadImage("http://img-host.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.icon);
            } else {
                new ImageLoader2(OpenD0Activity.this)
                        .loadResourceImage(R.mipmap.ic_launcher, viewHolder.icon);
            }

            viewHolder.merchantName.setText(merchants.get(position).getCustName());
            viewHolder.proposer.setText("申请人：" + merchants.get(position).getApplyName());
            viewHolder.time.setText(merchants.get(position).getApplyDate());
            viewHolder.state.setText(merchants.get(position).getBillStatusDesc());

            // The colour is set on every bind because a recycled row would otherwise keep the
            // previous row's colour; only status "5" gets the theme colour.
            if (merchants.get(position).getBillStatus().equals("5")) {
                viewHolder.state.setTextColor(getResources().getColor(R.color.themecolor));
            } else {
                viewHolder.state.setTextColor(getResources().getColor(R.color.color_666666));
            }
            return convertView;
        }

        class ViewHolder {
            private ImageView icon;
            private TextView merchantName;
            private TextView proposer;
            private TextView time;
            private TextView state;
        }
    }
}
