/*
 * Lists announcement messages (smstype 1) from the CRM server page by page, opens a message's
 * detail screen and marks it read, and offers batch delete-all and read-all from a popup. Every
 * request carries a what code, and the shared requestCallback dispatches on it: MESSAGE_LIST2
 * replaces the list with the page at pageNumber, and MESSAGE_LIST appends the next page on
 * load-more. pageNumber is shared state: onLoad raises it before requesting, and it is stepped
 * back when that page fails or comes back empty. The code switches between three views: the list
 * container, the empty view and the no-network view.
 */
package com.veltavex.agentmanage.message;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demievil.library.RefreshLayout;
import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.Message;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ToastUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.StringRequest;

import app.common.util.ActivityLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**消息列表-全局公告
 */

public class GongGaoMessFragment extends BaseFragment {

    @BindView(R.id.listview_message)
    ListView listviewMessage;
    @BindView(R.id.swipe_container)
    RefreshLayout swipeContainer;
    @BindView(R.id.include_emple)
    LinearLayout includeEmple;
    @BindView(R.id.include_noNet)
    LinearLayout includeNoNet;
    View rootView;
    @BindView(R.id.image_title_back)
    ImageButton imageTitleBack;
    @BindView(R.id.text_title_center)
    TextView textTitleCenter;
    @BindView(R.id.text_title_right)
    TextView textTitleRight;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * This is the backing list the adapter reads directly. parseMessageList fills and sorts it,
     * replace loads clear it, and a successful delete-all empties it.
     */
    private List<Message> messages;
    private MessageAdapter adapter;
    /**
     * This is the 1-based page sent as "page". For example, after the first load it is 1 and
     * load-more makes it 2; if page 2 comes back empty it returns to 1, so the next load-more asks
     * for page 2 again.
     */
    private int pageNumber = 1;
    /**
     * The item click sets this to "read" before sendMessageFlag runs. MESSAGE_DELETE responses are
     * handled only when it is not "read", so with the value assigned here, replies to the
     * read-flag request get no handling.
     */
    private String messageType;
    /** True when the last batch action sent was read-all, false for delete-all. */
    private boolean batchReadAll;

    /**
     * These are the request tags checked in requestCallback. MESSAGE_LIST appends (load-more),
     * MESSAGE_LIST2 replaces, and MESSAGE_DELETE covers both single-message flag calls.
     */
    private static final int MESSAGE_LIST = 1;
    private static final int MESSAGE_DELETE = 2;
    private static final int BATCH_ACTION = 3;
    private static final int MESSAGE_LIST2 = 4;

