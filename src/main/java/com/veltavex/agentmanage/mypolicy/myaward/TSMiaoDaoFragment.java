/*
 * Runs the TSMiaoDao reward calculator: the user enters a count and two policy rates, and the
 * compute button shows the reward with its formula. onCreateView inflates and binds the layout
 * once through TSMiaoDaoFragment$$ViewBinder and reuses that view afterwards. setupViews attaches
 * the custom keyboard and the button-state listener to the bound fields, and clicks reach
 * computeResult through onViewClicked. Unlike SwingCardTranFragment, the first input has no
 * watcher that limits decimals.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.agent.callback.BooleanCallback;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.tools.utils.AmountUtils;
import com.veltavex.tools.utils.ButtonStateChecker;
import com.veltavex.tools.utils.ToastUtils;
import com.veltavex.tools.views.softkeyboard.AutoPopLayout;
import com.veltavex.tools.views.softkeyboard.SoftInputBoard;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Description
 * 我的奖励模块-计算工具，TS秒到模块
 */
public class TSMiaoDaoFragment extends BaseFragment {

    private View rootView;
    EditText editTSMiaoDao;
    EditText editTerracePolicy;
    EditText editAwardPolicy;
    Button btnTScompute;
    TextView textComputeFormulae;
    TextView textRewardAmt;
    LinearLayout linearComputeResult;
    AutoPopLayout autoPopLayout;


    private SoftInputBoard softInputBoard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Setup runs only when no view is cached yet; later calls skip inflation and only rebind
        // the fields to the kept view.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_tsmiaodao, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void setupViews() {
        setupSoftInput();
        setupListeners();
    }

    /**
     * The three inputs share one SoftInputBoard through AutoPopLayout, which gets only a weak
     * reference to the activity.
     */
    private void setupSoftInput() {
        List<EditText> ets = new ArrayList<>();
        ets.add(editTSMiaoDao);
        ets.add(editTerracePolicy);
        ets.add(editAwardPolicy);

        softInputBoard = new SoftInputBoard(getActivity());
        autoPopLayout.setEditTexts(ets, new WeakReference<Activity>(getActivity()));
        autoPopLayout.setInputBoard(softInputBoard);
    }

    private void setupListeners() {
        ButtonStateChecker worksSizeCheckUtil = new ButtonStateChecker();
        worksSizeCheckUtil.bindButton(btnTScompute);
        worksSizeCheckUtil.watchInputs(editTSMiaoDao, editTerracePolicy, editAwardPolicy);
        // When ButtonStateChecker reports false, the button background is reset and the result
        // panel is hidden, so stale results disappear.
        worksSizeCheckUtil.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean isHasContent) {
                if (isHasContent) {
                    btnTScompute.setBackgroundResource(R.drawable.background_button_open);
                    Log.i("TAG", "==============");
                } else {
                    btnTScompute.setBackgroundResource(R.drawable.background_button_jisuan);
                    linearComputeResult.setVisibility(View.GONE);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_TScompute:
                //计 算
                computeResult();
                break;
        }
    }

    private void computeResult() {
        String strTSMiaoDao = editTSMiaoDao.getText().toString().trim();
        String strTerracePolicy = editTerracePolicy.getText().toString().trim();//平台政策
        String strAwardPolicy = editAwardPolicy.getText().toString().trim();//奖励政策

        // Hiding the keyboard and setting the panel's visibility happen before the empty checks,
        // so they take effect even when a check below returns early.
        autoPopLayout.hideInputBoard();
        if (btnTScompute.isEnabled()) {
            linearComputeResult.setVisibility(View.VISIBLE);
        } else {
            linearComputeResult.setVisibility(View.GONE);
        }

        // Only the first empty field, in field order, is reported by toast before returning.
        if (TextUtils.isEmpty(strTSMiaoDao)) {
            ToastUtils.show(getActivity(), "TS秒到笔数不能为空");
            return;
        } else if (TextUtils.isEmpty(strTerracePolicy)) {
            ToastUtils.show(getActivity(), "平台政策不能为空");
            return;
        } else if (TextUtils.isEmpty(strAwardPolicy)) {
            ToastUtils.show(getActivity(), "奖励政策不能为空");
            return;
        }

        // The policy rate is the two policy strings passed through AmountUtils.subtract and then
        // divided by 100.0, as the "(a-b)%" in the label shows.
        Double policy = AmountUtils.divide(AmountUtils.subtract(strTerracePolicy,
                strAwardPolicy), 100.0);

        Double myAward = AmountUtils.calculateReward("" + strTSMiaoDao, "" + policy);

        textRewardAmt.setText("" + myAward);
        // Inputs 20, 0.6 and 0.5 produce the label "20*(0.6-0.5)%=" followed by the reward's
        // decimal text.
        textComputeFormulae.setText(strTSMiaoDao + "*(" + strTerracePolicy + "-"
                + strAwardPolicy + ")%=" + myAward);
    }

}
