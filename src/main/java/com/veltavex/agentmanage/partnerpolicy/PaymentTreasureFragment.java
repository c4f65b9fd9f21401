/*
 * Loads a paged list of records from getNegCustomerInfoList and, when a row's button is pressed,
 * fetches that agent's negative-yield dates and shows them in a popup. Both requests post to the
 * same base address and report through one shared callback, which tells responses apart by request
 * code. A first page clears and refills the list and hands it to the hosting activity, while later
 * pages append to it. The page field advances before a load-more request and is rolled back when
 * that page is not loaded, so the next load-more asks for it again.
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
import app.agent.callback.MinusYieldSaveCallback;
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
 * Acts as the refresh layout's delegate, so pull-down reloads page 1 and pull-up requests the next
 * page.
 */
public class PaymentTreasureFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

/**
 * Kept across onCreateView calls so the layout is inflated and bound once; it is also the anchor
 * for the dates popup.
 */
private View rootView;
    ListView lvListview;
/**
 * Filled only by the dates response and handed to the popup's adapter.
 */
private List<NegativeRt> negativeRts;
    private MinusYieldAdapter2 adapter;
/**
 * Sent as cardapptype with each list request and passed to the list adapter.
 */
private String cardAppType = "POLICY_RECEIPT";

    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    /**
     * Sent as mactype with both the list and the dates requests, and passed to the list adapter.
     */
    private String macType = "8";
    /**
     * Cleared and refilled in place for page 1, appended to for later pages; the adapter is
     * notified after each change.
     */
    private List<MinusYield> minusYields;
/**
 * Set from the host context in onAttach; it receives the list after each successful first-page
 * load.
 */
MinusYieldSaveCallback minusYieldView = null;


private static String baseUrl= "https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/";
/**
 * Request codes tell the shared callback which request answered: 1 is a first page, 3 a later
 * page, 2 an agent's dates.
 */
