/*
 * Shows a search form for terminal serial numbers and returns the entered criteria to the activity
 * that launched it. On creation it fills the fields from the launching intent's extras and builds
 * a single-choice grid of machine types, which depends on the stored agent grade. It then requests
 * the tag list from the server, and the callback fills a second single-choice grid with the
 * result. Confirm turns the form and both selections into result extras and closes the screen.
 * Cancel clears everything but keeps the screen open.
 */
package com.veltavex.agentmanage.machineallot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.adapter.LabelAdapter2;
import app.adapter.MacTypeAdapter;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.LabelData;
import com.veltavex.extend.entity.MacTypeData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.DatePickerUtils;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.GridViewForScrollView;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KlListSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    EditText editParamBegin;
    EditText editParamEnd;
    EditText editApplyDateBegin;
    EditText editApplyDateEnd;
    EditText editAgentName;
    GridViewForScrollView gridviewMactype;
    GridViewForScrollView gridview_tag;

    private MacTypeAdapter macTypeAdapter;
    private List<MacTypeData> macTypeList;

    private List<LabelData> tagList;
    private LabelAdapter2 tagAdapter;

    /**
     * Holds the code of the selected machine type, or "" when none is selected. It is rebuilt from
     * the grid on every confirm.
     */
    private String saleType = "";

    /**
     * Read from preferences in setupViews. Only the value "0" unlocks all four machine types.
     */
    private String channelType;
    /**
     * Holds the tag value of the selected label, or null when no label is selected. It is sent
     * back as the "tag" extra.
     */
    private String selectedTag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kl_listsearch);
        ButterKnife.bind(this);
        // setupViews must run before requestTagList, because the response callback clears tagList
        // and refreshes tagAdapter, and both are created in setupViews.
        setupViews();
        requestTagList();
    }

    private void setupViews() {
        tagList = new ArrayList<>();
        textTitleCenter.setText("搜索终端序列号");
        // If the grade preference is missing, the default "-1" leads to the reduced two-item
        // machine type list.
        channelType = (String) SharedPrefs.getPref(this,SharedPrefs.agentGradeKey,"-1");
        // The extras carry the caller's previous criteria, so the form reopens showing what was
        // last searched.
        editParamBegin.setText(getIntent().getStringExtra("serialBegin"));
        editParamEnd.setText(getIntent().getStringExtra("serialEnd"));
        editApplyDateBegin.setText(getIntent().getStringExtra("applyDateBegin"));
        editApplyDateEnd.setText(getIntent().getStringExtra("applyDateEnd"));
        editAgentName.setText(getIntent().getStringExtra("agentName"));

        macTypeList = new ArrayList<>();
        MacTypeData macTypeData1 = new MacTypeData("邀新赠机");
        MacTypeData macTypeData2 = new MacTypeData("激活赠机");
        MacTypeData macTypeData3 = new MacTypeData("活动机");
        MacTypeData macTypeData4 = new MacTypeData("考拉积分版");
        // For example, grade "0" shows all four labels in order. Any other grade shows only the
        // first and the fourth.
        if("0".equals(channelType)){
            macTypeList.add(macTypeData1);
            macTypeList.add(macTypeData2);
            macTypeList.add(macTypeData3);
            macTypeList.add(macTypeData4);
        }else{
            macTypeList.add(macTypeData1);
            macTypeList.add(macTypeData4);
        }
        macTypeAdapter = new MacTypeAdapter(this,macTypeList);
        gridviewMactype.setAdapter(macTypeAdapter);
        gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This makes the grid single-choice with toggling. Tapping position 2 while 0 is
                // selected clears 0 and sets 2. Tapping 2 again clears it, leaving nothing
                // selected.
                if(macTypeList.get(position).isIsclick()){
                    macTypeList.get(position).setIsclick(false);
                }else {
                    for (int i = 0; i < macTypeList.size(); i++) {
                        if (i == position) {
                            macTypeList.get(position).setIsclick(true);
                        } else {
                            macTypeList.get(i).setIsclick(false);
                        }
                    }
                }
                macTypeAdapter.notifyDataSetChanged();
            }
        });

        tagAdapter = new LabelAdapter2(this, tagList);
        gridview_tag.setAdapter(tagAdapter);
        gridview_tag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LabelData lad = tagList.get(position);
                // The tag is read before the toggle check. If the tap deselects the label, the tag
                // is reset to null, so only a selected label leaves a value.
                selectedTag = lad.getTag();
                if(lad.isIsclick()){
                    lad.setIsclick(false);
                    selectedTag = null;
                }else {
                    for (int i = 0; i < tagList.size(); i++) {
                        if (i == position) {
                            lad.setIsclick(true);
                        } else {
                            tagList.get(i).setIsclick(false);
                        }
                    }
                }
                tagAdapter.notifyDataSetChanged();
            }
        });
    }
    private void requestTagList() {
        com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest(
                 "http://crm.example/crmapi_v30/core/funcs/koma/machineTag/getMachineTagListByPage", RequestMethod.POST);
        // Request id 1 is what the callback checks through its what argument before it parses the
        // tag list.
        request(1, request, requestCallback, true, true);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.text_confirm:
                //获得搜索栏信息并返回
                String paramBegin = editParamBegin.getText().toString().trim();
                String paramEnd = editParamEnd.getText().toString().trim();
                String applyDateBegin = editApplyDateBegin.getText().toString().trim();
                String applyDateEnd = editApplyDateEnd.getText().toString().trim();
                String agentName = editAgentName.getText().toString().trim();
                saleType = "";
                // Maps the selected label to its code through the chain below. The grid allows at
                // most one selection, so at most one code is set. With nothing selected, saleType
                // stays "".
                for (int i = 0; i < macTypeList.size(); i++) {
                    if(macTypeList.get(i).isIsclick()){
                        MacTypeData macTypeData = macTypeList.get(i);
                        String state = macTypeData.getState();
                        if("邀新赠机".equals(state)){
                            saleType = "ZS";
                        }else if ("激活赠机".equals(state)){
                            saleType = "JHZJ";
                        }else if ("活动机".equals(state)){
                            saleType = "HDJ";
                        }else if ("考拉积分版".equals(state)){
                            saleType = "JFB";
                        }
                    }
                }
                // The fixed prefix is added only to non-empty input, so a blank serial bound goes
                // back as "".
                if(!TextUtils.isEmpty(paramBegin)){
                    paramBegin = "CBC3A3B" + paramBegin;
                }
                if(!TextUtils.isEmpty(paramEnd)){
                    paramEnd = "CBC3A3B" + paramEnd;
                }
                Intent intent = new Intent();
                intent.putExtra("serialBegin",paramBegin);
                intent.putExtra("serialEnd",paramEnd);
                intent.putExtra("applyDateBegin",applyDateBegin);
                intent.putExtra("applyDateEnd",applyDateEnd);
                intent.putExtra("agentName",agentName);
                //saleType ZS邀新赠机 JHZJ激活赠机 HDJ活动机 JFB考拉积分版
                intent.putExtra("saleType",saleType);
                intent.putExtra("tag",selectedTag);
                // The caller receives result code 1 with these extras. "tag" can be null when no
                // label is selected.
                setResult(1, intent);
                finish();
                break;
            case R.id.text_cancel:
                // Cancel only resets the form and both grids. The user must still confirm to send
                // the empty criteria back.
                editParamBegin.setText("");
                editParamEnd.setText("");
                editApplyDateBegin.setText("");
                editApplyDateEnd.setText("");
                editAgentName.setText("");
                saleType = "";
                selectedTag = null;
                for (int i = 0; i < macTypeList.size(); i++) {
                    macTypeList.get(i).setIsclick(false);
                }
                macTypeAdapter.notifyDataSetChanged();
                for (int i = 0; i < tagList.size(); i++) {
                    tagList.get(i).setIsclick(false);
                }
                tagAdapter.notifyDataSetChanged();
                break;
            // Tapping either date field opens a picker that writes the chosen date into that same
            // field.
            case R.id.edit_applyDateBegin:
                DatePickerUtils.showDatePicker(this, editApplyDateBegin);
                break;
            case R.id.edit_applyDateEnd:
                DatePickerUtils.showDatePicker(this, editApplyDateEnd);
                break;
            default:
                break;
        }
    }

    private HttpCallback<String> requestCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            // Only responses to request id 1 are parsed. Any other id is just logged.
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    // rtState -1 triggers an automatic login, 0 carries the tag list, and 1 shows
                    // the server message. Any other value is ignored.
                    if (rtState == -1) {
                        autoLogin(KlListSearchActivity.this);
                    } else if (rtState == 0) {
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // The list is cleared before it is filled, so each response replaces the
                        // labels, and every label starts unselected.
                        tagList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            LabelData leda = new LabelData();
                            leda.setAgentId(jsonObject1.optString("agentId"));
                            leda.setCountTag(jsonObject1.optString("countTag"));
                            leda.setTag(jsonObject1.optString("tag"));
                            leda.setTagName(jsonObject1.optString("tagName"));
                            leda.setIsclick(false);
                            tagList.add(leda);
                        }
                        tagAdapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(KlListSearchActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    // A JSON error is only printed. The user sees no message, and the tag grid is
                    // not refreshed for that response.
                    e.printStackTrace();
                }
            }
        }

        // Failures are ignored. The tag grid stays as it was, which is empty on first load.
        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };
}
