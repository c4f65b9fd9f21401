/*
 * A small stand-in of the BGABaseAdapter library (cn.bingoogolapple.baseadapter) for this app:
 * the adapter base under its obfuscated name, whose fill methods are both named a(...).
 */
package cn.bingoogolapple.baseadapter;

import android.support.v7.widget.RecyclerView;

public abstract class m<M> extends BGARecyclerViewAdapter<M> {

    /** Several item layouts: getItemViewType returns the layout id of each item. */
    public m(RecyclerView recyclerView) {
        super(recyclerView);
    }

    public m(RecyclerView recyclerView, int itemLayoutId) {
        super(recyclerView, itemLayoutId);
    }

    /** Fills the item at this position from its model (obfuscated name of fillData). */
    protected abstract void a(o helper, int position, M model);

    /** Registers the item's clickable children (obfuscated name of setItemChildListener). */
    public void a(o helper, int viewType) {
    }

    @Override
    protected void fillData(BGAViewHolderHelper helper, int position, M model) {
        a((o) helper, position, model);
    }

    @Override
    public void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
        a((o) helper, viewType);
    }
}
