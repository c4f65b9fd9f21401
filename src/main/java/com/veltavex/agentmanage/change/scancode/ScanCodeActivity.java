/*
 * Shows a paged list of merchant change applications from a server, with pull-to-refresh,
 * load-more and search filters. onCreate binds the views, sets up the list and refresh handlers
 * and loads page 1. Each load posts the filter fields and a page number, and passes the page to a
 * shared callback that replaces the list for page 1 and appends for later pages. pageNo is shared
 * by the triggers and the callback: refresh and search reset it to 1, load-more raises it and a
 * failed later page lowers it. The search screen returns filters through onActivityResult, which
 * stores them and reloads from page 1.
 */
package com.veltavex.agentmanage.change.scancode;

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

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.ChangeMerSearchActivity;
import com.veltavex.agentmanage.change.basicinfo.BasicInfoResActivity;
import com.veltavex.agentmanage.change.basicinfo.ChooseBasicInfoMerActivity;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScanCodeActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout liearSearch;
    ListView listviewMerchant;
    RefreshLayout swipeContainer;
    LinearLayout linearEmpty;
    /**
     * This is the highest page requested for the list now shown, and it starts at 1.
     */
    private int pageNo = 1;
    private  List<MyMerchant> merchants;
    private  MerchantAdapter adapter;
    /**
     * The filters stay null until a search screen returns, and each request then sends them as
     * they are.
     */
    private String billStatus;
    private String applyDateBegin;
    private String applyDateEnd;
    private String merchantName;
    private String settlement;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratechange);
        // Binding must come before initViews, which uses the bound fields at once.
        ButterKnife.bind(this);
        initViews();
        initRefresh();
        loadMerchants(pageNo);
    }

    private void initViews() {

        textTitleCenter.setText("资料变更");
        textTitleRight.setText("新增");
        // The adapter and the callback share this list, and it must exist before the adapter first
        // asks for its count.
        merchants = new ArrayList<>();
        adapter = new MerchantAdapter();
        listviewMerchant.setAdapter(adapter);
        listviewMerchant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // A billStatus of "2" or "3" only shows a toast saying the application is awaiting
                // review. Any other status opens BasicInfoResActivity with that merchant passed as
                // a Serializable extra.
                if( merchants.get(i).getBillStatus().equals("2")||merchants.get(i).getBillStatus().equals("3")){

                    ToastUtils.show(ScanCodeActivity.this,"申请已提交，请耐心等耐审核结果！");
                }else {

                    Intent intent = new Intent(ScanCodeActivity.this, BasicInfoResActivity.class);
                    intent.putExtra("myMerchantList", (Serializable) merchants.get(i));
                    startActivity(intent);
                }
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                loadMerchants(pageNo);
                // The spinner is hidden as soon as the request is queued, not when its answer
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The field is raised before the request; the callback gets the page as its what
                // and lowers the field again if this request fails.
                pageNo++;
                loadMerchants(pageNo);
                // The loading indicator is likewise cleared right after the request is queued.
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefresh() {
        swipeContainer.setChildView(listviewMerchant);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }


    /**
     * All bound click listeners lead here, and the method dispatches on the id of the clicked
     * view.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right:

                ActivityLauncher.launch(ScanCodeActivity.this, null, ChooseBasicInfoMerActivity.class);
                break;

            case R.id.liear_search:
                Intent intent = new Intent(ScanCodeActivity.this, ChangeMerSearchActivity.class);
                // The constant is passed as the request code, and onActivityResult compares the
                // result code with the same constant.
                startActivityForResult(intent, ChangeMerSearchActivity.resultCode);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code leaves the filters and the list unchanged.
        if (resultCode == ChangeMerSearchActivity.resultCode) {
            billStatus = data.getStringExtra("custstatus");
            applyDateBegin = data.getStringExtra("applyDateBegin");
            applyDateEnd = data.getStringExtra("applyDateEnd");
            merchantName = data.getStringExtra("merchantName");
            settlement =  data.getStringExtra("settlement");
            Logger.d(billStatus + "----" + applyDateBegin + "----" + applyDateEnd+ "----"+merchantName+"--------"+settlement);

            // Going back to page 1 makes the callback clear the list before it adds the filtered
            // results.
            pageNo=1;
            loadMerchants(pageNo);
        }
    }

    private void loadMerchants(int page) {
        // Each request asks for 10 rows of the given page.
        Request<String> request = NoHttp.createStringRequest("http://api.agent.example/crmapi_v30/core/funcs/crma/change/merchant/getChangeInfoListByPage", RequestMethod.POST);
        request.add("rows", "10");
        request.add("page", page);
        request.add("changetype",2);
        request.add("custname", merchantName);
        request.add("billstatus", billStatus);
        request.add("applyname", settlement);
        request.add("applydatebegin", applyDateBegin);
        request.add("applydateend", applyDateEnd);
        request.add("settleaccount",""); //结算人

        // The page is passed as the request's what, which both callback methods compare with
        // pageNo.
        request(page, request, merchantCallback, true, true);
    }

    private HttpCallback<String> merchantCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // A later page that answers after a refresh or new search belongs to the old list.
            if (what > pageNo) {
                return;
            }
            String result = response.get();
            Logger.json(result);
            try {
                // The response carries a state in rtState, a message in rtMsrg and the rows as a
                // JSON array string in listData.
                JSONObject object = new JSONObject(result);
                String message = object.optString("rtMsrg");
                int state = object.optInt("rtState");
                String listData =  object.optString("listData");
                // 表示错误
                if (!ActivityLauncher.checkState(state, ScanCodeActivity.this)) {
                    return;
                }
                // State 0 is the success path. Any other state that passes checkState only shows
                // the server's message.
                if (state == 0) {
                    JSONArray jsonArray = new JSONArray(listData);
                        // Only page 1 clears the list and switches between the empty layout and
                        // the list. For example, page 1 with 0 rows shows linearEmpty and hides
                        // swipeContainer, while page 3 with 0 rows keeps the visibility, appends
                        // nothing and shows the "no more" toast.
                        if (what == 1) {
                            merchants.clear();
                            if (jsonArray.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                swipeContainer.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                swipeContainer.setVisibility(View.VISIBLE);
                            }
                        }
                        // Each row becomes a MyMerchant. Fields are read with optString, so a
                        // missing key does not throw.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject product = jsonArray.getJSONObject(i);
                            MyMerchant allMerchant = new MyMerchant();
                            allMerchant.setCustId(product.optString("custId"));
                            allMerchant.setMacType(product.optString("macType"));
                            allMerchant.setMerchantNo(product.optString("merchantNo"));
                            allMerchant.setCustName(product.optString("custName"));
                            allMerchant.setApplyDate(product.optString("applyDate"));
                            allMerchant.setApplyName(product.optString("applyName"));//申请人
                            allMerchant.setBillStatusDesc(product.optString("billStatusDesc"));//状态
                            allMerchant.setBillStatus(product.optString("billStatus"));
                            allMerchant.setAuditDate(product.optString("auditDate"));
                            allMerchant.setRejectReason(product.optString("rejectReason"));

                            merchants.add(allMerchant);
                        }
                        adapter.notifyDataSetChanged();
                        // An empty page, whether first or later, also shows the "no more" toast.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(ScanCodeActivity.this, "没有更多了");
                        }

                } else {
                    ToastUtils.show(ScanCodeActivity.this, message);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed later page that is still the latest request lowers pageNo, so the next
            // load-more asks for the same page again. For example, if pageNo is 3 and page 3
            // fails, pageNo becomes 2 and the next onLoad requests 3. A failed page 1 leaves
            // pageNo at 1.
            if (what > 1 && what == pageNo) {
                pageNo--;
            }
        }
    };

    /**
     * The adapter reads merchants directly, so every change to that list needs
     * notifyDataSetChanged.
     */
    private class MerchantAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return merchants.size();
        }

        @Override
        public Object getItem(int i) {
            return merchants.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The item id is simply the row position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row view is inflated only when none is recycled, and its children are cached
            // in a ViewHolder stored as the tag.
            if (view == null) {
                view = LayoutInflater.from(ScanCodeActivity.this).inflate(R.layout.listitem_merchantnamechange, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) view.findViewById(R.id.image_icon);
                holder.merchantNameView = (TextView) view.findViewById(R.id.text_MerchantName);//商户名称
                holder.proposerView = (TextView) view.findViewById(R.id.text_proposer);
                holder.timeView = (TextView) view.findViewById(R.id.text_time);
                holder.stateView = (TextView) view.findViewById(R.id.text_state);//业务状态
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // Each of the eight listed macType values loads a fixed remote image, and any other
            // value loads the launcher icon from resources. A new ImageLoader2 is created for each
            // row bind.
            String  macType = merchants.get(i).getMacType();
            if(macType.equals("8")){
                ImageLoader2 imageLoader = new ImageLoader2(ScanCodeActivity.this);
                imageLoader.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.icon);
            }else if(macType.equals("2")){
                ImageLoader2 imageLoader = new ImageLoader2(ScanCodeActivity.this);
                imageLoader.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.icon);
            }else if(macType.equals("9")){
                ImageLoader2 imageLoader = new ImageLoader2(ScanCodeActivity.this);
                imageLoader.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.icon);
            }else if(macType.equals("10")){
                ImageLoader2 imageLoader = new ImageLoader2(ScanCodeActivity.this);
                imageLoader.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.icon);
            }else if(macType.equals("11")){
                ImageLoader2 imageLoader = new ImageLoader2(ScanCodeActivity.this);
                imageLoader.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.icon);
            }else if(macType.equals("14")){
                ImageLoader2 imageLoader = new ImageLoader2(ScanCodeActivity.this);
                imageLoader.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.icon);
            }else if(macType.equals("15")){
                ImageLoader2 imageLoader = new ImageLoader2(ScanCodeActivity.this);
                imageLoader.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.icon);
            }else if(macType.equals("16")){
                ImageLoader2 imageLoader = new ImageLoader2(ScanCodeActivity.this);
                imageLoader.loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.icon);
            }else{
                ImageLoader2 imageLoader = new ImageLoader2(ScanCodeActivity.this);
                imageLoader.loadResourceImage(R.mipmap.ic_launcher, holder.icon);
            }

            holder.merchantNameView.setText(merchants.get(i).getCustName());
            holder.proposerView.setText("申请人：" + merchants.get(i).getApplyName());
            holder.timeView.setText(merchants.get(i).getApplyDate());
            holder.stateView.setText(merchants.get(i).getBillStatusDesc());
            // A billStatus of "5" uses the theme colour and all others use the grey colour. Both
            // branches set the colour because a recycled row keeps whatever colour it had before.
            if(merchants.get(i).getBillStatus().equals("5")){
                holder.stateView.setTextColor(getResources().getColor(R.color.themecolor));
            }else{
                holder.stateView.setTextColor(getResources().getColor(R.color.color_666666));
            }
            return view;
        }

        /**
         * Caches the five child views of a row so that findViewById runs once per inflated view.
         */
        class ViewHolder {
            private ImageView icon;
            private TextView merchantNameView;
            private TextView proposerView;
            private TextView timeView;
            private TextView stateView;
        }
    }
}
