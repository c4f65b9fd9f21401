/*
 * Shows a paged, pull-to-refresh list of merchants loaded by POST from a server, narrowed by
 * filters returned from a search screen, and lets the user open a merchant's details or start a D0
 * rate change for it. onCreate binds the views, sets up the adapter and listeners, then loads page
 * 1. Refresh, load-more and a search result each set pageNumber and call loadMerchants. The shared
 * responseCallback applies a reply only if it belongs to the current pageNumber: page 1 replaces
 * the list and later pages append to it. The adapter draws rows straight from the same merchants
 * list.
 */
package com.veltavex.agentmanage.change.d0ratechanage;

import android.app.Activity;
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
import com.veltavex.agentmanage.change.RateschangeSearchActivity;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述:D0费率调整商户信息列表
 */
public class ChooseD0userMerActivity extends BaseActivity {
    /**
     * Shared by the adapter, the item-click handler and the response callback; it is replaced on
     * page 1 and appended to on later pages.
     */
    private List<MyMerchant> merchants; // 商户信息数据来源
    private MerchantAdapter adapter; // 商户信息适配器
    ImageButton  imageTitleBack;
    TextView     textTitleCenter;
    TextView     textTitleRight;
    LinearLayout liearSearch;
    ListView listviewChoosemerchant; // 商户列表
    RefreshLayout swipeContainer; // 刷新
    LinearLayout linearEmpty; // 无数据提示

