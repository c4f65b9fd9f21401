/*
 * Shows a paged list of merchants fetched from a server, filtered by device type and by optional
 * search criteria. onCreate binds the views, wires pull-to-refresh, load-more and item clicks, and
 * then requests page 1. Every load goes through loadMerchants, and its reply arrives in
 * listCallback, which adds the parsed rows to merchantList and refreshes MerchantAdapter; the
 * adapter draws each row with a masked name, fees and status icons. The shared pageNo field drives
 * paging: refresh and new search results reset it to 1, load-more increments it, and a failed or
 * unparseable reply steps it back. Search criteria arrive through onActivityResult.
 */
package com.veltavex.agentmanage.mymerchant_new;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.agentmanage.merchantallot.MerchantListActivity;
import com.veltavex.agentmanage.mymerchant.MyMerchantSignDetailActivity;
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

public class MerchantNewListActivity extends BaseActivity {

    /**
     * Device-type filter sent with every request; it also chooses the detail screen and decides
     * whether sign state is drawn. initView replaces the empty default with the cateFlag intent
     * extra, and later code calls equals on it, so the starting intent needs to carry that extra.
     */
    private String macType = "";
    /**
     * Search criteria set only in onActivityResult; until a search returns they stay null and are
     * added to the request as they are.
     */
    private String macSerial;
    private String isSignFilter;
    private String beginDate;
    private String endDate;
    private String merchantNo;
    private String mobile;
    private String accountName;
    /**
     * Page currently requested, starting at 1. The callback reads this field, not the
     * loadMerchants argument, when it decides whether to clear the list.
     */
    private int pageNo = 1;


    ListView listviewMyMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    ImageButton imageTitleBack;
    TextView textTitleCenter;


