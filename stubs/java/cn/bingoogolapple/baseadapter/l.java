/*
 * A small stand-in of the BGABaseAdapter library (cn.bingoogolapple.baseadapter) for this app:
 * told when an item is long-clicked (obfuscated name); returns whether the click was consumed.
 */
package cn.bingoogolapple.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface l {
    boolean c(ViewGroup parent, View itemView, int position);
}
