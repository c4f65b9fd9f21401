/*
 * Shows a paged, pull-to-refresh list of merchants fetched by POST, filtered by the machine type
 * from the launching intent and by optional search fields returned from a search screen. onCreate
 * binds the views, and initView wires the list, adapter and refresh/load listeners before the
 * first page is requested. Each request passes its page number as the what value, so httpListener
 * replaces the rows for page 1, appends later pages, and rolls page back when a later page fails.
 * merchantList is shared by the callback, the adapter and the click handlers. Tapping a row opens
 * merchant details, and its button opens the stop-machine commit screen.
 */
package com.veltavex.agentmanage.stopmachine;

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
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择商户类
 */

public class ChooseStopMachineMerActivity extends BaseActivity {

    /**
     * Package-private so the view binder can assign these in onCreate and null them on unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewChoosemerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * The adapter reads merchantList directly, so every change to the list needs a
     * notifyDataSetChanged afterwards.
     */
    private MerchantAdapter adapter;
    private List<MyMerchant> merchantList;
    /**
     * One-based number of the page last requested. It goes back to 1 on refresh or a new search,
     * rises on load more, and drops again when that load fails.
     */
    private int page = 1;
    /**
     * Read from the "mactype" extra and sent with every request; it stays null if the intent
     * carries no extras.
     */
    private String macType;
    /**
     * These four search filters are set only in onActivityResult and stay in effect for later
     * refreshes and loads until another search replaces them.
     */
    private String merchantName;
    private String merchantNo;
    private String mobile;
    private String accountName;
    /**
     * Holds the most recently created instance. It is assigned in initView and cleared in
     * onDestroy if it still refers to this activity.
     */
    public static Activity instance;

