/*
 * Lists partner agents page by page and lets the user pick one, then allocates the merchants given
 * in the intent to that agent. onCreate binds views, sets up the list and refresh listeners, and
 * loads page 1. Pull-to-refresh, load-more and a keyword returned from the search screen all go
 * through loadAgents. Every request reports to requestCallback, which uses the request code to
 * choose between filling the list and handling the allocation result. The adapter lets at most one
 * agent be checked; the "分配" title button reads that selection, asks for confirmation, and sends
 * the allocation request. A successful allocation opens the success screen and closes this one.
 */
package com.veltavex.agentmanage.merchantallot;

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
import com.veltavex.agentmanage.machineallot.AgentListSearchActivity;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.StringRequest;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseAgentActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    EditText editSearch;
    LinearLayout linearSearch;
    ListView listviewChoosePartner;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    /**
     * Backs the adapter; each later page is appended to it, and it is cleared only when a page-1
     * response arrives.
     */
    private List<MyAgent> agentList;
    private AgentAdapter agentAdapter;
    /**
     * Page last requested. It is advanced before a load and rolled back when the load returns
     * nothing or fails, so the next load-more asks for the same page again.
     */
    private int pageNumber = 1;
    public static int SEARCH_REQUEST_CODE = 0x01;
    /**
     * Comma-free opaque string passed straight through from the intent to the allocation request;
     * this class never parses it.
     */
    private String custIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseagent);
        // Binding must come before initData, which calls methods on the bound views.
        ButterKnife.bind(this);
        initData();
        initRefreshLayout();
        loadAgents(pageNumber, "");
    }

    private void initData() {
        custIds = getIntent().getStringExtra("custIds");
        textTitleCenter.setText("选择合作伙伴");
        textTitleRight.setText("分配");

        agentList = new ArrayList<>();
        agentAdapter = new AgentAdapter();
        listviewChoosePartner.setAdapter(agentAdapter);
        listviewChoosePartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Refresh goes back to page 1 with an empty keyword, so any search filter is dropped. The
        // response callback clears the list because pageNumber is then 1.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadAgents(pageNumber, "");
                swipeContainer.setRefreshing(false);
            }
        });
        // Example: after page 2 has loaded, pageNumber becomes 3 here. If page 3 comes back empty,
        // the callback sets it back to 2.
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                pageNumber++;
                loadAgents(pageNumber, "");
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        // Gives the refresh layout the list it watches, which it uses to decide when to trigger
        // load-more.
        swipeContainer.setChildView(listviewChoosePartner);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_search:
                Intent i = new Intent(this, AgentListSearchActivity.class);
                i.putExtra("keyword", editSearch.getText().toString().trim());
                startActivityForResult(i, SEARCH_REQUEST_CODE);
                break;
            case R.id.text_title_right:
                // Scans every agent and keeps the id of the last checked one. Because the adapter
                // allows only one check at a time, this is the single selected agent, or "" when
                // none is checked.
                String agentId = "";
                for (int t = 0; t < agentList.size(); t++) {
                    if (agentList.get(t).isChecked()) {
                        agentId = "" + agentList.get(t).getAgentId();
                    }
                }
                if (TextUtils.isEmpty(agentId)) {
                    ToastUtils.show(this, "请选择合作伙伴！");
                } else {
                    // Copied into a final local so the anonymous dialog listener can capture it.
                    final String finalAgentId = agentId;
                    // Ask for confirmation before allocating the merchants
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("分配后商户所产生的交易及分润将归属该合作伙伴，并立刻生效");
                    builder.setTitle("提示");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            allocateMerchant(finalAgentId);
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
        // Runs the search only when the result code equals SEARCH_REQUEST_CODE. It resets to page
        // 1 so the callback replaces the list with the filtered results.
        if (resultCode == SEARCH_REQUEST_CODE) {
            String keyword = data.getStringExtra("keyword");
            editSearch.setText(keyword);
            pageNumber = 1;
            loadAgents(pageNumber, keyword);
        }
    }

    /**
     * Asks for a fixed page size of 10 rows, filtered by keyword, with auditstatus "Y". The result
     * arrives in requestCallback under request code 1.
     */
    private void loadAgents(int page, String keyword) {
        String url = "https://agent-api.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList";
        StringRequest request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("keyword", keyword);
        request.add("auditstatus", "Y");
        // what = 1: agent list
        request(1, request, requestCallback, true, true);
    }

    /**
     * Sends the merchant ids from the intent together with the chosen agent id. The result arrives
     * under request code 2.
     */
    private void allocateMerchant(String agentId) {
        String url = "https://agent-api.example/crmapi_v30/core/funcs/crma/merchant/allocateMerchant";
        StringRequest request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("custids", custIds);
        request.add("agentid", agentId);
        // what = 2: allocation result
        request(2, request, requestCallback, true, true);
    }

    /**
     * One callback serves both requests and uses the what code to tell them apart. rtState 0 means
     * success, 1 means an error whose message is shown in a toast, and -1 triggers autoLogin. Any
     * other value, or JSON that fails to parse, only prints the stack trace.
     */
    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String data = response.get();
            Logger.json(data);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(data);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        String listData = jsonObject.optString("listData");
                        if (rtState == 0) {
                            JSONArray jsonArray = new JSONArray(listData);
                            // Uses the field rather than the requested page, so it relies on
                            // pageNumber not changing between sending the request and receiving
                            // the reply. The empty view replaces the list only when the first page
                            // has no rows.
                            if (pageNumber == 1) {
                                agentList.clear();
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    swipeContainer.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    swipeContainer.setVisibility(View.VISIBLE);
                                }
                            }
                            // Missing keys fall back to optInt or optString defaults (0 or ""), so
                            // a partial record still produces a row.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject agentObject = jsonArray.getJSONObject(i);
                                MyAgent agent = new MyAgent();
                                agent.setAgentId(agentObject.optInt("agentId"));
                                agent.setAgentName(agentObject.optString("agentName"));
                                agent.setAgentType(agentObject.optString("agentType"));
                                agent.setCorporation(agentObject.optString("corporation"));
                                agent.setEmail(agentObject.optString("email"));
                                agent.setMobile(agentObject.optString("mobile"));
                                agent.setCreateDate(agentObject.optString("createDate"));
                                agentList.add(agent);
                            }
                            // An empty later page shows a toast and rolls back pageNumber. An
                            // empty first page keeps pageNumber at 1 because of the guard.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(ChooseAgentActivity.this, "没有更多数据");
                                if (pageNumber > 1) {
                                    pageNumber--;
                                }
                            }
                            agentAdapter.notifyDataSetChanged();
                        } else if (rtState == 1) {
                            ToastUtils.show(ChooseAgentActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            autoLogin(ChooseAgentActivity.this);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject2 = new JSONObject(data);
                        int rtState = jsonObject2.optInt("rtState");
                        String rtMsrg = jsonObject2.optString("rtMsrg");
                        // A successful allocation opens the success screen and finishes this one.
                        // Any other state leaves the user here.
                        if (rtState == 0) {
                            ActivityLauncher.launch(ChooseAgentActivity.this, null, MerAllotSuccessActivity.class);
                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(ChooseAgentActivity.this, rtMsrg);
                        } else if (rtState == -1) {
                            autoLogin(ChooseAgentActivity.this);
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only list loads roll back the page. A failed allocation leaves pageNumber unchanged.
            if (what == 1 && pageNumber > 1) {
                pageNumber--;
            }
        }
    };

    /**
     * Reads agentList directly, so notifyDataSetChanged must follow any change to that list.
     */
    private class AgentAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return agentList.size();
        }

        @Override
        public Object getItem(int position) {
            return agentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the position as the id, because agents are not looked up by their agentId here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Inflates and caches the child views only for a new row. A recycled row reuses its
            // ViewHolder from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChooseAgentActivity.this).inflate(R.layout.listitem_kaolalist, null);
                viewHolder = new ViewHolder();
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.text_MerName);
                viewHolder.legalNameText = (TextView) convertView.findViewById(R.id.text_legalName);
                viewHolder.phoneText = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.corporationText = (TextView) convertView.findViewById(R.id.text_corporation);
                TextView legalText = (TextView) convertView.findViewById(R.id.text_type);
                LinearLayout phoneNumber = (LinearLayout) convertView.findViewById(R.id.linear_phone);
                viewHolder.checkboxLayout = (LinearLayout) convertView.findViewById(R.id.linear_checkbox);
                viewHolder.typeImage = (ImageView) convertView.findViewById(R.id.iv_img);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.ig_checkbox);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.nameText.setText(agentList.get(position).getAgentName());
            viewHolder.corporationText.setText("法人代表: " + agentList.get(position).getCorporation());
            viewHolder.legalNameText.setText(agentList.get(position).getCorporation());
            viewHolder.phoneText.setText("手机号码: " + agentList.get(position).getMobile());
            // "P" and "C" each select an icon. Any other value leaves the image background as it
            // was.
            String type = agentList.get(position).getAgentType();
            if (type != null && type.length() > 0) {
                if ("P".equals(type)) {
                    viewHolder.typeImage.setBackgroundResource(R.mipmap.attestation_icon_geren);
                } else if ("C".equals(type)) {
                    viewHolder.typeImage.setBackgroundResource(R.mipmap.attestation_icon_qiye);
                }
            }
            // Single selection: checking one agent unchecks all others
            viewHolder.checkboxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is replaced on every bind, so the captured position always
                    // matches the row being shown. Tapping a checked row unchecks it, which leaves
                    // no selection.
                    if (agentList.get(position).isChecked()) {
                        agentList.get(position).setChecked(false);
                    } else {
                        agentList.get(position).setChecked(true);
                        for (int i = 0; i < agentList.size(); i++) {
                            if (i != position) {
                                agentList.get(i).setChecked(false);
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            // Sets the checkbox from the model on every bind, so recycled rows do not keep a stale
            // checked state.
            if (agentList.get(position).isChecked()) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
            return convertView;
        }

        class ViewHolder {
            TextView nameText;
            TextView legalNameText;
            TextView corporationText;
            TextView phoneText;
            LinearLayout checkboxLayout;
            CheckBox checkBox;
            ImageView typeImage;
        }
    }
}
