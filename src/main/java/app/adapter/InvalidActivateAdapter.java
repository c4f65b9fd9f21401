/*
 * Lists agents with a device count from CropAgentActive in a RecyclerView, highlighting the first
 * row's card in saffron yellow and the others in sky blue. Row taps go to the one listener
 * registered through setOnItemClickListener.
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

public class InvalidActivateAdapter extends RecyclerView.Adapter<InvalidActivateAdapter.InvalidActivateHolder> {
    private LayoutInflater inflater;
    private List<CropAgentActive> items;

    public InvalidActivateAdapter(Context context, List<CropAgentActive> data) {
        this.inflater = LayoutInflater.from(context);
        this.items = data;
    }

    @Override
    public InvalidActivateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_invalid_activation,null);
        InvalidActivateHolder viewHolder = new InvalidActivateHolder(view);
        return viewHolder;
    }

    /**
     * Only one listener is held, so a later call replaces it, and passing null turns off row
     * clicks because the holder checks for null.
     */
    public void setOnItemClickListener(InvalidActivateClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    private InvalidActivateClickListener listener;

    public interface InvalidActivateClickListener {
        void onItemClick(int position);
    }
    @Override
    public void onBindViewHolder(InvalidActivateHolder holder, int position) {
        CropAgentActive cropAgentActive = items.get(position);
        // Both branches set the background, so a card recycled from row 0 returns to sky blue when
        // it is bound to any other position.
        if (position == 0) {
            holder.backgroundView.setBackgroundResource(R.drawable.background_productsprofit_lift_saffronyellow);
        } else {
            holder.backgroundView.setBackgroundResource(R.drawable.background_productsprofit_lift_skyblue);
        }
        holder.agentNameView.setText(cropAgentActive.getAgentName());
        // The count is joined to the unit by string concatenation, so 12 shows as "12台" and a null
        // count would show as "null台".
        holder.invalidCountView.setText(cropAgentActive.getActiveCount()+"台");
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    public class InvalidActivateHolder extends RecyclerView.ViewHolder{
        private TextView agentNameView;
        private TextView invalidCountView;
        private FrameLayout backgroundView;
        public InvalidActivateHolder(View itemView) {
            super(itemView);
            agentNameView = itemView.findViewById(R.id.tv_agentName);
            invalidCountView = itemView.findViewById(R.id.tv_invalid_num);
            backgroundView = itemView.findViewById(R.id.fl_backgroung);
            // getAdapterPosition can return NO_POSITION (-1) when the holder has no current
            // position, and that value is forwarded as is.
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
