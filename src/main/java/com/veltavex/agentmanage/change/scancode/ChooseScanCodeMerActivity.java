/*
 * Shows a paged, pull-to-refresh list of merchants fetched from the server and lets the user open
 * a merchant's detail screen or start a basic-info change for it. onCreate binds the views, sets
 * up the list and refresh layout, then requests page 1. Pulling down resets to page 1, pulling up
 * advances the page, and a returned search result stores filter fields and reloads page 1. Every
 * load goes through loadMerchants, and responseCallback parses the reply into the shared merchants
 * list that MerchantAdapter renders. The page field is the shared state that decides whether a
 * reply replaces or extends the list.
 */
package com.veltavex.agentmanage.change.scancode;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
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
import com.veltavex.agentmanage.change.ChooseChangeMerSearchActivity;
import com.veltavex.agentmanage.change.basicinfo.CommitBasicInfoActivity;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫码变更选择商户
 */
public class ChooseScanCodeMerActivity extends BaseActivity {
    /**
     * Filled by the ViewBinder during ButterKnife.bind in onCreate; null before that call.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewChoosemerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * Backing list for MerchantAdapter; created in initViews, cleared by the callback when page is
     * 1 and appended to otherwise.
     */
    private List<MyMerchant> merchants;
    private MerchantAdapter adapter;
    /**
     * One-based number of the latest requested page; the callback reads this field, not the
     * loadMerchants argument, so it must be set before each call.
     */
    private int page = 1;

