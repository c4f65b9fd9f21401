/*
 * Shows a paged, filterable list of merchants, fetched by POST ten rows at a time, with
 * pull-to-refresh and load-more. Becoming visible, pulling down, or getting filters back through
 * onActivityResult each reset page to 1 and call loadMerchants, while load-more increments page
 * first. Every request reports to the shared responseListener. It reads page to decide whether to
 * replace the list and toggle the empty view, appends the parsed MyMerchant rows, and steps page
 * back on failure. Tapping a row opens MyMerchantDetailActivity, and each row's button opens
 * CommitBankCardChangeActivity with type "1".
 */
package com.veltavex.agentmanage.change.bankcardchange;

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
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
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

import app.common.util.ActivityLauncher;

public class DuiSiFragment extends BaseFragment{
    /**
     * These three fields are package-private so the view binder can assign them. They stay null
     * until onCreateView binds them and again after unbind.
     */
    ListView listviewMerchant;
    LinearLayout linearEmpty;
    RefreshLayout swipeContainer;
    /**
     * The inflated view is cached, so later onCreateView calls return it without inflating,
     * binding or attaching listeners a second time.
     */
    private View rootView;

    /**
     * This is the adapter's backing list. It is replaced only when a page-1 response arrives, so
     * load-more responses append to it.
     */
    private List<MyMerchant> merchants;
    private MerchantAdapter adapter;
    public DuiSiFragment() {
    }

    /**
     * Holds the 1-based page number shared by every request trigger. responseListener reads it
     * when the reply comes back, not when the request was sent.
     */
    private int page = 1;

