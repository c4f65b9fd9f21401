/*
 * Shows a list of business entries in two categories, switched by two tabs, plus a help-center
 * icon and a message icon that carries an unread-count badge. onAttach stores the host
 * MainActivity, which every later step uses. onCreateView inflates, binds and sets up the layout
 * once, caches it, and requests the "POS" list until a load has added items. Responses are parsed
 * into businessList, which the adapter and the item click listener both index by position. Tab
 * clicks recolor the labels, move an underline by halfScreenWidth and request the other category;
 * onResume refreshes the badge from shared preferences.
 */
package com.veltavex.agentmanage.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.baseadapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.message.MessageActivityNew;
import com.veltavex.extend.entity.BusinessList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DensityUtils;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.StatusBarUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q.rorbin.badgeview.QBadgeView;

public class Fragment3 extends BaseFragment {


    /**
     * Assigned and cleared by Fragment3$$ViewBinder, which needs package access to these fields.
     */
    RecyclerView recyclerView;
    ImageView ivCustomerHotline;
    RelativeLayout toolbar;
    ImageView ivmessage;
    TextView txtPayProduct;
    RelativeLayout btnPayProduct;
    TextView txtSmallMarket;
    RelativeLayout btnSmallMarket;
    ImageView imgLine;
    /**
     * Half the display width in pixels, set by initLineWidth; it is both the underline's width and
     * its left margin when the second tab is selected.
     */
    private int halfScreenWidth;

    private BusinessListAdapter adapter;
    /**
     * Filled by the response handler and read by position in fillData and the item click listener,
     * so it must stay in step with what the adapter shows.
     */
    private List<BusinessList> businessList;

