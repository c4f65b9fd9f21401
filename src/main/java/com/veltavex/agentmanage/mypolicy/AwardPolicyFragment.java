/*
 * Shows the award-policy page. The layout is inflated once and kept, and its three entry images
 * get remote pictures with bundled placeholders. Taps are dispatched by view id to open the award
 * list, award-setting list or award-grant screens, or a web page describing the policy. The binder
 * calls onClick for each bound view. The permission callback forwards request code 1 to a helper
 * for the write-settings permission.
 */
package com.veltavex.agentmanage.mypolicy;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import app.common.util.ActivityLauncher;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.WebViewActivity;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.agentmanage.mypolicy.awardgrant.AwardGrantTotalActivity;
import com.veltavex.agentmanage.mypolicy.myaward.MyAwardListActivity;
import com.veltavex.agentmanage.mypolicy.setingpolicy.AwardPolicyListActivity;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.PermissionUtils;

public class AwardPolicyFragment extends BaseFragment {
    ImageView imageGroupIcon;
    ImageView imageMyAward;
    ImageView imageSetAward;
    ImageView imageAwardGrant;
    /**
     * Kept across view recreation, so returning to this fragment reuses the same view tree and
     * does not reload the images.
     */
    private View rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and loads images. loadImages needs the image fields, so the
        // bind inside this block must run before it.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_awardpolicy, container, false);
            ButterKnife.bind(this, rootView);
            loadImages();
        }
        // Runs on every call, including the first, where it binds the same root a second time. On
        // later calls it points the fields at the cached views again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void loadImages() {
        // Each call passes the remote URL, the target view and a local mipmap resource used as the
        // placeholder.
        new ImageLoader2(getActivity()).loadImageWithPlaceholder("http://www.agent-crm.example/crmapp/img/jlzc_img_wdjl.png",
                imageMyAward, R.mipmap.jlzc_img_wdjl);
        new ImageLoader2(getActivity()).loadImageWithPlaceholder("http://www.agent-crm.example/crmapp/img/jlzc_img_szjl.png",
                imageSetAward, R.mipmap.jlzc_img_szjl);
        new ImageLoader2(getActivity()).loadImageWithPlaceholder("http://www.agent-crm.example/crmapp/img/jlzc_img_jlff.png",
                imageAwardGrant, R.mipmap.jlzc_img_jlff);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled; any other code goes to the superclass alone.
        switch (requestCode) {
            case 1:
                PermissionUtils.handlePermissionResult(getActivity(), Manifest.permission.WRITE_SETTINGS, requestCode, permissions,
                        grantResults);
                break;
        }
    }

    /**
     * Called by the binder for the three images and the policy text. An id not listed here falls
     * through with no action.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_myAward://我的奖励
                ActivityLauncher.launch(getActivity(), null, MyAwardListActivity.class);
                break;
            case R.id.image_setAward://设置奖励
                ActivityLauncher.launch(getActivity(), null, AwardPolicyListActivity.class);
                break;
            case R.id.image_awardGrant://奖励发放
                ActivityLauncher.launch(getActivity(), null, AwardGrantTotalActivity.class);
                break;
            case R.id.text_awardPolicy://奖励政策说明
                // The web activity reads the page title and address from the title and url extras
                // set below.
                Intent intent=new Intent(getActivity(), WebViewActivity.class);
                String title="奖励政策说明";
                String url="http://static.agent-portal.example/app/banner_gonggao/2018_jlzc_sm.html";
                intent.putExtra("title",title);
                intent.putExtra("url",url);
                startActivity(intent);
                break;
        }
    }
}
