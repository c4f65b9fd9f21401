/*
 * Lists agents page by page for mactype "13" and cardapptype POLICY_RECEIPT, and when a row's
 * button is tapped it opens a popup of that agent's dates. Requests go through the base fragment's
 * request method with a code: 1 for page one, 3 for a later page, 2 for the date list. One
 * responseListener branches on that code. pageIndex is shared by onStart, setUserVisibleHint, the
 * refresh and load-more handlers, and the listener, which lowers it when a later page fails. After
 * each page-one reply, the whole list is handed to the host activity through callback.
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
import app.agent.callback.MinusYieldExportCallback;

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
 * 负收益代理商列表（设备类型13）
 */
public class SaleMposFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * The view binder in this package writes these fields directly, which is why they are not
     * private. They are null until onCreateView binds them.
     */
    ListView lvListview;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;

    private View rootView;
    /**
     * Both values are sent with each list request and given to the adapter. macType is also sent
     * with the date request.
     */
    private String cardAppType = "POLICY_RECEIPT";//交易类型
    private String macType = "13";//设备类型
    /**
     * This is the adapter's list. It is cleared and refilled in place and only assigned in
     * initViews, so clicks look up rows in the same object the adapter holds.
     */
    private List<MinusYield> minusYieldList;
    /**
     * Holds the dates from the most recent date reply and is handed to each new popup's adapter.
     */
    private List<NegativeRt> negativeRtList;
    private MinusYieldAdapter2 minusYieldAdapter;
    /**
     * The page last requested, starting at 1. Load-more raises it before sending, and the listener
     * lowers it if that later page fails.
     */
    private int pageIndex = 1;
    /**
     * Assigned in onAttach. It gets the list after each page-one reply.
     */
    MinusYieldExportCallback callback = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept, so a later onCreateView returns the same view without binding again or
        // rerunning initViews. The lists and the adapter are built once per fragment instance.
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
        // The host context has to be a MinusYieldActivity; any other context makes this cast throw
        // ClassCastException.
        callback = (MinusYieldActivity) context;
    }

    private void initViews() {
        // Both lists are created before the adapter, which is given minusYieldList itself.
        minusYieldList = new ArrayList<>();
        negativeRtList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getContext(), true));
        //Adapter添加项
        minusYieldAdapter = new MinusYieldAdapter2(getContext(), minusYieldList, macType, cardAppType, "");
        lvListview.setDivider(null);
        lvListview.setAdapter(minusYieldAdapter);
        //Adapter设置监听
        minusYieldAdapter.setButtonInterface(new MinusYieldAdapter2.MinusYieldButtonListener() {
            @Override
            public void onButtonClick(View view, int positon) {
                // The position is looked up in minusYieldList, the list passed to the adapter.
                // That row's agentId becomes the date request.
                MinusYield minusYield = minusYieldList.get(positon);
                String agentid = minusYield.getAgentId();
                loadDateList(agentid);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        //fragment可见时加载数据
        if (isVisibleToUser) {
            // Becoming visible restarts paging at page 1. Being hidden does nothing here.
            pageIndex = 1;
            loadPage(pageIndex);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("----", "onStart1");
        // Every start reloads from page 1, and that reply replaces the list shown.
        pageIndex = 1;
        loadPage(pageIndex);
    }

    private void loadPage(int page) {
        // A new POST request is built on every call. Only page changes: rows is fixed at 30 and
        // tempid is sent empty.
        Request<String> reqEntity = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegCustomerInfoList", RequestMethod.POST);
        reqEntity.add("page", page);//页
        reqEntity.add("rows", "30");//记录数
        reqEntity.add("tempid", "");//模板id
        reqEntity.add("mactype", macType);//POS机类型
        reqEntity.add("cardapptype", cardAppType);//交易类型
        // Request code 1 (page 1) or 3 (a later page) selects the agent-list branch in
        // responseListener; code 2 selects the date branch.
        request(page == 1 ? 1 : 3, reqEntity, responseListener, true, true);
    }

    private void loadDateList(String agentid) {
        // Requests one agent's dates. The reply comes back with code 2 and fills negativeRtList
        // before the popup opens.
        Request<String> reqEntity = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getNegDateList", RequestMethod.POST);
        reqEntity.add("agentid", agentid);//代理商id
        reqEntity.add("mactype", macType);//设备类型
        request(2, reqEntity, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // The raw body is logged as JSON before any branch parses it.
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1://查询负收益代理商列表
                case 3:
                    // A later page that a reload from page 1 overtook is dropped.
                    if (what == 3 && pageIndex == 1)
                        break;
                    try {
                        JSONObject object = new JSONObject(result);
                        int rtState = object.optInt("rtState");
                        String rtMsrg = object.optString("rtMsrg");
                        // A false result from checkState ends handling here, before any toast and
                        // before the pageIndex rollback further down.
                        boolean flag = ActivityLauncher.checkState(rtState, getContext());
                        if (!flag) return;//校验状态不成功则返回
                        // Only rtState 0 is read as data. Other states show rtMsrg instead.
                        if (rtState == 0) {
                            String listData = object.optString("listData");
                            // listData arrives as a string and is parsed again as an array. A
                            // missing or non-array value throws here and is handled by the catch
                            // below.
                            JSONArray array = new JSONArray(listData);
                            //清除数据源为了避免刷新重复添加数据进来
                            if (what == 1) {
                                // The request code tells a page-1 reply. A page-1 reply
                                // replaces the list and chooses between the empty view and the
                                // list; later pages only append.
                                minusYieldList.clear();
                                // Example: a page-one reply with 0 rows shows linearEmpty and
                                // hides rlRefresh; a reply with rows does the opposite. Later
                                // pages do not touch visibility.
                                if (array.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }
                            // Each entry is turned into one MinusYield. optString reads absent
                            // keys without throwing.
                            for (int i = 0; i < array.length(); i++) {//转换json对象为实体类
                                JSONObject object2 = array.getJSONObject(i);
                                MinusYield minusYield = new MinusYield();
                                String tempName = object2.optString("tempName");//模版名称
                                String agentId = object2.optString("agentId");//代理商Id
                                String agentType = object2.optString("agentType");//代理商级别
                                String corporation = object2.optString("corporation");//法人代表
                                String mobile = object2.optString("mobile");//联系电话
                                String agentName = object2.optString("agentName");//代理商名称
                                String tempId = object2.optString("tempId");//模版id
                                String tempNameTomro = object2.optString("tempNameTomro");
                                minusYield.setTempName(tempName);
                                minusYield.setAgentId(agentId);
                                minusYield.setAgentType(agentType);
                                minusYield.setCorporation(corporation);
                                minusYield.setMobile(mobile);
                                minusYield.setAgentName(agentName);
                                minusYield.setTempId(tempId);
                                minusYield.setTempNameTomro(tempNameTomro);
                                minusYieldList.add(minusYield);
                            }
                            // The adapter is notified after every page that reaches here, even an
                            // empty one.
                            minusYieldAdapter.notifyDataSetChanged();
                            if (what == 1) {
                                // Only page-one replies go to the activity, and they carry the
                                // full list after the rows are added.
                                callback.onMinusYieldExported(minusYieldList);
                            }
                            // An empty array shows the no-more toast on any page, and pageIndex is
                            // left as it is.
                            if (array.length() == 0) {
                                ToastUtils.show(getContext(), "没有更多了！");
                            }
                        } else {
                            ToastUtils.show(getContext(), rtMsrg);
                            // Example: load-more moved pageIndex from 2 to 3; this error reply
                            // moves it back to 2, so the next load-more requests page 3 again.
                            if (what == 3 && pageIndex > 1) pageIndex--;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (what == 3 && pageIndex > 1) pageIndex--;
                    }
                    break;
                case 2:
                    try {
                        JSONObject object = new JSONObject(result);
                        int rtState = object.optInt("rtState");
                        String rtMsrg = object.optString("rtMsrg");
                        boolean flag = ActivityLauncher.checkState(rtState, getContext());
                        if (!flag) return;//校验状态不成功则返回
                        if (rtState == 0) {
                            String listData = object.optString("listData");
                            JSONArray array = new JSONArray(listData);
                            // Earlier dates are cleared first. If the reply is empty, the list
                            // stays empty and no popup is shown.
                            negativeRtList.clear();
                            if (array.length() > 0) {// 有负收益时间才显示时间列表
                                for (int i = 0; i < array.length(); i++) {//转换json对象为实体类
                                    JSONObject object2 = array.getJSONObject(i);
                                    NegativeRt negativeRt = new NegativeRt();
                                    String dateStr = object2.optString("date");
                                    // The yyyy-MM-dd text from the server is parsed and formatted
                                    // again through DateUtils in the display pattern.
                                    Date date = DateUtils.parse("yyyy-MM-dd", dateStr);
                                    String format = DateUtils.format("yyyy年MM月dd日", date);
                                    negativeRt.setDate(format);
                                    // Ids are 1-based positions within this reply: the first date
                                    // gets "1" and the second gets "2".
                                    negativeRt.setId((i + 1) + "");
                                    negativeRtList.add(negativeRt);
                                }
                                showNegativeRtPopup();
                            } else {
                                ToastUtils.show(getContext(), "暂未查询到负收益时间");
                            }
                        } else {
                            ToastUtils.show(getContext(), rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed later page is rolled back. A failed page one or date request leaves
            // pageIndex alone, and every failure shows the network toast.
            if (what == 3 && pageIndex > 1) {
                pageIndex--;
            }
            ToastUtils.show(getContext(), "请检查网络连接,重新获取数据");
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh starts again at page one. endRefreshing runs once loadPage returns, not
        // on the reply.
        pageIndex = 1;
        loadPage(pageIndex);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Incrementing first makes loadPage send code 3, for example moving from page 1 to page 2.
        // endLoadingMore also runs right after sending.
        pageIndex++;
        loadPage(pageIndex);
        rlRefresh.endLoadingMore();
        return false;
    }

    private void showNegativeRtPopup() {
        // A new full-screen popup is built for every date reply and centred over rootView. It
        // takes no focus, accepts outside touches, and closes from its close icon.
        final View columnView = LayoutInflater.from(getContext()).inflate(R.layout.activity_negativereturntime, null);
        final PopupWindow popupWindow = new PopupWindow(columnView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);//能被点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
        ListView listView = columnView.findViewById(R.id.listview);
        ImageView ivfinish = columnView.findViewById(R.id.iv_finish);
        NegativeRtAdapter negativeRtAdapter = new NegativeRtAdapter(getContext(), negativeRtList);
        listView.setAdapter(negativeRtAdapter);
        // This runs after setAdapter, because fitListHeight gets the adapter back from the
        // ListView.
        fitListHeight(listView);//调整listview的高度
        ivfinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 适配listview的高度
     */
    public void fitListHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        // Without an adapter nothing can be measured, so the layout height stays as it was.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        // Example: 10 rows of 50 px with 2 px dividers give newCount 8 and a height of 8*50 + 2*7
        // = 414. With 3 rows the height is 3*50 + 2*2 = 154.
        int newCount = listAdapter.getCount() <= 8 ? listAdapter.getCount() : 8;
        // 计算最多8个item的高度
        for (int i = 0; i < newCount; i++) {
            // Each row is built without a recycled view and measured with measure(0, 0), an
            // UNSPECIFIED spec in both directions, so it reports its own natural height.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        // 获取listview的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // 设置高度
        params.height = totalHeight + (listView.getDividerHeight() * (newCount - 1));
        // 设置参数
        listView.setLayoutParams(params);
    }
}
