/*
 * Shows a paged list of terminals fetched by POST, ten rows per page, with pull-to-refresh going
 * back to page 1 and load-more moving to the next page. The intent's "flag" string picks the title
 * and decides which state and date parameters loadMachines sends. Search filters come back through
 * onActivityResult and start a reload from page 1. Every load shares currentPage and the machines
 * list: requestListener clears the list on page 1, appends on later pages, and steps currentPage
 * back when a later page fails. Tapping a row opens the details screen unless that row's flag is
 * "0".
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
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
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Machine;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MposListActivity extends BaseActivity {

    /**
     * These views are filled by the view binder during onCreate and set to null again when it
     * unbinds.
     */
    ListView listviewMposmerchant;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView textTitleRight;
    RefreshLayout swipeContainer;
    LinearLayout includeEmple;

    /**
     * This list backs the adapter. It is created in initView, then replaced or extended by
     * requestListener after each response.
     */
    private List<Machine> machines;
    private MachineAdapter adapter;
    /**
     * This is the 1-based number of the last requested page. Load-more raises it before
     * requesting, and a failure lowers it again, so a failed fetch of page 3 leaves it at 2.
     */
    private int currentPage = 1;

    /**
     * The value is read from the intent in initView. In loadMachines an empty value, "2" and "5"
     * each send different parameters, and any other value sends no state or date filter at all.
     */
    private String flag = "";
    private String machineState;// 状态
    private String merchantType;// 终端类型
    private String partnerName;// 代理商名称
    private String machineNum;// 机号
    private String dateBegin;// 开始时间
    private String dateEnd;// 结束时间

    /**
     * The same value is passed as the request code and compared against the result code in
     * onActivityResult.
     */
    public static int searchRequestCode = 1;

    /**
     * The order matters: views must be bound before initView uses them, and initView must create
     * machines and adapter before the first load's callback touches them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mposlist);
        ButterKnife.bind(this);
        initView();
        initSwipeRefresh();
        loadMachines(currentPage);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        flag = getIntent().getExtras().getString("flag");
        // Any unlisted value keeps the default title. Only "2" also presets machineState, so the
        // first request already filters by that state.
        switch (flag) {
            default:
                textTitleCenter.setText("全部收款宝");
                break;
            case "0":
                textTitleCenter.setText("未入网收款宝");
                break;
            case "1":
                textTitleCenter.setText("待激活收款宝");
                break;
            case "2":
                textTitleCenter.setText("已激活收款宝");
                machineState = flag;
                break;
            case "3":
                textTitleCenter.setText("未激活收款宝");
                break;
            case "4":
                textTitleCenter.setText("待活跃收款宝");
                break;
            case "5":
                textTitleCenter.setText("已活跃收款宝");
                break;
            case "6":
                textTitleCenter.setText("未活跃收款宝");
                break;
        }
        // The adapter has no list of its own and reads machines through the enclosing activity.
        machines = new ArrayList<>();
        adapter = new MachineAdapter();
        listviewMposmerchant.setAdapter(adapter);
        listviewMposmerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header rows, so position indexes machines directly.
                Logger.d(machines.get(position).getFlag());
                if (!machines.get(position).getFlag().equals("0")) {
                    Intent intent = new Intent(MposListActivity.this, MposDetailsActivity.class);
                    // The Machine is cast to Serializable and passed under the key "machineList".
                    intent.putExtra("machineList", (Serializable) machines.get(position));// 将对象序列化存入到intent里面
                    startActivity(intent);
                } else {
                    ToastUtils.show(MposListActivity.this, "该终端序列号未入网");
                }
            }
        });

        // Resetting to page 1 makes requestListener clear the list instead of appending to it. The
        // indicator is turned off as soon as loadMachines returns.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
                loadMachines(currentPage);
                swipeContainer.setRefreshing(false);
            }
        });

        // The page is raised before the request. onFailed or a JSON error undoes the increment.
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                currentPage++;
                loadMachines(currentPage);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initSwipeRefresh() {
        swipeContainer.setChildView(listviewMposmerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green,
                R.color.themecolor);
    }

    /**
     * requestListener calls notifyDataSetChanged after each successful parse so that getCount
     * reflects the new size of machines.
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The row is inflated only when there is no view to recycle. Recycled rows reuse the
            // ViewHolder stored in their tag.
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(MposListActivity.this).inflate(R.layout.listitem_mposlist, null);
                holder = new ViewHolder();
                holder.imageIcon = (ImageView) convertView.findViewById(R.id.image_icon);
                holder.imageState = (ImageView) convertView.findViewById(R.id.image_state);
                holder.merchantName = (TextView) convertView.findViewById(R.id.text_MerchantName);
                holder.merchantNo = (TextView) convertView.findViewById(R.id.text_MerchantNo);
                holder.time = (TextView) convertView.findViewById(R.id.text_time);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Flags "2", "4" and "6" share one badge and "5" uses another. Every other case sets
            // resource 0, which clears the badge a recycled row may still show from its earlier
            // item.
            switch (machines.get(position).getFlag()) {
                case "0":// 未入网
                    holder.imageState.setBackgroundResource(0);
                    break;
                case "1":// 待激活
                    holder.imageState.setBackgroundResource(0);
                    break;
                case "2":// 已激活
                    holder.imageState.setBackgroundResource(R.mipmap.main_skb_img_activate);
                    break;
                case "3":// 未激活

                    holder.imageState.setBackgroundResource(0);
                    break;
                case "4":// 待活跃
                    holder.imageState.setBackgroundResource(R.mipmap.main_skb_img_activate);
                    break;
                case "5":// 已活跃
                    holder.imageState.setBackgroundResource(R.mipmap.main_skb_img_active);
                    break;
                case "6":// 未活跃
                    holder.imageState.setBackgroundResource(R.mipmap.main_skb_img_activate);
                    break;
                default:
                    holder.imageState.setBackgroundResource(0);
                    break;
            }

            holder.merchantName.setText(machines.get(position).getAgentName());
            holder.merchantNo.setText(machines.get(position).getSerial());
            holder.time.setText(machines.get(position).getOpenDate());

            return convertView;
        }

        class ViewHolder {
            private ImageView imageIcon, imageState;
            private TextView merchantName, merchantNo, time;
        }
    }

    /**
     * Both title views reach this method through the listeners set by the view binder.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Intent intent = new Intent(this, MposSearchActivity.class);
                // The current flag is forwarded so that the search screen gets the same list mode.
                intent.putExtra("flag", flag);
                startActivityForResult(intent, searchRequestCode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, against searchRequestCode (1); the request code is not.
        if (resultCode == searchRequestCode) {
            // getStringExtra returns null for a missing extra, so each filter is replaced,
            // possibly by null, rather than merged with the old one.
            machineState = data.getStringExtra("machinesState");
            merchantType = data.getStringExtra("merchantType");
            partnerName = data.getStringExtra("strPartner");
            machineNum = data.getStringExtra("strMachineNum");
            dateBegin = data.getStringExtra("strDateBegin");
            dateEnd = data.getStringExtra("strDateEnd");
            Logger.d(machineState + "----------" + merchantType + "-------" + partnerName + "---------" + partnerName + "--------" + machineNum + "-------" + dateBegin + "------" + dateEnd);
            // New filters restart at page 1, so the results replace the old list.
            currentPage = 1;
            loadMachines(currentPage);
        }
    }


    /**
     * The callback is shared by every load. It reads currentPage at response time to decide
     * whether to replace the list or append to it.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            try {
                JSONObject jsonObject = new JSONObject(json);
                String msg = jsonObject.optString("rtMsrg");
                int state = jsonObject.optInt("rtState");
                String listData = jsonObject.optString("listData");
                // When checkState returns false, the response is dropped and neither the list nor
                // the page changes.
                if (!ActivityLauncher.checkState(state, MposListActivity.this)) {
                    return;
                }
                // Only rtState 0 is parsed. Any other state shows the rtMsrg text instead.
                if (state == 0) {
                    JSONArray array = new JSONArray(listData);
                    // On page 1 an empty array hides the list and shows the empty view. On later
                    // pages an empty array only shows a toast, and the rows already loaded stay.
                    if (currentPage == 1) {
                        machines.clear();
                        if (array.length() == 0) {
                            includeEmple.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            includeEmple.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (array.length() == 0) {
                            ToastUtils.show(MposListActivity.this, "没有更多了");
                        }
                    }
                    // optString returns an empty string for absent keys, so a missing field
                    // becomes "" rather than null.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.getJSONObject(i);
                        Machine machine = new Machine();
                        machine.setAgentId(object.optString("agentId"));
                        machine.setAgentName(object.optString("agentName"));
                        machine.setCreateDate(object.optString("createDate"));
                        machine.setDeadLineDay(object.optString("deadLineDay"));
                        machine.setFlag(object.optString("flag"));
                        machine.setQyjgId(object.optString("qyjgId"));
                        machine.setSerial(object.optString("serial"));
                        machine.setSumAmount(object.optString("sumAmount"));
                        machine.setInsertType(object.optString("insertType"));
                        machine.setHyDeadLine(object.optString("hyDeadLine"));
                        machine.setJhDeadLine(object.optString("jhDeadLine"));
                        machine.setCustName(object.optString("custName"));
                        machine.setMerchantNo(object.optString("merchantNo"));
                        machine.setOpenDate(object.optString("openDate"));
                        machine.setJhSurplusMoney(object.optString("jhSurplusMoney"));
                        machine.setJhDate(object.optString("jhDate"));
                        machine.setHyDate(object.optString("hyDate"));
                        machines.add(machine);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(MposListActivity.this, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // This mirrors onFailed. Page 1 is never lowered, so a failed first load stays at
                // 1.
                if (currentPage > 1) {
                    currentPage--;
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            if (currentPage > 1) {
                currentPage--;
            }
        }

    };

    /**
     * Ten rows are requested per page. For example, page 3 sends rows=10 and page=3, and the
     * server side decides the offset.
     */
    private void loadMachines(int page) {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://crm-server.example/crmapi_v30/core/funcs/market/machineactivity/getMachineActivityListByPage", RequestMethod.POST);

        request.add("rows", "10");
        request.add("page", page);
        request.add("inserttype", merchantType);
        request.add("agentname", partnerName);
        request.add("macserial", machineNum);
        // For flag "2", a search state of "3" sends flag "3" with the jh date keys, and with no
        // search state it sends "2". For flag "5", "5" is always sent, whatever machineState
        // holds.
        if (TextUtils.isEmpty(flag)) {// 全部
            request.add("flag", machineState);// 状态
            request.add("opendatebegin", dateBegin);
            request.add("opendateend", dateEnd);
        } else if (flag.equals("2")) {// 已激活
            request.add("flag", TextUtils.isEmpty(machineState) ? flag : machineState);// 状态
            request.add("jhdatebegin", dateBegin);
            request.add("jhdateend", dateEnd);
        } else if (flag.equals("5")) {// 已活跃
            request.add("flag", flag);
            request.add("hydatebegin", dateBegin);
            request.add("hydateend", dateEnd);
        }
        // The request goes to the base activity's request helper with what = 1, and its response
        // is delivered to requestListener.
        request(1, request, requestListener, true, true);
    }
}
