/*
 * Lists, page by page, the partners whose activation rebate can be set, and lets the user change
 * one partner's amount or go to batch setting or search. requestList posts the page, filter and
 * amount-type parameters. responseListener parses each reply by its request code, replacing the
 * list on page 1 and appending on later pages. Pull-to-refresh, load-more, search results, onStart
 * and a successful amount change all restart or advance that paging through the shared pageNo.
 * Tapping a row's button opens a wheel popup, and confirming it calls requestSetAmount for that
 * partner.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.ActiveBacklistAdapter;
import app.adapter.MinusYieldAdapter2;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ActiveBacklist;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 传统POS活动版激活返设置
 */
public class LkLEnablebacksetActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout llUnfold;
    LinearLayout llClose;
    LinearLayout llPackUp;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    LinearLayout llRule;
    TextView tvsetingmoney;
    /**
     * Holds the page last requested. responseListener compares it with 1 to choose between
     * replacing and appending rows, so it must be set before each requestList call.
     */
    private int pageNo = 1;
    private ArrayList<ActiveBacklist> backlistItems;
    private ActiveBacklistAdapter adapter;

    /**
     * The amount the popup will send. It is preset to the partner's current amount and updated by
     * the wheel.
     */
    private String selectedAmount;
    private ArrayList<String> amountItems;

    private String amountType = "";//当前激活类型
    private String ruleType = "";//我的代理商级别
    /**
     * Both filters go into every list request. They start empty and keep the last search's values
     * until another search result replaces them.
     */
    private String agentName = ""; //跳转到搜索页面，得到的参数
    private String corporation = ""; //跳转到搜索页面，得到的参数

    /**
     * Request code for the search screen; onActivityResult checks the result code against this
     * same value.
     */
    public static int REQUEST_CODE_SEARCH = 1;  //请求跳转界面

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lklenablebackset);
        ButterKnife.bind(this);
        initViews();
        // Loads the first page; onStart runs right after onCreate and requests page 1 again.
        requestList(pageNo);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs when the user returns from the batch or search screens, so resetting
        // to page 1 reloads the list with any amounts changed there.
        pageNo = 1;
        requestList(pageNo);
    }


    private void initViews() {
        textTitleCenter.setText("传统POS活动版激活返设置");
        textTitleRight.setText("批量设置");
        amountType = this.getIntent().getStringExtra("amounttype");
        // Type "1" caps the rebate at 219 and any other type, including a missing extra, at 319.
        // showAmountPopup uses the same split for its wheel.
        if("1".equals(amountType)){
            tvsetingmoney.setText("您可以选择个别或批量的合作伙伴来进行激活返单价设置，设置的区间在【0，219】元之间（立即生效）。");
        }else{
            tvsetingmoney.setText("您可以选择个别或批量的合作伙伴来进行激活返单价设置，设置的区间在【0，319】元之间（立即生效）。");
        }


        // The agent grade stored in preferences, or "-1" when none is stored; only grade "0" sees
        // the rule panel.
        ruleType = (String) SharedPrefs.getPref(this, SharedPrefs.agentGradeKey, "-1");
        if ("0".equals(ruleType)){
            llRule.setVisibility(View.VISIBLE);
        }else {
            llRule.setVisibility(View.GONE);
        }
        backlistItems = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new ActiveBacklistAdapter(this, backlistItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The row button reports its adapter position, which indexes backlistItems directly
        // because the adapter was built on that same list.
        adapter.setOnButtonClickListener(new MinusYieldAdapter2.MinusYieldButtonListener() {
            @Override
            public void onButtonClick(View v, int position) {
                ActiveBacklist amount = backlistItems.get(position);
                String userActivationamount = amount.getUserActivationamount();
                String agentIds = amount.getAgentId();
                showAmountPopup(userActivationamount, agentIds);
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right://批量设置
                // Only the amount type is passed; the batch screen derives its range and default
                // amount from it.
                Bundle bundle=new Bundle();
                bundle.putString("amounttype",amountType);
                ActivityLauncher.launch(this,bundle, LKLVolumeSetMoneyActivity.class);
                break;
            case R.id.ll_unfold:// 展开
                // Expanding hides the unfold row and shows the packed-up panel; ll_close reverses
                // both.
                llUnfold.setVisibility(View.GONE);
                llPackUp.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_close:// 收起
                llUnfold.setVisibility(View.VISIBLE);
                llPackUp.setVisibility(View.GONE);
                break;
                case R.id.linear_search: //搜索

                // Started for a result, so the chosen filters come back through onActivityResult.
                Intent intent = new Intent(this, JhfSearchActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SEARCH);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode equal to REQUEST_CODE_SEARCH (1). Its two extras
        // replace the filters, and the list restarts at page 1.
        if (resultCode == REQUEST_CODE_SEARCH) {
            agentName = data.getStringExtra("agentname");
            corporation = data.getStringExtra("corporation");
            Log.e("11111", "------=========agentname===" + agentName + "corporation===" +  corporation );
            pageNo = 1;
            requestList(pageNo); //携带搜索参数刷新数据
        }
    }

    /**
     * Every caller passes the field pageNo, which responseListener reads again when the reply
     * arrives to know whether this was page 1.
     */
    private void requestList(int pageNo) {
        String url = "https://agent.example/crmapi_v30/core/funcs/koma/userActivationParam/getCustomerInfoListNew";
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("page", pageNo);
        request.add("rows", "10");
        request.add("auditstatus", "Y");
        request.add("activatetype", "LKL");
        request.add("corporation",corporation);
        request.add("agentname",agentName);
        request.add("amounttype",amountType);
        // What code 1 routes the reply to the list branch of responseListener.
        request(1, request, responseListener, true, true);
    }

    private void requestSetAmount(String agentIds, String amount) {
        String url = "https://agent.example/crmapi_v30/core/funcs/mrkt/terminalActiParam/addBatchMrktTerminalActiParam";
        Request request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("agentids", agentIds);
        request.add("amount", amount);
        request.add("amounttype",amountType);
        // What code 2 routes the reply to the set-amount branch, which reloads page 1 on success.
        request(2, request, responseListener, true, false);
    }



    /**
     * One handler serves both requests, told apart by the what code. In both branches, rtState -1
     * triggers autoLogin, 0 is success and 1 shows the server message. Any other value, or a JSON
     * parse error, leaves the screen unchanged.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject object = new JSONObject(result);
                        int rtState = object.optInt("rtState");
                        String rtMsrg = object.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(LkLEnablebacksetActivity.this);
                        } else if (rtState == 0) {
                            String listData = object.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only a first-page reply clears the list and toggles the empty view.
                            // Later pages just append, so an empty page 3 keeps the rows already
                            // shown.
                            if (pageNo == 1) {
                                backlistItems.clear();
                                if (jsonArray.length() == 0) { //没有查询到数据
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                }else{
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsbj = jsonArray.getJSONObject(i);
                                ActiveBacklist amount = new ActiveBacklist();
                                amount.setAgentId(jsbj.optString("agentId"));
                                amount.setAgentName(jsbj.optString("agentName"));
                                amount.setCorporation(jsbj.optString("corporation"));
                                amount.setZsmobile(jsbj.optString("zsmobile"));
                                amount.setUserActivationamount(jsbj.optString("userActivationamount"));
                                backlistItems.add(amount);
                            }
                            adapter.notifyDataSetChanged();
                            // Any empty page shows the no-more toast; on page 1 it appears
                            // together with the empty view.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(LkLEnablebacksetActivity.this, "没有更多了！");
                            }
                        } else if (rtState == 1) {
                            ToastUtils.show(LkLEnablebacksetActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject object = new JSONObject(result);
                        int rtState = object.optInt("rtState");
                        String rtMsrg = object.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(LkLEnablebacksetActivity.this);
                        } else if (rtState == 0) {
                            ToastUtils.show("设置成功");
                            // Reloads from page 1 so the changed amount appears; any later pages
                            // already loaded are dropped.
                            pageNo=1;
                            requestList(pageNo);
                        } else if (rtState == 1) {
                            ToastUtils.show(LkLEnablebacksetActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more gives back the page number it took, so the next pull-up retries
            // the same page. For example, a failure on page 3 returns pageNo to 2.
            if (what == 1 && pageNo > 1) {
                pageNo--;
            }
        }
    };

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        requestList(pageNo);
        // The indicator ends at once; the rows update later, when the reply reaches
        // responseListener.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances the shared page before the request is made; onFailed undoes the step if the
        // request fails.
        pageNo++;
        requestList(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }


    private void showAmountPopup(String amount, final String agentID) {
        // Because of this preset, confirming without moving the wheel resends the current amount
        // unchanged.
        selectedAmount = amount;
        View amountview = LayoutInflater.from(this).inflate(R.layout.activate_klk_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(amountview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A non-null background is what lets outside touches dismiss the popup on older Android
        // versions.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(amountview, Gravity.BOTTOM, 0, 0);
        LoopView loopView = (LoopView) amountview.findViewById(R.id.loopView);
        TextView tvmoney=(TextView) amountview.findViewById(R.id.tv_jhf_money);//当前的金额
        TextView tvresizemoney=(TextView) amountview.findViewById(R.id.tv_resize_money);//可调整的
        Button btnSure=(Button) amountview.findViewById(R.id.btn_sure);
        LinearLayout llcancle=(LinearLayout)amountview.findViewById(R.id.ll_cancle);
        tvmoney.setText(amount+"元");
        // A new list is built for each popup. The wheel listener below indexes this list, so it
        // must be the same one passed to setItems.
        amountItems = new ArrayList<>();
        // Same split as initViews: type "1" gives 220 items, 0 to 219; otherwise 320 items, 0 to
        // 319.
        if("1".equals(amountType)){
            tvresizemoney.setText("可调整到0~219元内");
            for (int i = 0; i < 220; i++) {
                amountItems.add(i + "");
            }
        }else{
            tvresizemoney.setText("可调整到0~319元内");
            for (int i = 0; i < 320; i++) {
                amountItems.add(i + "");
            }
        }
        loopView.setItems(amountItems);
        // The item at index n is the text of n; an amount that is not a plain whole number leaves
        // the picker at its first item.
        try {
            loopView.setInitPosition(Integer.parseInt(amount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Replaces the preset amount with the text of the chosen item.
                selectedAmount = amountItems.get(index);
            }
        });
        llcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Sends the partner's id and the wheel's amount. The reply, handled under what code 2,
        // reloads the list on success.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSetAmount(agentID, selectedAmount);
                popupWindow.dismiss();
            }
        });
    }
}
