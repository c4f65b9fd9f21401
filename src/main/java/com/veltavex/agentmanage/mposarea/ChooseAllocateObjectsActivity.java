/*
 * Lets the user pick agents from a paged server list and allocate them an activation amount. List
 * pages, the allocation and the amount-limit lookup all post to one HttpCallback, which tells them
 * apart by the what code. Page-1 replies replace the rows and clear the selection, later pages
 * append, an allocation reply opens a result screen, and a limit reply opens a wheel picker of
 * amounts. Item clicks, the select-all button and the reply handler share dataList, selectedList
 * and allChecked and must keep them consistent. Search filters and the picked amount are held in
 * fields and sent with each later list request.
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
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.weigan.loopview.LoopView;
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
public class ChooseAllocateObjectsActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * Passed to startActivityForResult for the search screen and compared with the result code on
     * return.
     */
    public static int SEARCH_REQUEST_CODE = 1;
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
     * Page number for list requests. It is reset to 1 for fresh loads, incremented for load-more,
     * and stepped back when a load-more request fails.
     */
    private int page = 1;
    /**
     * Rows currently shown, the same list the adapter displays, and each entry carries its own
     * checked flag.
     */
    private ArrayList<ActiveBacklist> dataList;
    private ActiveBacklistAdapter2 adapter;
    /**
     * True when every loaded row is checked. It decides whether the right title button selects or
     * clears all, and that button's label follows it.
     */
    private boolean allChecked = false;
    private String agentId;
    /**
     * Activation-amount filter sent with list requests. It is unset until the picker first opens,
     * then holds "0" or the wheel's chosen value.
     */
    private String selectedAmount;
    private ArrayList<String> amountItems;
    /**
     * Upper bound string from the limit lookup, parsed as an int to build the picker's choices.
     */
    private String maxAmount;
    /**
     * listRequest is reused for both list pages and the limit lookup, so it holds whichever of
     * those was made last.
     */
    Request<String> listRequest, allocateRequest;
    /**
     * Checked rows in the order they were picked, and their agent ids become the comma-separated
     * allocation list.
     */
    private List<ActiveBacklist> selectedList;
    /**
     * Amount to allocate, taken from the launching intent's "mamount" extra and sent unchanged
     * with the allocation.
     */
    private String allocateAmount;
    private String mactype;
    /**
     * Search filters, empty until the search screen returns values, sent as agentname and
     * corporation on every list request.
     */
    private String agentName = "";
    private String corporation = "";
    private String amounttype = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseallocateobjects);
        ButterKnife.bind(this);
        initViews();
        // Loads page 1 here, and onStart also requests page 1 whenever the screen becomes visible.
        requestList(page);
    }

    private void initViews() {
        // Extras are optional. Without them mactype stays null, which makes each request builder
        // take its non-"12" branch with fixed type values.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            allocateAmount = bundle.getString("mamount");
            mactype = bundle.getString("mactype");
            amounttype = bundle.getString("amounttype");
        }

        // The agent id read from shared preferences is used only by the limit lookup.
        agentId = (String) SharedPrefs.getPref(this, SharedPrefs.agentIdKey,"");
        textTitleCenter.setText("选择分配对象");
        textTitleRight.setText("全选");
        dataList = new ArrayList<>();
        selectedList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new ActiveBacklistAdapter2(this, dataList);
        lvListview.setDivider(null);
        lvListview.setAdapter(adapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each tap flips the row's flag and adds or removes that same row object from
                // selectedList, so the list follows the checked rows.
                if (dataList.get(position).isChecked()) {
                    dataList.get(position).setChecked(false);
                    selectedList.remove(dataList.get(position));
                } else {
                    dataList.get(position).setChecked(true);
                    selectedList.add(dataList.get(position));
                }
                tvAll.setText("已选择: " + selectedList.size());
                // Comparing counts keeps the select-all label right. For example, with 10 rows
                // loaded, checking the tenth switches the label to cancel-all and sets allChecked
                // to true.
                if(selectedList.size() == dataList.size()){
                    textTitleRight.setText("取消全选");
                    allChecked = true;
                }else {
                    textTitleRight.setText("全选");
                    allChecked = false;
                }

                adapter.notifyDataSetChanged();
                Log.e("checkedLists", "------=========" + String.valueOf(selectedList));
            }
        });
    }

    /**
     * 分配对象列表
     */
    private void requestList(int page) {
        listRequest = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/koma/userActivationParam/getCustomerInfoListNew", RequestMethod.POST);
        // Type "12" sends the amounttype from the intent with activatetype KLCF. Any other type,
        // including null, sends the fixed 100 with LKL.
        if("12".equals(mactype)){
            listRequest.add("amounttype",amounttype);
            listRequest.add("activatetype","KLCF");
        }else{
            listRequest.add("amounttype","100");
            listRequest.add("activatetype","LKL");
        }
        listRequest.add("page", page);
        listRequest.add("rows", "10");
        listRequest.add("auditstatus", "Y");
        listRequest.add("corporation", corporation);
        listRequest.add("agentname", agentName);
        // Each request sends the current filters, so a changed filter takes effect only on the
        // next call, which its callers make with page reset to 1.
        listRequest.add("amount", selectedAmount);
        listRequest.add("mactype", mactype);
        // The what codes 1, 2, 3 and 4 select the matching case in responseListener.onSucceed, so
        // the two must stay in step. A list request uses 1 for page 1 and 4 for later pages.
        request(page == 1 ? 1 : 4, listRequest, responseListener, true, true);
    }

    /**
     * 分配
     */
    private void allocate(String agentIds) {
        // Sends one allocation covering every selected agent at once, and the reply is handled
        // under what code 2.
        allocateRequest = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/koma/userActivationParam/setupUserActivationParam", RequestMethod.POST);

        if("12".equals(mactype)){
            allocateRequest.add("amounttype",amounttype);
        }else{
            allocateRequest.add("amounttype","100");
        }

        // agentIds is the comma-joined list built in the confirm dialog, for example "a1,a2" for
        // two selected agents.
        allocateRequest.add("agentids",agentIds);
        allocateRequest.add("amount",allocateAmount);
        allocateRequest.add("mactype",mactype);
        request(2, allocateRequest, responseListener, true, true);
    }

    /**
     * 激活返金额上限
     */
    private void requestActivationParam() {
        // Reuses listRequest for the limit lookup. The reply, under what code 3, stores the max
        // and opens the amount picker.
        listRequest = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/koma/userActivationParam/getUserActivationParam", RequestMethod.POST);
        if("12".equals(mactype)){
            listRequest.add("amounttype",amounttype);
        }else{
            listRequest.add("amounttype","100");
        }
        listRequest.add("agentid", agentId);
        listRequest.add("mactype", mactype);
        request(3, listRequest, responseListener, true, true);
    }

    /**
     * Single callback for all requests, and each case reads rtState the same way: -1 triggers
     * automatic login, 0 is success, and 1 shows rtMsrg as a toast. A JSONException is printed and
     * that response is otherwise ignored.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String listOne = response.get();
            Logger.json(listOne);
            switch (what) {
                case 1://分配对象列表
                case 4:
                    try {
                        JSONObject jsonObject = new JSONObject(listOne);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String totalRecord = jsonObject.optString("totalRecord");
                        if (rtState == -1) {
                            autoLogin(ChooseAllocateObjectsActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // The check reads the what code of the request that produced this
                            // response. A page-1 response discards the old rows and the selection,
                            // and later pages only append.
                            if (what == 1) {
                                selectedList.clear();
                                tvAll.setText("已选择: "+selectedList.size());
                                /**
                                 * 先清除集合，和适配器上绑定的数据
                                 */
                                dataList.clear();
                                // An empty first page shows the empty view and hides the list and
                                // the allocate button, while any rows show them again.
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                    tvSetting.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    tvSetting.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }

                            // Each JSON entry becomes a new row appended after the existing ones,
                            // so page 2 adds its rows below page 1's.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                ActiveBacklist activeBacklist = new ActiveBacklist();
                                activeBacklist.setAgentId(jsonObject1.optString("agentId"));
                                activeBacklist.setAgentName(jsonObject1.optString("agentName"));
                                activeBacklist.setCorporation(jsonObject1.optString("corporation"));
                                activeBacklist.setZsmobile(jsonObject1.optString("zsmobile"));
                                activeBacklist.setUserActivationamount(jsonObject1.optString("userActivationamount"));
                                dataList.add(activeBacklist);
                            }
                            // Recomputed after appending because new rows can make allChecked
                            // false again. With no rows at all, the count 0 equals the size 0, so
                            // cancel-all is shown.
                            updateSelectAllState();
                            adapter.notifyDataSetChanged();

                            // An empty array on any page, first or later, is reported as no more
                            // rows.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(ChooseAllocateObjectsActivity.this, "没有更多了！");
                            }
                        } else if (rtState == 1) {
                            ToastUtils.show(ChooseAllocateObjectsActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                // Allocation result, where the three counts are compared as strings to pick the
                // next screen.
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(listOne);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String rtData = jsonObject.optString("rtData");
                        if (rtState == -1) {
                            autoLogin(ChooseAllocateObjectsActivity.this);
                        } else if (rtState == 0) {
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            String updateFailureNum = jsonObject1.optString("updateFailureNum");//分配失败的个数
                            String updateAllNum = jsonObject1.optString("updateAllNum");//分配总数的个数
                            String updateSuccessNum = jsonObject1.optString("updateSuccessNum");//分配成功的个数
                            // For example, all 5 with success 5 opens the success screen, all 5
                            // with failure 5 opens the failure screen, and all 5 with success 3
                            // opens the partial screen with both counts.
                            if(updateAllNum.equals(updateSuccessNum)){
                                ActivityLauncher.launch(ChooseAllocateObjectsActivity.this, null, JhCommitSuccessActivity.class);
                            }else if(updateAllNum.equals(updateFailureNum)){
                                ActivityLauncher.launch(ChooseAllocateObjectsActivity.this, null, FailureActivity.class);
                            }else{
                                Bundle bundle = new Bundle();
                                bundle.putString("updateAllNum",updateAllNum);
                                bundle.putString("updateSuccessNum",updateSuccessNum);
                                ActivityLauncher.launch(ChooseAllocateObjectsActivity.this, bundle, PortionSetSuccessActivity.class);
                            }

                        } else if (rtState == 1) {
                            ToastUtils.show(ChooseAllocateObjectsActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject jsonObject = new JSONObject(listOne);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(ChooseAllocateObjectsActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("rtData");
                            JSONObject jo = new JSONObject(listData);
                            // max must parse as an int in showAmountPopup, since it bounds the
                            // picker's choices.
                            maxAmount = jo.optString("max");
                            showAmountPopup();
                        } else if (rtState == 1) {
                            ToastUtils.show(ChooseAllocateObjectsActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed load-more (what 4) rolls the page counter back, so the next pull asks
            // for the same page again. A failed page-1 load leaves page at 1.
            if (what == 4) {
                page--;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Takes the search screen's filters and reloads from page 1 so results start fresh under
        // them.
        if (resultCode == SEARCH_REQUEST_CODE) {
            agentName = data.getStringExtra("agentname");
            corporation = data.getStringExtra("corporation");
            page = 1;
            requestList(page);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // Select-all acts only on loaded rows. Clearing removes each loaded row from
                // selectedList, and selecting skips rows already there so none is added twice.
                if (allChecked) {
                    textTitleRight.setText("全选");
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setChecked(false);
                        selectedList.remove(dataList.get(i));
                    }
                    Log.e("fragment--2", "------=========" + selectedList);
                } else {
                    textTitleRight.setText("取消全选");
                    for (int i = 0; i < dataList.size(); i++) {
                        dataList.get(i).setChecked(true);
                        if (!selectedList.contains(dataList.get(i))) {
                            selectedList.add(dataList.get(i));
                        }
                    }
                    Log.e("AllFragment--1", "------=========" + selectedList);
                }
                tvAll.setText("已选择: "+selectedList.size());
                adapter.notifyDataSetChanged();
                // Flipped after the loops because the branch above depends on the old value.
                allChecked = !allChecked;
                break;
            case R.id.ll_search:
                Intent intent = new Intent(ChooseAllocateObjectsActivity.this, JhfSearchActivity.class);
                startActivityForResult(intent, SEARCH_REQUEST_CODE);
                break;
            case R.id.tv_setting:
                // Allocation needs at least one selected row, which also means the last-comma
                // deletion below always finds a comma.
                if (selectedList != null && selectedList.size() > 0) {
                    new ConfirmDialog(this, "温馨提示", "分配后立即生效，是否确认分配？", "否", "是", new PopupWindowListener() {
                        @Override
                        public void onPopupWindow(PopupWindow popupWindow) {
                            // Builds the id list by appending each id with a trailing comma, then
                            // deleting from the last comma to the end. Ids a and b give "a,b," and
                            // then "a,b".
                            StringBuffer ids = new StringBuffer();//已选中的代理商id
                            for (int i=0;i<selectedList.size();i++){
                                ActiveBacklist activeBacklist = selectedList.get(i);
                                String agentId=activeBacklist.getAgentId();
                                /**
                                 * 先将选中的AgentId存到对应的集合中
                                 */
                                ids.append(agentId);
                                ids.append(",");
                            }
                            /**
                             * 然后把最后的逗号删掉
                             */
                            StringBuffer mstring = ids.delete(ids.lastIndexOf(","), ids.length());
                            /**
                             * 将得到的值拼接到代理商id
                             */
                            String agentids = mstring.toString();
                            // Runs only after the user confirms in the dialog.
                            allocate(agentids);
                        }
                    });
                }else{
                    ToastUtils.show("请选择分配对象");
                }
                break;
            case R.id.ll_allemplate:
                // Fetches the amount limit first, and the picker opens only when that reply
                // succeeds.
                requestActivationParam();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Every return to the screen reloads page 1, which also clears the current selection when
        // the reply arrives.
        page = 1;
        requestList(page);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1, and the refresh indicator is ended at once rather than
        // when the reply arrives.
        page = 1;
        requestList(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Advances before the request so the what code becomes 4, and onFailed undoes this if the
        // request fails.
        page++;
        requestList(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * 激活返金额popup
     */
    private void showAmountPopup(){
        // Resets the filter to 0, the picker's initial position, so confirming without scrolling
        // sends 0.
        selectedAmount = "0";
        View view = LayoutInflater.from(this).inflate(R.layout.activate_sp_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Full-screen popup shown at the bottom. Being focusable and having a background drawable
        // lets an outside touch dismiss it.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        LoopView loopView = (LoopView) view.findViewById(R.id.loopView);
        Button btnsure = (Button) view.findViewById(R.id.btn_sure);
        LinearLayout llcancle = (LinearLayout) view.findViewById(R.id.ll_cancle);

        //可选的激活返金额，从0到上限
        amountItems = new ArrayList<>();
        // One choice per integer from 0 to max inclusive, so a max of 3 gives 0, 1, 2 and 3.
        for(int i=0;i<=Integer.parseInt(maxAmount);i++){
            amountItems.add(i+"");
        }

        loopView.setNotLoop();
        loopView.setListener(new com.weigan.loopview.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The index maps straight into amountItems because the wheel is given that same
                // list.
                selectedAmount = amountItems.get(index);
            }
        });
        loopView.setItems(amountItems);
        loopView.setInitPosition(0);
        //取消按钮
        llcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //确定后将选择的信息显示在tempname
        btnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                textTempName.setText("激活返金额：" + selectedAmount);
                // Confirming applies the chosen amount as a list filter and reloads from page 1.
                page = 1;
                requestList(page);
            }
        });
    }

    /**
     * 判断当前集合中是否都被选中
     */
    private void updateSelectAllState() {
        // Counts the checked rows among those loaded to set allChecked and the right button's
        // label, and runs after each list reply.
        int checkCount = 0;
        /**
         * 遍历集合中，选中的条目的个数
         */
        for (int i=0;i<dataList.size();i++){
            if(dataList.get(i).isChecked()){
                checkCount++;
            }
        }
        if(checkCount == dataList.size()){
            textTitleRight.setText("取消全选");
            allChecked = true;
        }else{
            textTitleRight.setText("全选");
            allChecked = false;
        }
    }
}
