/*
 * Collects filter criteria on one screen and returns them to the caller as result extras: a serial
 * entry, merchant number and name, one tag from a server-loaded grid, and source codes from a
 * picker dialog. onCreate binds the views, builds the empty tag list and its adapter, and then
 * requests the tags. The HTTP callback refills the same list object the adapter holds and
 * refreshes it. Grid taps, the picker callbacks and the cancel button all write the shared
 * selection fields selectedTag, yearType, versionType and machineType. The confirm button copies
 * these fields into the result Intent.
 */
package com.veltavex.agentmanage.mposarea;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.LabelAdapter2;
import app.agent.callback.StringTripleCallback;
import app.agent.callback.StringTripleListener;

import butterknife.ButterKnife;

import com.orhanobut.logger.Logger;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.LabelData;
import com.veltavex.tools.nohttp.HttpCallback;
import com.veltavex.tools.utils.Level1PickerDialog;
import com.veltavex.tools.utils.Level2PickerDialog;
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

public class KlRepertorySearchActivity extends BaseActivity {

    /**
     * These fields stay package-private and unannotated because the generated binder in this
     * package assigns them directly during ButterKnife.bind.
     */
    TextView textTitleCenter;
    EditText editMerchantNum;
    EditText editMerchantNo;
    EditText edit_source;
    EditText editMerchantName;
    TextView tvDianpu;
    LinearLayout llDianpu;
    GridViewForScrollView gridview_tag;
    /**
     * This is the single list instance shared with the adapter. The response handler clears and
     * refills it rather than replacing it, so the adapter always sees the current tags.
     */
    private List<LabelData> labelList;

