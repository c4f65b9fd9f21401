/*
 * Splash screen that fades its image in from 0.1 to full opacity over 2.5 seconds. When the fade
 * ends it opens MainActivity and finishes itself, so Back does not return to the splash.
 */
package com.veltavex.agentmanage.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.veltavex.agentmanage.MainActivity;
import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.tools.utils.StatusBarUtils;

/**
 * 类描述：启动页面
 */
public class LoadActivity extends BaseActivity{
    private ImageView loadImage;
    private Animation fadeAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loadsep);

        StatusBarUtils.setStatusBarMode(LoadActivity.this,false);

        initAnimation();
    }

    private void initAnimation() {
        loadImage = (ImageView) findViewById(R.id.image_load);
        fadeAnimation = new AlphaAnimation(0.1f, 1.0f);
        fadeAnimation.setDuration(2500);
        // setAnimation attaches the fade without starting it here; it runs once the view is drawn.
        loadImage.setAnimation(fadeAnimation);
        // Navigation waits on this listener, so the splash stays up for the full fade.
        fadeAnimation.setAnimationListener(new MainNavigationListener());
    }

    private class MainNavigationListener implements Animation.AnimationListener {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            Intent mintent = new Intent(LoadActivity.this, MainActivity.class);
            LoadActivity.this.startActivity(mintent);
            // Finishing removes the splash from the back stack once MainActivity has been started.
            LoadActivity.this.finish();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }
}
