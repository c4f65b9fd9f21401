/*
 * Filter screen for the reward policy list. On create it binds views, registers with EventBus and
 * posts a request for up to 50 reward templates, and the callback puts the template row into
 * either a prompt state or a no-templates state. Tapping the row opens SelectTemplateActivity, and
 * a TemPlateList event on EventBus sets the chosen name. Confirm returns the template name,
 * merchant name and phone number in the result intent and closes, while cancel clears them.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.TemPlateList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AwardpoSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textConfirm;
    TextView tvChooseAward;
    LinearLayout btDropdown;
    EditText tvValue;
    ImageView ivRightImg;

    /**
     * Sent as the page parameter; nothing in this class changes it, so only page 1 is requested.
     */
    private int page = 1;
    RelativeLayout rlChoosePolicy;

    EditText editMerchantName;
    EditText editPhoneNumber;
    TextView textCancel;

    private List<String> tempNames;

    /**
     * Template name from the last TemPlateList event; null before any event and after cancel, and
     * sent as the mtvValue extra on confirm.
     */
    private String selectedTempName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_awardposearch);
        ButterKnife.bind(this);
        initViews();
        // Registered after binding so that an incoming event can write to tvValue; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        requestTemplateList(page);
    }

    private void initViews() {
        textTitleCenter.setText("筛选");
        tempNames = new ArrayList<>();
    }

    /**
     * 选择模板下拉列表
     */
    private void requestTemplateList(int page) {
        // Posts page, a fixed 50 rows and an empty tempname filter; what value 1 is the tag that
        // onSucceed checks.
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/poma/reward/getRewardTemplateList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "50");
        request.add("tempname", "");
        // resultCallback is a field initialized when the activity object is built, so it is
        // already set here even though it is declared below this method.
        request(1, request, resultCallback, true, false);
    }

    private HttpCallback<String> resultCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            Log.e("---------", "result=====" + result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt gives 0 when rtState is missing, so such a reply takes the success
                    // branch; if listData is also missing, parsing the empty string throws
                    // JSONException, which is caught and leaves the list and views as they were.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // -1 triggers autoLogin, 0 loads the list, 1 shows the server message; any
                    // other value is ignored.
                    if (rtState == -1) {
                        autoLogin(AwardpoSearchActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        /**
                         *  每次加载前先清空列表
                         */
                        tempNames.clear();
                        /**
                         * 判断当前是否有模板可选
                         */
                        if (jsonArray.length() == 0) {
                            tvValue.setText("暂无可选择模板");
                            // With no templates the row stops taking taps and its arrow is hidden;
                            // for example, an empty listData array shows the no-templates text and
                            // also the toast below.
                            rlChoosePolicy.setClickable(false);
                            ivRightImg.setVisibility(View.GONE);
                        } else {
                            tvValue.setText("请选择模板");
                            rlChoosePolicy.setClickable(true);
                            ivRightImg.setVisibility(View.VISIBLE);
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            String tempName = jsonArray.getJSONObject(i).optString("tempName");
                            tempNames.add(tempName);
                        }
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(AwardpoSearchActivity.this, "没有更多了！");
                        }
                    } else if (rtState == 1) {
                        ToastUtils.show(AwardpoSearchActivity.this, rtMsrg);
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
     * Handles the four views the binder gave listeners to; any other id falls through the switch
     * and does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.rl_choose_policy:

                ActivityLauncher.launch(AwardpoSearchActivity.this, null, SelectTemplateActivity.class);

                break;
            case R.id.text_cancel:
                // Cancel also clears selectedTempName, so a later confirm sends a null mtvValue
                // and empty merchant and phone strings.
                tvValue.setText("");
                selectedTempName = null;
                editMerchantName.setText("");
                editPhoneNumber.setText("");
                break;
            case R.id.text_confirm:
                returnSearchResult();
                break;
        }
    }

    /**
     * 点击搜索，返回搜索结果
     */
    private void returnSearchResult() {
        String meditMerchantName =editMerchantName.getText().toString().trim();
        String meditPhoneNumber =editPhoneNumber.getText().toString().trim();

        Intent intent = new Intent();
        intent.putExtra("mtvValue", selectedTempName);
        intent.putExtra("meditMerchantName", meditMerchantName);
        intent.putExtra("meditPhoneNumber", meditPhoneNumber);
        // The list screen's REQUEST_CODE_SEARCH constant is passed as the result code, so the
        // receiver has to compare against that same value.
        setResult(AwardPolicyListActivity.REQUEST_CODE_SEARCH, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery keeps the setText below on the UI thread, whichever thread posts the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivMessage(TemPlateList temPlateList) {
        selectedTempName = temPlateList.getTempName();
        tvValue.setText(selectedTempName);
    }
}
