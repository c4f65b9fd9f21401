/*
 * Shows a paged list of MinusYield records from a server and, for a tapped row, a popup of dates
 * fetched for that row's agent. requestPolicyList and requestDateList post form requests through
 * the request method inherited from BaseFragment. Every reply goes to responseCallback, which
 * dispatches on the request id: 1 for the first page, 3 for a later page and 2 for the date list.
 * currentPage is shared by the refresh and load-more handlers, the visibility and start hooks and
 * the callback, which steps it back when a later page is not loaded. The hosting activity must be
 * a MinusYieldActivity, which receives the list after each first-page load.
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

import app.adapter.MinusYieldAdapter;
import app.adapter.NegativeRtAdapter;
import app.agent.callback.MinusYieldFetchCallback;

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
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.ActivityLauncher;

public class KaoLaFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Package-private so the generated view binder can assign them from lv_listview, rl_refresh
     * and linear_empty.
     */
    ListView lvListview;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    /**
     * Kept across onCreateView calls, so a re-created view reuses this layout and its bindings are
     * made only once per fragment instance.
     */
    private View rootView;
    /**
     * The adapter is built over this same list object, so clearing or appending here and then
     * calling notifyDataSetChanged changes the rows shown.
     */
    private List<MinusYield> minusYieldList;
    private MinusYieldAdapter adapter;
    /**
     * Refilled by each date response and handed to the popup's adapter.
     */
    private List<NegativeRt> negativeRtList;
    /**
     * Sent as request parameters and also passed to the row adapter.
     */
    private String cardAppType = "POLICY_RECEIPT";
    private String macType = "12";
    /**
     * Assigned in onAttach and null before that.
     */
    MinusYieldFetchCallback minusYieldCallback = null;

    //当前页数
    private int currentPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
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
        // The cast throws ClassCastException if the host activity is not a MinusYieldActivity.
        minusYieldCallback = (MinusYieldActivity) context;
    }

    private void initViews() {
        // Both lists must exist before the adapter is built, because the adapter is given
        // minusYieldList.
        minusYieldList = new ArrayList<>();
        negativeRtList = new ArrayList<>();
        // Registering the delegate routes pull-to-refresh and load-more gestures to the two
        // handlers below.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        adapter = new MinusYieldAdapter(getActivity(), minusYieldList, macType, cardAppType);
        lvListview.setDivider(null);//去掉分割线
        lvListview.setAdapter(adapter);

        adapter.setButtonListener(new MinusYieldAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position) {
                // position indexes minusYieldList, which backs the adapter, so the tapped row and
                // the record match.
                MinusYield minusYield = minusYieldList.get(position);
                String agentId = minusYield.getAgentId();
                requestDateList(agentId);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the fragment becomes visible, the list reloads from page 1.
        if (isVisibleToUser) {
            currentPage = 1;
            requestPolicyList(currentPage);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("----", "onStart1");

        // Every start also reloads from the first page, replacing any deeper pages loaded before.
        currentPage = 1;
        requestPolicyList(currentPage);
    }

    private void requestPolicyList(int page) {
        String url = "https://api.partner-service.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegCustomerInfoList";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Pages hold 30 rows; the page number is sent as a number, while rows goes as a string and
        // tempid as an empty string.
        request.add("page", page);
        request.add("rows", "30");
        request.add("tempid", "");
        request.add("mactype", macType);
        request.add("cardapptype", cardAppType);
        // Request id 1 (page 1) or 3 (a later page) routes the response to the list branch of
        // responseCallback.
        request(page == 1 ? 1 : 3, request, responseCallback, true, true);
    }

    private void requestDateList(String agentid) {
        String url = "https://api.partner-service.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegDateList";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("agentid", agentid);
        request.add("mactype", macType);
        // Id 2 routes the reply to the date branch of responseCallback.
        request(2, request, responseCallback, true, true);
    }

    /**
     * what is the id given when the request was sent and decides which branch parses the reply.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);

            switch (what) {
                case 1:
                case 3: {
                    // A later page that a reload from page 1 overtook is dropped.
                    if (what == 3 && currentPage == 1)
                        break;
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // When checkState rejects the state, the handler returns at once and
                        // leaves the list and currentPage unchanged.
                        if (!ActivityLauncher.checkState(rtState, getActivity())) {
                            return;
                        }
                        // Only rtState 0 is parsed as data; any other value shows rtMsrg.
                        if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only a first page clears the list and switches between the empty
                            // view and the list; later pages append. For example, 30 rows on page
                            // 1 give a list of 30, and 12 rows on page 2 then give 42.
                            if (what == 1) {
                                minusYieldList.clear();
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // optString returns an empty string for a missing key, but a
                                // non-object element throws JSONException, which is caught below.
                                JSONObject obj = jsonArray.getJSONObject(i);
                                MinusYield minusYield = new MinusYield();
                                minusYield.setTempName(obj.optString("tempName"));
                                minusYield.setAgentId(obj.optString("agentId"));
                                minusYield.setAgentType(obj.optString("agentType"));
                                minusYield.setCorporation(obj.optString("corporation"));
                                minusYield.setMobile(obj.optString("mobile"));
                                minusYield.setAgentName(obj.optString("agentName"));
                                minusYield.setTempId(obj.optString("tempId"));
                                minusYield.setTempNameTomro(obj.optString("tempNameTomro"));
                                minusYieldList.add(minusYield);
                            }
                            adapter.notifyDataSetChanged();
                            // Only first-page loads notify the activity, and it is passed the
                            // fragment's own list object.
                            if (what == 1)
                                minusYieldCallback.onMinusYieldFetched(minusYieldList);
                            // An empty array shows the no-more toast on any page, including an
                            // empty first page.
                            if (jsonArray.length() == 0)
                                ToastUtils.show(getActivity(), "没有更多了！");
                        } else {
                            ToastUtils.show(getActivity(), rtMsrg);
                            // A rejected later page steps the counter back, for example from 3 to
                            // 2, so the next load-more asks for page 3 again.
                            if (what == 3 && currentPage > 1) currentPage--;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that cannot be parsed steps a later page back in the same way.
                        if (what == 3 && currentPage > 1) currentPage--;
                    }
                }
                break;
                case 2: {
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
                            // Cleared on each date reply, so the popup lists only the latest
                            // agent's dates.
                            negativeRtList.clear();
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject obj = jsonArray.getJSONObject(i);
                                    NegativeRt negativeRt = new NegativeRt();
                                    String date = obj.optString("date");
                                    // Each yyyy-MM-dd date is reformatted to the year-month-day
                                    // pattern below, and each entry gets an id from 1 upward by
                                    // position.
                                    Date date1 = DateUtils.parse("yyyy-MM-dd", date);
                                    String s = DateUtils.format("yyyy年MM月dd日", date1);
                                    negativeRt.setDate(s);
                                    negativeRt.setId((i + 1) + "");
                                    negativeRtList.add(negativeRt);
                                }
                                // The popup opens only when at least one date came back.
                                showDateWindow();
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
                break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure steps back a later page like a rejected reply; on page 1
            // currentPage stays 1.
            if (what == 3 && currentPage > 1) {
                currentPage--;
            }
            ToastUtils.show(getActivity(), "请检查网络连接,重新获取数据");
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts at page 1, and endRefreshing is called right after the request is
        // sent rather than when the reply arrives.
        currentPage = 1;
        requestPolicyList(currentPage);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request and stepped back if that page is not loaded.
        currentPage += 1;
        requestPolicyList(currentPage);
        rlRefresh.endLoadingMore();
        return false;
    }

    private void showDateWindow() {
        // A new popup view is inflated on each call, filled by the parent size and centered over
        // rootView.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_negativereturntime, null);
        final PopupWindow popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The popup does not take focus; the background drawable is set so touches outside the
        // window can dismiss it.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        ListView listview = (ListView) view.findViewById(R.id.listview);
        ImageView ivfinish = (ImageView) view.findViewById(R.id.iv_finish);
        NegativeRtAdapter negativeRtAdapter = new NegativeRtAdapter(getActivity(), negativeRtList);
        listview.setAdapter(negativeRtAdapter);
        // The height is fitted after the adapter is set, because measuring needs the adapter's
        // rows.
        setListViewHeight(listview);
        ivfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    public void setListViewHeight(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // At most 8 rows set the height: with 12 dates the list is sized to 8 rows and scrolls,
        // and with 5 dates it is sized to 5.
        int count = 8;
        if (listAdapter.getCount() <= 8)
            count = listAdapter.getCount();
        int totalHeight = 0;
        for (int i = 0, len = count; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
            // natural height.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // count rows have count - 1 dividers between them; for example, 5 rows of 40px with a 1px
        // divider give 200 + 4 = 204.
        params.height = totalHeight + (listView.getDividerHeight() * (count - 1));

        listView.setLayoutParams(params);
    }
}
