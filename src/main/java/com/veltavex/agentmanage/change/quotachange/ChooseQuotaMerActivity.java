/*
 * Lists merchants page by page and lets the user pick one whose quota should be raised. Every
 * network reply comes back through one callback, which dispatches on the request code: 1 for the
 * merchant list, 2 for one merchant's info and 3 for the quota submission. Pull-down refresh and a
 * result from the search screen restart at page 1, while pull-up loading appends the next page.
 * Tapping a row's button stores that merchant's id and object in fields and fetches its current
 * limit. Based on that limit, the code asks whether to submit a raise, opens CommitQuotaActivity,
 * or reports that the maximum is reached.
 */
package com.veltavex.agentmanage.change.quotachange;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.agentmanage.change.ChooseChangeMerSearchActivity;
import com.veltavex.agentmanage.merchant.MyMerchantDetailActivity;
import com.veltavex.dialoglibrary.LoadingDialog;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChooseQuotaMerActivity extends BaseActivity {

    @BindView(R.id.image_title_back)
    ImageButton imageTitleBack;
    @BindView(R.id.text_title_center)
    TextView textTitleCenter;
    @BindView(R.id.liear_search)
    LinearLayout liearSearch;
    @BindView(R.id.listview_choosemerchant)
    ListView listviewChoosemerchant;
    @BindView(R.id.swipe_container)
    RefreshLayout swipeContainer;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    /**
     * Static handle to the live screen, set in initView and cleared in onDestroy.
     */
    public static Activity instance = null;
    /**
     * The adapter and the list callback share this list: the callback fills it and the adapter
     * reads it by position.
     */
    private List<MyMerchant> merchants;
    private LoadingDialog loadingDialog;
    private MerchantAdapter merchantAdapter;
    /**
     * Search filters copied from the search screen's result; they stay null until a search returns
     * and are sent with every list request.
     */
    private String machinesType,merchantName,merchantNo,phoneNum,settlement;
    /**
     * Page to request next, starting at 1; load-more raises it and a failed list request lowers it
     * again.
     */
    private int page = 1;
    /**
     * Set by a row's button before loadMerchantInfo runs, and reused by submitChangeQuota if the
     * user confirms.
     */
    private String custId;
    private MyMerchant selectedMerchant;
    /**
     * One handler serves all three request codes, so a new request type needs its own case here.
     */
    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String responseStr = response.get();
            Logger.json(responseStr);
            switch (what){
                case 1:
                    try {
                        JSONObject object = new JSONObject(responseStr);
                        String rtnMsg = object.optString("rtMsrg");
                        int rtState = object.optInt("rtState");
                        String listData = object.optString("listData");
                        // Lets the shared state checker handle non-success states first; when it
                        // returns false, the reply is dropped.
                        boolean flag = ActivityLauncher.checkState(rtState, ChooseQuotaMerActivity.this);
                        if (!flag)
                            return;
                        if (rtState == 0) {
                            JSONArray jsonArray = new JSONArray(listData);
                            // Page 1 replaces the list. The empty view is shown instead of the
                            // list only when the first page has no rows.
                            if(page == 1){
                                merchants.clear();
                                if(jsonArray.length() == 0){
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    swipeContainer.setVisibility(View.GONE);
                                }else {
                                    linearEmpty.setVisibility(View.GONE);
                                    swipeContainer.setVisibility(View.VISIBLE);
                                }
                            }
                            // Rows are appended in server order; fields missing from a row become
                            // empty strings through optString.
                            for (int i=0; i<jsonArray.length(); i++){
                                JSONObject obj = jsonArray.getJSONObject(i);
                                MyMerchant myMerchant = new MyMerchant();
                                myMerchant.setCustStatusDesc(obj.optString("custStatusDesc"));
                                myMerchant.setCustId(obj.optString("custId"));
                                myMerchant.setMacType(obj.optString("macType"));
                                myMerchant.setMerchantNo(obj.optString("merchantNo"));
                                myMerchant.setCustName(obj.optString("custName"));
                                myMerchant.setCustStatus(obj.optString("custStatus"));
                                myMerchant.setCreateDate(obj.optString("createDate"));
                                myMerchant.setTelephone(obj.optString("telephone"));
                                myMerchant.setOpenDate(obj.optString("openDate"));
                                merchants.add(myMerchant);
                            }
                            merchantAdapter.notifyDataSetChanged();
                            // An empty page, typically reached by pulling up past the last row,
                            // shows the "no more" toast.
                            if(jsonArray.length() == 0){
                                ToastUtils.show(ChooseQuotaMerActivity.this,"没有更多了");
                            }
                        }else {
                            ToastUtils.show(ChooseQuotaMerActivity.this, rtnMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject object = new JSONObject(responseStr);
                        String rtnMsg = object.optString("rtMsrg");
                        int rtState = object.optInt("rtState");
                        // Unlike the list reply, the merchant info is read from rtData, and the
                        // limit comes from its debitPerLimit field.
                        String listData = object.optString("rtData");
                        boolean flag = ActivityLauncher.checkState(rtState, ChooseQuotaMerActivity.this);
                        if (!flag)
                        return;
                        if (rtState == 0) {
                            JSONObject object2 = new JSONObject(listData);
                            int debitPerLimit = object2.optInt("debitPerLimit");
                            // For example, a limit of 20 asks to submit a raise, 45 opens
                            // CommitQuotaActivity, and 60 or above only shows a toast.
                            if(debitPerLimit<30){
                                AlertDialog.Builder builder = new AlertDialog.Builder(ChooseQuotaMerActivity.this);
                                builder.setMessage("当前商户额度为30万以下，是否提额到30万？").setTitle("提示").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The dialog is dismissed before submitting, so the
                                        // loading dialog from submitChangeQuota is the only one
                                        // visible.
                                        submitChangeQuota();
                                    }
                                }).setNegativeButton("取消", null).show();
                            }
                            else if(30<=debitPerLimit&&debitPerLimit<60 ){
                                // The chosen merchant goes along as an extra, together with type
                                // "1", for the next screen.
                                Intent intent = new Intent(ChooseQuotaMerActivity.this, CommitQuotaActivity.class);
                                intent.putExtra("type","1");
                                intent.putExtra("myMerchantList",selectedMerchant);
                                startActivity(intent);
                            }else if(debitPerLimit>=60){
                                ToastUtils.show(ChooseQuotaMerActivity.this, "已达到最大限额度");
                            }else {
                                ToastUtils.show(ChooseQuotaMerActivity.this, "您目前额度为："+ debitPerLimit);
                            }
                        }else {
                            ToastUtils.show(ChooseQuotaMerActivity.this, rtnMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 3:
                    try {
                        JSONObject object = new JSONObject(responseStr);
                        String rtnMsg = object.optString("rtMsrg");
                        int rtState = object.optInt("rtState");
                        boolean flag = ActivityLauncher.checkState(rtState, ChooseQuotaMerActivity.this);
                        // The loading dialog exists for code 3 because submitChangeQuota shows it
                        // before sending, so it is dismissed on every exit path.
                        if (!flag)
                        {
                            loadingDialog.dismiss();
                            return;
                        }
                        if (rtState == 0) {

                            // On success the same dialog switches to its success state instead of
                            // closing at once.
                            loadingDialog.setTitleText("提交成功!").changeAlertType(2);
                            // Keeps the success message up for 2000 ms, then closes the dialog and
                            // this screen; onTick does nothing.
                            new CountDownTimer(2000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                }

                                @Override
                                public void onFinish() {
                                    loadingDialog.dismiss();
                                    finish();
                                }
                            }.start();
                        }else {
                            loadingDialog.dismiss();
                            ToastUtils.show(ChooseQuotaMerActivity.this, rtnMsg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadingDialog.dismiss();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Undoes the page++ from a failed load-more, so the next pull-up asks for the same
            // page again; page 1 is never lowered.
            if (what == 1 && page > 1) {
                page--;
            }
            // loadingDialog is null until the first submission, so failures of list or info
            // requests must not touch it blindly.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosequotamer);
        // Binding has to happen before initView, which uses the bound views straight away.
        ButterKnife.bind(this);
        initView();
        initRefreshLayout();
        // The first load sends the filters while they are still null, which gives the unfiltered
        // list.
        loadMerchantList(page);
    }

    @Override
    protected void onDestroy() {
        // Clears the static handle only if it still points here, so an older screen being
        // destroyed does not erase a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initView(){
        instance = this;
        textTitleCenter.setText("选择商户");
        // The list must exist before the adapter and the first request, since both use it.
        merchants = new ArrayList<>();
        merchantAdapter = new MerchantAdapter();
        listviewChoosemerchant.setAdapter(merchantAdapter);
        listviewChoosemerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(ChooseQuotaMerActivity.this,MyMerchantDetailActivity.class);
                // Rows open the merchant detail screen with the tapped merchant, while the row's
                // button starts the quota flow instead.
                intent.putExtra("mymerchant", (Serializable) merchants.get(position));
                startActivity(intent);
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1 so that the reply replaces the list instead of
                // appending to it.
                page = 1;
                loadMerchantList(page);
                // The spinner is stopped right after the request is queued, not when the reply
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page is raised before the request; onFailed lowers it again if the request
                // fails.
                page++;
                loadMerchantList(page);
                swipeContainer.setLoading(false);
            }
        });
    }
    private void initRefreshLayout() {
        // Tells the refresh layout which list it watches for pull gestures.
        swipeContainer.setChildView(listviewChoosemerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }
    @OnClick({R.id.image_title_back, R.id.liear_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.liear_search:
                Intent intent = new Intent(this, ChooseChangeMerSearchActivity.class);
                // The search screen's result arrives in onActivityResult below.
                startActivityForResult(intent,ChooseChangeMerSearchActivity.resultCode);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this result code carries filters; the extra keys, including "phonrNum", must match
        // what the search screen puts in.
        if (resultCode == ChangeMerSearchActivity.resultCode){
            machinesType = data.getStringExtra("machinesType");
            merchantName = data.getStringExtra("merchantName");
            merchantNo = data.getStringExtra("merchantNo");
            phoneNum = data.getStringExtra("phonrNum");
            settlement = data.getStringExtra("settlement");

            Logger.d(machinesType+"----"+merchantName+"----"+merchantNo+"----"+phoneNum+"--------"+settlement);
            // New filters restart paging so that the old rows are cleared.
            page = 1;
            loadMerchantList(page);
        }
    }
    /**
     * The page parameter hides the field of the same name; the caller passes the field's current
     * value.
     */
    private void loadMerchantList(int page){
        Request request = NoHttp.createStringRequest("https://crm.agent.example/crmapi_v30/core/funcs/crma/merchant/getMyMerchantList", RequestMethod.POST);
        // Fixed page size of 10 rows. The filter fields are sent as they are, even when no search
        // has set them.
        request.add("rows", "10");
        request.add("page", page);
        request.add("mactype", machinesType);
        request.add("custname", merchantName);
        request.add("merchantno", merchantNo);
        request.add("mobile", phoneNum);
        request.add("accountname", settlement);
        request.add("isenabled", "1");
        request.add("inserttype", "M");
        // Code 1 sends the reply to the list case of requestCallback.
        request(1, request, requestCallback, true, true);
    }
    private void loadMerchantInfo(){
        Request request = NoHttp.createStringRequest("https://crm.agent.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo", RequestMethod.POST);
        request.add("custid",custId);
        // Code 2 leads to the limit check. It reads custId, which the row button has just set.
        request(2, request, requestCallback, true, true);
    }
    private void submitChangeQuota(){

        // The dialog cannot be cancelled, so it stays up until case 3 or onFailed dismisses it.
        loadingDialog = new LoadingDialog(this, 5).setTitleText("提交中.....");
        loadingDialog.setCancelable(false);
        loadingDialog.getProgressHelper().setBarColor(getResources().getColor(R.color.color_bule));
        loadingDialog.show();

        Request request = NoHttp.createStringRequest("https://crm.agent.example/crmapi_v30/core/funcs/crma/change/quota/addChangeQuotaInfo", RequestMethod.POST);
        request.add("custid",custId);
        // Code 3 ends in the submission case, which closes this screen on success.
        request(3, request, requestCallback, true, false);
    }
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
            // Ids are just positions, since rows have no stable key here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated once and then reused: the ViewHolder kept in the tag saves
            // repeated findViewById lookups.
            if(convertView == null){
                convertView = LayoutInflater.from(ChooseQuotaMerActivity.this).inflate(R.layout.listitem_choosechangemer,null);
                viewHolder = new ViewHolder();
                viewHolder.icon = (ImageView) convertView.findViewById(R.id.image_icon);
                viewHolder.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerchantName);
                viewHolder.phoneView = (TextView) convertView.findViewById(R.id.text_phone);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                viewHolder.changeButton = (Button) convertView.findViewById(R.id.btn_change);
                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Each listed macType code loads its own remote icon. Any other code falls back to the
            // app's launcher icon.
            if (merchants.get(position).getMacType().equals("8")) {
                new ImageLoader2(ChooseQuotaMerActivity.this).loadImage("http://static.agent.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("2")) {
                new ImageLoader2(ChooseQuotaMerActivity.this).loadImage("http://static.agent.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("9")) {
                new ImageLoader2(ChooseQuotaMerActivity.this).loadImage("http://static.agent.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("10")) {
                new ImageLoader2(ChooseQuotaMerActivity.this).loadImage("http://static.agent.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("11")) {
                new ImageLoader2(ChooseQuotaMerActivity.this).loadImage("http://static.agent.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("14")) {
                new ImageLoader2(ChooseQuotaMerActivity.this).loadImage("http://static.agent.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("15")) {
                new ImageLoader2(ChooseQuotaMerActivity.this).loadImage("http://static.agent.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", viewHolder.icon);
            } else if (merchants.get(position).getMacType().equals("16")) {
                new ImageLoader2(ChooseQuotaMerActivity.this).loadImage("http://static.agent.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", viewHolder.icon);
            } else {
                new ImageLoader2(ChooseQuotaMerActivity.this).loadResourceImage(R.mipmap.ic_launcher, viewHolder.icon);
            }
            viewHolder.merchantNameView.setText(merchants.get(position).getCustName());
            viewHolder.phoneView.setText(merchants.get(position).getTelephone());
            viewHolder.timeView.setText(merchants.get(position).getOpenDate());
            viewHolder.changeButton.setText("提额");
            // The listener is set again on every call because a reused row may now show a
            // different position.
            viewHolder.changeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // custId and selectedMerchant are set before loadMerchantInfo, which sends
                    // custId, and case 2 later passes selectedMerchant on.
                    custId = merchants.get(position).getCustId();
                    selectedMerchant = merchants.get(position);
                    loadMerchantInfo();

                }
            });
            return convertView;
        }
        class ViewHolder{
            private ImageView icon;
            private TextView merchantNameView,phoneView,timeView;
            private Button changeButton;
        }
    }
}
