/*
 * Shows a paged list of merchant bank-card change requests, fetched by POST from the backend and
 * drawn by the inner MerchantAdapter. onResume, pull-to-refresh and a returned search result each
 * reset pageNumber to 1 and reload; loading more at the list bottom increments it first. The
 * shared responseListener replaces merchantList on page 1 and appends on later pages. It steps
 * pageNumber back when a later page fails or comes back empty, so the next load-more asks for that
 * page again. Filter values set by the search screen are sent with every request until the next
 * search replaces them.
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
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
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

public class BankCardChangeActivity extends BaseActivity {
    /**
     * These view fields are package-visible so the view binder can assign them during
     * ButterKnife.bind; they become null after unbinding.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * Shared by the adapter, the item click handler and responseListener; the adapter reads it
     * directly, so any change must be followed by notifyDataSetChanged.
     */
    private List<MyMerchant> merchantList;
    private MerchantAdapter merchantAdapter;
     /**
      * 1-based number of the page last requested; responseListener reads it to decide between
      * replacing and appending.
      */
     private int pageNumber = 1;//当前页面

    //查询项
    private String billStatus;      //单据状态
    /**
     * These filters stay null until the search screen returns, and are then added to every request
     * from loadMerchants.
     */
    private String applyDateBegin;    //单据日期-开始
    private String applyDateEnd;      //单据日期-结束
    private String merchantName;      //商户名称
    private String applyName;      //结算人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bankcardchanage);
        // Binding must come before initViews, which dereferences the bound fields.
        ButterKnife.bind(this);
        initViews();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新加载数据
        pageNumber = 1;
        loadMerchants(pageNumber);
    }

    private void initViews() {
        textTitleCenter.setText("银行卡变更");
        textTitleRight.setText("新增");
        merchantList = new ArrayList<>();
        merchantAdapter = new MerchantAdapter();
        listviewMerchant.setAdapter(merchantAdapter);
        //监控listview点击事件
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose bill status is "2" or "3" only show a toast; every other status opens
                // the detail screen for that merchant.
                if (!merchantList.get(position).getBillStatus().equals("2") && !merchantList.get(position).getBillStatus().equals("3")) {
                    Intent intent = new Intent(BankCardChangeActivity.this, BankCardChangeResActivity.class);
                    // The cast requires MyMerchant to be Serializable; otherwise it throws
                    // ClassCastException before the extra is added.
                    intent.putExtra("myMerchantList", (Serializable) merchantList.get(position));
                    startActivity(intent);
                } else {
                    ToastUtils.show(BankCardChangeActivity.this, "申请已提交，请耐心等耐审核结果！");
                }
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadMerchants(pageNumber);
                // The refresh spinner is cleared as soon as the request is sent, not when the
                // response arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page is advanced before the request. The failure and empty-result paths in
                // responseListener undo this step.
                pageNumber++;
                loadMerchants(pageNumber);
                swipeContainer.setLoading(false);
            }

        });
    }

    private void initRefreshLayout() {
        // Gives the refresh layout the list view it works with for pull and load-more.
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    /**
     * Reached only through the view binder's listeners, for the back button, the search row and
     * the right title text; textTitleCenter has no listener.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                Intent intent = new Intent(this, ChangeMerSearchActivity.class);
                // ChangeMerSearchActivity.resultCode is used both as the request code here and as
                // the result code checked in onActivityResult.
                startActivityForResult(intent, ChangeMerSearchActivity.resultCode);
                break;
            case R.id.text_title_right:
                ActivityLauncher.launch(this, null, ChooseBankCardChangeMerActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is compared; requestCode is ignored. A result with that code is
        // expected to carry data, because its extras are read without a null check.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            // The "custstatus" extra becomes billStatus and "settlement" becomes applyName; the
            // other keys map onto fields of the same name.
            billStatus = data.getStringExtra("custstatus");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            merchantName = data.getStringExtra("merchantName");
            applyName = data.getStringExtra("settlement");
            Logger.d(billStatus + "----" + applyDateBegin + "----" + applyDateEnd + "----" + merchantName + "--------" + applyName);
            pageNumber = 1;
            loadMerchants(pageNumber);
        }
    }

    /**
     * Fetches one page of 10 rows with change type 3, using the current filter fields.
     * settleaccount is always sent empty.
     */
    private void loadMerchants(int page) {
        final Request<String> request = NoHttp.createStringRequest("http://backend.example/crmapi_v30/core/funcs/crma/change/merchant/getChangeInfoListByPage", RequestMethod.POST);

        request.add("rows", "10");
        request.add("page", page);
        request.add("changetype", 3);
        request.add("custname", merchantName);
        request.add("billstatus", billStatus);
        request.add("applyname", applyName);
        request.add("applydatebegin", applyDateBegin);
        request.add("applydateend", applyDateEnd);
        request.add("settleaccount", "");      //结算账户

        // Sent with what code 1; the response goes to responseListener, which reads the shared
        // pageNumber rather than the page argument.
        request(1, request, responseListener, true, true);

    }

    /**
     * rtState -1 triggers autoLogin, 0 means the list is in listData, and any other value shows
     * rtMsrg and rolls back the page.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String rtsrg;
            String rs;
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonArray = new JSONObject(result);
                rtsrg = jsonArray.optString("rtMsrg");
                int rtstate = jsonArray.optInt("rtState");

                if (rtstate == -1) {
                    autoLogin(BankCardChangeActivity.this);
                } else if (rtstate == 0) {
                    rs = jsonArray.optString("listData");
                    JSONArray list = new JSONArray(rs);
                    // Only page 1 clears the list and switches between the empty view and the
                    // list. An empty later page keeps what is already shown.
                    if (pageNumber == 1) {
                        merchantList.clear();
                        if (list.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    // optString returns an empty string for any missing key, so the getters used
                    // in the adapter and click handler see "" rather than null for absent fields.
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject jsonObject = list.getJSONObject(i);
                        MyMerchant merchantItem = new MyMerchant();

                        merchantItem.setCustId(jsonObject.optString("custId"));       //	商户流水号
                        merchantItem.setMacType(jsonObject.optString("macType"));     //机具类型
                        merchantItem.setMerchantNo(jsonObject.optString("merchantNo"));   //	终端商户编号
                        merchantItem.setCustName(jsonObject.optString("custName"));   //商户名称
                        merchantItem.setApplyDate(jsonObject.optString("applyDate"));         //申请日期
                        merchantItem.setApplyName(jsonObject.optString("applyName"));         //申请人
                        merchantItem.setBillStatusDesc(jsonObject.optString("billStatusDesc"));   //单据状态描述
                        merchantItem.setBillStatus(jsonObject.optString("billStatus"));           //单据状态
                        merchantItem.setAuditDate(jsonObject.optString("auditDate"));             //审核时间
                        merchantItem.setRejectReason(jsonObject.optString("rejectReason"));   //驳回原因
                        merchantItem.setSubBank(jsonObject.optString("subBank"));                 //分行
                        merchantItem.setOldSubBank(jsonObject.optString("oldSubBank"));       //原分行
                        merchantItem.setBank(jsonObject.optString("bank"));                   //支行
                        merchantItem.setOldBank(jsonObject.optString("oldBank"));             //原支行
                        merchantItem.setOldSettleAccount(jsonObject.optString("oldSettleAccount"));   //原账户
                        merchantItem.setSettleAccount(jsonObject.optString("settleAccount"));         //新账户

                        merchantItem.setOldBankId(jsonObject.optString("oldBankId"));          // 原银行代码
                        merchantItem.setBankId(jsonObject.optString("bankId"));    //银行代码
                        merchantItem.setBankNo(jsonObject.optString("bankNo"));        //银行卡号
                        merchantItem.setOldBankNo(jsonObject.optString("oldBankNo"));          //原银行卡号;


                        merchantItem.setOldAccountName(jsonObject.optString("oldAccountName"));//原户名
                        merchantItem.setAccountName(jsonObject.optString("accountName"));        //户名
                        merchantItem.setAccountNature(jsonObject.optString("accountNature"));        //结算账户属性
                        merchantList.add(merchantItem);
                    }
                    merchantAdapter.notifyDataSetChanged();
                    // An empty later page undoes the increment from onLoad: if page 3 comes back
                    // empty, pageNumber returns to 2, so the next load-more asks for page 3 again.
                    // The toast also shows when page 1 is empty.
                    if (list.length() == 0) {
                        if (pageNumber > 1) {
                            pageNumber--;
                        }
                        ToastUtils.show(BankCardChangeActivity.this, "暂无变更的商户");
                    }
                } else {
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                    rs = jsonArray.optString("rtMsrg");
                    ToastUtils.show(BankCardChangeActivity.this, rs);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed request rolls back the load-more increment in the same way; a failed page 1
            // leaves pageNumber at 1.
            if (pageNumber > 1) {
                pageNumber--;
            }
        }
    };


    /**
     * Reads merchantList live, so its count and rows always match the list's current contents.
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
            // The position doubles as the row id, since items carry no numeric key of their own.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Rows are inflated once and reused; the ViewHolder kept in the tag saves repeating
            // findViewById on recycled rows.
            if (convertView == null) {
                convertView = LayoutInflater.from(BankCardChangeActivity.this).inflate(R.layout.listitem_merchantnamechange, null);
                holder = new ViewHolder();
                holder.imageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
                holder.merchantNameText = (TextView) convertView.findViewById(R.id.text_MerchantName);
                holder.proposerText = (TextView) convertView.findViewById(R.id.text_proposer);
                holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                holder.stateText = (TextView) convertView.findViewById(R.id.text_state);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // macType selects the device icon, with one image per listed value. Any other value,
            // including "", falls back to the launcher icon. A new ImageLoader2 is made for every
            // row drawn.
            if (merchantList.get(position).getMacType().equals("8")) {
                new ImageLoader2(BankCardChangeActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("2")) {
                new ImageLoader2(BankCardChangeActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("9")) {
                new ImageLoader2(BankCardChangeActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("10")) {
                new ImageLoader2(BankCardChangeActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("11")) {
                new ImageLoader2(BankCardChangeActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("14")) {
                new ImageLoader2(BankCardChangeActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("15")) {
                new ImageLoader2(BankCardChangeActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.imageIcon);
            } else if (merchantList.get(position).getMacType().equals("16")) {
                new ImageLoader2(BankCardChangeActivity.this).loadImage("http://images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.imageIcon);
            } else {
                new ImageLoader2(BankCardChangeActivity.this).loadResourceImage(R.mipmap.ic_launcher, holder.imageIcon);
            }
            holder.merchantNameText.setText(merchantList.get(position).getCustName());
            holder.proposerText.setText("申请人：" + merchantList.get(position).getApplyName());
            holder.timeText.setText(merchantList.get(position).getApplyDate());
            holder.stateText.setText(merchantList.get(position).getBillStatusDesc());
            // Status "5" is drawn in the red color and every other status in grey. Both branches
            // set a color because a recycled row keeps the color from its previous item.
            if (merchantList.get(position).getBillStatus().equals("5")){
                holder.stateText.setTextColor(getResources().getColor(R.color.color_FC4B52));
            }else{
                holder.stateText.setTextColor(getResources().getColor(R.color.color_666666));
            }
            return convertView;
        }

        /**
         * Caches the five child views of one list row.
         */
        class ViewHolder {

            private ImageView imageIcon;
            private TextView merchantNameText;
            private TextView proposerText;
            private TextView timeText;
            private TextView stateText;

        }
    }
}
