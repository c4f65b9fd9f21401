/*
 * Lists terminals of the type passed in the mactype extra and lets the user tick any of them. The
 * ticked sequence ids are sent on to AgentListActivity. The list is paged 50 rows at a time:
 * pull-down, and onResume while no filter is set, load page one, and pull-up loads the next page.
 * A search screen started for a result supplies filter values, which every later request posts.
 * All requests share the page field and the filter strings. The single response handler uses page
 * to decide whether to replace or append the list, and whether to step page back after an empty or
 * failed load.
 */
package com.veltavex.agentmanage.machineallot;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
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

public class MachineListActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView listviewChoosePartner;
    LinearLayout liearSearch;
    RefreshLayout swipeContainer;
    TextView textAllSelected;
    LinearLayout linearEmpty;

    /**
     * Current page shared by the refresh, load-more and response code. It starts at 1 and is
     * stepped back when a later page comes back empty or fails.
     */
    private int page = 1;
    /**
     * Filter values stay empty until the search screen returns them; the empty strings are still
     * posted with each request.
     */
    private String serialBegin = "";
    private String serialEnd = "";
    private String paramBegin = "";
    private String paramEnd = "";
    private String applyDateBegin = "";
    private String applyDateEnd = "";
    private String agentName = "";
    /**
     * Set when a search result arrives and never reset in this class. From then on onResume no
     * longer reloads, so the filtered list stays as returned.
     */
    private boolean hasFilter = false;

    /**
     * Toggle state of the select-all text. Every successful load resets it to false and puts the
     * label back to its default.
     */
    private boolean allSelected = false;
    private List<MachineNo> machineList;
    private MachineListAdapter machineAdapter;
    private String machineType = "";
    /**
     * Only assigned from the search result and posted as frozenamt, so it is null until a search
     * returns.
     */
    private String frozenAmt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machinelist);
        ButterKnife.bind(this);

        initViews();
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads page one each time the screen comes back to the foreground, but only while no
        // filter is set, so a filtered result is not replaced by an unfiltered page.
        if (!hasFilter) {
            page = 1;
            loadMachines(page);
        }
    }

    private void initViews() {
        textTitleRight.setText("划分");

        // The mactype extra chooses the title below and is posted with every request, so it
        // decides which terminals are listed.
        machineType = getIntent().getStringExtra("mactype");
        Log.e("mactype----", machineType);

        // Three mactype values get their own title; any other value uses the generic title.
        if ("8".equals(machineType)) {
            textTitleCenter.setText("收款宝终端划分");
        } else if ("13".equals(machineType)) {
            textTitleCenter.setText("收款宝(19年活动)终端划分");
        }else if ("16".equals(machineType)) {
            textTitleCenter.setText("电签扫码POS终端划分");
        } else {
            textTitleCenter.setText("终端划分");
        }

        machineList = new ArrayList<>();
        machineAdapter = new MachineListAdapter();
        listviewChoosePartner.setAdapter(machineAdapter);
        listviewChoosePartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // Pull-down restarts from page one, and the response handler sees page 1 and replaces the
        // list instead of appending to it.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;

                loadMachines(page);
                // The spinner is stopped right after the request is queued, not when the response
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // page is raised before the request so the handler appends the rows; if that page
                // comes back empty or fails, the handler lowers page again.
                page++;

                loadMachines(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefresh() {
        swipeContainer.setChildView(listviewChoosePartner);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                // When a serial contains the marker string, its first seven characters (the
                // marker's length) are cut off before the value goes back to the search screen.
                if (serialBegin.contains("CBC3A3B")) {
                    serialBegin = serialBegin.substring(7);
                }
                if (serialEnd.contains("CBC3A3B")) {
                    serialEnd = serialEnd.substring(7);
                }
                Intent intent = new Intent();
                // Terminal type 16 uses its own search screen and all other types share the other
                // one. Both receive the current filter, so the user edits it instead of starting
                // over.
                if ("16".equals(machineType)) {
                    intent.setClass(MachineListActivity.this, DqMachineListSearchActivity.class);
                } else {
                    intent.setClass(MachineListActivity.this, LklMachineListSearchActivity.class);
                }
                intent.putExtra("serialBegin", serialBegin);
                intent.putExtra("serialEnd", serialEnd);
                intent.putExtra("paramBegin", paramBegin);
                intent.putExtra("paramEnd", paramEnd);
                intent.putExtra("applyDateBegin", applyDateBegin);
                intent.putExtra("applyDateEnd", applyDateEnd);
                intent.putExtra("agentName", agentName);
                // Request code 1 is not checked on return; onActivityResult looks only at
                // resultCode.
                startActivityForResult(intent, 1);
                break;
            case R.id.text_allSelected:
                // Select-all flips the checked flag of every loaded item, including items from
                // earlier pages, and then redraws the list.
                if (allSelected) {
                    textAllSelected.setText("全选");
                    for (MachineNo machineNo : machineList) {
                        machineNo.setChecked(false);
                    }
                    allSelected = false;
                } else {
                    textAllSelected.setText("取消");
                    for (MachineNo machineNo : machineList) {
                        machineNo.setChecked(true);
                    }
                    allSelected = true;
                }

                machineAdapter.notifyDataSetChanged();
                break;
            case R.id.text_title_right:
                String seqId = "";
                // Builds a comma-joined id list that starts with a comma. For example, ticked
                // seqIds 12 and 15 give ",12,15". An empty string means nothing is ticked.
                for (int i = 0; i < machineList.size(); i++) {
                    if (machineList.get(i).isChecked()) {
                        seqId += "," + machineList.get(i).getSeqId();
                    }
                }

                if (TextUtils.isEmpty(seqId)) {
                    ToastUtils.show(MachineListActivity.this, "请选择终端！");
                    return;
                }

                intent = new Intent(this, AgentListActivity.class);
                // substring(1) drops the leading comma, so AgentListActivity receives "12,15".
                intent.putExtra("seqIds", seqId.substring(1, seqId.length()));
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only result code 1 applies a filter; any other result leaves the list and the filter
        // fields as they were.
        if (resultCode == 1) {
            hasFilter = true;

            serialBegin = data.getStringExtra("serialBegin");
            serialEnd = data.getStringExtra("serialEnd");
            paramBegin = data.getStringExtra("paramBegin");
            paramEnd = data.getStringExtra("paramEnd");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            agentName = data.getStringExtra("agentName");
            frozenAmt = data.getStringExtra("frozenamt");
            // Filtered results always restart from page one, so the handler replaces the current
            // list.
            page = 1;

            loadMachines(page);
        }
    }

    /**********************************************msg handle**************************************************/
    private void loadMachines(int page) {
        // The page parameter shadows the field. Callers always pass the field's value, and the
        // response handler reads the field, not this argument.
        String httpMachineListAllotUrl = "http://crm.example/crmapi_v30/core/funcs/crma/machineSerial/getMachineSerialList";

        Request<String> stringRequest = NoHttp.createStringRequest(httpMachineListAllotUrl, RequestMethod.POST);
        // Every filter value and the type are posted on each request, together with a fixed isuse
        // of 0 and 50 rows per page.
        stringRequest.add("serialbegin", serialBegin);
        stringRequest.add("serialend", serialEnd);
        stringRequest.add("parambegin", paramBegin);
        stringRequest.add("paramend", paramEnd);
        stringRequest.add("applydatebegin", applyDateBegin);
        stringRequest.add("applydateend", applyDateEnd);
        stringRequest.add("agentname", agentName);
        stringRequest.add("isuse", "0");
        stringRequest.add("rows", "50");
        stringRequest.add("page", page);
        stringRequest.add("mactype", machineType);
        stringRequest.add("frozenamt", frozenAmt);
        // The what value 1 ties the response back to this request in onSucceed and onFailed.
        request(1, stringRequest, responseHandler, true, true);
    }

    private HttpCallback<String> responseHandler = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jobj = new JSONObject(result);
                    // optInt returns 0 when rtState is missing, and the branches below treat 0 as
                    // success.
                    int rtState = jobj.optInt("rtState");
                    String rtMsrg = jobj.optString("rtMsrg");

                    // -1 calls the base activity's autoLogin and leaves the list untouched. Any
                    // state other than -1 and 0 shows the server message.
                    if (rtState == -1) {
                        autoLogin(MachineListActivity.this);
                    } else if (rtState == 0) {
                        String listData = jobj.optString("listData");
                        // listData arrives as a string and is parsed a second time. If it is
                        // absent, optString gives an empty string, the JSONArray constructor
                        // throws, and the catch below takes over.
                        JSONArray jarry = new JSONArray(listData);

                        // Only a first-page response clears the list and chooses between the list
                        // and the empty layout; later pages append and keep the current
                        // visibility.
                        if (page == 1) {
                            machineList.clear();

                            if (jarry.length() == 0) {
                                swipeContainer.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                swipeContainer.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }

                        for (int i = 0; i < jarry.length(); i++) {
                            JSONObject itemobj = jarry.getJSONObject(i);
                            MachineNo machineNo = new MachineNo();
                            machineNo.setIsUsed(itemobj.optString("isUsed"));
                            machineNo.setAgentName(itemobj.optString("agentName"));
                            machineNo.setInDate(itemobj.optString("inDate"));
                            machineNo.setDeliveryName(itemobj.optString("deliveryName"));
                            machineNo.setSeqId(itemobj.optString("seqId"));
                            machineNo.setSerial(itemobj.optString("serial"));
                            machineNo.setPsamNo(itemobj.optString("psamNo"));
                            machineNo.setFrozenAmt(itemobj.optString("frozenAmt"));
                            machineList.add(machineNo);
                        }

                        machineAdapter.notifyDataSetChanged();
                        // Each successful load resets the select-all label and flag, even when
                        // earlier items are still ticked.
                        textAllSelected.setText("全选");
                        allSelected = false;

                        // An empty later page undoes the increment made by onLoad. For example,
                        // page 4 returning no rows sets page back to 3, so the next pull-up asks
                        // for page 4 again.
                        if (jarry.length() == 0) {
                            if (page > 1) {
                                page--;
                            }
                            ToastUtils.show(MachineListActivity.this, "没有更多了");
                        }
                    } else {
                        ToastUtils.show(MachineListActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed first page keeps page at 1; a failed later page is undone in the same way
            // as an empty one.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };

    /**
     * 终端列表的适配器
     */
    private class MachineListAdapter extends BaseAdapter {
        /**
         * Reads machineList directly, so each change to that list must be followed by
         * notifyDataSetChanged, as the load and select code do.
         */
        @Override
        public int getCount() {
            return machineList.size();
        }
        @Override
        public Object getItem(int position) {
            return machineList.get(position);
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated once and then recycled; the ViewHolder kept in the row's tag saves
            // repeated view lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(MachineListActivity.this).inflate(R.layout.listitem_machinelistallot,
                        null);
                viewHolder = new ViewHolder();
                viewHolder.agentNameText = (TextView) convertView
                        .findViewById(R.id.text_MerName);
                viewHolder.stateText = (TextView) convertView.findViewById(R.id.text_state);
                viewHolder.timeText = (TextView) convertView
                        .findViewById(R.id.text_time);
                viewHolder.machineNumText = (TextView) convertView
                        .findViewById(R.id.text_machineNum);
                LinearLayout phoneLayout = (LinearLayout) convertView
                        .findViewById(R.id.linear_phone);
                viewHolder.checkboxLayout = (LinearLayout) convertView
                        .findViewById(R.id.linear_checkbox);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.ig_checkbox);
                //冻结图标
                viewHolder.frozenIcon = (ImageView) convertView.findViewById(R.id.iv_frozen_version);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.agentNameText.setText("所属账号: "
                    + machineList.get(position).getAgentName());
            viewHolder.stateText.setText(machineList.get(position).getIsUsed());
            viewHolder.timeText.setText("入库时间: "
                    + machineList.get(position).getInDate());
            viewHolder.machineNumText.setText(machineList.get(position).getPsamNo());

            // The listener is reattached on every bind, so a recycled row toggles the item at its
            // current position and not the one it was first created for.
            viewHolder.checkboxLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Toggling changes only the model flag; the checkbox is then redrawn from that
                    // flag by the notifyDataSetChanged call.
                    if (machineList.get(position).isChecked()) {
                        machineList.get(position).setChecked(false);
                    } else {
                        machineList.get(position).setChecked(true);
                    }

                    notifyDataSetChanged();
                }
            });

            // The checkbox is always set from the model, because a recycled row would otherwise
            // show the tick of its previous item.
            if (machineList.get(position).isChecked()) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }

            // A null or empty frozen amount hides the icon; each of the four listed values picks
            // its own icon resource.
            String version = machineList.get(position).getFrozenAmt();
            if(version==null || version.length()==0){
                viewHolder.frozenIcon.setVisibility(View.GONE);
            }else{
                viewHolder.frozenIcon.setVisibility(View.VISIBLE);
                if("199".equals(version)){
                    viewHolder.frozenIcon.setImageResource(R.mipmap.kc_icon_yxjh_ct199);
                }  else if("299".equals(version)){
                    viewHolder.frozenIcon.setImageResource(R.mipmap.kc_icon_yxjh_ct299);
                } else if("100".equals(version)){
                    viewHolder.frozenIcon.setImageResource(R.mipmap.kc_icon_yjb);
                } else if("0".equals(version)){
                    viewHolder.frozenIcon.setImageResource(R.mipmap.kc_icon_yxjh_ct);
                }
            }

            return convertView;
        }


        /**
         * Caches a row's views so recycled rows can be filled without looking them up again.
         */
        class ViewHolder {
            TextView agentNameText;
            TextView stateText;
            TextView timeText;
            TextView machineNumText;
            LinearLayout checkboxLayout;
            CheckBox checkBox;
            ImageView frozenIcon;
        }

    }
}
