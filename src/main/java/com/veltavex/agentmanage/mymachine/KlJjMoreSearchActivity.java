/*
 * Collects filter values for the list screen and returns them as a result. Confirm trims all seven
 * text fields, puts them in an Intent under lowercase keys, sets result code 1 and finishes.
 * Cancel only empties the fields and leaves the screen open. The back button finishes without
 * setting a result.
 */
package com.veltavex.agentmanage.mymachine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class KlJjMoreSearchActivity extends BaseActivity {

  ImageButton imageTitleBack;
  TextView textTitleCenter;
  EditText editAgentname;
  EditText editStockbegin;
  EditText editStockend;
  EditText editActbegin;
  EditText editActend;
  EditText editRatiobegin;
  EditText editRatioend;
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_kljjmoresearch);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    textTitleCenter.setText("筛选");
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.image_title_back:
        finish();
        break;
      // Clearing neither finishes nor sets a result; the user must still press confirm or back.
      case R.id.text_cancel:
        editStockbegin.setText("");
        editStockend.setText("");
        editActbegin.setText("");
        editActend.setText("");
        editRatiobegin.setText("");
        editRatioend.setText("");
        editAgentname.setText("");
        break;
      // Blank fields are sent as empty strings rather than left out, so the caller always receives
      // all seven keys. Result code 1 is the value the caller's onActivityResult checks.
      case R.id.text_confirm:
        String agentname = editAgentname.getText().toString().trim();
        String stockbegin = editStockbegin.getText().toString().trim();
        String stockend = editStockend.getText().toString().trim();
        String actbegin = editActbegin.getText().toString().trim();
        String actend = editActend.getText().toString().trim();
        String ratiobegin = editRatiobegin.getText().toString().trim();
        String ratioend = editRatioend.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("agentname", agentname);
        intent.putExtra("stockbegin", stockbegin);
        intent.putExtra("stockend", stockend);
        intent.putExtra("actbegin", actbegin);
        intent.putExtra("actend", actend);
        intent.putExtra("ratiobegin", ratiobegin);
        intent.putExtra("ratioend", ratioend);
        setResult(1, intent);
        finish();
        break;
    }
  }
}
