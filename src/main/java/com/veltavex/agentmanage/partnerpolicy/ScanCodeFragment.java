/*
 * Lists agents with negative yield for one fixed payment type and machine type, loading them page
 * by page from the server, and shows a popup of an agent's negative-yield dates when that row's
 * button is tapped. Every request goes through BaseFragment.request with a code: 1 for the first
 * page, 3 for a later page and 2 for the date list. The one shared httpCallback branches on that
 * code. Page 1 replaces the list, switches the empty view and passes the list to the host
 * activity, while later pages append. The page counter is shared state: reloads reset it to 1,
 * load-more raises it, and a failed later page lowers it again.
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
import app.agent.callback.MinusYieldCheckCallback;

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

public class ScanCodeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private View rootView;

    /**
     * Package-visible so the generated binder can assign them; they are null until
     * ButterKnife.bind runs in onCreateView.
     */
    ListView lvListview;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    /**
     * The adapter is built over the same minusYields instance, so the callback changes that list
     * in place and then calls notifyDataSetChanged.
     */
    private MinusYieldAdapter2 adapter;
    private List<MinusYield> minusYields;
    /**
     * Filled by the date-list response and shown by showNegativeRtPopup.
     */
    private List<NegativeRt> negativeRts;
    /**
     * Sent with every page request and given to the adapter; no code here changes either value.
     */
    private String cardAppType = "WECHAT_PAY";//支付类型(支付方式)
    private String macType = "0";
    /**
     * Set in onAttach; page-1 results are passed to it.
     */
    MinusYieldCheckCallback listUpdater = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached on the instance, so when the view is created again it is
        // returned as is, and binding and initViews run only once per fragment instance.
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
        // The cast requires the host to be a MinusYieldActivity; any other host throws
        // ClassCastException on attach.
        listUpdater = (MinusYieldActivity) context;
    }

    private void initViews() {
        minusYields = new ArrayList<>();
        negativeRts = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));

        adapter = new MinusYieldAdapter2(getActivity(), minusYields, macType, cardAppType, "");
        lvListview.setDivider(null);
        lvListview.setAdapter(adapter);
        //查询负收益时间事件点击
        adapter.setButtonInterface(new MinusYieldAdapter2.MinusYieldButtonListener() {
            @Override
            public void onButtonClick(View view, int position) {
                // The position indexes minusYields directly, which works only because the adapter
                // wraps that same list.
                MinusYield minusYield = minusYields.get(position);
                String agentid = minusYield.getAgentId();
                requestDateList(agentid);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible it reloads from page 1, which clears and refills
        // the list. onStart does the same, so both paths can issue a page-1 load.
        if (isVisibleToUser) {
            page = 1;
            requestPolicyPage(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("----","onStart5");
        page = 1;
        requestPolicyPage(page);
    }

    /**
     * Read by the callback to drop late page responses, and lowered when a later page fails.
     */
    private int page = 1;

    /**
     * Page 1 is sent with code 1 (replace list) and any other page with code 3 (append). For
     * example page 2 goes out as code 3. Rows per page are fixed at 30.
     */
    private void requestPolicyPage(int page) {
        Request<String> queryRequest = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegCustomerInfoList", RequestMethod.POST);
        queryRequest.add("page", page);
        queryRequest.add("rows", "30");
        queryRequest.add("tempid", "");
        queryRequest.add("mactype", macType);
        queryRequest.add("cardapptype", cardAppType);
        request(page == 1 ? 1 : 3, queryRequest, httpCallback, true, true);
    }

    /**
     * 请求代理商负收益时间列表
     */
    private void requestDateList(String agentid) {
        Request<String> queryRequest = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegDateList", RequestMethod.POST);
        queryRequest.add("agentid", agentid);
        queryRequest.add("mactype", macType);
        // Code 2 sends the response to the date-list branch of the callback.
        request(2, queryRequest, httpCallback, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        requestPolicyPage(page);//下拉加载
        // The refresh indicator is ended as soon as the request is queued, not when the response
        // arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is raised before the request goes out, so a failure has to lower it again. For
        // example, if page 3 fails the counter drops to 2, and the next load-more asks for 3
        // again.
        page += 1;
        requestPolicyPage(page);//上拉加载
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * One callback handles all three request codes; the what value sent with each request selects
     * the branch.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1 || what == 3) {
                // A later page that a reload from page 1 overtook is dropped.
                if (what == 3 && page == 1)
                    return;
                try {
                    JSONObject resultObject = new JSONObject(result);
                    // If checkState rejects the state, the response is ignored and neither the
                    // list nor the page counter changes.
                    int rtState = resultObject.optInt("rtState");
                    String rtMsrg = resultObject.optString("rtMsrg");
                    if (!ActivityLauncher.checkState(rtState, getActivity())) {
                        return;
                    }
                    if (rtState == 0) {
                        String listData = resultObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        //方案列表
                        if (what == 1) {
                            // Only code 1 clears the list and sets empty-state visibility; an
                            // appended page that comes back empty leaves the views as they were.
                            minusYields.clear();
                            if(jsonArray.length()==0){
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            }else{
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        // Each array entry becomes one MinusYield. optString does not throw on a
                        // missing key, so an incomplete entry is still added.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            MinusYield minusYield = new MinusYield();
                            minusYield.setTempName(jsonObject.optString("tempName"));
                            minusYield.setAgentId(jsonObject.optString("agentId"));
                            minusYield.setAgentType(jsonObject.optString("agentType"));
                            minusYield.setCorporation(jsonObject.optString("corporation"));
                            minusYield.setMobile(jsonObject.optString("mobile"));
                            minusYield.setAgentName(jsonObject.optString("agentName"));
                            minusYield.setTempId(jsonObject.optString("tempId"));
                            minusYield.setTempNameTomro(jsonObject.optString("tempNameTomro"));
                            minusYields.add(minusYield);
                        }
                        adapter.notifyDataSetChanged();
                        if(what==1){
                            // Only page-1 loads notify the activity, and they pass the live list
                            // instance, not a copy.
                            listUpdater.onMinusYieldChecked(minusYields);
                        }
                        // An empty array shows the "no more" toast on page 1 as well as on later
                        // pages.
                        if (jsonArray.length() == 0)
                            ToastUtils.show(getActivity(), "没有更多了！");
                    } else {
                        ToastUtils.show(getActivity(), rtMsrg);
                        // A server error on a later page rolls the counter back so the next
                        // load-more asks for the same page again.
                        if (what == 3 && page > 1) page--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable JSON for a later page rolls the counter back in the same way.
                    if (what == 3 && page > 1) page--;
                }

            } else if (what == 2) {
                try {
                    JSONObject resultObject = new JSONObject(result);
                    int rtState = resultObject.optInt("rtState");
                    String rtMsrg = resultObject.optString("rtMsrg");
                    if (!ActivityLauncher.checkState(rtState, getActivity())) {
                        return;
                    }
                    if (rtState == 0) {
                        String listData = resultObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // The previous agent's dates are dropped before the new ones are added.
                        negativeRts.clear();
                        if (jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                NegativeRt negativeRt = new NegativeRt();
                                String dateTemp = jsonObject.optString("date");
                                // Each date is parsed as year-month-day and reformatted into the
                                // Chinese year/month/day pattern before display.
                                Date date = DateUtils.parse("yyyy-MM-dd", dateTemp);
                                String dateTarget = DateUtils.format("yyyy年MM月dd日", date);
                                negativeRt.setDate(dateTarget);
                                // Ids are 1-based positions in the response, for example "1", "2",
                                // "3".
                                negativeRt.setId(i + 1 + "");
                                negativeRts.add(negativeRt);
                            }
                            // The popup opens only when there is at least one date, so the height
                            // adjustment always has a row to measure.
                            showNegativeRtPopup();//弹出窗口
                        } else {
                            ToastUtils.show(getActivity(), "暂未查询到负收益时间");
                        }
                    } else {
                        ToastUtils.show(getActivity(), rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed later page rolls the counter back; page-1 and date-list failures just
            // show the toast.
            if (what == 3 && page > 1) {
                page--;
            }
            ToastUtils.show(getActivity(), "请检查网络连接,重新获取数据");
        }
    };

    /**
     * 负收益日期查询
     */
    private void showNegativeRtPopup() {
        //加载布局文件
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_negativereturntime, null);
        // The popup covers the whole screen and is shown centred over the fragment's root view.
        // Its close icon is the explicit way to dismiss it.
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        final ListView listview = (ListView) view.findViewById(R.id.listview);
        ImageView ivfinish = (ImageView) view.findViewById(R.id.iv_finish);
        // A new adapter is built over negativeRts each time the popup opens.
        NegativeRtAdapter negativeRtAdapter = new NegativeRtAdapter(getActivity(), negativeRts);
        listview.setAdapter(negativeRtAdapter);
        adjustListViewHeight(listview);//动态调整listview高度
        ivfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 动态调整listview的高度
     */
    public void adjustListViewHeight(ListView listview) {
        // Fixes the list height to the sum of the measured heights of at most 8 rows plus the
        // dividers between them. For example, 3 rows of 40px with 1px dividers give 120 + 2 = 122.
        // With 12 rows only the first 8 are counted, so the rest scroll.
        ListAdapter listAdapter = listview.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int mlistSize = 8;
        //最多显示8条
        if (listAdapter.getCount() > 8) {
            mlistSize = 8;
        } else {
            mlistSize = listAdapter.getCount();
        }
        for (int i = 0; i < mlistSize; i++) {
            View listItem = listAdapter.getView(i, null, listview);
            // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listview.getLayoutParams();
        params.height = totalHeight + (listview.getDividerHeight() * (mlistSize - 1));
        listview.setLayoutParams(params);
    }

}
