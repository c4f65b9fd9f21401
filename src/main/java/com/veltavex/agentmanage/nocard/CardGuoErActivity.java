/*
 * Shows the share entries of the agent whose id is stored in preferences as horizontally swiped QR
 * code cards. The user can save the visible card as an image or share a link to chat apps.
 * onCreate binds the views, adjusts the status bar, and builds the list, the adapter and the
 * snapping scaler, then requests the entries. The response callback fills dataList, which the
 * adapter holds by reference, and notifies the adapter. The save and share buttons work only from
 * that list and from the adapter's recorded card frames.
 */
package com.veltavex.agentmanage.nocard;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.sharesdk.onekeyshare.ShareSdk;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.KaGuoErData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ImageCompressUtils;
import com.veltavex.tools.utils.PermissionUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import app.common.util.ActivityLauncher;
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
 * 无卡购二维码页面
 */
public class CardGuoErActivity extends BaseActivity {


    RecyclerView rwCardGuo;   //二维码滑动列表
    ImageView imageShare;     //分享小图标
    ImageView imageSaveImage; //截图小图标
    RelativeLayout rela2;
    private List<KaGuoErData> dataList;  //放置二维码信息的容器
    private CardGuoAdapter adapter;      //适配器
    private CardPagerSnapper snapper = null;   //实现对item缩小效果的帮助类
    private LinearLayoutManager layoutManager; //线性管理器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardguoer);
        // Binding must come before fitToolbar and initViews, which read rela2 and rwCardGuo.
        ButterKnife.bind(this);
        StatusBarUtils.setStatusBarMode(this, false);
        StatusBarUtils.fitToolbar(this, rela2);
        initViews();
        requestShareList();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.image_SaveImage:   //截图按钮
                // The first card fully on screen is the one saved; its file name ends with its
                // position, for example kaguoer2 for position 2.
                int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                //判断是否获取SD卡权限
                if (PermissionUtils.checkPermission(CardGuoErActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, 1)) {
                    ImageCompressUtils.saveViewImage(adapter.getItemView(position), "kaguoer" + position, CardGuoErActivity.this);
                } else {
                    showPermissionSnackbar(R.string.no_permission_storag);
                }
                break;
            case R.id.image_share:     //分享按钮
                showSharePopup();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request made by the save button is handled here.
        if (requestCode == 1) {

            PermissionUtils.handlePermissionResult(CardGuoErActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, requestCode, permissions, grantResults);
        }
    }

    private void showPermissionSnackbar(int resId) {
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), resId, Snackbar.LENGTH_LONG);
        // The action opens this app's system details page, where the storage permission can be
        // granted by hand.
        snackbar.setAction(R.string.btn_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:" + CardGuoErActivity.this.getPackageName()));
                startActivity(intent);
            }
        });
        snackbar.show();
    }

    private void initViews() {
        dataList = new ArrayList<>();
        // The list is horizontal and not reversed, so the scroll deltas CardPagerSnapper sees are
        // horizontal dx values.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rwCardGuo.setLayoutManager(layoutManager);
        // The adapter keeps this same list, so requestShareList's callback only has to add to it
        // and notify.
        adapter = new CardGuoAdapter(dataList, this);
        rwCardGuo.setAdapter(adapter);
        snapper = new CardPagerSnapper();
        // Page 0 is set before attaching because the snapper's deferred size setup scrolls to the
        // current page.
        snapper.setCurrentPage(0);
        snapper.attachToRecyclerView(rwCardGuo);
    }

    private void showSharePopup() {
        // Before the entries load there is no URL to share, so the popup is not shown.
        if (dataList.isEmpty()) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.ppw_lendshare, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // The background drawable is set together with focus and outside touch so the popup can be
        // dismissed by touches outside it and by back.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // The popup fills the screen, so a tap on its root area dismisses it; taps on the four
        // targets go to their own listeners.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        LinearLayout ll_weichatMoments = view.findViewById(R.id.ll_weichatMoments);
        LinearLayout ll_weichat = view.findViewById(R.id.ll_weichat);
        LinearLayout ll_qq = view.findViewById(R.id.ll_qq);
        LinearLayout ll_qqzone = view.findViewById(R.id.ll_qqzone);

        ll_weichatMoments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each target shares the URL of the first entry, whichever card is on screen.
                ShareSdk.showShare("", CardGuoErActivity.this, WechatMoments.NAME, false, dataList.get(0).getUrl());
            }
        });

        ll_weichat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdk.showShare("", CardGuoErActivity.this, Wechat.NAME, false, dataList.get(0).getUrl());
            }
        });

        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdk.showShare("", CardGuoErActivity.this, QQ.NAME, false, dataList.get(0).getUrl());
            }
        });

        ll_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareSdk.showShare("", CardGuoErActivity.this, QZone.NAME, false, dataList.get(0).getUrl());
            }
        });

    }

    private void requestShareList() {
        Request<String> request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/prdt/product/getShareList",
                RequestMethod.POST);
        // The stored agent id defaults to an empty string, and appending an empty string turns the
        // value into a String.
        request.add("agentid", SharedPrefs.getPref(this, SharedPrefs.agentIdKey, "") + "");
        request.add("device", ActivityLauncher.getDeviceCode(this));
        // 1 is the what code handed back to shareListCallback.
        request(1, request, shareListCallback, true, true);
    }

    private HttpCallback<String> shareListCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            JSONObject object;
            try {
                object = new JSONObject(result);
                // optInt gives 0 when rtState is missing or not numeric, so such a response takes
                // the success branch.
                String rtMsrg = object.optString("rtMsrg");
                int rtState = object.optInt("rtState");
                String rtData = object.optString("rtData");
                // rtData is parsed only after rtState is checked, when rtState is 0.
                if (rtState == -1) {
                    // -1 starts autoLogin; any other non-zero state shows rtMsrg as a toast.
                    autoLogin(CardGuoErActivity.this);
                } else if (rtState == 0) {
                    object = new JSONObject(rtData);
                    // If dataList is missing, optString gives an empty string and the JSONArray
                    // constructor throws, so the catch below runs and nothing is added.
                    String data = object.optString("dataList");
                    JSONArray array = new JSONArray(data);
                    for (int i = 0; i < array.length(); i++) {
                        KaGuoErData cardGuoData = new KaGuoErData();
                        object = array.optJSONObject(i);
                        cardGuoData.setImagePath(object.optString("imagePath"));
                        cardGuoData.setTitle(object.optString("title"));
                        cardGuoData.setUrl(object.optString("url"));
                        // Entries are appended after any earlier ones, and the adapter is notified
                        // once, after the loop.
                        dataList.add(cardGuoData);
                    }
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(CardGuoErActivity.this, rtMsrg);
                }
            } catch (JSONException e) {
                // A malformed response is only printed; the list and the screen stay as they were.
                e.printStackTrace();
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
}