    /**
     * These search filters are filled from the search screen's result. They are null until a
     * search returns, and loadMerchants sends them as they are with every request.
     */
    private String machinesType;
    private String merchantName;
    private String merchantNo;
    private String phoneNumber;
    private String settlement;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The first inflation performs binding and setup; setupViews must run before setupRefresh,
        // which uses the bound views.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
            setupRefresh();

        }


        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, the list reloads from page 1. Becoming hidden
        // sends no request.
        if (isVisibleToUser) {
            page = 1;
            loadMerchants(page);
        }
        super.setUserVisibleHint(isVisibleToUser);


    }

    private void setupViews() {

        // The list is created before the adapter is attached, because getCount reads
        // merchants.size() as soon as the ListView queries the adapter.
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMerchant.setAdapter(adapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(DuiSiFragment.this.getActivity(), MyMerchantDetailActivity.class);
                // The cast requires MyMerchant to be Serializable for the extra. The position
                // indexes merchants directly, matching the adapter's order.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);

            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadMerchants(page);
                // The spinner is stopped as soon as the request is queued, not when the reply
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page advances before the reply comes in. If the request fails, onFailed
                // steps it back, so page 3 failing returns to 2 and the next load-more asks for 3
                // again.
                page += 1;
                loadMerchants(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void setupRefresh() {


        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor
        );
    }

    /**
     * The adapter reads the fragment's merchants list directly, so it shows changes only after
     * notifyDataSetChanged.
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
            // The row id is simply the position in merchants.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;
            // A recycled row reuses the ViewHolder stored in its tag, which skips the findViewById
            // lookups. Only a new row is inflated and tagged.
            if (convertView == null) {
                convertView = LayoutInflater.from(DuiSiFragment.this.getActivity()).inflate(R.layout.listitem_choosechangemer, null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.phoneView = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.changeButton = (Button) convertView.findViewById(R.id.btn_change);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // The icon is chosen by the macType string. Each listed code loads its own remote
            // image, and any other value, such as "3", falls back to the launcher icon.
            if (merchants.get(position).getMacType().equals("8")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(DuiSiFragment.this.getActivity());
                imageLoader2.loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(DuiSiFragment.this.getActivity());
                imageLoader2.loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("9")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(DuiSiFragment.this.getActivity());
                imageLoader2.loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("10")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(DuiSiFragment.this.getActivity());
                imageLoader2.loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("11")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(DuiSiFragment.this.getActivity());
                imageLoader2.loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("14")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(DuiSiFragment.this.getActivity());
                imageLoader2.loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("15")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(DuiSiFragment.this.getActivity());
                imageLoader2.loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("16")) {
                ImageLoader2 imageLoader2 = new ImageLoader2(DuiSiFragment.this.getActivity());
                imageLoader2.loadImage("http://img.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.icon);
            } else {
                ImageLoader2 imageLoader2 = new ImageLoader2(DuiSiFragment.this.getActivity());
                imageLoader2.loadResourceImage(R.mipmap.ic_launcher, viewHolder.icon);
            }

            // All three text fields are set on every call, so a recycled row never shows the
            // previous merchant's data.
            viewHolder.merchantNameView.setText(merchants.get(position).getCustName());
            viewHolder.phoneView.setText(merchants.get(position).getTelephone());
            viewHolder.timeView.setText(merchants.get(position).getOpenDate());
            // A new listener is attached on every bind because recycled rows change position. The
            // captured final position picks which merchant is sent.
            viewHolder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(DuiSiFragment.this.getActivity(), CommitBankCardChangeActivity.class);
                    intent.putExtra("type", "1");
                    intent.putExtra("myMerchantList", (Serializable) merchants.get(position));
                    DuiSiFragment.this.startActivity(intent);
                }
            });

            return convertView;
        }

        class ViewHolder {
            private ImageView icon; // 机具图标
            private TextView merchantNameView; // 商户名
            private TextView phoneView; // 电话
            private TextView timeView;// 时间
            private Button changeButton;
        }
    }

    /**
     * One callback serves every request. Because it reads the current page field, a reply is
     * handled according to the page in effect when it arrives.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responseVal = response.get();
            Logger.json(responseVal);

            try {
                JSONObject jsonObject = new JSONObject(responseVal);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");

                // When checkState rejects the state, the method returns before touching the list
                // or page.
                if (!ActivityLauncher.checkState(rtState, DuiSiFragment.this.getActivity())) {
                    return;
                }

                if (rtState == 0) {


                    JSONArray jsonArray = new JSONArray(listData);

                    // Only a page-1 reply replaces the list and switches between the empty layout
                    // and the list. For example, page 1 with 0 rows shows linearEmpty, while page
                    // 3 with 0 rows keeps the existing rows and only shows the toast below.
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


                    // optString returns an empty string for an absent key instead of throwing, so
                    // a missing field does not abort the page. A non-object array entry does
                    // throw, which goes to the catch below.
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
                    // A single notify after the loop redraws the list once for the whole page.
                    adapter.notifyDataSetChanged();

                    // This toast also appears on an empty first page, alongside the empty layout.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(DuiSiFragment.this.getActivity(), "没有更多了");
                    }
                } else {
                    // A non-zero rtState leaves the list and page unchanged and shows the server's
                    // message.
                    ToastUtils.show(DuiSiFragment.this.getActivity(), rtMsrg);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                // A malformed body leaves merchants as it was; rows already appended before the
                // failing entry stay in the list but are not redrawn here.
                ToastUtils.show(DuiSiFragment.this.getActivity(), "数据异常");
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the load-more increment so the next scroll asks for the same page again. Page
            // 1 is never decremented.
            if (page > 1) {
                page -= 1;
            }
            ToastUtils.show(DuiSiFragment.this.getActivity(), "网络请求失败");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared and requestCode is ignored, so any child activity that
        // returns this code updates the filters.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            machinesType = data.getStringExtra("machinesType");
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            phoneNumber = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");

            Logger.d("duisigragment" + machinesType + "----" + merchantName + "----" + merchantNo + "----" + phoneNumber + "--------" + settlement);

            // A new filter set always restarts from page 1, so the reply replaces the list instead
            // of appending to it.
            page = 1;
            loadMerchants(page);
        }

    }

    /**
     * The parameter shadows the field. Every caller passes the field itself, so both always hold
     * the same value.
     */
    private void loadMerchants(int page) {
        //网络请求
        Request request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        // The page size is fixed at ten rows, and the remaining constant flags are sent with every
        // request. The five filter values may be null before any search has returned.
        request.add("rows", "10");
        request.add("page", page);
        request.add("accountnature", "0");
        request.add("mactype", machinesType);
        request.add("custname", merchantName);
        request.add("merchantno", merchantNo);
        request.add("mobile", phoneNumber);
        request.add("accountname", settlement);
        request.add("isenabled", "1");
        request.add("inserttype", "M");
        request.add("issecret", "1");

        // The request is sent through the BaseFragment helper with what set to 1, and its outcome
        // is delivered to responseListener.
        request(1, request, responseListener, true, true);
    }


}
