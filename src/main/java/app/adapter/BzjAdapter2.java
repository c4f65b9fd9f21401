/*
 * Binds a list of KaoLaBzj records into a RecyclerView, one row per record showing its date and
 * its amount prefixed with a currency sign. Each view holder registers a row click handler once,
 * when it is created, and that handler forwards the row's current adapter position to whichever
 * BzjItemClickListener was last set through setOnItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.KaoLaBzj;

import java.util.List;

public class BzjAdapter2 extends RecyclerView.Adapter<BzjAdapter2.BzjViewHolder>{
    private List<KaoLaBzj> bzjs;
    private LayoutInflater inflater;

    /**
     * Optional; it stays null until setOnItemClickListener is called, and clicks are dropped while
     * it is null.
     */
    private BzjItemClickListener itemClickListener;
    public BzjAdapter2(Context context, List<KaoLaBzj> data) {
        this.inflater = LayoutInflater.from(context);
        this.bzjs = data;
    }

    public interface BzjItemClickListener {
        void onItemClick(int position);
    }

    @Override
    public BzjViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.item_bzj_list, null);
        return new BzjViewHolder(view);
    }

    public void setOnItemClickListener(BzjItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(BzjViewHolder holder, int position) {
        KaoLaBzj kaoLaBzj = bzjs.get(position);
        holder.dateText.setText(kaoLaBzj.getDate());
        holder.moneyText.setText("￥"+kaoLaBzj.getAmount());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return this.bzjs == null ? 0 : this.bzjs.size();
    }

    public class BzjViewHolder extends RecyclerView.ViewHolder {
        private TextView dateText,moneyText;

        public BzjViewHolder(View itemView) {
            super(itemView);
            this.dateText = (TextView) itemView.findViewById(R.id.tv_date);
            this.moneyText = (TextView) itemView.findViewById(R.id.tv_money);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        // getAdapterPosition is read at click time, so the index reflects the
                        // row's current place after inserts or removals; it can be
                        // RecyclerView.NO_POSITION (-1) while the adapter does not know the row's
                        // position.
                        itemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
