/*
 * Shows a menu of rate-change options and opens the matching screen when one is tapped. onCreate
 * sets the layout and binds the fields through the binder above. It then sets the title, loads
 * three icons, and shows or hides the withdrawal-rate row according to a stored flag. onClick,
 * which the binder wires to four views, either finishes this screen or starts one of three
 * activities.
 */
package com.veltavex.agentmanage.change;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.veltavex.agentmanage.change.d0ratechanage.D0RateChangeActivity;
import com.veltavex.agentmanage.change.ratechange.RateChangeActivity;
import com.veltavex.agentmanage.change.speedpostratechange.ChooseSpRateChangeUserActivity;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.utils.SharedPrefs;

public class RateChangeChooseActivity extends BaseActivity {
    ImageButton imageTitleBack;
    TextView textTitleCenter;
    RelativeLayout relaShouDanChanage;
    RelativeLayout relaD0RateChanage;
    RelativeLayout paytoRateChanage;
    ImageView sdRatechange;
    ImageView doRatechange;
    ImageView paytoRatechange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ratechanagechoose);
        // Must follow setContentView, since binding searches the inflated layout, and must come
        // before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        textTitleCenter.setText("费率变更");
        // Each call creates its own loader, and the first two rows load the same icon address.
        new ImageLoader2(this).loadImage("http://www.app-host.example/crmapp/img/zc_lisi_icon_pos.png", sdRatechange);
        new ImageLoader2(this).loadImage("http://www.app-host.example/crmapp/img/zc_lisi_icon_pos.png", doRatechange);
        new ImageLoader2(this).loadImage("http://www.app-host.example/crmapp/img/zc_list_icon_sdb58.png", paytoRatechange);
        // The stored value is read as a String; when the key is unset, the default "N" applies and
        // the row is hidden.
        String huifuMaxType = (String) SharedPrefs.getPref(this, SharedPrefs.huifuMaxTypeKey, "N");
        // Only an exact "Y" shows the row; any other value, including "y", hides it with GONE, so
        // the row takes up no space.
        if ("Y".equals(huifuMaxType)) {
            paytoRateChanage.setVisibility(View.VISIBLE);
        } else {
            paytoRateChanage.setVisibility(View.GONE);
        }
    }

    /**
     * Ids that match no case are ignored. Starting another screen leaves this one on the stack, so
     * pressing back returns here.
     */
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.image_title_back://返回
                finish();
                break;
            case R.id.rela_shouDanChanage://收单费率变更

                intent = new Intent(this, RateChangeActivity.class);
                startActivity(intent);
                break;
            case R.id.rela_d0RateChanage://d0费率变更
                intent = new Intent(this, D0RateChangeActivity.class);
                startActivity(intent);
                break;


            case R.id.payto_RateChanage://提现费率变更
                intent = new Intent(this, ChooseSpRateChangeUserActivity.class);
                startActivity(intent);
                break;
        }
    }
}
