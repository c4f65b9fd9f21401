/*
 * A small stand-in of zxinglibrary's scanning screen for this app: there is no camera to scan
 * with, so the screen takes the code's text from a text field (filled beforehand from the
 * "codedContent" extra when one is given) and finishes with RESULT_OK and the text under
 * "codedContent".
 */
package com.yzq.zxinglibrary.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.veltavex.agentmanage.R;

public class CaptureActivity extends Activity {
    public static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.stubs_capture);
        final EditText text = (EditText) findViewById(R.id.stubs_capture_text);
        String given = getIntent().getStringExtra(CODED_CONTENT);
        if (given != null) {
            text.setText(given);
        }
        findViewById(R.id.stubs_capture_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = text.getText().toString().trim();
                if (content.isEmpty()) {
                    Toast.makeText(CaptureActivity.this, "请输入扫描内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                setResult(RESULT_OK, new Intent().putExtra(CODED_CONTENT, content));
                finish();
            }
        });
    }
}
