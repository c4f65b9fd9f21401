/*
 * Shows a paged, pull-to-refresh list of merchants fetched with a POST request, and opens a detail
 * screen when a row is tapped. Refresh, becoming visible and a returned search all reset the
 * shared page counter to 1. Load-more increments it, and a failed response steps it back. Every
 * request goes through requestMerchants with the current filter fields. The single response
 * listener reads the page field to choose between replacing the list (page 1) and appending to it.
 * It parses the JSON array into MyMerchant objects and notifies the adapter, which renders
 * straight from the shared merchants list.
 */
package com.veltavex.agentmanage.mymerchant;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.veltavex.agentmanage.merchantallot.MerchantListActivity;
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

public class MposMerFragment extends BaseFragment {

    /**
     * Filled by the view binder in onCreateView and nulled again when it unbinds, so they are only
     * usable while the view is bound.
     */
    ListView listviewMyMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    private MerchantAdapter merchantAdapter;
    /**
     * Shared by the adapter, the row click handler and the response listener. It is created in
     * initData, so it is null until the view exists.
     */
    private List<MyMerchant> merchants;
    /**
     * The 1-based page last asked for. The response listener reads this field rather than the page
     * sent, so it must still match the request when the answer arrives.
     */
    private int page = 1;
    private View rootView;
    /**
     * Search filters stay null until onActivityResult fills them. Once set they are sent with
     * every later request, including refreshes and load-more.
     */
    private String macSerial;
    private String isSign;
    private String beginDate;
    private String endDate;
    private String merchantNo;
    private String mobile;
    private String accountName;
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {

            String result = response.get();
            Logger.json(result);

            try {
                JSONObject jsonObject = new JSONObject(result);
                // Reads the result with optString/optInt. A missing key gives "" or 0, and a 0
                // state is treated as success.
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");

                // A state of -1 triggers an automatic login, 0 carries data, and any other state
                // shows the server's message as a toast.
                if (rtState == -1) {
                    new MyMerchantActivity().autoLogin(getActivity());
                } else if (rtState == 0) {
                    // If listData is not a JSON array, the JSONException is caught below and the
                    // list stays as it was.
                    JSONArray jsonArray = new JSONArray(listData);
                    // The first page replaces the list and switches between the list and the empty
                    // view. Later pages only append.
                    if (page == 1) {
                        merchants.clear();
                        if (jsonArray.length() == 0) {
                            swipeContainer.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            swipeContainer.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // Each element becomes one MyMerchant. optString returns "" for absent keys,
                    // so the equals checks in getView never receive null from here. Note that the
                    // server's creditRate is stored as the credit charge fee.
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject object = jsonArray.getJSONObject(i);
                        MyMerchant merchant = new MyMerchant();

                        merchant.setCustStatusDesc(object.optString("custStatusDesc"));
                        merchant.setCustId(object.optString("custId"));
                        merchant.setMacType(object.optString("macType"));
                        merchant.setMerchantNo(object.optString("merchantNo"));
                        merchant.setCustName(object.optString("custName"));
                        merchant.setCustStatus(object.optString("custStatus"));
                        merchant.setCreateDate(object.optString("createDate"));
                        merchant.setTelephone(object.optString("telephone"));
                        merchant.setIsD0(object.optString("isD0"));
                        merchant.setIsSign(object.optString("isSign"));
                        merchant.setAccountName(object.optString("accountName"));
                        merchant.setCreditChargeFee(object.optString("creditRate"));
                        merchant.setCreditMinAmt(object.optString("creditMinAmt"));
                        merchant.setAuthMobileFlag(object.optString("authMobileFlag"));
                        merchant.setAuthBankCardFlag(object.optString("authBankCardFlag"));
                        merchants.add(merchant);
                    }
                    // An empty page also shows this toast on page 1, together with the empty view.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(getActivity(), "没有更多的商户了！");
                    }
                    merchantAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(getActivity(), rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the load-more increment so the next load asks for the same page again. For
            // example, a failure at page 3 sets it back to 2. Page 1 is never decremented.
            if (page > 1) {
                page--;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so a recreated view for the same fragment returns it
        // without binding or initialising again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mymerchant, container, false);
            // Binding must come before initData, which uses the bound list view and container.
            ButterKnife.bind(this, rootView);

            initData();
            initSwipeRefresh();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible restarts at page 1, so the list is rebuilt from scratch.
        if (isVisibleToUser) {
            page = 1;
            requestMerchants(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initData() {
        merchants = new ArrayList<>();
        merchantAdapter = new MerchantAdapter();
        listviewMyMerchant.setAdapter(merchantAdapter);

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from page 1. The indicator is turned off right away
                // rather than when the response arrives.
                page = 1;
                requestMerchants(page);
                swipeContainer.setRefreshing(false);
            }
        });

        //加载更多监听
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more asks for the next page, for example page 2 to 3. If it fails, onFailed
                // reverts the counter.
                page = page + 1;
                requestMerchants(page);
                swipeContainer.setLoading(false);
            }
        });

        listviewMyMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyMerchantDetailActivity.class);

                // The row position indexes the shared list directly, and the merchant is passed as
                // a Serializable extra.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });

    }

    private void initSwipeRefresh() {
        swipeContainer.setChildView(listviewMyMerchant);
        swipeContainer.setColorSchemeResources(
                R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor
        );
    }

