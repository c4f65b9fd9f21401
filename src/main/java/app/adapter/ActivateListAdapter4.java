/*
 * Binds a list of ActivateList records into RecyclerView rows, each showing partner, terminal,
 * activation time, merchant number and first amount, with a detail section that can be expanded or
 * collapsed. The expanded state lives on each model object through isShowDown/setShowDown. The
 * arrow click handler flips that state, and onBindViewHolder applies it again whenever a recycled
 * holder is reused. Holders look up their views once in onCreateViewHolder, and onBindViewHolder
 * rewrites them for each position. A row click reports the adapter position to onItemClickListener
 * when one is present.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.ActivateList;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

/**
 * 描 述: 激活列表
 */
public class ActivateListAdapter4 extends RecyclerView.Adapter<ActivateListAdapter4.ActivateListViewHolder> {

    /**
     * Holds the caller's list by reference. Changes to it reach the screen only after the
     * RecyclerView is notified of them.
     */
    private List<ActivateList> activateLists;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Read at click time rather than bind time, so every click uses the current value. While it is
     * null, row clicks do nothing.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * The inflater and the stored context come from the same Context. The stored context is reused
     * on every bind to build the image loader.
     */
    public ActivateListAdapter4(Context context,List<ActivateList> data) {
        this.inflater = LayoutInflater.from(context);
        this.activateLists = data;
        this.context = context;
    }
    @Override
    public ActivateListViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // Inflated without a parent, so the row root's layout params are not resolved against the
        // RecyclerView.
        View view = inflater.inflate(R.layout.item_activate_list,null);
        return new ActivateListViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final ActivateListViewHolder holder, int position){
        // Every row gets the same icon from one fixed URL. It is loaded again on each bind through
        // a new ImageLoader2 built from the stored context.
        new ImageLoader2(context).loadImage("http://static.images.example/app/app_tuku/jiju_tuku/kc_icon_klcf.png",holder.userIconImage);
        final ActivateList activateList = activateLists.get(position);
        holder.agentNameText.setText("合作伙伴：" + activateList.getAgentName());
        // Only the exact string "Y" shows the tag view, and null or any other value hides it.
        // Setting GONE explicitly keeps a recycled holder from showing the previous row's tag.
        String isZT = activateList.getIsZT();
        if("Y".equals(isZT)){
            holder.ztText.setVisibility(View.VISIBLE);
        } else {
            holder.ztText.setVisibility(View.GONE);
        }
        holder.merchantNameText.setText("终端号：" + activateList.getDeviceNo());
        holder.activateTimeText.setText("激活时间：" + activateList.getActivationTime());
        holder.merchantText.setText("商户号：" + activateList.getMemberNo());
        holder.firstBrushMoneyText.setText(activateList.getFirstAmount() + "元");
        // The listener captures this position's model and holder. It is replaced on every bind, so
        // a recycled holder always toggles the model it currently shows.
        holder.arrowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the model first, then mirrors it in the view. Expanded shows
                // the detail layout and turns the arrow to 180 degrees, and collapsed hides it and
                // turns the arrow back to 0.
                if (!activateList.isShowDown()) {
                    activateList.setShowDown(true);
                    holder.detailLayout.setVisibility(View.VISIBLE);
                    holder.arrowImage.animate().rotation(180);

                } else {
                    activateList.setShowDown(false);
                    holder.detailLayout.setVisibility(View.GONE);
                    holder.arrowImage.animate().rotation(0);
                }
            }
        });
        // Applies the stored state again, because a recycled holder may still show another row's
        // layout and arrow angle. The rotation is animated here too, so a reused holder turns to
        // the correct angle.
        if(activateList.isShowDown()) {
            holder.detailLayout.setVisibility(View.VISIBLE);
            holder.arrowImage.animate().rotation(180);
        } else {
            holder.detailLayout.setVisibility(View.GONE);
            holder.arrowImage.animate().rotation(0);
        }
        String reason = activateList.getRemark();
        // A null or empty remark hides the reason row and blanks its text. For example, "" hides
        // the row, while any non-empty text, even a single space, shows it.
        if(null != reason && reason.length() > 0) {
            holder.reasonLayout.setVisibility(View.VISIBLE);
            holder.reasonText.setText(reason);
        } else {
            holder.reasonLayout.setVisibility(View.GONE);
            holder.reasonText.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows.
        return activateLists == null ? 0 : activateLists.size();
    }

    public class ActivateListViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout arrowLayout,detailLayout,reasonLayout;
        private TextView merchantNameText,activateTimeText,merchantText,firstBrushMoneyText,reasonText,ztText;
        private TextView agentNameText;
        private ImageView arrowImage,userIconImage;
        public ActivateListViewHolder(View itemView){
            super(itemView);
            arrowLayout = (LinearLayout) itemView.findViewById(R.id.linear_imageDown);
            detailLayout = (LinearLayout) itemView.findViewById(R.id.linear_down);
            merchantNameText = (TextView) itemView.findViewById(R.id.text_merchantName);
            activateTimeText = (TextView) itemView.findViewById(R.id.text_activatetime);
            merchantText = (TextView) itemView.findViewById(R.id.text_merchant);
            firstBrushMoneyText = (TextView) itemView.findViewById(R.id.text_first_brush_money);
            reasonText = (TextView) itemView.findViewById(R.id.tv_reason);
            ztText = (TextView) itemView.findViewById(R.id.tv_zt);
            agentNameText = (TextView) itemView.findViewById(R.id.text_agentname);
            arrowImage = (ImageView)itemView.findViewById(R.id.image_down);
            userIconImage = (ImageView) itemView.findViewById(R.id.image_UserIcon);
            reasonLayout = (LinearLayout) itemView.findViewById(R.id.ll_reason);
            // getAdapterPosition gives the holder's current place in the adapter, or
            // RecyclerView.NO_POSITION (-1) if it has none. That value is passed to the listener
            // unchanged.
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
     * Callback for row clicks. The position is the adapter position at the moment of the click.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position);
    }
}
