/*
 * Lists, per agent, terminal inventory and activation figures for mactype "15". onCreate binds
 * views and requests page 1, and pull-to-refresh requests page 1 again. responseCallback parses
 * each reply: it fills the three summary texts from rtData and replaces posList with the agents in
 * listData, which the adapter shows because it was given the same list object. Tapping an agent
 * posts a sticky KCData with that agent's id, then opens the per-agent stock list. The header
 * links open the activation detail, a longer list, or a dialog about the rate.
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
import com.veltavex.agentmanage.mposarea.TraPosFvActivateActivity;
import com.veltavex.agentmanage.mymachine.lightningtreasure.TraPosFvRepertoryListActivity;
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
 * 传统POS活动版终端库存列表
 */
public class TraditionalPosFVActivity extends BaseActivity
  implements BGARefreshLayout.BGARefreshLayoutDelegate{
    /**
     * Left package-private, not private, so the binder in this package can assign them; they are
     * null until ButterKnife.bind returns.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RelativeLayout relaTitle;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView tvTotalCountNumber;
    TextView tvActiveRate;
    TextView tvAccumulated;





    /**
     * Created once in initViews and handed to the adapter, so the callback must clear and refill
     * this same list rather than assign a new one.
     */
    private ArrayList<TraditionalPosFV> posList;
    private TraditionalPosAdapter adapter;
    /**
     * Sent unchanged as sort and order on every request; nothing in the shown code changes them.
     */
    private String sortValue="DESC";
    private String orderValue="activation";

    private HttpCallback<String> responseCallback = new HttpCallback<String>(){
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                // Any JSONException thrown below, including one from parsing listData, jumps to
                // the outer catch and skips the rest of the reply.
                JSONObject jsonObject = new JSONObject(result);
                String rtMsrg=jsonObject.optString("rtMsrg");
                int rtState = jsonObject.optInt("rtState");
                String listData=jsonObject.optString("listData");
                String rtData=jsonObject.optString("rtData");


                // The header is filled only when rtData parses as a JSON object; the list and any
                // server message are handled either way.
                JSONObject jo=null;
                try {
                    jo=new JSONObject(rtData);
                }catch (JSONException e) {
                    e.printStackTrace();
                }



                // This runs before rtState is checked, so the summary updates even when the list
                // is rejected; an activateRate of "35.5" shows as "35.5%".
                if(jo!=null){
                String activateNum=jo.optString("activateNum");
                String activateRate=jo.optString("activateRate");
                String inventory=jo.optString("inventory");
                tvTotalCountNumber.setText(inventory);
                tvActiveRate.setText(activateRate+"%");
                tvAccumulated.setText(activateNum);
                }


                // -1 triggers autoLogin from BaseActivity and 0 means success. Any other state
                // shows rtMsrg as a toast and leaves the list as it was.
                if(rtState==-1){
                    autoLogin(TraditionalPosFVActivity.this);
                }else if(rtState==0){
                    // If listData was absent, optString returned "", and parsing "" throws. In
                    // that case the list and the empty view stay untouched.
                    JSONArray jsonArray=new JSONArray(listData);
                    // Cleared before refilling, so each response replaces the list rather than
                    // appending to it.
                    posList.clear();
                    // An empty array swaps the list area for the empty panel; the toast further
                    // down fires in the same case.
                    if(jsonArray.length()==0){
                        rlRefresh.setVisibility(View.GONE);
                        linearEmpty.setVisibility(View.VISIBLE);
                    }else{
                        rlRefresh.setVisibility(View.VISIBLE);
                        linearEmpty.setVisibility(View.GONE);
                    }




                    for(int i=0;i<jsonArray.length();i++){
                        JSONObject jsonObject1 =  jsonArray.optJSONObject(i);


                        TraditionalPosFV traditionalPosFV=new TraditionalPosFV();

                        traditionalPosFV.setActivateNum(jsonObject1.optString("activateNum"));
                        traditionalPosFV.setAgentId(jsonObject1.optString("agentId"));
                        traditionalPosFV.setActivateRate(jsonObject1.optString("activateRate"));
                        traditionalPosFV.setAgentName(jsonObject1.optString("agentName"));
                        traditionalPosFV.setInventory(jsonObject1.optString("inventory"));



                        posList.add(traditionalPosFV);

                    }
                    if(jsonArray.length()==0){
                        ToastUtils.show("没有更多了！");
                    }

                    // The adapter was given posList itself, so notifying it is enough to redraw
                    // after the clear and refill.
                    adapter.notifyDataSetChanged();

                }else{
                    ToastUtils.show(rtMsrg);
                }

            }catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }


    };

    /**
     * Only ever set to 1, since load-more returns false; no page past the first is requested.
     */
    private int currentPage=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traditionalposfv);
        ButterKnife.bind(this);
        initViews();

        // Runs after binding because fitToolbar needs relaTitle to be set.
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, relaTitle);
        loadPage(1);

    }
    private void initViews() {
        posList=new ArrayList<>();

        textTitleCenter.setText("传统POS活动版终端");
        //刷新控件回调
        rlRefresh.setDelegate(this);
        //设置刷新控件样式
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this,true));

        adapter = new TraditionalPosAdapter(this,posList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new TraditionalPosAdapter.TraditionalPosClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes posList directly, which matches the rows because the adapter
                // was built on this same list.
                String agentId=posList.get(position).getAgentId();
                KCData kcData=new KCData();
                kcData.setAgentId(agentId);
                kcData.setMactype("15");
                // Posted sticky so the started activity still receives it when it registers with
                // EventBus after this post. It carries the same "15" the request sends as mactype.
                EventBus.getDefault().postSticky(kcData);

                ActivityLauncher.launch(TraditionalPosFVActivity.this,null,TraPosFvRepertoryListActivity.class);

            }
        });

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // Posts the String "1" to any EventBus subscriber for String events before
                // closing.
                EventBus.getDefault().post("1");
                finish();
                break;
            case R.id.ll_hint://激活率提示
                // The dialog's listener just dismisses the popup it is given.
                new ConfirmDialog(this, "激活率", "激活率=累计激活数÷总库存数×100%","否", "我知道了", true, false, new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {

                        popupWindow.dismiss();
                    }
                });
                break;

            case R.id.ll_look_over://激活明细
                ActivityLauncher.launch(this,null,TraPosFvActivateActivity.class);
                break;
            case R.id.ll_more://库存更多
                Bundle bundle=new Bundle();
                bundle.putString("mactype","15");
                ActivityLauncher.launch(this,bundle,TraditionalPosFVMoreListActivity.class);
                break;
        }
    }
    private void loadPage(int page){
        // The POST form fields are page as an int, rows fixed at "9" as a string, the current sort
        // and order, and mactype "15". The reply goes to responseCallback with what 1.
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/machineSerial/getMachineSerialListDJ", RequestMethod.POST);
        request.add("page",page);
        request.add("rows","9");
        request.add("sort",sortValue);
        request.add("order",orderValue);
        request.add("mactype","15");
        request(1, request, responseCallback,true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //下拉刷新最新数据
        currentPage=1;

        loadPage(currentPage);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        return false;
    }
}
