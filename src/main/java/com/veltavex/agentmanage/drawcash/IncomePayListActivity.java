/*
 * Shows a paged list of balance-sheet rows from the server, filtered by the date range, bill type
 * and category passed in the starting intent. onCreate binds views, then initData reads the
 * extras, works out dateBegin and dateEnd and wires the adapter and listeners, then initView sets
 * up the refresh layout, and last loadPage asks for page 1. Pull-to-refresh resets page to 1 and
 * load-more increments it, and both call loadPage. Its reply reaches responseListener, which
 * replaces the rows on page 1, appends them on later pages and refreshes the adapter. The shared
 * page field is stepped back when a later page fails, so the next load-more asks for that same
 * page again.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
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
import com.veltavex.extend.entity.BalanceSheel;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IncomePayListActivity extends BaseActivity{

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ImageView textTitleRight;
    ListView listviewIncomePay;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    TextView tvDate;
    LinearLayout linearNotify;

    /**
     * Page of the latest request; responseListener reads it to choose between replacing and
     * appending rows.
     */
    private int page = 1; //页数
    /**
     * dateBegin and dateEnd stay empty unless a dateType extra is given, and are sent to the
     * server as they are.
     */
    private String dateBegin="";//开始时间
    private String dateEnd="";//结束时间
    private String billType="";//账单性质
    private String date="";//时间
    private String dateType="";//时间类型
    private String cateFlag="";//类别
    /**
     * Backing list read directly by the adapter; it is created in initData, before the first
     * request goes out.
     */
    private List<BalanceSheel> balanceSheets;//列表数据
    private IncomePayAdapter adapter;

    //网络监听
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Only request code 1, the one loadPage uses, is handled; replies with other codes are
            // ignored.
            if(what==1){
                try {
                    // rtState 0 means success; rtData is itself a JSON object string whose list
                    // array holds one object per row.
                    JSONObject jAobj = new JSONObject(result);
                    int rtState = jAobj.optInt("rtState");
                    String rtMsrg = jAobj.optString("rtMsrg");
                    if(rtState==0){
                        String rtData = jAobj.optString("rtData");
                        JSONObject jAobj1 = new JSONObject(rtData);
                        String outAmount = jAobj1.optString("outAmount");
                        String amount = jAobj1.optString("amount");
                        String list = jAobj1.optString("list");
                        JSONArray jAlistData = new JSONArray(list);
                        // Only the first page clears old rows and switches between the empty view
                        // and the list; a later page that returns nothing just appends nothing and
                        // leaves the view as it is.
                        if(page==1){
                            balanceSheets.clear();
                            if(jAlistData.length()==0){
                                linearEmpty.setVisibility(View.VISIBLE);
                                swipeContainer.setVisibility(View.GONE);
                            }else{
                                linearEmpty.setVisibility(View.GONE);
                                swipeContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        for (int i = 0; i < jAlistData.length(); i++) {
                            JSONObject jAodata = jAlistData.optJSONObject(i);
                            BalanceSheel balanceSheel = new BalanceSheel();
                            balanceSheel.setAmount(jAodata.optString("amount"));
                            balanceSheel.setBillType(jAodata.optString("billType"));
                            balanceSheel.setRemark(jAodata.optString("remark"));
                            balanceSheel.setCreateDate(jAodata.optString("createDate"));
                            balanceSheel.setDirection(jAodata.optString("direction"));
                            balanceSheel.setReason(jAodata.optString("reason"));
                            balanceSheel.setBalanceId(jAodata.optString("balanceId"));
                            balanceSheets.add(balanceSheel);
                        }
                        // Notified once after the loop, so the list redraws once per reply.
                        adapter.notifyDataSetChanged();
                    }else{
                        ToastUtils.show(IncomePayListActivity.this, rtMsrg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if(page>1){
                        page--;
                    }
                    ToastUtils.show(IncomePayListActivity.this, "数据解析失败");
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A network failure on a load-more rolls page back in the same way; a failure on page
            // 1 changes nothing.
            if(what==1&&page>1){
                page--;
            }
        }
    };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incomepaylist);
        // Views must be bound before initData and initView, which both write to them.
        ButterKnife.bind(this);
        initData();
        initView();
        loadPage(page);
    }

    private void initData() {
        textTitleCenter.setText("收入明细");
        Bundle bundle = getIntent().getExtras();
        // Extras are read only when the bundle exists and is not empty; otherwise every filter
        // stays an empty string.
        if(bundle!=null&&bundle.size()>0){
            date = bundle.getString("date");
            billType =bundle.getString("billType");
            dateType=bundle.getString("datetype");
            String tag =bundle.getString("tag");
            cateFlag = bundle.getString("cateFlag");
            // The notice bar is shown only for bill type KDCS.
            if ("KDCS".equals(billType)){
                linearNotify.setVisibility(View.VISIBLE);
            }else{
                linearNotify.setVisibility(View.GONE);
            }
            // A tag of "1" shows the date label with the raw date extra.
            if("1".equals(tag)){
                tvDate.setVisibility(View.VISIBLE);
                tvDate.setText(date);
            }else{
                tvDate.setVisibility(View.GONE);
            }
            // With no dateType the range stays empty.
            if (dateType == null||dateType.length()==0 ) {
            } else {
                // Type "D" uses the single date as both ends of the range.
                if ("D".equals(dateType)) {
                    dateEnd = dateBegin = date;
                } else {
                    // Any other dateType treats date as year, '-', month: year is the text before
                    // the first '-', month starts at index 5, which holds only for a four-digit
                    // year. dateBegin becomes that value plus "-01", and dateEnd is whatever
                    // DateUtils.getLastDayOfMonth returns for that year and month.
                    if (date != null && date.length() > 0) {
                        String year = date.substring(0, date.indexOf("-"));
                        String month = date.substring(5);
                        Log.e("year---", year);
                        Log.e("month---", month);
                        String lastDay =
                                DateUtils.getLastDayOfMonth(Integer.parseInt(year), Integer
                                        .parseInt(month));
                        dateBegin = date + "-01";
                        dateEnd = lastDay;
                    }
                }
            }
        }
        balanceSheets=new ArrayList<>();
        adapter = new IncomePayAdapter();
        listviewIncomePay.setAdapter(adapter);
        listviewIncomePay.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(IncomePayListActivity.this,IncomePayDetailActivity.class);
                // The cast to Serializable needs BalanceSheel to implement Serializable; the
                // detail screen gets the tapped row under "balanceSheelList".
                intent.putExtra("balanceSheelList",(Serializable)balanceSheets.get(position));
                startActivity(intent);
            }
        });
        /**
         * 刷新页面
         */
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Going back to page 1 makes the reply clear the list before adding rows.
                page = 1;
                loadPage(page);
                // The spinner is stopped as soon as the request is queued, not when the reply
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        /**
         * 加载
         */
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {

            @Override
            public void onLoad() {
                // Incremented before the request; onFailed or a parse error steps it back.
                page++;
                loadPage(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initView() {
        swipeContainer.setChildView(listviewIncomePay);
        // The refresh indicator cycles through these four colors.
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green,
                R.color.themecolor);
    }

    /**
     * Called by the binder's back-button listener; only the back id is handled.
     */
    public void onClick(View view){
        switch (view.getId()){
            case R.id.image_title_back:
                finish();
                break;
        }
    }

    /**
     * 网络请求
     */
    public void loadPage(int page) {
        // The page argument hides the field, and every caller passes the field. Filters go out as
        // form parameters with a fixed page size of 10, and empty filters are sent as empty
        // values.
        StringRequest request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/fima/balancesheet/getBalanceSheetListByPage", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("datebegin", dateBegin);
        request.add("cateflag", cateFlag);
        request.add("dateend", dateEnd);
        request.add("billtype", billType);
        //添加请求
        request(1, request, responseListener,true,true);
    }
	 /* *
     * 数据适配器
     */

    private class IncomePayAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return balanceSheets.size();
        }

        @Override
        public Object getItem(int position) {
            return balanceSheets.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder=null;
            // Inflates a row only when no recycled view is offered, and keeps its four text views
            // in the tag so recycled rows skip findViewById.
            if(convertView==null){
                convertView= LayoutInflater.from(IncomePayListActivity.this).inflate(R.layout.listitem_income,null);
                viewHolder=new ViewHolder();
                viewHolder.billTypeView=(TextView) convertView.findViewById(R.id.text_billType);
                viewHolder.timeView=(TextView) convertView.findViewById(R.id.text_Time);
                viewHolder.directionView=(TextView) convertView.findViewById(R.id.text_direction);
                viewHolder.amountView=(TextView) convertView.findViewById(R.id.text_amount);
                convertView.setTag(viewHolder);
            }else{
                viewHolder=(ViewHolder) convertView.getTag();
            }
            viewHolder.billTypeView.setText(balanceSheets.get(position).getBillType());
            viewHolder.timeView.setText(balanceSheets.get(position).getCreateDate());
            // The direction is shown wrapped in parentheses.
            viewHolder.directionView.setText("("+balanceSheets.get(position).getDirection()+")");
            viewHolder.amountView.setText(balanceSheets.get(position).getAmount());
            return convertView;
        }
        class ViewHolder{
            private TextView billTypeView,timeView,directionView,amountView;
        }
    }
}
