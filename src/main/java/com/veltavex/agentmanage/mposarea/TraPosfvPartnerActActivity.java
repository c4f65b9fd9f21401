/*
 * Shows one day's terminal activation totals and a paged list of agents, either for partners or
 * for the user's own retained activations, depending on the type extra. onCreate binds the views,
 * reads type, date and mactype from the launching intent, then loads page 1. The two sort rows,
 * the filter screen's result and pull-to-refresh all reset pageNum to 1 and reload, while
 * load-more advances it. Each load picks an endpoint by mactype and posts the current filter and
 * sort state. A generation counter lets only responses from the newest page-1 series reach
 * responseListener, which fills activeList and the summary labels.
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

import app.adapter.CropAgentAdapter2;

import app.common.util.ActivityLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

public class TraPosfvPartnerActActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.image_title_back)
    ImageButton imageTitleBack;
    @BindView(R.id.text_title_center)
    TextView textTitleCenter;

    @BindView(R.id.text_title_right)
    TextView textTitleRight;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_refresh)
    BGARefreshLayout rlRefresh;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.tv_text1)
    TextView tvText1;
    @BindView(R.id.iv_img1)
    ImageView ivImg1;

    @BindView(R.id.tv_text2)
    TextView tvText2;
    @BindView(R.id.iv_img2)
    ImageView ivImg2;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * The page currently requested. responseListener reads this field, not the page that was
     * actually sent, to decide whether to replace or append rows.
     */
    private int pageNum=1;
    private String date ="";
    /**
     * The direction sent to the server. It starts descending, and each sort-row click flips it.
     */
    private String sortOrder ="DESC";
    private String type ="";
    private String macType="";
    /**
     * Bumped each time page 1 is requested, so responses to requests made before it are dropped.
     */
    private int listGeneration = 0;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv1_set_number)
    TextView tv1SetNumber;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_2_money)
    TextView tv2Money;

    /**
     * The column the list is ordered by: yActiveTotal for the first sort row, activeRate for the
     * second.
     */
    private String sortField = "yActiveTotal";
    /**
     * These filter values are set only from the filter screen's result. Until then they are null
     * when added to the request.
     */
    private String actBegin;
    private String actEnd;
    private String agentName;
    /**
     * Toggle flags for the two sort rows; true means the row's next click switches to descending.
     * Clicking one row clears the other row's flag, so returning to a row always starts at
     * ascending.
     */
    private boolean two =false;
    private boolean one =false;
    /**
     * The adapter wraps activeList directly, so rows added to or cleared from that list appear
     * after notifyDataSetChanged.
     */
    private CropAgentAdapter2 adapter;

    private List<CropAgentActive> activeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traposfvpartner);
        ButterKnife.bind(this);
        // initView must run before the first load, because it reads type, date and mactype from
        // the intent, and loadPage sends them.
        initView();
        loadPage(pageNum);
    }

    private void initView() {

        textTitleRight.setText("筛选");
        Bundle bundle = getIntent().getExtras();
        // Without extras, type, date and macType keep their empty defaults, the date label stays
        // unset, and the titles keep their layout text.
        if (bundle != null && bundle.size() > 0) {
            type = bundle.getString("type");
            date = bundle.getString("date");
            macType = bundle.getString("mactype");
            // The date extra is expected as year-month-day and is redisplayed in Chinese long
            // form. The raw string, not the parsed value, is what gets sent to the server.
            Date datetime = DateUtils.parse("yyyy-MM-dd", date);
            String dateText = DateUtils.format("yyyy年MM月dd日", datetime);
            tvDate.setText(dateText);
            // Only HZ and LC relabel the title and summary captions; any other type leaves the
            // layout's text in place.
            if ("HZ".equals(type)) {
                textTitleCenter.setText("合作伙伴激活");
                tv1.setText("合作伙伴激活数");
                tv2.setText("合作伙伴激活返金额");
            }else if("LC".equals(type)) {
                textTitleCenter.setText("我的激活留存");
                tv1.setText("激活数");
                tv2.setText("激活返留存");
            }
        }
        activeList = new ArrayList<>();
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        adapter = new CropAgentAdapter2(this, activeList, type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // A tap opens the per-agent activation screen for the same type, date and mactype,
        // identified by the tapped row's agentId. position indexes activeList, which is the list
        // the adapter displays.
        adapter.setOnItemClickListener(new CropAgentAdapter2.CropAgentItemClickListener() {
            @Override
            public void onItemClick(int position) {
                CropAgentActive cropAgentActive = activeList.get(position);
                String agentid =cropAgentActive.getAgentId();
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("date", date);
                bundle.putString("agentid", agentid);
                bundle.putString("mactype", macType);
                ActivityLauncher.launch(TraPosfvPartnerActActivity.this, bundle, TraposFvMyActiveActivity.class);
            }
        });
    }

    @OnClick({R.id.image_title_back, R.id.ll_1, R.id.ll_2, R.id.text_title_right})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            // Each click on the first row alternates ascending and descending on yActiveTotal,
            // starting ascending. For example, the first click sends ASC with the up icon, the
            // second sends DESC with the down icon, and the third sends ASC again. The second row
            // is reset to its grey unselected look.
            case R.id.ll_1:
                sortField = "yActiveTotal";
                ivImg2.setBackgroundResource(R.mipmap.jh_icon_sx_up_nor);
                ll2.setBackgroundResource(R.drawable.background_gray13dp);
                tvText2.setTextColor(getResources().getColor(R.color.color_999999));
                two = false;
                if (!one) {
                    sortOrder = "ASC";
                    ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_up_sel);
                    ll1.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText1.setTextColor(getResources().getColor(R.color.color_4775f7));
                    one = true;
                } else {
                    sortOrder = "DESC";
                    ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_down_sel);
                    ll1.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText1.setTextColor(getResources().getColor(R.color.color_4775f7));
                    one = false;
                }
                // Restarting at page 1 opens a new list generation, so a late reply for a page
                // fetched under the old sort is ignored.
                pageNum=1;
                loadPage(pageNum);
                break;
            // Mirrors the first row, but orders by activeRate and resets the first row's look and
            // flag.
            case R.id.ll_2:
                sortField = "activeRate";
                ivImg1.setBackgroundResource(R.mipmap.jh_icon_sx_up_nor);
                ll1.setBackgroundResource(R.drawable.background_gray13dp);
                tvText1.setTextColor(getResources().getColor(R.color.color_999999));
                one = false;
                if (!two) {
                    sortOrder = "ASC";
                    ivImg2.setBackgroundResource(R.mipmap.jh_icon_sx_up_sel);
                    ll2.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText2.setTextColor(getResources().getColor(R.color.color_4775f7));
                    two = true;
                } else {
                    sortOrder = "DESC";
                    ivImg2.setBackgroundResource(R.mipmap.jh_icon_sx_down_sel);
                    ll2.setBackgroundResource(R.drawable.background_addaccount13dp);
                    tvText2.setTextColor(getResources().getColor(R.color.color_4775f7));
                    two = false;
                }
                pageNum=1;
                loadPage(pageNum);
                break;

            // Opens the filter screen with request code 1; its reply is handled in
            // onActivityResult.
            case R.id.text_title_right:
                intent = new Intent(this, KlHzhbSearchActivity.class);
                startActivityForResult(intent, 1);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 is acted on, and the request code is not checked. The three extras
        // replace any earlier filter values, with null for any extra that is absent, and the list
        // restarts at page 1.
        if (resultCode == 1) {
            actBegin = data.getStringExtra("actbegin");
            actEnd = data.getStringExtra("actend");
            agentName = data.getStringExtra("agentname");
            pageNum=1;
            loadPage(pageNum);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1. The refresh indicator is closed as soon as the
        // request is sent, not when the reply arrives.
        pageNum = 1;
        loadPage(pageNum);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // pageNum is advanced before the request, so it already names the page being fetched when
        // the reply is handled. The load-more indicator is likewise closed right after sending.
        pageNum++;
        loadPage(pageNum);
        rlRefresh.endLoadingMore();
        return false;
    }
    private void loadPage(int pageNum) {
        // mactype 15 selects the first endpoint. Every other value, including an empty or null
        // mactype, selects the ByDQSM variant, and both receive the same parameters.
        if("15".equals(macType)) {
            String url = "http://crm.example/crmapi_v30/core/funcs/market/terminallActivationDetail/getCooperationActivationDateList";
            requestPage(pageNum, url);
        }else{
            String url = "http://crm.example/crmapi_v30/core/funcs/market/terminallActivationDetail/getCooperationActivationDateListByDQSM";
            requestPage(pageNum, url);
        }
    }

    /**
     * Posts one page of ten rows with every filter and sort value. The server key sort carries the
     * direction, and order carries the column.
     */
    private void requestPage(int pageNum, String url) {
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("page", pageNum);
        request.add("rows", "10");
        request.add("agentname", agentName);
        request.add("date", date);
        request.add("sort", sortOrder);
        request.add("order", sortField);
        request.add("actbegin", actBegin);
        request.add("actend", actEnd);
        request.add("type", type);
        request.add("mactype", macType);
        // Only page-1 requests open a new generation; later pages share it. Example: page 1 goes
        // out as generation 3, and page 2 also as 3. The user then re-sorts, sending page 1 as
        // generation 4, so a slow page-2 reply tagged 3 is discarded instead of being appended to
        // the re-sorted list.
        if (pageNum == 1) {
            listGeneration++;
        }
        final int generation = listGeneration;
        // what is 1, so responseListener, which only processes what == 1, accepts the reply.
        // Failures are filtered by generation in the same way.
        request(1, request, new HttpCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (generation == listGeneration) {
                    responseListener.onSucceed(what, response);
                }
            }
            @Override
            public void onFailed(int what, Response<String> response) {
                if (generation == listGeneration) {
                    responseListener.onFailed(what, response);
                }
            }
        }, true, true);
    }
    /**
     * Receives only replies whose generation is still current.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // rtState -1 triggers automatic re-login, 0 carries data, and 1 carries a
                    // message to show; any other value is ignored.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(TraPosfvPartnerActActivity.this);
                    } else if (rtState == 0) {
                        // listData and rtData are read as strings and parsed again. A missing key
                        // gives an empty string, which the org.json constructors reject, so
                        // control goes to the catch with nothing updated.
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);

                        String rtData = jsonObject.optString("rtData");
                        JSONObject rtDataobj =new JSONObject(rtData);
                        String activateNum =rtDataobj.optString("activateNum");
                        String activateAmt =rtDataobj.optString("activateAmt");
                        // The summary totals are overwritten on every page, so they show the
                        // figures from the latest accepted reply.
                        tv1SetNumber.setText(activateNum + "台");
                        tv2Money.setText(activateAmt + "元");
                        // On page 1 the old rows are dropped, and the empty-state view replaces
                        // the list when there are no rows; later pages only append.
                        if (pageNum == 1) {
                            activeList.clear();
                            if (jsonArray.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                rlRefresh.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                rlRefresh.setVisibility(View.VISIBLE);
                            }
                        }
                        // Each row copies five string fields, and optString turns a missing field
                        // into an empty string. A malformed element throws, leaving earlier rows
                        // in activeList without an adapter refresh.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            CropAgentActive cropAgentActive = new CropAgentActive();
                            cropAgentActive.setAgentName(jsonObject1.optString("agentName"));
                            cropAgentActive.setAgentId(jsonObject1.optString("agentId"));
                            cropAgentActive.setAmount(jsonObject1.optString("amount"));
                            cropAgentActive.setQty(jsonObject1.optString("qty"));
                            cropAgentActive.setAgentType(jsonObject1.optString("agentType"));
                            activeList.add(cropAgentActive);
                        }
                        adapter.notifyDataSetChanged();
                        // Shown for any empty reply, including an empty first page that already
                        // shows the empty-state view.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(TraPosfvPartnerActActivity.this, "没有更多了！");
                        }
                    } else if (rtState == 1) {
                        ToastUtils.show(TraPosfvPartnerActActivity.this, rtMsrg);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Failures are ignored: no message is shown and the list stays as it was.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
