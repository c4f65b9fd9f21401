/*
 * Shows a paged list of terminals requested with macstatus N, lets the user check some or all
 * rows, and passes the checked device numbers to KaoLaAgentListActivity. pageNo, the search
 * filters and the machines list are shared by the click handler, the refresh and load-more
 * listeners, and responseListener. Each trigger sets pageNo and calls loadMachines, and onSucceed
 * then either replaces the list (page 1) or appends to it. Filters come back from
 * KlListSearchActivity through onActivityResult, which also sets searched so that onResume stops
 * reloading.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MachineNo;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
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

public class KaoLaListActivity extends BaseActivity{
    //翻页
    private int pageNo = 1;
    //sn开始
    private String serialBegin = "";
    //sn结束
    private String serialEnd = "";
    //申请日期开始
    private String applyDateBegin = "";
    //申请日期结束
    private String applyDateEnd = "";
    //代理商名称
    private String agentName = "";
    //查询状态
    private boolean searched = false;
    /**
     * Set to true when the select-all button has checked every row, and reset to false after every
     * successful page so the flag and the button label stay in step.
     */
    private boolean allSelected = false;
    /**
     * saleType and tag are set only from a search result. saleType starts as an empty string, tag
     * starts as null, and both are sent unchanged with every request.
     */
    private String saleType = "";
    private String tag;
    /**
     * Backing list for MachineAdapter. Rows accumulate across pages, and each MachineNo carries
     * its own checked flag.
     */
    private List<MachineNo> machines;
    private MachineAdapter machineAdapter;
    /**
     * Handles responses for request code 1. An rtState of -1 triggers autoLogin, 0 parses
     * listData, and any other value shows rtMsrg as a toast.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            // loadMachines always sends with what = 1, so every other request code is ignored
            // here.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // optInt returns 0 when rtState is absent, so a body without that key takes
                    // the success branch.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(KaoLaListActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        // listData is read as a string and parsed again as an array. If the key is
                        // absent, optString gives "", new JSONArray throws, and the catch only
                        // prints the trace.
                        JSONArray jsonArray = new JSONArray(listData);
                        //判断是否为第一页，第一页清空数据
                        if (pageNo == 1) {
                            machines.clear();
                            //判断是否没有数据，没有显示无数据页面
                            if (jsonArray.length() == 0) {
                                swipeContainer.setVisibility(View.GONE);
                                tvHuafen.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                swipeContainer.setVisibility(View.VISIBLE);
                                tvHuafen.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        // Each row is copied field by field with optString, so a missing key
                        // becomes an empty string instead of failing the whole page.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            MachineNo machineNo = new MachineNo();
                            machineNo.setIsUsed(object.optString("isUsed"));
                            machineNo.setAgentName(object.optString("agentName")); //代理商帐号
                            machineNo.setInDate(object.optString("inDate")); //入库时间
                            machineNo.setDeliveryName(object.optString("deliveryName"));
                            machineNo.setSeqId(object.optString("seqId"));
                            machineNo.setSerial(object.optString("serial"));
                            machineNo.setPsamNo(object.optString("psamNo"));
                            machineNo.setDeviceNo(object.optString("deviceNo"));
                            machineNo.setSerialNo(object.optString("serialNo"));
                            machineNo.setMacStatus(object.optString("macStatus"));//N=未使用
                            machineNo.setSaleType(object.optString("saleType"));
                            String tagsName = object.optString("tagsName");
                            machineNo.setTagsName(tagsName);
                            machines.add(machineNo);
                        }
                        machineAdapter.notifyDataSetChanged();
                        //重置状态
                        textAllSelected.setText("全选");
                        // Select-all is reset after every successful page so the flag matches the
                        // "全选" label just set.
                        allSelected = false;
                        // An empty later page undoes the increment made by onLoad. For example, if
                        // page 3 returns no rows, pageNo drops back to 2, so the next load-more
                        // asks for page 3 again.
                        if (jsonArray.length() == 0) {
                            if (pageNo > 1) {
                                pageNo--;
                            }
                            ToastUtils.show(KaoLaListActivity.this, "没有更多了");
                        }
                    } else {
                        ToastUtils.show(KaoLaListActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed request rolls pageNo back the same way, so a failed load-more retries the
            // same page. Page 1 is never decremented.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    };
    /**
     * These fields are filled by the view binder during ButterKnife.bind, and they are
     * package-private so the binder in this package can assign them.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView listviewChoosePartner;
    LinearLayout liearSearch;
    RefreshLayout swipeContainer;
    TextView textAllSelected;
    LinearLayout linearEmpty;
    TextView tvHuafen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolalist);
        // Binding has to come before initViews and setupSwipeRefresh, which dereference the bound
        // fields.
        ButterKnife.bind(this);

        initViews();
        setupSwipeRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Until a search has been applied, each resume reloads from page 1. After a search,
        // the filtered results are kept as loaded.
        if (!searched) {
            pageNo = 1;
            loadMachines(pageNo);
        }
    }

    private void initViews() {
        textTitleCenter.setText("畅付终端划分");
        String agentGrade = (String) SharedPrefs.getPref(this,
                SharedPrefs.agentGradeKey, "-1");

        // The list and adapter are created here because onResume sends a request right after
        // onCreate, and onSucceed writes into machines.
        machines = new ArrayList<>();
        machineAdapter = new MachineAdapter();
        listviewChoosePartner.setAdapter(machineAdapter);
        listviewChoosePartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page 1 so onSucceed clears the list. The refresh
                // indicator is turned off as soon as the request is queued, not when the response
                // arrives.
                pageNo = 1;
                loadMachines(pageNo);
                swipeContainer.setRefreshing(false);

            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more advances pageNo before the request. An empty page or a failed request
                // moves it back.
                pageNo++;
                loadMachines(pageNo);
                // The loading indicator is cleared right after the request is queued. The response
                // is handled later in responseListener.
                swipeContainer.setLoading(false);
            }
        });
    }

    private void setupSwipeRefresh() {
        swipeContainer.setChildView(listviewChoosePartner);

        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    /**
     * Single click handler for the four views given listeners by the binder, routed by view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                // When a serial contains this marker, its first seven characters are dropped
                // before it is passed to the search screen. For example, a 12-character value
                // keeps only its last 5 characters.
                if (serialBegin.contains("CBC3A3B")) {
                    serialBegin = serialBegin.substring(7);
                }
                if (serialEnd.contains("CBC3A3B")) {
                    serialEnd = serialEnd.substring(7);
                }
                Intent intent = new Intent(this, KlListSearchActivity.class);
                intent.putExtra("serialBegin", serialBegin);
                intent.putExtra("serialEnd", serialEnd);
                intent.putExtra("applyDateBegin", applyDateBegin);
                intent.putExtra("applyDateEnd", applyDateEnd);
                intent.putExtra("agentName", agentName);
                // Request code 1 is used here, but onActivityResult checks only resultCode 1 and
                // never looks at requestCode.
                startActivityForResult(intent, 1);
                break;
            case R.id.text_allSelected:
                // Toggles the checked flag on every loaded row, not just the visible ones, and
                // switches the label between "全选" and "取消".
                if (allSelected) {
                    textAllSelected.setText("全选");
                    for (MachineNo no : machines) {
                        no.setChecked(false);
                    }
                    allSelected = false;
                } else {
                    textAllSelected.setText("取消");
                    for (MachineNo no : machines) {
                        no.setChecked(true);
                    }
                    allSelected = true;
                }
                machineAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_huafen:
                // Builds a comma-joined list with a leading comma. For example, checked devices A
                // and B give ",A,B", and an empty string means nothing was checked.
                String macs = "";
                for (int i = 0; i < machines.size(); i++) {
                    if (machines.get(i).isChecked()) {
                        macs = macs + "," + machines.get(i).getDeviceNo();
                    }
                }
                if (TextUtils.isEmpty(macs)) {
                    ToastUtils.show(this, "请选择终端！");
                    return;
                }
                Intent intentTime = new Intent(this, KaoLaAgentListActivity.class);
                // substring(1) removes the leading comma, so ",A,B" is sent as "A,B".
                intentTime.putExtra("deviceNo", macs.substring(1, macs.length()));
                startActivity(intentTime);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode 1 counts as an applied search, so data is read only in that case. Any
        // other result, including RESULT_CANCELED (0), leaves the filters and the list unchanged.
        if (resultCode == 1) {
            // searched is never cleared afterwards, so every later resume keeps the filtered list
            // instead of reloading page 1.
            searched = true;

            serialBegin = data.getStringExtra("serialBegin");
            serialEnd = data.getStringExtra("serialEnd");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            agentName = data.getStringExtra("agentName");
            saleType = data.getStringExtra("saleType");
            tag = data.getStringExtra("tag");

            // New filters restart paging at page 1 so onSucceed clears the old rows.
            pageNo = 1;
            loadMachines(pageNo);
        }
    }

    /**
     * 加载数据
     */
    private void loadMachines(int pageNum) {
        // Posts all current filters with the requested page. macstatus is fixed to N and rows to
        // 50, so each request asks for 50 machines.
        String url = "https://crm.example/crmapi_v30/core/funcs/koma/machinemanage/getMachineManageListByPage";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("serialbegin", serialBegin);
        request.add("serialend", serialEnd);
        request.add("applydatebegin", applyDateBegin);
        request.add("applydateend", applyDateEnd);
        request.add("agentname", agentName);
        request.add("macstatus", "N");
        request.add("rows", "50");
        request.add("page", pageNum);
        request.add("saletype", saleType);
        request.add("tag", tag);

        // The response arrives in responseListener under what = 1, the only code that listener
        // handles.
        request(1, request, responseListener, true, true);
    }

    /**
     * The adapter reads machines directly, so every change to that list has to be followed by
     * notifyDataSetChanged.
     */
    private class MachineAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return machines.size();
        }

        @Override
        public Object getItem(int position) {
            return machines.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id, so ids shift whenever the list is cleared or
            // reloaded.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Child views are looked up once per inflated row and cached in its tag, so recycled
            // rows skip findViewById.
            if (convertView == null) {
                // Inflating with a null parent means the row root's layout params are not resolved
                // against the ListView.
                convertView = LayoutInflater.from(KaoLaListActivity.this).inflate(R.layout.listitem_kl_dividing_machine, null);
                viewHolder = new ViewHolder();
                viewHolder.merName = convertView.findViewById(R.id.text_MerName);
                viewHolder.stateText = convertView.findViewById(R.id.text_state);
                viewHolder.timeText = convertView.findViewById(R.id.text_time);
                viewHolder.machineNoText = convertView.findViewById(R.id.text_machineNum);
                viewHolder.tagsText = convertView.findViewById(R.id.text_tagsName);
                LinearLayout callLinear = convertView.findViewById(R.id.linear_phone);
                //choice
                viewHolder.checkboxLayout = convertView.findViewById(R.id.linear_checkbox);
                viewHolder.checkBox = convertView.findViewById(R.id.ig_checkbox);
                ImageView iv_saleType = convertView.findViewById(R.id.iv_saleType);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.merName.setText("所属账号: " + machines.get(position).getAgentName());
            String tagsName = machines.get(position).getTagsName();
            if (tagsName != null && tagsName.length() > 0) {
                viewHolder.tagsText.setText("自定标签：" + tagsName);
            } else {
                viewHolder.tagsText.setText("自定标签：--");
            }
            String macStatus = machines.get(position).getMacStatus();
            // Only the exact value N shows as unused. Any other value, including an empty string,
            // shows as used in the second color.
            if ("N".equals(macStatus)) {
                viewHolder.stateText.setText("未使用");
                viewHolder.stateText.setTextColor(KaoLaListActivity.this.getResources().getColor(R.color.color_333333));
            } else {
                viewHolder.stateText.setText("已使用");
                viewHolder.stateText.setTextColor(KaoLaListActivity.this.getResources().getColor(R.color.color_4775f7));
            }
            viewHolder.timeText.setText("入库时间: " + machines.get(position).getInDate());
            viewHolder.machineNoText.setText(machines.get(position).getDeviceNo());
            //点击choice
            viewHolder.checkboxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (machines.get(position).isChecked()) {
                        machines.get(position).setChecked(false);
                    } else {
                        machines.get(position).setChecked(true);
                    }
                    // Redraws the row so the checkbox shows the new flag. The select-all flag and
                    // label are not updated here.
                    notifyDataSetChanged();
                }
            });
            //显示choice
            if (machines.get(position).isChecked()) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
            return convertView;
        }

        class ViewHolder {
            TextView merName;
            TextView stateText;
            TextView timeText;
            TextView machineNoText;
            TextView tagsText;
            RelativeLayout checkboxLayout;
            CheckBox checkBox;
        }
    }
}
