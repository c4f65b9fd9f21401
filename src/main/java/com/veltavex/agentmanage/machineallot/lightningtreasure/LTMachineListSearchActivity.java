/*
 * A form for terminal search criteria that is filled from the launching intent and lets the user
 * pick dates, clear every input, or send the trimmed values back to the caller. onCreate binds the
 * views before fillFromIntent writes into them. onClick dispatches on view id, and confirm packs
 * six extras and finishes with AgentListActivity.SEARCH_RESULT_CODE.
 */
package com.veltavex.agentmanage.machineallot.lightningtreasure;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.machineallot.AgentListActivity;
import com.veltavex.tools.utils.DatePickerUtils;

public class LTMachineListSearchActivity extends BaseActivity {

    /**
     * These fields are package-private so the binder in the same package can assign them by name.
     */
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    TextView textTitleRight;
    EditText editSerialBegin;
    EditText editSerialEnd;
    EditText editApplyDateBegin;
    EditText editApplyDateEnd;
    TextView textCancel;
    TextView textConfirm;
    EditText editSnBegin;
    EditText editSnEnd;

    public static int searchRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ltmachinelistsearch);
        // Binding must follow setContentView, because the views are looked up in the layout it
        // inflates, and must precede fillFromIntent.
        ButterKnife.bind(this);
        fillFromIntent();
    }

    private void fillFromIntent() {
        textTitleCenter.setText("搜索终端序列号");
        // A missing extra gives null, which leaves the field empty. Only four keys are restored,
        // so the sn fields always start blank.
        editSerialBegin.setText(getIntent().getStringExtra("serialBegin"));
        editSerialEnd.setText(getIntent().getStringExtra("serialEnd"));
        editApplyDateBegin.setText(getIntent().getStringExtra("applyDateBegin"));
        editApplyDateEnd.setText(getIntent().getStringExtra("applyDateEnd"));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            // Both date ends use the same helper, and only the EditText passed to it differs.
            case R.id.edit_applyDateBegin:
                DatePickerUtils.showDatePicker(LTMachineListSearchActivity.this, editApplyDateBegin);
                break;
            case R.id.edit_applyDateEnd:
                DatePickerUtils.showDatePicker(LTMachineListSearchActivity.this, editApplyDateEnd);
                break;
            // Cancel empties all six inputs but keeps the screen open and sets no result.
            case R.id.text_cancel:
                editSerialBegin.setText("");
                editSerialEnd.setText("");
                editApplyDateBegin.setText("");
                editApplyDateEnd.setText("");
                editSnBegin.setText("");
                editSnEnd.setText("");
                break;
            case R.id.text_confirm:
                // Trimming makes whitespace-only input come back as an empty string.
                String serialBegin = editSerialBegin.getText().toString().trim();
                String serialEnd = editSerialEnd.getText().toString().trim();
                String applyDateBegin = editApplyDateBegin.getText().toString().trim();
                String applyDateEnd = editApplyDateEnd.getText().toString().trim();
                String snBegin = editSnBegin.getText().toString().trim();
                String snEnd = editSnEnd.getText().toString().trim();

                // Four of these keys match those read in fillFromIntent, so the caller can pass
                // them back to prefill the form next time.
                Intent intent = new Intent();
                intent.putExtra("serialBegin", serialBegin);
                intent.putExtra("serialEnd", serialEnd);
                intent.putExtra("applyDateBegin", applyDateBegin);
                intent.putExtra("applyDateEnd", applyDateEnd);
                intent.putExtra("snBegin", snBegin);
                intent.putExtra("snEnd", snEnd);
                // The back button finishes without setResult, so only confirm returns data, under
                // this result code.
                setResult(AgentListActivity.SEARCH_RESULT_CODE, intent);
                finish();
                break;
        }
    }
}
