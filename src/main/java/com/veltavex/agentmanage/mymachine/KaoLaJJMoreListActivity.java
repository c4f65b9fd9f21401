/*
 * Shows a paged, sortable list of KaoLaJJ records fetched by POST, lets the user filter it, and
 * opens KaoLaRepertoryListActivity when a row is tapped. onCreate binds the views, builds the
 * adapter over kaoLaJJList and requests page 1. The sort rows, the filter result, pull-to-refresh
 * and load-more all change the shared fields page, sortField, sortOrder and the filter strings
 * before calling loadData again. The callback parses the JSON reply, rebuilds the list on a
 * first-page load or appends on later pages, and switches between the list and the empty view.
 * Tapping a row posts a sticky EventBus event before the launch.
 */
package com.veltavex.agentmanage.mymachine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.KaoLaJjAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mymachine.lightningtreasure.KaoLaRepertoryListActivity;
import com.veltavex.extend.entity.KaoLaJJ;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

 public class KaoLaJJMoreListActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

   /**
    * The ViewBinder fills these when ButterKnife.bind runs in onCreate; they are null before that
    * and again after unbind.
    */
   ImageButton imageTitleBack;
   TextView textTitleCenter;
   TextView textTitleRight;
   TextView tvText1;
   ImageView ivImg1;
   LinearLayout ll1;
   TextView tvText2;
   ImageView ivImg2;
   LinearLayout ll2;
   TextView tvText3;
   ImageView ivImg3;
   LinearLayout ll3;
   RecyclerView recyclerView;
   BGARefreshLayout rlRefresh;
   LinearLayout linearEmpty;

   /**
    * Filter values received from KlJjMoreSearchActivity. They stay null until a filter result
    * arrives, and loadData sends them unchanged.
    */
   private String agentName;
   private String stockBegin;
   private String stockEnd;
   private String actBegin;
   private String actEnd;
   private String ratioBegin;
   private String ratioEnd;
   private ArrayList<KaoLaJJ> kaoLaJJList;
   private KaoLaJjAdapter adapter;
   /**
    * The defaults sort descending by activation until a sort row is clicked.
    */
   private String sortOrder = "DESC";
   private String sortField = "activation";

   @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_kaolamorejj_list);
    ButterKnife.bind(this);
    initView();
    loadData(1);
  }

  private void initView() {
    kaoLaJJList = new ArrayList<>();
    textTitleCenter.setText("合作伙伴列表");
    textTitleRight.setText("筛选");
    rlRefresh.setDelegate(this);
    rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
    adapter = new KaoLaJjAdapter(this, kaoLaJJList);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener(new KaoLaJjAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position) {
        // agentId is read before the position check, so row 0 still needs a list entry. Row 0
        // posts an empty string and every other row posts its agentId, as a sticky event, so a
        // subscriber that registers after the launch can still receive it.
        String agentId = kaoLaJJList.get(position).getAgentId();
        if (position == 0) {
          EventBus.getDefault().postSticky("");
        } else {
          EventBus.getDefault().postSticky(agentId);
        }
        ActivityLauncher.launch(KaoLaJJMoreListActivity.this,null,KaoLaRepertoryListActivity.class);
      }
    });
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Result code 1 is what KlJjMoreSearchActivity sets on confirm; the request code is not
    // checked. Fields left blank there arrive as empty strings. page resets to 1 so the callback
    // clears the old list before filling it.
    if (resultCode == 1) {
      agentName = data.getStringExtra("agentname");
      stockBegin = data.getStringExtra("stockbegin");
      stockEnd = data.getStringExtra("stockend");
      actBegin = data.getStringExtra("actbegin");
      actEnd = data.getStringExtra("actend");
      ratioBegin = data.getStringExtra("ratiobegin");
      ratioEnd = data.getStringExtra("ratioend");
      page = 1;
      loadData(page);
    }
  }

  /**
   * The parameter shadows the page field. Each request asks for 10 rows, and the page number is
   * also handed to request as its first argument. The server key sort carries the direction, ASC
   * or DESC, and the key order carries the field name.
   */
  private void loadData(int page) {
    Request request = NoHttp.createStringRequest("http://service.example/crmapi_v30/core/funcs/rept/agent/getCorpSerialStockList",
            RequestMethod.POST);
    request.add("page", page);
    request.add("rows", "10");
    request.add("actbegin", actBegin);
    request.add("actend", actEnd);
    request.add("stockbegin", stockBegin);
    request.add("stockend", stockEnd);
    request.add("ratiobegin", ratioBegin);
    request.add("ratioend", ratioEnd);
    request.add("agentname", agentName);
    request.add("sort", sortOrder);
    request.add("order", sortField);
    request(page, request, callback, true, true);
  }

  private HttpCallback<String> callback = new HttpCallback<String>() {
    @Override public void onSucceed(int what, Response<String> response) {
      String result = response.get();
      Logger.json(result);
      try {
        JSONObject jsonObject = new JSONObject(result);
        String rtMsrg = jsonObject.optString("rtMsrg");
        int rtState = jsonObject.optInt("rtState");
        String listData = jsonObject.optString("listData");
        // rtState -1 triggers autoLogin, 0 means success, and any other value shows rtMsrg as a
        // toast.
        if (rtState == -1) {
          autoLogin(KaoLaJJMoreListActivity.this);
        } else if (rtState == 0) {
          JSONArray jsonArray = new JSONArray(listData);
          // what == 1 marks a first-page load: the list is emptied, and the empty view replaces
          // the refresh layout when the page holds no rows. On later pages rows are appended and
          // visibility is left alone.
          if (what == 1){
            kaoLaJJList.clear();
            if (jsonArray.length()==0){
              rlRefresh.setVisibility(View.GONE);
              linearEmpty.setVisibility(View.VISIBLE);
            } else {
              rlRefresh.setVisibility(View.VISIBLE);
              linearEmpty.setVisibility(View.GONE);
            }
          }
          // Each row copies five string fields; optString yields an empty string for a missing
          // key.
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
            KaoLaJJ kaoLaJJ = new KaoLaJJ();
            kaoLaJJ.setActiveCount(jsonObject1.optString("activeCount"));
            kaoLaJJ.setAgentId(jsonObject1.optString("agentId"));
            kaoLaJJ.setActiveRatio(jsonObject1.optString("activeRatio"));
            kaoLaJJ.setAgentName(jsonObject1.optString("agentName"));
            kaoLaJJ.setSerialCount(jsonObject1.optString("serialCount"));
            kaoLaJJList.add(kaoLaJJ);
          }
          // An empty page shows this toast on any page, including the first, where the empty view
          // is also shown.
          if (jsonArray.length()==0){
            ToastUtils.show("没有更多了！");
          }
          adapter.notifyDataSetChanged();
        } else {
          ToastUtils.show(rtMsrg);
        }
      } catch (JSONException e) {
        e.printStackTrace();
      }
    }

    @Override public void onFailed(int what, Response<String> response) {
      // Undoes the increment from load-more. If page 3 fails while page is 3, page drops to 2, so
      // the next load-more asks for 3 again. A failed page 1, or a failure for a page other than
      // the current one, leaves page unchanged.
      if (what > 1 && what == page) {
        page--;
      }
    }
  };



  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.image_title_back:
        finish();
        break;
      case R.id.text_title_right:
        Intent intent = new Intent(this, KlJjMoreSearchActivity.class);
        startActivityForResult(intent, 1);
        break;
      case R.id.ll_1:
        // Each row case resets the other two rows to the grey unselected look and clears their
        // flags, then toggles its own flag. With activationAsc false, a click gives ASC and sets
        // the flag true; a second click gives DESC and sets it false. Coming from another row, the
        // first click therefore always sorts ascending.
        sortField = "activation";
        ivImg2.setBackgroundResource(R.mipmap.jh_icon_sx_up_nor);
        ll2.setBackgroundResource(R.drawable.background_gray13dp);
        tvText2.setTextColor(getResources().getColor(R.color.color_999999));

        qtyAsc = false;
        ivImg3.setBackgroundResource(R.mipmap.jh_icon_sx_up_nor);
        ll3.setBackgroundResource(R.drawable.background_gray13dp);
        tvText3.setTextColor(getResources().getColor(R.color.color_999999));
        ratioAsc = false;

        if (!activationAsc) {
          sortOrder = "ASC";
          ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_up_sel);
          ll1.setBackgroundResource(R.drawable.background_addaccount13dp);
          tvText1.setTextColor(getResources().getColor(R.color.color_4775f7));
          activationAsc = true;
        } else {
          sortOrder = "DESC";
          ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_down_sel);
          ll1.setBackgroundResource(R.drawable.background_addaccount13dp);
          tvText1.setTextColor(getResources().getColor(R.color.color_4775f7));
          activationAsc = false;
        }
        // Any sort change restarts at page 1, so the callback replaces the list rather than
        // appending to it.
        page = 1;
        loadData(page);
        break;
      case R.id.ll_2:
        sortField = "qty";
        ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_up_nor);
        ll1.setBackgroundResource(R.drawable.background_gray13dp);
        tvText1.setTextColor(getResources().getColor(R.color.color_999999));
        activationAsc = false;

        ivImg3.setBackgroundResource(R.mipmap.jh_icon_sx_up_nor);
        ll3.setBackgroundResource(R.drawable.background_gray13dp);
        tvText3.setTextColor(getResources().getColor(R.color.color_999999));
        ratioAsc = false;
        if (!qtyAsc) {
          sortOrder = "ASC";
          ivImg2.setBackgroundResource(R.mipmap.jh_icon_sx_up_sel);
          ll2.setBackgroundResource(R.drawable.background_addaccount13dp);
          tvText2.setTextColor(getResources().getColor(R.color.color_4775f7));
          qtyAsc = true;
        } else {
          sortOrder = "DESC";
          ivImg2.setBackgroundResource(R.mipmap.jh_icon_sx_down_sel);
          ll2.setBackgroundResource(R.drawable.background_addaccount13dp);
          tvText2.setTextColor(getResources().getColor(R.color.color_4775f7));
          qtyAsc = false;
        }
        page = 1;
        loadData(page);
        break;
      case R.id.ll_3:
        sortField = "actRatio";
        ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_up_nor);
        ll1.setBackgroundResource(R.drawable.background_gray13dp);
        tvText1.setTextColor(getResources().getColor(R.color.color_999999));
        activationAsc = false;

        ivImg2.setBackgroundResource(R.mipmap.jh_icon_sx_up_nor);
        ll2.setBackgroundResource(R.drawable.background_gray13dp);
        tvText2.setTextColor(getResources().getColor(R.color.color_999999));
        qtyAsc = false;
        if (!ratioAsc) {
          sortOrder = "ASC";
          ivImg3.setBackgroundResource(R.mipmap.jh_icon_sx_up_sel);
          ll3.setBackgroundResource(R.drawable.background_addaccount13dp);
          tvText3.setTextColor(getResources().getColor(R.color.color_4775f7));
          ratioAsc = true;
        } else {
          sortOrder = "DESC";
          ivImg3.setBackgroundResource(R.mipmap.jh_icon_sx_down_sel);
          ll3.setBackgroundResource(R.drawable.background_addaccount13dp);
          tvText3.setTextColor(getResources().getColor(R.color.color_4775f7));
          ratioAsc = false;
        }
        page = 1;
        loadData(page);
        break;
    }
  }
  /**
   * One flag per sort row, true when that row's last click chose ascending. At most one is true,
   * because each row case clears the other two.
   */
  private boolean activationAsc = false;
  private boolean qtyAsc = false;
  private boolean ratioAsc = false;
  private int page = 1;

  @Override public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout bgaRefreshLayout) {
    page = 1;
    loadData(page);
    // endRefreshing runs right after the request starts, so the indicator closes without waiting
    // for the reply.
    rlRefresh.endRefreshing();
  }

  @Override public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout bgaRefreshLayout) {
    // Increments before loading; onFailed rolls the increment back if that page fails.
    page++;
    loadData(page);
    rlRefresh.endLoadingMore();
    return false;
  }
}
