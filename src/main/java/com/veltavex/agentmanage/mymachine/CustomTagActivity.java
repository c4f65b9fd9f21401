/*
 * Shows a paged list of terminals with their custom tags and lets the user set or clear a tag,
 * either on individually checked rows or with select-all. onCreate binds the views, then requests
 * page 1 of terminals (request code 1) and the tag list (code 3). Both replies, and the
 * tag-assignment reply (code 2), arrive in responseCallback, which switches on that code. Filter
 * values come back from CustomSearchActivity through onActivityResult and are sent with every list
 * and assignment request. A checked row turns select-all off, and toggling select-all reloads page
 * 1, whose reply clears the checked rows. After a successful assignment a dialog shows for two
 * seconds, then the filters are cleared and both lists reload.
 */
package com.veltavex.agentmanage.mymachine;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.adapter.LabelListAdapter;

import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.LabelData;
import com.veltavex.extend.entity.LabelList;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.utils.RefreshViewHolder;
import com.veltavex.tools.utils.SoftInputUtils;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.GridViewForScrollView;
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
 * 文件描述：自定义标签
 */
public class CustomTagActivity extends BaseActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /**
     * These fields are filled by CustomTagActivity$$ViewBinder during ButterKnife.bind, so they
     * are null until onCreate binds them.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    ListView lvListview;
    ImageView iv_img;
    TextView tv_sum;
    BGARefreshLayout rlRefresh;
    LinearLayout linearEmpty;
    LinearLayout ll_bottom_btn;
    /**
     * listAdapter is built on this same list, so the list is cleared and appended in place rather
     * than replaced.
     */
    private List<LabelList> machineList;
    /**
     * Holds the tags for the picker popup. It is refilled on each code-3 reply, and MacTypeAdapter
     * reads it directly.
     */
    private List<LabelData> tagList;
    private LabelListAdapter listAdapter;
    /**
     * The 1-based page of the terminal list. It is incremented before loading more and reset to 1
     * whenever the list is rebuilt.
     */
    private int pageNo = 1;
    /**
     * These filters are null until a search returns a result, set to empty strings after a
     * successful assignment, and sent as they are in both the list and the assignment requests.
     */
    private String serialBegin;
    private String serialEnd;
    private String affiliationName;
    private String saleType;
    private String machineStatus;
    /**
     * checkAllFlag drives the toggle and its icon, while selectAllFlag is the "Y"/"N" string sent
     * with assignments; resetCheckAll sets both back to off together.
     */
    private boolean checkAllFlag = false;
    private String selectAllFlag = "N";
    private List<LabelList> selectedItems;
    /**
     * The clear button sets this to "clean" and the popup's confirm sets another value;
     * showSuccessDialog reads it only to pick its message.
     */
    private String operationType;
    private String totalRecord = "";
    /**
     * The name and code of the tag last picked in the popup grid. Confirm sends this code only if
     * the edit text still equals this name.
     */
    String selectedTagName = "";
    private String selectedTag;
    private String selectTag;

    /**
     * One callback serves every request: what is the code passed to request, so 1 is a list page,
     * 2 a tag assignment and 3 the tag list. In each case rtState -1 calls autoLogin, 0 handles
     * the data and 1 shows rtMsrg.
     */
    private HttpCallback<String> responseCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            switch (what) {
                case 1:
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int rtState = jsonObject.optInt("rtState");
                        String rtMsrg = jsonObject.optString("rtMsrg");
                        // The total is read and shown before rtState is checked, so the count
                        // label is updated on every code-1 reply, whatever its state.
                        totalRecord = jsonObject.optString("totalRecord");
                        tv_sum.setText("(共计" + totalRecord + ")");
                        if (rtState == -1) {
                            autoLogin(CustomTagActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // Only a first-page reply discards the old rows and the checked
                            // selection; later pages append. For example, after pages 1 and 2 of
                            // ten rows each, a refresh replaces all twenty with the new page 1.
                            if (pageNo == 1) {
                                selectedItems.clear();
                                machineList.clear();
                                // An empty first page hides the list and the bottom buttons and
                                // shows the empty view instead.
                                if (jsonArray.length() == 0) {
                                    linearEmpty.setVisibility(View.VISIBLE);
                                    ll_bottom_btn.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.GONE);
                                } else {
                                    linearEmpty.setVisibility(View.GONE);
                                    rlRefresh.setVisibility(View.VISIBLE);
                                    ll_bottom_btn.setVisibility(View.VISIBLE);
                                }
                            }
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                LabelList labelList = new LabelList();
                                labelList.setMachineStatus(jsonObject1.optString("machineStatus"));
                                labelList.setAffiliationName(jsonObject1.optString("affiliationName"));
                                labelList.setTagsName(jsonObject1.optString("tagsName"));
                                labelList.setSaleType(jsonObject1.optString("saleType"));
                                labelList.setDeviceNo(jsonObject1.optString("deviceNo"));
                                machineList.add(labelList);
                            }
                            listAdapter.notifyDataSetChanged();
                            // The toast shows for any empty page, including an empty first page.
                            if (jsonArray.length() == 0) {
                                ToastUtils.show(CustomTagActivity.this, "没有更多了！");
                            }
                        } else if (rtState == 1) {
                            ToastUtils.show(CustomTagActivity.this, rtMsrg);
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
                            autoLogin(CustomTagActivity.this);
                        } else if (rtState == 0) {
                            showSuccessDialog();
                        } else if (rtState == 1) {
                            ToastUtils.show(CustomTagActivity.this, rtMsrg);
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
                            autoLogin(CustomTagActivity.this);
                        } else if (rtState == 0) {
                            String listData = jsonObject.optString("listData");
                            JSONArray jsonArray = new JSONArray(listData);
                            // The whole tag list arrives in one reply, so it replaces the old
                            // contents rather than appending to them.
                            tagList.clear();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                LabelData leda = new LabelData();
                                leda.setAgentId(jsonObject1.optString("agentId"));
                                leda.setCountTag(jsonObject1.optString("countTag"));
                                leda.setTag(jsonObject1.optString("tag"));
                                leda.setTagName(jsonObject1.optString("tagName"));
                                tagList.add(leda);
                            }
                        } else if (rtState == 1) {
                            ToastUtils.show(CustomTagActivity.this, rtMsrg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed list page rolls pageNo back, and never below 1. For example, a failed
            // page 3 leaves pageNo at 2, so the next load-more asks for page 3 again.
            if (what == 1 && pageNo > 1) {
                pageNo--;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customtag);
        // Binding must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        initView();
        loadList(pageNo);
        // Both requests are sent without waiting on each other, so their replies reach the
        // callback in whatever order they arrive.
        loadTagList();
    }

    private void initView() {
        textTitleCenter.setText("自定义标签");
        machineList = new ArrayList<>();
        tagList = new ArrayList<>();
        selectedItems = new ArrayList<>();
        // This activity is the refresh delegate, so pull-to-refresh and load-more arrive in the
        // two BGARefreshLayout callbacks below.
        rlRefresh.setDelegate(this);
        rlRefresh.setRefreshViewHolder(new RefreshViewHolder(this, true));
        listAdapter = new LabelListAdapter(this, machineList);
        lvListview.setDivider(null);
        lvListview.setAdapter(listAdapter);

        lvListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap toggles the row's checked flag and adds or removes that same row object in
                // selectedItems.
                if (machineList.get(position).isChecked()) {
                    machineList.get(position).setChecked(false);
                    selectedItems.remove(machineList.get(position));
                } else {
                    machineList.get(position).setChecked(true);
                    selectedItems.add(machineList.get(position));
                }
               // Any checked row switches select-all off, so an assignment then uses only the
               // checked rows' device numbers together with selectall "N".
               if(selectedItems.size()>0){
                   resetCheckAll();
               }
                listAdapter.notifyDataSetChanged();
                Log.e("已选", "------=========" + selectedItems);
                Log.e("selectall", "------=========" + selectAllFlag);
            }
        });
    }

    /**
     * The parameter shadows the field, and every caller passes the field. The request asks for ten
     * rows with the current filters, and its reply goes to case 1.
     */
    private void loadList(int pageNo) {
        final Request request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/koma/machineTag/getMachineTagManageListByPage",
                RequestMethod.POST);
        request.add("page", pageNo);
        request.add("rows", "10");
        request.add("serialbegin", serialBegin);
        request.add("serialend", serialEnd);
        request.add("affiliationname", affiliationName);
        request.add("saletype", saleType);
        request.add("machinestatus", machineStatus);
        request.add("selecttag", selectTag);
        request(1, request, responseCallback, true, true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 applies the returned filters. The list then restarts at page 1 and
        // select-all is switched off.
        if (resultCode == 1) {
            serialBegin = data.getStringExtra("serialbegin");
            serialEnd = data.getStringExtra("serialend");
            affiliationName = data.getStringExtra("affiliationName");
            saleType = data.getStringExtra("saleType");
            selectTag = data.getStringExtra("tag");
            machineStatus = data.getStringExtra("machineStatus");
            this.pageNo = 1;
            loadList(pageNo);
            resetCheckAll();
        }
    }

    /**
     * Tag "0" with an empty name comes from the clear button, an existing code with its name comes
     * from picking a tag, and an empty code with a name comes from typed text. The filters and
     * selectall flag are sent with the comma-joined device numbers, and the reply goes to case 2.
     */
    private void distributeTag(String devicenos, String tag, String tagname) {
        final Request request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/koma/machineTag/distributeMachineTag",
                RequestMethod.POST);
        request.add("serialbegin", serialBegin);
        request.add("serialend", serialEnd);
        request.add("affiliationname", affiliationName);
        request.add("saletype", saleType);
        request.add("machinestatus", machineStatus);
        request.add("tag", tag);
        request.add("tagname", tagname);
        request.add("devicenos", devicenos);
        request.add("selectall", selectAllFlag);
        request.add("selecttag", selectTag);
        request(2, request, responseCallback, true, true);
    }

    /**
     * The tag-list request carries no parameters, and its reply goes to case 3.
     */
    private void loadTagList() {
        final Request request = NoHttp.createStringRequest("https://agent-api.example/crmapi_v30/core/funcs/koma/machineTag/getMachineTagListByPage",
                RequestMethod.POST);
        request(3, request, responseCallback, true, true);
    }

    /**
     * This is the single click handler for the five views the binder wires up, dispatched by view
     * id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_Choose:
                Intent intent = new Intent(CustomTagActivity.this, CustomSearchActivity.class);
                // Request code 1 is sent, but onActivityResult checks only the result code.
                startActivityForResult(intent, 1);
                break;
            // Toggles select-all and its icon, then reloads page 1, whose successful reply clears
            // the individually checked rows.
            case R.id.ll_checkall:
                if (checkAllFlag) {
                    iv_img.setBackgroundResource(R.drawable.list_icon_check_nor);
                    selectAllFlag = "N";
                } else {
                    iv_img.setBackgroundResource(R.drawable.email_moren_icon_selected);
                    selectAllFlag = "Y";
                }
                Log.e("11--1", "------=========" + selectAllFlag);
                checkAllFlag = !checkAllFlag;
                this.pageNo = 1;
                loadList(pageNo);
                break;
            case R.id.clear_tag:
                operationType = "clean";
                // With select-all on, clearing needs no checked rows and sends empty device
                // numbers. Otherwise at least one checked row is required, and in both cases the
                // request is sent only from the confirm dialog's callback.
                if ("Y".equals(selectAllFlag)) {
                    new ConfirmDialog(this, "清除标签提示", "您是否清除选中终端的自定标签？", "取消", "确认清除", false,
                            true, new PopupWindowListener() {
                        @Override
                        public void onPopupWindow(PopupWindow popupWindow) {
                            distributeTag("", "0", "");
                        }
                    });
                } else {
                    if (selectedItems != null && selectedItems.size() > 0) {
                        new ConfirmDialog(this, "清除标签提示", "您是否清除选中终端的自定标签？", "取消", "确认清除", false,
                                true, new PopupWindowListener() {
                            @Override
                            public void onPopupWindow(PopupWindow popupWindow) {
                                String devicenos = getSelectedDeviceNos();
                                distributeTag(devicenos, "0", "");
                            }
                        });
                    } else {
                        ToastUtils.show("请先选择标签进行清除");
                    }
                }
                break;
            case R.id.set_tag:
                // Setting a tag has the same precondition as clearing: select-all is on, or at
                // least one row is checked.
                if ("Y".equals(selectAllFlag)) {
                    showTagPopup();
                } else {
                    if (selectedItems != null && selectedItems.size() > 0) {
                        showTagPopup();
                    } else {
                        ToastUtils.show("请先选择标签进行设置");
                    }
                }
                break;
        }
    }

    private String getSelectedDeviceNos() {
        // Joins the device numbers with commas and removes the last comma; for example, rows A1
        // and B2 give "A1,B2," and then "A1,B2". The size check matters because an empty buffer
        // would make lastIndexOf return -1 and delete would throw.
        if (selectedItems.size() > 0) {
            StringBuffer ids = new StringBuffer();
            for (int i = 0; i < selectedItems.size(); i++) {
                LabelList labelList = selectedItems.get(i);
                String deviceNo = labelList.getDeviceNo();
                ids.append(deviceNo);
                ids.append(",");
            }
            StringBuffer mstring = ids.delete(ids.lastIndexOf(","), ids.length());
            return mstring.toString();
        } else {
            return "";
        }

    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh restarts at page 1, and the refresh indicator is ended right after
        // sending, not when the reply arrives.
        pageNo = 1;
        loadList(pageNo);
        rlRefresh.endRefreshing();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page advances before loading, and onFailed steps it back if that request fails.
        pageNo++;
        loadList(pageNo);
        rlRefresh.endLoadingMore();
        return false;
    }

    /**
     * The message depends on operationType. After 2000 ms the dialog closes, every filter is
     * cleared, page 1 and the tag list reload, and select-all turns off, so the screen returns to
     * the unfiltered list.
     */
    public void showSuccessDialog() {
        final Dialog dialog = new Dialog(this, R.style.Dialogstyle);
        dialog.setContentView(R.layout.alertdialoglayout);
        TextView textView = (TextView) dialog.findViewById(R.id.tv_text);
        if ("clean".equals(operationType)) {
            textView.setText("删除成功");
        } else {
            textView.setText("设置成功");
        }

        dialog.show();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                dialog.dismiss();
                serialBegin = "";
                serialEnd = "";
                affiliationName = "";
                saleType = "";
                machineStatus = "";
                selectTag = "";
                pageNo = 1;
                loadList(pageNo);
                loadTagList();
                resetCheckAll();
            }
        }, 2000);
    }

    private void resetCheckAll() {
        checkAllFlag = false;
        iv_img.setBackgroundResource(R.drawable.list_icon_check_nor);
        selectAllFlag = "N";
    }

    /**
     * A bottom popup for picking or typing a tag name. The activity window is dimmed to 0.4 alpha
     * while it shows and set back to 1 on dismiss, and the soft keyboard is toggled when it opens.
     */
    private void showTagPopup() {
        final View view = LayoutInflater.from(this).inflate(R.layout.custom_dialog, null);
        final PopupWindow popupWindow = new PopupWindow(view,
                RadioGroup.LayoutParams.FILL_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        // 设置弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        setWindowAlpha(0.4f);
        new SoftInputUtils();
        SoftInputUtils.toggleSoftInput(this);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        final EditText ed_tag = (EditText) view.findViewById(R.id.ed_tag);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
        TextView bt_sure = (TextView) view.findViewById(R.id.bt_sure);
        TextView tv_Setthenumberof = (TextView) view.findViewById(R.id.tv_Setthenumberof);
        LinearLayout bt_dropdown = (LinearLayout) view.findViewById(R.id.bt_dropdown);
        final LinearLayout ll_taglist = (LinearLayout) view.findViewById(R.id.ll_taglist);
        GridViewForScrollView gridViewForScrollView = (GridViewForScrollView) view.findViewById(R.id.gridview_mactype);
        // The count shown is the current size of tagList, taken from the latest code-3 reply.
        tv_Setthenumberof.setText("您最多可设20个标签，现在已设" + tagList.size() + "个。");
        MacTypeAdapter macTypeAdapter = new MacTypeAdapter();
        gridViewForScrollView.setAdapter(macTypeAdapter);
        gridViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a grid entry records its name and code and puts the name into the edit
                // text.
                LabelData labelData = tagList.get(position);
                selectedTagName = labelData.getTagName();
                selectedTag = labelData.getTag();
                ed_tag.setText(selectedTagName);

            }
        });
        tv_cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        bt_dropdown.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                new SoftInputUtils();
                SoftInputUtils.hideSoftInput(CustomTagActivity.this, view);
                ll_taglist.setVisibility(View.VISIBLE);

            }
        });

        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                operationType = "111";
                // Blank text does nothing and leaves the popup open. If the text still equals the
                // picked name, the picked code is sent; a typed or edited name is sent with an
                // empty code.
                String name = ed_tag.getText().toString().trim();
                if (!"".equals(name)) {
                    popupWindow.dismiss();
                    String devicenos = getSelectedDeviceNos();
                    if (name.equals(selectedTagName)) {
                        distributeTag(devicenos, selectedTag, name);
                    } else {
                        distributeTag(devicenos, "", name);
                    }
                }
            }
        });
    }

    /**
     * Sets the alpha of the whole activity window, so 0.4f dims it behind the popup and 1f
     * restores it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * 自定义标签
     */
    private class MacTypeAdapter extends BaseAdapter {

        /**
         * This grid adapter reads tagList live and shows only each tag's name.
         */
        @Override
        public int getCount() {
            return tagList.size();
        }

        @Override
        public Object getItem(int position) {
            return tagList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            // convertView is reused with its ViewHolder, so findViewById runs only when an item
            // view is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(CustomTagActivity.this).inflate(R.layout.item_custom, null);
                viewHolder = new ViewHolder();
                viewHolder.tagNameView =
                        (TextView) convertView.findViewById(R.id.text_orderstate);
                convertView.setTag(viewHolder);
            } else
                viewHolder = (ViewHolder) convertView.getTag();

            viewHolder.tagNameView.setText(tagList.get(position).getTagName());
            return convertView;
        }

        class ViewHolder {
            TextView tagNameView;
        }
    }
}
