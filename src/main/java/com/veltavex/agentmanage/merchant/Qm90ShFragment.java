/*
 * Shows the agent's merchants in a paged list with pull-to-refresh and load-more, fetching ten
 * rows per page from a POST endpoint filtered by values a search screen returns, and lets each row
 * share a signing link. The page field and the six filter strings are shared state:
 * setUserVisibleHint, the refresh and load listeners and onActivityResult set them and then call
 * loadMerchants, whose response handler reads page to decide between replacing and appending rows.
 * The adapter renders the merchants list with masked names, and each row's sign area opens the
 * share popup after a phone-state permission check.
 */
package com.veltavex.agentmanage.merchant;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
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
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import app.common.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商户列表页：分页加载商户，并可分享商户签约链接
 */
public class Qm90ShFragment extends BaseFragment {

    /**
     * Kept across onCreateView calls so the layout is inflated and bound only once.
     */
    private View rootView;
    /**
     * Backing list read directly by the adapter; cleared on first-page responses and appended to
     * on later pages.
     */
    private List<MyMerchant> merchants;
    private MerchantAdapter adapter;
    /**
     * Shown in place of the swipe container when the first page comes back empty.
     */
    LinearLayout linearEmpty;

    /**
     * These six filters are sent with every request; they are blanked when the fragment becomes
     * visible and filled from the search screen's result.
     */
    private String macSerial;
    private String beginDate;
    private String endDate;
    private String merchantNo;
    private String mobile;
    private String accountName;

    /**
     * One-based page number: load-more adds one, refresh, visibility and a new search reset it to
     * 1, and a failed request steps it back.
     */
    private int page = 1;

