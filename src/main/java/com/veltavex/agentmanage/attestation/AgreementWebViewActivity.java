/*
 * Hosts the agreement web page in a fragment and offers key presses to that fragment first.
 * onCreate reads the two URIs from the intent. On a fresh start it adds a new AgentWebFragment;
 * after recreation it looks up the fragment the manager restored, using its class-name tag.
 * onKeyDown gives each key to that fragment before the default handling.
 */
package com.veltavex.agentmanage.attestation;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.agentweb.KeyListener;
import com.veltavex.agentmanage.base.BaseActivity;

/**
 * Hosts AgentWebFragment with the signing and file-detail URIs passed as extras from
 * AgreementActivity.
 */
public class AgreementWebViewActivity extends BaseActivity {
    private FragmentManager fragmentManager;
    private AgentWebFragment agentWebFragment;
    private String signnerUri;
    private String fileDetailUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_agreement);

        initIntentData();
        fragmentManager = getSupportFragmentManager();
        // The fragment is added only on a fresh start, so a second copy does not stack on top of
        // the one the system restores.
        if (savedInstanceState == null) {
            showAgentWebFragment();
        } else {
            // The tag matches the one used in showAgentWebFragment. If the lookup returns null,
            // onKeyDown falls back to the default handling.
            agentWebFragment = (AgentWebFragment) fragmentManager.findFragmentByTag(AgentWebFragment.class.getName());
        }
    }

    private void initIntentData() {
        signnerUri = getIntent().getStringExtra("signnerUri");
        fileDetailUri = getIntent().getStringExtra("fileDetailUri");
    }

    /**
     * show AgentWebFragment
     */
    private void showAgentWebFragment() {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Bundle mBundle = new Bundle();
        agentWebFragment = AgentWebFragment.newInstance(mBundle);
        ft.add(R.id.container_framelayout, agentWebFragment, AgentWebFragment.class.getName());
        mBundle.putString("signnerUri", signnerUri);
        mBundle.putString("fileDetailUri", fileDetailUri);
        ft.commit();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (agentWebFragment != null) {
            KeyListener keyListener = agentWebFragment;
            // A true result means the fragment consumed the key, and the activity skips its own
            // handling.
            if (keyListener.onKey(keyCode, event)) {
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
