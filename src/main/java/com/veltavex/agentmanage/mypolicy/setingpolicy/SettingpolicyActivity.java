/*
 * Lets the user set reward policy values for a group of agents passed in through the starting
 * intent, pick a card type and an optional template, and post the result to the server. The
 * incoming award list feeds a horizontal preview of at most four entries plus a marker entry,
 * while selectedAwards keeps the full list for the count, for submission and for the screens
 * launched from here. One HTTP callback handles both requests, keyed by id: 1 loads templates and
 * card types, and 2 saves the policy. Other screens report back through EventBus, where a
 * TemPlateList applies a template and locks the value fields and a List<AwardPolicy> replaces the
 * selection, and a broadcast reloads the template list. The current card type's isVip and isShow
 * flags decide which fields are shown, which hints appear and which values submitPolicy requires.
 */
package com.veltavex.agentmanage.mypolicy.setingpolicy;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import app.adapter.AwardPolicyAdapter;
import app.adapter.CardTypeAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.AwardPolicy;
import com.veltavex.extend.entity.CardType;
import com.veltavex.extend.entity.TemPlateList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.PermissionUtils;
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

public class SettingpolicyActivity extends BaseActivity {

    /**
     * Set by the generated view binder when ButterKnife.bind runs in onCreate; null before that
     * call.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    Button btnNewTem;
    TextView tvAddmoban;
    EditText etValue;
    LinearLayout btDropdown;
    RelativeLayout relativelayout;
    EditText editReceiptpo;
    EditText editAtmAward;
    RecyclerView rlRecyclerview;
    TextView tvCount;
    LinearLayout llJumpto;
    TextView tvTypename;
    RelativeLayout rlChooseType;
    RelativeLayout rlMdCommission;
    LinearLayout llAtmAward;

    /**
     * Templates parsed from the list response. The list is rebuilt on each successful load because
     * pageNo is never changed from 1 in this class.
     */
    private List<TemPlateList> templateList;
    /**
     * Card types from the same response. Entry 0 becomes the default after each load, and the
     * popup indexes into this list by position.
     */
    private List<CardType> cardTypes;
    private int pageNo = 1;
    /**
     * Sent as tempname on submit. It is set by a template event and reset to empty when card types
     * load or a type is picked.
     */
    private String tempName = "";
    /**
     * Together with isShow it selects one of three field layouts; both are compared as the strings
     * "1"/"2" and "0"/"1".
     */
    private String isVip;
    /**
     * Backing list of the preview adapter: up to four awards followed by a trailing item of type
     * "1".
     */
    private List<AwardPolicy> awardList;
    private AwardPolicyAdapter adapter;
    /**
     * Full, untrimmed selection, used for the count label, for the agent ids on submit and as the
     * extra for the other screens.
     */
    private List<AwardPolicy> selectedAwards;
    /**
     * Sent as mbid. It is null until a template event arrives and is cleared only when a type is
     * picked from the popup.
     */
    private String templateId;
    private String isShow;
    private BroadcastReceiver networkReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settingpolicy);
        // Must precede initViews, which writes to the bound views.
        ButterKnife.bind(this);
        initViews();
        // Starts request 1. responseCallback is a field initializer, so it already exists by the
        // time onCreate runs.
        loadTemplateList(pageNo);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A matching broadcast reloads page pageNo, which refreshes both templates and
                // card types and resets the card type selection.
                loadTemplateList(pageNo);
            }
        };
        // The sender must use exactly this action string; the receiver is unregistered in
        // onDestroy.
        IntentFilter intentFilter = new IntentFilter("com.veltavex.agentmanage.jumoto.settingpoact");
        registerReceiver(networkReceiver, intentFilter);
    }

    private void initViews() {
        textTitleCenter.setText("设置奖励政策");
        templateList = new ArrayList<>();
        cardTypes = new ArrayList<>();
        selectedAwards = new ArrayList<>();
        // Requires both the intent extras and the awardlist entry; without them getExtras() or
        // size() throws a NullPointerException.
        awardList = getIntent().getExtras().getParcelableArrayList("awardlist");
        // Counts the whole list before trimming, so 6 awards show 共6人 even though only 4 are
        // previewed.
        tvCount.setText("共" + awardList.size() + "人");
        selectedAwards.clear();
        // Copied before trimming, so the full selection survives the cut below.
        selectedAwards.addAll(awardList);
        // at most four entries are shown, followed by an item of type "1" that opens the issue screen
        if (awardList.size() >= 4) {
            // subList is a view on the incoming list, so the add below also inserts into that
            // list. Example: 6 awards give a preview of 4 plus the marker, 5 items in all, while
            // selectedAwards still holds 6.
            awardList = awardList.subList(0, 4);
            AwardPolicy awardPolicy = new AwardPolicy();
            awardPolicy.setType("1");
            awardList.add(awardPolicy);
        } else {
            AwardPolicy awardPolicy = new AwardPolicy();
            awardPolicy.setType("1");
            awardList.add(awardPolicy);
        }
        adapter = new AwardPolicyAdapter(this, awardList);
        rlRecyclerview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlRecyclerview.setAdapter(adapter);
        adapter.setOnItemClickListener(new AwardPolicyAdapter.OnAwardPolicyClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the trailing marker item reacts; taps on agent entries do nothing.
                if (awardList.get(position).getType().equals("1")) {
                    Bundle bundle = new Bundle();
                    // Passes the full selection, not the preview. The raw cast works because
                    // selectedAwards was created as an ArrayList in initViews.
                    bundle.putParcelableArrayList("awardlist", ((ArrayList)selectedAwards));
                    ActivityLauncher.launch(SettingpolicyActivity.this, bundle, IssuePolicyActivity.class);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedMessage(TemPlateList temPlateList) {
        String tkPolicy = temPlateList.getTkPolicy();
        String sdPolicy = temPlateList.getSdPolicy();
        tempName = temPlateList.getTempName();
        templateId = temPlateList.getMbId();
        relativelayout.setVisibility(View.VISIBLE);
        tvAddmoban.setVisibility(View.INVISIBLE);
        etValue.setTextColor(getResources().getColor(R.color.color_999999));
        etValue.setText(tempName);
        editReceiptpo.setText(sdPolicy);
        editAtmAward.setText(tkPolicy);
        editReceiptpo.setEnabled(false);
        editAtmAward.setEnabled(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivedMessage2(List<AwardPolicy> data) {
        selectedAwards.clear();
        selectedAwards.addAll(data);
        awardList.clear();
        // Example: 7 posted agents give a preview of agents 0 to 3 plus the marker and a label of
        // 共7人. With 2 agents, both are shown plus the marker.
        if (data.size() >= 4) {
            List<AwardPolicy> awardPolicies = data.subList(0, 4);
            awardList.addAll(awardPolicies);
        } else {
            awardList.addAll(data);
        }
        AwardPolicy awardPolicy = new AwardPolicy();
        awardPolicy.setType("1");
        awardList.add(awardPolicy);
        tvCount.setText("共" + data.size() + "人");
        adapter.notifyDataSetChanged();
    }

    private void loadTemplateList(int page) {
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/poma/reward/getRewardTemplateList", RequestMethod.POST);
        request.add("page", page);
        // Ten rows per page; tempname is sent empty.
        request.add("rows", "10");
        request.add("tempname", "");
        // Id 1 routes the reply to the template branch of responseCallback.
        request(1, request, responseCallback, true, false);
    }

    /**
     * One callback serves both requests and tells them apart by what: 1 for the template list, 2
     * for the save. rtState -1 calls autoLogin, 0 is success, and 1 shows rtMsrg.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when rtState is absent, so such a reply takes the success
                    // path.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(SettingpolicyActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        // If listData or rtData is missing or not an array, the JSONArray
                        // constructor throws, and the catch skips every view update below.
                        JSONArray jsonArray = new JSONArray(listData);
                        String rtData = jsonObject.optString("rtData");
                        JSONArray jsonArray2 = new JSONArray(rtData);
                        // Always true here because pageNo stays 1, so each load replaces both
                        // lists instead of appending to them.
                        if (pageNo == 1) {
                            templateList.clear();
                            cardTypes.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            TemPlateList temPlateList = new TemPlateList();
                            temPlateList.setSdPolicy(jsonObject1.optString("sdPolicy"));
                            temPlateList.setPrdtId(jsonObject1.optString("prdtId"));
                            temPlateList.setTkPolicy(jsonObject1.optString("tkPolicy"));
                            temPlateList.setMbId(jsonObject1.optString("mbId"));
                            temPlateList.setTempName(jsonObject1.optString("tempName"));
                            templateList.add(temPlateList);
                        }
                        for (int i = 0; i < jsonArray2.length(); i++) {
                            JSONObject jsonObject1 = jsonArray2.getJSONObject(i);
                            CardType cardType = new CardType();
                            cardType.setIsVip(jsonObject1.optString("isVip"));
                            cardType.setIsShow(jsonObject1.optString("isShow"));
                            cardType.setName(jsonObject1.optString("name"));
                            cardTypes.add(cardType);
                        }

                        // The first card type becomes the current one and sets isVip, isShow and
                        // the matching layout. Both fields are then re-enabled, which lifts any
                        // template lock. templateId is not reset here.
                        if (cardTypes.size() > 0) {
                            tempName = "";
                            CardType cardType = cardTypes.get(0);
                            tvTypename.setText(cardType.getName());
                            isVip = cardType.getIsVip();
                            isShow = cardType.getIsShow();
                            // Any flag pair other than these three leaves visibility, text and
                            // hints unchanged, and only the re-enabling below applies.
                            if ("2".equals(isVip) && "1".equals(isShow)) {
                                rlMdCommission.setVisibility(View.VISIBLE);
                                llAtmAward.setVisibility(View.VISIBLE);
                                etValue.setText("请选择奖励模板");
                                editReceiptpo.setText("");
                                editAtmAward.setText("");
                                editReceiptpo.setHint("请输入0.46~0.51");
                                editAtmAward.setHint("请输入0.8~2.5");
                            } else if ("1".equals(isVip) && "0".equals(isShow)) {
                                rlMdCommission.setVisibility(View.GONE);
                                llAtmAward.setVisibility(View.GONE);
                                etValue.setText("请选择奖励模板");
                                editReceiptpo.setText("");
                                editAtmAward.setText("");
                                editReceiptpo.setHint("请输入0.49~0.51");
                                editAtmAward.setHint("");
                            } else if ("1".equals(isVip) && "1".equals(isShow)){
                                rlMdCommission.setVisibility(View.VISIBLE);
                                llAtmAward.setVisibility(View.VISIBLE);
                                etValue.setText("请选择奖励模板");
                                editReceiptpo.setText("");
                                editAtmAward.setText("");
                                editReceiptpo.setHint("请输入0.49~0.51");
                                editAtmAward.setHint("请输入0.8~2.5");
                            }
                            editReceiptpo.setEnabled(true);
                            editAtmAward.setEnabled(true);
                        }

                        // An empty template list swaps the template picker for the add-template
                        // link and clears the template field.
                        if (jsonArray.length() == 0) {
                            tvAddmoban.setVisibility(View.VISIBLE);
                            relativelayout.setVisibility(View.INVISIBLE);
                            etValue.setText("");
                        } else {
                            relativelayout.setVisibility(View.VISIBLE);
                            tvAddmoban.setVisibility(View.INVISIBLE);
                        }

                    } else if (rtState == 1) {
                        ToastUtils.show(SettingpolicyActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (what == 2) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(SettingpolicyActivity.this);
                    } else if (rtState == 0) {
                        // On a successful save the success screen opens and finish removes this
                        // screen from the back stack.
                        ActivityLauncher.launch(SettingpolicyActivity.this, null, AwardPySettingSuccess.class);
                        finish();
                    } else if (rtState == 1) {
                        ToastUtils.show(SettingpolicyActivity.this, rtMsrg);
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
     * Shared handler for the six clickable views bound by the view binder, dispatched by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_newTem:
                // Request code 1 ties this check to onRequestPermissionsResult. Submission runs
                // only when the check returns true; otherwise a snackbar links to the app
                // settings.
                boolean isHasPermission = PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1);
                if (isHasPermission) {
                    submitPolicy();
                } else {
                    showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
                }
                break;
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_jumpto:
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("awardlist", (ArrayList)selectedAwards);
                ActivityLauncher.launch(this, bundle, SelectedAccountActivity.class);
                break;
            case R.id.relativelayout:
                Bundle bundle1 = new Bundle();
                // isVip is null until card types have loaded or a type has been picked.
                bundle1.putString("isvip", isVip);
                ActivityLauncher.launch(this, bundle1, SelectTemplateActivity.class);
                break;
            case R.id.tv_addmoban:
                ActivityLauncher.launch(this, null, NewTemplateActivity.class);
                break;
            case R.id.rl_choose_type:
                showCardTypePopup();
                break;
        }
    }


    /**
     * The action opens this app's system details page, where permissions can be granted by hand.
     */
    private void showPermissionSnackbar(int res) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1, the phone-state check made from the submit button, is forwarded.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }

    /**
     * Shows the card types in a full-window popup anchored at the bottom. The popup is not
     * focusable, and it closes on an outside touch, which depends on the background drawable set
     * below.
     */
    private void showCardTypePopup() {
        View view = LayoutInflater.from(this).inflate(R.layout.choose_emails_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        ListView listview = (ListView)view.findViewById(R.id.listview);
        TextView tv_cancle = (TextView)view.findViewById(R.id.tv_cancle);
        // The adapter shows this same cardTypes list, so a clicked position indexes straight into
        // it.
        CardTypeAdapter chooseCardTypeAdapter = new CardTypeAdapter(this, cardTypes);
        listview.setAdapter(chooseCardTypeAdapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a type clears the entered rates, the applied template and re-enables
                // editing.
                tempName = "";
                templateId = null;
                CardType cardType = cardTypes.get(position);
                isVip = cardType.getIsVip();
                tvTypename.setText(cardType.getName());
                isShow = cardType.getIsShow();
                if ("2".equals(isVip) && "1".equals(isShow)) {
                    rlMdCommission.setVisibility(View.VISIBLE);
                    llAtmAward.setVisibility(View.VISIBLE);
                    etValue.setText("请选择奖励模板");
                    editReceiptpo.setText("");
                    editAtmAward.setText("");
                    editReceiptpo.setHint("请输入0.46~0.51");
                    editAtmAward.setHint("请输入0.8~2.5");
                } else if ("1".equals(isVip) && "0".equals(isShow)) {
                    rlMdCommission.setVisibility(View.GONE);
                    llAtmAward.setVisibility(View.GONE);
                    etValue.setText("请选择奖励模板");
                    editReceiptpo.setText("");
                    editAtmAward.setText("");
                    editReceiptpo.setHint("请输入0.49~0.51");
                    editAtmAward.setHint("");
                } else if ("1".equals(isVip) && "1".equals(isShow)){
                    rlMdCommission.setVisibility(View.VISIBLE);
                    llAtmAward.setVisibility(View.VISIBLE);
                    etValue.setText("请选择奖励模板");
                    editReceiptpo.setText("");
                    editAtmAward.setText("");
                    editReceiptpo.setHint("请输入0.49~0.51");
                    editAtmAward.setHint("请输入0.8~2.5");
                }
                editReceiptpo.setEnabled(true);
                editAtmAward.setEnabled(true);
                popupWindow.dismiss();
            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Builds a comma list of agent ids, checks the value fields against the current card type and
     * posts request 2.
     */
    private void submitPolicy() {
        StringBuffer ids = new StringBuffer();
        for (int i = 0; i < selectedAwards.size(); i++) {
            AwardPolicy policy = selectedAwards.get(i);
            int agentId = policy.getAgentId();
            ids.append(agentId);
            ids.append(",");
        }
        // Drops the trailing comma: ids 12 and 34 give "12,34," and then "12,34".
        StringBuffer mstring = ids.delete(ids.lastIndexOf(","), ids.length());
        String agentids = mstring.toString();
        String msdPolicy = editReceiptpo.getText().toString().trim();
        String mtkPolicy = editAtmAward.getText().toString().trim();
        String typename = tvTypename.getText().toString().trim();
        // An empty type label, as before any card type has loaded, stops submission without a
        // message.
        if (TextUtils.isEmpty(typename)){
            return;
        }
        // Both values are required for the two pairs that show the second field. For 1/0 the
        // second value is blanked before sending, even if text remains in the hidden field. Any
        // other pair skips validation.
        if ("2".equals(isVip) && "1".equals(isShow)) {
            if (TextUtils.isEmpty(msdPolicy)) {
                ToastUtils.show(this, "贷记卡费率为空");
                return;
            }
            if (TextUtils.isEmpty(mtkPolicy)) {
                ToastUtils.show(this, "秒到手续费为空");
                return;
            }
        } else if ("1".equals(isVip) && "0".equals(isShow)) {
            mtkPolicy = "";
            if (TextUtils.isEmpty(msdPolicy)){
                ToastUtils.show(this, "贷记卡费率为空");
                return;
            }
        } else if ("1".equals(isVip) && "1".equals(isShow)) {
            if (TextUtils.isEmpty(msdPolicy)){
                ToastUtils.show(this, "贷记卡费率为空");
                return;
            }
            if (TextUtils.isEmpty(mtkPolicy)) {
                ToastUtils.show(this, "秒到手续费为空");
                return;
            }
        }

        // tempname and mbid carry the applied template. tempName is empty after a type is loaded
        // or picked, while templateId is cleared only by a popup pick and may be null. serverfee
        // is always sent empty.
        Request<String> request = NoHttp.createStringRequest("https://api.example/crmapi_v30/core/funcs/hfts/reward/saveRewardPolicy", RequestMethod.POST);
        request.add("agentids", agentids);
        request.add("deviceid", ActivityLauncher.getDeviceCode(this));
        request.add("sdpolicy", msdPolicy);
        request.add("tkpolicy", mtkPolicy);
        request.add("serverfee", "");
        request.add("isvip", isVip);
        request.add("tempname", tempName);
        request.add("mbid", templateId);
        // Id 2 routes the reply to the save branch of responseCallback.
        request(2, request, responseCallback, true, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These mirror the registrations in onCreate; unregisterReceiver throws if the receiver
        // was never registered.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
