/*
 * A small stand-in of the BGABaseAdapter library (cn.bingoogolapple.baseadapter) for this app:
 * the view-holder helper under its obfuscated name (the same helper as BGAViewHolderHelper).
 */
package cn.bingoogolapple.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class o extends BGAViewHolderHelper {

    public o(ViewGroup parent, View itemView, RecyclerView.ViewHolder holder, BGARecyclerViewAdapter<?> adapter) {
        super(parent, itemView, holder, adapter);
    }
}
