/*
 * Shows an income breakdown for one date and type code, fetched from a server and written into
 * rows of text views. onCreate binds the views, reads the date, date type and macType from the
 * launching intent in initViews, and hides rows that do not apply to that type. It then posts the
 * income request with the same three values, so initViews must run before requestIncome. The
 * response callback parses a nested JSON reply into the text views. Taps reach onClick, which
 * opens a detail screen with a bundle built from the same three values.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.shareprofit.lightningtreasure.LightningTreSprofitActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONObject;

public class MyAssetsDetailsActivity extends BaseActivity {

    /**
     * Assigned by the binder during ButterKnife.bind and set to null on unbind; package-private so
     * the binder in the same package can write them.
     */
    TextView textTitleCenter;
    TextView text_titleright;
    Toolbar toolbar;
    TextView tvDate;
    TextView tv_totalAmt;
    TextView tv_KJZFAmt;
    TextView fr_amount;
    TextView tv_jhamount;
    TextView tv_bzjamount;
    TextView tv_sk_djk;
    TextView tv_sk_jjk;
    TextView tv_smjy;
    TextView tv_d0tk;
    TextView tv_jy_kjzf;
    TextView tv_jyje;
    TextView tv_jy_djk;
    TextView tv_jy_jjk;
    TextView tv_jy_sm;
    RelativeLayout rl_d0_tk;
    RelativeLayout rl_jjk;
    RelativeLayout rl_jy_jjk;
    RelativeLayout rl_activate;
    RelativeLayout rl_bzj;
    RelativeLayout rl_smjy;
    RelativeLayout rl_jy_smjy;
    RelativeLayout rl_djk;
    RelativeLayout rl_jy_djk;
    RelativeLayout rl_KJZFAmt;
    RelativeLayout rl_jy_kjzf;
    FrameLayout fl_explain;
    /**
     * These start non-null; initViews overwrites them from the intent extras when extras exist,
     * and Bundle.getString gives null for any key that is absent.
     */
    private String dateType="",dateValue="",macType="";
    private String activeAllAmt;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myassets_details);
        // Binding must follow setContentView, since the binder looks the views up in the inflated
        // layout and throws if any is missing.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(MyAssetsDetailsActivity.this, false);
        // Uses the toolbar field, so it can only run after binding.
        StatusBarUtils.fitToolbar(this, toolbar);
        initViews();
        // Runs after initViews because it sends dateValue, dateType and macType, which are read
        // from the intent only there.
        requestIncome();
    }

    private void initViews() {

        // When no grade is stored the default "-1" is returned, which never equals "0", so rl_bzj
        // is hidden for types 12 and 16 in that case.
        String agentGrade = (String) SharedPrefs.getPref(this, SharedPrefs.agentGradeKey,"-1");
        textTitleCenter.setText("收入详情");
        Bundle extras = this.getIntent().getExtras();
        // Without extras the three values keep their initial values, no branch below matches, and
        // tvDate keeps its layout text.
        if (extras != null){
            dateType=extras.getString("datetype");
            dateValue=extras.getString("date");
            macType = extras.getString("mactype");
            tvDate.setText(dateValue);
        }
        //根据机具类型隐藏不适用的条目
        if("12".equals(macType)){
            // Constant-first equals keeps a null macType from throwing, and an unmatched or null
            // type changes no visibility. Each branch changes only the rows it names, and the rest
            // keep the layout's state; e.g. type 10 hides rl_activate, rl_bzj, rl_djk, rl_jjk,
            // rl_jy_djk and rl_jy_jjk.
            rl_d0_tk.setVisibility(View.GONE);
            rl_jjk.setVisibility(View.GONE);
            rl_jy_jjk.setVisibility(View.GONE);
            // For types 12 and 16 only, rl_bzj depends on the stored grade rather than on the type
            // alone, and rl_activate is left as laid out.
            if("0".equals(agentGrade)){
                rl_bzj.setVisibility(View.VISIBLE);
            }else{
                rl_bzj.setVisibility(View.GONE);
            }
        }else if("16".equals(macType)){
            rl_d0_tk.setVisibility(View.GONE);
            rl_jjk.setVisibility(View.GONE);
            if("0".equals(agentGrade)){
                rl_bzj.setVisibility(View.VISIBLE);
            }else{
                rl_bzj.setVisibility(View.GONE);
            }
        }else if("15".equals(macType)){
            rl_activate.setVisibility(View.GONE);
            rl_bzj.setVisibility(View.GONE);
            rl_d0_tk.setVisibility(View.GONE);
            rl_jjk.setVisibility(View.GONE);
        }else if("8".equals(macType)){
            rl_activate.setVisibility(View.GONE);
            rl_bzj.setVisibility(View.GONE);
            rl_smjy.setVisibility(View.GONE);
            rl_jy_smjy.setVisibility(View.GONE);
        }else if("2".equals(macType)){
            rl_activate.setVisibility(View.GONE);
            rl_bzj.setVisibility(View.GONE);
            rl_smjy.setVisibility(View.GONE);
            rl_jy_smjy.setVisibility(View.GONE);
        }else if("9".equals(macType)){
            rl_activate.setVisibility(View.GONE);
            rl_bzj.setVisibility(View.GONE);
        }else if("14".equals(macType)){
            rl_activate.setVisibility(View.GONE);
            rl_bzj.setVisibility(View.GONE);
        }else if("13".equals(macType)) {
            rl_activate.setVisibility(View.GONE);
            rl_bzj.setVisibility(View.GONE);

            rl_smjy.setVisibility(View.GONE);
            rl_jy_smjy.setVisibility(View.GONE);
        }else if("10".equals(macType)){
            rl_activate.setVisibility(View.GONE);
            rl_bzj.setVisibility(View.GONE);

            rl_djk.setVisibility(View.GONE);
            rl_jjk.setVisibility(View.GONE);
            rl_jy_djk.setVisibility(View.GONE);
            rl_jy_jjk.setVisibility(View.GONE);
        }else if("11".equals(macType)){
            rl_activate.setVisibility(View.GONE);
            rl_bzj.setVisibility(View.GONE);
        }else if("1".equals(macType)){
            rl_activate.setVisibility(View.GONE);
            // Types 1 and 3 are the only ones that set rl_KJZFAmt and rl_jy_kjzf to VISIBLE
            // explicitly; every other type leaves those rows as the layout declares them.
            rl_KJZFAmt.setVisibility(View.VISIBLE);
            rl_jy_kjzf.setVisibility(View.VISIBLE);
            rl_bzj.setVisibility(View.GONE);
        }else if("3".equals(macType)){
            rl_activate.setVisibility(View.GONE);
            rl_bzj.setVisibility(View.GONE);
            rl_KJZFAmt.setVisibility(View.VISIBLE);
            rl_jy_kjzf.setVisibility(View.VISIBLE);
            rl_smjy.setVisibility(View.GONE);
            rl_jy_smjy.setVisibility(View.GONE);
        }
    }

    /**
     * Receives the clicks from all five listeners the binder installs; an id with no case here is
     * ignored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.fl_explain:
                Intent it1 = new Intent(this,WebViewActivity.class);
                it1.putExtra("title","收入说明");
                it1.putExtra("url","https://static.example/app/res/html/incomestate.html");
                startActivity(it1);
                break;
            case R.id.rl_activate:
                // Sends the amount as currently displayed: before the income reply arrives this is
                // the layout's text, and afterwards it is the activation amount from the reply.
                String jhamount = tv_jhamount.getText().toString().trim();
                Bundle bundleData2 = buildArgsBundle();
                bundleData2.putString("activeAllAmt",jhamount);
                // Type 12 opens ActivateTheIncomeActivity; every other type, null included, opens
                // DqActivateTheIncomeActivity.
                if("12".equals(macType)){
                    ActivityLauncher.launch(this,bundleData2,ActivateTheIncomeActivity.class);
                }else {
                    ActivityLauncher.launch(this,bundleData2,DqActivateTheIncomeActivity.class);
                }
                break;
            case R.id.rl_bzj:
                String bzjamount = tv_bzjamount.getText().toString().trim();
                Bundle bundleData3 = buildArgsBundle();
                // The rl_bzj amount is also put under the key activeAllAmt, the same key the
                // activation path uses.
                bundleData3.putString("activeAllAmt",bzjamount);
                ActivityLauncher.launch(this,bundleData3,BzjIncomeActivity.class);
                break;
            case R.id.rl_fenrun://分润收益
                // Types 1 and 3 go to LightningTreSprofitActivity with a fixed category string.
                // All other types get the common bundle, and type 12 picks ShareProfitActivity
                // while the rest get LKLShareProfitActivity.
                if("1".equals(macType)){
                    openLightningTreSprofit("SDB");
                }else if("3".equals(macType)){
                    openLightningTreSprofit("SDBMAX");
                }else{
                    Bundle bundleData1 = buildArgsBundle();
                    if("12".equals(macType))
                        ActivityLauncher.launch(this,bundleData1,ShareProfitActivity.class);
                    else
                        ActivityLauncher.launch(this,bundleData1,LKLShareProfitActivity.class);
                }
                break;
        }
    }

    //按类别打开LightningTreSprofitActivity
    private void openLightningTreSprofit(String mactype) {
        // Unlike buildArgsBundle, this puts the category under cateFlag and sends no mactype key.
        Bundle bundle = new Bundle();
        bundle.putString("date",dateValue);
        bundle.putString("datetype",dateType);
        bundle.putString("cateFlag",mactype);
        ActivityLauncher.launch(this,bundle,LightningTreSprofitActivity.class);
    }

    //封装参数bundle
    private Bundle buildArgsBundle() {
        // Each call returns a new Bundle, so keys a caller adds afterwards do not carry over into
        // other launches.
        Bundle bundle = new Bundle();
        bundle.putString("datetype", dateType);
        bundle.putString("date", dateValue);
        bundle.putString("mactype", macType);
        return bundle;
    }

    private void requestIncome() {
        Request<String> requestInfo = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/transction/getAgentIncome", RequestMethod.POST);
        requestInfo.add("date", dateValue);
        requestInfo.add("datetype", dateType);
        requestInfo.add("mactype", macType);
        // The id 1 is what onSucceed compares against what to recognise this reply.
        request(1, requestInfo, responseCallback, true, true);
    }

    /**
     * Handles only replies tagged with id 1; a failed request reaches the empty onFailed and
     * leaves every view unchanged.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            try {
                if (what == 1) {
                    JSONObject jsonObject = new JSONObject(result);
                    // optInt yields 0 when rtState is absent or not numeric, so such a reply takes
                    // the success branch.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == 0) {
                        String rtData = jsonObject.optString("rtData");
                        // rtData, SRLX and JYLX are read as strings and parsed again. If one is
                        // not a valid JSON object, the constructor throws and the catch below ends
                        // processing, and views set before that point keep their new text.
                        JSONObject jortData = new JSONObject(rtData);
                        String totalAmt = jortData.optString("totalAmt");
                        tv_totalAmt.setText(totalAmt);

                        String transctionAllAmount = jortData.optString("transctionAllAmount");
                        tv_jyje.setText(transctionAllAmount);//交易总额
                        String KJZFAllAmount = jortData.optString("KJZFAllAmount");
                        tv_jy_kjzf.setText(KJZFAllAmount);
                        String DJKAmount = jortData.optString("DJKAmount");
                        tv_jy_djk.setText(DJKAmount);
                        String JJKAmount = jortData.optString("JJKAmount");
                        tv_jy_jjk.setText(JJKAmount);
                        String SMJJAmount = jortData.optString("SMJJAmount");
                        tv_jy_sm.setText(SMJJAmount);//扫码交易


                        String SRLX = jortData.optString("SRLX");
                        JSONObject SRLXjortData = new JSONObject(SRLX);
                        String shareProfitAmt = SRLXjortData.optString("shareProfitAmt");
                        fr_amount.setText(shareProfitAmt);//分润金额
                        activeAllAmt = SRLXjortData.optString("activeAllAmt");
                        tv_jhamount.setText(activeAllAmt);//激活收益
                        String ensureAmt = SRLXjortData.optString("ensureAmt");
                        tv_bzjamount.setText(ensureAmt);//保证金收益

                        // JYLX has its own SMJJAmount key, separate from the top-level one read
                        // above; this one fills tv_smjy, the top-level one fills tv_jy_sm.
                        String JYLX = jortData.optString("JYLX");
                        JSONObject JYLXjortData = new JSONObject(JYLX);
                        String SK_CAmount = JYLXjortData.optString("SK_CAmount");
                        tv_sk_djk.setText(SK_CAmount);
                        String SK_DAmount = JYLXjortData.optString("SK_DAmount");
                        tv_sk_jjk.setText(SK_DAmount);
                        String smjjAmount = JYLXjortData.optString("SMJJAmount");
                        tv_smjy.setText(smjjAmount);//扫码交易
                        String D0Amount = JYLXjortData.optString("D0Amount");
                        tv_d0tk.setText(D0Amount);//D0提款
                        String kjzfAmt = JYLXjortData.optString("KJZFAmt");
                        tv_KJZFAmt.setText(kjzfAmt);
                    } else {
                        // A non-zero rtState shows the server's message and leaves all amounts
                        // untouched.
                        ToastUtils.show(MyAssetsDetailsActivity.this, rtMsrg);
                    }
                }
            } catch (Exception e) {
                // A parse failure is only printed to the log; the user sees no message.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };


}
