/*
 * Shows a paged list of activation counts per agent for one day, given in the "date" extra, and
 * loads rows from a server endpoint ten at a time. onCreate binds views, builds the list and
 * adapter, then requests page 1. Pull-to-refresh resets page to 1 and load-more increments it, and
 * both go through loadPage. The shared callback parses each reply, replacing the list for page 1
 * and appending otherwise, and switches between the list and the empty view. Tapping a row posts a
 * sticky two-item list of agent id and date over EventBus, then opens ActivateListActivity.
 */
package com.veltavex.agentmanage.mposarea;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.ActListAdapter;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.SProfitDetailListActivity;
import com.veltavex.extend.entity.ActList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivateKaoLaTwoActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView textTitleCenter;
    TextView tvDate;


    /**
     * Backing list shared with the adapter. It is changed in place and the adapter notified, so it
     * must not be swapped for a new list object.
     */
    private List<ActList> activeList;
    private List<String> selectedArgs;

    private ActListAdapter adapter;
    /**
     * Current page, starting at 1: refresh sets it back to 1, load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int page = 1;
    private String date = "";
    /**
     * Full date sent as the "date" request parameter and passed on with row clicks; it stays empty
     * when the extra is missing or empty.
     */
    private String yearMonth = "";

    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Only request code 1 is handled, which is the code loadPage uses.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");

                    // rtState 0 is success, 1 carries a message to show, and -1 triggers an
                    // automatic re-login; other values do nothing.
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);

                        // Only the first page decides between the list and the empty view, so an
                        // empty later page keeps the rows already shown.
                        if (page == 1) {
                            activeList.clear();
                            if (jsonArray.length() == 0)//没有数据
                            {
                                rlRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else//有数据
                            {
                                rlRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }

                        for (int i = 0; i < jsonArray.length(); i++) {
                            ActList act = new ActList();
                            JSONObject itemData = jsonArray.optJSONObject(i);

                            act.setActiveCount(itemData.optString("activeCount"));
                            act.setAgentId(itemData.optString("agentId"));
                            act.setAgentType(itemData.optString("agentType"));
                            act.setAgentName(itemData.optString("agentName"));

                            activeList.add(act);
                        }
                        // Any empty page, including an empty first page, shows the no-more toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(ActivateKaoLaTwoActivity.this, "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(ActivateKaoLaTwoActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        new SProfitDetailListActivity().autoLogin(ActivateKaoLaTwoActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more gives back its page so the next load-more requests it again.
            if (what == 1 && page > 1) {
                page--;
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activatekaolatwo_list);
        ButterKnife.bind(this);
        initViews();
        loadPage(page);
    }

    private void initViews() {

        activeList = new ArrayList<>();
        selectedArgs = new ArrayList<>();

        textTitleCenter.setText("激活列表");

        // A date like 3月5日 has 月 turned into a dash and 日 dropped, giving 3-5, and the current
        // year is then prefixed to give yyyy-3-5; month and day keep whatever digits the extra
        // had.
        date = getIntent().getExtras().getString("date");
        if (date != null && date.length() > 0) {
            String monthDay = date.replace("月", "-").replace("日", "");
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
            Date curDate = new Date(System.currentTimeMillis());//获取当前时间
            String str = formatter.format(curDate);
            yearMonth = str + "-" + monthDay;

            tvDate.setText(yearMonth);
        }

        rlRefresh.setDelegate(this);

        adapter = new ActListAdapter(this, activeList);

        RefreshViewHolder mRefreshViewHolder = new RefreshViewHolder(this, true);
        rlRefresh.setRefreshViewHolder(mRefreshViewHolder);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ActListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // The same list object is cleared and refilled on each click, so every post sends
                // this one instance.
                selectedArgs.clear();
                ActList act = activeList.get(postion);
                String agentId = act.getAgentId();

                // The first row sends an empty agent id instead of its own, while every other row
                // sends its agentId; the second item is always yearMonth.
                if (postion == 0) {
                    selectedArgs.add("");
                    selectedArgs.add(yearMonth);
                    // EventBus keeps a sticky post and delivers it to subscribers that register
                    // later, so the screen launched next can still receive it.
                    EventBus.getDefault().postSticky(selectedArgs);
                } else {
                    selectedArgs.add(agentId);
                    selectedArgs.add(yearMonth);
                    EventBus.getDefault().postSticky(selectedArgs);
                }

                ActivityLauncher.launch(ActivateKaoLaTwoActivity.this, null, ActivateListActivity.class);
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadPage(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        page++;
        loadPage(page);
        rlRefresh.endLoadingMore();

        return false;
    }

    private void loadPage(int page) {
        String server = "https://crm.agent-platform.example/crmapi_v30/core/funcs/koma/merchant/getAgentActivationListByPage";
        Request<String> request = NoHttp.createStringRequest(server, RequestMethod.POST);
        // Rows are fixed at 10 per page; page and yearMonth choose which slice and which day the
        // server returns.
        request.add("page", page);
        request.add("rows", "10");
        request.add("date", yearMonth);

        request(1, request, callback, true, true);
    }
}
