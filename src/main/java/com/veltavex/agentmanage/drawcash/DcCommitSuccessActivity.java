/*
 * Shows the photo-commit layout with one confirm button; a tap closes this screen and asks the
 * application object to finish activities registered under a fixed name.
 */
package com.veltavex.agentmanage.drawcash;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.base.BaseApplication;

public class DcCommitSuccessActivity extends BaseActivity {


    Button btnSure;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comitphoto);
        // Must come after setContentView so the binder can find btn_sure; before it btnSure is
        // null and the listener call below would throw.
        ButterKnife.bind(this);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DcCommitSuccessActivity.this.finish();
                BaseApplication.getInstance().finishActivity("EnterpriseCertificationSuccessActivity");
                BaseApplication.getInstance().finishActivity("EnterpriseCertificationSuccessActivity");
            }
        });
    }


}
