/*
 * Shows records as rows with a device or customer label, an identifier, a status, a draw date, an
 * amount and a month header. The six TextViews are cached in a holder on each row's tag. The label
 * depends on getMacType: each listed code gets a fixed label plus the serial number, and any other
 * code shows the customer name and merchant number. The month header appears only on the first row
 * of each run of equal months, so the list must arrive grouped by month for each header to appear
 * once.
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

public class ProfitAdapter extends BaseAdapter {

    private Context context;
    private List<ProfitDate> profitList;

    public ProfitAdapter(Context context, List<ProfitDate> profitDates) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProfitViewHolder viewHolder;
        if (convertView == null) {
            // This layout is shared with TransProfitAdapter, so the ids looked up here must stay
            // valid for both adapters.
            convertView = LayoutInflater.from(context).inflate(R.layout.recycleritem_profit, null);
            viewHolder = new ProfitViewHolder();
            viewHolder.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerName);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_Time);
            viewHolder.tranNumView = (TextView) convertView.findViewById(R.id.text_tranNum);
            viewHolder.moneyView = (TextView) convertView.findViewById(R.id.text_money);
            viewHolder.stateView = (TextView) convertView.findViewById(R.id.text_state);
            viewHolder.monthView = (TextView) convertView.findViewById(R.id.text_month);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProfitViewHolder) convertView.getTag();
        }

        // Each code is compared as a literal with equals, so a null macType cannot throw here and
        // falls through to the final branch.
        String macType=profitList.get(position).getMacType();
        if("8".equals(macType)){
            viewHolder.merchantNameView.setText("拉卡拉收款宝");
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("13".equals(macType)){
            viewHolder.merchantNameView.setText("收款宝（19年活动）");
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("2".equals(macType)){
            viewHolder.merchantNameView.setText("传统POS");
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("9".equals(macType)){
            viewHolder.merchantNameView.setText("智能POS");
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("11".equals(macType)){
            viewHolder.merchantNameView.setText("超级收款宝");
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("10".equals(macType)){
            viewHolder.merchantNameView.setText("收钱宝盒");
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("14".equals(macType)){
            viewHolder.merchantNameView.setText("超级收款宝QM90");
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else if("15".equals(macType)){
            //传统POS活动版
            viewHolder.merchantNameView.setText("传统POS活动版");
            viewHolder.tranNumView.setText(profitList.get(position).getSn());
        }else{
            // This branch covers null and unlisted codes. It shows the customer name and the
            // merchant number instead of a fixed label and the serial number.
            viewHolder.merchantNameView.setText(profitList.get(position).getCustName());
            viewHolder.tranNumView.setText(profitList.get(position).getMerchantNo());
        }
        viewHolder.stateView.setText(profitList.get(position).getTransStatusDesc());
        String drawDate = profitList.get(position).getDrawDate();
        // The month always gets the "月" suffix: month "3" shows "3月", and a null month shows
        // "null月".
        viewHolder.monthView.setText(profitList.get(position).getMonth()+"月");
        // Visibility is set on every bind because rows are recycled and may carry a GONE header.
        // For the months 3, 3, 4, headers show at positions 0 and 2 only. At any position above 0,
        // a null month throws on equals.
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
        // Same split as the other adapters: YYYY and MM-DD on two lines. A non-empty value must be
        // at least 10 characters long.
        if (!TextUtils.isEmpty(drawDate)){
            String strDate = drawDate.substring(0, 4);
            String strTime = drawDate.substring(5, 10);
            viewHolder.timeView.setText(strDate + "\n" + strTime);
        } else {
            viewHolder.timeView.setText("");
        }
        // The amount is shown as the raw string from the record, with no formatting.
        viewHolder.moneyView.setText(profitList.get(position).getDrawMoney());
        return convertView;
    }

    private class ProfitViewHolder {
        private TextView merchantNameView;
        private TextView timeView;
        private TextView tranNumView;
        private TextView moneyView;
        private TextView stateView;
        private TextView monthView;
    }
}