    /**
     * Search filters sent with every load; they stay null until a search result arrives and then
     * persist through later refreshes and page loads.
     */
    private String machinesType;//机器类型
    private String merchantName;//商户名称
    private String merchantNo;//商户编号
    private String phoneNum;//商户手机号码
    private String settlement;//结算账户名
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseratechangemer);

        // Must run before initViews, which uses the bound fields.
        ButterKnife.bind(this);

        initViews();
        initSwipeContainer();

        loadMerchants(page);
    }

    /**
     * Creates the list and adapter before the first load so the callback always has a list to
     * fill, then hooks up row clicks, pull-to-refresh and load-more.
     */
    private void initViews() {
        textTitleCenter.setText("资料变更");

        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewChoosemerchant.setAdapter(adapter);
        listviewChoosemerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChooseScanCodeMerActivity.this, MyMerchantDetailActivity.class);
                // The whole clicked merchant is passed as a Serializable extra; position indexes
                // merchants directly because the adapter maps positions one to one.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to 1 makes the callback clear the list instead of appending to it.
                page = 1;

                loadMerchants(page);

                // The spinner is hidden as soon as the request is queued, not when the reply
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });

        //加载监听器
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more advances the page before loading; after two pulls up from the start
                // the request asks for page 3 of 10 rows, items 21 to 30.
                page++;
                loadMerchants(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initSwipeContainer() {
        swipeContainer.setChildView(listviewChoosemerchant);
        // These four colors are cycled by the pull-to-refresh progress spinner.
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green, R.color.light_green,
                R.color.themecolor);
    }

    /**
     * Target of the ButterKnife click bindings for the back button, right title text and search
     * bar; an id with no case here does nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                Intent intent = new Intent(ChooseScanCodeMerActivity.this, ChooseChangeMerSearchActivity.class);
                // The search screen is started for a result so its filters come back through
                // onActivityResult.
                startActivityForResult(intent, ChooseChangeMerSearchActivity.resultCode);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code is handled: its extras are copied into the filter fields and the
        // list reloads from page 1 with those filters.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            machinesType = data.getStringExtra("machinesType");
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            phoneNum = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");
            Logger.d(machinesType + "----" + merchantName + "----" + merchantNo + "----" + phoneNum + "--------" + settlement);
            page = 1;
            loadMerchants(page);
        }
    }

    private void loadMerchants(int page) {
        // Posts to the merchant list endpoint with a fixed page size of 10 rows, the page number
        // and all five filter fields.
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.add("rows", "10");
        request.add("page", page);
        request.add("mactype",machinesType);
        request.add("custname",merchantName);
        request.add("merchantno",merchantNo);
        request.add("mobile",phoneNum);
        request.add("accountname",settlement);
        // Sends the request through the request method inherited from BaseActivity with what set
        // to 1; the reply arrives in responseCallback.
        request(1, request, responseCallback, true, true);
    }

    /**
     * Renders one row per entry in merchants; item ids are just the positions.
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            // A row is inflated only when the ListView offers no recycled view; the ViewHolder
            // stored in the tag spares the findViewById lookups on reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChooseScanCodeMerActivity.this).inflate(R.layout.listitem_choosechangemer, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.phoneText = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.changeButton = (Button) convertView.findViewById(R.id.btn_change);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The exact macType string selects one of eight remote icons; a merchant with macType
            // "10" gets the fourth one, while any value not listed, such as "3", shows the
            // launcher icon.
            if (merchants.get(position).getMacType().equals("8")) {
                /**加载图片**/
                new ImageLoader2(ChooseScanCodeMerActivity.this).loadImage(
                        "http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                new ImageLoader2(ChooseScanCodeMerActivity.this).loadImage(
                        "http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("9")) {
                new ImageLoader2(ChooseScanCodeMerActivity.this).loadImage(
                        "http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("10")) {
                new ImageLoader2(ChooseScanCodeMerActivity.this).loadImage(
                        "http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("11")) {
                new ImageLoader2(ChooseScanCodeMerActivity.this).loadImage(
                        "http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("14")) {
                new ImageLoader2(ChooseScanCodeMerActivity.this).loadImage(
                        "http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("15")) {
                new ImageLoader2(ChooseScanCodeMerActivity.this).loadImage(
                        "http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("16")) {
                new ImageLoader2(ChooseScanCodeMerActivity.this).loadImage(
                        "http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.icon);
            } else {
                new ImageLoader2(ChooseScanCodeMerActivity.this).loadResourceImage(
                        R.mipmap.ic_launcher, viewHolder.icon);
            }

            viewHolder.nameText.setText(merchants.get(position).getCustName());
            viewHolder.phoneText.setText(merchants.get(position).getTelephone());
            viewHolder.timeText.setText(merchants.get(position).getCreateDate());

            // A new listener is set on every call because a recycled row still holds the old one,
            // which would point at the position the row last showed.
            viewHolder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChooseScanCodeMerActivity.this,CommitBasicInfoActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("myMerchantList", (Serializable)merchants.get(position));
                    startActivity(intent);
                }
            });

            return convertView;
        }

        class ViewHolder {
            private ImageView icon;
            private TextView nameText;
            private TextView phoneText;
            private TextView timeText;
            private Button changeButton;
        }
    }

    /**
     * Parses the list reply: rtState 0 fills the list, any other state shows rtMsrg as a toast,
     * and ActivityLauncher.checkState can stop processing before either.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>(){

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                // optString and optInt return defaults for missing keys instead of throwing; only
                // the array parsing below can raise the JSONException caught at the end.
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // Returns without touching the list when checkState rejects the state.
                if(!ActivityLauncher.checkState(rtState, ChooseScanCodeMerActivity.this)) return;
                if(rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                    // The empty view is switched only for the first page, so an empty later page
                    // leaves the rows already shown in place.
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
                    // Each JSON row becomes a MyMerchant with nine string fields copied by key and
                    // is appended after any rows already loaded.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        MyMerchant myMerchant = new MyMerchant();
                        myMerchant.setCustStatusDesc(jsonObject1.optString("custStatusDesc"));
                        myMerchant.setCustId(jsonObject1.optString("custId"));
                        myMerchant.setMacType(jsonObject1.optString("macType"));
                        myMerchant.setMerchantNo(jsonObject1.optString("merchantNo"));
                        myMerchant.setCustName(jsonObject1.optString("custName"));
                        myMerchant.setCustStatus(jsonObject1.optString("custStatus"));
                        myMerchant.setCreateDate(jsonObject1.optString("createDate"));
                        myMerchant.setTelephone(jsonObject1.optString("telephone"));
                        myMerchant.setOpenDate(jsonObject1.optString("openDate"));
                        merchants.add(myMerchant);
                    }
                    adapter.notifyDataSetChanged();
                    // Any empty page, the first included, shows the no-more-data toast; with 25
                    // merchants, page 3 returns items 21 to 25 and page 4 returns none.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(ChooseScanCodeMerActivity.this, "没有更多了");
                    }
                }else {
                    ToastUtils.show(ChooseScanCodeMerActivity.this, rtMsrg);
                }

            } catch (JSONException e) {
                // A malformed reply is only logged, and the list keeps its current rows.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
