/*
 * Shows a paged list of partner agents for the policy passed in the "partnerpolicy" extra, lets
 * the user check rows, and passes the checked agent ids, joined by commas, to a policy entry
 * screen picked by the policy's mac type. loadPartners posts the request, and requestListener
 * parses the reply into the shared partners list. PartnerListAdapter draws that list, and its
 * checked flags drive the select-all label through refreshSelectAllText. The page field is shared
 * by every caller and the callback: it is set to 1 for a fresh load and incremented for load-more,
 * and a failed later page rolls it back. Rows with isHavePolicy == 1 cannot be checked from their
 * checkbox, and a dialog is shown instead.
 */
package com.veltavex.agentmanage.partnerpolicy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MyAgent;
import com.veltavex.extend.entity.PartnerPolicy;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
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

public class ChoosePartnerListActivity extends BaseActivity {

    /**
     * Set by the view binder in onCreate and nulled again by its unbind.
     */
    ImageButton imageTitleBack;
    EditText editSearch;
    TextView textTitleRight;
    ListView listviewChoosePartner;
    RefreshLayout swipeContainer;
    TextView textSelect;
    LinearLayout linearSearch;
    TextView textTitleCenter;
    LinearLayout linearEmpty;

    /**
     * Static handle to the live instance. onDestroy clears it only when it still points at this
     * activity.
     */
    public static Activity instance;
    private PartnerPolicy partnerPolicy;
    private List<MyAgent> partners;
    private PartnerListAdapter adapter;
    /**
     * Mirrors the select-all label. onClick flips it, and refreshSelectAllText recomputes it from
     * the rows.
     */
    private boolean allSelected = false;
    /**
     * Once a search result has arrived, onResume stops reloading, so the keyword-filtered list is
     * not replaced.
     */
    private boolean searchReturned = false;
    /**
     * 1-based page number. requestListener clears the list only when this is 1, so it must be set
     * before loadPartners is called.
     */
    private int page = 1;
    public static int searchRequestCode = 1;    // 搜索界面请求码


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choosepartnerlist);
        ButterKnife.bind(this);

        // The views must exist (bound just above) before initViews and initRefreshLayout touch
        // them.
        initViews();
        initRefreshLayout();
        instance = this;
    }

    @Override
    protected void onDestroy() {
        // A newer instance may already have taken the static field, so it is only cleared when it
        // still refers to this one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!searchReturned) {
            // Reloads from page 1 with no keyword, so returning from a detail
            // screen refreshes check-free data from the server.
            page = 1;
            loadPartners(page, "");
        }
    }

    private void initViews() {
        textTitleCenter.setText("选择合作伙伴");
        textTitleRight.setText("下一步");

        // partnerPolicy feeds the mac type to every request and is passed on to the next screens.
        // Without the extra it is null, and the partnerPolicy.getMacType() calls in loadPartners
        // and onClick throw NullPointerException.
        partnerPolicy = (PartnerPolicy) getIntent().getSerializableExtra("partnerpolicy");
        partners = new ArrayList<>();
        adapter = new PartnerListAdapter();
        listviewChoosePartner.setAdapter(adapter);
        listviewChoosePartner.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A row tap, unlike a checkbox tap, only opens the detail screen, and only for an
                // agent that already has a policy.
                MyAgent choosePartner = partners.get(position);
                if (choosePartner.getIsHavePolicy() == 1) {
                    Intent intent = new Intent(ChoosePartnerListActivity.this, PartnerDetailActivity.class);
                    intent.putExtra("partnerpolicy", partnerPolicy);
                    intent.putExtra("agentId", choosePartner.getAgentId());
                    startActivity(intent);
                } else {
                    ToastUtils.show(ChoosePartnerListActivity.this, "该代理商暂无政策");
                }

            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts over at page 1. The spinner is hidden as soon as
                // loadPartners returns, not when the reply is handled.
                page = 1;
                loadPartners(page, "");
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more advances page before asking. If that page fails, onFailed steps it
                // back, so after page 3 fails the next load asks for 3 again.
                page++;
                loadPartners(page, "");
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        swipeContainer.setChildView(listviewChoosePartner);

        // 进度动画的色彩
        swipeContainer.setColorSchemeResources(
                R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    /**
     * Dispatches by view id for the five views the binder wired to this method.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                this.finish();
                break;
            case R.id.text_Select:
                // Select-all toggles every loaded row, including rows with a policy that the row
                // checkbox refuses. Such rows are caught later by the next-step check.
                if (allSelected) {
                    textSelect.setText("全选");
                    for (int i = 0; i < partners.size(); i++) {
                        if (partners.get(i).isChecked()) {
                            partners.get(i).setChecked(false);
                        }
                    }
                } else {
                    textSelect.setText("取消");
                    for (int i = 0; i < partners.size(); i++) {
                        if (!partners.get(i).isChecked()) {
                            partners.get(i).setChecked(true);
                        }
                    }
                }
                allSelected = !allSelected;
                adapter.notifyDataSetChanged();
                break;
            case R.id.text_title_right:
                // Ids are collected as ",id1,id2" and the leading comma is cut off below. For
                // example, ids 7 and 12 give ",7,12", which becomes "7,12".
                String agentIds = "";
                for (int i = 0; i < partners.size(); i++) {
                    if (partners.get(i).isChecked()) {
                        // At the first checked row that has a policy, a dialog is shown and the
                        // method returns without going on, even if other checked rows are fine.
                        if (partners.size() > 0 && partners.get(i).getIsHavePolicy() == 1) {
                            new ConfirmDialog(ChoosePartnerListActivity.this,
                                    "温馨提示",
                                    "该合作伙伴当前政策未停用,无法分配新政策,请先停用该合作伙伴当前的政策。\n\n注:停用后,所有合作伙伴的政策也将被停用",
                                    "取消",
                                    "我知道了",
                                    true,
                                    false,
                                    new PopupWindowListener() {
                                        @Override
                                        public void onPopupWindow(PopupWindow popupWindow) {
                                            popupWindow.dismiss();
                                        }
                                    });

                            return;
                        }
                        agentIds += "," + partners.get(i).getAgentId();
                    }
                }
                Log.e("-----agentIds------", agentIds);
                // An empty string here means no row was checked.
                if (TextUtils.isEmpty(agentIds)) {
                    ToastUtils.show(this, "请选择要分配的代理商！");
                    return;
                }

                String macType = partnerPolicy.getMacType();
                Intent intent = new Intent();
                intent.putExtra("partnerpolicy", partnerPolicy);
                intent.putExtra("agentIds", agentIds.substring(1, agentIds.length()));
                // Mac type "3" opens the scan-code screen. Any other value, null included, opens
                // the write screen.
                if ("3".equals(macType)) {
                    intent.setClass(this, ScanCodePolicyActivity.class);
                } else {
                    intent.setClass(this, WritePolicyActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.linear_search:
            case R.id.edit_search:
                Intent intentSearch = new Intent(this, PartnerSearchActivity.class);
                // The current search text is handed to the search screen as its starting keyword.
                intentSearch.putExtra("keyword", editSearch.getText().toString().trim());
                startActivityForResult(intentSearch, ChoosePartnerListActivity.searchRequestCode);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // This branch runs when the returned result code equals searchRequestCode (1). data must
        // then carry a "keyword" extra, which reloads page 1 filtered by it.
        if (resultCode == searchRequestCode) {
            searchReturned = true;

            String keyword =  data.getStringExtra("keyword");
            page = 1;
            loadPartners(page, keyword);
        }
    }

    /**
     * The page parameter shadows the field, but the reply handler reads the field, so callers set
     * the field to the same value first.
     */
    private void loadPartners(int page, String keyword){
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/crma/customer/getCustomerInfoList",
                RequestMethod.POST);

        // Asks for 30 rows per page, filtered by the keyword and the policy's mac type plus fixed
        // corptype, auditstatus and issecret values.
        request.add("page", page);
        request.add("rows", "30");
        request.add("keyword", keyword);
        request.add("mactype", partnerPolicy.getMacType());
        request.add("corptype", "QD");
        request.add("auditstatus", "Y");
        request.add("issecret", "1");

        // what = 1 tags this request, and requestListener handles only replies carrying that tag.
        request(1, request, requestListener, true, true);
    }

    /**
     * Recomputes the select-all label from the checked count. An empty list gives 0 == 0, so it
     * shows the cancel label and sets allSelected to true.
     */
    private void refreshSelectAllText() {
        int count = 0;
        for (int i = 0; i < partners.size(); i++) {
            if (partners.get(i).isChecked()) {
                count++;
            }
        }
        if(count == partners.size()) {
            textSelect.setText("取消");
            allSelected = true;
        } else {
            textSelect.setText("全选");
            allSelected = false;
        }
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            // listData is read as a string and parsed again as an array. If the key is missing,
            // optString gives "", new JSONArray("") throws, the exception is printed and the list
            // stays as it was.
            String json = response.get();
            Logger.json(json);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    String listData = jsonObject.optString("listData");
                    // rtState 0 loads rows, 1 shows the server's message and -1 triggers
                    // autoLogin. Any other value does nothing.
                    if (rtState == 0) {
                        JSONArray jsonArray = new JSONArray(listData);
                        // Page 1 replaces the list and chooses between the empty view and the
                        // list. Later pages only append.
                        if (page == 1) {
                            partners.clear();

                            if (jsonArray.length() == 0) {
                                linearEmpty.setVisibility(View.VISIBLE);
                                swipeContainer.setVisibility(View.GONE);
                            } else {
                                linearEmpty.setVisibility(View.GONE);
                                swipeContainer.setVisibility(View.VISIBLE);
                            }
                        }

                        // Every row becomes a new MyAgent object, so a check made on the old
                        // objects does not carry over after a page-1 reload.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject temp = jsonArray.getJSONObject(i);
                            MyAgent choosePartner = new MyAgent();
                            choosePartner.setAgentId(temp.optInt("agentId"));
                            choosePartner.setAgentName(temp.optString("agentName"));
                            choosePartner.setCorporation(temp.optString("corporation"));
                            choosePartner.setEmail(temp.optString("email"));
                            choosePartner.setMobile(temp.optString("mobile"));
                            choosePartner.setCreateDate(temp.optString("createDate"));
                            choosePartner.setIsHavePolicy(temp.optInt("isHavePolicy"));
                            choosePartner.setIsD0(temp.optInt("isD0"));
                            choosePartner.setAgentType(temp.optString("agentType"));
                            partners.add(choosePartner);
                        }

                        // An empty array shows the no-more toast on any page, the first one
                        // included.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show(ChoosePartnerListActivity.this, "没有更多了");
                        }

                        // The label is recomputed after the list changes, so newly added rows can
                        // turn select-all off again.
                        refreshSelectAllText();
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(ChoosePartnerListActivity.this, rtMsrg);
                    } else if (rtState == -1) {
                        autoLogin(ChoosePartnerListActivity.this);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only pages above 1 are rolled back, so a failed first load never moves page to 0.
            if (what == 1 && page > 1) {
                page--;
            }
        }
    };

    /**
     * Reads the outer partners list directly, so every change to that list must be followed by
     * notifyDataSetChanged.
     */
    private class PartnerListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return partners.size();
        }

        @Override
        public Object getItem(int position) {
            return partners.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The item id is just the position, not the agent id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHoder viewHoder;
            if (convertView == null) {
                convertView = LayoutInflater.from(ChoosePartnerListActivity.this).inflate(R.layout.listitem_choosepartner, null);
                viewHoder = new ViewHoder();
                viewHoder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
                viewHoder.legalPersonView = (TextView) convertView.findViewById(R.id.tv_legal_person);
                viewHoder.phoneView = (TextView) convertView.findViewById(R.id.tv_phone_number);
                viewHoder.avatarView = (ImageView) convertView.findViewById(R.id.iv_img);
                viewHoder.checkBox = (CheckBox) convertView.findViewById(R.id.ig_checkbox);
                viewHoder.checkboxLayout = (LinearLayout) convertView.findViewById(R.id.linear_checkbox);
                convertView.setTag(viewHoder);
            } else {
                viewHoder = (ViewHoder) convertView.getTag();
            }

            MyAgent partner = partners.get(position);
            viewHoder.nameView.setText(partner.getAgentName());
            viewHoder.legalPersonView.setText("法人代表: " + partner.getCorporation());
            viewHoder.phoneView.setText("手机号码: " + partner.getMobile());

            String  agentType = partner.getAgentType();
            // Agent type "P" and "C" each choose their own icon, and other types set none here.
            if ("P".equals(agentType)) {
                viewHoder.avatarView.setBackgroundResource(R.mipmap.attestation_icon_geren);
            } else if ("C".equals(agentType)) {
                viewHoder.avatarView.setBackgroundResource(R.mipmap.attestation_icon_qiye);
            }

            // The listener is set again on every bind, capturing the current position, so a
            // recycled row acts on the agent it now shows.
            viewHoder.checkboxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (partners.get(position).isChecked()) {
                        partners.get(position).setChecked(false);
                    } else {
                        // A row that already has a policy stays unchecked. The dialog's second
                        // button opens that agent's detail screen.
                        if (partners.get(position).getIsHavePolicy() == 1) {
                            partners.get(position).setChecked(false);
                            new ConfirmDialog(ChoosePartnerListActivity.this,
                                    "温馨提示",
                                    "该合作伙伴当前政策未停用,无法分配新政策,请先停用该合作伙伴当前的政策。\n\n注:停用后,所有合作伙伴的政策也将被停用",
                                    "取消",
                                    "去停用",
                                    new PopupWindowListener() {
                                        @Override
                                        public void onPopupWindow(PopupWindow popupWindow) {
                                            popupWindow.dismiss();
                                            Intent intent = new Intent(ChoosePartnerListActivity.this, PartnerDetailActivity.class);
                                            intent.putExtra("partnerpolicy", partnerPolicy);
                                            intent.putExtra("agentId", partners.get(position).getAgentId());
                                            startActivity(intent);
                                        }
                                    });
                        } else {
                            partners.get(position).setChecked(true);
                        }
                    }
                    // After any tap the label is recomputed and the whole list redrawn, which also
                    // refreshes this row's checkbox.
                    refreshSelectAllText();
                    adapter.notifyDataSetChanged();
                }
            });

            // The checkbox only reflects the model on each bind. Taps are handled by the
            // surrounding layout, not by the checkbox.
            if (partners.get(position).isChecked()) {
                viewHoder.checkBox.setChecked(true);
            } else {
                viewHoder.checkBox.setChecked(false);
            }

            return convertView;
        }


        class ViewHoder {
            TextView nameView;
            TextView legalPersonView;
            TextView phoneView;
            ImageView avatarView;
            CheckBox checkBox;
            LinearLayout checkboxLayout;
        }
    }
}
