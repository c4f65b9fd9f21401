/*
 * Lets the user pick agents from a paged server list and assign them an activation amount.
 * loadData fetches list pages using the current filters (agentName, corporation, returnAmount,
 * amountType). The shared requestListener merges each page into items and tells list responses
 * apart from the allocation response by request id. Checking rows moves entries between items and
 * selectedItems, and updateSelectAllState and the title-right label track whether every loaded row
 * is checked. A new filter, a refresh or a return to the screen resets pageNum to 1 and reloads;
 * the settings view confirms, posts the selected agent ids through allocate, and opens
 * JhCommitSuccessActivity on success.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.ActiveBacklistAdapter2;
import app.agent.callback.PopupWindowListener;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ActiveBacklist;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;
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
 * 选择分配对象
 */
public class LKLChooseSessionActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * onActivityResult compares this value with the result code, not the request code, so filters
     * apply only when the search screen finishes with result code 1.
     */
    public static int SEARCH_REQUEST_CODE = 1;
    /**
     * List page requests use this plus the page number as their request id.
     */
    private static final int WHAT_LIST_BASE = 100;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout llSearch;
    TextView tvAll;
    TextView textTempName;
    LinearLayout llAllemplate;
    ListView lvListview;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView tvSetting;

    /**
     * Current list page. When it is 1, the next list response replaces items instead of appending
     * to it, and stale responses for other pages are dropped.
     */
    private int pageNum = 1;
    private ActiveBacklistAdapter2 adapter;
    /**
     * Backing list of the adapter; it is changed in place and followed by notifyDataSetChanged, so
     * it must not be swapped for a new list.
     */
    private ArrayList<ActiveBacklist> items;
    /**
     * Holds the same ActiveBacklist instances as items, and is cleared each time page 1 is loaded
     * again.
     */
    private List<ActiveBacklist> selectedItems;
    private boolean allSelected = false;

    private ArrayList<String> amountOptions; //循环选择的金额
    /**
     * Taken from the launching intent's "mamount" extra and sent only with the allocation; the
     * list filter is returnAmount.
     */
    private String amount;
    /**
     * List filter sent with every list request; it stays null until the amount popup is first
     * opened, which sets it to 140 or 240.
     */
    private String returnAmount;
    private String amountType;
    /**
     * The search filters start as empty strings rather than null, so the first list request sends
     * empty values; onActivityResult overwrites them.
     */
    private String agentName = "";
    private String corporation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lklchooseallocateobjects);
        ButterKnife.bind(this);
        initData();
        loadData(pageNum);
    }

    private void initData() {
        // getExtras() is dereferenced directly, so the launching intent must carry extras.
        // "amounttype" is sent with both request kinds and also sets the amount range in
        // showAmountPopup.
        Bundle extras = getIntent().getExtras();
        amount = extras.getString("mamount");
        amountType = getIntent().getStringExtra("amounttype");
        textTitleCenter.setText("选择分配对象");
        textTitleRight.setText("全选");
        items = new ArrayList<ActiveBacklist>();
        selectedItems = new ArrayList<ActiveBacklist>();
        // Making this activity the delegate routes pull-to-refresh and load-more to the two
        // BGARefreshLayout callbacks below.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new ActiveBacklistAdapter2(LKLChooseSessionActivity.this, items);
        lvListview.setDivider(null);
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles the row's checked flag and keeps selectedItems in step. For
                // example, with 10 rows loaded and 9 selected, checking the last one makes both
                // counts 10 and switches the title label to its deselect-all text.
                if (items.get(position).isChecked()) {
                    items.get(position).setChecked(false);
                    selectedItems.remove(items.get(position));
                } else {
                    items.get(position).setChecked(true);
                    selectedItems.add(items.get(position));
                }
                tvAll.setText("已选择: " + selectedItems.size());
                // Compares against the rows loaded so far, so "all selected" means every row of
                // the fetched pages, not every record on the server.
                if (selectedItems.size() == items.size()) {
                    textTitleRight.setText("取消全选");
                    allSelected = true;
                } else {
                    textTitleRight.setText("全选");
                    allSelected = false;
                }
                adapter.notifyDataSetChanged();
                Log.e("checkedLists", "------=========" + selectedItems);
            }
        });
    }

    private void loadData(int page) {
        Request<String> request = NoHttp.createStringRequest("https://agent.example/crmapi_v30/core/funcs/koma/userActivationParam/getCustomerInfoListNew",
                RequestMethod.POST);
        // The page size is fixed at 10 rows, and each call sends whatever filter values are
        // current at that moment.
        request.add("page", page);
        request.add("rows", "10");
        request.add("auditstatus", "Y");
        request.add("corporation", corporation);
        request.add("agentname", agentName);
        request.add("amount", returnAmount);
        request.add("activatetype", "LKL");
        request.add("amounttype", amountType);
        // Request id WHAT_LIST_BASE + page marks a list page in the callback.
        request(WHAT_LIST_BASE + page, request, requestListener, true, true);
    }

    /**
     * 分配
     */
    private void allocate(String agentIds) {
        Request<String> request = NoHttp.createStringRequest("https://agent.example/crmapi_v30/core/funcs/mrkt/terminalActiParam/addBatchMrktTerminalActiParam",
                RequestMethod.POST);
        request.add("agentids", agentIds);
        request.add("amount", amount);
        request.add("amounttype", amountType);
        // Id 2 is not above WHAT_LIST_BASE, so onSucceed handles this response as the allocation
        // without remapping it.
        request(2, request, requestListener, true, true);
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // what is the id passed to request(): WHAT_LIST_BASE + page for a list page, 2 for the
            // allocation. List ids are mapped to 1 below.
            if (what > WHAT_LIST_BASE) {
                // A later page arriving after a reset to page 1 is stale and dropped.
                if (pageNum == 1 && what != WHAT_LIST_BASE + 1) {
                    // Example: page 3 is requested (id 103), then the user pulls to refresh.
                    // pageNum is 1 again, so the late page 3 response is ignored instead of being
                    // appended to the new first page.
                    return;
                }
                what = 1;
            }
            switch (what) {
                case 1: {
                    try {
                        JSONObject jobData = new JSONObject(result);
                        // In both cases rtState -1 triggers a login, 0 carries the payload and 1
                        // carries a message shown as a toast; any other value is ignored.
                        final int rtState = jobData.optInt("rtState");
                        String rtMsrg = jobData.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(LKLChooseSessionActivity.this);
                        } else if (rtState == 0) {
                            String listData = jobData.optString("listData");
                            JSONArray json = new JSONArray(listData);
                            // A first page replaces everything. Selections are cleared along with
                            // items, so the counter shows 0 and no selection outlives its row. An
                            // empty first page swaps the list and the allocate button for the
                            // placeholder.
                            if (pageNum == 1) {
                                selectedItems.clear();
                                tvAll.setText("已选择: " + selectedItems.size());
                                items.clear();
                                if (json.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                    tvSetting.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    tvSetting.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }
                            // Each field is read with optString, so a missing key gives an empty
                            // string instead of an exception; later pages are appended without a
                            // duplicate check.
                            for (int i = 0; i < json.length(); i++) {
                                JSONObject jsonObject = json.getJSONObject(i);
                                ActiveBacklist activeBacklist = new ActiveBacklist();
                                activeBacklist.setAgentId(jsonObject.optString("agentId"));
                                activeBacklist.setAgentName(jsonObject.optString("agentName"));
                                activeBacklist.setCorporation(jsonObject.optString("corporation"));
                                activeBacklist.setZsmobile(jsonObject.optString("zsmobile"));
                                activeBacklist.setUserActivationamount(jsonObject.optString("userActivationamount"));
                                items.add(activeBacklist);
                            }
                            // Checked again after appending, because new rows can end an
                            // all-selected state. If they arrive unchecked, 10 of 10 checked
                            // becomes 10 of 20 after page 2, and the label returns to select all.
                            updateSelectAllState();
                            adapter.notifyDataSetChanged();
                            // An empty page, whether first or later, also shows the no-more toast.
                            if (json.length() == 0) {
                                ToastUtils.show(LKLChooseSessionActivity.this, "没有更多了！");
                            }
                        } else if (rtState == 1) {
                            ToastUtils.show(LKLChooseSessionActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
                case 2: {
                    try {
                        JSONObject jobData = new JSONObject(result);
                        final int rtState = jobData.optInt("rtState");
                        String rtMsrg = jobData.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(LKLChooseSessionActivity.this);
                        } else if (rtState == 0) {
                            // Success only opens JhCommitSuccessActivity; this screen's list and
                            // selections are left as they were.
                            ActivityLauncher.launch(LKLChooseSessionActivity.this, null, JhCommitSuccessActivity.class);
                        } else if (rtState == 1) {
                            ToastUtils.show(LKLChooseSessionActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Rolls back a failed load-more so that the next scroll asks for the same page again.
            // For example, page 3 (id 103) fails while pageNum is 3, so pageNum returns to 2. Page
            // 1 (id 101) and the allocation (id 2) are excluded, and a failure for a page that is
            // no longer current changes nothing.
            if (what > WHAT_LIST_BASE + 1 && what - WHAT_LIST_BASE == pageNum) {
                pageNum--;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is dereferenced, so a result with code 1 must come with an intent; the new filters
        // apply from page 1.
        if (resultCode == SEARCH_REQUEST_CODE) {
            agentName = data.getStringExtra("agentname");
            corporation = data.getStringExtra("corporation");
            pageNum = 1;
            loadData(pageNum);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Deselect-all clears the flag on every loaded row and removes each one from
                // selectedItems. Select-all adds only rows not already present, so pressing it
                // after a few manual checks creates no duplicates.
                if (allSelected) {
                    textTitleRight.setText("全选");
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setChecked(false);
                        selectedItems.remove(items.get(i));
                    }
                    Log.e("fragment--2", "------=========" + selectedItems);
                } else {
                    textTitleRight.setText("取消全选");
                    for (int i = 0; i < items.size(); i++) {
                        items.get(i).setChecked(true);
                        if (!selectedItems.contains(items.get(i))) {
                            selectedItems.add(items.get(i));
                        }
                    }
                    Log.e("AllFragment--1", "------=========" + selectedItems);
                }

                tvAll.setText("已选择: " + selectedItems.size());
                adapter.notifyDataSetChanged();
                // Flipped after the loops because both branches read the old value; the label was
                // already set to match the new state.
                allSelected = !allSelected;
                break;

            case R.id.tv_setting:
                // Nothing is sent when no row is selected; the user gets a toast instead.
                if (selectedItems != null && selectedItems.size() > 0) {
                    new ConfirmDialog(this, "温馨提示", "分配后立即生效，是否确认分配？", "否", "是", new PopupWindowListener() {
                        @Override
                        public void onPopupWindow(PopupWindow popupWindow) {
                            // The confirm callback builds the id string from the current
                            // selection, writing each id followed by a comma.
                            StringBuffer ids = new StringBuffer();
                            for (int i = 0; i < selectedItems.size(); i++) {
                                ActiveBacklist activeBacklist = selectedItems.get(i);
                                String agentId = activeBacklist.getAgentId();
                                ids.append(agentId);
                                ids.append(",");
                            }
                            // Cuts off the trailing comma, so ids 7 and 9 give "7,9," and then
                            // "7,9"; the size check before the dialog is what ensures a comma
                            // exists here.
                            StringBuffer mstring = ids.delete(ids.lastIndexOf(","), ids.length());
                            String agentids = mstring.toString();
                            allocate(agentids);
                        }
                    });
                } else {
                    ToastUtils.show("请选择分配对象");
                }

                break;
            case R.id.ll_search:
                // The search screen's result comes back through onActivityResult.
                Intent intent = new Intent(this, JhfSearchActivity.class);
                startActivityForResult(intent, SEARCH_REQUEST_CODE);
                break;
            case R.id.ll_allemplate:
                showAmountPopup();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on the first start as well as on each return to the screen, so every return reloads
        // page 1, and its response clears the current selections.
        pageNum = 1;
        loadData(pageNum);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        pageNum = 1;
        loadData(pageNum);
        // The refresh indicator is closed as soon as the request is queued, not when the response
        // arrives.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page number is raised before loading; onFailed lowers it again if this page's
        // request fails.
        pageNum++;
        loadData(pageNum);
        rlRefresh.endLoadingMore();
        return false;
    }

    private void showAmountPopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.activate_sp_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        LoopView loopView = (LoopView) view.findViewById(R.id.loopView);
        Button btnsure = (Button) view.findViewById(R.id.btn_sure);
        LinearLayout llcancle = (LinearLayout) view.findViewById(R.id.ll_cancle);
        amountOptions = new ArrayList<>();

        // The options are the strings "0" to "219" for amount type "1" and "0" to "319" otherwise,
        // and each opening resets returnAmount to its default of 140 or 240.
        if ("1".equals(amountType)) {
            returnAmount = "140";
            for (int i = 0; i < 220; i++) {
                amountOptions.add(i + "");
            }
        } else {
            returnAmount = "240";
            for (int i = 0; i < 320; i++) {
                amountOptions.add(i + "");
            }
        }
        loopView.setItems(amountOptions);
        // Works because option i is the string of i, so the default value is also its index; for
        // example, "140" selects index 140.
        loopView.setInitPosition(Integer.parseInt(returnAmount));
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Scrolling only changes the filter value. Confirm reloads the list, while cancel
                // closes the popup and leaves the scrolled value to be used by the next request.
                returnAmount = amountOptions.get(index);
            }
        });

        llcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        btnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Shows the chosen amount and reloads from page 1, so the list matches the new
                // filter.
                textTempName.setText("激活返金额：" + returnAmount);
                pageNum = 1;
                loadData(pageNum);
            }
        });
    }

    //判断现在是否全选，默认不全选
    private void updateSelectAllState() {
        // Counts checked flags on the rows themselves rather than using selectedItems. An empty
        // items list gives 0 == 0 and so counts as all selected.
        int count = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isChecked()) {
                count++;
            }
        }

        if (count == items.size()) {
            textTitleRight.setText("取消全选");
            allSelected = true;
        } else {
            textTitleRight.setText("全选");
            allSelected = false;
        }
    }
}
