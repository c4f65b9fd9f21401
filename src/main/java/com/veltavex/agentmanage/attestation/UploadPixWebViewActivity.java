/*
 * Hosts UploadPixWebFragment in a container, passing it the "url" and "title" extras from the
 * launching intent as fragment arguments. On the first creation it adds the fragment; after
 * recreation it finds the restored fragment by the same tag. Key presses go to that fragment
 * first.
 */
package com.veltavex.agentmanage.attestation;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.agentweb.KeyListener;
import com.veltavex.agentmanage.base.BaseActivity;

public class UploadPixWebViewActivity extends BaseActivity {

    private UploadPixWebFragment fragment;
    private FragmentManager fragmentManager;
    private String url;
    private String title;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_agreement);
        readIntentExtras();
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            addFragment();
        } else {
            // After recreation the framework restores the fragment by itself, so it is looked up
            // by the tag that addFragment used, not added a second time.
            fragment = (UploadPixWebFragment) fragmentManager.findFragmentByTag(AgentWebFragment.class.getName());
        }
    }

    private void readIntentExtras(){
        url  = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    private void addFragment(){
        Bundle mBundle;
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.container_framelayout, fragment = UploadPixWebFragment.newInstance(mBundle = new Bundle()), AgentWebFragment.class.getName());
        // The keys are added after newInstance has set this same Bundle as the arguments. Because
        // that happens before commit, the fragment sees url and title when its views are created.
        mBundle.putString("url",url);
        mBundle.putString("title",title);
        ft.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if(fragment!=null){
            KeyListener mFragmentKeyDown = (KeyListener)fragment;
            // The fragment handles the key first, for example going back in the page history. Only
            // an unhandled key reaches the default activity behaviour.
            return mFragmentKeyDown.onKey(keyCode,event) ? true: super.onKeyDown(keyCode,event) ;
        }else{
            return super.onKeyDown(keyCode,event);
        }

    }

}