    /**
     * Backs the adapter: page 1 replaces its contents and later pages append to it, so a row's
     * list position is its index here.
     */
    private List<MyMerchant> merchantList;
    private MerchantAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchantnewlist);
        // Binding has to happen before initView, which uses the bound list, the refresh layout and
        // the title fields.
        ButterKnife.bind(this);
        initView();
        initSwipeContainer();
        loadMerchants(pageNo);
    }


    private void initView() {

        macType = getIntent().getStringExtra("cateFlag");

        textTitleCenter.setText("用户列表");

        merchantList = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMyMerchant.setAdapter(adapter);

        //设置下拉刷新监听器
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {

                // Refresh restarts at page 1, so the callback clears the old rows before adding
                // the new ones.
                pageNo = 1;
                loadMerchants(pageNo);
                //完成刷新，传入false
                swipeContainer.setRefreshing(false);
            }
        });
        //设置上拉加载监听器
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {

                // Load-more asks for the next page. If that request fails or cannot be parsed, the
                // callback steps pageNo back so that the next attempt asks for the same page
                // again.
                pageNo += 1;
                loadMerchants(pageNo);
                //完成刷新，传入false
                swipeContainer.setLoading(false);
            }

        });

        listviewMyMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Type 8 opens the plain detail screen and any other type opens the signing detail
                // screen. The clicked merchant is looked up by position, which lines up with
                // merchantList because the adapter reads that list directly.
                if (macType.equals("8")) {
                    Intent intent = new Intent(MerchantNewListActivity.this, MyMerchantDetailActivity.class);
                    intent.putExtra("mymerchant", (Serializable) merchantList.get(position));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MerchantNewListActivity.this, MyMerchantSignDetailActivity.class);
                    intent.putExtra("mymerchant", (Serializable) merchantList.get(position));
                    startActivity(intent);
                }

            }
        });



    }

    private void initSwipeContainer(){
        swipeContainer.setChildView(listviewMyMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green, R.color.light_green, R.color.themecolor);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a result whose resultCode equals the search constant is handled, and its intent is
        // then read directly, so such a result has to come with data.
        if (resultCode == MerchantListActivity.REQUEST_SEARCH) {//搜索条件

            macSerial = data.getStringExtra("macserial");
            isSignFilter = data.getStringExtra("issign");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            merchantNo = data.getStringExtra("merchantno");
            mobile = data.getStringExtra("mobile");
            accountName = data.getStringExtra("accountname");

            Logger.d(macSerial + "-----" + isSignFilter + "----" + beginDate + "----" + endDate + "----" + merchantNo + "----" + mobile + "----" + accountName);

            // A new filter starts again from page 1, so the callback replaces the list rather than
            // adding to it.
            pageNo = 1;
            loadMerchants(pageNo);
        }
    }


    /**
     * 商户列表
     */
    private void loadMerchants(int pageNo) {

        // Each call builds a fresh POST to the merchant-list endpoint from the current filter
        // fields, with a 30-second connect timeout.
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);

        request.setConnectTimeout(30000);
        // Pages hold ten rows each. The page number comes from the argument, while every other
        // parameter comes from fields.
        request.add("page", pageNo);
        request.add("rows", "10");
        request.add("macserial", macSerial);
        request.add("mactype", macType);
        request.add("issign", isSignFilter);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("merchantno", merchantNo);
        request.add("mobile", mobile);
        request.add("accountname", accountName);
        request.add("issecret", "1");

        // Sent through the inherited request helper with what code 1; the reply is handled by
        // listCallback.
        request(1, request, listCallback, true, true);

    }

    /**
     * Handles the reply by its rtState value: -1 triggers an automatic login, 0 means listData
     * holds a JSON array of merchants, and any other value shows rtMsrg as a toast.
     */
    private HttpCallback<String> listCallback = new HttpCallback<String>() {


        @Override
        public void onSucceed(int what, Response<String> response) {

            String result = response.get();
            Logger.json(result);
            try {
                // optString and optInt fall back to defaults for missing keys. A missing rtState
                // therefore reads as 0 and is treated as success, and a missing listData reads as
                // an empty string, which then makes the JSONArray parse throw into the catch
                // below.
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");

                if (rtState == -1) {
                    autoLogin(MerchantNewListActivity.this);
                } else if (rtState == 0) {

                    JSONArray array = new JSONArray(listData);
                    // Only on the first page are the old rows dropped and either the list or the
                    // empty placeholder shown, depending on whether any rows came back. Later
                    // pages leave visibility as it is.
                    if (pageNo == 1) {
                        merchantList.clear();
                        if (array.length() == 0) {
                            swipeContainer.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            swipeContainer.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // Each element has to be a JSON object, or getJSONObject throws and the catch
                    // runs. Fields missing inside an element become empty strings through
                    // optString, so the equals calls in getView get non-null values.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        MyMerchant merchant = new MyMerchant();
                        merchant.setCustStatusDesc(obj.optString("custStatusDesc"));
                        merchant.setCustId(obj.optString("custId"));
                        merchant.setMacType(obj.optString("macType"));
                        merchant.setMerchantNo(obj.optString("merchantNo"));
                        merchant.setCustName(obj.optString("custName"));
                        merchant.setCustStatus(obj.optString("custStatus"));
                        merchant.setCreateDate(obj.optString("createDate"));
                        merchant.setTelephone(obj.optString("telephone"));
                        merchant.setIsD0(obj.optString("isD0"));
                        merchant.setIsSign(obj.optString("isSign"));
                        merchant.setAccountName(obj.optString("accountName"));
                        // The server's creditRate is stored as the credit charge fee, which the
                        // row later shows with a percent sign.
                        merchant.setCreditChargeFee(obj.optString("creditRate"));
                        merchant.setCreditMinAmt(obj.optString("creditMinAmt"));
                        merchant.setAuthMobileFlag(obj.optString("authMobileFlag"));
                        merchant.setAuthBankCardFlag(obj.optString("authBankCardFlag"));//是否银行卡认证
                        merchantList.add(merchant);
                    }
                    // An empty page shows the no-more-merchants toast on page 1 as well as on
                    // later pages; the adapter is refreshed in either case.
                    if (array.length() == 0) {
                        ToastUtils.show(MerchantNewListActivity.this, "没有更多的商户了！");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(MerchantNewListActivity.this, rtMsrg);
                }


            } catch (JSONException e) {
                e.printStackTrace();
                // The rollback happens only above page 1, which keeps pageNo from going below 1.
                // For example, a bad reply for page 3 leaves pageNo at 2.
                if (pageNo > 1) {
                    pageNo -= 1;
                }
                ToastUtils.show(MerchantNewListActivity.this, "数据解析失败");
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure rolls paging back in the same way, without a toast.
            if (pageNo > 1) {
                pageNo -= 1;
            }
        }
    };


    /**
     * Target of both title-bar listeners set by the view binder: back closes the screen, and the
     * right text opens the advanced filter with the current device type.
     */
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right://高级筛选
                Intent intent = new Intent(MerchantNewListActivity.this, MyMerchantSearchActivity.class);
                intent.putExtra("mactype", macType);
                startActivityForResult(intent, MyMerchantSearchActivity.resultCode);
                break;
        }

    }


    /**
     * Renders merchantList directly, so new rows appear only after notifyDataSetChanged is called
     * following a change to that list.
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

            ViewHolder viewHolder = null;
            // A row is inflated once and its child views are cached in a ViewHolder tag. Recycled
            // rows reuse the tag and keep whatever the previous row set unless the code below
            // overwrites it.
            if (convertView == null) {

                convertView = LayoutInflater.from(MerchantNewListActivity.this).inflate(R.layout.listitem_mymerchant, null);
                viewHolder = new ViewHolder();
                viewHolder.customerName = (TextView) convertView.findViewById(R.id.text_custName);
                viewHolder.merchantNoText = (TextView) convertView.findViewById(R.id.text_MerchantNo);
                viewHolder.merchantNameText = (TextView) convertView.findViewById(R.id.text_merchantName);

                viewHolder.creditAffirmImage = (ImageView) convertView.findViewById(R.id.image_creditAffirm);
                ImageView paperProtocolImage = (ImageView) convertView.findViewById(R.id.image_paperProtocol);
                viewHolder.phoneAffirmImage = (ImageView) convertView.findViewById(R.id.image_phoneAffirm);
                viewHolder.electronicProtocolImage = (ImageView) convertView.findViewById(R.id.image_electronicProtocol);

                viewHolder.creditRateText = (TextView) convertView.findViewById(R.id.text_creditRate);
                viewHolder.d0FeeText = (TextView) convertView.findViewById(R.id.text_d0handfee);//D0提现次手续费
                viewHolder.signStateText = (TextView) convertView.findViewById(R.id.text_signState);//是否签约

                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.customerName.setText(merchantList.get(position).getCustName());
            viewHolder.merchantNoText.setText("商户号 ：" + merchantList.get(position).getMerchantNo());

            String merchantName = merchantList.get(position).getAccountName();//商户姓名做了*号处理

            if (!TextUtils.isEmpty(merchantName)) {
                // The personal-edition label is shown as it is, without masking.
                if (merchantName.equals("个人版")) {
                    viewHolder.merchantNameText.setText("商户x姓名 ：" + merchantName);
                } else {
                    // Only the edge characters are kept: a two-character name AB becomes A*, and
                    // longer names keep the first and last character, so ABCD becomes A*D. A
                    // one-character name A becomes A*A, and an empty name leaves the text view
                    // unchanged.
                    if (merchantName.length() == 2) {//只写第一位的姓
                        viewHolder.merchantNameText.setText("商户姓名 ：" + merchantName.substring(0, 1) + "*");
                    } else {//保留首尾各一位
                        viewHolder.merchantNameText.setText("商户姓名 ：" + merchantName.substring(0, 1) + "*" + merchantName.substring(merchantName.length() - 1, merchantName.length()));
                    }
                }
            }

            // isD0 of 1 shows the minimum credit amount in red with 元 appended, or 0元 when the
            // amount is empty. Any other value shows the not-opened text in grey.
            if (merchantList.get(position).getIsD0().equals("1")) {//D0
                String miniMal = merchantList.get(position).getCreditMinAmt();
                viewHolder.d0FeeText.setText(TextUtils.isEmpty(miniMal) ? "0元" : miniMal + "元");
                viewHolder.d0FeeText.setTextColor(getResources().getColor(R.color.color_FC4B52));
            } else {
                viewHolder.d0FeeText.setText("未开通");
                viewHolder.d0FeeText.setTextColor(getResources().getColor(R.color.color_cccccc));
            }


            // Sign state is drawn only for types other than 8. isSign 1 shows the
            // electronic-protocol icon, 0 shows the red go-sign label, and any other value leaves
            // both views as they were.
            if (!macType.equals("8")) {
                if (merchantList.get(position).getIsSign().equals("1")) {//是电子协议--已签约
                    viewHolder.signStateText.setVisibility(View.INVISIBLE);
                    viewHolder.electronicProtocolImage.setVisibility(View.VISIBLE);
                } else if (merchantList.get(position).getIsSign().equals("0")) {//未签约--需要邀请去签约
                    viewHolder.signStateText.setVisibility(View.VISIBLE);
                    viewHolder.signStateText.setText("去签约");
                    viewHolder.signStateText.setBackground(getResources().getDrawable(R.drawable.background_gosignred));
                    viewHolder.signStateText.setTextColor(getResources().getColor(R.color.themecolor));
                    viewHolder.electronicProtocolImage.setVisibility(View.INVISIBLE);
                }
            }

            String creditrate = merchantList.get(position).getCreditChargeFee();
            // An empty rate shows 0%; otherwise the raw value gets a percent sign, so 0.6 becomes
            // 0.6%.
            viewHolder.creditRateText.setText(TextUtils.isEmpty(creditrate) ? "0%" : creditrate + "%");

            // Both verification icons use INVISIBLE rather than GONE, so the row keeps their space
            // whether or not they are shown.
            if (merchantList.get(position).getAuthMobileFlag().equals("1")) {//手机认证
                viewHolder.phoneAffirmImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.phoneAffirmImage.setVisibility(View.INVISIBLE);
            }
            if (merchantList.get(position).getAuthBankCardFlag().equals("1")) {//银行认证
                viewHolder.creditAffirmImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.creditAffirmImage.setVisibility(View.INVISIBLE);
            }
            return convertView;
        }

        /**
         * Caches a row's child views so that findViewById runs only when the row is first
         * inflated.
         */
        class ViewHolder {
            TextView customerName;
            TextView merchantNoText;
            TextView merchantNameText;
            ImageView creditAffirmImage;
            ImageView phoneAffirmImage;
            ImageView electronicProtocolImage;
            TextView creditRateText;
            TextView d0FeeText;
            TextView signStateText;

        }
    }
}
