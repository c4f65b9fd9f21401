/*
 * Shows an agent's withdrawal form, loads the withdrawable balance from the server and submits a
 * withdrawal confirmed by a payment password. onCreate binds the views, then setupViews reads
 * Credentials, Reject and UpgradeReject from the intent extras. It shapes the layout for private
 * or company accounts and installs an amount watcher that enables the submit button and previews
 * the service fee. requestBalance (request 1) fills availableMoney, balanceAmount, noTaxAmount and
 * related fields, which the watcher, onClick and the pay popup all read. Submitting opens the
 * password popup, whose confirm calls submitWithdraw (request 2); both the success and failure
 * paths of that request fetch the balance again.
 */
package com.veltavex.agentmanage.drawcash;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.agent.callback.PopupWindowListener;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.accountdetails.ForgetPayPwdPhoneVerActivity;
import com.veltavex.agentmanage.attestation.UpgradeEnterpriseActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Credentials;
import com.veltavex.extend.entity.Reject;
import com.veltavex.extend.entity.UpgradeReject;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.DebouncedClickListener;
import com.veltavex.tools.utils.NumberUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.utils.WithdrawPopup;
import com.veltavex.tools.views.DecimalInputWatcher;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * View fields are package-visible rather than private because ButterKnife.bind in onCreate assigns
 * them directly, and the unbinder nulls them again.
 */
public class DrawCashActivity extends BaseActivity {
	/**
	 * Null unless the intent extras carry it. When null, setupViews skips all account-specific
	 * layout and never installs the amount watcher.
	 */
	private Credentials credentials;
	private Reject reject;
	private UpgradeReject upgradeReject;
	ImageButton imageTitleBack;

	TextView textMyMoney;
	EditText editApplyMoney;
	EditText editAccBank;
	TextView textAlteration;
	TextView tvHint;
	TextView textUpload;
	Button butDrawmoney;
	LinearLayout llSj;
	TextView tvSingleWithdrawal;

	TextView tvPersonMoney;
	LinearLayout llPersonWithdraw;
	RelativeLayout rlCommpanyWithdraw;
    TextView tvPredictMoney;
    TextView tvPracticalMoney;
    TextView tvBeyondMoney;
	TextView tvAllTixian;
	LinearLayout llHiddenModule;
	ImageView imgHint;
	TextView tvYetmoney;


	
	private String accountName;
	/**
	 * Starts as "0" so the watcher can parse it before the balance arrives. The balance response
	 * replaces it with the server's value.
	 */
	private String availableMoney="0";
	private String accountNo;
	private String bankName;
	private String noWithdrawFlag;
	private String noWithdrawDesc;
	/**
	 * balanceAmount, txAmount and noTaxAmount stay null until the balance response sets them.
	 * tv_all_tixian does nothing while balanceAmount is empty.
	 */
	private String balanceAmount;
	private String txAmount;
	private String noTaxAmount;

