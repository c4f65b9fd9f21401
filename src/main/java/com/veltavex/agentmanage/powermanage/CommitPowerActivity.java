/*
 * Lets a user ask to open or close one function for an agent, chosen by the powerType extra ("1",
 * "2" or "3"), with a typed reason. initTitle reads the powerType and myAgent extras and, from the
 * agent's matching flag, fixes actionText, billsType and the title. onClick later reuses these for
 * the confirmation text, and submitRequest sends them. After the user confirms, the form is posted
 * and commitCallback routes on rtState: -1 hands off to autoLogin, 0 opens CRCommitSuccessActivity
 * and closes this screen, and anything else shows the server message.
 */
package com.veltavex.agentmanage.powermanage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;
import app.agent.callback.PopupWindowListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能开通、关闭申请
 */
public class CommitPowerActivity extends BaseActivity {

    /**
     * Package-visible so the generated view binder can assign them during ButterKnife.bind; they
     * are null before binding and again after unbind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editReason;
    Button btnCommit;
    TextView tvMarkedWords;

    private MyAgent myAgent;
    /**
     * Set once in initTitle and read by onClick and submitRequest; for a powerType other than "1",
     * "2" or "3", billsType and actionText stay null.
     */
    private String powerType, billsType, actionText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawmoneymanage);
        // Binding has to come before initTitle, which writes to textTitleCenter and tvMarkedWords.
        ButterKnife.bind(this);

        initTitle();
    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        // Both extras are required: powerType.equals and the myAgent getters are called without
        // null checks.
        powerType = getIntent().getStringExtra("powerType");
        myAgent = (MyAgent) getIntent().getSerializableExtra("myAgent");

        // A flag equal to "1" selects the opening request with billsType "C"; any other value
        // selects closing with "A". Example: powerType "1" and getNoWithDraw() "1" give billsType
        // "C" and the opening title.
        if (powerType.equals("1")) {
            tvMarkedWords.setVisibility(View.INVISIBLE);

            if (myAgent.getNoWithDraw().equals("1")) {
                actionText = "开通";
                billsType = "C";
                textTitleCenter.setText("分润提现开通申请");
            } else {
                actionText = "关闭";
                billsType = "A";
                textTitleCenter.setText("分润提现关闭申请");
            }
        } else if (powerType.equals("2")) {
            tvMarkedWords.setVisibility(View.INVISIBLE);

            if (myAgent.getNoEntry().equals("1")) {
                actionText = "开通";
                billsType = "C";
                textTitleCenter.setText("商户入网开通申请");
            } else {
                actionText = "关闭";
                billsType = "A";
                textTitleCenter.setText("商户入网关闭申请");
            }
        } else if (powerType.equals("3")) {
            // Only powerType "3" shows the warning text; the other two types hide it with
            // INVISIBLE, which keeps its layout space.
            tvMarkedWords.setVisibility(View.VISIBLE);

            if (myAgent.getNoProfit().equals("1")) {
                actionText = "开通";
                billsType = "C";
                textTitleCenter.setText("分润计算开通申请");
                tvMarkedWords.setText("温馨提示：\n此账号以及其所有合作伙伴的收益计算会在平台审核（约1个工作日）完成后即刻开始，以各账号的当前正在执行的政策为准由平台结算实时收益。请确认是否继续申请开启！");
            } else {
                actionText = "关闭";
                billsType = "A";
                textTitleCenter.setText("分润计算关闭申请");
                tvMarkedWords.setText("温馨提示：\n此账号以及其所有合作伙伴的收益计算会在平台审核（约1个工作日）完成后即刻停止，且关闭期间的交易将永久无法通过平台进行计算。请确认是否继续申请关闭！");
            }
        }
    }

    /**
     * Called by the binder's debounced listeners for the back image and the commit button; any
     * other id falls through and does nothing.
     */
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.image_title_back:

                finish();
                break;
            case R.id.btn_commit:

                // Trimmed first, so a reason made only of spaces counts as empty and shows the
                // prompt instead of a dialog.
                final String reason = editReason.getText().toString().trim();

                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.show(CommitPowerActivity.this, "请输入申请原因");
                } else {
                    // Each type builds its own confirmation text from actionText and the agent
                    // name; the listener runs submitRequest with the reason captured here, so
                    // later edits to the field are not sent.
                    if (powerType.equals("1")) {
                        new ConfirmDialog(CommitPowerActivity.this, "温馨提示", actionText + "后，主账号【" + myAgent.getAgentName() + "】的分润提现功能将实时" + actionText + "，确定要这样做吗?", "取消", "确定", new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow dialog) {
                                submitRequest(reason);
                            }
                        });
                    } else if (powerType.equals("2")) {
                        new ConfirmDialog(CommitPowerActivity.this, "温馨提示", actionText + "后，主账号【" + myAgent.getAgentName() + "】的商户入网功能将实时" + actionText + "，确定要这样做吗?", "取消", "确定", new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow dialog) {
                                submitRequest(reason);
                            }
                        });
                    } else if (powerType.equals("3")) {
                        new ConfirmDialog(CommitPowerActivity.this, "温馨提示", actionText + "后，主账号【" + myAgent.getAgentName() + "】及其所有合作伙伴的分润计算功能将实时" + actionText + "，确定要这样做吗?", "取消", "确定", new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow dialog) {
                                submitRequest(reason);
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * 提交请求
     */
    private void submitRequest(String reason) {
        Request request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/crma/businesschange/addBusinessChangeNew", RequestMethod.POST);
        request.add("agentid", myAgent.getAgentId());

        // busitype tells the server which function is meant: TX for "1", JJ for "2", FR for "3";
        // billsType carries the open or close choice from initTitle.
        if (powerType.equals("1")) {
            request.add("billstype", billsType);
            request.add("busitype", "TX");
        } else if (powerType.equals("2")) {
            request.add("billstype", billsType);
            request.add("busitype", "JJ");
        } else if (powerType.equals("3")) {
            request.add("billstype", billsType);
            request.add("busitype", "FR");
        }

        request.add("reason", reason);

        // The id 1 comes back as what in commitCallback, which acts only on that value.
        request(1, request, commitCallback, true, true);
    }

    private HttpCallback<String> commitCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);

            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when rtState is missing or not a number, and this branch
                    // treats 0 as success.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");

                    if (rtState == -1) {
                        new PowerManageActivity().autoLogin(CommitPowerActivity.this);
                    } else if (rtState == 0) {
                        ActivityLauncher.launch(CommitPowerActivity.this, null, CRCommitSuccessActivity.class);
                        // Finishing after the launch removes this form from the back stack, so
                        // going back from the success screen does not return to it.
                        CommitPowerActivity.this.finish();
                    } else {
                        ToastUtils.show(CommitPowerActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    // Malformed JSON is only printed; the user sees no message and stays on the
                    // form.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
