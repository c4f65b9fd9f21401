/*
 * Collects filter values for the collection record list and returns them to the caller as Intent
 * extras. initView fills a grid with four type labels held in macTypes; their isclick flags record
 * the selection, and item clicks keep at most one flag set. onClick clears the inputs on cancel,
 * shows a help dialog for the help view, and on confirm reads the text fields, maps the selected
 * label to cardType, and finishes with searchResultCode.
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

public class CollectionRecordSerchActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    EditText editMerchantNum;
    EditText editPartner;
    EditText editSn;
    GridViewForScrollView gridviewMactype;
    /**
     * Passed to setResult on confirm; the list screen compares incoming result codes against its
     * own field of the same value.
     */
    public static int searchResultCode = 1;
    private MacTypeAdapter macTypeAdapter;
    private List<MacTypeData> macTypes;
    /**
     * Rebuilt on every confirm; it stays empty when nothing is selected or the first label is
     * selected.
     */
    private String cardType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collectionrecord_serch);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        textTitleCenter.setText("收款记录");
        // The order of these four labels is the order of grid positions, so position 0 is always
        // the first label.
        macTypes = new ArrayList<>();
        MacTypeData macTypeData1 = new MacTypeData("全部");
        MacTypeData macTypeData2 = new MacTypeData("贷记卡刷卡");
        MacTypeData macTypeData3 = new MacTypeData("借记卡刷卡");
        MacTypeData macTypeData4 = new MacTypeData("扫码收款");
        macTypes.add(macTypeData1);
        macTypes.add(macTypeData2);
        macTypes.add(macTypeData3);
        macTypes.add(macTypeData4);
        macTypeAdapter = new MacTypeAdapter(this, macTypes);
        gridviewMactype.setAdapter(macTypeAdapter);
        gridviewMactype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                /*单选：再次点击已选中项则取消选中*/
                if (macTypes.get(position).isIsclick()) {
                    macTypes.get(position).setIsclick(false);
                } else {
                    // Setting the tapped index and clearing every other one keeps a single
                    // selection; for example, with item 1 selected, tapping item 3 sets 3 and
                    // clears 1.
                    for (int i = 0; i < macTypes.size(); i++) {
                        if (i == position) {
                            macTypes.get(position).setIsclick(true);
                        } else {
                            macTypes.get(i).setIsclick(false);
                        }
                    }
                }
                // The adapter reads the isclick flags from the same list, so a refresh is all it
                // takes to redraw the selection.
                macTypeAdapter.notifyDataSetChanged();
            }
        });
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.ll_doubt:
                new ConfirmDialog(this, "终端号示例", "", "否", "我知道了", true, false, new PopupWindowListener() {
                    @Override
                    public void onPopupWindow(PopupWindow popupWindow) {
                        // Both dialog buttons route to this listener, which only closes the popup.
                        popupWindow.dismiss();
                    }
                });
                break;
            case R.id.text_cancel:
                // Cancel resets the form and the type selection but keeps the screen open and
                // sends no result.
                editMerchantNum.setText("");
                editPartner.setText("");
                editSn.setText("");
                cardType = "";
                for (int i = 0; i < macTypes.size(); i++) {
                    macTypes.get(i).setIsclick(false);
                }
                macTypeAdapter.notifyDataSetChanged();
                break;
            case R.id.text_confirm:
                String strMerchantNum = editMerchantNum.getText().toString().trim();
                String strPartner = editPartner.getText().toString().trim();
                String sn = editSn.getText().toString().trim();
                // The reset lets a confirm with no selected type send an empty code rather than
                // the value from an earlier confirm.
                cardType = "";
                /*选中类型转换为卡类型代码*/
                for (int i = 0; i < macTypes.size(); i++) {
                    // Only a flagged item changes cardType; for example, selecting the second
                    // label yields "01", and a label outside the four leaves it empty.
                    if (macTypes.get(i).isIsclick()) {
                        MacTypeData macTypeData = macTypes.get(i);
                        String state = macTypeData.getState();
                        if ("全部".equals(state)) {
                            cardType = "";
                        } else if ("贷记卡刷卡".equals(state)) {
                            cardType = "01";
                        } else if ("借记卡刷卡".equals(state)) {
                            cardType = "00";
                        } else if ("扫码收款".equals(state)) {
                            cardType = "90";
                        }
                    }
                }
                // Four extras are sent, merchantno, custname, cardtype and sn, each trimmed and
                // possibly empty.
                Intent intent = new Intent();
                intent.putExtra("merchantno", strMerchantNum);
                intent.putExtra("custname", strPartner);
                intent.putExtra("cardtype", cardType);
                intent.putExtra("sn", sn);
                // finish right after setResult delivers this intent and result code to the
                // activity that started this screen.
                setResult(searchResultCode, intent);
                finish();
                break;
        }
    }
}
