/*
 * Lists daily trading summaries, one row per KaoLaTrading, showing the date, the total, the user's
 * own amount and the other amount, with a holder cached on each row's tag. Two tappable areas in
 * each row open other screens through ActivityLauncher. The other-trading area opens
 * CropAgentTradeListActivity with the item's date1 value. The my-trading area opens
 * KlTransactionDetailActivity with date1, a type of "MY" and the own amount. The list belongs to
 * the caller, and any change to it needs notifyDataSetChanged.
 */
package com.veltavex.agentmanage.profit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.agentmanage.mposarea.CropAgentTradeListActivity;
import com.veltavex.extend.entity.KaoLaTrading;

import app.common.util.ActivityLauncher;

import java.util.List;

public class KaoLaTradingAdapter extends BaseAdapter {

    private Context context;
    private List<KaoLaTrading> tradings;

    public KaoLaTradingAdapter(Context context, List<KaoLaTrading> KaoLaTradings) {
        this.context = context;
        this.tradings = KaoLaTradings;
    }

    @Override
    public int getCount() {
        return tradings.size();
    }

    @Override
    public Object getItem(int position) {
        return tradings.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        KaoLaTradingViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_kaolatrading, null);
            viewHolder = new KaoLaTradingViewHolder();
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.totalMoneyView = (TextView) convertView.findViewById(R.id.tv_total_money);
            viewHolder.myTradingView = (TextView) convertView.findViewById(R.id.tv_my_trading);
            viewHolder.otherTradingView = (TextView) convertView.findViewById(R.id.tv_other_trading);
            // The two LinearLayouts are kept only so click listeners can be attached to them.
            viewHolder.myTradingLayout = (LinearLayout) convertView.findViewById(R.id.ll_my_trading);
            viewHolder.otherTradingLayout = (LinearLayout) convertView.findViewById(R.id.ll_other_trading);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (KaoLaTradingViewHolder) convertView.getTag();
        }
        KaoLaTrading kaoLaTrading = tradings.get(position);
        viewHolder.dateView.setText(kaoLaTrading.getDate());
        viewHolder.totalMoneyView.setText(kaoLaTrading.getDailyAmt());
        viewHolder.myTradingView.setText(kaoLaTrading.getDailyOwnAmt());
        viewHolder.otherTradingView.setText(kaoLaTrading.getDailyTheAmt());

        // Listeners are set on every bind, not only at inflation. Otherwise a recycled row would
        // keep the listener, and so the position, of the item it showed before.
        viewHolder.otherTradingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at click time through the captured position. The date
                // sent is getDate1, not the getDate value shown in the row.
                String date = tradings.get(position).getDate1();
                Bundle bundle = new Bundle();
                bundle.putString("date", date);
                // Only the date travels to this screen; no type extra is added, unlike the
                // my-trading launch below.
                ActivityLauncher.launch(context, bundle, CropAgentTradeListActivity.class);
            }
        });
        viewHolder.myTradingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String date = tradings.get(position).getDate1();
                String dailyOwnAmt = tradings.get(position).getDailyOwnAmt();
                Bundle bundle = new Bundle();
                bundle.putString("date", date);
                // Together with dailyOwnAmt, the "type" extra marks this launch as the own-trading
                // view.
                bundle.putString("type", "MY");
                bundle.putString("dailyOwnAmt", dailyOwnAmt);
                ActivityLauncher.launch(context, bundle, KlTransactionDetailActivity.class);
            }
        });
        return convertView;
    }

    private class KaoLaTradingViewHolder {
        private TextView dateView;
        private TextView totalMoneyView;
        private TextView myTradingView;
        private TextView otherTradingView;
        private LinearLayout myTradingLayout;
        private LinearLayout otherTradingLayout;


    }
}
