/*
 * Lists the agent accounts bound to the signed-in user, lets the user switch the active account or
 * unbind one, and opens the add-account screen. Each return to the foreground posts a list
 * request. requestListener handles replies by their what code (1 list, 2 change binding, 3 unbind)
 * and fills accountList, which AccountAdapter renders. Tapping a non-primary row dims the window
 * and shows a full-screen popup whose buttons send the change or unbind requests. A successful
 * change stores the new agent id and grade in SharedPrefs and closes the screen, and a successful
 * unbind reloads the list.
 */
package com.veltavex.agentmanage.accountmanage;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.AccountMan;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.ListViewForScrollView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AccountManageActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListViewForScrollView listviewAccount;
    Button buttonAddAccount;
    /**
     * Shared by the adapter, the row click handler and the list reply; rows map one to one onto
     * its indexes, so the ListView position indexes it directly.
     */
    private List<AccountMan> accountList;
    private AccountAdapter accountAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accountmanage);
        // Binding must come before initViews, which uses the bound textTitleCenter and
        // listviewAccount.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the list after returning from AddAccountActivity; onCreate has
        // already run initViews, so accountList and the adapter exist before the first request.
        loadAccountList();
    }

    private void initViews() {
        textTitleCenter.setText("账号管理");
        accountList = new ArrayList<>();
        accountAdapter = new AccountAdapter();
        listviewAccount.setAdapter(accountAdapter);
        //点击账号改变绑定账号或者解除绑定
        listviewAccount.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row flagged isPrimary "1" is the one shown with the check image and saved as
                // the current agent id, so tapping it does nothing; any other value opens the
                // popup for that row's agentId.
                if (!accountList.get(position).getIsPrimary().equals("1")) {
                    // The window is dimmed to half opacity before the popup appears, and every way
                    // of closing the popup sets it back to 1.
                    setWindowAlpha(0.5f);
                  showUnbindPopup(accountList.get(position).getAgentId());
                }
            }
        });
    }
    /**
     * 获取已添加的账号
     */
    private void loadAccountList() {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://service.example/crmapi_v30/core/funcs/crma/mobileagent/getBindAgentList", RequestMethod.POST);
        request.setConnectTimeout(30000);
        // what code 1 routes the reply to the list case of requestListener.
        request(1, request, requestListener, true, true);
    }

    /**
     * 改变绑定账号
     */
    private void changeBinding(String agentid) {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://service.example/crmapi_v30/core/funcs/crma/mobileagent/changeBindAgent", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("agentid", agentid);
        // what code 2 selects the change-binding case, which closes this screen on success.
        request(2, request, requestListener, true, true);
    }

    /**
     * 解除绑定
     */
    private void removeBinding(String agentid) {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("https://service.example/crmapi_v30/core/funcs/crma/mobileagent/unBindAgent", RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("agentid", agentid);
        // what code 3 selects the unbind case, which fetches the list again on success instead of
        // editing accountList locally.
        request(3, request, requestListener, true, true);
    }

    /**
     * Wired only to the back image and the add-account button, so no other id reaches this switch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.button_addAccount:
                ActivityLauncher.launch(this, null, AddAccountActivity.class);
                break;
        }
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // In the list and change cases, rtState -1 sends the user through autoLogin, 0 means
            // success and any other value shows rtMsrg; the unbind case shows rtMsrg for anything
            // but 0.
            switch (what) {
                case 1:
                    try {
                        // Clearing first means an error reply or a parse failure leaves the list
                        // empty rather than showing stale rows.
                        accountList.clear();
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(AccountManageActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            // rtData is read as a string and parsed again as a JSON array, giving
                            // one AccountMan per bound account.
                            JSONArray jsonArray = new JSONArray(rtData);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                AccountMan accountMan = new AccountMan();
                                JSONObject objdata = jsonArray.getJSONObject(i);
                                String isPrimary = objdata.optString("isPrimary");
                                String agentName = objdata.optString("agentName");
                                String agentId = objdata.optString("agentId");
                                String userName = objdata.optString("userName");
                                String userAvatar = objdata.optString("userAvatar");
                                accountMan.setAgentId(agentId);
                                accountMan.setIsPrimary(isPrimary);
                                accountMan.setAgentName(agentName);
                                accountMan.setUserName(userName);
                                accountMan.setUserAvatar(userAvatar);
                                accountList.add(accountMan);
                                // The primary row's agentId is written under agentIdKey, keeping
                                // the stored agent id in step with the server list; if several
                                // rows were flagged, the last one would win.
                                if (isPrimary.equals("1")) {
                                    SharedPrefs.putPref(AccountManageActivity.this, SharedPrefs.agentIdKey, agentId);
                                }
                            }
                            accountAdapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.show(AccountManageActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs on every outcome of the list reply, so the ListView redraws even when
                    // the list was only cleared.
                    accountAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(AccountManageActivity.this);
                        } else if (rtState == 0) {
                            String rtData = jsonObject.optString("rtData");
                            // Here rtData is a single object that carries the newly active
                            // account's grade and id.
                            JSONObject jsonObject1 = new JSONObject(rtData);
                            String agentGrade = jsonObject1.optString("agentGrade");
                            String agentId = jsonObject1.optString("agentId");
                            SharedPrefs.putPref(AccountManageActivity.this, SharedPrefs.agentGradeKey, agentGrade);
                            SharedPrefs.putPref(AccountManageActivity.this, SharedPrefs.agentIdKey, agentId);
                            ToastUtils.show(AccountManageActivity.this, rtMsrg);
                            // The screen closes only after the new grade and id are stored.
                            finish();
                        } else {
                            ToastUtils.show(AccountManageActivity.this, rtMsrg);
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
                        String rtData = jsonObject.optString("rtData");
                        if (rtState == 0) {
                            // The removed account disappears once the fresh list reply comes back
                            // through case 1.
                            loadAccountList();
                        } else {
                            ToastUtils.show(AccountManageActivity.this, rtMsrg);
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
     * Reads accountList directly, so notifyDataSetChanged must follow any change to it; positions
     * double as item ids.
     */
    private class AccountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return accountList.size();
        }

        @Override
        public Object getItem(int position) {
            return accountList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A row is inflated only when no recycled view is offered; the ViewHolder kept in the
            // tag spares the lookups when a row is reused.
            if (convertView == null) {
                convertView = LayoutInflater.from(AccountManageActivity.this).inflate(R.layout.listitem_accountman, null);
                viewHolder = new ViewHolder();
                viewHolder.nameText = (TextView) convertView.findViewById(R.id.text_accountName);
                TextView numText = (TextView) convertView.findViewById(R.id.text_accountNum);
                viewHolder.checkImage = (ImageView) convertView.findViewById(R.id.image_chick);
                RelativeLayout rela_background = (RelativeLayout) convertView.findViewById(R.id.rela_background);
                CardView card_view = (CardView) convertView.findViewById(R.id.card_view);
                viewHolder.avatarImage = (CircleImageView) convertView.findViewById(R.id.image_header);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.nameText.setText(accountList.get(position).getAgentName());
            new ImageLoader2(AccountManageActivity.this).loadUserIcon(accountList.get(position).getUserAvatar(), viewHolder.avatarImage);
            // A recycled row may still show the check from an earlier account, so both branches
            // set visibility explicitly.
            if (accountList.get(position).getIsPrimary().equals("1")) {
                viewHolder.checkImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.checkImage.setVisibility(View.GONE);
            }
            return convertView;
        }

        class ViewHolder {
            TextView nameText;
            ImageView checkImage;
            CircleImageView avatarImage;
        }
    }

    /**
     * Sets the alpha of this activity's whole window: 0.5 dims it behind the popup and 1 restores
     * it.
     */
    public void setWindowAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;// 0.0~1.0
        getWindow().setAttributes(lp);
    }

    /**
     * The popup fills the screen, so its root view serves as the dimmed backdrop and a tap on it
     * closes the popup; each of the three buttons closes the popup before acting on agentid.
     */
    private void showUnbindPopup(final String agentid) {
        View view = LayoutInflater.from(this).inflate(R.layout.ppw_removebinding, null);
        /*height （0 , WindowManager.LayoutParams.MATCH_PARENT ,WindowManager.LayoutParams.WRAP_CONTENT）
         * width  (0  , WindowManager.LayoutParams.MATCH_PARENT ,WindowManager.LayoutParams.WRAP_CONTENT)
         * */
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //点击外部是否可以关闭当前popwindow
        popupWindow.setFocusable(true);
        //设置点击窗口以为可关闭PopWindow
        popupWindow.setOutsideTouchable(true);
        //设置透明背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Restores full opacity however the popup closes, including dismissals that bypass the
        // click handlers below.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    setWindowAlpha(1f);
                }
            }
        });
        Button btn_removebinding = (Button) view.findViewById(R.id.but_removebinding);
        Button btn_cancel = (Button) view.findViewById(R.id.but_cancel);
        Button but_changeaccount = (Button) view.findViewById(R.id.but_changeaccount);
        but_changeaccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                setWindowAlpha(1f);
                // agentid is captured when the popup opens, so the request always names the
                // account of the row that was tapped.
                changeBinding(agentid);
            }
        });
        btn_removebinding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                setWindowAlpha(1f);
                removeBinding(agentid);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                setWindowAlpha(1f);
            }
        });
    }
}
