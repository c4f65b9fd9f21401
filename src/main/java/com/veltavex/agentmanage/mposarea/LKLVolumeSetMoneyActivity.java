/*
 * Lets the user pick one activation-rebate amount on a wheel and passes it on to the
 * session-choosing screen. initViews fills the wheel from the amount type in the launching intent,
 * and the wheel listener keeps selectedAmount current. The next-step click sends that amount and
 * the type in a bundle.
 */
package com.veltavex.agentmanage.mposarea;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import app.common.util.ActivityLauncher;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;

/**
 * 传统POS活动版激活返批量设置
 */
public class LKLVolumeSetMoneyActivity extends BaseActivity {


    ImageButton imageTitleBack;
    TextView textTitleCenter;
    Button btnNextStep;
    LoopView loopView;

    private ArrayList<String> amountItems;

    /**
     * Starts empty, but both branches of initViews overwrite it with a default, so the bundle
     * never carries an empty amount.
     */
    private String selectedAmount="";//选中的金额
    private String amountType="";//当前激活类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lklvolumesetmoney);
        ButterKnife.bind(this);

        initViews();
    }


    private void initViews() {
        amountType= this.getIntent().getStringExtra("amounttype");
        textTitleCenter.setText("传统POS活动版激活返批量设置");
        amountItems = new ArrayList<>();
        // Type "1" offers amounts 0 to 219 with 140 preselected. Any other type, including a
        // missing extra, offers 0 to 319 with 240 preselected.
        if("1".equals(amountType)){
            selectedAmount = "140";
            for (int i = 0; i < 220; i++) {
                amountItems.add(i + "");
            }
        }else{
            selectedAmount = "240";
            for (int i = 0; i < 320; i++) {
                amountItems.add(i + "");
            }
        }
        loopView.setItems(amountItems);
        // Item n holds the text of n, so the parsed default is also its own index: "140" selects
        // item 140.
        loopView.setInitPosition(Integer.parseInt(selectedAmount));
        loopView.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The value is read back from the list, so it is the text shown; for example,
                // index 35 gives "35".
                selectedAmount = amountItems.get(index);

            }
        });
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                finish();
                break;
            case R.id.btn_next_step://选择执行会话
                Bundle bundle=new Bundle();
                bundle.putString("mamount",selectedAmount);
                bundle.putString("amounttype",amountType);
                ActivityLauncher.launch(this,bundle, LKLChooseSessionActivity.class);
                break;
        }
    }

}
