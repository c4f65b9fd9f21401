/*
 * Shows one cash withdrawal record passed in through the launching intent. onCreate sets the
 * layout and binds the views, then calls showRecord, which writes into the bound fields.
 * showRecord fills the amount, fee, name, account and time, then sets labels, icons and colours
 * for the second and third progress steps from the record's bill status. onClick closes the screen
 * or shows a fixed help text in a dialog.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.extend.entity.DCRecordData;
import com.veltavex.tools.views.NumberRunningTextView;

public class DrawCashRecordDetailActivity extends BaseActivity {

    private DCRecordData record;
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    NumberRunningTextView textDrawMoney;
    TextView textDrawHandFee;
    ImageView imageState1;
    TextView textState1;
    ImageView imageState2;
    TextView textState2;
    TextView textTime2;
    ImageView imageState3;
    TextView textState3;
    TextView textTime3;
    TextView textAccountName;
    TextView textAccountNum;
    TextView textDrawTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawcashrecorddetail);
        // Must run before showRecord; until binding, every view field is null.
        ButterKnife.bind(this);
        showRecord();
    }

    private void showRecord(){
        textTitleCenter.setText("提现详情");
        // The value is cast straight to DCRecordData, so the launching intent must put a
        // DCRecordData under this exact key.
        record= (DCRecordData) getIntent().getSerializableExtra("dcRecordDataList");
        textDrawMoney.setContent(record.getApplyMoney());
        textDrawHandFee.setText(record.getFee());
        textAccountName.setText(record.getName());
        textDrawTime.setText(record.getCreateDate());
        String accountnum=record.getAccountNo();
        // When the account number is null or empty, the account row keeps whatever the layout
        // shows.
        if (!TextUtils.isEmpty(accountnum)){
            // show only the last four digits of the account number
            if (accountnum.length()>4){
                // For "12345678" (length 8), substring(4, 8) gives "5678", shown as the bank name
                // followed by "(5678)"; four or fewer characters go to the else branch and are
                // shown whole.
                textAccountNum.setText(record.getBankName()+"("+accountnum.substring(accountnum.length()-4,accountnum.length())+")");
            }else {
                textAccountNum.setText(record.getBankName()+"("+accountnum+")");
            }
        }
        // Only "2", "5", "6" and "7" change the progress steps; any other status leaves the
        // layout's default icons, labels and colours in place.
        if (record.getBillStatus().equals("2")){//处理中
            textState2.setText("处理中");
            textState3.setText("已打款");
            imageState3.setBackgroundResource(R.mipmap.zh_icon_proceed);
            textState3.setTextColor(getResources().getColor(R.color.color_999999));
        }else if (record.getBillStatus().equals("5")){//成功
            textState2.setText("处理中");
            // Step three shows the record's own status description instead of a fixed label.
            textState3.setText(record.getBillStatusDesc());
            imageState3.setBackgroundResource(R.mipmap.zh_icon_pass);
        }else if (record.getBillStatus().equals("6")){
            // Here step two carries the status description in red with its own icon, and step
            // three gets a fixed grey label.
            textState2.setText(record.getBillStatusDesc());
            imageState2.setBackgroundResource(R.mipmap.zh_icon_defeated);
            textState2.setTextColor(getResources().getColor(R.color.failed_red));
            textState3.setText("已退款");
            textState3.setTextColor(getResources().getColor(R.color.color_999999));
        }else if (record.getBillStatus().equals("7")){//失败
            // Unlike "6", step two gets a fixed label and keeps its colour, while step three shows
            // the description with the same icon as "5".
            textState2.setText("提现失败");
            imageState2.setBackgroundResource(R.mipmap.zh_icon_defeated);
            textState3.setText(record.getBillStatusDesc());
            imageState3.setBackgroundResource(R.mipmap.zh_icon_pass);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.image_help://帮助提示事件
                // A new dialog is built on each help click.
                AlertDialog.Builder helpDialog = new AlertDialog.Builder(this);
                helpDialog.setTitle("温馨提示");
                helpDialog.setMessage("已打款：提现成功，提现金额已打款到对应提现账户中；\n" +
                        "已退款：提现失败，提现金额已补款到可提余额中，如需提现，再次申请提现即可。");
                helpDialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The button only closes the dialog; the screen itself is unchanged.
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog=helpDialog.create();
                dialog.show();
                break;
        }
    }
}