    private LabelAdapter2 adapter;
    /**
     * Holds the tag of the one selected grid item, or null when no item is selected.
     */
    private String selectedTag;
    /**
     * Holds the agent grade read from preferences, which is "-1" when unset. Only "0" opens the
     * three-level source picker.
     */
    private String userType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_klrepertorytsearch);
        ButterKnife.bind(this);
        // initViews must come first because the tag response handler refreshes the adapter created
        // there.
        initViews();
        loadTagList();
    }

    private void initViews() {
        labelList = new ArrayList<>();
        textTitleCenter.setText("筛选");
        userType = (String) SharedPrefs.getPref(KlRepertorySearchActivity.this, SharedPrefs.agentGradeKey, "-1");
        String mAgentid = getIntent().getStringExtra("mAgentid");
        // A missing extra is null, which is not equal to "", so the shop row is hidden in that
        // case too. Only an empty-string extra shows it.
        if (!"".equals(mAgentid)) {
            tvDianpu.setVisibility(View.GONE);
            llDianpu.setVisibility(View.GONE);
        } else {
            tvDianpu.setVisibility(View.VISIBLE);
            llDianpu.setVisibility(View.VISIBLE);
        }
        adapter = new LabelAdapter2(KlRepertorySearchActivity.this, labelList);
        gridview_tag.setAdapter(adapter);
        gridview_tag.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This is a single-choice toggle. Tapping the selected item clears it and sets
                // selectedTag back to null. Tapping any other item selects it and unselects all
                // others. For example, with items A, B and C and A selected, tapping C sets A to
                // false and C to true, and selectedTag becomes C's tag.
                LabelData lad = labelList.get(position);
                selectedTag = lad.getTag();
                if (lad.isIsclick()) {
                    lad.setIsclick(false);
                    selectedTag = null;
                } else {
                    for (int i = 0; i < labelList.size(); i++) {
                        if (i == position) {
                            lad.setIsclick(true);
                        } else {
                            labelList.get(i).setIsclick(false);
                        }
                    }
                }
                // Redraws the grid so the isclick flags just changed become visible.
                adapter.notifyDataSetChanged();
            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            // Resets every filter input and selection, including the picker-derived codes and all
            // grid flags, but keeps the screen open.
            case R.id.text_cancel:
                editMerchantNum.setText("");
                editMerchantNo.setText("");
                editMerchantName.setText("");
                edit_source.setText("");
                selectedTag = null;
                yearType = "";
                versionType = "";
                machineType = "";
                for (int i = 0; i < labelList.size(); i++) {
                    labelList.get(i).setIsclick(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.text_confirm:
                // Blank fields are passed on as empty strings, and selectedTag may be null.
                String sn = editMerchantNum.getText().toString().trim();
                String merchantno = editMerchantNo.getText().toString().trim();
                String merchantname = editMerchantName.getText().toString().trim();
                // The fixed prefix is added only to a non-empty entry, so a blank field stays
                // blank instead of becoming the prefix alone.
                if (!TextUtils.isEmpty(sn)) {
                    sn = "CBC3A3B" + sn;
                }
                Intent intent = new Intent();
                intent.putExtra("sn", sn);
                intent.putExtra("tag", selectedTag);
                intent.putExtra("merchantno", merchantno);
                intent.putExtra("merchantname", merchantname);
                intent.putExtra("yeartype", yearType);
                intent.putExtra("versiontype", versionType);
                intent.putExtra("machinetype", machineType);
                // The calling screen receives result code 1 together with all seven extras.
                setResult(1, intent);
                finish();
                break;
            case R.id.choose_laiyuan:
                // Grade "0" opens the three-column dialog, which also sets machineType. Any other
                // grade, including the "-1" default, opens the two-column one.
                if ("0".equals(userType)) {
                    showThreeLevelDialog();
                } else {
                    showTwoLevelDialog();
                }
                break;
        }
    }

    private void showTwoLevelDialog() {
        Level2PickerDialog labelDialog = new Level2PickerDialog(this, new StringTripleListener() {
            @Override
            public void onStringsChanged(String wvIndex1, String wvIndex2, String wvIndex3) {
                Log.e("---222---", wvIndex1 + "---" + wvIndex2 + "---" + wvIndex3);
                // The 2019 label maps to "19", and every other first-column value maps to "20".
                // The two named second-column labels map to BZB and JFB, and anything else maps to
                // MYB.
                if ("2019年".equals(wvIndex1)) {
                    yearType = "19";
                } else {
                    yearType = "20";
                }
                if ("标准版".equals(wvIndex2)) {
                    versionType = "BZB";
                } else if ("积分版".equals(wvIndex2)) {
                    versionType = "JFB";
                } else {
                    versionType = "MYB";
                }
                // This picker path sets no machine type, so machineType is cleared and the third
                // value is left out of the displayed text.
                machineType = "";
                edit_source.setText(wvIndex1 + wvIndex2 + machineType);
            }
        });
        labelDialog.showDialog();
    }

    private void showThreeLevelDialog() {
        Level1PickerDialog labelDialog = new Level1PickerDialog(this, new StringTripleCallback() {
            @Override
            public void onStringsResult(String wvIndex1, String wvIndex2, String wvIndex3) {
                Log.e("---111---", wvIndex1 + "---" + wvIndex2 + "---" + wvIndex3);
                if ("2019年".equals(wvIndex1)) {
                    yearType = "19";
                } else {
                    yearType = "20";
                }
                if ("标准版".equals(wvIndex2)) {
                    versionType = "BZB";
                }else if ("积分版".equals(wvIndex2)) {
                    versionType = "JFB";
                } else {
                    versionType = "MYB";
                }
                // The first three labels map to XSJ, HDJ and JHZJ. The last listed label clears
                // both machineType and the third column's text, so the field shows only the year
                // and version.
                if ("销售机".equals(wvIndex3)) {
                    machineType = "XSJ";
                } else if ("活动机".equals(wvIndex3)) {
                    machineType = "HDJ";
                } else if ("激活赠机".equals(wvIndex3)) {
                    machineType = "JHZJ";
                }else if ("无".equals(wvIndex3)){
                    machineType="";
                    wvIndex3="";
                }
                edit_source.setText(wvIndex1 + wvIndex2 + wvIndex3);
            }
        });
        labelDialog.showDialog();
    }


    /**
     * These codes are chosen in the source picker and sent with the result. An empty value means
     * no source has been picked.
     */
    private String yearType = "";
    private String versionType = "";
    private String machineType = "";

    private void loadTagList() {
        String url = "http://crm.example/crmapi_v30/core/funcs/koma/machineTag/getMachineTagListByPage";
        Request<String> getTagRequest = NoHttp.createStringRequest(url, RequestMethod.POST);
        // Request id 1 is the what value the callback checks, so only a response for this id is
        // parsed.
        request(1, getTagRequest, searchCallback, true, true);
    }

    private HttpCallback<String> searchCallback = new HttpCallback<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            String result = response.get();
            Logger.json(result);
            if (what == 1) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // rtState -1 triggers autoLogin, 0 carries the tag list, and 1 carries a
                    // message shown as a toast. Any other value is ignored.
                    int rtState = jsonObject.optInt("rtState");
                    String rtMsrg = jsonObject.optString("rtMsrg");
                    if (rtState == -1) {
                        autoLogin(KlRepertorySearchActivity.this);
                    } else if (rtState == 0) {
                        // listData is read as a string and parsed again. If that parse throws,
                        // clear is never reached and the previous tags stay in place.
                        String listData = jsonObject.optString("listData");
                        JSONArray jsonArray = new JSONArray(listData);
                        labelList.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            LabelData leda = new LabelData();
                            leda.setAgentId(jsonObject1.optString("agentId"));
                            leda.setCountTag(jsonObject1.optString("countTag"));
                            leda.setTag(jsonObject1.optString("tag"));
                            leda.setTagName(jsonObject1.optString("tagName"));
                            // Every reloaded tag starts unselected.
                            leda.setIsclick(false);
                            labelList.add(leda);
                        }
                        adapter.notifyDataSetChanged();
                    } else if (rtState == 1) {
                        ToastUtils.show(KlRepertorySearchActivity.this, rtMsrg);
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
}
