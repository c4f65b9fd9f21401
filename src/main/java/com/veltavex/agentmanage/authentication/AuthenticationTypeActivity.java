/*
 * Offers two rows that open the personal or enterprise certification form on top of this screen.
 * From onCreate until onDestroy it publishes itself in the static currentActivity, so a later
 * screen can finish it without holding a reference.
 */
package com.veltavex.agentmanage.authentication;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 * Lets an uncertified agent choose personal or enterprise certification. It stays open under the
 * chosen form; AuthenticationSuccessActivity closes it through currentActivity.
 */
public class AuthenticationTypeActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds only the most recently created instance, and is null once that instance is destroyed.
     * Readers must check for null before calling finish on it.
     */
    public static Activity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authenticationtype);
        // Set right after the layout, so the reference exists before either form can be opened.
        currentActivity = this;
        ((TextView) findViewById(R.id.text_title_center)).setText("选择认证类型");
        findViewById(R.id.image_title_back).setOnClickListener(this);
        findViewById(R.id.rela_personal).setOnClickListener(this);
        findViewById(R.id.rela_enterprise).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.rela_personal:
                startActivity(new Intent(this, PersonalAuthenticationActivity.class));
                break;
            case R.id.rela_enterprise:
                startActivity(new Intent(this, EnterpriseAuthenticationActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only while it still points at this instance, so a newer instance created before
        // this one is destroyed stays registered.
        if (currentActivity == this) {
            currentActivity = null;
        }
        super.onDestroy();
    }
}
