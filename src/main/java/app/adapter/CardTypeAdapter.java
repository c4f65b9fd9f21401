/*
 * Adapts a list of CardType entries to an AdapterView, showing each entry's name in a single text
 * view per row. getView inflates a row only when no recycled view is offered. It stores the
 * looked-up TextView in a holder set as the view's tag, and on reuse reads the holder back instead
 * of searching again.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.veltavex.agentmanage.R;
import com.veltavex.extend.entity.CardType;

import java.util.List;

public class CardTypeAdapter extends BaseAdapter {

    private List<CardType> cards;
    private LayoutInflater inflater;

    public CardTypeAdapter(Context context, List<CardType> data) {
        this.inflater = LayoutInflater.from(context);
        this.cards = data;
    }

    @Override
    public int getCount() {
        // The list given to the constructor is kept as is and must be non-null, or this throws
        // NullPointerException.
        return cards.size();
    }

    @Override
    public Object getItem(int position) {
        return cards.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CardTypeViewHolder holder;

        // A null convertView means no row is available for reuse, so a new one is inflated;
        // passing parent with attachToRoot false gives the row the parent's layout params without
        // adding it to the parent.
        if (convertView == null) {

            // Inflate the layout for each list row
            convertView = inflater.inflate(R.layout.item_popwindow, parent, false);

            holder = new CardTypeViewHolder();

            holder.nameText = (TextView) convertView.findViewById(R.id.tv_tempname);
            // Use the holder as a tag to recycle views
            convertView.setTag(holder);

        } else {
            holder = (CardTypeViewHolder) convertView.getTag();

        }

        // This runs for new and recycled rows alike, so a reused row always shows the name of its
        // current entry.
        holder.nameText.setText(cards.get(position).getName());

        return convertView;
    }

    class CardTypeViewHolder {
        TextView nameText;
    }
}
