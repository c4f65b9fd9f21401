/*
 * Shows a filter screen that collects a serial-number text, a merchant number, a merchant name and
 * one option from a three-item grid, then returns them to the caller. onCreate binds the views
 * before initFilter uses them. initFilter reads the stored agent id and the intent extras
 * "mAgentid" and "mactype". The "mactype" value picks both the grid labels and how confirm turns
 * the selected position into the "frozenamt" extra. Cancel clears the inputs. Confirm sets the
 * result and finishes.
 */
package com.veltavex.agentmanage.mposarea.newactivation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.adapter.MacTypeAdapter;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MacTypeData;
import com.veltavex.tools.utils.SharedPrefs;
import com.veltavex.tools.views.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

public class TraPosRepertorySearchActivity extends BaseActivity {

  TextView textTitleCenter;
  EditText editMerchantNum;
  EditText editMerchantNo;
  EditText editMerchantName;
  TextView tvDianpu;
  LinearLayout llDianpu;

  TextView tv_type;
  GridViewForScrollView gridviewMactype;

  private String agentId;
  private MacTypeAdapter filterAdapter;
  private List<MacTypeData> macTypeList;
  private String macType;
  private String frozenAmt;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_traposrepertorytsearch);
    // Must run before initFilter, which dereferences the bound views.
    ButterKnife.bind(this);
    initFilter();
  }

  private void initFilter() {

    textTitleCenter.setText("筛选");

    agentId = SharedPrefs.getPref(TraPosRepertorySearchActivity.this, SharedPrefs.agentIdKey, "")
        .toString();
    String mAgentid = getIntent().getStringExtra("mAgentid");
    macType = getIntent().getStringExtra("mactype");

    // The store section is shown only when the intent's agent id equals the stored one. A missing
    // "mAgentid" extra is null, so equals is false and the section is hidden.
    if (!(agentId.equals(mAgentid))) {
      tvDianpu.setVisibility(View.GONE);
      llDianpu.setVisibility(View.GONE);
    } else {
      tvDianpu.setVisibility(View.VISIBLE);
      llDianpu.setVisibility(View.VISIBLE);
    }

    macTypeList = new ArrayList<>();
    // Only the exact string "15" picks the frozen options, and any other value, including null,
    // picks the deposit options. Keep the three-item order, because onViewClicked maps positions
    // 0, 1 and 2.
    if ("15".equals(macType)) {
      tv_type.setText("冻结类型");
      MacTypeData data1 = new MacTypeData("全部");
      MacTypeData data2 = new MacTypeData("199冻结");
      MacTypeData data3 = new MacTypeData("299冻结");
      macTypeList.add(data1);
      macTypeList.add(data2);
      macTypeList.add(data3);
    } else {
      tv_type.setText("押金类型");
      MacTypeData data1 = new MacTypeData("全部");
      MacTypeData data2 = new MacTypeData("押金版");
      MacTypeData data3 = new MacTypeData("非押金版");
      macTypeList.add(data1);
      macTypeList.add(data2);
      macTypeList.add(data3);
    }

    filterAdapter = new MacTypeAdapter(TraPosRepertorySearchActivity.this, macTypeList);
    gridviewMactype.setAdapter(filterAdapter);

    gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tapping the selected item deselects it, leaving nothing chosen. Tapping another item
        // selects it and clears the rest, so at most one item is ever selected.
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
        filterAdapter.notifyDataSetChanged();
      }
    });
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.image_title_back:
        finish();
        break;
      case R.id.text_cancel:
        // Resets the form in place without finishing or sending a result.
        editMerchantNum.setText("");
        editMerchantNo.setText("");
        editMerchantName.setText("");

        frozenAmt = "";
        for (int i = 0; i < macTypeList.size(); i++) {
          macTypeList.get(i).setIsclick(false);
        }
        filterAdapter.notifyDataSetChanged();
        break;
      case R.id.text_confirm:
        // Trimmed text is sent even when empty, so a blank field arrives as "".
        String sn = editMerchantNum.getText().toString().trim();
        String merchantno = editMerchantNo.getText().toString().trim();
        String merchantname = editMerchantName.getText().toString().trim();

        // Map the selected option's position to the filter value sent back
        if ("15".equals(macType)) {
          frozenAmt = "";
          // Since at most one item is selected, the loop yields that item's value. For example,
          // position 1 gives "1" here, and "100" in the other branch. With nothing selected the
          // value stays "", the same as choosing "全部" at position 0.
          for (int i = 0; i < macTypeList.size(); i++) {
            if (macTypeList.get(i).isIsclick()) {
              if (i == 0) {
                frozenAmt = "";
              } else if (i == 1) {
                frozenAmt = "1";
              } else if (i == 2) {
                frozenAmt = "2";
              }
            }
          }
        } else {
          frozenAmt = "";
          for (int i = 0; i < macTypeList.size(); i++) {
            if (macTypeList.get(i).isIsclick()) {
              if (i == 0) {
                frozenAmt = "";
              } else if (i == 1) {
                frozenAmt = "100";
              } else if (i == 2) {
                frozenAmt = "0";
              }
            }
          }
        }

        Intent intent = new Intent();
        intent.putExtra("sn", sn);
        intent.putExtra("merchantno", merchantno);
        intent.putExtra("merchantname", merchantname);
        intent.putExtra("frozenamt", frozenAmt);

        // The result code is 1, not RESULT_OK (-1), so the caller must test for 1 to read these
        // extras.
        setResult(1, intent);
        finish();
        break;
    }
  }

}
