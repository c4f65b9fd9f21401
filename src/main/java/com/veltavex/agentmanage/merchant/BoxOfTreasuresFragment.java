/*
 * Shows a paged merchant list inside a pull-to-refresh layout and lets a merchant's signing link
 * be shared. Each load posts a page number and the current filter fields to a merchant-list
 * endpoint. A shared HttpCallback parses the JSON reply into MyMerchant objects, replacing the
 * list on page 1 or appending on later pages, and switches between the list and an empty view.
 * Becoming visible clears the filters and reloads page 1, and a result from
 * MerchantManageSearchActivity sets them and reloads. One pageNum counter is shared by refresh,
 * load-more, the search result and the callback.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BoxOfTreasuresFragment extends BaseFragment {

    /**
     * Backing list for MerchantAdapter. It is created once in initViews, and only the response
     * callback clears it or adds to it.
     */
    private List<MyMerchant> merchants;
    private MerchantAdapter adapter;

    ListView listviewMyMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    /**
     * One-based page to request next. Refresh, visibility and search results reset it to 1,
     * load-more increments it, and a failed request steps it back.
     */
    private int pageNum = 1;

    /**
     * Filter values sent with every request. They are reset to empty strings each time the
     * fragment becomes visible and are filled from the search screen's result intent.
     */
    private String macSerial;
    private String beginDate;
    private String endDate;
    private String merchantNo;
    private String mobile;
    private String accountName;

    /**
     * Kept across view recreation, so inflating, binding and wiring listeners happen only on the
     * first onCreateView.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mymerchant, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            setupSwipeContainer();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Every time the fragment turns visible, the filters are dropped and page 1 is requested
        // again. This can run before the view exists because loadMerchants itself touches no
        // views.
        if (isVisibleToUser) {
            macSerial = "";
            beginDate = "";
            endDate = "";
            merchantNo = "";
            mobile = "";
            accountName = "";
            pageNum = 1;
            loadMerchants(pageNum);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initViews() {
        // The list must exist before the adapter is attached, because getCount reads
        // merchants.size().
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMyMerchant.setAdapter(adapter);
        // Pull-to-refresh restarts at page 1. The spinner is stopped straight away, not when the
        // reply arrives, because the request is asynchronous.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadMerchants(pageNum);
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more advances the page before requesting. onFailed undoes this, so the same
                // page is asked for again next time.
                pageNum += 1;
                loadMerchants(pageNum);
                swipeContainer.setLoading(false);
            }
        });
        listviewMyMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void setupSwipeContainer() {
        swipeContainer.setChildView(listviewMyMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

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
            // The id is just the position, so an item's id changes whenever items ahead of it
            // shift.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            // View-holder recycling: child views are looked up once per inflated row and cached in
            // the row's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_mposmerchant, null);
                viewHolder = new ViewHolder();
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.text_custName);
                viewHolder.merchantNameText = (TextView) convertView.findViewById(R.id.text_merchantName);
                viewHolder.dateText = (TextView) convertView.findViewById(R.id.text_createDate);
                viewHolder.creditImage = (ImageView) convertView.findViewById(R.id.image_creditAffirm);
                viewHolder.phoneImage = (ImageView) convertView.findViewById(R.id.image_phoneAffirm);
                viewHolder.signLayout = (LinearLayout) convertView.findViewById(R.id.linear_sign);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameText.setText(merchants.get(position).getCustName());
            viewHolder.merchantNameText.setText("商户姓名 ："+merchants.get(position).getAccountName());
            viewHolder.dateText.setText("进件日期 ："+merchants.get(position).getCreateDate());
            // For any non-empty name, this block overwrites the unmasked text set above. One
            // character becomes "*", two keep the first plus "*" ("AB" -> "A*"), and longer names
            // keep the first and last with one "*" between ("ABCD" -> "A*D"). One fixed literal is
            // shown as is. An empty or null name keeps the text set above.
            String merchantName = merchants.get(position).getAccountName();
            if (!TextUtils.isEmpty(merchantName)) {
                if (merchantName.equals("个人版")) {
                    viewHolder.merchantNameText.setText("商户姓名 ："+ merchantName);
                } else {
                    if (merchantName.length() == 1) {
                        viewHolder.merchantNameText.setText("商户姓名 ：*");
                    } else if (merchantName.length() == 2) {
                        viewHolder.merchantNameText.setText("商户姓名 ："+ merchantName.substring(0, 1) + "*");
                    } else {
                        viewHolder.merchantNameText.setText("商户姓名 ："+ merchantName.substring(0, 1) + "*" + merchantName.substring(merchantName.length() - 1, merchantName.length()));
                    }
                }
            }
            // The flag must equal "1" exactly; any other value, including an empty string from
            // optString, hides the badge. INVISIBLE is used rather than GONE, so the row layout
            // keeps its space.
            if (merchants.get(position).getAuthMobileFlag().equals("1")) {
                //已认证
                viewHolder.phoneImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.phoneImage.setVisibility(View.INVISIBLE);
            }
            if (merchants.get(position).getAuthBankCardFlag().equals("1")) {
                //已认证
                viewHolder.creditImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.creditImage.setVisibility(View.INVISIBLE);
            }
            // A fresh listener is set on every bind so that it captures this call's position,
            // since recycled rows are reused for other positions.
            viewHolder.signLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Request code 1 is the same code that onRequestPermissionsResult checks. The
                    // share popup opens only when checkPermission returns true; otherwise a
                    // snackbar offers the app settings screen.
                    if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_PHONE_STATE,
                            1)) {
                        //拥有权限
                        showSharePopup(merchants.get(position).getCustId());
                    } else{
                        showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView nameText;
            TextView merchantNameText;
            TextView dateText;
            ImageView creditImage;
            ImageView phoneImage;
            LinearLayout signLayout;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result code is handled, and requestCode is not checked. That
        // result must carry an intent, because data is read directly.
        if (resultCode == MerchantManageSearchActivity.resultCode) {
            macSerial = data.getStringExtra("macserial");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            merchantNo = data.getStringExtra("merchantno");
            mobile = data.getStringExtra("mobile");
            accountName = data.getStringExtra("accountname");
            Logger.d(macSerial + "----" + beginDate + "----" + endDate + "----" + merchantNo + "----" + mobile + "----" + accountName);
            pageNum = 1;
            loadMerchants(pageNum);
        }
    }

    private void loadMerchants(int page) {
        // Ten rows per page, and every filter field is sent even when empty. The what value 1 is
        // passed on to the callback, which does not inspect it.
        Request<String> request = NoHttp.createStringRequest("https://api.agentcrm.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("page", page);
        request.add("rows", "10");
        request.add("issign", "0");
        request.add("macserial", macSerial);
        request.add("mactype", "10");
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("merchantno", merchantNo);
        request.add("mobile", mobile);
        request.add("accountname", accountName);
        request(1, request, responseCallback, true, true);
    }

    // 回调对象，接受请求结果
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        // Handles every merchant-list reply. rtState -1 hands the host activity to autoLogin. 0
        // carries listData as a JSON array string. Any other state shows rtMsrg as a toast.
        @Override
        public void onSucceed(int what, Response<String> response) {
            String jsonString = response.get();
            Logger.json(jsonString);
            try {
                JSONObject jsonObject = new JSONObject(jsonString);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                if (rtState == -1) {
                    MerchantManageActivity instance = new MerchantManageActivity();
                    instance.autoLogin(getActivity());
                } else if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                    // Page 1 replaces the list and decides whether the list or the empty view is
                    // shown. Later pages only append, so an empty later page leaves the existing
                    // list visible. The decision reads the pageNum field at the time the reply
                    // arrives.
                    if (pageNum == 1) {
                        merchants.clear();
                        if (jsonArray.length() == 0) {
                            swipeContainer.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            swipeContainer.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = jsonArray.getJSONObject(i);
                        MyMerchant temp = new MyMerchant();
                        temp.setCustStatusDesc(json.optString("custStatusDesc"));
                        temp.setCustId(json.optString("custId"));
                        temp.setMacType(json.optString("macType"));
                        temp.setMerchantNo(json.optString("merchantNo"));
                        temp.setCustName(json.optString("custName"));
                        temp.setCustStatus(json.optString("custStatus"));
                        temp.setCreateDate(json.optString("createDate"));
                        temp.setTelephone(json.optString("telephone"));
                        temp.setIsD0(json.optString("isD0"));
                        temp.setIsSign(json.optString("isSign"));
                        temp.setAccountName(json.optString("accountName"));
                        // The JSON key creditRate fills the credit charge fee field.
                        temp.setCreditChargeFee(json.optString("creditRate"));
                        temp.setCreditMinAmt(json.optString("creditMinAmt"));
                        temp.setAuthMobileFlag(json.optString("authMobileFlag"));
                        temp.setAuthBankCardFlag(json.optString("authBankCardFlag"));
                        merchants.add(temp);
                    }
                    // An empty array on any page, including page 1, also shows the
                    // no-more-merchants toast.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show(getActivity(), "没有更多的商户了！");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(getActivity(), rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Rolls back the load-more increment so the failed page is requested again. On page 1
            // the counter stays at 1.
            if (pageNum > 1) {
                pageNum--;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code 1 passed to checkPermission in the row's sign handler.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(getActivity(),
                    Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }

    private void showPermissionSnackbar(int res) {
        // Anchored to the activity's content view rather than to this fragment's root view.
        final Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Build intent that displays the App settings screen.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package: URI selects this app's own details page in system settings.
                Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                intent.setData(uri);
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    /**
     * Opens a full-screen popup offering three ways to pass on a signing link for custId. The link
     * carries custId, a digest of custId computed with the stored app key, and the device code.
     * The digest is computed once per popup, while the device code is read again on each tap.
     */
    private void showSharePopup(final String custId) {
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.ppw_mershare, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The background drawable is set so that outside touches on this focusable,
        // outside-touchable popup can dismiss it. A tap on the popup's root view dismisses it as
        // well.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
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
        // If no app key is stored, the default given to getPref is used for the digest.
        String digest = ActivityLauncher.digest(custId.getBytes(),
                SharedPrefs.getPref(getActivity(), SharedPrefs.appKeyKey, "123").toString().getBytes());

        ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The WeChat and QQ targets send the same URL. Unlike copy-link, they leave the
                // popup open.
                ShareSdk.singShowShare(getActivity(), Wechat.NAME, false, "https://share.merchantsign.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId + "&digest=" + digest
                        + "&deviceCode=" + ActivityLauncher.getDeviceCode(getActivity()));
            }
        });

        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdk.singShowShare(getActivity(), QQ.NAME, false, "https://share.merchantsign.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId + "&digest=" + digest
                        + "&deviceCode=" + ActivityLauncher.getDeviceCode(getActivity()));
            }
        });

        ll_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the plain-text link on the clipboard, confirms with a toast, then closes
                // the popup.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText("https://share.merchantsign.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId + "&digest=" + digest
                        + "&deviceCode=" + ActivityLauncher.getDeviceCode(getActivity()));
                ToastUtils.show(getActivity(), "已复制");
                popupWindow.dismiss();
            }
        });
    }

}
