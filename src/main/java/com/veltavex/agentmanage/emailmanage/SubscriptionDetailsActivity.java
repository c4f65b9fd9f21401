/*
 * Shows one subscription's details, lets the user pick a package and a receiving mailbox, and
 * submits the subscription. onCreate binds the views, prepares the lists and the package grid,
 * then posts the detail request, and onResume posts the mailbox list request each time the screen
 * is shown. All three requests share responseListener, which dispatches on the request code (1
 * mailbox list, 2 details, 3 save) and fills the shared packages, rules and emails lists and the
 * selectedPackage and selectedMailId fields. btnDredge sends those selections with subsType and
 * isRenew, and a successful save shows a confirmation popup.
 */
package com.veltavex.agentmanage.emailmanage;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.ChooseDataAdapter;
import app.adapter.ExplainListAdapter;
import app.adapter.EmailAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;
import com.veltavex.extend.entity.DescData;
import com.veltavex.extend.entity.Emails;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.ListViewForScrollView;
import com.veltavex.tools.views.SDAdaptiveTextView;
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
 * 邮件管理订阅详情
 */
public class SubscriptionDetailsActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Button btnDredge;
    ImageView ivImg;
    TextView tvTitle;
    TextView tvContent;
    RelativeLayout relativelayout;
    EditText etValue;
    RelativeLayout rlAdd;
    GridView gridview;
    LinearLayout llType;
    ImageView imgAdvertising;
    ListViewForScrollView listview;

    /**
     * Read from the launching intent in requestSubscribeDetail and sent again by saveSubscribe.
     */
    private String subsType;
    /**
     * Mailboxes from the list response, without those whose isAuth is "N"; the chooser popup's
     * adapter shows this same list.
     */
    private List<Emails> emails;
    /**
     * Backs gridAdapter; the grid click handler keeps at most one entry with isclick set, and that
     * entry matches selectedPackage.
     */
    private List<DescData> packages;

    /**
     * Opened in WebViewActivity when the ad image is tapped; it stays null until the detail
     * response arrives.
     */
    private String adUrl;
    private String subsName;
    private List<String> rules;
    /**
     * Name of the chosen package; null or "" means none is chosen, and that blocks saving.
     */
    private String selectedPackage;
    /**
     * Id of the mailbox shown in etValue. It is set from the primary mailbox or the chooser popup,
     * and cleared when that mailbox is no longer listed.
     */
    private String selectedMailId;
    private ChooseDataAdapter gridAdapter;
    private ExplainListAdapter ruleAdapter;

    /**
     * Taken from the "isrenew" intent extra and forwarded unchanged by saveSubscribe.
     */
    private String isRenew;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptiondetails);
        // Order matters: views must be bound before initViews touches them, and initViews must
        // create the lists and gridAdapter before any response reaches responseListener.
        ButterKnife.bind(this);

        initViews();

        requestSubscribeDetail();

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on the first start and on every return, for example from NewEmailActivity, so the
        // mailbox list is fetched again each time.
        requestEmailList();
    }

    private void initViews() {

        emails = new ArrayList<>();
        packages = new ArrayList<>();
        rules = new ArrayList<>();
        textTitleCenter.setText("订阅详情");

        isRenew = getIntent().getStringExtra("isrenew");
        Log.e("---isrenew-----", "======="+isRenew);

        gridAdapter = new ChooseDataAdapter(this, packages);
        gridview.setAdapter(gridAdapter);
        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the package that is already selected clears it, leaving no package
                // chosen.
                if (packages.get(position).isIsclick()){
                    packages.get(position).setIsclick(false);
                    selectedPackage = "";
                }else {

                    selectedPackage = packages.get(position).getName();

                    // Selecting a different package clears all the others. Example: with A, B and
                    // C and A selected, tapping C sets isclick on C only and selectedPackage
                    // becomes C's name.
                    for (int i = 0; i < packages.size(); i++) {
                        if(i == position){
                            packages.get(position).setIsclick(true);
                        }else{
                            packages.get(i).setIsclick(false);
                        }
                    }
                }
                gridAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * 动态设置listView的高度
     */
    public void fitListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row is built fresh with no recycled view and measured with unconstrained specs
            // (0), so its height follows its content.
            View listItem = adapter.getView(i, null, listView);
            //计算子项View的宽高
            listItem.measure(0, 0);
            //计算所有子项的高度
            totalHeight += listItem.getMeasuredHeight();
        }
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers lie only between rows, hence count − 1. Example: three rows of 40 px and a 2 px
        // divider give 120 + 2×2 = 124 px.
        params.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount() - 1));
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    /**
     * Posts request code 2, whose response fills the header, the packages and the rules.
     */
    private void requestSubscribeDetail() {

        subsType = getIntent().getStringExtra("subsType");
        Log.e("---subsType-----", "======="+subsType);

        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/email/subscribemanage/getSubscribeManageDetailInfo",
                RequestMethod.POST);
        request.add("substype", subsType);
        request(2, request, responseListener, true, true);
    }

    /**
     * Linear scan of emails for a matching id. Entries with a null id are passed over, and a null
     * mailId never matches because equals(null) is false.
     */
    private boolean isMailListed(String mailId) {
        for (Emails mail : emails) {
            if (mail.getMailId() != null && mail.getMailId().equals(mailId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Request code 1, whose response rebuilds emails and the mailbox selection.
     */
    private void requestEmailList() {

        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/email/emailinfo/getEmailListInfo",
                RequestMethod.POST);
        request(1, request, responseListener, true, true);
    }

    /**
     * One callback serves codes 1, 2 and 3. In each branch rtState −1 calls autoLogin, 0 handles
     * the data, 1 shows the message read from "rtMsrg" as a toast, and any other value does
     * nothing; a malformed body ends in a JSONException that is only printed.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {

            String resultStr = response.get();
            Logger.json(resultStr);

            if (what == 1) {
                try {
                    JSONObject rootJson = new JSONObject(resultStr);
                    int rtState = rootJson.optInt("rtState");
                    String rtMsg = rootJson.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(SubscriptionDetailsActivity.this);
                    } else if (rtState == 0) {

                        // emails is cleared before parsing, so each refresh replaces the list
                        // instead of adding to it.
                        emails.clear();
                        String listData = rootJson.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.getJSONObject(i);

                            // This local shadows the field, which is why the add below reaches the
                            // field through SubscriptionDetailsActivity.this.
                            Emails emails = new Emails();
                            emails.setName(jsonObject.optString("name"));
                            emails.setEmail(jsonObject.optString("email"));
                            emails.setMailId(jsonObject.optString("emailId"));
                            String isPrimary = jsonObject.optString("isPrimary");
                            emails.setIsPrimary(isPrimary);
                            String isAuth = jsonObject.optString("isAuth");
                            emails.setIsAuth(isAuth);
                            // Only isPrimary "1" or "0" sets ischeck; any other value leaves the
                            // Emails default.
                            if("1".equals(isPrimary)){
                                emails.setIscheck(true);
                            }else if("0".equals(isPrimary)){
                                emails.setIscheck(false);
                            }
                            // Mailboxes whose isAuth is "N" are skipped, so they never appear in
                            // the chooser and never become the selection.
                            if(!"N".equals(isAuth)){
                                SubscriptionDetailsActivity.this.emails.add(emails);
                            }
                        }

                        // The loop's local is out of scope here, so emails is the field again.
                        if(emails.size()>0){

                            // When mailboxes are present, the chooser row replaces the add row.
                            rlAdd.setVisibility(View.INVISIBLE);
                            relativelayout.setVisibility(View.VISIBLE);

                            for (int i = 0; i < emails.size(); i++) {
                                Emails mails = emails.get(i);
                                if("1".equals(mails.getIsPrimary())){
                                    etValue.setText(mails.getEmail());
                                    selectedMailId = mails.getMailId();
                                    Log.e("---nmailId-----", "======="+selectedMailId);
                                    // The first primary mailbox wins and ends the callback. With
                                    // none primary, etValue and selectedMailId keep their previous
                                    // values only while that mailbox is still listed.
                                    return;
                                }
                            }
                            // isMailListed(null) is false, so when nothing was chosen before,
                            // etValue is cleared as well.
                            if(!isMailListed(selectedMailId)){
                                selectedMailId = null;
                                etValue.setText("");
                            }
                        }else{
                            // No usable mailbox: drop any selection and show the add row instead
                            // of the chooser.
                            selectedMailId = null;
                            etValue.setText("");
                            rlAdd.setVisibility(View.VISIBLE);
                            relativelayout.setVisibility(View.INVISIBLE);
                        }

                    } else if (rtState == 1) {
                        ToastUtils.show(SubscriptionDetailsActivity.this, rtMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if(what == 2){
                try {
                    JSONObject rootJson = new JSONObject(resultStr);
                    int rtState = rootJson.optInt("rtState");
                    String rtMsg = rootJson.optString("rtMsrg");
                    String rtData = rootJson.optString("rtData");
                    if (rtState == -1) {
                        autoLogin(SubscriptionDetailsActivity.this);
                    } else if (rtState == 0) {

                        // rtData is read as a string and parsed again; packageParam and rule below
                        // are arrays stored as strings and parsed the same way. A missing key
                        // yields "", which fails to parse and ends in the catch.
                        JSONObject jsonObject = new JSONObject(rtData);

                        String subsNameShort = jsonObject.optString("subsNameShort");//订阅名称( 英文缩写)
                        String isSubs = jsonObject.optString("isSubs");//是否订阅
                        String subsIconSmall = jsonObject.optString("subsIconSmall");//订阅Icon(小)
                        String description = jsonObject.optString("description");//订阅描述信息
                        String rule = jsonObject.optString("rule");//详情说明
                        String subsIcon = jsonObject.optString("subsIcon");//订阅Icon(大尺寸)
                        String adImg = jsonObject.optString("adImg");//广告图片地址
                        subsName = jsonObject.optString("subsName");//订阅名称(中文)
                        String packageParam = jsonObject.optString("packageParam");//订阅套餐信息(JSON数据类型(以下参数为这部分数据的具体说明))
                        adUrl = jsonObject.optString("adUrl");//广告页面地址

                        // 设置数据
                        tvTitle.setText(subsName);
                        new ImageLoader2(SubscriptionDetailsActivity.this).loadImage(subsIcon,ivImg);
                        tvContent.setText(description);
                        new ImageLoader2(SubscriptionDetailsActivity.this)
                                .loadImageWithPlaceholder(adImg, imgAdvertising, R.mipmap.banner);

                        // Packages are appended to the list gridAdapter already holds, and
                        // notifyDataSetChanged below makes the grid show them.
                        JSONArray jsonArray = new JSONArray(packageParam);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            DescData data = new DescData();
                            data.setDesc(object.optString("desc"));//套餐描述
                            data.setName(object.optString("name"));//套餐名 name将作为参数传递给 保存订阅接口
                            data.setExpiredate(object.optString("expiredate"));//有效期
                            data.setAmount(object.optString("amount"));//金额
                            packages.add(data);
                        }

                        // With any packages present, the first one ends up selected and its name
                        // becomes selectedPackage; with none, the selection stays as it was.
                        for (int i = 0; i < packages.size(); i++) {
                            selectedPackage = packages.get(0).getName();
                            packages.get(0).setIsclick(true);
                        }

                        // 详情说明
                        JSONArray array = new JSONArray(rule);
                        for (int i = 0; i < array.length(); i++) {
                            String str = array.getString(i);
                            rules.add(str);
                        }

                        gridAdapter.notifyDataSetChanged();

                        // The rules list gets its adapter before fitListViewHeight runs, because
                        // that method returns early when the list has no adapter.
                        ruleAdapter = new ExplainListAdapter(SubscriptionDetailsActivity.this, rules);
                        listview.setDivider(null);
                        listview.setAdapter(ruleAdapter);
                        fitListViewHeight(listview);

                    } else if (rtState == 1) {
                        ToastUtils.show(SubscriptionDetailsActivity.this, rtMsg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else if(what == 3){
                try {
                    JSONObject rootJson = new JSONObject(resultStr);
                    int rtState = rootJson.optInt("rtState");
                    String rtMsg = rootJson.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(SubscriptionDetailsActivity.this);
                    } else if (rtState == 0) {
                        // The save succeeded, so the confirmation popup takes over and its button
                        // closes this screen.
                        showSuccessDialog();

                    } else if (rtState == 1) {
                        ToastUtils.show(SubscriptionDetailsActivity.this, rtMsg);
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
     * Shared target of the five debounced listeners; the view id picks the action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                this.finish();
                break;
            case R.id.relativelayout:
                showEmailPopup();//弹出选择邮箱地址界面
                break;
            case R.id.rl_add:
                //添加邮箱
                ActivityLauncher.launch(SubscriptionDetailsActivity.this, null,NewEmailActivity.class);
                break;
            case R.id.img_advertising:
                // adUrl comes from the detail response, so before that response arrives the extra
                // is null.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", "");
                intent.putExtra("url", adUrl);
                startActivity(intent);
                break;
            case R.id.btn_dredge:
                // TextUtils.isEmpty covers both the initial null and the "" left after deselecting
                // a package.
                if(TextUtils.isEmpty(selectedPackage)){
                    ToastUtils.show(this,"请选择套餐");
                }else{
                    saveSubscribe();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 保存订阅
     */
    private void saveSubscribe() {
        // Request code 3, built from the values as they stand at click time; selectedMailId is
        // still null if no mailbox has been chosen.
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/email/subscripbeinfo/saveSubscribeInfo",
                RequestMethod.POST);
        request.add("substype", subsType);
        request.add("packagetype", selectedPackage);
        request.add("emailid", selectedMailId);
        request.add("isrenew", isRenew);
        request(3, request, responseListener, true, true);
    }

    /**
     * 显示成功提示框
     */
    private void showSuccessDialog() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dredgesuccess_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);
        final SDAdaptiveTextView tv_content = (SDAdaptiveTextView) contentView.findViewById(R.id.tv_content);

        // The mailbox text is read now, before the popup's callbacks run.
        final String email = etValue.getText().toString().trim();
        // The message is set twice: once from the view's message queue and once on the first
        // global layout, after which that listener removes itself so later layouts do not set it
        // again.
        tv_content.post(new Runnable() {
            @Override
            public void run() {
                tv_content.setAdaptiveText("您已开通"+subsName+"订阅套餐，邮箱地址为"+email+"，感谢您的使用！");
            }
        });
        tv_content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                tv_content.setAdaptiveText("您已开通"+subsName+"订阅套餐，邮箱地址为"+email+"，感谢您的使用！");
                tv_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        Button btn_sure = (Button) contentView.findViewById(R.id.btn_sure);
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming dismisses the popup, finishes this screen and passes
                // "AllSubscriptionActivity" to BaseApplication.finishActivity.
                popupWindow.dismiss();
                SubscriptionDetailsActivity.this.finish();
                BaseApplication.getInstance().finishActivity("AllSubscriptionActivity");

            }
        });
    }

    /**
     * 弹出选择邮箱地址界面
     */
    private void showEmailPopup(){
        // Bottom-anchored chooser over the emails list. A pick updates selectedMailId and etValue
        // together, and cancel leaves both unchanged.
        View contentView = LayoutInflater.from(this).inflate(R.layout.choose_emails_popupwindow, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

        ListView listview = (ListView) contentView.findViewById(R.id.listview);
        TextView tv_cancle = (TextView) contentView.findViewById(R.id.tv_cancle);

        // The click handler below reads emails by row position, matching the list given to this
        // adapter.
        EmailAdapter chooseEmailAdapter = new EmailAdapter(this, emails);
        listview.setAdapter(chooseEmailAdapter);

        // The chooser is sized to at most three rows, and any further rows scroll inside the list.
        fitListViewHeightLimited(listview);

        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String mailId = emails.get(position).getMailId();
                selectedMailId = mailId;

                etValue.setText(emails.get(position).getEmail());
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 动态设置listView的高度，最多按3个子项计算
     */
    public void fitListViewHeightLimited(ListView listView) {
        //获取为该listview指定的adapter
        ListAdapter adapter = listView.getAdapter();

        //如果没有adapter，直接返回。
        if (adapter == null) {
            return;
        }

        int totalHeight = 0;

        // n caps the rows measured at three. Example: five rows of 50 px and a 1 px divider give n
        // = 3 and 150 + 2 = 152 px, while two rows give 100 + 1 = 101 px.
        int n = adapter.getCount() > 3 ? 3 : adapter.getCount();
        for (int i = 0; i < n; i++) {
            View listItem = adapter.getView(i, null, listView);
            //计算子项View的宽高
            listItem.measure(0, 0);
            //计算所有子项的高度
            totalHeight += listItem.getMeasuredHeight();
        }
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (n - 1));
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

}
