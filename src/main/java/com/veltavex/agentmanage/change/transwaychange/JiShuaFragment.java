/*
 * Shows a paged list of merchants fetched by POST from a CRM endpoint and narrowed by filter
 * values that come back from a search activity. Becoming visible, pulling to refresh or receiving
 * a search result resets to page 1 and calls loadMerchants, and loading more moves to the next
 * page. loadMerchants wraps the shared responseListener in a token check, so only the newest
 * page-1 series updates the screen. responseListener parses the JSON rows into the merchants list
 * that MerchantAdapter renders. The currentPage field is shared state: the response handler reads
 * it to decide whether to clear the list, and it steps back after empty or failed pages.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.dialoglibrary.LoadingDialog;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import app.common.util.ActivityLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 机刷换通道fragment
 */
public class JiShuaFragment extends BaseFragment {
    /**
     * Root view, inflated once and returned again on later onCreateView calls, so the bound fields
     * and listeners are set up only one time.
     */
    private View contentView;

    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    private List<MyMerchant> merchants;//商户列表

    /**
     * One-based number of the page last requested. The response handler reads this field, not the
     * page the request carried.
     */
    private int currentPage = 1;
    /**
     * Sequence number bumped by each page-1 load; callbacks that captured an older value no longer
     * match.
     */
    private int loadToken;

    private MerchantAdapter merchantAdapter;

    /**
     * Search filters, all null until onActivityResult fills them. loadMerchants sends them with
     * every request.
     */
    private String phoneNum;
    private String machinesType;
    private String merchantNo;
    private String merchantName;
    private String settlement;

    /**
     * Touched only by the case-2 branch and by onFailed, which checks it for null first.
     */
    private LoadingDialog loadingDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (contentView==null) {
            contentView = inflater.inflate(R.layout.fragment_duigong, container, false);
            // Binding must run before initViews and setupRefreshLayout, because both use
            // listviewMerchant and swipeContainer.
            ButterKnife.bind(this, contentView);

            //初始化数据
            initViews();

            //初始化刷新空间
            setupRefreshLayout();
        }

