/*
 * Shows a paged list of machines fetched from a server, lets the user tick entries, and sends the
 * ticked seqIds plus cateFlag to LTAgentListActivity. Butter Knife binds the view fields in
 * onCreate, and initViews then sets the titles, the adapter and the refresh and load listeners.
 * Every load goes through loadMachines. Its shared responseCallback reads the field page to decide
 * whether to replace or append machineList, and moves page back when a later page comes back empty
 * or fails. Filter values come back from LTMachineListSearchActivity and stay in fields that are
 * sent with every later request.
 */
package com.veltavex.agentmanage.machineallot.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MachineNo;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LTMachineListActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView listviewChoosePartner;
    LinearLayout liearSearch;
    RefreshLayout swipeContainer;
    TextView textAllSelected;
    LinearLayout linearEmpty;

    private List<MachineNo> machineList;
    private MachineListAdapter adapter;
    /**
     * The 1-based page number of the last requested page. The refresh and load listeners,
     * onActivityResult and responseCallback all read or change it.
     */
    private int page = 1;
    /**
     * These filter fields stay null until a search result arrives and are sent unchanged with
     * every request after that.
     */
    private String serialBegin;
    private String serialEnd;
    private String applyDateBegin;
    private String applyDateEnd;
    private String snBegin;
    private String snEnd;

    /**
     * Once a search has returned, onResume stops reloading page 1, so the filtered list is not
     * replaced by an unfiltered one.
     */
    private boolean hasSearched = false;

    /**
     * Tracks whether the select-all label currently offers cancel, so the next tap inverts every
     * item.
     */
    private boolean allChecked = false;
    private String cateFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machinelist);
        // ButterKnife.bind must run before initViews, because initViews dereferences the bound
        // fields.
        ButterKnife.bind(this);
        initViews();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this is where the first load happens when
        // the screen opens.
        if (!hasSearched) {
            page = 1;
            loadMachines(page);
        }
    }

    private void initViews() {
        // getStringExtra returns null when the extra is absent. "SDB".equals(null) is false, so
        // that case takes the else title.
        cateFlag = getIntent().getStringExtra("cateFlag");
        if ("SDB".equals(cateFlag)) {
            textTitleCenter.setText("闪电宝终端划分");
        } else {
            textTitleCenter.setText("闪电宝MAX终端划分");
        }
        textTitleRight.setText("划分");
        machineList = new ArrayList<>();
        adapter = new MachineListAdapter();
        listviewChoosePartner.setAdapter(adapter);
        listviewChoosePartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }

        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadMachines(page);
                // The spinner is cleared as soon as the load is started, not from the callback.
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // An empty or failed next page moves the page number back.
                page += 1;
                loadMachines(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        swipeContainer.setChildView(listviewChoosePartner);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:

                Intent intent = new Intent(this, LTMachineListSearchActivity.class);
                startActivityForResult(intent, LTMachineListSearchActivity.searchRequestCode);
                break;
            // 全选（取消全选）
            case R.id.text_allSelected:
                // Every item is set to the same state as the label flips, so items that were
                // ticked by hand are overwritten.
                if (allChecked) {
                    textAllSelected.setText("全选");
                    for (MachineNo machineNo : machineList) {
                        machineNo.setChecked(false);
                    }
                    allChecked = false;
                } else {
                    textAllSelected.setText("取消");
                    for (MachineNo machineNo : machineList) {
                        machineNo.setChecked(true);
                    }
                    allChecked = true;
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.text_title_right:
                // Each ticked seqId is added with a leading comma. For example, ticked items 7 and
                // 9 give ",7,9", which substring(1) below turns into "7,9".
                String seqId = "";
                for (int i = 0; i < machineList.size(); i++) {
                    if (machineList.get(i).isChecked()) {
                        seqId += "," + machineList.get(i).getSeqId();
                    }
                }
                // An empty string means nothing was ticked, so the screen shows a prompt and does
                // not open the agent list.
                if (TextUtils.isEmpty(seqId)) {
                    ToastUtils.show(this, "请选择终端！");
                    return;
                }
                Intent intent3 = new Intent(this, LTAgentListActivity.class);
                intent3.putExtra("seqIds", seqId.substring(1, seqId.length()));
                intent3.putExtra("cateFlag", cateFlag);
                startActivity(intent3);
                break;
        }
    }

    // 返回刷新的查询条件
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The search screen must return searchRequestCode as its result code. Any other result,
        // including leaving without a result, leaves the filters and the list unchanged.
        if (resultCode == LTMachineListSearchActivity.searchRequestCode) {
            hasSearched = true;
            // Extras missing from data become null here, which clears that filter for later
            // requests.
            serialBegin = data.getStringExtra("serialBegin");
            serialEnd = data.getStringExtra("serialEnd");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            snBegin = data.getStringExtra("snBegin");
            snEnd = data.getStringExtra("snEnd");
            // A new filter always restarts from page 1, so the callback clears the old list before
            // adding rows.
            page = 1;
            loadMachines(page);
        }
    }

    /**
     * This parameter hides the field of the same name, but responseCallback reads the field. All
     * callers pass the field's current value, so the two match.
     */
    private void loadMachines(int page) {

        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/hfma/machinemanage/getMachineManageListByPage", RequestMethod.POST);
        request.add("macstatus", "N");
        // Pages hold up to 50 rows each.
        request.add("rows", "50");
        request.add("page", page);
        request.add("type", "HF");
        request.add("serialbegin", serialBegin);
        request.add("serialend", serialEnd);
        request.add("begindate", applyDateBegin);
        request.add("enddate", applyDateEnd);
        request.add("snbegin", snBegin);
        request.add("snend", snEnd);
        request.add("cateflag", cateFlag);
        // The request id 1 is the same value that onSucceed checks before it parses the response.
        request(1, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt gives 0 when rtState is missing, so such a reply is handled as
                    // success. The message is read from the key "rtMsrg".
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(LTMachineListActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        JSONArray listDatas = new JSONArray(listData);
                        // Only page 1 replaces the list and decides between the list and the empty
                        // view. Later pages only append, so the empty view is never shown because
                        // of a short later page.
                        if (page == 1) {
                            machineList.clear();
                            if (listDatas.length() == 0) {
                                swipeContainer.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                swipeContainer.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < listDatas.length(); i++) {
                            JSONObject object = listDatas.getJSONObject(i);
                            MachineNo machineNo = new MachineNo();
                            machineNo.setSerialNo(object.optString("serialNo"));
                            machineNo.setAgentName(object.optString("agentName"));
                            machineNo.setCreateDate(object.optString("createDate"));
                            machineNo.setMacStatus(object.optString("macStatus"));
                            machineNo.setSeqId(object.optString("seqId"));
                            machineNo.setSn(object.optString("sn"));
                            machineList.add(machineNo);
                        }
                        adapter.notifyDataSetChanged();
                        // After each successful load the select-all state is reset to "not all
                        // checked", matching the label shown.
                        textAllSelected.setText("全选");
                        allChecked = false;
                        // For example, if page 3 returns no rows, page drops back to 2, so the
                        // next pull-up asks for page 3 again. An empty page 1 stays at 1.
                        if (listDatas.length() == 0) {
                            if (page > 1) {
                                page--;
                            }
                            ToastUtils.show(LTMachineListActivity.this, "没有更多了");
                        }
                    } else {
                        ToastUtils.show(LTMachineListActivity.this, rtMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed page 1 leaves page at 1. A failed later page steps back one so the same
            // page is requested again next time.
            if (page > 1) {
                page--;
            }
        }
    };

    /**
     * Reads machineList directly, so any change to that list must be followed by
     * notifyDataSetChanged to reach the ListView.
     */
    private class MachineListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return machineList.size();
        }

        @Override
        public Object getItem(int i) {
            return machineList.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, because items have no numeric key of their own.
            return i;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {

            ViewHolder viewHolder;
            // A new row is inflated and its child views cached in a ViewHolder only when the
            // ListView offers no recycled row. Otherwise the cached holder is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(LTMachineListActivity.this).inflate(R.layout.listitem_ltmachinelistallot, null);
                viewHolder = new ViewHolder();
                viewHolder.nameView = (TextView) convertView.findViewById(R.id.text_MerName);
                viewHolder.stateView = (TextView) convertView.findViewById(R.id.text_state);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.machineNumView = (TextView) convertView.findViewById(R.id.text_machineNum);
                viewHolder.terminalNoView = (TextView) convertView.findViewById(R.id.text_zhongDuanHao);
                LinearLayout liearPhone = (LinearLayout) convertView
                        .findViewById(R.id.linear_phone);
                viewHolder.checkboxLayout = (LinearLayout) convertView.findViewById(R.id.linear_checkbox);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.ig_checkbox);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameView.setText("所属账号：" + machineList.get(position).getAgentName());
            viewHolder.timeView.setText("入库时间：" + machineList.get(position).getCreateDate());
            viewHolder.machineNumView.setText("SN号：" + machineList.get(position).getSn());
            viewHolder.terminalNoView.setText("终端号：" + machineList.get(position).getSerialNo());
            // The listener is set on every bind, because a recycled row would otherwise toggle the
            // item at the position it showed before.
            viewHolder.checkboxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (machineList.get(position).isChecked()) {
                        machineList.get(position).setChecked(false);
                    } else {
                        machineList.get(position).setChecked(true);
                    }
                    // Redrawing the list makes the checkbox show the new checked state from the
                    // model.
                    notifyDataSetChanged();
                }
            });
            if (machineList.get(position).getMacStatus().equals("Y")) {
                viewHolder.stateView.setText("已绑定");
                viewHolder.stateView.setTextColor(getResources().getColor(R.color.color_4775f7));
            } else {
                viewHolder.stateView.setText("未绑定");
                viewHolder.stateView.setTextColor(getResources().getColor(R.color.color_333333));
            }
            // The checkbox is always set from the model, because a recycled row may still show the
            // state of the item it showed before.
            if (machineList.get(position).isChecked()) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }

            return convertView;
        }

        class ViewHolder {
            TextView nameView;
            TextView stateView;
            TextView timeView;
            TextView machineNumView;
            TextView terminalNoView;

            LinearLayout checkboxLayout;
            CheckBox checkBox;
        }
    }
}
