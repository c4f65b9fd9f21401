/*
 * Shows a paged, pull-to-refresh list of merchants fetched from a server, optionally filtered by
 * criteria returned from a search screen. A row click opens the merchant's detail, and a row
 * button starts a name change for that merchant. onCreate binds views, builds the adapter over
 * merchantList and wires the refresh and load-more listeners. onResume, pull-to-refresh and a
 * search result reset pageIndex to 1 and call loadMerchants. requestCallback parses each response:
 * page 1 replaces the list and toggles the empty view, later pages append, and then it calls
 * notifyDataSetChanged.
 */
package com.veltavex.agentmanage.change.merchantnamechange;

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
import com.veltavex.agentmanage.change.ChooseChangeMerSearchActivity;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseChangeMerNameActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    LinearLayout liearSearch;
    ListView listviewChoosemerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * Static pointer to the live instance, set in setupViews and cleared in onDestroy.
     */
    public static Activity currentActivity;
    private MerchantAdapter merchantAdapter;
    private List<MyMerchant> merchantList;
    /**
     * The five filter fields stay null until a search result fills them. After that, every later
     * load sends them, including refreshes and load-more.
     */
    private String merchantNo;
    private String machineType;
    private String merchantName;
    private String phoneNum;
    private String settlementName;
    /**
     * One-based page number shared by the refresh, load-more and callback code. The callback reads
     * it to decide whether a response replaces or extends the list.
     */
    private int pageIndex = 1;
    /**
     * Parses the server's JSON envelope. Any JSONException is printed and the list is left as it
     * was at that point.
     */
    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String resultMessage = response.get();
            Logger.json(resultMessage);
            try {
                JSONObject resultJson = new JSONObject(resultMessage);
                String resultMsrg = resultJson.optString("rtMsrg");
                int resultCode = resultJson.optInt("rtState");
                String resultData = resultJson.optString("listData");
                // Stops here whenever ActivityLauncher.checkState returns false, before any list
                // or view change.
                if (!ActivityLauncher.checkState(resultCode, ChooseChangeMerNameActivity.this)) {
                    return;
                }
                if (resultCode == 0) {
                    // listData was read as a string, so it is parsed again here. An empty or
                    // non-array value throws, and the catch below handles it.
                    JSONArray array = new JSONArray(resultData);
                    // Only page 1 clears the list and picks between the empty view and the list.
                    // For example, an empty page 2 leaves the existing rows and visibility
                    // unchanged.
                    if (pageIndex == 1) {
                        merchantList.clear();
                        if (array.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        MyMerchant merchant = new MyMerchant();
                        merchant.setCustStatusDesc(object.optString("custStatusDesc"));
                        merchant.setCustId(object.optString("custId"));
                        merchant.setMacType(object.optString("macType"));
                        merchant.setMerchantNo(object.optString("merchantNo"));
                        merchant.setCustName(object.optString("custName"));
                        merchant.setCustStatus(object.optString("custStatus"));
                        merchant.setCreateDate(object.optString("createDate"));
                        merchant.setTelephone(object.optString("telephone"));
                        merchant.setOpenDate(object.optString("openDate"));
                        merchantList.add(merchant);
                    }
                    merchantAdapter.notifyDataSetChanged();
                    // The toast shows for any page with no rows, including an empty first page,
                    // while the empty view is also visible.
                    if (array.length() == 0) {
                        ToastUtils.show(ChooseChangeMerNameActivity.this, "没有更多了");
                    }
                } else {
                    ToastUtils.show(ChooseChangeMerNameActivity.this, resultMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosechangemer);
        ButterKnife.bind(this);
        setupViews();
        setupRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and on every return to this screen, so the list is rebuilt from page
        // 1 with the current filters.
        pageIndex = 1;
        loadMerchants(pageIndex);
    }

    @Override
    protected void onDestroy() {
        // Clears the static pointer only if it still refers to this instance, so a newer
        // instance's pointer survives an older one's destruction.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }

    private void setupViews() {
        currentActivity = this;
        textTitleCenter.setText("选择变更商户");
        merchantList = new ArrayList<>();
        merchantAdapter = new MerchantAdapter();
        listviewChoosemerchant.setAdapter(merchantAdapter);
        // position indexes merchantList directly, because the list has no header rows.
        listviewChoosemerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChooseChangeMerNameActivity.this, MyMerchantDetailActivity.class);
                intent.putExtra("mymerchant", (Serializable) merchantList.get(position));
                startActivity(intent);
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped as soon as the request is issued; the callback does not
                // touch it.
                pageIndex = 1;
                loadMerchants(pageIndex);
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advances before loading. For example, after page 1 a load-more asks for page 2
                // of 10 rows, and the callback appends the result.
                pageIndex ++;
                loadMerchants(pageIndex);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void setupRefresh(){
        // Registers the list as the refresh layout's child, alongside the color scheme set next.
        swipeContainer.setChildView(listviewChoosemerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    /**
     * Called by the bound click listeners for the back button and the search bar.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                Intent intent = new Intent(this, ChooseChangeMerSearchActivity.class);
                // The search screen's resultCode constant doubles as the request code here.
                startActivityForResult(intent, ChooseChangeMerSearchActivity.resultCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches only on the result code, and the request code is not checked. A null intent
        // would fail on the reads below.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            machineType = data.getStringExtra("machinesType");
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            // The extra keys must match those the search screen writes, spelled exactly as they
            // are.
            phoneNum = data.getStringExtra("phonrNum");
            settlementName = data.getStringExtra("settlement");
            Logger.d(machineType + "----" + merchantName + "----" + merchantNo + "----" + phoneNum + "--------" + settlementName);
            // Filters changed, so the list restarts from the first page instead of appending.
            pageIndex = 1;
            loadMerchants(pageIndex);
        }

    }

    /**
     * Every request asks for 10 rows of page pageNum and sends all five filter fields, whether or
     * not they are set. The fixed isenabled and inserttype values go with every call.
     */
    private void loadMerchants(int pageNum) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.add("rows", "10");
        request.add("page", pageNum);
        request.add("mactype", machineType);  //机具类型
        request.add("custname",merchantName);   //商户名
        request.add("merchantno", merchantNo);   //商户编号
        request.add("mobile", phoneNum);
        request.add("accountname", settlementName);
        request.add("isenabled", "1");
        request.add("inserttype","M");
        // Sent with what = 1. The shared callback ignores what, so all responses are handled the
        // same way.
        request(1, request, requestCallback, true, true);
    }

    /**
     * Reads merchantList directly, so it reflects the list only after notifyDataSetChanged.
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
            // The row id is the position, because merchants carry no numeric id here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates and caches child lookups only for a new row. Recycled rows reuse the holder
            // stored in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChooseChangeMerNameActivity.this).inflate(R.layout.listitem_choosechangemer, null);
                holder = new ViewHolder();
                holder.imageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
                holder.merchantNameText = (TextView) convertView.findViewById(R.id.text_MerchantName);
                holder.phoneText = (TextView) convertView.findViewById(R.id.text_phone);
                holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                holder.changeButton = (Button) convertView.findViewById(R.id.btn_change);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // icon depends on the machine type
            if (merchantList.get(position).getMacType().equals("8")) {
                new ImageLoader2(ChooseChangeMerNameActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("2")) {
                new ImageLoader2(ChooseChangeMerNameActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("9")) {
                new ImageLoader2(ChooseChangeMerNameActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("10")) {
                new ImageLoader2(ChooseChangeMerNameActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("11")) {
                new ImageLoader2(ChooseChangeMerNameActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.imageIcon);
            }else if (merchantList.get(position).getMacType().equals("14")) {
                new ImageLoader2(ChooseChangeMerNameActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.imageIcon);
            }else if (merchantList.get(position).getMacType().equals("15")) {
                new ImageLoader2(ChooseChangeMerNameActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.imageIcon);
            }else if (merchantList.get(position).getMacType().equals("16")) {
                new ImageLoader2(ChooseChangeMerNameActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.imageIcon);
            }else {
                new ImageLoader2(ChooseChangeMerNameActivity.this).loadResourceImage(R.mipmap.ic_launcher, holder.imageIcon);
            }
            holder.merchantNameText.setText(merchantList.get(position).getCustName());
            holder.phoneText.setText(merchantList.get(position).getTelephone());
            holder.timeText.setText(merchantList.get(position).getOpenDate());
            // The listener is replaced on every bind so a recycled row's button opens the merchant
            // now at this position.
            holder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChooseChangeMerNameActivity.this, MerNameChangeDetailActivity.class);
                    // Passes a "type" extra of "1" and the whole merchant object to the
                    // name-change screen.
                    intent.putExtra("type","1");
                    intent.putExtra("myMerchantList", (Serializable) merchantList.get(position));
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Caches the five child views of a row so getView avoids repeated findViewById calls on
         * recycled rows.
         */
        class ViewHolder {
            private ImageView imageIcon;
            private TextView merchantNameText;
            private TextView phoneText;
            private TextView timeText;
            private Button changeButton;
        }
    }
}