        return contentView;
    }



    /**
     * Each time the tab becomes visible it goes back to page 1, so the list is reloaded from the
     * start instead of appending rows already shown.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser){
            currentPage = 1;
            loadMerchants(currentPage);
        }

        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * The adapter and the click handler both index the same merchants list, so row positions and
     * list entries always line up.
     */
    private void initViews() {
        merchants = new ArrayList<>();
        merchantAdapter = new MerchantAdapter();
        listviewMerchant.setAdapter(merchantAdapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), MyMerchantDetailActivity.class);
                // The row's MyMerchant is cast to Serializable and passed to the detail screen
                // under the key "mymerchant".
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadMerchants(currentPage);

                // The refresh spinner stops as soon as the request is issued, not when its
                // response arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() { // 设置加载更多
            @Override
            public void onLoad() {
                // For example, with page 2 shown, the next request asks for page 3. If page 3
                // comes back empty or fails, currentPage steps back to 2.
                currentPage = currentPage + 1;
                loadMerchants(currentPage);

                // The loading indicator clears at once, as with refresh.
                swipeContainer.setLoading(false);

            }
        });
    }
    private void setupRefreshLayout() {
        // Gives the refresh layout the list it wraps. The four colour resources are passed as its
        // progress colours.
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(
                R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

        @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results carrying ChangeMerSearchActivity.resultCode replace the filters. The phone
        // number is read from the extra named "phonrNum".
        if (resultCode== ChangeMerSearchActivity.resultCode){
            machinesType = data.getStringExtra("machinesType");
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            phoneNum = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");

            Logger.d("duisigragment"+machinesType+"----"+merchantName+"----"+merchantNo+"----"+phoneNum+"--------"+settlement);
            // The new filters define a new result set, so loading restarts at page 1 and a new
            // token is taken.
            currentPage = 1;
            loadMerchants(currentPage);
        }
    }

    /**
     * Posts one page request of ten rows built from the current filters. The fixed flags below are
     * sent unchanged on every call.
     */
    private void loadMerchants(int page) {

        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        request.add("rows", "10");
        request.add("page", page);
        request.add("issecond", "1");
        // These five parameters carry the search filters and stay null until a search result has
        // arrived.
        request.add("mactype", machinesType);
        request.add("custname", merchantName);
        request.add("merchantno", merchantNo);
        request.add("mobile", phoneNum);
        request.add("accountname", settlement);
        request.add("isenabled", "1");
        request.add("inserttype", "M");
        request.add("isd0", "1");

        // What code 1 routes the response to case 1 of responseListener.
        // A page-1 load starts a new token; responses from older tokens are dropped.
        final int requestedPage = page;
        // For example, loadToken 4: a refresh makes it 5, then a load-more reuses 5. A late reply
        // from the token-4 request is then ignored.
        final int token = page == 1 ? ++loadToken : loadToken;
        request(1, request, new HttpCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Stale successes are dropped here, so they can neither clear nor append to the
                // current list.
                if (token == loadToken) {
                    responseListener.onSucceed(what, response);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Steps back only when the failure belongs to the current token, was for a page
                // after the first, and no other page has been requested since. For example, page 4
                // fails while currentPage is still 4, so currentPage becomes 3.
                if (token == loadToken && requestedPage > 1 && currentPage == requestedPage) {
                    currentPage = requestedPage - 1;
                }
                // The failure is forwarded even when its token is stale, so the dialog handling
                // below still runs.
                responseListener.onFailed(what, response);
            }
        }, true, true);
    }

    /**
     * Shared handler keyed by the what code: case 1 handles the merchant list, case 2 handles a
     * submit reply.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1://商户列表
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        String listData = jsonObject.optString("listData");

                        // When checkState returns false, the response is abandoned with the list
                        // untouched.
                        if (!ActivityLauncher.checkState(rtState,getActivity())) {
                            return;
                        }
                        // An rtState of 0 means success. The listData string is parsed as a JSON
                        // array of merchant rows.
                        if (rtState == 0) {
                            JSONArray jsonArray = new JSONArray(listData);

                            // Only page 1 clears the list and toggles the empty view. An empty
                            // later page keeps the existing rows, steps the page back and shows
                            // the toast below.
                            if (currentPage == 1) {
                                merchants.clear();

                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    swipeContainer.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    swipeContainer.setVisibility(View.VISIBLE);
                                }
                            }
                            // Each row becomes a MyMerchant. optString yields an empty string for
                            // a missing key, so absent fields never throw here.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                MyMerchant myMerchant = new MyMerchant();
                                myMerchant.setCustStatusDesc(jsonObject1.optString("custStatusDesc"));
                                myMerchant.setCustId(jsonObject1.optString("custId"));
                                myMerchant.setMacType(jsonObject1.optString("macType"));
                                myMerchant.setMerchantNo(jsonObject1.optString("merchantNo"));//商户编号
                                myMerchant.setCustName(jsonObject1.optString("custName"));//商户名称
                                myMerchant.setCustStatus(jsonObject1.optString("custStatus"));
                                myMerchant.setCreateDate(jsonObject1.optString("createDate"));
                                myMerchant.setTelephone(jsonObject1.optString("telephone"));
                                myMerchant.setOpenDate(jsonObject1.optString("openDate"));
                                myMerchant.setAccountNature(jsonObject1.optString("accountNature"));
                                merchants.add(myMerchant);
                            }
                            // Redraws after every successful parse, including an empty page.
                            merchantAdapter.notifyDataSetChanged();

                            // For example, after page 1 has shown 10 rows, an empty page 2 keeps
                            // those rows, resets currentPage to 1 and shows the "no more" toast.
                            if (jsonArray.length() == 0) {
                                if (currentPage > 1) {
                                    currentPage = currentPage - 1;
                                }
                                ToastUtils.show(getActivity(),"没有更多了");
                            }
                        }
                        else {
                            // A non-zero state also steps a later page back, then shows the
                            // server's rtMsrg.
                            if (currentPage > 1) {
                                currentPage = currentPage - 1;
                            }
                            ToastUtils.show(getActivity(),rtMsrg);
                        }
                    } catch (JSONException e) {
                        // A malformed body is only logged; the list and currentPage stay as they
                        // were.
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        if (!ActivityLauncher.checkState(rtState,getActivity())) {
                            // The dialog is closed before returning so it is not left open when
                            // checkState rejects the reply.
                            loadingDialog.dismiss();
                            return;
                        }
                        if (rtState == 0) {
                            loadingDialog.setTitleText("提交成功!").changeAlertType(2);
                            // The timer runs 2000 ms with 1000 ms ticks and an empty onTick, so
                            // only onFinish acts, about two seconds after success.
                            new CountDownTimer(2000,1000){

                                @Override
                                public void onTick(long millisUntilFinished) {

                                }

                                @Override
                                public void onFinish() {
                                    loadingDialog.dismiss();
                                    // Once the success title has shown for two seconds, the host
                                    // activity closes.
                                    getActivity().finish();
                                }
                            }.start();

                        }
                        else {
                            // Rejected submits close the dialog and show the server message
                            // instead.
                            loadingDialog.dismiss();
                            ToastUtils.show(getActivity(),rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Failure only closes the dialog when one exists; the list is left unchanged (the
            // callback in loadMerchants has already stepped a failed later page back).
            if(loadingDialog!=null){
                loadingDialog.dismiss();
            }
        }
    };

    /**
     * Renders the merchants list one row per entry; its count and items come directly from that
     * list.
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
            // The position doubles as the id, since rows have no other stable key.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // New rows inflate the layout and cache their child views in a ViewHolder tag;
            // recycled rows reuse that holder and skip the findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_choosechangemer, null);
                holder = new ViewHolder();

                holder.iconView = (ImageView) convertView.findViewById(R.id.image_icon);
                holder.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerchantName);
                holder.phoneView = (TextView) convertView.findViewById(R.id.text_phone);
                holder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                holder.actionButton = (Button) convertView.findViewById(R.id.btn_change);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The icon is picked by exact string match on macType, with each listed value mapped
            // to its own remote image. Any other value shows the launcher icon resource. A new
            // ImageLoader2 is created for each call.
            if (merchants.get(position).getMacType().equals("8")) {
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.iconView);
            } else if (merchants.get(position).getMacType().equals("2")) {
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.iconView);
            } else if (merchants.get(position).getMacType().equals("9")) {
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.iconView);
            } else if (merchants.get(position).getMacType().equals("10")) {
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.iconView);

            } else if (merchants.get(position).getMacType().equals("11")) {
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.iconView);
            } else if (merchants.get(position).getMacType().equals("14")) {
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.iconView);
            } else if (merchants.get(position).getMacType().equals("15")) {
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.iconView);
            } else if (merchants.get(position).getMacType().equals("16")) {
                new ImageLoader2(getActivity()).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.iconView);
            }
            else {
                new ImageLoader2(getActivity()).loadResourceImage(R.mipmap.ic_launcher, holder.iconView);
            }

            // Each row shows the merchant's name, telephone and open date.
            holder.merchantNameView.setText(merchants.get(position).getCustName());//商户名称
            holder.phoneView.setText(merchants.get(position).getTelephone());
            holder.timeView.setText(merchants.get(position).getOpenDate());

            holder.actionButton.setText("手动提款");
            // The action button gets a label but is hidden on every row.
            holder.actionButton.setVisibility(View.GONE);

            return convertView;
        }

        /**
         * Caches a row's child views so recycled rows can be refilled without new lookups.
         */
        class ViewHolder {
            private ImageView iconView;
            private TextView merchantNameView;
            private TextView phoneView;
            private TextView timeView;
            private Button actionButton;
        }
    }



}
