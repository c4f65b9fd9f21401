/*
 * Shows a paged list of credit-card profit-share records fetched by POST, with pull-to-refresh
 * reloading page one and load-more fetching the next page. requestPage sends a page number, and
 * httpCallback parses the reply into ShareProfit items appended to shareProfitList, then calls
 * notifyDataSetChanged on the adapter. currentPage is the state both paths share: the listeners
 * move it before requesting, and the callback rolls it back by one when a later page fails, so the
 * next load asks for that page again. The view and its data are built once and reused on later
 * onCreateView calls.
 */
package com.veltavex.agentmanage.shareprofit.supermarket;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.adapter.ShareProfitAdapter2;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.ShareProfit;
import com.veltavex.tools.nohttp.HttpCallback;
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

/**
 * A simple {@link Fragment} subclass.
 */
public class CreditCardFragment extends BaseFragment {


    /**
     * Package-private so the view binder can assign them; they stay null until ButterKnife.bind
     * runs in onCreateView.
     */
    ListView listviewLoan;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * Cached inflated view; once it is non-null, onCreateView skips rebuilding the list and skips
     * the first request.
     */
    private View rootView;


    private ShareProfitAdapter2 listAdapter;
    private List<ShareProfit> shareProfitList;
    /**
     * 1-based number of the page last requested; the rollbacks never take it below 1.
     */
    private int currentPage = 1;

    /**
     * 网络请求回调
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt and optString return defaults instead of throwing. A missing rtState
                    // therefore reads as 0 and takes the success path, and a missing listData
                    // becomes an empty string that the JSONArray parse below rejects with a
                    // JSONException.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Page 1 means a first load or a refresh: old rows are dropped, and the
                        // empty layout replaces the list when nothing came back.
                        if (currentPage == 1) {
                            shareProfitList.clear();
                            if (jsonArray.length() == 0) {
                                swipeContainer.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                swipeContainer.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        // Any key absent from a row becomes an empty string in the matching
                        // ShareProfit field.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShareProfit shareProfit = new ShareProfit();
                            JSONObject obj = jsonArray.optJSONObject(i);
                            shareProfit.setBankName(obj.optString("bankName"));
                            shareProfit.setIdCard(obj.optString("idCard"));
                            shareProfit.setCreateDate(obj.optString("createDate"));
                            shareProfit.setTelephone(obj.optString("telephone"));
                            shareProfit.setAgentName(obj.optString("agentName"));
                            shareProfit.setName(obj.optString("name"));
                            shareProfit.setProfitAmount(obj.optString("profitAmount"));
                            shareProfitList.add(shareProfit);
                        }
                        // An empty result on any page shows a toast; unlike the error branches, it
                        // does not roll currentPage back.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(CreditCardFragment.this.getActivity(), "没有更多了");
                        }
                        listAdapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        // The rollback keeps the next load on the page that failed. A failed
                        // request for page 3 sets currentPage back to 2, so the next load-more
                        // asks for 3 again.
                        if (currentPage > 1) {
                            currentPage -= 1;
                        }
                        ToastUtils.show(CreditCardFragment.this.getActivity(), rtMsrg);
                    } else if (rtState == -1) {
                        // State -1 passes the hosting activity to autoLogin and leaves the list
                        // untouched.
                        SProfitDetailListActivity obj = new SProfitDetailListActivity();
                        obj.autoLogin(CreditCardFragment.this.getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Same rollback as the rtState 1 branch, here for a reply that was not valid
                    // JSON or that held malformed listData.
                    if (currentPage > 1) {
                        currentPage -= 1;
                    }
                    ToastUtils.show(CreditCardFragment.this.getActivity(), "数据解析失败");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure only rolls the page back; it shows no toast and leaves the list
            // unchanged.
            if (what == 1 && currentPage > 1) {
                currentPage -= 1;
            }
        }
    };

    public CreditCardFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The first call inflates the view, binds it, installs the listeners and loads page 1.
        // Later calls reuse the cached view and keep the list and currentPage already loaded.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_loan, container, false);
            ButterKnife.bind(this, rootView);
            initView();
            setupSwipeContainer();
            requestPage(currentPage);
        }
        // Rebinding on every call points the view fields at the cached view's children again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Needs the views bound first, since the adapter and both listeners are set on them. The list
     * must exist before it is handed to the adapter.
     */
    private void initView() {
        shareProfitList = new ArrayList<>();
        listAdapter = new ShareProfitAdapter2(getActivity(), shareProfitList);
        listviewLoan.setAdapter(listAdapter);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1. The indicator is cleared as soon as the request
                // is sent, not when the reply arrives.
                currentPage = 1;
                requestPage(currentPage);
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Advances before requesting and relies on the callback's rollback if that page
                // fails.
                currentPage += 1;
                requestPage(currentPage);
                swipeContainer.setLoading(false);
            }
        });
    }

    /**
     * 控件样式设置
     */
    private void setupSwipeContainer() {
        // Hands the list to the refresh layout and sets the four colours used by its refresh
        // indicator.
        swipeContainer.setChildView(listviewLoan);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    /**
     * Posts the page number with a fixed size of 10 rows. Request code 1 must match the what == 1
     * checks in httpCallback, or the replies are ignored.
     */
    private void requestPage(int page) {
        Request request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/fise/profit/getCreditCardProfitList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("issecret", "1");
        request(1, request, httpCallback, true, true);
    }
}
