/*
 * Sectioned RecyclerView list of KaoLaBzj entries grouped by runs of equal names. getItemViewType
 * gives 0 to a row that starts a run and 1 to the rest; that type picks the layout, the views the
 * holder looks up and the fields bind fills, and detail rows pass clicks to the adapter's
 * AdapterCallback.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.KaoLaBzj;

import java.util.List;

public class KaoLaBzjSectionAdapter extends BaseSectionAdapter<KaoLaBzj> {
    public KaoLaBzjSectionAdapter(Context context, List<KaoLaBzj> list,AdapterCallback listener) {
        super(context, list,listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.text_title : R.layout.listitem_kaolabzj;
    }

    @Override
    public int getItemViewType(int position) {
        // Names A, A, B give types 0, 1, 0, so a run's first entry shows only its name as a title.
        // getName must be non-null for rows after the first.
        if (position == 0) {
            return 0;
        }
        return items.get(position).getName().equals(items.get(position - 1).getName()) ? 1 : 0;
    }

    @Override
    protected BaseSectionViewHolder createViewHolder(View view, int viewType) {
        return new KaoLaBzjViewHolder(view, viewType,listener);
    }

    public class KaoLaBzjViewHolder extends BaseSectionViewHolder<KaoLaBzj>  {
        TextView titleText,dateText,moneyText;
        RelativeLayout itemLayout;

        public KaoLaBzjViewHolder(View itemView, int type, AdapterCallback listener) {
            super(itemView, type,listener);
            switch (type) {
                case 0:
                    titleText = (TextView) itemView.findViewById(R.id.tv_title);
                    break;
                case 1:
                    dateText = (TextView) itemView.findViewById(R.id.tv_date);
                    moneyText = (TextView) itemView.findViewById(R.id.tv_money);
                    itemLayout = (RelativeLayout) itemView.findViewById(R.id.rl_item);
                    break;
            }
        }

        @Override
        public void bind(KaoLaBzj kaoLaBzj, int position) {
            // Recomputed from the position; it equals the holder's type while the list is
            // unchanged since the holder was created.
            switch (KaoLaBzjSectionAdapter.this.getItemViewType(position)) {
                case 0:
                    titleText.setText(kaoLaBzj.getName());
                    break;
                case 1:
                    dateText.setText(kaoLaBzj.getDate());
                    moneyText.setText("￥" + kaoLaBzj.getAmount());
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // listener is the adapter's field, as the holder stores none; it gets
                            // the row layout's id and the bound position. Each bind replaces the
                            // previous click listener.
                            listener.onPositionMoved(v.getId(), position);
                        }
                    });
                    break;
            }
        }
    }
}
