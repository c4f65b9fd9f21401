/*
 * Shows a paged list of partner accounts fetched with POST requests, with pull-down refresh,
 * load-more, an empty state, and a title-bar action that opens the account-creation screen.
 * onCreate binds the views, sets up the adapter and refresh listeners, then loads page 1 through
 * the inherited request method with responseCallback. The callback parses each JSON reply into
 * MyAgent objects in myAgentList, which MyAgentListAdapter reads directly, and then notifies the
 * adapter. A first-page reply replaces the list and toggles the empty view. A later page appends,
 * and if it fails, page rolls back by one.
 */
package com.veltavex.agentmanage.myagent;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.addpartner.NewlyIncreasedAccountActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are package-visible so the generated ViewBinder can assign them on
 * ButterKnife.bind and null them on unbind.
 */
public class MyAgentActivity extends BaseActivity {

    /**
     * 标题栏
     **/
    ImageButton imageTitleBack;

    TextView textTitleCenter;

    ImageView textTitleRight;

    ListView listviewMyagent;

    RefreshLayout swipeContainer;

    LinearLayout linearEmpty;

    /**
     * This is the single backing list for the adapter. Only the response callback changes it, and
     * each change is followed by notifyDataSetChanged.
     */
    private List<MyAgent> myAgentList;

    private MyAgentListAdapter adapter;

    /**
     * The page is 1-based. It resets to 1 on pull-down and goes up by one before each load-more.
     * The callback reads the request tag, not this field, to decide whether to replace or append
     * rows.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myagent);
        // Binding must come before initView and initRefreshLayout, because both dereference the
        // bound fields.
        ButterKnife.bind(this);

        initView();

        initRefreshLayout();

        // The first load uses page 1, so its reply is tagged 1 and replaces the list.
        loadPage(page);
    }

    private void initView() {
        textTitleCenter.setText("合作伙伴");
        // The list is created before the adapter is attached, because getCount reads it as soon as
        // the ListView asks.
        myAgentList = new ArrayList<>();
        adapter = new MyAgentListAdapter();
        listviewMyagent.setAdapter(adapter);

        listviewMyagent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page);
                // The spinner is stopped as soon as the request is sent; the reply arrives later
                // through responseCallback.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page goes up before the request. The request is then not for page 1, so the
                // response appends instead of clearing.
                page ++;
                loadPage(page);
                // The load indicator is cleared right away, just as onRefresh does for the
                // spinner.
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        // 设置下拉刷新的按钮的颜色
        swipeContainer.setChildView(listviewMyagent);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    /**
     * 点击事件
     **/
    public void onClick(View view) {
        // Both bound title views share this handler and are told apart by their id.
        int i = view.getId();
        if (i == R.id.image_title_back) {
            finish();
        } else if (i == R.id.text_title_right) {//新增
            ActivityLauncher.launch(this, null, NewlyIncreasedAccountActivity.class);
        }
    }

