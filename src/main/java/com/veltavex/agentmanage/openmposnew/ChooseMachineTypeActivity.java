/*
 * Lets the user pick one of three machine types and hands the choice back to the calling screen as
 * an activity result. onCreate inflates the layout and binds the views, after which every bound
 * click lands in onViewClicked.
 */
package com.veltavex.agentmanage.openmposnew;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseActivity;

public class ChooseMachineTypeActivity extends BaseActivity {

    TextView textTitleCenter;
    TextView textTitleRight;
    ImageButton imageTitleBack;
    ImageView ivCtpos;
    TextView tvCtpos;
    View viewCtpos;
    ImageView ivMpos;
    TextView tvMpos;
    View viewMpos;
    ImageView ivZnpos;
    TextView tvZnpos;
    View viewZnpos;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_machine_type);
        ButterKnife.bind(this);
    }

    /**
     * Each row puts machine_type 1, 2 or 3 into the inherited intent and sets RESULT_OK. The back
     * button sets no result in this method. Every path reaches finish().
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_title_back:
                break;
            case R.id.view_mpos:
                intent.putExtra("machine_type",1);
                setResult(RESULT_OK,intent);
                break;
            case R.id.view_ctpos:
                intent.putExtra("machine_type",2);
                setResult(RESULT_OK,intent);
                break;
            case R.id.view_znpos:
                intent.putExtra("machine_type",3);
                setResult(RESULT_OK,intent);
                break;

        }
        finish();
    }
}
