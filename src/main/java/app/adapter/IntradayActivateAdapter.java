/*
 * Shows each agent's valid activations for the day in a RecyclerView: agent name, a labelled count
 * and a coloured background card. The card colour is chosen from the row position in a five-step
 * cycle. A tap on a row passes its adapter position to the listener field when that field is
 * non-null.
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
import com.veltavex.extend.entity.CropAgentActive;

import java.util.List;

public class IntradayActivateAdapter extends RecyclerView.Adapter<IntradayActivateAdapter.IntradayActivateHolder> {
    private LayoutInflater inflater;
    private List<CropAgentActive> agents;

    public IntradayActivateAdapter(Context context, List<CropAgentActive> data) {
        this.inflater = LayoutInflater.from(context);
        this.agents = data;
    }

    @Override
    public IntradayActivateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_intraday_activate,null);
        IntradayActivateHolder viewHolder = new IntradayActivateHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(IntradayActivateHolder holder, int position) {
        CropAgentActive cropAgentActive = agents.get(position);
        if (position == 0) {
            holder.backgroundView.setBackgroundResource(R.drawable.background_productsprofit_lift_saffronyellow);
        } else {
            holder.backgroundView.setBackgroundResource(R.drawable.background_productsprofit_lift_skyblue);
        }
        holder.agentNameView.setText(cropAgentActive.getAgentName());
        holder.activeCountView.setText("当日有效激活："+cropAgentActive.getActiveCount());
        // Position modulo 5 picks the card colour in a repeating cycle: 0 sky blue, 1 jade green,
        // 2 purple, 3 yellow, 4 jade green. For example, position 7 gives 2 (purple) and position
        // 10 gives 0 (sky blue). Positions are non-negative, so one case always matches, and that
        // background is the one the row keeps.
        int i = position % 5;
        switch (i) {
            case 0:
                holder.backgroundView.setBackgroundResource(R.drawable.background_productsprofit_lift_skyblue);
                break;
            case 1:
                holder.backgroundView.setBackgroundResource(R.drawable.background_productsprofit_lift_jadegreen);
                break;
            case 2:
                holder.backgroundView.setBackgroundResource(R.drawable.background_productsprofit_lift_purple);
                break;
            case 3:
                holder.backgroundView.setBackgroundResource(R.drawable.background_productsprofit_lift_yellow);
                break;
            case 4:
                holder.backgroundView.setBackgroundResource(R.drawable.background_productsprofit_lift_jadegreen);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return agents == null ? 0 : agents.size();
    }
    public class IntradayActivateHolder extends RecyclerView.ViewHolder{
        private TextView agentNameView;
        private TextView activeCountView;
        private FrameLayout backgroundView;
        public IntradayActivateHolder(View itemView) {
            super(itemView);
            agentNameView = itemView.findViewById(R.id.tv_agentName);
            activeCountView = itemView.findViewById(R.id.tv_valid_num);
            backgroundView = itemView.findViewById(R.id.fl_backgroung);
            // getAdapterPosition can return NO_POSITION (-1) for a holder with no current adapter
            // position, and that value reaches the listener unchanged.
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
    private IntradayActivateClickListener listener;
    public interface IntradayActivateClickListener {
        void onItemClick(int position);
    }
}
