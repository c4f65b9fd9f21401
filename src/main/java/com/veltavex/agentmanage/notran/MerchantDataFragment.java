/*
 * Displays one merchant's details, read from the Serializable "noTranMerchant" argument, in the
 * text views bound from its layout.
 */
package com.veltavex.agentmanage.notran;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.base.BaseFragment;
import com.veltavex.extend.entity.NoTranMerchant;

public class MerchantDataFragment extends BaseFragment {

    TextView textMerchantName;
    TextView textPhoneNum;
    TextView textMachineNum;
    TextView textMachineType;
    TextView textAccountName;
    TextView textTranTimeBegin;
    TextView textTranTimeEnd;
    TextView textMerchantNo;

    private View rootView;
    private NoTranMerchant merchant;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated, bound and filled only once; later calls return the cached root
        // view, so the fields keep showing the first merchant.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_merchantdata, container, false);
            ButterKnife.bind(this, rootView);
            showMerchantData();
        }
        return rootView;
    }

    private void showMerchantData() {
        Bundle bundle = getArguments();
        // Requires arguments carrying a NoTranMerchant under "noTranMerchant"; each getter result
        // goes straight into setText.
        merchant = (NoTranMerchant) bundle.getSerializable("noTranMerchant");

        textMerchantName.setText(merchant.getCustName());
        textPhoneNum.setText(merchant.getMobile());
        textMachineNum.setText(merchant.getSerial());
        // Machine type code "8" and code "2" each map to a fixed label, and every other code,
        // including unknown ones, gets a third label.
        if (merchant.getMacType().equals("8")) {
            textMachineType.setText("拉卡拉收款宝");
        } else if (merchant.getMacType().equals("2")) {
            textMachineType.setText("拉卡拉传统POS");
        } else {
            textMachineType.setText("拉卡拉智能POS");
        }
        textAccountName.setText(merchant.getAccountName());
        textTranTimeBegin.setText(merchant.getTranBeginDate());
        textTranTimeEnd.setText(merchant.getTranEndDate());
        textMerchantNo.setText(merchant.getMerchantNo());
    }
}