    ListView listviewMyMerchant;
    RefreshLayout swipeContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls return the cached view, so binding, adapter and listeners are not set up
        // twice.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mymerchant, container, false);
            // Binding must come before initList and initSwipeLayout, which use the fields it
            // assigns.
            ButterKnife.bind(this, rootView);
            initList();
            initSwipeLayout();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, earlier search filters are dropped and the first
        // page is reloaded.
        if (isVisibleToUser) {
            macSerial="";
            beginDate="";
            endDate="";
            merchantNo="";
            mobile="";
            accountName="";
            page = 1;
            loadMerchants(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initList() {
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMyMerchant.setAdapter(adapter);
        //添加下拉刷新和加载时更多监听
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
               // Resetting to page 1 makes the response handler clear the list before adding rows.
               // The spinner is stopped right after the request is queued, not when the response
               // arrives.
               page =1;
                loadMerchants(page);
                swipeContainer.setRefreshing(false);
            }

        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Example: after page 2 has loaded, load-more requests page 3; if that fails,
                // onFailed sets page back to 2.
                page = page + 1;
                loadMerchants(page);
                swipeContainer.setLoading(false);
            }
        });
        //条目点击不做处理
        listviewMyMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void initSwipeLayout() {
        //设置子视图
        swipeContainer.setChildView(listviewMyMerchant);
        //设置进度条颜色
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying the search screen's result code applies filters, and data is read
        // on the basis that this code comes with an Intent.
        if(resultCode==MerchantManageSearchActivity.resultCode)
        {
            macSerial=data.getStringExtra("macserial");
            beginDate=data.getStringExtra("begindate");
            endDate=data.getStringExtra("enddate");
            merchantNo=data.getStringExtra("merchantno");
            mobile=data.getStringExtra("mobile");
            accountName=data.getStringExtra("accountname");
            Logger.d(macSerial+"-----"+beginDate+"----"+endDate+"----"+merchantNo+"----"+mobile+"----"+accountName);
            // New filters restart paging from the first page.
            page=1;
            loadMerchants(page);
        }
    }

    private void loadMerchants(int page) {
        // The parameter shadows the field, so the value sent is the argument; rows is fixed at 10
        // and issign and mactype are fixed too. The response goes to requestListener.
        Request<String> request = NoHttp.createStringRequest("https://merchant-api.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        request.add("page", page);
        request.add("rows", "10");
        request.add("issign", "0");
        request.add("macserial", macSerial);
        request.add("mactype", "14");
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("merchantno", merchantNo);
        request.add("mobile", mobile);
        request.add("accountname", accountName);
        request(1, request, requestListener, true, true);
    }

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
                // rtState -1 starts an automatic login, 0 means success, and any other value shows
                // rtMsrg as a toast.
                if (rtState==-1){
                    new MerchantManageActivity().autoLogin(Qm90ShFragment.this.getActivity());
                }
                else if(rtState == 0)
                {
                    // listData holds the array as a JSON string; if it does not parse, the catch
                    // block logs the error and the list is left unchanged.
                    JSONArray jsonArray = new JSONArray(listData);
                    // The field page, not the request, selects the mode. Example: page 1 with zero
                    // items hides the list and shows the empty layout; page 3 with zero items
                    // keeps the existing rows and only shows the toast below.
                    if (page==1){
                        merchants.clear();
                        if (jsonArray.length()==0){
                         swipeContainer.setVisibility(View.GONE);
                         linearEmpty.setVisibility(View.VISIBLE);
                        }else {
                            swipeContainer.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // Each object is copied key by key with optString, so a missing key does not
                    // throw; note that creditRate is stored through setCreditChargeFee.
                    for (int i = 0; i<jsonArray.length();i++)
                    {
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
                        myMerchant.setIsD0(jsonObject1.optString("isD0"));
                        myMerchant.setIsSign(jsonObject1.optString("isSign"));
                        myMerchant.setAccountName(jsonObject1.optString("accountName"));
                        myMerchant.setCreditChargeFee(jsonObject1.optString("creditRate"));
                        myMerchant.setCreditMinAmt(jsonObject1.optString("creditMinAmt"));
                        myMerchant.setAuthMobileFlag(jsonObject1.optString("authMobileFlag"));
                        myMerchant.setAuthBankCardFlag(jsonObject1.optString("authBankCardFlag"));
                        merchants.add(myMerchant);
                    }
                    // An empty array on any page shows the no-more-merchants toast.
                    if(jsonArray.length() ==0){
                        ToastUtils.show(Qm90ShFragment.this.getActivity(),"没有更多的商户了！");
                    }
                    adapter.notifyDataSetChanged();
                }
                else
                {
                    ToastUtils.show(Qm90ShFragment.this.getActivity(),rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more rolls page back so the next load-more asks for the same page
            // again; page never drops below 1.
            if (page > 1) {
                page = page - 1;
            }
        }

    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the one the row's sign click passes to checkPermission.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(getActivity(), Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }

    /**
     * The Snackbar's settings action opens this app's details screen in system settings, where the
     * permission can be granted by hand.
     */
    private void showPermissionSnackbar(int res) {
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    private class MerchantAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Counts come straight from merchants; the response handler makes changes visible by
            // calling notifyDataSetChanged.
            return merchants.size();
        }

        @Override
        public Object getItem(int position) {
            return merchants.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder viewHolder;
            // Views are looked up once per inflated row and cached in its tag; a recycled row
            // reuses them, so every field is set again below because it still holds the previous
            // merchant's values.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_mposmerchant, null);
                viewHolder = new ViewHolder();
                viewHolder.tvCustName = (TextView) convertView.findViewById(R.id.text_custName);
                viewHolder.tvMerchantName = (TextView) convertView.findViewById(R.id.text_merchantName);
                viewHolder.tvCreateDate = (TextView) convertView.findViewById(R.id.text_createDate);
                viewHolder.ivCreditAffirm = (ImageView) convertView.findViewById(R.id.image_creditAffirm);
                viewHolder.ivPhoneAffirm = (ImageView) convertView.findViewById(R.id.image_phoneAffirm);
                viewHolder.linearSign = (LinearLayout) convertView.findViewById(R.id.linear_sign);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.tvCustName.setText(merchants.get(position).getCustName());
            viewHolder.tvMerchantName.setText("商户姓名 ："+merchants.get(position).getAccountName());
            viewHolder.tvCreateDate.setText("进件日期 ："+merchants.get(position).getCreateDate());
            // Masking keeps only the first and last characters: "ABCD" becomes "A*D", "AB" becomes
            // "A*", "A" becomes "*". The fixed value checked next is shown whole, and an empty
            // name keeps the text set earlier.
            String merchantName = merchants.get(position).getAccountName();
            if (!TextUtils.isEmpty(merchantName))
            {
                if (merchantName.equals("个人版"))
                {
                    viewHolder.tvMerchantName.setText("商户姓名 ："+merchantName);
                }
                else
                {
                    if (merchantName.length()==1)
                    {
                        viewHolder.tvMerchantName.setText("商户姓名 ：*");
                    }
                    else if (merchantName.length()==2)
                    {
                        viewHolder.tvMerchantName.setText("商户姓名 ："+merchantName.substring(0, 1) + "*" );
                    }
                    else
                    {
                        viewHolder.tvMerchantName.setText("商户姓名 ："+merchantName.substring(0, 1) + "*" + merchantName.substring(merchantName.length()-1, merchantName.length()));
                    }
                }
            }
            // Any flag other than "1" hides the icon; INVISIBLE keeps its space so the row layout
            // does not shift.
            if(merchants.get(position).getAuthMobileFlag().equals("1"))
            {
                viewHolder.ivPhoneAffirm.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.ivPhoneAffirm.setVisibility(View.INVISIBLE);
            }
            if(merchants.get(position).getAuthBankCardFlag().equals("1"))
            {
                viewHolder.ivCreditAffirm.setVisibility(View.VISIBLE);
            }
            else
            {
                viewHolder.ivCreditAffirm.setVisibility(View.INVISIBLE);
            }
            // The listener is replaced on every bind and captures the final position, so a click
            // on a recycled row shares that row's current merchant.
            viewHolder.linearSign.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The share popup opens only when the check returns true; otherwise the
                    // Snackbar points the user to settings.
                    if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_PHONE_STATE, 1)) {
                        showShareDialog(merchants.get(position).getCustId());
                    } else {
                        showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                    }
                }
            });
            return convertView;
        }
        class ViewHolder {
            TextView tvCustName;
            TextView tvMerchantName;
            TextView tvCreateDate;
            ImageView ivCreditAffirm;
            ImageView ivPhoneAffirm;
            LinearLayout linearSign;
        }
    }

    /**
     * 显示分享弹窗 */
    private void showShareDialog(final String custId) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ppw_mershare, null);
        // A full-screen popup, so its root view covers the whole screen and serves as the
        // tap-to-close background.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The background drawable is set together with focus and outside-touch so a touch outside
        // the popup or the back key can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Tapping the popup's root view dismisses it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout ll_weichat = (LinearLayout) view.findViewById(R.id.ll_weichat);
        LinearLayout ll_qq = (LinearLayout) view.findViewById(R.id.ll_qq);
        LinearLayout ll_copylink = (LinearLayout) view.findViewById(R.id.ll_copylink);

        // The digest is computed once per popup from the custId bytes and the stored app key, with
        // a fallback when none is stored, and is shared by all three options.
        final String digest = ActivityLauncher.digest(custId.getBytes(),
                SharedPrefs.getPref(getActivity(), SharedPrefs.appKeyKey, "123").toString().getBytes());
        ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             // The share options leave the popup open. Each click builds the link from custid,
             // digest and a device code read at that moment.
             ShareSdk.singShowShare(getActivity(), Wechat.NAME, false,"https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId +"&digest="+
                     digest+"&deviceCode="+ ActivityLauncher.getDeviceCode(getActivity()));
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                    ShareSdk.singShowShare(getActivity(), QQ.NAME, false, "https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId +"&digest="+
                            digest+"&deviceCode="+ ActivityLauncher.getDeviceCode(getActivity()));
                    }
               });
        ll_copylink.setOnClickListener(new View.OnClickListener() {
                   @Override
                   public void onClick(View v) {
                       ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                       // Copies the same link as plain text, confirms with a toast and closes the
                       // popup.
                       cm.setText("https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId +"&digest="+digest+"&deviceCode="+ ActivityLauncher.getDeviceCode(getActivity()));
                       ToastUtils.show(getActivity(),"已复制");
                       popupWindow.dismiss();
                   }
               });

    }

}
