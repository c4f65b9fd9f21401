/*
 * Shows a paged list of merchants for anti-activation, ten rows per page, fetched by POST and
 * filtered by customer name, merchant number, phone and settlement account name. A load from page
 * 1 starts when the fragment becomes visible (with filters cleared), on pull-to-refresh, and when
 * the search screen returns filters through onActivityResult; the load-more gesture asks for the
 * next page. pageNo is the shared page cursor: loadMerchants sends a page, and requestCallback
 * drops out-of-date pages, replaces the list on page 1, appends rows on later pages, and steps
 * pageNo back when a page fails or comes back empty. Tapping a row opens merchant details, and
 * each row's button opens the anti-activation commit screen for that merchant.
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

/**
 * 反激活商户
 */
public class ChooseTraPosFragment extends BaseFragment {

    private View rootView;

    /**
     * These three view fields are package-private so the generated view binder can assign them in
     * onCreateView.
     */
    ListView listviewMerchant;

    RefreshLayout swipeContainer;

    LinearLayout linearEmpty;

    /**
     * Backing list for MerchantAdapter; click handlers index it with the list position.
     */
    private List<MyMerchant> merchantList;

    /**
     * The most recently requested page, starting at 1; requestCallback compares each response
     * against it to reject out-of-date pages.
     */
    private int pageNo = 1;

    private MerchantAdapter merchantAdapter;

    /**
     * Search filters sent with every request; they are empty strings when no search is active.
     */
    private String merchantName;
    private String merchantNo;
    private String phoneNum;
    private String settlement;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and listener setup run only on the first call; later calls return the
        // cached view, so listeners are never registered twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_duigong, container, false);
            ButterKnife.bind(this, rootView);
            initListeners();

