/*
 * Lists withdrawal records page by page, with pull-to-refresh, load-more and an optional filter
 * returned by a search screen. Every load goes through requestRecordList, which posts the page
 * number together with the current filter fields. responseListener parses the reply: page 1
 * replaces records, later pages append to it, and the adapter redraws from that list. pageNumber
 * is shared state: refresh and a search result reset it to 1, load-more raises it, and a failed
 * load-more lowers it again. Tapping a row opens DrawCashRecordDetailActivity with that record.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.DCRecordData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class DrawCashRecordActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    TextView textTitleCenter;
    ListView ListViewRecord;
    BGARefreshLayout recyclerviewRefresh;
    LinearLayout linearEmpty;

    /**
     * The single backing list for both the adapter and the row click handler. It must exist before
     * any reply is parsed, which is why initViews runs before the first request.
     */
    private List<DCRecordData> records;
    private RecordAdapter adapter;
    /**
     * The page most recently asked for. The reply handler reads it to decide between replacing and
     * appending.
     */
    private int pageNumber = 1;
    /**
     * Filter values from the search screen. They start null and, once set, go with every later
     * page request, refresh included.
     */
    private String billStatus, beginDate, endDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawcashrecord);
        ButterKnife.bind(this);
        initViews();
        requestRecordList(pageNumber);
    }

    private void initViews() {
        records = new ArrayList<>();
        adapter = new RecordAdapter();
        recyclerviewRefresh.setDelegate(this);
        // The second argument enables load-more for this holder.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        recyclerviewRefresh.setRefreshViewHolder(refreshViewHolder);
        ListViewRecord.setAdapter(adapter);

        ListViewRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //进入详情页
                Intent intent = new Intent(DrawCashRecordActivity.this, DrawCashRecordDetailActivity.class);
                // The cast requires DCRecordData to implement Serializable, and position indexes
                // records directly.
                intent.putExtra("dcRecordDataList", (Serializable) records.get(position));
                startActivity(intent);
            }
        });
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.image_search:
                // Request code 1. The reply arrives in onActivityResult, which checks the result
                // code rather than this request code.
                ActivityLauncher.startForResult(this, null, DrawCashRecordSearchActivity.class, 1);
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A refresh restarts from page 1, so the reply clears records before filling them again.
        pageNumber = 1;
        requestRecordList(pageNumber);
        // The refresh indicator ends right after the request is issued, not when the reply
        // arrives.
        recyclerviewRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // For example, with two pages shown, pageNumber goes from 2 to 3 and page 3 is requested.
        // If that fails, onFailed sets it back to 2.
        pageNumber += 1;
        requestRecordList(pageNumber);
        recyclerviewRefresh.endLoadingMore();
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1 carries a new filter. Any other result keeps the current filter and list.
        if (resultCode == 1) {
            billStatus = data.getStringExtra("billstatus");
            beginDate = data.getStringExtra("datebegin");
            endDate = data.getStringExtra("dateend");
            // A new filter restarts paging, so the first page replaces the old results.
            pageNumber = 1;
            requestRecordList(pageNumber);
        }
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.d(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    int rtState = jsonObject.optInt("rtState");
                    String rtData = jsonObject.optString("rtData");
                    // rtState -1 triggers autoLogin and leaves the list unchanged. Any state other
                    // than -1 and 0 shows rtMsrg.
                    if (rtState == -1) {
                        autoLogin(DrawCashRecordActivity.this);
                    } else if (rtState == 0) {//成功
                        // rtData and list may each arrive as nested JSON or as encoded text.
                        // optString yields JSON text for both, which is then parsed again.
                        String list = new JSONObject(rtData).optString("list");
                        JSONArray listJA = new JSONArray(list);
                        // This check uses pageNumber as it stands when the reply arrives, not the
                        // page that this reply was requested for.
                        if (pageNumber == 1) {
                            records.clear();
                            // An empty first page hides the refresh layout and shows linearEmpty.
                            // Any rows bring the list back.
                            if (listJA.length() == 0) {
                                recyclerviewRefresh.setVisibility(View.GONE);
                                linearEmpty.setVisibility(View.VISIBLE);
                            } else {
                                recyclerviewRefresh.setVisibility(View.VISIBLE);
                                linearEmpty.setVisibility(View.GONE);
                            }
                        }

                        for (int i = 0; i < listJA.length(); i++) {
                            JSONObject object = listJA.optJSONObject(i);
                            DCRecordData recordData = new DCRecordData();
                            recordData.setApplyMoney(object.optString("applyMoney"));
                            recordData.setFee(object.optString("fee"));
                            recordData.setAppId(object.optString("appId"));
                            recordData.setBillStatus(object.optString("billStatus"));
                            recordData.setBillStatusDesc(object.optString("billStatusDesc"));
                            recordData.setCreateDate(object.optString("createDate"));
                            recordData.setAccountNo(object.optString("accountNo"));
                            recordData.setName(object.optString("name"));
                            recordData.setBankName(object.optString("bankName"));
                            // The month key is the first seven characters of createDate. A shorter
                            // value throws here, and the catch below still calls
                            // notifyDataSetChanged for this page.
                            recordData.setMonth(object.optString("createDate").substring(0, 7));
                            records.add(recordData);
                        }
                        // An empty reply shows the no-more toast on any page, page 1 included.
                        if (listJA.length() == 0) {
                            ToastUtils.show("没有更多了！");
                        }
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(rtMsrg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A bad rtData or list also lands here. Rows already added to records earlier
                    // in the loop stay in the list and are drawn.
                    adapter.notifyDataSetChanged();
                }
            }
        }

        // A failed load-more steps pageNumber back so the same page is requested again. The list
        // is left as it is.
        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed page 1 keeps pageNumber at 1, and the toast appears for every failure.
            if (what == 1 && pageNumber > 1) {
                pageNumber -= 1;
            }
            ToastUtils.show("加载失败请稍后再试");
        }
    };

    private void requestRecordList(int page) {
        String url = "https://agent-server.example/crmapi_v30/core/funcs/fima/agentapply/getAgentApplyCashListByPage";
        Request<String> mRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
        // 30 * 1000 milliseconds, so the connection may take up to 30 seconds.
        mRequest.setConnectTimeout(30 * 1000);
        // Each call asks for 10 rows of the given page, along with the three filter fields as they
        // currently stand.
        mRequest.add("page", page);
        mRequest.add("rows", "10");
        mRequest.add("datebegin", beginDate);
        mRequest.add("dateend", endDate);
        mRequest.add("billstatus", billStatus);
        request(1, mRequest, responseListener, true, true);
    }


    /**
     * Draws rows straight from records, so calling notifyDataSetChanged after any change to
     * records is what updates the screen.
     */
    private class RecordAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A recycled row already carries its ViewHolder as a tag, so only a new row is
            // inflated and searched for its views.
            if (convertView == null) {
                convertView = LayoutInflater.from(DrawCashRecordActivity.this).inflate(R.layout.listitem_dcrecord, null);
                viewHolder = new ViewHolder();
                viewHolder.accountNameText = (TextView) convertView.findViewById(R.id.text_accountName);
                viewHolder.accountMoneyText = (TextView) convertView.findViewById(R.id.text_accountMoney);
                viewHolder.timeText = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.stateText = (TextView) convertView.findViewById(R.id.text_state);
                viewHolder.monthText = (TextView) convertView.findViewById(R.id.text_month);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            viewHolder.accountNameText.setText(records.get(position).getName());
            viewHolder.accountMoneyText.setText(records.get(position).getApplyMoney());
            viewHolder.timeText.setText(records.get(position).getCreateDate());
            viewHolder.stateText.setText(records.get(position).getBillStatusDesc());
            // A billStatus of exactly "6" gets the theme color. Every other status gets
            // color_666666, which also resets a recycled row that last had the theme color.
            if (records.get(position).getBillStatus().equals("6")) {
                viewHolder.stateText.setTextColor(getResources().getColor(R.color.themecolor));
            } else {
                viewHolder.stateText.setTextColor(getResources().getColor(R.color.color_666666));
            }
            viewHolder.monthText.setText(records.get(position).getMonth());
            // The month header shows on the first row and wherever the month differs from the row
            // above, so months A, A, B show headers on rows 0 and 2. Visibility is set in every
            // branch because rows are recycled.
            if (position == 0) {
                viewHolder.monthText.setVisibility(View.VISIBLE);
            } else if (records.get(position).getMonth().equals(records.get(position - 1).getMonth())) {
                viewHolder.monthText.setVisibility(View.GONE);
            } else {
                viewHolder.monthText.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        private class ViewHolder {
            private TextView accountNameText, accountMoneyText, timeText, stateText, monthText;
        }
    }
}
