/*
 * Shows a paged list of terminal machines fetched by POST, lets the user tick machines, and passes
 * the ticked sequence ids to AgentListActivity. Filters chosen on TraPosXseListSearchActivity come
 * back through onActivityResult, are kept in fields, and are sent with every request.
 * loadMachineList tags the first page with what 1 and later pages with 2. responseCallback clears
 * and rebuilds machineList for 1 and appends for 2; the adapter and click handlers share that list
 * and the page field. Pull-to-refresh resets to page 1, load-more increments page, and an empty or
 * failed later page steps page back.
 */
package com.veltavex.agentmanage.machineallot;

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

/**
 * 传统POS机划分
 */
public class TraditionPosXseListActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView listviewChoosePartner;
    LinearLayout liearSearch;
    RefreshLayout swipeContainer;
    TextView textAllSelected;
    LinearLayout linearEmpty;

    /**
     * Shared by the adapter, the click handlers and the callback; each item's checked flag is the
     * selection state the rows display.
     */
    private List<MachineNo> machineList;//机具列表
    private MachineAdapter adapter;//机具adapter
    /**
     * The page each request asks for: page 1 replaces the list and any higher page appends to it.
     */
    private int page = 1;//请求页数
    /**
     * The filter fields start empty, so requests send empty values until onActivityResult replaces
     * them with what the search screen returns.
     */
    private String serialBegin = "";//起始SN
    private String serialEnd = "";//截至SN
    private String paramBegin = "";//起始机身号
    private String paramEnd = "";//截至机身号
    private String applyDateBegin = "";//开始时间
    private String applyDateEnd = "";//结束时间
    private String agentName = ""; //归属账号
    /**
     * Sent with every request but not passed to the search screen; only the search result's
     * frozenamt extra sets it.
     */
    private String frozenAmt = "";//冻结版号
    /**
     * Set by a search result and not cleared anywhere in this class, so once it is true onResume
     * stops reloading.
     */
    private boolean searched = false;//标识是否为搜索状态
    /**
     * Set by the select-all button; every successful load resets it to false along with the button
     * text.
     */
    private boolean allChecked = false; //全选标识

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_machinelist);
        // Binding must come before initViews, which sets text and listeners on the bound fields
        // that are null until bound.
        ButterKnife.bind(this);
        initViews();
        setupRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onActivityResult runs before onResume and has already requested page 1 with the new
        // filters, so skipping here avoids a second request. Without a search, each return to this
        // screen re-requests the first page.
        if (!searched) {
            page = 1;
            loadMachineList(page);
        }
    }

    //初始化
    private void initViews() {
        textTitleRight.setText("划分");
        textTitleCenter.setText("传统POS活动版终端划分");
        // The list and adapter are created before any load so that getCount has a list to read.
        machineList = new ArrayList<>();
        adapter = new MachineAdapter();
        listviewChoosePartner.setAdapter(adapter);
        listviewChoosePartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadMachineList(page);
                // This runs right after the request is queued, so the spinner stops without
                // waiting for the response.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                //page加1请求
                page = page + 1;
                // The callback appends these rows because what is 2 for pages above 1.
                loadMachineList(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    //RefreshLayout配置
    private void setupRefresh() {
        swipeContainer.setChildView(listviewChoosePartner);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    /**
     * The view binder attaches this to four views, and the switch picks the action by the clicked
     * view's id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                // The current filters are sent so the search screen can show them; on return only
                // the result code is checked, not request code 1.
                Intent intent = new Intent(TraditionPosXseListActivity.this, TraPosXseListSearchActivity.class);
                intent.putExtra("serialBegin", serialBegin);
                intent.putExtra("serialEnd", serialEnd);
                intent.putExtra("paramBegin", paramBegin);
                intent.putExtra("paramEnd", paramEnd);
                intent.putExtra("applyDateBegin", applyDateBegin);
                intent.putExtra("applyDateEnd", applyDateEnd);
                intent.putExtra("agentName", agentName);
                startActivityForResult(intent, 1);
                break;
            case R.id.text_allSelected:
                // Toggles every loaded item at once, and the button label flips between its two
                // texts to match.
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
            case R.id.text_title_right://划分
                String seqIdString = "";
                // Puts a comma before each ticked id: ids 7 and 9 give ",7,9", and the
                // substring(1) below drops the first comma to send "7,9".
                for (int i = 0; i < machineList.size(); i++) {
                    if (machineList.get(i).isChecked()) {
                        seqIdString += ("," + machineList.get(i).getSeqId());
                    }
                }
                // An empty string means nothing is ticked, since each ticked item adds at least a
                // comma.
                if (TextUtils.isEmpty(seqIdString)) {
                    ToastUtils.show(this, "请选择终端！");
                } else {
                    //跳转划分页
                    Intent intentfen = new Intent(TraditionPosXseListActivity.this, AgentListActivity.class);
                    intentfen.putExtra("seqIds", seqIdString.substring(1, seqIdString.length()));
                    startActivity(intentfen);
                }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 signals that the search screen returned filters; any other result leaves
        // the filters and the list unchanged. page is reset because new filters change which rows
        // exist.
        if (resultCode == 1) {//搜素后返回
            searched = true;
            serialBegin = data.getStringExtra("serialBegin");
            serialEnd = data.getStringExtra("serialEnd");
            paramBegin = data.getStringExtra("paramBegin");
            paramEnd = data.getStringExtra("paramEnd");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            agentName = data.getStringExtra("agentName");
            // This extra uses the lowercase key frozenamt, unlike the other keys read here.
            frozenAmt = data.getStringExtra("frozenamt");
            page = 1;
            loadMachineList(page);
        }
    }

    //终端列表的adapter
    private class MachineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads machineList directly, so calling notifyDataSetChanged after changing the list
            // is enough to redraw it.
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
            ViewHolder holder;
            // A recycled row reuses the holder stored in its tag, which avoids repeating the
            // findViewById lookups.
            if (convertView == null) {
                // Inflating with a null parent means the layout parameters on the row's root XML
                // element are not applied.
                convertView = LayoutInflater.from(TraditionPosXseListActivity.this).inflate(R.layout.listitem_machinelistallot, null);
                holder = new ViewHolder();
                holder.agentNameText = (TextView) convertView.findViewById(R.id.text_MerName);
                holder.stateText = (TextView) convertView.findViewById(R.id.text_state);
                holder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                holder.machineNumText = (TextView) convertView.findViewById(R.id.text_machineNum);
                LinearLayout linear_phone = (LinearLayout) convertView.findViewById(R.id.linear_phone);
                holder.checkboxLayout = (LinearLayout) convertView.findViewById(R.id.linear_checkbox);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.ig_checkbox);
                holder.frozenIcon = (ImageView) convertView.findViewById(R.id.iv_frozen_version);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.agentNameText.setText("所属账号: " + machineList.get(position).getAgentName());
            holder.stateText.setText(machineList.get(position).getIsUsed());
            holder.timeText.setText("入库时间: " + machineList.get(position).getInDate());
            holder.machineNumText.setText(machineList.get(position).getPsamNo());
            // A new listener is set on each bind because a recycled row may now show another
            // position; every listener captures the final position of its own call.
            holder.checkboxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is flipped on the item rather than on the CheckBox, so the state
                    // stays with the data and recycled rows redraw correctly.
                    if (machineList.get(position).isChecked()) {
                        machineList.get(position).setChecked(false);
                    } else {
                        machineList.get(position).setChecked(true);
                    }
                    adapter.notifyDataSetChanged();
                }
            });
            // The checkbox is set on every bind so a recycled row does not keep the previous
            // item's tick.
            if (machineList.get(position).isChecked()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            // A null or empty value hides the badge, and 199 and 299 pick their images. Any other
            // non-empty value shows the badge with whatever image the view already holds.
            String fAmt = machineList.get(position).getFrozenAmt();
            if (fAmt == null || fAmt.length() == 0) {
                holder.frozenIcon.setVisibility(View.GONE);
            } else {
                holder.frozenIcon.setVisibility(View.VISIBLE);
                if ("199".equals(fAmt)) {
                    holder.frozenIcon.setImageResource(R.mipmap.kc_icon_yxjh_ct199);
                } else if ("299".equals(fAmt)) {
                    holder.frozenIcon.setImageResource(R.mipmap.kc_icon_yxjh_ct299);
                }
            }

            return convertView;
        }

        class ViewHolder {
            TextView agentNameText;//所属账号
            TextView stateText;//状态
            TextView timeText;//入库时间
            TextView machineNumText;//设备号
            LinearLayout checkboxLayout;
            CheckBox checkBox;
            ImageView frozenIcon;
        }

    }

    //终端列表请求
    private void loadMachineList(int page) {
        // The argument sets the request's page value and its what value. The callback decides
        // between clearing and appending from what.
        Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/machineSerial/getMachineSerialList", RequestMethod.POST);
        // Every filter field goes with each request, so load-more pages continue within the same
        // search.
        request.add("serialbegin", serialBegin);
        request.add("serialend", serialEnd);
        request.add("parambegin", paramBegin);
        request.add("paramend", paramEnd);
        request.add("applydatebegin", applyDateBegin);
        request.add("applydateend", applyDateEnd);
        request.add("agentname", agentName);
        request.add("isuse", "0");
        request.add("rows", "50");
        request.add("page", page);
        request.add("mactype", "15");
        request.add("frozenamt", frozenAmt);
        // what is 1 for the first page and 2 for later pages; the callback switches on it.
        request(page == 1 ? 1 : 2, request, responseCallback, true, true);
    }

    /**
     * http请求回调
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Both what values share the parsing and differ only in whether the list is cleared
            // first.
            switch (what) {
                case 1://终端列表请求
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // rtState -1 triggers autoLogin and 0 means success; any other state shows
                        // the server's rtMsrg.
                        if (rtState == -1) {
                            autoLogin(TraditionPosXseListActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            // A missing listData key gives an empty string, and the JSONArray
                            // constructor throws on it, which the catch below prints.
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only a first page clears the list and chooses between the list and
                            // the empty view, so an empty later page leaves the existing rows on
                            // screen.
                            if (what == 1) {
                                machineList.clear();
                                if (jsonArray.length() == 0) {
                                    swipeContainer.setVisibility(View.GONE);
                                    linearEmpty.setVisibility(View.VISIBLE);
                                } else {
                                    swipeContainer.setVisibility(View.VISIBLE);
                                    linearEmpty.setVisibility(View.GONE);
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject item = jsonArray.getJSONObject(i);
                                MachineNo machineNo = new MachineNo();
                                machineNo.setIsUsed(item.optString("isUsed")); //终端状态
                                machineNo.setAgentName(item.optString("agentName"));
                                machineNo.setInDate(item.optString("inDate"));
                                machineNo.setDeliveryName(item.optString("deliveryName"));
                                machineNo.setSeqId(item.optString("seqId")); //序号
                                machineNo.setSerial(item.optString("serial")); //sn
                                machineNo.setPsamNo(item.optString("psamNo"));
                                machineNo.setFrozenAmt(item.optString("frozenAmt"));//冻结版号，199,299 或 空
                                machineList.add(machineNo);
                            }
                            // Reached on any rtState 0 response, so the select-all button resets
                            // even after an append.
                            adapter.notifyDataSetChanged();
                            //重新加载后，全选按钮状态为全选
                            textAllSelected.setText("全选");
                            allChecked = false;
                            // An empty page means there is nothing more to load. For example, if
                            // page 3 is empty, page steps back to 2 and the next load-more asks
                            // for 3 again. On the first page, page stays at 1.
                            if (jsonArray.length() == 0) {
                                if (page > 1) {
                                    page--;
                                }
                                ToastUtils.show(TraditionPosXseListActivity.this, "没有更多了");
                            }
                        } else {
                            ToastUtils.show(TraditionPosXseListActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed later page steps page back so the next load-more asks for the same page,
            // while a failed first page keeps page at 1.
            if (page > 1) {
                page--;
            }
        }
    };
}
