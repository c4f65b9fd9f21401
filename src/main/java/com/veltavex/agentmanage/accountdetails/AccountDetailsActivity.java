/*
 * Shows the stored agent name and user name from SharedPrefs, with "" when either is unset. Taps
 * on the header back arrow and the two rows are routed by view id: back finishes, and the rows
 * open MyDataActivity and AccountManageActivity.
 */
package com.veltavex.agentmanage.accountdetails;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.veltavex.agentmanage.MyDataActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.accountmanage.AccountManageActivity;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.SharedPrefs;

/**
 * The signed-in agent's account: name and login, and the way to their profile data and to the
 * accounts linked to them.
 */
public class AccountDetailsActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The names are read only once here, so a change made on another screen shows only when
        // this screen is created again.
        setContentView(R.layout.activity_accountdetails);
        ((TextView) findViewById(R.id.text_title_center)).setText("账户详情");
        ((TextView) findViewById(R.id.text_agentName)).setText(
                (String) SharedPrefs.getPref(this, SharedPrefs.agentNameKey, ""));
        ((TextView) findViewById(R.id.text_userName)).setText(
                (String) SharedPrefs.getPref(this, SharedPrefs.userNameKey, ""));
        // All three views share this activity as their listener, and onClick tells them apart by
        // id.
        findViewById(R.id.image_title_back).setOnClickListener(this);
        findViewById(R.id.rela_myData).setOnClickListener(this);
        findViewById(R.id.rela_accountManage).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            // Both rows start their screen on top of this one without finishing it, so back
            // returns here.
            case R.id.rela_myData:
                startActivity(new Intent(this, MyDataActivity.class));
                break;
            case R.id.rela_accountManage:
                startActivity(new Intent(this, AccountManageActivity.class));
                break;
            default:
                break;
        }
    }
}
