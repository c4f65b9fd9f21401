/*
 * Shows one partner's profit policy and lets the user stop it. onCreate binds the views, then lays
 * the screen out by machine type using the PartnerPolicy and agent id passed in the intent, then
 * posts a detail request. Both the detail request and the stop request share one callback, which
 * picks its parsing branch by comparing the what code against defaultMode and deleteMode. The
 * detail branch fills the text views and stores policyId. The stop request is refused until
 * policyId has been stored, and a successful stop locks the disable button.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.PartnerPolicy;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartnerDetailActivity extends BaseActivity {

    /**
     * These views are assigned by the generated ViewBinder in ButterKnife.bind and are null again
     * after unbinding.
     */
    ImageButton imageTitleBack;//返回
    TextView textTitleCenter;//标题
    TextView textTitleRight;//右边
    TextView tvBeginDate;//生效日期
    TextView tvEndDate;//失效日期
    TextView tvSettlementMethod;//计费方式
    TextView tvDebitCardRate;//借记卡费率
    TextView tvDebitCardMax;//借记卡封顶
    TextView tvCreditCardRate;//信用卡费率
    TextView tvAcquiringProportion;//收单利润比例
    TextView textTikuai;//根据变化显示刷卡/扫码
    TextView tvDrawCounterFee;//提现下沉服务费利润
    TextView tvDrawProportion;//提现交易利润比例
    Button btnDisable;//停用政策
    LinearLayout llCodeFee;//扫码政策时显示

    LinearLayout llDebitCardRate;//借记卡费率

    LinearLayout llDebitCardMax;//借记卡封顶

    LinearLayout llCreditCardRate;//信用卡费率

    View vLine;// 分割线 线

    TextView tvCodeFee;

    View lineX;

    LinearLayout llLayout;
    /**
     * Comes from the launching intent. Only its macType and macTypeDesc are used; the displayed
     * values come from the server response.
     */
    private PartnerPolicy policy;

    /**
     * Defaults to -1 when the intent has no "agentId" extra, and that value is then sent in the
     * detail request as "-1".
     */
    private int agentId;
    /**
     * Empty until a detail response with rtState 0 arrives, and requestDisablePolicy refuses to
     * run while it is empty.
     */
    private String policyId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partnerdetail);
        // Views must be bound before showPolicyType writes to them, and showPolicyType must run
        // before requestPolicyDetail because it sets policy and agentId, which the request reads.
        ButterKnife.bind(this);
        showPolicyType();
        requestPolicyDetail();
    }

    /**
     * 显示政策类型，该界面已确定了各个控件所走的流程，首先刷新界面，然后请求数据
     */
    private void showPolicyType() {
        // getMacTypeDesc is called on the result right away, so the launching intent must carry a
        // "partnerpolicy" extra.
        policy = (PartnerPolicy) intent.getSerializableExtra("partnerpolicy");
        agentId = intent.getIntExtra("agentId", -1);
        String macTypeDesc = policy.getMacTypeDesc();
        String macType = policy.getMacType();
        //当为3时扫码
        if ("3".equals(macType)) {

            textTitleCenter.setText("拉卡拉扫码政策");

            llCodeFee.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.VISIBLE);

            lineX.setVisibility(View.GONE);
            llLayout.setVisibility(View.GONE);
            textTikuai.setText("扫码秒到手续费(元/笔)");
        } else {

            textTitleCenter.setText(macTypeDesc + "政策");

            llCodeFee.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);

            lineX.setVisibility(View.VISIBLE);
            llLayout.setVisibility(View.VISIBLE);
            textTikuai.setText("刷卡秒到手续费(元/笔)");
        }
    }

    /**
     * 获取页面数据
     */
    private void requestPolicyDetail() {
        // Both parameters are sent as strings; agentId 12 is added as "12".
        Request<String> request = NoHttp.createStringRequest("https://partner-api.example/crmapi_v30/core/funcs/poma/policy/getSubPolicyInfo", RequestMethod.POST);
        request.add("agentid", agentId + "");
        Log.e("------agentid--------",agentId+"");
        request.add("mactype", policy.getMacType());
        Log.e("------mactype--------",policy.getMacType());
        // defaultMode tags this request so that onSucceed parses its reply as policy detail.
        request(defaultMode, request, responseCallback, true, true);
    }

    /**
     * 停用政策
     */
    private void requestDisablePolicy() {
        // Stops the request before anything is sent when the detail reply has not supplied a
        // policy id yet, and tells the user to retry.
        if (TextUtils.isEmpty(policyId)) {
            ToastUtils.show(PartnerDetailActivity.this, "政策信息未加载，请稍后重试");
            return;
        }
        Request<String> request = NoHttp.createStringRequest("https://partner-api.example/crmapi_v30/core/funcs/poma/policy/stopProfitPolicy", RequestMethod.POST);
        request.add("policyid", policyId);
        request(deleteMode, request, responseCallback, true, true);
    }

    /**
     * Request codes shared by the two request methods and the callback. onSucceed tells the two
     * replies apart only by these values.
     */
    private static int defaultMode = 1;//默认模式   获取明细
    private static int deleteMode = 2;  //停用政策

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Each branch reads rtState: 0 is success, 1 shows rtMsrg as a toast, -1 calls
            // autoLogin, and any other value leaves the screen unchanged.
            if (what == defaultMode) {
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    if (rtState == 0) {
                        // listData arrives as a string holding a JSON array, so it is parsed a
                        // second time. Only its first element is used.
                        JSONArray listDataObject = new JSONArray(listData);
                        JSONObject object = listDataObject.getJSONObject(0);
                        PartnerPolicy partnerPolicy = new PartnerPolicy();
                        partnerPolicy.setDebitMaxAmt(object.optString("debitMaxAmt"));
                        partnerPolicy.setMacType(object.optString("macType"));
                        partnerPolicy.setCrebitRate(object.optString("crebitRate"));
                        partnerPolicy.setSettlement(object.optString("settlement"));
                        partnerPolicy.setEndDate(object.optString("endDate"));
                        partnerPolicy.setMacTypeDesc(object.optString("macTypeDesc"));
                        partnerPolicy.setBeginDate(object.optString("beginDate"));
                        partnerPolicy.setDrawProfit(object.optString("drawProfit"));
                        partnerPolicy.setSettlementDesc(object.optString("settlementDesc"));
                        // Stored on the activity as well as on the entity, because
                        // requestDisablePolicy reads the field.
                        policyId = object.optString("policyId");
                        partnerPolicy.setPolicyId(policyId);
                        partnerPolicy.setChargeProfit(object.optString("chargeProfit"));
                        partnerPolicy.setDebitRate(object.optString("debitRate"));
                        partnerPolicy.setBaseFee0(object.optString("baseFee0"));
                        partnerPolicy.setCreditPerAmt(object.optString("creditPerAmt"));

                        // The code fee row and the credit card rate row both show crebitRate.
                        // Which row is visible was decided earlier in showPolicyType.
                        tvCodeFee.setText(partnerPolicy.getCrebitRate());
                        tvBeginDate.setText(partnerPolicy.getBeginDate());
                        tvEndDate.setText(partnerPolicy.getEndDate());
                        tvSettlementMethod.setText(partnerPolicy.getSettlementDesc());
                        tvDebitCardRate.setText(partnerPolicy.getDebitRate());
                        tvDebitCardMax.setText(partnerPolicy.getDebitMaxAmt());
                        tvCreditCardRate.setText(partnerPolicy.getCrebitRate());//信用卡费率
                        tvAcquiringProportion.setText(partnerPolicy.getChargeProfit());

                        // A settlement of 1 shows baseFee0 and 2 shows creditPerAmt. Any other
                        // number leaves tvDrawCounterFee with the text it already had.
                        int settlement = Integer.valueOf(partnerPolicy.getSettlement());
                        if (settlement == 1)
                            tvDrawCounterFee.setText(partnerPolicy.getBaseFee0());
                        else if (settlement == 2)
                            tvDrawCounterFee.setText(partnerPolicy.getCreditPerAmt());

                        String drawProfit = partnerPolicy.getDrawProfit();
                        //只保留整数部分
                        int dotIndex = drawProfit.indexOf(".");
                        // Example: "12.50" is cut at index 2 and shows "12", while "8" has no dot
                        // and shows "8".
                        tvDrawProportion.setText(dotIndex >= 0 ? drawProfit.substring(0, dotIndex) : drawProfit);

                    } else if (rtState == 1) {
                        ToastUtils.show(PartnerDetailActivity.this, rtMsrg);

                    } else if (rtState == -1) {
                        //重新登录
                        autoLogin(PartnerDetailActivity.this);
                    }
                } catch (JSONException e) {
                    // A malformed reply is only logged, so every view keeps its earlier content.
                    e.printStackTrace();
                }
            } else if (what == deleteMode) {
                //停用政策结果
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == 0) {
                        ToastUtils.show(PartnerDetailActivity.this, rtMsrg);
                        // After a successful stop the button stops taking clicks and shows the
                        // expired-policy text, so the same policy cannot be sent twice from this
                        // screen.
                        btnDisable.setClickable(false);
                        btnDisable.setText("当前政策已失效");
                        btnDisable.setBackgroundResource(R.drawable.corn_btn_bg_disable_23dp);
                    } else if (rtState == 1) {
                        ToastUtils.show(PartnerDetailActivity.this, rtMsrg);

                    } else if (rtState == -1) {
                        //重新登录
                        autoLogin(PartnerDetailActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Receives the clicks that the ViewBinder forwards from the back image and the disable button.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_disable:
                // The listener passed to the dialog dismisses the popup before sending the stop
                // request, so the request is sent only through this dialog's callback.
                new ConfirmDialog(this, "温馨提示", "您确定停用合作伙伴的政策吗？\n停用该合作伙伴分润政策后，该合作伙伴所有的分润将一并失效。", "取消", "确认", false, true, new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {
                        popupWindow.dismiss();
                        requestDisablePolicy();
                    }
                });
                break;
        }
    }
}
