/*
 * Lets the user create a reward template. On start it requests a list of card types from the
 * server, and on submit it validates the name and fee inputs and posts them. Both requests share
 * one HttpCallback, which tells them apart by the what code: 1 for the list and 2 for the save.
 * The selected card type sets isVip and isShow, first from the first list item and later through a
 * popup. These two flags decide which fee rows are visible, which hints show and which fields
 * submitTemplate requires. After a successful save it launches SelectTemplateActivity and
 * finishes.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.CardTypeAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.CardType;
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

public class NewTemplateActivity extends BaseActivity {
    /**
     * These fields are assigned by the generated view binder during ButterKnife.bind and set back
     * to null on unbind, so they are package-visible rather than private.
     */
    TextView textTitleCenter;
    EditText editNewtemplate;
    EditText editAtmAward;
    EditText editTsAward;
    TextView tvTypename;
    ImageButton imageTitleBack;
    Button btnNewTem;
    RelativeLayout rlMdCommission;
    LinearLayout llAtmAward;
    RelativeLayout rlChooseType;

    /**
     * Holds the card types from the last list reply and is shared with the popup adapter. It is
     * created empty in initData, so the reply handler and the popup always find a list.
     */
    private List<CardType> cardTypes;
    /**
     * isVip and isShow are copied from the selected card type and stay null until a list reply or
     * a popup pick sets them. Only the pairs "2"/"1", "1"/"0" and "1"/"1" are handled, and any
     * other pair makes submitTemplate return without sending.
     */
    private String isVip;
    private String isShow;
    /**
     * The reply handler reads this field, not the argument passed to loadTemplateList. Nothing
     * here moves it off 1, so every successful list reply clears cardTypes before adding to it.
     */
    private int page = 1;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newtemplate);
        // Binding must run before initData, which writes to textTitleCenter, or that field would
        // still be null.
        ButterKnife.bind(this);
        initData();
        // The list request is sent once per onCreate. Its reply fills cardTypes and preselects the
        // first type.
        loadTemplateList(page);
    }

    private void initData() {
        textTitleCenter.setText("新建模板");
        cardTypes = new ArrayList<>();

    }

    /**
     * The view binder attaches this method to the back button, the create button and the type row.
     * Any other id falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_newTem:
                submitTemplate();

                break;
            case R.id.rl_choose_type:
                showTypePopup();

                break;
        }
    }



    /**
     * Inputs are trimmed, so input made only of spaces counts as empty. An empty type name returns
     * silently, as does any flag pair outside the three cases, including both flags still null
     * before the list has arrived.
     */
    private void submitTemplate() {
        String typename = tvTypename.getText().toString().trim();
        String templateName = editNewtemplate.getText().toString().trim();
        String atmaward = editAtmAward.getText().toString().trim();
        String tsaward = editTsAward.getText().toString().trim();
        if (TextUtils.isEmpty(typename)) {
            return;
        }
        if (TextUtils.isEmpty(templateName)) {
            ToastUtils.show(this, "模板名称为空");
            return;
        }

        if (("2").equals(isVip)&&("1").equals(isShow)){
            if (TextUtils.isEmpty(atmaward)) {
                ToastUtils.show(this, "贷记卡费率为空");
                return;
            }
            if (TextUtils.isEmpty(tsaward)) {
                ToastUtils.show(this, "秒到手续费为空");
                return;
            }
        }else if (("1").equals(isVip)&&("0").equals(isShow)){
            // In this case the second fee row is hidden, so whatever its field holds is replaced
            // by an empty string before sending.
            tsaward = "";
            if (TextUtils.isEmpty(atmaward)) {
                ToastUtils.show(this, "贷记卡费率为空");
                return;
            }
        }else if (("1").equals(isVip)&&("1").equals(isShow)){
            if (TextUtils.isEmpty(atmaward)) {
                ToastUtils.show(this, "贷记卡费率为空");
                return;
            }
            if (TextUtils.isEmpty(tsaward)) {
                ToastUtils.show(this, "秒到手续费为空");
                return;
            }
        }else {
            return;
        }


        // Product id, module id and service fee are sent empty, and isvip carries the selected
        // type's flag.
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/reward/saveRewardTemplate", RequestMethod.POST);
        request.add("prdtid", "");
        request.add("mbid", "");
        request.add("tempname", templateName);
        request.add("sdpolicy", atmaward);
        request.add("tkpolicy", tsaward);
        request.add("serverfee", "");
        request.add("isvip", isVip);

        // What code 2 routes the reply to the save branch of the shared callback.
        request(2, request, callback, true, true);
    }

    /**
     * Asks for up to 10 templates on the given page with no name filter. What code 1 routes the
     * reply to the list branch.
     */
    private void loadTemplateList(int page) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/reward/getRewardTemplateList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "10");
        request.add("tempname", "");

        request(1, request, callback, true, false);
    }

    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1://获取用户盟模板列表

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // rtState -1 calls autoLogin, 0 means success and 1 shows rtMsrg in a
                        // toast, while any other value is ignored. optInt returns 0 when the key
                        // is missing, so a reply without rtState takes the success path.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(NewTemplateActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            // rtData must hold a JSON array as a string. If parsing it throws
                            // here, the catch below leaves cardTypes and the views as they were,
                            // because the clear has not run yet.
                            JSONArray jsonArray = new JSONArray(rtData);

                            if (page == 1) {
                                cardTypes.clear();
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject job = jsonArray.getJSONObject(i);
                                CardType cardType = new CardType();
                                cardType.setIsVip(job.optString("isVip"));
                                cardType.setIsShow(job.optString("isShow"));
                                cardType.setName(job.optString("name"));
                                cardTypes.add(cardType);

                            }

                            // After a reply, the first type is selected with the same visibility
                            // and hint logic as the popup. If the array is empty, the previous
                            // type name and the isVip and isShow flags stay unchanged.
                            if (cardTypes.size()>0){
                                CardType cardType = cardTypes.get(0);
                                tvTypename.setText(cardType.getName());
                                isVip = cardType.getIsVip();
                                isShow = cardType.getIsShow();
                                // For example, "2"/"1" shows both rows with hints 0.46~0.51 and
                                // 0.8~2.5, and "1"/"1" shows both with 0.49~0.51 and 0.8~2.5.
                                // "1"/"0" hides both rows and blanks the second hint, while any
                                // other pair leaves the rows, texts and hints as they were.
                                if (("2").equals(isVip)&&("1").equals(isShow)){
                                    rlMdCommission.setVisibility(View.VISIBLE);
                                    llAtmAward.setVisibility(View.VISIBLE);
                                    editAtmAward.setText("");
                                    editTsAward.setText("");
                                    editAtmAward.setHint("请输入0.46~0.51");
                                    editTsAward.setHint("请输入0.8~2.5");
                                }else if (("1").equals(isVip)&&("0").equals(isShow)){
                                    rlMdCommission.setVisibility(View.GONE);
                                    llAtmAward.setVisibility(View.GONE);
                                    editAtmAward.setText("");
                                    editTsAward.setText("");
                                    editAtmAward.setHint("请输入0.49~0.51");
                                    editTsAward.setHint("");
                                }else if (("1").equals(isVip)&&("1").equals(isShow)){
                                    rlMdCommission.setVisibility(View.VISIBLE);
                                    llAtmAward.setVisibility(View.VISIBLE);
                                    editAtmAward.setText("");
                                    editTsAward.setText("");
                                    editAtmAward.setHint("请输入0.49~0.51");
                                    editTsAward.setHint("请输入0.8~2.5");
                                    }

                                }
                        } else if (rtState == 1) {
                            ToastUtils.show(NewTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2://创建模板

                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(NewTemplateActivity.this);
                        } else if (rtState == 0) {
                            // On a successful save the template selection screen is launched and
                            // this activity finishes, so going back does not return here.
                            ActivityLauncher.launch(NewTemplateActivity.this, null, SelectTemplateActivity.class);
                            finish();
                        } else if (rtState == 1) {
                            ToastUtils.show(NewTemplateActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

    /**
     * Shows a popup that fills the window and is anchored at the bottom, listing cardTypes.
     * Picking a row copies its flags and name, updates the fee rows the same way the list reply
     * does, and dismisses the popup. The popup is not focusable but accepts outside touches, and a
     * background drawable is set.
     */
    private void showTypePopup() {
        View layout = LayoutInflater.from(this).inflate(R.layout.choose_emails_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        ListView listview = (ListView) layout.findViewById(R.id.listview);
        TextView tv_cancle = (TextView) layout.findViewById(R.id.tv_cancle);

        // The adapter receives the same list instance, so the position in onItemClick indexes
        // cardTypes directly.
        CardTypeAdapter chooseCardTypeAdapter = new CardTypeAdapter(this, cardTypes);

        listview.setAdapter(chooseCardTypeAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CardType cardType = cardTypes.get(position);

                isVip = cardType.getIsVip();
                tvTypename.setText(cardType.getName());
                isShow = cardType.getIsShow();

                if (("2").equals(isVip)&&("1").equals(isShow)){
                    rlMdCommission.setVisibility(View.VISIBLE);
                    llAtmAward.setVisibility(View.VISIBLE);
                    // Each pick clears both fee texts, even when the same type is picked again.
                    editAtmAward.setText("");
                    editTsAward.setText("");
                    editAtmAward.setHint("请输入0.46~0.51");
                    editTsAward.setHint("请输入0.8~2.5");
                }else if (("1").equals(isVip)&&("0").equals(isShow)){
                    rlMdCommission.setVisibility(View.GONE);
                    llAtmAward.setVisibility(View.GONE);
                    editAtmAward.setText("");
                    editTsAward.setText("");
                    editAtmAward.setHint("请输入0.49~0.51");
                    editTsAward.setHint("");
                }else if (("1").equals(isVip)&&("1").equals(isShow)){
                    rlMdCommission.setVisibility(View.VISIBLE);
                    llAtmAward.setVisibility(View.VISIBLE);
                    editAtmAward.setText("");
                    editTsAward.setText("");
                    editAtmAward.setHint("请输入0.49~0.51");
                    editTsAward.setHint("请输入0.8~2.5");
                }
                popupWindow.dismiss();
            }
        });
        // Cancel only dismisses the popup, leaving the selection and the fields as they were.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


}
