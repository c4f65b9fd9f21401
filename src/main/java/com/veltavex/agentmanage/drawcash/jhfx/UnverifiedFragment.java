/*
 * Shows a paged ListView of agents fetched with realAuth N and issecret 1, plus the total record
 * count, inside a RefreshLayout with pull-to-refresh and load-more. onCreateView inflates and
 * binds once, wires the adapter and the refresh listeners, then loads page 1. loadPage uses the
 * page number itself as the request code. The shared callback accepts a response only when that
 * code equals the current page field, and parses listData into MyAgent objects in the agents list.
 * The inner adapter draws each row in one of two layouts, chosen by the agent's realAuth value.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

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

public class UnverifiedFragment extends BaseFragment {

  ListView listviewMyagent;
  RefreshLayout swipeContainer;
  LinearLayout linearEmpty;
  /**
   * Set to totalRecord by every response the callback accepts.
   */
  TextView unverifiedNumber;

  private View rootView;
  private List<MyAgent> agents;
  private MyAgentListAdapter adapter;

  /**
   * One-based page last requested; loadPage also uses it as the request code.
   */
  private int page = 1;

  private HttpCallback<String> callback = new HttpCallback<String>() {
    @Override
    public void onSucceed(int what, Response<String> response) {
      String result = response.get();
      Logger.json(result);
      // A response whose request code differs from the current page is dropped. For example,
      // load-more asks for page 2, then a pull refresh resets page to 1: the late page-2 response
      // is ignored and the page-1 response is used.
      if (what == page) {
        try {
          JSONObject jsonObject = new JSONObject(result);
          int rtState = jsonObject.optInt("rtState");
          String rtMsrg = jsonObject.optString("rtMsrg");

          // The count is set before rtState is checked, so it updates even when the server reports
          // an error.
          String totalRecord = jsonObject.optString("totalRecord");
          unverifiedNumber.setText(totalRecord);

          if (rtState == 0) {
            String listData = jsonObject.optString("listData");
            JSONArray jsonArray = new JSONArray(listData);

            // A first page clears the rows before appending. An empty first page makes the
            // placeholder visible, and the refresh container stays visible in both branches.
            if(page == 1){
              agents.clear();

              if(jsonArray.length() == 0){
                linearEmpty.setVisibility(View.VISIBLE);
                swipeContainer.setVisibility(View.VISIBLE);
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

              agents.add(myAgent);
            }

            // Any empty page, first or later, shows the no-more toast.
            if(jsonArray.length() == 0){
              ToastUtils.show(UnverifiedFragment.this.getActivity(), "没有更多了！");
            }

            adapter.notifyDataSetChanged();

          } else {
            ToastUtils.show(UnverifiedFragment.this.getActivity(),rtMsrg);
          }

        } catch (JSONException e) {
          // A parse failure is only printed; no toast is shown and the adapter is not notified.
          e.printStackTrace();
        }
      }

    }

    @Override
    public void onFailed(int what, Response<String> response) {
      // A failed load-more rolls page back by one, so the same page is asked for next time. A
      // failure of a superseded request, or of page 1, leaves page unchanged.
      if (what == page && page > 1) {
        page -= 1;
      }
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // rootView is cached, so binding, listener setup and the first load happen once per fragment
    // instance.
    if(rootView == null){
      rootView = inflater.inflate(R.layout.fragment_unverified, container, false);
      ButterKnife.bind(this, rootView);

      // initViews must run before loadPage, because the callback writes into agents and notifies
      // adapter, and both are created there.
      initViews();
      initRefreshLayout();
      loadPage(page);
    }

    return rootView;
  }

  private void initViews(){
    agents = new ArrayList<>();
    adapter = new MyAgentListAdapter();
    listviewMyagent.setAdapter(adapter);
    listviewMyagent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      }
    });

    swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Pull refresh restarts at page 1. setRefreshing(false) runs right after loadPage returns,
        // not from the callback.
        page = 1;
        loadPage(page);
        swipeContainer.setRefreshing(false);
      }
    });

    swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
      @Override
      public void onLoad() {
        // Load-more asks for the next page. setLoading(false) runs right after loadPage returns,
        // and a failure rolls page back.
        page += 1;
        loadPage(page);
        swipeContainer.setLoading(false);
      }
    });
  }

  private void initRefreshLayout(){
    // Gives the ListView to the refresh layout as its scrolling child.
    swipeContainer.setChildView(listviewMyagent);
    swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green,
        R.color.themecolor);
  }

  /**
   * The parameter hides the field. Each request asks for 10 rows, with an empty keyword, realAuth
   * N and issecret 1. The page number doubles as the request code that the callback compares
   * against.
   */
  private void loadPage(int page) {
    Request<String> request = NoHttp.createStringRequest("http://api.agent.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList", RequestMethod.POST);
    request.add("page", page);
    request.add("rows", 10 + "");
    request.add("keyword", "");
    request.add("realAuth", "N");
    request.add("issecret", 1 + "");
    // 执行请求
    request(page, request, callback, true, true);
  }

  /**
   * Reads the fragment's agents list directly, so any change shows once notifyDataSetChanged is
   * called. Item ids are simply positions.
   */
  private class MyAgentListAdapter extends BaseAdapter {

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
    public View getView(int position, View convertView, ViewGroup parent) {
      AgentViewHolder viewHolder;
      // Rows are reused: a new row is inflated and its child views are cached in the tag, while a
      // recycled row gets its holder back from the tag.
      if (convertView == null) {
        convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_myagent, null);
        viewHolder = new AgentViewHolder();
        viewHolder.merchantName = (TextView) convertView.findViewById(R.id.text_MerName);
        LinearLayout linearAuditStatus = (LinearLayout) convertView.findViewById(R.id.linear_auditStatus);
        viewHolder.legalName = (TextView) convertView.findViewById(R.id.text_legalName);
        viewHolder.phone = (TextView) convertView.findViewById(R.id.text_phone);
        viewHolder.corpType = (TextView) convertView.findViewById(R.id.text_corpTypeDesc);
        viewHolder.auditStatus = (TextView) convertView.findViewById(R.id.text_auditStatus);
        viewHolder.agentIdText = (TextView) convertView.findViewById(R.id.tv_agentid);
        LinearLayout linearPhone = (LinearLayout) convertView.findViewById(R.id.linear_phone);
        viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
        viewHolder.auditStatusIcon = (ImageView) convertView.findViewById(R.id.image_auditStatus);
        convertView.setTag(viewHolder);
      } else {
        viewHolder = (AgentViewHolder) convertView.getTag();
      }

      // A realAuth of N hides the name, phone and id lines and shows the registered mobile and
      // creation date; any other value shows full details. Both branches set visibility
      // explicitly, because a recycled row may come from the other branch.
      if (agents.get(position).getRealAuth().equals("N")) {
        String createTime = agents.get(position).getCreateDate();

        viewHolder.legalName.setVisibility(View.GONE);
        viewHolder.phone.setVisibility(View.GONE);
        viewHolder.agentIdText.setVisibility(View.GONE);

        // 未认证
        viewHolder.corpType.setText("注册时间：" + createTime);
        viewHolder.merchantName.setText(agents.get(position).getRegMobile());
        viewHolder.icon.setBackgroundResource(R.mipmap.attestation_icon_wrzyh);
        viewHolder.auditStatusIcon.setBackgroundResource(R.mipmap.wdgl_icon_wrz_nor);
        viewHolder.auditStatus.setText("未认证");
        viewHolder.auditStatus.setTextColor(getResources().getColor(R.color.color_b0b0b0));
      } else {
        viewHolder.legalName.setVisibility(View.VISIBLE);
        viewHolder.phone.setVisibility(View.VISIBLE);
        viewHolder.agentIdText.setVisibility(View.VISIBLE);

        viewHolder.auditStatusIcon.setBackgroundResource(R.mipmap.wdgl_icon_wrz);
        viewHolder.auditStatus.setText("已认证");
        viewHolder.auditStatus.setTextColor(getResources().getColor(R.color.color_06c877));

        String merName = agents.get(position).getAgentName();
        // An empty agent name shows as --- in place of the title.
        if (TextUtils.isEmpty(merName)) {
          viewHolder.merchantName.setText("---");
        } else {
          viewHolder.merchantName.setText(merName);
        }

        // 销售模式
        String corpTypeDesc = agents.get(position).getCorpTypeDesc();
        if (TextUtils.isEmpty(corpTypeDesc)) {
          viewHolder.corpType.setText("销售模式: ---");
        } else {
          viewHolder.corpType.setText("销售模式: " + corpTypeDesc);
        }
        viewHolder.phone.setText("手机号码: " + ValidateUtils.formatMobile(agents.get(position).getMobile()));
        // Agent type C gets the enterprise icon; every other type gets the personal icon.
        if (agents.get(position).getAgentType().equals("C")) {
          viewHolder.icon.setBackgroundResource(R.mipmap.attestation_icon_qiyezi);
        } else {
          viewHolder.icon.setBackgroundResource(R.mipmap.attestation_icon_gerenzi);
        }
        // A 对公 account shows the legal representative from corporation; any other account nature
        // shows the settlement account name. Both pass through ValidateUtils.formatMobile.
        if (agents.get(position).getAccountNature().equals("对公")) {
          viewHolder.legalName.setText("法人代表: " + ValidateUtils.formatMobile(agents.get(position).getCorporation()));
        } else {
          viewHolder.legalName.setText("结算姓名: " + ValidateUtils.formatMobile(agents.get(position).getAccountName()));
        }
        viewHolder.agentIdText.setText("代理商编号: " + agents.get(position).getAgentId());
      }

      return convertView;
    }

    /**
     * Holds a row's child views, so getView skips findViewById when it rebinds a recycled row.
     */
    class AgentViewHolder {
      TextView merchantName;
      TextView legalName;
      TextView phone;
      TextView corpType;
      TextView auditStatus;
      TextView agentIdText;
      ImageView icon;
      ImageView auditStatusIcon;
    }
  }

}
