/*
 * Shows a pageable list of agents fetched from a server and, when a row's button is pressed,
 * fetches and pops up that agent's dates. Page requests go out with what set to the negative page
 * number and the date request with what 2. One shared callback uses that value to tell replies
 * apart and to drop replies for pages beyond the current one. The field page is shared by
 * loadPage, the refresh delegate methods and the callback, which lowers it again when the newest
 * page fails. Each first page is also reported to the host, which must be a MinusYieldActivity.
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
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.adapter.MinusYieldAdapter2;
import app.adapter.NegativeRtAdapter;
import app.agent.callback.MinusYieldLoadCallback;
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

/**
 * 负收益列表
 */

public class DqPosFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Cached inflated layout, reused on later onCreateView calls so the views are bound and
     * initialised only once.
     */
    private View rootView;
    private MinusYieldAdapter2 adapter;
    private List<MinusYield> minusYieldList;
    private List<NegativeRt> negativeRtList;

    /**
     * macType goes into both the page and date requests, cardAppType only into page requests, and
     * both are handed to the adapter.
     */
    private String cardAppType = "POLICY_RECEIPT";
    private String macType = "16";

    /**
     * Set in onAttach and given the list each time a first page loads successfully.
     */
    MinusYieldLoadCallback callback = null;

    ListView lvListview;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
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

        // The cast throws ClassCastException unless the host activity is a MinusYieldActivity, so
        // the fragment can only be attached there.
        callback = (MinusYieldActivity) context;
    }

    private void initViews() {
        minusYieldList = new ArrayList<>();
        negativeRtList = new ArrayList<>();

        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));

        // The adapter is given the same list object the callback fills, so clearing or adding to
        // minusYieldList and then calling notifyDataSetChanged is how new rows reach the screen.
        adapter = new MinusYieldAdapter2(getActivity(), minusYieldList, macType,cardAppType,"");
        lvListview.setDivider(null);
        lvListview.setAdapter(adapter);

        adapter.setButtonInterface(new MinusYieldAdapter2.MinusYieldButtonListener() {
            @Override
            public void onButtonClick(View v, int position) {
                // position indexes minusYieldList directly, which matches the adapter's rows
                // because both share that list; the agent id then drives a what 2 date request.
                MinusYield member = minusYieldList.get(position);
                String mid = member.getAgentId();
                loadDateList(mid);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Becoming visible restarts from page 1, as onStart does; a page 1 reply clears the list
        // before adding, so two such replies do not double the rows.
        if (isVisibleToUser) {
            page = 1;
            loadPage(page);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("----","onStart2");
        page = 1;
        loadPage(page);
    }

    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String resultStr = response.get();
            Logger.json(resultStr);
            if (what < 0) {
                // The page is decoded from what: loadPage(3) sends what -3, giving reqPage 3. If
                // page has since dropped, for example because a refresh set it back to 1, then 3 >
                // 1 and this stale reply is discarded.
                int reqPage = -what;
                if (reqPage > page) {
                    return;
                }
                try {
                    JSONObject resultObject = new JSONObject(resultStr);
                    int rtState = resultObject.optInt("rtState");
                    String rtMsrg = resultObject.optString("rtMsrg");
                    // When checkState returns false the reply is ignored entirely, with no toast
                    // and no page rollback.
                    if (!ActivityLauncher.checkState(rtState, getActivity())) {
                        return;
                    }
                    if (rtState == 0) {
                        String listData = resultObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only page 1 replaces the list and chooses between the empty view and the
                        // refresh layout; later pages append to the rows already shown.
                        if (reqPage == 1) {
                            minusYieldList.clear();
                            if (jsonArray.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            }else{
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            MinusYield member = new MinusYield();

                            member.setTempName(object.optString("tempName"));
                            member.setAgentId(object.optString("agentId"));
                            member.setAgentType(object.optString("agentType"));
                            member.setCorporation(object.optString("corporation"));
                            member.setMobile(object.optString("mobile"));
                            member.setAgentName(object.optString("agentName"));
                            member.setTempId(object.optString("tempId"));
                            member.setTempNameTomro(object.optString("tempNameTomro"));

                            minusYieldList.add(member);
                        }
                        adapter.notifyDataSetChanged();
                        if(reqPage == 1){  //如果不是第一页，则不回调
                            callback.onMinusYieldLoaded(minusYieldList);
                        }
                        // An empty array on any page, including page 1, also shows the no-more
                        // toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(getActivity(), "没有更多了！");
                        }
                    } else {
                        ToastUtils.show(getActivity(), rtMsrg);
                        // Rollback happens only when this reply is for the newest page and that
                        // page is beyond 1, so a failed load-more of page 4 returns page to 3 and
                        // the next load-more asks for 4 again.
                        if (reqPage == page && page > 1) page--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.show(getActivity(), "数据解析失败");
                    if (reqPage == page && page > 1) page--;
                }
            } else if (what == 2) {
                try {
                    JSONObject resultObject = new JSONObject(resultStr);
                    int rtState = resultObject.optInt("rtState");
                    String rtMsrg = resultObject.optString("rtMsrg");
                    if (!ActivityLauncher.checkState(rtState, getActivity())) {
                        return;
                    }

                    if (rtState == 0) {
                        String listData = resultObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        negativeRtList.clear();
                        if (jsonArray.length() > 0) {
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.getJSONObject(j);
                                NegativeRt negativeRt = new NegativeRt();
                                String date = object.optString("date");
                                Date date1 = DateUtils.parse("yyyy-MM-dd", date);
                                String timeTmp = DateUtils.format("yyyy年MM月dd日", date1);
                                negativeRt.setDate(timeTmp);
                                negativeRt.setId("" + (j + 1));
                                negativeRtList.add(negativeRt);
                            }
                            // The popup is shown only when at least one date arrived, so
                            // setListViewHeight never measures an empty list.
                            showNegativeReturnPopup();
                        } else {
                            ToastUtils.show(getActivity(), "暂未查询到负收益时间");
                        }
                    } else {
                        ToastUtils.show(getActivity(), rtMsrg);
                    }
                } catch (JSONException e) {
                    // Parse errors for the date list are only printed; no toast is shown.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Date requests use what 2, which never equals -page because page is at least 1, so
            // only a failed page request that is still the newest one lowers page.
            if (what == -page && page > 1) {
                page--;
            }
            ToastUtils.show(getActivity(), "请检查网络连接,重新获取数据");
        }
    };

    /**
     * Current page, starting at 1; written by the lifecycle methods, the refresh delegate and the
     * callback, and compared against what in each reply.
     */
    private int page = 1;

    private void loadPage(int page) {
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegCustomerInfoList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "30");
        request.add("tempid", "");
        request.add("mactype", macType);
        request.add("cardapptype", cardAppType);
        // The negative page number is passed as what so the callback can recover which page a
        // reply belongs to; rows is fixed at 30 and tempid is sent empty.
        request(-page, request, requestCallback, true, true);
    }

    private void loadDateList(String agentid) {
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegDateList", RequestMethod.POST);
        request.add("agentid", agentid);
        request.add("mactype", macType);
        // what 2 marks this reply for the date branch of requestCallback.
        request(2, request, requestCallback, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadPage(page);
        // The refresh indicator is closed right after the request is queued, not when the reply
        // arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is raised before the request is sent; the callback or onFailed lowers it again if
        // that page fails.
        page++;
        loadPage(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    private void showNegativeReturnPopup() {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_negativereturntime, null);
        // Full-screen, non-focusable popup centred over the fragment's root view; the close icon
        // wired below dismisses it.
        final PopupWindow popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);

        ListView listview = (ListView) popView.findViewById(R.id.listview);
        ImageView ivfinish = (ImageView) popView.findViewById(R.id.iv_finish);

        NegativeRtAdapter negativeRtAdapter = new NegativeRtAdapter(getActivity(), negativeRtList);
        listview.setAdapter(negativeRtAdapter);
        // Height is set only after the adapter is attached, because setListViewHeight measures
        // rows through that adapter.
        setListViewHeight(listview);

        ivfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Sizes the list to fit its first rows, up to eight. Each row is built with getView, measured
     * unconstrained via measure(0, 0), and the dividers between counted rows are added. For
     * example, 10 rows of 100 px with a 2 px divider give size 8 and height 800 + 2 × 7 = 814.
     * Callers pass a non-empty list so that size - 1 is at least 0.
     */
    public void setListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter there is nothing to measure, and the current height is left
        // unchanged.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int size;
        if (listAdapter.getCount() <= 8) {
            size = listAdapter.getCount();
        } else {
            size = 8;
        }
        for (int i = 0; i < size; i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + listView.getDividerHeight()
                * (size - 1);
        listView.setLayoutParams(params);
    }

}
