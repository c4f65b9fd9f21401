/*
 * Shows the user's email subscriptions split into two lists, active and lapsed, and lets the user
 * cancel an active one or renew a lapsed one. onCreate binds the views and sets up both
 * RecyclerViews over lists that the activity owns and refills. onResume posts the list request, so
 * the data reloads each time the screen returns to the front. One callback handles both requests
 * by their what code: code 1 rebuilds both lists, and code 2, a cancel reply, reloads them after
 * success. In each reply, rtState chooses between re-login (-1), success (0) and a toast of the
 * server message.
 */
package com.veltavex.agentmanage.emailmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.SubscriptionAdapter;
import app.adapter.SubscriptionAdapter2;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mypolicy.MyPolicyActivity;
import com.veltavex.extend.entity.Subscription;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的订阅界面
 */
public class MySubscriptionActivity extends BaseActivity {

    //已订阅服务的List集合
    private List<Subscription> subscribedList;
    //适配器
    private SubscriptionAdapter2 subscribedAdapter;
    //已失效服务的List集合
    private List<Subscription> expiredList;
    //适配器
    private SubscriptionAdapter expiredAdapter;

    //标题
    TextView textTitleCenter;
    //返回按钮
    ImageButton imageTitleBack;
    /**
     * Opens AllSubscriptionActivity, the same target as btnTosubscription.
     */
    Button button2;
    //recyclerview,用于加载已订阅的服务
    RecyclerView recyclerView;
    /**
     * Its tap is routed through onClick to AllSubscriptionActivity.
     */
    Button btnTosubscription;
    //recyclerview,用于加载已失效的服务
    RecyclerView rlRecyclerView;
    //已订阅服务数量
    TextView tvSAmount;
    //已过期服务数量
    TextView tvDAmount;
    //跳转到订阅界面的布局
    LinearLayout llTosubscription;
    //已失效服务布局
    LinearLayout llDisabledService;
    /**
     * Labelled in initTitles; a tap opens EmailManageActivity.
     */
    TextView textTitleRight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mysubscription);
        // Binding must follow setContentView because the views are looked up in the layout just
        // set. initTitles then relies on the bound fields.
        ButterKnife.bind(this);
        initTitles();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the lists refresh after returning from any
        // screen this one opens.
        loadSubscriptions();
    }

    private void initTitles() {
        textTitleCenter.setText("邮件订阅");
        textTitleRight.setText("邮箱管理");
        // Each adapter is created once over a list that is later cleared and refilled in place.
        // The same list objects must therefore be kept for notifyDataSetChanged to show new data.
        initSubscribedList();
        initExpiredList();
    }

    //初始化已订阅服务列表
    private void initSubscribedList() {
        subscribedList = new ArrayList<>();
        subscribedAdapter = new SubscriptionAdapter2(this, subscribedList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(subscribedAdapter);
        //适配器里的回调函数
        subscribedAdapter.setButtonListener(new SubscriptionAdapter2.OnButtonClickListener() {
            @Override
            public void onItemClick(View view, final int position, int tag) {
                new AlertDialog.Builder(MySubscriptionActivity.this)
                        .setMessage("是否退订?")
                        .setTitle("提示")
                        .setPositiveButton("退订", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Sends the item's subsType to the cancel request; on success the
                                // callback reloads both lists.
                                cancelSubscription(subscribedList.get(position).getSubsType());
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
    }

    private void initExpiredList() {
        //已失效服务列表
        expiredList = new ArrayList<>();
        //适配器
        expiredAdapter = new SubscriptionAdapter(this, expiredList);
        rlRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rlRecyclerView.setAdapter(expiredAdapter);
        // Renewing opens the details screen with isrenew set to "1", whereas cancelling sends
        // isrenew "2" straight to the server.
        expiredAdapter.setButtonListener(new SubscriptionAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(View view, int position, int tag) {
                Bundle bundle = new Bundle();
                bundle.putString("subsType", expiredList.get(position).getSubsType());
                bundle.putString("isrenew", "1");
                ActivityLauncher.launch(MySubscriptionActivity.this, bundle, SubscriptionDetailsActivity.class);
            }
        });
    }

    //点击事件处理
    public void onClick(View v) {
        // No extras are passed to any of the screens opened here.
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.button2:
                ActivityLauncher.launch(MySubscriptionActivity.this, bundle, AllSubscriptionActivity.class);
                break;
            case R.id.text_title_right:
                ActivityLauncher.launch(MySubscriptionActivity.this, bundle, EmailManageActivity.class);
                break;
            //跳转到所有订阅界面
            case R.id.btn_tosubscription:
                ActivityLauncher.launch(MySubscriptionActivity.this, bundle, AllSubscriptionActivity.class);
                break;
        }
    }

//---------------------------------------网络请求相关函数 -------------------------------------------------------------------------
    //获取订阅列表
    private void loadSubscriptions() {
        // Posted with no parameters. The reply arrives under what code 1 and fills both lists.
        String url = "https://crm.example/crmapi_v30/core/funcs/email/subscripbeinfo/getSubscribeListInfo";
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // request comes from BaseActivity. The what value 1 tells the shared callback which reply
        // it is handling.
        request(1, request, subscriptionCallback, true, true);
    }

    //退订
    private void cancelSubscription(String substype) {
        String url = "https://crm.example/crmapi_v30/core/funcs/email/subscripbeinfo/saveSubscribeInfo";
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("substype", substype);
        // "2" marks a cancellation. The renew path passes "1" to SubscriptionDetailsActivity
        // instead.
        request.add("isrenew", "2");
        request(2, request, subscriptionCallback, true, true);
    }

//------------------------------------- 网络请求返回数据的处理 -----------------------------------------------------------
    private HttpCallback<String> subscriptionCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // -1 starts automatic login and leaves the lists as they were.
                        if (rtState == -1) {
                            new MyPolicyActivity().autoLogin(MySubscriptionActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            // listData holds the array as a string. If parsing it throws, the
                            // catch below runs before the lists are cleared, so the old entries
                            // stay.
                            JSONArray jsonArray = new JSONArray(listData);
                            // Both lists are cleared together so that each reply replaces the
                            // whole view rather than appending to it.
                            subscribedList.clear();
                            expiredList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                Subscription subscription = new Subscription();
                                JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                                String billStatus = jsonObject1.optString("billStatus");
                                String subsType = jsonObject1.optString("subsType");
                                String endDate = jsonObject1.optString("endDate");
                                String subsName = jsonObject1.optString("subsName");
                                String billStatusDesc = jsonObject1.optString("billStatusDesc");

                                subscription.setSubsType(subsType);
                                subscription.setBillStatus(billStatus);
                                subscription.setEndDate(endDate);
                                subscription.setSubsName(subsName);
                                subscription.setBillStatusDesc(billStatusDesc);
                                // A billStatus of "3" puts the entry in the lapsed list. Any other
                                // value, including an empty one from a missing key, counts as
                                // subscribed. For example, statuses "1", "3", "2" give two
                                // subscribed entries and one lapsed.
                                if (billStatus.equals("3")) {
                                    expiredList.add(subscription);
                                } else {
                                    subscribedList.add(subscription);
                                }
                            }

                            // With no subscribed entries, llTosubscription is shown in place of
                            // the first RecyclerView.
                            if (subscribedList.size() == 0 || subscribedList == null) {
                                llTosubscription.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            } else {
                                llTosubscription.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            // With no lapsed entries, llDisabledService is shown in place of
                            // rlRecyclerView.
                            if (expiredList.size() == 0 || expiredList == null) {
                                llDisabledService.setVisibility(View.VISIBLE);
                                rlRecyclerView.setVisibility(View.GONE);
                            } else {
                                llDisabledService.setVisibility(View.GONE);
                                rlRecyclerView.setVisibility(View.VISIBLE);
                            }

                            // The counts come from the rebuilt lists; two subscribed and one
                            // lapsed give 已订阅服务2项 and 已失效服务1项.
                            tvSAmount.setText("已订阅服务" + subscribedList.size() + "项");
                            tvDAmount.setText("已失效服务" + expiredList.size() + "项");

                            // Both adapters are notified only after both lists are refilled, so
                            // they redraw from the same data.
                            subscribedAdapter.notifyDataSetChanged();
                            expiredAdapter.notifyDataSetChanged();
                        } else {
                            // Any rtState other than -1 or 0 shows the server's rtMsrg as a toast.
                            ToastUtils.show(MySubscriptionActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            new MyPolicyActivity().autoLogin(MySubscriptionActivity.this);
                        } else if (rtState == 0) {
                            ToastUtils.show(MySubscriptionActivity.this, "退订成功！");
                            // A successful cancel reloads the lists, so both lists and both counts
                            // reflect the server's new state.
                            loadSubscriptions();
                        } else {
                            ToastUtils.show(MySubscriptionActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

}
