/*
 * Shows a paged list of activation records fetched by POST and lets the user grant vouchers to a
 * record's merchant through a bottom popup. A list load can start from onCreateView, from the
 * fragment becoming visible, from pull-to-refresh, from load-more or from a filter result, and
 * each of these sets pageNo before calling requestList. One shared httpCallback handles both calls
 * and tells them apart by the what code: 1 for the list, 2 for a grant. When a list reply arrives,
 * pageNo is read again to decide between replacing and appending. popupWindow is kept so that a
 * successful grant can close it.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.WithoutStampsAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.WithoutStamps;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.NumberUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WithoutStampsFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Cached inflated layout; onCreateView builds it once and returns the same view on later
     * calls.
     */
    private View rootView;

    private WithoutStampsAdapter adapter;
    private List<WithoutStamps> withoutStampsList;
    /**
     * Page of the list to request next, counted from 1; every caller of requestList sets it, and
     * the list reply and onFailed both read it.
     */
    private int pageNo = 1;

    /**
     * Filter values sent with every list request; they start empty and are replaced only by
     * onActivityResult.
     */
    private String sn = "";
    private String userNo = "";
    private String beginDate = "";
    private String endDate = "";
    private String merchantName = "";

    /**
     * Latest grant popup; it is replaced on each row click and dismissed by the cancel area or by
     * a successful grant reply.
     */
    private PopupWindow popupWindow;

    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds and loads, so a view recreated later keeps its list
        // and does not trigger a second initial load.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_withoutstamps, container, false);
            // Binding fills recyclerView, rlRefresh and linearEmpty, which initViews uses next, so
            // it must come first.
            ButterKnife.bind(this, rootView);
            initViews();
            requestList(pageNo);
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, the list restarts from page 1 with the current
        // filters.
        if (isVisibleToUser) {
            pageNo = 1;
            requestList(pageNo);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void initViews() {

        // The adapter gets this same list object, so the rows change by filling or clearing the
        // list and then notifying the adapter.
        withoutStampsList = new ArrayList<>();

        rlRefresh.setDelegate(this);
        RefreshViewHolder refreshViewHolder = new RefreshViewHolder(getActivity(), true);//是否具有上拉框
        rlRefresh.setRefreshViewHolder(refreshViewHolder);

        adapter = new WithoutStampsAdapter(getActivity(), withoutStampsList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        adapter.setButtonInterface(new WithoutStampsAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(View v, int position) {
                // The click position indexes the list the adapter shows; that row's merchant name,
                // merchant id, device number and amount go on to the popup.
                WithoutStamps withoutStamps = withoutStampsList.get(position);
                String merName = withoutStamps.getMerchantName();
                String merId = withoutStamps.getMerId();
                String sn = withoutStamps.getDeviceNo();
                String amount = withoutStamps.getAmount();
                showGrantPopup(merName, merId, sn, amount);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 1 carries new filters in the extras sn, userno, mername, begindate and
        // enddate; they replace all five fields, and the list reloads from page 1.
        if (resultCode == 1) {
            sn = data.getStringExtra("sn");
            userNo = data.getStringExtra("userno");
            merchantName = data.getStringExtra("mername");
            beginDate = data.getStringExtra("begindate");
            endDate = data.getStringExtra("enddate");
            pageNo = 1;
            requestList(pageNo);
        }
    }

    /***
     * 分页查询激活列表
     * @param page
     */
    private void requestList(int page) {
        StringRequest request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/kots/integralVoucher/getUserActivationListByPage", RequestMethod.POST);
        // Ten rows per page are asked for, and all five filters are sent even when empty.
        request.add("page", page);
        request.add("rows", "10");
        request.add("sn", sn);
        request.add("userno", userNo);
        request.add("begindate", beginDate);
        request.add("enddate", endDate);
        request.add("merchantname", merchantName);
        // What code 1 routes the reply to the list branch of httpCallback.
        request(1, request, httpCallback, true, true);
    }

    /***
     * 发放积分券
     * @param money
     * @param num
     * @param merid
     * @param sn
     */
    private void sendVoucher(String money, String num, String merid, String sn) {
        StringRequest request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/kots/integralVoucher/sendIntegralVoucher", RequestMethod.POST);
        // Grants vouchers for one device and merchant: totalamount is the typed grant amount and
        // qty is the typed count, both sent as entered.
        request.add("sn", sn);
        request.add("merid", merid);
        request.add("totalamount", money);
        request.add("qty", num);
        // What code 2 routes the reply to the grant branch of httpCallback.
        request(2, request, httpCallback, true, true);
    }

    public void showSuccessDialog() {

        final Dialog dialog = new Dialog(getActivity(), R.style.Dialogstyle);
        dialog.setContentView(R.layout.editsuccess_dialog);

        TextView textView = (TextView) dialog.findViewById(R.id.tv_text);
        textView.setText("发放成功");

        dialog.show();

        Handler handler = new Handler();
        // After 1000 ms the dialog closes and the list reloads from page 1; if the dialog was
        // already closed by then, neither step happens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                    pageNo = 1;
                    requestList(pageNo);
                }
            }
        }, 1000);

    }

    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            com.orhanobut.logger.Logger.json(result);
            // Replies are parsed by what code: 1 is a list page and 2 is a grant result. Both read
            // rtState, where 0 means success, 1 means an error whose rtMsrg is shown as a toast,
            // and -1 leads to autoLogin.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when rtState is absent, so such a reply takes the success
                    // path.
                    int state = jsonObject.optInt("rtState");
                    String msg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    if (state == 0) {

                        // listData arrives as a string holding a JSON array; a missing value gives
                        // an empty string, which JSONArray rejects with a JSONException that is
                        // caught below and only printed.
                        JSONArray jsonArray = new JSONArray(listData);

                        // Page 1 replaces the list and chooses between showing the list and the
                        // empty view; later pages append and leave the visibility as it is.
                        if (pageNo == 1) {
                            withoutStampsList.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }

                        // Each array item becomes one WithoutStamps row, and optString yields an
                        // empty string for any missing key.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            WithoutStamps data = new WithoutStamps();
                            JSONObject object = jsonArray.optJSONObject(i);
                            data.setMemberNo(object.optString("memberNo"));
                            data.setAmount(object.optString("amount"));
                            data.setMerId(object.optString("merId"));
                            data.setDeviceNo(object.optString("deviceNo"));
                            data.setActivationTime(object.optString("activationTime"));
                            data.setMerchantName(object.optString("merchantName"));
                            withoutStampsList.add(data);
                        }

                        // An empty page shows a toast on any page, including page 1, where the
                        // empty view is also shown.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(getActivity(), "没有更多了");
                        }

                        adapter.notifyDataSetChanged();

                    } else if (state == 1) {
                        ToastUtils.show(getActivity(), msg);
                    } else if (state == -1) {
                        // State -1 hands the current activity to autoLogin on a newly constructed
                        // SProfitDetailListActivity.
                        SProfitDetailListActivity springActivity = new SProfitDetailListActivity();
                        springActivity.autoLogin(getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (what == 2) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int state = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (state == 0) {
                        // Success closes the grant popup, then shows the confirmation dialog that
                        // later reloads page 1.
                        popupWindow.dismiss();
                        showSuccessDialog();
                    } else if (state == 1) {
                        ToastUtils.show(getActivity(), rtMsrg);
                    } else if (state == -1) {
                        SProfitDetailListActivity springActivity = new SProfitDetailListActivity();
                        springActivity.autoLogin(getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more steps pageNo back, so the next load-more asks for the same page
            // again. For example, if page 3 fails, pageNo returns to 2 and the next pull requests
            // 3. Page 1 failures and grant failures leave pageNo unchanged.
            if (what == 1 && pageNo > 1) {
                pageNo--;
            }
            ToastUtils.show(getActivity(), "请求失败");
        }
    };

    private void showGrantPopup(String merName, String merId, String sn, String amount) {

        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.withoutstamps_popupwindow, null);

        // The popup fills the screen and is shown anchored to the bottom; being focusable lets its
        // edit fields take input.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置popWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        // Together with the background drawable set next, this lets touches outside the popup
        // close it.
        popupWindow.setOutsideTouchable(true);

        // 设置弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        TextView tvrightmoney = (TextView) view.findViewById(R.id.tv_withhold_money);
        TextView tvintegral = (TextView) view.findViewById(R.id.tv_integral);
        TextView tvdenomination = (TextView) view.findViewById(R.id.tv_denomination);
        TextView tvsubsidy = (TextView) view.findViewById(R.id.tv_subsidy);
        TextView tvservicecharge = (TextView) view.findViewById(R.id.tv_service_charge);
        TextView tvshopname = (TextView) view.findViewById(R.id.tv_shop_name);
        EditText edgrantmoney = (EditText) view.findViewById(R.id.ed_grant_money);

        EditText edamount = (EditText) view.findViewById(R.id.ed_amount);

        // The row's amount is parsed as a decimal and truncated for the hint: "12.8" gives 12, and
        // the hint reads 1~12.
        int maxNum = (int) (Double.parseDouble(amount));
        edgrantmoney.setHint("1~" + maxNum);

        tvshopname.setText(merName);

        Button btnsure = (Button) view.findViewById(R.id.btn_sure);
        LinearLayout llcancle = (LinearLayout) view.findViewById(R.id.ll_cancle);

        edgrantmoney.addTextChangedListener(new TextWatcher() {

            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                // Both fields are reread instead of using s, because the figures depend on the
                // grant amount and the count together.
                String et = edgrantmoney.getText().toString().trim();
                String etamount = edamount.getText().toString().trim();
                if (!TextUtils.isEmpty(et)) {
                    // Each unit of grant amount gives an integral of 110, which the subsidy line
                    // splits into 100 granted plus 10 platform subsidy. For example, an amount of
                    // 5 shows 550, a subsidy line of 500 plus 50, and a price of ￥5.0.
                    String s1 = String.valueOf(Integer.parseInt(et) * 110);
                    tvintegral.setText(s1);

                    tvrightmoney.setText("￥" + Double.parseDouble(et));

                    String s2 = String.valueOf(Integer.parseInt(et) * 100);
                    String s3 = String.valueOf(Integer.parseInt(et) * 10);
                    tvsubsidy.setText("(发放积分" + s2 + "+平台补贴" + s3 + ")");



                    if (!TextUtils.isEmpty(etamount)) {
                        // With a count entered, the deductible fee per voucher is amount × 1.1 /
                        // count, and the face value is integral / count truncated. For example,
                        // amount 5 and count 2 give 2.75 (formatted by NumberUtils.formatMoney)
                        // and 275.
                        double s4 = Double.parseDouble(et) * 1.1 / Double.parseDouble(etamount);
                        int s5 = (int) (Double.parseDouble(s1) / Double.parseDouble(etamount));
                        tvdenomination.setText(s5 + "");
                        String s6=NumberUtils.formatMoney(s4);
                        tvservicecharge.setText("(可抵扣手续费￥" +s6 + ")");
                    } else {
                        tvdenomination.setText("0");
                        tvservicecharge.setText("(可抵扣手续费￥0.00)");
                    }
                } else {
                    // An empty grant amount resets every derived field to zero.
                    tvintegral.setText("0");
                    tvsubsidy.setText("(发放积分0+平台补贴0)");
                    tvrightmoney.setText("￥0.00");
                    tvdenomination.setText("0");
                    tvservicecharge.setText("(可抵扣手续费￥0.00)");
                }

            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入时的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Edits to the count recompute only the per-voucher face value and fee, using the same
        // formulas as the amount watcher, so the figures stay in step whichever field changes.
        TextWatcher numWatcher = new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            /**
             * 编辑框的内容正在发生改变时的回调方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                String etgrant = edgrantmoney.getText().toString().trim();
                String et = edamount.getText().toString().trim();
                if (!TextUtils.isEmpty(et) && !TextUtils.isEmpty(etgrant)) {

                    double s4 = Double.parseDouble(etgrant) * 1.1;
                    double s5 = Double.parseDouble(et);
                    String s1 = String.valueOf(Integer.parseInt(etgrant) * 110);
                    int s6 = (int) (Double.parseDouble(s1) / Double.parseDouble(et));
                    tvdenomination.setText(s6 + "");
                    String s7=NumberUtils.formatMoney(s4/s5);
                    tvservicecharge.setText("(可抵扣手续费￥" + s7 + ")");

                } else {
                    tvdenomination.setText("0");
                    tvservicecharge.setText("(可抵扣手续费￥0.00)");
                }

            }

            /**
             * 编辑框的内容改变以后,用户没有继续输入时的回调方法
             */
            @Override
            public void afterTextChanged(Editable s) {

            }
        };


        edamount.addTextChangedListener(numWatcher);

        // Cancelling only dismisses the popup; nothing is sent.
        llcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        btnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both entries must be non-empty before sending. The merchant id and device number
                // come from the clicked row, and the popup stays open until the grant reply
                // succeeds.
                String money = edgrantmoney.getText().toString().trim();
                String num = edamount.getText().toString().trim();

                if (TextUtils.isEmpty(money)) {
                    ToastUtils.show(getActivity(), "请输入发放金额");
                    return;
                }
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.show(getActivity(), "请输入发放数量");
                    return;
                }

                sendVoucher(money, num, merId, sn);
            }
        });


    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1; endRefreshing runs as soon as requestList returns,
        // not from the reply.
        pageNo = 1;
        requestList(pageNo);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNo advances before the request so that the reply appends; onFailed steps it back if
        // that page fails. endLoadingMore runs as soon as requestList returns.
        pageNo++;
        requestList(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }
}
