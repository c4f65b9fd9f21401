/*
 * Shows a paged list of MinusYield records for the SDBMAX product flag, fetched by POST with
 * pull-to-refresh and load-more. Tapping a row's button fetches that agent's dates and shows them
 * in a popup list. Both kinds of reply go through the shared requestListener, which switches on
 * the request code. page, replyPage and listGeneration together decide which list reply may change
 * the shared list. A page-1 reply replaces the list, toggles the empty view and passes the list to
 * the host activity through listener.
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
import app.agent.callback.MinusYieldUpdateCallback;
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

public class HfMaxFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Filled by the view binder during onCreateView and nulled again by its unbinder.
     */
    ListView lvListview;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    private View rootView;

    /**
     * The same list instance is handed to the adapter, so replies change it in place and then call
     * notifyDataSetChanged.
     */
    private List<MinusYield> minusYieldList;
    private MinusYieldAdapter2 minusYieldAdapter;

    MinusYieldUpdateCallback listener = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root view is cached, so inflation, binding and initViews run only once per
        // fragment instance. Later onCreateView calls return the same view, and the lists and
        // adapter are not rebuilt.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.activity_payment_fragment, container, false);
            ButterKnife.bind(this, rootView);

            initViews();
        }

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host activity is not a MinusYieldActivity.
        listener = (MinusYieldActivity) context;
    }

    private void initViews() {
        minusYieldList = new ArrayList<>();
        // negativeRtList is declared further down the class; it must exist before any date reply
        // arrives because that handler clears and fills it.
        negativeRtList = new ArrayList<>();

        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));

        minusYieldAdapter = new MinusYieldAdapter2(getActivity(), minusYieldList, "", "", "SDBMAX");
        lvListview.setDivider(null);
        lvListview.setAdapter(minusYieldAdapter);
        minusYieldAdapter.setButtonInterface(new MinusYieldAdapter2.MinusYieldButtonListener() {
            @Override
            public void onButtonClick(View view, final int position) {
                // The position indexes minusYieldList, the same list the adapter displays.
                MinusYield minusYield = minusYieldList.get(position);
                String agentId = minusYield.getAgentId();
                requestDateList(agentId);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        // Becoming visible restarts at page 1, and onStart does the same. When both fire, the
        // generation counter in requestCustomerList drops the earlier reply.
        if (isVisibleToUser) {
            page = 1;
            requestCustomerList(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("----", "onStart5");
        page = 1;
        requestCustomerList(page);

    }

    private static final int WHAT_QUERYMAXMINUSYIELDLIST = 1;
    private static final int WHAT_QUERYMAXMINUSYIELDTIME = 2;

    /**
     * Posts the page number, a fixed 30 rows and the product flag. The callback captures this
     * request's page and generation, and it forwards a success only while no newer page-1 request
     * has been sent.
     */
    private void requestCustomerList(int page) {
        Request request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegCustomerInfoList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "30");
        request.add("prdtflag", "SDBMAX");
        // Only page-1 requests start a new generation, so load-more requests share the generation
        // of the refresh they extend. Example: a page-2 request is sent under generation 3, then a
        // refresh raises the counter to 4; the page-2 reply still carries 3 and is discarded.
        if (1 == page) {
            listGeneration++;
        }
        final int requestPage = page;
        final int generation = listGeneration;
        request(WHAT_QUERYMAXMINUSYIELDLIST, request, new HttpCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (generation != listGeneration) {
                    return;
                }
                // Set just before the shared handler runs, so the handler knows which page this
                // reply belongs to even if page has moved on since.
                replyPage = requestPage;
                requestListener.onSucceed(what, response);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                requestListener.onFailed(what, response);
            }
        }, true, true);
    }

    /**
     * Uses the shared listener directly, so date replies skip the generation check.
     */
    private void requestDateList(String agentid) {
        Request request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegDateList", RequestMethod.POST);
        request.add("agentid", agentid);
        request.add("prdtflag", "SDBMAX");
        request(WHAT_QUERYMAXMINUSYIELDTIME, request, requestListener, true, true);
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {

            String result = response.get();
            Logger.json(result);

            switch (what) {
                case WHAT_QUERYMAXMINUSYIELDLIST:
                    try {
                        JSONObject jobj = new JSONObject(result);
                        int rtState = jobj.optInt("rtState");
                        String rtMsrg = jobj.optString("rtMsrg");

                        // Processing stops whenever checkState returns false.
                        if (!ActivityLauncher.checkState(rtState, getActivity()))
                            return;

                        if (rtState == 0) {

                            String strList = jobj.optString("listData");
                            JSONArray array = new JSONArray(strList);

                            // A page-1 reply replaces the list. An empty first page shows the
                            // empty-state view in place of the refresh layout.
                            if (1 == replyPage) {
                                minusYieldList.clear();

                                if (0 == array.length()) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }

                            for (int i = 0; i < array.length(); i++) {

                                JSONObject m = array.getJSONObject(i);

                                MinusYield minusYield = new MinusYield();
                                minusYield.setTempName(m.optString("tempName"));
                                minusYield.setAgentId(m.optString("agentId"));
                                minusYield.setAgentType(m.optString("agentType"));
                                minusYield.setCorporation(m.optString("corporation"));
                                minusYield.setMobile(m.optString("mobile"));
                                minusYield.setAgentName(m.optString("agentName"));
                                minusYield.setTempId(m.optString("tempId"));
                                minusYield.setTempNameTomro(m.optString("tempNameTomro"));

                                minusYieldList.add(minusYield);
                            }
                            minusYieldAdapter.notifyDataSetChanged();
                            // The host activity receives the list only after a page-1 reply;
                            // appended pages do not notify it.
                            if (1 == replyPage) {
                                listener.onMinusYieldUpdated(minusYieldList);
                            }
                            // Any page that returns zero rows shows a toast, including an empty
                            // first page.
                            if (0 == array.length()) {
                                ToastUtils.show(getActivity(), "没有更多了！");
                            }
                        } else {
                            ToastUtils.show(getActivity(), rtMsrg);
                            // The page is stepped back only when the rejected reply belongs to the
                            // most recent request and that page is above 1. Example: with page at
                            // 3, a failed page-3 reply sets page to 2, so the next load-more asks
                            // for page 3 again. A late failed page-2 reply leaves page at 3.
                            if (replyPage == page && page > 1) page--;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (replyPage == page && page > 1) page--;
                    }
                    break;

                case WHAT_QUERYMAXMINUSYIELDTIME:
                    try {
                        JSONObject jobj = new JSONObject(result);
                        int rtState = jobj.optInt("rtState");
                        String rtMsrg = jobj.optString("rtMsrg");

                        if (!ActivityLauncher.checkState(rtState, getActivity()))
                            return;

                        if (rtState == 0) {

                            String strList = jobj.optString("listData");
                            JSONArray array = new JSONArray(strList);

                            // Cleared on each successful date reply, so the popup lists only the
                            // most recently requested agent's dates.
                            negativeRtList.clear();

                            if (array.length() > 0) {

                                for (int i = 0; i < array.length(); i++) {

                                    JSONObject m = array.getJSONObject(i);

                                    NegativeRt negativeRt = new NegativeRt();
                                    String date = m.optString("date");
                                    // Each date is parsed as year-month-day and re-rendered in a
                                    // Chinese date pattern. The id is the 1-based position, so the
                                    // third entry gets "3".
                                    Date date1 = DateUtils.parse("yyyy-MM-dd", date);
                                    String format = DateUtils.format("yyyy年MM月dd日", date1);
                                    negativeRt.setDate(format);
                                    negativeRt.setId(i + 1 + "");
                                    negativeRtList.add(negativeRt);
                                }

                                // The popup opens only when at least one date came back; otherwise
                                // only a toast is shown.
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

        // A failed request says so; a failed load-more steps page back.
        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == WHAT_QUERYMAXMINUSYIELDLIST && page > 1) {
                page--;
            }
            ToastUtils.show(getActivity(), "请检查网络连接,重新获取数据");
        }
    };

    private List<NegativeRt> negativeRtList;
    /**
     * Page most recently requested; list replies are handled against the page their own request
     * carried.
     */
    private int page = 1;
    /**
     * The page carried by the list reply currently being handled, set by requestCustomerList's
     * callback.
     */
    private int replyPage = 1;
    /**
     * Counts page-1 list requests and is compared against the value each request captured.
     */
    private int listGeneration = 0;

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {

        page = 1;
        requestCustomerList(page);
        // Ending right after sending stops the refresh indicator before the reply arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {

        page += 1;
        requestCustomerList(page);
        // Loading-more likewise ends immediately; the reply is appended later by requestListener.
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * 负收益时间
     */
    private void showNegativeRtPopup() {

        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_negativereturntime, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // The window is shown before its list gets an adapter; the list is filled and sized
        // afterwards.
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        ListView listview = (ListView) popView.findViewById(R.id.listview);
        ImageView ivfinish = (ImageView) popView.findViewById(R.id.iv_finish);

        NegativeRtAdapter negativeRtAdapter = new NegativeRtAdapter(getActivity(), negativeRtList);
        listview.setAdapter(negativeRtAdapter);

        // Must follow setAdapter because the height calculation reads the adapter's items. This
        // caller always has at least one entry.
        setListViewHeight(listview);

        ivfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Sizes the list to show up to 8 items fully. Each of the first num items is measured with
     * unspecified width and height, and the heights are summed with num-1 dividers. Example: three
     * 40px items with a 1px divider give 120 + 2 = 122px. With more than 8 items, the height fits
     * 8 and the rest scroll.
     */
    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter, the layout params are left unchanged.
        if (listAdapter == null) {
            return;
        }
        int num = 0;
        if (listAdapter.getCount() > 8) {
            num = 8;
        } else {
            num = listAdapter.getCount();
        }
        int totalHeight = 0;
        for (int i = 0, len = num; i < len; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (num - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到最多8个子项完整显示需要的高度
        listView.setLayoutParams(params);
    }
}
