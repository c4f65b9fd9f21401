/*
 * Shows pages of merchant records loaded ten at a time from a POST endpoint and filtered by search
 * fields. Becoming visible or pulling to refresh resets to page 1, loading more asks for the next
 * page, and a search result from the host activity fills the filter fields before reloading. Each
 * response goes through requestCallback, which rebuilds or extends merchantList and refreshes
 * MerchantAdapter; the field page is shared by the request builder and the callback and is rolled
 * back on failure. Tapping a row's linear_sign area, once phone-state permission is granted, opens
 * a popup that shares or copies a signed link for that merchant.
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
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import app.common.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LakaLaPosFragment extends BaseFragment {

    /**
     * LakaLaPosFragment$$ViewBinder fills these during ButterKnife.bind, so they stay null until
     * onCreateView binds them.
     */
    RefreshLayout swipeContainer;
    ListView listviewMyMerchant;
    LinearLayout linearEmpty;

    private View rootView;
    /**
     * Holds the page last requested. requestCallback reads it to choose between replacing and
     * appending, so it must be set before requestMerchantList runs.
     */
    private int page = 1;
    private List<MyMerchant> merchantList;
    private MerchantAdapter adapter;
    /**
     * These search filters go with every request. An empty string means no filter, and they are
     * cleared whenever the page becomes visible.
     */
    private String macSerial,beginDate,endDate,merchantNo,mobile,accountName;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated view is cached so a pager returning to this page reuses it; the binding,
        // list, adapter and listeners are therefore created only once.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_mymerchant, container, false);
            ButterKnife.bind(this, rootView);
            initListeners();
            initViews();
        }
        return rootView;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, the filters from an earlier search are dropped and
        // page 1 is reloaded, so switching tabs discards a search.
        if (isVisibleToUser) {
            macSerial = "";
            beginDate = ""; endDate = "";
            merchantNo = ""; mobile = "";
            accountName = "";
            page = 1;
            requestMerchantList(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initListeners() {
        merchantList = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMyMerchant.setAdapter(adapter);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, which makes the callback clear merchantList before
                // adding the new rows.
                page = 1;
                requestMerchantList(page);
                // The spinner is hidden right after the request is queued, not when the response
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // page is raised before the request. If the request fails or the server rejects
                // it, the callback lowers page again, so the next load asks for the same page. For
                // example, page is 2, loading makes it 3, the request fails, page returns to 2,
                // and the next pull asks for 3 again.
                page++;
                requestMerchantList(page);
                swipeContainer.setLoading(false);
            }
        });
        listviewMyMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
    private void initViews() {
        swipeContainer.setChildView(listviewMyMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code MerchantManageSearchActivity.resultCode counts as a search; any
        // other result leaves the filters and the list as they are.
        if (resultCode == MerchantManageSearchActivity.resultCode) {
            macSerial = data.getStringExtra("macserial");
            beginDate = data.getStringExtra("begindate"); endDate = data.getStringExtra("enddate");
            merchantNo = data.getStringExtra("merchantno"); mobile = data.getStringExtra("mobile");
            accountName = data.getStringExtra("accountname");
            Logger.d(macSerial+"-----"+beginDate + "----" + endDate + "----" + merchantNo + "----" + mobile + "----" + accountName);
            // A new search always starts from the first page, so the old rows are replaced rather
            // than extended.
            page = 1;
            requestMerchantList(page);
        }
    }

    /**
     * The parameter shadows the field. Every call here passes the field itself, and the callback
     * reads the field, not this argument.
     */
    private void requestMerchantList(int page) {
        StringRequest request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.setConnectTimeout(30 * 1000);
        request.add("page", page);
        // Ten rows per page. The callback reports the end of the list only when a page comes back
        // empty, not when it is short.
        request.add("rows", "10");
        request.add("issign", "0");
        request.add("macserial", macSerial);
        request.add("mactype", "9");
        request.add("begindate", beginDate); request.add("enddate", endDate);
        request.add("merchantno", merchantNo); request.add("mobile", mobile);
        request.add("accountname", accountName);
        // The response comes back through requestCallback with what set to 1.
        request(1, request, requestCallback, true, true);
    }

    /**
     * 网络请求回调
     */
    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String msg = jsonObject.optString("rtMsrg");
                int state = jsonObject.optInt("rtState");
                String responseData = jsonObject.optString("listData");
                // When rtState is -1, autoLogin is called with the host activity and the list is
                // left unchanged. A value of 0 is parsed as a page of rows, and any other value
                // shows rtMsrg as a toast.
                if (state == -1) {
                    new MerchantManageActivity().autoLogin(getActivity());
                } else if (state == 0) {
                    JSONArray array = new JSONArray(responseData);
                    // On page 1 the old rows are dropped first, and an empty result swaps the list
                    // for the linear_empty panel. Later pages only append, so the panel state set
                    // by page 1 stays.
                    if(page==1) {
                        merchantList.clear();
                        if (array.length() == 0 ) {
                            swipeContainer.setVisibility(View.GONE); linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            swipeContainer.setVisibility(View.VISIBLE); linearEmpty.setVisibility(View.GONE);
                        }
                    }
                    // Each field is read with optString, which gives an empty string for a missing
                    // key, so a record lacking some fields still becomes a row. The creditRate key
                    // goes into the credit charge fee setter.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject merchantObject = array.getJSONObject(i);
                        MyMerchant merchant = new MyMerchant();
                        merchant.setCustStatusDesc(merchantObject.optString("custStatusDesc"));
                        merchant.setCustId(merchantObject.optString("custId"));
                        merchant.setMacType(merchantObject.optString("macType"));
                        merchant.setMerchantNo(merchantObject.optString("merchantNo"));
                        merchant.setCustName(merchantObject.optString("custName"));
                        merchant.setCustStatus(merchantObject.optString("custStatus"));
                        merchant.setCreateDate(merchantObject.optString("createDate"));
                        merchant.setTelephone(merchantObject.optString("telephone"));
                        merchant.setIsD0(merchantObject.optString("isD0"));
                        merchant.setIsSign(merchantObject.optString("isSign"));
                        merchant.setAccountName(merchantObject.optString("accountName"));
                        merchant.setCreditChargeFee(merchantObject.optString("creditRate"));
                        merchant.setCreditMinAmt(merchantObject.optString("creditMinAmt"));
                        merchant.setAuthMobileFlag(merchantObject.optString("authMobileFlag"));
                        merchant.setAuthBankCardFlag(merchantObject.optString("authBankCardFlag"));
                        merchantList.add(merchant);

                    }
                    // An empty array on any page, including page 1, shows the end-of-list toast.
                    if(array.length() == 0)
                        ToastUtils.show(getActivity(),"没有更多的商户了！");
                    adapter.notifyDataSetChanged();
                } else {
                    // A rejected page is undone so the next load retries it; page is never lowered
                    // below 1.
                    if (page > 1) page--;
                    ToastUtils.show(getActivity(), msg);
                }
            } catch (JSONException e) {
                // Malformed JSON is only printed. page is not rolled back and notifyDataSetChanged
                // is skipped.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure undoes the page increment the same way a rejected response does,
            // with no message shown.
            if (page > 1) page--;
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the code the adapter's sign click passes to
        // PermissionUtils.checkPermission.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(getActivity(), Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }

    private void showPermissionSnackbar(int res) {
        // Show a snackbar with action to go to application settings page
        Snackbar snackbar = Snackbar.make(getActivity().findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    /**
     * 分享
     */
    private void showSharePopup(final String custId) {
        // The popup fills the screen, and the inflated layout is its backdrop, so a tap that lands
        // on it outside the three action rows closes the popup.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ppw_mershare, null);
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // An empty background is set because on older platform versions PopupWindow only honours
        // outside touches and the back key when it has one.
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

        // The digest ties the link to this custId and to the app key saved in SharedPrefs, with
        // "123" passed as the fallback. It is computed once and shared by all three actions.
        final String digest = ActivityLauncher.digest(custId.getBytes(), SharedPrefs.getPref(getActivity(),SharedPrefs.appKeyKey,"123").toString().getBytes());
        ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The two share actions and the copy action build the same link from custId,
                // digest and the device code; only the copy action dismisses the popup afterwards.
                ShareSdk.singShowShare(getActivity(), Wechat.NAME, false, "https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId +
                        "&digest=" + digest + "&deviceCode=" + ActivityLauncher.getDeviceCode(getActivity()));
            }
        });
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdk.singShowShare(getActivity(), QQ.NAME, false, "https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId +
                        "&digest=" + digest + "&deviceCode=" + ActivityLauncher.getDeviceCode(getActivity()));
            }
        });
        ll_copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                cm.setText("https://share.example/webpage/funcs/merchant/urlSignMerchant?custid=" + custId +
                        "&digest=" + digest + "&deviceCode=" + ActivityLauncher.getDeviceCode(getActivity()));
                ToastUtils.show(getActivity(), "已复制");
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Renders merchantList directly, so callers must call notifyDataSetChanged after every change
     * to the list, as requestCallback does.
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
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored as the tag, so findViewById runs only when
            // a row is first inflated.
            if (null == convertView) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_mposmerchant, null);
                holder = new ViewHolder();
                holder.nameText = (TextView) convertView.findViewById(R.id.text_custName);
                holder.merchantNameText = (TextView) convertView.findViewById(R.id.text_merchantName);
                holder.createDateText = (TextView) convertView.findViewById(R.id.text_createDate);
                holder.creditAffirmImage = (ImageView) convertView.findViewById(R.id.image_creditAffirm);
                holder.phoneAffirmImage = (ImageView) convertView.findViewById(R.id.image_phoneAffirm);
                holder.signLayout = (LinearLayout) convertView.findViewById(R.id.linear_sign);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.nameText.setText(merchantList.get(position).getCustName());
            holder.merchantNameText.setText("商户姓名 ："+merchantList.get(position).getAccountName());
            holder.createDateText.setText("进件日期 ："+merchantList.get(position).getCreateDate());
            String merchantName = merchantList.get(position).getAccountName();
            // The name is masked. One character becomes *, two characters keep the first, and
            // longer names keep the first and last with a single * between, so ABCDE shows as A*E.
            // One fixed marker value is shown unmasked.
            if (!TextUtils.isEmpty(merchantName)) {
                if (merchantName.equals("个人版")) {
                    holder.merchantNameText.setText("商户姓名 ："+merchantName);
                } else {
                    if (merchantName.length() == 1) {
                        holder.merchantNameText.setText("商户姓名 ：*");
                    } else if (merchantName.length() == 2) {
                        holder.merchantNameText.setText("商户姓名 ："+merchantName.substring(0, 1) + "*");
                    } else
                        holder.merchantNameText.setText("商户姓名 ："+merchantName.substring(0, 1) + "*" +
                                merchantName.substring(merchantName.length() - 1, merchantName.length()));
                }
            }
            // Only the exact value "1" shows the badge. Any other value makes it INVISIBLE, which
            // still keeps its space in the row.
            if(merchantList.get(position).getAuthMobileFlag().equals("1"))
                holder.phoneAffirmImage.setVisibility(View.VISIBLE);
            else
                holder.phoneAffirmImage.setVisibility(View.INVISIBLE);
            if(merchantList.get(position).getAuthBankCardFlag().equals("1"))
                holder.creditAffirmImage.setVisibility(View.VISIBLE);
            else
                holder.creditAffirmImage.setVisibility(View.INVISIBLE);
            // A new listener is set on every bind because recycled rows move between positions;
            // the captured final position picks the record the row currently shows.
            holder.signLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When checkPermission reports the phone-state permission missing, the
                    // snackbar offers the settings page instead of the share popup.
                    if (PermissionUtils.checkPermission(getActivity(), Manifest.permission.READ_PHONE_STATE, 1)) {
                        showSharePopup(merchantList.get(position).getCustId());
                    } else {
                        showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                    }
                }
            });
            return convertView;
        }

       class ViewHolder {
            TextView nameText,merchantNameText,createDateText;
            ImageView creditAffirmImage,phoneAffirmImage;
            LinearLayout signLayout;
        }
    }
}
