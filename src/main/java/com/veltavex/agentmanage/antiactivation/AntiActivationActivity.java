/*
 * Lists anti-activation applications page by page and lets the user open a result, start a new
 * application or filter the list. onResume, pull-to-refresh and an accepted search result all
 * reset to page 1 and call requestApplyList, while loading more increments the page first. Each
 * request posts the page number and the current filter fields. responseListener parses the reply
 * into the shared merchants list, replacing it on page 1 and appending otherwise, then notifies
 * MerchantAdapter, which renders that same list.
 */
package com.veltavex.agentmanage.antiactivation;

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
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AntiActivationActivity extends BaseActivity {

    /**
     * The ViewBinder assigns these during ButterKnife.bind and nulls them on unbind, so they are
     * usable only after the bind call in onCreate.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * Current page number, starting at 1. The response callback reads this field, not the
     * request's argument, to decide whether to replace or append the list.
     */
    private int page = 1;
    private MerchantAdapter adapter;
    /**
     * Filter values sent with every request. macType comes from the launching intent; the other
     * four stay null until a search result is accepted, so earlier requests pass null for them.
     */
    private String macType;
    private String machineNum;
    private String custStatus;
    private String applyDateBegin;
    private String applyDateEnd;
    /**
     * Backing list shared by the adapter, the item-click handler and the response callback.
     * initViews creates it before the adapter is attached.
     */
    private List<MyMerchant> merchants;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_antiactivation);
        // Binding must follow setContentView so the ids exist, and must precede initViews, which
        // uses the bound fields.
        ButterKnife.bind(this);
        initViews();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load happens here rather than in onCreate, and every return to this screen
        // reloads from page 1.
        page = 1;
        requestApplyList(page);
    }

    private void initViews() {
        Bundle bd = getIntent().getExtras();
        if (bd != null) {
            macType = bd.getString("mactype");
        }
        textTitleCenter.setText("反激活申请");
        textTitleRight.setText("新增");
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMerchant.setAdapter(adapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Applications with bill status "1" or "2" only show a toast. Any other status
                // opens the result screen, passing the whole MyMerchant under the key that
                // AntiActivationResActivity reads.
                if (merchants.get(position).getBillStatus().equals("1") || merchants.get(position).getBillStatus().equals("2")) {
                    ToastUtils.show(AntiActivationActivity.this,"申请已提交，请耐心等耐审核结果！");
                } else {
                    Intent intent = new Intent(AntiActivationActivity.this, AntiActivationResActivity.class);
                    intent.putExtra("myMerchantList", (Serializable) merchants.get(position));
                    startActivity(intent);
                }

            }
        });
        //刷新监听事件，
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh starts over at page 1, and the indicator is turned off as soon as
                // requestApplyList returns, not when the reply is parsed.
                page = 1;
                requestApplyList(page);
                swipeContainer.setRefreshing(false);
            }
        });
        //加载监听事件
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Loading more advances the page before requesting it. For example, after the
                // first load the page becomes 2, the next request carries page 2 with rows 10, and
                // the reply is appended.
                page++;
                requestApplyList(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        //子View类型为AbsListView
        swipeContainer.setChildView(listviewMerchant);
        // The list was registered as the layout's child view just above so the pull and load
        // gestures track it. These four colors are used by the refresh progress indicator.
        swipeContainer.setColorSchemeResources(
                R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);

    }

    /**
     * Single handler that the ViewBinder attaches to the back button, the right title text and the
     * search bar; it dispatches on the clicked view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Bundle bd = new Bundle();
                // The mactype received by this screen is forwarded, so the new-application flow
                // gets the same value.
                bd.putString("mactype",macType);
                ActivityLauncher.launch(this, bd, FjHChooseSHActivity.class);
                break;
            case R.id.liear_search://搜索
                Intent intent = new Intent(AntiActivationActivity.this, AntiActivationSearchActivity.class);
                // Uses AntiActivationSearchActivity.resultCode as the request code; the search
                // screen's reply comes back through onActivityResult.
                startActivityForResult(intent, AntiActivationSearchActivity.resultCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a reply whose resultCode equals ChangeMerSearchActivity.resultCode is applied. Its
        // four extras replace the stored filters and the list restarts at page 1, while macType
        // keeps its intent value.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            custStatus = data.getStringExtra("custstatus");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            machineNum = data.getStringExtra("machineNum");
            Logger.d(custStatus + "----" + applyDateBegin + "---------" + applyDateEnd + "---------" + macType + "---------" + machineNum);
            page = 1;
            requestApplyList(page);
        }
    }

    /**
     * 自定义BaseAdapter
     */
    private class MerchantAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Count and items come straight from merchants, so the list shows whatever the
            // callback last stored there once notifyDataSetChanged runs.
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            MerchantViewHolder holder = null;

            // A row is inflated and its child views cached in a holder tag only when no recycled
            // view is offered. Recycled rows reuse that tag, so every field below must be set on
            // each call.
            if (convertView == null) {
                convertView = LayoutInflater.from(AntiActivationActivity.this).inflate(R.layout.listitem_merchantnamechange, null);
                holder = new MerchantViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                holder.merchantName = (TextView) convertView.findViewById(R.id.text_MerchantName);
                holder.proposer = (TextView) convertView.findViewById(R.id.text_proposer);
                holder.time = (TextView) convertView.findViewById(R.id.text_time);
                holder.state = (TextView) convertView.findViewById(R.id.text_state);
                convertView.setTag(holder);
            } else {
                holder = (MerchantViewHolder) convertView.getTag();
            }

            // Each recognised mactype code selects its own fixed icon URL; any other code falls
            // back to the launcher icon.
            if (merchants.get(position).getMacType().equals("8")) {
                new ImageLoader2(AntiActivationActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                new ImageLoader2(AntiActivationActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("9")) {
                new ImageLoader2(AntiActivationActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("10")) {
                new ImageLoader2(AntiActivationActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("11")) {
                new ImageLoader2(AntiActivationActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("14")) {
                new ImageLoader2(AntiActivationActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("15")) {
                new ImageLoader2(AntiActivationActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("16")) {
                new ImageLoader2(AntiActivationActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.icon);
            } else {
                new ImageLoader2(AntiActivationActivity.this).loadResourceImage(R.mipmap.ic_launcher, holder.icon);
            }
            holder.merchantName.setText(merchants.get(position).getCustName());
            holder.proposer.setText("申请人：" + merchants.get(position).getApplyName());
            holder.time.setText(merchants.get(position).getApplyDate());
            holder.state.setText(merchants.get(position).getBillStatusDesc());
            // Status "4" uses the theme color and all others color_666666. Both branches set a
            // color because a recycled row would otherwise keep the previous row's color.
            if (merchants.get(position).getBillStatus().equals("4")) {
                holder.state.setTextColor(getResources().getColor(R.color.themecolor));
            } else {
                holder.state.setTextColor(getResources().getColor(R.color.color_666666));
            }
            return convertView;
        }

        class MerchantViewHolder {
            private ImageView icon;
            private TextView merchantName;
            private TextView proposer;
            private TextView time;
            private TextView state;
        }

    }

    /**
     * 获取申请列表
     *
     * @param page 页码
     */
    private void requestApplyList(int page) {
        // Each call posts 10 rows per page with the page number and the current filters. The reply
        // for request id 1 is handled by responseListener.
        String url = "http://crm.example/crmapi_v30/core/funcs/crma/antiactivation/getApplyInfoListByPage";
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("rows", "10");
        request.add("page", page);
        request.add("billstatus", custStatus);
        request.add("mactype", macType);
        request.add("snserial", machineNum);
        request.add("applydatebegin", applyDateBegin);
        request.add("applydateend", applyDateEnd);
        request(1, request, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String val = response.get();
            Logger.json(val);
            try {
                JSONObject jsonObject = new JSONObject(val);
                // rtState -1 triggers autoLogin, 0 carries the rows in listData, and any other
                // value shows the server's rtMsrg as a toast.
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                if (rtState == -1) {
                    autoLogin(AntiActivationActivity.this);
                } else if (rtState == 0) {
                    String listData = jsonObject.optString("listData");
                    // listData is read as a string and parsed again. If it is absent or not an
                    // array, JSONException is thrown here, before the list is touched, and the
                    // catch below only prints it.
                    JSONArray jsonArray = new JSONArray(listData);
                    // This checks the page field. On page 1 the old rows are dropped, and either
                    // the empty view or the list is shown depending on whether this reply has any
                    // rows.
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
                    // Each element becomes a MyMerchant, with every listed key copied through
                    // optString, so missing keys do not fail. For example, page 2 returning 10
                    // rows grows merchants from 10 to 20.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jObject = jsonArray.getJSONObject(i);
                        MyMerchant merchant = new MyMerchant();
                        merchant.setCustId(jObject.optString("custId"));
                        merchant.setMacType(jObject.optString("macType"));
                        merchant.setMerchantNo(jObject.optString("merchantNo"));
                        merchant.setCustName(jObject.optString("custName"));
                        merchant.setApplyDate(jObject.optString("applyDate"));
                        merchant.setApplyName(jObject.optString("applyName"));
                        merchant.setBillStatusDesc(jObject.optString("billStatusDesc"));
                        merchant.setBillStatus(jObject.optString("billStatus"));
                        merchant.setAuditDate(jObject.optString("auditDate"));
                        merchant.setReason(jObject.optString("reason"));
                        merchant.setOldTelephone(jObject.optString("oldTelephone"));
                        merchant.setTelephone(jObject.optString("telephone"));
                        merchant.setOldEmail(jObject.optString("oldEmail"));
                        merchant.setEmail(jObject.optString("email"));
                        merchant.setCreateDate(jObject.optString("createDate"));
                        merchants.add(merchant);

                    }
                    adapter.notifyDataSetChanged();
                    // The toast appears for any page whose reply is empty, so loading past the
                    // last page shows it too.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(AntiActivationActivity.this, "暂无变更的商户");
                    }
                } else {
                    ToastUtils.show(AntiActivationActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
