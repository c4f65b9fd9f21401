/*
 * Shows every available subscription in a three-column grid that is split into groups, each group
 * led by a full-width title row. onCreate binds the views, builds the grid and adapter around one
 * shared list, then posts a request. When the request succeeds, the callback refills that list
 * from the JSON, inserts the group title rows, and refreshes the adapter. Tapping an item opens
 * its detail screen unless it is already subscribed. The right title text opens one of two
 * description pages, chosen by a stored flag.
 */
package com.veltavex.agentmanage.emailmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.AdapterCallback;
import app.adapter.SubscriptionSectionAdapter;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.SubscriptionData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllSubscriptionActivity extends BaseActivity{

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RecyclerView recycleview;
    TextView textTitleRight;
    SmartRefreshLayout refreshLayout;
    LinearLayout linearEmpty;

    /**
     * The adapter, the span lookup and the response callback all read and change subscriptionList,
     * so it must keep the same list instance for the life of the activity.
     */
    private String vipFlag;
    private GridLayoutManager layoutManager;
    private List<SubscriptionData> subscriptionList;
    private SubscriptionSectionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allsubscription);
        ButterKnife.bind(this);
        initViews();
        // initViews has to run first, because the response callback writes into subscriptionList
        // and notifies the adapter, and both are created there.
        loadSubscriptionList();
    }

    private void initViews() {
        // If nothing is stored under this key, the flag falls back to "N", which selects the
        // second description page in onClick.
        vipFlag = (String) SharedPrefs.getPref(this, SharedPrefs.huifuMaxTypeKey,"N");
        textTitleCenter.setText("订阅大全");
        textTitleRight.setText("订阅说明");
        subscriptionList = new ArrayList<>();

        // With three spans per row, a span size of 3 fills a whole row and a span size of 1 takes
        // a third of one.
        layoutManager = new GridLayoutManager(this, 3);
        //分组标题项占满一行，同组的订阅项每行三个
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Traced on [hA, A1, A2, hB, B1]: hA is at position 0 and gets 3. A1 shares group
                // A with hA, and A2 with A1, so each gets 1. hB differs from A2 and gets 3, and B1
                // matches hB and gets 1. This works only because every title row copies its
                // group's name.
                if (position == 0) {
                    return 3;
                } else {
                    if (subscriptionList.get(position).getGroupName().equals(subscriptionList.get(position - 1).getGroupName())) {
                        return 1;
                    } else {
                        return 3;
                    }
                }
            }
        });
        recycleview.setLayoutManager(layoutManager);
        // The adapter is given the same list object that the callback later clears and fills, so
        // notifyDataSetChanged is enough to show new data.
        adapter = new SubscriptionSectionAdapter(AllSubscriptionActivity.this, subscriptionList, new AdapterCallback() {
            /**重写adapter点击事件*/
            @Override
            public void onPositionMoved(int where, int position) {
                // position indexes the list with its title rows included, so it lines up with what
                // the adapter displays.
                String isbusy = subscriptionList.get(position).getIsSubs();
                // Any value other than "1" counts as not yet subscribed and opens the detail
                // screen, passing subsType and an empty isrenew. A "1" only shows a toast.
                if ( !"1".equals(isbusy) ){
                    Bundle bundle=new Bundle();
                    bundle.putString("subsType",subscriptionList.get(position).getSubsType());
                    bundle.putString("isrenew","");
                    ActivityLauncher.launch(AllSubscriptionActivity.this, bundle, SubscriptionDetailsActivity.class);
                } else {
                    ToastUtils.show(AllSubscriptionActivity.this,"已经订阅过的报表不能重复订阅");
                }
            }

            @Override
            public void onItemUpdated(int where, Object data) {

            }

            @Override
            public void onItemInserted(int where, Object data) {

            }
        });
        recycleview.setAdapter(adapter);

    }

    private void loadSubscriptionList() {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/email/subscribemanage/getSubscribeManageInfo", RequestMethod.POST);
        // The request id 1 is the value that the callback's switch handles, and no other id is
        // processed there.
        request(1, request, this.httpCallback, true, true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // The description page URL is chosen by the flag read in initViews, and only a
                // value of exactly "Y" selects the first page.
                if ("Y".equals(vipFlag)){
                    Intent intent = new Intent(this,WebViewActivity.class);
                    intent.putExtra("title","订阅说明");
                    intent.putExtra("url","http://docs.example/app/guize/subscribe/description.html");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this,WebViewActivity.class);
                    intent.putExtra("title","订阅说明");
                    intent.putExtra("url","http://docs.example/app/guize/subscribe/description2.html");
                    startActivity(intent);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 返回结果回调
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> success) {
            String result = success.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject=new JSONObject(result);
                        // optInt and optString return defaults for missing keys rather than
                        // throwing. rtState -1 triggers autoLogin, 0 fills the list, 1 shows the
                        // server's message, and any other value is ignored.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1){//登陆异常
                            autoLogin(AllSubscriptionActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray=new JSONArray(listData);
                            // The old contents are cleared before refilling, so a repeat load
                            // replaces rows instead of appending to them.
                            subscriptionList.clear();
                            // An empty array hides the refresh layout and shows the empty view,
                            // and a non-empty one does the reverse.
                            if (jsonArray.length() == 0){
                                refreshLayout.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                refreshLayout.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                            for (int i = 0; i< jsonArray.length(); i++){
                                JSONObject object=jsonArray.getJSONObject(i);
                                // Each field is read with optString, so a key missing from an item
                                // becomes an empty string instead of aborting the whole parse.
                                SubscriptionData data=new SubscriptionData();
                                data.setSubsNameShort(object.optString("subsNameShort"));
                                data.setIsSubs(object.optString("isSubs"));
                                data.setSubsIconSmall(object.optString("subsIconSmall"));
                                data.setGroupName(object.optString("groupName"));
                                data.setGroupIcon(object.optString("groupIcon"));
                                data.setDescription(object.optString("description"));
                                data.setRule(object.optString("rule"));
                                data.setSubsIcon(object.optString("subsIcon"));
                                data.setSubsName(object.optString("subsName"));
                                data.setPackageParam(object.optString("packageParam"));
                                data.setSubsType(object.optString("subsType"));
                                subscriptionList.add(data);
                            }

                            //在每组数据前插入一个分组标题项
                            for (int i = 0; i < subscriptionList.size(); i++) {
                                if (i == 0) {
                                    SubscriptionData sb = new SubscriptionData();
                                    sb.setGroupName(subscriptionList.get(i).getGroupName());//将组名保存在标题项里面
                                    sb.setGroupIcon(subscriptionList.get(i).getGroupIcon());
                                    subscriptionList.add(0, sb);
                                } else {
                                    if (!subscriptionList.get(i).getGroupName().equals(subscriptionList.get(i - 1).getGroupName())) {
                                        SubscriptionData sb = new SubscriptionData();
                                        sb.setGroupName(subscriptionList.get(i).getGroupName());
                                        sb.setGroupIcon(subscriptionList.get(i).getGroupIcon());
                                        subscriptionList.add(i, sb);
                                    }
                                }
                            }
                            // The adapter is notified only after the title rows are in place, so
                            // the span lookup never sees a list without them.
                            adapter.notifyDataSetChanged();

                            // Even an empty result still reaches here, after the list was cleared
                            // and the adapter notified, so the old rows disappear before the
                            // toast.
                            if (jsonArray.length() == 0){
                                ToastUtils.show(AllSubscriptionActivity.this,"没有更多了！");
                            }
                        } else if (rtState == 1) {//业务逻辑异常
                            ToastUtils.show(AllSubscriptionActivity.this, rtMsrg);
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