    /**
     * Starts at 1. It is passed as the first argument to request and compared with the i value
     * each callback receives.
     */
    private int    pageNumber = 1; // 列表页
    /**
     * These filters stay null until a search result sets them, and loadMerchants adds them to
     * every request.
     */
    private String machinesType;   // 机器类型
    private String merchantName;   // 商户名称
    private String merchantNo;     // 商户编号
    private String phoneNum;       // 联系手机号码
    private String settlement;     // 账号户名
    /**
     * Static reference to the live instance, set in initViews and cleared in onDestroy.
     */
    public static Activity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseratechangemer);
        ButterKnife.bind(this);
        initViews();
        initRefreshLayout(); // 设置下拉刷新视图样式
        loadMerchants(pageNumber);
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance, destroyed late, from clearing a newer
        // instance's reference.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        currentActivity = this;
        textTitleCenter.setText("选择商户");
        // The list must exist before the adapter is attached, because getCount reads it.
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewChoosemerchant.setAdapter(adapter);

        /**
         * 列表点击事件
         */
        listviewChoosemerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChooseD0userMerActivity.this,MyMerchantDetailActivity.class);
                // position is used directly as an index into merchants, the same list the adapter
                // renders.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });

        /**
         * 设置列表刷新与加载触发的事件
         */
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            /**
             * 下拉刷新事件
             */
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the callback clear the list before adding the fresh
                // results.
                pageNumber = 1;
                loadMerchants(pageNumber);
                // The indicator is turned off right after loadMerchants returns, not when the
                // reply arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            /**
             * 加载更多事件
             */
            @Override
            public void onLoad() {
                // The page is advanced before the request; onFailed steps it back if this page
                // fails.
                pageNumber++;
                loadMerchants(pageNumber);
                swipeContainer.setLoading(false);
            }
        });
    }

    /**
     * 设置下拉刷新视图样式
     */
    private void initRefreshLayout() {
        swipeContainer.setChildView(listviewChoosemerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    /**
     * Receives the clicks the binder wires for the back, title-right and search views. The
     * title-right id has no case here, so clicks on it do nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                ChooseD0userMerActivity.this.finish();
                break;

            case R.id.liear_search:
                Intent intent = new Intent(this, RateschangeSearchActivity.class);
                // The search screen's resultCode constant is used as the request code;
                // onActivityResult matches on the result code alone.
                startActivityForResult(intent, RateschangeSearchActivity.resultCode);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Extras that are missing come back as null, which clears that filter for the next
        // request.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            machinesType = data.getStringExtra("machinesType");
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            phoneNum = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");
            Logger.d(machinesType + "----" + merchantName + "----" + merchantNo + "----" + phoneNum
                    + "--------" + settlement);

            // The filtered list replaces the old one by reloading from page 1.
            pageNumber = 1;
            loadMerchants(pageNumber);
        }
    }

    /**
     * 获取商户列表数据
     * @param page 列表页码
     */
    private void loadMerchants(int page) {
        String url = "https://api.payment.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList";
        StringRequest request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Ten rows per page, with page numbers starting at 1.
        request.add("rows", "10");
        request.add("page", page);
        request.add("mactype", machinesType);
        request.add("custname", merchantName);
        request.add("merchantno", merchantNo);
        request.add("mobile", phoneNum);
        request.add("accountname", settlement);
        // The remaining parameters are the same for every request from this screen.
        request.add("isenabled", "1");
        request.add("isd0", "1");
        request.add("inserttype", "M");
        request.add("isshowctposact", "N");
        // page is passed as the first argument, and the callback compares it as i against
        // pageNumber.
        request(page, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int i, Response<String> response) {
            // Drops a reply for a page that is no longer current. For example, with pageNumber at
            // 3, a refresh resets it to 1, so a late reply with i=3 is ignored.
            if (i != pageNumber) {
                return;
            }
            String responseString = response.get();
            Logger.json(responseString);
            try {
                JSONObject obj = new JSONObject(responseString);

                // org.json's opt methods return "" or 0 for a missing key. A missing listData
                // therefore makes new JSONArray throw, and the catch below only prints the trace.
                String msg = obj.optString("rtMsrg");
                int state = obj.optInt("rtState");
                String arrayStr = obj.optString("listData");

                // When ActivityLauncher.checkState returns false, the reply is not applied at all.
                if (!ActivityLauncher.checkState(state, ChooseD0userMerActivity.this)) {
                    return;
                }
                if (state == 0) {
                    JSONArray array = new JSONArray(arrayStr);
                    // Only page 1 clears the list and toggles the empty view. Later pages append
                    // and leave the visibility as it is.
                    if (pageNumber == 1) {
                        merchants.clear();
                        if (array.length() == 0) {
                            // 没有商户，显示没有商户提示
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    // Each object becomes one MyMerchant. optString turns a missing field into an
                    // empty string, so later getMacType().equals calls see "" rather than null.
                    for (int index = 0; index < array.length(); index++) {
                        JSONObject merObj = array.getJSONObject(index);
                        MyMerchant merchant = new MyMerchant();
                        merchant.setCustStatusDesc(merObj.optString("custStatusDesc"));
                        merchant.setCustId(merObj.optString("custId"));
                        merchant.setMacType(merObj.optString("macType"));
                        merchant.setMerchantNo(merObj.optString("merchantNo"));
                        merchant.setCustName(merObj.optString("custName"));
                        merchant.setCustStatus(merObj.optString("custStatus"));
                        merchant.setCreateDate(merObj.optString("createDate"));
                        merchant.setTelephone(merObj.optString("telephone"));
                        merchant.setOpenDate(merObj.optString("openDate"));
                        merchants.add(merchant);
                    }

                    adapter.notifyDataSetChanged();

                    // Any empty page shows this toast, page 1 included, where the empty view is
                    // also shown. pageNumber is not rolled back here. For example, after an empty
                    // page 3, the next load-more asks for page 4.
                    if (array.length() == 0) {
                        ToastUtils.show(ChooseD0userMerActivity.this, "没有更多了");
                    }
                } else {
                    // A non-zero state shows the server's rtMsrg text and leaves the list
                    // unchanged.
                    ToastUtils.show(ChooseD0userMerActivity.this, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int i, Response<String> response) {
            // Rolls back a failed load-more so the next attempt asks for the same page again. For
            // example, a failed page 2 resets pageNumber to 1, and onLoad raises it back to 2.
            // Page 1 is never decremented.
            if (i == pageNumber && pageNumber > 1) {
                pageNumber--;
            }
        }
    };

    /**
     * 商户信息列表适配器
     */
    private class MerchantAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Reads merchants directly, so the callback must call notifyDataSetChanged after
            // changing the list.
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
            ViewHolder holder;
            // A row is inflated only when there is no recycled view. Its ViewHolder is stored in
            // the tag so reused rows skip the findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChooseD0userMerActivity.this).inflate(R.layout.listitem_choosechangemer, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                holder.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerchantName);
                holder.phoneView = (TextView) convertView.findViewById(R.id.text_phone);
                holder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                holder.changeButton = (Button) convertView.findViewById(R.id.btn_change);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 按机器类型显示对应图标
            if (merchants.get(position).getMacType().equals("8")) {
                // Every branch, the default included, loads into holder.icon, so a recycled row
                // never keeps the previous merchant's icon.
                ImageLoader2 imageLoader = new ImageLoader2(ChooseD0userMerActivity.this);
                imageLoader.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb" + ".png",
                        holder.icon);
            }else if(merchants.get(position).getMacType().equals("2")){
                ImageLoader2 imageLoader = new ImageLoader2(ChooseD0userMerActivity.this);
                imageLoader.loadImage("http://static.images.example/app/" + "app_tuku/jiju_tuku/kc_icon_ctpos" +
                                ".png",
                        holder.icon);
            }else if(merchants.get(position).getMacType().equals("9")){
                ImageLoader2 imageLoader = new ImageLoader2(ChooseD0userMerActivity.this);
                imageLoader.loadImage("http://static.images.example/app/" + "app_tuku/jiju_tuku/kc_icon_znpos" +
                                ".png",
                        holder.icon);
            }else if(merchants.get(position).getMacType().equals("10")){
                ImageLoader2 imageLoader = new ImageLoader2(ChooseD0userMerActivity.this);
                imageLoader.loadImage("http://static.images.example/app/" + "app_tuku/jiju_tuku/kc_icon_sqbh" +
                                ".png",
                        holder.icon);
            }
            else if(merchants.get(position).getMacType().equals("11")){
                ImageLoader2 imageLoader = new ImageLoader2(ChooseD0userMerActivity.this);
                imageLoader.loadImage("http://static.images.example/app/" + "app_tuku/jiju_tuku/kc_icon_cjskb" +
                                ".png",
                        holder.icon);
            }
            else if(merchants.get(position).getMacType().equals("14")){
                ImageLoader2 imageLoader = new ImageLoader2(ChooseD0userMerActivity.this);
                imageLoader.loadImage("http://static.images.example/app/" + "app_tuku/jiju_tuku/kc_icon_cjskbqm90" +
                                ".png",
                        holder.icon);
            }
            else if(merchants.get(position).getMacType().equals("15")){
                ImageLoader2 imageLoader = new ImageLoader2(ChooseD0userMerActivity.this);
                imageLoader.loadImage("http://static.images.example/app/" + "app_tuku/jiju_tuku/kc_icon_ctposhdb" +
                                ".png",
                        holder.icon);
            }
            else if(merchants.get(position).getMacType().equals("16")){
                ImageLoader2 imageLoader = new ImageLoader2(ChooseD0userMerActivity.this);
                imageLoader.loadImage("http://static.images.example/app/" + "app_tuku/jiju_tuku/kc_icon_dqsmpos" +
                                ".png",
                        holder.icon);
            }else {
                // 其他类型显示默认图标
                ImageLoader2 imageLoader = new ImageLoader2(ChooseD0userMerActivity.this);
                // Fallback for any type code not matched above, including the empty string that
                // optString gives for a missing macType.
                imageLoader.loadResourceImage(R.mipmap.ic_launcher, holder.icon);

            }
            // The texts are set again on every call because the row may be recycled from another
            // position.
            holder.merchantNameView.setText(merchants.get(position).getCustName());
            holder.phoneView.setText(merchants.get(position).getTelephone());
            holder.timeView.setText(merchants.get(position).getOpenDate());
            // A new listener replaces the old one on each call, capturing this call's position.
            // That is why position is declared final.
            holder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Merchants with this type code are stopped with a toast instead of opening
                    // the rate-change screen.
                    if(merchants.get(position).getMacType().equals("16")){
                        ToastUtils.show("商户信息D0费率不可调");
                    }else {
                        Intent intent = new Intent(ChooseD0userMerActivity.this, CommitD0RateChanageActivity
                                .class);

                        intent.putExtra("type", "1");
                        // The merchant is passed as a Serializable extra, with the same cast the
                        // item-click handler uses.
                        intent.putExtra("myMerchantList", (Serializable) merchants.get(position));
                        startActivity(intent);
                    }
                }
            });
            return convertView;
        }

        /**
         * 缓存类
         */
        class ViewHolder {
            private ImageView icon;
            private TextView  merchantNameView;
            private TextView  phoneView;
            private TextView  timeView;
            private Button    changeButton;
        }
    }

}
