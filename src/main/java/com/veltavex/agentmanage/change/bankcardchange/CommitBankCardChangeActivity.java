/*
 * Drives the screen where a merchant's settlement bank card is changed. It first fetches the
 * merchant's current bank details and shows them as the old account. It then collects a new
 * account name and number, a bank chosen through a result-returning picker, a branch delivered by
 * broadcast, and photos picked after an example screen. Which photos are required, and which views
 * are shown, depends on whether the merchant's account nature is the 对公 value or any other.
 * Submission validates every input, uploads the fields and photos as a multipart POST, and on
 * success closes this screen and one earlier screen chosen by the "type" extra.
 */
package com.veltavex.agentmanage.change.bankcardchange;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.common.util.ActivityLauncher;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.ChangePhotoExampleActivity;
import com.veltavex.agentmanage.openmpos.BankBranchActivity;
import com.veltavex.agentmanage.openmpos.ChooseBankActivity;
import com.veltavex.agentmanage.openmpos.OpenMposSecondActivity;
import com.veltavex.dialoglibrary.LoadingDialog;
import com.veltavex.extend.entity.BankList;
import com.veltavex.extend.entity.BankSearchInfoListBean;
import com.veltavex.extend.entity.MyMerchant;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import photo.util.PhotoUtils;

public class CommitBankCardChangeActivity extends BaseActivity {
	@BindView(R.id.image_title_back)
	ImageButton imageTitleBack;
	@BindView(R.id.text_title_center)
	TextView textTitleCenter;
	@BindView(R.id.rela_duigong)//对公的
	RelativeLayout relaDuigong;
	@BindView(R.id.linear_duisi)//对私的
	LinearLayout linearDuisi;
	@BindView(R.id.btn_commit)
	Button btnCommit;

	@BindView(R.id.tv_oldAccountName)//原账户名称  或者是原结算人姓名
	TextView tvOldAccountName;
	@BindView(R.id.text_oldAccountName)//原账户名称
	TextView textOldAccountName;
	@BindView(R.id.text_oldOpenName)//原开户行名称
	TextView textOldOpenName;
	@BindView(R.id.text_oldSubbranch)//原开户支行名称
	TextView textOldSubbranch;
	@BindView(R.id.text_oldBankNo)//原银行账号
	TextView textOldBankNo;
	@BindView(R.id.tv_newAccountName)//新账户名称
	TextView tvNewAccountName;
	@BindView(R.id.edit_newAccountName) // 请输入新账户名称
	EditText editNewAccountName;
	@BindView(R.id.edit_newOpenBank) //新开户行名称
	EditText editNewOpenBank;
	@BindView(R.id.edit_newSubbranch)//新开户支行名称
	EditText editNewSubbranch;
	@BindView(R.id.edit_newBankNo)//新银行账号
	EditText editNewBankNo;
	//开户许可证照片
	@BindView(R.id.image_openAccountPermits)
	ImageView imageOpenAccountPermits;

	//银行卡正面照片
	@BindView(R.id.image_settlefront)
	ImageView imageSettlefront;
	//结算人身份证照片
	@BindView(R.id.image_cardfront)
	ImageView imageCardfront;

	/**
	 * Read from the "type" intent extra; after a successful submit, "1" closes
	 * ChooseBankCardChangeMerActivity and "2" closes BankCardChangeResActivity.
	 */
	private String type;
	private MyMerchant merchant;
	/**
	 * Taken from the merchant extra. The exact value "对公" selects the opening-permit photo; any
	 * other value requires the bank card and ID photos.
	 */
	private String accountNature; //账户性质
	private BankList bankList;
	private BankSearchInfoListBean bankSearchInfo;
	/**
	 * bankId is set when a bank is picked in onActivityResult, and bankNo when a branch arrives by
	 * broadcast. Both must be non-empty to submit, and picking a new bank resets bankNo to "".
	 */
	private String bankId, bankNo;  //开户银行ID、开户支行行号

	private MposPerInfoReceiver receiver;
	/**
	 * Stays null until the first submit, which is why onFailed checks it before dismissing.
	 */
	private LoadingDialog progressDialog;


	/**
	 * These hold the path returned by PhotoUtils.cacheScaledImageNamed, not the picker's own path,
	 * and the file at this path is what gets uploaded.
	 */
	private String openAccountPath; //开户许可证照片的路径
	private String settleFrontPath;//银行卡正面照片的路径
	private String cardFrontPath;//身份证正面照片的路径

