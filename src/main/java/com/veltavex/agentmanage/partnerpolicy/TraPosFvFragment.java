/*
 * Shows a paged list of records fetched by POST for a fixed mac type and card app type. Tapping a
 * row's button fetches the dates for that row's agent and shows them in a popup. Page 1 is
 * requested when the fragment starts, becomes visible or is pulled down, and load-more asks for
 * the next page. One shared callback parses both kinds of reply: page 1 replaces the list and
 * toggles the empty view, later pages append, and the date list is rebuilt before the popup opens.
 * pageNo is the state that the request paths and the callback share, and the host activity
 * receives each fresh page-1 list.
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
import app.agent.callback.MinusYieldReloadCallback;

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

public class TraPosFvFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private View rootView;
    /**
     * The generated binder fills these three views in onCreateView and its unbinder nulls them, so
     * they must stay non-private for it to assign them.
     */
    ListView lvListview;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    /**
     * Both values are fixed for this fragment, sent with every list request and handed to the
     * adapter; macType also goes with the date request.
     */
    private String cardAppType = "POLICY_RECEIPT";
    private String macType = "15";
    private MinusYieldAdapter2 adapter;
    /**
     * Created once in initView and afterwards only cleared and refilled, never reassigned; the
     * button handler indexes it by the adapter's row position.
     */
    private List<MinusYield> yieldList;
    private List<NegativeRt> negativeRtList;
    /**
     * Set from the host activity in onAttach; onSucceed calls it after every successful page-1
     * load, so it must be set before a reply arrives.
     */
    MinusYieldReloadCallback callback = null;

    /**
     * Handles both requests, routed by what: 1 is page 1 and 3 a later page from requestPage, 2
     * is the date list from requestNegDates. These numbers must match the first argument of each
     * request call.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                case 3:
                    // A later page that a reload from page 1 overtook is dropped.
                    if (what == 3 && pageNo == 1)
                        break;
                    try {
                        JSONObject json = new JSONObject(result);
                        int rtState = json.optInt("rtState");
                        String rtMsrg = json.optString("rtMsrg");
                        // When checkState returns false the reply is left unhandled: the list, the
                        // views and pageNo all stay as they were.
                        if (!ActivityLauncher.checkState(rtState, TraPosFvFragment.this.getActivity())) {
                            return;
                        }
                        if (rtState == 0) {
                            // A missing listData yields an empty string, which the JSONArray
                            // constructor rejects, so that case lands in the catch below.
                            String listData = json.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only page 1 replaces the list; later pages go straight to the append
                            // loop, so a 30-row page 1 followed by a 12-row page 2 leaves 42 rows.
                            if (what == 1) {
                                yieldList.clear();
                                if (jsonArray.length() == 0) {//显示空界面
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonOjb = jsonArray.getJSONObject(i);
                                MinusYield yield = new MinusYield();
                                // optString turns an absent key into an empty string, so a row
                                // with missing keys is still added.
                                yield.setTempName(jsonOjb.optString("tempName"));
                                yield.setAgentId(jsonOjb.optString("agentId"));
                                yield.setAgentType(jsonOjb.optString("agentType"));
                                yield.setCorporation(jsonOjb.optString("corporation"));
                                yield.setMobile(jsonOjb.optString("mobile"));
                                yield.setAgentName(jsonOjb.optString("agentName"));
                                yield.setTempId(jsonOjb.optString("tempId"));
                                yield.setTempNameTomro(jsonOjb.optString("tempNameTomro"));
                                yieldList.add(yield);
                            }
                            adapter.notifyDataSetChanged();
                            if (what == 1) {
                                callback.onMinusYieldReloaded(yieldList);
                            }
                            // An empty page still counts as success: the toast shows, but pageNo
                            // keeps its advanced value, so after an empty page 4 the next
                            // load-more asks for page 5.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(TraPosFvFragment.this.getActivity(), "没有更多了！");
                            }
                        } else {
                            ToastUtils.show(TraPosFvFragment.this.getActivity(), rtMsrg);
                            // A rejected later page steps pageNo back: at 3 it becomes 2, so the
                            // next load-more asks for page 3 again.
                            if (what == 3 && pageNo > 1) pageNo--;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (what == 3 && pageNo > 1) pageNo--;
                    }
                    break;
                case 2:
                    try {
                        JSONObject json = new JSONObject(result);
                        int rtState = json.optInt("rtState");
                        String rtMsrg = json.optString("rtMsrg");
                        if (!ActivityLauncher.checkState(rtState, TraPosFvFragment.this.getActivity())) {
                            return;
                        }
                        if (rtState == 0) {
                            String listData = json.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Cleared before refilling, so the popup lists only the dates of the
                            // agent tapped last.
                            negativeRtList.clear();
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    NegativeRt negativeRt = new NegativeRt();
                                    String date = jsonObject.optString("date");
                                    // Each date is read as year-month-day and rewritten in the
                                    // pattern on the next line; ids count from 1 in reply order,
                                    // so the first date gets "1".
                                    Date date1 = DateUtils.parse("yyyy-MM-dd", date);
                                    String date2 = DateUtils.format("yyyy年MM月dd日", date1);
                                    negativeRt.setDate(date2);
                                    negativeRt.setId("" + (i + 1));
                                    negativeRtList.add(negativeRt);
                                }
                                // The popup opens only when at least one date arrived, which keeps
                                // count - 1 in setListViewHeight from going below zero.
                                showNegativeRtPopup();
                            } else {
                                ToastUtils.show(TraPosFvFragment.this.getActivity(), "暂未查询到负收益时间");
                            }
                        } else {
                            ToastUtils.show(TraPosFvFragment.this.getActivity(), rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        // A failed request says so; a failed load-more steps pageNo back to ask for that page again.
        @Override
        public void onFailed(int what, Response<String> response) {
            if (what == 3 && pageNo > 1) {
                pageNo--;
            }
            ToastUtils.show(TraPosFvFragment.this.getActivity(), "请检查网络连接,重新获取数据");
        }
    };

    /**
     * Starts at 1. It is reset to 1 on becoming visible, in onStart() and on pull-down, and raised by
     * one on load-more. onSucceed tells page 1 from later pages by the request code, not by this
     * value.
     */
    private int pageNo = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflating, binding and initView run once per fragment instance; later calls return the
        // same rootView, so the lists keep their contents.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_payment_fragment, container, false);
            ButterKnife.bind(this, rootView);
            initView();
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast ties this fragment to that activity: attaching it to any other host throws
        // ClassCastException.
        callback = (MinusYieldActivity) context;
    }

    private void initView() {
        yieldList = new ArrayList<>();
        negativeRtList = new ArrayList<>();
        // Makes this fragment the delegate, so pull-down and load-more reach the two
        // BGARefreshLayout methods below.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        adapter = new MinusYieldAdapter2(getActivity(), yieldList, macType, cardAppType,"");
        lvListview.setDivider(null);
        lvListview.setAdapter(adapter);
        // A row's button looks up that row's agent id and requests its dates; the reply opens the
        // popup through case 2.
        adapter.setButtonInterface(new MinusYieldAdapter2.MinusYieldButtonListener() {
            @Override
            public void onButtonClick(View view, int position) {
                MinusYield minusYield = yieldList.get(position);
                String agentId = minusYield.getAgentId();
                requestNegDates(agentId);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            // Becoming visible restarts at page 1; together with onStart this can send page 1 more
            // than once, and each such reply replaces the list.
            pageNo = 1;
            requestPage(pageNo);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("----", "onStart2");
        pageNo = 1;
        requestPage(pageNo);
    }

    private void requestPage(int pageNo) {
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegCustomerInfoList", RequestMethod.POST);
        // The parameter shadows the field; callers pass the field's current value.
        request.add("page", pageNo);
        // Each page asks for 30 rows.
        request.add("rows", "30");
        request.add("tempid", "");
        request.add("mactype", macType);
        request.add("cardapptype", cardAppType);
        // Code 1 for page 1 and code 3 for any later page; onSucceed relies on these codes to
        // choose between replacing and appending.
        request(pageNo == 1 ? 1 : 3, request, responseCallback, true, true);
    }

    /**
     * 获取负收益数据
     */
    private void requestNegDates(String agentid) {
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegDateList", RequestMethod.POST);
        request.add("agentid", agentid);
        request.add("mactype", macType);
        // Code 2 routes the reply to the date branch of responseCallback.
        request(2, request, responseCallback, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        pageNo = 1;
        requestPage(pageNo);
        // The spinner is ended right after the request is queued, not when the reply arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
        // pageNo is raised before the request so the failure paths can step it back; from page 1
        // this asks for page 2 under code 3.
        pageNo += 1;
        requestPage(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * 显示负收益时间
     */
    private void showNegativeRtPopup() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_negativereturntime, null);
        // Each call builds a new full-screen popup anchored at the centre of rootView; an earlier
        // one is not dismissed here.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        ListView listview = (ListView) view.findViewById(R.id.listview);
        ImageView ivfinish = (ImageView) view.findViewById(R.id.iv_finish);
        NegativeRtAdapter negativeRtAdapter = new NegativeRtAdapter(getActivity(), negativeRtList);
        listview.setAdapter(negativeRtAdapter);
        // Sizing runs after setAdapter because setListViewHeight measures the adapter's rows.
        setListViewHeight(listview);
        ivfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter the list's height is left unchanged.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int maxShowCount = 8;
        // At most 8 rows set the height; longer lists scroll inside it.
        int count = listAdapter.getCount() > maxShowCount ? maxShowCount : listAdapter.getCount(); // 最多显示8个列表项目
        for (int i = 0, len = count; i < len; i++) {
            // Each row view is built without a recycled view and measured with both specs 0, that
            // is UNSPECIFIED, so it reports its natural height.
            View listItem = listAdapter.getView(i, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: 10 rows of 100 px with a 2 px divider give count 8 and
        // 800 + 2 × 7 = 814 px.
        params.height = totalHeight + (listView.getDividerHeight() * (count - 1));
        listView.setLayoutParams(params);
    }
}
