/*
 * Lists activation records fetched from a server page by page, ten rows per request, in a ListView
 * backed by BalanceSheetAdapter. loadPage posts the page number along with the current date and
 * merchant filters, and tags the request with its page. responseListener parses each JSON reply
 * into BalanceSheel items, replacing the list on page 1 and appending on later pages.
 * Pull-to-refresh and a filter result both reset to page 1, and load-more advances the shared page
 * field. Replies for any page other than the current one are ignored, and a failed load-more rolls
 * the page back.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.BalanceSheel;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.adapter.BalanceSheetAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LightningTreJHFXFragment extends BaseFragment {

    private View rootView;

    ListView listviewIncomePay;

    RefreshLayout swipeContainer;

    LinearLayout linearEmpty;

    private List<BalanceSheel> balanceSheets;
    private BalanceSheetAdapter adapter;
    private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation, list setup and the first load run only when no cached view exists, so
        // returning to the fragment does not reload page 1.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mposjhfx, container,
                    false);
            ButterKnife.bind(this, rootView);
            initList();//初始化
            initSwipeRefresh();
            loadPage(page);
        }
        // Runs on every call, so the view fields are pointed at the cached rootView's views even
        // when the block above was skipped.
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Must run after binding, because it uses listviewIncomePay and swipeContainer. The adapter is
     * given balanceSheets, and each reply changes that same list and then calls
     * notifyDataSetChanged.
     */
    private void initList() {
        balanceSheets = new ArrayList<>();
        adapter = new BalanceSheetAdapter(getContext(), balanceSheets);
        listviewIncomePay.setAdapter(adapter);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新
                page = 1;
                loadPage(page);
                // The spinner is cleared as soon as loadPage returns, not when the reply arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {

                //加载更多
                page++;
                // page is advanced before the response comes back. The handler compares the
                // requested page with this field to decide whether to use and clear the list.
                loadPage(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initSwipeRefresh() {
        // 指定ListView为子View
        swipeContainer.setChildView(listviewIncomePay);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green, R.color.light_green,
                R.color.themecolor);
    }

    private String beginDate;
    private String endDate;
    private String merchantName;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 applies new filters. It replaces all three filter values and reloads
        // from page 1, so rows from earlier pages are dropped.
        switch (resultCode) {
            case 1:
                beginDate = data.getStringExtra("beginDate");
                endDate = data.getStringExtra("endDate");
                merchantName = data.getStringExtra("merchantName");
                page = 1;
                loadPage(page);
                break;
            default:
                break;
        }
    }

    public void loadPage(int page) {
        Request<String> request = NoHttp.createStringRequest("http://server.example/crmapi_v30/core/funcs/hfts/"
                + "merchantactivitydetail/getMerchantActivityDetailListByPage", RequestMethod.POST);
        request.setTag(page);
        request.add("page", page);
        request.add("rows", "10");
        request.add("jhdatebegin", beginDate);
        request.add("jhdateend", endDate);
        request.add("merchantname", merchantName);
        request(1, request, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.d(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArrayList = new JSONArray(listData);
                            Object tag = response.getTag();
                            // A reply without an Integer tag is treated as the current page.
                            // Stale-reply example: load-more sends page 2, then a refresh sets
                            // page to 1. When the page-2 reply arrives, its tag 2 differs from 1,
                            // so it is dropped and old rows are not appended to the fresh list.
                            int requestPage = tag instanceof Integer ? (Integer) tag : page;
                            if (requestPage != page) {
                                break;
                            }
                            // Only the first page clears existing rows and chooses between the
                            // empty layout and the list. An empty later page adds nothing and
                            // changes no visibility.
                            if (requestPage == 1) {
                                balanceSheets.clear();
                                if (jsonArrayList.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    swipeContainer.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    swipeContainer.setVisibility(View.VISIBLE);
                                }
                            }
                            // Each row maps jhDate to time, cashAmt to amount and merchantName to
                            // serial number, and gets a fixed type label and flag.
                            for (int i = 0; i < jsonArrayList.length(); i++) {
                                JSONObject jsonOlistData = jsonArrayList
                                        .optJSONObject(i);
                                BalanceSheel balanceSheel = new BalanceSheel();
                                balanceSheel.setTime(jsonOlistData
                                        .optString("jhDate"));
                                balanceSheel.setAmount(jsonOlistData
                                        .optString("cashAmt"));
                                balanceSheel.setSerialNo(jsonOlistData
                                        .optString("merchantName"));
                                balanceSheel.setType("激活");
                                balanceSheel.setFlag("DY");
                                balanceSheets.add(balanceSheel);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            // A non-zero rtState shows the server's message and leaves the list as
                            // it was.
                            ToastUtils.show(getContext(), rtMsrg);
                        }
                    } catch (Exception e) {
                        // Parse errors are printed and swallowed, so the list keeps its previous
                        // contents.
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            Object tag = response.getTag();
            // Rolls back only a failed load-more that is still the current page. For example, if
            // page 3 fails, page becomes 2 and the next load-more asks for page 3 again. A failed
            // page 1, or a request already superseded by a newer one, leaves page unchanged.
            if (what == 1 && tag instanceof Integer && (Integer) tag == page && page > 1) {
                page--;
            }
        }

    };


}
