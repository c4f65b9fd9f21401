/*
 * Lets the user add an email address with a remark name and a primary flag. A tap on save checks
 * the inputs in order and posts them to the server only if every check passes. The reply's rtState
 * then chooses re-login, a toast of the server message, or a full-screen confirmation popup.
 * Closing that popup, by its button or any other way, finishes the activity.
 */
package com.veltavex.agentmanage.emailmanage;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.ValidateUtils;
import com.veltavex.tools.views.SDAdaptiveTextView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 新建邮箱界面
 */
public class NewEmailActivity extends BaseActivity {

    //标题
    TextView textTitleCenter;
    //返回按钮
    ImageButton imageTitleBack;
    //备注名
    EditText remarkName;
    //邮箱地址
    EditText edEmailAddress;
    //是否主邮箱
    CheckBox cbCheck;
    //保存
    Button btnSave;

    /**
     * Set from the trimmed inputs on each save tap. The success popup's text reads emailAddress.
     */
    private String remarkText;
    private String emailAddress;
    /**
     * "1" when the primary checkbox is ticked, otherwise "0".
     */
    private String isPrimary;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newemail);
        ButterKnife.bind(this);
        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("新建邮箱");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_save:
                validateAndSave();
                break;
        }
    }

    private void validateAndSave() {
        // Trimming first means text made only of spaces counts as empty.
        remarkText = remarkName.getText().toString().trim();
        emailAddress = edEmailAddress.getText().toString().trim();
        // The checks stop at the first failure with a toast: remark name, then empty address, then
        // address format.
        if (TextUtils.isEmpty(remarkText)) {
            ToastUtils.show(this, "请输入备注名");
            return;
        }
        if (TextUtils.isEmpty(emailAddress)) {
            ToastUtils.show(this, "请输入邮箱地址");
            return;
        }
        if (!ValidateUtils.isEmail(emailAddress)) {
            ToastUtils.show(this, "请输入正确的邮箱地址");
            return;
        }
        saveEmail();
    }

//---------------------------------------网络请求相关函数 -----------------------------------------------------
    private void saveEmail() {
        if (cbCheck.isChecked()) {
            isPrimary = "1";
        } else {
            isPrimary = "0";
        }
        String url = "http://crm.example/crmapi_v30/core/funcs/email/emailinfo/saveEmailInfo";
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // emailid goes out empty from this screen, along with the name, the address and the
        // primary flag.
        request.add("emailid", "");
        request.add("name", remarkText);
        request.add("email", emailAddress);
        request.add("isprimary", isPrimary);
        request(1, request, saveCallback, true, true);
    }

    private HttpCallback<String> saveCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            final String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // -1 calls the inherited autoLogin, 0 opens the popup, 1 toasts the
                        // server's rtMsrg, and any other value does nothing.
                        if (rtState == -1) {
                            autoLogin(NewEmailActivity.this);
                        } else if (rtState == 0) {
                            //显示确认提示弹窗
                            showSuccessDialog();
                        }else if (rtState == 1){
                            ToastUtils.show(NewEmailActivity.this,rtMsrg);
                        }
                    } catch (JSONException e) {
                        // A reply that does not parse as a JSON object shows a generic save-failed
                        // toast.
                        e.printStackTrace();
                        ToastUtils.show(NewEmailActivity.this, "保存失败");
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int i, Response<String> response) {

        }
    };

    private void showSuccessDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.approve_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus and outside touch, together with the background set next, let taps outside the
        // popup close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Back closes the popup now that it takes focus; the screen closes with it.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });
        // Full size and centred over the activity's decor view.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

        final SDAdaptiveTextView tv_content = (SDAdaptiveTextView) v.findViewById(R.id.tv_content);
        // The text is set after the view is posted and again on its first global layout, once it
        // has been measured. The layout listener removes itself so it runs only once.
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                tv_content.setAdaptiveText("请在24小时内登录" + emailAddress + "邮件点击链接进行有效性确认。");
            }
        });
        tv_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_content.setAdaptiveText("请在24小时内登录" + emailAddress + "邮件点击链接进行有效性确认。");
                tv_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        Button btn_sure = (Button) v.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button closes both the popup and the screen.
                popupWindow.dismiss();
                finish();
            }
        });
    }
}
