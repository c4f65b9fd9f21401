/*
 * Section-list adapter over SortBean items, built on BaseSectionAdapter; each item is either a
 * title row or a detail row, chosen by isTitle. getItemViewType maps that flag to 0 or 1,
 * getLayoutId picks the matching layout, and createViewHolder builds a SortViewHolder that finds
 * and binds only the views of that type. In edit mode a detail row shows a plus or a minus control
 * depending on isHomePage. Clicks on plus, minus or the row body go to the shared AdapterCallback
 * with the item's position.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.SortBean;

import java.util.List;

public class SortAdapter extends BaseSectionAdapter<SortBean> {
    public SortAdapter(Context context, List<SortBean> dataList, AdapterCallback listener){
        super(context, dataList, listener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        // Any type other than 0 gets the detail layout, which matches getItemViewType returning
        // only 0 or 1.
        if (viewType == 0) { // 如果是标题行
            return R.layout.item_title;
        } else {
            return R.layout.item_classify_detail;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // items is the list handed to the base class; a title item yields type 0 and any other
        // item yields type 1.
        boolean isTitle = items.get(position).isTitle();
        return isTitle ? 0 : 1;
    }

    @Override
    protected BaseSectionViewHolder createViewHolder(View view, int viewType) {
        return new SortViewHolder(view, viewType, listener);
    }

    public class SortViewHolder extends BaseSectionViewHolder<SortBean> {
        TextView titleText;
        TextView cityText;
        ImageView avatarView;
        LinearLayout plusLayout;
        LinearLayout minusLayout;
        RelativeLayout contentLayout;

        public SortViewHolder(View itemView, int viewType, AdapterCallback listener) {
            super(itemView, viewType, listener);

            // Only the views for the given type are looked up and the other type's fields stay
            // null, so bind must be called with a position of the same type.
            switch (viewType) {
                case 0:
                    titleText = itemView.findViewById(R.id.tv_title);
                    break;

                case 1:
                    cityText = itemView.findViewById(R.id.tvCity);
                    TextView newEventText = itemView.findViewById(R.id.tv_new_event);
                    avatarView = itemView.findViewById(R.id.ivAvatar);
                    minusLayout = itemView.findViewById(R.id.linear_jian);
                    plusLayout = itemView.findViewById(R.id.linear_jia);
                    contentLayout=itemView.findViewById(R.id.content);
                    break;
            }
        }

        @Override
        public void bind(SortBean sortBean, int position) {
            // The type is read again from the position rather than taken from the constructor, so
            // it matches the holder's views only while the item at that position keeps its title
            // flag.
            int viewType = SortAdapter.this.getItemViewType(position);

            switch (viewType) {
                case 0:
                    titleText.setText(sortBean.getName());
                    break;

                case 1:
                    // An image of 0 clears the avatar and an empty name clears the text, so a
                    // recycled row shows nothing of another item.
                    if(sortBean.getImage()!=0)
                    avatarView.setImageResource(sortBean.getImage());
                    else
                    avatarView.setImageDrawable(null);
                    if(!TextUtils.isEmpty(sortBean.getName()))
                    cityText.setText(sortBean.getName());
                    else
                    cityText.setText("");

                    // Edit mode greys the row, and a home-page item offers only minus while any
                    // other item offers only plus. Outside edit mode both controls are INVISIBLE,
                    // keeping their space, and the row is white.
                    if (sortBean.isEdit()) {
                        contentLayout.setBackgroundColor(SortAdapter.this.context.getResources().getColor(R.color.background_f5f5f5));

                        if (sortBean.isHomePage()) {
                            plusLayout.setVisibility(View.INVISIBLE);
                            minusLayout.setVisibility(View.VISIBLE);
                        } else {
                            plusLayout.setVisibility(View.VISIBLE);
                            minusLayout.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        plusLayout.setVisibility(View.INVISIBLE);
                        minusLayout.setVisibility(View.INVISIBLE);
                        contentLayout.setBackgroundColor(SortAdapter.this.context.getResources().getColor(com.just.agentweb.R.color.white));
                    }
                    // These listeners capture position and sortBean at bind time, so after items
                    // move the row must be rebound or the callbacks report the old position. Minus
                    // reports through onItemInserted and plus through onItemUpdated.
                    minusLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SortAdapter.this.listener.onItemInserted(position, sortBean);
                        }
                    });
                    plusLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SortAdapter.this.listener.onItemUpdated(position, sortBean);
                        }
                    });
                    contentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                             // v is contentLayout, so the id passed is always R.id.content.
                             SortAdapter.this.listener.onPositionMoved(v.getId(), position);
                        }
                    });
                    break;
            }
        }
    }
}
