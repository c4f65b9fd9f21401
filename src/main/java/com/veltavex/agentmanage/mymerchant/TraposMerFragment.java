/*
 * Shows a paged list of merchants for one fixed device type, loaded by POST from a remote service
 * and filtered by search values that come back from a search screen. Page 1 is loaded when the
 * fragment becomes visible, on pull-to-refresh and after a new search, and pull-up load requests
 * the next page. These triggers and the response callback share pageNo and the merchants list. The
 * callback parses the JSON reply into MyMerchant objects and either replaces or extends the list,
 * and the inner adapter draws each row with a masked name and status icons. Tapping a row opens
 * the sign detail screen for that merchant.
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
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TraposMerFragment extends BaseFragment {
    ListView listviewMyMerchant;
    RefreshLayout swipeContainer;

    LinearLayout linearEmpty;

    private View rootView;
    private List<MyMerchant> merchants;
    private TraposMerAdapter adapter;
    /**
     * Search filters stay null until a search result arrives in onActivityResult, and loadPage
     * sends their current values with every page request.
     */
    private String macSerial, isSign, beginDate, endDate, merchantNo, mobile, accountName;//搜索 字段
    /**
     * The callback rolls this back when a reply is empty or fails, so the next pull-up asks for
     * the same page again instead of skipping it.
     */
    private int pageNo = 1;//页码 从第一页开始
    /**
     * Handles every reply to loadPage. A reply for page 1 replaces the list and picks the empty or
     * list view, a reply for a later page appends to the list, and an empty, failed or unparsable
     * reply undoes the page step.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // rtState -1 starts the auto-login path, 0 means the listData array holds the
                // page, and any other value shows rtMsrg as a toast.
                if (rtState == -1) {
                    new MyMerchantActivity().autoLogin(getActivity());
                } else if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                    // Page 1 starts a fresh list, so old rows are cleared before the new ones are
                    // added, and an empty first page swaps the list out for the empty-state
                    // layout.
                    if (pageNo == 1) {
                        merchants.clear();
                        if (jsonArray.length() ==0){
                            swipeContainer.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        }else {
                            swipeContainer.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // optString returns an empty string for a missing key, so every field set here
                    // is non-null, and the adapter's equals calls on isD0, isSign and the auth
                    // flags depend on that.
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
                        myMerchant.setIsSign(jsonObject1.optString("isSign"));
                        myMerchant.setIsD0(jsonObject1.optString("isD0"));
                        myMerchant.setAccountName(jsonObject1.optString("accountName"));

                            // The server's creditRate is stored as the credit charge fee, and the
                            // adapter shows it with a percent sign.
                            myMerchant.setCreditChargeFee(jsonObject1.optString("creditRate"));
                            myMerchant.setCreditMinAmt(jsonObject1.optString("creditMinAmt"));
                            myMerchant.setAuthMobileFlag(jsonObject1.optString("authMobileFlag"));
                            myMerchant.setAuthBankCardFlag(jsonObject1.optString("authBankCardFlag"));


                        merchants.add(myMerchant);
                    }
                    // An empty array on a later page means the end of the data. For example, a
                    // pull-up that asked for page 3 and got nothing sets pageNo back to 2, while
                    // on page 1 it stays at 1.
                    if (jsonArray.length() == 0) {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        ToastUtils.show(getActivity(), "没有更多的商户了！");
                    }
                    // Called after the list has been cleared or extended, so the ListView redraws
                    // with the new count.
                    adapter.notifyDataSetChanged();
                } else {
                    // Any state other than -1 or 0 undoes the page step taken by pull-up load.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtils.show(getActivity(), rtMsrg);
                }
            } catch (JSONException e) {
                // Malformed JSON undoes the page step in the same way as an error state.
                if (pageNo > 1) {
                    pageNo--;
                }
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure also undoes the page step, so a failed pull-up from page 2 to 3
            // leaves pageNo at 2.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept and reused, so binding, adapter creation and listener setup
        // happen only the first time onCreateView runs.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mymerchant, container,false);
            ButterKnife.bind(this, rootView);

            initViews();
            initSwipeContainer();
        }

        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible to the user, the list restarts from page 1 with
        // the current filters.
        if (isVisibleToUser) {
            pageNo = 1;
            loadPage(pageNo);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initViews() {
        // The list must exist before the adapter is attached, because getCount reads
        // merchants.size().
        merchants = new ArrayList<>();
        adapter = new TraposMerAdapter();
        listviewMyMerchant.setAdapter(adapter);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always restarts from the first page, and the reply then replaces
                // the whole list.
                pageNo = 1;
                loadPage(pageNo);
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // Pull-up advances the shared page counter before requesting it, and the callback
                // undoes this if the page turns out empty or fails.
                pageNo++;
                loadPage(pageNo);
                swipeContainer.setLoading(false);
            }
        });
        listviewMyMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //商户签约详情的界面跳转
                Intent intent = new Intent(getActivity(), MyMerchantSignDetailActivity.class);
                // The position indexes merchants directly, and the cast requires MyMerchant to be
                // Serializable, otherwise it throws ClassCastException.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });
    }

    private void initSwipeContainer() {
        swipeContainer.setChildView(listviewMyMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Search results are recognised by their result code, not by the request code, and each
        // extra is read straight from data.
        if (resultCode == MerchantListActivity.REQUEST_SEARCH) {
            macSerial = data.getStringExtra("macserial");
            isSign = data.getStringExtra("issign");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            merchantNo = data.getStringExtra("merchantno");
            mobile = data.getStringExtra("mobile");
            accountName = data.getStringExtra("accountname");
            Logger.d(macSerial + "-----" + isSign + "----" + beginDate + "----" + endDate + "----" + merchantNo + "----" + mobile + "----" + accountName);

            // A new search restarts from page 1, so its results replace the current list.
            pageNo = 1;
            loadPage(pageNo);
        }
    }

    /**
     * 页码 添加 pageNo
     *
     * @param pageNo
     */
    private void loadPage(int pageNo) {
        // Asks for 10 rows of the given page, with mactype fixed at "2" and all search filters
        // added. The page number comes from the argument, while the callback reads and adjusts the
        // pageNo field.
        Request<String> request = NoHttp
                .createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        request.add("page", pageNo);
        request.add("rows", "10");
        request.add("macserial", macSerial);
        request.add("issign", isSign);
        request.add("mactype", "2");//trapos的mac Type
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("merchantno", merchantNo);
        request.add("mobile", mobile);
        request.add("accountname", accountName);
        // The request is sent with what set to 1, and responseListener ignores that value.
        request(1, request, responseListener, true, true);
    }

    private class TraposMerAdapter extends BaseAdapter {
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
        public View getView(int position, View convertView, ViewGroup parent) {
            //加载布局为一个视图
            ViewHolder viewHolder;
            // Recycled rows already carry a ViewHolder in their tag, so views are looked up only
            // when a row is first inflated.
            if (convertView == null) {
                //第一次加载
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_mytrazhimerchant, null);
                viewHolder = new ViewHolder();
                viewHolder.custNameText = (TextView)convertView.findViewById(R.id.text_custName);
                viewHolder.merchantNoText = (TextView)convertView.findViewById(R.id.text_MerchantNo);//商户号
                viewHolder.merchantNameText = (TextView)convertView.findViewById(R.id.text_merchantName);//商户名称

                viewHolder.creditAffirmImage = (ImageView)convertView.findViewById(R.id.image_creditAffirm);
                ImageView paperProtocolImage = (ImageView)convertView.findViewById(R.id.image_paperProtocol);
                viewHolder.phoneAffirmImage = (ImageView)convertView.findViewById(R.id.image_phoneAffirm);
                viewHolder.electronicProtocolImage = (ImageView)convertView.findViewById(R.id.image_electronicProtocol);
                viewHolder.creditRateText = (TextView)convertView.findViewById(R.id.text_creditRate);
                viewHolder.d0HandFeeText = (TextView)convertView.findViewById(R.id.text_d0handfee);
                viewHolder.signStateText = (TextView)convertView.findViewById(R.id.text_signState);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            //设置数据
            viewHolder.custNameText.setText(merchants.get(position).getCustName());
            viewHolder.merchantNoText.setText("商户号 ：" + merchants.get(position).getMerchantNo());
            // Masks the account name. The value "个人版" is shown whole, a two-character name keeps
            // its first character and adds "*", and a longer name keeps its first and last
            // characters around one "*", so "ABCD" is shown as "A*D".
            String merchantName = merchants.get(position).getAccountName();
            if (!TextUtils.isEmpty(merchantName)) {
                if (merchantName.equals("个人版")) {
                    viewHolder.merchantNameText.setText("商户x姓名 ：" + merchantName);
                } else if (merchantName.length() == 2) {
                    viewHolder.merchantNameText.setText("商户姓名 ：" + merchantName.substring(0, 1) + "*");
                } else {
                    viewHolder.merchantNameText.setText("商户姓名 ：" + merchantName.substring(0, 1) + "*" + merchantName.substring(merchantName.length() - 1, merchantName.length()));
                }
            } else {
                viewHolder.merchantNameText.setText("商户姓名 ：");
            }
            // A merchant with isD0 "1" shows its minimum amount with the yuan unit in the theme
            // colour, and an empty amount is shown as "0元". Any other value shows the not-opened
            // text in grey.
            if (merchants.get(position).getIsD0().equals("1")) {
                String creditMinAmt = merchants.get(position).getCreditMinAmt();//d0手续费
                viewHolder.d0HandFeeText.setText(TextUtils.isEmpty(creditMinAmt)?"0元":(creditMinAmt+"元"));
                viewHolder.d0HandFeeText.setTextColor(getResources().getColor(R.color.themecolor));
            } else {
                viewHolder.d0HandFeeText.setText("未开通");
                viewHolder.d0HandFeeText.setTextColor(getResources().getColor(R.color.color_cccccc));
            }
            // Every branch sets the visibility of both the sign label and the protocol icon,
            // because a recycled row would otherwise keep the state of the merchant it showed
            // before. "1" shows the icon, "0" shows the red sign button, and any other value hides
            // both.
            if (merchants.get(position).getIsSign().equals("1")) {//已签约
                viewHolder.signStateText.setVisibility(View.INVISIBLE);
                viewHolder.electronicProtocolImage.setVisibility(View.VISIBLE);
            } else if (merchants.get(position).getIsSign().equals("0")) {
                //未签约,需要去签约
                viewHolder.signStateText.setVisibility(View.VISIBLE);
                viewHolder.signStateText.setText("去签约");
                viewHolder.signStateText.setBackground(getResources().getDrawable(R.drawable.background_gosignred));
                viewHolder.signStateText.setTextColor(getResources().getColor(R.color.themecolor));
                viewHolder.electronicProtocolImage.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.signStateText.setVisibility(View.INVISIBLE);
                viewHolder.electronicProtocolImage.setVisibility(View.INVISIBLE);
            }
            String creditrate= merchants.get(position).getCreditChargeFee();
            // An empty rate is shown as "0%", and otherwise the rate text is shown with a percent
            // sign appended.
            viewHolder.creditRateText.setText(TextUtils.isEmpty(creditrate)?"0%":(creditrate+"%"));
            if (merchants.get(position).getAuthMobileFlag().equals("1")) {//手机认证,authMobileFlag,1为已认证,其他为未认证
                viewHolder.phoneAffirmImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.phoneAffirmImage.setVisibility(View.INVISIBLE);
            }
            if (merchants.get(position).getAuthBankCardFlag().equals("1")) {//资质认证,authBankCardFlag,1为已认证,其他为未认证
                viewHolder.creditAffirmImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.creditAffirmImage.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView custNameText;
            TextView merchantNoText;
            TextView merchantNameText;
            ImageView creditAffirmImage;
            ImageView phoneAffirmImage;
            ImageView electronicProtocolImage;
            TextView creditRateText;
            TextView d0HandFeeText;
            TextView signStateText;
        }
    }
}
