/*
 * Collects search filters for a records list: merchant number, partner name, serial number and one
 * choice from three types shown in a grid. Each selection lives in the isclick flag of a
 * MacTypeData, and the grid redraws from those flags after every change. Confirm turns the
 * selected entry into a type code and returns all filters as Intent extras through setResult, then
 * finishes. Cancel clears every field and selection but keeps the screen open.
 */
package com.veltavex.agentmanage.profit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.adapter.MacTypeAdapter;
import app.agent.callback.PopupWindowListener;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.MacTypeData;
import com.veltavex.tools.utils.ConfirmDialog;
import com.veltavex.tools.views.GridViewForScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 提款记录搜索
 *
 */
public class WithdrawalsRecordsSerchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editMerchantNum;
    EditText editPartner;
    EditText editSn;
    GridViewForScrollView gridviewMactype;

    private List<MacTypeData> macTypeList;
    private MacTypeAdapter adapter;
    /**
     * Rebuilt from the grid each time confirm runs, so this initial value is only a starting
     * state.
     */
    private String cardType="";
    /**
     * Passed to setResult on confirm. It holds 1 unless other code assigns it, since it is a
     * mutable static.
     */
    public static int resultCode=1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectionrecord_serch);
        // bind must follow setContentView so the layout's views exist. initViews uses the bound
        // fields, so it comes last.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        textTitleCenter.setText("提款记录");
        // The three entries are built here in a fixed order. Confirm later matches their state
        // labels by exact string.
        macTypeList = new ArrayList<>();
        MacTypeData macTypeData1 = new MacTypeData("全部");
        MacTypeData macTypeData2 = new MacTypeData("收单提款");
        MacTypeData macTypeData3 = new MacTypeData("扫码提款");
        macTypeList.add(macTypeData1);
        macTypeList.add(macTypeData2);
        macTypeList.add(macTypeData3);
        adapter=new MacTypeAdapter(this,macTypeList);
        gridviewMactype.setAdapter(adapter);
        gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the selected entry clears it and leaves nothing selected. Tapping
                // another entry selects it and clears the rest, so at most one entry is selected
                // at any time.
                if (macTypeList.get(position).isIsclick()) {
                    macTypeList.get(position).setIsclick(false);
                } else {
                    //单选：只保留当前点击项为选中状态
                    for (int a = 0; a < macTypeList.size(); a++) {
                        if (a == position) {
                            macTypeList.get(position).setIsclick(true);
                        } else {
                            macTypeList.get(a).setIsclick(false);
                        }
                    }
                }
                // The grid reads the isclick flags, so it must be told to redraw after they
                // change.
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_doubt:
                // The listener given to the dialog dismisses whichever popup it receives.
                new ConfirmDialog(this,"终端号示例","","否","我知道了",true, false,new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.text_cancel:
                // Cancel resets the text fields, the type code and every grid flag, then redraws
                // the grid. It does not return a result.
                editMerchantNum.setText("");
                editPartner.setText("");
                editSn.setText("");
                cardType="";
                for (int i=0;i<macTypeList.size();i++) {
                    macTypeList.get(i).setIsclick(false);
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.text_confirm:
                String strMerchantNum = editMerchantNum.getText().toString().trim();
                String strPartner = editPartner.getText().toString().trim();
                String sn = editSn.getText().toString().trim();
                // Reset first, so that both no selection and the first entry send an empty
                // cardtype. The second entry sends SD and the third sends SM.
                cardType="";
                for (int i=0;i<macTypeList.size();i++) {
                    if (macTypeList.get(i).isIsclick()) {
                        MacTypeData macTypeData = macTypeList.get(i);

                        String state = macTypeData.getState();
                        if ("全部".equals(state)) {
                            cardType = "";
                        } else if ("收单提款".equals(state)) {
                            cardType = "SD";
                        } else if ("扫码提款".equals(state)) {
                            cardType = "SM";
                        }
                    }
                }
                // All four extras are trimmed strings, so input made only of whitespace arrives as
                // an empty string.
                final Intent intent = new Intent();
                intent.putExtra("merchantno", strMerchantNum);
                intent.putExtra("custname", strPartner);
                intent.putExtra("cardtype", cardType);
                intent.putExtra("sn", sn);
                setResult(resultCode, intent);
                finish();
                break;
        }
    }

}
