/*
 * Invites others to download the app. It shows a horizontal row of poster images loaded from the
 * server, and tapping a poster opens it in BigImageActivity. It also offers to share a fixed
 * download link to WeChat, WeChat Moments or QQ, or to copy that link to the clipboard. onCreate
 * binds the views, reads the agent name used in the share title, builds the list and adapter, then
 * sends the poster request, whose callback fills that same list. Each share or copy first passes a
 * phone-state permission check, and if the check fails a Snackbar offers the app's settings page.
 */
package com.veltavex.agentmanage.zhanye;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.PosterAdapter;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.PosterList;
import com.veltavex.tools.nohttp.HttpCallback;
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

public class KaoLaShareDownloadLinkActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    LinearLayout llWeichat;
    LinearLayout llCircleOfFriends;
    LinearLayout llQq;
    LinearLayout llCopylink;
    RecyclerView recyclerView;
    /**
     * The adapter was given this same list, so appending here and then notifying the adapter is
     * enough to show new posters.
     */
    private List<PosterList> posters;
    private PosterAdapter adapter;
    /**
     * Empty until onCreate reads the stored name, which then goes into every share title.
     */
    private String agentName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaolashare);
        // Must run before the setText below, since textTitleCenter and the other view fields stay
        // null until the binder fills them.
        ButterKnife.bind(this);
        textTitleCenter.setText("邀请下载考拉畅付APP");
        agentName = SharedPrefs.getPref(this, SharedPrefs.agentNameKey, "").toString();
        Log.e("agentName===",agentName);

        // The list and adapter exist before the request is sent, so the callback never finds them
        // null.
        initRecyclerView();
        requestPosterList();

    }

    private void initRecyclerView() {

        posters = new ArrayList<>();
        adapter = new PosterAdapter(this, posters);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnPosterItemClickListener(new PosterAdapter.OnPosterItemClickListener() {
            @Override
            public void onPosterItemClick(int position, View view) {

                String imageUrl = posters.get(position).getAttachPath();


                // getLocationOnScreen fills location with the view's x and y in screen pixels,
                // counted from the top of the screen. Both branches end with the same values.
                int[] location = new int[2];
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Rect outRect1 = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect1);
                    int statusBarHeight = outRect1.top;
                    view.getLocationOnScreen(location);
                    location[1] += 0;// 不减去状态栏的高度
                } else {
                    view.getLocationOnScreen(location);
                }

                view.invalidate();
                // Width and height in pixels at tap time. They go out with x and y, so the next
                // screen receives the tapped poster's full bounds.
                int w = view.getWidth();
                int h = view.getHeight();
                Intent intent = new Intent(KaoLaShareDownloadLinkActivity.this, com.veltavex.agentmanage.zhanye.BigImageActivity.class);
                Bundle b = new Bundle();
                b.putString("imageUrl", imageUrl);
                intent.putExtras(b);
                intent.putExtra("PHOTO_SELECT_POSITION", position);
                intent.putExtra("PHOTO_SELECT_X_TAG", location[0]);
                intent.putExtra("PHOTO_SELECT_Y_TAG", location[1]);
                intent.putExtra("PHOTO_SELECT_W_TAG", w);
                intent.putExtra("PHOTO_SELECT_H_TAG", h);
                startActivity(intent);
                // Passing zero for both animations turns off the default activity transition.
                overridePendingTransition(0, 0);
            }
        });
    }

    private void requestPosterList() {
        // Only the first page of up to six posters is requested. The what value 1 passed below is
        // the tag the callback checks before it parses.
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/msge/roll/getRollPictureListByXCHB", RequestMethod.POST);
        request.add("page", "1");
        request.add("rows", "6");
        request(1, request, responseCallback, true, true);
    }

    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            final String response_str = response.get();
            Logger.json(response_str);

            final JSONObject jsonObject;
            // Responses with any other what value are ignored.
            if (what == 1) {
                try {
                    jsonObject = new JSONObject(response_str);
                    // optInt yields 0 when rtState is missing or not a number, and this branch
                    // treats 0 as success.
                    final int rtState = jsonObject.optInt("rtState");
                    final String rtMsrg = jsonObject.optString("rtMsrg");

                    if (rtState == 0) {
                        // optString accepts rtData either as a JSON string or as an embedded
                        // array, since an array value comes back as its text. For example,
                        // {"rtState":0,"rtData":[{"attachPath":"a.png"}]} yields one PosterList
                        // with attachPath "a.png". A missing rtData gives "", which the JSONArray
                        // constructor rejects with a JSONException caught below, leaving the list
                        // unchanged.
                        String rtData = jsonObject.optString("rtData");
                        JSONArray array = new JSONArray(rtData);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject jo = array.getJSONObject(i);
                            PosterList appInfo = new PosterList();
                            appInfo.setAttachPath(jo.optString("attachPath"));
                            // Posters are appended and never replace earlier entries.
                            posters.add(appInfo);
                        }
                        if (array.length() == 0) {
                            ToastUtils.show(KaoLaShareDownloadLinkActivity.this, "没有更多了！");
                        }

                        // Also runs for an empty array, which leaves the list as it was.
                        adapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.show(KaoLaShareDownloadLinkActivity.this, rtMsrg);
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
     * Every bound click reaches this one method, and ids not listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_weichat:
                shareOrCopy(R.id.ll_weichat);
                break;
            case R.id.ll_circle_of_friends:
                shareOrCopy(R.id.ll_circle_of_friends);
                break;
            case R.id.ll_qq:
                shareOrCopy(R.id.ll_qq);
                break;
            case R.id.ll_copylink:
                shareOrCopy(R.id.ll_copylink);
                break;
            case R.id.but_more:
                ActivityLauncher.launch(this, null,KlPosterActivity.class);
                break;
        }
    }

    /**
     * Even copying the link needs READ_PHONE_STATE here. Request code 1 matches the code that
     * onRequestPermissionsResult forwards. When the check fails, nothing is shared or copied on
     * this tap.
     */
    public void shareOrCopy(int id) {
        if (PermissionUtils.checkPermission(this, Manifest.permission.READ_PHONE_STATE, 1)) {
            shareTo(id);
        } else {
            showPermissionSnackbar(R.string.no_permission_PHONE_STATE);
        }
    }
    /**
     * The three share cases differ only in the platform name they pass. Title, description, image
     * and link are the same, and the title embeds agentName.
     */
    private void shareTo(int id) {
        switch (id) {
            case R.id.ll_weichat:
                ShareSdk.showShare1("您的好友"+agentName+"邀请您下载考拉畅付!", "考拉畅付，时代之选。惠付，畅刷就找考拉畅付！", "http://www.example/crmapp/img/klcf_img_fx1.png", KaoLaShareDownloadLinkActivity.this, Wechat.NAME, false, "http://download.example/kola/regDown/download.html");
                break;
            case R.id.ll_circle_of_friends:
                ShareSdk.showShare1("您的好友"+agentName+"邀请您下载考拉畅付!", "考拉畅付，时代之选。惠付，畅刷就找考拉畅付！", "http://www.example/crmapp/img/klcf_img_fx1.png", KaoLaShareDownloadLinkActivity.this, WechatMoments.NAME, false, "http://download.example/kola/regDown/download.html");
                break;
            case R.id.ll_qq:
                ShareSdk.showShare1("您的好友"+agentName+"邀请您下载考拉畅付!", "考拉畅付，时代之选。惠付，畅刷就找考拉畅付！", "http://www.example/crmapp/img/klcf_img_fx1.png", KaoLaShareDownloadLinkActivity.this, QQ.NAME, false, "http://download.example/kola/regDown/download.html");
                break;
            case R.id.ll_copylink:
                // Only the copy case puts the link on the clipboard and confirms with a toast. Any
                // other id does nothing.
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText("http://download.example/kola/regDown/download.html");

                ToastUtils.show(KaoLaShareDownloadLinkActivity.this,"已复制");

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Results for other request codes are left to the superclass call above.
        if (requestCode == 1) {
            PermissionUtils.handlePermissionResult(this, Manifest.permission.READ_PHONE_STATE, requestCode, permissions, grantResults);
        }
    }

    /**
     * resId is the string resource for the message. The Snackbar is anchored to the window's
     * content root.
     */
    private void showPermissionSnackbar(int resId) {
        // 使用Snackbar显示以转到应用程序的信息页面
        Snackbar
                .make(findViewById(android.R.id.content), resId, Snackbar.LENGTH_LONG)
                .setAction(R.string.btn_setting, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The package: URI points the settings screen at this app's own details
                        // page, where the permission can be granted.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                }).show();

    }
}
