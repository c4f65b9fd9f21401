/*
 * Shows a pageable list of messages of type 3 fetched from a server, with pull-to-refresh,
 * load-more, per-row mark-read and delete, and batch read-all or delete-all from a popup. Every
 * request goes through the inherited request method with one shared HttpCallback, and an integer
 * code tells the callback what to do with the reply: 1 appends a page, 2 handles a single read or
 * delete, 3 replaces the list with page one, 4 handles a batch action. State shared by these paths
 * lives in fields: pageNo is the page last requested, messages backs the adapter, and
 * operationType and batchReadAll record which action is pending. Butter Knife binds the views in
 * onCreateView before initViews uses them, and onResume reloads page one each time the fragment
 * comes to the front.
 */
package com.veltavex.agentmanage.message;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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

import app.common.util.ActivityLauncher;
import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.Message;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class YeWuMessFragment extends BaseFragment {


    Toolbar toolbar;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    ListView listviewMessage;
    RefreshLayout swipeContainer;
    LinearLayout includeEmple;
    LinearLayout includeNoNet;
    View rootView;
    /**
     * Page of the last list request; starts at 1, is reset to 1 for every full reload, is raised
     * by load-more, and is lowered by one again when a load-more page comes back empty or fails.
     */
    private int pageNo = 1;
    private List<Message> messages;

    private MessageAdapter adapter;

    private String operationType;//两种，一个是"read"，标记已读，另一个是"delete"，标记删除
    /**
     * True when the pending batch request is read-all, false for delete-all; callback case 4 uses
     * it to choose between reloading and clearing the list locally.
     */
    private boolean batchReadAll;

    /**
     * Shared by all four request codes; onSucceed routes by what, and onFailed reacts only to
     * codes 1 and 3.
     */
    private HttpCallback<String> callback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String json = response.get();
            Logger.json(json);
            // The codes match those passed to request: 1 load-more, 2 single read or delete, 3
            // reload of page one, 4 batch action.
            switch (what) {
                case 1:
                    parseMessageList(json, true);
                    break;
                // Only delete replies are processed; a read reply leaves the list as it is until
                // the next reload, such as the one onResume runs when the detail screen closes.
                case 2:
                    //标记已读或删除
                    if (!operationType.equals("read")) {//说明不是标记已读
                        // The field is read when the reply arrives, so it holds whatever action
                        // was set most recently.
                        handleOperationResult(json);
                    }
                    break;
                case 3:
                    parseMessageList(json, false);
                    break;
                case 4:
                    //批量处理
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // The reply is acted on only when ActivityLauncher.checkState accepts
                        // rtState; within that, 0 means success and any other value just shows
                        // rtMsrg.
                        if (ActivityLauncher.checkState(rtState, getActivity())) {
                            if (rtState == 0) {
                                ToastUtils.show(getActivity(), rtMsrg);
                                // After read-all the list is fetched again from page one so every
                                // row shows its new read state; the break leaves the switch so the
                                // clearing steps below do not run.
                                if (batchReadAll) {
                                    pageNo = 1;
                                    loadMessages(false);
                                    break;
                                }
                                // After delete-all nothing is left to show, so the list is emptied
                                // locally without another request and the empty panel replaces the
                                // list.
                                messages.clear();
                                adapter.notifyDataSetChanged();
                                includeEmple.setVisibility(View.VISIBLE);
                                swipeContainer.setVisibility(View.GONE);
                                includeNoNet.setVisibility(View.GONE);
                            } else {
                                ToastUtils.show(getActivity(), rtMsrg);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more undoes the pageNo++ from onLoad, so the next attempt asks for the
            // same page; e.g. a failed request for page 3 sets pageNo back to 2, and the next
            // load-more asks for 3 again.
            if (what == 1) {
                pageNo--;
            } else if (what == 3) {
                // A failed reload shows the no-network panel in place of the list; failures of
                // codes 2 and 4 change nothing on screen.
                includeNoNet.setVisibility(View.VISIBLE);
                includeEmple.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.GONE);
            }

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        // Must run before initViews and initSwipeContainer, which use the bound fields.
        ButterKnife.bind(this, rootView);
        initViews();
        initSwipeContainer();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground discards loaded pages and fetches page one again as code
        // 3.
        pageNo = 1;
        loadMessages(false);
    }

    private void initViews() {
        // messages must exist before the adapter is set, since the adapter reads its size whenever
        // the list asks for rows.
        messages = new ArrayList<>();
        adapter = new MessageAdapter();
        listviewMessage.setAdapter(adapter);
        textTitleCenter.setText("业务通知");
        textTitleRight.setText("批量处理");
        textTitleRight.setVisibility(View.VISIBLE);
        //设置item的点击事件
        listviewMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Set before the request so that callback case 2 sees "read" and skips the reply.
                operationType = "read";
                //发送标记已经的请求
                sendFlagRequest(messages.get(position).getSeqId(), operationType);
                // The detail screen receives the Message object itself as the "info" extra; the
                // cast requires Message to be Serializable.
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                intent.putExtra("info", (Serializable) messages.get(position));
                startActivity(intent);
            }
        });
        //设置一个长按弹出pop的功能
        listviewMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // The dialog offers one item, and which is its index, so which 0 maps to "删除" and
                // the delete branch below.
                final String[] cities = {"删除"};
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("请选择您的操作");
                builder.setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (cities[which]) {
                            case "删除":
                                // The delete reply goes to handleOperationResult, which reloads
                                // page one on success so the row disappears.
                                operationType = "delete";
                                //发送一个标记已删除的请求
                                sendFlagRequest(messages.get(position).getSeqId(), operationType);
                                break;
                        }
                    }
                });
                builder.show();
                return true;
            }
        });
        //设置下拉刷新
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page one; the spinner is stopped right away rather than when
                // the reply arrives.
                pageNo = 1;
                loadMessages(false);
                swipeContainer.setRefreshing(false);
            }
        });
        //设置加载更多
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // Load-more asks for the page after pageNo; e.g. with pages 1 and 2 shown, pageNo
                // becomes 3, and an empty or failed reply sets it back to 2.
                pageNo++;
                loadMessages(true);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initSwipeContainer() {
        swipeContainer.setChildView(listviewMessage);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text, R.color.google_green, R.color.light_green, R.color.themecolor);


    }

    /**
     * 加载业务通知列表
     */
    private void loadMessages(boolean isLoading) {
        String url = "http://crm.example/crmapi_v30/core/funcs/msge/message/getMessageList";
        final Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.setConnectTimeout(30000);
        // Each list request asks for ten rows of type 3 from the page given by pageNo.
        request.add("smstype", "3");
        request.add("rows", "10");
        // Both branches send the same request and differ only in the code, which tells the
        // callback to append (1) or replace (3).
        if (isLoading) {//加载更多
            request.add("page", pageNo);
            request(1, request, callback, true, true);
        } else {
            request.add("page", pageNo);
            request(3, request, callback, true, true);
        }
    }

    /**
     * 解析业务通知列表
     */
    private void parseMessageList(String jsonStr, boolean isLoading) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int rtState = jsonObject.optInt("rtState");
            String rtMsrg = jsonObject.optString("rtMsrg");
            // rtState 0 fills the list and any other value shows rtMsrg; in both cases the adapter
            // is told to redraw.
            if (ActivityLauncher.checkState(rtState, getActivity())) {
                if (rtState == 0) {
                    JSONArray jsonArray = jsonObject.optJSONArray("listData");
                    // A reload clears the old rows first and picks the panel: an empty page one
                    // shows the empty panel, otherwise the list.
                    if (isLoading == false) {
                        messages.clear();
                        if (jsonArray.length() == 0) {
                            includeEmple.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                            includeNoNet.setVisibility(View.GONE);

                        } else {
                            swipeContainer.setVisibility(View.VISIBLE);
                            includeEmple.setVisibility(View.GONE);
                            includeNoNet.setVisibility(View.GONE);

                        }
                    } else {
                        // An empty load-more page ends paging: the toast says so and pageNo goes
                        // back to the last page that had rows.
                        if (jsonArray.length() == 0) {
                            ToastUtils.show("没有更多了");
                            pageNo--;
                        }
                    }
                    // Each JSON object becomes one Message; optString and optInt give "" and 0 for
                    // missing keys, so a row without readFlag is drawn like a row whose readFlag
                    // is 0.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        Message message = new Message();
                        message.setSeqId(object.optString("seqId"));
                        message.setBodyId(object.optString("bodyId"));
                        message.setFromId(object.optInt("fromId"));
                        message.setToName(object.optString("toName"));
                        message.setSmsType(object.optInt("smsType"));
                        message.setSmsTypeDesc(object.optString("smsTypeDesc"));
                        message.setTitle(object.optString("title"));
                        message.setContent(object.optString("content"));
                        message.setSendTime(object.optString("sendTime"));
                        message.setReadFlag(object.optInt("readFlag"));
                        message.setDeleteFlag(object.optInt("deleteFlag"));
                        message.setHostIP(object.optString("hostIP"));
                        messages.add(message);
                        if (object.optInt("readFlag") == 0) {
                        }
                    }
                    //对信息进行排序
                    Collections.sort(messages, new Comparator<Message>() {
                        @Override
                        public int compare(Message lhs, Message rhs) {
                            // The whole list, pages loaded earlier included, is re-sorted after
                            // each reply by sendTime strings in descending order; e.g. with lhs
                            // "10:05" and rhs "10:07" the result is positive, so "10:07" comes
                            // first.
                            return rhs.getSendTime().compareTo(lhs.getSendTime());
                        }
                    });
                } else {
                    ToastUtils.show(getActivity(), rtMsrg);
                }
                adapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 标记为已读，标记为删除的请求
     *
     * @param seqId
     */
    private void sendFlagRequest(String seqId, String operationType) {
        // "read" selects the read-flag endpoint; any other value, as the delete path passes,
        // selects the delete-flag endpoint.
        String url;
        if (operationType.equals("read")) {
            url = "http://crm.example/crmapi_v30/core/funcs/msge/message/readFlagMessage";
        } else {
            url = "http://crm.example/crmapi_v30/core/funcs/msge/message/deleteFlagMessage";
        }
        final Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("seqid", seqId);
        // Read and delete share code 2; the callback tells them apart by the operationType field,
        // not by the reply.
        request(2, request, callback, true, true);
    }

    /**
     * 更新业务消息的操作（标记为已删除）
     *
     * @param jsonStr
     */
    private void handleOperationResult(String jsonStr) {
        // On success shows rtMsrg and reloads page one so the deleted row disappears; any other
        // rtState shows nothing here.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            int rtState = jsonObject.optInt("rtState");
            String rtMsrg = jsonObject.optString("rtMsrg");
            if (ActivityLauncher.checkState(rtState, getActivity())) {
                if (rtState == 0) {
                    ToastUtils.show(getActivity(), rtMsrg);
                    //刷新页面获取数据
                    pageNo = 1;
                    loadMessages(false);

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Receives clicks on the back image and the right title text, both wired by the view binder;
     * back finishes the hosting activity, and the right text opens the batch popup.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                getActivity().finish();
                break;
            case R.id.text_title_right:
                showBatchPopup();
                break;
        }
    }

    /**
     * 显示批量处理弹窗
     */
    private void showBatchPopup() {
        View popWindowView = LayoutInflater.from(getActivity()).inflate(R.layout.ppw_messageadmin, null);
        // The popup fills the screen; being focusable and outside-touchable with a background
        // drawable lets an outside touch or the back key dismiss it, and a tap on its root view
        // dismisses it too.
        final PopupWindow popupWindow = new PopupWindow(popWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(popWindowView, Gravity.CENTER, 0, 0);
        popWindowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        View view_line = popWindowView.findViewById(R.id.view_line);
        Button btn_openCamera = (Button) popWindowView.findViewById(R.id.btn_camera);
        // The btn_camera button triggers delete-all; batchReadAll false tells callback case 4 to
        // empty the list locally on success.
        btn_openCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchReadAll = false;
                String allDeleteUrl = "http://crm.example/crmapi_v30/core/funcs/msge/message/delAllFlagMessage";
                sendBatchRequest(allDeleteUrl);
                popupWindow.dismiss();
            }
        });
        Button btn_openGallery = (Button) popWindowView.findViewById(R.id.btn_gallery);
        // The btn_gallery button triggers read-all; batchReadAll true makes callback case 4 reload
        // page one on success.
        btn_openGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchReadAll = true;
                String allSetReadUrl = "http://crm.example/crmapi_v30/core/funcs/msge/message/readAllFlagMessage";
                sendBatchRequest(allSetReadUrl);
                popupWindow.dismiss();
            }
        });
        //取消选项
        Button btn_cancle = (Button) popWindowView.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Batch requests carry only smstype 3 and no seqid, so they name a message type rather than
     * single rows; the reply comes back as code 4.
     */
    private void sendBatchRequest(String url) {
        Request<String> request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("smstype", "3");
        request(4, request, callback, true, true);
    }

    /**
     * Reads messages directly, so each change to that list must be followed by
     * notifyDataSetChanged, as the callback paths do.
     */
    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the position, so ids do not follow a message across reloads or
            // re-sorting.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // Recycled rows reuse the ViewHolder kept in the tag, so the findViewById lookups run
            // once per inflated row.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_message, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.text_title);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                ImageView imageState= (ImageView) convertView.findViewById(R.id.image_state);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titleView.setText(messages.get(position).getTitle());
            //设置发送时间
            viewHolder.timeView.setText(messages.get(position).getSendTime());
            //根据当前消息读取状态
            if (messages.get(position).getReadFlag() == 0) {
                // Both branches set the colours because a recycled row may still carry the other
                // one; readFlag 0 gets color_333333, any other value color_999999.
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.color_333333));
                viewHolder.timeView.setTextColor(getResources().getColor(R.color.color_333333));
            } else {
                viewHolder.titleView.setTextColor(getResources().getColor(R.color.color_999999));
                viewHolder.timeView.setTextColor(getResources().getColor(R.color.color_999999));
            }
            return convertView;
        }

        class ViewHolder {
            TextView titleView;
            TextView timeView;

        }
    }
}
