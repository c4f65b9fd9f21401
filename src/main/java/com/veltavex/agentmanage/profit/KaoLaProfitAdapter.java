/*
 * Feeds an AdapterView with one row per KaoLaProfitDate. It inflates recycleritem_kaolaprofit only
 * when no recycled row is offered, and caches the row's five TextViews in a holder kept as the
 * view's tag. getCount and getItem read the caller's list directly, so after changing that list
 * the caller must call notifyDataSetChanged before the widget asks for rows again.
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
import com.veltavex.extend.entity.KaoLaProfitDate;

import java.util.List;

public class KaoLaProfitAdapter extends BaseAdapter {

    private Context context;
    /**
     * The list passed to the constructor. Row count and row contents follow it directly.
     */
    private List<KaoLaProfitDate> profitList;

    public KaoLaProfitAdapter(Context context, List<KaoLaProfitDate> KaoLaProfitDates) {
        this.context = context;
        this.profitList = KaoLaProfitDates;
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
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        KaoLaProfitViewHolder viewHolder;
        // A null convertView means no row can be reused, so the layout is inflated and its views
        // are looked up once. A reused row gets its holder back from the tag and skips
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.recycleritem_kaolaprofit, null);
            viewHolder = new KaoLaProfitViewHolder();
            viewHolder.merchantNameView = (TextView) convertView.findViewById(R.id.text_MerName);
            viewHolder.timeView = (TextView) convertView.findViewById(R.id.text_Time);
            viewHolder.tranNumView = (TextView) convertView.findViewById(R.id.text_tranNum);
            viewHolder.moneyView = (TextView) convertView.findViewById(R.id.text_money);
            viewHolder.stateView = (TextView) convertView.findViewById(R.id.text_state);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (KaoLaProfitViewHolder) convertView.getTag();
        }
        KaoLaProfitDate kaoLaProfitDate = profitList.get(position);
        // The view named for the merchant shows the device number, and the view named for the
        // transaction number shows the merchant name. Layout ids and data fields are paired
        // exactly as written here.
        viewHolder.merchantNameView.setText(kaoLaProfitDate.getDeviceNo());
        viewHolder.tranNumView.setText(kaoLaProfitDate.getMerchantName());
        viewHolder.stateView.setText(kaoLaProfitDate.getTradeTypeDesc());
        String transDate = kaoLaProfitDate.getTradeTime();
        // For a time shaped like YYYY-MM-DD hh:mm, substring(0,4) gives YYYY and substring(5,10)
        // gives MM-DD, shown on two lines. A non-empty value shorter than 10 characters makes
        // substring throw. A null or empty value clears the view so a recycled row does not keep
        // old text.
        if (!TextUtils.isEmpty(transDate)) {
            String strDate = transDate.substring(0, 4);
            String strTime = transDate.substring(5, 10);
            viewHolder.timeView.setText(strDate + "\n" + strTime);
        } else {
            viewHolder.timeView.setText("");
        }
        viewHolder.moneyView.setText(kaoLaProfitDate.getTradeAmt());

        return convertView;
    }

    private class KaoLaProfitViewHolder {
        private TextView merchantNameView;
        private TextView timeView;
        private TextView tranNumView;
        private TextView moneyView;
        private TextView stateView;

    }
}
