/*
 * Lets the user pick search criteria (serial, application dates, one tag and a source) and hands
 * them back to the calling screen as an activity result. onCreate binds the views, sets up a
 * single-select tag grid and requests the tag list. The response callback fills the shared
 * labelList that the grid's adapter shows. Grid taps, the date fields, the source chooser and the
 * buttons all go to onClick or the grid listener, which update selectedTag and the year, version
 * and machine codes. Confirm packs these values into an Intent with result code 1 and finishes.
 */
package com.veltavex.agentmanage.machineallot;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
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
import com.veltavex.tools.utils.DatePickerUtils;
import com.veltavex.tools.utils.Level1PickerDialog;
import com.veltavex.tools.utils.Level2PickerDialog;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.GridViewForScrollView;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KlRySearchActivity extends BaseActivity {
   TextView textTitleCenter;
   EditText editApplyDateBegin;
   EditText editApplyDateEnd;
   EditText editMerchantNum;
   GridViewForScrollView gridview_tag;
   EditText edit_source;

   /**
    * Backs the tag grid. It is cleared and refilled in place and never reassigned after initViews,
    * so it stays the same instance that was handed to LabelAdapter2.
    */
   private List<LabelData> labelList;
   private LabelAdapter2 labelAdapter;
   /**
    * Holds the agent grade read from shared preferences. "0" selects the three-column source
    * picker; anything else, including the "-1" default, selects the two-column one.
    */
   private String sourceType;
   /**
    * Holds the tag of the one selected grid item, or null when no item is selected.
    */
   private String selectedTag;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_klrepertorysearch);
      // Binding must come after setContentView and before initViews, which uses the bound views
      // straight away.
      ButterKnife.bind(this);
      initViews();
      // This runs after initViews so the adapter already exists when the response calls
      // notifyDataSetChanged.
      loadLabelList();
   }

   private void initViews() {
      labelList = new ArrayList<>();
      textTitleCenter.setText("搜索终端序列号");
      sourceType = (String) SharedPrefs.getPref(this, SharedPrefs.agentGradeKey, "-1");

      labelAdapter = new LabelAdapter2(this, labelList);
      gridview_tag.setAdapter(labelAdapter);
      gridview_tag.setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Tapping the item that is already marked unmarks it and clears selectedTag. Tapping
            // any other item marks only that one and makes its tag current. For example, with
            // items A and B: tapping A marks A, tapping B moves the mark to B, and tapping B again
            // leaves nothing selected.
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
            labelAdapter.notifyDataSetChanged();
         }
      });
   }

   private void loadLabelList() {
      com.yanzhenjie.nohttp.rest.StringRequest request = NoHttp.createStringRequest("http://api.example/crmapi_v30/core/funcs/koma/machineTag/getMachineTagListByPage",
            RequestMethod.POST);
      // Request id 1 is the what value the callback checks before parsing.
      request(1, request, requestCallback, true, true);
   }

   private HttpCallback<String> requestCallback = new HttpCallback<String>() {
      @Override
      public void onSucceed(int what, Response<String> response) {
         String result = response.get();
         Logger.json(result);
         if (what == 1) {
            try {
               JSONObject jsonObject = new JSONObject(result);
               // optInt returns 0 when rtState is absent, so a body without it is handled as
               // success. A value of -1 triggers autoLogin, 1 shows rtMsrg as a toast, and any
               // other value is ignored.
               int rtState = jsonObject.optInt("rtState");
               String rtMsrg = jsonObject.optString("rtMsrg");
               if (rtState == -1) {
                  autoLogin(KlRySearchActivity.this);
               } else if (rtState == 0) {
                  String listData = jsonObject.optString("listData");
                  // listData is read as a string and then parsed again into an array. A malformed
                  // value lands in the catch below and is only logged.
                  JSONArray jsonArray = new JSONArray(listData);
                  labelList.clear();
                  for (int i = 0; i < jsonArray.length(); i++) {
                     JSONObject item = jsonArray.getJSONObject(i);
                     LabelData leda = new LabelData();
                     leda.setAgentId(item.optString("agentId"));
                     leda.setCountTag(item.optString("countTag"));
                     leda.setTag(item.optString("tag"));
                     leda.setTagName(item.optString("tagName"));
                     // Reloaded labels all start unmarked, so the grid shows no selection after
                     // the list arrives.
                     leda.setIsclick(false);
                     labelList.add(leda);
                  }
                  labelAdapter.notifyDataSetChanged();
               } else if (rtState == 1) {
                  ToastUtils.show(KlRySearchActivity.this, rtMsrg);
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

   public void onClick(View view) {
      switch (view.getId()) {
         case R.id.image_title_back:

            finish();
            break;
         case R.id.text_cancel:
            // Cancel clears the dates, the serial and the tag selection. It leaves edit_source and
            // the year, version and machine codes as they are, so a source picked earlier is still
            // sent on the next confirm.
            editApplyDateBegin.setText("");
            editApplyDateEnd.setText("");
            editMerchantNum.setText("");
            selectedTag = null;
            for (int i = 0; i < labelList.size(); i++) {
               labelList.get(i).setIsclick(false);
            }
            labelAdapter.notifyDataSetChanged();
            break;
         case R.id.text_confirm:
            String sn =  editMerchantNum.getText().toString().trim();
            String applyDateBegin = editApplyDateBegin.getText().toString().trim();
            String applyDateEnd = editApplyDateEnd.getText().toString().trim();
            Intent intent = new Intent();
            // The prefix is added only to a non-empty serial, so an empty field goes back as an
            // empty string rather than as the bare prefix.
            if (!TextUtils.isEmpty(sn)) {
               sn = "CBC3A3B" + sn;
            }
            intent.putExtra("sn", sn);
            // Null if no tag is marked.
            intent.putExtra("tag", selectedTag);
            intent.putExtra("applyDateBegin", applyDateBegin);
            intent.putExtra("applyDateEnd", applyDateEnd);
            // These three codes stay empty strings until a source picker reports a selection.
            intent.putExtra("yeartype", yearType);
            intent.putExtra("versiontype", versionType);
            intent.putExtra("machinetype", machineType);
            setResult(1, intent);
            finish();
            break;
         case R.id.edit_applyDateBegin:
            DatePickerUtils.showDatePicker(this,editApplyDateBegin);
            break;
         case R.id.edit_applyDateEnd:
            DatePickerUtils.showDatePicker(this,editApplyDateEnd);
            break;
         case R.id.choose_laiyuan:
            if ("0".equals(sourceType)) {
               showThreeLevelPicker();
            } else {
               showTwoLevelPicker();
            }
            break;
      }

   }

   private void showTwoLevelPicker() {
      Level2PickerDialog labelDialog = new Level2PickerDialog(this, new StringTripleListener() {
         @Override
         public void onStringsChanged(String wvIndex1, String wvIndex2, String wvIndex3) {
            Log.e("---222---", wvIndex1 + "---" + wvIndex2 + "---" + wvIndex3);
            // Only the exact 2019年 label maps to "19"; any other first-column value maps to "20".
            // In the second column, 标准版 maps to BZB, 积分版 to JFB and anything else to MYB. This
            // picker never supplies a machine type, so machineType is reset to empty.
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
            machineType = "";
            edit_source.setText(wvIndex1 + wvIndex2+machineType);
         }
      });
      labelDialog.showDialog();
   }

   private void showThreeLevelPicker() {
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
            } else if ("积分版".equals(wvIndex2)) {
               versionType = "JFB";
            } else {
               versionType = "MYB";
            }
            // Example: picking 2019年, 积分版, 无 gives yearType 19, versionType JFB, an empty
            // machineType and the text 2019年积分版. A third value outside the four listed keeps
            // machineType from the previous pick, yet that value is still shown in the text.
            if ("销售机".equals(wvIndex3)) {
               machineType = "XSJ";
            } else if ("活动机".equals(wvIndex3)) {
               machineType = "HDJ";
            } else if ("激活赠机".equals(wvIndex3)) {
               machineType = "JHZJ";
            }else if("无".equals(wvIndex3)){
               machineType="";
               wvIndex3="";
            }
            edit_source.setText(wvIndex1 + wvIndex2+wvIndex3);
         }
      });
      labelDialog.showDialog();
   }

   /**
    * These start as empty strings and are only ever assigned non-null values, so confirm always
    * has a value to put in the result even if no picker was used.
    */
   private String yearType="";
   private String versionType="";
   private String machineType = "";
}
