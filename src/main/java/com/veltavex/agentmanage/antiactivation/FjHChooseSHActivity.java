/*
 * Shows a paged list of merchants for one mactype taken from the launching intent, loaded by POST,
 * with pull-to-refresh, load-more and a search screen whose results filter the query.
 * loadMerchants builds each request from currentPage, macType and the four search fields.
 * requestListener parses the JSON reply into merchantList and refreshes MerchantAdapter: it
 * replaces the list on page 1 and appends on later pages. onResume, refresh and a returned search
 * all restart at page 1, while load-more advances currentPage and onFailed steps it back. Tapping
 * a row opens merchant detail, and each row's button opens CommitAntiActivaActivity with that
 * row's merchant.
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

public class FjHChooseSHActivity extends BaseActivity {
    private MerchantAdapter adapter;
    /**
     * The adapter, the row and button listeners, and the response callback all read this one list.
     * Its contents change, but the reference is not reassigned after initViews.
     */
    private List<MyMerchant> merchantList;

    /**
     * These view fields are assigned by ButterKnife.bind and set back to null on unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;

    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;


    /**
     * This is a 1-based page number. The response handler reads it to decide between clearing the
     * list and appending to it.
     */
    private int currentPage = 1;
    /**
     * macType is null when the intent has no extras, and it is sent as the mactype request
     * parameter.
     */
    private String macType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fjhchoosesh);
        // bind must run before initViews and initRefresh because both use the bound view fields.
        ButterKnife.bind(this);
        initViews();
        initRefresh();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so the list is refetched after coming back from
        // detail, commit or search screens.
        currentPage = 1;
        loadMerchants(currentPage);
    }
    @Override
    protected void onDestroy() {
        // The static slot is cleared only while it still points at this instance, so a newer
        // instance that registered itself keeps its entry.
        if (ChooseAntiActivaMerActivity.activity == this) {
            ChooseAntiActivaMerActivity.activity = null;
        }
        super.onDestroy();
    }
    private void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            macType=bundle.getString("mactype");
        }
        textTitleCenter.setText("选择变更商户");
        // This publishes this instance through a static field of ChooseAntiActivaMerActivity.
        // onDestroy clears it.
        ChooseAntiActivaMerActivity.activity = this;
        merchantList = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMerchant.setAdapter(adapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent detailIntent = new Intent(FjHChooseSHActivity.this,
                        MyMerchantDetailActivity.class);
                // position indexes merchantList directly. The cast requires MyMerchant to be
                // Serializable, otherwise it throws ClassCastException at runtime.
                detailIntent.putExtra("mymerchant", (Serializable) merchantList.get(position));
                startActivity(detailIntent);
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // On refresh the list restarts at page 1, keeping any search filters. The spinner
                // is stopped right after loadMerchants returns, not when the reply arrives.
                currentPage = 1;
                loadMerchants(currentPage);
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page number is advanced before the request. If the request fails, onFailed
                // moves it back so the next load-more asks for the same page again.
                currentPage++;
                loadMerchants(currentPage);
                swipeContainer.setLoading(false);
            }
        });
    }
    private void initRefresh() {
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(
                R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor
        );
    }
    /**
     * Handles the clicks wired by the ViewBinder. Back finishes the activity, and the right title
     * opens the search screen for a result.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Intent intent=new Intent(this, ChooseAntiActivaMerSearchActivity.class);
                // The search screen's resultCode constant is used as the request code here and is
                // compared as the result code in onActivityResult.
                startActivityForResult(intent,ChooseAntiActivaMerSearchActivity.resultCode);
                break;
        }
    }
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
            // Row ids are just list positions.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MerchantViewHolder holder = null;
            // A row view is inflated only when none is recycled, and its child views are cached in
            // a holder stored as the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(FjHChooseSHActivity.this).inflate(
                        R.layout.listitem_choosechangemer, null);
                holder = new MerchantViewHolder();
                holder.imageIcon= (ImageView) convertView.findViewById(R.id.image_icon);
                holder.merchantNameText = (TextView) convertView
                        .findViewById(R.id.text_MerchantName);
                holder.phoneText = (TextView) convertView.findViewById(R.id.text_phone);
                holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                holder.changeButton = (Button) convertView.findViewById(R.id.btn_change);

                convertView.setTag(holder);
            } else {
                holder = (MerchantViewHolder) convertView.getTag();
            }


            // The icon is chosen by the row's macType string, and any value not matched falls back
            // to the launcher icon. For example, a macType of "10" loads the kc_icon_sqbh.png URL.
            if (merchantList.get(position).getMacType().equals("8")) {
                new ImageLoader2(FjHChooseSHActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png",holder.imageIcon);
            }else if (merchantList.get(position).getMacType().equals("2")){
                new ImageLoader2(FjHChooseSHActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png",holder.imageIcon);
            }else if (merchantList.get(position).getMacType().equals("9")){
                new ImageLoader2(FjHChooseSHActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png",holder.imageIcon);
            }else if (merchantList.get(position).getMacType().equals("10")){
                new ImageLoader2(FjHChooseSHActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png",holder.imageIcon);
            }else if (merchantList.get(position).getMacType().equals("11")){
                new ImageLoader2(FjHChooseSHActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png",holder.imageIcon);
            }else if (merchantList.get(position).getMacType().equals("14")){
                new ImageLoader2(FjHChooseSHActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png",holder.imageIcon);
            }else if (merchantList.get(position).getMacType().equals("15")){
                new ImageLoader2(FjHChooseSHActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png",holder.imageIcon);
            }else if (merchantList.get(position).getMacType().equals("16")){
                new ImageLoader2(FjHChooseSHActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png",holder.imageIcon);
            }
            else {
                new ImageLoader2(FjHChooseSHActivity.this).loadResourceImage(R.mipmap.ic_launcher,
                        holder.imageIcon);
            }
            holder.merchantNameText.setText(merchantList.get(position).getCustName());
            holder.phoneText.setText(merchantList.get(position).getTelephone());
            holder.timeText.setText(merchantList.get(position).getOpenDate());
            holder.changeButton.setText("反激活");
            // The listener is set on every getView call, so a recycled row's button always refers
            // to its current position.
            holder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(FjHChooseSHActivity.this,CommitAntiActivaActivity.class);
                    // The commit screen receives type "1" and the row's merchant under the key
                    // myMerchantList.
                    intent.putExtra("type","1");
                    intent.putExtra("myMerchantList", (Serializable) merchantList.get(position));
                    startActivity(intent);
                }
            });
            return convertView;
        }

        class MerchantViewHolder {
            private TextView merchantNameText;
            private TextView phoneText;
            private TextView timeText;
            private Button changeButton;
            private ImageView imageIcon;
        }
    }
    /**
     * Handles the merchant list reply for every loadMerchants call. The state fields are read with
     * opt methods, so a missing key yields an empty string or 0.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // If ActivityLauncher.checkState returns false, handling stops here and the list
                // is left unchanged.
                if (!ActivityLauncher.checkState(rtState,
                        FjHChooseSHActivity.this)) {
                    return;
                }

                if (rtState == 0) {
                    JSONObject object;
                    // If listData is not a valid JSON array, the JSONException is caught below and
                    // the list stays as it was.
                    JSONArray array = new JSONArray(listData);
                    // Only a page-1 reply clears the list and switches between the empty view and
                    // the list. Later pages only append.
                    if (currentPage == 1) {
                        merchantList.clear();
                        if (array.length()==0){
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        }else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    // Each array element becomes a MyMerchant. optString gives an empty string for
                    // any field the server omits.
                    for (int i = 0; i < array.length(); i++) {
                        object = array.getJSONObject(i);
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
                        merchant.setAccountNature(object.optString("accountNature"));
                        merchantList.add(merchant);
                    }
                    // The adapter is notified after both the clear and the appends, so the list is
                    // redrawn once per reply.
                    adapter.notifyDataSetChanged();
                    // An empty array on any page shows the "no more" toast. On page 1 it also
                    // comes with the empty view.
                    if (array.length() == 0) {
                        ToastUtils.show(FjHChooseSHActivity.this, "没有更多了");
                    }
                } else {
                    // A non-zero rtState that passed checkState shows the server's own message.
                    ToastUtils.show(FjHChooseSHActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // 请求失败
            if (currentPage > 1) {
                currentPage--;
            }
            ToastUtils.show(FjHChooseSHActivity.this, "加载失败");
        }

    };
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search fields are stored and then reused by every later load, including refresh and
        // onResume, until another search replaces them. The phone value is read under the key
        // phonrNum.
        if (resultCode==ChooseAntiActivaMerSearchActivity.resultCode){
            searchMerchantName = data.getStringExtra("merchantName");
            searchMerchantNo = data.getStringExtra("merchantNo");
            searchPhone = data.getStringExtra("phonrNum");
            searchSettlement = data.getStringExtra("settlement");
            currentPage = 1;
            loadMerchants(currentPage);
        }
    }
    /**
     * These filters are null until a search returns, and they are added to every request after
     * that.
     */
    private String searchMerchantName, searchMerchantNo, searchPhone, searchSettlement;
    private void loadMerchants(int page) {
        Request<String> merchantRequest = NoHttp.createStringRequest(
                "https://api.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList",
                RequestMethod.POST);
        // Each page asks for 10 rows and only merchants with isenabled set to 1.
        merchantRequest.add("rows", "10");
        merchantRequest.add("page", page);
        merchantRequest.add("mactype",macType);
        merchantRequest.add("isenabled", "1");
        merchantRequest.add("custname", searchMerchantName);

        merchantRequest.add("merchantno", searchMerchantNo);
        merchantRequest.add("mobile", searchPhone);

        merchantRequest.add("accountname", searchSettlement);
        // The request is sent through BaseActivity.request with what set to 1, and its reply is
        // handled by requestListener.
        request(1, merchantRequest, requestListener, true, true);
    }
}
