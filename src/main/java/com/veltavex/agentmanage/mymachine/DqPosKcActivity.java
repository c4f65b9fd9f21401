/*
 * Shows the team stock screen for terminal type "16". One POST request fills a three-value summary
 * (inventory, activation rate, accumulated activations) and a list of rows, one per agent.
 * onCreate binds the views, builds the list and adapter in initViews, then loads page 1;
 * pull-to-refresh reloads that same page and load-more is declined. responseCallback routes on
 * rtState: -1 triggers autoLogin, any other non-zero value is shown as a toast, and 0 updates the
 * summary and refills posList in place before notifying the adapter. Row taps go through the
 * adapter listener, while the header and the three action rows go through onViewClicked.
 */
package com.veltavex.agentmanage.mymachine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.TraditionalPosAdapter;
import app.agent.callback.PopupWindowListener;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mposarea.DqPosActivateActivity;
import com.veltavex.agentmanage.mymachine.lightningtreasure.DqRepertoryListActivity;
import com.veltavex.extend.entity.KCData;
import com.veltavex.extend.entity.TraditionalPosFV;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 团队库存：详情页
 */
public class DqPosKcActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Filled by DqPosKcActivity$$ViewBinder during ButterKnife.bind and nulled again by its
     * unbinder, so these are usable only between those two calls.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RelativeLayout relaTitle;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView tvTotalCountNumber;
    TextView tvActiveRate;//激活率
    TextView tvAccumulated;//累计激活数

    /**
     * Created once in initViews and handed to the adapter. Responses clear and refill this same
     * instance rather than replacing it, and row clicks index into it.
     */
    private ArrayList<TraditionalPosFV> posList;//团队库存列表
    private TraditionalPosAdapter adapter;
    /**
     * Sent as the request's sort and order parameters, which here means descending by activation.
     */
    private String sortType = "DESC";
    private String orderField = "activation";

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");//提示信息
                int rtState = jsonObject.optInt("rtState");//状态
                String listData = jsonObject.optString("listData");//列表信息
                String rtData = jsonObject.optString("rtData");//返回数据信息

                // -1 is handled before rtData is parsed, so a session expiry never touches the
                // summary views.
                if (rtState == -1) {
                    autoLogin(DqPosKcActivity.this);
                    return;
                } else if (rtState != 0) {
                    ToastUtils.show(rtMsrg);
                    return;
                }
                // If rtData is absent, optString gave an empty string and this constructor throws
                // JSONException. Control then skips to the catch and leaves every view as it was.
                JSONObject jo = new JSONObject(rtData);
                // The three summary texts are filled from rtData only when rtState is 0.
                String activateNum = jo.optString("activateNum");
                String activateRate = jo.optString("activateRate");
                String inventory = jo.optString("inventory");

                tvTotalCountNumber.setText(inventory);
                // The rate arrives without a unit; a value of "62.5" displays as "62.5%".
                tvActiveRate.setText(activateRate + "%");
                tvAccumulated.setText(activateNum);
                if (rtState == -1) {
                    autoLogin(DqPosKcActivity.this);
                } else if (rtState == 0) {
                    // An absent listData also yields an empty string here and ends in the catch,
                    // but by then the three summary texts have already been set.
                    JSONArray jsonArray = new JSONArray(listData);
                    posList.clear();
                    // An empty result hides the refresh layout and shows the empty placeholder;
                    // any rows swap them back.
                    if (jsonArray.length() == 0) {
                        rlRefresh.setVisibility(View.GONE);
                        linearEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlRefresh.setVisibility(View.VISIBLE);
                        linearEmpty.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {

                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        TraditionalPosFV traditionalPosFV = new TraditionalPosFV();
                        traditionalPosFV.setActivateNum(jsonObject1.optString("activateNum"));
                        traditionalPosFV.setAgentId(jsonObject1.optString("agentId"));
                        traditionalPosFV.setActivateRate(jsonObject1.optString("activateRate"));
                        traditionalPosFV.setAgentName(jsonObject1.optString("agentName"));
                        traditionalPosFV.setInventory(jsonObject1.optString("inventory"));
                        posList.add(traditionalPosFV);
                    }
                    // The toast uses the same empty check, so an empty result shows both the
                    // placeholder and the message.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show("没有更多了！");
                    }

                    // posList was cleared above, so the list shows exactly the rows of this
                    // response.
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dqposkc);

        // Binding must follow setContentView and come before initViews, which uses the bound
        // views.
        ButterKnife.bind(this);
        initViews();
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, relaTitle);
        // Runs after initViews so posList and adapter exist when the response arrives.
        loadPage(1);

    }

    private void initViews() {
        posList = new ArrayList<>();
        textTitleCenter.setText("电签扫码POS终端");

        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

        adapter = new TraditionalPosAdapter(this, posList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new TraditionalPosAdapter.TraditionalPosClickListener() {
            @Override
            public void onItemClick(int position) {
                // position comes from the adapter and indexes posList directly, so the adapter's
                // row order must match posList.
                String agentId = posList.get(position).getAgentId();
                KCData kcData = new KCData();
                kcData.setAgentId(agentId);
                kcData.setMactype("16");
                // Posted as sticky before the launch so the new screen can still receive it after
                // it registers with EventBus.
                EventBus.getDefault().postSticky(kcData);
                ActivityLauncher.launch(DqPosKcActivity.this, null, DqRepertoryListActivity.class);
            }
        });
    }

    private void loadPage(int currentPage) {
        // Always asks for 9 rows of terminal type 16; this screen only ever passes page 1.
        Request request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/crma/machineSerial/getMachineSerialListDJ", RequestMethod.POST);
        request.add("page", currentPage);
        request.add("rows", "9");
        request.add("sort", sortType);
        request.add("order", orderField);
        request.add("mactype", "16");
        // Request id 1 is passed as what, and the callback does not read it.
        request(1, request, responseCallback, true, true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.image_title_back:
                // Posts the string "1" on EventBus before closing, so every registered String
                // subscriber receives it.
                EventBus.getDefault().post("1");//传递标识
                finish();
                break;
            case R.id.ll_look_over://查看激活详情
                ActivityLauncher.launch(DqPosKcActivity.this, null, DqPosActivateActivity.class);
                break;
            case R.id.ll_more://更多 列表
                // The next list screen receives the terminal type as a "mactype" extra rather than
                // through EventBus.
                Bundle bundle = new Bundle();
                bundle.putString("mactype", "16");
                ActivityLauncher.launch(DqPosKcActivity.this, bundle, TraditionalPosFVMoreListActivity.class);
                break;
            case R.id.ll_hint://激活率提示
                // Explains the value in tvActiveRate: accumulated activations divided by total
                // stock, times 100. The listener only dismisses the popup.
                new ConfirmDialog(this, "激活率"
                        , "激活率=累计激活数÷总库存数×100%"
                        , "否"
                        , "我知道了"
                        , true
                        , false
                        , new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {
                        popupWindow.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {//下拉刷新
        // Resets to page 1, which is the only page this screen loads.
        currentPage = 1;
        loadPage(currentPage);
        // Ends the refresh indicator right after loadPage is called, not when the response
        // arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false declines load-more, so the list stays limited to the first page of 9
        // rows.
        return false;
    }

    //页码，默认从1开始
    private int currentPage = 1;


}
