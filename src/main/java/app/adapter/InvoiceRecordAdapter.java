/*
 * Binds each InvoiceRecordData into a row of listitem_invoicerecord through the BGA view-holder
 * helper. fillData loads the invoice photo, then writes the invoice number, tax-inclusive total,
 * tax and submit time behind fixed Chinese labels. It then maps the bill-status and audit-status
 * codes to a text and a colour. The adapter keeps no row state of its own: everything shown comes
 * from the model passed to fillData.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import cn.bingoogolapple.baseadapter.BGARecyclerViewAdapter;
import cn.bingoogolapple.baseadapter.BGAViewHolderHelper;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.InvoiceRecordData;
import com.veltavex.tools.utils.ImageLoader2;

public class InvoiceRecordAdapter extends BGARecyclerViewAdapter<InvoiceRecordData> {


    private Context context;
    /**
     * The context is kept only to build a new ImageLoader2 for each bound row. The layout id given
     * to super is the one every row inflates.
     */
    public InvoiceRecordAdapter(Context context,RecyclerView recyclerView ) {
        super(recyclerView, R.layout.listitem_invoicerecord);
        this.context = context;
    }
    /**
     * Left empty, so no child-view click listeners are registered for these rows.
     */
    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }
    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, InvoiceRecordData model) {
        ImageView image_icon = helper.getImageView(R.id.iv_invoice_img);
        new ImageLoader2(context).loadImage(model.getPhoto(),image_icon);

        helper.setText(R.id.tv_number,"发票号码：" + model.getInvoiceNo());
        helper.setText(R.id.text_total,"价税合计：" + model.getAmount());

        helper.setText(R.id.text_tax,"税额："+model.getTax());

        helper.setText(R.id.text_commitTime,"提交时间："+model.getSubmitDate());

        // Only the code "1" counts as not yet received and is shown in red. Any other value, null
        // included, is shown as received in grey.
        String billStatus = model.getBillStatus();
        if ("1".equals(billStatus)) {
            helper.setText(R.id.text_isArrivalTicket,"未到票");
            helper.setTextColorRes(R.id.text_isArrivalTicket,R.color.color_FF4545);
        } else {
            helper.setText(R.id.text_isArrivalTicket,"已到票");
            helper.setTextColorRes(R.id.text_isArrivalTicket,R.color.color_999999);
        }
        String auditStatus = model.getAuditStatus();
        // Codes "2" and "3" render identically as under review. Code "5" puts the model's
        // rejection reason into the remark line.
        if(("1").equals(auditStatus)){
            helper.setText(R.id.tv_audit_state,"未提交");
            helper.setTextColorRes(R.id.tv_audit_state,R.color.color_00CCA8);
            helper.setText(R.id.tv_state_of_the_tickets,"");
        }else if(("2").equals(auditStatus)){
            helper.setText(R.id.tv_audit_state,"审核中");
            helper.setTextColorRes(R.id.tv_audit_state,R.color.color_999999);
            helper.setText(R.id.tv_state_of_the_tickets,"备注：审核人员正在审核，请耐心等待。");
        }else if(("3").equals(auditStatus)){
            helper.setText(R.id.tv_audit_state,"审核中");
            helper.setTextColorRes(R.id.tv_audit_state,R.color.color_999999);
            helper.setText(R.id.tv_state_of_the_tickets,"备注：审核人员正在审核，请耐心等待。");
        }else if(("4").equals(auditStatus)){
            helper.setText(R.id.tv_audit_state,"审核通过");
            helper.setTextColorRes(R.id.tv_audit_state,R.color.color_00CCA8);
            helper.setText(R.id.tv_state_of_the_tickets,"备注：您提交的发票照片已审核通过。");
        }else if(("5").equals(auditStatus)){
            helper.setText(R.id.tv_audit_state,"审核驳回");
            helper.setTextColorRes(R.id.tv_audit_state,R.color.color_FF4545);
            helper.setText(R.id.tv_state_of_the_tickets,"备注：" + model.getReason());
        }

    }


}
