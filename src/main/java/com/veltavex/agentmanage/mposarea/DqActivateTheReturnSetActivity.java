/*
 * Lists agents with their activation amounts and lets the user change one agent's amount within a
 * range supplied by the server. A list request fills items page by page, and pull-to-refresh,
 * becoming visible again, a search result and a successful save all restart it at page 1. Tapping
 * an entry's button first fetches the allowed min and max for that agent, then opens a wheel popup
 * of whole amounts, and confirming posts the chosen amount. All replies arrive in requestListener,
 * which tells the three requests apart by their what code: 1 is a list page, 2 is a save and 3 is
 * a range.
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

public class DqActivateTheReturnSetActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout llUnfold;
    LinearLayout llClose;
    LinearLayout llPackUp;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    /**
     * Page currently shown or being requested, starting at 1. Load-more advances it before its
     * request, and a failed load-more moves it back.
     */
    private int page = 1;
    /**
     * Backs the adapter. It is created once in initViews and changed in place, so the adapter
     * keeps seeing the same list.
     */
    private ArrayList<ActiveBacklist> items;
    private ActiveBacklistAdapter adapter;
    /**
     * agentName and corporation are the filters returned by the search screen and sent with every
     * list request. Both start empty.
     */
    private String agentName = "";
    private String corporation = "";
    /**
     * minAmount and maxAmount are overwritten by the range reply before the popup opens, and they
     * set the options the popup offers.
     */
    private String minAmount = "0";
    private String maxAmount = "0";
    /**
     * Agent whose entry was tapped last, read by both the range request and the save request.
     */
    private String agentId = "";
    /**
     * Request code passed to startActivityForResult, and also the result code that
     * onActivityResult checks for.
     */
    public static int resultFilter = 1;

    /**
     * 请求获取数据
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // what is the code given to request(): 1 for a list page, 2 for a save and 3 for the
            // allowed range.
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String totalRecord = jsonObject.optString("totalRecord");
                        // In all three branches, rtState -1 starts autoLogin, 0 is success and 1
                        // shows the server message. Any other value does nothing.
                        if (rtState == -1) {
                            DqActivateTheReturnSetActivity.this.autoLogin(DqActivateTheReturnSetActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only the first page replaces the list and chooses between the empty
                            // placeholder and the list, while later pages append. With 10 rows per
                            // page, page 2 adds entries 11 to 20.
                            if (page == 1) {
                                items.clear();
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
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
                                items.add(activeBacklist);
                            }
                            adapter.notifyDataSetChanged();
                            // An empty page shows a toast that nothing more is available, on the
                            // first page as well as on later ones.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(DqActivateTheReturnSetActivity.this, "没有更多了！");
                            }
                        } else if (rtState == 1) {
                            ToastUtils.show(DqActivateTheReturnSetActivity.this, rtMsrg);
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
                            DqActivateTheReturnSetActivity.this.autoLogin(DqActivateTheReturnSetActivity.this);
                        } else if (rtState == 0) {
                            ToastUtils.show("设置成功");
                            // A successful save restarts the list at page 1 so that the changed
                            // amount is shown.
                            page = 1;
                            loadList(page);
                        } else if (rtState == 1) {
                            ToastUtils.show(DqActivateTheReturnSetActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            DqActivateTheReturnSetActivity.this.autoLogin(DqActivateTheReturnSetActivity.this);
                        } else if (rtState == 0) {
                            // The range comes in rtData as a JSON object with min and max, and the
                            // popup opens only after both are stored.
                            String listData = jsonObject.optString("rtData");
                            JSONObject jo = new JSONObject(listData);
                            minAmount = jo.optString("min");
                            maxAmount = jo.optString("max");
                            showAmountPopup();
                        } else if (rtState == 1) {
                            ToastUtils.show(DqActivateTheReturnSetActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed load-more is rolled back, so the next load-more asks for the same page
            // again. A failed first page, save or range request changes nothing here.
            if (what == 1 && page > 1) {
                page -= 1;
                ToastUtils.show(DqActivateTheReturnSetActivity.this, "加载失败");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dq_activatethe_return_set);
        ButterKnife.bind(this);
        initViews();
        loadList(page);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs right after onCreate and again whenever the screen becomes visible, for
        // example on returning from the batch-setting screen, so the list restarts at page 1 each
        // time.
        page = 1;
        loadList(page);
    }

    private void initViews() {
        textTitleCenter.setText("电签扫码POS激活返设置");
        textTitleRight.setText("批量设置");
        items = new ArrayList<>();
        rlRefresh.setDelegate(this);
        // Through this delegate, the refresh layout calls onBGARefreshLayoutBeginRefreshing and
        // onBGARefreshLayoutBeginLoadingMore.
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));

        adapter = new ActiveBacklistAdapter(this, items);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnButtonClickListener(new MinusYieldAdapter2.MinusYieldButtonListener() {
            @Override
            public void onButtonClick(View view, int position) {
                // The tapped entry's current amount and agent id are kept in fields because the
                // range reply arrives later, and showAmountPopup and saveSetting read them from
                // there.
                ActiveBacklist activeBacklist = items.get(position);
                activationAmount = activeBacklist.getUserActivationamount();
                agentId = activeBacklist.getAgentId();
                loadSetting();
            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_unfold:
                // ll_unfold and ll_close swap visibility between the unfold row and the packed-up
                // panel, each tap hiding one and showing the other.
                llUnfold.setVisibility(View.GONE);
                llPackUp.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_close:
                llUnfold.setVisibility(View.VISIBLE);
                llPackUp.setVisibility(View.GONE);
                break;
            case R.id.linear_search:
                Intent intent = new Intent(this, JhfSearchActivity.class);
                // The search screen's result comes back in onActivityResult under this request
                // code.
                startActivityForResult(intent, resultFilter);
                break;
            case R.id.text_title_right:
                Bundle bundle = new Bundle();
                // Batch setting opens a separate screen with the same mactype that the requests
                // here send.
                bundle.putString("mactype", "16");
                ActivityLauncher.launch(this, bundle, VolumeSetMoneyActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is handled. Its agentname and corporation extras become the list
        // filters, and the list restarts at page 1.
        if (resultCode == resultFilter) {
            agentName = data.getStringExtra("agentname");
            corporation = data.getStringExtra("corporation");
            Log.e("11111", "------=========agentname===" + agentName + "corporation===" + corporation);
            page = 1;
            loadList(page);
        }
    }

    /**
     * The parameter shadows the field, so the value passed in is the page that is sent.
     */
    private void loadList(int page) {
        Request request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/koma/userActivationParam/getCustomerInfoListNew", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("auditstatus", "Y");
        request.add("amounttype", "100");
        request.add("mactype", "16");
        request.add("activatetype", "LKL");
        request.add("corporation", corporation);
        request.add("agentname", agentName);

        // Request code 1 sends the reply to the list branch of requestListener.
        request(1, request, requestListener, true, true);
    }

    private void saveSetting() {
        Request request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/koma/userActivationParam/setupUserActivationParam", RequestMethod.POST);
        request.add("agentids", agentId);
        // amount is the value from the popup, either the selected option or activationAmount when
        // the wheel was not moved.
        request.add("amount", amount);
        request.add("mactype", "16");
        request.add("amounttype", "100");

        request(2, request, requestListener, true, true);
    }

    private void loadSetting() {
        Request request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/koma/userActivationParam/getUserActivationParam", RequestMethod.POST);
        request.add("agentid", agentId);
        request.add("mactype", "16");
        request.add("amounttype", "100");

        request(3, request, requestListener, true, true);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
        page = 1;
        loadList(page);
        // The indicator is closed as soon as the request is queued. The list itself changes only
        // when the reply reaches requestListener.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // page is advanced before the request, and onFailed moves it back if this load fails.
        page += 1;
        loadList(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    private String amount;
    private String activationAmount;
    private ArrayList<String> amountOptions;

    /**
     * 金额弹出菜单
     */
    private void showAmountPopup() {
        // amount starts as the current value, so confirming without scrolling saves it unchanged.
        amount = activationAmount;
        View item = LayoutInflater.from(this).inflate(R.layout.activate_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(item,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(item, Gravity.BOTTOM, 0, 0);

        LoopView loopView = (LoopView) item.findViewById(R.id.loopView);
        TextView tvmoney = (TextView) item.findViewById(R.id.tv_jhf_money);
        TextView tvscope = (TextView) item.findViewById(R.id.tv_scope);
        Button btnsure = (Button) item.findViewById(R.id.btn_sure);
        LinearLayout llcancle = (LinearLayout) item.findViewById(R.id.ll_cancle);
        tvmoney.setText(activationAmount + "元");
        tvscope.setText("可调整到" + minAmount + "~" + maxAmount + "元内");
        amountOptions = new ArrayList<>();
        // One option per whole amount, with both ends included: min "3" and max "5" give 3, 4 and
        // 5. A decimal bound is rounded inwards; a bound that is not a number gives no options.
        int min = 0;
        // Starting at -1 against min 0 keeps the loop below from running. If only maxAmount fails
        // to parse, max stays -1 and any non-negative min still yields no options.
        int max = -1;
        try {
            min = (int) Math.ceil(Double.parseDouble(minAmount));
            max = (int) Math.floor(Double.parseDouble(maxAmount));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        for (int i = min; i <= max; i++) {
            amountOptions.add("" + i);
        }
        // setNotLoop stops the wheel from wrapping from the last amount back to the first.
        loopView.setNotLoop();
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // index is a position in amountOptions, so it maps straight back to the amount
                // string.
                amount = amountOptions.get(index);
            }
        });
        loopView.setItems(amountOptions);
        try {
            // The wheel starts at the current amount's position: a current amount of 4 with min 3
            // gives index 1, the option 4. A current amount that is not a whole number leaves the
            // wheel at its default position.
            loopView.setInitPosition(Integer.parseInt(activationAmount) - min);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        llcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // 确定按钮
        btnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // saveSetting sends agentId and amount as they stand when confirm is pressed, and
                // its reply reloads the list.
                saveSetting();
                popupWindow.dismiss();
            }
        });

    }

}
