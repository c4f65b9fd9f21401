/*
 * Shows a list of BankData records in a RecyclerView, one row per record with its category name
 * and rate. The RecyclerView calls onCreateViewHolder to inflate a row and look up its two text
 * views once. It then calls onBindViewHolder to fill those views for each position. A tap on a row
 * is passed, as its current adapter position, to the item click listener when one is present.
 */
package com.veltavex.agentmanage.powermanage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.BankData;

import java.util.List;

public class BankDataAdapter extends RecyclerView.Adapter<BankDataAdapter.BankDataViewHolder>{

    private LayoutInflater inflater;
    /**
     * Held by reference, not copied: every bind reads the list given to the constructor, and a
     * null list counts as empty.
     */
    private List<BankData> items;
    private BankDataItemClickListener itemClickListener;

    public BankDataAdapter(Context context, List<BankData> data) {
        inflater = LayoutInflater.from(context);
        items = data;
    }

    @Override
    public BankDataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_cardsupermark, null);
        BankDataViewHolder holder = new BankDataViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(BankDataViewHolder holder,final int position) {
        BankData item = items.get(position);
        holder.nameView.setText(item.getCateName());
        holder.rateView.setText(item.getRate());
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    public class BankDataViewHolder extends RecyclerView.ViewHolder{

        private TextView nameView,rateView;
        public BankDataViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.bank_name);
            rateView = (TextView) itemView.findViewById(R.id.bank_rate);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition is read at tap time, so it follows moves and
                        // removals. It is RecyclerView.NO_POSITION (-1) while the row has no
                        // current position.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    public interface BankDataItemClickListener{
        void onItemClick(int position);
    }
}
