/*
 * Shows a paged list of merchants fetched from a remote endpoint, with optional search filters,
 * and lets the user share a signing link for one merchant. Each time the fragment becomes visible,
 * the filters are reset and page 1 is requested. Pull-to-refresh reloads page 1, load-more
 * advances pageNo, and a result from the search screen sets the filters and reloads from page 1.
 * Every request passes its page number as the request's what code, and requestListener uses that
 * code to decide whether to clear the list or append to it. MerchantAdapter renders the shared
 * merchants list, masks names and shows verification badges; a row's sign area checks the
 * phone-state permission before opening the share popup.
 */
package com.veltavex.agentmanage.merchant;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import app.common.util.ActivityLauncher;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：我的商户
 */

public class SuperPtFragment extends BaseFragment  {
    /**
     * These three views are assigned by the generated view binder inside onCreateView and stay
     * null until then.
     */
    ListView listviewMyMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * This list is shared by requestListener, which fills it, and MerchantAdapter, which reads it.
     * It is created in setupListeners.
     */
    private List<MyMerchant> merchants;
    private MerchantAdapter adapter;

    /**
     * The search filters are sent with every request. They are reset to empty strings when the
     * fragment becomes visible and are overwritten from the search screen's result.
     */
    private String macSerial;
    private String beginDate;
    private String endDate;
    private String merchantNo;
    private String mobile;
    private String accountName;
    /**
     * Holds the last page requested. Load-more increments it before its response arrives, and
     * onFailed rolls it back.
     */
    private int pageNo = 1;
    /**
     * The inflated view is cached so that a re-created fragment view reuses it, and binding and
     * listener setup run only once.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView==null){
            rootView = inflater.inflate(R.layout.fragment_mymerchant, container, false);
            ButterKnife.bind(this,rootView);
            setupListeners();
            initRefreshLayout();
        }
        return rootView;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {//显示时加载实际显示的内容
            // Showing the page always drops any earlier search and starts again from page 1 with
            // no filters.
            macSerial="";
            beginDate = "";
            endDate = "";
            merchantNo = "";
            mobile = "";
            accountName = "";
            pageNo = 1;
            requestMerchantList(pageNo);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void setupListeners() {
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMyMerchant.setAdapter(adapter);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 makes the callback clear the list rather than append to it.
                pageNo = 1;
                requestMerchantList(pageNo);
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page is advanced optimistically. If the request fails, onFailed decrements
                // it so the next load-more asks for the same page again.
                pageNo++;
                requestMerchantList(pageNo);
                swipeContainer.setLoading(false);
            }
        });
        listviewMyMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initRefreshLayout() {
        swipeContainer.setChildView(listviewMyMerchant);
        // 设置刷新动画的颜色
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared, not requestCode. Any result carrying the search screen's
        // code, with its data intent, applies the filters.
        if (resultCode==MerchantManageSearchActivity.resultCode){
            macSerial = data.getStringExtra("macserial");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            merchantNo = data.getStringExtra("merchantno");
            mobile = data.getStringExtra("mobile");
            accountName = data.getStringExtra("accountname");
            Logger.d(macSerial+"----"+beginDate+"----"+endDate+"----"+merchantNo+"----"+mobile+"----"+accountName);
            // A new search restarts paging so that the old results are cleared on arrival.
            pageNo = 1;
            requestMerchantList(pageNo);
        }
    }

    /**
     * Handles the JSON reply for every page request. The reply carries rtState, rtMsrg and
     * listData, where listData is a JSON array encoded as a string.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String  result= response.get();
            Logger.json(result);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // An rtState of -1 starts an automatic login, 0 means the data is usable, and any
                // other value shows rtMsrg as a toast.
                if (rtState == -1) {//登录失效
                    MerchantManageActivity merchantManageActivity = new MerchantManageActivity();
                    merchantManageActivity.autoLogin(getActivity());
                } else if (rtState == 0) {//请求成功
                    // If listData is missing, optString yields an empty string and this
                    // constructor throws JSONException. The catch below then only logs it, leaving
                    // the list and the views unchanged.
                    JSONArray jsonArray = new JSONArray(listData);
                    // The what code equals the page number given to request(), so only page 1
                    // clears the list and chooses between the list and the empty-state view. Later
                    // pages only append.
                    if (what == 1){//获取第一页数据时清空merchants数据，显示请求到的数据
                        merchants.clear();
                        if (jsonArray.length()==0){//判断有没有数据，显示无数据状态页面
                            swipeContainer.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        }else{
                            swipeContainer.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // Every field is read with optString, so a missing key becomes an empty string
                    // rather than null. The adapter's equals checks on the auth flags rely on
                    // this.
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
                        merchant.setIsD0(jsonObject1.optString("isD0"));
                        merchant.setIsSign(jsonObject1.optString("isSign"));
                        merchant.setAccountName(jsonObject1.optString("accountName"));
                        // The server's creditRate value is stored as the merchant's credit charge
                        // fee.
                        merchant.setCreditChargeFee(jsonObject1.optString("creditRate"));
                        merchant.setCreditMinAmt(jsonObject1.optString("creditMinAmt"));
                        merchant.setAuthMobileFlag(jsonObject1.optString("authMobileFlag"));
                        merchant.setAuthBankCardFlag(jsonObject1.optString("authBankCardFlag"));
                        merchants.add(merchant);
                    }
                    // An empty page shows the no-more-merchants toast even on page 1, where the
                    // empty-state view is also shown. The adapter is refreshed in both cases.
                    if (jsonArray.length() == 0) ToastUtils.show(getActivity(), "没有更多的商户了！");
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(getActivity(), rtMsrg);
                }
            } catch (JSONException e) {
                // Parse errors are only printed, so the user sees no message and the list keeps
                // its previous contents.
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Failures on page 1 leave pageNo at 1. For example, if pageNo was 3 and that load
            // fails, it becomes 2, and the next load-more requests 3 again.
            if (pageNo > 1) {
                pageNo--;
            }
        }


    };

    /**
     * 获取商户列表
     */
    private void requestMerchantList(int page){
        // The request is a POST with a 30-second connect timeout and a page size of 10 rows.
        Request<String > request= NoHttp.createStringRequest("https://api.merchant-service.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.setConnectTimeout(30000);//超时时间
        request.add("page",page);
        request.add("rows","10");
        // The issign and mactype parameters are fixed strings sent unchanged on every request. The
        // filter fields follow them.
        request.add("issign","0");
        request.add("macserial",macSerial);
        request.add("mactype","11");
        request.add("begindate",beginDate);
        request.add("enddate",endDate);
        request.add("merchantno",merchantNo);
        request.add("mobile",mobile);
        request.add("accountname",accountName);
        // The page is passed as the what code that comes back to requestListener, which links a
        // reply to the page it answers.
        request(page, request, requestListener, true, true);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the code the adapter passes to checkPermission for the
        // phone-state permission.
        if (requestCode==1){
            PermissionUtils.handlePermissionResult(getActivity(), Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }
    /**
     * 提示用户手动授予权限
     * 打开应用管理页面
     */
    private void showPermissionSnackbar(int res) {
        // The snackbar is anchored to the activity's content view. Its action opens this app's
        // system details page so the permission can be granted there by hand.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
       snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }




    /**
     * 弹出分享popupWindow
     */
    private void showSharePopup(final String custId){
        // The popup fills the screen, and a tap anywhere on its root view dismisses it.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.ppw_mershare,null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with the outside-touchable flag so that touches
        // outside the content and the back key can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing())popupWindow.dismiss();
            }
        });
        LinearLayout ll_weichat = (LinearLayout) view.findViewById(R.id.ll_weichat);
        LinearLayout ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        LinearLayout ll_copylink = (LinearLayout) view.findViewById(R.id.ll_copylink);

        // The digest is computed once per popup from the customer id bytes and the stored app key,
        // with a fallback default when no key is stored. All three actions reuse it in the same
        // link.
        final String digest = ActivityLauncher.digest(custId.getBytes(), SharedPrefs.getPref(getActivity(), SharedPrefs.appKeyKey, "123").toString().getBytes());
        // Both share targets and the copy action build an identical link from custid, digest and
        // the device code. The device code is read at click time.
        ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareSdk.singShowShare(getActivity(), Wechat.NAME, false, "https://share.merchant-portal.example/webpage/funcs/merchant/urlSignMerchant?"
                        +"custid="+custId+"&digest="+digest+"&deviceCode="+ActivityLauncher.getDeviceCode(getActivity()));
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareSdk.singShowShare(getActivity(), QQ.NAME, false, "https://share.merchant-portal.example/webpage/funcs/merchant/urlSignMerchant?"
                        +"custid="+custId+"&digest="+digest+"&deviceCode="+ActivityLauncher.getDeviceCode(getActivity()));
            }
        });
        ll_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the copy action dismisses the popup itself. After a share, the popup stays
                // open until it is tapped.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("https://share.merchant-portal.example/webpage/funcs/merchant/urlSignMerchant?"
                        +"custid="+custId+"&digest="+digest+"&deviceCode="+ActivityLauncher.getDeviceCode(getActivity()));
                ToastUtils.show(getActivity(),"已复制");
                popupWindow.dismiss();
            }
        });
    }
    /**
     * The adapter reads the fragment's merchants list directly, so any change to that list needs a
     * notifyDataSetChanged call to be shown.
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
            // The position doubles as the item id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when no recycled view is given. Its child views are
            // cached in a ViewHolder tag so recycled rows skip the findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_mposmerchant, null);
                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.text_custName);
                viewHolder.merchantNameView = (TextView) convertView.findViewById(R.id.text_merchantName);
                viewHolder.dateView = (TextView) convertView.findViewById(R.id.text_createDate);
                viewHolder.creditAffirmView = (ImageView) convertView.findViewById(R.id.image_creditAffirm);
                viewHolder.phoneAffirmView = (ImageView) convertView.findViewById(R.id.image_phoneAffirm);
                viewHolder.signLayout = (LinearLayout) convertView.findViewById(R.id.linear_sign);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameView.setText(merchants.get(position).getCustName());
            // This unmasked text is replaced below whenever the account name is non-empty.
            viewHolder.merchantNameView.setText("商户姓名 ："+merchants.get(position).getAccountName());
            viewHolder.dateView.setText("进件日期 ："+merchants.get(position).getCreateDate());
            String merchantName = merchants.get(position).getAccountName();
            // Non-empty names are masked. The value "个人版" is shown as is, one character becomes
            // "*", two characters keep the first ("Li" gives "L*"), and longer names keep the
            // first and last characters ("Alice" gives "A*e").
            if (!TextUtils.isEmpty(merchantName)){
                if (merchantName.equals("个人版")){
                    viewHolder.merchantNameView.setText("商户姓名 ："+merchantName);
                } else if (merchantName.length()==1){
                    viewHolder.merchantNameView.setText("商户姓名 ：*");
                } else if (merchantName.length()==2){
                    viewHolder.merchantNameView.setText("商户姓名 ："+merchantName.substring(0,1)+"*");
                } else {
                    viewHolder.merchantNameView.setText("商户姓名 ："+merchantName.substring(0,1)+"*"+merchantName.substring(merchantName.length()-1,merchantName.length()));
                }
            }
            //手机认证状态
            if (merchants.get(position).getAuthMobileFlag().equals("1")){
                // Only a flag of exactly "1" shows the badge. INVISIBLE keeps the badge's space,
                // so the row layout does not shift.
                viewHolder.phoneAffirmView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.phoneAffirmView.setVisibility(View.INVISIBLE);
            }
            //银行卡认证状态
            if (merchants.get(position).getAuthBankCardFlag().equals("1")){
                // The bank-card badge follows the same rule, shown only for a flag of "1".
                viewHolder.creditAffirmView.setVisibility(View.VISIBLE);
            }else {
                viewHolder.creditAffirmView.setVisibility(View.INVISIBLE);
            }
            // The listener is set again on every bind so that a recycled row opens the popup for
            // its current position and not a stale one.
            viewHolder.signLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When the permission is not yet held, checkPermission is called with request
                    // code 1, and that same code is what onRequestPermissionsResult handles. The
                    // snackbar offers the settings page instead.
                    if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_PHONE_STATE, 1)) {
                        showSharePopup(merchants.get(position).getCustId());
                    }else{
                        showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                    }

                }
            });
            return convertView;
        }
        /**
         * Holds the row's child views, found once when the row is inflated and reused each time
         * the row is recycled.
         */
        class ViewHolder {
            TextView nameView,merchantNameView,dateView;
            ImageView creditAffirmView,phoneAffirmView;
            LinearLayout signLayout;
        }
    }
}
