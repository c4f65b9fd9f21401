/*
 * Shows a paged list of type 2 messages and lets the user open, delete, or bulk read or delete
 * them. Each request goes through the inherited request call with a numeric code, and the single
 * responseListener switches on that code. Code 1 appends a next page, 3 replaces the list, 2
 * handles a per-message flag change and 4 handles a bulk action. The messages list backs
 * MessageAdapter. pageNumber, operationType and batchReadAll are set by UI handlers just before a
 * request and read again when its reply arrives.
 */
package com.veltavex.agentmanage.message;

import android.content.Context;
import android.content.DialogInterface;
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
import app.common.util.ActivityLauncher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JiaoYiMessFragment extends BaseFragment {
    /**
     * Set by ButterKnife.bind in onCreateView, which is why these view fields are package-visible;
     * they are null before that call.
     */
    ListView listviewMessage;
    RefreshLayout swipeContainer;
    private List<Message> messages;
    private MessageAdapter adapter;
    /**
     * 1-based page index sent with every list request; onLoad raises it before loading, and it is
     * stepped back when that page fails or comes back empty.
     */
    private int pageNumber = 1;
    private String operationType; // 信息操作的类型：read 已读 delete 删除
    /**
     * Set just before a bulk request so the code 4 reply can tell the two bulk actions apart.
     */
    private boolean batchReadAll;
    LinearLayout includeEmple;
    LinearLayout includeNoNet;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    Toolbar toolbar;
    View rootView;
    /**
     * Handles every request made in this class; the int argument is the code passed to request,
     * and all list and placeholder changes after a request are driven from here.
     */
    private HttpCallback<String> responseListener = new HttpCallback<String>() {
        @Override
        public void onSucceed(int i, Response<String> response) {
            String rS = response.get();
            // i: 1：加载下一页数据 2：更新信息状态 3：更新列表数据 4：批量处理
            Logger.json(rS);
            switch (i) {
                case 1:
                    parseMessageList(rS, true);
                    break;
                case 2:
                    // 非已读操作（删除）时处理返回结果
                    if (!operationType.equals("read")) {
                        handleFlagUpdateResult(rS);
                    }
                    break;
                case 3:
                    parseMessageList(rS, false);
                    break;
                case 4:
                    try {
                        JSONObject js = new JSONObject(rS);
                        int rtState = js.optInt("rtState");
                        String rtMsrg = js.optString("rtMsrg");
                        // The list is touched only when checkState returns true. Of those replies,
                        // only rtState 0 changes it; any other code just shows rtMsrg.
                        boolean isResetSucceed = ActivityLauncher.checkState(rtState, getActivity());
                        if (isResetSucceed) {
                            if (rtState == 0) {
                                //若成功，清空所有
                                ToastUtils.show(getActivity(), rtMsrg);
                                // Both batch URLs end here; "read all" reloads the list from page 1,
                                // "delete all" empties it and shows the empty view.
                                if (batchReadAll) {
                                    pageNumber = 1;
                                    loadMessages(false);
                                } else {
                                    // No refetch follows; the local list is emptied and the empty
                                    // view replaces the list straight away.
                                    messages.clear();
                                    adapter.notifyDataSetChanged();
                                    includeEmple.setVisibility(View.VISIBLE);
                                    swipeContainer.setVisibility(View.GONE);
                                    includeNoNet.setVisibility(View.GONE);
                                }
                            } else {
                                ToastUtils.show(getActivity(), rtMsrg);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int i, Response<String> response) {
            // A failed next-page request (code 1) steps pageNumber back; a failed refresh (code 3)
            // swaps in the no-network view. Failed flag or batch requests leave the screen as it is.
            if (i == 1) {
                // Example: on page 2, onLoad sets 3; if that fails this sets it back to 2, so the
                // next pull-up asks for page 3 again.
                pageNumber--;
            } else if (i == 3) {
                includeNoNet.setVisibility(View.VISIBLE);
                includeEmple.setVisibility(View.GONE);
                swipeContainer.setVisibility(View.GONE);
            }
        }

    };

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container,
                  Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        rootView = inflater.inflate(R.layout.fragment_message, container, false);
        // Must run before initViews, which dereferences the bound view fields at once.
        ButterKnife.bind(this, rootView);
        initViews();
        initRefreshLayout();
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each call refetches page 1 as a refresh, which replaces the list instead
        // of appending to it.
        pageNumber = 1;
        // onResume also runs when the fragment is first shown, so this is the initial load as well
        // as the reload after returning from another screen.
        loadMessages(false);
    }

    private void initViews() {
        // The list is created once and afterward only cleared, appended to or sorted, so the
        // adapter, which reads this field directly, always sees the current data.
        messages = new ArrayList<>();
        adapter = new MessageAdapter();
        listviewMessage.setAdapter(adapter);
        textTitleCenter.setText("交易消息");
        textTitleRight.setText("批量处理");
        textTitleRight.setVisibility(View.VISIBLE);

        // 查看某个消息的详细内容
        listviewMessage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView,
                                    View view, int position, long l) {
                // Mark-as-read is sent and the detail screen opened without waiting for the reply.
                operationType = "read";
                updateMessageFlag(messages.get(position).getSeqId(), operationType);

                Intent intent = new Intent(getActivity(),
                        MessageDetailActivity.class);
                // The cast requires Message to be Serializable; the detail activity receives the
                // whole object under the key info.
                intent.putExtra("info", (Serializable) messages.get(position));
                startActivity(intent);
            }
        });

        // 长按某个消息删除
        listviewMessage.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view,
                                           final int position, long l) {
                // A one-entry menu; the switch below matches on the entry's text, so the array
                // entry and the case label must stay identical for the choice to act.
                final String[] cities = {"删除"};
                android.support.v7.app.AlertDialog.Builder builder =
                        new android.support.v7.app.AlertDialog.Builder(
                                getActivity());
                builder.setTitle("请选择您的操作");
                builder.setItems(cities, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int index) {
                        switch (cities[index]) {
                            case "删除":
                                operationType = "delete";
                                // The reply arrives as code 2 with operationType delete, so it
                                // reaches handleFlagUpdateResult, which reloads page 1 on success.
                                updateMessageFlag(messages.get(position).getSeqId(), operationType);
                                break;
                        }
                    }
                });
                builder.show();
                // Returning true consumes the long press, so the item click that marks the message
                // read and opens it does not also fire.
                return true;
            }
        });

        // 下拉刷新
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                loadMessages(false);
                // The spinner is stopped at once; the request is asynchronous and the list updates
                // later, when its reply arrives.
                swipeContainer.setRefreshing(false);
            }
        });

        // 上拉加载
        swipeContainer.setOnLoadListener(new RefreshLayout.OnLoadListener() {
            @Override
            public void onLoad() {
                // The page is advanced before the request; onFailed or an empty reply moves it
                // back.
                pageNumber = pageNumber + 1;
                loadMessages(true);
                swipeContainer.setLoading(false);
            }
        });
    }

    // 初始化下拉刷新的swipe layout
    private void initRefreshLayout() {
        swipeContainer.setChildView(listviewMessage);
        swipeContainer.setColorSchemeResources(R.color.user_bottom_text,
                R.color.google_green,
                R.color.light_green,
                R.color.themecolor);
    }

    // 加载message数据
    private void loadMessages(boolean isPullUp) {
        String urlStr = "http://api.example/crmapi_v30/core/funcs/msge/message/getMessageList";
        Request<String> request;
        request = NoHttp.createStringRequest(urlStr, RequestMethod.POST);
        // A 30000 ms connect timeout, the same for every request in this class.
        request.setConnectTimeout(30000);
        request.add("smstype", "2");
        request.add("rows", "10");

        // Both branches send the same page and differ only in the request code, which decides in
        // responseListener whether the reply is appended (1) or replaces the list (3).
        if (isPullUp) {
            request.add("page", pageNumber);
            request(1, request, responseListener, true, true);
        } else {
            request.add("page", pageNumber);
            request(3, request, responseListener, true, true);
        }
    }

    // 处理消息列表的数据
    private void parseMessageList(String rStr, boolean isPullUp) {
        try {
            JSONObject js = new JSONObject(rStr);
            int rtState = js.optInt("rtState");
            String rtMsrg = js.optString("rtMsrg");
            // rtState -1 hands off to autoLogin on a new MessageActivity and leaves the list
            // untouched; only rtState 0 reads listData.
            if (rtState == -1) {
                MessageActivity messageActivity = new MessageActivity();
                messageActivity.autoLogin(getActivity());
            } else if (rtState == 0) {
                JSONArray jsonArray = js.optJSONArray("listData");

                // A refresh clears first, so an empty page 1 shows the empty view; any rows show
                // the list and hide both placeholder views.
                if (!isPullUp) { //下拉刷新的新数据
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
                    // An empty next page keeps the rows already shown and undoes the bump: if page
                    // 3 is empty, pageNumber goes back to 2 and the next pull-up retries page 3.
                    if (jsonArray.length() == 0) {
                        ToastUtils.show("没有更多了");
                        pageNumber--;
                    }
                }

                // Rows are appended in both modes; after a refresh the list was cleared above, so
                // this rebuilds it from the new page.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObj = jsonArray.getJSONObject(i);
                    Message message = new Message();
                    message.setSeqId(jsonObj.optString("seqId"));
                    message.setBodyId(jsonObj.optString("bodyId"));
                    message.setFromId(jsonObj.optInt("fromId"));
                    message.setToName(jsonObj.optString("toName"));
                    message.setSmsType(jsonObj.optInt("smsType"));
                    message.setSmsTypeDesc(jsonObj.optString("smsTypeDesc"));
                    message.setTitle(jsonObj.optString("title"));
                    message.setContent(jsonObj.optString("content"));
                    message.setSendTime(jsonObj.optString("sendTime"));
                    message.setReadFlag(jsonObj.optInt("readFlag"));
                    message.setDeleteFlag(jsonObj.optInt("deleteFlag"));
                    message.setHostIP(jsonObj.optString("hostIP"));
                    messages.add(message);

                    int readFlag = jsonObj.optInt("readFlag");
                    if (readFlag == 0) {
                    }
                }

                // 对list按照sendTime字符串进行排序
                Collections.sort(messages, new Comparator<Message>() {
                    @Override
                    public int compare(Message lhs, Message rhs) {
                        return rhs.getSendTime().compareTo(lhs.getSendTime());
                    }
                });
            } else {
                // Any other state only shows the server's message; the rows already loaded stay as
                // they are.
                ToastUtils.show(getActivity(), rtMsrg);
            }

            // Runs after every parsed reply, including the autoLogin and error branches, so the
            // list view always matches messages.
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 消息更新标识：已读或者删除
    private void updateMessageFlag(String seqId, String operation) {
        String urlStr = "http://api.example/crmapi_v30/core/funcs";
        // Any operation other than read goes to the delete endpoint.
        if (operation.equals("read")) {
            urlStr = urlStr + "/msge/message/readFlagMessage";
        } else {
            urlStr = urlStr + "/msge/message/deleteFlagMessage";
        }

        Request<String> request;
        request = NoHttp.createStringRequest(urlStr, RequestMethod.POST);
        request.setConnectTimeout(30000);
        // Only the message's seqId is sent to pick the message to flag.
        request.add("seqid", seqId);
        request(2, request, responseListener, true, true);
    }

    /**
     * Reloads only when checkState returns true and rtState is 0. The reload replaces the list
     * with page 1.
     */
    private void handleFlagUpdateResult(String rStr) {
        try {
            JSONObject js = new JSONObject(rStr);
            int rtState = js.optInt("rtState");
            String rtMsrg = js.optString("rtMsrg");
            boolean isResetSucceed = ActivityLauncher.checkState(rtState, getActivity());
            if (isResetSucceed) {
                if (rtState == 0) {
                    ToastUtils.show(getActivity(), rtMsrg);
                    pageNumber = 1;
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

    private class MessageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reads the fragment's list directly, so notifyDataSetChanged is needed after each
            // clear, add or sort for the list view to catch up.
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the id, so ids change whenever the list is refreshed or
            // re-sorted.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Rows are inflated once and then recycled; the ViewHolder stored in the tag saves
            // repeated findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(getActivity())
                        .inflate(R.layout.listitem_message, null);
                viewHolder = new ViewHolder();
                viewHolder.titleView = (TextView) convertView.findViewById(R.id.text_title);
                viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_time);
                ImageView state = (ImageView) convertView.findViewById(R.id.image_state);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.titleView.setText(messages.get(position).getTitle());
            viewHolder.timeView.setText(messages.get(position).getSendTime());
            // readFlag 0 uses the darker color and any other value the lighter one; both branches
            // set both views, so a recycled row never keeps the previous row's color.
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
            private TextView titleView;
            private TextView timeView;

        }
    }

    /**
     * Public because the generated binder calls it for both title views; they are told apart by
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // Back finishes the hosting activity rather than popping the fragment.
                getActivity().finish();
                break;
            case R.id.text_title_right:
                showBatchMenu();
                break;
        }
    }

    private void showBatchMenu() {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.ppw_messageadmin, null);
        // The popup fills the screen, and a tap on its root layout outside the buttons dismisses
        // it through the listener below.
        final PopupWindow popupWindow = new PopupWindow(root,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // On older platform versions a PopupWindow reacts to outside touches and the back key only
        // when it has a background drawable, so one is set here.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);

        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        View view_line = root.findViewById(R.id.view_line);
        Button btn_camera = (Button) root.findViewById(R.id.btn_camera);
        btn_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is set before the request, so the code 4 reply clears the list locally
                // instead of reloading.
                batchReadAll = false;
                runBatchAction("http://api.example/crmapi_v30/core/funcs/msge/message/delAllFlagMessage");
                popupWindow.dismiss();
            }
        });

        Button btn_gallery = (Button) root.findViewById(R.id.btn_gallery);
        btn_gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With the flag true, the code 4 reply reloads page 1 instead of clearing the
                // list.
                batchReadAll = true;
                runBatchAction("http://api.example/crmapi_v30/core/funcs/msge/message/readAllFlagMessage");
                popupWindow.dismiss();
            }
        });

        Button btn_cancle = (Button) root.findViewById(R.id.btn_cancle);
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

    }

    // 删除以及已读
    private void runBatchAction(String url) {
        Request<String> request;
        request = NoHttp.createStringRequest(url, RequestMethod.POST);
        request.setConnectTimeout(30000);
        // No seqid is sent; the request names only smstype 2, the same type the list loads.
        request.add("smstype", "2");
        request(4, request, responseListener, true, true);
    }
}
