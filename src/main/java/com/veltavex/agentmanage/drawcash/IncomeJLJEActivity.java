/*
 * Lists reward income records page by page, optionally for a date range. initViews reads date,
 * datetype and tag from the launching intent to set beginDate and endDate, builds the adapter over
 * details and hooks up pull-to-refresh and load-more; onCreate then fetches page 1. loadPage posts
 * the page number, ten rows, the range and bill type JLJE, and tags the request with the page
 * number so resultCallback can match each reply to its page. Page 1 replaces details and switches
 * between the empty view and the list, later pages are appended, and a failed later page rolls
 * page back.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.AwardGrantDetail;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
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

public class IncomeJLJEActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView textTitleRight;
    ListView listviewIncomePay;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    TextView tvDate;

    private List<AwardGrantDetail> details;//集合
    private IncomeAdapter adapter;
    /**
     * Number of the most recently requested page. Refresh resets it to 1, load-more increments it,
     * and it also serves as the request tag.
     */
    private int page = 1;
    private String beginDate = "";
    private String endDate = "";
    private String selectedDate = "";
    private String dateType="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incomejlje);
        ButterKnife.bind(this);
        initViews();
        initRefresh();
        loadPage(page);
    }

    private void initViews() {
        textTitleCenter.setText("奖励收入");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.size() > 0) {
            selectedDate = bundle.getString("date");
            dateType=bundle.getString("datetype");
            String tag = bundle.getString("tag");
            tvDate.setText(selectedDate);
            // Only tag "1" shows the date label and computes a range; any other tag hides the
            // label and keeps both dates empty.
            if ("1".equals(tag)) {
                tvDate.setVisibility(View.VISIBLE);
                if (dateType != null && dateType.length() != 0) {
                    // Type D means a single day, so the range starts and ends on selectedDate.
                    if("D".equals(dateType)) {
                        beginDate = selectedDate;
                        endDate = selectedDate;
                    }
                    else if (selectedDate != null && selectedDate.length() > 0) {
                        // 其他日期类型：取整月范围
                        String year = selectedDate.substring(0, selectedDate.indexOf("-"));
                        // The year is everything before the first dash, and the month is read from
                        // index 5 on, which assumes a four-digit year. beginDate appends -01 to
                        // the selected month and endDate is that month's last day from DateUtils;
                        // Integer.parseInt throws NumberFormatException for a non-numeric part.
                        String month = selectedDate.substring(5);
                        Log.e("year---",year);
                        Log.e("month---",month);
                        String lastDayOfMonth= DateUtils.getLastDayOfMonth(Integer.parseInt(year),Integer.parseInt(month));
                        beginDate = selectedDate +"-"+"01";
                        endDate = lastDayOfMonth;
                    }
                }
            } else {
                tvDate.setVisibility(View.GONE);
            }
        }
        details = new ArrayList<>();
        adapter = new IncomeAdapter();

        listviewIncomePay.setAdapter(adapter);

        listviewIncomePay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // 下拉刷新监听
        swipeContainer
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh restarts from page 1, whose reply clears details before
                        // refilling it.
                        page = 1;
                        loadPage(page);
                        // The spinner is stopped right after the request is sent, not when its
                        // reply arrives.
                        swipeContainer.setRefreshing(false);
                    }
                });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                //加载更多
                page = page + 1;
                // Asks for the next page; if that request fails, onFailed lowers page again.
                loadPage(page);
                //上拉刷新完毕
                swipeContainer.setLoading(false);
            }

        });
    }

    private void initRefresh() {
        // 设置刷新的View
        swipeContainer.setChildView(listviewIncomePay);
        // 设置刷新的颜色
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    private void loadPage(int id) {
        // The page number id is sent as page and also passed as the request tag, so each reply
        // arrives with what equal to the page it answers.
        Request request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/fima/balancesheet/getBalanceSheetListByPage", RequestMethod.POST);
        request.add("page", id);
        request.add("rows", "10");
        request.add("datebegin", beginDate);
        request.add("dateend", endDate);
        request.add("billtype", "JLJE");
        request(id, request, resultCallback, true, true);
    }

    private HttpCallback<String> resultCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Drops replies for pages above the current one. For example, if page 3 is in flight
            // and a refresh resets page to 1, the page 3 reply has what 3 > 1 and is ignored, so
            // stale rows are not appended after the fresh first page.
            if (what <= page) {
                try {
                    JSONObject object = new JSONObject(result);
                    String rtMsrg = object.optString("rtMsrg");
                    String rtData=object.optString("rtData");
                    int rtState = object.optInt("rtState");
                    // rtState -1 hands over to autoLogin, 0 carries data, and any other state
                    // shows rtMsrg.
                    if (rtState == -1) {
                        autoLogin(IncomeJLJEActivity.this);
                    } else if (rtState == 0) {
                        // rtData is a JSON string holding an object whose list field is itself a
                        // string, which is parsed again as an array. Parse errors here land in the
                        // catch before details is touched.
                        rtData = new JSONObject(rtData).optString("list");
                        JSONArray JAListData = new JSONArray(rtData);
                        // Only page 1 clears the list and chooses between the empty view and the
                        // list; with zero rows on page 1, the list container is hidden.
                        if (what == 1) {
                            details.clear();
                            if (JAListData.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                swipeContainer.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                swipeContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < JAListData.length(); i++) {
                            JSONObject JNListData = JAListData.optJSONObject(i);
                            AwardGrantDetail detail = new AwardGrantDetail();
                            detail.setAmount(JNListData.optString("amount"));
                            detail.setCreateDate(JNListData.optString("createDate"));
                            detail.setBillType(JNListData.optString("billType"));
                            details.add(detail);
                        }
                        // An empty page shows the no-more toast, and this includes an empty first
                        // page.
                        if (JAListData.length() == 0) {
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
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Rolls back only a failed later page that is still current. If page 3 fails while
            // page is 3, page becomes 2, so the next load-more asks for page 3 again; a failed
            // page 1 or an outdated page leaves page alone.
            if (what > 1 && what == page) {
                page = page - 1;
            }
        }
    };


    private class IncomeAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return details.size();
        }

        @Override
        public Object getItem(int position) {
            return details.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row only when no recycled view is offered, and caches its TextViews in a
            // ViewHolder tag so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = LayoutInflater.from(IncomeJLJEActivity.this).inflate(R.layout.listitem_income, null);
                holder = new ViewHolder();
                holder.textBillType = (TextView) convertView.findViewById(R.id.text_billType);
                holder.textTime = (TextView) convertView.findViewById(R.id.text_Time);
                holder.textDirection = (TextView) convertView.findViewById(R.id.text_direction);
                holder.textAmount = (TextView) convertView.findViewById(R.id.text_amount);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each row shows the bill type, creation date and amount of the entry at this position
            // in details.
            AwardGrantDetail detail = details.get(position);
            holder.textBillType.setText(detail.getBillType());
            holder.textTime.setText(detail.getCreateDate());
            holder.textAmount.setText(detail.getAmount());

            return convertView;
        }

        class ViewHolder {
            private TextView textBillType;
            private TextView textDirection;
            private TextView textTime;
            private TextView textAmount;
        }
    }
}
