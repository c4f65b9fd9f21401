/*
 * Shows the users that a paged POST endpoint returns for type "ZJ" in a pull-to-refresh
 * RecyclerView, asking for ten rows per page, with a separate panel for an empty result.
 * onCreateView binds the views, builds the adapter, subscribes to EventBus and requests page 1.
 * Refresh, load-more and a search result from MyMachineSearchActivity each call loadPage, and the
 * search filters and the cateFlag received over EventBus are kept in fields for every later
 * request. responseCallback replaces the list on a page-1 reply and appends on later pages. It
 * calls restorePage to step pageNo back when a load-more fails, errs or comes back empty.
 */
package com.veltavex.agentmanage.mymerchant_new.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.adapter.LightningTreUserAdapter;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.mymachine.MyMachineSearchActivity;
import com.veltavex.extend.entity.LightningTreUser;
import com.veltavex.tools.nohttp.HttpCallback;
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

public class LTDirectUserFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

    RecyclerView rvRecyclerviewData;
    BGARefreshLayout rlRecyclerviewRefresh;
    LinearLayout linearEmpty;
    /**
     * Caches the inflated tree; since onCreateView inflates only while this is null, binding,
     * initView, EventBus registration and the first request happen once per fragment instance, and
     * a recreated view gets the same tree back.
     */
    private View rootView;
    /**
     * The page number starts at 1. Refresh and a new search reset it to 1, and load-more
     * increments it. The response handler reads the page the request was sent with, which is
     * passed as the request's what.
     */
    private int pageNo = 1;
    /**
     * Accumulates every page received since the last page-1 reply; the adapter is handed this same
     * list after each successful reply.
     */
    private List<LightningTreUser> userList;
    private LightningTreUserAdapter adapter;
    /**
     * Search filters written by onActivityResult; they stay null until a search returns, and then
     * they go out with every request, including later refreshes and load-mores.
     */
    private String enableDateBegin,enableDateEnd, machineNum, merchantName,memberNo;
    /**
     * Sent as cateflag; starts empty and is replaced by each String event delivered to
     * receivedMessage.
     */
    private String cateFlag = "";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_ltdirectuser, container, false);
            ButterKnife.bind(this, rootView);

            // initView registers with EventBus before this first loadPage; a sticky String posted
            // earlier is delivered during registration on this main thread, so cateFlag is already
            // set when page 1 is requested.
            initView();
            loadPage(pageNo);
        }
        return rootView;
    }

    private void initView() {
        userList = new ArrayList<>();
        rlRecyclerviewRefresh.setDelegate(this);
        adapter = new LightningTreUserAdapter(getActivity(), rvRecyclerviewData);
        rlRecyclerviewRefresh.setRefreshViewHolder(new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(getActivity(), true));
        rvRecyclerviewData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRecyclerviewData.setAdapter(adapter);

        //注册订阅者
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration happens only in initView, so if no view was ever created there is nothing
        // to unregister and the call is skipped.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /*
    接收状态
     */
    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void receivedMessage(String msg){
        // Only stores the flag: it takes effect at the next loadPage, and the rows already shown
        // are not reloaded.
        Log.e("2-cateFlag--", msg);
        cateFlag = msg;
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNo = 1;
        loadPage(pageNo);
        // endRefreshing runs as soon as the request is queued, so the pull indicator closes
        // without waiting for the reply.
        rlRecyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The counter is advanced before the request and is restored when the request fails or
        // returns an empty page.
        pageNo++;
        loadPage(pageNo);
        // endLoadingMore likewise runs at once, and false is returned whatever the request later
        // yields.
        rlRecyclerviewRefresh.endLoadingMore();
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is compared, so any result with searchResultCode applies these extras;
        // such a result must carry an Intent, since data is read directly.
        if (resultCode == MyMachineSearchActivity.searchResultCode){
            merchantName = data.getStringExtra("merchantName");
            machineNum = data.getStringExtra("machineNum");
            enableDateBegin = data.getStringExtra("enableDateBegin");
            enableDateEnd = data.getStringExtra("enableDateEnd");
            memberNo = data.getStringExtra("memberNo");
            // A new search starts again from page 1, whose reply replaces the list instead of
            // appending to it.
            pageNo = 1;
            loadPage(pageNo);
        }
    }

    /**
     * The parameter shadows the field. The request uses the argument, and passes it as what so
     * that the response handler sees the same page.
     */
    private void loadPage(int pageNo) {       //加载每个页面的数据
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/hfma/membermanage/getMemberManageListByPage", RequestMethod.POST);
        request.add("page",pageNo);
        request.add("rows","10");
        request.add("begindate",enableDateBegin);
        request.add("enddate",enableDateEnd);
        request.add("serialno",machineNum);
        request.add("merchantname",merchantName);
        request.add("type","ZJ");     //ZJ代表直接  JJ代表间接
        request.add("issecret","1");
        request.add("cateflag",cateFlag);
        request.add("memberno",memberNo);

        request(pageNo, request, responseCallback, true, true);
    }

    /**
     * Steps pageNo back by one only for a later page that is still current: after load-more moves
     * pageNo from 2 to 3 and page 3 comes back empty, pageNo returns to 2, so the next load-more
     * asks for page 3 again. Page 1 is never changed, and if a refresh has reset pageNo to 1 in
     * the meantime, a late reply for page 3 leaves it at 1.
     */
    private void restorePage(int page) {
        if (page > 1 && page == pageNo) {
            pageNo = page - 1;
        }
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            try {
                JSONObject obj = new JSONObject(json);
                // optString and optInt give "" and 0 for missing keys, so a reply without rtState
                // takes the success branch, and a missing listData makes new JSONArray("") throw,
                // which ends in the catch below.
                String rtMsrg = obj.optString("rtMsrg");
                int rtState = obj.optInt("rtState");
                String listData = obj.optString("listData");

                // rtState -1 hands over to autoLogin with the host activity; the list and pageNo
                // are left as they are.
                if (rtState == -1) {
                    LightningTreUserActivity activity = new LightningTreUserActivity();
                    activity.autoLogin(getActivity());

                } else if (rtState == 0) {      //获取数据成功

                    JSONArray array = new JSONArray(listData);
                    // Only a page-1 reply clears the list and switches between the list and the
                    // empty panel; later pages append without changing visibility.
                    if (what == 1){   //第一页时清除旧数据
                        userList.clear();
                        if (array.length() == 0) {
                            rlRecyclerviewRefresh.setVisibility(View.GONE);
                            linearEmpty.setVisibility(View.VISIBLE);
                        } else {
                            rlRecyclerviewRefresh.setVisibility(View.VISIBLE);
                            linearEmpty.setVisibility(View.GONE);
                        }
                    }

                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        LightningTreUser user = new LightningTreUser();
                        // A missing shId becomes 0 and missing text fields become empty strings.
                        user.setShId(object.optInt("shId"));
                        user.setAgentName(object.optString("agentName"));
                        user.setActivationTime(object.optString("activationTime"));
                        user.setMerchantName(object.optString("merchantName"));
                        user.setSerialNo(object.optString("serialNo"));
                        user.setMemberNo(object.optString("memberNo"));

                        userList.add(user);
                    }

                    adapter.setData(userList);

                    // An empty page-1 reply shows both the empty panel and this toast, and
                    // restorePage leaves page 1 unchanged.
                    if (array.length() == 0) {
                        restorePage(what);
                        ToastUtils.show(getActivity(), "没有更多数据了！");
                    }

                } else {
                    // Any other rtState shows the server's message and also steps back an advanced
                    // load-more page.
                    restorePage(what);
                    ToastUtils.show(getActivity(), rtMsrg);
                }

            } catch (JSONException e) {
                // If an element is not an object, the items parsed before it are already in
                // userList but setData is skipped, so they appear only after the next successful
                // reply.
                restorePage(what);
                e.printStackTrace();
            }
        }

        // Failures show nothing and restore pageNo.
        @Override
        public void onFailed(int what, Response<String> response) {
            restorePage(what);
        }
    };
}
