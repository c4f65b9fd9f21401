/*
 * A small stand-in of the BGABaseAdapter library (cn.bingoogolapple.baseadapter) for this app:
 * told when an item of a BGARecyclerViewAdapter is clicked.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