	/**
	 * Set in onActivityResult when the example screen returns; onResume then opens the picker for
	 * picNumber, which is 1, 2 or 3.
	 */
	private boolean needsReload = false;//回到界面时打开图片选择
	private int picNumber;//要选择的照片编号


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before ButterKnife.bind, because binding looks up every view in
		// it.
		setContentView(R.layout.activity_commitbankcardchanage);
		ButterKnife.bind(this);
		initViews();
		// Runs after initViews because it reads merchant, which initViews assigns from the intent.
		requestMerchantInfo();
	}

	@Override
	protected void onResume() {
		super.onResume();
		//从示例页返回后打开图片选择
		if (needsReload) {
			needsReload = false;
			openPhotoPicker(picNumber);
		}
	}

	private void initViews() {
		textTitleCenter.setText("变更申请");
		type = getIntent().getStringExtra("type");
		// The "myMerchantList" extra is required; if it is absent, merchant is null and
		// getAccountNature throws here.
		merchant = (MyMerchant) getIntent().getSerializableExtra("myMerchantList");
		accountNature = merchant.getAccountNature();
		// For 对公 the labels read "账户名称" and only the permit photo row shows. Otherwise the labels
		// read "结算人姓名" and the bank card and ID photo rows show.
		if (accountNature.equals("对公")) {
			tvOldAccountName.setText("账户名称");
			tvNewAccountName.setText("账户名称");
			editNewAccountName.setHint("请输入新的账户名称");
			relaDuigong.setVisibility(View.VISIBLE);
			linearDuisi.setVisibility(View.GONE);
		} else {
			tvOldAccountName.setText("结算人姓名");
			tvNewAccountName.setText("结算人姓名");
			editNewAccountName.setHint("请输入新的结算人姓名");
			relaDuigong.setVisibility(View.GONE);
			linearDuisi.setVisibility(View.VISIBLE);
		}
		receiver = new MposPerInfoReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("MposMertInfoActivityBroadCast");
		// On Tiramisu and later the receiver is registered as not exported, so only broadcasts
		// from this app reach it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, filter);
		}
	}

	@Override
	protected void onDestroy() {
		// Unregistered here to pair with the registration in initViews, so it does not outlive the
		// activity.
		unregisterReceiver(receiver);
		super.onDestroy();
	}

	/**
	 * One handler for all seven bound ids; BindingHolder wires each of them to this method.
	 */
	@OnClick({R.id.image_title_back, R.id.btn_commit, R.id.edit_newOpenBank, R.id.edit_newSubbranch, R.id.rela_settlefront, R.id.rela_cardfront, R.id.rela_duigong})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.image_title_back:
				finish();
				break;
			case R.id.btn_commit://提交
				// Submission happens only on the positive button; the negative button has a null
				// listener, so it just closes the dialog.
				new AlertDialog.Builder(CommitBankCardChangeActivity.this).setMessage("为保证商户的资金能及时到账， 请务必绑定商户在银行办理的第一张卡（一类卡）作为结算账户， 银行卡变更审核后通过即可生效")
						.setTitle("提示")
						.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								submitBankCardChange();
							}
						}).setNegativeButton("取消", null).show();
				break;
			case R.id.edit_newOpenBank:// 开户银行的名称
				// The chosen bank comes back through onActivityResult, which recognises it by the
				// result code equal to this same constant.
				ActivityLauncher.startForResult(CommitBankCardChangeActivity.this, null, ChooseBankActivity.class, OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK);
				break;
			case R.id.edit_newSubbranch://选择支行
				// A branch can be picked only after a bank has filled both the field text and
				// bankId. BankBranchActivity is started without a result; its choice comes back
				// through the "MposMertInfoActivityBroadCast" broadcast.
				if (!TextUtils.isEmpty(editNewOpenBank.getText().toString().trim()) && !TextUtils.isEmpty(bankId)) {
					Intent intent1 = new Intent(CommitBankCardChangeActivity.this, BankBranchActivity.class);
					intent1.putExtra("bankName", editNewOpenBank.getText().toString().trim());
					intent1.putExtra("bankId", bankId);
					startActivity(intent1);
				} else {
					ToastUtils.show(CommitBankCardChangeActivity.this, "请选择开户银行");
				}
				break;
			case R.id.rela_duigong://开户许可证照片  对公的
				// Storage is checked before camera, using request codes 2 and 1, which match the
				// cases in onRequestPermissionsResult. If either check returns false, a snackbar
				// names the missing permission. Passing the same number as the extra and as the
				// request code ties the permit photo to slot 1.
				if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
					if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
						Intent intent2 = new Intent(this, ChangePhotoExampleActivity.class);
						intent2.putExtra("number", 1);
						startActivityForResult(intent2, 1);
					} else {
						showPermissionSnackbar( R.string.no_permission_camera);
					}
				} else {
					showPermissionSnackbar( R.string.no_permission_storag);
				}
				break;
			// Same permission steps as above, for slot 2, the bank card front photo.
			case R.id.rela_settlefront://银行卡正面照片  对私的
				if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
					if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
						Intent intent2 = new Intent(this, ChangePhotoExampleActivity.class);
						intent2.putExtra("number", 2);
						startActivityForResult(intent2, 2);
					} else {
						showPermissionSnackbar( R.string.no_permission_camera);
					}
				} else {
					showPermissionSnackbar( R.string.no_permission_storag);
				}
				break;
			// Same permission steps again, for slot 3, the settler's ID photo.
			case R.id.rela_cardfront://结算人身份证照片
				if (PermissionUtils.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 2)) {
					if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA, 1)) {
						Intent intent2 = new Intent(this, ChangePhotoExampleActivity.class);
						intent2.putExtra("number", 3);
						startActivityForResult(intent2, 3);
					} else {
						showPermissionSnackbar( R.string.no_permission_camera);
					}
				} else {
					showPermissionSnackbar( R.string.no_permission_storag);
				}
				break;
		}
	}
	/**
	 * Limits the picker to one photo and uses the slot number as the request code, so
	 * onActivityResult can tell which image view and path to fill.
	 */
	public void openPhotoPicker(int requestCode) {
		me.iwf.photopicker.PhotoPicker.PhotoPickerBuilder picker=me.iwf.photopicker.PhotoPicker.builder();
		picker.setPhotoCount(1);
		picker.start(CommitBankCardChangeActivity.this,requestCode);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		//判断权限
		switch (requestCode) {
			case 1: {
				PermissionUtils.handlePermissionResult(this, Manifest.permission.CAMERA, requestCode, permissions, grantResults);
				break;
			}
			case 2: {
				PermissionUtils.handlePermissionResult(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
				break;
			}
		}


	}

	private void showPermissionSnackbar(int res) {
		// The snackbar action opens this app's system details page, where the user can grant the
		// permission that was refused.
		Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), res, Snackbar.LENGTH_LONG);
		snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
						Uri.parse("package:" + getPackageName()));
				startActivity(intent);
			}
		});
		snackbar.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// This is an independent if, not part of the chain below, and it matches on resultCode. It
		// reads the "banklist" extra, so data must be non-null here.
		if (resultCode == OpenMposSecondActivity.REQUEST_CODE_CHOOSE_BANK) {//银行的名字
			bankList = (BankList) data.getSerializableExtra("banklist");
			editNewOpenBank.setText(bankList.getBankName());
			bankId = "" + bankList.getBankId();
			// Clearing the branch text and bankNo forces a fresh branch choice for the new bank.
			// Without it, a branch number from the earlier bank could still be submitted.
			editNewSubbranch.setText("");
			bankNo = "";
		}

		// Result code 2 comes from the example screen and is tested before the request-code
		// branches. RESULT_OK is -1, so the two never clash. If the "number" extra is missing,
		// picNumber becomes -1, the picker runs with request code -1, and its result matches none
		// of the branches.
		if (resultCode == 2){//从示例页返回，记录要选择的照片编号
			needsReload = true;
			picNumber = data.getIntExtra("number",-1);
			Log.d("123","picNumber = "+picNumber);
		}else if (requestCode == 1 && resultCode == Activity.RESULT_OK){//开户许可证照片
			if (data != null){
				List<String> photos =
						data.getStringArrayListExtra("SELECTED_PHOTOS");
				Logger.d(photos.get(0).toString());
				if (!new File(photos.get(0)).exists()){
					Toast.makeText(CommitBankCardChangeActivity.this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
				}else {
					new ImageLoader2(CommitBankCardChangeActivity.this).loadFileImage(photos.get(0),imageOpenAccountPermits);
					// The preview loads from the picked file, while the stored path is the cached
					// scaled copy named "openaccountpath".
					openAccountPath = PhotoUtils.cacheScaledImageNamed(photos.get(0),"openaccountpath",this);
				}
			}else {
				Toast.makeText(CommitBankCardChangeActivity.this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
			}
		}else if (requestCode == 2 && resultCode == Activity.RESULT_OK){//银行卡正面照片
			if (data != null){
				List<String> photos =
						data.getStringArrayListExtra("SELECTED_PHOTOS");
				if (!new File(photos.get(0)).exists()){
					Toast.makeText(CommitBankCardChangeActivity.this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
				}else {
					new ImageLoader2(CommitBankCardChangeActivity.this).loadFileImage(photos.get(0),imageSettlefront);
					settleFrontPath = PhotoUtils.cacheScaledImageNamed(photos.get(0),"settlefrontpath",this);
				}
			}else {
				Toast.makeText(CommitBankCardChangeActivity.this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
			}
		}else if (requestCode == 3 && resultCode == Activity.RESULT_OK){//结算人身份证照片
			if (data != null){
				List<String> photos =
						data.getStringArrayListExtra("SELECTED_PHOTOS");
				if (!new File(photos.get(0)).exists()){
					Toast.makeText(CommitBankCardChangeActivity.this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
				}else {
					new ImageLoader2(CommitBankCardChangeActivity.this).loadFileImage(photos.get(0),imageCardfront);
					cardFrontPath = PhotoUtils.cacheScaledImageNamed(photos.get(0),"cardfrontpath",this);
				}
			}else {
				Toast.makeText(CommitBankCardChangeActivity.this, "请重新拍摄该照片", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Registered in initViews for "MposMertInfoActivityBroadCast"; it delegates to
	 * onBankInfoReceived on the main thread.
	 */
	public class MposPerInfoReceiver extends BroadcastReceiver { //接收从二级界面的广播
		@Override
		public void onReceive(Context context, Intent intent) {
			onBankInfoReceived(intent);
		}
	}

	private void onBankInfoReceived(Intent intent) {
		// The "BankSearchInfoListBean" extra must be present; if it is null, getBankNo throws.
		bankSearchInfo = (BankSearchInfoListBean) intent.getSerializableExtra("BankSearchInfoListBean");
		Log.i("info", "1111111111 = " + bankSearchInfo.getBankNo());
		bankNo = bankSearchInfo.getBankNo();//接受选择的支行的值
		editNewSubbranch.setText(bankSearchInfo.getSubBank());
	}
	/**
	 * 请求商户基本信息
	 */
	private void requestMerchantInfo() {
		String urlvalue = "https://crm.example/crmapi_v30/core/funcs/crma/merchant/getMerchantInfo";
		Request<String> request = NoHttp.createStringRequest(urlvalue, RequestMethod.POST);
		request.add("custid", merchant.getCustId());//上送一个值
		// The what value 1 routes the response to the merchant-info case in responseListener.
		request(1, request, responseListener, true, true);
	}

	/**
	 * 提交变更申请
	 */
	private void submitBankCardChange() {
		// Checks run in order (name, account number, bank, branch, then photos) and stop at the
		// first failure with its own toast. For example, a filled name with an empty account
		// number shows "银行账号不能为空" and sends nothing.
		String accountname = editNewAccountName.getText().toString().trim();
		String accountno = editNewBankNo.getText().toString().trim();
		if (TextUtils.isEmpty(accountname)) {
			ToastUtils.show(this, "信息不能为空");
			return;
		}
		if (TextUtils.isEmpty(accountno)) {
			ToastUtils.show(this, "银行账号不能为空");
			return;
		}
		if (TextUtils.isEmpty(bankId)) {
			ToastUtils.show(this, "开户银行不能为空");
			return;
		}
		if (TextUtils.isEmpty(bankNo)) {
			ToastUtils.show(this, "开户支行不能为空");
			return;
		}
		if (accountNature.equals("对公")) {
			if (TextUtils.isEmpty(openAccountPath)) {
				ToastUtils.show(this, "请选择开户许可证照片");
				return;
			}
		} else {
			if (TextUtils.isEmpty(settleFrontPath)) {
				ToastUtils.show(this, "请选择银行卡正面照片");
				return;
			}
			if (TextUtils.isEmpty(cardFrontPath)) {
				ToastUtils.show(this, "请选择结算人身份证正面照片");
				return;
			}
		}
		// Not cancelable, so the user cannot dismiss it while the upload runs; onSucceed or
		// onFailed dismisses it.
		progressDialog = new LoadingDialog(this, 5).setTitleText("提交中.....");
		progressDialog.setCancelable(false);
		progressDialog.getProgressHelper().setBarColor(CommitBankCardChangeActivity.this.getResources().getColor(R.color.color_bule));
		progressDialog.show();
		Request<String> request = NoHttp.createStringRequest("https://crm.example/crmapi_v30/core/funcs/crma/change/merchant/addMerchantBankInfo", RequestMethod.POST);
		request.add("custid", merchant.getCustId());
		request.add("accountname", accountname);//变更后的账户名称
		request.add("bankno", bankNo);
		request.add("accountno", accountno);
		// The file parts mirror the earlier photo check: 对公 sends only openaccountpath, and any
		// other nature sends the ID and bank card photos.
		if (accountNature.equals("对公")) {
			request.add("openaccountpath", new FileBinary(new File(openAccountPath)));
		} else {
			request.add("cardfrontpath", new FileBinary(new File(cardFrontPath)));
			request.add("settlefrontpath", new FileBinary(new File(settleFrontPath)));
		}
		// The what value 2 routes the response to the submit case.
		request(2, request, responseListener, true, false);
	}


	/**
	 * 服务器请求返回成功之后回调的响应方法
	 * 来自服务器的响应结果的回调方法
	 */
	private HttpCallback<String> responseListener = new HttpCallback<String>() {

		@Override
		public void onSucceed(int what, Response<String> response) {
			String result = response.get();
			Logger.json(result);
			// what identifies the request: 1 for the merchant info load and 2 for the change
			// submission.
			switch (what) {
				case 1://判断具体返回的状态
					try {
						JSONObject jsonObject = new JSONObject(result);
						int rtState = jsonObject.optInt("rtState");
						String rtMsrg = jsonObject.optString("rtMsrg");
						String rtData = jsonObject.optString("rtData");
						// rtData is parsed only when rtState is 0. If rtData is not a valid JSON
						// object, the JSONException is caught below and the old-account fields
						// stay empty.
						JSONObject jsonObject1 = rtState == 0 ? new JSONObject(rtData) : null;
						// If ActivityLauncher.checkState returns false, handling stops here and
						// neither the fields nor the toast are shown.
						if (!ActivityLauncher.checkState(rtState,CommitBankCardChangeActivity.this)){
							return;
						}
						if (rtState == 0) {
							String accountName1 = jsonObject1.optString("accountName");//原账户名称
							String bank = jsonObject1.optString("bank");//原开户行名称
							String subBank = jsonObject1.optString("subBank");//原开户支行名称
							String accountNo = jsonObject1.optString("accountNo");//原银行账号
							textOldAccountName.setText(accountName1);
							textOldOpenName.setText(bank);
							textOldSubbranch.setText(subBank);

							textOldBankNo.setText(accountNo);
						} else {
							ToastUtils.show(CommitBankCardChangeActivity.this,rtMsrg);
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
					break;
				case 2:
					try {
						JSONObject jsonObject = new JSONObject(result);
						String rtMsrg = jsonObject.optString("rtMsrg");
						int rtState = jsonObject.optInt("rtState");
						if (!ActivityLauncher.checkState(rtState,CommitBankCardChangeActivity.this)){
							return;
						}
						if (rtState == 0) {
							// Reuses the open progress dialog as a success alert (type 2) rather
							// than opening a new one.
							progressDialog.setTitleText("提交成功!").changeAlertType(2);
							// Runs for 2000 ms with 1000 ms ticks. onTick does nothing, so only
							// onFinish matters: it dismisses the dialog, closes the earlier
							// screen, then closes this one.
							new CountDownTimer(2000, 1000) {
								@Override
								public void onTick(long millisUntilFinished) {
								}

								@Override
								public void onFinish() {
									progressDialog.dismiss();
									// For type "1", the static
									// ChooseBankCardChangeMerActivity.activity is finished only
									// when it is non-null. For type "2",
									// BankCardChangeResActivity.activity is finished without that
									// check.
									if (type.equals("1") && ChooseBankCardChangeMerActivity.activity != null) {
										ChooseBankCardChangeMerActivity.activity.finish();
									} else if (type.equals("2")) {
										BankCardChangeResActivity.activity.finish();
									}
									finish();
								}
							}.start();

						} else {
							ToastUtils.show(CommitBankCardChangeActivity.this,rtMsrg);
							progressDialog.dismiss();
						}
					} catch (JSONException e1) {
						e1.printStackTrace();
						// The dialog is dismissed on a parse error too; otherwise the
						// non-cancelable dialog would stay on screen.
						progressDialog.dismiss();
					}
					break;
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {
			// The null check matters because a failed merchant-info request (what 1) can arrive
			// before any submit has created the dialog.
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	};
}
