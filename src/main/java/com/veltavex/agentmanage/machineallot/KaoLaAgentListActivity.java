/*
 * Shows a paged, searchable list of agents fetched by POST and lets the user tick one agent to
 * receive the device whose number came in the starting intent. onCreate binds the views, then sets
 * up the adapter and the refresh and load-more listeners, then requests page 1. One shared
 * httpCallback handles both kinds of request and tells them apart by the what code: 1 for the
 * agent list and 2 for the assignment. The fields page and currentKeyword are the paging state, so
 * pull-to-refresh, load-more, a search result and a failed load each adjust them before or after a
 * request. The checked flags live on the MyAgent items, where both the adapter and the go_huafen
 * handler read them.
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
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.Request;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KaoLaAgentListActivity extends BaseActivity {
    /**
     * This code is passed to startActivityForResult, and onActivityResult compares the incoming
     * resultCode against it.
     */
    public static int searchRequestCode = 1;

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView listviewChoosePartner;
    LinearLayout linearSearch;
    EditText editSearch;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    TextView goHuafen;

    private AgentAdapter agentAdapter;
    private List<MyAgent> agents;
    /**
     * Page numbers start at 1, and every request asks for 10 rows.
     */
    private int page = 1;
    private String deviceNo;
    /**
     * The keyword is kept so that load-more pages repeat the filter that produced the first page.
     */
    private String currentKeyword = "";

    /**
     * Both network requests share this callback, and the what value passed to request selects the
     * branch.
     */
    private HttpCallback<String> httpCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // A value of 0 means success, 1 means show the server message, and -1
                        // triggers autoLogin; optInt also yields 0 when the key is absent.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // If listData is missing, optString returns an empty string, and new
                        // JSONArray on that throws. The catch below then leaves the list
                        // unchanged.
                        String listData = jsonObject.optString("listData");
                        if (rtState == 0) {
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only the first page clears the list and switches between the empty
                            // view and the list views; later pages just append to it.
                            if (page == 1) {
                                agents.clear();
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    swipeContainer.setVisibility(View.GONE);
                                    goHuafen.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    swipeContainer.setVisibility(View.VISIBLE);
                                    goHuafen.setVisibility(View.VISIBLE);
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                MyAgent agent = new MyAgent();
                                agent.setAgentId(jsonObject1.optInt("agentId"));
                                agent.setAgentName(jsonObject1.optString("agentName"));
                                String agentType = jsonObject1.optString("agentType");
                                // An empty or missing agentType is stored as P, which getView
                                // draws with the personal icon.
                                if (agentType != null && agentType.length() > 0)
                                    agent.setAgentType(agentType);
                                else
                                    agent.setAgentType("P");
                                agent.setCorporation(jsonObject1.optString("corporation"));
                                agent.setEmail(jsonObject1.optString("email"));
                                agent.setMobile(jsonObject1.optString("mobile"));
                                agent.setCreateDate(jsonObject1.optString("createDate"));
                                agents.add(agent);
                            }
                            //页面显示更新
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(KaoLaAgentListActivity.this, "没有更多数据");
                            }

                            // The adapter reads agents directly, so this call is enough to redraw
                            // the appended or replaced rows.
                            agentAdapter.notifyDataSetChanged();
                        } else if (rtState == 1) {
                            ToastUtils.show(KaoLaAgentListActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            KaoLaAgentListActivity.this.autoLogin(KaoLaAgentListActivity.this);

                        }
                    } catch (JSONException e) {
                        // Parse errors are only printed, and page is not stepped back here the way
                        // onFailed does.
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == 0) {
                            // After a successful assignment, the success screen opens and this
                            // activity finishes, so Back does not return to the list.
                            ActivityLauncher.launch(KaoLaAgentListActivity.this, null, MacAllotSuccessActivity.class);
                            KaoLaAgentListActivity.this.finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(KaoLaAgentListActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            KaoLaAgentListActivity.this.autoLogin(KaoLaAgentListActivity.this);

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed load-more rolls the page back, so the next load-more asks for the same
            // page again. For example, if page 3 fails, page becomes 2 and the next onLoad
            // requests 3 again.
            if (what == 1 && page > 1) {
                page -= 1;
            }
            ToastUtils.show(KaoLaAgentListActivity.this, "网络请求失败，请重试");
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolaagentlist);
        // Binding has to happen before initData, which uses the bound views straight away.
        ButterKnife.bind(this);
        initData();
        initView();
        loadAgents(page, "");
    }

    private void initData() {
        // This value is sent later as serialnos by distributeMachine, and it is null if the intent
        // has no such extra.
        deviceNo = getIntent().getStringExtra("deviceNo");


        textTitleCenter.setText("选择划分对象");
        agents = new ArrayList<>();

        agentAdapter = new AgentAdapter();
        listviewChoosePartner.setAdapter(agentAdapter);
        listviewChoosePartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // Pull-to-refresh drops any search keyword and reloads from page 1.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                currentKeyword = "";
                loadAgents(page, currentKeyword);
                // The refresh indicator is turned off as soon as loadAgents returns, not when the
                // response is handled.
                swipeContainer.setRefreshing(false);
            }
        });

        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page is advanced before the request, and onFailed undoes that step if the
                // request fails.
                page += 1;
                loadAgents(page, currentKeyword);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initView() {
        swipeContainer.setChildView(listviewChoosePartner);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);

    }


    /**
     * The view binder routes clicks on three ids here: the back button, the search box and
     * go_huafen.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:

                finish();
                break;
            case R.id.edit_search:
                Intent intent = new Intent(this, AgentListSearchActivity.class);
                // The current search text is passed along so the search screen can start from it.
                intent.putExtra("keyword", editSearch.getText().toString().trim());
                startActivityForResult(intent, searchRequestCode);
                break;
            case R.id.go_huafen:
                String agentId = "";
                // The last checked agent in the list wins, and the adapter allows at most one
                // checked agent at a time.
                for (int i = 0; i < agents.size(); i++) {
                    if (agents.get(i).isChecked()) {
                        agentId = "" + agents.get(i).getAgentId();
                    }

                }
                // agentId stays empty when no agent is ticked, so the user is asked to choose one
                // first.
                if (TextUtils.isEmpty(agentId)) {
                    ToastUtils.show(this, "请选择合作伙伴！");
                } else {
                    // agentId is reassigned in the loop, so a final copy is needed for the dialog
                    // listener to capture it.
                    String finalAgentId = agentId;
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("确认分配?");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            distributeMachine(finalAgentId);
                        }
                    });
                    builder.setNegativeButton("取消", null);
                    builder.show();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A search result resets paging to page 1 and remembers its keyword, so later load-more
        // pages keep the same filter.
        if (resultCode == KaoLaAgentListActivity.searchRequestCode) {
            String keyword = data.getStringExtra("keyword");
            editSearch.setText(keyword);
            currentKeyword = keyword;
            page = 1;
            loadAgents(page, keyword);
        }
    }

    /**
     * The parameter page shadows the field, but onSucceed reads the field, so callers set the
     * field before calling.
     */
    private void loadAgents(int page, String keyword) {
        String url = "https://api.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("keyword", keyword);
        // These filters are fixed for every list request, and only page and keyword change between
        // calls.
        request.add("auditstatus", "Y");
        request.add("issecret", "1");
        // The what value 1 sends the response to the list branch of httpCallback.
        request(1, request, httpCallback, true, true);

    }

    /**
     * The adapter works directly on the activity's agents list and recycles row views through
     * ViewHolder tags.
     */
    private class AgentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return agents.size();
        }

        @Override
        public Object getItem(int position) {
            return agents.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder viewHolder = null;
            // A new row is inflated and its child views looked up only when no recycled view is
            // available. Otherwise the holder stored in the tag is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(KaoLaAgentListActivity.this).inflate(R.layout.listitem_kaolalist,
                        null);
                viewHolder = new ViewHolder();

                viewHolder.agentName = (TextView) convertView.findViewById(R.id.text_MerName);
                viewHolder.legalName = (TextView) convertView.findViewById(R.id.text_legalName);
                viewHolder.phone = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.corporation = (TextView) convertView.findViewById(R.id.text_corporation);
                TextView textType = (TextView) convertView.findViewById(R.id.text_type);
                LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.linear_phone);
                viewHolder.checkboxLayout = (LinearLayout) convertView.findViewById(R.id.linear_checkbox);
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.iv_img);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.ig_checkbox);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.agentName.setText(agents.get(position).getAgentName());
            viewHolder.corporation.setText("法人代表: " + agents.get(position).getCorporation());
            viewHolder.legalName.setText(agents.get(position).getCorporation());
            viewHolder.phone.setText("手机号码: " + agents.get(position).getMobile());
            String agentType = agents.get(position).getAgentType();
            if (agentType != null && agentType.length() > 0) {
                if ("P".equals(agentType)) {
                    viewHolder.icon.setBackgroundResource(R.mipmap.attestation_icon_geren);
                } else if ("C".equals(agentType)) {
                    viewHolder.icon.setBackgroundResource(R.mipmap.attestation_icon_qiye);
                }
            }
            // The listener is replaced on every bind, so it always refers to the position
            // currently shown in this row.
            viewHolder.checkboxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ticking an agent unchecks every other agent. For example, if row 0 is
                    // checked and row 2 is tapped, row 2 becomes checked and row 0 is cleared.
                    if (agents.get(position).isChecked()) {
                        agents.get(position).setChecked(false);
                    } else {
                        agents.get(position).setChecked(true);
                        // only one agent may be selected at a time
                        for (int i = 0; i < agents.size(); i++) {
                            if (i != position)
                                agents.get(i).setChecked(false);
                        }
                    }
                    // A full redraw is needed because the tap can change the checkboxes of other
                    // rows too.
                    notifyDataSetChanged();

                }
            });
            // The checkbox is set from the model on every bind, because a recycled row still shows
            // its previous state.
            if (agents.get(position).isChecked()) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
            return convertView;
        }

        class ViewHolder {
            TextView agentName;
            TextView legalName;
            TextView phone;
            TextView corporation;
            LinearLayout checkboxLayout;
            CheckBox checkBox;
            ImageView icon;
        }

    }

    /**
     * The device number and the chosen agent id are posted, and the what value 2 sends the
     * response to the assignment branch.
     */
    private void distributeMachine(String agentId) {
        String url = "https://api.example/crmapi_v30/core/funcs/koma/machinemanage/distributeMachine";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("serialnos", deviceNo);
        request.add("agentid", agentId);
        request(2, request, httpCallback, true, true);
    }
}
