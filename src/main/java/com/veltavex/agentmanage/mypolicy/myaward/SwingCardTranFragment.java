/*
 * Runs the transaction-amount reward calculator: the user enters an amount and two policy rates,
 * and tapping the compute button shows the reward with the formula used. onCreateView inflates the
 * layout once and keeps it, with SwingCardTranFragment$$ViewBinder filling the view fields.
 * setupViews then attaches the custom soft keyboard and the input listeners, which need those
 * fields already bound. Clicks come in through onViewClicked, which calls computeResult to
 * validate the inputs, derive the policy rate and fill the result views.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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

import com.orhanobut.logger.Logger;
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
 * 我的奖励模块-计算工具，刷卡交易模块
 */
public class SwingCardTranFragment extends BaseFragment {

    private View rootView;
    EditText editTranMoney;
    EditText editTerracePolicy;
    EditText editAwardPolicy;
    Button btnSCCompute;
    TextView textRewardAmt;
    AutoPopLayout autoPopLayout;
    LinearLayout lienarComputeResult;
    TextView textComputeFormulae;

    private SoftInputBoard softInputBoard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so setup runs only on the first call; later calls rebind
        // the fields to the same cached view.
        if (null == rootView) {
            rootView = inflater.inflate(R.layout.fragment_swingcardtran, container, false);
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
     * All three inputs are registered with AutoPopLayout along with a weak reference to the
     * activity, and the same SoftInputBoard instance is handed to it for display.
     */
    private void setupSoftInput() {
        List<EditText> ets = new ArrayList<>();
        ets.add(editTranMoney);
        ets.add(editTerracePolicy);
        ets.add(editAwardPolicy);

        softInputBoard = new SoftInputBoard(getActivity());
        autoPopLayout.setEditTexts(ets, new WeakReference<Activity>(getActivity()));
        autoPopLayout.setInputBoard(softInputBoard);
    }

    private void setupListeners() {
        ButtonStateChecker worksSizeCheckUtil = new ButtonStateChecker();
        worksSizeCheckUtil.bindButton(btnSCCompute);
        worksSizeCheckUtil.watchInputs(editTranMoney, editTerracePolicy, editAwardPolicy);
        // The callback receives a boolean from ButtonStateChecker; on false it resets the button
        // background and hides any result shown earlier.
        worksSizeCheckUtil.setCallback(new BooleanCallback() {
            @Override
            public void onResult(boolean isHasContent) {
                if (isHasContent) {
                    btnSCCompute.setBackgroundResource(R.drawable.background_button_open);
                    Log.i("TAG", "---------------------");
                } else {
                    btnSCCompute.setBackgroundResource(R.drawable.background_button_jisuan);
                    lienarComputeResult.setVisibility(View.GONE);
                }
            }
        });

        //动态监听输入框，控制小数点后面能输入两位数
        editTranMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString();
                // Worked trace: "12.345" has its dot at index 2, so 6-2-1=3 decimals exceed 2 and
                // the character at index 5 is removed, leaving "12.34". Text that starts with "."
                // or "0", including "0.5", is cleared outright.
                int posDot = temp.indexOf(".");
                int posZero = temp.indexOf("0");
                if (posDot == 0 || posZero == 0) {
                    s.clear();
                    return;
                }
                if (posDot < 0) {
                    return;
                }
                if (temp.length() - posDot - 1 > 2) {
                    //删除多余输入的字（不会显示出来）
                    s.delete(posDot + 3, posDot + 4);
                }
            }
        });

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_SCCompute:
                //计 算
                computeResult();
                break;
        }
    }

    private void computeResult() {
        String strTranMoney = editTranMoney.getText().toString().trim();//交易金额
        String strTerracePolicy = editTerracePolicy.getText().toString().trim();//平台政策
        String strAwardPolicy = editAwardPolicy.getText().toString().trim();//奖励政策

        // The checks run in field order and report only the first empty field, so nothing below
        // runs with a blank input.
        if (TextUtils.isEmpty(strTranMoney)) {
            ToastUtils.show(getActivity(), "交易金额不能为空");
            return;
        } else if (TextUtils.isEmpty(strTerracePolicy)) {
            ToastUtils.show(getActivity(), "平台政策不能为空");
            return;
        } else if (TextUtils.isEmpty(strAwardPolicy)) {
            ToastUtils.show(getActivity(), "奖励政策不能为空");
            return;
        }

        autoPopLayout.hideInputBoard();
        // The result panel's visibility follows the button's enabled state, which this fragment
        // never sets itself.
        if (btnSCCompute.isEnabled()) {
            lienarComputeResult.setVisibility(View.VISIBLE);
        } else {
            lienarComputeResult.setVisibility(View.GONE);
        }

        // The two policy rates go through AmountUtils.subtract and then divide by 100.0, matching
        // the "(a-b)%" part of the formula label below.
        Double policy = AmountUtils.divide(AmountUtils.subtract(strTerracePolicy,
                strAwardPolicy), 100.0);
        Logger.d("-----------" + policy);

        Double myAward = AmountUtils.calculateReward("" + strTranMoney, "" + policy);
        textRewardAmt.setText("" + myAward);

        // For inputs 1000, 0.6 and 0.5 the label reads "1000*(0.6-0.5)%=" followed by the reward,
        // and concatenation prints that Double in decimal form, such as 1.0.
        textComputeFormulae.setText(strTranMoney + "*(" + strTerracePolicy + "-"
                + strAwardPolicy + ")%=" + myAward);

    }

}
