/*
 * Lists partner accounts page by page, lets the user check accounts one by one or all at once,
 * filters the list by a keyword from the search screen or by a template picked from a popup, and
 * posts the checked agent ids together with the template id received in the intent. All three
 * requests go through the inherited request method and one shared callback, which uses its what
 * code to tell them apart: 1 for templates, 2 for an account page, 3 for the allocation.
 * connectedAccounts backs the list adapter and selectedAccounts holds the checked subset. page,
 * keyword and tempId together form the query for the next account load. A page-1 response clears
 * both lists before appending rows, later pages only append, and a successful allocation opens the
 * success screen and closes this one.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.CheckableAccountAdapter;
import app.adapter.PolicyTemplateAdapter2;
import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.ConnectedAccount;
import com.veltavex.extend.entity.PolicyTemplate;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.DateUtils;
import com.veltavex.tools.utils.RefreshViewHolder;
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

public class PolicyAllocationActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * Filled by ButterKnife.bind in onCreate and nulled again when the bindings are released.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    LinearLayout llSearch;
    TextView tvCheckAll;
    TextView tvAll;
    TextView textTempName;
    LinearLayout llAllemplate;
    ListView lvListview;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    /**
     * Filled by the template response; the popup's adapter wraps this same list, so a tapped
     * position indexes straight into it.
     */
    private List<PolicyTemplate> templates;
    /**
     * The adapter wraps this exact list, so each clear or add must be followed by
     * notifyDataSetChanged to keep the ListView in step.
     */
    private List<ConnectedAccount> connectedAccounts;
    /**
     * Checked subset of connectedAccounts, which may span several loaded pages; entries are added
     * and removed as objects, alongside each row's checked flag.
     */
    private List<ConnectedAccount> selectedAccounts;
    /**
     * One-based page number; the account response reads this field, not the argument, to decide
     * whether to clear the list first.
     */
    private int page = 1;
    /**
     * Mirrors the check-all label: true means the next tap on it unchecks everything.
     */
    private boolean allSelected = false;
    private CheckableAccountAdapter accountAdapter;
    /**
     * Template being handed out, taken from the intent extra "mbid" and sent only with the
     * allocation request.
     */
    private String templateMbId = "";
    /**
     * Template filter for the account list, set from the popup choice and sent as tempid with
     * every account request.
     */
    private String tempId = "";
    /**
     * Read from the intent; macType and cardAppType go with every request, and tag is only
     * forwarded to the success screen.
     */
    private String macType, cardAppType, tag;
    private String keyword = "";//搜索框内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must come before initViews, which dereferences the bound fields, and
        // initViews must create the lists before loadAccounts, whose response writes into them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy_allocation);
        ButterKnife.bind(this);

        initViews();//初始化界面
        loadAccounts(page);
    }

    //初始化界面
    private void initViews() {
        // Missing extras come back as null and are then sent as they are in the request
        // parameters.
        Intent intent = getIntent();
        templateMbId = intent.getStringExtra("mbid");
        macType = intent.getStringExtra("macType");
        cardAppType = intent.getStringExtra("cardAppType");
        tag = intent.getStringExtra("mtag");
        //传递过来的需要修改的参数mbId
        Log.e("-----mbid-------", "===" + templateMbId);
        textTitleCenter.setText("政策分配");
        textTitleRight.setText("确定");
        templates = new ArrayList<>();
        connectedAccounts = new ArrayList<>();
        selectedAccounts = new ArrayList<>();
        // This activity receives the pull-to-refresh and load-more callbacks below.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        // The adapter is given connectedAccounts itself, so the list must exist before this line.
        accountAdapter = new CheckableAccountAdapter(this, connectedAccounts);
        lvListview.setDivider(null);
        lvListview.setAdapter(accountAdapter);
        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row's checked flag and its membership in selectedAccounts are flipped
                // together so the two never disagree.
                if (connectedAccounts.get(position).isChecked()) {
                    connectedAccounts.get(position).setChecked(false);
                    selectedAccounts.remove(connectedAccounts.get(position));
                } else {
                    connectedAccounts.get(position).setChecked(true);
                    selectedAccounts.add(connectedAccounts.get(position));
                }
                //判断是否全选，显示开关
                tvAll.setText("已选: " + selectedAccounts.size());
                // Counts are compared across all loaded pages, for example 60 rows loaded with 59
                // checked: tapping the last unchecked row gives 60 == 60, the label flips and
                // allSelected becomes true.
                if (selectedAccounts.size() == connectedAccounts.size()) {
                    tvCheckAll.setText("取消全选");
                    allSelected = true;
                } else {
                    tvCheckAll.setText("全选");
                    allSelected = false;
                }
                accountAdapter.notifyDataSetChanged();
                Log.e("AllFragment", "------=========" + selectedAccounts);
            }
        });
    }

    //加载下一级合作伙伴帐号列表
    private void loadAccounts(int page) {
        // Requests one page of 30 accounts using the current keyword, template filter and device
        // types; the reply arrives at the shared callback as what 2.
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getCustomerInfoList", RequestMethod.POST);
        request.add("page", page);
        request.add("rows", "30");
        request.add("keyword", keyword);
        request.add("tempid", tempId);
        request.add("mactype", macType);
        request.add("cardapptype", cardAppType);
        request(2, request, requestListener, true, true);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, and the search screen's constant is also used as the
        // request code when it is started; a new keyword restarts at page 1, whose response clears
        // the list and selection.
        if (resultCode == PolicyAllocationSearchActivity.resultCode) {
            keyword = data.getStringExtra("keyword");
            page = 1;
            loadAccounts(page);
        }
    }

    /**
     * Single click handler for the five views wired by the binder, told apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_title_right://确定
                // The confirm dialog appears only when at least one account is checked; otherwise
                // a prompt is shown.
                if (selectedAccounts != null && selectedAccounts.size() > 0) {
                    new ConfirmDialog(this, "温馨提示", "此政策分配给已选合作伙伴后,将于" + DateUtils.getEffectiveDate()+"0点生效，是否确认分配？", "否", "是", new PopupWindowListener() {
                        @Override
                        public void onPopupWindow(PopupWindow popupWindow) {
                            // Joins agent ids with commas and then cuts from the last comma, e.g.
                            // "A,B," becomes "A,B"; the non-empty check above means there is
                            // always a comma to find.
                            StringBuffer ids = new StringBuffer();
                            for (int i = 0; i < selectedAccounts.size(); i++) {
                                ConnectedAccount connectedAccount = selectedAccounts.get(i);
                                String agentId = connectedAccount.getAgentId();
                                ids.append(agentId).append(",");
                            }
                            StringBuffer mstring = ids.delete(ids.lastIndexOf(","), ids.length());
                            String agentids = mstring.toString();
                            // The allocation sends templateMbId from the intent, not the tempId
                            // list filter.
                            allocatePolicy(agentids, "http://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/allocZDYPolicy");
                        }
                    });
                } else {
                    ToastUtils.show("请选择分配对象");
                }
                break;
            case R.id.ll_search:
                Intent intent = new Intent(this, PolicyAllocationSearchActivity.class);
                // Search results come back through onActivityResult, which reloads the list with
                // the returned keyword.
                startActivityForResult(intent, PolicyAllocationSearchActivity.resultCode);
                break;
            case R.id.tv_check_all:
                // Unchecks every loaded row and removes it from the selection, leaving the count
                // at zero.
                if (allSelected) {//变成全不选，取消全选
                    tvCheckAll.setText("全选");
                    for (int i = 0; i < connectedAccounts.size(); i++) {
                        connectedAccounts.get(i).setChecked(false);
                        selectedAccounts.remove(connectedAccounts.get(i));
                    }
                    Log.e("AllFragment--2", "------=========" + selectedAccounts);
                } else {//全选
                    tvCheckAll.setText("取消全选");
                    for (int i = 0; i < connectedAccounts.size(); i++) {
                        connectedAccounts.get(i).setChecked(true);
                        // The contains check keeps rows that were already selected from being
                        // added a second time.
                        if (!selectedAccounts.contains(connectedAccounts.get(i))) {
                            selectedAccounts.add(connectedAccounts.get(i));
                        }
                    }
                    Log.e("AllFragment--1", "------=========" + selectedAccounts);
                }
                tvAll.setText("已选: " + selectedAccounts.size());
                accountAdapter.notifyDataSetChanged();
                // Flipped after the branch so that the next tap takes the other path.
                allSelected = !allSelected;
                break;
            case R.id.ll_allemplate:
                // The popup is only shown once the template response arrives.
                loadTemplates();//弹出自定义模板
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1; the indicator is stopped right after sending, so it
        // ends before the response arrives.
        page = 1;
        loadAccounts(page);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before the request so the response handler sees a value above 1 and
        // appends instead of clearing.
        page = page + 1;
        loadAccounts(page);
        rlRefresh.endLoadingMore();
        return false;
    }

    //上级自定义政策模板
    private void showTemplatePopup() {//加载选择模板列表
        //加载popupwindow布局
        final View view = LayoutInflater.from(this).inflate(R.layout.choose_emails_popupwindow, null);
        // Builds a full-screen popup listing the loaded templates, with a cancel button and a row
        // tap that applies the template filter.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

        ListView listview = (ListView) view.findViewById(R.id.listview);//listview
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);//取消

        // The adapter wraps the shared templates list, so positions in the popup match indexes in
        // templates.
        final PolicyTemplateAdapter2 chooseEmplateAdapter = new PolicyTemplateAdapter2(this, templates);
        listview.setAdapter(chooseEmplateAdapter);
        // Caps the popup list at the height of three rows, so longer lists scroll inside it.
        adjustListViewHeight(listview);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        //设置ListView的单击事件
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a template clears the keyword, applies the template filter and restarts
                // at page 1; the rows are cleared at once so old results vanish before the reply.
                keyword = "";
                tempId = templates.get(position).getMbId();
                page = 1;
                connectedAccounts.clear();
                accountAdapter.notifyDataSetChanged();
                loadAccounts(page);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 指定高度设置listview高度
     */
    public void adjustListViewHeight(ListView listView) {
        // The height is set only when an adapter is attached.
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return;
        }
        // n is the item count capped at 3, e.g. 5 templates give n = 3 and 2 templates give n = 2.
        int n = 0;
        int totalHeight = 0;
        //获取适配器中数据的数量
        int count = adapter.getCount();
        //如果数据在4条以下运行的代码
        if (count <= 3) {
            //累加数据数量
            n = count;
        } else {
            //如果数据在4条以上运行的代码
            n = 3; //累加数量改为3
        }
        // Each row is built and measured with an unspecified size; with three rows of 48 px and a
        // 2 px divider the height is 144 + 2 × 2 = 148.
        for (int i = 0; i < n; i++) {
            View listItem = adapter.getView(i, null, listView);
            //自动计算高度
            listItem.measure(0, 0);
            //累加子项的高度 (item的高度)
            totalHeight += listItem.getMeasuredHeight();
        }
        //获取ListView的布局参数
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        //重新设置布局参数
        params.height = totalHeight + (listView.getDividerHeight() * (n - 1));
        listView.setLayoutParams(params);
    }

    //自定义政策模板
    private void loadTemplates() {
        // Fetches up to 100 templates in a single page for the chosen device types; the reply
        // arrives as what 1.
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/poma/agent/templatepolicy/getAgentTemplatePolicyList", RequestMethod.POST);
        request.add("page", 1);
        request.add("rows", 100);
        request.add("cardapptype", cardAppType);
        request.add("mactype", macType);
        request(1, request, requestListener, true, true);

    }

    //分配政策
    private void allocatePolicy(String agentids, String url) {
        // Posts the template and the comma-joined agent ids to the given URL; the reply arrives as
        // what 3.
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("tempid", templateMbId);
        request.add("agentids", agentids);
        request.add("cardapptype", cardAppType);
        request.add("mactype", macType);
        request(3, request, requestListener, true, true);
    }

    /**
     * Shared by all three requests; for each, rtState -1 triggers autoLogin, 0 is handled as
     * success, and 1 shows the server's message, while other values and JSON errors leave the
     * screen unchanged.
     */
    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");

                        if (rtState == -1) {
                            autoLogin(PolicyAllocationActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Cleared before refilling so that opening the popup again does not
                            // list templates twice.
                            templates.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject object = jsonArray.getJSONObject(i);
                                PolicyTemplate temPlateList = new PolicyTemplate();
                                temPlateList.setTempName(object.optString("tempName"));
                                temPlateList.setMbId(object.optString("tempId"));
                                temPlateList.setCount(object.optString("count"));
                                temPlateList.setPrdtId(object.optString("prdtId"));
                                temPlateList.setPrdtName(object.optString("prdtName"));
                                temPlateList.setCreateDate(object.optString("createDate"));
                                templates.add(temPlateList);
                            }
                            showTemplatePopup();
                        } else if (rtState == 1) {
                            ToastUtils.show(PolicyAllocationActivity.this,rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");

                        if (rtState == -1) {
                            autoLogin(PolicyAllocationActivity.this);
                        } else if (rtState == 0) {
							String listData = jsonObject.optString("listData");
							JSONArray jsonArray = new JSONArray(listData);
							// A page-1 reply resets the selection, the count label and the rows,
							// and switches between the list and the empty placeholder; later pages
							// only append.
							if (page == 1) {
								selectedAccounts.clear();
								tvAll.setText("已选: " + selectedAccounts.size());
								connectedAccounts.clear();
								if (jsonArray.length() == 0) {
									linearEmpty.setVisibility(View.VISIBLE);
									rlRefresh.setVisibility(View.GONE);
								} else {
									linearEmpty.setVisibility(View.GONE);
									rlRefresh.setVisibility(View.VISIBLE);
								}
							}
							for (int i = 0; i < jsonArray.length(); i++) {
								JSONObject object = jsonArray.getJSONObject(i);
								ConnectedAccount connectedAccount = new ConnectedAccount();
								connectedAccount.setAgentId(object.optString("agentId"));
								connectedAccount.setCorporation(object.optString("corporation"));
								connectedAccount.setMobile(object.optString("mobile"));
								connectedAccount.setAgentName(object.optString("agentName"));
								connectedAccount.setPolicyType(object.optString("policyType"));
								String agentType = object.optString("agentType");
								String tempName = object.optString("tempName");
								String tempNameTomorow = object.optString("tempNameTomorow");

								// A blank template name is shown as a placeholder label, a blank
								// next-day name is kept empty, and a blank agentType defaults to
								// "P".
								if (tempName != null && tempName.length() > 0) {
									connectedAccount.setTempName(tempName);
								} else {
									connectedAccount.setTempName("无模板");
								}

								if (tempNameTomorow != null && tempNameTomorow.length() > 0) {
									connectedAccount.setTempNameTomorow(tempNameTomorow);
								} else {
									connectedAccount.setTempNameTomorow("");
								}

								if (agentType != null && agentType.length() > 0) {
									connectedAccount.setAgentType(agentType);
								} else {
									connectedAccount.setAgentType("P");
								}

								connectedAccounts.add(connectedAccount);
							}
							// Newly appended rows start unchecked, so the check-all state is
							// recomputed; e.g. 30 selected rows plus a new page of 30 give 30
							// against 60, and the label goes back.
							refreshCheckAllState();
							accountAdapter.notifyDataSetChanged();
							// An empty reply shows the no-more toast on any page, including page
							// 1.
							if (jsonArray.length() == 0) {
								ToastUtils.show(PolicyAllocationActivity.this,"没有更多了！");

							}
						} else if (rtState == 1) {
							ToastUtils.show(PolicyAllocationActivity.this,rtMsrg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
				case 3:
					try {
						JSONObject jsonObject = new JSONObject(result);

						int rtState = jsonObject.optInt("rtState");
						String rtMsrg = jsonObject.optString("rtMsrg");

						if (rtState == -1) {
							autoLogin(PolicyAllocationActivity.this);
						} else if (rtState == 0) {
							// On success the device-type extras and tag go to the success screen,
							// and finish keeps Back from returning to this list.
							Intent mintent = new Intent(PolicyAllocationActivity.this, CommitSuccessActivity.class);
							mintent.putExtra("tag", tag);
							mintent.putExtra("mactype", macType);
                            mintent.putExtra("cardAppType", cardAppType);
							startActivity(mintent);
							finish();
						} else if (rtState == 1) {
							ToastUtils.show(PolicyAllocationActivity.this,rtMsrg);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					break;
			}
		}

		// Failed requests get no handling here, so the list and selection stay as they were.
		@Override
		public void onFailed(int what, Response<String> response) {

		}
	};

	//刷新列表是否全选图标
	private void refreshCheckAllState(){
		// Counts the checked rows among all loaded rows and sets the label and allSelected to
		// match, using the same rule as a row tap.
		int flag = 0;
		for (int i = 0; i < connectedAccounts.size(); i++) {
			if (connectedAccounts.get(i).isChecked()){
				flag++;
			}
		}
		if (flag == connectedAccounts.size()){
			tvCheckAll.setText("取消全选");
			allSelected = true;
		}else {
			tvCheckAll.setText("全选");
			allSelected = false;
		}
	}
}