            setupRefreshLayout();
        }
        return rootView;
    }

    //        只有当界面显示的时候才去加载此页面刷新的数据
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, the filters are dropped and the list reloads from
        // page 1.
        if (isVisibleToUser) {
            merchantName = "";
            merchantNo = "";
            phoneNum = "";
            settlement = "";

            pageNo = 1;
            loadMerchants(pageNo);

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initListeners() {
        // The list and adapter must exist before any load is issued, because requestCallback
        // writes into merchantList.
        merchantList = new ArrayList<>();
        merchantAdapter = new MerchantAdapter();
        listviewMerchant.setAdapter(merchantAdapter);

        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyMerchantDetailActivity.class);
                intent.putExtra("mymerchant", (Serializable) merchantList.get(position));
                startActivity(intent);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1; the spinner is cleared right after loadMerchants
                // is called, not in the callback.
                pageNo = 1;
                loadMerchants(pageNo);
                swipeContainer.setRefreshing(false);

            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // pageNo advances before the request is sent; if that page fails or comes back
                // empty, rollbackPage steps it back.
                pageNo += 1;
                loadMerchants(pageNo);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void setupRefreshLayout() {
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the search screen's result code bring filters; all four filters
        // are replaced from the extras and the list restarts at page 1.
        if (resultCode == ChooseAntiActivaMerSearchActivity.resultCode) {
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            phoneNum = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");
            Logger.d("duigonggragment" + merchantName + "----" + merchantNo + "----" + phoneNum + "--------" + settlement);

            pageNo = 1;
            loadMerchants(pageNo);

        }
    }


    private void loadMerchants(int page) {
        // mactype and isenabled are fixed values, and the four filters are sent as they are,
        // including empty strings.
        Request<String> createRequest = NoHttp.createStringRequest("https://crm.service.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        createRequest.add("rows", "10");
        createRequest.add("page", page);
        createRequest.add("mactype", "2");
        createRequest.add("custname", merchantName);
        createRequest.add("merchantno", merchantNo);
        createRequest.add("mobile", phoneNum);
        createRequest.add("accountname", settlement);
        createRequest.add("isenabled", "1");

        // The page is passed as the first argument, and requestCallback treats its what as a page
        // number.
        request(page, createRequest, requestCallback, true, true);

    }

    /**
     * Steps back only when the page is above 1 and is still the latest one requested. Example:
     * pageNo is 3 and page 3 comes back empty, so pageNo becomes 2 and the next load asks for 3
     * again; a failed page 1 leaves pageNo at 1; a failed page 2 that arrives after pageNo reached
     * 3 changes nothing.
     */
    private void rollbackPage(int page) {
        if (page > 1 && page == pageNo) {
            pageNo = page - 1;
        }
    }

    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // Drops pages beyond the current cursor. For example, page 3 arriving after a refresh
            // has reset pageNo to 1 is ignored, so its rows are not appended to the fresh list.
            if (what > pageNo) {
                return;
            }
            String responseStr = response.get();
            Logger.json(responseStr);
            try {
                JSONObject jsonobject = new JSONObject(responseStr);
                String rtMsrg = jsonobject.optString("rtMsrg");
                int rtState = jsonobject.optInt("rtState");
                String listData = jsonobject.optString("listData");
                // When ActivityLauncher.checkState returns false, the response is dropped without
                // touching the list or pageNo.
                if (!ActivityLauncher.checkState(rtState, ChooseTraPosFragment.this.getActivity())) {
                    return;
                }

                // Only rtState 0 is parsed as a list; any other state shows rtMsrg and undoes the
                // page advance.
                if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);


                    // Page 1 replaces the whole list and toggles the empty view: zero rows shows
                    // linearEmpty and hides the refresh layout, and any rows reverse that.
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

                    // Each array element becomes one MyMerchant; optString yields an empty string
                    // for a missing key, so absent fields do not throw.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject myMerchantJSONObject = jsonArray.getJSONObject(i);
                        MyMerchant myMerchantBean = new MyMerchant();
                        myMerchantBean.setCustStatusDesc(myMerchantJSONObject.optString("custStatusDesc"));
                        myMerchantBean.setCustId(myMerchantJSONObject.optString("custId"));
                        myMerchantBean.setMacType(myMerchantJSONObject.optString("macType"));
                        myMerchantBean.setMerchantNo(myMerchantJSONObject.optString("merchantNo"));
                        myMerchantBean.setCustName(myMerchantJSONObject.optString("custName"));
                        myMerchantBean.setCustStatus(myMerchantJSONObject.optString("custStatus"));
                        myMerchantBean.setCreateDate(myMerchantJSONObject.optString("createDate"));
                        myMerchantBean.setTelephone(myMerchantJSONObject.optString("telephone"));
                        myMerchantBean.setOpenDate(myMerchantJSONObject.optString("openDate"));
                        myMerchantBean.setAccountNature(myMerchantJSONObject.optString("accountNature"));

                        merchantList.add(myMerchantBean);
                    }

                    merchantAdapter.notifyDataSetChanged();

                    // An empty page means there is nothing further: the cursor steps back and a
                    // "no more" toast is shown. On page 1, rollbackPage leaves pageNo at 1.
                    if (jsonArray.length() == 0) {
                        rollbackPage(what);
                        ToastUtils.show(ChooseTraPosFragment.this.getActivity(), "没有更多了");
                    }

                } else {
                    rollbackPage(what);
                    ToastUtils.show(ChooseTraPosFragment.this.getActivity(), rtMsrg);
                }
            } catch (JSONException e) {
                // A parse error is only printed, and handling of this response stops at that
                // point.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A request failure only undoes the page advance; no toast is shown and the list is
            // left as it is.
            rollbackPage(what);
        }
    };

    /**
     * Reads merchantList directly, so every change to that list must be followed by
     * notifyDataSetChanged, as requestCallback does.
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
            MerchantAdapter.ViewHolder viewHolder;
            // Row views are looked up once per inflated row and cached in its tag, so recycled
            // rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_choosechangemer, null);
                viewHolder = new MerchantAdapter.ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.phoneText = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.changeButton = (Button) convertView.findViewById(R.id.btn_change);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MerchantAdapter.ViewHolder) convertView.getTag();
            }

            // The macType code selects one of eight remote icons. Any other code, including the
            // empty string stored for a missing field, falls back to the launcher icon.
            if (merchantList.get(position).getMacType().equals("8")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("2")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("9")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("10")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("11")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("14")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("15")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.icon);
            } else if (merchantList.get(position).getMacType().equals("16")) {
                new ImageLoader2(getActivity()).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.icon);
            } else {
                new ImageLoader2(getActivity()).loadResourceImage(R.mipmap.ic_launcher, viewHolder.icon);

            }

            // Every field is set on each call because a recycled row still shows the previous
            // merchant's values.
            viewHolder.nameText.setText(merchantList.get(position).getCustName());
            viewHolder.phoneText.setText(merchantList.get(position).getTelephone());
            viewHolder.timeText.setText(merchantList.get(position).getOpenDate());
            viewHolder.changeButton.setText("反激活");
            // A new listener is set on every bind and replaces the recycled row's old one, so the
            // button always opens CommitAntiActivaActivity with type "1" and this position's
            // merchant.
            viewHolder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent antiIntent = new Intent(getActivity(), CommitAntiActivaActivity.class);
                    antiIntent.putExtra("type", "1");
                    antiIntent.putExtra("myMerchantList", (Serializable) merchantList.get(position));
                    startActivity(antiIntent);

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


}
