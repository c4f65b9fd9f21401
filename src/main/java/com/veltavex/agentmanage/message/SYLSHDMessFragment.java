/*
 * Shows a paged list of home-page history activities fetched by POST and opens a tapped entry's
 * url and title in WebViewActivity. onResume and pull-to-refresh reset pageNumber to 1 and reload
 * with request code 4, while scrolling to the bottom increments it and appends with code 1. Every
 * request shares responseCallback, which routes by code to handleMessageResponse; that method
 * fills rollPics, the list MessageAdapter and the item click both read. A popup opened from the
 * right title text posts a delete-all or mark-all-read request under code 3, whose reply is only
 * toasted. Failed loads step the page back or show the no-network panel.
 */
package com.veltavex.agentmanage.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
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
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.RollPic;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import app.common.util.ActivityLauncher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * 首页历史活动
 * <p/>
 */

public class SYLSHDMessFragment extends BaseFragment {


    /**
     * These view fields are package-private because SYLSHDMessFragment$$ViewBinder assigns them
     * directly during ButterKnife.bind.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
    View rootView;
    ListView listviewMessage;
    RefreshLayout swipeContainer;
    LinearLayout includeEmple;
    LinearLayout includeNoNet;

    /**
     * Backing list for MessageAdapter and for the item-click lookup; a reload clears it, a
     * load-more appends to it, and each successful response re-sorts all of it.
     */
    private List<RollPic> rollPics;
    private MessageAdapter messageAdapter;

