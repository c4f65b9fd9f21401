/*
 * Shows a paged list of withdrawn-income records in a fragment, filtered by a set of string
 * criteria that are sent with every request. The criteria fields start empty and come from two
 * places: a sticky EventBus list, handled by receivedMessage and updateDateText, and a filter
 * screen's result, handled by onActivityResult. requestPage posts the current filters together
 * with a page number. listCallback parses the reply into shareProfits and refreshes the adapter.
 * pageNo is shared by the refresh handlers, requestPage and the callback: it is set to 1 to start
 * a new list, raised for load-more, and lowered again when a page fails.
 */
package com.veltavex.agentmanage.shareprofit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ProfitAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.ShareProfit;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//分润明细-已 提现 收益明细 列表

public class DrawIncomeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Caches the inflated layout so that a view recreated on the same fragment instance reuses it.
     */
    private View rootView;
    LinearLayout linearEmpty;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    TextView textChooseDate;

    private List<ShareProfit> shareProfits;
    private ProfitAdapter adapter;
    /**
     * Holds the 1-based page that the next callback treats as current. The callback reads this
     * field when the reply arrives, not the page that was actually requested.
     */
    private int pageNo = 1;

    /**
     * onActivityResult compares the incoming resultCode against this value, so the filter screen
     * must finish with result code 2 for its filters to be applied.
     */
    public static int chooseResultCode = 2;
    private String macType = "";
    private String merchantNo = "";
    private String drawBegin = "";
    private String drawEnd = "";
    private String profitDateBegin = "";
    private String profitDateEnd = "";
    private String sn = "";
    private String merchantName = "";

    private String chosenDate = "";
    private String dateType = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating, binding, EventBus registration and the first request happen only while
        // rootView is still null, so they run once per fragment instance. Running them again would
        // throw on a second EventBus registration.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_drawincome, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            // This runs after initViews has registered with EventBus. A sticky list that was
            // already posted is therefore delivered on the main thread during registration, and
            // the date bounds it sets are included in this first request.
            requestPage(pageNo);
        }
        return rootView;
    }

    private void initViews() {
        shareProfits = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(getActivity(), true));
        adapter = new ProfitAdapter(getActivity(), shareProfits, "2");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        // The subscription is sticky, so the most recently posted List<String> is delivered as
        // soon as registration happens, not only lists posted later. It is paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void receivedMessage(List<String> liststring) {
        Log.e("d--liststring--", liststring.toString());
        // Reads index 0 as the chosen date text and index 1 as the date type. An empty list leaves
        // the current filters unchanged.
        if (liststring.size() > 0) {
            chosenDate = liststring.get(0);
            dateType = liststring.get(1);
            updateDateText();
        }
    }

    private void updateDateText() {
        textChooseDate.setText(chosenDate);
        // A null or empty dateType only updates the label and leaves drawBegin and drawEnd as they
        // were. The type "D" uses the single day as both bounds. Any other type expands chosenDate
        // into a whole month.
        if (dateType != null && dateType.length() > 0) {
            if ("D".equals(dateType)) {
                drawBegin = chosenDate;
                drawEnd = chosenDate;
            } else {
                if (chosenDate != null && chosenDate.length() > 0) {
                    // Year is the text before the first dash, and month is everything from index 5
                    // on, which assumes a four-character year. For a value made of a four-digit
                    // year, a dash and a two-digit month, this yields the year and month strings
                    // that parseInt turns into numbers. A value without a dash, or with a
                    // non-numeric part, throws from substring or parseInt.
                    String year = chosenDate.substring(0, chosenDate.indexOf("-"));
                    String month = chosenDate.substring(5);
                    Log.e("year---", year);
                    Log.e("month---", month);
                    // The range becomes the chosen month plus "-01" as the start, and whatever
                    // DateUtils.getLastDayOfMonth returns for that year and month as the end.
                    String monthEnd = DateUtils.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(month));
                    drawBegin = chosenDate + "-01";
                    drawEnd = monthEnd;
                }
            }
        }
    }

    //页面跳转后返回数据方法
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode is not checked; any result carrying chooseResultCode replaces all eight
        // filter fields from the returned extras. The returning screen must supply all four date
        // extras, possibly empty, because each one is dereferenced with equals below.
        if (resultCode == chooseResultCode) {
            macType = data.getStringExtra("macType");
            merchantNo = data.getStringExtra("merchantNo");
            drawBegin = data.getStringExtra("drawbegin");
            drawEnd = data.getStringExtra("drawend");
            profitDateBegin = data.getStringExtra("profitdatebegin");
            profitDateEnd = data.getStringExtra("profitdateend");
            sn = data.getStringExtra("sn");
            merchantName = data.getStringExtra("merchantname");

            // These checks run in order and a later match overwrites the label, so precedence
            // comes from position. For example, if both the draw pair and the profit pair are set,
            // the profit range is written at the second range check and then replaced by the draw
            // range at the next check. A mix such as only drawBegin plus only profitDateBegin
            // matches none of the checks and keeps the previous label.
            if (!drawBegin.equals("") && (drawEnd.equals("")) && profitDateBegin.equals("") && profitDateEnd.equals("")) {
                textChooseDate.setText(drawBegin);
            }
            if (drawBegin.equals("") && (!drawEnd.equals("")) && profitDateBegin.equals("") && profitDateEnd.equals("")) {
                textChooseDate.setText(drawEnd);
            }
            if ((!profitDateBegin.equals("")) && profitDateEnd.equals("") && drawBegin.equals("") && drawEnd.equals("")) {
                textChooseDate.setText(profitDateBegin);
            }
            if (profitDateBegin.equals("") && (!profitDateEnd.equals("")) && drawBegin.equals("") && drawEnd.equals("")) {
                textChooseDate.setText(profitDateEnd);
            }
            if (!drawBegin.equals("") && !drawEnd.equals("")) {
                textChooseDate.setText(drawBegin + " 至 " + drawEnd);
            }
            if (!profitDateBegin.equals("") && !profitDateEnd.equals("")) {
                textChooseDate.setText(profitDateBegin + " 至 " + profitDateEnd);
            }
            if (!drawBegin.equals("") && !drawEnd.equals("") && !profitDateBegin.equals("") && !profitDateEnd.equals("")) {
                textChooseDate.setText(drawBegin + " 至 " + drawEnd);
            }
            // When all four dates come back empty, the last chosenDate and dateType from the
            // EventBus list are reapplied. This restores both the label and drawBegin and drawEnd
            // before the request.
            if (drawBegin.equals("") && drawEnd.equals("") && profitDateBegin.equals("") && profitDateEnd.equals("")) {
                updateDateText();
            }
            // Filters changed, so the list restarts at page 1, and the callback clears the old
            // rows.
            pageNo = 1;
            requestPage(pageNo);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register call in initViews. It is placed in onDestroy rather than
        // onDestroyView because registration happens once per fragment instance.
        EventBus.getDefault().unregister(this);
    }

    private void requestPage(int page) {
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/poma/profit/drawDetailListByPage", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("merchantname", merchantName);
        request.add("profitdatebegin", profitDateBegin);
        request.add("profitdateend", profitDateEnd);
        request.add("drawbegin", drawBegin);
        request.add("drawend", drawEnd);
        request.add("merchantno", merchantNo);
        request.add("mactype", macType);
        request.add("sn", sn);
        // The what value 1 passed here is the value listCallback checks before parsing. Replies
        // with any other what are ignored.
        request(1, request, listCallback, true, true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the callback clear shareProfits before adding rows. The
        // refresh indicator is ended right after the request is queued, without waiting for the
        // reply.
        pageNo = 1;
        requestPage(pageNo);
        rlRefresh.endRefreshing();
    }

    /**
     * 上拉刷新监听
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances optimistically. onFailed and a parse error step pageNo back, so the next
        // load-more asks for the same page again. Returning false tells the layout that this
        // method has handled load-more itself.
        pageNo++;
        requestPage(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }

    private HttpCallback<String> listCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only the first page replaces the list and chooses between the list and
                        // the empty view. For later pages, new rows are appended after the
                        // existing ones.
                        if (pageNo == 1) {
                            shareProfits.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            ShareProfit shareProfit = new ShareProfit();
                            JSONObject object = jsonArray.optJSONObject(i);
                            shareProfit.setMacType(object.optString("macType"));//机具类型
                            shareProfit.setAmount(object.optString("amount"));//交易总金额
                            shareProfit.setMacTypeDesc(object.optString("macTypeDesc"));//机具类型描述
                            shareProfit.setProfitAmount(object.optString("profitAmount"));//收益总金额
                            shareProfit.setFee(object.optString("fee"));//交易费率
                            shareProfit.setTransDate(object.optString("transDate"));//交易时间
                            shareProfit.setAgentName(object.optString("agentName"));//代理商名称
                            shareProfit.setTotalProfitAmount(object.optString("totalProfitAmount"));//总收益金额 - 分润
                            shareProfit.setProfitOutAmount(object.optString("profitOutAmount"));//可提现金额
                            shareProfit.setProfitDate(object.optString("profitDate"));//日期
                            shareProfit.setMerchantNo(object.optString("merchantNo"));//商户编码
                            shareProfit.setTotalProfitOutAmount(object.optString("totalProfitOutAmount"));//提现总金额 - 分润
                            shareProfit.setCustName(object.optString("custName"));//客户名称
                            shareProfit.setSn(object.optString("sn"));//机具标识
                            shareProfit.setTradeType(object.optString("tradeType"));
                            shareProfit.setIsShow(object.optString("isShow"));
                            shareProfit.setIsRecharge(object.optString("isRecharge"));
                            shareProfit.setRemark(object.optString("remark"));
                            shareProfits.add(shareProfit);

                        }
                        // An empty array on any page shows a toast, including the first page,
                        // where the empty view is also shown.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(DrawIncomeFragment.this.getActivity(), "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(DrawIncomeFragment.this.getActivity(), rtMsrg);
                    } else if (rtState == -1) {
                        // A state of -1 hands the login step to autoLogin on a new
                        // SProfitDetailListActivity, using this fragment's activity as the
                        // context. States other than 0, 1 and -1 change nothing.
                        SProfitDetailListActivity activity = new SProfitDetailListActivity();
                        activity.autoLogin(DrawIncomeFragment.this.getActivity());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Undoes the increment from load-more so that pageNo keeps pointing at the
                    // last page that loaded. pageNo never drops below 1.
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    ToastUtils.show(DrawIncomeFragment.this.getActivity(), "数据解析异常");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Same rollback as for a parse error. For example, if pageNo was 3 for a failed
            // load-more, it becomes 2 again and the next load-more retries page 3.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    };
}
