/*
 * Shows a paged, searchable list of agents, lets the user tick one, and after confirmation asks
 * the server to allot the machine serial numbers from the "seqIds" extra to that agent. loadAgents
 * and distributeMachine both post through the inherited request method with one shared callback,
 * which tells the replies apart by the what code: 1 for the list, 2 for the allotment. The page
 * and currentKeyword fields are shared by the refresh, load-more, search-result and failure paths.
 * Pull-to-refresh resets to page 1 with no keyword, load-more advances the page, and a failed list
 * request steps it back. Selection lives on the MyAgent objects themselves.
 */
package com.veltavex.agentmanage.machineallot;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.veltavex.extend.entity.MyAgent;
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
 * 选择合作伙伴（代理商）
 */
public class AgentListActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView listviewChoosePartner;
    LinearLayout linearSearch;
    EditText editSearch;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    // 需要分配的机具序列号
    private String seqIds;
    /**
     * Page number of the latest list request; it starts at 1, and onFailed rolls it back by one
     * when a later page fails.
     */
    private int page = 1;
    /**
     * Keyword sent with load-more requests; set from the search result and reset to empty on
     * pull-to-refresh.
     */
    private String currentKeyword = "";

    // 所有代理商
    private List<MyAgent> agents;
    private AgentAdapter adapter;

    // 跳转到搜索页面过来的返回码
    public static int SEARCH_RESULT_CODE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentlist);
        // Binding must come before initView and initRefreshLayout, because both dereference the
        // bound view fields.
        ButterKnife.bind(this);
        initView();
        initRefreshLayout();
        loadAgents(page, "");
    }

    private void initView() {
        // Read once and sent unchanged as "seqids" in the allotment request; getStringExtra gives
        // null when the extra is absent.
        seqIds = getIntent().getStringExtra("seqIds");
        textTitleCenter.setText("选择合作伙伴");
        textTitleRight.setText("确认");
        // The list must exist before the adapter is attached, since getCount reads it as soon as
        // the ListView lays out.
        agents = new ArrayList<>();
        adapter = new AgentAdapter();
        listviewChoosePartner.setAdapter(adapter);
        listviewChoosePartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops any search keyword and restarts at page 1, so onSucceed
                // clears the list before adding the reply.
                page = 1;
                currentKeyword = "";
                loadAgents(page, currentKeyword);
                // The indicator is turned off as soon as the request is issued; the reply updates
                // the list on its own when it arrives.
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Asks for the next page with the current keyword. For example, after two
                // successful loads page goes from 2 to 3; if that request fails, onFailed steps it
                // back to 2, so the next pull asks for page 3 again.
                page += 1;
                loadAgents(page, currentKeyword);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        swipeContainer.setChildView(listviewChoosePartner);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                // 确认
                String agentId = "";
                // Keeps the id of the last checked agent found. Checking a row unchecks the
                // others, so normally just one is checked. An agentId of 0 still yields the
                // non-empty string "0".
                for (int i = 0; i < agents.size(); i++) {
                    if (agents.get(i).isChecked()) {
                        agentId = "" + agents.get(i).getAgentId();
                    }
                }
                // An empty id means no row is checked, so the user gets a toast instead of the
                // confirm dialog.
                if (TextUtils.isEmpty(agentId)) {
                    ToastUtils.show(this, "请选择合作伙伴！");
                } else {
                    // Copied into a final local so the dialog's button listener, which runs later,
                    // can capture it.
                    final String finalAgentId = agentId;
                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
                    dialogBuilder.setMessage("确认分配?");
                    dialogBuilder.setTitle("提示");
                    dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // The allotment is sent only from the positive button; the negative
                            // button just closes the dialog.
                            distributeMachine(finalAgentId);
                        }
                    });
                    dialogBuilder.setNegativeButton("取消", null);
                    dialogBuilder.show();
                }

                break;
            case R.id.edit_search:
                // 跳转到搜索页面
                Intent intent = new Intent(this, AgentListSearchActivity.class);
                // 把EditText中的内容也传过去
                intent.putExtra("keyword", editSearch.getText().toString().trim());
                // The search page answers with SEARCH_RESULT_CODE as its result code, which
                // onActivityResult checks.
                startActivityForResult(intent, SEARCH_RESULT_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is tested. The search page sets SEARCH_RESULT_CODE only on confirm;
        // its back button finishes without a result, which leaves the default cancelled code, so
        // nothing reloads.
        if (resultCode == SEARCH_RESULT_CODE) {
            String keyword = data.getStringExtra("keyword");
            // EditText显示关键字
            editSearch.setText(keyword);
            // Storing the keyword keeps later load-more pages within the search until
            // pull-to-refresh clears it.
            currentKeyword = keyword;
            // 请求关键字相关的数据
            page = 1;
            loadAgents(page, keyword);
        }
    }

    /**
     * 加载代理商
     *
     * @param page    页码
     * @param keyword 根据关键字搜索
     */
    private void loadAgents(int page, String keyword) {
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList",
                RequestMethod.POST);
        // Each list request asks for 10 rows of the given page, with auditstatus and issecret sent
        // as fixed values.
        request.add("page", page);
        request.add("rows", "10");
        request.add("keyword", keyword);
        request.add("auditstatus", "Y");
        request.add("issecret", "1");
        // what 1 routes the reply to the list branch of the shared callback.
        request(1, request, callback, true, true);
    }

    /**
     * 分配机具
     */
    private void distributeMachine(String agentId) {
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/machineSerial/distributeMachineSerial",
                RequestMethod.POST);
        request.add("seqids", seqIds);
        request.add("agentid", agentId);
        // what 2 routes the reply to the allotment branch of the shared callback.
        request(2, request, callback, true, true);
    }

    /**
     * listview适配器
     */
    private class AgentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // The adapter holds no data of its own but reads the activity's agents list, so every
            // change to that list must be followed by notifyDataSetChanged.
            return agents.size();
        }

        @Override
        public Object getItem(int position) {
            return agents.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when there is no view to recycle, and its child views are
            // cached in a ViewHolder stored as the tag; recycled rows reuse those lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(AgentListActivity.this).inflate(R.layout.listitem_kaolalist, null);
                viewHolder = new ViewHolder();
                viewHolder.merName = (TextView) convertView.findViewById(R.id.text_MerName);
                viewHolder.legalName = (TextView) convertView.findViewById(R.id.text_legalName);
                viewHolder.phone = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.corporation = (TextView) convertView.findViewById(R.id.text_corporation);
                TextView text_type = (TextView) convertView.findViewById(R.id.text_type);
                LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.linear_phone);
                viewHolder.checkboxLayout = (LinearLayout) convertView.findViewById(R.id.linear_checkbox);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_img);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.ig_checkbox);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.merName.setText(agents.get(position).getAgentName());
            viewHolder.corporation.setText("法人代表: " + agents.get(position).getCorporation());
            viewHolder.legalName.setText(agents.get(position).getCorporation());
            viewHolder.phone.setText("手机号码: " + agents.get(position).getMobile());

            // Type "P" and type "C" each select one of two icons; any other value, including an
            // empty one, sets no icon here.
            String agentType = agents.get(position).getAgentType();
            if (agentType != null && agentType.length() > 0) {
                if ("P".equals(agentType)) {
                    viewHolder.icon.setBackgroundResource(R.mipmap.attestation_icon_geren);
                } else if ("C".equals(agentType)) {
                    viewHolder.icon.setBackgroundResource(R.mipmap.attestation_icon_qiye);
                }
            }

            // checkbox的点击监听器
            viewHolder.checkboxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a checked agent unchecks it. Tapping an unchecked one checks it and
                    // clears all others, so at most one stays selected; for example, checking row
                    // 2 while row 0 is checked leaves only row 2 checked.
                    if (agents.get(position).isChecked()) {
                        agents.get(position).setChecked(false);
                    } else {
                        agents.get(position).setChecked(true);
                        for (int i = 0; i < agents.size(); i++) {
                            if (i != position) {
                                agents.get(i).setChecked(false);
                            }
                        }
                    }
                    // Redraws every visible row so the checkboxes of the rows cleared by the loop
                    // update too.
                    notifyDataSetChanged();
                }
            });

            // The checkbox is always reset from the model flag, because a recycled row may still
            // show the previous agent's state.
            if (agents.get(position).isChecked()) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }

            return convertView;
        }

        class ViewHolder {
            TextView merName;
            TextView legalName;
            TextView phone;
            TextView corporation;
            LinearLayout checkboxLayout;
            ImageView icon;
            CheckBox checkBox;
        }
    }

    /**
     * nohttp请求回调
     */
    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    // 查询代理商
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // listData is taken as text and parsed again as an array; if it is
                        // missing, the empty string fails to parse and the catch below handles it.
                        String listData = jsonObject.optString("listData");
                        if (rtState == 0) {
                            JSONArray jsonArray = new JSONArray(listData);
                            // This checks the page field, not the value that was sent. On page 1
                            // the old list is cleared, and the empty view replaces the list only
                            // when that first page has no rows, as with a search that matches
                            // nothing.
                            if (page == 1) {
                                agents.clear();
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    swipeContainer.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    swipeContainer.setVisibility(View.VISIBLE);
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                MyAgent myAgent = new MyAgent();
                                // The opt getters default missing fields to 0 or "" instead of
                                // throwing.
                                myAgent.setAgentId(jsonObject1.optInt("agentId"));
                                myAgent.setAgentName(jsonObject1.optString("agentName"));
                                myAgent.setAgentType(jsonObject1.optString("agentType"));
                                myAgent.setCorporation(jsonObject1.optString("corporation"));
                                myAgent.setEmail(jsonObject1.optString("email"));
                                myAgent.setMobile(jsonObject1.optString("mobile"));
                                myAgent.setCreateDate(jsonObject1.optString("createDate"));
                                agents.add(myAgent);
                            }
                            // An empty later page leaves the existing rows in place and only
                            // reports that there is no more data.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(AgentListActivity.this, "没有更多数据");
                            }
                            adapter.notifyDataSetChanged();

                        } else if (rtState == 1) {
                            ToastUtils.show(AgentListActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            autoLogin(AgentListActivity.this);
                        }

                    } catch (JSONException e) {
                        // A malformed body is only logged; the list and page stay as they were.
                        e.printStackTrace();
                    }

                    break;

                case 2:
                    // 分配机具
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");

                        if (rtState == 0) {
                            // On success the result page is launched; this handler does not finish
                            // the current activity.
                            ActivityLauncher.launch(AgentListActivity.this, null, MacAllotSuccessActivity.class);
                        } else if (rtState == 1) {
                            ToastUtils.show(AgentListActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            autoLogin(AgentListActivity.this);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only list requests roll the page back, and never below 1, so a failed load-more can
            // be retried for the same page.
            if (what == 1 && page > 1) {
                page -= 1;
            }
            ToastUtils.show(AgentListActivity.this, "网络请求失败，请重试");
        }
    };


}
