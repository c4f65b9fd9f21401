/*
 * 合作伙伴策略 fragment that lists customers with negative returns (product flag SDB) in pages of 30,
 * with pull-to-refresh and load-more. Tapping a row's button fetches that agent's negative-return
 * dates and shows them in a popup. One response listener handles every request, routed by the
 * "what" code: 1 for page 1, 3 for later pages and 2 for the date list. Page-1 results are also
 * passed to the host activity through MinusYieldRemoveCallback. The page counter is reset to 1
 * whenever the fragment starts or becomes visible.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.adapter.MinusYieldAdapter2;
import app.adapter.NegativeRtAdapter;
import app.agent.callback.MinusYieldRemoveCallback;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.MinusYield;
import com.veltavex.extend.entity.NegativeRt;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 合作伙伴策略 -- 负收益客户列表
 */
public class HfFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ListView lvListview;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    /**
     * Set in onAttach and called after each page-1 result.
     */
    MinusYieldRemoveCallback callback = null;
    /**
     * Caches the inflated layout so that binding and view setup run only once, even when
     * onCreateView is called again.
     */
    private View rootView;
    /**
     * One-based page last requested. A reload resets it to 1, load-more increments it, and it is
     * stepped back when a later-page request fails.
     */
    private int page = 1;
    private List<MinusYield> minusYields;
    private MinusYieldAdapter2 adapter;
    /**
     * Filled by the date-list response and read by the popup's adapter, so it must be filled
     * before showNegativeRtPopup runs.
     */
    private List<NegativeRt> negativeRts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On a repeat call, the cached view is returned without binding again or creating new
        // adapters and lists.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_payment_fragment, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MinusYieldActivity; attaching to any other context makes this cast
        // throw ClassCastException.
        callback = (MinusYieldActivity) context;
    }

    private void initViews() {
        minusYields = new ArrayList<>();
        negativeRts = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        // The adapter shares the live minusYields list, so the positions it reports index directly
        // into that list.
        adapter = new MinusYieldAdapter2(getActivity(), minusYields, "", "", "SDB");
        lvListview.setDivider(null);
        lvListview.setAdapter(adapter);
        adapter.setButtonInterface(new MinusYieldAdapter2.MinusYieldButtonListener() {
            @Override
            public void onButtonClick(View view, int position) {
                // The position comes from the adapter over the same list, so it points at the row
                // the user tapped in the data shown at that moment.
                MinusYield minusYield = minusYields.get(position);
                String agentid = minusYield.getAgentId();
                requestDateList(agentid);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Every time the fragment becomes visible it reloads from page 1, and onStart does the
        // same, so both can issue a page-1 request.
        if (isVisibleToUser) {
            page = 1;
            requestMinusYields(page);
        }
        super.setUserVisibleHint(isVisibleToUser);

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("----", "onStart5");
        page = 1;
        requestMinusYields(page);
    }

    /**
     * 请求减益信息
     */
    private void requestMinusYields(int page) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegCustomerInfoList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "30");
        request.add("prdtflag","SDB");
        // The "what" code separates a reload from a later page: page 1 is sent as 1 and page 2 or
        // higher as 3. The listener uses this to decide whether to clear the list or to drop a
        // stale result.
        request(page == 1 ? 1 : 3, request, httpListener, true, true);
    }

    private void requestDateList(String agentid) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegDateList", RequestMethod.POST);
        request.add("agentid", agentid);
        request.add("prdtflag","SDB");
        // Code 2 sends the response to the date-list branch of the listener; the page counter is
        // not touched.
        request(2, request, httpListener, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A reload from page 1 also makes any later-page response still in flight be dropped.
        // endRefreshing runs right after the request is issued.
        page = 1;
        requestMinusYields(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returns false and ends the load-more state at once; a failure steps page back in the
        // listener.
        page += 1;
        requestMinusYields(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    private void showNegativeRtPopup() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_negativereturntime, null);
        final PopupWindow mPopupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A full-screen popup that does not take focus but accepts touches outside it, centred
        // over the fragment's root view.
        mPopupWindow.setFocusable(false);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        final ListView listview = (ListView) contentView.findViewById(R.id.listview);
        final ImageView ivfinish = (ImageView) contentView.findViewById(R.id.iv_finish);
        // A fresh adapter over negativeRts, which the date-list response has just refilled.
        NegativeRtAdapter negativeRtAdapter = new NegativeRtAdapter(getActivity(), negativeRts);
        listview.setAdapter(negativeRtAdapter);
        // Sizes the list to at most eight rows so the popup's list does not grow without limit.
        setListHeight(listview);
        ivfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
    }

    /**
     * Sets the list's height to the sum of the first rows' measured heights plus the dividers
     * between them, counting no more than eight rows. For example, 12 rows of 100 pixels with
     * 2-pixel dividers give 8 × 100 + 7 × 2 = 814.
     */
    public void setListHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int maxCont = listAdapter.getCount() <= 8 ? listAdapter.getCount() : 8;
        for (int i = 0; i < maxCont; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED in both directions, so each row reports its natural
            // height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (maxCont - 1));
        listView.setLayoutParams(params);
    }

    private HttpCallback<String> httpListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                case 3:
                    // A later page that a reload from page 1 overtook is dropped.
                    if (what == 3 && page == 1)
                        break;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // When checkState rejects the state, the method returns without changing
                        // the list, the visibility or the page counter.
                        if (!ActivityLauncher.checkState(rtState, getActivity())) {
                            return;
                        }
                        if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only a reload clears the list and switches between the empty view
                            // and the list; later pages are appended.
                            if (what == 1) {
                                minusYields.clear();
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                MinusYield minusYield = new MinusYield();
                                minusYield.setTempName(jsonObject1.optString("tempName"));
                                minusYield.setAgentId(jsonObject1.optString("agentId"));
                                minusYield.setAgentType(jsonObject1.optString("agentType"));
                                minusYield.setCorporation(jsonObject1.optString("corporation"));
                                minusYield.setMobile(jsonObject1.optString("mobile"));
                                minusYield.setAgentName(jsonObject1.optString("agentName"));
                                minusYield.setTempId(jsonObject1.optString("tempId"));
                                minusYield.setTempNameTomro(jsonObject1.optString("tempNameTomro"));
                                minusYields.add(minusYield);
                            }
                            adapter.notifyDataSetChanged();
                            // The host activity is told only after a reload, and it is given the
                            // live list rather than a copy made here.
                            if (what == 1) {
                                callback.onMinusYieldRemoved(minusYields);
                            }
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(getActivity(), "没有更多了！");
                            }
                        } else {
                            ToastUtils.show(getActivity(), rtMsrg);
                            // A rejected later page steps the counter back so the same page is
                            // asked for again; for example, a failed page 2 returns page to 1.
                            if (what == 3 && page > 1) page--;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (what == 3 && page > 1) page--;
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (!ActivityLauncher.checkState(rtState, getActivity())) {
                            return;
                        }
                        if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Clearing first means the popup shows only the dates of the agent
                            // tapped last.
                            negativeRts.clear();
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    NegativeRt negativeRt = new NegativeRt();
                                    String date = jsonObject1.optString("date");
                                    // Turns each yyyy-MM-dd date into the yyyy年MM月dd日 form before
                                    // it is shown.
                                    Date date1 = DateUtils.parse("yyyy-MM-dd", date);
                                    String s = DateUtils.format("yyyy年MM月dd日", date1);
                                    negativeRt.setDate(s);
                                    // Gives each row a one-based sequence number in the order the
                                    // dates arrive.
                                    negativeRt.setId((i + 1) + "");
                                    negativeRts.add(negativeRt);
                                }
                                // The popup opens only when at least one date came back; otherwise
                                // a toast reports that none were found.
                                showNegativeRtPopup();
                            } else {
                                ToastUtils.show(getActivity(), "暂未查询到负收益时间");
                            }
                        } else {
                            ToastUtils.show(getActivity(), rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed later-page request rolls the counter back; a failed reload or
            // date-list request only shows the network toast.
            if (what == 3 && page > 1) {
                page--;
            }
            ToastUtils.show(getActivity(), "请检查网络连接,重新获取数据");
        }
    };
}
