/*
 * A small stand-in of the BGABaseAdapter library (cn.bingoogolapple.baseadapter) for this app:
 * the item click listener under its obfuscated name; a(...) is what implementers override.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface k extends BGAOnRVItemClickListener {
    void a(ViewGroup parent, View itemView, int position);

    @Override
    default void onRVItemClick(ViewGroup parent, View itemView, int position) {
        a(parent, itemView, position);
    }
}
