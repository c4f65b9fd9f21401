/*
 * A small stand-in of the BGABaseAdapter library (cn.bingoogolapple.baseadapter) for this app:
 * the item child click listener under its obfuscated name; b(...) is what implementers override.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface g extends BGAOnItemChildClickListener {
    void b(ViewGroup parent, View childView, int position);

    @Override
    default void onItemChildClick(ViewGroup parent, View childView, int position) {
        b(parent, childView, position);
    }
}
