/*
 * Shows a paged list of partner agents fetched with realAuth Y, with pull-to-refresh and load-more
 * on a BGARefreshLayout. onCreateView inflates and binds once, sets up the RecyclerView and
 * adapter, and requests page 1. loadPage posts every request with request code 1. The shared
 * callback parses listData into MyAgent objects and adds them to the agents list that the adapter
 * reads. Refresh, load-more, the failure rollback and the filter result from onActivityResult all
 * share the page field. The host must be an AllPartnersActivity, because onAttach casts to it.
 */
package com.veltavex.agentmanage.drawcash.jhfx;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.addpartner.AllPartnersActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.powermanage.ChoosePowerActivity;
import com.veltavex.agentmanage.powermanage.MyPartnerAdapter;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeamVerifiedFragment extends BaseFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {

  /**
   * Cached, so later onCreateView calls reuse the same bound view and do not load again.
   */
  private View rootView;

  RecyclerView recyclerView;
  BGARefreshLayout rlRefresh;
  LinearLayout linearEmpty;

  /**
   * Created in initRecyclerView and passed to the adapter by reference, so the callback changes it
   * in place and then notifies the adapter.
   */
  private List<MyAgent> agents;
  private MyPartnerAdapter adapter;
  /**
   * Filters filled from onActivityResult and sent with every request; they stay null until such a
   * result arrives.
   */
  private String mobile;
  private String agentName;
  private String agentId;
  AllPartnersActivity activity;

  /**
   * One-based number of the last page requested: refresh and a filter result set it to 1, and
   * load-more adds one.
   */
  private int page = 1;

  private HttpCallback<String> callback = new HttpCallback<String>() {
    @Override
    public void onSucceed(int what, Response<String> response) {
      String result = response.get();
      Logger.json(result);
      // Only responses tagged with request code 1, the code loadPage uses, are handled.
      if (what == 1) {
        try {
          JSONObject jsonObject = new JSONObject(result);
          int rtState = jsonObject.optInt("rtState");
          String rtMsrg = jsonObject.optString("rtMsrg");

          if (rtState == 0) {
            String listData = jsonObject.optString("listData");
            JSONArray jsonArray = new JSONArray(listData);

            // A first page replaces the rows instead of appending, and it decides whether the list
            // or the empty placeholder is shown. Later pages only append.
            if(page == 1){
              agents.clear();

              if(jsonArray.length() == 0){
                rlRefresh.setVisibility(View.GONE);
                linearEmpty.setVisibility(View.VISIBLE);
              } else {
                rlRefresh.setVisibility(View.VISIBLE);
                linearEmpty.setVisibility(View.GONE);
              }
            }

            for (int i = 0; i < jsonArray.length(); i++) {
              JSONObject jsonObject1 = jsonArray.getJSONObject(i);

              MyAgent myAgent = new MyAgent();
              myAgent.setAgentId(jsonObject1.optInt("agentId"));
              myAgent.setAgentName(jsonObject1.optString("agentName"));
              String agentType = jsonObject1.optString("agentType");
              // An empty or missing agentType falls back to P; optString gives an empty string for
              // a missing key.
              if (agentType != null && agentType.length() > 0) {
                myAgent.setAgentType(agentType);
              } else {
                myAgent.setAgentType("P");
              }
              myAgent.setCorporation(jsonObject1.optString("corporation"));
              myAgent.setCorpTypeDesc(jsonObject1.optString("corpTypeDesc"));
              myAgent.setEmail(jsonObject1.optString("email"));
              myAgent.setRegMobileAll(jsonObject1.optString("regMobileAll"));
              myAgent.setCreateDate(jsonObject1.optString("createDate"));
              myAgent.setNoWithDraw(jsonObject1.optString("noWithDraw"));  // 未提现
              myAgent.setNoEntry(jsonObject1.optString("noEntry"));  // 未入账
              myAgent.setNoProfit(jsonObject1.optString("noProfit"));

              agents.add(myAgent);
            }

            // An empty array on any page shows the no-more toast, an empty first page included.
            if(jsonArray.length() == 0){
              ToastUtils.show(activity, "没有更多了！");
            }

            adapter.notifyDataSetChanged();

          } else {
            ToastUtils.show(activity,rtMsrg);
          }

        } catch (JSONException e) {
          e.printStackTrace();
          ToastUtils.show(activity, "数据解析失败");
        }
      }
    }

    @Override
    public void onFailed(int what, Response<String> response) {
      if (what == 1) {
        // Rolls page back so the next load-more asks for the same page again. For example, a
        // failed page 3 leaves page at 2, and the next load-more requests 3. Page 1 is never
        // decremented.
        if (page > 1) {
          page -= 1;
        }
        ToastUtils.show(activity, "网络错误，请稍后重试");
      }
    }
  };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    if(rootView == null){
      rootView = inflater.inflate(R.layout.fragment_teamverified, container, false);
      ButterKnife.bind(this, rootView);

      initRecyclerView();
      // Uses the field page, which is 1 on first creation.
      loadPage(page);
    }

    return rootView;
  }

  private void initRecyclerView(){
    agents = new ArrayList<>();

    rlRefresh.setDelegate(this);
    rlRefresh.setRefreshViewHolder(new RefreshViewHolder(activity, true));
    adapter = new MyPartnerAdapter(activity, agents);
    recyclerView.setLayoutManager(new LinearLayoutManager(activity));
    recyclerView.setAdapter(adapter);
    adapter.setButtonListener(new MyPartnerAdapter.MyPartnerButtonListener() {
      @Override
      public void onButtonClick(View view, int position, int tag) {
        // Tag 1 opens ChoosePowerActivity with the tapped agent as a Serializable extra. Tag 2
        // dials the agent's registered mobile. Other tags do nothing.
        switch (tag) {
          case 1:
            Intent intent = new Intent(activity, ChoosePowerActivity.class);
            intent.putExtra("myagent", (Serializable) agents.get(position));
            startActivity(intent);
            break;

          case 2:
            // 叫电话
            String mobile = agents.get(position).getRegMobileAll();
            // Request code 1 must match the code checked in onRequestPermissionsResult. Without
            // the permission, a Snackbar sends the user to the app settings instead.
            if (PermissionUtils.checkPermission(activity, Manifest.permission.CALL_PHONE, 1)) {
              if (mobile != null && mobile.length() > 0) {
                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call.
                Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
                startActivity(intent1);
              } else {
                ToastUtils.show("手机号有误");
              }
            } else {
              showPermissionSnackbar(R.string.no_permission_CALL_PHONE);
            }
            break;

          default:
            break;
        }
      }
    });
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    // Only the CALL_PHONE request started with code 1 from the adapter listener is forwarded.
    if (requestCode == 1) {
      PermissionUtils.handlePermissionResult(activity, Manifest.permission.CALL_PHONE, requestCode, permissions, grantResults);
    }
  }

  /**
   * 缺少权限时提示用户去应用设置中手动打开
   *
   * @param res 提示文字的资源
   */
  private void showPermissionSnackbar(int res) {
    // Anchored to the activity's root content view; the action opens this app's details page in
    // system settings.
    Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
    snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName()));
        startActivity(intent);
      }
    });
    snackbar.show();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 1 carries new search filters. The list restarts at page 1, so the first response
    // replaces the current rows.
    if (resultCode == 1) {
      mobile = data.getStringExtra("mobile");
      agentName = data.getStringExtra("agentname");
      agentId = data.getStringExtra("agentid");
      page = 1;
      loadPage(page);
    }
  }

  /**
   * The parameter hides the field of the same name. Each request asks for 10 rows, with an empty
   * keyword, realAuth Y, issecret 0 and the three filters. Request code 1 sends the response to
   * the what == 1 branches of the callback.
   */
  private void loadPage(int page) {
    Request<String> request = NoHttp.createStringRequest("https://api.agent.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList", RequestMethod.POST);
    request.add("page", page);
    request.add("rows", 10 + "");
    request.add("keyword", "");
    request.add("realAuth", "Y");
    request.add("issecret", 0 + "");
    request.add("agentid", agentId);
    request.add("mobile", mobile);
    request.add("agentname", agentName);
    // 执行请求
    request(1, request, callback, true, true);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Attaching to any other activity type throws ClassCastException; activity serves as the
    // Context everywhere else.
    activity = (AllPartnersActivity) context;
  }

  @Override
  public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
    // Refresh restarts at page 1. endRefreshing is called right after loadPage returns, not from
    // the callback.
    this.page = 1;
    loadPage(page);
    rlRefresh.endRefreshing();
  }

  @Override
  public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
    // Load-more asks for the next page. endLoadingMore is called right after loadPage returns, and
    // a failure later rolls page back.
    page += 1;
    loadPage(page);
    rlRefresh.endLoadingMore();
    return false;
  }
}
