/*
 * Shows the activation report. After binding its views it sets the title texts and posts a request
 * for activation counts, whose JSON reply fills three row labels with totals. Tapping a row opens
 * MposListActivity with a flag extra, the right title text opens a rules dialog, and the back
 * image finishes. The request and its handler are matched by the what code 1. The handler writes
 * into the bound labels, which exist because onCreate binds before requesting.
 */
package com.veltavex.agentmanage.mposarea;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

public class MposAreaActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    TextView textAll;
    TextView textJihuo;
    TextView textHuoyue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mposarea);
        // Must follow setContentView so the binder finds every required id. It must also precede
        // requestActivityCount, whose callback writes into the bound text fields.
        ButterKnife.bind(this);

        //设置title
        setTitles();
        requestActivityCount();
    }

    //设置标题
    private void setTitles() {
        textTitleCenter.setText("激活报表");
        textTitleRight.setText("规则说明");
    }

    /**
     * Called by the binder's listeners with the clicked view, and branches on its id. Clicks whose
     * id has no case are ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_all://全部
                intent = new Intent(MposAreaActivity.this, MposListActivity.class);
                // The three rows open the same list screen and differ only in this extra: an empty
                // string for the all row, "2" for the jihuo row and "5" for the huoyue row.
                intent.putExtra("flag", "");
                startActivity(intent);
                break;
            case R.id.linear_jihuo://已激活
                intent = new Intent(MposAreaActivity.this, MposListActivity.class);
                intent.putExtra("flag", "2");
                startActivity(intent);
                break;
            case R.id.lienar_huoyue://已活跃
                intent = new Intent(MposAreaActivity.this, MposListActivity.class);
                intent.putExtra("flag", "5");
                startActivity(intent);
                break;
            case R.id.text_title_right:
                // A new dialog is built on every tap of the right title text. Its single positive
                // button only dismisses it.
                AlertDialog reminder = new AlertDialog.Builder(this)
                        .setTitle("规则说明")
                        .setMessage("激活时间：2017年3月1日-2018年3月31日         \n1、激活条件：序列号自开通入网之日起30日内，贷记卡交易金额≥2000\n2、活跃条件：序列号达到激活条件后，自开通入网之日起60天内，贷记卡交易金额≥50000\n（注：激活报表仅作为实际激活真实体现，因各合作商终端价格、政策不同，实际活动奖励应按上级通知为准）")
                        .setPositiveButton("我知道了",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .create();
                reminder.show();
                break;
        }
    }

    //获取激活统计
    private void requestActivityCount() {
        String url = "http://api.example/crmapi_v30/core/funcs/market/machineactivity/getMachineActivityCount";
        // The request is a POST with no parameters added here. It is handed to the base class's
        // request with what code 1, the code onSucceed checks before parsing.
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request(1, request, responseListener, true, true);
    }

    /**
     * Assigned as a field initializer, so it already exists when onCreate calls
     * requestActivityCount.
     */
    HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Only replies tagged 1 are parsed. Any other what code is logged and then ignored.
            if (what == 1) {
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt gives 0 when rtState is missing or not numeric. Such a reply is
                    // therefore treated as success, and the outcome depends on whether rtData
                    // parses.
                    int rtState = object.optInt("rtState");
                    String rtMsrg = object.optString("rtMsrg");
                    if (rtState == -1) {
                        // A state of -1 hands control to the base class's autoLogin for this
                        // activity, and no labels are updated.
                        autoLogin(MposAreaActivity.this);
                    } else if (rtState == 0) {
                        //0-请求成功
                        String rtData = object.optString("rtData");
                        // rtData may be a nested object, whose optString form parses back here. If
                        // rtData is missing, optString returns an empty string, this constructor
                        // throws, and the parse-failure toast is shown.
                        JSONObject rtDataObj = new JSONObject(rtData);
                        String yiJH = rtDataObj.optString("yiJH");
                        String weiJH = rtDataObj.optString("weiJH");
                        String weiRW = rtDataObj.optString("weiRW");
                        String daiJH = rtDataObj.optString("daiJH");
                        String all = rtDataObj.optString("all");
                        String yiHY = rtDataObj.optString("yiHY");
                        String daiHY = rtDataObj.optString("daiHY");
                        // Each count goes after its label in full-width brackets. For example, all
                        // = "128" shows the all label followed by （128）, and a missing key shows
                        // empty brackets because optString returns "".
                        textAll.setText("全部（" + all + "）");
                        textHuoyue.setText("已活跃（" + yiHY + "）");
                        textJihuo.setText("已激活（" + yiJH + "）");
                    } else {
                        //请求失败
                        ToastUtils.show(MposAreaActivity.this, rtMsrg);
                    }

                } catch (Exception e) {
                    // Malformed JSON or a missing rtData object ends up here. It is logged with
                    // the exception and reported by toast, so the callback does not crash.
                    Logger.e(e, "getMachineActivityCount parse failed");
                    ToastUtils.show(MposAreaActivity.this, "数据解析失败");

                }
            }

        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