private static final int GET_NEG_CUSTOMER_LIST = 1;
private static final int GET_NEG_CUSTOMER_MORE = 3;
private static final int GET_NEG_DATE_LIST = 2;
    /**
     * Handles both request kinds; a response is used only when its rtState passes
     * ActivityLauncher.checkState and equals 0, and its rows sit in listData.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>(){
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get(); // 响应结果
            Logger.json(result);
            switch ( what ) {
                case GET_NEG_CUSTOMER_LIST:
                case GET_NEG_CUSTOMER_MORE:
                    // A later page that a reload from page 1 overtook is dropped.
                    if (what == GET_NEG_CUSTOMER_MORE && page == 1)
                        break;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // When checkState returns false the response is abandoned without touching
                        // the list, the views or page.
                        if (!ActivityLauncher.checkState(rtState, getActivity())) {
                            return;
                        }
                        switch(rtState) {
                            case 0:
                                String listData = jsonObject.optString("listData");
                                // listData is read as a string and parsed again as a JSON array; a
                                // missing key gives an empty string, which fails to parse and
                                // lands in the catch.
                                JSONArray jsonArray = new JSONArray(listData);
                                if(what == GET_NEG_CUSTOMER_LIST) {
                                        // Only a first page replaces the rows and switches between
                                        // the empty view and the list; a later page leaves both as
                                        // they are.
                                        minusYields.clear();
                                        if(jsonArray.length() == 0) {
                                            linearEmpty.setVisibility(View.VISIBLE);
                                            rlRefresh.setVisibility(View.GONE);
                                        } else{
                                            linearEmpty.setVisibility(View.GONE);
                                            rlRefresh.setVisibility(View.VISIBLE);
                                        }
                                }
                                // Each field is read with optString, so a missing key becomes an
                                // empty string rather than an error.
                                for(int i=0; i<jsonArray.length(); i++){
                                    JSONObject jb= jsonArray.getJSONObject(i);
                                    MinusYield minusYield = new MinusYield();
                                    minusYield.setTempName(jb.optString("tempName"));
                                    minusYield.setAgentId(jb.optString("agentId"));
                                    minusYield.setAgentType(jb.optString("agentType"));
                                    minusYield.setCorporation(jb.optString("corporation"));
                                    minusYield.setMobile(jb.optString("mobile"));
                                    minusYield.setAgentName(jb.optString("agentName"));
                                    minusYield.setTempId(jb.optString("tempId"));
                                    minusYield.setTempNameTomro(jb.optString("tempNameTomro"));
                                    minusYields.add(minusYield);
                                }
                                adapter.notifyDataSetChanged();
                                // The host receives the list only after a first page, not after
                                // appended pages.
                                if (what == GET_NEG_CUSTOMER_LIST) {
                                      minusYieldView.onMinusYieldSaved(minusYields);
                                }
                                // An empty batch shows the no-more toast, including when page 1
                                // itself is empty.
                                if (jsonArray.length() == 0) {
                                    ToastUtils.show(getActivity(), "没有更多了！");
                                }
                                break;
                            default:
                                ToastUtils.show(getActivity(), rtMsrg);
                                // Rolls back the advance made in load-more: a rejected page 3
                                // leaves page at 2, so the next pull-up asks for page 3 again. The
                                // page > 1 check keeps page at 1 or more.
                                if (what == GET_NEG_CUSTOMER_MORE && page > 1) page--;
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (what == GET_NEG_CUSTOMER_MORE && page > 1) page--;
                    }
                    break;
                case GET_NEG_DATE_LIST:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (!ActivityLauncher.checkState(rtState, getActivity())) {
                            return;
                        }
                        switch(rtState) {
                            case 0:
                                String listData = jsonObject.optString("listData");
                                JSONArray jsonArray = new JSONArray(listData);
                                // Earlier dates are discarded before parsing, so the popup shows
                                // only the dates from this response.
                                negativeRts.clear();
                                if(jsonArray.length() >0) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jb = jsonArray.getJSONObject(i);
                                        NegativeRt negativeRt = new NegativeRt();
                                        String ckcm_date = jb.optString("date");
                                        // Each yyyy-MM-dd date string is reformatted to the
                                        // yyyy年MM月dd日 pattern for display.
                                        Date date = DateUtils.parse("yyyy-MM-dd", ckcm_date);
                                        String formatDate = DateUtils.format("yyyy年MM月dd日", date);
                                        negativeRt.setDate(formatDate);
                                        // Ids are 1-based position strings, so the first date gets
                                        // "1".
                                        negativeRt.setId(i + 1 + "");
                                        negativeRts.add(negativeRt);
                                    }
                                    // The popup opens only when at least one date came back; an
                                    // empty result shows a toast instead.
                                    showNegReturnTimePopup();
                                } else{
                                    ToastUtils.show(getActivity(), "暂未查询到负收益时间");
                                }
                                break;
                            default:
                                ToastUtils.show(getActivity(), rtMsrg);
                                break;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }

        }
        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more page is rolled back the same way as a rejected one; a failed
            // first page or dates request only shows the toast.
            if (what == GET_NEG_CUSTOMER_MORE && page > 1) {
                page--;
            }
            ToastUtils.show(getActivity(), "请检查网络连接,重新获取数据");
        }
    };
private int page = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initView runs only with the first inflation, so the lists, adapter and listeners survive
        // later onCreateView calls.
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
        // The host must be a MinusYieldActivity, or this cast throws.
        minusYieldView = (MinusYieldActivity) context;
    }

    private void initView() {
        // The lists are created before the adapter that is given minusYields.
        minusYields = new ArrayList<>();
        negativeRts = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        adapter = new MinusYieldAdapter2(getActivity(), minusYields, macType, cardAppType, "");
        lvListview.setDivider(null);
        lvListview.setAdapter(adapter);

        adapter.setButtonInterface(new MinusYieldAdapter2.MinusYieldButtonListener() {
            @Override
            public void onButtonClick(View view, int position) {
                // position indexes minusYields, so the pressed row's agentId decides whose dates
                // are fetched.
                MinusYield minusYield = minusYields.get(position);
                String agentId = minusYield.getAgentId();
                fetchNegDates(agentId);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible restarts from page 1, so the list is reloaded from the top.
        if(isVisibleToUser){
            page = 1;
            fetchCustomerList(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("----", "onStart1");
        page = 1;
        fetchCustomerList(page);
    }

    /**
     * The page parameter shadows the field. Page 1 is tagged as a first-page request and any other
     * page as a later one, which decides whether the callback replaces the rows or appends to
     * them. Each request asks for 30 rows with an empty tempid.
     */
    private void fetchCustomerList(int page) {

        String url = baseUrl+"getNegCustomerInfoList";
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "30");
        request.add("tempid","");
        request.add("mactype", macType);
        request.add("cardapptype", cardAppType);
        request(page == 1 ? GET_NEG_CUSTOMER_LIST : GET_NEG_CUSTOMER_MORE, request, httpCallback,true,true);

    }

    private void fetchNegDates( String agentid) {

                // Its response carries GET_NEG_DATE_LIST, so the callback fills negativeRts and
                // opens the popup.
                Request request = NoHttp.createStringRequest(baseUrl + "getNegDateList", RequestMethod.POST);
                request.add("agentid", agentid);
                request.add("mactype", macType);
                request(GET_NEG_DATE_LIST, request, httpCallback, true, true);

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        fetchCustomerList(page);
        // The indicator ends as soon as the request is issued; the list changes later, when the
        // callback runs.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The counter advances before the request and is rolled back when that page is not loaded.
        page++;
        fetchCustomerList(page);
        rlRefresh.endLoadingMore();
        return false;
    }
    /**
     * Shows negativeRts in a full-screen popup centred on rootView, and the close icon dismisses
     * it. It is called only after the dates list got at least one item.
     */
    private void showNegReturnTimePopup() {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_negativereturntime, null);
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT , LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        ListView listview = (ListView) view.findViewById(R.id.listview);
        ImageView ivfinish = (ImageView) view.findViewById(R.id.iv_finish);

        NegativeRtAdapter negativeRtAdapter = new NegativeRtAdapter(getActivity(), negativeRts);
        listview.setAdapter(negativeRtAdapter);
        // Sized after the adapter is set, because the height is measured from the adapter's item
        // views.
        adjustListViewHeight(listview);

        ivfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }
    // Sizes the list to fit its items, at most 8 of them
    public void adjustListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            // pre-condition
            return;
        }
        int totalHeight = 0;
        int count = adapter.getCount();
        // Caps the count at 8, so a longer list scrolls inside its fixed height instead of
        // growing.
        if(adapter.getCount() >8) {
            count = 8;
        } else{
            count = adapter.getCount();
        }
        for (int i = 0; i < count; i++) {
            // A null convertView makes the adapter build a fresh view for each item that is
            // measured.
            View listItem = adapter.getView(i, null, listView);
            // Measure specs of 0 are UNSPECIFIED, so each item takes its natural height.
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Adds one divider between each pair of counted rows: 8 rows of 50 px with 2 px dividers
        // give 8*50 + 7*2 = 414 px.
        params.height = totalHeight
                + (listView.getDividerHeight() * (count-1));
        listView.setLayoutParams(params);
    }
}
