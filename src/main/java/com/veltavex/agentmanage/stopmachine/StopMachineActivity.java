/*
 * Lists applications page by page from a server, in a pull-to-refresh list that also loads more at
 * the bottom. onResume, pull-to-refresh and a returned search each reset page to 1 before calling
 * loadPage, while load-more increments page. The shared page field tells the response callback
 * whether to clear the list before appending rows. Name and status filters from the search screen
 * stay in fields and go with every later request, along with the machine type from the launching
 * intent. Tapping a row opens the result screen unless its bill status is "1" or "2".
 */
package com.veltavex.agentmanage.stopmachine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StopMachineActivity extends BaseActivity {
    /**
     * 标题
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    /**
     * 搜索布局
     */
    LinearLayout liearSearch;
    /**
     * 商户列表
     */
    ListView listviewMerchant;
    /**
     * 刷新控件
     */
    RefreshLayout swipeContainer;
    /**
     * 空布局
     */
    LinearLayout linearEmpty;
    /**
     * 适配器
     */
    private MerchantAdapter adapter;
    /**
     * 商户集合
     */
    private List<MyMerchant> merchants;
    /**
     * 页码
     */
    private int page = 1;
    /**
     * 商户机器类型
     */
    private String macType;
    /**
     * 商户登件状态
     */
    private String custStatus;
    /**
     * 商户名称
     */
    private String merchantName;
    /**
     * 商户开始时间
     */
    private String applyDateBegin;
    /**
     * 商户结束时间
     */
    private String applyDateEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stopmachine);
        // Binding must happen before initViews, which uses the bound title and list views at once.
        ButterKnife.bind(this);
        //初始化控件
        initViews();
        initRefresh();
    }

    /**
     * Loading here instead of in onCreate reloads page 1 whenever the screen comes back to the
     * front, for example after the new-application screen closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //初始化数据标记
        page = 1;
        //加载数据
        loadPage(page);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // Without extras macType stays null, and that value is still sent as the "mactype" request
        // parameter.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            macType = bundle.getString("mactype");
        }
        //初始化标题栏
        textTitleCenter.setText("撤机申请");
        textTitleRight.setText("新增");
        //初始化商户集合
        merchants = new ArrayList<>();
        //初始化适配器及绑定
        adapter = new MerchantAdapter();
        // The adapter reads merchants directly, so the list must exist before setAdapter and is
        // afterwards changed in place, never replaced.
        listviewMerchant.setAdapter(adapter);
        //设置列表监听
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows with bill status "1" or "2" only show a toast. Any other status opens
                // StopMachineResActivity with the row's merchant as a Serializable extra under
                // "myMerchantList", the key that screen reads.
                if (merchants.get(position).getBillStatus().equals("1") || merchants.get(position).getBillStatus().equals("2")) {
                    ToastUtils.show(StopMachineActivity.this, "申请已提交，请耐心等耐审核结果！");
                } else {
                    Intent intent = new Intent(StopMachineActivity.this, StopMachineResActivity.class);
                    intent.putExtra("myMerchantList", (Serializable) merchants.get(position));
                    startActivity(intent);
                }
            }
        });
    }

    private void initRefresh() {
        //设置刷新监听
        swipeContainer.setChildView(listviewMerchant);
        // The spinner is stopped right after loadPage is called, not when the response arrives.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page);
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more increments the shared page before requesting, so the callback sees
                // page above 1 and appends. For example, after pages 1 and 2 have loaded, page
                // becomes 3 and up to 10 more rows follow the first 20.
                page++;
                loadPage(page);
                swipeContainer.setLoading(false);
            }
        });
        //刷新样式
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    /**
     * The view binder attaches this to the back button, the right title text and the search bar;
     * any other id falls through and nothing happens.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Bundle bundle = new Bundle();
                // Passes the machine type on to the chooser under the same "mactype" key this
                // screen reads.
                bundle.putString("mactype", macType);
                ActivityLauncher.launch(StopMachineActivity.this, bundle, ChooseStopMachineMerActivity.class);
                break;
            case R.id.liear_search:
                Intent intent = new Intent(StopMachineActivity.this, StopMacSearchActivity.class);
                // StopMacSearchActivity.resultCode serves as the request code here.
                startActivityForResult(intent, StopMacSearchActivity.resultCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code equal to ChangeMerSearchActivity.resultCode counts as a search
        // result. Its extras replace all four filters, and getStringExtra yields null for any
        // extra that is absent. The list then restarts at page 1.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            custStatus = data.getStringExtra("custstatus");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            merchantName = data.getStringExtra("merchantName");
            Logger.d(custStatus + "----" + applyDateBegin + "---------" + applyDateEnd + "---------" + merchantName);
            page = 1;
            loadPage(page);
        }
    }

    /**
     * 加载指定页数据
     */
    private void loadPage(int pageNo) {
        // Asks for 10 rows of page pageNo, filtered by merchant name, bill status and machine
        // type. Request id 1 and requestListener are passed to the inherited request method.
        Request request = NoHttp.createStringRequest("http://crm.agent-service.example/crmapi_v30/core/funcs/crma/stopmachineapply/getApplyInfoListByPage", RequestMethod.POST);
        request.add("rows", "10");
        request.add("page", pageNo);
        request.add("custname", merchantName);
        request.add("billstatus", custStatus);
        request.add("mactype", macType);
        StopMachineActivity.this.request(1, request, requestListener, true, true);
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int i, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                JSONObject object = new JSONObject(result);
                String rtMsrg = object.optString("rtMsrg");
                int rtState = object.optInt("rtState");
                // An rtState of -1 calls autoLogin and leaves the list unchanged, 0 carries data,
                // and any other value shows rtMsrg as a toast.
                if (rtState == -1) {
                    autoLogin(StopMachineActivity.this);
                } else if (rtState == 0) {
                    // listData is read as a string and parsed again. A missing key gives "", which
                    // makes the JSONArray constructor throw; the catch below only prints the
                    // exception.
                    String listData = object.optString("listData");
                    JSONArray dataArray = new JSONArray(listData);
                    // Only page 1 clears the list and chooses between the empty view and the list.
                    // Later pages only append, so an empty later page leaves both views as they
                    // were.
                    if (page == 1) {
                        merchants.clear();
                        if (dataArray.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    for (int j = 0; j < dataArray.length(); j++) {
                        JSONObject object1 = dataArray.getJSONObject(j);
                        MyMerchant myMerchant = new MyMerchant();
                        myMerchant.setCustId(object1.optString("custId"));
                        myMerchant.setMacType(object1.optString("macType"));
                        myMerchant.setMerchantNo(object1.optString("merchantNo"));
                        myMerchant.setCustName(object1.optString("custName"));
                        myMerchant.setApplyDate(object1.optString("applyDate"));
                        myMerchant.setApplyName(object1.optString("applyName"));
                        myMerchant.setBillStatusDesc(object1.optString("billStatusDesc"));
                        myMerchant.setBillStatus(object1.optString("billStatus"));
                        myMerchant.setAuditDate(object1.optString("auditDate"));
                        myMerchant.setRejectReason(object1.optString("rejectReason"));
                        myMerchant.setOldTelephone(object1.optString("oldTelephone"));
                        myMerchant.setTelephone(object1.optString("telephone"));
                        myMerchant.setOldEmail(object1.optString("oldEmail"));
                        myMerchant.setEmail(object1.optString("email"));
                        myMerchant.setCreateDate(object1.optString("createDate"));
                        merchants.add(myMerchant);
                    }
                    adapter.notifyDataSetChanged();
                    // This toast appears for any empty page, including a load-more past the last
                    // page.
                    if (dataArray.length() == 0) {
                        ToastUtils.show(StopMachineActivity.this, "暂无变更的商户");
                    }
                } else {
                    ToastUtils.show(StopMachineActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int i, Response<String> response) {

        }
    };

    private class MerchantAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The count reads merchants live, so calling notifyDataSetChanged after changing the
            // list is what redraws the rows.
            return merchants.size();
        }

        @Override
        public Object getItem(int position) {
            return merchants.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row reuses the ViewHolder stored in its tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(StopMachineActivity.this).inflate(R.layout.listitem_merchantnamechange, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                holder.textMerchantName = (TextView) convertView.findViewById(R.id.text_MerchantName);
                holder.textProposer = (TextView) convertView.findViewById(R.id.text_proposer);
                holder.textTime = (TextView) convertView.findViewById(R.id.text_time);
                holder.textState = (TextView) convertView.findViewById(R.id.text_state);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // 按机具类型显示图标
            if (merchants.get(position).getMacType().equals("8")) {
                new ImageLoader2(StopMachineActivity.this).loadImage("http://static.image-host.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                new ImageLoader2(StopMachineActivity.this).loadImage("http://static.image-host.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("9")) {
                new ImageLoader2(StopMachineActivity.this).loadImage("http://static.image-host.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("10")) {
                new ImageLoader2(StopMachineActivity.this).loadImage("http://static.image-host.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("11")) {
                new ImageLoader2(StopMachineActivity.this).loadImage("http://static.image-host.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("14")) {
                new ImageLoader2(StopMachineActivity.this).loadImage("http://static.image-host.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("15")) {
                new ImageLoader2(StopMachineActivity.this).loadImage("http://static.image-host.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("16")) {
                new ImageLoader2(StopMachineActivity.this).loadImage("http://static.image-host.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.icon);
            } else {
                new ImageLoader2(StopMachineActivity.this).loadResourceImage(R.mipmap.ic_launcher, holder.icon);
            }
            holder.textMerchantName.setText(merchants.get(position).getCustName());
            holder.textProposer.setText("申请人：" + merchants.get(position).getApplyName());
            holder.textTime.setText(merchants.get(position).getCreateDate());
            holder.textState.setText(merchants.get(position).getBillStatusDesc());
            // Status "4" text gets the theme colour; every other status uses color_666666.
            if (merchants.get(position).getBillStatus().equals("4")) {
                holder.textState.setTextColor(getResources().getColor(R.color.themecolor));
            } else {
                holder.textState.setTextColor(getResources().getColor(R.color.color_666666));
            }
            return convertView;
        }

        class ViewHolder {
            private ImageView icon;
            private TextView textMerchantName;
            private TextView textProposer;
            private TextView textTime;
            private TextView textState;
        }
    }
}
