/*
 * Shows the user's email addresses in a pull-to-refresh list that is loaded page by page, and lets
 * the user edit, delete, make primary or re-verify an address. onResume and the refresh callbacks
 * call loadEmailList, and the shared responseListener sorts server replies by request code: 1 for
 * the list, 2 for setting the primary address and 3 for resending verification. Making an address
 * primary updates the list before the request is sent and records the old primary id in
 * lastPrimaryId, which restorePrimaryEmail uses to roll back if the request fails or is refused.
 * Deletion uses its own callback, which removes the item it captured.
 */
package com.veltavex.agentmanage.emailmanage;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.EmailListAdapter;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.Emails;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.RefreshViewHolder;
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

/**
 * 邮箱管理
 */
public class EmailManageActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**
     * These views are assigned during ButterKnife.bind in onCreate, so they are null before that
     * call.
     */
    RecyclerView recycleview;
    BGARefreshLayout rlRefresh;
    TextView textTitleCenter;
    LinearLayout linearEmpty;
    ImageButton imageTitleBack;
    Button btnNewemail;
    LinearLayout linearNotify;
    FrameLayout rlRemove;

    /**
     * The adapter shares this list by reference, so every change made here appears after
     * notifyDataSetChanged; the list is created in initRecyclerView.
     */
    private List<Emails> emails;
    private EmailListAdapter adapter;
    /**
     * This is the page number of the latest list request: page 1 replaces the list, and any later
     * page appends to it.
     */
    private int page = 1;
    /**
     * Holds the id of the address that was checked before the last optimistic primary change, or
     * null when no other row was checked.
     */
    private String lastPrimaryId;
    /**
     * For every code, an rtState of -1 calls autoLogin, 0 means success, and 1 shows the server's
     * rtMsrg.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {

            String result = response.get();
            // Logs the raw reply body as JSON before any branch is taken.
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        // optInt returns 0 when rtState is missing or is not a number, so such a
                        // reply takes the success branch.
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        if (rtState == -1) {
                            autoLogin(EmailManageActivity.this);
                        } else if (rtState == 0) {
                            // A missing listData becomes "", and new JSONArray("") throws
                            // JSONException, which is caught below and leaves the screen
                            // unchanged.
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // On the first page old items are dropped; for example, a refresh that
                            // returns [] shows linearEmpty and hides the list and the notice.
                            if (page == 1) {
                                emails.clear();
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    rlRefresh.setVisibility(View.GONE);
                                    linearNotify.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                }
                            }

                            // isPrimary "1" checks an item and "0" unchecks it, while any other
                            // value leaves the default state of a new Emails.
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                Emails emails1 = new Emails();
                                emails1.setName(jsonObject1.optString("name"));
                                emails1.setEmail(jsonObject1.optString("email"));
                                emails1.setMailId(jsonObject1.optString("emailId"));
                                String isPrimary = jsonObject1.optString("isPrimary");
                                emails1.setIsAuth(jsonObject1.optString("isAuth"));
                                if ("1".equals(isPrimary)) {
                                    emails1.setIscheck(true);
                                } else if ("0".equals(isPrimary)) {
                                    emails1.setIscheck(false);
                                }

                                emails.add(emails1);
                            }

                            // An empty array on any page, including an empty first page, shows the
                            // "no more" toast.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(EmailManageActivity.this, "没有更多了！");
                            }
                            adapter.notifyDataSetChanged();
                        } else if (rtState == 1) {
                            ToastUtils.show(EmailManageActivity.this, rtMsrg);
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
                            autoLogin(EmailManageActivity.this);
                        } else if (rtState == 0) {

                        } else if (rtState == 1) {
                            // The server refused the change, so the check goes back to the address
                            // that was primary before it.
                            restorePrimaryEmail();
                            ToastUtils.show(EmailManageActivity.this, rtMsrg);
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
                            autoLogin(EmailManageActivity.this);
                        } else if (rtState == 0) {
                            // Code 3 success only confirms with a toast, because resending changes
                            // nothing in the list.
                            ToastUtils.show(EmailManageActivity.this, "发送成功");
                        } else if (rtState == 1) {
                            ToastUtils.show(EmailManageActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed primary change is undone; a failed list load or resend leaves the
            // screen as it is.
            if (what == 2) {
                restorePrimaryEmail();
            }
        }

    };

    /**
     * Checks the item whose id equals lastPrimaryId and unchecks the rest; when lastPrimaryId is
     * null no id matches, so every item ends unchecked.
     */
    private void restorePrimaryEmail() {
        for (Emails e : emails) {
            e.setIscheck(e.getMailId().equals(lastPrimaryId));
        }
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emailmanage);
        ButterKnife.bind(this);
        initTitleAndRefresh();
        initRecyclerView();
        // The notice stays hidden once tapping rl_remove has stored "1" under hideNotifyKey, while
        // the default "0" keeps it visible.
        if (SharedPrefs.getPref(this, SharedPrefs.hideNotifyKey, "0").equals("1")) {
            linearNotify.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading from page 1 on every resume refreshes the list after the user returns from the
        // edit or new-address screen.
        page = 1;
        loadEmailList(page);
    }

    //请求数据
    private void loadEmailList(int page) {
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/email/emailinfo/getEmailListInfo",
                RequestMethod.POST);
        // The page travels as a POST form field, and rows fixes the page size at 10.
        request.add("page", page);
        request.add("rows", "10");
        request(1, request, responseListener, true, true);
    }

    //设置首选邮箱
    private void setPrimaryEmail(String emailid) {
        String url = "http://crm.example/crmapi_v30/core/funcs/email/emailinfo/updatePrimaryEmailInfo";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("emailid", emailid);
        request(2, request, responseListener, true, true);
    }

    //重新发送验证邮件
    private void resendVerifyEmail(String emailid) {
        String url = "http://crm.example/crmapi_v30/core/funcs/email/emailinfo/reVeryEmailInfo";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("emailid", emailid);
        request(3, request, responseListener, true, true);
    }

    //初始化titlebar 初始化刷新控件
    private void initTitleAndRefresh() {
        textTitleCenter.setText("邮箱管理");
        // Registering this activity as the delegate sends pull-down to
        // onBGARefreshLayoutBeginRefreshing and pull-up to onBGARefreshLayoutBeginLoadingMore.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
    }

    private void initRecyclerView() {
        emails = new ArrayList<>();
        // The adapter receives the same list instance, which later code changes in place and never
        // replaces.
        adapter = new EmailListAdapter(this, emails);
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);

        adapter.setButtonListener(new EmailListAdapter.EmailButtonListener() {

            @Override
            public void onButtonClick(View v, int position, int what) {
                switch (what) {
                    case 1://修改按钮
                        Bundle bundle = new Bundle();
                        // The selected item is passed to AmendAddressActivity as a Serializable
                        // extra under the key "emails".
                        bundle.putSerializable("emails", emails.get(position));
                        ActivityLauncher.launch(EmailManageActivity.this, bundle, AmendAddressActivity.class);
                        break;
                    case 2://删除按钮
                        new AlertDialog.Builder(EmailManageActivity.this)
                                .setMessage("确定要删除该地址吗?")
                                .setTitle("提示")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // deleteEmail looks up the item at position when the
                                        // dialog is confirmed, not when the dialog opened.
                                        deleteEmail(position);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                        break;

                    case 3://首选邮件点击设置为首选
                        // Clicking the current primary does nothing; for example, with rows A
                        // (primary), B and C, clicking B sets lastPrimaryId to A's id and leaves
                        // only B checked until the server answers.
                        if (!emails.get(position).isIscheck()) {
                            // This reset keeps an earlier rollback target from lingering when no
                            // other row is currently checked.
                            lastPrimaryId = null;
                            emails.get(position).setIscheck(true);
                            for (int i = 0; i < emails.size(); i++) {
                                if (i == position) {
                                    continue;
                                }
                                if (emails.get(i).isIscheck()) {
                                    lastPrimaryId = emails.get(i).getMailId();
                                }
                                emails.get(i).setIscheck(false);
                            }
                            adapter.notifyDataSetChanged();
                            String mailId = emails.get(position).getMailId();
                            setPrimaryEmail(mailId);
                        }
                        break;

                    case 4:  //重新发送验证链接
                        String mailId1 = emails.get(position).getMailId();
                        resendVerifyEmail(mailId1);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Receives the three clicks wired by the binder and branches on the view id.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                this.finish();
                break;
            case R.id.btn_newemail:
                // A null bundle starts the new-address screen with no extras.
                ActivityLauncher.launch(this, null, NewEmailActivity.class);
                break;
            case R.id.rl_remove:
                // Storing the flag makes onCreate hide the notice on later visits as well.
                SharedPrefs.putPref(this, SharedPrefs.hideNotifyKey, "1");
                linearNotify.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    //删除邮箱地址
    private void deleteEmail(final int position) {
        // The Emails object itself is captured, so the success branch removes that item even if
        // the list positions shift before the reply arrives.
        final Emails email = emails.get(position);
        String mailId = email.getMailId();
        String url = "http://crm.example/crmapi_v30/core/funcs/email/emailinfo/delEmailInfo";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.add("emailid", mailId);
        HttpCallback<String> httpCallback = new HttpCallback<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                String result = response.get();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(EmailManageActivity.this);
                    } else if (rtState == 0) {
                        // Removing the last item shows the empty view and hides the notice, but
                        // the list view's own visibility is left unchanged.
                        emails.remove(email);
                        adapter.notifyDataSetChanged();
                        ToastUtils.show(EmailManageActivity.this, "删除成功");
                        if (emails.size() == 0) {
                            linearEmpty.setVisibility(View.VISIBLE);
                            linearNotify.setVisibility(View.GONE);
                        }
                    } else if (rtState == 1) {
                        ToastUtils.show(EmailManageActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }
        };
        // This uses code 2 with its own callback, so responseListener's primary-email branch never
        // sees this reply.
        request(2, request, httpCallback, true, true);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-down restarts at page 1 so that the reply replaces the list.
        page = 1;
        loadEmailList(page);
        // endRefreshing runs right after the request is sent, so the indicator stops before the
        // reply arrives and the list updates later in responseListener.
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page is advanced before loading, so the reply is appended to the current items.
        page++;
        loadEmailList(page);
        rlRefresh.endLoadingMore();
        return false;
    }
}
