/*
 * Collects filter criteria for the activation list and returns them to the calling screen as an
 * activity result. onCreate binds the views and sets the title, and onClick handles back, type
 * choice, cancel and confirm. The type dialog stores a type code in activationType and writes a
 * matching label, and cancel restores the unfiltered state without leaving. Confirm trims the
 * three text inputs and returns them with the type code under result code 1, the code
 * ActivationDetailActivity checks before applying them.
 */
package com.veltavex.agentmanage.mposarea.newactivation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.views.nicedialog.NiceDialog;
import com.veltavex.tools.views.nicedialog.NiceDialogBuilder;
import com.veltavex.tools.views.nicedialog.NiceViewHolder;
import com.veltavex.tools.views.nicedialog.ViewConvertListener;

public class ActivationSearchActivity extends BaseActivity {

    ImageButton imageTitleBack;
    TextView textTitleCenter;
    LinearLayout linearTypeChoose;
    EditText editMachineNumBegin;
    EditText editMachineNumEnd;
    EditText editAgentName;
    TextView textCancel;
    TextView textConfirm;
    TextView textTypeChoose;

    /**
     * Type code sent back as activationType and used as the request's flag parameter; the empty
     * string goes with the label 全部, as set by cancel and the first dialog option.
     */
    private String activationType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activationsearch);

        // Must follow setContentView, since the binder finds views in the inflated layout, and
        // precede initTitle, which uses textTitleCenter.
        ButterKnife.bind(this);

        initTitle();
    }

    private void initTitle() {
        textTitleCenter.setText("激活筛选");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            // Leaving here sets no result, so the list screen keeps its current filters.
            case R.id.image_title_back:
                finish();
                break;
            case R.id.linear_typeChoose:
                showTypeDialog();
                break;
            case R.id.text_cancel:
                // Cancel resets every input and the type to the unfiltered state but stays on this
                // screen; nothing is returned until confirm.
                editMachineNumBegin.setText("");
                editMachineNumEnd.setText("");
                editAgentName.setText("");
                activationType = "";
                textTypeChoose.setText("全部");
                break;
            case R.id.text_confirm:
                // Trimming means input made only of spaces is returned as an empty string.
                String machineNumBegin = editMachineNumBegin.getText().toString().trim();
                String machineNumEnd = editMachineNumEnd.getText().toString().trim();
                String agentName = editAgentName.getText().toString().trim();
                Intent intent = new Intent();
                // These extra keys must match the names ActivationDetailActivity reads in
                // onActivityResult.
                intent.putExtra("activationType", activationType);
                intent.putExtra("machineNumBegin", machineNumBegin);
                intent.putExtra("machineNumEnd", machineNumEnd);
                intent.putExtra("agentName", agentName);
                // Result code 1 is the only code the list screen acts on.
                setResult(1, intent);
                finish();

                break;
        }
    }

    /**
     * Opens a dialog of type options; each option sets activationType and the label together, then
     * dismisses, so the code and the visible text never disagree.
     */
    private void showTypeDialog() {
        NiceDialogBuilder dialogBuilder = NiceDialogBuilder.newInstance();
        dialogBuilder.setLayoutId(R.layout.dialog_activationtypechoose);
        dialogBuilder.setConvertListener(new ViewConvertListener() {

            @Override
            public void convertView(NiceViewHolder holder, final NiceDialog dialog) {
                // The codes set below are the empty string and "0" to "5", one per option, each
                // paired with its own label.
                holder.setOnClickListener(R.id.text_all, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same reset as cancel for the type: an empty code with the 全部 label.
                        activationType = "";
                        textTypeChoose.setText("全部");
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.text_DY, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activationType = "2";
                        textTypeChoose.setText("激活");
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.text_DY_DYL, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activationType = "3";
                        textTypeChoose.setText("激活、高级激活I");
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.text_DY_DYCY, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activationType = "4";
                        textTypeChoose.setText("激活、高级激活II");
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.text_DY_DYL_DYCY, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activationType = "5";
                        textTypeChoose.setText("激活、高级激活I、高级激活II");
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.text_YSX, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activationType = "0";
                        textTypeChoose.setText("失效");
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.text_WJH, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activationType = "1";
                        textTypeChoose.setText("初始状态");
                        dialog.dismiss();
                    }
                });
            }
        });
        dialogBuilder.setHeight(300);
        // The dialog is shown through the support fragment manager, and its options write straight
        // to this activity's fields.
        dialogBuilder.show(getSupportFragmentManager());
    }


}
