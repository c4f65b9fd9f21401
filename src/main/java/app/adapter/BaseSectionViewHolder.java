/*
 * Base row holder for BaseSectionAdapter; subclasses read the view type in their own constructors
 * and fill the row in bind(data, position).
 */
package app.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class BaseSectionViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseSectionViewHolder(View itemView, int type, AdapterCallback listener) {
        super(itemView);
    }

    public abstract void bind(T data,int position);
}
