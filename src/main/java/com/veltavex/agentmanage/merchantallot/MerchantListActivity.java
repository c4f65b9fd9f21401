/*
 * Shows a paged, checkable list of merchants fetched from a server, and lets the user pass the
 * custIds of the chosen ones to the next screen. onResume, pull-to-refresh and a search result all
 * reset to page 1 and call loadMerchants, while load-more increments the page first. The shared
 * httpListener parses each response, replacing merchantList when the page field is 1 and appending
 * to it otherwise, and MerchantAdapter draws rows straight from that same list. Check state lives
 * on each MyMerchant, so select-all, row toggles and the next-step button all read and write
 * merchantList directly. The seven filter fields go with every request and change only when a
 * search result comes back.
 */
package com.veltavex.agentmanage.merchantallot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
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
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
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

public class MerchantListActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView listviewChoosemerchant;
    RefreshLayout swipeContainer;
    TextView textAllSelected;
    LinearLayout linearEmpty;
    /**
     * Passed as the request code when the search screen is opened; onActivityResult compares the
     * returned result code against this same value.
     */
    public static int REQUEST_SEARCH = 1;
    /**
     * Shared by every loader and by the response callback. The callback reads this field, not the
     * argument passed to loadMerchants, to decide between replacing and appending.
     */
    private int pageNumber = 1;
    /**
     * Accumulates every loaded page in order; the adapter and all selection logic index into this
     * list.
     */
    private List<MyMerchant> merchantList;
    private MerchantAdapter adapter;
    /**
     * Mirrors the select-all label. It is reset to false after every successful load because newly
     * built rows start unchecked.
     */
    private boolean allSelected = false;
    LinearLayout liearSearch;
    /**
     * This and the six filter fields below start as null and are sent unchanged in every request
     * until a search result overwrites them.
     */
    private String macSerial;
    private String macType;
    private String beginDate;
    private String endDate;
    private String merchantNo;
    private String mobile;
    private String accountName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantlist);
        // Binding has to happen before initViews, which dereferences the bound fields at once.
        ButterKnife.bind(this);
        initViews();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again every time the screen returns. It starts again at page 1,
        // so the list is replaced rather than a loaded page appended a second time.
        pageNumber = 1;
        loadMerchants(pageNumber);
    }

    /**
     * merchantList is created before the adapter is attached because getCount reads it as soon as
     * the list view asks for rows.
     */
    private void initViews() {
        textTitleCenter.setText("选择商户");
        textTitleRight.setText("下一步");
        merchantList = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewChoosemerchant.setAdapter(adapter);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts at page 1, so the callback clears the list before adding the new
                // rows.
                pageNumber = 1;
                loadMerchants(pageNumber);
                // The spinner is hidden as soon as the request is queued, not when the response
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advances before loading, so after page 1 and two load-more gestures pageNumber
                // is 3. A later refresh or onResume sets it back to 1.
                pageNumber++;
                loadMerchants(pageNumber);
                swipeContainer.setLoading(false);
            }
        });

    }

    private void initRefresh() {
        swipeContainer.setChildView(listviewChoosemerchant);
        // 设置进度动画的颜色
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    /**
     * Receives clicks from the four bound listeners and branches on the clicked view's id.
     */
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                // The current filters go along under the same extra keys that onActivityResult
                // reads back.
                Intent intent = new Intent(this, MerchantListSearchActivity.class);
                intent.putExtra("macserial", macSerial);
                intent.putExtra("mactype", macType);
                intent.putExtra("begindate", beginDate);
                intent.putExtra("enddate", endDate);
                intent.putExtra("merchantno", merchantNo);
                intent.putExtra("mobile", mobile);
                intent.putExtra("accountname", accountName);
                startActivityForResult(intent, REQUEST_SEARCH);
                break;
            case R.id.text_allSelected:
                // Flips every loaded row, including rows from later pages, and keeps the label
                // text and the flag in step.
                if (allSelected) {
                    textAllSelected.setText("全选");
                    for (MyMerchant merchant : merchantList) {
                        merchant.setChecked(false);
                    }
                    allSelected = false;
                } else {
                    textAllSelected.setText("取消");
                    for (MyMerchant merchant : merchantList) {
                        merchant.setChecked(true);
                    }
                    allSelected = true;
                }
                // Redraws so that each visible checkbox picks up its row's new flag in getView.
                adapter.notifyDataSetChanged();
                break;
            case R.id.text_title_right:
                // Builds a comma-led list. For example, with checked rows whose custIds are A and
                // B, the loop yields ",A,B".
                String custIds = "";
                for (int i = 0; i < merchantList.size(); i++) {
                    if (merchantList.get(i).isChecked()) {
                        custIds += "," + merchantList.get(i).getCustId();
                    }
                }
                // An empty string means no row was checked.
                if (TextUtils.isEmpty(custIds)) {
                    ToastUtils.show(this, "请选择商户！");
                } else {
                    Intent intent1 = new Intent(this, ChooseAgentActivity.class);
                    // Drops the leading comma, so ",A,B" becomes "A,B".
                    intent1.putExtra("custIds", custIds.substring(1, custIds.length()));
                    startActivity(intent1);
                }
                break;
            default:
        }
    }

    /**
     * Sends a POST for one page of ten rows with the current filters. The parameter shadows the
     * field of the same name, so only the request uses the argument.
     */
    private void loadMerchants(int pageNumber) {
        Request<String> request = NoHttp.createStringRequest("https://api.merchant.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.add("macserial", macSerial);
        request.add("mactype", macType);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("merchantno", merchantNo);
        request.add("mobile", mobile);
        request.add("accountname", accountName);
        request.add("rows", "10");
        request.add("page", pageNumber);
        request.add("type", "SHHF");
        // Uses request id 1. The reply arrives in httpListener, which handles this single request
        // kind.
        request(1, request, httpListener, true, true);
    }

    private HttpCallback<String> httpListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String jsonStr = response.get();
            Logger.json(jsonStr);
            try {
                JSONObject jsonObject = new JSONObject(jsonStr);
                String rtmsg = jsonObject.optString("rtMsrg");
                int rtstate = jsonObject.optInt("rtState");
                if (rtstate == -1) {
                    autoLogin(MerchantListActivity.this);
                } else if (rtstate == 0) {
                    String dataStr = jsonObject.optString("listData");
                    JSONArray dataArray = new JSONArray(dataStr);
                    // On page 1 the list is emptied first, and the empty placeholder is shown
                    // instead of the list only if this first page has no rows.
                    if (pageNumber == 1) {
                        merchantList.clear();
                        if (dataArray.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    // Each element becomes a new MyMerchant; fields absent from the JSON become
                    // empty strings through optString.
                    for (int i = 0; i < dataArray.length(); i++) {
                        JSONObject dataObject = dataArray.getJSONObject(i);
                        MyMerchant merchant = new MyMerchant();
                        merchant.setCustStatusDesc(dataObject.optString("custStatusDesc"));
                        merchant.setCustId(dataObject.optString("custId"));
                        merchant.setMacType(dataObject.optString("macType"));
                        merchant.setMerchantNo(dataObject.optString("merchantNo"));//商户编号
                        merchant.setCustName(dataObject.optString("custName"));//商户名称
                        merchant.setCustStatus(dataObject.optString("custStatus"));
                        merchant.setCreateDate(dataObject.optString("createDate"));//录入时间
                        merchant.setTelephone(dataObject.optString("telephone"));//电话号码
                        merchant.setOpenDate(dataObject.optString("openDate"));//开通日期
                        merchantList.add(merchant);
                    }
                    adapter.notifyDataSetChanged();
                    // Appended rows are unchecked, so the label and flag return to the
                    // not-all-selected state even when earlier pages had been selected.
                    textAllSelected.setText("全选");
                    allSelected = false;

                    // An empty page shows this toast. On page 1 the empty placeholder is also
                    // visible, while on later pages the existing rows remain.
                    if (dataArray.length() == 0) {
                        ToastUtils.show(MerchantListActivity.this, "没有更多了");
                    }
                } else {
                    ToastUtils.show(MerchantListActivity.this, rtmsg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

    /**
     * Reads merchantList directly, so any change to that list must be followed by
     * notifyDataSetChanged. Item ids are simply row positions.
     */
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
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A new row view is inflated only when no recycled view is offered; its child lookups
            // are cached in a ViewHolder stored as the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(MerchantListActivity.this).inflate(R.layout.listitem_merchantlistallot, null);
                holder = new ViewHolder();
                holder.imageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
                holder.merchantNameText = (TextView) convertView.findViewById(R.id.text_MerchantName);
                holder.merchantNoText = (TextView) convertView.findViewById(R.id.text_MerchantNo);
                holder.merchantPhoneText = (TextView) convertView.findViewById(R.id.text_MerchantPhone);
                holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                holder.linearCheckbox = (LinearLayout) convertView.findViewById(R.id.linear_checkbox);
                holder.linearMerchant = (LinearLayout) convertView.findViewById(R.id.linear_merchant);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.ig_checkbox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Picks the icon from the row's macType string. Any value not listed falls back to the
            // app's launcher icon resource.
            if (merchantList.get(position).getMacType().equals("8")) {
                new ImageLoader2(MerchantListActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("2")) {
                new ImageLoader2(MerchantListActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("9")) {
                new ImageLoader2(MerchantListActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("10")) {
                new ImageLoader2(MerchantListActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("11")) {
                new ImageLoader2(MerchantListActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("14")) {
                new ImageLoader2(MerchantListActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("15")) {
                new ImageLoader2(MerchantListActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("16")) {
                new ImageLoader2(MerchantListActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.imageIcon);
            } else {
                new ImageLoader2(MerchantListActivity.this).loadResourceImage(R.mipmap.ic_launcher, holder.imageIcon);
            }
            holder.merchantNameText.setText(merchantList.get(position).getCustName());
            holder.merchantNoText.setText("商户号：" + merchantList.get(position).getMerchantNo());
            holder.merchantPhoneText.setText("手机号：" + merchantList.get(position).getTelephone());
            holder.timeText.setText("开通日期：" + merchantList.get(position).getOpenDate());
            // Both listeners are re-created on every bind so that the captured position matches
            // the row currently shown in a recycled view.
            holder.linearCheckbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips only this row's flag; the select-all label and allSelected are left
                    // unchanged.
                    if (merchantList.get(position).isChecked()) {
                        merchantList.get(position).setChecked(false);
                    } else {
                        merchantList.get(position).setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            holder.linearMerchant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MerchantListActivity.this, MyMerchantDetailActivity.class);
                    // The cast requires MyMerchant to implement Serializable; otherwise it throws
                    // ClassCastException here.
                    intent.putExtra("mymerchant", (Serializable) merchantList.get(position));
                    startActivity(intent);
                }
            });

            // Set on every bind because a recycled row would otherwise keep the checkbox state of
            // the row it showed before.
            if (merchantList.get(position).isChecked()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            return convertView;
        }

        /**
         * Caches a row's child views so that getView does not repeat the findViewById lookups for
         * recycled rows.
         */
        class ViewHolder {
            private ImageView imageIcon;
            private TextView merchantNameText;
            private TextView merchantNoText;
            private TextView merchantPhoneText;
            private TextView timeText;
            private CheckBox checkBox;
            private LinearLayout linearCheckbox;
            private LinearLayout linearMerchant;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == REQUEST_SEARCH) {
            macSerial = data.getStringExtra("macserial");
            macType = data.getStringExtra("mactype");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            merchantNo = data.getStringExtra("merchantno");
            mobile = data.getStringExtra("mobile");
            accountName = data.getStringExtra("accountname");
            Logger.d(macSerial + "-----" + macType + "----" + beginDate + "----" + endDate + "----" + merchantNo + "----" + mobile + "----" + accountName);
            // Resetting the page makes the callback clear the old, unfiltered rows rather than
            // append to them.
            pageNumber = 1;
            loadMerchants(pageNumber);
        }
    }
}
