/*
 * Shows a paged list of machine activation records fetched from a server by POST, and lets the
 * user narrow it through ActivationSearchActivity. onCreate binds views, points the adapter at one
 * shared list and loads page 1. Pull-to-refresh resets to page 1, load-more increments the page,
 * and a filter result from the search screen stores four filter strings and reloads page 1. Every
 * load goes through loadData with request code 1. responseHandler clears the list only when the
 * current page is 1 and otherwise appends, then hands the same list back to the adapter. On a
 * parse error or failed request the page counter steps back, so the next load-more asks for the
 * same page again.
 */
package com.veltavex.agentmanage.mposarea.newactivation;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ActivationDetail;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.adapter.ActivationDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivationDetailActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * These view fields are assigned by the generated view binder, which is why they are
     * package-private and unannotated.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RecyclerView mDataRv;
    BGARefreshLayout mRefreshLayout;
    LinearLayout linearEmpty;


    private ActivationDetailAdapter adapter;
    /**
     * The one list the adapter shows; it is cleared and appended to but never replaced after
     * initView.
     */
    private List<ActivationDetail> activationDetails;

    //参数
    private String activationType = "";
    /**
     * Filter values start empty, so the first load sends empty filters; they change only through a
     * confirmed search result.
     */
    private String machineNumBegin = "";
    private String machineNumEnd = "";
    private String agentName = "";
    /**
     * One-based page counter. The response callback reads this field, not the requested page, to
     * decide between clearing and appending, so it must be set before loadData is called.
     */
    private int pageNumber = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activationdetail);

        // Binding must follow setContentView, since the binder looks views up in the inflated
        // layout, and must precede initView, which uses the bound fields.
        ButterKnife.bind(this);

        initView();
        loadData(pageNumber);
    }

    private void initView() {
        // The list exists before the adapter receives it, so later adds are to the same instance
        // the adapter holds.
        activationDetails = new ArrayList<>();
        mRefreshLayout.setDelegate(this);
        adapter = new ActivationDetailAdapter(this, mDataRv);
        adapter.setData(activationDetails);
        // 设置下拉刷新和上拉加载更多的风格
        cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder refreshViewHolder = new cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder(this, true);
        // The second constructor argument of the view holder enables the load-more footer that
        // drives onBGARefreshLayoutBeginLoadingMore.
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mDataRv.setLayoutManager(new LinearLayoutManager(this));
        mDataRv.setAdapter(adapter);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting to 1 first makes the callback clear the old rows instead of appending.
        pageNumber = 1;
        loadData(pageNumber);
        // The indicator is ended straight after the request is issued, not when the response
        // arrives.
        mRefreshLayout.endRefreshing();
    }


    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, after page 2 has loaded this asks for page 3; if that load fails the
        // callback drops the counter back to 2.
        pageNumber++;
        loadData(pageNumber);
        mRefreshLayout.endLoadingMore();
        return false;
    }


    /**
     * Called by the binder's debouncing listeners for the back and search views.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_search:
                Intent intent = new Intent(this, ActivationSearchActivity.class);
                // The filter screen's result comes back through onActivityResult, which checks the
                // result code rather than this request code.
                startActivityForResult(intent, 1);
                break;
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // ActivationSearchActivity sets result code 1 only on confirm; leaving it any other way
        // returns a different code, so the current filters and list stay as they were.
        if (resultCode == 1) {
            activationType = data.getStringExtra("activationType");
            machineNumBegin = data.getStringExtra("machineNumBegin");
            machineNumEnd = data.getStringExtra("machineNumEnd");
            agentName = data.getStringExtra("agentName");
            // A new filter always restarts at page 1 so the callback replaces the old list.
            pageNumber = 1;
            loadData(pageNumber);
        }
    }

    /**
     * Handles replies for request code 1: parses the status, fills activationDetails from
     * listData, and rolls the page counter back on failure.
     */
    private HttpCallback<String> responseHandler = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            // Only request code 1, the one loadData uses, is handled here.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    int rtState = jsonObject.optInt("rtState");
                    // Status -1 triggers autoLogin, 0 means the list is in the reply, and any
                    // other value shows the server's rtMsrg text.
                    if (rtState == -1) {
                        autoLogin(ActivationDetailActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        // listData is read as a string and reparsed; if it is absent, optString
                        // gives an empty string, the JSONArray constructor throws, and the catch
                        // below handles it.
                        JSONArray jsonArray1 = new JSONArray(listData);
                        // Only the first page replaces the list and switches between the empty
                        // view and the list; later pages just append.
                        if (pageNumber == 1) {
                            activationDetails.clear();
                            if (jsonArray1.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                mRefreshLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jsonArray1.length(); i++) {
                            ActivationDetail detail = new ActivationDetail();
                            JSONObject jsonObjectBody = jsonArray1.optJSONObject(i);
                            detail.setSerialNo(jsonObjectBody.optString("serialNo"));

                            String jhFlag = jsonObjectBody.optString("jhFlag");
                            detail.setJhFlag(jhFlag);

                            detail.setActivityType(jsonObjectBody.optString("activityType"));
                            detail.setAbcGradeParent(jsonObjectBody.optString("abcGradeParent"));
                            detail.setAgentName(jsonObjectBody.optString("agentName"));
                            detail.setOpenDate(jsonObjectBody.optString("openDate"));
                            detail.setRemark(jsonObjectBody.optString("remark"));
                            String calcCondition = jsonObjectBody.optString("calcCondition");
                            // A non-empty calcCondition is parsed as a JSON array of condition
                            // objects, each copied field by field into a bean.
                            if (!TextUtils.isEmpty(calcCondition)) {
                                JSONArray jsonArray = new JSONArray(calcCondition);
                                List<ActivationDetail.CalcConditionBean> beanList = new ArrayList<>();
                                for (int j = 0; j < jsonArray.length(); j++) {
                                    ActivationDetail.CalcConditionBean calcConditionBean = new ActivationDetail.CalcConditionBean();
                                    JSONObject jsonObject2 = jsonArray.optJSONObject(j);
                                    calcConditionBean.setAmount(jsonObject2.optString("amount"));
                                    calcConditionBean.setDbDate(jsonObject2.optString("dbDate"));
                                    calcConditionBean.setStatus(jsonObject2.optString("status"));
                                    calcConditionBean.setSumTransMoney(jsonObject2.optString("sumTransMoney"));
                                    calcConditionBean.setName(jsonObject2.optString("name"));
                                    calcConditionBean.setZdyq(jsonObject2.optString("zdyq"));
                                    calcConditionBean.setEndDate(jsonObject2.optString("endDate"));
                                    calcConditionBean.setBeginDate(jsonObject2.optString("beginDate"));

                                    beanList.add(calcConditionBean);
                                }

                                detail.setCalcCondition(beanList);
                            } else {
                                // With no conditions, the record still gets a list holding one
                                // freshly constructed bean, so its calcCondition list is never
                                // empty.
                                List<ActivationDetail.CalcConditionBean> beanList = new ArrayList<>();
                                ActivationDetail.CalcConditionBean calcConditionBean = new ActivationDetail.CalcConditionBean();
                                beanList.add(calcConditionBean);
                                detail.setCalcCondition(beanList);
                            }

                            activationDetails.add(detail);
                        }
                        // An empty page, first or later, shows a no-more-data toast.
                        if (jsonArray1.length() == 0) {
                            ToastUtils.show(ActivationDetailActivity.this, "没有更多数据了！");
                        }
                        // The same list is passed back so the adapter picks up the cleared or
                        // appended rows.
                        adapter.setData(activationDetails);

                    } else {
                        ToastUtils.show(ActivationDetailActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Undoes the increment from load-more: a bad reply for page 3 sets the counter
                    // back to 2, so the next load-more requests page 3 again. Page 1 is never
                    // lowered.
                    if (pageNumber > 1) {
                        pageNumber--;
                    }
                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Same rollback for a failed request, limited to request code 1 and pages above 1.
            if (what == 1 && pageNumber > 1) {
                pageNumber--;
            }
        }
    };

    /**
     * The parameter shadows the field: the request sends this argument, while the callback later
     * reads the field.
     */
    private void loadData(int pageNumber) {
        Request request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/market/machineactivity/getActivityMachineListByPage",
                RequestMethod.POST);
        request.add("page", pageNumber);
        // Page size is fixed at 10 rows.
        request.add("rows", "10");
        request.add("serialbegin", machineNumBegin);
        request.add("serialend", machineNumEnd);
        request.add("flag", activationType);
        request.add("agentname", agentName);
        // Request code 1 is what responseHandler checks for in both onSucceed and onFailed.
        request(1, request, responseHandler, true, true);
    }
}
