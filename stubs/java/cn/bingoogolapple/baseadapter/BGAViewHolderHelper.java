/*
 * A small stand-in of the BGABaseAdapter library (cn.bingoogolapple.baseadapter) for this app:
 * the view-holder helper handed to the adapter's fill methods. It finds (and caches) the item's
 * child views by id, sets their texts, images, colours, backgrounds and visibility, and registers
 * child views whose clicks go to the adapter's item child click listener.
 */
package cn.bingoogolapple.baseadapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class BGAViewHolderHelper implements View.OnClickListener {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final ViewGroup mParent;
    private final View mItemView;
    private final RecyclerView.ViewHolder mHolder;
    private final BGARecyclerViewAdapter<?> mAdapter;

    public BGAViewHolderHelper(ViewGroup parent, View itemView, RecyclerView.ViewHolder holder,
            BGARecyclerViewAdapter<?> adapter) {
        mParent = parent;
        mItemView = itemView;
        mHolder = holder;
        mAdapter = adapter;
    }

    /** The child view with this id (the item view itself for its own id). */
    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mItemView.getId() == viewId ? mItemView : mItemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    /** The child ImageView with this id. */
    public ImageView getImageView(int viewId) {
        return (ImageView) getView(viewId);
    }

    public BGAViewHolderHelper setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public BGAViewHolderHelper setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    /** Sets the background colour (a colour value) of the view. */
    public BGAViewHolderHelper setBackgroundColor(int viewId, int color) {
        getView(viewId).setBackgroundColor(color);
        return this;
    }

    /** Sets the background of the view from a drawable resource. */
    public BGAViewHolderHelper setBackgroundRes(int viewId, int drawableRes) {
        getView(viewId).setBackgroundResource(drawableRes);
        return this;
    }

    /** Sets the text colour (a colour value) of the TextView. */
    public BGAViewHolderHelper setTextColor(int viewId, int color) {
        ((TextView) getView(viewId)).setTextColor(color);
        return this;
    }

    /** Sets the text colour of the TextView from a colour resource. */
    public BGAViewHolderHelper setTextColorRes(int viewId, int colorRes) {
        return setTextColor(viewId, ContextCompat.getColor(mItemView.getContext(), colorRes));
    }

    /** Sends clicks on the view to the adapter's item child click listener. */
    public BGAViewHolderHelper setItemChildClickListener(int viewId) {
        View view = getView(viewId);
        if (view != null) {
            view.setOnClickListener(this);
        }
        return this;
    }

    @Override
    public void onClick(View v) {
        int position = mHolder.getAdapterPosition();
        BGAOnItemChildClickListener listener = mAdapter.itemChildClickListener();
        if (listener != null && position != RecyclerView.NO_POSITION) {
            listener.onItemChildClick(mParent, v, position);
        }
    }
}
