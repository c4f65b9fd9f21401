/*
 * Shows a confirmation screen with three actions, picked by view id in onViewClicked: leave,
 * continue to UploadInvoiceActivity, or copy a fixed text to the clipboard.
 */
package com.veltavex.agentmanage.drawcash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.ToastUtils;

public class DWCommitSuccessActivity extends BaseActivity {

    TextView textTitleCenter;
    TextView textTitleRight;
    Button btnSure;
    LinearLayout llCopyData;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.activity_dwsuccess_commit);
      ButterKnife.bind(this);
  }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Leaving only finishes this screen; nothing is passed back.
            case R.id.text_title_right:
                //退出
                finish();
                break;
            case R.id.btn_sure:
                // This screen is finished after the launch, so pressing back from the upload
                // screen does not return here.
                ActivityLauncher.launch(this, null, UploadInvoiceActivity.class);
                finish();
                break;
            case R.id.ll_copy_data:
                ClipboardManager cm = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData mClipData = ClipData.newPlainText("Label", "示例市示例区示例路100号1号楼1层101室");
                cm.setPrimaryClip(mClipData);
                ToastUtils.show("复制成功");
                break;
        }
    }
}
