/*
 * Shows a paged list of profit-sharing trade records inside MyAssetsAccountBalanceActivity, with
 * pull-to-refresh, load-more and a filter screen. Arguments set the first date range.
 * onActivityResult takes new filters from KLdetailSearchActivity. Refresh, load-more and a new
 * filter each reset or advance the shared page field and call loadPage, which posts the filters.
 * One responseListener turns the JSON reply into KaoLaDetail rows in tradeList. On page 1 it
 * clears the list and switches between the list and the empty view; on later pages it appends.
 * onAttach must run first, because the adapter, layout manager and toasts all use the cast host
 * activity.
 */
package com.veltavex.agentmanage.mymachine.lightningtreasure;

import android.content.Context;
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

import app.adapter.KaoLaDetailAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.drawcash.KLdetailSearchActivity;
import com.veltavex.agentmanage.drawcash.MyAssetsAccountBalanceActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.KaoLaDetail;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FenRunincomeFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * These four are assigned by the view binder in onCreateView and set back to null when it
     * unbinds.
     */
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView textChooseDate;

    /**
     * responseListener reads this field to choose between replacing and appending, and onFailed
     * steps it back.
     */
    private int page = 1;
    private KaoLaDetailAdapter adapter;
    private List<KaoLaDetail> tradeList;
    private String dateType;// 日期类型，D 为按日
    private String date;// 选择日期
    private String macType;// 机器型号
    /**
     * The filters start as empty strings and are sent as they are, so an untouched filter goes out
     * as an empty parameter.
     */
    private String deviceNo = "";//机器号
    private String beginTradeDate = "";//交易时间
    private String endTradeDate = "";
    private String beginProfitDate = "";//分润入账时间
    private String endProfitDate = "";
    /**
     * Set in onAttach. A host of any other type makes that cast throw ClassCastException.
     */
    MyAssetsAccountBalanceActivity activity;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation, binding and the first load happen only once. Later calls return the cached
        // rootView, so showing the fragment again neither rebinds nor refetches.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fenrunincome, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            loadPage(page);
        }
        return rootView;
    }
    // 初始化控价
    private void initViews() {
        // Without arguments, dateType, date and macType stay null and the transaction range stays
        // empty, so the first load sends no date filter.
        Bundle arguments = getArguments();
        if (arguments != null) {
            dateType = arguments.getString("datetype");
            date = arguments.getString("date");
            macType = arguments.getString("mactype");
            initDateRange();
        }
        tradeList = new ArrayList<>();
        // The fragment itself receives refresh and load-more events.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));
        adapter = new KaoLaDetailAdapter(activity, tradeList);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
    }

    // 初始化日期范围和月份开始结束时间
    private void initDateRange() {
        textChooseDate.setText(date);
        // For type D the single day becomes both ends of the transaction range. Otherwise date is
        // read as year-dash-month: the year is the text before the first dash, the month is
        // everything from index 5, and the range runs from date plus "-01" to
        // DateUtils.getLastDayOfMonth. A null or empty date leaves the range untouched.
        if (dateType != null && dateType.length() > 0) {
            if ("D".equals(dateType)) {
                beginTradeDate = date;
                endTradeDate = date;
            } else {
                if (date != null && date.length() > 0) {
                    // Index 5 assumes a four-character year before the dash. Integer.parseInt
                    // below throws NumberFormatException if either piece is not numeric.
                    String year = date.substring(0, date.indexOf("-"));
                    String month = date.substring(5);
                    Log.e("year---", year);
                    Log.e("month---", month);
                    // 获取月份最后一天
                    String monthEnd = DateUtils.getLastDayOfMonth(Integer.parseInt(year), Integer.parseInt(month));
                    beginTradeDate = date + "-01";
                    endTradeDate = monthEnd;
                }
            }
        }
    }

    // 点击事件
    public void onViewClicked(View view) {
        // Only the linear_Choose row is routed here by the binder. It opens the search screen with
        // type "0" under request code 1.
        if (view.getId() == R.id.linear_Choose) {
            Intent intent=new Intent(activity,KLdetailSearchActivity.class);
            intent.putExtra("type","0");
            startActivityForResult(intent,1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, not requestCode. The search screen is expected to
        // return all five extras as strings, because each one is compared with equals below.
        if (resultCode == 1) {
            //刷新详情
            deviceNo = data.getStringExtra("deviceNo");//机器号
            beginTradeDate = data.getStringExtra("drawbegin");//选择的交易开始时间
            endTradeDate= data.getStringExtra("drawend");//选择的交易结束时间
            beginProfitDate= data.getStringExtra("profitdatebegin");//选择的入账开始时间
            endProfitDate = data.getStringExtra("profitdateend");//选择的入账结束时间
            //遍历完成如果开始结束时间都有，显示“ 至 ”
            if ((!beginTradeDate.equals(""))&&(endTradeDate.equals(""))&&(beginProfitDate.equals(""))&&(endProfitDate.equals(""))){
                textChooseDate.setText(beginTradeDate);
            }
            if ((beginTradeDate.equals(""))&&(!endTradeDate.equals(""))&&(beginProfitDate.equals(""))&&(endProfitDate.equals(""))){
                textChooseDate.setText(endTradeDate);
            }
            if ((!beginProfitDate.equals(""))&&(endProfitDate.equals(""))&&(beginTradeDate.equals(""))&&(endTradeDate.equals(""))){
                textChooseDate.setText(beginProfitDate);
            }
            if ((beginProfitDate.equals(""))&&(!endProfitDate.equals(""))&&(beginTradeDate.equals(""))&&(endTradeDate.equals(""))){
                textChooseDate.setText(endProfitDate);
            }
            if (((!beginTradeDate.equals(""))&&(!endTradeDate.equals("")))){
                textChooseDate.setText(beginTradeDate+" 至 "+endTradeDate);
            }
            if (((!beginProfitDate.equals(""))&&(!endProfitDate.equals("")))){
                textChooseDate.setText(beginProfitDate+" 至 "+endProfitDate);
            }
            if (((!beginTradeDate.equals(""))&&(!endTradeDate.equals("")))&&((!beginProfitDate.equals(""))&&(!endProfitDate.equals("")))){
                textChooseDate.setText(beginTradeDate+" 至 "+endTradeDate);
            }
            // With every date cleared, the label and transaction range fall back to the argument
            // date through initDateRange. deviceNo still keeps the returned value.
            if ((beginTradeDate.equals(""))&&(endTradeDate.equals(""))&&(beginProfitDate.equals(""))&&(endProfitDate.equals(""))){
                initDateRange();
            }
            // New filters restart at page 1, so the reply replaces tradeList instead of appending
            // to it.
            page = 1;
            loadPage(page);
        }
    }

    /**
     * 获取分润交易列表
     */
    private void loadPage( int page) {
        // The parameter hides the page field, but responseListener reads the field, so callers set
        // the field before passing it in. Ten rows are asked for per page.
        Request request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/kots/tradeprofit/getTradeChargeProfitList", RequestMethod.POST);

        request.add("page", page);
        request.add("rows", "10");
        // begindate and enddate carry the profit posting range; transbegin and transend carry the
        // transaction range.
        request.add("begindate", beginProfitDate);
        request.add("enddate", endProfitDate);
        request.add("transbegin", beginTradeDate);
        request.add("transend", endTradeDate);
        request.add("deviceno",deviceNo);
        request.add("mactype", macType);


        // sn goes out as an empty string on every request.
        request.add("sn", "");


        // The what code 1 is the tag that both responseListener callbacks check; replies with any
        // other code are ignored.
        request(1, request, responseListener, true, true);
    }

    /**
     * The single callback for every page load. It relies on the page field to know whether the
     * reply is a first page.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responseStr = response.get();
            Logger.json(responseStr);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(responseStr);
                    // optInt gives 0 when rtState is missing, so such a reply is handled as
                    // success and listData is parsed.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    if (rtState == 0) {
                        // If listData is empty or not an array, this throws JSONException. The
                        // catch only prints it, and the list is left as it was.
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only the first page clears the list and chooses between the list and the
                        // empty view. Later pages append, so an empty later page keeps the earlier
                        // rows on screen.
                        if (page == 1) {
                            tradeList.clear();
                            if (jsonArray.length() == 0) {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            KaoLaDetail tradeInfo = new KaoLaDetail();
                            JSONObject object = jsonArray.optJSONObject(i);

                            //交易金额
                            tradeInfo.setTradeAmt(object.optString("tradeAmt"));
                            //交易时间
                            tradeInfo.setTradeTime(object.optString("tradeTime"));
                            //分润金额
                            tradeInfo.setProfitAmount(object.optString("profitAmount"));
                            //手续费
                            tradeInfo.setTradeFee(object.optString("tradeFee"));
                            //分润出账金额
                            tradeInfo.setProfitOutAmount(object.optString("profitOutAmount"));
                            //交易类型
                            tradeInfo.setTradeTypeDesc(object.optString("tradeTypeDesc"));
                            //商户名称
                            tradeInfo.setMerchantName(object.optString("merchantName"));
                            //入账时间
                            tradeInfo.setCreateDate(object.optString("createDate"));
                            //机器ID
                            tradeInfo.setDeviceNo(object.optString("deviceNo"));

                            //代理商名称
                            tradeInfo.setAgentName(object.optString("agentName"));
                            //交易类型
                            tradeInfo.setTradeType(object.optString("tradeType"));

                            tradeList.add(tradeInfo);
                        }
                        // An empty array on any page, the first included, also shows the "no more"
                        // toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(activity, "没有更多了");
                        }
                        // Adapter is refreshed after the whole page has been added, not after each
                        // row.
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(activity, rtMsrg);
                    } else if (rtState == -1) {
                        new SProfitDetailListActivity().autoLogin(activity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the load-more increment so the same page is asked for again next time; a
            // failed load of page 3 sets page back to 2. Page 1 is never stepped back.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };

    //加载更多
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request is sent. The loading indicator is ended at once,
        // not when the reply arrives.
        page++;
        loadPage(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    //刷新
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to page 1 makes the reply replace the list. The spinner stops right away
        // rather than on reply.
        page = 1;
        loadPage(page);
        rlRefresh.endRefreshing();
    }

    // 在 onAttach() 中将上下文转换为宿主 Activity
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The activity field is used by the adapter, the layout manager and the toasts, so it must
        // be set before onCreateView.
        activity = (MyAssetsAccountBalanceActivity) context;
    }


}
