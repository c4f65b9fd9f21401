/*
 * Lists agents page by page with their current activation cash-back amount and lets the user
 * change one agent's amount through a wheel picker. Network calls go through the inherited request
 * method with a tag: 1 loads a list page, 2 submits a new amount and 3 fetches the allowed minimum
 * and maximum. A single callback switches on that tag. A row button stores the agent's id and
 * current amount in fields and triggers the range query; its reply opens the picker, and
 * confirming submits the amount and then reloads page 1. The search filters and the page counter
 * are fields shared by every list request.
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

public class ActivateTheReturnSetActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout llUnfold;
    LinearLayout llClose;
    LinearLayout llPackUp;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;//为空
    private ArrayList<ActiveBacklist> agentList;
    private ActiveBacklistAdapter agentAdapter;
    /**
     * Number of the last requested list page. It is reset to 1 on every full reload and lowered
     * again by onFailed when a load-more request fails.
     */
    private int page = 1;
    private String agentName = "";
    private String corporation = "";
    /**
     * minAmount and maxAmount hold the range text from the last range query; showAmountPopup
     * parses them.
     */
    private String minAmount = "0";
    private String maxAmount = "0";
    private String agentId = "";
    /**
     * Read once from the launching intent and sent with every request and to the batch-setting
     * screen, so all calls work on the same amount type.
     */
    private String amountType;
    /**
     * Used as the request code for the search screen and compared against resultCode in
     * onActivityResult.
     */
    public static int RESULT_SEARCH = 1;
    /**
     * Starts equal to selectedAmount each time the picker opens and is overwritten by each wheel
     * selection; submitSetup sends it.
     */
    private String setupAmount;//设置金额
    private String selectedAmount;//已选择金额
    private ArrayList<String> amountOptions;//金额范围

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // what is the tag passed to request. Each case parses the same envelope: rtState -1
            // calls autoLogin, 0 is success, 1 shows rtMsrg, and any other state is ignored.
            switch (what) {
                case 1://代理商信息
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(ActivateTheReturnSetActivity.this);//登录失效，重新登陆
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only the first page replaces the list and decides whether the empty
                            // view or the list is shown; later pages append to it.
                            if (page == 1) {
                                agentList.clear();
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);//显示为空时显示的布局
                                    rlRefresh.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                ActiveBacklist activeBacklist = new ActiveBacklist();
                                activeBacklist.setAgentId(jsonObject1.optString("agentId"));
                                activeBacklist.setAgentName(jsonObject1.optString("agentName"));
                                activeBacklist.setCorporation(jsonObject1.optString("corporation"));
                                activeBacklist.setZsmobile(jsonObject1.optString("zsmobile"));
                                activeBacklist.setUserActivationamount(jsonObject1.optString("userActivationamount"));
                                agentList.add(activeBacklist);
                            }
                            agentAdapter.notifyDataSetChanged();
                            // An empty batch shows the no-more toast, on page 1 as well as on
                            // later pages.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(ActivateTheReturnSetActivity.this, "没有更多了！");
                            }
                        } else if (rtState == 1) {
                            ToastUtils.show(ActivateTheReturnSetActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://设置提交后的回调
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(ActivateTheReturnSetActivity.this);//登录失效，重新登陆
                        } else if (rtState == 0) {
                            ToastUtils.show("设置成功");
                            // After a successful save the list is reloaded from page 1 so that the
                            // changed amount shows.
                            page = 1;
                            loadList(page);
                        } else if (rtState == 1) {
                            ToastUtils.show(ActivateTheReturnSetActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3://查询返现有关信息
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(ActivateTheReturnSetActivity.this);//登录失效，重新登陆
                        } else if (rtState == 0) {//成功
                            String listData = jsonObject.optString("rtData");
                            JSONObject jo = new JSONObject(listData);
                            // The values stay as text; showAmountPopup parses them and falls back
                            // when they are not numbers.
                            minAmount = jo.optString("min");
                            maxAmount = jo.optString("max");
                            showAmountPopup();//弹出返现金额选择框
                        } else if (rtState == 1) {
                            ToastUtils.show(ActivateTheReturnSetActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed list request that was loading more pages steps page back, so a retry
            // asks for the same page. For example, a failed page 3 leaves page at 2.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activatethe_return_set);
        ButterKnife.bind(this);
        initViews();
        // onStart follows onCreate, so on first display page 1 is requested here and again in
        // onStart.
        loadList(page);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading from page 1 here refreshes the list whenever the activity becomes visible
        // again, for example after the batch-setting or search screen closes.
        page = 1;
        loadList(page);
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        // The views must already be bound, because this method writes to the title views, the
        // refresh layout and the recycler view.
        amountType=getIntent().getStringExtra("amounttype");
        textTitleCenter.setText("考拉畅付激活返设置");
        textTitleRight.setText("批量设置");
        agentList = new ArrayList<>();
        // The refresh layout calls back into this activity for pull-to-refresh and load-more.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        agentAdapter = new ActiveBacklistAdapter( this, agentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(agentAdapter);
        // position indexes agentList, which is the list handed to the adapter. The chosen agent's
        // id and amount are kept in fields because the range reply and the later submit read them
        // instead of receiving them as arguments.
        agentAdapter.setOnButtonClickListener(new MinusYieldAdapter2.MinusYieldButtonListener() {
            @Override
            public void onButtonClick(View view, int position) {
                ActiveBacklist activeBacklist=agentList.get(position);
                selectedAmount=activeBacklist.getUserActivationamount();
                agentId=activeBacklist.getAgentId();
                queryAmount();//查询金额范围
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_unfold:
                // Unfold and close swap which of llUnfold and llPackUp is visible.
                llUnfold.setVisibility(View.GONE);
                llPackUp.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_close:
                llUnfold.setVisibility(View.VISIBLE);
                llPackUp.setVisibility(View.GONE);
                break;
            case R.id.linear_search:
                Intent intent = new Intent(this, JhfSearchActivity.class);//跳转到代理商筛选页面
                startActivityForResult(intent, RESULT_SEARCH);
                break;
            case R.id.text_title_right://批量返现设置
                Bundle bundle=new Bundle();
                bundle.putString("mactype","12");
                bundle.putString("amounttype",amountType);
                // The batch screen receives the same fixed machine type "12" used by this screen's
                // requests, plus the current amount type.
                ActivityLauncher.launch(this, bundle, VolumeSetMoneyActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested, not requestCode. A result of 1 carries the filters,
        // which replace the current ones and restart the list at page 1.
        if (resultCode == RESULT_SEARCH) {//搜索
            agentName = data.getStringExtra("agentname");
            corporation = data.getStringExtra("corporation");
            Log.e("11111", "------=========agentname===" + agentName+"corporation==="+corporation);
            page = 1;
            loadList(page);
        }
    }

    /**
     * 加载列表数据
     *
     * @param page
     */
    private void loadList(int page) {
        // page, both search filters and amountType go with every list request, and rows fixes the
        // page size at 10.
        Request request = NoHttp. createStringRequest("http://server.example/crmapi_v30/core/funcs/koma/userActivationParam/getCustomerInfoListNew", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("auditstatus", "Y");//审核状态
        request.add("mactype", "12");
        request.add("corporation", corporation);//公司品牌
        request.add("agentname", agentName);//代理商
        request.add("amounttype",amountType);
        request(1, request, responseCallback, true, true);
    }
    /**
     * 提交返现金额设置
     */
    private void submitSetup() {
        Request request = NoHttp.createStringRequest("http://server.example/crmapi_v30/core/funcs/koma/userActivationParam/setupUserActivationParam", RequestMethod.POST);

        // agentId and setupAmount come from the row click and the picker, so this runs only from
        // the picker's confirm button.
        request.add("agentids", agentId);//代理商id
        request.add("amount", setupAmount);//返现金额
        request.add("amounttype", amountType);//金额类型
        request.add("mactype", "12");
        request(2, request, responseCallback, true, true);

    }
    /**
     * 查询可设置的金额范围
     */
    private void queryAmount() {
        // Uses the agentId stored by the row click. The reply, tagged 3, fills minAmount and
        // maxAmount and opens the picker.
        Request request = NoHttp.createStringRequest("http://server.example/crmapi_v30/core/funcs/koma/userActivationParam/getUserActivationParam", RequestMethod.POST);

        request.add("agentid", agentId);//代理商id
        request.add("amounttype", amountType);//返现类型
        request.add("mactype", "12");//机具类型
        request(3, request, responseCallback, true, true);

    }
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {//下拉刷新
        page = 1;
        loadList(page);
        // The refresh indicator is ended right away rather than when the response arrives; the
        // callback updates the list on its own later.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {//上拉加载更多
        // page is raised before the request is sent, and onFailed lowers it again if that request
        // fails.
        page++;
        loadList(page);
        rlRefresh.endLoadingMore();
        return false;
    }
    /**
     * 弹出返现金额选择框
     */
    private void showAmountPopup() {
        // Resetting setupAmount here means that confirming without scrolling resubmits the current
        // amount.
        setupAmount=selectedAmount;
        View view = LayoutInflater.from(this).inflate(R.layout.activate_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true); // 设置PopupWindow可获得焦点
        popupWindow.setOutsideTouchable(true);
        // A background drawable is set together with outside-touchable so that taps outside the
        // popup can dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        LoopView loopView = (LoopView) view.findViewById(R.id.loopView);
        TextView tvmoney = (TextView) view.findViewById(R.id.tv_jhf_money);
        TextView tvscope = (TextView) view.findViewById(R.id.tv_scope);
        Button btnsure = (Button) view.findViewById(R.id.btn_sure);
        LinearLayout llcancle = (LinearLayout) view.findViewById(R.id.ll_cancle);
        tvmoney.setText(selectedAmount + "元");
        tvscope.setText("可调整到" + minAmount + "~" + maxAmount + "元内");

        amountOptions = new ArrayList<>();
        // The options are the whole numbers inside the range, from ceil of min to floor of max.
        // For example, min "10.5" and max "50" give 11 to 50, which is 40 entries. An unparsable
        // min falls back to 0 and an unparsable max falls back to min, which gives a single entry.
        int min = (int) Math.ceil(parseAmount(minAmount, 0));
        int max = (int) Math.floor(parseAmount(maxAmount, min));
        for (int i = min; i <= max; i++) {
            amountOptions.add("" + i);
        }

        loopView.setNotLoop();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int i) {
                    // i is an index into amountOptions, so the chosen text is always a whole
                    // number.
                    setupAmount = amountOptions.get(i);
            }
        });
        loopView.setItems(amountOptions);
        // The start index is the current amount, rounded, minus min. For example, a current amount
        // of "20" with min 11 starts at index 9. An unparsable current amount falls back to min,
        // which is index 0.
        loopView.setInitPosition((int) Math.round(parseAmount(selectedAmount, min)) - min);

        llcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits setupAmount for agentId; the list reloads only after the save succeeds.
                submitSetup();//提交返现设置
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Returns fallback instead of throwing when the input is null or when Double.parseDouble
     * rejects the trimmed text.
     */
    private double parseAmount(String amount, double fallback) {
        if (amount == null) {
            return fallback;
        }
        try {
            return Double.parseDouble(amount.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

}