    /**
     * Posts a request for one page with a fixed size of "10" and an empty keyword. The tag is 1
     * for the first page and 2 for later pages, so the callback knows whether to replace or append.
     */
    private void loadPage(int page) {
        String u = "https://crm.example/crmapi_v30/core/funcs/crma/customer/"
                + "getCustomerInfoList";
        Request<String> request = NoHttp.createStringRequest(u, RequestMethod.POST);
        // The page goes in as a number, while rows, keyword and issecret go in as fixed strings.
        request.add("page", page);
        request.add("rows", "10");
        request.add("keyword", "");
        request.add("issecret", "1");
        // For example, loadPage(1) sends tag 1, while loadPage(3) sends tag 2.
        request(page == 1 ? 1 : 2, request, responseCallback, true, true);
    }
    /**
     * 网络异步请求回调
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Only the two tags set by loadPage are handled; replies with any other tag are
            // ignored.
            if (what == 1 || what == 2) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when rtState is missing. The reply then takes the success
                    // path, and an empty listData makes new JSONArray throw, which lands in the
                    // catch below.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");

                    // A -1 state calls autoLogin and leaves the list and the page counter as they
                    // are.
                    if (rtState == -1) {
                        autoLogin(MyAgentActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only a first-page reply clears the list, so a refresh replaces the rows
                        // while a load-more appends to them.
                        if (what == 1) {
                            myAgentList.clear();

                            // The empty view is switched only on the first page, so an empty later
                            // page keeps the current rows on screen.
                            if (jsonArray.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                swipeContainer.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                swipeContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        // The opt getters turn missing fields into 0 or an empty string, so a
                        // partial record still adds a row.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            MyAgent myAgent = new MyAgent();
                            myAgent.setAgentId(jsonObject1.optInt("agentId"));
                            myAgent.setAgentName(jsonObject1.optString("agentName"));
                            myAgent.setAgentType(jsonObject1.optString("agentType"));
                            myAgent.setCorporation(jsonObject1.optString("corporation"));
                            myAgent.setEmail(jsonObject1.optString("email"));
                            myAgent.setMobile(jsonObject1.optString("mobile"));
                            myAgent.setCreateDate(jsonObject1.optString("createDate"));
                            myAgent.setCorpTypeDesc(jsonObject1.optString("corpTypeDesc"));
                            myAgent.setAgentTypeDesc(jsonObject1.optString("agentTypeDesc"));
                            myAgent.setAccountNature(jsonObject1.optString("accountNature"));
                            myAgent.setAccountName(jsonObject1.optString("accountName"));
                            myAgent.setAuditstatus(jsonObject1.optString("auditStatus"));
                            myAgent.setRegMobile(jsonObject1.optString("regMobile"));
                            myAgent.setRealAuth(jsonObject1.optString("realAuth"));
                            myAgentList.add(myAgent);
                        }
                        // This toast fires for any empty page, including an empty first page,
                        // which is also shown by the empty view.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(MyAgentActivity.this, "没有更多了！");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        // A state of 1 shows the server's own message and leaves the list
                        // unchanged.
                        ToastUtils.show(MyAgentActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        autoLogin(MyAgentActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // On a parse error in a load-more, page steps back so the next onLoad asks for
                    // the same page again. For example, page 3 fails, page becomes 2, and the next
                    // onLoad requests 3.
                    if (what == 2 && page > 1) page--;
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more is rolled back the same way. First-page requests carry tag 1 and
            // never change page here.
            if (what == 2 && page > 1) page--;
        }
    };

    /**
     * Rows map one-to-one onto myAgentList positions.
     */
    private class MyAgentListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return myAgentList.size();
        }

        @Override
        public Object getItem(int i) {
            return myAgentList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is just the position, because no stable id comes from the data.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            ViewHolder holder = null;
            // A new row is inflated only when none is recycled. The lookups are cached in a
            // ViewHolder stored as the view's tag, so a recycled row reuses them.
            if (view == null) {
                view = LayoutInflater.from(MyAgentActivity.this)
                        .inflate(R.layout.listitem_myagent, null);
                holder = new ViewHolder();
                holder.nameText = (TextView) view.findViewById(R.id.text_MerName);//服务商名称
                LinearLayout linearLayoutAuditStatusText = (LinearLayout) view.findViewById(R.id.linear_auditStatus);
                holder.legalNameText = (TextView) view.findViewById(R.id.text_legalName);//法人姓名
                holder.phoneText = (TextView) view.findViewById(R.id.text_phone);//手机号
                holder.corpTypeText = (TextView) view.findViewById(R.id.text_corpTypeDesc);//公司类型
                holder.auditStatusText = (TextView) view.findViewById(R.id.text_auditStatus);
                holder.agentIdText = (TextView) view.findViewById(R.id.tv_agentid);//代理商编号
                LinearLayout linearLayoutPhoneText = (LinearLayout) view.findViewById(R.id.linear_phone);
                holder.iconImage = (ImageView) view.findViewById(R.id.image_icon);
                holder.auditStatusImage = (ImageView) view.findViewById(R.id.image_auditStatus);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            //“realAuth”为N表示未认证，否则按已认证显示。

            if (myAgentList.get(i).getRealAuth().equals("N")) {
                //未认证(注册时间，注册手机号)
                String registerDate = myAgentList.get(i).getCreateDate();

                // Each branch sets visibility both ways, because a recycled row may still carry
                // the other branch's state.
                holder.legalNameText.setVisibility(View.GONE);
                holder.phoneText.setVisibility(View.GONE);
                holder.agentIdText.setVisibility(View.GONE);

                holder.corpTypeText.setText("注册时间：" + registerDate);
                // For an unverified account, the registered mobile goes in the name slot and the
                // creation date goes in the type line.
                holder.nameText.setText(myAgentList.get(i).getRegMobile());

                holder.iconImage.setBackgroundResource(R.mipmap.attestation_icon_wrzyh);
                holder.auditStatusImage.setBackgroundResource(R.mipmap.wdgl_icon_wrz_nor);
                holder.auditStatusText.setText("未认证");
                holder.auditStatusText.setTextColor(getResources().getColor(R.color.color_b0b0b0));
            } else {
                // These must be shown again, since a recycled row may have been hidden by the
                // unverified branch.
                holder.legalNameText.setVisibility(View.VISIBLE);
                holder.phoneText.setVisibility(View.VISIBLE);
                holder.agentIdText.setVisibility(View.VISIBLE);
                //认证
                holder.auditStatusImage.setBackgroundResource(R.mipmap.wdgl_icon_wrz);
                holder.auditStatusText.setText("已认证");
                holder.auditStatusText.setTextColor(getResources().getColor(R.color.color_06c877));

                String merName = myAgentList.get(i).getAgentName();//服务商名称
                // An empty or null name shows "---" instead of a blank line.
                if (TextUtils.isEmpty(merName)) {
                    holder.nameText.setText("---");
                } else {
                    holder.nameText.setText(merName);
                }
                String corpTypeDesc = myAgentList.get(i).getCorpTypeDesc();//公司类型
                if (TextUtils.isEmpty(corpTypeDesc)) {
                    holder.corpTypeText.setText("销售模式: " + "---");
                } else {
                    holder.corpTypeText.setText("销售模式: " + corpTypeDesc);
                }
                holder.phoneText.setText("手机号码: "
                        + ValidateUtils.formatMobile(myAgentList.get(i).getMobile()));  //手机号码
                // An agentType of "C" picks one icon, and every other value picks the other one.
                if (myAgentList.get(i).getAgentType().equals("C")) {//公司子账户
                    holder.iconImage.setBackgroundResource(R.mipmap.attestation_icon_qiyezi);
                } else {//个体子账户
                    holder.iconImage.setBackgroundResource(R.mipmap.attestation_icon_gerenzi);
                }
                // accountNature decides whether the corporation or the account name is shown; both
                // go through ValidateUtils.formatMobile.
                if (myAgentList.get(i).getAccountNature().equals("对公")) {
                    holder.legalNameText.setText("法人代表: "
                            + ValidateUtils.formatMobile(myAgentList.get(i).getCorporation()));
                } else {
                    holder.legalNameText.setText("结算姓名: "
                            + ValidateUtils.formatMobile(myAgentList.get(i).getAccountName()));
                }
                // agentId is an int, so a record without it shows 0.
                holder.agentIdText.setText("代理商编号: " + myAgentList.get(i).getAgentId());
            }
            return view;
        }

        /**
         * The holder caches the row's views so getView does not repeat its findViewById calls for
         * a recycled row.
         */
        class ViewHolder {
            TextView nameText; //服务商名称
            TextView legalNameText; //法人姓名
            TextView phoneText; //手机号
            TextView corpTypeText;
            TextView auditStatusText;
            TextView agentIdText; //代理商编号
            ImageView iconImage; //服务商图标
            ImageView auditStatusImage; //认证状态图标显示
        }
    }
}
