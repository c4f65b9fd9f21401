/*
 * Shows a stock summary and a list of per-agent terminal rows from one POST endpoint, with links
 * to related screens. onCreate binds the views, sets up the list and asks for page 1. The callback
 * fills four summary labels from rtData and rebuilds kaoLaJJList from listData, which the adapter
 * shows. Tapping a row posts a sticky String on the default EventBus and opens
 * KaoLaRepertoryListActivity. Pull-to-refresh reloads page 1, and load-more does nothing.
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

import app.adapter.KaoLaJjAdapter;
import app.agent.callback.PopupWindowListener;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mposarea.ActivateKaoLaActivity;
import com.veltavex.agentmanage.mymachine.lightningtreasure.KaoLaRepertoryListActivity;
import com.veltavex.extend.entity.KaoLaJJ;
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

public class KaoLaJJListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RelativeLayout relaTitle;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView tvTotalCountNumber;
    LinearLayout llHint;
    TextView tvActiveRate;
    TextView tvAccumulated;
    LinearLayout llLookOver;
    LinearLayout llMore;
    TextView tvSxTotalCount;

    /**
     * Shared with KaoLaJjAdapter. The callback clears and refills this same instance, then
     * notifies the adapter.
     */
    private ArrayList<KaoLaJJ> kaoLaJJList;
    private KaoLaJjAdapter adapter;
    /**
     * Sent as the "sort" value, while sortField is sent as "order". Neither field is reassigned
     * here.
     */
    private String sortOrder = "DESC";
    private String sortField = "activation";
    private HttpCallback<String> listener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg = jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // The summary is parsed and shown before rtState is checked, so it updates on -1
                // and error replies too. If rtData is not an object, the summary fields are empty
                // and the state is still handled.
                String rtData = jsonObject.optString("rtData");
                // Only text starting with "{" is parsed, so an empty or non-object rtData gives an
                // empty JSONObject. Parsing it anyway would throw a JSONException, and the catch
                // would skip the list handling. With activeRatio "35", the rate label reads "35%".
                JSONObject jo = rtData.trim().startsWith("{") ? new JSONObject(rtData) : new JSONObject();
                String activeCount = jo.optString("activeCount");
                String activeRatio = jo.optString("activeRatio");
                String serialCount = jo.optString("serialCount");
                String sxTotalCount = jo.optString("sxTotalCount");
                tvTotalCountNumber.setText(serialCount);
                tvActiveRate.setText(activeRatio + "%");
                tvAccumulated.setText(activeCount);
                tvSxTotalCount.setText("无效激活：" + sxTotalCount + "台");
                // -1 triggers autoLogin on this activity, 0 means success, and any other state
                // shows rtMsrg.
                if (rtState == -1) {
                    autoLogin(KaoLaJJListActivity.this);
                } else if (rtState == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                    // Cleared on every success, because each request here carries what 1 and
                    // load-more never loads. The list always holds only the latest reply.
                    kaoLaJJList.clear();
                    if (jsonArray.length() == 0) {
                        rlRefresh.setVisibility(View.GONE);
                        linearEmpty.setVisibility(View.VISIBLE);
                    } else {
                        rlRefresh.setVisibility(View.VISIBLE);
                        linearEmpty.setVisibility(View.GONE);
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                        KaoLaJJ kaoLaJJ = new KaoLaJJ();
                        kaoLaJJ.setActiveCount(jsonObject1.optString("activeCount"));
                        kaoLaJJ.setAgentId(jsonObject1.optString("agentId"));
                        kaoLaJJ.setActiveRatio(jsonObject1.optString("activeRatio"));
                        kaoLaJJ.setAgentName(jsonObject1.optString("agentName"));
                        kaoLaJJ.setSerialCount(jsonObject1.optString("serialCount"));
                        kaoLaJJList.add(kaoLaJJ);
                    }
                    // An empty reply shows both the empty view and a no-more toast.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show("没有更多了！");
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(rtMsrg);
                }
            } catch (JSONException e) {
                // A failure while parsing listData comes after the summary labels were set. The
                // labels then show the new reply while the list keeps its old rows.
                e.printStackTrace();
            }
        }

        // Failures are ignored: no state is rolled back and no message is shown.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
    /**
     * Refresh sets this to 1 and nothing else changes it; onCreate passes 1 directly.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolajj_list);
        // Binding must come first, because initView and fitToolbar use the bound views.
        ButterKnife.bind(this);
        initView();
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, relaTitle);
        loadData(1);
    }

    private void initView() {
        kaoLaJJList = new ArrayList<>();
        textTitleCenter.setText("考拉畅付终端");
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new KaoLaJjAdapter(this, kaoLaJJList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // A sticky post stays on the bus after delivery, so a subscriber that registers later,
        // such as one in the screen launched next, still receives the latest value.
        adapter.setOnItemClickListener(new KaoLaJjAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String agentId =kaoLaJJList.get(position).getAgentId();
                // The first row posts an empty agent id
                if( position==0){
                    EventBus.getDefault().postSticky("");
                }else {
                    EventBus.getDefault().postSticky(agentId);
                }
                ActivityLauncher.launch(KaoLaJJListActivity.this, null, KaoLaRepertoryListActivity.class);
            }
        });
    }

    /**
     * Requests nine rows per page. what is always 1, whatever page is asked for.
     */
    private void loadData(int page) {
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/rept/agent/getCorpSerialStockList",
                RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "9");
        request.add("sort", sortOrder);
        request.add("order", sortField);
        request(1, request, listener, true, true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // A non-sticky "1" reaches every String subscriber registered on the default bus
                // at this moment, before the activity finishes.
                EventBus.getDefault().post("1");
                finish();
                break;
            case R.id.iv_label:
                ActivityLauncher.launch(this, null, CustomTagActivity.class);
                break;
            case R.id.ll_hint:
                // The dialog explains the rate shown in tvActiveRate: cumulative valid activations
                // divided by total stock, times 100. Its listener only dismisses the popup.
                new ConfirmDialog(this, "激活率","激活率=累计有效激活数÷总库存数×100%", "否", "我知道了", true, false, new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.ll_look_over:
                ActivityLauncher.launch(this, null, ActivateKaoLaActivity.class);
                break;
            case R.id.ll_more:
                ActivityLauncher.launch(this, null, KaoLaJJMoreListActivity.class);
                break;
        }
    }

    /**
     * Resets page and reloads. The refresh indicator ends right after the request is issued, not
     * when the reply comes back.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadData(page);
        rlRefresh.endRefreshing();
    }

    /**
     * Load-more loads nothing, and page stays as it is.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
