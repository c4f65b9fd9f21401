/*
 * Shows stock figures for each agent in a RecyclerView: agent name, activation count, inventory
 * and activation rate as a percentage. The first row's card is highlighted in saffron yellow and
 * the others in sky blue. Row taps go to the single listener registered through
 * setOnItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.TraditionalPosFV;

import java.util.List;

public class TraditionalPosAdapter extends RecyclerView.Adapter<TraditionalPosAdapter.TraditionalPosHolder> {
    private LayoutInflater inflater;
    private List<TraditionalPosFV> items;

    public TraditionalPosAdapter(Context context, List<TraditionalPosFV> data) {
        this.inflater = LayoutInflater.from(context);
        this.items = data;
    }

    @Override
    public TraditionalPosHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_traposfv_list,null);
        TraditionalPosHolder viewHolder = new TraditionalPosHolder(view);
        return viewHolder;
    }

    /**
     * A later call replaces the stored listener, and null turns off row clicks because the holder
     * checks for it.
     */
    public void setOnItemClickListener(TraditionalPosClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }
    private TraditionalPosClickListener listener;
    public interface TraditionalPosClickListener {
        void onItemClick(int position);
    }

    @Override
    public void onBindViewHolder(TraditionalPosHolder holder, int position) {
        // Both branches set the card, so a view recycled from row 0 goes back to the default
        // colour at any other position.
        if (position == 0) {
            holder.backgroundView.setBackgroundResource(R.drawable.background_productsprofit_lift_saffronyellow);
        } else {
            holder.backgroundView.setBackgroundResource(R.drawable.background_productsprofit_lift_skyblue2);
        }
        TraditionalPosFV traditionalPosFV = items.get(position);
        holder.agentNameView.setText(traditionalPosFV.getAgentName());
        holder.activeCountView.setText(traditionalPosFV.getActivateNum());
        holder.serialCountView.setText(traditionalPosFV.getInventory());
        // The rate is shown with "%" appended by concatenation, so "85.5" shows as "85.5%" and
        // null would show as "null%".
        holder.activeRatioView.setText(traditionalPosFV.getActivateRate()+"%");
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return items == null ? 0 : items.size();
    }
    public class TraditionalPosHolder extends RecyclerView.ViewHolder{
        private TextView agentNameView;
        private TextView activeCountView;
        private TextView serialCountView;
        private TextView activeRatioView;
        private FrameLayout backgroundView;
        public TraditionalPosHolder(View itemView) {
            super(itemView);
            agentNameView = itemView.findViewById(R.id.tv_agentName);
            activeCountView = itemView.findViewById(R.id.tv_activeCount);
            serialCountView = itemView.findViewById(R.id.tv_serialCount);
            activeRatioView = itemView.findViewById(R.id.tv_activeRatio);
            backgroundView = itemView.findViewById(R.id.fl_backgroung);
            // getAdapterPosition can return NO_POSITION (-1) when the holder has no current
            // position, and that value is forwarded unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
