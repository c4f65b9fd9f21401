/*
 * Fills the voucher confirmation dialog when it is shown: it loads the row's voucher image into
 * the dialog and wires the dialog's two buttons. It carries the voucher, reward date and agent id
 * captured by MyAwardItemListener, so that ConfirmClickListener can pass them to the activity's
 * sendReward. Cancel only dismisses the dialog.
 */
package com.veltavex.agentmanage.mypolicy.myaward;

import android.view.View;
import android.widget.ImageView;

import com.veltavex.agentmanage.R;
import com.veltavex.tools.utils.ImageLoader2;
import com.veltavex.tools.views.nicedialog.NiceDialog;
import com.veltavex.tools.views.nicedialog.NiceViewHolder;
import com.veltavex.tools.views.nicedialog.ViewConvertListener;

class VoucherDialogConvertListener implements ViewConvertListener {

    final MyAwardItemListener itemListener;
    final String voucher;
    final String profitDate;
    final String agentId;

    VoucherDialogConvertListener(MyAwardItemListener itemListener, String voucher,
            String profitDate, String agentId) {
        this.itemListener = itemListener;
        this.voucher = voucher;
        this.profitDate = profitDate;
        this.agentId = agentId;
    }

    @Override
    public void convertView(NiceViewHolder holder, final NiceDialog dialog) {
        ImageView image_voucher = (ImageView) holder.getView(R.id.image_voucher);
        // The image loads with the activity as context, passing the banner mipmap as the
        // placeholder.
        new ImageLoader2(itemListener.activity)
                .loadImageWithPlaceholder(voucher, image_voucher, R.mipmap.banner);
        // Confirm also receives the dialog, so it can dismiss the dialog before sending.
        holder.setOnClickListener(R.id.btn_confirm, new ConfirmClickListener(this, dialog));
        holder.setOnClickListener(R.id.btn_cancle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