    private HttpCallback<String> httpListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                // optString and optInt give "" and 0 for absent keys, so a response without
                // rtState is handled like state 0.
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // When checkState returns false, the response is dropped and neither the list nor
                // page changes.
                if (!ActivityLauncher.checkState(rtState, ChooseStopMachineMerActivity.this)) return;
                if (rtState == 0) {
                    // The array is parsed before the list is cleared. A listData that is not an
                    // array throws into the catch below and keeps the current rows.
                    JSONArray jsonArray = new JSONArray(listData);
                    // A what of 1 is a first-page response: old rows are removed, and the empty
                    // view or the list is shown depending on whether this page has rows. Later
                    // pages never change visibility.
                    if (what == 1) {
                        merchantList.clear();

                        if (jsonArray.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }

                    }

                    // Each element is copied field by field; any missing key becomes an empty
                    // string on the merchant.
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
                        myMerchant.setMacSerial(jsonObject1.optString("macSerial"));
                        myMerchant.setAccountName(jsonObject1.optString("accountName"));
                        merchantList.add(myMerchant);
                    }
                    adapter.notifyDataSetChanged();
                    // The "no more" toast fires for an empty response on any page, including an
                    // empty first page shown with the empty view.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(ChooseStopMachineMerActivity.this, "没有更多了");
                    }
                } else {
                    // A nonzero state shows the server's rtMsrg text and leaves the list as it
                    // was.
                    ToastUtils.show(ChooseStopMachineMerActivity.this, rtMsrg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }

        }


        // A failed request changes nothing on screen. A failed load-more rolls page back.
        @Override
        public void onFailed(int what, Response<String> response) {
            // Example: load more raises page from 2 to 3; if request 3 fails, page returns to 2 so
            // the next load asks for 3 again. A failed page 1, or a failure arriving after a
            // refresh has reset page, leaves page alone.
            if (what > 1 && what == page) {
                page -= 1;
            }
        }
    };


    /**
     * Order matters: the layout must be set before binding, binding before initView (which uses
     * the bound fields), and initView before the first request, because the callback uses
     * merchantList and adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseratechangemer);
        ButterKnife.bind(this);
        initView();
        initRefresh();
        getMerchantList(page);

    }

    @Override
    protected void onDestroy() {
        // The check keeps a newer instance, created before this one is destroyed, from losing its
        // reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // getExtras returns null when the activity was started without extras; macType then stays
        // null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            macType = extras.getString("mactype");
        }
        instance = this;
        textTitleCenter.setText("选择商户");
        merchantList = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewChoosemerchant.setAdapter(adapter);

        listviewChoosemerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes merchantList directly, which matches the rows because the
                // adapter's count is that list's size.
                Intent intent = new Intent(ChooseStopMachineMerActivity.this, MyMerchantDetailActivity.class);
                intent.putExtra("mymerchant", (Serializable) merchantList.get(position));
                startActivity(intent);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the response clear and replace the list instead of
                // appending to it.
                page = 1;
                getMerchantList(page);
                // The indicator is cleared as soon as the request is issued, not when its response
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // page is advanced before the request; onFailed undoes the step if this page
                // fails.
                page += 1;
                getMerchantList(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    /**
     * 刷新控件初始化
     */
    private void initRefresh() {
        swipeContainer.setChildView(listviewChoosemerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }


    /**
     * Handles clicks from the views wired by the binder. Back finishes the activity, and search
     * opens the search screen for a result; any other id, such as the right title text, does
     * nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:

                finish();

                break;
            case R.id.liear_search:
                Intent intent = new Intent(this, ChooseChangeMerSearchActivity.class);
                // The request code is ChooseChangeMerSearchActivity.resultCode, while
                // onActivityResult matches replies by result code alone.
                startActivityForResult(intent, ChooseChangeMerSearchActivity.resultCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code equal to ChangeMerSearchActivity.resultCode is handled; any other
        // result leaves the filters and the list unchanged.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            // The "phonrNum" and "settlement" extras feed mobile and accountName respectively.
            mobile = data.getStringExtra("phonrNum");
            accountName = data.getStringExtra("settlement");
            Logger.d("----" + merchantName + "----" + merchantNo + "----" + mobile + "--------" + accountName);
            // Going back to page 1 makes the filtered results replace the current rows.
            page = 1;
            getMerchantList(page);
        }
    }

    /**
     * 商户列表数据请求
     */
    private void getMerchantList(int page) {
        // The page parameter shadows the field, and every caller passes the field. Each call
        // builds a new POST request for ten rows of that page, with the current filters.
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest
                ("https://crm.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.add("rows", "10");
        request.add("page", page);
        request.add("mactype", macType);
        request.add("custname", merchantName);
        request.add("merchantno", merchantNo);
        request.add("mobile", mobile);
        request.add("accountname", accountName);
        // isenabled is always sent as "1".
        request.add("isenabled", "1");
        // The requested page is passed as the what value and comes back to the callbacks.
        request(page, request, httpListener, true, true);
    }


    /**
     * ListView适配器
     */

    private class MerchantAdapter extends BaseAdapter {
        /**
         * Renders merchantList as it stands and uses the row position as the item id.
         */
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
            ViewHolder viewHolder = null;
            // A new row is inflated only when there is no view to reuse; its child views are
            // cached in a ViewHolder stored as the tag, so recycled rows skip the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChooseStopMachineMerActivity.this).inflate(R.layout.listitem_choosechangemer, null);
                viewHolder = new ViewHolder();
                viewHolder.imageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.textMerchantName = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.textPhone = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.textTime = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.btnChange = (Button) convertView.findViewById(R.id.btn_change);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // The icon is chosen by the macType string: each code listed here has its own remote
            // image, and any other code falls back to the launcher icon.
            if (merchantList.get(position).getMacType().equals("8")) {
                ImageLoader2 imageLoader = new ImageLoader2(ChooseStopMachineMerActivity.this);
                imageLoader.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("2")) {
                ImageLoader2 imageLoader = new ImageLoader2(ChooseStopMachineMerActivity.this);
                imageLoader.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("9")) {
                ImageLoader2 imageLoader = new ImageLoader2(ChooseStopMachineMerActivity.this);
                imageLoader.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("10")) {
                ImageLoader2 imageLoader = new ImageLoader2(ChooseStopMachineMerActivity.this);
                imageLoader.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("11")) {
                ImageLoader2 imageLoader = new ImageLoader2(ChooseStopMachineMerActivity.this);
                imageLoader.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("14")) {
                ImageLoader2 imageLoader = new ImageLoader2(ChooseStopMachineMerActivity.this);
                imageLoader.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("15")) {
                ImageLoader2 imageLoader = new ImageLoader2(ChooseStopMachineMerActivity.this);
                imageLoader.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("16")) {
                ImageLoader2 imageLoader = new ImageLoader2(ChooseStopMachineMerActivity.this);
                imageLoader.loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.imageIcon);
            } else {
                ImageLoader2 imageLoader = new ImageLoader2(ChooseStopMachineMerActivity.this);
                imageLoader.loadResourceImage(R.mipmap.ic_launcher, viewHolder.imageIcon);
            }
            viewHolder.textMerchantName.setText(merchantList.get(position).getCustName());
            viewHolder.textPhone.setText(merchantList.get(position).getTelephone());
            viewHolder.textTime.setText(merchantList.get(position).getOpenDate());
            viewHolder.btnChange.setText("撤机");
            // The listener is reset on every bind so a recycled row acts on the merchant now at
            // its position. It sends "type" as "1" and the merchant under "myMerchantList".
            viewHolder.btnChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ChooseStopMachineMerActivity.this, CommitStopMachineActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("myMerchantList", (Serializable) merchantList.get(position));
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Holds one row's child views, so getView fills a reused row without searching it again.
         */
        class ViewHolder {
            private ImageView imageIcon;
            private TextView textMerchantName;
            private TextView textPhone;
            private TextView textTime;
            private Button btnChange;
        }
    }
}
