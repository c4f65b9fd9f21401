/*
 * Sectioned RecyclerView list of SubscriptionData grouped by runs of equal group names. A row
 * starting a new group name gets type 0 and the header layout, showing the group name and group
 * icon; following rows get type 1 and the item layout, showing the short subscription name and
 * small icon, and clicks on that icon go to the adapter's AdapterCallback.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.SubscriptionData;
import com.veltavex.tools.utils.ImageLoader2;

import java.util.List;

public class SubscriptionSectionAdapter extends BaseSectionAdapter<SubscriptionData> {

    public SubscriptionSectionAdapter(Context context, List<SubscriptionData> list, AdapterCallback listener) {
        super(context, list, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return viewType == 0 ? R.layout.recycleritem_product_title : R.layout.recycleritem_allsubscription;
    }

    @Override
    public int getItemViewType(int position) {
        // Group names X, X, Y give types 0, 1, 0, so the first entry of each run appears only as
        // the header. getGroupName must be non-null for every row after the first.
        if (position == 0) {
            return 0;
        }
        return items.get(position).getGroupName().equals(items.get(position - 1).getGroupName()) ? 1 : 0;
    }


    @Override
    protected BaseSectionViewHolder createViewHolder(View view, int viewType) {
        return new SubscriptionViewHolder(view, viewType, listener);
    }

    public class SubscriptionViewHolder extends BaseSectionViewHolder<SubscriptionData> {
        TextView groupNameText, groupTitleText;
        ImageView groupIconImage, groupImage;

        public SubscriptionViewHolder(View itemView, int type, AdapterCallback listener) {
            super(itemView, type, listener);

            switch (type) {
                case 0:
                    groupNameText = (TextView) itemView.findViewById(R.id.text_groupName);
                    groupIconImage = (ImageView) itemView.findViewById(R.id.image_groupIcon);
                    break;
                case 1:
                    groupTitleText = (TextView) itemView.findViewById(R.id.group_title);
                    groupImage = (ImageView) itemView.findViewById(R.id.group_img);
                    break;
            }
        }

        @Override
        public void bind(SubscriptionData sData, int position) {
            switch (SubscriptionSectionAdapter.this.getItemViewType(position)) {
                case 0:
                    groupNameText.setText(sData.getGroupName());
                    // A new ImageLoader2 is made on each bind with the adapter's context, and
                    // R.mipmap.banner is passed as the placeholder.
                    new ImageLoader2(context)
                            .loadImageWithPlaceholder(sData.getGroupIcon(), groupIconImage, R.mipmap.banner);
                    break;
                case 1:
                    new ImageLoader2(context)
                            .loadImageWithPlaceholder(sData.getSubsIconSmall(), groupImage, R.mipmap.banner);
                    groupTitleText.setText(sData.getSubsNameShort());
                    groupImage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the icon view's id and the bound position through the
                            // adapter's listener field; the holder keeps no listener of its own.
                            listener.onPositionMoved(v.getId(), position);
                        }
                    });
                    break;
            }
        }
    }
}
