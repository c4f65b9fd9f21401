/*
 * Collects search filters (a serial number, two merchant text fields and one machine type) and
 * returns them to the screen that started it. onCreate binds the views, then initView shows the
 * store and agent-name rows only when the launching intent's "tag" extra is "my". initView also
 * fills a single-choice type grid whose length depends on the saved agent grade. Cancel resets the
 * form in place, while confirm packs the trimmed inputs and the selected type's code into an
 * intent, returns it with result code 1 and finishes.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KlActiveSearchActivity extends BaseActivity {

    TextView textTitleCenter;
    EditText editMerchantNum;
    EditText editAgentname;
    TextView tvDianpu;
    EditText editDianpu;
    LinearLayout llDianpu;
    GridViewForScrollView gridviewMactype;
    GridViewForScrollView gridview_tag;
    TextView tvTextAgentname;
    LinearLayout llAgentname;

    private String userType;
    /**
     * Rebuilt from the grid on every confirm; an empty value means no type is selected.
     */
    private String saleType = "";
    private List<MacTypeData> macTypeList;
    private List<LabelData> labelDataList;
    private MacTypeAdapter macTypeAdapter;

    /**
     * Copied from the launching intent and echoed back under the same "tag" key; null when the
     * extra was never passed.
     */
    private String intentTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activateklsearch);
        // Must follow setContentView, because the binder searches the inflated layout, and precede
        // initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleCenter.setText("筛选");
        // Falls back to "-1" when no grade was saved, which lands in the shorter type list below.
        userType = (String) SharedPrefs.getPref(this, SharedPrefs.agentGradeKey, "-1");
        String tag = getIntent().getStringExtra("tag");
        intentTag = tag;
        // Putting the constant first sends a missing "tag" extra (null) to the hidden branch
        // instead of throwing.
        if ("my".equals(tag)) {
            tvDianpu.setVisibility(View.VISIBLE);
            llDianpu.setVisibility(View.VISIBLE);
            tvTextAgentname.setVisibility(View.VISIBLE);
            llAgentname.setVisibility(View.VISIBLE);
        } else {
            tvDianpu.setVisibility(View.GONE);
            llDianpu.setVisibility(View.GONE);
            tvTextAgentname.setVisibility(View.GONE);
            llAgentname.setVisibility(View.GONE);
        }

        macTypeList = new ArrayList<>();
        MacTypeData macTypeData1 = new MacTypeData("邀新赠机");
        MacTypeData macTypeData2 = new MacTypeData("激活赠机");
        MacTypeData macTypeData3 = new MacTypeData("活动机");
        MacTypeData macTypeData4 = new MacTypeData("考拉积分版");
        // Grade "0" gets all four types; any other grade, including the "-1" default, gets only
        // the first and fourth, so grid positions differ between the two cases.
        if ("0".equals(userType)) {
            macTypeList.add(macTypeData1);
            macTypeList.add(macTypeData2);
            macTypeList.add(macTypeData3);
            macTypeList.add(macTypeData4);
        } else {
            macTypeList.add(macTypeData1);
            macTypeList.add(macTypeData4);
        }
        macTypeAdapter = new MacTypeAdapter(this, macTypeList);
        gridviewMactype.setAdapter(macTypeAdapter);
        gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps at most one item selected: tapping the selected item clears it, and
                // tapping another marks it and clears the rest. Example: with item 1 selected,
                // tapping 3 marks 3 and unmarks 0, 1 and 2.
                if (macTypeList.get(position).isIsclick()) {
                    macTypeList.get(position).setIsclick(false);
                } else {
                    for (int i = 0; i < macTypeList.size(); i++) {
                        if (i == position) {
                            macTypeList.get(position).setIsclick(true);
                        } else {
                            macTypeList.get(i).setIsclick(false);
                        }
                    }
                }
                // The adapter was built on this same macTypeList, so it only needs a redraw after
                // the flags change.
                macTypeAdapter.notifyDataSetChanged();
            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                // Finishing without setResult gives the caller the default cancelled result and no
                // extras.
                finish();
                break;
            case R.id.text_cancel:
                // Cancel clears every input and selection but stays open so the form can be
                // refilled.
                editMerchantNum.setText("");
                editAgentname.setText("");
                editDianpu.setText("");
                saleType = "";
                for (int i = 0; i < macTypeList.size(); i++) {
                    macTypeList.get(i).setIsclick(false);
                }
                macTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.text_confirm:
                // The "sn" value is read from editMerchantNum and the "merchantNo" value from
                // editAgentname, each trimmed.
                String sn = editMerchantNum.getText().toString().trim();
                String merchantNo = editAgentname.getText().toString().trim();
                String merchantname = editDianpu.getText().toString().trim();
                // The fixed prefix goes only on a non-empty serial: "12345" becomes
                // "CBC3A3B12345", while an empty field stays empty.
                if (!TextUtils.isEmpty(sn)) {
                    sn = "CBC3A3B" + sn;
                }
                saleType = "";
                // Maps the selected item's label to its code; for example, a selected "活动机" gives
                // "HDJ". With no selection, saleType stays empty, and since the grid allows one
                // selection, at most one branch assigns.
                for (int i = 0; i < macTypeList.size(); i++) {
                    if (macTypeList.get(i).isIsclick()) {
                        MacTypeData macTypeData = macTypeList.get(i);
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
                Intent intent = new Intent();
                intent.putExtra("sn", sn);
                intent.putExtra("merchantNo", merchantNo);
                intent.putExtra("merchantname", merchantname);
                intent.putExtra("saleType", saleType);
                intent.putExtra("tag", intentTag);
                // The caller receives result code 1; sn, merchantNo, merchantname and saleType are
                // never null, though they may be empty.
                setResult(1, intent);
                finish();
                break;
        }
    }

    /**
     * Acts only on request code 1. rtState -1 calls autoLogin, 0 rebuilds labelDataList from
     * listData with every label unselected, and 1 shows rtMsrg as a toast; other states do
     * nothing.
     */
    private HttpCallback<String> httpCallBackList = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String where = response.get();
            Logger.json(where);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(where);
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(KlActiveSearchActivity.this);
                    } else if (rtState == 0) {//列表
                        String listData = jsonObject.optString("listData");
                        // optInt gives 0 for a missing rtState, and a missing listData reads as
                        // "". Parsing "" throws, which jumps to the catch before the list is
                        // cleared.
                        JSONArray jsonArray = new JSONArray(listData);
                        // Cleared just before refilling so the list reflects only the latest
                        // response.
                        labelDataList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String agentId = jsonObject1.optString("agentId");
                            String countTag = jsonObject1.optString("countTag");
                            String tag = jsonObject1.optString("tag");
                            String tagName = jsonObject1.optString("tagName");
                            LabelData leda = new LabelData();
                            leda.setAgentId(agentId);
                            leda.setCountTag(countTag);
                            leda.setTag(tag);
                            leda.setTagName(tagName);
                            leda.setIsclick(false);
                            labelDataList.add(leda);
                        }
                    } else if (rtState == 1) {
                        ToastUtils.show(KlActiveSearchActivity.this, rtMsrg);
                    }
                } catch (JSONException e) {
                    // A parse error partway through the array leaves labelDataList holding the
                    // entries added before it.
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
        }
    };
}