    private String agentGrade;
    /**
     * Read once in initViews, with "N" when nothing is stored; only "Y" changes how fillData
     * treats images.
     */
    private String smallMarketFlag;
    private MainActivity mainActivity;
    /**
     * Cached so a later onCreateView returns the same view without binding or setting it up again.
     */
    private View rootView;
    private QBadgeView badgeView;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not a MainActivity.
        mainActivity = (MainActivity) context;
    }


    /**
     * 初始化RecyclerView
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is null only on the first call, so binding, status bar setup and initViews each
        // run once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_three, container, false);
            ButterKnife.bind(this, rootView);
            StatusBarUtils.initStatusBar(mainActivity);
            StatusBarUtils.fitToolbar(mainActivity, toolbar);
            initViews();
        }
        // hasLoaded turns true only after a successful reply with at least one item, so an empty
        // or failed reply leads to another request the next time the view is created.
        if (!hasLoaded) {
            requestBusinessList("POS");
        }
        return rootView;
    }

    private boolean hasLoaded = false;

    private void initViews() {
        // When nothing is stored the grade defaults to "-1"; the hotline icon is shown only for
        // grades "0", "1" and "2", so the default hides it.
        agentGrade = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentGradeKey, "-1");
        smallMarketFlag = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.huifuMaxTypeKey, "N");
        if ("0".equals(agentGrade) || "1".equals(agentGrade) || "2".equals(agentGrade)) {
            ivCustomerHotline.setVisibility(View.VISIBLE);
        } else {
            ivCustomerHotline.setVisibility(View.GONE);
        }

        businessList = new ArrayList<>();
        adapter = new BusinessListAdapter(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity));
        // The target URL is the item's contentUrl plus "?agentid=" and the stored agent id; for
        // example contentUrl "a/b" and id "7" give "a/b?agentid=7".
        adapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                Intent intent = new Intent(mainActivity, WebViewActivity.class);
                intent.putExtra("url", businessList.get(position).getContentUrl() + "?agentid=" + SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, ""));
                intent.putExtra("title", businessList.get(position).getTitle());
                startActivity(intent);
            }
        });
        // Must come after binding because it reads imgLine.
        initLineWidth();
    }

    @Override
    public void onResume() {
        super.onResume();
        // showdot
        int num = (Integer) SharedPrefs.getPref(mainActivity, SharedPrefs.dotNumKey, Integer.valueOf(0));
        // The badge view is created once and rebound on every resume, so it shows the latest
        // stored count.
        if (badgeView == null) {
            badgeView = new QBadgeView(mainActivity);
        }
        badgeView.bindTarget(ivmessage)
                .setBadgeNumber(num);
        badgeView.setGravityOffset(0.0F, 0.0F, true);
        badgeView.setBadgePadding(4.0F, true);
    }


    private class BusinessListAdapter extends BGARecyclerViewAdapter<BusinessList> {

        public BusinessListAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.activity_businesslist);
        }

        @Override
        protected void fillData(BGAViewHolderHelper helper, int position, BusinessList model) {
            ImageView image_icon = helper.getImageView(R.id.image_icon);
            // Entries with one particular title get a 400dp image, all others 134dp; the cast
            // assumes the image sits in a LinearLayout in the item layout.
            if ("考拉畅付".equals(businessList.get(position).getTitle())) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image_icon.getLayoutParams();
                params.height = DensityUtils.dpToPx(400.0F);
                image_icon.setLayoutParams(params);
                new ImageLoader2(mainActivity).loadImage(businessList.get(position).getImagePath(), image_icon);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) image_icon.getLayoutParams();
                params.height = DensityUtils.dpToPx(134.0F);
                image_icon.setLayoutParams(params);
                new ImageLoader2(mainActivity).loadImage(businessList.get(position).getImagePath(), image_icon);
            }
            String subTitle = businessList.get(position).getSubTitle();
            // With flag "Y" every image is shown; otherwise only entries with one particular
            // subtitle hide theirs.
            if ("Y".equals(smallMarketFlag)) {
                image_icon.setVisibility(View.VISIBLE);
            } else {
                if ("闪电宝详情".equals(subTitle)) {
                    image_icon.setVisibility(View.GONE);
                } else {
                    image_icon.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void setItemChildListener(BGAViewHolderHelper viewHolderHelper, int viewType) {
        }
    }

    /**
     * what = 1 routes the reply to case 1 in responseListener.
     */
    private void requestBusinessList(String category) {
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/crma/businessmanage/getBusinessListInfo", RequestMethod.POST);
        request.add("category", category);
        request(1, request, responseListener, true, true);
    }

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1: {
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        int rtState = jsonObject.optInt("rtState");
                        // rtState -1 triggers auto login, 0 replaces the list, any other value
                        // shows rtMsrg as a toast.
                        if (rtState == -1) {
                            new MainActivity().autoLogin(mainActivity);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Clearing before refilling makes a category switch replace the
                            // entries instead of appending; a reply with an empty array leaves the
                            // list empty.
                            businessList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                BusinessList business = new BusinessList();
                                business.setBusiName(jsonObject1.optString("busiName"));
                                business.setContentUrl(jsonObject1.optString("contentUrl"));
                                business.setSubTitle(jsonObject1.optString("subTitle"));
                                business.setEnabledDate(jsonObject1.optString("enabledDate"));
                                business.setIsCrop(jsonObject1.optString("isCrop"));
                                business.setTitle(jsonObject1.optString("title"));
                                business.setPublishUrl(jsonObject1.optString("publishUrl"));
                                business.setCreateDate(jsonObject1.optString("createDate"));
                                business.setImagePath(jsonObject1.optString("imagePath"));
                                businessList.add(business);
                                hasLoaded = true;
                            }
                            // The adapter is updated once, after the whole array has been parsed.
                            adapter.setData(businessList);
                        } else {
                            ToastUtils.show(mainActivity, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Invoked by the listeners attached in Fragment3$$ViewBinder for the four clickable ids.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_payProduct:
                txtPayProduct.setTextColor(mainActivity.getResources().getColor(R.color.themecolor));
                txtSmallMarket.setTextColor(mainActivity.getResources().getColor(R.color.color_666666));
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imgLine.getLayoutParams();
                // The first tab puts the underline at the left edge; the second shifts it by
                // halfScreenWidth, e.g. 540 pixels on a 1080-pixel-wide display.
                lp.leftMargin = 0;
                imgLine.setLayoutParams(lp);
                requestBusinessList("POS");
                break;
            case R.id.btn_smallMarket:
                txtPayProduct.setTextColor(mainActivity.getResources().getColor(R.color.color_666666));
                txtSmallMarket.setTextColor(mainActivity.getResources().getColor(R.color.themecolor));
                LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) imgLine.getLayoutParams();
                lp2.leftMargin = halfScreenWidth;
                imgLine.setLayoutParams(lp2);
                requestBusinessList("KDCS");
                break;
            case R.id.iv_customer_hotline:
                openHelpCenter();
                break;
            case R.id.iv_message:
                ActivityLauncher.launch(mainActivity, null, MessageActivityNew.class);
                break;
        }

    }

    /**
     * The page gets platform, source, agent id and agent level as query parameters; the id
     * defaults to an empty string and the level to "-1" when not stored.
     */
    private void openHelpCenter() {
        String agentId = SharedPrefs.getPref(mainActivity, SharedPrefs.agentIdKey, "").toString();
        String agentGrade = (String) SharedPrefs.getPref(mainActivity, SharedPrefs.agentGradeKey, "-1");
        Intent intent = new Intent(mainActivity, WebViewActivity.class);
        intent.putExtra("title", "帮助中心");
        intent.putExtra("url", "https://help.example/helpCenter/index.html?" + "platform=" + "ZYM&fromSource=APP&"
                + "agentId=" + agentId + "&level=" + agentGrade);
        startActivity(intent);
    }


    private void initLineWidth() {
        Display display = mainActivity.getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Integer division drops the odd pixel, so a 1081-pixel width gives 540.
        halfScreenWidth = displayMetrics.widthPixels / 2;
        ViewGroup.LayoutParams params = imgLine.getLayoutParams();
        params.width = halfScreenWidth;
        imgLine.setLayoutParams(params);
    }


}
