/*
 * Shows a paged, searchable list of partners, lets the user tick one, and after a confirmation
 * dialog sends a request that assigns the machines passed in through the launching intent to that
 * partner. onCreate binds views, reads the intent extras, sets up the adapter and the refresh and
 * load-more listeners, then loads page 1 with no keyword. Paging state lives in pageNo and
 * currentKeyword, which the refresh, load-more and search-result paths update before calling
 * loadAgents. Both network requests share one callback that tells them apart by the what code, 1
 * for the list and 2 for the assignment; a list response on page 1 replaces agentList, while later
 * pages append to it.
 */
package com.veltavex.agentmanage.machineallot.lightningtreasure;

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
import com.veltavex.agentmanage.machineallot.MacAllotSuccessActivity;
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

public class LTAgentListActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView listviewChoosePartner;
    LinearLayout linearSearch;
    EditText editSearch;

    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;


    /**
     * Request code passed to startActivityForResult for the search screen; onActivityResult
     * compares the returned result code against this same value.
     */
    public static int searchRequest = 1;
    /**
     * Backing data for AgentAdapter; each MyAgent also carries the checked flag used for the
     * single selection.
     */
    private List<MyAgent> agentList;
    private AgentAdapter agentAdapter;

    /**
     * Both values come from the launching intent and are sent unchanged: cateFlag with every list
     * and assignment request, machineSeqIds only with the assignment.
     */
    private String machineSeqIds;
    private String cateFlag;

    /**
     * Page number of the latest list request; onSucceed reads it to decide whether to clear the
     * list, so it must be set before loadAgents is called.
     */
    private int pageNo = 1;//分页加载的页码
    /**
     * Kept so load-more requests later pages with the same filter as the first page.
     */
    private String currentKeyword = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agentlist);
        ButterKnife.bind(this);
        initData();
        initSwipeLayout();
        //请求网络
        loadAgents(pageNo, "");
    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound views, and before the first
     * loadAgents, since the list request reads cateFlag.
     */
    private void initData() {
        machineSeqIds = getIntent().getStringExtra("seqIds");
        cateFlag = getIntent().getStringExtra("cateFlag");
        textTitleCenter.setText("选择合作伙伴");
        textTitleRight.setText("确认");

        agentList = new ArrayList<>();
        agentAdapter = new AgentAdapter();
        listviewChoosePartner.setAdapter(agentAdapter);

        listviewChoosePartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        // Pull-to-refresh drops any search keyword and restarts from page 1; the spinner is
        // stopped as soon as the request is queued, not when the response arrives.
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                currentKeyword = "";
                loadAgents(pageNo, currentKeyword);
                swipeContainer.setRefreshing(false);
            }
        });
        // Load-more advances the page before requesting it, and onFailed steps pageNo back if that
        // request fails. For example, from page 2 a load asks for page 3, and a failure returns
        // pageNo to 2 so the next attempt asks for page 3 again.
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                pageNo++;
                loadAgents(pageNo, currentKeyword);
                swipeContainer.setLoading(false);
            }
        });
    }

    /**
     * Registers the list as the refresh layout's child view and sets the four colors used by its
     * progress indicator.
     */
    private void initSwipeLayout() {
        swipeContainer.setChildView(listviewChoosePartner);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    /**
     * Shared handler for the three views the binder attaches click listeners to, chosen by view
     * id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.edit_search:
                // The search field opens a separate search screen seeded with the current trimmed
                // text; the chosen keyword comes back through onActivityResult.
                Intent intent = new Intent(this, AgentListSearchActivity.class);
                intent.putExtra("keyword", editSearch.getText().toString().trim());
                startActivityForResult(intent, searchRequest);
                break;
            case R.id.text_title_right:
                //确认选择合作伙伴
                String agentId = "";
                // The loop keeps the last checked agent it finds; since the adapter lets at most
                // one row stay checked, this is the selected partner, or the id stays empty when
                // none is checked.
                for (int i = 0; i < agentList.size(); i++) {
                    if (agentList.get(i).isChecked()) {
                        agentId = "" + agentList.get(i).getAgentId();
                    }
                }
                // With no selection only a toast is shown; no dialog opens and no request is sent.
                if (TextUtils.isEmpty(agentId)) {
                    ToastUtils.show(this, "请选择合作伙伴！");
                    return;
                }
                // Copied into an effectively final local so the dialog's anonymous listener can
                // capture it.
                String finalAgentId = agentId;
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("确认分配?");
                builder.setTitle("提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The assignment request is sent only from the positive button; the
                        // negative button has no listener and just closes the dialog.
                        distributeMachine(finalAgentId);
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A matching result updates the field text and currentKeyword and reloads page 1, so the
        // search results replace the list instead of being appended.
        if (resultCode == searchRequest) {
            //在这里刷新列表
            String keyword = data.getStringExtra("keyword");
            editSearch.setText(keyword);
            currentKeyword = keyword;
            pageNo = 1;//无论如何都刷新第一页
            loadAgents(pageNo, keyword);
        }
    }

    /**
     * http请求的回调
     */
    private HttpCallback<String> httpListener = new HttpCallback<String>() {
        // Logs the raw body, then branches on the request code. For both codes rtState 0 means
        // success, 1 shows the server's rtMsrg text and -1 calls autoLogin; any other value or a
        // JSON parse error leaves the screen as it was and only prints the stack trace.
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {//合作伙伴列表
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // On page 1 the old rows are cleared, and the empty-state view or the list
                        // is shown depending on whether this page has rows; later pages never
                        // change visibility and only append.
                        if (pageNo == 1) {
                            //首次加载数据
                            agentList.clear();
                            if (jsonArray.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                swipeContainer.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                swipeContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject itemObject = jsonArray.getJSONObject(i);
                            MyAgent myAgent = new MyAgent();
                            myAgent.setAgentId(itemObject.optInt("agentId"));
                            myAgent.setAgentName(itemObject.optString("agentName"));
                            myAgent.setAgentType(itemObject.optString("agentType"));
                            myAgent.setCorporation(itemObject.optString("corporation"));
                            myAgent.setEmail(itemObject.optString("email"));
                            myAgent.setMobile(itemObject.optString("mobile"));
                            myAgent.setCreateDate(itemObject.optString("createDate"));
                            agentList.add(myAgent);
                        }

                        // An empty array on any page shows a no-more-data toast, including an
                        // empty first page, where the empty-state view is also shown.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(LTAgentListActivity.this, "没有更多数据");
                        }
                        agentAdapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(LTAgentListActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        autoLogin(LTAgentListActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (what == 2) {//分配机具给合作伙伴
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == 0) {
                        // Success opens the assignment-success screen with no extras; this
                        // activity is not finished here.
                        ActivityLauncher.launch(LTAgentListActivity.this, null, MacAllotSuccessActivity.class);
                    } else if (rtState == 1) {
                        ToastUtils.show(LTAgentListActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        autoLogin(LTAgentListActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only list requests past page 1 roll pageNo back, undoing the load-more increment; a
            // failed page 1 or assignment request leaves state alone and only shows the toast.
            if (what == 1 && pageNo > 1) {
                pageNo -= 1;
            }
            ToastUtils.show(LTAgentListActivity.this, "网络请求失败，请重试");
        }
    };

    /**
     * 加载合作伙伴列表
     */
    private void loadAgents(int page, String keyword) {
        // Asks for ten rows of the given page and keyword along with the fixed filter values
        // shown; what code 1 routes the response to the list branch of httpListener.
        Request<String> request = NoHttp.createStringRequest("https://api.payment.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("keyword", keyword);
        request.add("auditstatus", "Y");
        request.add("issecret", "1");
        request.add("cateflag", cateFlag);
        request(1, request, httpListener, true, true);
    }

    /**
     * 分配机器给合作伙伴
     */
    private void distributeMachine(String agentId) {
        // seqids carries the machine ids from the intent as one string; what code 2 routes the
        // response to the assignment branch.
        Request<String> request = NoHttp.createStringRequest("https://api.payment.example/crmapi_v30/core/funcs/hfma/machinemanage/distributeMachine", RequestMethod.POST);
        request.add("seqids", machineSeqIds);//多台机具id集合
        request.add("agentid", agentId);//代理商代码
        request.add("cateflag", cateFlag);
        request(2, request, httpListener, true, true);
    }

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
            // The position doubles as the row id, since rows have no separate stable id here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Rows are inflated and their child views looked up only once; recycled rows reuse the
            // ViewHolder stored in the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(LTAgentListActivity.this).inflate(R.layout.listitem_kaolalist, null);
                holder = new ViewHolder();
                holder.merName = (TextView) convertView.findViewById(R.id.text_MerName);
                holder.legalName = (TextView) convertView.findViewById(R.id.text_legalName);
                holder.phone = (TextView) convertView.findViewById(R.id.text_phone);
                holder.corporation = (TextView) convertView.findViewById(R.id.text_corporation);
                TextView textStatus = (TextView) convertView.findViewById(R.id.text_type);
                LinearLayout linearBtn = (LinearLayout) convertView.findViewById(R.id.linear_phone);
                holder.checkboxLayout = (LinearLayout) convertView.findViewById(R.id.linear_checkbox);
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_img);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.ig_checkbox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.merName.setText(agentList.get(position).getAgentName());
            // The corporation value fills two text views, one with a label prefix and one without.
            holder.corporation.setText("法人代表: " + agentList.get(position).getCorporation());
            holder.legalName.setText(agentList.get(position).getCorporation());
            holder.phone.setText("手机号码: " + agentList.get(position).getMobile());

            String type = agentList.get(position).getAgentType();//代理商类型:P 个人  C 机构
            // Only types P and C set an icon; any other value leaves whatever image a recycled row
            // showed before.
            if (type != null && type.length() > 0) {
                if ("P".equals(type)) {
                    holder.icon.setBackgroundResource(R.mipmap.attestation_icon_geren);
                } else if ("C".equals(type)) {
                    holder.icon.setBackgroundResource(R.mipmap.attestation_icon_qiye);
                }
            }

            // A new listener is set on every bind so it captures this row's position. Tapping a
            // checked row unchecks it, and tapping an unchecked row checks it and unchecks all
            // others, so at most one agent is selected. For example, with row 2 checked, tapping
            // row 4 leaves only row 4 checked.
            holder.checkboxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (agentList.get(position).isChecked()) {
                        agentList.get(position).setChecked(false);
                    } else {
                        agentList.get(position).setChecked(true);
                        for (int i = 0; i < agentList.size(); i++) {//设置为单选
                            if (i != position) {
                                agentList.get(i).setChecked(false);
                            }
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            // The checkbox is reset from the model on every bind, so a recycled row never keeps
            // another row's tick.
            if (agentList.get(position).isChecked()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }

            return convertView;
        }

        class ViewHolder {
            TextView merName, legalName, phone;
            TextView corporation;
            LinearLayout checkboxLayout;
            ImageView icon;
            CheckBox checkBox;
        }
    }
}