    /**
     * One callback serves every request in this fragment, so each branch must switch on what
     * rather than assume which request answered.
     */
    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case MESSAGE_LIST:
                    parseMessageList(result, true);
                    break;
                case MESSAGE_DELETE:
                    if (!messageType.equals("read"))
                        handleDeleteResult(result);
                    break;
                // Both batch buttons, delete-all and read-all, report here. On delete-all success
                // the local list is emptied and the empty view shown, without asking the server
                // again; on read-all success the list is reloaded from page 1.
                case BATCH_ACTION:
                    try {
                        JSONObject response1 = new JSONObject(result);
                        int rtState = response1.optInt("rtState");
                        String rtMsrg = response1.optString("rtMsrg");
                        // When ActivityLauncher.checkState rejects rtState, the batch response is
                        // dropped here without any toast.
                        if (!ActivityLauncher.checkState(rtState, getActivity())) {
                            break;
                        }
                        // An rtState of 0 means success; any other value only shows the server's
                        // rtMsrg.
                        if (rtState == 0) {
                            ToastUtils.show(getActivity(), rtMsrg);
                            // Read-all fetches page 1 again so that each item's readFlag, and with
                            // it the grey text colour, comes from the server.
                            if (batchReadAll) {
                                pageNumber = 1;
                                requestMessageList(false);
                                break;
                            }
                            messages.clear();
                            adapter.notifyDataSetChanged();
                            includeEmple.setVisibility(View.VISIBLE);
                            swipeContainer.setVisibility(View.GONE);
                            includeNoNet.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(getActivity(), rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case MESSAGE_LIST2:
                    parseMessageList(result, false);
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // A failed load-more undoes the increment made in onLoad, so the next pull retries the
            // same page. For example, if page 3 fails, pageNumber goes back to 2 and the next
            // onLoad asks for 3 again.
            if (what == MESSAGE_LIST) {
                pageNumber--;
            } else if (what == MESSAGE_LIST2) {
                includeNoNet.setVisibility(View.VISIBLE);
                includeEmple.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.GONE);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        // Binding has to come after inflation and before initView and initRefreshLayout, which
        // both use the bound fields.
        ButterKnife.bind(this, rootView);
        initView();
        initRefreshLayout();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads in replace mode from page 1 each time this runs.
        pageNumber = 1;
        requestMessageList(false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * messages is created before the adapter is attached, because getCount reads messages.size().
     */
    private void initView() {
        messages = new ArrayList<>();
        adapter = new MessageAdapter();
        listviewMessage.setAdapter(adapter);
        textTitleCenter.setText("公告消息");
        textTitleRight.setText("批量处理");
        textTitleRight.setVisibility(View.VISIBLE);
        listviewMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The read-flag request is sent and the detail screen opens right away without
                // waiting for the reply; when the user returns, onResume reloads the list.
                messageType = "read";
                sendMessageFlag(messages.get(position).getSeqId(), messageType);
                Intent intent = new Intent(getActivity(), MessageDetailActivity.class);
                intent.putExtra("info", (Serializable) messages.get(position));
                startActivity(intent);
            }
        });
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                requestMessageList(false);
                // The spinner is stopped as soon as requestMessageList returns, not when the
                // response arrives.
                swipeContainer.setRefreshing(false);
            }
        });
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The increment happens before the request; onFailed and an empty page both undo
                // it.
                pageNumber++;
                requestMessageList(true);
                swipeContainer.setLoading(false);
            }
        });
    }

    private void initRefreshLayout() {
        // This hands the list to RefreshLayout, whose OnLoadListener drives load-more.
        swipeContainer.setChildView(listviewMessage);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                        R.color.google_green,
                        R.color.light_green,
                        R.color.themecolor
        );
    }

    /**
     * Sends smstype 1, rows 10 and the current pageNumber. isLoading only selects the what code:
     * true gives MESSAGE_LIST (append) and false gives MESSAGE_LIST2 (replace).
     */
    private void requestMessageList(boolean isLoading){
        StringRequest request=NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/msge/message/getMessageList",RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("smstype","1");
        request.add("rows", "10");
        if(isLoading){
            Logger.d(pageNumber);
            request.add("page",pageNumber);
            request(MESSAGE_LIST, request, requestCallback, true, true);
        }else{
            request.add("page",pageNumber);
            request(MESSAGE_LIST2, request, requestCallback, true, true);
        }
    }
    /**
     * With boo false, the page replaces the list and its size decides between the list view and
     * the empty view. With boo true, the page is appended. In both cases the whole list is then
     * sorted again and the adapter notified.
     */
    private void parseMessageList(String data, boolean boo) {
        try {
            JSONObject jsonResponse = new JSONObject(data);
            int rtState = jsonResponse.optInt("rtState");
            String rtMsrg = jsonResponse.optString("rtMsrg");
            // This is the same checkState gate as the batch handler; a rejected state returns
            // before the adapter is notified.
            if (!ActivityLauncher.checkState(rtState, getActivity())) {
                return;
            }
            if (rtState == 0) {
                JSONArray messageList = jsonResponse.optJSONArray("listData");
                if (!boo) {
                    messages.clear();

                    if (messageList.length() == 0) {
                        includeEmple.setVisibility(View.VISIBLE);
                        swipeContainer.setVisibility(View.GONE);
                        includeNoNet.setVisibility(View.GONE);
                    } else {
                        swipeContainer.setVisibility(View.VISIBLE);
                        includeEmple.setVisibility(View.GONE);
                        includeNoNet.setVisibility(View.GONE);
                    }
                } else {
                    // An empty later page shows a toast and steps pageNumber back, and the list
                    // stays as it is.
                    if (messageList.length() == 0) {
                        ToastUtils.show("没有更多了");
                        pageNumber--;
                    }
                }
                // Every field is read with opt calls, so a missing key gives an empty string or 0
                // instead of throwing.
                for (int i = 0; i < messageList.length(); i++) {
                    JSONObject object = messageList.getJSONObject(i);
                    Message info = new Message();
                    info.setSeqId(object.optString("seqId"));
                    info.setBodyId(object.optString("bodyId"));
                    info.setFromId(object.optInt("fromId"));
                    info.setToName(object.optString("toName"));
                    info.setSmsType(object.optInt("smsType"));
                    info.setSmsTypeDesc(object.optString("smsTypeDesc"));
                    info.setTitle(object.optString("title"));
                    info.setContent(object.optString("content"));
                    info.setSendTime(object.optString("sendTime"));
                    info.setReadFlag(object.optInt("readFlag"));
                    info.setDeleteFlag(object.optInt("deleteFlag"));
                    info.setHostIP(object.optString("hostIP"));
                    messages.add(info);
                    if (object.optInt("readFlag") == 0) {
                    }
                }
                // The whole list is sorted after each batch, so rows from an appended page merge
                // into overall order instead of sitting at the end.
                Collections.sort(messages, new Comparator<Message>() {

                    @Override
                    public int compare(Message lhs, Message rhs) {
                        // Comparing rhs to lhs gives descending order, newest first. sendTime is
                        // compared as text, so this matches time order only when all the strings
                        // share one fixed-width, most-significant-first layout.
                        return rhs.getSendTime().compareTo(lhs.getSendTime());
                    }
                });
            } else {
                ToastUtils.show(getActivity(), rtMsrg);
            }
            // This runs for both outcomes, so after a non-zero rtState the view still shows the
            // list as it stands.
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The adapter reads messages directly, so any change to that list must be followed by
     * notifyDataSetChanged.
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
            // The position is used as the id, so ids are not stable across reloads or sorting.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated once and their text views cached in the tag; recycled rows reuse
            // them.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.listitem_message, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.text_title);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                ImageView stateView = (ImageView) convertView.findViewById(R.id.image_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titleView.setText(messages.get(position).getTitle());
            viewHolder.timeView.setText(messages.get(position).getSendTime());
            // readFlag 0 gets the dark colour and anything else the grey one. Both branches set
            // the colour so a recycled row never keeps the previous item's colour.
            if (messages.get(position).getReadFlag() == 0) {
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

    /**
     * Opens a full-screen, focusable popup with the batch actions. Tapping its backdrop or
     * choosing any button dismisses it.
     */
    private void showMorePopup() {
        View inflaterView = LayoutInflater.from(getActivity()).inflate(R.layout.ppw_messageadmin, null);
        final PopupWindow popupWindow = new PopupWindow(inflaterView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background is set alongside setOutsideTouchable because on older Android versions a
        // PopupWindow only dismisses on outside touches when it has a background.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(inflaterView, Gravity.CENTER, 0, 0);
        // The popup fills the screen, so this root listener catches taps that miss the buttons.
        inflaterView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();// 关闭
                }
            }
        });
        inflaterView.findViewById(R.id.view_line);
        Button btn_camera = (Button) inflaterView
                .findViewById(R.id.btn_camera);
        btn_camera.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This button triggers delete-all. The flag is set before the request because the
                // BATCH_ACTION handler reads it to tell the two actions apart; only the last one
                // sent is remembered.
                batchReadAll = false;
                requestBatchAction("http://crm.example/crmapi_v30/core/funcs/msge/message/delAllFlagMessage");
                popupWindow.dismiss();
            }
        });
        Button btn_gallery = (Button) inflaterView
                .findViewById(R.id.btn_gallery);
        btn_gallery.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This button triggers read-all, which the BATCH_ACTION handler answers by
                // reloading from page 1.
                batchReadAll = true;
                requestBatchAction("http://crm.example/crmapi_v30/core/funcs/msge/message/readAllFlagMessage");
                popupWindow.dismiss();
            }
        });
        Button btn_cancle = (Button) inflaterView.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

    }

    /**
     * Only smstype 1 is sent, so the server action covers all announcement messages rather than
     * the loaded page.
     */
    private void requestBatchAction(String url) {
        StringRequest request=NoHttp.createStringRequest(url,RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("smstype","1");
        request(BATCH_ACTION, request, requestCallback, true, true);
    }

    /**
     * A type of "read" posts to the read-flag endpoint and any other value to the delete-flag
     * endpoint; both replies come back as MESSAGE_DELETE.
     */
    private void sendMessageFlag(String seqId, String type) {
        String url;
        if (type.equals("read")) {
            url = "http://crm.example/crmapi_v30/core/funcs/msge/message/readFlagMessage";
        } else {
            url = "http://crm.example/crmapi_v30/core/funcs/msge/message/deleteFlagMessage";
        }
        StringRequest request=NoHttp.createStringRequest(url,RequestMethod.POST);
        request.setConnectTimeout(30000);
        request.add("seqid", seqId);
        request(MESSAGE_DELETE, request, requestCallback, true, true);
    }

    private void handleDeleteResult(String result) {
        try {
            JSONObject jsonResult = new JSONObject(result);
            int rtState = jsonResult.optInt("rtState");
            String rtMsrg = jsonResult.optString("rtMsrg");
            if (!ActivityLauncher.checkState(rtState, getActivity())) {
                return;
            }
            // On success the list is reloaded in replace mode at the current pageNumber without
            // resetting it. For example, if pageNumber is 3, only page 3 is shown afterwards.
            if (rtState == 0) {
                ToastUtils.show(getActivity(), rtMsrg);
                requestMessageList(false);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.image_title_back, R.id.text_title_right})
    public void onViewClicked(View view) {
        // Clicks are dispatched by view id: back closes the host activity, and the right title
        // text opens the batch popup.
        switch (view.getId()) {
            case R.id.image_title_back:
                getActivity().finish();
                break;
            case R.id.text_title_right:
                showMorePopup();
                break;
        }
    }
}
