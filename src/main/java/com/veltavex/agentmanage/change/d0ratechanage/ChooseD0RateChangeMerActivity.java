/*
 * Shows a paged, filterable list of merchants fetched with the enabled and D0 flags set, and lets
 * the user open a merchant's detail or start a D0 rate change for it. onCreate binds the views,
 * wires pull-to-refresh and load-more, and requests page 1. The page field is shared by the
 * loaders and the response callback: refresh and search reset it to 1, load-more raises it, and
 * the callback lowers it again when a page is empty or fails. Search filters that come back from
 * the search screen are kept in fields and sent with every later request. Parsed rows go into
 * merchants, which the adapter renders.
 */
package com.veltavex.agentmanage.change.d0ratechanage;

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
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择d0费率商户
 */

public class ChooseD0RateChangeMerActivity extends BaseActivity {
    LinearLayout liearSearch;
    ListView listviewChoosemerchant;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    private MerchantAdapter adapter;
    private List<MyMerchant> merchants;
    /**
     * Next page to request, starting at 1. Refresh, load-more, search and rollbackPage change it,
     * and the callback reads it to spot stale replies.
     */
    private int page = 1;
    /**
     * These filters are null until a search result arrives. After that they stay set and go out
     * with every page request, including refresh and load-more.
     */
    private String machinesType;
    private String merchantName;
    private String merchantNo;
    private String phoneNum;
    private String settlement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseratechangemer);
        // Binding must come before initViews, which uses the bound views at once.
        ButterKnife.bind(this);
        initViews();
        initRefresh();
        loadMerchantList(page);
    }

    private void initViews() {
        textTitleCenter.setText("选择商户");
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewChoosemerchant.setAdapter(adapter);
        listviewChoosemerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChooseD0RateChangeMerActivity.this, MyMerchantDetailActivity.class);
                // The clicked position indexes merchants directly because the adapter renders that
                // same list.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and the page-1 reply clears merchants before adding
                // its rows.
                page = 1;
                loadMerchantList(page);
                // The spinner is cleared as soon as the request is queued, not when the reply
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The next page is requested right away. If it comes back empty or fails,
                // rollbackPage lowers page again, so the next load asks for the same page. For
                // example, page goes from 2 to 3, page 3 is empty, page drops back to 2, and the
                // next load asks for 3 again.
                page++;
                loadMerchantList(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefresh() {
        swipeContainer.setChildView(listviewChoosemerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    /**
     * Handles clicks routed from the view binder. A view id with no case here, such as the right
     * title text, does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                Intent intent = new Intent(this, ChooseChangeMerSearchActivity.class);
                // The reply from the search screen is handled in onActivityResult.
                startActivityForResult(intent, ChooseChangeMerSearchActivity.resultCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only replies carrying this result code update the filters. The new values replace all
        // five old ones, even with null for an extra that is absent, and the list reloads from
        // page 1.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            machinesType = data.getStringExtra("machinesType");
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            // The key "phonrNum" is read as written and has to match the extra name the search
            // screen sets.
            phoneNum = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");
            Logger.d(machinesType + "----" + merchantName + "----" + merchantNo + "----"
                    + phoneNum + "--------" + settlement);
            page = 1;
            loadMerchantList(page);
        }
    }

    /**
     * Builds one POST request for a page of 10 rows with the current filters and fixed flags. The
     * callback below treats its what argument as this page number.
     */
    private void loadMerchantList(int page) {
        com.yanzhenjie.nohttp.rest.Request request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.add("rows", "10");
        request.add("page", page);
        request.add("mactype", machinesType);
        request.add("custname", merchantName);
        request.add("merchantno", merchantNo);
        request.add("mobile", phoneNum);
        request.add("accountname", settlement);
        request.add("isenabled", "1");
        request.add("isd0", "1");
        request.add("inserttype", "M");
        request.add("isshowctposact", "N");
        request(page, request, responseListener, true, true);
    }

    /**
     * Undoes a load-more step after an empty or failed reply. It acts only when the reply is for
     * the current page and that page is above 1. For example, with page at 3, a failed page 3 sets
     * page to 2. If a refresh has already reset page to 1, a failed page 3 leaves it at 1.
     */
    private void rollbackPage(int requestedPage) {
        if (requestedPage == page && page > 1) {
            page--;
        }
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // A reply for a page above the current one comes from a load-more that a later refresh
            // or search overtook, and it is dropped so its rows are not added to the new list. For
            // example, load-more raises page to 4, a refresh then sets it to 1, and the page-4
            // reply arrives with what 4 > 1, so it is ignored.
            if (what > page) {
                return;
            }
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // When checkState returns false, handling stops here and page is not rolled back.
                if (!ActivityLauncher.checkState(rtState, ChooseD0RateChangeMerActivity.this)) {
                    return;
                }
                if (rtState == 0) {
                    // listData is read as a string, and optString gives "" when it is missing.
                    // This constructor then throws, and the catch below reports the error.
                    JSONArray jsonArray = new JSONArray(listData);
                    // The current page, not what, decides whether to clear the list, so clearing
                    // happens only when page is 1 at reply time. On an empty first page the empty
                    // view replaces the list.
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
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // getJSONObject throws if an element is not an object. The catch then
                        // rolls the page back and shows its toast.
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        MyMerchant myMerchant = new MyMerchant();
                        // optString gives "" for a missing field, so every MyMerchant field set
                        // here is non-null.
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

                    // An empty array ends paging, so page goes back to the last page that had
                    // data. When page is 1, rollbackPage leaves it unchanged and only the toast
                    // appears.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(ChooseD0RateChangeMerActivity.this, "没有更多了");
                        rollbackPage(what);
                    }
                } else {
                    // A nonzero rtState shows the server's message and undoes the page step.
                    rollbackPage(what);
                    ToastUtils.show(ChooseD0RateChangeMerActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                rollbackPage(what);
                ToastUtils.show(ChooseD0RateChangeMerActivity.this, "数据解析失败");
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure only undoes the page step; no message is shown.
            rollbackPage(what);
        }
    };

    /**
     * Renders merchants directly: the count, the items and the ids all come from that list, and
     * the id is simply the position.
     */
    private class MerchantAdapter extends BaseAdapter {

        class ViewHolder {
            private ImageView imageIcon;
            private TextView merchantNameView;
            private TextView phoneView;
            private TextView timeView;
            private Button changeButton;
        }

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
            ViewHolder viewHolder;
            // Each row is inflated once and then reused. The ViewHolder kept in its tag saves a
            // findViewById on every bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChooseD0RateChangeMerActivity.this).inflate(R.layout.listitem_choosechangemer, null);
                viewHolder = new ViewHolder();
                viewHolder.imageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.phoneView = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.changeButton = (Button) convertView.findViewById(R.id.btn_change);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // icon chosen by the merchant's machine type
            if (merchants.get(position).getMacType().equals("8")) {
                new ImageLoader2(ChooseD0RateChangeMerActivity.this).loadImage("http://cdn.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                new ImageLoader2(ChooseD0RateChangeMerActivity.this).loadImage("http://cdn.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("9")) {
                new ImageLoader2(ChooseD0RateChangeMerActivity.this).loadImage("http://cdn.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("10")) {
                new ImageLoader2(ChooseD0RateChangeMerActivity.this).loadImage("http://cdn.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("11")) {
                new ImageLoader2(ChooseD0RateChangeMerActivity.this).loadImage("http://cdn.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("14")) {
                new ImageLoader2(ChooseD0RateChangeMerActivity.this).loadImage("http://cdn.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("15")) {
                new ImageLoader2(ChooseD0RateChangeMerActivity.this).loadImage("http://cdn.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("16")) {
                new ImageLoader2(ChooseD0RateChangeMerActivity.this).loadImage("http://cdn.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.imageIcon);
            } else {
                new ImageLoader2(ChooseD0RateChangeMerActivity.this).loadResourceImage(R.mipmap.ic_launcher, viewHolder.imageIcon);
            }
            viewHolder.merchantNameView.setText(merchants.get(position).getCustName());
            viewHolder.phoneView.setText(merchants.get(position).getTelephone());
            viewHolder.timeView.setText(merchants.get(position).getOpenDate());
            // The listener is set again on every bind, so a reused row's button always uses its
            // current position. A click opens the commit screen with type "1" and this merchant
            // under "myMerchantList".
            viewHolder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChooseD0RateChangeMerActivity.this, CommitD0RateChanageActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("myMerchantList", (Serializable) merchants.get(position));
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }
}
