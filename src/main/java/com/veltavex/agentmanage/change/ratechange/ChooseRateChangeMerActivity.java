/*
 * Shows a paged list of merchants fetched by a POST request, and lets the user open a merchant's
 * detail screen or start a rate change for it. onCreate binds the views, sets up the adapter and
 * the refresh and load-more listeners, then asks for page 1. Pull-to-refresh resets page to 1,
 * load-more increments it, and a returning search result stores its filter strings and resets page
 * to 1. Every request goes to the shared responseCallback, which replaces the list on page 1,
 * appends to it on later pages, and moves page back on failure.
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

public class ChooseRateChangeMerActivity extends BaseActivity {

    /**
     * Package-private so the binder in the same package can assign these fields; they become null
     * after unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewChoosemerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * Page number last requested, starting at 1. responseCallback reads this field to choose
     * between replacing and appending, so it must always match the request in flight.
     */
    private int page = 1;

    private MerchantAdapter merchantAdapter;

    /**
     * Backing data for the adapter; a row's position is used as an index into this list by the
     * item click and by the change button.
     */
    private List<MyMerchant> merchantList;


    //接收搜索页面传回来的参数
    private String machinesType;
    /**
     * These stay null until a search result arrives, and then they apply to every later refresh
     * and page load.
     */
    private String merchantName;
    private String merchantNo;
    private String phonrNum;
    private String settlement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseratechangemer);
        // Binding must come before initViews and initSwipeRefresh, which both use the bound
        // fields.
        ButterKnife.bind(this);
        initViews();
        initSwipeRefresh();
        loadMerchants(page);

    }

    private void initViews() {
        textTitleCenter.setText("选择商户");
        // The list is created before the adapter is attached because getCount reads its size.
        merchantList = new ArrayList<>();
        merchantAdapter = new MerchantAdapter();
        listviewChoosemerchant.setAdapter(merchantAdapter);
        listviewChoosemerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(ChooseRateChangeMerActivity.this, MyMerchantDetailActivity.class);
                intent.putExtra("mymerchant",
                        (Serializable) merchantList.get(position));
                startActivity(intent);
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Setting page back to 1 makes responseCallback clear the list instead of
                // appending to it.
                page = 1;
                loadMerchants(page);
                // The spinner is switched off here, right after the request is issued, not in
                // responseCallback.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Incremented before the request; onFailed undoes it, so a failed page is asked
                // for again next time. Example: page 2 is loaded, the load for 3 fails, page drops
                // back to 2, and the next load asks for 3 again.
                page++;
                loadMerchants(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initSwipeRefresh() {
        swipeContainer.setChildView(listviewChoosemerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    /**
     * Receives the clicks forwarded by the binder; any id without a case is ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                Intent intent = new Intent(this, ChooseChangeMerSearchActivity.class);
                // ChooseChangeMerSearchActivity.resultCode is used as the request code.
                startActivityForResult(intent, ChooseChangeMerSearchActivity.resultCode);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked against ChangeMerSearchActivity.resultCode; requestCode
        // is ignored.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            // getStringExtra returns null for any extra the search screen did not set, which
            // clears that filter.
            machinesType = data.getStringExtra("machinesType");
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            phonrNum = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");
            Logger.d(machinesType + "----" + merchantName + "----" + merchantNo + "----" + phonrNum + "--------" + settlement);
            // New filters restart from page 1 so the old results are replaced.
            page = 1;
            loadMerchants(page);
        }
    }

    /**
     * Reads merchantList directly, so notifyDataSetChanged must follow every change to that list.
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

            MerchantViewHolder vh = null;

            // A new row is inflated once and its child views are cached in a holder stored as the
            // tag; a recycled row reuses that holder.
            if (null == convertView) {
                convertView = LayoutInflater.from(ChooseRateChangeMerActivity.this).inflate(R.layout.listitem_choosechangemer, null);
                vh = new MerchantViewHolder();
                vh.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                vh.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerchantName);
                vh.phoneView = (TextView) convertView.findViewById(R.id.text_phone);
                vh.timeView = (TextView) convertView.findViewById(R.id.text_time);
                vh.changeButton = (Button) convertView.findViewById(R.id.btn_change);
                convertView.setTag(vh);
            } else {
                vh = (MerchantViewHolder) convertView.getTag();
            }

            // The icon is chosen by exact string match on macType. Each listed code loads its own
            // remote image, and any other code gets the launcher icon.
            if (merchantList.get(position).getMacType().equals("8")) {
                new ImageLoader2(ChooseRateChangeMerActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png",
                        vh.icon);
            } else if (merchantList.get(position).getMacType().equals("2")) {
                new ImageLoader2(ChooseRateChangeMerActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png",
                        vh.icon);
            } else if (merchantList.get(position).getMacType().equals("9")) {
                new ImageLoader2(ChooseRateChangeMerActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png",
                        vh.icon);
            } else if (merchantList.get(position).getMacType().equals("10")) {
                new ImageLoader2(ChooseRateChangeMerActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png",
                        vh.icon);
            } else if (merchantList.get(position).getMacType().equals("11")) {
                new ImageLoader2(ChooseRateChangeMerActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png",
                        vh.icon);
            } else if (merchantList.get(position).getMacType().equals("14")) {
                new ImageLoader2(ChooseRateChangeMerActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png",
                        vh.icon);
            } else if (merchantList.get(position).getMacType().equals("15")) {
                new ImageLoader2(ChooseRateChangeMerActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png",
                        vh.icon);
            } else if (merchantList.get(position).getMacType().equals("16")) {
                new ImageLoader2(ChooseRateChangeMerActivity.this).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png",
                        vh.icon);
            } else {
                new ImageLoader2(ChooseRateChangeMerActivity.this).loadResourceImage(R.mipmap.ic_launcher, vh.icon);
            }

            // Every field is set on each bind because a recycled holder still shows the previous
            // row's values.
            vh.merchantNameView.setText(merchantList.get(position).getCustName());
            vh.phoneView.setText(merchantList.get(position).getTelephone());
            vh.timeView.setText(merchantList.get(position).getOpenDate());
            // A new listener is set on every bind so the captured position belongs to the current
            // row. Example: a view that showed row 0 and is reused for row 12 gets a listener that
            // captures 12.
            vh.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChooseRateChangeMerActivity.this, CommitRateChanageActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("myMerchantList",
                            (Serializable) merchantList.get(position));
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Cached child views of one list row, kept in the row's tag.
         */
        class MerchantViewHolder {
            private ImageView icon; //商户图标
            private TextView merchantNameView;  //商户名称
            private TextView phoneView;  //手机号
            private TextView timeView;  //时间
            private Button changeButton; //改变费率按钮
        }

    }


    /**
     * Shared by every loadMerchants request. The response is JSON with rtState as the status code,
     * rtMsrg as the message and listData as a JSON array string of merchants.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                String rstMsrg = jsonObject.optString("rtMsrg");
                int rstCode = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // When checkState returns false, the response is dropped and the list is left
                // unchanged.
                if (!ActivityLauncher.checkState(rstCode, ChooseRateChangeMerActivity.this)) {
                    return;
                }
                // Only rtState 0 updates the list; any other code shows rtMsrg as a toast.
                if (rstCode == 0) {
                    // If listData does not parse as a JSON array, a JSONException is thrown,
                    // caught below and only printed, leaving the list and page unchanged.
                    JSONArray jsonArray = new JSONArray(listData);

                    // Reads the page field, not the number passed to loadMerchants. Page 1
                    // replaces the list and shows the empty view when nothing came back; later
                    // pages only append.
                    if (page == 1) {
                        merchantList.clear();
                        if (jsonArray.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject object = jsonArray.getJSONObject(i);
                        MyMerchant merchant = new MyMerchant();
                        // optString yields empty text for a missing key, so one absent field does
                        // not stop the row from being parsed.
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

                    // Shown for an empty result on any page, including page 1 alongside the empty
                    // view.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(ChooseRateChangeMerActivity.this, "没有更多了");
                    }
                } else {
                    ToastUtils.show(ChooseRateChangeMerActivity.this, rstMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the increment made by onLoad; page never drops below 1, so a failed refresh
            // leaves it at 1.
            if (page > 1) {
                page--;
            }
        }
    };

    /**
     * The parameter hides the page field, but responseCallback reads the field, so callers always
     * pass the field's current value.
     */
    private void loadMerchants(int page) {
        Request request = NoHttp.createStringRequest("https://api.payment.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        // Asks for 10 rows per page.
        request.add("rows", "10");
        request.add("page", page);
        // Filters are null until a search result has set them.
        request.add("mactype", machinesType);
        request.add("custname", merchantName);
        request.add("merchantno", merchantNo);
        request.add("mobile", phonrNum);
        request.add("accountname", settlement);
        request.add("isenabled", "1");
        request.add("inserttype", "M");
        request.add("isshowctposact", "N");
        // Every request uses what 1 and the same callback, so a response is matched to its request
        // only through the page field's value when it arrives.
        request(1, request, responseCallback, true, true);
    }
}