	/**
	 * A snapshot of the amount field taken at submit time and sent as applymoney.
	 */
	private String applyMoney;
	/**
	 * Written only by the amount watcher, and stored as "0" when the field is empty. The pay popup
	 * shows this value rather than re-reading the field.
	 */
	private String inputMoney;//填写提现金额
	TextView textAll;
	TextView textTitleRight;
	TextView textTitleCenter;
    /**
     * The last fee the watcher computed: 20% of the amount above noTaxAmount.
     */
    private double  serviceFee;
    /**
     * Read from SharedPrefs with default "0". Only "1" turns on the watcher's fee preview, and "0"
     * hides the popup's fee line.
     */
    private String  serviceFeeFlag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_drawcash);
		// Binding must happen before setupViews, which uses the view fields immediately. The
		// balance request runs last, once the views are ready to receive its values.
		ButterKnife.bind(this);
		setupViews();
		this.requestBalance();
	}

	@TargetApi(Build.VERSION_CODES.M)
	private void setupViews() {
        editApplyMoney.addTextChangedListener(new DecimalInputWatcher(editApplyMoney,7,2));
		Bundle bundle = getIntent().getExtras();
		// Extras are optional. With no bundle, all three entities stay null and the
		// account-specific setup below is skipped.
		if(null!=bundle&&bundle.size()>0) {
			credentials = (Credentials) bundle.get("credentials");
			reject = (Reject) bundle.get("reject");
			upgradeReject = (UpgradeReject) bundle.get("upgradeReject");
		}
		serviceFeeFlag= (String) SharedPrefs.getPref(this,SharedPrefs.serviceFeeShowKey,"0");
		Log.e("servicefeeshow---------",serviceFeeFlag);
		if(null!=credentials){
			String  accountNature=credentials.getAccountNature();
			// An account nature of 对私 (private) shows the personal panel. Any other value,
			// including null, takes the company layout.
			if("对私".equals(accountNature)){
				llPersonWithdraw.setVisibility(View.VISIBLE);
				rlCommpanyWithdraw.setVisibility(View.GONE);
				tvHint.setVisibility(View.GONE);
				textUpload.setVisibility(View.GONE);
				textAlteration.setVisibility(View.GONE);
			}else{
				tvHint.setVisibility(View.VISIBLE);
				textUpload.setVisibility(View.VISIBLE);
				llPersonWithdraw.setVisibility(View.GONE);
				rlCommpanyWithdraw.setVisibility(View.VISIBLE);
				imgHint.setVisibility(View.VISIBLE);
				tvSingleWithdrawal.setText("单笔提现额度¥50000.00，归属同一企业的各个账户共享可提额度。");
				// Tax type "C" hides the alteration link. Any other tax type shows it.
				if("C".equals(credentials.getTaxType())){
					textAlteration.setVisibility(View.GONE);
				}else{
					textAlteration.setVisibility(View.VISIBLE);
				}
			}
			textTitleCenter.setText("日结提现");
			textTitleRight.setVisibility(View.VISIBLE);
			textTitleRight.setText("提现记录");
			// This watcher is added only when credentials exist. Otherwise the button keeps
			// whatever state the balance response gives it.
			editApplyMoney.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
				}
				@Override
				public void afterTextChanged(Editable s) {
					inputMoney = editApplyMoney.getText().toString().trim();
					if(TextUtils.isEmpty(inputMoney)){
						inputMoney="0";
					}
					// The button is enabled only for amounts from 2 up to availableMoney. With
					// availableMoney "100": 50 enables it, while 1.5 and 150 disable it.
					if(Double.parseDouble(inputMoney)>=2 && Double.parseDouble(inputMoney) <=Double.parseDouble(availableMoney)){
						butDrawmoney.setBackgroundResource(R.drawable.background_button_drawcash);
						butDrawmoney.setEnabled(true);
					}else{
						butDrawmoney.setBackgroundResource(R.drawable.background_button_jisuan);
						butDrawmoney.setEnabled(false);
					}
					// The fee preview runs only when the flag is "1" and the account is private.
					if("1".equals(serviceFeeFlag)){
                        if("对私".equals(credentials.getAccountNature())){
                        	//超出免税金额的部分按20%收取服务费
                        	if(!TextUtils.isEmpty(noTaxAmount)&&Double.parseDouble(inputMoney)>Double.parseDouble(noTaxAmount)){
                                double submoney =NumberUtils.subtract(Double.parseDouble(inputMoney),Double.parseDouble(noTaxAmount));
                                tvBeyondMoney.setText("￥"+String.valueOf(submoney));
                                serviceFee=NumberUtils.multiply(submoney,0.2);
                                tvPredictMoney.setText("￥"+String.valueOf(serviceFee));
                                double practicalmoney =NumberUtils.subtract(Double.parseDouble(inputMoney),serviceFee);
                                tvPracticalMoney.setText("￥"+String.valueOf(practicalmoney));
                                llHiddenModule.setVisibility(View.VISIBLE);
                            }else{
                                llHiddenModule.setVisibility(View.GONE);
                            }
                        }
					}
				}
			});
		}
	}

	/**
	 * Single handler for all the clicks wired by the binder. It branches on the view id.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		  case R.id.image_title_back:
			this.finish();
			break;
		  case R.id.text_all:
			// Fills the field with availableMoney. That fires the watcher, which then re-evaluates
			// the button.
			editApplyMoney.setText(availableMoney);
			break;
		  case R.id.text_title_right:
			ActivityLauncher.launch(this,null,DrawCashRecordActivity.class);
			break;
		  case R.id.tv_all_tixian:
			  // Fills the smaller of balanceAmount and availableMoney. Example: balance 300 and
			  // available 500 gives 300. When the two are equal, both branches set the same value.
			  if(TextUtils.isEmpty(balanceAmount)){
				  break;
			  }
			  if(Double.parseDouble(balanceAmount)<=Double.parseDouble(availableMoney)){
				  editApplyMoney.setText(balanceAmount);
			  }
			  if(Double.parseDouble(balanceAmount)>=Double.parseDouble(availableMoney)){
				  editApplyMoney.setText(availableMoney);
			  }
			  break;
		  case R.id.but_drawmoney:
			  String strapplyMoney=editApplyMoney.getText().toString().trim();
			if(!TextUtils.isEmpty(strapplyMoney)){
				// The balance response can enable the button for an amount below 2, so the 2
				// minimum is checked again here.
				if(Double.parseDouble(strapplyMoney)>=2){
				showPayPopup();
			  }else{
					ToastUtils.show(this,"实际提现金额不可低于2元");
			   }
			}else{
				ToastUtils.show(this,"请输入金额");
			}
			   break;
           case  R.id.img_hint:
			   // Only constructs WithdrawPopup with the current amounts. No reference to it is
			   // kept.
			   WithdrawPopup mwithdrawPopup = new WithdrawPopup(this,availableMoney,balanceAmount,noTaxAmount);
			   break;
		  case R.id.ll_sj:
			  // Passes the same three extras on under the same keys this screen read them from.
			  Bundle bundle = new Bundle();
			  bundle.putSerializable("credentials",credentials);
			  bundle.putSerializable("reject",reject);
			  bundle.putSerializable("upgradeReject",upgradeReject);
			  ActivityLauncher.launch(DrawCashActivity.this,bundle, UpgradeEnterpriseActivity.class);
			  break;
		  case R.id.text_forgetPassword:
			  ActivityLauncher.launch(DrawCashActivity.this,null, ForgetPayPwdPhoneVerActivity.class);
			  break;
		  case R.id.text_alteration:
		  	  ActivityLauncher.launch(DrawCashActivity.this,null, CommitPtotoActivity.class);
			  break;
		  case R.id.text_upload:
		  	  ActivityLauncher.launch(DrawCashActivity.this,null, UploadInvoiceActivity.class);
			  break;
		}
	
	}


	/**
	 * Dims the window and shows a full-screen password popup with the amount and an optional fee
	 * line. Cancel or confirm dismisses it, and dismissal restores the dim.
	 */
	private void showPayPopup(){
		setBackgroundAlpha(0.5f);
		View contentView =LayoutInflater.from(this).inflate(R.layout.ppw_getdrawcarhcode, null);
		final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A background drawable is set so the focusable popup can be dismissed by an outside touch
		// or the back key on older platform versions.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.showAtLocation(contentView,Gravity.CENTER, 0, 0);
		TextView tv_pay_money= (TextView) contentView.findViewById(R.id.tv_pay_money);
		TextView tv_payment=(TextView) contentView.findViewById(R.id.tv_payment);
		TextView btn_cancle= (TextView) contentView.findViewById(R.id.btn_cancle);
		TextView btn_confirmPay= (TextView) contentView.findViewById(R.id.btn_confirmPay);
		final EditText edit_verificationcode= (EditText) contentView.findViewById(R.id.edit_verificationcode);
		btn_cancle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				popupWindow.dismiss();

			}
		});
		tv_pay_money.setText("￥"+inputMoney);
		// The fee line is hidden when the flag is "0". For other flag values on private accounts,
		// the fee is recomputed from the field. Example: 1000 with noTaxAmount 800 gives a fee of
		// 40.0, and the line is hidden when the result is not above 0.
		if("0".equals(serviceFeeFlag)){
			tv_payment.setVisibility(View.GONE);
		}else if(null!=credentials&&"对私".equals(credentials.getAccountNature())){
			String strmoney=editApplyMoney.getText().toString().trim();
			double mulmoney = NumberUtils.multiply(NumberUtils.subtract(Double.parseDouble(strmoney),Double.parseDouble(noTaxAmount)),0.2);
			if(mulmoney>0){
				tv_payment.setText("缴纳￥"+String.valueOf(mulmoney)+"服务费");
				tv_payment.setVisibility(View.VISIBLE);
			}else{
				tv_payment.setVisibility(View.GONE);
			}
		}else{
			tv_payment.setVisibility(View.GONE);
		}
		btn_confirmPay.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onSingleClick(View v) {
				String password=edit_verificationcode.getText().toString().trim();
				// An empty password keeps the popup open. Otherwise the balance is re-requested
				// once the submit result arrives.
				if(!TextUtils.isEmpty(password)){
					submitWithdraw(password);
					popupWindow.dismiss();
				}else{
					ToastUtils.show(DrawCashActivity.this, "请输入正确的支付密码");
				}
			}
		});

		popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				setBackgroundAlpha(1f);
			}
		});
	}
	/**
	 * The alpha applies to the whole activity window: 0.5 dims it behind the popup and 1 restores
	 * it.
	 */
	public  void setBackgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha;
		getWindow().setAttributes(lp);
	}
	/**
	 * Uses request id 1, which makes requestListener handle the reply as a balance response.
	 */
	public void requestBalance() {
		Request<String> request = NoHttp.createStringRequest("https://agent.example/crmapi_v30/core/funcs/fima/withdraw/displayBalance",
				RequestMethod.POST);
	
		request(1,request,requestListener,true,true);
	}
	

	/**
	 * Sends the amount from the field, the last known availableMoney and the password under
	 * request id 2.
	 */
	public void submitWithdraw(String pwd) {
		applyMoney = editApplyMoney.getText().toString().trim();
		Request<String> request = NoHttp.createStringRequest("https://agent.example/crmapi_v30/core/funcs/fima/withdraw/submitDailyCash",
				RequestMethod.POST);
		request.add("applymoney",applyMoney);
		request.add("availablemoney",availableMoney);
		request.add("pwd",pwd);
		request(2,request,requestListener,true,true);
	}
	/**
	 * One callback serves both requests and tells them apart by the what id passed to request.
	 */
	private HttpCallback<String> requestListener = new HttpCallback<String>(){

		@Override
		public void onSucceed(int what, Response<String> response) {
			String result = response.get();
			Logger.json(result);
			switch (what){
				case 1:
					JSONObject json = null;
					try {
						json = new JSONObject(result);
						int rtState=json.optInt("rtState");
						String rtMsrg=json.optString("rtMsrg");
						String rtData=json.optString("rtData");
						// rtState -1 triggers autoLogin and 0 is success. Any other state shows
						// rtMsrg as a toast.
						if(rtState==-1){
							autoLogin(DrawCashActivity.this);
						}else{
							if(rtState==0){
								// rtData arrives as a JSON string nested in the reply, so it is
								// parsed a second time.
								JSONObject	secondJson = new JSONObject(rtData);
								accountName=secondJson.optString("accountName");
								availableMoney=secondJson.optString("availableMoney");
								accountNo=secondJson.optString("accountNo");
								bankName=secondJson.optString("bankName");
								noWithdrawFlag=secondJson.optString("noWithdraw");  	//0可提现  1 不可提现
								noWithdrawDesc=secondJson.optString("noWithdrawDesc");
								balanceAmount=secondJson.optString("balanceAmount");
								txAmount=secondJson.optString("txAmount");
								noTaxAmount=secondJson.optString("noTaxAmount");
								editAccBank.setText(bankName+"("+accountNo+")");
								textMyMoney.setText("可提现金额: "+availableMoney+"元");
								tvPersonMoney.setText("可提现金额: "+availableMoney+"元");
								tvYetmoney.setText("本月已提金额: "+txAmount+"元");
								// "1" disables the button, and the dialog's confirm closes this
								// screen. "0" enables the button unless the entered amount exceeds
								// availableMoney. Other
								// values leave the button as it was.
								if(noWithdrawFlag.equals("1")){
									butDrawmoney.setBackgroundResource(R.drawable.background_button_jisuan);
									butDrawmoney.setEnabled(false);
									new ConfirmDialog(DrawCashActivity.this, "提示", "分润提现功能已关闭,如有疑问,请联系主账号", "否", "确定", true, false, new PopupWindowListener() {
										@Override
										public void onPopupWindow(PopupWindow popupWindow) {
											popupWindow.dismiss();
											 finish();
										}
									});
								}else if(noWithdrawFlag.equals("0")){
									boolean overBalance=!TextUtils.isEmpty(inputMoney)&&Double.parseDouble(inputMoney)>Double.parseDouble(availableMoney);
									butDrawmoney.setBackgroundResource(overBalance?R.drawable.background_button_jisuan:R.drawable.background_button_drawcash);
									butDrawmoney.setEnabled(!overBalance);
								}
							}else{
								ToastUtils.show(DrawCashActivity.this,rtMsrg);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 2:
			
						// The balance is refreshed before the reply is parsed. That way the
						// refresh still happens when parsing fails or the server reports an error.
						requestBalance();
						JSONObject json1 = null;
						try {
							json1 = new JSONObject(result);
							int rtState=json1.optInt("rtState");
							String rtMsrg=json1.optString("rtMsrg");
							String rtData=json1.optString("rtData");					
            				if(rtState==0){				
								// On success the success screen is started, and this activity
								// stays on the back stack.
								Intent intent = new Intent(DrawCashActivity.this,DrawCashSuccessActivity.class);
								startActivity(intent);
							}else{
								ToastUtils.show(DrawCashActivity.this,rtMsrg);						
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
					break;		
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			// A failed balance request disables the submit button. A failed submit only fetches
			// the balance again.
			switch(what){
			  case 1:
				  butDrawmoney.setBackgroundResource(R.drawable.background_button_jisuan);
				  butDrawmoney.setEnabled(false);
				  break;
			  case 2:
				  requestBalance();
				  break;
			}
		}
	};

}
