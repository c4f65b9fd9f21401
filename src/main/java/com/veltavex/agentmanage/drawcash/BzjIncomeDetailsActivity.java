/*
 * Shows the income total for a date and a list of income items with amount, type description, date
 * and machine type, loaded with a single request. onCreate binds the views, reads the date, date
 * type and total amount from the intent, then sends one POST tagged with what 1. The response
 * rebuilds detailsList and installs a new adapter on it. Tapping an item opens BzjDetailActivity
 * with the date, the date type, the item's amount and machine type, and a fixed type value.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.adapter.DetailsAdapter2;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.DetailsInfo;
import com.veltavex.tools.nohttp.HttpCallback;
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

/**
 * 保证金收入详情
 */
public class BzjIncomeDetailsActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ListView lv;
    LinearLayout linearEmpty;
    TextView tvTotalAmt;
    TextView tvDate;
    TextView tvTitle;
    private String dateType = "";
    private String date = "", amountPaid;
    private DetailsAdapter2<DetailsInfo> adapter;
    private List<DetailsInfo> detailsList;

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Only responses tagged 1, the tag requestDetails uses, are handled.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // The list is cleared before filling, so a repeated response does not
                        // duplicate rows.
                        detailsList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // getJSONObject throws on an entry that is not an object; that jumps
                            // to the catch, and the new adapter is never set.
                            JSONObject jb = jsonArray.getJSONObject(i);
                            String macType = jb.optString("macType");
                            DetailsInfo detailsInfo = new DetailsInfo();
                            detailsInfo.setAmount(jb.optString("amount"));
                            detailsInfo.setTypeDesc(jb.optString("typeDesc"));
                            detailsInfo.setDate(jb.optString("date"));
                            detailsInfo.setMacType(macType);
                            detailsList.add(detailsInfo);
                        }
                        // A fresh adapter is created each time over detailsList, so list positions
                        // match the entries the item click handler reads.
                        adapter = new DetailsAdapter2<>(BzjIncomeDetailsActivity.this, detailsList);
                        lv.setAdapter(adapter);
                    } else if (rtState == 1) {
                        ToastUtils.show(BzjIncomeDetailsActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        autoLogin(BzjIncomeDetailsActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Any failure only shows a toast; the list is left as it was.
            ToastUtils.show(BzjIncomeDetailsActivity.this, "加载失败请稍后再试");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bzjincomedetails);
        ButterKnife.bind(this);
        initViews();
        requestDetails();//请求数据

    }

    private void initViews() {
        textTitleCenter.setText("保证金收入详情");
        Bundle bundle = getIntent().getExtras();
        // Requires the launching intent to carry extras, because getExtras() is used here without
        // a null check.
        dateType = bundle.getString("datetype");
        date = bundle.getString("date");
        amountPaid = bundle.getString("amountPaid");
        tvDate.setText(date);
        tvTitle.setText("保证金总收入(元)");
        tvTotalAmt.setText(amountPaid);
        // The list is created before the request is sent, so the response handler has a list to
        // clear and fill.
        detailsList = new ArrayList<>();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes detailsList directly, which holds because the adapter was built
                // from this same list.
                DetailsInfo detailsInfo = detailsList.get(position);
                String macType = detailsInfo.getMacType();
                String amount = detailsInfo.getAmount();
                Bundle bundle = new Bundle();
                bundle.putString("date", date);
                bundle.putString("amount", amount);
                bundle.putString("datetype", dateType);
                bundle.putString("type", "ZC");
                bundle.putString("mactype", macType);
                // The date and datetype keys are the same ones this screen read from its own
                // intent; amount and mactype come from the tapped item.
                ActivityLauncher.launch(BzjIncomeDetailsActivity.this, bundle, BzjDetailActivity.class);

            }
        });
    }

    private void requestDetails(){
        Request request = NoHttp.createStringRequest("https://crm.service.example/crmapi_v30/core/funcs/tran/agentbond/getAgentBondActiveIncomeList", RequestMethod.POST);
        request.add("date",date);
        request.add("datetype",dateType);
        // The what value 1 passed here is the tag that onSucceed checks before parsing.
        request(1, request, responseListener, true, true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.image_title_back:
              finish();
                break;
        }
    }
}
