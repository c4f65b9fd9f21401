/*
 * Shows a paged list of change requests, fetched by POST at 10 rows per page, and lets the user
 * filter, refresh, load more, add a request or open one request's result. Filters come back from
 * ChangeMerSearchActivity in onActivityResult and are kept in fields that every loadList call
 * sends. onResume, pull-to-refresh and a new filter reset page to 1, and load-more increments it.
 * The shared response handler replaces the list when the page field is 1 and appends otherwise,
 * and on failure it steps page back so the next load-more asks for the same page again.
 */
package com.veltavex.agentmanage.change.transwaychange;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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

import app.common.util.ActivityLauncher;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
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

/**
 * 到账方式变更列表
 */

public class TransWayChangeActivity extends BaseActivity
{

    /**
     * These views are assigned by ButterKnife.bind in onCreate through
     * TransWayChangeActivity$$ViewBinder, so they are null before that call.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView listviewMerchant;
    LinearLayout linearEmpty;
    RefreshLayout swipeContainer;
    LinearLayout liearSearch;
    /**
     * Filter values from the search screen. They stay null until a search result arrives and are
     * then sent with every request, refreshes included.
     */
    private String custStatus;
    private String beginDate;
    private String endDate;
    private String merchantName;
    private String settlement;
    /**
     * Shared by the adapter and the response handler. It is created in initViews, so nothing may
     * read it before then.
     */
    private List<MyMerchant> merchants;
    private MerchantAdapter adapter;
    /**
     * 1-based page number. The response handler reads it to choose between replacing and
     * appending, and onResume, refresh, load-more, a search result and a failed load all change
     * it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratechange);
        // Binding must come before initViews and initSwipeRefresh, because both use the bound
        // views.
        ButterKnife.bind(this);
        initViews();
        initSwipeRefresh();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloading from page 1 here refreshes the list each time the screen returns, for example
        // after the add screen or the result screen closes, and drops any extra pages loaded
        // before.
        page = 1;
        loadList(page);

    }

    private void initViews()
    {
        textTitleCenter.setText("到账方式变更");

        textTitleRight.setText("新增");
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMerchant.setAdapter(adapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Status "2" or "3" only shows a toast. Any other status opens the result screen
                // for that row.
                if (merchants.get(position).getBillStatus().equals("2")||merchants.get(position)
                        .getBillStatus().equals("3"))
                {
                    ToastUtils.show(TransWayChangeActivity.this, "申请已提交，请耐心等耐审核结果！");
                } else
                {
                    // 跳转到审核结果页
                    Intent intent = new Intent(TransWayChangeActivity.this,TransWayChangeResActivity.class);
                    // The merchant is passed by serialization under the key "myMerchantList", and
                    // TransWayChangeResActivity reads it back with the same key.
                    intent.putExtra("myMerchantList", (Serializable)merchants.get(position));
                    startActivity(intent);
                }
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                page = 1;
                loadList(page);
                // The spinner is stopped as soon as the request is queued, not when the response
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener()
        {
            @Override
            public void onLoad()
            {
                // Incremented before the request is sent. If the request fails, onFailed steps it
                // back.
                page++;
                loadList(page);
                swipeContainer.setLoading(false);

            }
        });
    }

    private void initSwipeRefresh()
    {
        // Hands the list to the RefreshLayout, whose load listener set in initViews drives paging.
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green,
                R.color.light_green, R.color.themecolor);
    }

    /**
     * Reached from the bound listeners on the back button, the search row and the right title
     * text. Any other id falls through with no effect.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                Intent intent = new Intent(this,ChangeMerSearchActivity.class);
                // ChangeMerSearchActivity.resultCode is also used as the request code, and
                // onActivityResult compares the returned result code with the same constant.
                startActivityForResult(intent, ChangeMerSearchActivity.resultCode);
                break;
            case R.id.text_title_right:
                // The add screen opens with no extras. This list reloads when the user comes back,
                // through onResume.
                ActivityLauncher.launch(this,null,ChooseTransWayMerActivity.class);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any result with that code replaces all five filters.
        // An extra that is absent becomes null, which clears that filter.
        if (resultCode == ChangeMerSearchActivity.resultCode)
        {
            custStatus = data.getStringExtra("custstatus");
            beginDate = data.getStringExtra("applyDateBegin");
            endDate = data.getStringExtra("applyDateEnd");
            merchantName = data.getStringExtra("merchantName");
            settlement = data.getStringExtra("settlement");
            Logger.d(custStatus + "----" + beginDate + "----" + endDate + "----" + merchantName + "--------" +
                    settlement);
            // A new filter always restarts at page 1, so the handler replaces the list instead of
            // appending to it.
            page = 1;
            loadList(page);
        }
    }

    private void loadList(int page)
    {
        Request<String> request = NoHttp.createStringRequest(
                "http://api.agent.example/crmapi_v30/core/funcs/crma/change/rate/getChangeListInfoByPage",
                RequestMethod.POST);
        request.add("rows", "10");
        // The page parameter shadows the field. The response handler reads the field, which every
        // caller sets to the same value before calling.
        request.add("page", page);
        request.add("changetype", 2);
        request.add("custname", merchantName);
        request.add("billstatus", custStatus);
        request.add("applyname", settlement);
        request.add("applydatebegin", beginDate);
        request.add("applydateend", endDate);
        request.add("settleaccount", "");
        // Sent with what 1 and requestListener as the handler, and the handler does not look at
        // what.
        request(1, request, requestListener, true, true);
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>()
    {
        @Override
        public void onSucceed(int what, Response<String> response)
        {
            String json = response.get();
            Logger.json(json);
            try
            {
                JSONObject jsonobject = new JSONObject(json);
                String rtmsg = jsonobject.optString("rtMsrg");
                // rtState -1 calls autoLogin, 0 means list data, and any other value shows rtMsrg
                // in a toast.
                int rtState = jsonobject.optInt("rtState");
                if (rtState == -1)
                {
                    autoLogin(TransWayChangeActivity.this);
                } else if (rtState == 0)
                {
                    String listdata = jsonobject.optString("listData");
                    JSONArray array = new JSONArray(listdata);
                    // Only the first page clears the list and chooses between the empty view and
                    // the list. Later pages append, so an empty later page keeps the list shown:
                    // page 3 with 0 items leaves the 20 rows already loaded and only shows the
                    // toast.
                    if (page == 1)
                    {
                        merchants.clear();
                        if (array.length() == 0)
                        {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else
                        {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }

                    // optString returns an empty string for a missing key, so a missing bill
                    // status or mac type does not leave a null for the later equals checks.
                    for (int i = 0; i < array.length(); i++)
                    {
                        JSONObject object = array.getJSONObject(i);
                        MyMerchant merchant = new MyMerchant();
                        merchant.setCustId(object.optString("custId"));
                        merchant.setMacType(object.optString("macType"));
                        merchant.setMerchantNo(object.optString("merchantNo"));
                        merchant.setCustName(object.optString("custName"));
                        merchant.setApplyDate(object.optString("applyDate"));
                        merchant.setApplyName(object.optString("applyName"));
                        merchant.setBillStatusDesc(object.optString("billStatusDesc"));
                        merchant.setBillStatus(object.optString("billStatus"));
                        merchant.setAuditDate(object.optString("auditDate"));
                        merchant.setRejectReason(object.optString("rejectReason"));
                        merchant.setIsSecond(object.optString("isSecond"));
                        merchant.setOldIsSecond(object.optString("oldIsSecond"));
                        merchants.add(merchant);
                    }
                    adapter.notifyDataSetChanged();
                    // This toast appears for every empty page, including a load-more past the last
                    // page.
                    if (array.length() == 0)
                    {
                        ToastUtils.show(TransWayChangeActivity.this, "暂无变更的商户");
                    }
                } else
                {
                    ToastUtils.show(TransWayChangeActivity.this, rtmsg);
                }

            } catch (JSONException e)
            {
                // A malformed body is only printed. The list and page stay as they were.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response)
        {
            // After a failed load-more, page steps back so the next attempt asks for the same
            // page. Page 1 is never lowered.
            if (page > 1)
            {
                page--;
            }
        }
    };

    private class MerchantAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return merchants.size();
        }

        @Override
        public Object getItem(int position)
        {
            return merchants.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            // Rows are recycled. A new row is inflated, and its child views cached in a ViewHolder
            // tag, only when convertView is null.
            if (convertView == null)
            {
                convertView = LayoutInflater.from(TransWayChangeActivity.this)
                        .inflate(R.layout.listitem_merchantnamechange, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                holder.merchantName = (TextView) convertView.findViewById(R.id.text_MerchantName);
                holder.proposer = (TextView) convertView.findViewById(R.id.text_proposer);
                holder.time = (TextView) convertView.findViewById(R.id.text_time);
                holder.state = (TextView) convertView.findViewById(R.id.text_state);

                convertView.setTag(holder);
            } else
            {
                holder = (ViewHolder) convertView.getTag();
            }

            // The mac type picks a remote icon. Any unmatched type, an empty string included,
            // falls back to the launcher icon. Every branch sets an image, so a recycled row never
            // keeps the previous row's icon.
            if (merchants.get(position).getMacType().equals("8"))
            {
                new ImageLoader2(TransWayChangeActivity.this).loadImage(
                        "http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("2"))
            {
                new ImageLoader2(TransWayChangeActivity.this).loadImage(
                        "http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("9"))
            {
                new ImageLoader2(TransWayChangeActivity.this).loadImage(
                        "http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("10"))
            {
                new ImageLoader2(TransWayChangeActivity.this).loadImage(
                        "http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("11"))
            {
                new ImageLoader2(TransWayChangeActivity.this).loadImage(
                        "http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("14"))
            {
                new ImageLoader2(TransWayChangeActivity.this).loadImage(
                        "http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("15"))
            {
                new ImageLoader2(TransWayChangeActivity.this).loadImage(
                        "http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.icon);
            } else if (merchants.get(position).getMacType().equals("16"))
            {
                new ImageLoader2(TransWayChangeActivity.this).loadImage(
                        "http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.icon);
            }else
            {
                new ImageLoader2(TransWayChangeActivity.this).loadResourceImage(R.mipmap.ic_launcher,
                        holder.icon);
            }

            holder.merchantName.setText(merchants.get(position).getCustName());
            holder.proposer.setText("申请人：" + merchants.get(position).getApplyName());
            holder.time.setText(merchants.get(position).getApplyDate());
            holder.state.setText(merchants.get(position).getBillStatusDesc());
            // Status "5" draws the state in the theme color and any other status in grey. Both
            // branches set a color, so recycled rows do not carry the old color over.
            if (merchants.get(position).getBillStatus().equals("5"))
            {
                holder.state.setTextColor(getResources().getColor(R.color.themecolor));
            } else
            {
                holder.state.setTextColor(getResources().getColor(R.color.color_666666));
            }
            return convertView;
        }

        /**
         * Cache of one row's child views, stored as that row's tag.
         */
        class ViewHolder
        {
            private ImageView icon;
            private TextView merchantName;
            private TextView proposer;
            private TextView time;
            private TextView state;
        }
    }
}