    /**
     * Renders directly from the fragment's merchants list, so notifyDataSetChanged is all that is
     * needed after the list changes.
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
            // Positions double as ids, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Row views are recycled. The holder is built once per inflated row and kept in the
            // view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_mymerchant, null);
                viewHolder = new ViewHolder();
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.text_custName);
                viewHolder.merchantNoText = (TextView) convertView.findViewById(R.id.text_MerchantNo);
                viewHolder.merchantNameText = (TextView) convertView.findViewById(R.id.text_merchantName);
                viewHolder.creditAffirmImage = (ImageView) convertView.findViewById(R.id.image_creditAffirm);
                ImageView paperProtocolImage = (ImageView) convertView.findViewById(R.id.image_paperProtocol);
                viewHolder.phoneAffirmImage = (ImageView) convertView.findViewById(R.id.image_phoneAffirm);
                ImageView electronicProtocolImage = (ImageView) convertView.findViewById(R.id.image_electronicProtocol);
                viewHolder.creditRateText = (TextView) convertView.findViewById(R.id.text_creditRate);
                viewHolder.d0HandFeeText = (TextView) convertView.findViewById(R.id.text_d0handfee);
                TextView signStateText = (TextView) convertView.findViewById(R.id.text_signState);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameText.setText(merchants.get(position).getCustName());
            viewHolder.merchantNoText.setText("商户号 ：" + merchants.get(position).getMerchantNo());
            // The account name is masked. Empty names clear the text, and "个人版" is shown
            // as is.
            String merchantName = merchants.get(position).getAccountName();
            // Masking example: "张三" (2 chars) becomes "张*", and "王小明" becomes "王*明". A
            // one-character name is printed on both sides of the asterisk.
            if (!TextUtils.isEmpty(merchantName)) {
                if (merchantName.equals("个人版")) {
                    viewHolder.merchantNameText.setText("商户x姓名 ：" + merchantName);
                } else if(merchantName.length() == 2){
                    viewHolder.merchantNameText.setText("商户姓名 ：" + merchantName.substring(0, 1) + "*");
                } else {
                    viewHolder.merchantNameText.setText("商户姓名 ：" + merchantName.substring(0, 1) + "*" + merchantName.substring(merchantName.length() - 1, merchantName.length()));
                }
            } else {
                viewHolder.merchantNameText.setText("");
            }

            // isD0 "1" shows the minimum amount in yuan ("" shows "0元") in the theme colour. Any
            // other value shows the grey not-enabled text.
            if (merchants.get(position).getIsD0().equals("1")) {
                String creditMinAmt = merchants.get(position).getCreditMinAmt();
                viewHolder.d0HandFeeText.setText(TextUtils.isEmpty(creditMinAmt) ? "0元" : (creditMinAmt + "元"));
                viewHolder.d0HandFeeText.setTextColor(getResources().getColor(R.color.themecolor));
            } else {
                viewHolder.d0HandFeeText.setText("未开通");
                viewHolder.d0HandFeeText.setTextColor(getResources().getColor(R.color.color_cccccc));
            }
            String creditrate = merchants.get(position).getCreditChargeFee();
            // A rate such as "0.6" is shown as "0.6%", and an empty rate as "0%".
            viewHolder.creditRateText.setText(TextUtils.isEmpty(creditrate) ? "0%" : (creditrate + "%"));
            // Only the flag "1" shows the verified icon. INVISIBLE keeps the icon's space so the
            // row layout does not shift.
            if (merchants.get(position).getAuthMobileFlag().equals("1")) {
                viewHolder.phoneAffirmImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.phoneAffirmImage.setVisibility(View.INVISIBLE);
            }
            if (merchants.get(position).getAuthBankCardFlag().equals("1")) {
                viewHolder.creditAffirmImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.creditAffirmImage.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        /**
         * Caches the per-row child views so recycled rows skip findViewById.
         */
        class ViewHolder {
            TextView nameText;
            TextView merchantNoText;
            TextView merchantNameText;
            TextView creditRateText;
            TextView d0HandFeeText;
            ImageView creditAffirmImage;
            ImageView phoneAffirmImage;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A search result replaces all seven filter values, even those that come back null, and
        // reloads from page 1.
        if (resultCode == MerchantListActivity.REQUEST_SEARCH) {
            macSerial = data.getStringExtra("macserial");
            isSign = data.getStringExtra("issign");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            merchantNo = data.getStringExtra("merchantno");
            mobile = data.getStringExtra("mobile");
            accountName = data.getStringExtra("accountname");
            Logger.d(macSerial + "-----" + isSign + "----" + beginDate + "----" + endDate + "----" + merchantNo + "----" + mobile + "----" + accountName);
            page = 1;
            requestMerchants(page);
        }
    }

    /**
     * The parameter shadows the page field. The field, not this value, decides later how the
     * response is merged.
     */
    private void requestMerchants(int page) {

        // Each call sends ten rows per page with a fixed mactype of 8 and a 30-second connect
        // timeout. Null filters are passed on as they are.
        Request<String> request = NoHttp.createStringRequest("https://api.merchant.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("page", page);
        request.add("rows", "10");
        request.add("macserial", macSerial);
        request.add("mactype", "8");
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("merchantno", merchantNo);
        request.add("mobile", mobile);
        request.add("accountname", accountName);

        // Sent through the base class's request helper with what code 1. The response comes back
        // to responseListener.
        request(1, request, responseListener, true, true);
    }
}
