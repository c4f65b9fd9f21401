/*
 * Shows a paged list of partner activation records for one date, and lets the user sort it, filter
 * it and open a record's detail screen. onCreate binds the views and calls initView, which reads
 * the date and totals from the launching intent, picks partner or retention mode from the tag
 * extra and builds the adapter over agentList. It then calls loadList(1) to fetch the first page.
 * Sort taps, filter results, pull-to-refresh and load-more each set the page field and call
 * loadList, and responseListener fills or extends agentList when each reply arrives. The mode
 * values type and lcFlag, the sort state and the filter values are kept in fields and sent with
 * every later request.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.CropAgentActiveAdapter;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.CropAgentActive;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerActivateActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These view fields are filled by the generated binder when ButterKnife.bind runs in onCreate,
     * and they are null before that.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    RecyclerView recyclerView;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    TextView tvText1;
    ImageView ivImg1;
    LinearLayout ll1;
    TextView tvText2;
    ImageView ivImg2;
    LinearLayout ll2;
    TextView tvDate;
    TextView tv1;
    TextView tv1SetNumber;
    TextView tv2;
    TextView tv2Money;
    /**
     * Shared by the adapter and responseListener: the listener clears or appends to this list, the
     * adapter reads it, and item clicks index into it by position.
     */
    private List<CropAgentActive> agentList;
    private CropAgentActiveAdapter adapter;
    /**
     * The response handler compares the page of each response with this field and drops responses
     * for a higher page. Every caller must set it before calling loadList.
     */
    private int page = 1;
    /**
     * Date from the launching intent, sent with each request. It stays empty when the intent has
     * no extras.
     */
    private String date = "";
    /**
     * Sort direction sent as the sort parameter, switched between ASC and DESC by onViewClicked.
     */
    private String sortOrder = "DESC";
    private String type = "";
    /**
     * Only lcFlag is given an empty value here. actBegin, actEnd, agentName and tag start as null
     * and get their values from the filter screen's result or from the intent.
     */
    private String actBegin, actEnd, agentName, tag, lcFlag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partneractivate);
        // Binding must come before initView, which writes to the bound views straight away.
        ButterKnife.bind(this);
        // initView creates agentList and the adapter, which responseListener uses, so it runs
        // before the first loadList.
        initView();
        loadList(1);
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        // Without extras, the titles and totals keep their layout text, type and lcFlag stay
        // empty, and tag stays null when passed to the adapter.
        if (extras != null && extras.size() > 0) {
            date = extras.getString("date");
            // Only the displayed text is reformatted; the date field keeps the intent's text, and
            // that is what loadList sends.
            Date date1 = DateUtils.parse("yyyy-MM-dd", date);//将原来的String的时间转换成Date
            String date2 = DateUtils.format("yyyy年MM月dd日", date1);//将上一步转换为Date的时间再转换成String
            tvDate.setText(date2);

            String activeTheAmt = extras.getString("activeTheAmt");
            String activeTheCount = extras.getString("activeTheCount");
            String activeQyjgAmt = extras.getString("activeQyjgAmt");
            String activeAllCount = extras.getString("activeAllCount");
            tag = extras.getString("tag");
            // Tag hzhb selects partner mode: type HZ, lcFlag N, showing activeTheCount and
            // activeTheAmt. Any other tag, null included, selects retention mode: type LC, lcFlag
            // Y, showing activeAllCount and activeQyjgAmt.
            if ("hzhb".equals(tag)) {
                type = "HZ";
                lcFlag = "N";
                textTitleCenter.setText("合作伙伴有效激活");
                tv1.setText("合作伙伴有效激活");
                tv2.setText("合作伙伴激活返金额");
                tv1SetNumber.setText(activeTheCount + "台");
                tv2Money.setText(activeTheAmt + "元");
            } else {
                lcFlag = "Y";
                type = "LC";
                textTitleCenter.setText("我的激活返留存");
                tv1.setText("有效激活");
                tv2.setText("激活返留存");
                tv1SetNumber.setText(activeAllCount + "台");
                tv2Money.setText(activeQyjgAmt + "元");
            }

            textTitleRight.setText("筛选");
        }

        agentList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        // The adapter gets the same list object that responseListener changes, so
        // notifyDataSetChanged is enough to show new rows.
        adapter = new CropAgentActiveAdapter(this, agentList, tag);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // position indexes agentList directly, which matches the rows shown because the adapter
        // reads that same list.
        adapter.setOnItemClickListener(new CropAgentActiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CropAgentActive cropAgentActive = agentList.get(position);
                String date = cropAgentActive.getDate();
                String agentid = cropAgentActive.getAgentId();

                // The detail screen gets the row's own date and agent id, plus this screen's tag
                // and type, so it opens in the same mode.
                Bundle bundle = new Bundle();
                bundle.putString("tag", tag);
                bundle.putString("date", date);
                bundle.putString("agentid", agentid);
                bundle.putString("type", type);
                ActivityLauncher.launch(PartnerActivateActivity.this, bundle, MyActiveActivity.class);
            }
        });
    }

    /**
     * Handles the back icon, the two sort headers and the filter link. Any other id does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_1:
                // ll_1 sorts by yActiveTotal. Example: with ascending1 false, the first tap sends
                // ASC and sets it true, and the next tap sends DESC and sets it false.
                orderField = "yActiveTotal";
                ivImg2.setBackgroundResource(R.mipmap.jh_icon_sx_up_nor);
                ll2.setBackgroundResource(R.drawable.background_gray13dp);
                tvText2.setTextColor(getResources().getColor(R.color.color_999999));

                // Clearing the other header's flag means that returning to that header later
                // starts again at ASC.
                ascending2 = false;
                if (!ascending1) {
                    sortOrder = "ASC";
                    ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_up_sel);
                    ll1.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText1.setTextColor(getResources().getColor(R.color.color_4775f7));
                    ascending1 = true;
                } else {
                    sortOrder = "DESC";
                    ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_down_sel);
                    ll1.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText1.setTextColor(getResources().getColor(R.color.color_4775f7));
                    ascending1 = false;
                }
                // A new sort order restarts at page 1, and the reply for page 1 replaces the list
                // instead of appending to it.
                page = 1;
                loadList(page);
                break;
            case R.id.ll_2:
                // Same cycle as ll_1, sorting by activeRate, with the two headers' roles swapped.
                orderField = "activeRate";
                ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_up_nor);
                ll1.setBackgroundResource(R.drawable.background_gray13dp);
                tvText1.setTextColor(getResources().getColor(R.color.color_999999));

                ascending1 = false;
                if (!ascending2) {
                    sortOrder = "ASC";
                    ivImg2.setBackgroundResource(R.mipmap.jh_icon_sx_up_sel);
                    ll2.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText2.setTextColor(getResources().getColor(R.color.color_4775f7));
                    ascending2 = true;
                } else {
                    sortOrder = "DESC";
                    ivImg2.setBackgroundResource(R.mipmap.jh_icon_sx_down_sel);
                    ll2.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText2.setTextColor(getResources().getColor(R.color.color_4775f7));
                    ascending2 = false;
                }
                page = 1;
                loadList(page);
                break;
            case R.id.text_title_right:
                Intent intent = new Intent(this, KlHzhbSearchActivity.class);
                // The filter screen's reply arrives in onActivityResult.
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Instance state read by onViewClicked and loadList. With these starting values, the first
     * request sorts by yActiveTotal DESC.
     */
    private boolean ascending1 = false;
    private boolean ascending2 = false;
    private String orderField = "yActiveTotal";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 applies a filter. Any other result leaves the stored filter values
        // and the list as they are.
        if (resultCode == 1) {
            actBegin = data.getStringExtra("actbegin");
            actEnd = data.getStringExtra("actend");
            agentName = data.getStringExtra("agentname");
            // The new filter values replace the old ones, and the list restarts at page 1.
            page = 1;
            loadList(page);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        page = 1;
        loadList(page);
        // endRefreshing runs as soon as the request is sent, so the refresh indicator closes
        // before the reply arrives; the list changes later in responseListener.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before sending, so responseListener accepts the reply. onFailed
        // steps it back if that page fails.
        page = page + 1;
        loadList(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * The parameter shadows the page field. The value sent is the parameter and is also used as the
     * request code, and all callers pass the field so the two agree.
     */
    private void loadList(int page) {
        // Every call sends all the stored fields, so the sort, filter and mode chosen earlier stay
        // in force on later pages.
        Request request = NoHttp.createStringRequest("http://agent-api.example/crmapi_v30/core/funcs/rept/agent/getCropAgentActiveList", RequestMethod.POST);
        request.add("page", page);
        // Ten rows per page.
        request.add("rows", "10");
        request.add("type", "JH");
        request.add("agentname", agentName);
        request.add("date", date);
        request.add("sort", sortOrder);
        request.add("order", orderField);
        request.add("actbegin", actBegin);
        request.add("actend", actEnd);
        request.add("islc", lcFlag);
        // The request code carries the page, which the handler checks against the page field.
        request(page, request, responseListener, true, true);
    }

    /**
     * Receives the page number as what for each reply.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String data = response.get();
            Logger.json(data);
            try {
                // Example: after two load-more calls the page field is 3, and a late reply for
                // page 2 passes and appends. If a refresh has set the field back to 1, a reply for
                // page 3 is dropped.
                if (what <= PartnerActivateActivity.this.page) {
                    JSONObject jsonObject = new JSONObject(data);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // rtState -1 triggers autoLogin, 0 carries data and 1 carries a message to
                    // show; any other value is ignored.
                    if (rtState == -1) {
                        autoLogin(PartnerActivateActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        // A missing listData makes optString return an empty string, which the
                        // JSONArray constructor rejects with a JSONException. The catch below
                        // swallows it and leaves the list unchanged.
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only page 1 clears the list and switches between the empty view and the
                        // list. Later pages append to what is already there.
                        if (what == 1) {
                            agentList.clear();
                            if (jsonArray.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            CropAgentActive cropAgentActive = new CropAgentActive();
                            cropAgentActive.setActiveCount(jsonObject1.optString("activeCount"));
                            cropAgentActive.setAgentName(jsonObject1.optString("agentName"));
                            cropAgentActive.setActiveAmt(jsonObject1.optString("activeAmt"));
                            cropAgentActive.setDate(jsonObject1.optString("date"));
                            cropAgentActive.setAgentId(jsonObject1.optString("agentId"));
                            agentList.add(cropAgentActive);
                        }
                        adapter.notifyDataSetChanged();
                        // This toast shows for any empty reply, on page 1 as well as when
                        // load-more has run past the last page.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(PartnerActivateActivity.this, "没有更多了！");
                        }
                    } else if (rtState == 1) {
                        ToastUtils.show(PartnerActivateActivity.this, rtMsrg);
                    }
                }
            } catch (JSONException e) {
                // A malformed reply is only printed, and the list and the page field stay as they
                // were.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Example: load-more fails for page 3 while the field is still 3, so the field goes
            // back to 2 and the next load-more asks for page 3 again. A failed page 1, or a
            // failure for a page the field has already moved past, changes nothing.
            if (what > 1 && what == PartnerActivateActivity.this.page) {
                PartnerActivateActivity.this.page = what - 1;
                ToastUtils.show(PartnerActivateActivity.this, "加载失败，请重试");
            }
        }
    };
}
