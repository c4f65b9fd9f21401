/*
 * Shows a paged list of statistics periods, each with a creation date and a count of merchants
 * without transactions, loaded by POST ten rows at a time and optionally limited to one month
 * picked in a date dialog. onCreate binds the views and requests page 1. Pull-to-refresh and
 * picking a month reset to page 1, and load-more advances the page, all through loadPage. The
 * shared page field ties requests to replies: each request uses its page number as the what code,
 * page 1 replaces the list and later pages append to it. Tapping a row opens
 * NoTranMerchantActivity with that row's reportId.
 */
package com.veltavex.agentmanage.notran;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SimpleDatePickerDialog;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseTimeSegmentActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ListView listviewChooseTime;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    private List<TimeSegment> timeSegments;
    private TimeSegmentAdapter adapter;

    /**
     * Number of the most recently requested page; it starts at 1, and onFailed moves it back by
     * one when a later page fails.
     */
    private int page = 1;
    /**
     * Last day of the selected month, used as the day part of enddate.
     */
    private int maxDayOfMonth;
    /**
     * Month filter as year-month text such as "2024-03"; while it is null both date parameters are
     * sent empty.
     */
    private String selectedMonth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosetimesegment);
        ButterKnife.bind(this);
        initViews();
        initRefreshLayout();
        // Runs after ButterKnife.bind and initViews because the response handling uses the bound
        // views, the list and the adapter.
        loadPage(page);
    }

    private void initViews() {
        timeSegments = new ArrayList<>();
        adapter = new TimeSegmentAdapter();
        listviewChooseTime.setAdapter(adapter);
        listviewChooseTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(ChooseTimeSegmentActivity.this, NoTranMerchantActivity.class);
                // Position i indexes timeSegments directly, which lines up because the adapter
                // draws rows straight from that list in order.
                intent.putExtra("ReportId", timeSegments.get(i).getReportId());
                startActivity(intent);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadPage(page);
                // The spinner is stopped right after the request is sent, not when the reply
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page advances before the request; if that request fails, onFailed steps it
                // back so the next load-more asks for the same page again.
                page++;
                loadPage(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        swipeContainer.setChildView(listviewChooseTime);
        swipeContainer.setColorSchemeResources(
                R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:
                Calendar c = Calendar.getInstance();
                //设置参数，参数为年月日
                SimpleDatePickerDialog dialog = new SimpleDatePickerDialog(ChooseTimeSegmentActivity.this, 0,
                        new SimpleDatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker startDatePicker, int startYear, int startMonthOfYear, int startDayOfMonth) {
                                // The picker's month is 0-based, so this turns it into 1 to 12;
                                // picking March gives 2, which becomes 3.
                                startMonthOfYear += 1;//因为monthOfYear为0,1,2,但是获取月份的时候需要0,1,2加1     
                                Calendar ca = Calendar.getInstance();
                                // Calendar months are 0-based, so the 1-based month here points at
                                // the following month, and day 0 rolls back to the last day of the
                                // chosen month. For February 2024: set(2024, 2, 0) lands on
                                // February 29, so maxDayOfMonth is 29.
                                ca.set(startYear, startMonthOfYear, 0);
                                maxDayOfMonth = ca.getActualMaximum(Calendar.DAY_OF_MONTH);
                                // Zero-pads single-digit months, so 2024 and 3 give "2024-03",
                                // while 2024 and 11 give "2024-11".
                                if (startMonthOfYear < 10) {
                                    selectedMonth = startYear + "-0" + startMonthOfYear;
                                } else {
                                    selectedMonth = String.format("%d-%d", startYear, startMonthOfYear);
                                }
                                // A new filter restarts at page 1 so the reply replaces the
                                // current list instead of being appended to it.
                                page = 1;
                                loadPage(page);
                            }
                        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                dialog.show();
                break;
        }
    }

    private void loadPage(int page) {
        Request<String> queryRequest = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/rtma/notranmerchant/getNoTranMerchantListByPage",
                RequestMethod.POST);
        queryRequest.add("page", page);
        // Page size is fixed at ten rows per request.
        queryRequest.add("rows", "10");
        // The month becomes a full-month range, such as "2024-02-01" to "2024-02-29"; with no
        // month selected both bounds are empty strings.
        queryRequest.add("begindate", TextUtils.isEmpty(selectedMonth) ? "" : selectedMonth + "-01");
        queryRequest.add("enddate", TextUtils.isEmpty(selectedMonth) ? "" : selectedMonth + "-" + maxDayOfMonth);
        // The page number is passed as the what code so the callbacks know which page replied.
        request(page, queryRequest, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Replies for a page later than the current one are dropped. If page was 3 and a
            // refresh set it back to 1, a late reply with what 3 is ignored, while replies for
            // page 1 are still applied.
            if (what <= page) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");

                    // rtState -1 triggers autoLogin, 0 carries list data, and 1 hides the list and
                    // shows the server message. Any other value changes nothing.
                    if (rtState == -1) {
                        autoLogin(ChooseTimeSegmentActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // Only page 1 clears the list, and it alone decides whether the list or
                        // the empty view is shown, based on whether the array is empty.
                        if (what == 1) {
                            timeSegments.clear();
                            if (jsonArray.length() == 0) {
                                swipeContainer.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                swipeContainer.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            TimeSegment chooseTime = new TimeSegment();
                            JSONObject jsonObject1 = jsonArray.optJSONObject(i);
                            chooseTime.setReportId(jsonObject1.optString("reportId"));
                            chooseTime.setQty(jsonObject1.optString("qty"));
                            chooseTime.setCreateDate(jsonObject1.optString("createDate"));
                            timeSegments.add(chooseTime);
                        }
                        // An empty array on any page shows a toast saying there is nothing more to
                        // load.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(ChooseTimeSegmentActivity.this, "没有更多了");
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        swipeContainer.setVisibility(View.GONE);
                        linearEmpty.setVisibility(View.VISIBLE);
                        ToastUtils.show(ChooseTimeSegmentActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failure rolls back page only for the page currently requested and never below 1.
            // For example, a failed page 2 sets page back to 1.
            if (what == page && page > 1) {
                page--;
            }
        }
    };

    /**
     * One row of the list, holding the reportId passed on when the row is tapped, plus the count
     * and date shown in the row.
     */
    private class TimeSegment {
        private String reportId;
        private String qty;
        private String createDate;

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }

    /**
     * Reads timeSegments directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private class TimeSegmentAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return timeSegments.size();
        }

        @Override
        public Object getItem(int position) {
            return timeSegments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as its id because the rows carry no numeric id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;

            // Inflates a row and caches its two text views in a tag only for new views; recycled
            // views reuse the cached holder, so findViewById runs once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChooseTimeSegmentActivity.this).inflate(R.layout.listitem_choosetimesegment, null);
                viewHolder = new ViewHolder();
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.countText = (TextView) convertView.findViewById(R.id.text_noTanNum);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Both labels join fixed prefix text with the raw strings from the reply; a key
            // missing from the reply shows as an empty string because optString was used.
            viewHolder.timeText.setText("统计时间：" + timeSegments.get(position).getCreateDate());
            viewHolder.countText.setText("零交易商户数：" + timeSegments.get(position).getQty());
            return convertView;
        }

        class ViewHolder {
            TextView timeText;
            TextView countText;
        }
    }
}
