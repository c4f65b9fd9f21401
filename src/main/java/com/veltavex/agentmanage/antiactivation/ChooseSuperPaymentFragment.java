/*
 * Shows a paged, pull-to-refresh list of merchants fetched by POST from a remote merchant-list
 * endpoint, filtered by name, merchant number, phone and settlement account name. Every fetch goes
 * through fetchMerchants, which sends the page number as the request's what code; merchantCallback
 * uses that code to tell page 1 (clear the list, toggle the empty view) from later pages (append).
 * Becoming visible, pulling down, loading more and a search result in onActivityResult each reset
 * or advance the shared pageIndex and the filter fields before fetching. MerchantAdapter renders
 * the shared merchants list, and a row tap or its button opens a detail or commit screen for that
 * merchant.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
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

import app.common.util.ActivityLauncher;

public class ChooseSuperPaymentFragment extends BaseFragment {

    /**
     * Set by the view binder during onCreateView; null before that.
     */
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    /**
     * Kept so a later onCreateView returns the same inflated layout instead of inflating and
     * binding again.
     */
    private View rootView;
    private MerchantAdapter merchantAdapter;
    private List<MyMerchant> merchants;
    /**
     * Page last requested; starts at 1 and is moved back by the callback when a later page fails.
     */
    private int pageIndex = 1;
    /**
     * The four filter fields go out with every request; setUserVisibleHint clears them to empty
     * strings, and onActivityResult fills them from a search.
     */
    private String merchantName;
    private String merchantNo;
    private String phoneNum;
    private String settlement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating, binding and wiring listeners happen only on the first call.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            initRefreshLayout();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Becoming visible starts a fresh fetch of page 1 with all filters cleared, dropping any
        // earlier search.
        if(isVisibleToUser){
            merchantName = "";
            merchantNo = "";
            phoneNum = "";
            settlement = "";
            pageIndex = 1;
            fetchMerchants(pageIndex);
        }
        super.setUserVisibleHint(isVisibleToUser);
        

    }

    private void initViews() {

        merchants = new ArrayList<>();
        merchantAdapter = new MerchantAdapter();
        listviewMerchant.setAdapter(merchantAdapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(getContext(), MyMerchantDetailActivity.class);
                // position indexes merchants directly, because the adapter's rows map one to one
                // onto that list.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 makes the callback replace the list rather than append to
                // it.
                pageIndex = 1;
                fetchMerchants(pageIndex);
                // The spinner is hidden as soon as the request is queued, not when the response
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page is advanced before fetching; if that page then fails, the callback
                // moves pageIndex back so the next load asks for it again, e.g. 2 becomes 3, the
                // request with what 3 fails, and pageIndex returns to 2.
                pageIndex++;
                fetchMerchants(pageIndex);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {

        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the search screen's result code are used; any other result leaves
        // the list as it is.
        if (resultCode == ChooseAntiActivaMerSearchActivity.resultCode) {
            // The four extras replace the filters, and page 1 is then fetched so the list shows
            // only matching merchants.
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            phoneNum = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");
            Logger.d("duigonggragment" + merchantName + "----" + merchantNo + "----" + phoneNum + "--------" + settlement);
            pageIndex = 1;
            fetchMerchants(pageIndex);
        }
    }

    // 获取商户列表
    private void fetchMerchants(int pageIndex) {

        // rows, mactype and isenabled are fixed; page and the four filter fields change from call
        // to call.
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.add("rows", "10");
        request.add("page", pageIndex);
        request.add("mactype", "11");
        request.add("custname", merchantName);
        request.add("merchantno", merchantNo);
        request.add("mobile", phoneNum);
        request.add("accountname", settlement);
        request.add("isenabled", "1");
        // The page number doubles as the what code, so the callback can tell page 1 from later
        // pages and compare it with the current pageIndex.
        request(pageIndex, request, merchantCallback, true, true);
    }

    // 商户设备列表回调
    private HttpCallback<String> merchantCallback = new HttpCallback<String>() {

        // Reads rtState, rtMsrg and listData from the response; stops if
        // ActivityLauncher.checkState rejects the state, shows rtMsrg when the state is nonzero,
        // and otherwise turns each listData entry into a MyMerchant.
        @Override
        public void onSucceed(int what, Response<String> response) {

            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                if (!ActivityLauncher.checkState(rtState, getContext())) return;
                if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                    // Only page 1 clears the list and chooses between the empty view and the list;
                    // later pages just append, so an empty later page keeps the rows already
                    // shown.
                    if (what == 1) {
                        merchants.clear();
                        if (jsonArray.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        }else{
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    // optString yields an empty string for a missing field, so every MyMerchant
                    // field set here is non-null.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        MyMerchant merchant = new MyMerchant();
                        merchant.setCustStatusDesc(jsonObject1.optString("custStatusDesc"));
                        merchant.setCustId(jsonObject1.optString("custId"));
                        merchant.setMacType(jsonObject1.optString("macType"));
                        merchant.setMerchantNo(jsonObject1.optString("merchantNo"));
                        merchant.setCustName(jsonObject1.optString("custName"));
                        merchant.setCustStatus(jsonObject1.optString("custStatus"));
                        merchant.setCreateDate(jsonObject1.optString("createDate"));
                        merchant.setTelephone(jsonObject1.optString("telephone"));
                        merchant.setOpenDate(jsonObject1.optString("openDate"));
                        merchant.setAccountNature(jsonObject1.optString("accountNature"));
                        merchants.add(merchant);
                    }
                    merchantAdapter.notifyDataSetChanged();
                    // An empty array on any page also shows this toast, including page 1 alongside
                    // the empty view.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(getContext(), "没有更多了");
                    }
                } else {
                    ToastUtils.show(getContext(), rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse failure on a later page moves pageIndex back only if no newer request
                // has changed it since; page 1 is never moved back.
                if (what > 1 && what == pageIndex) pageIndex--;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

            // Same rollback as a parse failure, e.g. what 3 with pageIndex 3 gives 2, while what 3
            // after a refresh has set pageIndex to 1 leaves it at 1.
            if (what > 1 && what == pageIndex) pageIndex--;
        }
    };

    // 数据适配器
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

            // The row id is simply the list position.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // A row is inflated once and its child views are cached in a ViewHolder tag; recycled
            // rows reuse that holder.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_choosechangemer, null);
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

            // The icon is chosen by the macType string: each listed value loads its own remote
            // image, and any other value falls back to the launcher icon, with a new ImageLoader2
            // made on each bind.
            if (merchants.get(position).getMacType().equals("8")) {

                new com.veltavex.tools.utils.ImageLoader2(getContext())
                        .loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.imageIcon);

            } else if (merchants.get(position).getMacType().equals("2")) {

                new com.veltavex.tools.utils.ImageLoader2(getContext())
                        .loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.imageIcon);

            } else if (merchants.get(position).getMacType().equals("9")) {

                new com.veltavex.tools.utils.ImageLoader2(getContext())
                        .loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.imageIcon);

            } else if (merchants.get(position).getMacType().equals("10")) {

                new com.veltavex.tools.utils.ImageLoader2(getContext())
                        .loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("11")) {

                new com.veltavex.tools.utils.ImageLoader2(getContext())
                        .loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("14")) {

                new com.veltavex.tools.utils.ImageLoader2(getContext())
                        .loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("15")) {

                new com.veltavex.tools.utils.ImageLoader2(getContext())
                        .loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.imageIcon);
            } else if (merchants.get(position).getMacType().equals("16")) {

                new com.veltavex.tools.utils.ImageLoader2(getContext())
                        .loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.imageIcon);
            } else {

                new com.veltavex.tools.utils.ImageLoader2(getContext())
                        .loadResourceImage(R.mipmap.ic_launcher, holder.imageIcon);
            }
            holder.merchantNameText.setText(merchants.get(position).getCustName());
            holder.phoneText.setText(merchants.get(position).getTelephone());
            holder.timeText.setText(merchants.get(position).getOpenDate());
            holder.changeButton.setText("反激活");
            // A new listener is set on every bind, so a recycled row's button opens the merchant
            // at its current position rather than the one it first showed.
            holder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(getContext(), CommitAntiActivaActivity.class);
                    // Opens the commit screen with type "1" and this row's merchant.
                    intent.putExtra("type", "1");
                    intent.putExtra("myMerchantList", (Serializable) merchants.get(position));
                    startActivity(intent);
                }
            });
            return convertView;
        }

        /**
         * Holds a row's child views so getView skips findViewById when a row is recycled.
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
