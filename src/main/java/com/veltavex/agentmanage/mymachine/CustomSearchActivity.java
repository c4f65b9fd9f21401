/*
 * Presents a filter screen for machines and returns the chosen criteria to the caller. On creation
 * it builds two fixed grids: machine type, whose options depend on the stored agent grade, and use
 * state. It also builds a tag grid that starts empty and is filled once a POST request's response
 * arrives. Each grid click toggles one item's isclick flag and clears the others in that grid.
 * Cancel wipes all inputs and selections; confirm reads the text fields and flagged items, maps
 * labels to codes, and finishes with result code 1 and the criteria as intent extras.
 */
package com.veltavex.agentmanage.mymachine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.veltavex.tools.utils.SharedPrefs;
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

public class CustomSearchActivity extends BaseActivity {

    /**
     * These view fields are assigned by the view binder during ButterKnife.bind, so they are null
     * before that call and after unbind.
     */
    TextView textTitleCenter;
    EditText edit_affiliationName;
    GridViewForScrollView gridviewMactype;
    GridViewForScrollView gridview_tag;
    GridViewForScrollView gridview_state;
    EditText editParamBegin;
    EditText editParamEnd;

    private MacTypeAdapter mactypeAdapter,stateAdapter;
    private List<MacTypeData> mactypeList, stateList;
    private LabelAdapter2 tagAdapter;
    private List<LabelData> tagList;
    /**
     * machineStatus and saleType hold the short codes worked out on confirm; an empty string means
     * nothing was chosen.
     */
    String machineStatus = "";
    /**
     * Tag value of the selected tag item, or null when none is chosen; it is set by the tag grid
     * click and not recomputed on confirm.
     */
    private String selectedTag;
    private String userType;
    private String saleType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customtagsearch);
        // Binding must come before initViews, which uses the bound views; the tag request is sent
        // last so tagList and tagAdapter exist before its callback touches them.
        ButterKnife.bind(this);
        initViews();
        requestTagList();
    }

    private void initViews() {
        tagList = new ArrayList<>();
        textTitleCenter.setText("筛选");
        // Falls back to "-1" when no grade is stored, which leads to the two-option branch below.
        userType = (String) SharedPrefs.getPref(this, SharedPrefs.agentGradeKey, "-1");
        mactypeList = new ArrayList<>();
        stateList = new ArrayList<>();
        MacTypeData macTypeData1 = new MacTypeData("邀新赠机");
        MacTypeData macTypeData2 = new MacTypeData("激活赠机");
        MacTypeData macTypeData3 = new MacTypeData("活动机");
        MacTypeData macTypeData4 = new MacTypeData("考拉积分版");
        //如果用户类型为"0"，可用的机具有邀新赠机、激活赠机、活动机、考拉积分版；否则只有邀新赠机和考拉积分版
        if ("0".equals(userType)) {
            mactypeList.add(macTypeData1);
            mactypeList.add(macTypeData2);
            mactypeList.add(macTypeData3);
            mactypeList.add(macTypeData4);
        } else {
            mactypeList.add(macTypeData1);
            mactypeList.add(macTypeData4);
        }
        // The adapter is handed the list itself, so isclick changes appear after
        // notifyDataSetChanged without building a new adapter.
        mactypeAdapter = new MacTypeAdapter(this, mactypeList);
        gridviewMactype.setAdapter(mactypeAdapter);
        // 可用类型item点击事件
        gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicking the selected item deselects it; clicking another selects it and clears
                // the rest, so at most one type is flagged. Example: with item 0 selected,
                // clicking item 1 leaves only 1 flagged, and clicking 1 again leaves none.
                if (mactypeList.get(position).isIsclick()) {
                    mactypeList.get(position).setIsclick(false);
                } else {
                    for (int i = 0; i < mactypeList.size(); i++) {
                        if (i == position) {
                            mactypeList.get(position).setIsclick(true);
                        } else {
                            mactypeList.get(i).setIsclick(false);
                        }
                    }
                }
                mactypeAdapter.notifyDataSetChanged();
            }
        });

        MacTypeData state1 = new MacTypeData("未使用");
        MacTypeData state2 = new MacTypeData("已使用");

        stateList.add(state1);
        stateList.add(state2);
        stateAdapter = new MacTypeAdapter(this, stateList);
        gridview_state.setAdapter(stateAdapter);
        //使用状态item点击事件
        gridview_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (stateList.get(position).isIsclick()) {
                    stateList.get(position).setIsclick(false);
                } else {
                    for (int i = 0; i < stateList.size(); i++) {
                        if (i == position) {
                            stateList.get(position).setIsclick(true);
                        } else {
                            stateList.get(i).setIsclick(false);
                        }
                    }
                }
                stateAdapter.notifyDataSetChanged();
            }
        });
        // tagList is still empty here; the grid shows items once the server response fills this
        // same list.
        tagAdapter = new LabelAdapter2(this, tagList);
        gridview_tag.setAdapter(tagAdapter);
        gridview_tag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final LabelData lad = tagList.get(position);
                // Set before the toggle and reset to null if this click deselects the item, so it
                // follows the tag whose flag the click leaves set.
                selectedTag = lad.getTag();
                if (lad.isIsclick()) {
                    lad.setIsclick(false);
                    selectedTag = null;
                } else {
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
        Request<String> request = NoHttp.createStringRequest("http://crm.example/crmapi_v30/core/funcs/koma/machineTag/getMachineTagListByPage", RequestMethod.POST);
        // The request id 1 is the value onSucceed checks before parsing the reply.
        request(1, request, requestListener, true, true);
    }

    private HttpCallback<String> requestListener = new HttpCallback<String>() {

        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // rtState picks the outcome: -1 calls autoLogin, 0 carries the tag list, 1
                    // shows rtMsrg as a toast; any other value is ignored.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(CustomSearchActivity.this);
                    } else if (rtState == 0) {
                        // listData is read as a string and parsed again as an array; if the field
                        // is absent, optString gives an empty string, new JSONArray throws, and
                        // the catch below prints the trace.
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        // The list is cleared in place rather than replaced because tagAdapter
                        // holds this same instance; every loaded tag starts unselected.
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
                        ToastUtils.show(CustomSearchActivity.this, rtMsrg);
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
     * Single handler for the three bound buttons, which it tells apart by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // Back finishes without calling setResult, so the caller gets the default
                // cancelled result and no extras.
                finish();
                break;
            case R.id.text_cancel:
                // Cancel resets every input and flag but keeps the screen open; nothing is
                // returned until confirm or back.
                editParamBegin.setText("");
                editParamEnd.setText("");
                edit_affiliationName.setText("");
                saleType = "";
                machineStatus = "";
                selectedTag = null;
                for (int i = 0; i < mactypeList.size(); i++) {
                    mactypeList.get(i).setIsclick(false);
                }
                mactypeAdapter.notifyDataSetChanged();
                for (int i = 0; i < stateList.size(); i++) {
                    stateList.get(i).setIsclick(false);
                }
                stateAdapter.notifyDataSetChanged();
                for (int i = 0; i < tagList.size(); i++) {
                    tagList.get(i).setIsclick(false);
                }
                tagAdapter.notifyDataSetChanged();
                break;
            case R.id.text_confirm:
                String affiliationName = edit_affiliationName.getText().toString().trim();
                String paramBegin = editParamBegin.getText().toString().trim();
                String paramEnd = editParamEnd.getText().toString().trim();
                // saleType is rebuilt from the flagged type, with each of the four labels mapped
                // to ZS, JHZJ, HDJ or JFB. The click handler keeps at most one item flagged, so
                // the loop yields one code or leaves the string empty.
                saleType = "";
                int mactypeListSize = mactypeList.size();
                for (int i = 0; i < mactypeListSize; i++) {
                    if (mactypeList.get(i).isIsclick()) {
                        MacTypeData macTypeData = mactypeList.get(i);
                        String state = macTypeData.getState();
                        if ("邀新赠机".equals(state)) {
                            saleType = "ZS";
                        } else if ("激活赠机".equals(state)) {
                            saleType = "JHZJ";
                        } else if ("活动机".equals(state)) {
                            saleType = "HDJ";
                        } else if ("考拉积分版".equals(state)) {
                            saleType = "JFB";
                        }
                    }
                }
                // Same pattern for use state: the flagged label is mapped to YS or SY, or
                // machineStatus stays empty.
                machineStatus = "";
                int size = stateList.size();
                for (int i = 0; i < size; i++) {
                    if (stateList.get(i).isIsclick()) {
                        MacTypeData macTypeData = stateList.get(i);
                        String state = macTypeData.getState();
                        if ("未使用".equals(state)) {
                            machineStatus = "YS";
                        } else if ("已使用".equals(state)) {
                            machineStatus = "SY";
                        }
                    }
                }
                // The fixed prefix is added only to non-empty entries, so an empty field goes back
                // as an empty string. Example: typing 123 sends CBC3A3B123.
                if (!TextUtils.isEmpty(paramBegin)) {
                    paramBegin = "CBC3A3B" + paramBegin;
                }
                if (!TextUtils.isEmpty(paramEnd)) {
                    paramEnd = "CBC3A3B" + paramEnd;
                }
                Intent intent = new Intent();
                intent.putExtra("serialbegin", paramBegin);
                intent.putExtra("serialend", paramEnd);
                intent.putExtra("affiliationName", affiliationName);
                intent.putExtra("saleType", saleType);
                // selectedTag may be null here, in which case the tag extra is null.
                intent.putExtra("tag", selectedTag);
                intent.putExtra("machineStatus", machineStatus);
                // Result code 1 is what the caller receives along with these extras.
                setResult(1, intent);
                finish();
                break;
        }
    }
}
