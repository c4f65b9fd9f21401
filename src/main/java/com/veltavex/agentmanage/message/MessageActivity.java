/*
 * Shows a three-tab message screen: tapping a tab header or swiping the ViewPager selects one of
 * three fragments, recolours the tab labels and slides an indicator line under the active tab.
 * selectedTabId is the shared state: selectTab sets it, onClick uses it to ignore repeat taps,
 * showPopupMenu uses it to hide a button, and postMarkAllRead maps it to an smstype value. The
 * popup buttons post that value to a server URL. handleResponse parses the JSON reply, shows its
 * message, and on rtState 0 notifies the current tab's listener if one is set.
 */
package com.veltavex.agentmanage.message;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.adapter.FragmentListAdapter;
import app.common.ui.listener.ActivityCallback;
import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener,ActivityCallback {
    /**
     * Holds the layout id of the selected tab header, not a pager index, and stays 0 until
     * initViews selects the jiaoyi tab.
     */
    private int selectedTabId;
    private ArrayList<RelativeLayout> tabLayouts;
    private HashMap<Integer, TextView> tabTextViews;
    /**
     * LinkedHashMap keeps insertion order, so pager position 0 is jiaoyi, 1 gonggao and 2 yewu;
     * onPageSelected and selectTab hard-code this same order.
     */
    private LinkedHashMap<Integer, Fragment> fragments;
    private ImageView indicatorLine;
    private ViewPager viewPager;
    private FragmentListAdapter pagerAdapter;
    /**
     * Screen width divided by the fragment count, set in initIndicator; it is both the indicator's
     * width and the margin step per page.
     */
    private int tabWidth;
    private ImageView titleBackButton;
    /**
     * 标题右侧按钮
     */
    private ImageView titleRightButton;
    /**
     * 1表示公告  2 交易 3 业务
     */
    String smsType;
    /**
     * Package-visible so MessageActivity$$ViewBinder can assign these four views during
     * ButterKnife.bind.
     */
    TextView textStategonggao;
    TextView textStatejiaoyi;
    TextView textStateyewu;
    TextView text_titleCenter;
    /**
     * 交易状态改变的回调
     */
    private OnJiaoYiSelectedListener jiaoYiListener=null;
    /**
     * 公告状态改变的回调
     */
    private OnGongGaoSelectedListener gongGaoListener=null;
    /**
     * 业务消息状态改变的回调
     */
    private OnTypeSelectedListener yeWuListener=null;

    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // The body is logged as JSON, then handed to handleResponse for parsing.
            String result = response.get();
            Logger.json(result);
            handleResponse(result);
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        // Must follow setContentView so the bound views exist, and precede initViews, which writes
        // to text_titleCenter.
        ButterKnife.bind(this);
        /** 控制主页的消息是否显示 */
        SharedPrefs.putPref(this, "isMessageShow", "2");
        initViews();
    }

    private void initViews() {
        text_titleCenter.setText("消息中心");
        tabLayouts = new ArrayList<RelativeLayout>();
        // This list order only drives click listeners and colouring; page order comes from the
        // fragments map.
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_gonggao));
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_jiaoyi));
        tabLayouts.add((RelativeLayout) findViewById(R.id.btn_yewu));
        fragments = new LinkedHashMap<Integer, Fragment>();
        fragments.put(R.id.btn_jiaoyi, new JiaoYiMessFragment());
        fragments.put(R.id.btn_gonggao, new GongGaoMessFragment());
        fragments.put(R.id.btn_yewu,new YeWuMessFragment());
        tabTextViews = new HashMap<Integer, TextView>();
        tabTextViews.put(R.id.btn_gonggao, (TextView) findViewById(R.id.txt_gonggao));
        tabTextViews.put(R.id.btn_jiaoyi, (TextView) findViewById(R.id.txt_jiaoyi));
        tabTextViews.put(R.id.btn_yewu, (TextView) findViewById(R.id.txt_yewu));
        viewPager = (ViewPager) findViewById(R.id.layout);
        titleBackButton = (ImageView) findViewById(R.id.image_title_back);
        indicatorLine = (ImageView) findViewById(R.id.img_line);
        titleRightButton = (ImageView) findViewById(R.id.text_title_right);
        titleBackButton.setOnClickListener(this);
        titleRightButton.setOnClickListener(this);


        // values() follows insertion order, so the adapter receives jiaoyi, gonggao, yewu.
        ArrayList<Fragment> list =  new ArrayList<Fragment>(fragments.values());
        pagerAdapter = new FragmentListAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(pagerAdapter);
        for (int i = 0; i < tabLayouts.size(); i++) {
            tabLayouts.get(i).setOnClickListener(this);
        }
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //设置指示器横线的水平偏移量。
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) indicatorLine.getLayoutParams();
                //positionOffset是0-1的值。结合position就是它在本屏幕的偏移量。
                params.leftMargin = (int) ((position + positionOffset) * tabWidth);
                // With tabWidth 360, scrolling halfway from page 0 gives positionOffset 0.5 and a
                // leftMargin of (0 + 0.5) * 360 = 180; the cast needs the indicator's parent to be
                // a LinearLayout.
                indicatorLine.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Maps a page position back to its tab id, mirroring the position mapping in
                // selectTab.
                switch (position) {
                    case 0:
                        selectTab(R.id.btn_jiaoyi);
                        break;
                    case 1:
                        selectTab(R.id.btn_gonggao);
                        break;
                    case 2:
                        selectTab(R.id.btn_yewu);
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs before the first selectTab so tabWidth is already set when onPageScrolled computes
        // margins.
        initIndicator();
        // jiaoyi is page 0, so the screen opens on the first page.
        selectTab(R.id.btn_jiaoyi);
    }
    /**
     * Records the tab id, recolours every label, then animates the pager to the page that matches
     * the id; an id outside the three cases only changes colours.
     */
    private void selectTab(int tabId) {
        selectedTabId = tabId;
        updateTabColors(tabId);
        switch (tabId) {
            case R.id.btn_gonggao:
                viewPager.setCurrentItem(1,true);
                break;
            case R.id.btn_jiaoyi:

                viewPager.setCurrentItem(0,true);

                break;
            case R.id.btn_yewu:

                viewPager.setCurrentItem(2,true);
                break;


        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_jiaoyi:
            case R.id.btn_gonggao:
            case R.id.btn_yewu:
                // Tapping the tab that is already selected returns early, skipping the recolour
                // and scroll.
                if (selectedTabId ==v.getId())
                {
                    return;
                }
                selectTab(v.getId());
                break;
            case R.id.text_title_right:
                showPopupMenu();
                break;
        }

    }

    /**
     * The parameter shadows the field; each label gets themecolor when its layout id matches and
     * color_666666 otherwise, and all three cases do the same lookup through tabTextViews.
     */
    private void updateTabColors(int selectedTabId) {
        for (int i = 0; i < tabLayouts.size(); i++) {
            RelativeLayout layout = tabLayouts.get(i);
            boolean isSelected = layout.getId() == selectedTabId;
            switch (layout.getId()) {
                case R.id.btn_gonggao:
                    TextView gonggaoTextView = tabTextViews.get(layout.getId());
                    gonggaoTextView.setTextColor(getResources().getColor(isSelected ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_jiaoyi:
                    TextView jiaoyiTextView = tabTextViews.get(layout.getId());
                    jiaoyiTextView.setTextColor(getResources().getColor(isSelected ? R.color.themecolor : R.color.color_666666));
                    break;
                case R.id.btn_yewu:
                    TextView yewuTextView = tabTextViews.get(layout.getId());
                    yewuTextView.setTextColor(getResources().getColor(isSelected ? R.color.themecolor : R.color.color_666666));
                    break;

            }
        }
    }

    /**
     * 初始化指示器的长度。
     */
    private void initIndicator() {
        // Reads the display's pixel width so each of the three tabs gets an equal share.
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Integer division: 1080 / 3 gives 360, and 1081 / 3 also gives 360, dropping the
        // remainder.
        tabWidth = displayMetrics.widthPixels / fragments.size();
        android.view.ViewGroup.LayoutParams params = indicatorLine.getLayoutParams();
        params.width = tabWidth;
        indicatorLine.setLayoutParams(params);
    }





    /**
     * Inflates a popup that fills the screen; its two action buttons post to different endpoints
     * through postMarkAllRead, and the layout changes with the current tab.
     */
    private void showPopupMenu() {
        View view = LayoutInflater.from(this).inflate(R.layout.ppw_messageadmin, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Tapping the popup's root view dismisses it; the isShowing check skips dismissing a
        // window that is already gone.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) popupWindow.dismiss();
            }
        });
        final View view_line = view.findViewById(R.id.view_line);
        final Button btn_camera = (Button)view.findViewById(R.id.btn_camera);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://api.agent.example/crmapi_v30/core/funcs/msge/message/delAllFlagMessage";
                // The popup is dismissed right after the request is queued, without waiting for
                // the reply.
                postMarkAllRead(url);

                popupWindow.dismiss();
            }
        });
        Button btn_gallery = (Button)view.findViewById(R.id.btn_gallery);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = "https://api.agent.example/crmapi_v30/core/funcs/msge/message/readAllFlagMessage";
                postMarkAllRead(url);

                popupWindow.dismiss();
            }
        });

        /**
         * 公告页只保留全部已读按钮
         */
        if (selectedTabId == R.id.btn_gonggao){
            // On the gonggao tab only btn_gallery remains, so the divider is hidden and
            // btn_gallery takes the other background; the else branch restores both, since each
            // call builds a fresh view.
            btn_camera.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            btn_gallery.setBackgroundResource(R.drawable.background_circle_corner_choosepicture);
        }else{
            btn_camera.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            btn_gallery.setBackgroundResource(R.drawable.background_circle_corner_choosepicturebottom);
        }
        Button btn_cancle = (Button)view.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }


    /**
     * Posts the smstype of the selected tab to the given URL, with the reply going to
     * responseListener.
     */
    private void postMarkAllRead(String url) {

        /**
         * 根据当前标签确定消息类型
         */
        int tabId = selectedTabId;
        // If selectedTabId matches none of the three ids, smsType keeps its previous value, which
        // is null before any assignment.
        if (tabId == R.id.btn_gonggao){
             smsType = "1";
        }else if (tabId == R.id.btn_jiaoyi){
             smsType = "2";

        }else if(tabId == R.id.btn_yewu){
            smsType = "3";
        }
        Logger.d(smsType);
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Connect timeout of 30000 ms, that is 30 seconds.
        request.setConnectTimeout(30000);
        request.add("smstype", smsType);
        // request is inherited from BaseActivity, and the reply arrives in
        // responseListener.onSucceed.
        request(1, request, responseListener, true, true);
    }
    /**
     * Parses the reply with optInt and optString, so a missing rtState reads as 0 and takes the
     * success branch, and a missing rtMsrg shows an empty toast.
     */
    private void handleResponse(String response)  {
        try{
        JSONObject object = new JSONObject(response);
        int rtState = object.optInt("rtState");
        String rtMsrg= object.optString("rtMsrg");
            // Nothing further happens unless ActivityLauncher.checkState accepts the state.
            if (ActivityLauncher.checkState(rtState,this))
            {
                // On 0 the message is shown and only the listener for the selected tab is told,
                // with a fixed string naming that tab; any other state just shows the message.
                if (rtState==0){
                    ToastUtils.show(this,rtMsrg);
                    if (selectedTabId == R.id.btn_jiaoyi){
                        String s="jiaoyi";
                        // Each listener field starts null and is checked before use, so a tab
                        // without a registered listener gets no callback.
                        if (jiaoYiListener!=null){
                            jiaoYiListener.onTypeSelected(s);
                        }

                    }else if(selectedTabId == R.id.btn_gonggao){
                        String s="gonggao";
                        if (gongGaoListener!=null){
                            gongGaoListener.onTypeSelected(s);
                        }

                    }else if(selectedTabId == R.id.btn_yewu){
                        String s="yewu";
                        if (yeWuListener!=null){
                            yeWuListener.onTypeSelected(s);
                        }
                    }


                }else{
                    ToastUtils.show(this,rtMsrg);
                }

            }


        }catch (JSONException e)
        {
            // A reply that is not valid JSON is printed and otherwise ignored, with no toast.
            e.printStackTrace();
        }



    }
    /**
     * 交易改变状态的回调接口
     */
    public interface OnJiaoYiSelectedListener{
       /**
        * Receives the string jiaoyi after a successful request made from that tab.
        */
       public void onTypeSelected(String s);
    }
    /**
     * 公告改变状态的回调接口
     */
    public interface OnGongGaoSelectedListener{
        /**
         * Receives the string gonggao after a successful request made from that tab.
         */
        public void onTypeSelected(String s);
    }
    /**
     * 业务改变状态的回调接口
     */
    public interface OnTypeSelectedListener{
        /**
         * Receives the string yewu after a successful request made from that tab.
         */
        public void onTypeSelected(String s);
    }

}
