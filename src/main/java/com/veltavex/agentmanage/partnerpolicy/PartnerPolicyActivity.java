/*
 * Shows the agent's partner policies in a grouped list that is fetched from a server when the
 * screen is created. requestPolicy posts through the inherited request method, and requestListener
 * parses the JSON reply. addPolicy sorts each entry into one of four PPInfoType groups by macType,
 * and the non-empty groups go to PolicyAdapter. PolicyAdapter flattens the groups into rows: the
 * first position of each group is a header and the others are policy rows whose buttons open
 * template screens. onClick handles the title-bar and other views wired by the view binder,
 * including a dial prompt guarded by the CALL_PHONE permission with request code 1.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.mypolicy.MyPolicyActivity;
import com.veltavex.extend.entity.PPInfoType;
import com.veltavex.extend.entity.PartnerPolicy;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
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

public class PartnerPolicyActivity extends BaseActivity {
	/**
	 * These ten fields are assigned by PartnerPolicyActivity$$ViewBinder in onCreate and reset to
	 * null on unbind. The binder writes them directly, so they must keep these names and must not
	 * be private.
	 */
	ListView listviewPolicy;
	LinearLayout linearEmpty;
	TextView textInfo;
	Button butSuperiorAgent;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout llExplain;
    LinearLayout llLookdetil;
    RelativeLayout rlMinusYield;
	
	/**
	 * Overwritten with each list entry's "mobile" value while parsing, so it ends up holding the
	 * last entry's value. It stays empty until a reply with entries arrives.
	 */
	private String superiorMobile = "";
	
	/**
	 * Replaced by a new adapter on each successful reply that has entries. It is null before that,
	 * when the list has no rows to click.
	 */
	private PolicyAdapter policyAdapter;
	/**
	 * Created in initViews and cleared on each successful reply before the groups are added again.
	 * The adapter is given this same list.
	 */
	private List<PPInfoType> policyList;

    /**
     * Read once from shared preferences in initViews, with a default of "N". "Y" selects the first
     * explain page and lets macType "1" and "999" entries into the fourth group.
     */
    private String payFlag;
	
	/**
	 * Presents a list of PPInfoType groups as one flat sequence. Each group takes size()
	 * positions: its position 0 is a header row and the rest are PartnerPolicy rows.
	 */
	public class PolicyAdapter extends BaseAdapter {
		private List<PPInfoType> items;
		private LayoutInflater inflater;

		public PolicyAdapter(Context context, List<PPInfoType> list) {
			items = list;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// Sums the group sizes. For example, groups of sizes 3 and 2 give 5 rows, and a null
			// list gives 0.
			int count = 0;
			if (items != null) {
				for (PPInfoType cpii : items) {
					count += cpii.size();
				}
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			Object obj = null;
			if (items == null || position < 0 || position > getCount()) {
				return obj;
			}
			// Subtracts the sizes of the groups already passed. With sizes 3 and 2, position 4
			// gives i=4 in the first group, which is not below 3, so index becomes 3; the second
			// group then gives i=1 and returns that group's item 1.
			int index = 0;
			for (PPInfoType cpii : items) {
				int size = cpii.size();
				int i = position - index;
				if (i < size) {
					return cpii.getItem(i);
				}
				index += size;
			}
			return obj;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
	    public boolean areAllItemsEnabled() {
	        // Returning false makes ListView ask isEnabled for each row, so that header rows can
	        // be made unclickable.
	        return false;
	    }

	    @Override
	    public int getViewTypeCount() {
	        // Must match the two values that getItemViewType returns, so that ListView only passes
	        // back a recycled view of the same kind.
	        return 2;
	    }

	    @Override
	    public int getItemViewType(int position) {
	        // Positions outside the range are treated as policy rows.
	        if (items == null || position < 0 || position > getCount()) {
	            return 1;
	        }
	        // A position is a header only if it falls exactly on a group start. With sizes 3 and
	        // 2, positions 0 and 3 give 0, while position 4 gives i=4 and then i=1 and so returns
	        // 1.
	        int index = 0;
	        for (PPInfoType cpii : items) {
	            int size = cpii.size();
	            int i = position - index;

	            if (i == 0) {
	                return 0;
	            }
	            index += size;
	        }
	        return 1;
	    }

	    @Override
	    public boolean isEnabled(int position) {
	        // Header rows are disabled, so the list's item-click listener only ever receives
	        // policy rows.
	        return this.getItemViewType(position) != 0;
	    }
	    
	    @SuppressWarnings("unchecked")
		@Override
	    public View getView(int position, View convertView, ViewGroup parent) {
	    	// 获取数据项的类型
	        int type = getItemViewType(position);
	        if (type == 0) {
                // Header row. When convertView is null, the title_bar layout is inflated and its
                // holder is stored as the tag; otherwise the holder is read back from the reused
                // view's tag.
                ViewHolder holder = null;

                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.title_bar, null);
                    holder.textTitle = (TextView) convertView
                            .findViewById(R.id.tv_title);
                    holder.textTitleBelow = (TextView) convertView
                            .findViewById(R.id.tv_title_below);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // A header item is a list of two strings: the title, then a flag where "1" hides
                // the lower title text and any other value shows it.
                List<String> tmpList = (List<String>) getItem(position);
                holder.textTitle.setText(tmpList.get(0));
                String titlebelow = tmpList.get(1);
                if("1".equals(titlebelow)){
                	holder.textTitleBelow.setVisibility(View.GONE);
                }else{
                	holder.textTitleBelow.setVisibility(View.VISIBLE);
                }
            } else if (type == 1) {
            	// Policy row. It uses the listitem_partnerpolicy layout with its own holder, which
            	// is kept separate from header views by the view type.
            	ViewHolder holder = null;

                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = inflater.inflate(R.layout.listitem_partnerpolicy, null);
                    holder.imageMachine = (ImageView) convertView
                            .findViewById(R.id.image_Machine);
                    holder.textMachineType = (TextView) convertView
                            .findViewById(R.id.text_MachineType);
                    holder.textSettlementMethod = (TextView) convertView
                            .findViewById(R.id.text_SettlementMethod);
                    holder.textFenpei = (TextView) convertView
                            .findViewById(R.id.text_fenpei);
                    holder.textTemplateSetting = (TextView) convertView
                            .findViewById(R.id.tv_template_setting);


                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }

                // final so that the two click listeners below capture this row's policy. The
                // listeners are set again on every call because the holder and its views are
                // reused for other positions.
                final PartnerPolicy partnerPolicy = (PartnerPolicy) getItem(position);
                // The settlement description is shown after the fixed "结算方式:" label.
                holder.textSettlementMethod.setText("结算方式:"+partnerPolicy.getSettlementDesc());
                holder.textMachineType.setText(partnerPolicy.getMacTypeDesc());
                // The macType chain chooses the icon and which of the template-setting and
                // settlement texts are shown. "1" and "999" make the settlement text INVISIBLE so
                // it keeps its space, and "12" also removes the template-setting text with GONE.
                if (partnerPolicy.getMacType().equals("8")) {
                    new ImageLoader2(PartnerPolicyActivity.this).loadImage(
                            "http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_skb.png", holder.imageMachine);
                    holder.textTemplateSetting.setVisibility(View.VISIBLE);
                    holder.textSettlementMethod.setVisibility(View.VISIBLE);
                } else if (partnerPolicy.getMacType().equals("2")) {
                    new ImageLoader2(PartnerPolicyActivity.this).loadImage(
                            "http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_ctpos.png", holder.imageMachine);
                    holder.textTemplateSetting.setVisibility(View.VISIBLE);
                    holder.textSettlementMethod.setVisibility(View.VISIBLE);
                } else if (partnerPolicy.getMacType().equals("13")) {
                    new ImageLoader2(PartnerPolicyActivity.this).loadImage(
                            "http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_skb19.png", holder.imageMachine);
                    holder.textTemplateSetting.setVisibility(View.VISIBLE);
                    holder.textSettlementMethod.setVisibility(View.VISIBLE);
                } else if (partnerPolicy.getMacType().equals("9")) {
                    new ImageLoader2(PartnerPolicyActivity.this).loadImage(
                            "http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_znpos.png", holder.imageMachine);
                    holder.textTemplateSetting.setVisibility(View.VISIBLE);
                    holder.textSettlementMethod.setVisibility(View.VISIBLE);
                } else if (partnerPolicy.getMacType().equals("14")) {
                    new ImageLoader2(PartnerPolicyActivity.this).loadImage(
                            "http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_cjskbqm90.png", holder.imageMachine);
                    holder.textTemplateSetting.setVisibility(View.VISIBLE);
                    holder.textSettlementMethod.setVisibility(View.VISIBLE);
                }else if (partnerPolicy.getMacType().equals("15")) {
                    new ImageLoader2(PartnerPolicyActivity.this).loadImage(
                            "http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_ctposhdb.png", holder.imageMachine);
                    holder.textTemplateSetting.setVisibility(View.VISIBLE);
                    holder.textSettlementMethod.setVisibility(View.VISIBLE);
                } else if (partnerPolicy.getMacType().equals("16")) {
                    new ImageLoader2(PartnerPolicyActivity.this).loadImage(
                            "http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_dqsmpos.png", holder.imageMachine);
                    holder.textTemplateSetting.setVisibility(View.VISIBLE);
                    holder.textSettlementMethod.setVisibility(View.VISIBLE);
                }else if (partnerPolicy.getMacType().equals("1")) {
                    new ImageLoader2(PartnerPolicyActivity.this).loadImage(
                            "http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", holder.imageMachine);
                    holder.textSettlementMethod.setVisibility(View.INVISIBLE);
                    holder.textTemplateSetting.setVisibility(View.VISIBLE);
                } else if (partnerPolicy.getMacType().equals("999")) {
                    new ImageLoader2(PartnerPolicyActivity.this).loadImage(
                            "http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_sdb.png", holder.imageMachine);
                    holder.textSettlementMethod.setVisibility(View.INVISIBLE);
                    holder.textTemplateSetting.setVisibility(View.VISIBLE);
                }else if (partnerPolicy.getMacType().equals("11")) {
                    new ImageLoader2(PartnerPolicyActivity.this).loadImage(
                            "http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_cjskb.png", holder.imageMachine);
                    holder.textTemplateSetting.setVisibility(View.VISIBLE);
                    holder.textSettlementMethod.setVisibility(View.VISIBLE);
                }else if (partnerPolicy.getMacType().equals("0")) {
                    new ImageLoader2(PartnerPolicyActivity.this).loadImage(
                            "http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_sqbh.png", holder.imageMachine);
                    holder.textTemplateSetting.setVisibility(View.VISIBLE);
                    holder.textSettlementMethod.setVisibility(View.VISIBLE);
                }else if (partnerPolicy.getMacType().equals("12")) {
                    new ImageLoader2(PartnerPolicyActivity.this).loadImage(
                            "http://static.agentapp.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png", holder.imageMachine);
                    holder.textTemplateSetting.setVisibility(View.GONE);
                    holder.textSettlementMethod.setVisibility(View.INVISIBLE);
                }
                /**
                 * 点击分配
                 */
                holder.textFenpei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        String macType = partnerPolicy.getMacType();
                        String cardAppType = partnerPolicy.getCardAppType();


                        // Types "1" and "999" open HfChoosePolicyTemplateActivity with cateFlag
                        // SDB or SDBMAX. Type "12" opens a web page in WebViewActivity. Every
                        // other type goes to ChoosePolicyTemplateActivity with macType and
                        // cardAppType.
                        if (macType.equals("1")) {
                            intent.setClass(PartnerPolicyActivity.this, HfChoosePolicyTemplateActivity.class);
                            intent.putExtra("cateFlag", "SDB");
                        }else if(macType.equals("999")){
                            intent.setClass(PartnerPolicyActivity.this, HfChoosePolicyTemplateActivity.class);
                            intent.putExtra("cateFlag", "SDBMAX");
                        }else if (macType.equals("12")) {
                            // The stored agent id and app key are read with defaults. Their bytes
                            // are passed to ActivityLauncher.digest, and the result is added with
                            // the agent id to the page's query string.
                            String agentId = SharedPrefs.getPref(PartnerPolicyActivity.this, SharedPrefs.agentIdKey, "").toString();
                            String appKey = SharedPrefs.getPref(PartnerPolicyActivity.this, SharedPrefs.appKeyKey, "123").toString();
                            String digest = ActivityLauncher.digest(agentId.getBytes(), appKey.getBytes());
                            intent.setClass(PartnerPolicyActivity.this, WebViewActivity.class);
                            intent.putExtra("url", "https://pay.agentapp.example/index.html?agentids=&isall=N&digest="+digest+"&agentid="+agentId+"&devicetype=Android");
                            intent.putExtra("title", "");
                        }else {
                            intent.setClass(PartnerPolicyActivity.this, ChoosePolicyTemplateActivity.class);
                            intent.putExtra("macType", macType);
                            intent.putExtra("cardAppType", cardAppType);
                        }

                        startActivity(intent);
                    }
                });
                /**
                 * 模板设置
                 */
                holder.textTemplateSetting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        String macType = partnerPolicy.getMacType();
                        String cardAppType = partnerPolicy.getCardAppType();
                        // Putting the constant first means a null macType falls through to
                        // TemplateSettingActivity instead of throwing. Rows of type "12" remove
                        // this view, so this click only comes from the other types.
                        if("1".equals(macType)){
                            intent.setClass(PartnerPolicyActivity.this, HfTemplateSettingActivity.class);
                            intent.putExtra("cateFlag", "SDB");
                        }else if("999".equals(macType)){
                            intent.setClass(PartnerPolicyActivity.this, HfTemplateSettingActivity.class);
                            intent.putExtra("cateFlag", "SDBMAX");
                        }else {
                            intent.setClass(PartnerPolicyActivity.this, TemplateSettingActivity.class);
                            intent.putExtra("macType", macType);
                            intent.putExtra("cardAppType", cardAppType);
                        }
                        startActivity(intent);
                    }
                });
            }
	        return convertView;
	    }
	    private class ViewHolder {
	        TextView textSettlementMethod;
	        TextView textMachineType;
            TextView textFenpei;
            TextView textTemplateSetting;
	        TextView textTitle;
	        TextView textTitleBelow;
	        ImageView imageMachine;
	    }
	}
	
	/**
	 * The order matters: the layout must be set before ButterKnife.bind finds views, initViews
	 * uses the bound fields, and requestPolicy comes last because its reply writes to the list and
	 * to rlMinusYield.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_partnerpolicy);
		ButterKnife.bind(this);
		initViews();
		requestPolicy();
	}
	private void initViews(){

		// The preference is cast to String, so a stored value of another type would throw here.
		payFlag = (String) SharedPrefs.getPref(this, SharedPrefs.huifuMaxTypeKey,"N");
		textTitleCenter.setText("合作伙伴政策");
		textTitleRight.setText("我的政策");
        policyList = new ArrayList<>();
		// 点击政策查看政策详情
		listviewPolicy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent detail = new Intent(PartnerPolicyActivity.this, PolicyDetailActivity.class);
				detail.putExtra("partnerpolicy", (PartnerPolicy) policyAdapter.getItem(position));
				startActivity(detail);
			}
		});

	}
	/**
	 * Called by the view binder's listeners for but_superiorAgent, image_title_back, ll_explain,
	 * ll_lookdetil and text_title_right.
	 */
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.but_superiorAgent:
			// Request code 1 is the same code that onRequestPermissionsResult checks. If the
			// permission check fails, a snackbar offering app settings is shown instead of the
			// dialog.
			if(PermissionUtils.checkPermission(PartnerPolicyActivity.this, Manifest.permission.CALL_PHONE,1)){
				AlertDialog.Builder builder = new AlertDialog.Builder(PartnerPolicyActivity.this);
                builder.setMessage("是否联系主账号?" + superiorMobile);
                builder.setPositiveButton("是", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// ACTION_DIAL opens the dialer with the number filled in; the user still
						// places the call.
						Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:"+ superiorMobile));
						startActivity(intent);
					}
				});
                // The empty handler leaves the dialog's default dismissal as the only effect.
                builder.setNegativeButton("否", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}else{
				showPermissionSnackbar(R.string.no_permission_CALL_PHONE);
			}
			break;
            case R.id.image_title_back:
                finish();
                break;

            case R.id.ll_explain:

                // 点击说明按钮，展示网络网页
                if ("Y".equals(payFlag)) {
                    Intent intent = new Intent(this, WebViewActivity.class);
                    intent.putExtra("title", "分配政策说明");
                    intent.putExtra("url",
                            "http://static.agentapp.example/app/guize/subscribe/policyDescription.html");
                    startActivity(intent);
                } else {
                    Intent intent2 = new Intent(this, WebViewActivity.class);
                    intent2.putExtra("title", "分配政策说明");
                    intent2.putExtra("url",
                            "http://static.agentapp.example/app/guize/subscribe/policyDescription2.html");
                    startActivity(intent2);
                }

                break;
            //点击查看跳转。
            case R.id.ll_lookdetil:
                // Opens MinusYieldActivity with no extras. Its row, rlMinusYield, is only made
                // visible when the reply marks the policy as negative yield.
                ActivityLauncher.launch(this, null, MinusYieldActivity.class);
                break;
            //点击我的政策，跳转相关页面。
            case R.id.text_title_right:
                Intent intent1 = new Intent(this, MyPolicyActivity.class);
                startActivity(intent1);
                break;
            default:
			break;
		}
	}
	@Override  
	public void onRequestPermissionsResult(int requestCode, String[] permissions,  
	        int[] grantResults) {  
	    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	    // Only results for request code 1, the code used for CALL_PHONE above, are passed on to
	    // PermissionUtils.
	    if (requestCode == 1) {
	    	PermissionUtils.handlePermissionResult(PartnerPolicyActivity.this, Manifest.permission.CALL_PHONE,
					requestCode, permissions, grantResults);
		}
	}

	private void showPermissionSnackbar(int i) {
        // The snackbar is anchored to the activity's content root. Its action opens this app's
        // system details page, where the permission can be granted by hand.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), i, Snackbar.LENGTH_LONG);
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }
	
	//获取合作伙伴政策
	private void requestPolicy() {
		// A POST request that adds no parameters of its own.
		Request<String> request = NoHttp.createStringRequest("http://api.partnerpay.example/crmapi_v30/core/funcs/poma/policy/getCurrentPolicy", RequestMethod.POST);
		// The value 1 is the "what" code that routes the reply to case 1 in requestListener.
		request(1, request, requestListener, true, true);
	}

	private HttpCallback<String> requestListener = new HttpCallback<String>() {

		@Override
		public void onSucceed(int what, Response<String> response) {
			String json = response.get();
			Logger.json(json);
			switch (what) {
			case 1:
				try {
					JSONObject jsonObject = new JSONObject(json);
					// optInt returns 0 when rtState is missing, so such a reply takes the success
					// branch.
					int rtState = jsonObject.optInt("rtState");
					String rtMsrg = jsonObject.optString("rtMsrg");
					String rtData = jsonObject.optString("rtData");

					// Only an rtData value starting with "{" is parsed. Otherwise an empty object
					// is used, isNeg comes back as "", and the negative-yield row is hidden.
					JSONObject rtDataobject = rtData.startsWith("{") ? new JSONObject(rtData) : new JSONObject();
					String isNeg = rtDataobject.optString("isNeg");         //是否为负收益 ： ‘1’ 负收益

					//判断是否为负收益政策。
					if("1".equals(isNeg)){
					    rlMinusYield.setVisibility(View.VISIBLE);
                    }else {
					    rlMinusYield.setVisibility(View.GONE);
                    }

					if (rtState == -1) {
						autoLogin(PartnerPolicyActivity.this);
					} else if (rtState == 0) {
						policyList.clear();
						String listData = jsonObject.optString("listData");
						// optString gives "" when listData is missing, and parsing that throws
						// JSONException. The catch below then logs it after policyList has already
						// been cleared.
						JSONArray jsonArray = new JSONArray(listData);

						// Each group's second argument is the header flag used in getView. Groups
						// built with "1" hide the lower header text, while the group built with
						// "2" shows it.
						PPInfoType kaoLappInfoType = new PPInfoType("考拉畅付政策", "1");
            			PPInfoType skppInfoType = new PPInfoType("拉卡拉刷卡政策", "1");
            			PPInfoType smppInfoType = new PPInfoType("拉卡拉扫码政策", "2");
            			PPInfoType hfppInfoType = new PPInfoType("汇付闪电宝政策", "1");
            			
            			// With an empty array no new adapter is set, so the list keeps whatever it
            			// already showed.
            			if(jsonArray.length()!=0){
            			for(int i=0;i< jsonArray.length();i++){
							JSONObject jsonObject1 = jsonArray.getJSONObject(i);
							String macType = jsonObject1.optString("macType");
							superiorMobile = jsonObject1.optString("mobile");
							// "12" goes to the first group; "2", "8", "9", "11", "13", "14", "15"
							// and "16" go to the second; "0" goes to the third. Any other type is
							// dropped.
							if("12".equals(macType)){
								addPolicy(jsonObject1,kaoLappInfoType);
							}else if ("14".equals(macType) || "2".equals(macType) || "8".equals(macType)
									|| "9".equals(macType) || "11".equals(macType) || "13".equals(macType)
									|| "15".equals(macType) || "16".equals(macType)) {
            					addPolicy(jsonObject1,skppInfoType);
            				} else if ("0".equals(macType)) {
								addPolicy(jsonObject1,smppInfoType);
							} else if (("1".equals(macType) || "999".equals(macType)) && "Y".equals(payFlag)) {
								addPolicy(jsonObject1,hfppInfoType);
							}
            			}
                        // Groups are added in a fixed order whatever the JSON order is, and empty
                        // groups are skipped so that no header appears without rows.
                        if(kaoLappInfoType.getmList().size()>0){
                            policyList.add(kaoLappInfoType);
            			}	
            			if(skppInfoType.getmList().size()>0){
            				policyList.add(skppInfoType);
            			}
            			if(smppInfoType.getmList().size()>0){
            				policyList.add(smppInfoType);
            			}
            			if(hfppInfoType.getmList().size()>0){
            				policyList.add(hfppInfoType);
            			}

						// A new adapter wraps the refilled policyList on every successful reply
						// that has entries.
						policyAdapter = new PolicyAdapter(PartnerPolicyActivity.this,policyList);
						listviewPolicy.setAdapter(policyAdapter);
						}
					} else if (rtState == 1) {
						// rtState 1 shows the server's rtMsrg text as a toast and leaves the list
						// unchanged.
						ToastUtils.show(PartnerPolicyActivity.this, rtMsrg);
					} else if (rtState == -1) {
						autoLogin(PartnerPolicyActivity.this);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
		}

		@Override
		public void onFailed(int what, Response<String> response) {

		}

	};
	
	/**
	 * Copies one JSON entry into a new PartnerPolicy and appends it to the given group. Missing
	 * string fields become "" through optString.
	 */
	private void addPolicy(JSONObject jsonObject1,PPInfoType pPInfoType){
		PartnerPolicy partnerPolicy = new PartnerPolicy();
		String debitMaxAmt = jsonObject1.optString("debitMaxAmt");
		partnerPolicy.setDebitMaxAmt(debitMaxAmt);
		String macType = jsonObject1.optString("macType");
		partnerPolicy.setMacType(macType);
		String crebitRate = jsonObject1.optString("crebitRate");
		partnerPolicy.setCrebitRate(crebitRate);
		// settlement and agentId are read with optInt and then turned into text, so a missing or
		// non-numeric value is stored as "0".
		int settlement = jsonObject1.optInt("settlement");
		partnerPolicy.setSettlement(""+settlement);
		int agentId2 = jsonObject1.optInt("agentId");
		partnerPolicy.setAgentId(""+agentId2);
		String endDate = jsonObject1.optString("endDate");
		partnerPolicy.setEndDate(endDate);
		String macTypeDesc = jsonObject1.optString("macTypeDesc");
		partnerPolicy.setMacTypeDesc(macTypeDesc);
		String beginDate = jsonObject1.optString("beginDate");
		partnerPolicy.setBeginDate(beginDate);
		String drawProfit = jsonObject1.optString("drawProfit");
		partnerPolicy.setDrawProfit(drawProfit);
		String settlementDesc = jsonObject1.optString("settlementDesc");
		partnerPolicy.setSettlementDesc(settlementDesc);
		String policyId = jsonObject1.optString("policyId");
		partnerPolicy.setPolicyId(policyId);
		String chargeProfit = jsonObject1.optString("chargeProfit");
		partnerPolicy.setChargeProfit(chargeProfit);
		String debitRate = jsonObject1.optString("debitRate");
		partnerPolicy.setDebitRate(debitRate);
		String baseFee0 = jsonObject1.optString("baseFee0");
		partnerPolicy.setBaseFee0(baseFee0);
		String creditPerAmt = jsonObject1.optString("creditPerAmt");
		partnerPolicy.setCreditPerAmt(creditPerAmt);
		String agentName = jsonObject1.optString("agentName");
		partnerPolicy.setAgentName(agentName);
        String cardAppType = jsonObject1.optString("cardAppType");
        partnerPolicy.setCardAppType(cardAppType);
		
		pPInfoType.addItem(partnerPolicy);
	}
	
}
