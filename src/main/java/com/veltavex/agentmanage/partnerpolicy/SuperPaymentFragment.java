/*
 * Lists partners for machine type 11 and card app type POLICY_RECEIPT in pages of 30, with pull to
 * refresh and load more, and shows a tapped partner's negative-yield dates in a popup. All three
 * requests share httpListener. Request id 1 is page 1 and replaces the list, id 3 is a later page
 * and appends to it, and id 2 is a date list. The page field holds the last page asked for; a
 * failed or rejected later page steps it back, so the next load-more asks for that page again.
 * After each page-1 load, the hosting activity receives the whole list through its filter
 * callback.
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

import app.common.util.ActivityLauncher;
import app.adapter.MinusYieldAdapter2;
import app.adapter.NegativeRtAdapter;
import app.agent.callback.MinusYieldFilterCallback;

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
 * The super receipt treasure (mactype 11) tab of the negative-yield partners: pages of partners
 * whose policy yields less than it costs, and the dates it did so for one of them.
 */
public class SuperPaymentFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * The adapter holds this same list object, so the callback changes it in place and then calls
     * notifyDataSetChanged.
     */
    private MinusYieldAdapter2 adapter;        //列表适配器
    private List<MinusYield> minusYields;    //列表数据
    /**
     * Refilled by each date reply and handed to the popup's adapter.
     */
    private List<NegativeRt> negativeRts;    //个负收益日期
    /**
     * Kept across view recreation, so inflating and initViews run only once; the date popup is
     * also anchored to it.
     */
    private View rootView;

    //硬件型号
    private String cardAppType = "POLICY_RECEIPT";
    /**
     * Sent by both the list request and the date request.
     */
    private String macType = "11";

    //活动跳出对象
    MinusYieldFilterCallback host = null;

    //控件
    ListView lvListview;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.activity_payment_fragment, container, false);

            lvListview = (ListView) rootView.findViewById(R.id.lv_listview);
            rlRefresh = (BGARefreshLayout) rootView.findViewById(R.id.rl_refresh);
            linearEmpty = (LinearLayout) rootView.findViewById(R.id.linear_empty);

            initViews();
        }
        return rootView;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast throws ClassCastException unless the fragment is attached to a
        // MinusYieldActivity.
        host = (MinusYieldActivity) context;

    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("----", "onStart7");
        // Each start reloads from page 1, which clears any appended pages when the reply arrives.
        page = 1;
        requestList(page);

    }

    private void initViews() {
        minusYields = new ArrayList<>();
        negativeRts = new ArrayList<>();

        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));

        adapter = new MinusYieldAdapter2(getActivity(), minusYields, macType, cardAppType,"");
        lvListview.setDivider(null);
        lvListview.setAdapter(adapter);

        adapter.setButtonInterface(new MinusYieldAdapter2.MinusYieldButtonListener() {
            @Override
            public void onButtonClick(View view, int position) {
                // position indexes the current minusYields, and that row's agentId drives the date
                // request.
                MinusYield minusYield = minusYields.get(position);
                String agentId = minusYield.getAgentId();
                requestDates(agentId);
            }
        });

    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible in a pager also reloads page 1, so the tab shows fresh data.
        if (isVisibleToUser) {
            page = 1;
            requestList(page);
            Log.e("----", "可见");
        } else {
            Log.e("----", "不可见");
        }
        super.setUserVisibleHint(isVisibleToUser);

    }



    private HttpCallback<String> httpListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String string = response.get();
            Logger.json(string);
            JSONObject jsonObject = null;
            switch (what) {
                case 1:
                case 3:
                    // A later page that a reload from page 1 overtook is dropped.
                    if (what == 3 && page == 1)
                        break;
                    try {
                        jsonObject = new JSONObject(string);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (!ActivityLauncher.checkState(rtState, getActivity()))
                            return;
                        if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            // listData arrives as text and is parsed as a second JSON array;
                            // malformed text ends in the catch below.
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only page 1 clears the list and switches between the empty layout
                            // and the refresh layout; later pages append.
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
                                JSONObject json = jsonArray.getJSONObject(i);
                                MinusYield minusYield = new MinusYield();
                                minusYield.setTempName(json.optString("tempName"));
                                minusYield.setAgentId(json.optString("agentId"));
                                minusYield.setAgentType(json.optString("agentType"));
                                minusYield.setCorporation(json.optString("corporation"));
                                minusYield.setMobile(json.optString("mobile"));
                                minusYield.setAgentName(json.optString("agentName"));
                                minusYield.setTempId(json.optString("tempId"));
                                minusYield.setTempNameTomro(json.optString("tempNameTomro"));

                                minusYields.add(minusYield);
                            }
                            adapter.notifyDataSetChanged();//更新列表

                            if (what == 1) {
                                // The host is told only about page-1 loads; appended pages do not
                                // notify it.
                                host.onMinusYieldFiltered(minusYields);
                            }


                            // An empty array on any page shows "no more"; on page 1 the empty
                            // layout is shown as well.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(getActivity(), "没有更多了！");
                            }

                        } else {
                            ToastUtils.show(getActivity(), rtMsrg);
                            // A rejected later page steps page back: if page 3 is rejected, page
                            // returns to 2 and the next load-more asks for page 3 again.
                            if (what == 3 && page > 1) page--;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (what == 3 && page > 1) page--;
                    }
                    break;
                case 2:
                    try {
                        jsonObject = new JSONObject(string);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (!ActivityLauncher.checkState(rtState, getActivity()))
                            return;
                        if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // The new dates replace those of the previously tapped partner.
                            negativeRts.clear();
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                    NegativeRt negativeRt = new NegativeRt();
                                    String date = jsonObject1.optString("date");
                                    // A server date in yyyy-MM-dd form is rewritten as Chinese
                                    // year-month-day text, and id is a 1-based row number.
                                    Date date1 = DateUtils.parse("yyyy-MM-dd", date);
                                    String s = DateUtils.format("yyyy年MM月dd日", date1);
                                    negativeRt.setDate(s);
                                    negativeRt.setId(i + 1 + "");
                                    negativeRts.add(negativeRt);
                                }
                                // The popup opens only when at least one date came back; otherwise
                                // a toast says none were found.
                                showReturnTimePopup();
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
            // Only later-page failures roll page back; failures for page 1 or for dates just show
            // the network toast.
            if (what == 3 && page > 1) {
                page--;
            }
            ToastUtils.show(getActivity(), "请检查网络连接,重新获取数据");
        }
    };

    /**
     * Last page requested. Start, becoming visible and pull-to-refresh reset it to 1, and
     * load-more raises it before the request is sent.
     */
    private int page = 1;

    private void requestList(int page) {
        Request<String> requestmerchant = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegCustomerInfoList", RequestMethod.POST);
        requestmerchant.add("page", page);
        requestmerchant.add("rows", "30");
        requestmerchant.add("tempid", "");
        requestmerchant.add("mactype", macType);
        requestmerchant.add("cardapptype", cardAppType);
        // The id selects the callback branch (1 replaces, 3 appends) and lets a later-page reply
        // be dropped once page is back at 1.
        request(page == 1 ? 1 : 3, requestmerchant, httpListener, true, true);
    }

    private void requestDates(String agentid) {
        Request<String> requestmerchant = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegDateList", RequestMethod.POST);
        requestmerchant.add("agentid", agentid);
        requestmerchant.add("mactype", macType);
        request(2, requestmerchant, httpListener, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        requestList(page);
        // The refresh indicator ends at once; the list changes only when the reply arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        page++;
        requestList(page);
        rlRefresh.endLoadingMore();
        return false;
    }


    private void showReturnTimePopup() {
        View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_negativereturntime, null);
        // A full-screen popup that does not take focus; outside touches dismiss it, and on older
        // Android a background drawable is needed for that to work.
        final PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        ListView listview = (ListView) popupView.findViewById(R.id.listview);
        ImageView ivfinish = (ImageView) popupView.findViewById(R.id.iv_finish);
        NegativeRtAdapter negativeRtAdapter = new NegativeRtAdapter(getActivity(), this.negativeRts);
        listview.setAdapter(negativeRtAdapter);

        // Runs after the adapter is set, because the measuring reads rows from it.
        setListViewHeight(listview);
        ivfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * 动态计算ListView高度
     *
     * @param listView
     */
    public void setListViewHeight(ListView listView) {
        // Measures at most 8 rows with unspecified size specs and adds up their heights plus the
        // dividers between them, so a longer list scrolls within 8 rows. For example, 10 rows of
        // 100 px with 1 px dividers give 8 × 100 + 7 = 807 px.
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount() <= 8 ? listAdapter.getCount() : 8;
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (len - 1));
        listView.setLayoutParams(params);
    }

}
