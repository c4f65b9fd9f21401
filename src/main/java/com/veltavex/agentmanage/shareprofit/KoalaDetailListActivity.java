/*
 * Shows a paged list of income records filtered by device number and two optional date ranges,
 * with the machine type fixed in the request. initViews reads the launching extras: when tag is
 * "2", it shows the date chooser and turns the passed date into drawBegin and drawEnd. onCreate
 * then requests page 1 with those bounds. Choosing filters opens a search screen, and
 * onActivityResult copies its results into the filter fields and restarts from page 1. pageNo is
 * shared state between the refresh handlers, requestPage and listCallback. The callback reads it
 * at reply time to decide whether to replace or append rows.
 */
package com.veltavex.agentmanage.shareprofit;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.KaoLaDetailAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.drawcash.KLdetailSearchActivity;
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

public class KoalaDetailListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    LinearLayout linearChoose;
    TextView textChooseDate;

    private List<KaoLaDetail> kaoLaDetails;
    private KaoLaDetailAdapter adapter;
    private String deviceNo="";
    private String drawBegin="";
    private String drawEnd="";
    private String profitDateBegin="";
    private String profitDateEnd="";
    private int pageNo=1;
    /**
     * Used both as the request code when opening the search screen and as the resultCode that
     * onActivityResult accepts, so the search screen must finish with result code 1.
     */
    public  static  int REQUEST_CHOOSE =1;
    private String chosenDate="";
    private String dateType="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_koaladetaillist);
        ButterKnife.bind(this);
        initViews();
        requestPage(pageNo);
    }

    private void initViews() {
        textTitleCenter.setText("考拉畅付收入明细");
        Bundle bundle = this.getIntent().getExtras();
        // With no extras, the chooser views keep their layout visibility and the date fields stay
        // empty. Any tag other than "2", including a missing one, hides the chooser and skips
        // updateDateText, so the first request goes out with no date bounds.
        if(bundle!=null&&bundle.size()>0){
            chosenDate = bundle.getString("date");
            dateType=bundle.getString("datetype");
            String tag=bundle.getString("tag");
            if("2".equals(tag)){
                textChooseDate.setVisibility(View.VISIBLE);
                linearChoose.setVisibility(View.VISIBLE);
                updateDateText();
            }else{
                textChooseDate.setVisibility(View.GONE);
                linearChoose.setVisibility(View.GONE);
            }
        }
        kaoLaDetails=new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this,true));
        adapter=new KaoLaDetailAdapter(this,kaoLaDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Same rules as in DrawIncomeFragment. The type "D" makes chosenDate both bounds. Any other
     * non-empty type expands a year-dash-month value into a range from its "-01" day to the value
     * DateUtils.getLastDayOfMonth returns. An empty or null type only sets the label.
     */
    private void updateDateText(){
        textChooseDate.setText(chosenDate);
        if (dateType!=null&&dateType.length()>0){
            if("D".equals(dateType)){
                drawBegin=chosenDate;
                drawEnd=chosenDate;
            }else{
                if (chosenDate!=null&&chosenDate.length()>0){
                    // The month is read from index 5 on, which assumes a four-character year
                    // before the dash. A value without a dash, or with non-numeric parts, throws
                    // from substring or parseInt.
                    String year=chosenDate.substring(0,chosenDate.indexOf("-"));
                    String month=chosenDate.substring(5);
                    Log.e("year---",year);
                    Log.e("month---",month);
                    String monthEnd=DateUtils.getLastDayOfMonth(Integer.parseInt(year),Integer.parseInt(month));
                    drawBegin=chosenDate+"-01";
                    drawEnd=monthEnd;
                }
            }
        }
    }

    /**
     * Called by the click listeners installed in bind. The id decides whether to close the screen
     * or open the search screen. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_Choose:
                Intent intent=new Intent(this,KLdetailSearchActivity.class);
                intent.putExtra("type","0");
                // The search screen is started with type "0", and its result comes back through
                // onActivityResult.
                startActivityForResult(intent,REQUEST_CHOOSE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked. The returned extras must include all four date keys,
        // possibly empty, because each is dereferenced with equals below. deviceNo is copied as
        // well and only feeds the request.
        if (resultCode == REQUEST_CHOOSE) {
            deviceNo = data.getStringExtra("deviceNo");
            drawBegin = data.getStringExtra("drawbegin");
            drawEnd = data.getStringExtra("drawend");
            profitDateBegin = data.getStringExtra("profitdatebegin");
            profitDateEnd = data.getStringExtra("profitdateend");

            // Later checks overwrite earlier ones, so their order sets the precedence. With both
            // ranges complete, the profit range is written first and then replaced by the draw
            // range. Single-bound mixes across the two pairs match no check and keep the old
            // label.
            if(!drawBegin.equals("")&&(drawEnd.equals(""))&&profitDateBegin.equals("")&&profitDateEnd.equals("")){
                textChooseDate.setText(drawBegin);
            }
            if(drawBegin.equals("")&&(!drawEnd.equals(""))&&profitDateBegin.equals("")&&profitDateEnd.equals("")){
                textChooseDate.setText(drawEnd);
            }
            if((!profitDateBegin.equals(""))&&profitDateEnd.equals("")&&drawBegin.equals("")&&drawEnd.equals("")){
                textChooseDate.setText(profitDateBegin);
            }
            if(profitDateBegin.equals("")&&(!profitDateEnd.equals(""))&&drawBegin.equals("")&&drawEnd.equals("")){
                textChooseDate.setText(profitDateEnd);
            }
            if(!drawBegin.equals("")&&!drawEnd.equals("")){
                textChooseDate.setText(drawBegin+" 至 "+drawEnd);
            }
            if(!profitDateBegin.equals("")&&!profitDateEnd.equals("")){
                textChooseDate.setText(profitDateBegin+" 至 "+profitDateEnd);
            }
            if (!drawBegin.equals("")&&!drawEnd.equals("")&&!profitDateBegin.equals("")&&(!profitDateEnd.equals(""))){
                textChooseDate.setText(drawBegin+" 至 "+drawEnd);
            }
            // With all four dates empty, the launch date and type from the extras are reapplied,
            // which puts back drawBegin, drawEnd and the label.
            if(drawBegin.equals("")&&drawEnd.equals("")&&profitDateBegin.equals("")&&profitDateEnd.equals("")){
                updateDateText();
            }
            // Starts over at page 1 so that the callback discards the rows loaded under the old
            // filters.
            pageNo=1;
            requestPage(pageNo);
        }
    }

    private void requestPage(int page){
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/kots/tradeprofit/getTradeChargeProfitList", RequestMethod.POST);
        request.add("page",page);
        request.add("rows","10");
        // The profit dates go out as begindate and enddate, and the draw bounds go out as
        // transbegin and transend.
        request.add("begindate",profitDateBegin);
        request.add("enddate",profitDateEnd);
        request.add("transbegin",drawBegin);
        request.add("transend",drawEnd);
        request.add("deviceno",deviceNo);
        // The machine type and an empty sn are fixed for this screen rather than taken from any
        // filter.
        request.add("mactype","12");//机具类型
        request.add("sn","");
        // The what value 1 matches the check in listCallback.onSucceed. Replies with other values
        // are not parsed.
        request(1,request,listCallback,true,true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Page 1 makes the callback clear kaoLaDetails. The indicator is ended as soon as the
        // request is queued, without waiting for the reply.
        pageNo=1;
        requestPage(pageNo);
        rlRefresh.endRefreshing();
    }

    /**
     * 上拉刷新监听
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNo is raised before the reply arrives. onFailed lowers it again, so a failed page is
        // requested again on the next load-more.
        pageNo++;
        requestPage(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }

    private HttpCallback<String> listCallback=new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result=response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only page 1 clears the list and switches between the list and the empty
                        // view. Later pages append their rows to the adapter's list.
                        if (pageNo==1){
                            kaoLaDetails.clear();
                            if (jsonArray.length()==0){
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            }else{
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            KaoLaDetail detail = new KaoLaDetail();
                            JSONObject object = jsonArray.optJSONObject(i);
                            detail.setTradeAmt(object.optString("tradeAmt"));//交易总金额
                            detail.setTradeTime(object.optString("tradeTime"));//交易时间
                            detail.setProfitAmount(object.optString("profitAmount"));//收益总金额
                            detail.setTradeFee(object.optString("tradeFee"));//交易费率
                            detail.setProfitOutAmount(object.optString("profitOutAmount"));//可提现金额
                            detail.setTradeTypeDesc(object.optString("tradeTypeDesc"));//交易类型描述
                            detail.setMerchantName(object.optString("merchantName"));//商户名称
                            detail.setCreateDate(object.optString("createDate"));//创建时间
                            detail.setDeviceNo(object.optString("deviceNo"));//机具号
                            detail.setAgentName(object.optString("agentName"));//代理商名称
                            detail.setTradeType(object.optString("tradeType"));
                            detail.setIsShow(object.optString("isShow"));
                            kaoLaDetails.add(detail);

                        }
                        // An empty array on any page shows a toast, so an empty first page shows
                        // both this toast and the empty view.
                        if (jsonArray.length()==0){
                            ToastUtils.show(KoalaDetailListActivity.this,"没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(KoalaDetailListActivity.this,rtMsrg);
                    } else if(rtState==-1){
                        // A state of -1 hands the login step to autoLogin on a new
                        // SProfitDetailListActivity instance, with this activity as the argument.
                        // States other than 0, 1 and -1 are ignored.
                        SProfitDetailListActivity activity=new SProfitDetailListActivity();
                        activity.autoLogin(KoalaDetailListActivity.this);
                    }
                } catch (JSONException e) {
                    // A parse error only prints the stack trace, so pageNo keeps any increment
                    // made for load-more.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the load-more increment without going below 1. For example, a failed request
            // for page 4 leaves pageNo at 3.
            if (pageNo > 1) pageNo--;
        }
    };
}
