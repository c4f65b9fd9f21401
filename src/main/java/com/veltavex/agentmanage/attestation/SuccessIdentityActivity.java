/*
 * Shows the identity success layout, whose single button closes the screen.
 */
package com.veltavex.agentmanage.attestation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class SuccessIdentityActivity extends BaseActivity {
    Button btnSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_identity);
        ButterKnife.bind(this);

        // The click handler is set here rather than by the binder, so it works only after
        // ButterKnife.bind has filled btnSure.
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
