/*
 * Lists CropAgentActive records as RecyclerView rows with agent name, active-device count and an
 * amount. The amount's label depends on the tag given to the constructor. The tag stays fixed for
 * the adapter's life and is read on every bind. Row clicks report their adapter position to the
 * listener set through setOnItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.CropAgentActive;

import java.util.List;

public class CropAgentActiveAdapter extends RecyclerView.Adapter<CropAgentActiveAdapter.CropAgentActiveViewHolder> {

    private List<CropAgentActive> cropAgentActives;
    private LayoutInflater inflater;
    private OnItemClickListener onItemClickListener;
    /**
     * Chooses the amount label. Only the exact value "hzhb" selects the first label, and any other
     * value, null included, selects the alternate one.
     */
    private String tag; // 合作伙伴 合作伙伴激活返金额
    public CropAgentActiveAdapter(Context context,List<CropAgentActive> data,String tag) {
        this.inflater = LayoutInflater.from(context);
        this.cropAgentActives = data;
        this.tag = tag;
    }
    @Override
    public CropAgentActiveViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_partneractivate,null);
        return new CropAgentActiveViewHolder(view);
    }
    /**
     * Holders read this field at click time, so it can be set after rows are created. Passing null
     * turns off click reporting.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
    @Override
    public void onBindViewHolder(CropAgentActiveViewHolder holder,int position){
        CropAgentActive cropAgentActive = cropAgentActives.get(position);
        holder.nameText.setText(cropAgentActive.getAgentName());
        // The count is shown between a label and a unit suffix. For example, a count of 3 shows as
        // the label, then 3, then the unit.
        holder.activateNumText.setText("有效激活：" + cropAgentActive.getActiveCount() + "台");
        // equals is called on the literal, so a null tag takes the else branch instead of
        // throwing.
        if("hzhb".equals(tag)) {
            holder.contentText.setText("激活返金额：");
        } else {
            holder.contentText.setText("激活返留存：");
        }
        // The amount is shown as-is with a currency suffix, under whichever label was chosen
        // above.
        holder.jhfMoneyText.setText(cropAgentActive.getActiveAmt() + "元");
    }
    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are shown.
        return cropAgentActives == null ? 0 : cropAgentActives.size();
    }

    public class CropAgentActiveViewHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView activateNumText;
        private TextView jhfMoneyText;
        private TextView contentText;
        public CropAgentActiveViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            activateNumText = (TextView) itemView.findViewById(R.id.tv_activate_num);
            jhfMoneyText = (TextView) itemView.findViewById(R.id.text_jhf_money);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_img);
            // Forwards the holder's current adapter position, or -1 (NO_POSITION) if the holder
            // has none, only while a listener is set.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null != onItemClickListener){
                        onItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });

        }
    }
    /**
     * Callback for row clicks, given the adapter position at the moment of the click.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
