/*
 * Confirm-button handler for the voucher dialog. It holds the converter that captured the row's
 * data, and it holds the dialog that it closes.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.view.View;

import com.veltavex.tools.views.nicedialog.NiceDialog;

class ConfirmClickListener implements View.OnClickListener {
    final VoucherDialogConvertListener convertListener;
    final NiceDialog dialog;

    ConfirmClickListener(VoucherDialogConvertListener convertListener, NiceDialog dialog) {
        this.convertListener = convertListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Reaches the activity through the converter's item listener, then posts the reward using
        // the captured profit date and agent id.
        convertListener.itemListener.activity.sendReward(convertListener.profitDate, convertListener.agentId);
    }
}
