/*
 * Renders transaction records with the same row layout as ProfitAdapter, filled from transaction
 * fields instead. The transaction type goes in the status slot, transDate gives the time, and
 * transMoney gives the amount. Codes "8" and "13" keep fixed labels with the serial number. The
 * other listed codes show the customer name with the serial number, and unlisted or null codes
 * show the customer name with the merchant number. Month headers follow the same first-of-run
 * rule, so the data must be grouped by month.
 */
package com.veltavex.agentmanage.profit;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.ProfitDate;

import java.util.List;

public class TransProfitAdapter extends BaseAdapter {

    private Context context;
    private List<ProfitDate> profitList;

    public TransProfitAdapter(Context context, List<ProfitDate> profitDates) {
        this.context = context;
        this.profitList = profitDates;
    }

    @Override
    public int getCount() {
        return profitList.size();
    }

    @Override
    public Object getItem(int position) {
        return profitList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        TransProfitViewHolder viewHolder;
        if (convertView == null) {
            // This reuses recycleritem_profit, so its ids must match ProfitAdapter's lookups. The
            // text_state view holds the transaction type here, not a status.
            convertView = LayoutInflater.from(context).inflate(R.layout.recycleritem_profit, null);
            viewHolder = new TransProfitViewHolder();
            viewHolder.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerName);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_Time);
            viewHolder.tranNumView = (TextView) convertView.findViewById(R.id.text_tranNum);
            viewHolder.moneyView = (TextView) convertView.findViewById(R.id.text_money);
            viewHolder.transTypeView = (TextView) convertView.findViewById(R.id.text_state);
            viewHolder.monthView = (TextView) convertView.findViewById(R.id.text_month);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TransProfitViewHolder) convertView.getTag();
        }

        // Most branches differ from the fallback only in the identifier they show: listed codes
        // show getSn, and the final branch shows getMerchantNo. A null macType reaches the final
        // branch without throwing.
        String macType=profitList.get(position).getMacType();
        if("8".equals(macType)){
            viewHolder.merchantNameView.setText("拉卡拉收款宝");
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("13".equals(macType)){
            viewHolder.merchantNameView.setText("收款宝（19年活动）");
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("2".equals(macType)){
            // Codes 2, 9, 11, 10, 14 and 15 all show the customer name with the serial number,
            // unlike ProfitAdapter, which gives them fixed labels.
            viewHolder.merchantNameView.setText(profitList.get(position).getCustName());
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("9".equals(macType)){
            viewHolder.merchantNameView.setText(profitList.get(position).getCustName());
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("11".equals(macType)){
            viewHolder.merchantNameView.setText(profitList.get(position).getCustName());
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("10".equals(macType)){
            viewHolder.merchantNameView.setText(profitList.get(position).getCustName());
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("14".equals(macType)){
            viewHolder.merchantNameView.setText(profitList.get(position).getCustName());
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("15".equals(macType)){
            //传统POS活动版
            viewHolder.merchantNameView.setText(profitList.get(position).getCustName());
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else{
            // The fallback for null or unlisted codes shows the merchant number instead of the
            // serial number.
            viewHolder.merchantNameView.setText(profitList.get(position).getCustName());
            viewHolder.tranNumView.setText(profitList.get(position).getMerchantNo());
        }
        // The transaction type is written into the view bound from text_state.
        viewHolder.transTypeView.setText(profitList.get(position).getTransType());
        String transDate = profitList.get(position).getTransDate();
        // A value shaped like YYYY-MM-DD hh:mm splits into YYYY and MM-DD on two lines. A
        // non-empty value shorter than 10 characters throws, and a null or empty value clears the
        // view for recycled rows.
        if (!TextUtils.isEmpty(transDate)){
            String strDate = transDate.substring(0, 4);
            String strTime = transDate.substring(5, 10);
            viewHolder.timeView.setText(strDate + "\n" + strTime);
        } else {
            viewHolder.timeView.setText("");
        }

        viewHolder.monthView.setText(profitList.get(position).getMonth()+"月");
        // Visibility is reset on every bind because a recycled row may arrive with the header
        // GONE. For the months 5, 5, 6, only positions 0 and 2 show it. A null month at any
        // position above 0 throws on equals.
        if (position==0){
            viewHolder.monthView.setVisibility(View.VISIBLE);
        }else {
            String month = profitList.get(position).getMonth();
            String beforeMonth = profitList.get(position - 1).getMonth();
            if (month.equals(beforeMonth)){
                viewHolder.monthView.setVisibility(View.GONE);
            }else {
                viewHolder.monthView.setVisibility(View.VISIBLE);
            }
        }
        // The amount comes from getTransMoney as a raw string.
        viewHolder.moneyView.setText(profitList.get(position).getTransMoney());
        return convertView;
    }

    private class TransProfitViewHolder {
        private TextView merchantNameView;
        private TextView timeView;
        private TextView tranNumView;
        private TextView moneyView;
        private TextView transTypeView;
        private TextView monthView;
    }
}
