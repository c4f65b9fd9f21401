/*
 * Shows a paged, filterable list of merchants fetched from the server, and lets the user share a
 * signing link for one merchant. onCreateView inflates and binds the layout once, then wires the
 * adapter and the refresh and load-more callbacks. Each of these, plus becoming visible and
 * returning from the search screen, calls loadMerchants, which posts the current filters and page
 * number. The shared requestListener parses the reply into the merchants list that MerchantAdapter
 * renders. The page field is shared between the callers and the callback: the callback reads it to
 * decide whether to replace or append rows, and rolls it back on failure.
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

public class XseTraPosFragment extends BaseFragment {
    /**
     * Current page, counted from 1; page 1 replaces the list and any higher page appends to it.
     */
    private int page = 1;

    ListView listviewMyMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    private MerchantAdapter adapter;
    private List<MyMerchant> merchants;
    /**
     * Search filters sent with every request; they are emptied when the fragment becomes visible
     * and filled from the search screen's result.
     */
    private String macSerial;
    private String beginDate;
    private String endDate;
    private String merchantNo;
    private String mobile;
    private String accountName;

    /**
     * Cached root view, so a repeated onCreateView reuses the views and adapter that are already
     * bound instead of inflating and wiring them again.
     */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mymerchant, container, false);
            // Binding must come before setupList and setupRefresh, because both use the bound view
            // fields.
            ButterKnife.bind(this, rootView);
            setupList();
            setupRefresh();
        }
        return rootView;
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        // Each time the fragment becomes visible, all filters are cleared and the list reloads
        // from page 1, so an earlier search does not carry over.
        if (visible) {
            macSerial = "";
            beginDate = "";
            endDate = "";
            merchantNo = "";
            mobile = "";
            accountName = "";
            page = 1;
            loadMerchants(page);
        }
        super.setUserVisibleHint(visible);
    }



    private void setupList() {
        // The list must exist before the adapter is attached, because getCount reads its size.
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMyMerchant.setAdapter(adapter);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from the first page, and the reply handler then clears the
                // old rows.
                page = 1;
                loadMerchants(page);
                // The refresh spinner is stopped as soon as the request is issued, not when the
                // reply arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advance before loading; if the request fails, onFailed steps back so the next
                // load asks for the same page. Example: on page 2, onLoad requests page 3, and a
                // failure resets page to 2.
                page++;
                loadMerchants(page);
                swipeContainer.setLoading(false);
            }
        });
        listviewMyMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private void setupRefresh() {
        swipeContainer.setChildView(listviewMyMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // The reply is a JSON object with rtState, rtMsrg and listData. listData is read with
            // optString and parsed again as an array, which works whether the server sends an
            // array or its text.
            String result = response.get();
            Logger.json(result);

            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");

                // rtState -1 triggers an automatic re-login, 0 means success, and any other value
                // shows the server's rtMsrg message.
                switch (rtState) {
                    case -1:
                        new MerchantManageActivity().autoLogin(getActivity());
                        break;
                    case 0:
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only the first page clears the list and chooses between the list and the
                        // empty view; later pages keep the current visibility and only append.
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
                        // optString gives an empty string for a missing key, so each field is set
                        // to a non-null value; the server's creditRate key fills the credit charge
                        // fee.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObj = jsonArray.getJSONObject(i);
                            MyMerchant merchant = new MyMerchant();
                            merchant.setCustStatusDesc(jsonObj.optString("custStatusDesc"));
                            merchant.setCustId(jsonObj.optString("custId"));
                            merchant.setMacType(jsonObj.optString("macType"));
                            merchant.setMerchantNo(jsonObj.optString("merchantNo"));
                            merchant.setCustName(jsonObj.optString("custName"));
                            merchant.setCustStatus(jsonObj.optString("custStatus"));
                            merchant.setCreateDate(jsonObj.optString("createDate"));
                            merchant.setTelephone(jsonObj.optString("telephone"));
                            merchant.setIsD0(jsonObj.optString("isD0"));
                            merchant.setIsSign(jsonObj.optString("isSign"));
                            merchant.setAccountName(jsonObj.optString("accountName"));
                            merchant.setCreditChargeFee(jsonObj.optString("creditRate"));       //信用卡费率
                            merchant.setCreditMinAmt(jsonObj.optString("creditMinAmt"));        //最低手续费
                            merchant.setAuthMobileFlag(jsonObj.optString("authMobileFlag"));    //手机认证标识
                            merchant.setAuthBankCardFlag(jsonObj.optString("authBankCardFlag"));//信用卡认证标识
                            merchants.add(merchant);
                        }
                        // Any empty array, including an empty first page, shows the
                        // no-more-merchants toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(getActivity(), "没有更多的商户了！");
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        ToastUtils.show(getActivity(), rtMsrg);
                        break;
                }
            } catch (JSONException e) {
                // Malformed JSON is only logged, and the list and page stay as they were.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undo the increment from onLoad so that a retry asks for the same page; the guard
            // keeps page at 1 or more.
            if (page > 1) {
                page--;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the search screen's result code is handled; its extras replace all six filters, and
        // the list restarts at page 1.
        if (resultCode == MerchantManageSearchActivity.resultCode) {
            macSerial = data.getStringExtra("macserial");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            merchantNo = data.getStringExtra("merchantno");
            mobile = data.getStringExtra("mobile");
            accountName = data.getStringExtra("accountname");
            Logger.d(macSerial + "----" + beginDate + "----" + endDate + "----"
                    + merchantNo + "----" + mobile + "----" + accountName);
            page = 1;
            loadMerchants(page);
        }
    }


    /**
     * The page parameter shadows the field, and every caller passes the field's current value.
     * Each request sends a fixed page size of 10 rows and fixed issign and mactype values along
     * with the six filters.
     */
    private void loadMerchants(int page) {
        Request<String> request = NoHttp.createStringRequest("https://crm.service.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        // Connect timeout in milliseconds, which is 30 seconds.
        request.setConnectTimeout(30000);
        request.add("page", page);
        request.add("rows", "10");
        request.add("issign", "0");
        request.add("macserial", macSerial);
        request.add("mactype", "15");
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("merchantno", merchantNo);
        request.add("mobile", mobile);
        request.add("accountname", accountName);
        // Every list request uses the same what value and listener, so the callback can only tell
        // refresh, load-more and filter requests apart through the page field.
        request(1, request, requestListener, true, true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the code passed to checkPermission when a row's sign layout is
        // tapped.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(getActivity(), Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }

    private void showSettingsSnackbar(int tipRes) {
        // The action opens this app's page in the system settings, where the user can grant the
        // permission by hand.
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content),
                tipRes, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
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
            // The row position serves as the id, so ids refer to positions and not to particular
            // merchants.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // 优化listview
            ViewHolder viewHolder;
            // A new row inflates its layout and stores its child views in a ViewHolder tag; a
            // recycled row reuses that holder and skips the lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(
                        R.layout.listitem_mposmerchant, null);
                viewHolder = new ViewHolder();
                viewHolder.custNameView = convertView
                        .findViewById(R.id.text_custName);
                viewHolder.merchantNameView = convertView
                        .findViewById(R.id.text_merchantName);
                viewHolder.createDateView = convertView
                        .findViewById(R.id.text_createDate);
                viewHolder.creditAffirmView = convertView
                        .findViewById(R.id.image_creditAffirm); //信用卡
                viewHolder.phoneAffirmView = convertView
                        .findViewById(R.id.image_phoneAffirm);  //手机号
                viewHolder.signLayout = convertView
                        .findViewById(R.id.linear_sign);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.custNameView.setText(merchants.get(position).getCustName());
            // The unmasked name is set first, and the block below replaces it with a masked form
            // whenever the name is non-empty.
            viewHolder.merchantNameView.setText("商户姓名 ："
                    + merchants.get(position).getAccountName());
            viewHolder.createDateView.setText("进件日期 ："
                    + merchants.get(position).getCreateDate());

            String merchantName = merchants.get(position).getAccountName();
            // A name is masked to its first character, a star and its last character. For example,
            // "Alice" shows "A*e", a two-character "Bo" shows "B*", and a single character shows
            // only "*".
            if (!TextUtils.isEmpty(merchantName)) {
                // This special value is shown unmasked.
                if (merchantName.equals("个人版")) {
                    viewHolder.merchantNameView.setText("商户姓名 ：" + merchantName);
                } else if (merchantName.length() == 1) {
                    viewHolder.merchantNameView.setText("商户姓名 ：" + "*");
                } else if (merchantName.length() == 2) {
                    viewHolder.merchantNameView.setText("商户姓名 ：" + merchantName.substring(0, 1) + "*");
                } else {
                    viewHolder.merchantNameView.setText("商户姓名 ："
                            + merchantName.substring(0, 1) + "*"
                            + merchantName.substring(merchantName.length() - 1, merchantName.length()));
                }
            }

            // A flag left empty because the key was missing hides the icon. INVISIBLE keeps the
            // icon's space, so the row layout does not shift between rows.
            if (merchants.get(position).getAuthMobileFlag().equals("1")) {
                viewHolder.phoneAffirmView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.phoneAffirmView.setVisibility(View.INVISIBLE);
            }
            if (merchants.get(position).getAuthBankCardFlag().equals("1")) {
                viewHolder.creditAffirmView.setVisibility(View.VISIBLE);
            } else {
                viewHolder.creditAffirmView.setVisibility(View.INVISIBLE);
            }
            // A new listener is attached on every bind, so a recycled row shares the customer id
            // of the item it shows now and not of the item it showed before.
            viewHolder.signLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // When checkPermission returns false, the user sees the settings snackbar
                    // instead of the share popup.
                    if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_PHONE_STATE, 1)) {
                        showSharePopup(merchants.get(position).getCustId());
                    } else {
                        showSettingsSnackbar(R.string.no_permission_PHONE_STATE);
                    }

                }
            });
            return convertView;
        }

        class ViewHolder {
            TextView custNameView;      //商户名称
            TextView merchantNameView;  //商户姓名
            TextView createDateView;    //进件时间
            ImageView creditAffirmView; //信用卡认证
            ImageView phoneAffirmView;  //手机号认证
            LinearLayout signLayout;
        }
    }



    /**
     * Opens a full-screen popup that offers three ways to pass on the signing link for custId.
     */
    private void showSharePopup(final String custId) {


        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.ppw_mershare, null);

        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        // Tapping the popup's root view closes it; the option rows have their own listeners below.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout ll_weichat = contentView.findViewById(R.id.ll_weichat);
        LinearLayout ll_qq = contentView.findViewById(R.id.ll_qq);
        LinearLayout ll_copylink = contentView.findViewById(R.id.ll_copylink);
        // The digest is computed once per popup from the customer id and the stored app key, with
        // a fixed default when none is stored. It goes into every link the buttons build.
        final String digest = ActivityLauncher.digest(custId.getBytes(), SharedPrefs.getPref(getActivity(), SharedPrefs.appKeyKey, "123").toString().getBytes());

        ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both share buttons build the same link from the customer id, digest and device
                // code, and differ only in the platform name passed to singShowShare; the popup
                // stays open after sharing.
                ShareSdk.singShowShare(getActivity(), Wechat.NAME, false, "https://share.service.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId + "&digest=" + digest + "&deviceCode=" + ActivityLauncher.getDeviceCode(getActivity()));
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdk.singShowShare(getActivity(), QQ.NAME, false, "https://share.service.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId + "&digest=" + digest + "&deviceCode=" + ActivityLauncher.getDeviceCode(getActivity()));
            }
        });
        ll_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy-link puts the same link on the clipboard, confirms with a toast and closes
                // the popup.
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText("https://share.service.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId + "&digest=" + digest + "&deviceCode=" + ActivityLauncher.getDeviceCode(getActivity()));
                ToastUtils.show(getActivity(), "已复制");
                popupWindow.dismiss();
            }
        });
    }
}