    private String filterType;//过滤信息的方式
    /**
     * Page number sent as pageno. It is raised before a load-more and lowered again when that page
     * comes back empty or fails, e.g. 3 becomes 4 on scroll, then returns to 3 on an empty reply,
     * so the next scroll asks for page 4 again.
     */
    private int pageNumber = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow inflation because the views are found inside rootView, and initView
        // and initRefreshLayout both use the bound fields.
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        ButterKnife.bind(this, rootView);
        initView();
        initRefreshLayout();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the list is replaced from page 1.
        pageNumber = 1;
        loadMessages(false);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
    }

    /**
     * 初始化View
     */
    private void initView() {
        // The list and adapter are created before any request is sent, so the adapter never reads
        // a null list.
        rollPics = new ArrayList<>();
        messageAdapter = new MessageAdapter();
        listviewMessage.setAdapter(messageAdapter);

        textTitleCenter.setText("首页历史活动");
        listviewMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), WebViewActivity.class);
                // The position indexes rollPics directly, which matches the adapter because
                // getItem maps each position one-to-one onto the same list.
                intent.putExtra("url", rollPics.get(position).getUrl());
                intent.putExtra("title", rollPics.get(position).getTitle());
                startActivity(intent);
            }
        });

        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadMessages(false);
                // The spinner is turned off as soon as the request is queued, not when the reply
                // arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The next page is requested here; the response or failure handler undoes the
                // increment if nothing comes back.
                pageNumber++;
                loadMessages(true);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        swipeContainer.setChildView(listviewMessage);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);
    }

    /**
     * 发送请求 加载消息   isload true表示加载更多  false表示重新加载
     */
    private void loadMessages(boolean isloading) {
        /**
         * 首页历史活动
         */
        String url = "http://api.service.example/crmapi_v30/core/funcs/msge/roll/getRollPictureList";
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.setConnectTimeout(30000);
        // Both branches send the same pageno and a page size of 10. Only the request code differs:
        // 1 makes the callback append and 4 makes it replace.
        if (isloading) {
            request.add("pageno", pageNumber);
            request.add("pagesize", "10");
            request(1, request, responseCallback, true, true);
        } else {
            request.add("pageno", pageNumber);
            request.add("pagesize", "10");
            request(4, request, responseCallback, true, true);
        }


    }

    /**
     * 处理历史活动  isload true表示加载更多  false表示重新加载
     *
     * @param response
     */
    private void handleMessageResponse(String response, boolean isloading) {
        try {
            JSONObject object = new JSONObject(response);
            // optInt yields 0 when rtState is absent, so a reply without that key is treated like
            // the success state 0.
            int rtState = object.optInt("rtState");
            String rtMsrg = object.optString("rtMsrg");
            // The reply is processed only when ActivityLauncher.checkState accepts the state;
            // otherwise neither the list nor the adapter changes.
            if (ActivityLauncher.checkState(rtState, getActivity())) {
                if (rtState == 0) {
                    JSONArray array = object.optJSONArray("rtData");
                    // A reload clears the list and picks one of three panels: the empty panel for
                    // a page with no items, the list otherwise. The no-network panel is hidden in
                    // both cases.
                    if (!isloading) {
                        rollPics.clear();
                        if (array.length() == 0) {
                            includeEmple.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                            includeNoNet.setVisibility(View.GONE);
                        } else {
                            swipeContainer.setVisibility(View.VISIBLE);
                            includeEmple.setVisibility(View.GONE);
                            includeNoNet.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty page on load-more shows a no-more toast and steps pageNumber
                        // back, so the next scroll retries the same page.
                        if (array.length() == 0) {
                            ToastUtils.show("没有更多了");
                            pageNumber--;
                        }
                    }
                    // Each array entry is copied into a new RollPic using optString, so a missing
                    // field becomes an empty string instead of throwing.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object1 = array.getJSONObject(i);
                        RollPic messageBean = new RollPic();
                        messageBean.setAttachPath(object1.optString("attachPath"));//图片地址
                        messageBean.setTitle(object1.optString("title"));//标题
                        messageBean.setUrl(object1.optString("url"));//url地址
                        messageBean.setTime(object1.optString("time"));//时间
                        rollPics.add(messageBean);
                        int readFlag = object1.optInt("readFlag");
                        if (readFlag == 0) {
                        } else {
                        }

                    }

                    /**
                     * 按时间倒序排列
                     */
                    Collections.sort(rollPics, new Comparator<RollPic>() {
                        @Override
                        public int compare(RollPic lhs, RollPic rhs) {
                            // Comparing rhs to lhs puts larger time strings first. The comparison
                            // is by characters, not by number, so "9:15" sorts ahead of "12:30"
                            // because '9' is greater than '1'. Because the whole list is sorted,
                            // appended pages can mix with earlier rows.
                            return rhs.getTime().compareTo(lhs.getTime());
                        }
                    });

                } else {
                    // A non-zero state shows the server message and leaves the list as it was.
                    ToastUtils.show(getActivity(), rtMsrg);
                }

                // The adapter is refreshed for both success and error states, but not when
                // checkState rejects the reply or the JSON fails to parse.
                messageAdapter.notifyDataSetChanged();
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 弹出框
     */
    private void showPopupMenu() {
        // The popup layout is inflated without a parent and shown full-screen over the fragment.
        final View view = LayoutInflater.from(getActivity()).inflate(R.layout.ppw_messageadmin,
                null);

        final PopupWindow popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable, outside-touchable and a background drawable together let a tap outside the
        // content or the back key dismiss the popup.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        // The inflated root fills the screen, so a tap on any part of it outside the buttons
        // closes the popup.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        // 设置按钮监听
        View lineView = view.findViewById(R.id.view_line);

        // The button under this id sends the delete-all request and then closes the popup.
        Button btn_camera = (Button) view.findViewById(R.id.btn_camera);
        btn_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //删除消息列表
                postFlagRequest("http://api.service.example/crmapi_v30/core/funcs/msge/message/delAllFlagMessage");

                popupWindow.dismiss();
            }
        });

        // The button under this id sends the mark-all-read request and then closes the popup.
        Button btn_gallery = (Button) view.findViewById(R.id.btn_gallery);
        btn_gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //全部标记为已读
                postFlagRequest("http://api.service.example/crmapi_v30/core/funcs/msge/message/readAllFlagMessage");
                popupWindow.dismiss();
            }
        });

        Button btn_cancle = (Button) view.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    /**
     * 全部删除或全部标记为已读的请求
     *
     * @param url 请求地址
     */
    private void postFlagRequest(String url) {
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.setConnectTimeout(30000);
        // smstype 1 is sent with both the delete-all and the mark-all-read request; both replies
        // return under code 3.
        request.add("smstype", "1");
        request(3, request, responseCallback, true, true);
    }

    /**
     * 处理标记一条或全部消息为已读返回的结果
     *
     * @param response
     */
    private void handleFlagResponse(String response) {
        try {
            JSONObject object = new JSONObject(response);
            int rtState = object.optInt("rtState");
            String rtMsrg = object.optString("rtMsrg");
            if (ActivityLauncher.checkState(rtState, getActivity())) {
                // On state 0 the server message is toasted and the list is reloaded with the
                // current pageNumber, which this method does not reset.
                if (rtState == 0) {
                    ToastUtils.show(getActivity(), rtMsrg);
                    //全部标记为已读或者全部删除成功后,加载消息
                    loadMessages(false);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called by the view binder for the two bound ids: the back button finishes the host activity,
     * and the right title text opens the popup menu.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                getActivity().finish();
                break;
            case R.id.text_title_right:
                showPopupMenu();
                break;
        }
    }

    /**
     * A single callback serves every request from this fragment; the code passed to request
     * decides the handling: 1 appends a page, 3 toasts a flag result, 4 replaces the list.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            // The raw body is logged as formatted JSON before it is dispatched.
            Logger.json(result);
            switch (what) {
                case 1://加载更多消息
                    handleMessageResponse(result, true);
                    break;
                case 2://标记为已读成功

                    if (!filterType.equals("read")) {
                        handleFlagResponse(result);
                    }
                    break;
                case 3://全部删除或全部标记为已读
                    try {
                        JSONObject object = new JSONObject(result);
                        int rtState = object.optInt("rtState");
                        String rtMsrg = object.optString("rtMsrg");
                        if (ActivityLauncher.checkState(rtState, getActivity())) {
                            if (rtState == 0) {
                                ToastUtils.show(getActivity(), rtMsrg);
                            } else {
                                ToastUtils.show(getActivity(), rtMsrg);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
                case 4://重新加载消息
                    handleMessageResponse(result, false);
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more undoes its page increment, and a failed reload shows only the
            // no-network panel. Failures under any other code are ignored.
            if (what == 1) {
                pageNumber--;
            } else if (what == 4) {
                includeNoNet.setVisibility(View.VISIBLE);
                swipeContainer.setVisibility(View.GONE);
                includeEmple.setVisibility(View.GONE);
            }
        }
    };

    private class MessageAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // The row count reads straight from rollPics, so notifyDataSetChanged must follow
            // every change to that list.
            return rollPics.size();
        }

        @Override
        public Object getItem(int position) {
            return rollPics.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is just the position, so it changes whenever sorting moves an entry.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row view is inflated only when there is none to reuse; its holder is stored in the
            // tag so later binds skip the three lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_history, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
                holder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
                holder.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            RollPic message = rollPics.get(position);
            holder.dateView.setText(message.getTime());
            holder.titleView.setText(message.getTitle());
            // Glide ties the image load to the activity's lifecycle, and each bind starts a load
            // from attachPath into the reused ImageView.
            Glide.with(getActivity()).load(message.getAttachPath()).into(holder.imageView);
            return convertView;
        }

        /**
         * Caches the three views of one list row so getView finds them once per inflated row.
         */
        class ViewHolder {
            TextView titleView;
            TextView dateView;
            ImageView imageView;
        }
    }
}
