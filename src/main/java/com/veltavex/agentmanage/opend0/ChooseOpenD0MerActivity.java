/*
 * Shows a paged list of merchants loaded from a server, lets the user filter it through a search
 * screen, and from each row opens a dialog that starts an upload screen for that merchant.
 * onCreate binds the views, sets up the list and refresh layout, then loads page 1.
 * Pull-to-refresh resets to page 1, load-more moves to the next page, and a search result stores
 * the filter fields and reloads page 1. Every load shares one callback, which replaces the list on
 * page 1, appends rows on later pages, and moves the page number back when a request fails. The
 * adapter reads the same merchants list for row text, icons and the row's button actions.
 */
package com.veltavex.agentmanage.opend0;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.agentmanage.change.ChooseChangeMerSearchActivity;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.nicedialog.NiceDialog;
import com.veltavex.tools.views.nicedialog.NiceDialogBuilder;
import com.veltavex.tools.views.nicedialog.NiceViewHolder;
import com.veltavex.tools.views.nicedialog.ViewConvertListener;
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

public class ChooseOpenD0MerActivity extends BaseActivity{

    /**
     * Filled by the ViewBinder during ButterKnife.bind in onCreate; they are null before that
     * call.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewChoosemerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;

    /**
     * Filter values taken from the search screen's result; they stay null until a search returns,
     * and are sent in every request as they stand.
     */
    private String machineType;
    private String merchantName;
    private String merchantNo;
    private String phoneNum;
    private String settlement;
    /**
     * One-based page number shared by the load triggers and the callback; the callback reads it
     * when the response arrives to decide whether to clear or append.
     */
    private  int page=1;
    /**
     * Backing list for the adapter and the tap handlers; created in initViews before the adapter
     * is attached.
     */
    private List<MyMerchant> merchants;
    private MerchantAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chooseratechangemer);
        // Must run before initViews, because binding is what fills the view fields used there.
        ButterKnife.bind(this);
        initViews();
        initRefreshLayout();
        // The first load runs with all filter fields still null.
        loadMerchants(page);//加载商户数据
    }

    private void initViews() {
        textTitleCenter.setText("选择商户");
        // The list must exist before the adapter is attached, since getCount reads
        // merchants.size().
        merchants=new ArrayList<>();
        adapter=new MerchantAdapter();
        listviewChoosemerchant.setAdapter(adapter);
        listviewChoosemerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(ChooseOpenD0MerActivity.this,MyMerchantDetailActivity.class);
                // position indexes merchants directly; no header views are added here, so list
                // positions and list indexes match.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1, so the callback clears the old rows before
                // adding new ones.
                page=1;
                loadMerchants(page);
                // The spinner is stopped right after the request is queued, not when the response
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // If this page fails, onFailed steps it back: a failed load of page 3 leaves page
                // at 2, so the next load-more asks for page 3 again.
                page=page+1;
                loadMerchants(page);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        // Links the refresh layout to the list it wraps.
        swipeContainer.setChildView(listviewChoosemerchant);

        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);

    }

    /**
     * Receives the clicks the ViewBinder forwards and chooses the action by view id; an id with no
     * case here does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                Intent intent=new Intent(this,ChooseChangeMerSearchActivity.class);
                // The search screen's resultCode constant is passed as the request code.
                startActivityForResult(intent, ChooseChangeMerSearchActivity.resultCode);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches on the result code, not the request code; any other result code leaves the
        // filters and the list unchanged.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            machineType = data.getStringExtra("machinesType");
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            // Each key must match the extra name the search screen puts, or the field reads as
            // null.
            phoneNum = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");
            Logger.d(machineType + "----" + merchantName + "----" + merchantNo + "----" + phoneNum + "--------" + settlement);
            // A new filter restarts paging so the callback replaces the list instead of appending.
            page=1;
            loadMerchants(page);//加载商户列表
        }
    }
    /**
     * Handles every load. It reads the page field at response time rather than the page the
     * request was sent with.
     */
    private HttpCallback<String> callback =new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result=response.get();
            Logger.json(result);
            JSONObject jsonObject= null;
            try {
                jsonObject = new JSONObject(result);
                // The opt getters return defaults for missing keys ("" for strings, 0 for ints),
                // so a reply without rtState is handled as state 0.
                String rtMsrg=jsonObject.optString("rtMsrg");
                int rtState=jsonObject.optInt("rtState");
                String listData=jsonObject.optString("listData");
                // Returns early when ActivityLauncher.checkState rejects the state.
                if(!ActivityLauncher.checkState(rtState,ChooseOpenD0MerActivity.this))
                    return;
                if(rtState==0) {
                    // If listData is missing ("") or not an array, this throws JSONException,
                    // which is only logged, and the current list is left as it was.
                    JSONArray jsonArray = new JSONArray(listData);
                    // On page 1 the rows are replaced, and an empty first page swaps the list for
                    // the empty view.
                    if(page==1) {
                        merchants.clear();
                        if (jsonArray.length() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                        } else {
                            linearEmpty.setVisibility(View.GONE);
                            swipeContainer.setVisibility(View.VISIBLE);
                        }
                    }
                    // Each element becomes one MyMerchant, and any missing key becomes an empty
                    // string.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        MyMerchant merchant = new MyMerchant();
                        merchant.setCustStatusDesc(jsonObject1.optString("custStatusDesc"));
                        merchant.setCustId(jsonObject1.optString("custId"));
                        merchant.setMacType(jsonObject1.optString("macType"));
                        merchant.setMerchantNo(jsonObject1.optString("merchantNo"));
                        merchant.setCustName(jsonObject1.optString("custName"));
                        merchant.setCustStatus(jsonObject1.optString("custStatus"));
                        merchant.setCreateDate(jsonObject1.optString("createDate"));
                        merchant.setTelephone(jsonObject1.optString("telephone"));
                        merchant.setOpenDate(jsonObject1.optString("openDate"));
                        merchants.add(merchant);
                    }
                    adapter.notifyDataSetChanged();
                    // An empty page also shows a toast; on pages after the first, the earlier rows
                    // stay on screen.
                    if(jsonArray.length()==0){
                        ToastUtils.show(ChooseOpenD0MerActivity.this,"没有更多了");
                    }
                }else{
                    ToastUtils.show(ChooseOpenD0MerActivity.this,rtMsrg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Moves back to the page that last loaded so the next load retries the failed one;
            // page 1 is never moved below 1.
            if(page>1){
                page=page-1;
            }
        }
    };
    private void loadMerchants(int page){
        // POST request whose fixed parameters and current filters are added below.
        Request<String> request = NoHttp.createStringRequest("https://server.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        // Fixed page size of 10 rows.
        request.add("rows","10");//每页多少条
        // This parameter shadows the field; every caller passes the field itself, so the value
        // sent matches the one the callback reads.
        request.add("page",page);//当前第几页
        request.add("mactype",machineType);//机具类型
        request.add("custname",merchantName);//商户名称
        request.add("merchantno",merchantNo);//商户编号
        request.add("mobile",phoneNum);//联系人电话
        request.add("accountname",settlement);//结算人
        // The last three parameters are constants sent with every request, whatever filters are
        // set.
        request.add("isenabled","1");//状态
        request.add("inserttype","M");//入网来源
        request.add("isd0","0");//d0状态
        // BaseActivity's request helper, with 1 as the "what" value the callback receives.
        request(1, request, callback, true,true);
    }

    /**
     * Presents merchants one row per entry, with item ids equal to positions.
     */
    private class MerchantAdapter extends BaseAdapter{
        @Override
        public int getCount() {
            return merchants.size();
        }

        @Override
        public Object getItem(int position) {
            return merchants.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row view and its holder are inflated only when no recycled view is passed in;
            // recycled views reuse the holder stored in their tag.
            if(convertView==null){
                convertView= LayoutInflater.from(ChooseOpenD0MerActivity.this).inflate(R.layout.listitem_choosechangemer,null);
                holder=new ViewHolder();

                holder.icon=(ImageView) convertView.findViewById(R.id.image_icon);
                holder.merchantName=(TextView) convertView.findViewById(R.id.text_MerchantName);
                holder.phone=(TextView) convertView.findViewById(R.id.text_phone);
                holder.time=(TextView) convertView.findViewById(R.id.text_time);
                holder.button=(Button) convertView.findViewById(R.id.btn_change);

                convertView.setTag(holder);
            }else{
                holder=(ViewHolder) convertView.getTag();
            }
            // Chooses the icon by exact string match on macType; any other value, including ""
            // from a missing key, falls through to the launcher icon.
            if(merchants.get(position).getMacType().equals("8")){
                new ImageLoader2(ChooseOpenD0MerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_skb.png",holder.icon);
            }else if(merchants.get(position).getMacType().equals("2")){
                new ImageLoader2(ChooseOpenD0MerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png",holder.icon);
            }else if(merchants.get(position).getMacType().equals("9")){
                new ImageLoader2(ChooseOpenD0MerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png",holder.icon);
            }else if(merchants.get(position).getMacType().equals("10")){
                new ImageLoader2(ChooseOpenD0MerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png",holder.icon);
            }else if(merchants.get(position).getMacType().equals("11")){
                new ImageLoader2(ChooseOpenD0MerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png",holder.icon);
            }else if(merchants.get(position).getMacType().equals("14")){
                new ImageLoader2(ChooseOpenD0MerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png",holder.icon);
            }else if(merchants.get(position).getMacType().equals("15")){
                new ImageLoader2(ChooseOpenD0MerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png",holder.icon);
            }else if(merchants.get(position).getMacType().equals("16")){
                new ImageLoader2(ChooseOpenD0MerActivity.this).loadImage("http://static.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png",holder.icon);

            }else{
                new ImageLoader2(ChooseOpenD0MerActivity.this).loadResourceImage(R.mipmap.ic_launcher,holder.icon);
            }
            holder.merchantName.setText(merchants.get(position).getCustName());
            holder.phone.setText(merchants.get(position).getTelephone());
            holder.time.setText(merchants.get(position).getOpenDate());
            holder.button.setText("开通D0");
            // A new listener is set on every getView call because recycled rows change position;
            // each listener keeps the position it was created for.
            holder.button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NiceDialogBuilder dialogBuilder = NiceDialogBuilder.newInstance();
                    dialogBuilder.setLayoutId(R.layout.dialog_opend0chanage);
                    dialogBuilder.setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(NiceViewHolder holder, final NiceDialog dialog) {
                            holder.setOnClickListener(R.id.image_close, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.but_uploadCredit, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent=new Intent(ChooseOpenD0MerActivity.this,UploadInfoActivity.class);
                                    // photoType is "1" for this button and "2" for the other; the
                                    // row's macType and custId go with it.
                                    intent.putExtra("photoType","1");//信用卡
                                    // merchants is read when the button is clicked, so if a
                                    // refresh has replaced the list by then, the index points into
                                    // the new list.
                                    intent.putExtra("MacType",merchants.get(position).getMacType());
                                    intent.putExtra("custId",merchants.get(position).getCustId());
                                    startActivity(intent);
                                }
                            });
                            holder.setOnClickListener(R.id.but_uploadPhone, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent=new Intent(ChooseOpenD0MerActivity.this,UploadInfoActivity.class);
                                    intent.putExtra("photoType","2");//手机
                                    intent.putExtra("MacType",merchants.get(position).getMacType());
                                    intent.putExtra("custId",merchants.get(position).getCustId());
                                    startActivity(intent);
                                }
                            });

                        }
                    });
                    dialogBuilder.setOutCancel(false);
                    dialogBuilder.setAnimStyle(R.style.EnterExitAnimation);
                    dialogBuilder.show(getSupportFragmentManager());
                }
            });
            return convertView;
        }
        /**
         * Caches the row's child views so recycled rows skip findViewById.
         */
        class ViewHolder{
            private ImageView icon;
            private TextView merchantName;
            private TextView phone;
            private TextView time;
            private Button button;

        }
    }

}
