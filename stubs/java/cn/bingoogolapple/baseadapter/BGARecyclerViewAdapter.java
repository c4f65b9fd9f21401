/*
 * A small stand-in of the BGABaseAdapter library (cn.bingoogolapple.baseadapter) for this app:
 * a RecyclerView adapter that keeps a list of models, inflates the item layout given to the
 * constructor (with the one-argument constructor, the layout id returned by getItemViewType), fills
 * each item through fillData with a view-holder helper, calls setItemChildListener once per new
 * holder, and passes item clicks, item long clicks and child clicks to the listeners set.
 */
package cn.bingoogolapple.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<BGARecyclerViewAdapter.Holder> {

    /** The view holder: an item view and its helper. */
    public static class Holder extends RecyclerView.ViewHolder {
        final BGAViewHolderHelper helper;

        Holder(ViewGroup parent, View itemView, BGARecyclerViewAdapter<?> adapter) {
            super(itemView);
            helper = new BGAViewHolderHelper(parent, itemView, this, adapter);
        }
    }

    protected final RecyclerView mRecyclerView;
    protected final int mItemLayoutId;
    protected List<M> mData = new ArrayList<>();
    private BGAOnRVItemClickListener mItemClickListener;
    private BGAOnRVItemLongClickListener mItemLongClickListener;
    private BGAOnItemChildClickListener mItemChildClickListener;

    /** Several item layouts: getItemViewType returns the layout id of each item. */
    public BGARecyclerViewAdapter(RecyclerView recyclerView) {
        this(recyclerView, 0);
    }

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        mRecyclerView = recyclerView;
        mItemLayoutId = itemLayoutId;
    }

    /** Fills the item at this position from its model. */
    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /** Registers the item's clickable children (setItemChildClickListener); called once per new holder. */
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    @Override
    public int getItemViewType(int position) {
        return mItemLayoutId != 0 ? mItemLayoutId : super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = mItemLayoutId != 0 ? mItemLayoutId : viewType;
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        final ViewGroup owner = mRecyclerView != null ? mRecyclerView : parent;
        final Holder holder = new Holder(owner, itemView, this);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onRVItemClick(owner, v, position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                return mItemLongClickListener != null && position != RecyclerView.NO_POSITION
                        && mItemLongClickListener.onRVItemLongClick(owner, v, position);
            }
        });
        setItemChildListener(holder.helper, viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        fillData(holder.helper, position, mData.get(position));
    }

    /** The model at this position. */
    public M getItem(int position) {
        return mData.get(position);
    }

    /** Replaces the models (the list itself is kept) and refreshes the list. */
    public void setData(List<M> data) {
        mData = data != null ? data : new ArrayList<M>();
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnRVItemLongClickListener(BGAOnRVItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        mItemChildClickListener = listener;
    }

    BGAOnItemChildClickListener itemChildClickListener() {
        return mItemChildClickListener;
    }
}
