/*
 * Fragment that shows the current agent's merchants of one machine type in a pull-to-refresh list
 * with load-more paging, ten rows per page. Each load is triggered by the page becoming visible, a
 * pull, a load-more gesture or a returned search filter, and goes through loadMerchants with the
 * shared currentPage and filter fields. The shared callback parses the JSON reply into MyMerchant
 * objects appended to the merchants list, which the inner adapter renders with masked names and
 * status icons. Tapping a row opens a detail screen with that merchant.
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
import com.veltavex.agentmanage.merchantallot.MerchantListActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ZhiNengposMerFragment extends BaseFragment {
    /**
     * These three views are assigned by the generated view binder during onCreateView and are
     * nulled again when it unbinds.
     */
    ListView listviewMyMerchant;//智能pos机商户列表
    RefreshLayout swipeContainer;//刷新的layout
    LinearLayout linearEmpty;//没有任何信息
    private View rootView;
    private MyMerchantAdapter adapter;//适配器
    /**
     * Page requested by the latest load; page 1 means the response replaces the list, higher pages
     * append to it.
     */
    private int currentPage = 1;//当前页
    private List<MyMerchant> merchants;//存储我的商户
    /**
     * Single callback for every list request, so it relies on currentPage to decide between
     * replacing and appending.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, com.yanzhenjie.nohttp.rest.Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // rtState -1 triggers an automatic re-login, 0 means success and anything else
                // shows the server message rtMsrg.
                if (rtState == -1) {
                    new MyMerchantActivity().autoLogin(getActivity());
                } else if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                    // Only a first-page reply clears the list and switches between the list and
                    // the empty view, so an empty later page keeps the existing rows visible.
                    if (currentPage == 1) {
                        merchants.clear();
                        if (jsonArray.length() == 0) {
                            swipeContainer.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            swipeContainer.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // optString turns missing keys into empty strings, so the equals checks in the
                    // adapter fall to their else branches instead of meeting null.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject mymerobj = jsonArray.getJSONObject(i);
                        MyMerchant mymerchats = new MyMerchant();
                        mymerchats.setCustStatusDesc(mymerobj.optString("custStatusDesc"));
                        mymerchats.setCustId(mymerobj.optString("custId"));
                        mymerchats.setMacType(mymerobj.optString("macType"));
                        mymerchats.setMerchantNo(mymerobj.optString("merchantNo"));
                        mymerchats.setCustName(mymerobj.optString("custName"));
                        mymerchats.setCustStatus(mymerobj.optString("custStatus"));
                        mymerchats.setCreateDate(mymerobj.optString("createDate"));
                        mymerchats.setTelephone(mymerobj.optString("telephone"));
                        mymerchats.setIsSign(mymerobj.optString("isSign"));
                        mymerchats.setIsD0(mymerobj.optString("isD0"));
                        mymerchats.setAccountName(mymerobj.optString("accountName"));
                        // The reply's creditRate field is stored as the credit charge fee, which
                        // the adapter shows as a percentage.
                        mymerchats.setCreditChargeFee(mymerobj.optString("creditRate"));
                        mymerchats.setCreditMinAmt(mymerobj.optString("creditMinAmt"));
                        mymerchats.setAuthMobileFlag(mymerobj.optString("authMobileFlag"));
                        mymerchats.setAuthBankCardFlag(mymerobj.optString("authBankCardFlag"));
                        merchants.add(mymerchats);
                    }
                    // An empty reply on any page, including page 1, also shows the
                    // no-more-merchants toast.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(getActivity(), "没有更多的商户了！");
                    }
                    // Runs after the list is filled so the adapter redraws with the new size.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(getActivity(), rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, com.yanzhenjie.nohttp.rest.Response<String> response) {
            // Undoes the load-more increment so the next load-more asks for the same page again;
            // page 1 is left as is.
            if (currentPage > 1) {
                currentPage--;
            }
            ToastUtils.show(getActivity(), "加载失败，请重试");
        }

    };
    /**
     * Search filters set from the filter screen's result; while null they are still passed to
     * every request.
     */
    private String macSerial;
    private String isSignFilter;
    private String beginDate;
    private String endDate;
    private String merchantNo;
    private String mobile;
    private String accountName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached, so when the fragment's view is recreated binding and
        // listener setup run only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mymerchant, container, false);
            ButterKnife.bind(this, rootView);
            initView();
            initRefreshLayout();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible it requests page 1 again, whose response replaces the
        // list.
        if (isVisibleToUser) {
            // 加载数据
            currentPage = 1;
            loadMerchants(currentPage);
        }
        // The superclass call comes after the load, so the request is made before the base
        // fragment records the new visibility.
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Must run before any response arrives, because the callback and the adapter both use
     * merchants and adapter.
     */
    private void initView() {
        merchants = new ArrayList<MyMerchant>();
        adapter = new MyMerchantAdapter();
        listviewMyMerchant.setAdapter(adapter);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadMerchants(currentPage);
                // The spinner is stopped right after the request is queued, not when the reply
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        //加载更多
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // Moves to the next page before loading; onFailed moves it back if the request
                // fails.
                currentPage++;
                loadMerchants(currentPage);
                swipeContainer.setLoading(false);
            }
        });

        //点击商户查看详情item
        listviewMyMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyMerchantSignDetailActivity.class);
                // The position indexes merchants directly, which stays valid because the adapter
                // reads from the same list.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });
    }

    private void initRefreshLayout() {
        // Tells the refresh layout which child to track for its pull and load-more gestures.
        swipeContainer.setChildView(listviewMyMerchant);
        // 设置下拉进度的主题颜色
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code, not the request code, is compared with the search constant, and the
        // filter values from the returned intent replace all seven fields, null ones included.
        if (resultCode == MerchantListActivity.REQUEST_SEARCH) {
            //得到筛选完之后的数据
            macSerial = data.getStringExtra("macserial");
            isSignFilter = data.getStringExtra("issign");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            merchantNo = data.getStringExtra("merchantno");
            mobile = data.getStringExtra("mobile");
            accountName = data.getStringExtra("accountname");
            Logger.d(macSerial + "-----" + isSignFilter + "----" + beginDate + "----" + endDate + "----" + merchantNo + "----" + mobile + "----" + accountName);
            currentPage = 1;
            // A new filter restarts from page 1 so the reply replaces rows loaded under the old
            // filter.
            loadMerchants(currentPage);
        }

    }

    /**
     * Builds a POST with the page, a fixed row count of ten, a fixed machine type and the current
     * filter fields, then sends it through the base fragment with what code 1 and the shared
     * callback.
     */
    private void loadMerchants(int page) {
        String url = "https://crm.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // The connect timeout is set in milliseconds, giving thirty seconds.
        request.setConnectTimeout(30 * 1000);

        request.add("page", page);
        request.add("rows", "10");
        request.add("macserial", macSerial);
        request.add("issign", isSignFilter);
        request.add("mactype", "9");
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("merchantno", merchantNo);
        request.add("mobile", mobile);
        request.add("accountname", accountName);
        // Every request of this fragment shares this callback, so replies are told apart only by
        // currentPage at the time they arrive.
        request(1, request, responseListener, true, true);

    }


    /**
     * Renders merchants directly, so its count and items change as soon as the callback edits the
     * list.
     */
    private class MyMerchantAdapter extends BaseAdapter {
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
            // The row position itself serves as the id, since merchants carry no numeric key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyMerchantViewHolder viewHolder;
            // Inflates a row and caches its views in a holder only when no recycled view is
            // offered; recycled rows reuse the holder stored in their tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.listitem_mytrazhimerchant, null);
                viewHolder = new MyMerchantViewHolder();

                viewHolder.custNameText = (TextView) convertView
                        .findViewById(R.id.text_custName);
                viewHolder.merchantNoText = (TextView) convertView
                        .findViewById(R.id.text_MerchantNo);
                viewHolder.merchantNameText = (TextView) convertView
                        .findViewById(R.id.text_merchantName);
                viewHolder.creditAuthImage = (ImageView) convertView
                        .findViewById(R.id.image_creditAffirm);
                // This image is looked up but kept in no holder field, so recycled rows never
                // update it.
                ImageView paperprotocol = (ImageView) convertView
                        .findViewById(R.id.image_paperProtocol);//纸质协议
                viewHolder.phoneAuthImage = (ImageView) convertView
                        .findViewById(R.id.image_phoneAffirm);
                viewHolder.electronicProtocolImage = (ImageView) convertView
                        .findViewById(R.id.image_electronicProtocol);
                viewHolder.creditRateText = (TextView) convertView
                        .findViewById(R.id.text_creditRate);
                viewHolder.d0HandFeeText = (TextView) convertView
                        .findViewById(R.id.text_d0handfee);
                viewHolder.signStateText = (TextView) convertView
                        .findViewById(R.id.text_signState);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (MyMerchantViewHolder) convertView.getTag();
            }
            viewHolder.custNameText.setText(merchants.get(position).getCustName());
            viewHolder.merchantNoText.setText("商户号 ："
                    + merchants.get(position).getMerchantNo());
            // Names are masked to their first and last characters, for example ABC becomes A*C and
            // AB becomes A*, while a one-character name A becomes A*A.
            String merchatName = merchants.get(position).getAccountName();
            if (!TextUtils.isEmpty(merchatName)) {
                // The literal 个人版 is shown unmasked under a slightly different label.
                if (merchatName.equals("个人版")) {
                    viewHolder.merchantNameText.setText("商户x姓名 ：" + merchatName);
                } else {
                    if (merchatName.length() == 2) {
                        viewHolder.merchantNameText.setText("商户姓名 ："
                                + merchatName.substring(0, 1) + "*");
                    } else {
                        viewHolder.merchantNameText
                                .setText("商户姓名 ："
                                        + merchatName.substring(0, 1)
                                        + "*"
                                        + merchatName.substring(merchatName.length() - 1,
                                        merchatName.length()));
                    }
                }
            } else {
                viewHolder.merchantNameText.setText("商户姓名 ：");
            }
            //判断D0手续费
            if (merchants.get(position).getIsD0().equals("1")) {
                // With D0 enabled the minimum amount is shown in yuan, falling back to 0元 when
                // empty, for example 2 becomes 2元.
                String creditMinAmt=merchants.get(position).getCreditMinAmt();
                viewHolder.d0HandFeeText.setText(TextUtils.isEmpty(creditMinAmt)?"0元":creditMinAmt+"元");
                viewHolder.d0HandFeeText.setTextColor(getResources().getColor(R.color.themecolor));
            } else {
                viewHolder.d0HandFeeText.setText("未开通");
                viewHolder.d0HandFeeText.setTextColor(getResources().getColor(R.color.color_cccccc));
            }
            //判断电子协议
            if (merchants.get(position).getIsSign().equals("1")) {
                // isSign 1 shows the electronic protocol icon, 0 shows a red sign-now prompt
                // instead, and any other value hides both.
                viewHolder.signStateText.setVisibility(View.INVISIBLE);
                viewHolder.electronicProtocolImage.setVisibility(View.VISIBLE);
            } else if (merchants.get(position).getIsSign().equals("0")) {
                viewHolder.signStateText.setVisibility(View.VISIBLE);
                viewHolder.signStateText.setText("去签约");
                viewHolder.signStateText.setBackground(getResources().getDrawable(R.drawable.background_gosignred));
                viewHolder.signStateText.setTextColor(getResources().getColor(R.color.themecolor));
                viewHolder.electronicProtocolImage.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.signStateText.setVisibility(View.INVISIBLE);
                viewHolder.electronicProtocolImage.setVisibility(View.INVISIBLE);
            }

            // An empty rate shows as 0%, otherwise the stored value gets a percent sign, for
            // example 0.6 becomes 0.6%.
            String creditrate=merchants.get(position).getCreditChargeFee();
            viewHolder.creditRateText.setText(TextUtils.isEmpty(creditrate)?"0%":creditrate+"%");

            // Each auth icon is set visible or invisible on every bind, so a recycled row never
            // keeps the previous merchant's state.
            if (merchants.get(position).getAuthMobileFlag().equals("1")) {
                viewHolder.phoneAuthImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.phoneAuthImage.setVisibility(View.INVISIBLE);
            }

            if (merchants.get(position).getAuthBankCardFlag().equals("1")) {
                viewHolder.creditAuthImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.creditAuthImage.setVisibility(View.INVISIBLE);
            }

            return convertView;
        }

        /**
         * Holds the row's child views so findViewById runs once per inflated row rather than on
         * every bind.
         */
        class MyMerchantViewHolder {
            TextView custNameText, merchantNoText, merchantNameText,
                    creditRateText, d0HandFeeText, signStateText;
            ImageView creditAuthImage, phoneAuthImage, electronicProtocolImage;
        }

    }

}
