/*
 * Shows a paged, pull-to-refresh list of merchants loaded from the server, and lets the user open
 * a merchant's details or its basic-info change screen. onCreate binds the views, sets up the list
 * and refresh layout, then loads page 1. Pulling down resets pageNumber to 1, pulling up
 * increments it, and a result from the search screen stores filter values and reloads from page 1.
 * loadMerchants posts pageNumber together with the stored filters. responseCallback reads
 * pageNumber when the reply arrives: it replaces the list on page 1 and appends to it on later
 * pages, then notifies MerchantAdapter.
 */
package com.veltavex.agentmanage.change.basicinfo;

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

public class ChooseBasicInfoMerActivity extends BaseActivity {
    /**
     * Static handle to the running instance; it is set in initViews and cleared in onDestroy.
     */
    public static Activity instance;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewChoosemerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    private MerchantAdapter adapter;
    private List<MyMerchant> merchants;
    /**
     * Page most recently requested; the callback uses it to choose between replacing and
     * appending, and onFailed steps it back.
     */
    private int pageNumber = 1;
    /**
     * The five filter values are null until a search result arrives, and every request sends them.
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
        // Binding must come before initViews, which dereferences the bound fields.
        ButterKnife.bind(this);
        initViews();
        initRefreshLayout();
        loadMerchants(pageNumber);
    }

    @Override
    protected void onDestroy() {
        // instance is cleared only if it still refers to this activity, so destroying an older
        // instance does not wipe a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initViews() {
        instance=this;
        textTitleCenter.setText("选择商户");

        /*
         * listview显示商户信息
         */
        merchants = new ArrayList<MyMerchant>();
        // MerchantAdapter reads merchants directly, so the list is created before the adapter is
        // attached.
        adapter = new MerchantAdapter();
        listviewChoosemerchant.setAdapter(adapter);
        listviewChoosemerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(ChooseBasicInfoMerActivity.this,
                        MyMerchantDetailActivity.class);
                // Adapter positions map one-to-one onto merchants, so position picks the tapped
                // merchant, which is passed as a Serializable extra.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);

            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Going back to page 1 makes the callback clear the list before filling it.
                pageNumber = 1;
                loadMerchants(pageNumber);
                // The spinner stops as soon as the request is sent, not when the reply arrives.
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // For example, 2 becomes 3. If that request fails, onFailed brings it back to 2,
                // so the next pull-up asks for page 3 again.
                pageNumber++;
                loadMerchants(pageNumber);
                swipeContainer.setLoading(false);
            }
        });
    }

    /**
     * 下拉刷新的View
     */
    private void initRefreshLayout() {

        // Links the refresh layout to the list it wraps.
        swipeContainer.setChildView(listviewChoosemerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    //点击监听事件
    public void onClick(View view) {
        // Dispatches by view id. Clicks on text_title_right also arrive here through the binder
        // but match no case, so they do nothing.
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                //跳转进商户信息搜索页面
                Intent intent = new Intent(ChooseBasicInfoMerActivity.this, ChooseChangeMerSearchActivity.class);
                // ChooseChangeMerSearchActivity.resultCode is passed as the request code.
                startActivityForResult(intent, ChooseChangeMerSearchActivity.resultCode);
                break;
        }
    }

    //获取返回的数据
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code applies the filters; any other result leaves the filters and the
        // list as they were.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            machinesType = data.getStringExtra("machinesType");
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            // The key "phonrNum" must match the one the search screen writes.
            phoneNum = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");
            Logger.d(machinesType + "----" + merchantName + "----" + merchantNo + "----" + phoneNum + "--------" + settlement);
            // New filters restart paging so the old rows are replaced.
            pageNumber = 1;
            loadMerchants(pageNumber);
        }
    }

    /**
     * One callback serves every page load, so it depends on pageNumber still holding the page that
     * was requested.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responsr = response.get();
            Logger.json(responsr);
            try {
                JSONObject jsonObject = new JSONObject(responsr);
                // optString and optInt return an empty string or 0 for missing keys, so a reply
                // without rtState reads as state 0.
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // If ActivityLauncher.checkState rejects the state, the reply is dropped without
                // touching the list.
                if (!ActivityLauncher.checkState(rtState,ChooseBasicInfoMerActivity.this)) {
                    return;
                }


                if (rtState == 0) {
                    // listData must hold a JSON array; anything else throws JSONException, which
                    // is caught below.
                    JSONArray jsonArray = new JSONArray(listData);
                    // On page 1 the list is replaced. For example, a refresh that returns 0 rows
                    // shows linearEmpty and hides swipeContainer.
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

                    // Each element is copied field by field into a MyMerchant; missing keys become
                    // empty strings.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        MyMerchant m = new MyMerchant();
                        m.setCustStatusDesc(json.optString("custStatusDesc"));
                        m.setCustId(json.optString("custId"));
                        m.setMacType(json.optString("macType"));
                        m.setMerchantNo(json.optString("merchantNo"));
                        m.setCustName(json.optString("custName"));
                        m.setCustStatus(json.optString("custStatus"));
                        m.setCreateDate(json.optString("createDate"));
                        m.setTelephone(json.optString("telephone"));
                        m.setOpenDate(json.optString("openDate"));
                        merchants.add(m);
                    }

                    /**
                     * 刷新数据适配器
                     */
                    adapter.notifyDataSetChanged();
                    // An empty page means there are no more rows. For example, an empty page 4
                    // after three full pages shows this toast, but pageNumber stays at 4.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(ChooseBasicInfoMerActivity.this, "没有更多了");
                    }
                } else {
                    // A nonzero rtState shows the server's message and leaves the list unchanged.
                    ToastUtils.show(ChooseBasicInfoMerActivity.this,rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Stepping back means the failed page is requested again on the next pull-up; page 1
            // never goes below 1.
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    };

    /**
     * 加载商户信息
     *
     * @param page 表示第几页
     */
    private void loadMerchants(int page) {
        // Each call posts a page size of 10 ("rows"), the page number, the current filters and two
        // fixed values.
        Request<String> request = NoHttp.createStringRequest("https://agent.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.add("rows", 10 + "");
        request.add("page", page);
        request.add("mactype", machinesType);
        request.add("custname", merchantName);
        request.add("merchantno", merchantNo);
        request.add("mobile", phoneNum);
        request.add("accountname", settlement);
        request.add("isenabled", "1");
        request.add("inserttype", "M");
        // what is 1, and responseCallback ignores it.
        request(1, request, responseCallback, true, true);
    }

    /**
     * 刷新数据的适配器
     */
    private class MerchantAdapter extends BaseAdapter {

        /**
         * The adapter reads the live merchants list, so the list view stays in step only after
         * notifyDataSetChanged is called.
         */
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
            // The row position serves as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // New rows are inflated and their children looked up once; recycled rows get their
            // holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChooseBasicInfoMerActivity.this).inflate(R.layout.listitem_choosechangemer, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.merchantName = ((TextView) convertView.findViewById(R.id.text_MerchantName));
                viewHolder.phone = ((TextView) convertView.findViewById(R.id.text_phone));
                viewHolder.time = ((TextView) convertView.findViewById(R.id.text_time));
                viewHolder.changeButton = ((Button) convertView.findViewById(R.id.btn_change));
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The macType codes listed here each select a remote icon, and any other value falls
            // back to the launcher icon. A missing macType arrives as an empty string and so takes
            // the fallback.
            if (merchants.get(position).getMacType().equals("8")) {
                new ImageLoader2(ChooseBasicInfoMerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                new ImageLoader2(ChooseBasicInfoMerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("9")) {
                new ImageLoader2(ChooseBasicInfoMerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("10")) {
                new ImageLoader2(ChooseBasicInfoMerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("11")) {
                new ImageLoader2(ChooseBasicInfoMerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("14")) {
                new ImageLoader2(ChooseBasicInfoMerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("15")) {
                new ImageLoader2(ChooseBasicInfoMerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("16")) {
                new ImageLoader2(ChooseBasicInfoMerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.icon);
            } else {
                new ImageLoader2(ChooseBasicInfoMerActivity.this).loadResourceImage(R.mipmap.ic_launcher, viewHolder.icon);
            }

            viewHolder.merchantName.setText(merchants.get(position).getCustName());
            viewHolder.phone.setText(merchants.get(position).getTelephone());
            viewHolder.time.setText(merchants.get(position).getOpenDate());
            // The listener is set again on every call because recycled rows keep their old one;
            // the final position ties the click to this row's merchant.
            viewHolder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //跳转到信息修改页面
                    Intent intent=new Intent(ChooseBasicInfoMerActivity.this,CommitBasicInfoActivity.class);
                    // type "1" and the selected merchant are passed to CommitBasicInfoActivity.
                    intent.putExtra("type","1");
                    intent.putExtra("myMerchantList",(Serializable)merchants.get(position));
                    startActivity(intent);

                }
            });

            return convertView;
        }

        /**
         * Caches the row's child views so recycled rows skip findViewById.
         */
        class ViewHolder {
            private ImageView icon;
            private TextView merchantName, phone, time;
            private Button changeButton;
        }
    }

}
