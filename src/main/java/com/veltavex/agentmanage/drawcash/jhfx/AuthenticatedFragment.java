/*
 * Requests a paged list of agents, ten rows per page with realAuth set to Y in the query, and
 * keeps it in step with pull-to-refresh, load-more and search filters returned from another
 * activity. Every path goes through loadPage, which tags the request with its page number. The
 * shared requestListener parses the JSON reply, replaces the list on page 1 or appends to it
 * otherwise, and tells AgentAdapter to redraw. currentPage is the shared cursor: refresh and
 * search reset it to 1, load-more increments it, and a failed later page can step it back. The
 * inflated view and its data are built once and reused.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticatedFragment extends BaseFragment{


    /**
     * AuthenticatedFragment$$ViewBinder writes these four fields directly; they stay null until
     * ButterKnife.bind runs in onCreateView.
     */
    ListView listviewMyagent;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    TextView authenticatedNumber;
    private View rootView;
    /**
     * Shared by the refresh, load and search paths, and read by both response handlers to decide
     * whether a reply still applies.
     */
    private int currentPage = 1;
    /**
     * Backs AgentAdapter; it is created in initViews, which runs before the first request, so it
     * exists before any reply arrives.
     */
    private List<MyAgent> agentList;
    private AgentAdapter agentAdapter;

    /**
     * Search filters from onActivityResult. They are sent with every page request until replaced,
     * and they are null before any search.
     */
    private String searchMobile;
    private String searchAgentName;
    private String searchAgentId;

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // The request id is the page number loadPage passed to request(). A later page is
            // dropped once the list has gone back to page 1.
            if (what == 1 || currentPage > 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when rtState is absent, so a reply without it takes the
                    // success path.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String totalRecord = jsonObject.optString("totalRecord");
                    // The total count is shown before the state check, whatever rtState is.
                    authenticatedNumber.setText(totalRecord);
                    if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        // When listData is absent, optString yields an empty string and new
                        // JSONArray throws; the catch below only prints the trace, so the list and
                        // the empty layout stay as they were.
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only a page-1 reply clears the old rows and chooses between the empty
                        // layout and the list; later pages append. For example, page 1 with 10
                        // rows followed by page 2 with 4 rows leaves 14 rows.
                        if (what == 1) {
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
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            MyAgent myAgent = new MyAgent();
                            myAgent.setAgentId(jsonObject1.optInt("agentId"));
                            myAgent.setAgentName(jsonObject1.optString("agentName"));
                            myAgent.setAgentType(jsonObject1.optString("agentType"));
                            myAgent.setCorporation(jsonObject1.optString("corporation"));
                            myAgent.setEmail(jsonObject1.optString("email"));
                            myAgent.setMobile(jsonObject1.optString("mobile"));
                            myAgent.setCreateDate(jsonObject1.optString("createDate"));
                            myAgent.setCorpTypeDesc(jsonObject1.optString("corpTypeDesc"));
                            myAgent.setAgentTypeDesc(jsonObject1.optString("agentTypeDesc"));
                            myAgent.setAccountNature(jsonObject1.optString("accountNature"));
                            myAgent.setAccountName(jsonObject1.optString("accountName"));
                            myAgent.setAuditstatus(jsonObject1.optString("auditStatus"));
                            myAgent.setRegMobile(jsonObject1.optString("regMobile"));
                            myAgent.setRealAuth(jsonObject1.optString("realAuth"));
                            agentList.add(myAgent);
                        }
                        // An empty page shows the no-more toast; on page 1 this appears together
                        // with the empty layout.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(AuthenticatedFragment.this.getActivity(),"没有更多了！");
                        }
                        // Runs after every successful parse, including an empty page, so the list
                        // view re-reads agentList's size.
                        agentAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(AuthenticatedFragment.this.getActivity(), rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed later page that is still the current one rolls the cursor back, so the
            // next load-more asks for the same page again. For example, if page 3 fails while
            // currentPage is 3, the cursor becomes 2 and the next onLoad requests 3. A page-1
            // failure leaves the cursor at 1.
            if (what > 1 && what == currentPage) {
                currentPage--;
            }
            ToastUtils.show(AuthenticatedFragment.this.getActivity(), "加载失败，请重试");
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is kept, so binding, listener setup and the first load happen only once. Later
        // calls return the same tree with its current list.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_authenticated, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
            initRefreshLayout();
            loadPage(currentPage);
        }

        return rootView;
    }

    private void initViews() {
        agentList = new ArrayList<>();
        agentAdapter = new AgentAdapter();
        listviewMyagent.setAdapter(agentAdapter);
        listviewMyagent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the reply replace the list instead of appending to it.
                currentPage = 1;
                loadPage(currentPage);  //刷新页面重新获取数据
                // The refresh indicator is turned off right after loadPage returns, without
                // waiting for the reply.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The cursor moves before the request so that the reply's id equals currentPage,
                // which onFailed checks before rolling back.
                currentPage++;
                loadPage(currentPage);
                swipeContainer.setLoading(false);
            }
        });
    }


    /**
     * 初始化刷新控件
     */

    private void initRefreshLayout() {
        // Runs after initViews in onCreateView, so the list already has its adapter.
        swipeContainer.setChildView(listviewMyagent);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 makes this read filters; any other code leaves the filters and the
        // list unchanged. The extras are kept in fields so that later refreshes and load-more
        // requests reuse them, and the list restarts at page 1.
        if (resultCode == 1){
            searchMobile = data.getStringExtra("mobile");//手机号码
            searchAgentName = data.getStringExtra("agentname");//代理商名称
            searchAgentId = data.getStringExtra("agentid");//代理商编号
            currentPage = 1;
            loadPage(currentPage);
        }
    }

    private void loadPage(int page) {
        Request request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("keyword", "");
        // realAuth and issecret are fixed for every page, while the three search fields come from
        // the last search result.
        request.add("realAuth", "Y");
        request.add("issecret", "1");
        request.add("agentid", searchAgentId);
        request.add("mobile", searchMobile);
        request.add("agentname", searchAgentName);
        // The page number is the id the success handler checks before parsing.
        request(page, request, requestListener, true, true);
    }

    //内部类实现
    private class AgentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads agentList directly, so the row count changes only when the handler calls
            // notifyDataSetChanged after editing the list.
            return agentList.size();
        }

        @Override
        public Object getItem(int position) {
            return agentList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are positions, so an id does not follow an agent when the list is cleared or
            // refilled.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new row is inflated only when the list offers no recycled view. Its child views
            // are looked up once and cached in a ViewHolder stored as the view's tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_myagent, null);
                viewHolder = new ViewHolder();
                viewHolder.merchantNameText = (TextView) convertView.findViewById(R.id.text_MerName);
                LinearLayout auditStatusLayout = (LinearLayout) convertView.findViewById(R.id.linear_auditStatus);
                viewHolder.legalNameText = (TextView) convertView.findViewById(R.id.text_legalName);
                viewHolder.phoneText = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.corpTypeDescText = (TextView) convertView.findViewById(R.id.text_corpTypeDesc);
                viewHolder.auditStatusText = (TextView) convertView.findViewById(R.id.text_auditStatus);
                viewHolder.agentIdText = (TextView) convertView.findViewById(R.id.tv_agentid);
                LinearLayout phoneLayout = (LinearLayout) convertView.findViewById(R.id.linear_phone);
                viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.auditStatusImage = (ImageView) convertView.findViewById(R.id.image_auditStatus);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            /**
             * realAuth 判断是否为未认证商户:
             * 如果为Y，则为已认证。
             * 如果为N，则为未实名认证商户
             *
             *
             * 未认证的商户将法定代表人或结算姓名，代理商编号，手机号码进行隐藏，
             * 并显示注册账号与注册时间。
             *
             * 图标有变化
             * */
            if (agentList.get(position).getRealAuth().equals("N")){
                //未实名商户
                String createDate = agentList.get(position).getCreateDate();
                // Only exactly "N" counts as unverified; any other realAuth value, including an
                // empty string, takes the verified branch. Rows are recycled, so both branches set
                // the visibility of the three optional fields, both icons and the status text and
                // color. A value set in only one branch would leak into rows of the other kind.
                viewHolder.legalNameText.setVisibility(View.GONE);
                viewHolder.phoneText.setVisibility(View.GONE);
                viewHolder.agentIdText.setVisibility(View.GONE);
                viewHolder.corpTypeDescText.setText("注册时间："+createDate);
                // An unverified row shows the registration mobile in the name slot instead of the
                // agent name.
                viewHolder.merchantNameText.setText(agentList.get(position).getRegMobile());
                viewHolder.iconImage.setBackgroundResource(R.mipmap.attestation_icon_wrzyh);
                viewHolder.auditStatusImage.setBackgroundResource(R.mipmap.wdgl_icon_wrz_nor);
                viewHolder.auditStatusText.setText("未认证");
                viewHolder.auditStatusText.setTextColor(getResources().getColor(R.color.color_b0b0b0));
            }else {
                viewHolder.legalNameText.setVisibility(View.VISIBLE);
                viewHolder.phoneText.setVisibility(View.VISIBLE);
                viewHolder.agentIdText.setVisibility(View.VISIBLE);
                viewHolder.auditStatusImage.setBackgroundResource(R.mipmap.wdgl_icon_wrz);
                viewHolder.auditStatusText.setText("已认证");
                viewHolder.auditStatusText.setTextColor(getResources().getColor(R.color.color_06c877));
                String agentName = agentList.get(position).getAgentName();
                if (TextUtils.isEmpty(agentName)){
                    viewHolder.merchantNameText.setText("---");
                }else {
                    viewHolder.merchantNameText.setText(agentName);
                }
                String corpTypeDesc = agentList.get(position).getCorpTypeDesc();
                if (TextUtils.isEmpty(corpTypeDesc)){
                    viewHolder.corpTypeDescText.setText("销售模式: "+"---");
                }else {
                    viewHolder.corpTypeDescText.setText("销售模式: "+corpTypeDesc);
                }
                viewHolder.phoneText.setText("手机号码: "+ValidateUtils.formatMobile(agentList.get(position).getMobile()));
                if (agentList.get(position).getAgentType().equals("C")){
                    //如果为C就是企业，否则是个人
                    viewHolder.iconImage.setBackgroundResource(R.mipmap.attestation_icon_qiye);
                }else {
                    viewHolder.iconImage.setBackgroundResource(R.mipmap.attestation_icon_geren);//个人
                }
                if (agentList.get(position).getAccountNature().equals("对公")){
                    viewHolder.legalNameText.setText("法人代表: "+ValidateUtils.formatMobile(agentList.get(position).getCorporation()));
                }else {
                    viewHolder.legalNameText.setText("结算姓名: "+ValidateUtils.formatMobile(agentList.get(position).getAccountName()));
                }
                // agentId was read with optInt, so an agent without an id shows 0.
                viewHolder.agentIdText.setText("代理商编号: "+String.valueOf(agentList.get(position).getAgentId()));

            }

            return convertView;
        }

        //降低重复创建对象的消耗
        class ViewHolder {
            /**
             * Row widgets cached per recycled view. legalNameText, phoneText and agentIdText are
             * hidden for unverified agents and shown again for verified ones.
             */
            TextView merchantNameText;
            TextView legalNameText; //法人姓名
            TextView phoneText;
            TextView corpTypeDescText;
            TextView auditStatusText;
            TextView agentIdText;
            ImageView iconImage;
            ImageView auditStatusImage;
        }
    }
}
